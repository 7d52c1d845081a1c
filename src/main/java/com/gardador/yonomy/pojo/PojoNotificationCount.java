/*
 * Models a JSON reply with per-category notification counts, filled by Gson through the
 * @SerializedName keys. The outer object carries the result flag, the messages and one nested
 * NotificationCount. Each count arrives as a string: a reply with "ChallengeNotification":"3"
 * makes getChallengeNotification() return the text "3", which callers must parse before doing
 * arithmetic or comparing with zero.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoNotificationCount {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Null when the reply has no "NotificationCount" object, so check it before calling the nested
     * getters.
     */
    @SerializedName("NotificationCount")
    @Expose
    private NotificationCount notificationCount;
    /**
     * Primitive boolean, so an absent "resultFlag" reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    public String getErrorMessage() {
        return errorMessage;
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public NotificationCount getNotificationCount() {
        return notificationCount;
    }


    public void setNotificationCount(NotificationCount notificationCount) {
        this.notificationCount = notificationCount;
    }


    public boolean isResultFlag() {
        return resultFlag;
    }


    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }


    public String getSuccessMessage() {
        return successMessage;
    }


    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Non-static inner class: creating one outside Gson needs an enclosing instance, as in
     * outer.new NotificationCount().
     */
    public class NotificationCount {

        @SerializedName("ChallengeNotification")
        @Expose
        private String challengeNotification;
        /**
         * Field names differ from keys here: "ContestNotification" fills contestAlerts,
         * "ResultsNotification" fills resultAlerts, and "YenNotification" fills yenAlerts, so
         * search by key when matching server output.
         */
        @SerializedName("ContestNotification")
        @Expose
        private String contestAlerts;
        @SerializedName("GeneralNotification")
        @Expose
        private String generalNotification;
        @SerializedName("ResultsNotification")
        @Expose
        private String resultAlerts;
        @SerializedName("RewardNotification")
        @Expose
        private String rewardNotification;
        @SerializedName("YenNotification")
        @Expose
        private String yenAlerts;


        public String getChallengeNotification() {
            return challengeNotification;
        }


        public void setChallengeNotification(String challengeNotification) {
            this.challengeNotification = challengeNotification;
        }


        public String getContestAlerts() {
            return contestAlerts;
        }


        public void setContestAlerts(String contestAlerts) {
            this.contestAlerts = contestAlerts;
        }


        public String getGeneralNotification() {
            return generalNotification;
        }


        public void setGeneralNotification(String generalNotification) {
            this.generalNotification = generalNotification;
        }


        public String getResultAlerts() {
            return resultAlerts;
        }


        public void setResultAlerts(String resultAlerts) {
            this.resultAlerts = resultAlerts;
        }


        public String getRewardNotification() {
            return rewardNotification;
        }


        public void setRewardNotification(String rewardNotification) {
            this.rewardNotification = rewardNotification;
        }


        public String getYenAlerts() {
            return yenAlerts;
        }


        public void setYenAlerts(String yenAlerts) {
            this.yenAlerts = yenAlerts;
        }


    }
}
