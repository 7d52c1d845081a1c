/*
 * Gson binding for the reply to a posted query: an error message plus resultFlag and
 * successMessage, both held as boxed Booleans.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoPostQuery {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    /**
     * A Boolean, not text like errorMessage. Both flags are null when their keys are absent, so
     * unboxing one directly in an if throws NullPointerException.
     */
    @SerializedName("successMessage")
    @Expose
    private Boolean successMessage;

    public PojoPostQuery() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public Boolean getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(Boolean successMessage) {
        this.successMessage = successMessage;
    }
}
