/*
 * Models the reply to a topic-listing request for Gson: the usual status flag and messages plus a
 * list of Topic entries. Each Topic describes a topic and its card, holds bronze and silver tier
 * values with their lock flags and messages, and keeps music, timing and play-state strings. Every
 * Topic value except the three lock flags is stored as a String, so numeric or yes/no data reaches
 * callers as text to parse. The outer object and its Topic list are filled together from one JSON
 * document, and Topic holds no logic of its own.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoGetTopicDetails {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Primitive boolean: an absent key leaves it false, which is indistinguishable from an
     * explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Explicitly null rather than an empty list. A reply without the Topics key therefore leaves
     * getTopics returning null, and callers must check before iterating.
     */
    @Expose
    @SerializedName("Topics")
    private List<Topic> topics = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * This is an inner (non-static) class, so constructing one directly requires outerInstance.new
     * Topic(). Its JSON keys are capitalised, unlike the camelCase keys of the outer reply.
     */
    public class Topic {

        @Expose
        @SerializedName("TopicTitle")
        private String topicTitle;
        /**
         * Kept as a String. Gson's String handling also accepts a JSON number here and stores its
         * text, so arithmetic needs parsing and must allow for null when the key is absent.
         */
        @Expose
        @SerializedName("Bronze")
        private String bronze;
        /**
         * The lock flags are primitive booleans, so an absent key reads as unlocked (false).
         */
        @Expose
        @SerializedName("BronzeChallengeLocked")
        private boolean bronzeChallengeLocked;
        @Expose
        @SerializedName("BronzeLearningLocked")
        private boolean bronzeLearningLocked;
        @Expose
        @SerializedName("BronzeLockMessage")
        private String bronzeLockMessage;
        @Expose
        @SerializedName("BronzeRequiredForPouch")
        private String bronzeRequiredForPouch;
        @Expose
        @SerializedName("CardDescription")
        private String cardDescription;
        @Expose
        @SerializedName("CardID")
        private String cardID;
        @Expose
        @SerializedName("CardImage")
        private String cardImage;
        @Expose
        @SerializedName("CardTitle")
        private String cardTitle;

        public String getBronze() {
            return bronze;
        }

        public String getBronzeLockMessage() {
            return bronzeLockMessage;
        }

        public String getBronzeRequiredForPouch() {
            return bronzeRequiredForPouch;
        }

        public String getCardDescription() {
            return cardDescription;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public String getChallenge() {
            return challenge;
        }

        public String getCorrectMusic() {
            return correctMusic;
        }

        /**
         * IsPlayed is text, not a boolean. A check on it must compare strings and must handle null
         * when the key is missing.
         */
        public String getIsPlayed() {
            return isPlayed;
        }

        public String getMusic() {
            return music;
        }

        /**
         * RemainingTime also arrives as text and must be parsed before any comparison or
         * countdown.
         */
        public String getRemainingTime() {
            return remainingTime;
        }

        public String getSilver() {
            return silver;
        }

        public String getSilverLockMessage() {
            return silverLockMessage;
        }

        public String getSolo() {
            return solo;
        }

        public String getTopicID() {
            return topicID;
        }

        public String getTopicImage() {
            return topicImage;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getWrongMusic() {
            return wrongMusic;
        }

        public boolean isBronzeChallengeLocked() {
            return bronzeChallengeLocked;
        }

        public boolean isBronzeLearningLocked() {
            return bronzeLearningLocked;
        }

        /**
         * Silver has only this learning lock flag, unlike bronze, which has separate learning and
         * challenge flags.
         */
        public boolean isSilverLearningLocked() {
            return silverLearningLocked;
        }

        public void setBronze(String bronze) {
            this.bronze = bronze;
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

        public void setCardDescription(String cardDescription) {
            this.cardDescription = cardDescription;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        public void setCorrectMusic(String correctMusic) {
            this.correctMusic = correctMusic;
        }

        public void setIsPlayed(String isPlayed) {
            this.isPlayed = isPlayed;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }

        public void setSilverLearningLocked(boolean silverLearningLocked) {
            this.silverLearningLocked = silverLearningLocked;
        }

        public void setSilverLockMessage(String silverLockMessage) {
            this.silverLockMessage = silverLockMessage;
        }

        public void setSolo(String solo) {
            this.solo = solo;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public void setTopicImage(String topicImage) {
            this.topicImage = topicImage;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public void setWrongMusic(String wrongMusic) {
            this.wrongMusic = wrongMusic;
        }

        /**
         * These remaining fields are declared after the accessors. Their position has no effect on
         * parsing, since Gson maps each field by its own annotation.
         */
        @Expose
        @SerializedName("SilverLearningLocked")
        private boolean silverLearningLocked;
        @Expose
        @SerializedName("SilverLockMessage")
        private String silverLockMessage;
        @Expose
        @SerializedName("Solo")
        private String solo;
        @Expose
        @SerializedName("TopicID")
        private String topicID;
        @Expose
        @SerializedName("TopicImage")
        private String topicImage;

        /**
         * Challenge, Music, CorrectMusic and WrongMusic are all stored as plain strings. This
         * class does not check or resolve them.
         */
        @Expose
        @SerializedName("Challenge")
        private String challenge;
        @Expose
        @SerializedName("CorrectMusic")
        private String correctMusic;
        @Expose
        @SerializedName("IsPlayed")
        private String isPlayed;
        @Expose
        @SerializedName("Music")
        private String music;
        @Expose
        @SerializedName("RemainingTime")
        private String remainingTime;
        @Expose
        @SerializedName("Silver")
        private String silver;
        @Expose
        @SerializedName("WrongMusic")
        private String wrongMusic;



    }

}
