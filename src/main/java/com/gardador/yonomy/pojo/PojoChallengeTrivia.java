/*
 * Maps a JSON trivia-challenge reply onto nested Java objects through Gson, where each
 * @SerializedName gives the exact, case-sensitive JSON key for its field. The top level holds a
 * success flag, two message strings and one QuizResponse. QuizResponse holds three lists, one each
 * of Quiz1, Quiz2 and Quiz3 items, and each item holds its own list of Answer objects. All the
 * nested classes are non-static inner classes, so creating one in code needs an instance of the
 * enclosing class. The shapes of Quiz1, Quiz2 and Quiz3 and of their Answer classes are identical
 * field for field, but Java treats them as separate, unrelated types.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder with no logic: every method only reads or writes one field, so any check on
 * the reply, such as reading resultFlag before the lists, is left to the caller.
 */
public class PojoChallengeTrivia{

    /**
     * Filled from the "errorMessage" key, and stays null when the reply leaves that key out.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * The JSON key here is "QuizResponse", with a capital Q, unlike the other top-level keys.
     * Nothing in this class creates a QuizResponse, so it is null until Gson fills it or
     * setQuizResponse is called.
     */
    @Expose
    @SerializedName("QuizResponse")
    private QuizResponse quizResponse;

    public String getErrorMessage() {
        return errorMessage;
    }

