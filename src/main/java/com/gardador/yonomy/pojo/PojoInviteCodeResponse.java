/*
 * Holds the reply to submitting an invite code: a result flag, error and success messages, and a
 * UserData block that carries a single reference user id.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoInviteCodeResponse {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a reply without resultFlag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null when the reply has no UserData key, so check it before calling getReferenceUserID.
     */
    @SerializedName("UserData")
    @Expose
    private UserData userData;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public UserData getUserData() {
        return userData;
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

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * A non-static inner class holding one string. Building one by hand needs an enclosing
     * instance, as in response.new UserData().
     */
    public class UserData {

        @SerializedName("Reference_UserID")
        @Expose
        private String referenceUserID;

        public String getReferenceUserID() {
            return referenceUserID;
        }

        public void setReferenceUserID(String referenceUserID) {
            this.referenceUserID = referenceUserID;
        }

    }

}
