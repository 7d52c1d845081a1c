/*
 * Holds a response listing learning cards with their yupee totals. Gson maps resultFlag,
 * successMessage, errorMessage and the LearnerONLearningCards array, and each element of that
 * array becomes a LearnerONLearningCard carrying a card image, a name and a total. The accessors
 * only read or replace fields.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoLearnedYupees {

    /**
     * A boxed Boolean read through getResultFlag(). It is null when the key is missing, and
     * unboxing that null in a condition throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Starts as an empty ArrayList, so a response without the key leaves an empty list in place.
     * An explicit JSON null or a call to setLearnerONLearningCards(null) makes the getter return
     * null instead.
     */
    @SerializedName("LearnerONLearningCards")
    @Expose
    private List<LearnerONLearningCard> learnerONLearningCards = new ArrayList<LearnerONLearningCard>();

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<LearnerONLearningCard> getLearnerONLearningCards() {
        return learnerONLearningCards;
    }

    public void setLearnerONLearningCards(List<LearnerONLearningCard> learnerONLearningCards) {
        this.learnerONLearningCards = learnerONLearningCards;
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

    public class LearnerONLearningCard {

        @SerializedName("CardImage")
        @Expose
        private String cardImage;
        @SerializedName("CardName")
        @Expose
        private String cardName;
        /**
         * TotalYupees is text, so totals must be parsed before they are added up. Joined as
         * strings, "40" + "60" gives "4060", while Integer.parseInt on each gives 100.
         */
        @SerializedName("TotalYupees")
        @Expose
        private String totalYupees;

        public String getCardImage() {
            return cardImage;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getTotalYupees() {
            return totalYupees;
        }

        public void setTotalYupees(String totalYupees) {
            this.totalYupees = totalYupees;
        }

    }
}
