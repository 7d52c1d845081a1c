/*
 * Holds the parsed form of a JSON response whose "data" object carries bid settings as strings,
 * together with a result flag and a success message. Gson fills each field from the JSON key named
 * in its SerializedName annotation. It reads and writes the fields directly rather than through
 * the accessors, so renaming a getter or setter leaves the JSON mapping unchanged, while changing
 * a SerializedName value changes it. The outer object owns one Data instance, and a response with
 * no "data" key leaves getData returning null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoBidPresetData {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive boolean, so a response missing "resultFlag" reads back as false rather than null.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing PojoBidPresetData instance.
     * Every value is kept as a String, including ones such as BID_BUY_VALUE, so any arithmetic
     * needs the caller to parse it first, and that parse fails on null or non-numeric text.
     */
    public static class Data {

        /**
         * The field names match the JSON keys exactly, and the getters and setters keep the same
         * upper-case spelling after get or set.
         */
        @SerializedName("ADD_BID_OPTION_1")
        @Expose
        private String ADD_BID_OPTION_1;
        @SerializedName("ADD_BID_OPTION_2")
        @Expose
        private String ADD_BID_OPTION_2;
        @SerializedName("ADD_BID_OPTION_3")
        @Expose
        private String ADD_BID_OPTION_3;
        @SerializedName("BID_BUY_CURRENCY_ID")
        @Expose
        private String BID_BUY_CURRENCY_ID;
        @SerializedName("BID_BUY_VALUE")
        @Expose
        private String BID_BUY_VALUE;
        @SerializedName("BONUS_BID_ON_SIGNUP")
        @Expose
        private String BONUS_BID_ON_SIGNUP;
        @SerializedName("BUY_BID_OFFER_BANNER")
        @Expose
        private String BUY_BID_OFFER_BANNER;
        @SerializedName("BUY_BID_TEXT")
        @Expose
        private String BUY_BID_TEXT;

        public String getADD_BID_OPTION_1() {
            return ADD_BID_OPTION_1;
        }

        public String getADD_BID_OPTION_2() {
            return ADD_BID_OPTION_2;
        }

        public String getADD_BID_OPTION_3() {
            return ADD_BID_OPTION_3;
        }

        public String getBID_BUY_CURRENCY_ID() {
            return BID_BUY_CURRENCY_ID;
        }

        public String getBID_BUY_VALUE() {
            return BID_BUY_VALUE;
        }

        public String getBONUS_BID_ON_SIGNUP() {
            return BONUS_BID_ON_SIGNUP;
        }

        public String getBUY_BID_OFFER_BANNER() {
            return BUY_BID_OFFER_BANNER;
        }

        public String getBUY_BID_TEXT() {
            return BUY_BID_TEXT;
        }

        public void setADD_BID_OPTION_1(String ADD_BID_OPTION_1) {
            this.ADD_BID_OPTION_1 = ADD_BID_OPTION_1;
        }

        public void setADD_BID_OPTION_2(String ADD_BID_OPTION_2) {
            this.ADD_BID_OPTION_2 = ADD_BID_OPTION_2;
        }

        public void setADD_BID_OPTION_3(String ADD_BID_OPTION_3) {
            this.ADD_BID_OPTION_3 = ADD_BID_OPTION_3;
        }

        public void setBID_BUY_CURRENCY_ID(String BID_BUY_CURRENCY_ID) {
            this.BID_BUY_CURRENCY_ID = BID_BUY_CURRENCY_ID;
        }

        public void setBID_BUY_VALUE(String BID_BUY_VALUE) {
            this.BID_BUY_VALUE = BID_BUY_VALUE;
        }

        public void setBONUS_BID_ON_SIGNUP(String BONUS_BID_ON_SIGNUP) {
            this.BONUS_BID_ON_SIGNUP = BONUS_BID_ON_SIGNUP;
        }

        public void setBUY_BID_OFFER_BANNER(String BUY_BID_OFFER_BANNER) {
            this.BUY_BID_OFFER_BANNER = BUY_BID_OFFER_BANNER;
        }

        public void setBUY_BID_TEXT(String BUY_BID_TEXT) {
            this.BUY_BID_TEXT = BUY_BID_TEXT;
        }
    }
}
