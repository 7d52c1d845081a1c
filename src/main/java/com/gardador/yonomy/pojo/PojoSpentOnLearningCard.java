/*
 * Maps a JSON response that lists cards, each with an image, a name and a total spent amount,
 * alongside a boolean result flag and success and error messages. Gson fills the outer fields and
 * builds one inner SpentONLearningCard per element of the "SpentONLearningCards" array, matching
 * each key case-sensitively.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoSpentOnLearningCard {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("SpentONLearningCards")
    @Expose
    private List<SpentONLearningCard> spentONLearningCards = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<SpentONLearningCard> getSpentONLearningCards() {
        return spentONLearningCards;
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

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSpentONLearningCards(List<SpentONLearningCard> spentONLearningCards) {
        this.spentONLearningCards = spentONLearningCards;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A non-static inner class, so Java code must create one as outer.new SpentONLearningCard().
     */
    public class SpentONLearningCard{

        /**
         * Keys in this class start with capital letters, and Gson fills the field only when the
         * JSON uses that exact casing.
         */
        @SerializedName("CardImage")
        @Expose
        private String cardImage;
        @SerializedName("CardName")
        @Expose
        private String cardName;
        /**
         * Kept as the raw JSON text, so any arithmetic needs parsing first, and Long.parseLong on
         * a non-numeric value throws NumberFormatException.
         */
        @SerializedName("TotalSpentYupees")
        @Expose
        private String totalSpentYupees;

        public String getCardImage() {
            return cardImage;
        }

        public String getCardName() {
            return cardName;
        }

        public String getTotalSpentYupees() {
            return totalSpentYupees;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setTotalSpentYupees(String totalSpentYupees) {
            this.totalSpentYupees = totalSpentYupees;
        }
    }
}
