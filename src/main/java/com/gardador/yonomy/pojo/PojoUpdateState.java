/*
 * Decodes a state update reply: a result flag, success and error texts, and a Data object with one
 * IsContestAllowed value. Gson binds each field to the JSON key in its @SerializedName.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PojoUpdateState {
    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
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

    /**
     * Non-static inner class, so Java code can create one only through a PojoUpdateState instance.
     */
    public class Data {
        /**
         * Kept as the string sent under IsContestAllowed rather than as a boolean, so callers
         * compare its text instead of testing it directly.
         */
        @SerializedName("IsContestAllowed")
        @Expose
        private String isContestAllowed;

        public String getIsContestAllowed() {
            return isContestAllowed;
        }

        public void setIsContestAllowed(String isContestAllowed) {
            this.isContestAllowed = isContestAllowed;
        }
    }
}