    public PojoChallengeTrivia.QuizResponse getQuizResponse() {
        return quizResponse;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Field order does not matter to Gson or Java, so this field works even though it is declared
     * after the getters that use it.
     */
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * Reads the primitive flag, so it returns false, never null, when the reply had no
     * "resultFlag".
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setQuizResponse(PojoChallengeTrivia.QuizResponse quizResponse) {
        this.quizResponse = quizResponse;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A primitive boolean, so it starts as false, and a missing or null "resultFlag" in the JSON
     * leaves it false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    /**
     * An inner class rather than a static nested one, so it is built in code as outer.new
     * QuizResponse(), with outer an existing PojoChallengeTrivia.
     */
    public class QuizResponse{

        /**
         * Filled from the "quiz1" JSON array, with one Quiz1 per element.
         */
        @Expose
        @SerializedName("quiz1")
        private java.util.List<PojoChallengeTrivia.QuizResponse.Quiz1> quiz1;
        @Expose
        @SerializedName("quiz2")
        private java.util.List<PojoChallengeTrivia.QuizResponse.Quiz2> quiz2;
        @Expose
        @SerializedName("quiz3")
        private java.util.List<PojoChallengeTrivia.QuizResponse.Quiz3> quiz3;

        /**
         * Starts all three lists empty, so an object built in code returns empty lists, not null,
         * until a setter swaps them.
         */
        public QuizResponse() {

            this.quiz1 =new java.util.ArrayList<PojoChallengeTrivia.QuizResponse.Quiz1>();
            this.quiz2 =new java.util.ArrayList<PojoChallengeTrivia.QuizResponse.Quiz2>();
            this.quiz3 =new java.util.ArrayList<PojoChallengeTrivia.QuizResponse.Quiz3>();
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * object.
         */
        public java.util.List<PojoChallengeTrivia.QuizResponse.Quiz1> getQuiz1() {
            return quiz1;
        }

        public java.util.List<PojoChallengeTrivia.QuizResponse.Quiz2> getQuiz2() {
            return quiz2;
        }

        public java.util.List<PojoChallengeTrivia.QuizResponse.Quiz3> getQuiz3() {
            return quiz3;
        }

        /**
         * Keeps the caller's list reference as it is, so later changes to that list show up here,
         * and passing null makes getQuiz1 return null.
         */
        public void setQuiz1(java.util.List<PojoChallengeTrivia.QuizResponse.Quiz1> quiz1) {
            this.quiz1 = quiz1;
        }

        public void setQuiz2(java.util.List<PojoChallengeTrivia.QuizResponse.Quiz2> quiz2) {
            this.quiz2 = quiz2;
        }

        public void setQuiz3(java.util.List<PojoChallengeTrivia.QuizResponse.Quiz3> quiz3) {
            this.quiz3 = quiz3;
        }

        /**
         * One question entry: its text, ids, type, a time limit kept as text, an agent name and
         * its answers. As an inner class of QuizResponse it needs a QuizResponse instance to be
         * created in code.
         */
        public class Quiz1{

            @Expose
            @SerializedName("question")
            private String question;

            /**
             * Returns the live answer list; see the constructor for its empty starting value.
             */
            public java.util.List<Answer> getAnswer() {
                return answer;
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

            public String getTimeRequired() {
                return timeRequired;
            }

            public String getYAgentName() {
                return yAgentName;
            }

            public void setAnswer(java.util.List<Answer> answer) {
                this.answer = answer;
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

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            /**
             * Read from "QuizID" with a capital Q, so a reply spelling the key "quizID" leaves
             * this field null.
             */
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            /**
             * Kept as a String, so a caller needing a number must parse it and deal with empty or
             * non-numeric text.
             */
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Starts the answer list empty, so getAnswer returns an empty list rather than null
             * for an object built in code.
             */
            public Quiz1() {

                this.answer = new java.util.ArrayList<Answer>();
            }

            @Expose
            @SerializedName("answer")
            private java.util.List<Answer> answer;

            /**
             * One answer choice, with every value held as a String, including "correct". It is
             * nested in Quiz1, so it is a different type from the Answer classes in Quiz2 and
             * Quiz3.
             */
            public class Answer{

                @Expose
                @SerializedName("ansID")
                private String ansID;
                /**
                 * Held as text, not a boolean, so comparing it to a truth value is left to the
                 * caller.
                 */
                @Expose
                @SerializedName("correct")
                private String correct;
                /**
                 * The keys "CorrectAns" and "PlayerPoll" start with a capital letter while
                 * "correct" does not. Matching is case-sensitive, so each spelling must match the
                 * reply exactly.
                 */
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;

                public String getAns() {
                    return ans;
                }

                public String getAnsID() {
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

                public void setAnsID(String ansID) {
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

                /**
                 * Like the other keys, "ans" and "vapourize2" leave their fields null when the
                 * reply leaves them out.
                 */
                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
            }
        }

        /**
         * Has the same JSON keys and accessors as Quiz1 and is filled from the "quiz2" array. A
         * Quiz1 cannot be passed where a Quiz2 is expected, however, and code reading both needs
         * separate handling.
         */
        public class Quiz2{

            public java.util.List<Answer> getAnswer() {
                return answer;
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

            public String getTimeRequired() {
                return timeRequired;
            }

            public String getYAgentName() {
                return yAgentName;
            }

            public void setAnswer(java.util.List<Answer> answer) {
                this.answer = answer;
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

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            /**
             * Uses the same capitalised "QuizID" key as in Quiz1.
             */
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Starts the answer list empty, as Quiz1 does.
             */
            public Quiz2() {

                this.answer = new java.util.ArrayList<Answer>();
            }

            @Expose
            @SerializedName("answer")
            private java.util.List<Answer> answer;

            /**
             * Same fields and keys as Quiz1.Answer, but it is a separate type, so a list of one
             * cannot be assigned to the other.
             */
            public class Answer{

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;

                public String getAns() {
                    return ans;
                }

                public String getAnsID() {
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

                public void setAnsID(String ansID) {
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

                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
            }
        }

        /**
         * Third copy of the question shape, filled from the "quiz3" array. A change to the
         * question keys has to be made in Quiz1, Quiz2 and here alike.
         */
        public class Quiz3{

            public java.util.List<Answer> getAnswer() {
                return answer;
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

            public String getTimeRequired() {
                return timeRequired;
            }

            public String getYAgentName() {
                return yAgentName;
            }

            public void setAnswer(java.util.List<Answer> answer) {
                this.answer = answer;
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

            public void setTimeRequired(String timeRequired) {
                this.timeRequired = timeRequired;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }

            @Expose
            @SerializedName("question")
            private String question;
            @Expose
            @SerializedName("questionID")
            private String questionID;
            @Expose
            @SerializedName("questionType")
            private String questionType;
            @Expose
            @SerializedName("QuizID")
            private String quizID;
            @Expose
            @SerializedName("timeRequired")
            private String timeRequired;
            @Expose
            @SerializedName("yAgentName")
            private String yAgentName;

            /**
             * Starts the answer list empty, as the other two question classes do.
             */
            public Quiz3() {

                this.answer = new java.util.ArrayList<Answer>();
            }

            @Expose
            @SerializedName("answer")
            private java.util.List<Answer> answer;

            /**
             * Third copy of the answer shape. It keeps the case-sensitive "CorrectAns" and
             * "PlayerPoll" keys.
             */
            public class Answer{

                @Expose
                @SerializedName("ansID")
                private String ansID;
                @Expose
                @SerializedName("correct")
                private String correct;
                @Expose
                @SerializedName("CorrectAns")
                private String correctAns;
                @Expose
                @SerializedName("PlayerPoll")
                private String playerPoll;

                public String getAns() {
                    return ans;
                }

                public String getAnsID() {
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

                public void setAnsID(String ansID) {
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

                @Expose
                @SerializedName("ans")
                private String ans;
                @Expose
                @SerializedName("vapourize2")
                private String vapourize2;
            }
        }
    }
}
