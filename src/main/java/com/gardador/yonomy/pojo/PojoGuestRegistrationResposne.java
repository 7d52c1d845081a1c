/*
 * Holds the reply to guest registration as Gson maps it: a status flag and messages, an
 * orientation-video string, website update text and a nested UserDeatils profile. UserDeatils
 * carries identity, contact and sign-up data, three currency balances as strings, a SoundSetting
 * object and a list of LockedTopic entries giving each topic's lock mode, duration, earning and
 * unlock time. Most fields are public as well as having accessors, so code can change them without
 * going through the setters. The two private fields, websiteUpdationText and referralCampaignCode,
 * are reachable only through their accessors. All three nested classes are inner classes, each
 * instance tied to its enclosing object.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoGuestRegistrationResposne {

    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    /**
     * Primitive boolean, so an absent resultFlag key parses as false.
     */
    @Expose
    @SerializedName("resultFlag")
    public boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    public String successMessage;
    @Expose
    @SerializedName("app_orientation_video")
    public String appOrientationVideo;
    /**
     * The annotations are in the reverse order from the neighbouring fields, which makes no
     * difference to Gson. This field is private, unlike the other reply fields, so only its getter
     * and setter reach it.
     */
    @SerializedName("websiteUpdationText")
    @Expose
    private String websiteUpdationText;
    /**
     * The annotation string must match the server's key exactly as spelled. Any other spelling
     * leaves this field null after parsing.
     */
    @Expose
    @SerializedName("UserDeatils")
    public PojoGuestRegistrationResposne.UserDeatils userDeatils;

    public String getAppOrientationVideo() {
        return appOrientationVideo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public UserDeatils getUserDeatils() {
        return userDeatils;
    }

    public String getWebsiteUpdationText() {
        return websiteUpdationText;
    }

    public boolean isResultFlag() {
        return resultFlag;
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

    public void setUserDeatils(UserDeatils userDeatils) {
        this.userDeatils = userDeatils;
    }

    public void setWebsiteUpdationText(String websiteUpdationText) {
        this.websiteUpdationText = websiteUpdationText;
    }

    /**
     * Inner class of the reply. It contains the LockedTopic and SoundSetting inner classes, so
     * creating any of them directly needs the chain of enclosing instances.
     */
    public class UserDeatils {

        @Expose
        @SerializedName("userId")
        public String userId;
        @Expose
        @SerializedName("uuid")
        public String uuid;
        /**
         * Kept separately from userId and uuid. The three identifiers map to different JSON keys,
         * with GUID in capitals, and none is derived from another here.
         */
        @Expose
        @SerializedName("GUID")
        public String guid;
        @Expose
        @SerializedName("displayName")
        public String displayName;
        @Expose
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @Expose
        @SerializedName("gender")
        public String gender;
        @Expose
        @SerializedName("mobileNumber")
        public String mobileNumber;
        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("userType")
        public String userType;
        @Expose
        @SerializedName("GuestType")
        public String guestType;
        /**
         * IsGuest is a String, not a boolean. Tests on it compare text and must handle null when
         * the key is missing.
         */
        @Expose
        @SerializedName("IsGuest")
        public String isGuest;
        /**
         * Balances arrive as text under keys spelled differently: BronzeYupees, SilverYuppes and
         * GreenYupees. Each annotation must keep its own spelling, and numeric use needs parsing.
         */
        @Expose
        @SerializedName("BronzeYupees")
        public String bronzeYupees;
        @Expose
        @SerializedName("SilverYuppes")
        public String silverYuppes;
        @Expose
        @SerializedName("GreenYupees")
        public String greenYupees;
        @Expose
        @SerializedName("SignupType")
        public String signupType;
        @Expose
        @SerializedName("Key")
        public String key;
        @Expose
        @SerializedName("profilePhoto")
        public String profilePhoto;
        @Expose
        @SerializedName("Yid")
        public String yid;
        @Expose
        @SerializedName("LearningEnabled")
        public String learningEnabled;
        @Expose
        @SerializedName("FacebookID")
        public String facebookID;
        @Expose
        @SerializedName("GoogleID")
        public String googleID;
        /**
         * Written with the fully qualified nested name. The shorter SoundSetting used by the
         * accessors names the same class.
         */
        @Expose
        @SerializedName("SoundSetting")
        public com.gardador.yonomy.pojo.PojoGuestRegistrationResposne.UserDeatils.SoundSetting soundSetting;
        @Expose
        @SerializedName("Ytax_configuration")
        public String ytaxConfiguration;
        /**
         * Initialised to an empty list when the object is made with new. The setter swaps the
         * reference, and the getter returns the live list, so a caller's edits change this object.
         */
        @Expose
        @SerializedName("LockedTopic")
        public List<LockedTopic> lockedTopics = new ArrayList<>();
        /**
         * Private, unlike its neighbours, so it is read and written only through
         * getReferralCampaignCode and setReferralCampaignCode.
         */
        @Expose
        @SerializedName("ReferralCampaignCode")
        private String referralCampaignCode;

        public String getBronzeYupees() {
            return bronzeYupees;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebookID() {
            return facebookID;
        }

        public String getGender() {
            return gender;
        }

        public String getGoogleID() {
            return googleID;
        }

        public String getGreenYupees() {
            return greenYupees;
        }

        public String getGuestType() {
            return guestType;
        }

        public String getGuid() {
            return guid;
        }

        public String getIsGuest() {
            return isGuest;
        }

        public String getKey() {
            return key;
        }

        public String getLearningEnabled() {
            return learningEnabled;
        }

        public String getLocation() {
            return location;
        }

        public List<LockedTopic> getLockedTopics() {
            return lockedTopics;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getReferralCampaignCode() {
            return referralCampaignCode;
        }

        public String getSignupType() {
            return signupType;
        }

        public String getSilverYuppes() {
            return silverYuppes;
        }

        public SoundSetting getSoundSetting() {
            return soundSetting;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUuid() {
            return uuid;
        }

        public String getYid() {
            return yid;
        }

        public String getYtaxConfiguration() {
            return ytaxConfiguration;
        }

        public void setBronzeYupees(String bronzeYupees) {
            this.bronzeYupees = bronzeYupees;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacebookID(String facebookID) {
            this.facebookID = facebookID;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGoogleID(String googleID) {
            this.googleID = googleID;
        }

        public void setGreenYupees(String greenYupees) {
            this.greenYupees = greenYupees;
        }

        public void setGuestType(String guestType) {
            this.guestType = guestType;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIsGuest(String isGuest) {
            this.isGuest = isGuest;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLearningEnabled(String learningEnabled) {
            this.learningEnabled = learningEnabled;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLockedTopics(List<LockedTopic> lockedTopics) {
            this.lockedTopics = lockedTopics;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setReferralCampaignCode(String referralCampaignCode) {
            this.referralCampaignCode = referralCampaignCode;
        }

        public void setSignupType(String signupType) {
            this.signupType = signupType;
        }

        public void setSilverYuppes(String silverYuppes) {
            this.silverYuppes = silverYuppes;
        }

        public void setSoundSetting(SoundSetting soundSetting) {
            this.soundSetting = soundSetting;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public void setYtaxConfiguration(String ytaxConfiguration) {
            this.ytaxConfiguration = ytaxConfiguration;
        }

        /**
         * One entry of lockedTopics, holding the TopicID value together with its lock mode,
         * duration, earning and unlock time. Every value is a String that the caller must parse
         * and null-check.
         */
        public class LockedTopic {

            @Expose
            @SerializedName("TopicID")
            public String topicID;
            @Expose
            @SerializedName("LockMode")
            public String lockMode;
            @Expose
            @SerializedName("LockDuration")
            public String lockDuration;
            @Expose
            @SerializedName("Earning")
            public String earning;
            @Expose
            @SerializedName("unlockedAt")
            public String unlockedAt;

            public String getEarning() {
                return earning;
            }

            public String getLockDuration() {
                return lockDuration;
            }

            public String getLockMode() {
                return lockMode;
            }

            public String getTopicID() {
                return topicID;
            }

            public String getUnlockedAt() {
                return unlockedAt;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }

            public void setLockDuration(String lockDuration) {
                this.lockDuration = lockDuration;
            }

            public void setLockMode(String lockMode) {
                this.lockMode = lockMode;
            }

            public void setTopicID(String topicID) {
                this.topicID = topicID;
            }

            public void setUnlockedAt(String unlockedAt) {
                this.unlockedAt = unlockedAt;
            }
        }

        /**
         * Mirrors the nested SoundSetting JSON object, which holds one SoundEffect string. The
         * setting is read as getSoundSetting().getSoundEffect(), and getSoundSetting returns null
         * when the key is absent.
         */
        public class SoundSetting {

            @Expose
            @SerializedName("SoundEffect")
            public String soundEffect;

            public String getSoundEffect() {
                return soundEffect;
            }

            public void setSoundEffect(String soundEffect) {
                this.soundEffect = soundEffect;
            }
        }
    }
}
