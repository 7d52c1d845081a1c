/*
 * Holds the parsed reply to a link request: an error text and two Boolean values, resultFlag and
 * successMessage, each read by Gson from its named key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoAcceptLinkRequest {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    /**
     * Typed as Boolean, so the successMessage key is read as a flag, not as text; both Boolean
     * fields are null when their key is absent.
     */
    @SerializedName("successMessage")
    @Expose
    private Boolean successMessage;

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

    public Boolean getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(Boolean successMessage) {
        this.successMessage = successMessage;
    }

}
