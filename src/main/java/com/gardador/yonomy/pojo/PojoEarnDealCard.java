/*
 * Models a Gson response holding a result flag, a success message and a data object with a cards
 * list. That list reuses PojoEarnDealCategories.Data.Cards, so both responses share one card
 * shape. There is no errorMessage field, so Gson skips that key if the JSON carries it.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoEarnDealCard {

    /**
     * Static, so Gson can build it without an enclosing PojoEarnDealCard.
     */
    public static class Data {

        /**
         * The annotations still apply across the blank lines. The list is null when the cards key
         * is absent, and getCards() returns that same instance.
         */
        @SerializedName("cards")
        @Expose


        private List<PojoEarnDealCategories.Data.Cards> cards ;



        /**
         *
         * @return
         * The cards
         */
        public List<PojoEarnDealCategories.Data.Cards> getCards() {
            return cards;
        }

        /**
         *
         * @param cards
         * The cards
         */
        public void setCards(List<PojoEarnDealCategories.Data.Cards> cards) {
            this.cards = cards;
        }



    }
    @SerializedName("data")
    @Expose
     private PojoEarnDealCard.Data data;
    /**
     * A primitive, so a missing resultFlag key reads as false. Its getter is spelled
     * getResultflag.
     */
    @SerializedName("resultFlag")
    @Expose
     private boolean resultflag;
    /**
     * Filled from successMessage. It is null when the key is absent.
     */
    @SerializedName("successMessage")
    @Expose
     private String successmessage;




    /**
     *
     * @return
     * The data
     */
    public PojoEarnDealCard.Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(PojoEarnDealCard.Data data) {
        this.data = data;
    }



    /**
     *
     * @return
     * The resultFlag
     */
    public boolean getResultflag() {
        return resultflag;
    }

    /**
     *
     * @param resultflag
     * The resultFlag
     */
    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }



    /**
     *
     * @return
     * The successMessage
     */
    public String getSuccessmessage() {
        return successmessage;
    }

    /**
     *
     * @param successmessage
     * The successMessage
     */
    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }
}
