/*
 * Maps the Gson response for a transaction cancel call into a new transaction ID, a primitive
 * result flag, a success message and a transaction message, with no logic beyond getters and
 * setters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojotransactioncancle {

    /**
     * Read from the NewTxnID key with this exact capitalisation; null when absent.
     */
    @SerializedName("NewTxnID")
    @Expose
    private String newTxnID;
    /**
     * Primitive boolean, so an absent flag cannot be told apart from false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * TxnMessage is a separate key from successMessage, so the two strings are filled
     * independently and either may be null.
     */
    @SerializedName("TxnMessage")
    @Expose
    private String txnMessage;

    public String getNewTxnID() {
        return newTxnID;
    }

    public void setNewTxnID(String newTxnID) {
        this.newTxnID = newTxnID;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

    public void setTxnMessage(String txnMessage) {
        this.txnMessage = txnMessage;
    }
}
