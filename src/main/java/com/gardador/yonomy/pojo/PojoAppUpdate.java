/*
 * Holds the parsed reply of an app-update request: Gson fills PojoAppUpdate from the top-level
 * JSON keys and fills the nested UserData from the object under "UserData". Each field is matched
 * by the key in its @SerializedName, so the JSON names, not the Java names, are what must agree
 * with the server. The only behaviour beyond storage is in UserData's field initializers, which
 * give the show flags a value when a key is absent. Every method is a plain getter or setter over
 * one field.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level reply wrapper: resultFlag and successMessage report the outcome, and userData carries
 * the update and display settings.
 */
public class PojoAppUpdate {
    /**
     * Primitive, so a reply without "resultFlag" leaves it false, and a JSON null for it is
     * skipped rather than assigned.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Read from the capitalised key "UserData" and left null when that key is missing, so callers
     * must check getUserData() before reading any of its flags.
     */
    @SerializedName("UserData")
    @Expose
    private UserData userData;

    public String getSuccessMessage() {
        return successMessage;
    }

    public UserData getUserData() {
        return userData;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Gson writes fields directly by reflection and does not call these setters, so any check
     * added to a setter would not run on parsed replies.
     */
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
     * Static, so Gson can build it through its implicit no-argument constructor, which runs the
     * field initializers below before the JSON values are written over them.
     */
    public static class UserData {

        @SerializedName("update_type")
        @Expose
        private String updateType;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Both version and webVersion are kept as the raw strings sent by the server; nothing here
         * parses or compares them, so any ordering check has to be done by the caller.
         */
        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("web_download_apk_url")
        @Expose
        private String webDownloadApkUrl;
        @SerializedName("web_update_type")
        @Expose
        private String webUpdateType;
        @SerializedName("web_message")
        @Expose
        private String webMessage;
        @SerializedName("web_version")
        @Expose
        private String webVersion;
        @SerializedName("web_site_updation_text")
        @Expose
        private String websiteUpdationText;
        /**
         * The Java name differs from the JSON key "app_download_link"; renaming the field is
         * harmless, but changing the annotation value stops the link from being read.
         */
        @SerializedName("app_download_link")
        @Expose
        private String websiteLink;
        /**
         * Sent as a string rather than a boolean, so a caller deciding on a redirect has to
         * compare text; the same holds for switchOffRupeeTab.
         */
        @SerializedName("redirect_to_playstore")
        @Expose
        private String redirectToPlayStore;
        @SerializedName("welcome_yupee_type")
        @Expose
        private String welcomeYupeeType;
        @SerializedName("welcome_yupee_bonus")
        @Expose
        private String welcomeYupeeBonus;
        @SerializedName("welcome_yupee_message")
        @Expose
        private String welcomeYupeeMsg;
        @SerializedName("switch_off_rupee_tab")
        @Expose
        private String switchOffRupeeTab;
        @SerializedName("switch_off_rupee_tab_msg")
        @Expose
        private String switchoffRupeeTabMsg;

        /**
         * Wrapper Boolean with a default of true: a reply that omits "show_gba_notification" keeps
         * true, while a reply that sends it as JSON null stores null, and unboxing that null in a
         * condition throws NullPointerException. The other show_gba fields below follow the same
         * rule.
         */
        @SerializedName("show_gba_notification")
        @Expose
        private Boolean showGoogleBannerAdNotification = true;

        @SerializedName("show_gba_invite")
        @Expose
        private Boolean showGoogleBannerAdInvite = true;

        @SerializedName("show_gba_selecet_game_mode")
        @Expose
        private Boolean showGoogleBannerAdSelectGameMode = true;

        @SerializedName("show_gba_yxp")
        @Expose
        private Boolean showGoogleBannerAdYxp = true;

        @SerializedName("show_gba_ytax")
        @Expose
        private Boolean showGoogleBannerAdYtax = true;

        @SerializedName("show_gba_game_mode")
        @Expose
        private Boolean showGoogleBannerAdGamdeMode = true;

        @SerializedName("show_gba_card_details")
        @Expose
        private Boolean showGoogleBannerAdCardDetails = true;

        // notifications banner ad
        @SerializedName("show_gba_general_notification")
        @Expose
        private Boolean showGoogleBannerAdNotificationGeneral = true;

        @SerializedName("show_gba_challenge_notification")
        @Expose
        private Boolean showGoogleBannerAdNotificationChallenge = true;

        @SerializedName("show_gba_reward_notification")
        @Expose
        private Boolean showGoogleBannerAdNotificationReward = true;

        @SerializedName("show_gba_my_wallet")
        @Expose
        private Boolean showGoogleBannerAdWallet = true;

        @SerializedName("show_gba_rupee_leaderboard")
        @Expose
        private Boolean showGoogleBannerRupeeLeaderboard = true;

        @SerializedName("show_gba_my_earning")
        @Expose
        private Boolean showGoogleBannerAdMyEarning = true;

        @SerializedName("show_gba_card_list_page")
        @Expose
        private Boolean showGoogleBannerAdCardListPage = true;

        /**
         * Unlike the show_gba flags, this one defaults to false, as does showAppUpdateBar, so both
         * stay off unless the reply sends true.
         */
        @SerializedName("show_top_earner_yupee")
        @Expose
        private Boolean showYupeeTopEarner = false;

        // setShowAppUpdateBar
        @SerializedName("setShowAppUpdateBar")
        @Expose
        private Boolean showAppUpdateBar = false;

        public String getMessage() {
            return message;
        }

        /**
         * The backing field is declared at the end of this class; Java resolves it regardless of
         * position, and Gson reads it from the key "priorityDashboardView".
         */
        public String getPriorityDashboardView() {
            return priorityDashboardView;
        }

        public String getRedirectToPlayStore() {
            return redirectToPlayStore;
        }

        /**
         * Returns the wrapper, so the result is false when the key is absent but null when the
         * reply sends null; Boolean.TRUE.equals(...) treats both as false without risking an
         * unboxing exception.
         */
        public Boolean getShowAppUpdateBar() {
            return showAppUpdateBar;
        }

        public Boolean getShowGoogleBannerAdCardDetails() {
            return showGoogleBannerAdCardDetails;
        }

        public Boolean getShowGoogleBannerAdCardListPage() {
            return showGoogleBannerAdCardListPage;
        }

        public Boolean getShowGoogleBannerAdGamdeMode() {
            return showGoogleBannerAdGamdeMode;
        }

        public Boolean getShowGoogleBannerAdMyEarning() {
            return showGoogleBannerAdMyEarning;
        }

        public Boolean getShowGoogleBannerAdWallet() {
            return showGoogleBannerAdWallet;
        }

        public Boolean getShowGoogleBannerRupeeLeaderboard() {
            return showGoogleBannerRupeeLeaderboard;
        }

        public Boolean getShowYupeeTopEarner() {
            return showYupeeTopEarner;
        }

        public String getSwitchOffRupeeTab() {
            return switchOffRupeeTab;
        }

        public String getSwitchoffRupeeTabMsg() {
            return switchoffRupeeTabMsg;
        }

        /**
         * Returned as the raw string from "update_type"; no set of allowed values is enforced
         * here.
         */
        public String getUpdateType() {
            return updateType;
        }

        public String getVersion() {
            return version;
        }

        public String getWebDownloadApkUrl() {
            return webDownloadApkUrl;
        }

        public String getWebMessage() {
            return webMessage;
        }

        public String getWebUpdateType() {
            return webUpdateType;
        }

        public String getWebVersion() {
            return webVersion;
        }

        public String getWebsiteLink() {
            return websiteLink;
        }

        public String getWebsiteUpdationText() {
            return websiteUpdationText;
        }

        public String getWelcomeYupeeBonus() {
            return welcomeYupeeBonus;
        }

        public String getWelcomeYupeeMsg() {
            return welcomeYupeeMsg;
        }

        public String getWelcomeYupeeType() {
            return welcomeYupeeType;
        }

        /**
         * The is-prefixed getters still return Boolean, not boolean, so the same null case applies
         * to them as to the get-prefixed ones.
         */
        public Boolean isShowGoogleBannerAdInvite() {
            return showGoogleBannerAdInvite;
        }

        public Boolean isShowGoogleBannerAdNotification() {
            return showGoogleBannerAdNotification;
        }

        /**
         * Returns the field read from "show_gba_challenge_notification"; the neighbouring Gen and
         * RE accessors return the fields read from "show_gba_general_notification" and
         * "show_gba_reward_notification".
         */
        public Boolean isShowGoogleBannerAdNotificationCha() {
            return showGoogleBannerAdNotificationChallenge;
        }

        public Boolean isShowGoogleBannerAdNotificationGen() {
            return showGoogleBannerAdNotificationGeneral;
        }

        public Boolean isShowGoogleBannerAdNotificationRE() {
            return showGoogleBannerAdNotificationReward;
        }

        public Boolean isShowGoogleBannerAdSelectGameMode() {
            return showGoogleBannerAdSelectGameMode;
        }

        public Boolean isShowGoogleBannerAdYtax() {
            return showGoogleBannerAdYtax;
        }

        public Boolean isShowGoogleBannerAdYxp() {
            return showGoogleBannerAdYxp;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPriorityDashboardView(String priorityDashboardView) {
            this.priorityDashboardView = priorityDashboardView;
        }

        public void setRedirectToPlayStore(String redirectToPlayStore) {
            this.redirectToPlayStore = redirectToPlayStore;
        }

        /**
         * Takes a Boolean, so it can store null; setShowGoogleBannerAdCardDetails and
         * setShowGoogleBannerAdGamdeMode do the same, whereas the setters taking a primitive
         * boolean autobox it and can never store null.
         */
        public void setShowAppUpdateBar(Boolean showAppUpdateBar) {
            this.showAppUpdateBar = showAppUpdateBar;
        }

        public void setShowGoogleBannerAdCardDetails(Boolean showGoogleBannerAdCardDetails) {
            this.showGoogleBannerAdCardDetails = showGoogleBannerAdCardDetails;
        }

        /**
         * The primitive parameter is autoboxed into the Boolean field, so after this call the
         * matching getter never returns null.
         */
        public void setShowGoogleBannerAdCardListPage(boolean showGoogleBannerAdCardListPage) {
            this.showGoogleBannerAdCardListPage = showGoogleBannerAdCardListPage;
        }

        public void setShowGoogleBannerAdGamdeMode(Boolean showGoogleBannerAdGamdeMode) {
            this.showGoogleBannerAdGamdeMode = showGoogleBannerAdGamdeMode;
        }

        public void setShowGoogleBannerAdInvite(boolean showGoogleBannerAdInvite) {
            this.showGoogleBannerAdInvite = showGoogleBannerAdInvite;
        }

        public void setShowGoogleBannerAdMyEarning(boolean showGoogleBannerAdMyEarning) {
            this.showGoogleBannerAdMyEarning = showGoogleBannerAdMyEarning;
        }

        public void setShowGoogleBannerAdNotification(boolean showGoogleBannerAdNotification) {
            this.showGoogleBannerAdNotification = showGoogleBannerAdNotification;
        }

        public void setShowGoogleBannerAdNotificationCha(boolean showGoogleBannerAdNotificationChallenge) {
            this.showGoogleBannerAdNotificationChallenge = showGoogleBannerAdNotificationChallenge;
        }

        public void setShowGoogleBannerAdNotificationGen(boolean showGoogleBannerAdNotificationGeneral) {
            this.showGoogleBannerAdNotificationGeneral = showGoogleBannerAdNotificationGeneral;
        }

        public void setShowGoogleBannerAdNotificationRE(boolean showGoogleBannerAdNotificationReward) {
            this.showGoogleBannerAdNotificationReward = showGoogleBannerAdNotificationReward;
        }

        public void setShowGoogleBannerAdSelectGameMode(boolean showGoogleBannerAdSelectGameMode) {
            this.showGoogleBannerAdSelectGameMode = showGoogleBannerAdSelectGameMode;
        }

        public void setShowGoogleBannerAdWallet(boolean showGoogleBannerAdWallet) {
            this.showGoogleBannerAdWallet = showGoogleBannerAdWallet;
        }

        public void setShowGoogleBannerAdYtax(boolean showGoogleBannerAdYtax) {
            this.showGoogleBannerAdYtax = showGoogleBannerAdYtax;
        }

        public void setShowGoogleBannerAdYxp(boolean showGoogleBannerAdYxp) {
            this.showGoogleBannerAdYxp = showGoogleBannerAdYxp;
        }

        public void setShowGoogleBannerRupeeLeaderboard(boolean showGoogleBannerRupeeLeaderboard) {
            this.showGoogleBannerRupeeLeaderboard = showGoogleBannerRupeeLeaderboard;
        }

        public void setShowYupeeTopEarner(boolean showYupeeTopEarner) {
            this.showYupeeTopEarner = showYupeeTopEarner;
        }

        public void setSwitchOffRupeeTab(String switchOffRupeeTab) {
            this.switchOffRupeeTab = switchOffRupeeTab;
        }

        public void setSwitchoffRupeeTabMsg(String switchoffRupeeTabMsg) {
            this.switchoffRupeeTabMsg = switchoffRupeeTabMsg;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWebDownloadApkUrl(String webDownloadApkUrl) {
            this.webDownloadApkUrl = webDownloadApkUrl;
        }

        public void setWebMessage(String webMessage) {
            this.webMessage = webMessage;
        }

        public void setWebUpdateType(String webUpdateType) {
            this.webUpdateType = webUpdateType;
        }

        public void setWebVersion(String webVersion) {
            this.webVersion = webVersion;
        }

        /**
         * Writes the field bound to "app_download_link", so when this object is serialized with
         * Gson the value goes out under that key.
         */
        public void setWebsiteLink(String websiteLink) {
            this.websiteLink = websiteLink;
        }

        public void setWebsiteUpdationText(String websiteUpdationText) {
            this.websiteUpdationText = websiteUpdationText;
        }

        public void setWelcomeYupeeBonus(String welcomeYupeeBonus) {
            this.welcomeYupeeBonus = welcomeYupeeBonus;
        }

        public void setWelcomeYupeeMsg(String welcomeYupeeMsg) {
            this.welcomeYupeeMsg = welcomeYupeeMsg;
        }

        public void setWelcomeYupeeType(String welcomeYupeeType) {
            this.welcomeYupeeType = welcomeYupeeType;
        }

        // priorityDashboardView
        @SerializedName("priorityDashboardView")
        @Expose
        private String priorityDashboardView;
    }
}
