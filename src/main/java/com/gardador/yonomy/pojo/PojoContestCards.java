/*
 * Holds a contest-cards response parsed by Gson: a result flag, a success message, and a Data
 * object whose "cards" key holds a list of ContestCard values. Accessors only read and replace
 * fields, with no defaults beyond null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestCards {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Stays null if the response has no "data" object, so callers check it before calling
     * getCards().
     */
    @SerializedName("data")
    @Expose
    private Data data;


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
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    //==========================================================DATA CLASS============================================================================================
    public class Data {

        /**
         * Explicitly null, so a missing "cards" key makes getCards() return null rather than an
         * empty list.
         */
        @SerializedName("cards")
        @Expose
        private List<ContestCard> cards = null;

        /**
         * @return The cards
         */
        public List<ContestCard> getCards() {
            return cards;
        }

        /**
         * @param cards The cards
         */
        public void setCards(List<ContestCard> cards) {
            this.cards = cards;
        }
    }
}
