/*
 * Holds the JSON reply to a contest join request, filled by Gson: each field is bound to the JSON
 * key named in its @SerializedName, and the nested Data object carries the payment parameters
 * found under the key "data". Callers read parsed values through the getters, and the setters let
 * code build or adjust a reply by hand. Each accessor reads or writes a single field, so no rule
 * ties fields together.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoContestJoinResponse {

    /**
     * resultFlag is a boxed Boolean, so it stays null when the key is missing; isResultFlag then
     * returns null, and unboxing that into a boolean throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("isLive")
    @Expose
    private String islive;
    @SerializedName("showPaymentResponsePage")
    @Expose
    private String showpaymentresponsepage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive int, so a reply without next_pool_available leaves it at 0, the same as an
     * explicit 0.
     */
    @SerializedName("next_pool_available")
    @Expose
    private int nextPoolAvailable;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIslive() {
        return islive;
    }

    public int getNextPoolAvailable() {
        return nextPoolAvailable;
    }

    public String getShowpaymentresponsepage() {
        return showpaymentresponsepage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIslive(String islive) {
        this.islive = islive;
    }

    public void setNextPoolAvailable(int nextPoolAvailable) {
        this.nextPoolAvailable = nextPoolAvailable;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setShowpaymentresponsepage(String showpaymentresponsepage) {
        this.showpaymentresponsepage = showpaymentresponsepage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Data is a non-static inner class, so Java code creating one needs an enclosing reply, as in
     * reply.new Data(); if the reply has no "data" key the outer field stays null.
     */
    public class Data {

        @SerializedName("CALLBACK_URL")
        @Expose
        private String cALLBACKURL;
        @SerializedName("PAYTM_PAYMENT_SERVER")
        @Expose
        private String pAYTMPAYMENTSERVER;
        @SerializedName("WEBSITE")
        @Expose
        private String wEBSITE;
        /**
         * Every value here, TXN_AMOUNT included, is held as a string, so an amount such as "49.00"
         * keeps its text form and the caller must parse it for arithmetic.
         */
        @SerializedName("TXN_AMOUNT")
        @Expose
        private String tXNAMOUNT;
        @SerializedName("INDUSTRY_TYPE_ID")
        @Expose
        private String iNDUSTRYTYPEID;
        @SerializedName("CHANNEL_ID")
        @Expose
        private String cHANNELID;
        @SerializedName("ORDER_ID")
        @Expose
        private String oRDERID;
        @SerializedName("MID")
        @Expose
        private String merchantId;
        @SerializedName("CHECKSUM")
        @Expose
        private String cHECKSUM;
        @SerializedName("CUST_ID")
        @Expose
        private String cUSTID;

        public String getCALLBACKURL() {
            return cALLBACKURL;
        }

        public String getCHANNELID() {
            return cHANNELID;
        }

        public String getCHECKSUM() {
            return cHECKSUM;
        }

        public String getCUSTID() {
            return cUSTID;
        }

        public String getINDUSTRYTYPEID() {
            return iNDUSTRYTYPEID;
        }

        public String getMID() {
            return merchantId;
        }

        public String getORDERID() {
            return oRDERID;
        }

        public String getPAYTMPAYMENTSERVER() {
            return pAYTMPAYMENTSERVER;
        }

        public String getTXNAMOUNT() {
            return tXNAMOUNT;
        }

        public String getWEBSITE() {
            return wEBSITE;
        }

        public void setCALLBACKURL(String cALLBACKURL) {
            this.cALLBACKURL = cALLBACKURL;
        }

        public void setCHANNELID(String cHANNELID) {
            this.cHANNELID = cHANNELID;
        }

        public void setCHECKSUM(String cHECKSUM) {
            this.cHECKSUM = cHECKSUM;
        }

        public void setCUSTID(String cUSTID) {
            this.cUSTID = cUSTID;
        }

        public void setINDUSTRYTYPEID(String iNDUSTRYTYPEID) {
            this.iNDUSTRYTYPEID = iNDUSTRYTYPEID;
        }

        public void setMID(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setORDERID(String oRDERID) {
            this.oRDERID = oRDERID;
        }

        public void setPAYTMPAYMENTSERVER(String pAYTMPAYMENTSERVER) {
            this.pAYTMPAYMENTSERVER = pAYTMPAYMENTSERVER;
        }

        public void setTXNAMOUNT(String tXNAMOUNT) {
            this.tXNAMOUNT = tXNAMOUNT;
        }

        public void setWEBSITE(String wEBSITE) {
            this.wEBSITE = wEBSITE;
        }

    }
}
