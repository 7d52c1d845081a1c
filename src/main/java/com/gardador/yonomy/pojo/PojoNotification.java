/*
 * Models a JSON reply that carries a list of notifications, for Gson to fill by reflection. Each
 * @SerializedName key is read into the field below it, so the strings must match the server's keys
 * in spelling and case. The outer object holds the result flag and the success or error text. Each
 * list entry is a LearnerNotification whose values all arrive as strings. @Expose takes effect
 * only when the Gson instance is built to exclude fields without it; otherwise every field here is
 * read anyway.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoNotification {



    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Starts as an empty list, so a reply without the "LearnerNotification" key still gives
     * callers a list to loop over; the setter stores whatever it is given, null included.
     */
    @SerializedName("LearnerNotification")
    @Expose
    private List<LearnerNotification> learnerNotification = new ArrayList<LearnerNotification>();
    /**
     * Boxed Boolean: it stays null when the key is absent, and unboxing null in a condition throws
     * NullPointerException, so test for null before reading it as true or false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * object.
     */
    public List<LearnerNotification> getLearnerNotification() {
        return learnerNotification;
    }

    public void setLearnerNotification(List<LearnerNotification> learnerNotification) {
        this.learnerNotification = learnerNotification;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }



    /**
     * One notification entry; as a non-static inner class, code building one by hand needs an
     * enclosing instance, as in outer.new LearnerNotification().
     */
    public class LearnerNotification {

        @SerializedName("cardName")
        @Expose
        private String cardName;
        /**
         * Mapped from "ChallengeID"; several fields here differ from their keys in case or
         * wording, so renaming a field is harmless, but editing a key string breaks the mapping.
         */
        @SerializedName("ChallengeID")
        @Expose
        private String challengeId;
        @SerializedName("CommonName")
        @Expose
        private String commonName;
        @SerializedName("ContestTypeId")
        @Expose
        private String contestTypeId;
        /**
         * The creation time stays a string; any parsing into a date is left to the caller, and its
         * format is not checked here.
         */
        @SerializedName("CreatedDatetime")
        @Expose
        private String createdDatetime;
        /**
         * A String field, so Gson expects a JSON string under "extra_fields"; an object or array
         * there makes the whole parse throw instead of filling this field.
         */
        @SerializedName("extra_fields")
        @Expose
        private String extraFields;
        /**
         * Kept as text rather than a boolean, so callers compare the string itself; the server's
         * value is stored unchanged with no conversion.
         */
        @SerializedName("IsViewed")
        @Expose
        private String isViewed;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("ProfilePicture")
        @Expose
        private String profilePicture;
        @SerializedName("redirect_on")
        @Expose
        private String redirectOn;
        @SerializedName("SenderID")
        @Expose
        private String senderID;
        @SerializedName("topicImage")
        @Expose
        private String topicImage;
        @SerializedName("topicName")
        @Expose
        private String topicName;
        /**
         * The JSON key "Name" fills userName, so a key spelled "userName" in the reply would not
         * be read.
         */
        @SerializedName("Name")
        @Expose
        private String userName;
        @SerializedName("user_identifier")
        @Expose
        private String userIdentifier;
        @SerializedName("UserNotificationID")
        @Expose
        private String userNotificationID;
        /**
         * Filled from "YID"; the accessors getyId and setyId keep the lowercase y that the field
         * name has.
         */
        @SerializedName("YID")
        @Expose
        private String yId;


        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getChallengeId() {
            return challengeId;
        }

        public void setChallengeId(String challengeId) {
            this.challengeId = challengeId;
        }

        public String getCommonName() {
            return commonName;
        }

        public void setCommonName(String commonName) {
            this.commonName = commonName;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        public String getCreatedDatetime() {
            return createdDatetime;
        }

        public void setCreatedDatetime(String createdDatetime) {
            this.createdDatetime = createdDatetime;
        }

        public String getExtraFields() {
            return extraFields;
        }

        public void setExtraFields(String extraFields) {
            this.extraFields = extraFields;
        }

        public String getIsViewed() {
            return isViewed;
        }

        public void setIsViewed(String isViewed) {
            this.isViewed = isViewed;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getRedirectOn() {
            return redirectOn;
        }

        public void setRedirectOn(String redirectOn) {
            this.redirectOn = redirectOn;
        }

        public String getSenderID() {
            return senderID;
        }

        public void setSenderID(String senderID) {
            this.senderID = senderID;
        }

        public String getTopicImage() {
            return topicImage;
        }

        public void setTopicImage(String topicImage) {
            this.topicImage = topicImage;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIdentifier() {
            return userIdentifier;
        }

        public void setUserIdentifier(String userIdentifier) {
            this.userIdentifier = userIdentifier;
        }

        public String getUserNotificationID() {
            return userNotificationID;
        }

        public void setUserNotificationID(String userNotificationID) {
            this.userNotificationID = userNotificationID;
        }

        public String getyId() {
            return yId;
        }

        public void setyId(String yId) {
            this.yId = yId;
        }


    }
}
