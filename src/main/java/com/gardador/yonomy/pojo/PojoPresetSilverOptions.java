/*
 * Gson binding for preset silver options: an envelope with resultFlag, successMessage and a "data"
 * object holding three add-silver option values and an offer banner, all kept as strings. No
 * errorMessage field is declared, so Gson skips that key if the reply contains it.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoPresetSilverOptions {

    /**
     * Null when "data" is missing or JSON null, so check it before reading the options.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive boolean, so a missing "resultFlag" reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public Data getData() {
        return data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    /**
     * Static nested class, constructible as new PojoPresetSilverOptions.Data(). The three options
     * are separate fields, not a list, so supporting a fourth needs a new key, field and accessor
     * pair.
     */
    public static class Data {
        @SerializedName("ADD_SILVER_OPTION_1")
        @Expose
        private String addSilverOption1;
        @SerializedName("ADD_SILVER_OPTION_2")
        @Expose
        private String addSilverOption2;
        @SerializedName("ADD_SILVER_OPTION_3")
        @Expose
        private String addSilverOption3;
        @SerializedName("BUY_SILVER_OFFER_BANNER")
        @Expose
        private String buySilverOfferBanner;

        public String getAddSilverOption1() {
            return addSilverOption1;
        }

        public String getAddSilverOption2() {
            return addSilverOption2;
        }

        public String getAddSilverOption3() {
            return addSilverOption3;
        }

        public String getBuySilverOfferBanner() {
            return buySilverOfferBanner;
        }

        public void setAddSilverOption1(String addSilverOption1) {
            this.addSilverOption1 = addSilverOption1;
        }

        public void setAddSilverOption2(String addSilverOption2) {
            this.addSilverOption2 = addSilverOption2;
        }

        public void setAddSilverOption3(String addSilverOption3) {
            this.addSilverOption3 = addSilverOption3;
        }

        public void setBuySilverOfferBanner(String buySilverOfferBanner) {
            this.buySilverOfferBanner = buySilverOfferBanner;
        }

    }
}
