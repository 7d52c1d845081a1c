/*
 * Binds a JSON reply to Java objects through Gson. The top-level object carries a result flag, a
 * success message and a Data block. Data holds paging values, an overall total and a list of
 * per-user referral entries. Each field's JSON key comes from its @SerializedName string, so
 * renaming a Java field leaves parsing unchanged, while editing the string changes which key is
 * read. Gson fills the values when it parses, and callers read them through the getters; the
 * setters only overwrite what was parsed.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoEarningNetworkBasedOnLevel {
    @SerializedName("data")
    @Expose
    private PojoEarningNetworkBasedOnLevel.Data data;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public PojoEarningNetworkBasedOnLevel.Data getData() {
        return data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setData(PojoEarningNetworkBasedOnLevel.Data data) {
        this.data = data;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }
    /**
     * One element of the USER_REFERRAL_EARNINGS array. Every value is declared String, including
     * HAS_CHILD_USERS and TEMP_LEVEL, so Gson keeps whatever scalar arrives as text. A caller that
     * needs a number or a flag from any of them must parse it first.
     */
    public static class UserReferralEarnings {

        @SerializedName("EARN_FROM_NAME")
        @Expose
        private String earnFromName;
        @SerializedName("HAS_CHILD_USERS")
        @Expose
        private String hasChildUsers;
        @SerializedName("RUPEE_EARNING")
        @Expose
        private String rupeeEarning;
        @SerializedName("RUPEE_EARNING_IN_SILVER_YUPEE")
        @Expose
        private String rupeeEarningInSilverYupee;
        /**
         * The key string is spelled SLVER_YUPEE_EARNED, and only that string decides which JSON
         * value is read. Editing it without a matching key in the reply would leave this field
         * null.
         */
        @SerializedName("SLVER_YUPEE_EARNED")
        @Expose
        private String slverYupeeEarned;
        @SerializedName("TEMP_EARNED_FROM_USER_ID")
        @Expose
        private String tempEarnedFromUserId;
        @SerializedName("TEMP_LEVEL")
        @Expose
        private String tempLevel;
        @SerializedName("TOP_LEVEL_USER_ID")
        @Expose
        private String topLevelUserId;
        /**
         * This TOTAL_EARNING belongs to a single entry. Data has a field with the same key at its
         * own level. Gson fills each one from its own JSON object, so the two values never
         * overwrite each other.
         */
        @SerializedName("TOTAL_EARNING")
        @Expose
        private String totalEarning;
        @SerializedName("USER_PIC")
        @Expose
        private String userPic;

        public String getEarnFromName() {
            return earnFromName;
        }

        public String getHasChildUsers() {
            return hasChildUsers;
        }

        public String getRupeeEarning() {
            return rupeeEarning;
        }

        public String getRupeeEarningInSilverYupee() {
            return rupeeEarningInSilverYupee;
        }

        public String getSlverYupeeEarned() {
            return slverYupeeEarned;
        }

        public String getTempEarnedFromUserId() {
            return tempEarnedFromUserId;
        }

        public String getTempLevel() {
            return tempLevel;
        }

        public String getTopLevelUserId() {
            return topLevelUserId;
        }

        public String getTotalEarning() {
            return totalEarning;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setEarnFromName(String earnFromName) {
            this.earnFromName = earnFromName;
        }

        public void setHasChildUsers(String hasChildUsers) {
            this.hasChildUsers = hasChildUsers;
        }

        public void setRupeeEarning(String rupeeEarning) {
            this.rupeeEarning = rupeeEarning;
        }

        public void setRupeeEarningInSilverYupee(String rupeeEarningInSilverYupee) {
            this.rupeeEarningInSilverYupee = rupeeEarningInSilverYupee;
        }

        public void setSlverYupeeEarned(String slverYupeeEarned) {
            this.slverYupeeEarned = slverYupeeEarned;
        }

        public void setTempEarnedFromUserId(String tempEarnedFromUserId) {
            this.tempEarnedFromUserId = tempEarnedFromUserId;
        }

        public void setTempLevel(String tempLevel) {
            this.tempLevel = tempLevel;
        }

        public void setTopLevelUserId(String topLevelUserId) {
            this.topLevelUserId = topLevelUserId;
        }

        public void setTotalEarning(String totalEarning) {
            this.totalEarning = totalEarning;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

    }
    /**
     * The payload found under "data". pageInterval and totalCount are stored as the strings
     * received, so any paging arithmetic needs the caller to parse them.
     */
    public static class Data {

        @SerializedName("pageInterval")
        @Expose
        private String pageinterval;
        @SerializedName("TOTAL_EARNING")
        @Expose
        private String totalEarning;
        @SerializedName("totalCount")
        @Expose
        private String totalcount;
        /**
         * Starts as null and stays null when the key is missing, so code that loops over
         * getUserReferralEarnings() needs a null check. An empty JSON array gives an empty list
         * instead of null.
         */
        @SerializedName("USER_REFERRAL_EARNINGS")
        @Expose
        private List<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> userReferralEarnings = null;

        public String getPageinterval() {
            return pageinterval;
        }

        public String getTotalEarning() {
            return totalEarning;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public List<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> getUserReferralEarnings() {
            return userReferralEarnings;
        }

        public void setPageinterval(String pageinterval) {
            this.pageinterval = pageinterval;
        }

        public void setTotalEarning(String totalEarning) {
            this.totalEarning = totalEarning;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public void setUserReferralEarnings(List<PojoEarningNetworkBasedOnLevel.UserReferralEarnings> userReferralEarnings) {
            this.userReferralEarnings = userReferralEarnings;
        }

    }
}
