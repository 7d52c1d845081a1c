/*
 * Holds the JSON response for a game challenge summary, which Gson turns into a tree of nested
 * classes. Each field takes its JSON key from @SerializedName, not from its Java name. The top
 * level carries resultFlag, the success and error messages, and one ChallengeSummary. That summary
 * holds the challenge result, the quit fields, a learning summary, a list of OpponentSummary
 * entries, and separate UserData and OpponentData blocks with level, XP, totals and results per
 * round. Every method only reads or writes one field, so checks and number parsing are left to
 * callers.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of the response. The three status fields sit beside ChallengeSummary, so a caller can
 * still read resultFlag and the messages when the ChallengeSummary key is absent and
 * getChallengeSummary returns null.
 */
public class PojoGameChallengeSummary {

    /**
     * Every nested class in this file is a non-static inner class. Creating one in Java code needs
     * an enclosing instance, for example response.new ChallengeSummary(), and each deeper level
     * needs an instance of the class around it.
     */
    public class ChallengeSummary {

        /**
         * One element of the OpponentSummary JSON array, with four string fields: Answer,
         * GivenAnswer, QuestionID and QuizID. Any comparison of Answer with GivenAnswer is done by
         * callers, not here.
         */
        public class OpponentSummary {

            @Expose
            @SerializedName("Answer")
            private String answer;

            @Expose
            @SerializedName("GivenAnswer")
            private String givenAnswer;

            /**
             * IDs are held as strings, so values such as "7" and "07" count as different unless
             * the caller normalises them.
             */
            @Expose
            @SerializedName("QuestionID")
            private String questionID;

            @Expose
            @SerializedName("QuizID")
            private String quizID;

            public String getAnswer() {
                return answer;
            }

            public String getGivenAnswer() {
                return givenAnswer;
            }

            public String getQuestionID() {
                return questionID;
            }

            public String getQuizID() {
                return quizID;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setGivenAnswer(String givenAnswer) {
                this.givenAnswer = givenAnswer;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }
        }

        public class OpponentData {

            /**
             * Holds the opponent's results per round, as one object under each of the keys Round1,
             * Round2 and Round3. A round missing from the JSON leaves its field null, so callers
             * must null-check the result of each round getter.
             */
            public class OpponentRound {

                /**
                 * Round1, Round2 and Round3 declare the same two fields under the same keys but
                 * are separate types. A change to one round's shape has to be copied to the other
                 * two, and code cannot handle the rounds through one common type.
                 */
                public class Round1 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;

                    /**
                     * YupeesEarned is text, so a caller that adds up the three rounds must parse
                     * each value first; for example "10", "5" and "0" give 15. Integer.parseInt
                     * would throw on a null or non-numeric value.
                     */
                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }

                public class Round2 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;

                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }

                public class Round3 {

                    @Expose
                    @SerializedName("QuizStatus")
                    private String quizStatus;

                    @Expose
                    @SerializedName("YupeesEarned")
                    private String yupeesEarned;

                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }
                }

                @Expose
                @SerializedName("Round1")
                private Round1 round1;

                @Expose
                @SerializedName("Round2")
                private Round2 round2;

                @Expose
                @SerializedName("Round3")
                private Round3 round3;

                public Round1 getRound1() {
                    return round1;
                }

                public Round2 getRound2() {
                    return round2;
                }

                public Round3 getRound3() {
                    return round3;
                }

                public void setRound1(Round1 round1) {
                    this.round1 = round1;
                }

                public void setRound2(Round2 round2) {
                    this.round2 = round2;
                }

                public void setRound3(Round3 round3) {
                    this.round3 = round3;
                }
            }

            /**
             * Level, TotalYupees and Xp are strings, not numbers, so they come out exactly as
             * sent. Any arithmetic or ordering needs parsing first; compared as text, "9" sorts
             * after "10".
             */
            @Expose
            @SerializedName("Level")
            private String level;

            @Expose
            @SerializedName("OpponentName")
            private String opponentName;

            @Expose
            @SerializedName("OpponentProfilePic")
            private String opponentProfilePic;

            /**
             * Holds the nested OpponentRound object, where each round is an object with a status
             * and an earned amount. In UserData's UserRound, by contrast, each round is a single
             * string.
             */
            @Expose
            @SerializedName("OpponentRound")
            private OpponentRound opponentRound;

            @Expose
            @SerializedName("TotalYupees")
            private String totalYupees;

            @Expose
            @SerializedName("Xp")
            private String xp;

            @Expose
            @SerializedName("YupeesType")
            private String yupeesType;

            public String getLevel() {
                return level;
            }

            public String getOpponentName() {
                return opponentName;
            }

            public String getOpponentProfilePic() {
                return opponentProfilePic;
            }

            public OpponentRound getOpponentRound() {
                return opponentRound;
            }

            public String getTotalYupees() {
                return totalYupees;
            }

            public String getXp() {
                return xp;
            }

