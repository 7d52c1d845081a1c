/*
 * Holds a reply that Gson parses into a list of questions. Each TextMatchQuestion carries a
 * number, a type, a time value, a list of Question rows and two string lists, match1 and match2.
 * Both inner classes are non-static, so each instance belongs to an enclosing outer object. The
 * status fields use the same resultFlag, successMessage and errorMessage keys as the other reply
 * classes.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoTextMatch {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty ArrayList. Gson builds PojoTextMatch through its public no-arg
     * constructor, so the initializer runs, and a reply without TextMatchQuestions yields an empty
     * list; an explicit JSON null still sets it to null.
     */
    @SerializedName("TextMatchQuestions")
    @Expose
    private List<TextMatchQuestion> textMatchQuestions = new ArrayList<>();

    public PojoTextMatch() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<TextMatchQuestion> getTextMatchQuestions() {
        return textMatchQuestions;
    }

    public boolean isResultFlag() {
        return resultFlag;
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

    public void setTextMatchQuestions(List<TextMatchQuestion> textMatchQuestions) {
        this.textMatchQuestions = textMatchQuestions;
    }

    /**
     * Non-static inner class, so its constructor needs an enclosing PojoTextMatch; code outside
     * PojoTextMatch creates one as outerInstance.new TextMatchQuestion().
     */
    public class TextMatchQuestion {

        @SerializedName("QuestionNo")
        @Expose
        private String questionNo;
        @SerializedName("questionType")
        @Expose
        private String questionType;
        /**
         * Kept as a String: a JSON 30 arrives as "30" and must be parsed before numeric use.
         */
        @SerializedName("timeRequired")
        @Expose
        private String timeRequired;
        /**
         * Each element of the question array becomes one Question; the key is the singular
         * question even though it holds a list.
         */
        @SerializedName("question")
        @Expose
        private List<Question> question = new ArrayList<>();
        /**
         * match1 and match2 are independent lists: nothing here ties their lengths or order to
         * each other or to question.
         */
        @SerializedName("match1")
        @Expose
        private List<String> match1 = new ArrayList<>();
        @SerializedName("match2")
        @Expose
        private List<String> match2 = new ArrayList<>();

        public TextMatchQuestion() {
        }

        public List<String> getMatch1() {
            return match1;
        }

        public List<String> getMatch2() {
            return match2;
        }

        public List<Question> getQuestion() {
            return question;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getTimeRequired() {
            return timeRequired;
        }

        public void setMatch1(List<String> match1) {
            this.match1 = match1;
        }

        public void setMatch2(List<String> match2) {
            this.match2 = match2;
        }

        public void setQuestion(List<Question> question) {
            this.question = question;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setTimeRequired(String timeRequired) {
            this.timeRequired = timeRequired;
        }

        /**
         * Inner class of TextMatchQuestion, so an instance needs an enclosing TextMatchQuestion;
         * it holds an answer id, two text fields and yAgentName for one row.
         */
        public class Question {

            @SerializedName("ansID")
            @Expose
            private String ansID;
            @SerializedName("TextDesc1")
            @Expose
            private String textDesc1;
            @SerializedName("TextDesc2")
            @Expose
            private String textDesc2;
            /**
             * The accessors are getYAgentName and setYAgentName with a capital Y, while the field
             * and the key start with a lower-case y.
             */
            @SerializedName("yAgentName")
            @Expose
            private String yAgentName;

            public Question() {
            }

            public String getAnsID() {
                return ansID;
            }

            public String getTextDesc1() {
                return textDesc1;
            }

            public String getTextDesc2() {
                return textDesc2;
            }

            public String getYAgentName() {
                return yAgentName;
            }

            public void setAnsID(String ansID) {
                this.ansID = ansID;
            }

            public void setTextDesc1(String textDesc1) {
                this.textDesc1 = textDesc1;
            }

            public void setTextDesc2(String textDesc2) {
                this.textDesc2 = textDesc2;
            }

            public void setYAgentName(String yAgentName) {
                this.yAgentName = yAgentName;
            }
        }
    }
}
