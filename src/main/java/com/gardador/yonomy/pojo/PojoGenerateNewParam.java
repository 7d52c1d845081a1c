/*
 * Maps a JSON reply that pairs top-level values (checkSum, isLive, resultFlag,
 * showPaymentResponsePage, successMessage, transactionId) with a nested Data object of upper-case
 * keys such as ORDER_ID, TXN_AMOUNT and CHECKSUM. Gson fills both levels by their @SerializedName
 * keys, so a missing key leaves the Strings and data null, resultflag false and
 * showpaymentresponsepage 0. The accessors only store and return values, so amounts and IDs stay
 * Strings exactly as received.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGenerateNewParam {
    /**
     * Declared before the outer fields, which changes nothing at runtime; being static, it can be
     * built without an outer instance.
     */
    public static class Data {
        @SerializedName("CALLBACK_URL")
        @Expose
        private String callbackUrl;
        @SerializedName("CHANNEL_ID")
        @Expose
        private String channelId;
        /**
         * Separate from the outer checksum field, which maps key checkSum; Gson fills the two
         * independently, and nothing here compares them.
         */
        @SerializedName("CHECKSUM")
        @Expose
        private String checksum;
        @SerializedName("CUST_ID")
        @Expose
        private String custId;
        @SerializedName("INDUSTRY_TYPE_ID")
        @Expose
        private String industryTypeId;
        /**
         * The field takes key MID as mid, so the upper-case key and the lower-case getter getMid
         * refer to the same value.
         */
        @SerializedName("MID")
        @Expose
        private String mid;
        @SerializedName("ORDER_ID")
        @Expose
        private String orderId;
        @SerializedName("PAYTM_PAYMENT_SERVER")
        @Expose
        private String paytmPaymentServer;
        /**
         * Kept as text, e.g. "10.00"; new BigDecimal("10.00") keeps a scale of 2 exactly, while
         * parsing it to a double does not promise exact decimal values.
         */
        @SerializedName("TXN_AMOUNT")
        @Expose
        private String txnAmount;
        @SerializedName("WEBSITE")
        @Expose
        private String website;

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getCustId() {
            return custId;
        }

        public String getIndustryTypeId() {
            return industryTypeId;
        }

        public String getMid() {
            return mid;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaytmPaymentServer() {
            return paytmPaymentServer;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getWebsite() {
            return website;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setIndustryTypeId(String industryTypeId) {
            this.industryTypeId = industryTypeId;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaytmPaymentServer(String paytmPaymentServer) {
            this.paytmPaymentServer = paytmPaymentServer;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }


    /**
     * The JSON key is checkSum with a capital S, a different key from the CHECKSUM inside Data,
     * though both fields are named checksum in their own classes.
     */
    @SerializedName("checkSum")
    @Expose
    private String checksum;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * A String, not a boolean, so Boolean.parseBoolean(getIslive()) is true only for "true" in any
     * letter case, and false for null or any other text.
     */
    @SerializedName("isLive")
    @Expose
    private String islive;
    /**
     * Lower-case f in the field and in getResultflag; a primitive, so an absent key reads as
     * false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
/**
 * An int that is 0 when the key is absent; the class gives no meaning to its values.
 */
@SerializedName("showPaymentResponsePage")
    @Expose
    private int showpaymentresponsepage;
    @SerializedName("successMessage")

    @Expose
    private String successmessage;
    /**
     * Mapped from key transactionId with a capital I, while the field and accessors use
     * transactionid in lower case.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionid;

    public String getChecksum() {
        return checksum;
    }

    public Data getData() {
        return data;
    }

    public String getIslive() {
        return islive;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public int getShowpaymentresponsepage() {
        return showpaymentresponsepage;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setIslive(String islive) {
        this.islive = islive;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setShowpaymentresponsepage(int showpaymentresponsepage) {
        this.showpaymentresponsepage = showpaymentresponsepage;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }


}