            public String getYupeesType() {
                return yupeesType;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setOpponentName(String opponentName) {
                this.opponentName = opponentName;
            }

            public void setOpponentProfilePic(String opponentProfilePic) {
                this.opponentProfilePic = opponentProfilePic;
            }

            public void setOpponentRound(OpponentRound opponentRound) {
                this.opponentRound = opponentRound;
            }

            public void setTotalYupees(String totalYupees) {
                this.totalYupees = totalYupees;
            }

            public void setXp(String xp) {
                this.xp = xp;
            }

            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }
        }

        /**
         * The user's side of the summary. It mirrors OpponentData, with UserName and
         * UserProfilePic in place of the opponent fields, but its rounds under UserRound are plain
         * strings.
         */
        public class UserData {

            /**
             * Round1 to Round3 each map straight to a string. If the JSON sent an object under one
             * of these keys, as OpponentRound expects, Gson would fail to parse the response.
             */
            public class UserRound {

                @Expose
                @SerializedName("Round1")
                private String round1;

                @Expose
                @SerializedName("Round2")
                private String round2;

                @Expose
                @SerializedName("Round3")
                private String round3;

                public String getRound1() {
                    return round1;
                }

                public String getRound2() {
                    return round2;
                }

                public String getRound3() {
                    return round3;
                }

                public void setRound1(String round1) {
                    this.round1 = round1;
                }

                public void setRound2(String round2) {
                    this.round2 = round2;
                }

                public void setRound3(String round3) {
                    this.round3 = round3;
                }
            }

            @Expose
            @SerializedName("Level")
            private String level;

            @Expose
            @SerializedName("TotalYupees")
            private String totalYupees;

            @Expose
            @SerializedName("UserName")
            private String userName;

            @Expose
            @SerializedName("UserProfilePic")
            private String userProfilePic;

            @Expose
            @SerializedName("UserRound")
            private UserRound userRound;

            @Expose
            @SerializedName("Xp")
            private String xp;

            @Expose
            @SerializedName("YupeesType")
            private String yupeesType;

            public String getLevel() {
                return level;
            }

            public String getTotalYupees() {
                return totalYupees;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserProfilePic() {
                return userProfilePic;
            }

            public UserRound getUserRound() {
                return userRound;
            }

            public String getXp() {
                return xp;
            }

            public String getYupeesType() {
                return yupeesType;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setTotalYupees(String totalYupees) {
                this.totalYupees = totalYupees;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            public void setUserRound(UserRound userRound) {
                this.userRound = userRound;
            }

            public void setXp(String xp) {
                this.xp = xp;
            }

            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }
        }

        /**
         * The JSON keys here mix cases. ChallengeResult, OpponentData, OpponentSummary and
         * UserData start upper case, while hasUserQuit, learningSummary and userQuitMessage start
         * lower case. Matching is exact, so a key sent with different casing leaves its field
         * null.
         */
        @Expose
        @SerializedName("ChallengeResult")
        private String challengeResult;

        /**
         * hasUserQuit is a string rather than a boolean, so callers test its text and get null
         * when the key is absent.
         */
        @Expose
        @SerializedName("hasUserQuit")
        private String hasUserQuit;

        /**
         * The JSON key is learningSummary, while the field and its accessors are named
         * learningSummury. Only the annotation decides the key, so renaming the field or its
         * accessors does not change parsing.
         */
        @Expose
        @SerializedName("learningSummary")
        private PojoCommonLearningSummary learningSummury;

        @Expose
        @SerializedName("OpponentData")
        private OpponentData opponentData;

        /**
         * The initializer gives an empty list to a summary created with new. setOpponentSummary
         * stores whatever list it is given, including null, and getOpponentSummary returns the
         * stored list itself, so changes made through either one affect this object.
         */
        @Expose
        @SerializedName("OpponentSummary")
        private List<OpponentSummary> opponentSummary = new ArrayList<>();

        @Expose
        @SerializedName("UserData")
        private UserData userData;

        @Expose
        @SerializedName("userQuitMessage")
        private String userQuitMessage;

        public String getChallengeResult() {
            return challengeResult;
        }

        public String getHasUserQuit() {
            return hasUserQuit;
        }

        public PojoCommonLearningSummary getLearningSummury() {
            return learningSummury;
        }

        public OpponentData getOpponentData() {
            return opponentData;
        }

        public List<OpponentSummary> getOpponentSummary() {
            return opponentSummary;
        }

        public UserData getUserData() {
            return userData;
        }

        public String getUserQuitMessage() {
            return userQuitMessage;
        }

        public void setChallengeResult(String challengeResult) {
            this.challengeResult = challengeResult;
        }

        public void setHasUserQuit(String hasUserQuit) {
            this.hasUserQuit = hasUserQuit;
        }

        public void setLearningSummury(PojoCommonLearningSummary learningSummury) {
            this.learningSummury = learningSummury;
        }

        public void setOpponentData(OpponentData opponentData) {
            this.opponentData = opponentData;
        }

        public void setOpponentSummary(List<OpponentSummary> opponentSummary) {
            this.opponentSummary = opponentSummary;
        }

        public void setUserData(UserData userData) {
            this.userData = userData;
        }

        public void setUserQuitMessage(String userQuitMessage) {
            this.userQuitMessage = userQuitMessage;
        }
    }


    @Expose
    @SerializedName("ChallengeSummary")
    private ChallengeSummary challengeSummary;

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * resultFlag is a primitive boolean. When the key is missing it stays false rather than null,
     * so it cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    public ChallengeSummary getChallengeSummary() {
        return challengeSummary;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setChallengeSummary(ChallengeSummary challengeSummary) {
        this.challengeSummary = challengeSummary;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
