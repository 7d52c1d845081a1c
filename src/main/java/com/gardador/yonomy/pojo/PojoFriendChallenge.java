/*
 * Holds a parsed response of a result flag, error and success messages and a list of challenge
 * entries. Each entry gives a card id, name and level, plus a list of topics with an id, image and
 * name. ChallengeDatum and TopicDatum are static nested classes, so they can be created without an
 * enclosing instance, as in new PojoFriendChallenge.ChallengeDatum(). Both lists are declared as
 * ArrayList rather than List, so callers get and must pass that concrete type.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoFriendChallenge {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a missing key leaves it false and isResultFlag needs no null check.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty ArrayList under the default constructor, and getChallengeData returns
     * that same list, so edits made by callers change this response.
     */
    @SerializedName("ChallengeData")
    @Expose
    private ArrayList<ChallengeDatum> challengeData = new ArrayList<ChallengeDatum>();

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * @return The challengeData
     */
    public ArrayList<ChallengeDatum> getChallengeData() {
        // Returns the list itself, not a copy.
        return challengeData;
    }

    /**
     * @param challengeData The ChallengeData
     */
    public void setChallengeData(ArrayList<ChallengeDatum> challengeData) {
        this.challengeData = challengeData;
    }

    /**
     * One challenge card. CardLevel is kept as a String, so comparing levels needs a parse by the
     * caller; as text, "10" sorts before "9".
     */
    public static class ChallengeDatum {

        @SerializedName("CardID")
        @Expose
        private String cardID;
        @SerializedName("CardLevel")
        @Expose
        private String cardLevel;
        @SerializedName("CardName")
        @Expose
        private String cardName;
        /**
         * Each card owns its own topic list; setTopicData replaces it whole, and getTopicData
         * returns the live list.
         */
        @SerializedName("TopicData")
        @Expose
        private ArrayList<TopicDatum> topicData = new ArrayList<TopicDatum>();

        /**
         * @return The cardID
         */
        public String getCardID() {
            return cardID;
        }

        /**
         * @param cardID The CardID
         */
        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        /**
         * @return The cardLevel
         */
        public String getCardLevel() {
            return cardLevel;
        }

        /**
         * @param cardLevel The CardLevel
         */
        public void setCardLevel(String cardLevel) {
            this.cardLevel = cardLevel;
        }

        /**
         * @return The cardName
         */
        public String getCardName() {
            return cardName;
        }

        /**
         * @param cardName The CardName
         */
        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        /**
         * @return The topicData
         */
        public ArrayList<TopicDatum> getTopicData() {
            return topicData;
        }

        /**
         * @param topicData The TopicData
         */
        public void setTopicData(ArrayList<TopicDatum> topicData) {
            this.topicData = topicData;
        }

        /**
         * One topic of a challenge card, with id, image and name strings copied from TopicID,
         * TopicImage and TopicName.
         */
        public static class TopicDatum {

            @SerializedName("TopicID")
            @Expose
            private String topicID;
            /**
             * Kept as the raw String sent, with no parsing.
             */
            @SerializedName("TopicImage")
            @Expose
            private String topicImage;
            @SerializedName("TopicName")
            @Expose
            private String topicName;

            /**
             * @return The topicID
             */
            public String getTopicID() {
                return topicID;
            }

            /**
             * @param topicID The TopicID
             */
            public void setTopicID(String topicID) {
                this.topicID = topicID;
            }

            /**
             * @return The topicImage
             */
            public String getTopicImage() {
                return topicImage;
            }

            /**
             * @param topicImage The TopicImage
             */
            public void setTopicImage(String topicImage) {
                this.topicImage = topicImage;
            }

            /**
             * @return The topicName
             */
            public String getTopicName() {
                return topicName;
            }

            /**
             * @param topicName The TopicName
             */
            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

        }

    }

}
