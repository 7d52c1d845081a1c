/*
 * Gson fills this object from a JSON reply, matching each field by its @SerializedName key: a
 * boxed result flag, success and error texts, and a list of UserId entries, each pairing a user_id
 * string with a YID string.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoVerifyOtpForgetPin {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, so it stays null when the key is missing; using it directly in an if
     * statement would then throw NullPointerException on unboxing, while
     * Boolean.TRUE.equals(getResultFlag()) treats null as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null until the reply carries user_id, so callers must check before iterating; the same key
     * name is reused for the string inside each entry.
     */
    @SerializedName("user_id")
    @Expose
    private List<UserId> userId = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<UserId> getUserId() {
        return userId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setUserId(List<UserId> userId) {
        this.userId = userId;
    }

    /**
     * Non-static inner class, so building one by hand needs an outer instance, as in response.new
     * UserId().
     */
    public class UserId {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("YID")
        @Expose
        private String yID;

        public String getUserId() {
            return userId;
        }

        public String getYID() {
            return yID;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setYID(String yID) {
            this.yID = yID;
        }

    }
}
