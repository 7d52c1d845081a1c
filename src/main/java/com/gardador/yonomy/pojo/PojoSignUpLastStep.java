/*
 * Maps the JSON payload of the last sign-up step. The common envelope, a result flag with error
 * and success texts, comes together with user details typed by
 * PojoGuestRegistrationResposne.UserDeatils, an orientation video string, a referral-code validity
 * flag and a nested UserReferralDetalis object. Gson fills each annotated field by its key, and
 * callers reach the values through getters, or read the public fields directly.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoSignUpLastStep {

    /**
     * Public as well as reachable through getErrorMessage, so code may read or write it either
     * way.
     */
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;

    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    /**
     * Public with no getter or setter, so callers use the field directly. Its key must stay
     * spelled UserDeatils for Gson to fill it.
     */
    @Expose
    @SerializedName("UserDeatils")
    public PojoGuestRegistrationResposne.UserDeatils userDeatils;

    @Expose
    @SerializedName("app_orientation_video")
    public String appOrientationVideo;

    /**
     * Primitive, so a missing key reads as false, the same as an invalid code.
     */
    @Expose
    @SerializedName("validReferralCode")
    private boolean validReferralCode;

    /**
     * The field has the same name as its type. In expressions such as the setter's assignment,
     * Java resolves the name to the field, and the type name is used only in declarations.
     */
    @Expose
    @SerializedName("UserReferralDetalis")
    private UserReferralDetalis UserReferralDetalis;


    public String getAppOrientationVideo() {
        return appOrientationVideo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A boolean getter named with get rather than is; any code looking for isResultFlag, as on the
     * other envelopes, will not find it here.
     */
    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Null when the payload has no UserReferralDetalis key.
     */
    public UserReferralDetalis getUserReferralDetalis() {
        return UserReferralDetalis;
    }

    public boolean getValidReferralCode() {
        return validReferralCode;
    }

    public void setAppOrientationVideo(String appOrientationVideo) {
        this.appOrientationVideo = appOrientationVideo;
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

    public void setUserReferralDetalis(UserReferralDetalis userReferralDetalis) {
        UserReferralDetalis = userReferralDetalis;
    }

    public void setValidReferralCode(boolean validReferralCode) {
        this.validReferralCode = validReferralCode;
    }

    /**
     * Static nested class, unlike the inner classes elsewhere in this package, so it can be
     * created with new UserReferralDetalis() without any enclosing instance.
     */
    public static class UserReferralDetalis {

        /**
         * The keys mix snake_case (display_name, profile_picture) with ReferralCode, and each must
         * match the JSON exactly as written.
         */
        @Expose
        @SerializedName("display_name")
        private String display_name;
        @Expose
        @SerializedName("profile_picture")
        private String profile_picture;
        @Expose
        @SerializedName("ReferralCode")
        private String ReferralCode;

        public String getDisplay_name() {
            return display_name;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getReferralCode() {
            return ReferralCode;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public void setReferralCode(String referralCode) {
            ReferralCode = referralCode;
        }
    }
}
