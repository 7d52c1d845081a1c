/*
 * Maps a JSON response holding a list of cards plus a result flag and success and error messages,
 * which Gson fills by reflection. Each @SerializedName gives the exact JSON key, and Gson matches
 * keys case-sensitively. @Expose only has an effect when the Gson instance is built to exclude
 * fields without that annotation.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoSingleCategory {
    @SerializedName("cards")
    @Expose
    private List<Card> cards = new ArrayList<>();
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Card> getCards() {
        return cards;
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

    public void setCards(List<Card> cards) {
        this.cards = cards;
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
     * A non-static inner class, so Java code must create one through an enclosing instance, as
     * outer.new Card(); each element of the cards list is one of these.
     */
    public class Card{

        @SerializedName("cardId")
        @Expose
        private String cardId;

        /**
         * This key starts with a capital C, unlike the other three card keys, so the JSON must
         * send "CardImage" exactly for the field to be filled.
         */
        @SerializedName("CardImage")
        @Expose
        private String cardImage;

        @SerializedName("cardName")
        @Expose
        private String cardName;

        @SerializedName("categoryName")
        @Expose
        private String categoryName;

        public String getCardId() {
            return cardId;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
