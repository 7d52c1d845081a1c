/*
 * Holds the reply to a registration request as Gson deserializes it: a result flag and an error or
 * a success message, exposed through getters and setters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoRegistration {

@SerializedName("errorMessage")
@Expose
private String errorMessage;
/**
 * Primitive, so a missing resultFlag reads as false; a message whose key is absent stays null.
 */
@SerializedName("resultFlag")
@Expose
private boolean resultFlag;
@SerializedName("successMessage")
@Expose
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
