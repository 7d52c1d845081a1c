/*
 * Holds a parsed response of a result flag, error and success messages and a list of learning
 * cards, each with an id and a name from the JSON. Each card also keeps a local selected flag that
 * is not tied to any response key, so a screen can mark cards as chosen and read that choice back
 * later.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoFilterLearningCard {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so an absent key leaves it false and isResultFlag never needs a null
     * check.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * getLearningCards returns this list itself, not a copy, so callers that add or remove cards
     * change this response.
     */
    @SerializedName("LearningCards")
    @Expose
    private List<LearningCard> learningCards = new ArrayList<LearningCard>();

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @return
     * The learningCards
     */
    public List<LearningCard> getLearningCards() {
        return learningCards;
    }

    /**
     *
     * @return
     * The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @param learningCards
     * The LearningCards
     */
    public void setLearningCards(List<LearningCard> learningCards) {
        this.learningCards = learningCards;
    }

    /**
     *
     * @param resultFlag
     * The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     *
     * @param successMessage
     * The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    public class LearningCard {

        @SerializedName("CardID")
        @Expose
        private String cardID;
        @SerializedName("CardName")
        @Expose
        private String cardName;

        private boolean selectedCard =false;

        public String getCardID() {
            return cardID;
        }

        public String getCardName() {
            return cardName;
        }

        public boolean isCardSelected() {
            return selectedCard;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardSelected(boolean cardSelected) {
            selectedCard = cardSelected;
        }
    }

}
