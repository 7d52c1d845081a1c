/*
 * Carries the reply to a reject-challenge request as Gson maps it from JSON: two Boolean flags
 * plus an error message and a success message.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoRejectChallenge {


    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, as is resultFlag below, so either one is null when its key is missing.
     * Unboxing it directly, as in if (getRejectChallenge()), then throws a NullPointerException,
     * whereas Boolean.TRUE.equals(getRejectChallenge()) yields false for null.
     */
    @SerializedName("RejectChallenge")
    @Expose
    private Boolean rejectChallenge;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getRejectChallenge() {
        return rejectChallenge;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRejectChallenge(Boolean rejectChallenge) {
        this.rejectChallenge = rejectChallenge;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
