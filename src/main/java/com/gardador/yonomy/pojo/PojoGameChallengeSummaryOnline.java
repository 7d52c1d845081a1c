/*
 * Holds the JSON response for an online challenge, which Gson fills using the key each field takes
 * from @SerializedName. The top level carries resultFlag, the success and error messages, and one
 * OnlineChallengeResponse. That response holds the challenge result, the quit flag and message,
 * and one User and one Opponent record. User and Opponent declare the same six string fields under
 * the same keys. Every method only gets or sets one field, so parsing of earned totals and status
 * text is left to callers.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO FOR ONLINE CHALLENGE RESPONSE
 */
public class PojoGameChallengeSummaryOnline {

    /**
     * A non-static inner class, so Java code that builds one needs an enclosing instance, for
     * example response.new OnlineChallengeResponse(). User and Opponent in turn need an
     * OnlineChallengeResponse instance.
     */
    public class OnlineChallengeResponse {

        /**
         * Unlike the OpponentSummary list in the offline summary, the online response keeps one
         * record per player, each with a single qustion_id, rather than a list of entries.
         */
        public class User {

            /**
             * Keys in this class mix styles: snake_case answer_status, qustion_id, user_id and
             * yupees_type sit beside GivenAnswer and totalEarned. Gson matches keys exactly, so
             * each annotation must be kept character for character, including qustion_id; a key
             * that differs leaves its field null.
             */
            @Expose
            @SerializedName("answer_status")
            private String answerStatus;

            @Expose
            @SerializedName("GivenAnswer")
            private String givenAnswer;

            @Expose
            @SerializedName("qustion_id")
            private String qustionId;

            /**
             * totalEarned is text, so a caller that sums or compares it must parse it first; for
             * example "25" becomes 25. A null or non-numeric value would make Integer.parseInt
             * throw.
             */
            @Expose
            @SerializedName("totalEarned")
            private String totalEarned;

            @Expose
            @SerializedName("user_id")
            private String userId;

            @Expose
            @SerializedName("yupees_type")
            private String yupeesType;

            public String getAnswerStatus() {
                return answerStatus;
            }

            public String getGivenAnswer() {
                return givenAnswer;
            }

            public String getQustionId() {
                return qustionId;
            }

            public String getTotalEarned() {
                return totalEarned;
            }

            public String getUserId() {
                return userId;
            }

            public String getYupeesType() {
                return yupeesType;
            }

            public void setAnswerStatus(String answerStatus) {
                this.answerStatus = answerStatus;
            }

            public void setGivenAnswer(String givenAnswer) {
                this.givenAnswer = givenAnswer;
            }

            public void setQustionId(String qustionId) {
                this.qustionId = qustionId;
            }

            public void setTotalEarned(String totalEarned) {
                this.totalEarned = totalEarned;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }
        }

        /**
         * Has the same fields, keys and accessors as User but is a separate type. A change to one
         * JSON shape must be repeated in the other, and code cannot handle both players through
         * one type.
         */
        public class Opponent {

            @Expose
            @SerializedName("answer_status")
            private String answerStatus;

            @Expose
            @SerializedName("GivenAnswer")
            private String givenAnswer;

            @Expose
            @SerializedName("qustion_id")
            private String qustionId;

            @Expose
            @SerializedName("totalEarned")
            private String totalEarned;

            @Expose
            @SerializedName("user_id")
            private String userId;

            @Expose
            @SerializedName("yupees_type")
            private String yupeesType;

            public String getAnswerStatus() {
                return answerStatus;
            }

            public String getGivenAnswer() {
                return givenAnswer;
            }

            public String getQustionId() {
                return qustionId;
            }

            public String getTotalEarned() {
                return totalEarned;
            }

            public String getUserId() {
                return userId;
            }

            public String getYupeesType() {
                return yupeesType;
            }

            public void setAnswerStatus(String answerStatus) {
                this.answerStatus = answerStatus;
            }

            public void setGivenAnswer(String givenAnswer) {
                this.givenAnswer = givenAnswer;
            }

            public void setQustionId(String qustionId) {
                this.qustionId = qustionId;
            }

            public void setTotalEarned(String totalEarned) {
                this.totalEarned = totalEarned;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }
        }

        /**
         * hasUserQuit is carried as a string, not a boolean, so callers test its text and see null
         * when the key is absent.
         */
        @Expose
        @SerializedName("ChallengeResult")
        private String challengeResult;

        @Expose
        @SerializedName("hasUserQuit")
        private String hasUserQuit;

        @Expose
        @SerializedName("opponent")
        private Opponent opponent;

        @Expose
        @SerializedName("user")
        private User user;

        @Expose
        @SerializedName("userQuitMessage")
        private String userQuitMessage;

        public String getChallengeResult() {
            return challengeResult;
        }

        public String getHasUserQuit() {
            return hasUserQuit;
        }

        public Opponent getOpponent() {
            return opponent;
        }

        public User getUser() {
            return user;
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

        public void setOpponent(Opponent opponent) {
            this.opponent = opponent;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setUserQuitMessage(String userQuitMessage) {
            this.userQuitMessage = userQuitMessage;
        }
    }

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("OnlineChallengeResponse")
    private OnlineChallengeResponse onlineChallengeResponse;

    /**
     * resultFlag is primitive, so a response without the key reads as false, the same as an
     * explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public OnlineChallengeResponse getOnlineChallengeResponse() {
        return onlineChallengeResponse;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOnlineChallengeResponse(OnlineChallengeResponse onlineChallengeResponse) {
        this.onlineChallengeResponse = onlineChallengeResponse;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
