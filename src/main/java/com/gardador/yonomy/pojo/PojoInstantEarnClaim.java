/*
 * Holds the reply to an instant-earn claim: a result flag, error and success text, and a Data
 * block. That block holds payment gateway details and an order number. Gson fills the fields by
 * the keys in each @SerializedName. Data is a static nested class, so it can be created on its own
 * without a PojoInstantEarnClaim instance.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoInstantEarnClaim {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The field is named resultflag but is bound to the key resultFlag, and its getter is
     * getResultflag rather than an is-prefixed name. A missing key reads as false.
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

    public static class Data {

        @SerializedName("PAYMENT_GATEWAY_ID")
        @Expose
        private String paymentGatewayId;

        @SerializedName("PAYMENT_GATEWAY_CODE")
        @Expose
        private String paymentGatewayCode;

        /**
         * Held as an int, not a boolean: a missing key gives 0, and callers test the number
         * itself.
         */
        @SerializedName("IS_MONEY_TRANSFER")
        @Expose
        private int isMoneyTransfer;

        @SerializedName("PAYMENT_GATEWAY_MESSAGE")
        @Expose
        private String paymentGatewayMessage;

        /**
         * Parsed as an int, so a missing key also gives 0, and an order number beyond the int
         * range cannot be held here.
         */
        @SerializedName("ORDER_ID")
        @Expose
        private int orderId;

        public int getIsMoneyTransfer() {
            return isMoneyTransfer;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPaymentGatewayCode() {
            return paymentGatewayCode;
        }

        public String getPaymentGatewayId() {
            return paymentGatewayId;
        }

        public String getPaymentGatewayMessage() {
            return paymentGatewayMessage;
        }

        public void setIsMoneyTransfer(int isMoneyTransfer) {
            this.isMoneyTransfer = isMoneyTransfer;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaymentGatewayCode(String paymentGatewayCode) {
            this.paymentGatewayCode = paymentGatewayCode;
        }

        public void setPaymentGatewayId(String paymentGatewayId) {
            this.paymentGatewayId = paymentGatewayId;
        }

        public void setPaymentGatewayMessage(String getPaymentGatewayMessage) {
            this.paymentGatewayMessage = getPaymentGatewayMessage;
        }
    }
}
