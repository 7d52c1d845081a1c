/*
 * Holds the parsed form of a JSON settings reply: a resultFlag, a successMessage and a nested data
 * object with four string values. Every method only gets or sets one field, so absent keys leave
 * strings null and the flag false.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoAppSettings {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Field resultflag, with a lower-case f, maps key resultFlag. Its getter is getResultflag, not
     * isResultFlag as in PojoAnyTimeRewards.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public Data getData() {
        return data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    /**
     * Static nested, so it can be created with new PojoAppSettings.Data() without an outer
     * instance.
     */
    public static class Data {

        @SerializedName("FB_LOGIN")
        @Expose
        private String fbLogin;
        @SerializedName("GOOGLE_LOGIN")
        @Expose
        private String googleLogin;
        @SerializedName("MOBILE_LOGIN")
        @Expose
        private String mobileLogin;
        /**
         * Key REFERRAL_BANNER is stored in refBannerURL and read through getRefBannerURL.
         */
        @SerializedName("REFERRAL_BANNER")
        @Expose
        private String refBannerURL;

        public String getFbLogin() {
            return fbLogin;
        }

        public String getGoogleLogin() {
            return googleLogin;
        }

        public String getMobileLogin() {
            return mobileLogin;
        }

        public String getRefBannerURL() {
            return refBannerURL;
        }

        public void setFbLogin(String fbLogin) {
            this.fbLogin = fbLogin;
        }

        public void setGoogleLogin(String googleLogin) {
            this.googleLogin = googleLogin;
        }

        public void setMobileLogin(String mobileLogin) {
            this.mobileLogin = mobileLogin;
        }

        public void setRefBannerURL(String refBannerURL) {
            this.refBannerURL = refBannerURL;
        }

    }

}
