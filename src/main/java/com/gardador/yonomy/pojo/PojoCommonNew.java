/*
 * Holds a Gson-parsed reply with an error message, a success message and a resultFlag; nothing
 * here ties the flag to which message is set.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoCommonNew {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Primitive, so an absent or null "resultFlag" key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
