/*
 * Holds the parsed reply to a connect request: an error text, a success text, a result flag and a
 * separate Successfully Added message, each filled by Gson from its named key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoAcceptConnectRequest {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it directly, as in if
     * (getResultFlag()), then throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The JSON key contains a space and must be matched exactly, including case.
     */
    @SerializedName("Successfully Added")
    @Expose
    private String successfullyAdded;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getSuccessfullyAdded() {
        return successfullyAdded;
    }

    public void setSuccessfullyAdded(String successfullyAdded) {
        this.successfullyAdded = successfullyAdded;
    }
}
