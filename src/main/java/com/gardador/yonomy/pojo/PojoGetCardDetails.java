/*
 * Carries the reply to a card-details request as mapped by Gson: a status flag, success and error
 * messages, and the list of PojoCardDetail entries found under the CardDetails key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoGetCardDetails {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Boxed Boolean: when the key is missing this stays null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("resultFlag")
    private Boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Starts as an empty list when the object is made with its constructor, so a reply without the
     * key still yields an empty list. The setter replaces the reference, and the getter hands out
     * the live list, so a caller's edits change this object.
     */
    @Expose
    @SerializedName("CardDetails")
    private List<PojoCardDetail> cardDetails = new ArrayList<>();

    /**
     * 
     * @return
     *     The cardDetails
     */
    public List<PojoCardDetail> getCardDetails() {
        return cardDetails;
    }

    /**
     * 
     * @param cardDetails
     *     The CardDetails
     */
    public void setCardDetails(List<PojoCardDetail> cardDetails) {
        this.cardDetails = cardDetails;
    }

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 
     * @return
     *     The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * 
     * @param resultFlag
     *     The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * 
     * @return
     *     The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * 
     * @param successMessage
     *     The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
