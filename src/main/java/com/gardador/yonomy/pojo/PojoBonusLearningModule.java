/*
 * Models the JSON response for a learning module: a top-level result flag and messages wrap one
 * QuizQuestions object. That object holds lock flags, reward strings and two lists, and each Quiz1
 * question in turn holds answer, text-match, image-match and picture lists. Gson maps each field
 * from the key in its SerializedName annotation and sets fields directly, so accessor names play
 * no part in the JSON mapping. The nested types are inner (non-static) classes, so an instance
 * built in code needs an enclosing instance, as in outer.new QuizQuestions(). Missing keys leave
 * Strings and the boxed bEID null, and primitive booleans false.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoBonusLearningModule {

    /**
     * The class itself ties neither message to the value of resultFlag, so either or both may be
     * null whatever the flag says.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The whole quiz payload hangs off this one object, which is null when the "quizQuestions" key
     * is absent.
     */
    @SerializedName("quizQuestions")
    @Expose
    private QuizQuestions quizQuestions;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public QuizQuestions getQuizQuestions() {
        return quizQuestions;
    }

    /**
     * A boolean getter with a get prefix; the inner classes use is prefixes for their flags
     * instead.
     */
    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setQuizQuestions(QuizQuestions quizQuestions) {
        this.quizQuestions = quizQuestions;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Mixes lock flags for the module with display strings and two lists. Its JSON keys start with
     * capitals ("AllTopicLocked") while the Java fields start lower-case, so the SerializedName
     * values, not the field names, must match what the server sends.
     */
    public class QuizQuestions {

        @SerializedName("AllTopicLocked")
        @Expose
        private boolean allTopicLocked;
        @SerializedName("BronzeChallengeLocked")
        @Expose
        private boolean bronzeChallengeLocked;
        @SerializedName("BronzeLearningLocked")
        @Expose
        private boolean bronzeLearningLocked;
        @SerializedName("BronzeLockMessage")
        @Expose
        private String bronzeLockMessage;
        @SerializedName("BronzeRequiredForPouch")
        @Expose
        private String bronzeRequiredForPouch;
        /**
         * Boxed Integer, unlike the String identifiers around it, so a missing "BEID" gives null,
         * and unboxing that into an int throws NullPointerException.
         */
        @SerializedName("BEID")
        @Expose
        private Integer bEID;
        @SerializedName("BETitle")
        @Expose
        private String bETitle;
        @SerializedName("BEType")
        @Expose
        private String bEType;
        /**
         * The JSON key "CardID" maps to cardId, and the getter and setter use the cardId spelling.
         */
        @SerializedName("CardID")
        @Expose
        private String cardId;
        @SerializedName("RedirectionUrl")
        @Expose
        private String redirectionUrl;
        @SerializedName("SilverLearningLocked")
        @Expose
        private boolean silverLearningLocked;
        @SerializedName("SilverLockMessage")
        @Expose
        private String silverLockMessage;
        /**
         * The key "URL" maps to uRL, whose accessors are spelled getuRL and setuRL.
         */
        @SerializedName("URL")
        @Expose
        private String uRL;
        /**
         * The key "YelpLine" becomes yelpLine, read through isYelpLine. "YelplineYupees" below is
         * a separate String key with a lower-case l, so the two keys are not interchangeable.
         */
        @SerializedName("YelpLine")
        @Expose
        private boolean yelpLine;
        @SerializedName("YelplineYupees")
        @Expose
        private String yelplineYupees;
        @SerializedName("YupeesType")
        @Expose
        private String yupeesType;
        @SerializedName("YupeesUnlock")
        @Expose
        private String yupeesUnlock;
        /**
         * Starts as an empty list, so a QuizQuestions built in code can be iterated at once.
         * setQuiz1 stores the given reference without copying, so later changes the caller makes
         * to that list show through here, and passing null replaces the empty default with null.
         */
        @SerializedName("quiz1")
        @Expose
        private List<Quiz1> quiz1 = new ArrayList<>();
        /**
         * Has the same empty-list default and the same reference-storing setter as quiz1.
         */
        @SerializedName("VariableLearning")
        @Expose
        private List<VariableLearning> variableLearning = new ArrayList<>();

        public String getBronzeLockMessage() {
            return bronzeLockMessage;
        }

        public String getBronzeRequiredForPouch() {
            return bronzeRequiredForPouch;
        }

        public String getCardId() {
            return cardId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this object.
         */
        public List<Quiz1> getQuiz1() {
            return quiz1;
        }

        public String getRedirectionUrl() {
            return redirectionUrl;
        }

        public String getSilverLockMessage() {
            return silverLockMessage;
        }

        public List<VariableLearning> getVariableLearning() {
            return variableLearning;
        }

        public String getYelplineYupees() {
            return yelplineYupees;
        }

        public String getYupeesType() {
            return yupeesType;
        }

        public String getYupeesUnlock() {
            return yupeesUnlock;
        }

        /**
         * The accessor names keep the field's lower-case b, giving getbEID rather than getBEID;
         * the same pattern applies to bETitle and bEType.
         */
        public Integer getbEID() {
            return bEID;
        }

        public String getbETitle() {
            return bETitle;
        }

        public String getbEType() {
            return bEType;
        }

        public String getuRL() {
            return uRL;
        }

        /**
         * The boolean flags use is-prefixed getters and set-prefixed setters.
         */
        public boolean isAllTopicLocked() {
            return allTopicLocked;
        }

        public boolean isBronzeChallengeLocked() {
            return bronzeChallengeLocked;
        }

        public boolean isBronzeLearningLocked() {
            return bronzeLearningLocked;
        }

        public boolean isSilverLearningLocked() {
            return silverLearningLocked;
        }

        public boolean isYelpLine() {
            return yelpLine;
        }

        public void setAllTopicLocked(boolean allTopicLocked) {
            this.allTopicLocked = allTopicLocked;
        }

        public void setBronzeChallengeLocked(boolean bronzeChallengeLocked) {
            this.bronzeChallengeLocked = bronzeChallengeLocked;
        }

        public void setBronzeLearningLocked(boolean bronzeLearningLocked) {
            this.bronzeLearningLocked = bronzeLearningLocked;
        }

        public void setBronzeLockMessage(String bronzeLockMessage) {
            this.bronzeLockMessage = bronzeLockMessage;
        }

        public void setBronzeRequiredForPouch(String bronzeRequiredForPouch) {
            this.bronzeRequiredForPouch = bronzeRequiredForPouch;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setQuiz1(List<Quiz1> quiz1) {
            this.quiz1 = quiz1;
        }

        public void setRedirectionUrl(String redirectionUrl) {
            this.redirectionUrl = redirectionUrl;
        }

        public void setSilverLearningLocked(boolean silverLearningLocked) {
            this.silverLearningLocked = silverLearningLocked;
        }

        public void setSilverLockMessage(String silverLockMessage) {
            this.silverLockMessage = silverLockMessage;
        }

        public void setVariableLearning(List<VariableLearning> variableLearning) {
            this.variableLearning = variableLearning;
        }

        public void setYelpLine(boolean yelpLine) {
            this.yelpLine = yelpLine;
        }

        public void setYelplineYupees(String yelplineYupees) {
            this.yelplineYupees = yelplineYupees;
        }

        public void setYupeesType(String yupeesType) {
            this.yupeesType = yupeesType;
        }

        public void setYupeesUnlock(String yupeesUnlock) {
            this.yupeesUnlock = yupeesUnlock;
        }

        public void setbEID(Integer bEID) {
            this.bEID = bEID;
        }

        public void setbETitle(String bETitle) {
            this.bETitle = bETitle;
        }

        public void setbEType(String bEType) {
            this.bEType = bEType;
        }

        public void setuRL(String uRL) {
            this.uRL = uRL;
        }

        /**
         * One question in the module: its text, type, image, font size and timing strings, plus
         * several lists. Nothing in this class checks which lists are filled for a given
         * questionType, and all of them default to empty, so readers should expect any of them to
         * be empty.
         */
        public class Quiz1 {

            /**
             * The field isOpinion is read by isOpinion() and written by setOpinion(boolean), while
             * the JSON key is "IsOpinion"; only the annotation ties the field to the JSON.
             */
            @SerializedName("IsOpinion")
            @Expose
            private boolean isOpinion;
            @SerializedName("question")
            @Expose
            private String question;
            /**
             * match1 and match2 are plain string lists filled in the order they appear in the JSON
             * array, and both default to empty.
             */
            @SerializedName("match1")
            @Expose
            private List<String> match1 = new ArrayList<>();
            @SerializedName("match2")
            @Expose
            private List<String> match2 = new ArrayList<>();
            @SerializedName("PackageName")
            @Expose
            private String packageName;
            /**
             * "QueFontSize" and "timeRequired" arrive as strings, so using either as a number
             * needs the caller to parse it, which fails on null or non-numeric text.
             */
            @SerializedName("QueFontSize")
            @Expose
            private String queFontSize;
            @SerializedName("queImage")
            @Expose
            private String queImage;
            @SerializedName("questionID")
            @Expose
            private String questionID;
            @SerializedName("questionType")
            @Expose
            private String questionType;
            @SerializedName("QuizID")
            @Expose
            private String quizID;
            @SerializedName("randomStr")
            @Expose
            private String randomStr;
            @SerializedName("showPlayerPoll")
            @Expose
            private boolean showPlayerPoll;
            @SerializedName("timeRequired")
            @Expose
            private String timeRequired;
            /**
             * The getter pairs getYAgentName/getyAgentName and setYAgentName/setyAgentName all
             * reach this single field, so a value set through one spelling reads back through the
             * other.
             */
            @SerializedName("yAgentName")
            @Expose
            private String yAgentName;
            /**
             * Like the other lists in Quiz1, the answer, textMatch, imageMatch and
             * FourPicOneQuestion lists start empty, and their setters store the caller's reference
             * as given.
             */
            @SerializedName("answer")
            @Expose
            private List<Answer> answer = new ArrayList<>();
            @SerializedName("textMatch")
            @Expose
            private List<TextMatch> textMatch = new ArrayList<>();
            @SerializedName("imageMatch")
            @Expose
            private List<ImageMatch> imageMatch = new ArrayList<>();
            /**
             * The field shares its name with the FourPicOneQuestion type, and Java tells them
             * apart by context. The setter below assigns to it without this because its parameter
             * starts with a lower-case f.
             */
            @SerializedName("FourPicOneQuestion")
            @Expose
            private List<FourPicOneQuestion> FourPicOneQuestion = new ArrayList<>();
            /**
             * A single string beside the FourPicOneQuestion list, not an element of it.
             */
            @SerializedName("FourPicOneAnswer")
            @Expose
            private String fourPicOneAnswer;

            public List<Answer> getAnswer() {
                return answer;
            }

            public String getFourPicOneAnswer() {
                return fourPicOneAnswer;
            }

            public List<FourPicOneQuestion> getFourPicOneQuestion() {
                return FourPicOneQuestion;
            }

            public List<ImageMatch> getImageMatch() {
                return imageMatch;
            }

            public List<String> getMatch1() {
                return match1;
            }

            public List<String> getMatch2() {
                return match2;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getQueFontSize() {
                return queFontSize;
            }

            public String getQueImage() {
                return queImage;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionID() {
                return questionID;
            }

            public String getQuestionType() {
                return questionType;
            }

            public String getQuizID() {
                return quizID;
            }

            public String getRandomStr() {
                return randomStr;
            }

            public List<TextMatch> getTextMatch() {
                return textMatch;
            }

            public String getTimeRequired() {
                return timeRequired;
            }

            /**
             * Reads the same field as getyAgentName below, so the two getters always return the
             * same value.
             */
            public String getYAgentName() {
                return yAgentName;
            }

            public String getyAgentName() {
                return yAgentName;
            }

            public boolean isOpinion() {
                return isOpinion;
            }

            public boolean isShowPlayerPoll() {
                return showPlayerPoll;
            }

            public void setAnswer(List<Answer> answer) {
                this.answer = answer;
            }

            public void setFourPicOneAnswer(String fourPicOneAnswer) {
                this.fourPicOneAnswer = fourPicOneAnswer;
            }

            /**
             * The parameter name differs from the field only in case, so the unqualified
             * assignment targets the field.
             */
            public void setFourPicOneQuestion(List<FourPicOneQuestion> fourPicOneQuestion) {
                FourPicOneQuestion = fourPicOneQuestion;
            }

            public void setImageMatch(List<ImageMatch> imageMatch) {
                this.imageMatch = imageMatch;
            }

            public void setMatch1(List<String> match1) {
                this.match1 = match1;
            }

            public void setMatch2(List<String> match2) {
                this.match2 = match2;
            }

            public void setOpinion(boolean opinion) {
                isOpinion = opinion;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setQueFontSize(String queFontSize) {
                this.queFontSize = queFontSize;
            }

            public void setQueImage(String queImage) {
                this.queImage = queImage;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public void setQuizID(String quizID) {
                this.quizID = quizID;
            }

            public void setRandomStr(String randomStr) {
                this.randomStr = randomStr;
            }

            public void setShowPlayerPoll(boolean showPlayerPoll) {
                this.showPlayerPoll = showPlayerPoll;
            }

            public void setTextMatch(List<TextMatch> textMatch) {
                this.textMatch = textMatch;
            }

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            public void setyAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            /**
             * One answer choice. Every value, including "correct" and "CorrectAns", is a String,
             * so this class holds no boolean correctness, and any test of those values compares
             * text.
             */
            public class Answer {

                @SerializedName("ans")
                @Expose
                private String ans;
                @SerializedName("ansID")
                @Expose
                private String ansID;
                @SerializedName("correct")
                @Expose
                private String correct;
                @SerializedName("CorrectAns")
                @Expose
                private String correctAns;
                @SerializedName("PlayerPoll")
                @Expose
                private String playerPoll;
                @SerializedName("vapourize2")
                @Expose
                private String vapourize2;

                public String getAns() {
                    return ans;
                }

                /**
                 * The getter and setter spell the id as AnsId, while the field and JSON key use
                 * ansID.
                 */
                public String getAnsId() {
                    return ansID;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getCorrectAns() {
                    return correctAns;
                }

                public String getPlayerPoll() {
                    return playerPoll;
                }

                public String getVapourize2() {
                    return vapourize2;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public void setCorrect(String correct) {
                    this.correct = correct;
                }

                public void setCorrectAns(String correctAns) {
                    this.correctAns = correctAns;
                }

                public void setPlayerPoll(String playerPoll) {
                    this.playerPoll = playerPoll;
                }

                public void setVapourize2(String vapourize2) {
                    this.vapourize2 = vapourize2;
                }
            }

            /**
             * A picture entry made of an imageID and imagePath pair, read through getImageId and
             * getImagePath.
             */
            public class FourPicOneQuestion {

                @SerializedName("imageID")
                @Expose
                private String imageID;
                @SerializedName("imagePath")
                @Expose
                private String imagePath;

                public String getImageId() {
                    return imageID;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setImageId(String imageID) {
                    this.imageID = imageID;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Pairs a description and image path with an "ansID" key, the same key name that
             * Answer and TextMatch carry.
             */
            public class ImageMatch {

                @SerializedName("Description")
                @Expose
                private String description;
                @SerializedName("imagePath")
                @Expose
                private String imagePath;
                @SerializedName("ansID")
                @Expose
                private String ansID;

                public String getAnsId() {
                    return ansID;
                }

                public String getDescription() {
                    return description;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }

            /**
             * Holds two text descriptions with an ansID, plus its own yAgentName, which is
             * separate from the question-level yAgentName in Quiz1.
             */
            public class TextMatch {

                @SerializedName("ansID")
                @Expose
                private String ansID;
                @SerializedName("TextDesc1")
                @Expose
                private String textDesc1;
                @SerializedName("TextDesc2")
                @Expose
                private String textDesc2;
                @SerializedName("yAgentName")
                @Expose
                private String yAgentName;

                public String getAnsId() {
                    return ansID;
                }

                public String getTextDesc1() {
                    return textDesc1;
                }

                public String getTextDesc2() {
                    return textDesc2;
                }

                public String getyAgentName() {
                    return yAgentName;
                }

                public void setAnsId(String ansID) {
                    this.ansID = ansID;
                }

                public void setTextDesc1(String textDesc1) {
                    this.textDesc1 = textDesc1;
                }

                public void setTextDesc2(String textDesc2) {
                    this.textDesc2 = textDesc2;
                }

                public void setyAgentName(String yAgentName) {
                    this.yAgentName = yAgentName;
                }
            }
        }

        /**
         * An inner class of QuizQuestions; each entry holds an "Earning" value and a "Time" value,
         * both kept as strings.
         */
        public class VariableLearning {

            @SerializedName("Earning")
            @Expose
            private String earning;
            @SerializedName("Time")
            @Expose
            private String time;

            public String getEarning() {
                return earning;
            }

            public String getTime() {
                return time;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }

            public void setTime(String time) {
                this.time = time;
            }

        }
    }
}
