/*
 * Carries the outcome of a payment-confirmation call as parsed by Gson: a result flag, an error
 * message, a success message and a live-status value. Each accessor only reads or replaces its
 * field.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoConfirmPayment{

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * resultFlag is a boxed Boolean, so a response without the key leaves it null, and unboxing
     * that null into a boolean throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    @SerializedName("isLive")
    @Expose
    private String isLive;
    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Despite the "is" prefix this returns the raw String from "isLive", not a boolean. Its setter
     * is named setISLive.
     */
    public String isLive() {
        return isLive;
    }

    public void setISLive(String isLive) {
        this.isLive = isLive;
    }
}
