/*
 * Models a JSON reply describing a user's profile and settings, filled by Gson from the
 * @SerializedName keys. The root holds a result flag, a success message and one Userdeatils
 * object. That object holds most values as strings, a few counters as int, a list of strings, and
 * two nested objects, AppOrientation and Soundsetting. All nested types are static, so they can be
 * created with new without an enclosing PojoOrientation. Accessors follow the lowercased field
 * names rather than the keys; for instance, getResultflag() reads "resultFlag" and
 * getSilveryuppes() reads "SilverYuppes".
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoOrientation {

    /**
     * Filled only from the key spelled "UserDeatils"; the string must match the server's spelling
     * exactly, or the object stays null and every user value below is lost.
     */
    @SerializedName("UserDeatils")
    @Expose
    private PojoOrientation.Userdeatils userdeatils;
    /**
     * Primitive boolean read through getResultflag() rather than an is-prefixed getter; an absent
     * key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public boolean getResultflag() {
        return this.resultflag;
    }

    public String getSuccessmessage() {
        return this.successmessage;
    }

    public PojoOrientation.Userdeatils getUserdeatils() {
        return this.userdeatils;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    public void setUserdeatils(PojoOrientation.Userdeatils userdeatils) {
        this.userdeatils = userdeatils;
    }

    /**
     * Three strings under "app_orientation": an id, a title and a URL, stored as sent; the URL is
     * not parsed or checked here.
     */
    public static class AppOrientation {
        @SerializedName("orientation_id")
        @Expose
        private String orientationId;
        @SerializedName("orientation_title")
        @Expose
        private String orientationTitle;
        @SerializedName("orientation_url")
        @Expose
        private String orientationUrl;

        public String getOrientationId() {
            return this.orientationId;
        }

        public String getOrientationTitle() {
            return this.orientationTitle;
        }

        public String getOrientationUrl() {
            return this.orientationUrl;
        }

        public void setOrientationId(String orientationId) {
            this.orientationId = orientationId;
        }

        public void setOrientationTitle(String orientationTitle) {
            this.orientationTitle = orientationTitle;
        }

        public void setOrientationUrl(String orientationUrl) {
            this.orientationUrl = orientationUrl;
        }
    }

    /**
     * Wraps the single "SoundEffect" value from the "SoundSetting" object as text; nothing here
     * converts it to a flag.
     */
    public static class Soundsetting {
        @SerializedName("SoundEffect")
        @Expose
        private String soundeffect;

        public String getSoundeffect() {
            return this.soundeffect;
        }

        public void setSoundeffect(String soundeffect) {
            this.soundeffect = soundeffect;
        }
    }

    /**
     * The profile object. Its int fields default to 0 when their keys are absent, and its strings,
     * list and nested objects default to null, so check the latter before use.
     */
    public static class Userdeatils {
        @SerializedName("app_orientation")
        @Expose
        private PojoOrientation.AppOrientation appOrientation;
        /**
         * int counter; a value that cannot be read as a whole number makes Gson throw for the
         * whole reply, rather than skipping just this field.
         */
        @SerializedName("BronzeYupees")
        @Expose
        private int bronzeyupees;
        @SerializedName("dateOfBirth")
        @Expose
        private String dateofbirth;
        @SerializedName("displayName")
        @Expose
        private String displayname;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("FacebookID")
        @Expose
        private String facebookid;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("GoogleID")
        @Expose
        private String googleid;
        @SerializedName("GuestType")
        @Expose
        private String guesttype;
        @SerializedName("GUID")
        @Expose
        private String guid;
        /**
         * IsContestAllowed, IsGuest and LearningEnabled arrive as strings, so their meaning
         * depends on the exact text the server sends; nothing here converts them.
         */
        @SerializedName("IsContestAllowed")
        @Expose
        private String iscontestallowed;
        @SerializedName("IsGuest")
        @Expose
        private String isguest;
        @SerializedName("Key")
        @Expose
        private String key;
        @SerializedName("LearningEnabled")
        @Expose
        private String learningenabled;
        @SerializedName("location")
        @Expose
        private String location;
        /**
         * Gson expects a JSON array of strings here, and the field is null when "LockedTopic" is
         * absent. getLockedtopic() returns the list itself, so edits to it change this object.
         */
        @SerializedName("LockedTopic")
        @Expose
        private List<String> lockedtopic;
        @SerializedName("mobileNumber")
        @Expose
        private String mobilenumber;
        /**
         * Unlike the int counters, this count is a string, so "5" stays the text "5" and must be
         * parsed before any arithmetic.
         */
        @SerializedName("NotificationCount")
        @Expose
        private String notificationcount;
        @SerializedName("profilePhoto")
        @Expose
        private String profilephoto;
        @SerializedName("ReferralCampaignCode")
        @Expose
        private String referralcampaigncode;
        @SerializedName("SignupType")
        @Expose
        private String signuptype;
        /**
         * The key is "SilverYuppes" while its neighbour is "BronzeYupees"; each must stay as the
         * server spells it, because Gson matches key text exactly.
         */
        @SerializedName("SilverYuppes")
        @Expose
        private int silveryuppes;
        @SerializedName("SoundSetting")
        @Expose
        private PojoOrientation.Soundsetting soundsetting;
        @SerializedName("StateId")
        @Expose
        private String stateid;
        /**
         * Stored as text; a caller that needs a number parses it, turning "1200" into 1200.
         */
        @SerializedName("Total_YEN_USERS")
        @Expose
        private String totalYenUsers;
        @SerializedName("userId")
        @Expose
        private String userid;
        @SerializedName("userType")
        @Expose
        private String usertype;
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("VersionCode")
        @Expose
        private String versioncode;
        @SerializedName("Yid")
        @Expose
        private String yid;
        /**
         * int, so an absent "Ytax_configuration" key gives 0.
         */
        @SerializedName("Ytax_configuration")
        @Expose
        private int ytaxConfiguration;

        public PojoOrientation.AppOrientation getAppOrientation() {
            return this.appOrientation;
        }

        public int getBronzeyupees() {
            return this.bronzeyupees;
        }

        public String getDateofbirth() {
            return this.dateofbirth;
        }

        public String getDisplayname() {
            return this.displayname;
        }

        public String getEmail() {
            return this.email;
        }

        public String getFacebookid() {
            return this.facebookid;
        }

        public String getGender() {
            return this.gender;
        }

        public String getGoogleid() {
            return this.googleid;
        }

        public String getGuesttype() {
            return this.guesttype;
        }

        public String getGuid() {
            return this.guid;
        }

        public String getIscontestallowed() {
            return this.iscontestallowed;
        }

        public String getIsguest() {
            return this.isguest;
        }

        public String getKey() {
            return this.key;
        }

        public String getLearningenabled() {
            return this.learningenabled;
        }

        public String getLocation() {
            return this.location;
        }

        public List<String> getLockedtopic() {
            return this.lockedtopic;
        }

        public String getMobilenumber() {
            return this.mobilenumber;
        }

        public String getNotificationcount() {
            return this.notificationcount;
        }

        public String getProfilephoto() {
            return this.profilephoto;
        }

        public String getReferralcampaigncode() {
            return this.referralcampaigncode;
        }

        public String getSignuptype() {
            return this.signuptype;
        }

        public int getSilveryuppes() {
            return this.silveryuppes;
        }

        public PojoOrientation.Soundsetting getSoundsetting() {
            return this.soundsetting;
        }

        public String getStateid() {
            return this.stateid;
        }

        public String getTotalYenUsers() {
            return this.totalYenUsers;
        }

        public String getUserid() {
            return this.userid;
        }

        public String getUsertype() {
            return this.usertype;
        }

        public String getUuid() {
            return this.uuid;
        }

        public String getVersioncode() {
            return this.versioncode;
        }

        public String getYid() {
            return this.yid;
        }

        public int getYtaxConfiguration() {
            return this.ytaxConfiguration;
        }

        public void setAppOrientation(PojoOrientation.AppOrientation appOrientation) {
            this.appOrientation = appOrientation;
        }

        public void setBronzeyupees(int bronzeyupees) {
            this.bronzeyupees = bronzeyupees;
        }

        public void setDateofbirth(String dateofbirth) {
            this.dateofbirth = dateofbirth;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacebookid(String facebookid) {
            this.facebookid = facebookid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGoogleid(String googleid) {
            this.googleid = googleid;
        }

        public void setGuesttype(String guesttype) {
            this.guesttype = guesttype;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIscontestallowed(String iscontestallowed) {
            this.iscontestallowed = iscontestallowed;
        }

        public void setIsguest(String isguest) {
            this.isguest = isguest;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLearningenabled(String learningenabled) {
            this.learningenabled = learningenabled;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLockedtopic(List<String> lockedtopic) {
            this.lockedtopic = lockedtopic;
        }

        public void setMobilenumber(String mobilenumber) {
            this.mobilenumber = mobilenumber;
        }

        public void setNotificationcount(String notificationcount) {
            this.notificationcount = notificationcount;
        }

        public void setProfilephoto(String profilephoto) {
            this.profilephoto = profilephoto;
        }

        public void setReferralcampaigncode(String referralcampaigncode) {
            this.referralcampaigncode = referralcampaigncode;
        }

        public void setSignuptype(String signuptype) {
            this.signuptype = signuptype;
        }

        public void setSilveryuppes(int silveryuppes) {
            this.silveryuppes = silveryuppes;
        }

        public void setSoundsetting(PojoOrientation.Soundsetting soundsetting) {
            this.soundsetting = soundsetting;
        }

        public void setStateid(String stateid) {
            this.stateid = stateid;
        }

        public void setTotalYenUsers(String totalYenUsers) {
            this.totalYenUsers = totalYenUsers;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public void setYtaxConfiguration(int ytaxConfiguration) {
            this.ytaxConfiguration = ytaxConfiguration;
        }
    }
}
