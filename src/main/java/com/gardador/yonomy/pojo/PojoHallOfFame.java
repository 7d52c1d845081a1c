/*
 * Maps the hall-of-fame reply through Gson: a status flag and messages plus a HollOfFame object.
 * HollOfFame holds an untyped OverAll list and a Card list. Each Card names a card by id and name
 * and lists its Badge entries, and each Badge has two images and a completion count. Data flows
 * one way, from the JSON into these objects, and the classes only store and hand back what was
 * parsed. Badge, Card and HollOfFame are inner classes of the reply, so each instance is tied to
 * an enclosing PojoHallOfFame.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoHallOfFame {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * The key is spelled HollOfFame in the JSON, and the field and type follow that spelling. Gson
     * matches only the annotation string.
     */
    @Expose
    @SerializedName("HollOfFame")
    private HollOfFame hollOfFame;
    /**
     * Boxed Boolean: null when the key is missing, and unboxing that null in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("resultFlag")
    private Boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 
     * @return
     *     The hollOfFame
     */
    public HollOfFame getHollOfFame() {
        return hollOfFame;
    }

    /**
     * 
     * @param hollOfFame
     *     The HollOfFame
     */
    public void setHollOfFame(HollOfFame hollOfFame) {
        this.hollOfFame = hollOfFame;
    }

    /**
     * 
     * @return
     *     The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * 
     * @param resultFlag
     *     The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * 
     * @return
     *     The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * 
     * @param successMessage
     *     The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Inner class of the reply. In this code, Badge values appear only inside Card.badges.
     */
    public class Badge {

        @Expose
        @SerializedName("BadgeName")
        private String badgeName;
        @Expose
        @SerializedName("ColorImage")
        private String colorImage;
        /**
         * Completions is text even though it reads like a count. Parse it before comparing or
         * summing, and allow for null.
         */
        @Expose
        @SerializedName("Completions")
        private String completions;
        /**
         * ColorImage and SimpleImage are kept side by side for each badge. This class does not
         * choose between them.
         */
        @Expose
        @SerializedName("SimpleImage")
        private String simpleImage;

        /**
         * 
         * @return
         *     The badgeName
         */
        public String getBadgeName() {
            return badgeName;
        }

        /**
         * 
         * @param badgeName
         *     The BadgeName
         */
        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        /**
         * 
         * @return
         *     The colorImage
         */
        public String getColorImage() {
            return colorImage;
        }

        /**
         * 
         * @param colorImage
         *     The ColorImage
         */
        public void setColorImage(String colorImage) {
            this.colorImage = colorImage;
        }

        /**
         * 
         * @return
         *     The completions
         */
        public String getCompletions() {
            return completions;
        }

        /**
         * 
         * @param completions
         *     The Completions
         */
        public void setCompletions(String completions) {
            this.completions = completions;
        }

        /**
         * 
         * @return
         *     The simpleImage
         */
        public String getSimpleImage() {
            return simpleImage;
        }

        /**
         * 
         * @param simpleImage
         *     The SimpleImage
         */
        public void setSimpleImage(String simpleImage) {
            this.simpleImage = simpleImage;
        }

    }

    public class Card {

        @Expose
        @SerializedName("Badges")
        private List<Badge> badges = new ArrayList<Badge>();
        @Expose
        @SerializedName("CardID")
        private String cardId;
        @Expose
        @SerializedName("CardName")
        private String cardName;

        /**
         * 
         * @return
         *     The badges
         */
        public List<Badge> getBadges() {
            return badges;
        }

        /**
         * 
         * @param badges
         *     The Badges
         */
        public void setBadges(List<Badge> badges) {
            this.badges = badges;
        }

        /**
         * 
         * @return
         *     The cardId
         */
        public String getCardId() {
            return cardId;
        }

        /**
         * 
         * @param cardId
         *     The CardID
         */
        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        /**
         * 
         * @return
         *     The cardName
         */
        public String getCardName() {
            return cardName;
        }

        /**
         * 
         * @param cardName
         *     The CardName
         */
        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

    }

    public class HollOfFame {

        /**
         * Declared as List<Object>, so Gson fills it with its generic types: JSON objects become
         * maps, numbers become Double, and strings stay String. Callers must inspect or cast each
         * element.
         */
        @Expose
        @SerializedName("OverAll")
        private List<Object> overAll = new ArrayList<Object>();
        /**
         * Per-card results: each Card groups its Badge list under one CardID and CardName.
         */
        @Expose
        @SerializedName("Card")
        private List<Card> card = new ArrayList<Card>();

        /**
         * 
         * @return
         *     The overAll
         */
        public List<Object> getOverAll() {
            return overAll;
        }

        /**
         * 
         * @param overAll
         *     The OverAll
         */
        public void setOverAll(List<Object> overAll) {
            this.overAll = overAll;
        }

        /**
         * 
         * @return
         *     The card
         */
        public List<Card> getCard() {
            return card;
        }

        /**
         * 
         * @param card
         *     The Card
         */
        public void setCard(List<Card> card) {
            this.card = card;
        }

    }

}
