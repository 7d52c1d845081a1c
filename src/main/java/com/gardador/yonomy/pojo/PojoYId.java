/*
 * Gson maps a JSON reply into three sign-up texts under fb_signup, gplus_signup and mobile_singup,
 * a primitive result flag, a success text and a list of UserAssociate entries, each holding a user
 * id, name, profile picture and YID as strings. Callers read the flag and texts and iterate
 * getUserAassociate(); nothing here is derived or checked.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoYId {

    @SerializedName("fb_signup")
    @Expose
    private String fbSignUp;

    @SerializedName("gplus_signup")
    @Expose
    private String gplusSignup;

    @SerializedName("mobile_singup")
    @Expose
    private String mobileSingup;

    /**
     * Primitive boolean, so a missing resultFlag key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Starts as an empty list when the no-argument constructor runs, so a reply without
     * UserAssociate yields an empty list; an explicit JSON null or setUserAassociate(null) still
     * stores null.
     */
    @SerializedName("UserAssociate")
    @Expose
    private List<UserAssociate> userAassociate = new ArrayList<>();

    public String getFbSignUp() {
        return fbSignUp;
    }

    public String getGplusSignup() {
        return gplusSignup;
    }

    public String getMobileSingup() {
        return mobileSingup;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show in this object.
     */
    public List<UserAssociate> getUserAassociate() {
        return userAassociate;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setFbSignUp(String fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public void setGplusSignup(String gplusSignup) {
        this.gplusSignup = gplusSignup;
    }

    public void setMobileSingup(String mobileSingup) {
        this.mobileSingup = mobileSingup;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setUserAassociate(List<UserAssociate> userAassociate) {
        this.userAassociate = userAassociate;
    }

    /**
     * Non-static inner class; building one by hand needs an outer object, as in response.new
     * UserAssociate().
     */
    public class UserAssociate {

        @SerializedName("UserID")
        @Expose
        private String userID;

        @SerializedName("UserName")
        @Expose
        private String userName;

        @SerializedName("UserProfilePic")
        @Expose
        private String userProfilePic;

        @SerializedName("YID")
        @Expose
        private String yID;

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getYID() {
            return yID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public void setYID(String yID) {
            this.yID = yID;
        }
    }
}
