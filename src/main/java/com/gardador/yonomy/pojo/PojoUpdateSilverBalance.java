/*
 * Decodes the reply to a silver balance update: a result flag, success and error texts, and a Data
 * object holding an order ID, a silver yupee amount and a transaction date, all as strings. Gson
 * fills the outer fields from their @SerializedName keys and builds Data from the nested data
 * object.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoUpdateSilverBalance {
    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * The fields and accessors are spelled resultflag and successmessage, but the JSON keys stay
     * resultFlag and successMessage, so renaming the Java members does not change what is read.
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

    public String getErrorMessage() {
        return errorMessage;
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

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    /**
     * Static nested class, so a Data can be built without an outer PojoUpdateSilverBalance; the
     * data field stays null when the reply has no data object.
     */
    @SuppressWarnings("unused")
    public static class Data {
        @SerializedName("ORDER_ID")
        @Expose
        private String orderId;

        @SerializedName("SILVER_YUPEE")
        @Expose
        private String silverYupee;

        @SerializedName("TRANSACTION_DATE")
        @Expose
        private String transactionDate;

        public String getOrderId() {
            return orderId;
        }

        public String getSilverYupee() {
            return silverYupee;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSilverYupee(String silverYupee) {
            this.silverYupee = silverYupee;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }
    }
}
