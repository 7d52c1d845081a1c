/*
 * Holds a Gson-bound reply that has only a result flag and two message strings, with no list or
 * other payload. resultFlag is a primitive, so it reads false when the key is absent, while the
 * two messages stay null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoFacebookFriendList {
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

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
