/*
 * Holds a parsed response of a result flag, an error message and a success message and nothing
 * else; the accessors read and write those three fields without checks.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoForgotYId {

    /**
     * The two messages are independent strings, and either is null when its key is missing.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so an absent key leaves it false and isResultFlag can be tested directly
     * without a null check.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @return
     * The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @param resultFlag
     * The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     *
     * @param successMessage
     * The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
