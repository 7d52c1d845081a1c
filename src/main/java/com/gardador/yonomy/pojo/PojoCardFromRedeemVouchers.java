/*
 * Gson model for a redeem-voucher response: a result flag, success and error messages, and a list
 * of PojoNewRedeemVoucherOfferCards read from the "cards" key. The accessors only pass the fields
 * through.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoCardFromRedeemVouchers {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("cards")
    @Expose
    private List<PojoNewRedeemVoucherOfferCards> cards = new ArrayList<>();

    public List<PojoNewRedeemVoucherOfferCards> getCards() {
        return cards;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Despite the "is" prefix, this returns a boxed Boolean. When the key is missing, if
     * (x.isResultFlag()) throws a NullPointerException.
     */
    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setCards(List<PojoNewRedeemVoucherOfferCards> cards) {
        this.cards = cards;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


}
