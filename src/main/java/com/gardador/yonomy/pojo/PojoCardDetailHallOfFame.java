/*
 * Gson model of a hall-of-fame response: a result flag, messages, and a list of BadgesOnCard. Each
 * BadgesOnCard names a card and holds its Badge entries. Each Badge carries a name, two image
 * strings and a completions value. Data therefore nests response, then card, then badge. Both
 * lists start empty.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoCardDetailHallOfFame {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed, so it is null when missing. Unboxing it throws.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("BadgesOnCard")
    @Expose
    private List<PojoCardDetailHallOfFame.BadgesOnCard> badgesOnCard = new ArrayList<>();


    public List<PojoCardDetailHallOfFame.BadgesOnCard> getBadgesOnCard() {
        return badgesOnCard;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setBadgesOnCard(List<PojoCardDetailHallOfFame.BadgesOnCard> badgesOnCard) {
        this.badgesOnCard = badgesOnCard;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Non-static inner class, so a hand-built Badge needs an outer instance. ColorImage and
     * SimpleImage are separate image strings, and nothing here chooses between them.
     */
    public class Badge
    {
        @SerializedName("BadgeName")
        @Expose
        private String badgeName;
        @SerializedName("ColorImage")
        @Expose
        private String colorImage;
        /**
         * Completions is text. Parse it before counting or comparing.
         */
        @SerializedName("Completions")
        @Expose
        private String completions;
        @SerializedName("SimpleImage")
        @Expose
        private String simpleImage;

        public String getBadgeName() {
            return badgeName;
        }

        public String getColorImage() {
            return colorImage;
        }

        public String getCompletions() {
            return completions;
        }

        public String getSimpleImage() {
            return simpleImage;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public void setColorImage(String colorImage) {
            this.colorImage = colorImage;
        }

        public void setCompletions(String completions) {
            this.completions = completions;
        }

        public void setSimpleImage(String simpleImage) {
            this.simpleImage = simpleImage;
        }
    }

    /**
     * Groups one card's badges under its CardName. It is also a non-static inner class.
     */
    public class BadgesOnCard
    {
        @SerializedName("Badges")
        @Expose
        private List<PojoCardDetailHallOfFame.Badge> badges = new ArrayList<>();
        @SerializedName("CardName")
        @Expose
        private String cardName;

        public List<PojoCardDetailHallOfFame.Badge> getBadges() {
            return badges;
        }

        public String getCardName() {
            return cardName;
        }

        public void setBadges(List<PojoCardDetailHallOfFame.Badge> badges) {
            this.badges = badges;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
    }
}
