/*
 * Decodes the reply to a transaction request: a result flag, success and error texts, a new
 * transaction ID, a message, a voucher code, a silver balance and a list of
 * PojoNewRedeemVoucherOfferCards. Gson binds each field to the JSON key named in its
 * @SerializedName, and callers read the values through the getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PojoTransactionResponse {
    /**
     * Starts empty, so a reply without the cards key yields an empty list; an explicit JSON null
     * still sets it to null.
     */
    @SerializedName("cards")
    @Expose
    private List<PojoNewRedeemVoucherOfferCards> cards = new ArrayList<>();

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("NewTxnID")
    @Expose
    private String newTxnID;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    /**
     * A primitive long rather than a string, so Gson must find an integral number, or a string
     * holding one, under SilverBalance, and a missing key leaves 0.
     */
    @SerializedName("SilverBalance")
    @Expose
    private long silverBalance;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    @SerializedName("TxnMessage")
    @Expose
    private String txnMessage;

    @SerializedName("VoucherCode")
    @Expose
    private String voucherCode;

    public List<PojoNewRedeemVoucherOfferCards> getCards() {
        return cards;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getNewTxnID() {
        return newTxnID;
    }

    public long getSilverBalance() {
        return silverBalance;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setCards(List<PojoNewRedeemVoucherOfferCards> cards) {
        this.cards = cards;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNewTxnID(String newTxnID) {
        this.newTxnID = newTxnID;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSilverBalance(long silverBalance) {
        this.silverBalance = silverBalance;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTxnMessage(String txnMessage) {
        this.txnMessage = txnMessage;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
