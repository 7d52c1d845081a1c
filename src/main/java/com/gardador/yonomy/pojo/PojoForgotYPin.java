/*
 * Holds a parsed response of a result flag, error and success messages and a list of OTP entries.
 * Each entry is a non-static inner class holding three strings from the keys OTP, user_id and YID.
 * A caller reads the first entry with getOTP().get(0) after checking that the list is not empty.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoForgotYPin {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The key OTP names both this list and the string inside each element. Keys are matched per
     * JSON object, so the outer key fills the list and the inner key fills each value.
     */
    @SerializedName("OTP")
    @Expose
    private List<OTP> otp = new ArrayList<>();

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
     * The oTP
     */
    public List<OTP> getOTP() {
        // Returns the stored list, not a copy. It starts empty under the default constructor, so
        // get(0) on a response with no OTP entries throws IndexOutOfBoundsException.
        return otp;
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
     * @param otp
     * The OTP
     */
    public void setOTP(List<OTP> otp) {
        this.otp = otp;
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


    public class OTP {

        @SerializedName("OTP")
        @Expose
        private String otp;
        /**
         * The only snake_case key in this file; it fills the field userId, which getUserId
         * returns.
         */
        @SerializedName("user_id")
        @Expose
        private String userId;
        /**
         * The field yID maps the key YID, with getYID and setYID as its accessors.
         */
        @SerializedName("YID")
        @Expose
        private String yID;

        /**
         *
         * @return
         * The otp
         */
        public String getOTP() {
            return otp;
        }

        /**
         *
         * @return
         * The userId
         */
        public String getUserId() {
            return userId;
        }

        /**
         *
         * @return
         * The yID
         */
        public String getYID() {
            return yID;
        }

        /**
         *
         * @param otp
         * The OTP
         */
        public void setOTP(String otp) {
            this.otp = otp;
        }

        /**
         *
         * @param userId
         * The user_id
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         *
         * @param yID
         * The YID
         */
        public void setYID(String yID) {
            this.yID = yID;
        }

    }
    
}
