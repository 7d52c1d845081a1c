/*
 * Describes one dated group of transactions from a history reply: the DATE string plus a list of
 * Transactions decoded from the TRANSACTION_TYPES key. Each Transactions entry holds identifiers,
 * a name, a cost and payment details as strings, plus an isVisible flag that is outside the JSON
 * mapping and changes only through toggleVisible. The list starts null, so for a group whose reply
 * omits TRANSACTION_TYPES, getTransactions returns null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PojoTransactionHistory {
    @SerializedName("DATE")
    @Expose
    private String date;

    @SerializedName("TRANSACTION_TYPES")
    @Expose
    private List<Transactions> transactions = null;

    public String getDate() {
        return date;
    }

    public List<Transactions> getTransactions() {
        return transactions;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTransactions(List<Transactions> transactions) {
        this.transactions = transactions;
    }

    public class Transactions {
        @SerializedName("IS_INVOICE_SHOW")
        @Expose
        private String isInvoiceShow;

        @SerializedName("PAYMENT_TYPE")
        @Expose
        private String paymentType;

        @SerializedName("PAYTM_TRANSACTION_ID")
        @Expose
        private String paytmTransactionId;

        @SerializedName("TRANSACTION_COST")
        @Expose
        private String transactionCost;

        @SerializedName("TRANSACTION_NAME")
        @Expose
        private String transactionName;

        /**
         * The JSON key is TRANSACTION_TYPE_ID, so this field holds the type's identifier even
         * though the getter is named getTransactionType.
         */
        @SerializedName("TRANSACTION_TYPE_ID")
        @Expose
        private String transactionType;

        @SerializedName("USER_TRANSACTION_ID")
        @Expose
        private String userTransactionId;

        private boolean isVisible = false;

        public String getIsInvoiceShow() {
            return isInvoiceShow;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPaytmTransactionId() {
            return paytmTransactionId;
        }

        public String getTransactionCost() {
            return transactionCost;
        }

        public String getTransactionName() {
            return transactionName;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserTransactionId() {
            return userTransactionId;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setIsInvoiceShow(String isInvoiceShow) {
            this.isInvoiceShow = isInvoiceShow;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setPaytmTransactionId(String paytmTransactionId) {
            this.paytmTransactionId = paytmTransactionId;
        }

        public void setTransactionCost(String transactionCost) {
            this.transactionCost = transactionCost;
        }

        public void setTransactionName(String transactionName) {
            this.transactionName = transactionName;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserTransactionId(String userTransactionId) {
            this.userTransactionId = userTransactionId;
        }

        /**
         * Flips the flag on each call, so two calls in a row return it to false; there is no
         * setter, so this is the only way to change it.
         */
        public void toggleVisible() {
            isVisible = !isVisible;
        }
    }
}
