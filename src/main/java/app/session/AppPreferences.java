/*
 * Persists session values as entries in one private SharedPreferences file that the constructor
 * opens and keeps for the object's life. Getters read the live entry and fall back to a fixed
 * per-method default when it is absent. Setters funnel through four private put helpers, each of
 * which opens an editor and applies one change. Many public methods are aliases over a shared
 * entry, so a value stored through one name is seen through all the others. A getter's type must
 * match what was last stored under its key, since SharedPreferences throws ClassCastException on a
 * mismatch.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardador.yonomy.R;

/**
 * The app's session store: the user's login, profile, balances and screen flags, read and written
 * live in the SharedPreferences file named by R.string.pref_shared, the file that the app also
 * reads directly. Each value has one key, shared by its setter and every getter that reads it.
 */
public class AppPreferences {

    /**
     * Each string is the name an entry is stored under in the preferences file. Renaming one
     * leaves values already written under the old name in place, and the matching getters then
     * return their defaults until something writes the new name. Constants shared by more than one
     * getter or setter are noted where they are declared.
     */
    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_ACTIVE_CARD_TIMER_END = "active_card_timer_end";
    private static final String KEY_ACTIVE_CARD_TIMER_START = "active_card_timer_start";
    private static final String KEY_ACTIVITY_RESULT_FLAG = "activity_result_flag";
    private static final String KEY_AD_ENABLED = "ad_enabled";
    private static final String KEY_ADS_ENABLED = "ads_enabled";
    private static final String KEY_APP_ORIENTATION_DETAILS = "app_orientation_details";
    private static final String KEY_AREA_ID = "area_id";
    /**
     * Written by both setAuthorizationKeyNew and setKey and read by getAuthorizationKeyNew, so
     * either setter replaces what the other stored.
     */
    private static final String KEY_AUTHORIZATION_KEY_NEW = "authorization_key_new";
    private static final String KEY_BE_YUPEES_TYPE = "be_yupees_type";
    /**
     * A separate entry from KEY_BRONZE_YUPEES, read only by getBronzeBalance with an empty-string
     * default and written only by setBronzeBalance.
     */
    private static final String KEY_BRONZE_BALANCE = "bronze_balance";
    /**
     * Shared by six getters (getBronzeCount, getBronzeYupees, getBronzeYupeesOrNull,
     * getGoldBalance, getGoldCoins, getYupeeBalance) and two setters (setBronzeCount,
     * setBronzeYupees). All the getters except getBronzeYupeesOrNull default to "0".
     */
    private static final String KEY_BRONZE_YUPEES = "bronze_yupees";
    private static final String KEY_CARD_ID = "card_id";
    private static final String KEY_CARD_IMAGE = "card_image";
    private static final String KEY_CARD_NAME = "card_name";
    private static final String KEY_CARD_TIMER = "card_timer";
    private static final String KEY_CARD_TIMER_ACTIVE = "card_timer_active";
    private static final String KEY_CARD_TIMER_END = "card_timer_end";
    private static final String KEY_CARD_TIMER_START = "card_timer_start";
    private static final String KEY_CARD_TIMER_VALUE = "card_timer_value";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CHALLENGE_SHARE_YUPEE_TYPE = "challenge_share_yupee_type";
    private static final String KEY_CHALLENGE_SHARE_YUPEES = "challenge_share_yupees";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CHANNEL_IDENTIFIER = "channel_identifier";
    /**
     * Written through setClaimTermsCondition and read back through getConfirmPaytmPage, so those
     * two methods form one pair despite their different names.
     */
    private static final String KEY_CONFIRM_PAYTM_PAGE = "confirm_paytm_page";
    private static final String KEY_CONNECTION_UPDATED = "connection_updated";
    private static final String KEY_CONTACT_FLAG = "contact_flag";
    /**
     * Read by both getContestAllowed and getCashContestAllowed and written by setContestAllowed,
     * so the two getters always agree.
     */
    private static final String KEY_CONTEST_ALLOWED = "contest_allowed";
    private static final String KEY_CONTEST_TYPE = "contest_type";
    /**
     * Written by both setContestTypeId and setResultContestTypeId, so whichever ran last decides
     * what getContestTypeId returns.
     */
    private static final String KEY_CONTEST_TYPE_ID = "contest_type_id";
    private static final String KEY_COUNTDOWN_ACTIVE = "countdown_active";
    private static final String KEY_COUNTDOWN_VALUE = "countdown_value";
    private static final String KEY_CURRENT_SCREEN = "current_screen";
    private static final String KEY_CURRENT_TIME_IN_MILL_NEW = "current_time_in_mill_new";
    /**
     * Read by getDateOfBirth and getDob and written by setDateOfBirth. It is independent of the
     * separate Facebook and Google birth-date entries below.
     */
    private static final String KEY_DATE_OF_BIRTH = "date_of_birth";
    private static final String KEY_DISPLAY_YOFFER = "display_yoffer";
    private static final String KEY_DISPLAY_YREWARD = "display_yreward";
    /**
     * Read by getEmail and getEmailId and written by setEmail and setEmailId, all four sharing one
     * value.
     */
    private static final String KEY_EMAIL_ID = "email_id";
    /**
     * Written by both setFacebookBirthday and setFbDateOfBirth. No getter in this class reads it.
     */
    private static final String KEY_FB_DATE_OF_BIRTH = "fb_date_of_birth";
    private static final String KEY_FB_EMAIL_ID = "fb_email_id";
    private static final String KEY_FB_FIRST_NAME = "fb_first_name";
    private static final String KEY_FB_GENDER = "fb_gender";
    private static final String KEY_FB_LAST_NAME = "fb_last_name";
    private static final String KEY_FB_PROFILE_URI = "fb_profile_uri";
    /**
     * Three getters (getFacebookId, getFacebookSocialId, getFbUserId) and three setters
     * (setFacebookId, setFacebookSocialId, setFbUserId) all use this one entry.
     */
    private static final String KEY_FB_USER_ID = "fb_user_id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_FROM_SELECT_PAYMENT = "from_select_payment";
    private static final String KEY_GAME_COIN_TYPE = "game_coin_type";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_GP_DATE_OF_BIRTH = "gp_date_of_birth";
    private static final String KEY_GP_EMAIL_ID = "gp_email_id";
    private static final String KEY_GP_FIRST_NAME = "gp_first_name";
    private static final String KEY_GP_GENDER = "gp_gender";
    private static final String KEY_GP_LAST_NAME = "gp_last_name";
    private static final String KEY_GP_PROFILE_URI = "gp_profile_uri";
    /**
     * Three getters (getGoogleId, getGoogleSocialId, getGpUserId) and three setters (setGoogleId,
     * setGoogleSocialId, setGpUserId) all use this one entry.
     */
    private static final String KEY_GP_USER_ID = "gp_user_id";
    private static final String KEY_GREEN_YUPEES = "green_yupees";
    private static final String KEY_GUEST_TYPE = "guest_type";
    private static final String KEY_HOME_SCREEN_VISITED = "home_screen_visited";
    private static final String KEY_HOURS_TEXT = "hours_text";
    private static final String KEY_MINUTES_TEXT = "minutes_text";
    private static final String KEY_HOW_TO_EARN_RESPONSE = "how_to_earn_response";
    private static final String KEY_IS_GUEST = "is_guest";
    private static final String KEY_IS_MIXPANEL_SHOWN = "is_mixpanel_shown";
    private static final String KEY_JOIN_CONTEST_ID = "join_contest_id";
    private static final String KEY_JOIN_CONTEST_POOL_ID = "join_contest_pool_id";
    private static final String KEY_JOIN_CONTEST_SET_ID = "join_contest_set_id";
    private static final String KEY_LANGUAGE_SET_ONCE = "language_set_once";
    /**
     * Stored as an int. The five language getters read it with default 1, and setLanguageType is
     * its only writer here.
     */
    private static final String KEY_LANGUAGE_TYPE = "language_type";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_LEAF_CATEGORY_ID = "leaf_category_id";
    private static final String KEY_LEARNING_AD_COIN_TYPE = "learning_ad_coin_type";
    /**
     * Read by both getLearningEnabled and getLearningStatus and written by setLearningEnabled. It
     * holds a string, not a boolean.
     */
    private static final String KEY_LEARNING_ENABLED = "learning_enabled";
    private static final String KEY_LINKING_REQUIRED = "linking_required";
    private static final String KEY_LLEARN_CURRENT_FRAGMENT = "llearn_current_fragment";
    private static final String KEY_LOCATION = "location";
    /**
     * A string entry separate from the boolean login flag kept under loggedInKey. setLoggedIn does
     * not change it, and isLoggedIn does not read it.
     */
    private static final String KEY_LOGGED_IN_STATUS = "logged_in_status";
    private static final String KEY_LOGIN_API_CALLED = "login_api_called";
    private static final String KEY_MANUAL_REDICTON_BASED_ON_CHANNEL = "manual_redicton_based_on_channel";
    private static final String KEY_MANUAL_REDICTON_CATEGORY_ID = "manual_redicton_category_id";
    private static final String KEY_MOBILE_LOGIN_SETTING = "mobile_login_setting";
    private static final String KEY_MOBILE_NUMBER = "mobile_number";
    private static final String KEY_NAVIGATION_SOURCE = "navigation_source";
    private static final String KEY_NEEDS_REFRESH = "needs_refresh";
    private static final String KEY_OPEN_ATR = "open_atr";
    private static final String KEY_OPEN_LUCKY_CHARM = "open_lucky_charm";
    private static final String KEY_OPEN_OFFER = "open_offer";
    private static final String KEY_OPEN_YKART = "open_ykart";
    private static final String KEY_OPINION = "opinion";
    private static final String KEY_OTP_FILE = "otp_file";
    private static final String KEY_PAYTM_NUMBER = "paytm_number";
    private static final String KEY_POWER_UP_LIMIT = "power_up_limit";
    private static final String KEY_PRE_LOGIN = "pre_login";
    /**
     * Stored as an int and shared by three getter/setter pairs: BackStackCount, Level and
     * PrepAreaLevel. Writing through any one of them changes what all three getters return; the
     * default is 0.
     */
    private static final String KEY_PREP_AREA_LEVEL = "prep_area_level";
    private static final String KEY_PREVIOUS_SCREEN = "previous_screen";
    private static final String KEY_PRIME_CARD_ID = "prime_card_id";
    private static final String KEY_PRIME_CARD_NAME = "prime_card_name";
    /**
     * Three getters (getProfileImage, getProfilePicUrl, getProfileString) and three setters
     * (setProfilePhoto, setProfilePicUrl, setProfileString) share this single entry.
     */
    private static final String KEY_PROFILE_STRING = "profile_string";
    private static final String KEY_PUSHED_CATEGORY_ID = "pushed_category_id";
    private static final String KEY_RANK_LEVEL = "rank_level";
    private static final String KEY_RANK_TEXT = "rank_text";
    private static final String KEY_REDIRECTIONAL_CHANNEL = "redirectional_channel";
    private static final String KEY_REF_BANNER_SIGNUP = "ref_banner_signup";
    private static final String KEY_REF_CODE = "ref_code";
    private static final String KEY_REFERENCE_INVITE_CODE = "reference_invite_code";
    /**
     * Read by getReferralCampaignCode and getReferralCode and written by setReferralCampaignCode.
     * It is distinct from KEY_REF_CODE and KEY_REFERENCE_INVITE_CODE.
     */
    private static final String KEY_REFERRAL_CAMPAIGN_CODE = "referral_campaign_code";
    private static final String KEY_REFRESH_CONTEST = "refresh_contest";
    private static final String KEY_REMAINING_TIME = "remaining_time";
    private static final String KEY_RESTORE_STATE = "restore_state";
    private static final String KEY_REWARD_SHARE_YUPEE_TYPE = "reward_share_yupee_type";
    private static final String KEY_REWARD_SHARE_YUPEES = "reward_share_yupees";
    private static final String KEY_REWARD_TITLE = "reward_title";
    private static final String KEY_RUPEE_BALANCE = "rupee_balance";
    /**
     * Read by getContestAreaId and written by setRupeeHomePageSelectedAreaId. It is unrelated to
     * KEY_AREA_ID, which getAreaId and setAreaId use.
     */
    private static final String KEY_RUPEE_HOME_PAGE_SELECTED_AREA_ID = "rupee_home_page_selected_area_id";
    /**
     * Read by getSelectedChannelId and written by setRupeeHomePageSelectedChannelId.
     * getSelectedChannel reads KEY_SELECTED_CHANNEL instead.
     */
    private static final String KEY_RUPEE_HOME_PAGE_SELECTED_CHANNEL_ID = "rupee_home_page_selected_channel_id";
    private static final String KEY_RUPEE_WINNING = "rupee_winning";
    private static final String KEY_RUPEES_IN_WALLET = "rupees_in_wallet";
    /**
     * Written by both setGuid and setSecurityHashNew and read by getSecurityHashNew.
     */
    private static final String KEY_SECURITY_HASH_NEW = "security_hash_new";
    private static final String KEY_SELECTED_CARD_IDS = "selected_card_ids";
    /**
     * Read by getSelectedChannel and getContestChannelId and written by setSelectedChannel.
     */
    private static final String KEY_SELECTED_CHANNEL = "selected_channel";
    private static final String KEY_SELECTED_TAB = "selected_tab";
    private static final String KEY_SHARE_REWARD_NAME = "share_reward_name";
    private static final String KEY_SHOW_ADS = "show_ads";
    private static final String KEY_SHOW_APP_RATER = "show_app_rater";
    private static final String KEY_SHOW_APP_UPDATE_BAR = "show_app_update_bar";
    private static final String KEY_SHOW_DAILY_CHECKIN_BONUS_DOT = "show_daily_checkin_bonus_dot";
    private static final String KEY_SHOW_DASHBOARD_VIEW = "show_dashboard_view";
    private static final String KEY_SHOW_FILTER_SHOWCASE = "show_filter_showcase";
    /**
     * Written by setShowDialog and read by isShowFontSettingDailog, which reports true until a
     * false is stored.
     */
    private static final String KEY_SHOW_FONT_SETTING_DAILOG = "show_font_setting_dailog";
    /**
     * Every banner-ad flag that has a getter here defaults to true, so the getter reports true
     * until its setter stores false.
     */
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_C_NOTIFICATION = "show_google_banner_ad_c_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_CARD_DETAILS = "show_google_banner_ad_card_details";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_CARD_L_NOTIFICATION = "show_google_banner_ad_card_l_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_G_NOTIFICATION = "show_google_banner_ad_g_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_GAME_MODE = "show_google_banner_ad_game_mode";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_INVITE = "show_google_banner_ad_invite";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_LEADERBOARD = "show_google_banner_ad_leaderboard";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_MY_EARNING_NOTIFICATION = "show_google_banner_ad_my_earning_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_MY_WALLET_NOTIFICATION = "show_google_banner_ad_my_wallet_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_NOTIFICATION = "show_google_banner_ad_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_R_NOTIFICATION = "show_google_banner_ad_r_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_RUPEE_L_NOTIFICATION = "show_google_banner_ad_rupee_l_notification";
    private static final String KEY_SHOW_GOOGLE_BANNER_AD_YTAX_LEADERBOARD = "show_google_banner_ad_ytax_leaderboard";
    private static final String KEY_SHOW_GOOGLE_BANNER_SELECT_AD_GAME_MODE = "show_google_banner_select_ad_game_mode";
    private static final String KEY_SHOW_HOME_SCREEN_CONTEXT = "show_home_screen_context";
    private static final String KEY_SHOW_HOW_TO_EARN = "show_how_to_earn";
    private static final String KEY_SHOW_PLAYER_POLL = "show_player_poll";
    private static final String KEY_SHOW_TOOLTIP = "show_tooltip";
    private static final String KEY_SHOW_TOP_EARNER_YUPEE = "show_top_earner_yupee";
    /**
     * Written by setShowUpdateDialog and read by isShowUpdate with a true default.
     */
    private static final String KEY_SHOW_UPDATE = "show_update";
    private static final String KEY_SHOW_WIN = "show_win";
    private static final String KEY_SHOW_WIN_CARD = "show_win_card";
    private static final String KEY_SHOW_WIN_SECTION = "show_win_section";
    private static final String KEY_SHOW_YUPEE_BAR_SHOWCASE = "show_yupee_bar_showcase";
    private static final String KEY_SHOWN_BONUS_DIALOG = "shown_bonus_dialog";
    private static final String KEY_SHOWN_WELCOME_DIALOG = "shown_welcome_dialog";
    private static final String KEY_SIGNUP_TYPE = "signup_type";
    private static final String KEY_SIGNUP_USER_ID = "signup_user_id";
    private static final String KEY_SIGNUP_WITH_GPLUS = "signup_with_gplus";
    private static final String KEY_SIGNUP_WITH_MOBILE = "signup_with_mobile";
    /**
     * Shared by four getters (getSilverBalance, getSilverCoins, getSilverCount, getSilverYupees),
     * all defaulting to "0", and by two setters (setSilverBalance, setSilverYupees).
     */
    private static final String KEY_SILVER_YUPEES = "silver_yupees";
    /**
     * Read by getFacebookLoginSetting, getSignupWithFb and getSingupWithFb, and written by
     * setFacebookLoginSetting and setSingupWithFb.
     */
    private static final String KEY_SINGUP_WITH_FB = "singup_with_fb";
    /**
     * Read by getSoundEffect and getSoundSetting and written by setSoundEffect. The value is a
     * string.
     */
    private static final String KEY_SOUND_EFFECT = "sound_effect";
    /**
     * Written by both saveSelectedStateId and setStateId and read by getStateId.
     */
    private static final String KEY_STATE_ID = "state_id";
    private static final String KEY_SWITCH_OFF_RUPEE_TAB = "switch_off_rupee_tab";
    private static final String KEY_SWITCH_OFF_RUPEE_TAB_MSG = "switch_off_rupee_tab_msg";
    private static final String KEY_TIMER_ON = "timer_on";
    private static final String KEY_TIMER_TITLE = "timer_title";
    private static final String KEY_TOPIC_ID = "topic_id";
    private static final String KEY_TOPIC_IMAGE = "topic_image";
    private static final String KEY_TOPIC_NAME = "topic_name";
    private static final String KEY_TOTAL_YEN_EARNINGS = "total_yen_earnings";
    private static final String KEY_TOTAL_YEN_MEMBERS = "total_yen_members";
    private static final String KEY_USER_FROM_SETTING = "user_from_setting";
    /**
     * Written by setUserId, setUserIdNew and setUserIdSocial and read by getUserId and
     * getUserIdNew, so a value written by any of the three setters replaces the others.
     */
    private static final String KEY_USER_ID_NEW = "user_id_new";
    private static final String KEY_USER_TYPE = "user_type";
    /**
     * Written by setUserYId and setYid and read by getUserYId.
     */
    private static final String KEY_USER_Y_ID = "user_y_id";
    /**
     * Written by setUuid and setUuidNew and read by getUuidNew.
     */
    private static final String KEY_UUID_NEW = "uuid_new";
    private static final String KEY_WALLET_BALANCE = "wallet_balance";
    private static final String KEY_WEBSITE_UPDATE_CLICKED = "website_update_clicked";
    private static final String KEY_WEBSITE_UPDATION_APK_LINK = "website_updation_apk_link";
    private static final String KEY_WEBSITE_UPDATION_LINK = "website_updation_link";
    private static final String KEY_YELPLINE_YUPEES = "yelpline_yupees";
    /**
     * Written by three setters (setTaxConfiguration, setYTaxConfiguration, setYtaxConfiguration)
     * and read only by getYtaxConfiguration.
     */
    private static final String KEY_YTAX_CONFIGURATION = "ytax_configuration";
    private static final String KEY_YTAX_CONTRIBUTION_FLAG = "ytax_contribution_flag";
    private static final String KEY_YTAX_FLAG = "ytax_flag";
    private static final String KEY_YTAX_HINT = "ytax_hint";
    private static final String KEY_YTAX_STATUS = "ytax_status";
    private static final String KEY_YTAX_YUPEE_TYPE = "ytax_yupee_type";
    /**
     * Written by both setYupeesEarnedPerRightAns and setYupeesPerRightAnswer, so they store one
     * shared value.
     */
    private static final String KEY_YUPEES_EARNED_PER_RIGHT_ANS = "yupees_earned_per_right_ans";
    private static final String KEY_YUPEES_TYPE = "yupees_type";

    /**
     * Android returns the same SharedPreferences instance for a given file name within a process.
     * Writes through one AppPreferences are therefore seen at once by every other instance and by
     * any other code that opens the same file.
     */
    private final SharedPreferences preferences;
    /**
     * The login flag's entry name comes from a string resource instead of a KEY_ constant. It is
     * resolved once here and used only by isLoggedIn and setLoggedIn.
     */
    private final String loggedInKey;

    /**
     * Keeps no reference to the Context after it returns, only the opened preferences and the
     * resolved login key.
     */
    public AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app. Its name comes from R.string.pref_shared, so
        // any code opening that same resource name works on the same entries.
        preferences = context.getSharedPreferences(context.getString(R.string.pref_shared), Context.MODE_PRIVATE);
        loggedInKey = context.getString(R.string.prefIsLoggedIn);
    }

    /**
     * Each put opens a fresh editor and calls apply, which updates the in-memory map at once and
     * writes to disk in the background without reporting failure, so a getter called right after
     * sees the new value. Passing null removes the entry: setBronzeYupees(null) makes
     * getBronzeYupees return "0" and getBronzeYupeesOrNull return null.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * As with putString, there is one apply per call. Consecutive setter calls are not grouped
     * into one edit, so a set of related values is not written atomically.
     */
    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Used for the int entries only: the language type and the shared prep-area level.
     */
    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Only setCurrentTimeInMillNew stores a long; getCurrentTimeInMillNew reads it back.
     */
    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns false on a fresh install, after clearAll, or after setLoggedIn(false). It reads the
     * boolean under the resource-named key, not KEY_LOGGED_IN_STATUS.
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean(loggedInKey, false);
    }

    /**
     * Stores a boolean under the resource-named key, so the entry name follows
     * R.string.prefIsLoggedIn.
     */
    public void setLoggedIn(boolean loggedIn) {
        putBoolean(loggedInKey, loggedIn);
    }

    /** The splash moves on by itself only once a language is chosen; before that it waits for Continue. */
    public boolean shouldLeaveSplash() {
        // Delegates to isLanguageSetOnce, so it returns false until setLanguageSetOnce(true) has
        // been called, and false again after clearAll.
        return isLanguageSetOnce();
    }

    /** Keeps the id of the category whose sub-areas are being opened. */
    public void pushCategory(String categoryId) {
        // Stores a single id: a second call replaces the first rather than stacking it.
        putString(KEY_PUSHED_CATEGORY_ID, categoryId);
    }

    /**
     * Takes the raw entry name, such as "bronze_yupees", because the KEY_ constants are private.
     * Afterwards the matching getter returns its default ("0" for getBronzeYupees), and removing a
     * name that is not present changes nothing.
     */
    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Wipes every entry in the file, including the login and language flags. Afterwards isLoggedIn
     * and shouldLeaveSplash return false and the language getters return 1, while
     * isLoginApiCalled, isShowUpdate and the banner-ad getters report true again.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public String getAccountType() {
        return preferences.getString(KEY_ACCOUNT_TYPE, "");
    }

    public String getAppOrientationDetails() {
        return preferences.getString(KEY_APP_ORIENTATION_DETAILS, "");
    }

    public String getAreaId() {
        return preferences.getString(KEY_AREA_ID, "");
    }

    public String getAuthorizationKeyNew() {
        return preferences.getString(KEY_AUTHORIZATION_KEY_NEW, "");
    }

    /**
     * Reads the same int entry as getLevel and getPrepAreaLevel, so setLevel(3) makes this return
     * 3 as well.
     */
    public int getBackStackCount() {
        return preferences.getInt(KEY_PREP_AREA_LEVEL, 0);
    }

    public String getBeYupeesType() {
        return preferences.getString(KEY_BE_YUPEES_TYPE, "");
    }

    /**
     * Reads KEY_BRONZE_BALANCE rather than KEY_BRONZE_YUPEES, so setBronzeYupees("50") leaves this
     * at "" while getBronzeYupees returns "50".
     */
    public String getBronzeBalance() {
        return preferences.getString(KEY_BRONZE_BALANCE, "");
    }

    /**
     * Same entry and "0" default as getBronzeYupees, getGoldBalance, getGoldCoins and
     * getYupeeBalance.
     */
    public String getBronzeCount() {
        return preferences.getString(KEY_BRONZE_YUPEES, "0");
    }

    public String getBronzeYupees() {
        return preferences.getString(KEY_BRONZE_YUPEES, "0");
    }

    /**
     * Differs from getBronzeYupees only in its null default. That lets a caller tell an entry
     * never written, or removed, from one stored as "0".
     */
    public String getBronzeYupeesOrNull() {
        return preferences.getString(KEY_BRONZE_YUPEES, null);
    }

    public String getCardId() {
        return preferences.getString(KEY_CARD_ID, "");
    }

    public String getCardName() {
        return preferences.getString(KEY_CARD_NAME, "");
    }

    public String getHoursText() {
        return preferences.getString(KEY_HOURS_TEXT, "");
    }

    public String getMinutesText() {
        return preferences.getString(KEY_MINUTES_TEXT, "");
    }

    /**
     * Reads KEY_CARD_TIMER_END, which is a different entry from the KEY_ACTIVE_CARD_TIMER_END that
     * setActiveCardTimerEnd writes.
     */
    public String getCardTimerEnd() {
        return preferences.getString(KEY_CARD_TIMER_END, "");
    }

    public String getCardTimerStart() {
        return preferences.getString(KEY_CARD_TIMER_START, "");
    }

    /**
     * Reads the same entry as getContestAllowed, which setContestAllowed writes.
     */
    public String getCashContestAllowed() {
        return preferences.getString(KEY_CONTEST_ALLOWED, "");
    }

    public String getChallengeShareYupeeType() {
        return preferences.getString(KEY_CHALLENGE_SHARE_YUPEE_TYPE, "");
    }

    public String getChallengeShareYupees() {
        return preferences.getString(KEY_CHALLENGE_SHARE_YUPEES, "");
    }

    public String getChannelId() {
        return preferences.getString(KEY_CHANNEL_ID, "");
    }

    public String getChannelIdentifier() {
        return preferences.getString(KEY_CHANNEL_IDENTIFIER, "");
    }

    public String getConfirmPaytmPage() {
        return preferences.getString(KEY_CONFIRM_PAYTM_PAGE, "");
    }

    public String getContestAllowed() {
        return preferences.getString(KEY_CONTEST_ALLOWED, "");
    }

    /**
     * Reads the rupee-home-page area entry set by setRupeeHomePageSelectedAreaId, not the one
     * getAreaId reads.
     */
    public String getContestAreaId() {
        return preferences.getString(KEY_RUPEE_HOME_PAGE_SELECTED_AREA_ID, "");
    }

    /**
     * Reads KEY_SELECTED_CHANNEL, the same entry as getSelectedChannel, and not the one
     * getSelectedChannelId reads.
     */
    public String getContestChannelId() {
        return preferences.getString(KEY_SELECTED_CHANNEL, "");
    }

    public String getContestType() {
        return preferences.getString(KEY_CONTEST_TYPE, "");
    }

    public String getContestTypeId() {
        return preferences.getString(KEY_CONTEST_TYPE_ID, "");
    }

    /**
     * Returns 0 when nothing has been stored. This is the only long entry, so reading its key as a
     * string or int would throw.
     */
    public long getCurrentTimeInMillNew() {
        return preferences.getLong(KEY_CURRENT_TIME_IN_MILL_NEW, 0L);
    }

    public String getDateOfBirth() {
        return preferences.getString(KEY_DATE_OF_BIRTH, "");
    }

    /**
     * Alias of getDateOfBirth that reads the same entry with the same empty default.
     */
    public String getDob() {
        return preferences.getString(KEY_DATE_OF_BIRTH, "");
    }

    /**
     * Alias of getEmailId; both read KEY_EMAIL_ID.
     */
    public String getEmail() {
        return preferences.getString(KEY_EMAIL_ID, "");
    }

    public String getEmailId() {
        return preferences.getString(KEY_EMAIL_ID, "");
    }

    public String getFacebookEmail() {
        return preferences.getString(KEY_FB_EMAIL_ID, "");
    }

    public String getFacebookFirstName() {
        return preferences.getString(KEY_FB_FIRST_NAME, "");
    }

    /**
     * Reads the same entry as getFacebookSocialId and getFbUserId.
     */
    public String getFacebookId() {
        return preferences.getString(KEY_FB_USER_ID, "");
    }

    public String getFacebookLastName() {
        return preferences.getString(KEY_FB_LAST_NAME, "");
    }

    /**
     * Reads KEY_SINGUP_WITH_FB, the same entry as getSignupWithFb and getSingupWithFb.
     */
    public String getFacebookLoginSetting() {
        return preferences.getString(KEY_SINGUP_WITH_FB, "");
    }

    public String getFacebookProfileUrl() {
        return preferences.getString(KEY_FB_PROFILE_URI, "");
    }

    public String getFacebookSocialId() {
        return preferences.getString(KEY_FB_USER_ID, "");
    }

    public String getFbEmailId() {
        return preferences.getString(KEY_FB_EMAIL_ID, "");
    }

    public String getFbFirstName() {
        return preferences.getString(KEY_FB_FIRST_NAME, "");
    }

    public String getFbGender() {
        return preferences.getString(KEY_FB_GENDER, "");
    }

    public String getFbLastName() {
        return preferences.getString(KEY_FB_LAST_NAME, "");
    }

    public String getFbProfileUri() {
        return preferences.getString(KEY_FB_PROFILE_URI, "");
    }

    public String getFbUserId() {
        return preferences.getString(KEY_FB_USER_ID, "");
    }

    public String getFirstName() {
        return preferences.getString(KEY_FIRST_NAME, "");
    }

    public String getGameCoinType() {
        return preferences.getString(KEY_GAME_COIN_TYPE, "");
    }

    public String getGender() {
        return preferences.getString(KEY_GENDER, "");
    }

    /**
     * Reads KEY_BRONZE_YUPEES, so its value always equals getBronzeYupees; setBronzeCount("7")
     * makes this return "7".
     */
    public String getGoldBalance() {
        return preferences.getString(KEY_BRONZE_YUPEES, "0");
    }

    public String getGoldCoins() {
        return preferences.getString(KEY_BRONZE_YUPEES, "0");
    }

    public String getGoogleEmail() {
        return preferences.getString(KEY_GP_EMAIL_ID, "");
    }

    public String getGoogleFirstName() {
        return preferences.getString(KEY_GP_FIRST_NAME, "");
    }

    public String getGoogleId() {
        return preferences.getString(KEY_GP_USER_ID, "");
    }

    public String getGoogleLastName() {
        return preferences.getString(KEY_GP_LAST_NAME, "");
    }

    /**
     * Reads the same entry as getSignupWithGplus, which setGoogleLoginSetting and
     * setSignupWithGplus both write.
     */
    public String getGoogleLoginSetting() {
        return preferences.getString(KEY_SIGNUP_WITH_GPLUS, "");
    }

    public String getGooglePhotoUrl() {
        return preferences.getString(KEY_GP_PROFILE_URI, "");
    }

    public String getGoogleSocialId() {
        return preferences.getString(KEY_GP_USER_ID, "");
    }

    public String getGpEmailId() {
        return preferences.getString(KEY_GP_EMAIL_ID, "");
    }

    public String getGpFirstName() {
        return preferences.getString(KEY_GP_FIRST_NAME, "");
    }

    public String getGpLastName() {
        return preferences.getString(KEY_GP_LAST_NAME, "");
    }

    public String getGpProfileUri() {
        return preferences.getString(KEY_GP_PROFILE_URI, "");
    }

    public String getGpUserId() {
        return preferences.getString(KEY_GP_USER_ID, "");
    }

    /**
     * Defaults to "0", unlike most string getters here, which default to "".
     */
    public String getGreenYupees() {
        return preferences.getString(KEY_GREEN_YUPEES, "0");
    }

    public String getGuestType() {
        return preferences.getString(KEY_GUEST_TYPE, "");
    }

    /**
     * Returns the stored text, or "" when absent, rather than a boolean.
     */
    public String getIsGuest() {
        return preferences.getString(KEY_IS_GUEST, "");
    }

    public String getJoinContestId() {
        return preferences.getString(KEY_JOIN_CONTEST_ID, "");
    }

    public String getJoinContestPoolId() {
        return preferences.getString(KEY_JOIN_CONTEST_POOL_ID, "");
    }

    public String getJoinContestSetId() {
        return preferences.getString(KEY_JOIN_CONTEST_SET_ID, "");
    }

    /**
     * One of five getters on this int entry; before setLanguageType runs, all of them return 1.
     */
    public int getLanguage() {
        return preferences.getInt(KEY_LANGUAGE_TYPE, 1);
    }

    public int getLanguageCode() {
        return preferences.getInt(KEY_LANGUAGE_TYPE, 1);
    }

    public int getLanguageId() {
        return preferences.getInt(KEY_LANGUAGE_TYPE, 1);
    }

    public int getLanguagePreference() {
        return preferences.getInt(KEY_LANGUAGE_TYPE, 1);
    }

    public int getLanguageType() {
        return preferences.getInt(KEY_LANGUAGE_TYPE, 1);
    }

    public String getLastName() {
        return preferences.getString(KEY_LAST_NAME, "");
    }

    public String getLearningAdCoinType() {
        return preferences.getString(KEY_LEARNING_AD_COIN_TYPE, "");
    }

    public String getLearningEnabled() {
        return preferences.getString(KEY_LEARNING_ENABLED, "");
    }

    /**
     * Alias of getLearningEnabled over the same string entry.
     */
    public String getLearningStatus() {
        return preferences.getString(KEY_LEARNING_ENABLED, "");
    }

    /**
     * Same int entry as getBackStackCount and getPrepAreaLevel, default 0.
     */
    public int getLevel() {
        return preferences.getInt(KEY_PREP_AREA_LEVEL, 0);
    }

    public String getLinkingRequired() {
        return preferences.getString(KEY_LINKING_REQUIRED, "");
    }

    public String getLocation() {
        return preferences.getString(KEY_LOCATION, "");
    }

    /**
     * A string status with an "" default, kept apart from the boolean that isLoggedIn reads.
     */
    public String getLoggedInStatus() {
        return preferences.getString(KEY_LOGGED_IN_STATUS, "");
    }

    public String getManualRedictonBasedOnChannel() {
        return preferences.getString(KEY_MANUAL_REDICTON_BASED_ON_CHANNEL, "");
    }

    /**
     * Defaults to "0", while getManualRedictonBasedOnChannel defaults to "".
     */
    public String getManualRedictonCategoryId() {
        return preferences.getString(KEY_MANUAL_REDICTON_CATEGORY_ID, "0");
    }

    public String getMobileNumber() {
        return preferences.getString(KEY_MOBILE_NUMBER, "");
    }

    public String getOtpFile() {
        return preferences.getString(KEY_OTP_FILE, "");
    }

    /**
     * Defaults to "0" when absent; the value is kept as a string.
     */
    public String getPowerUpLimit() {
        return preferences.getString(KEY_POWER_UP_LIMIT, "0");
    }

    public int getPrepAreaLevel() {
        return preferences.getInt(KEY_PREP_AREA_LEVEL, 0);
    }

    /**
     * Reads the same entry as getProfilePicUrl and getProfileString, which any of the three
     * profile setters writes.
     */
    public String getProfileImage() {
        return preferences.getString(KEY_PROFILE_STRING, "");
    }

    public String getProfilePicUrl() {
        return preferences.getString(KEY_PROFILE_STRING, "");
    }

    public String getProfileString() {
        return preferences.getString(KEY_PROFILE_STRING, "");
    }

    public String getRankLevel() {
        return preferences.getString(KEY_RANK_LEVEL, "");
    }

    public String getRankText() {
        return preferences.getString(KEY_RANK_TEXT, "");
    }

    public String getRedirectionalChannel() {
        return preferences.getString(KEY_REDIRECTIONAL_CHANNEL, "");
    }

    public String getRefBannerSignup() {
        return preferences.getString(KEY_REF_BANNER_SIGNUP, "");
    }

    public String getRefCode() {
        return preferences.getString(KEY_REF_CODE, "");
    }

    public String getReferenceInviteCode() {
        return preferences.getString(KEY_REFERENCE_INVITE_CODE, "");
    }

    public String getReferralCampaignCode() {
        return preferences.getString(KEY_REFERRAL_CAMPAIGN_CODE, "");
    }

    /**
     * Reads the referral campaign entry, so it returns whatever setReferralCampaignCode last
     * stored.
     */
    public String getReferralCode() {
        return preferences.getString(KEY_REFERRAL_CAMPAIGN_CODE, "");
    }

    public String getRemainingTime() {
        return preferences.getString(KEY_REMAINING_TIME, "");
    }

    /**
     * Defaults to "", while getWalletBalance defaults to "0"; the two are separate entries.
     */
    public String getRupeeBalance() {
        return preferences.getString(KEY_RUPEE_BALANCE, "");
    }

    public String getRupeeWinning() {
        return preferences.getString(KEY_RUPEE_WINNING, "");
    }

    public String getRupeesInWallet() {
        return preferences.getString(KEY_RUPEES_IN_WALLET, "");
    }

    public String getSecurityHashNew() {
        return preferences.getString(KEY_SECURITY_HASH_NEW, "");
    }

    public String getSelectedChannel() {
        return preferences.getString(KEY_SELECTED_CHANNEL, "");
    }

    /**
     * Reads the rupee-home-page channel entry that setRupeeHomePageSelectedChannelId writes, not
     * KEY_SELECTED_CHANNEL.
     */
    public String getSelectedChannelId() {
        return preferences.getString(KEY_RUPEE_HOME_PAGE_SELECTED_CHANNEL_ID, "");
    }

    public String getSelectedTab() {
        return preferences.getString(KEY_SELECTED_TAB, "");
    }

    public String getShownBonusDialog() {
        return preferences.getString(KEY_SHOWN_BONUS_DIALOG, "");
    }

    public String getShownWelcomeDialog() {
        return preferences.getString(KEY_SHOWN_WELCOME_DIALOG, "");
    }

    public String getSignupType() {
        return preferences.getString(KEY_SIGNUP_TYPE, "");
    }

    public String getSignupWithFb() {
        return preferences.getString(KEY_SINGUP_WITH_FB, "");
    }

    public String getSignupWithGplus() {
        return preferences.getString(KEY_SIGNUP_WITH_GPLUS, "");
    }

    public String getSignupWithMobile() {
        return preferences.getString(KEY_SIGNUP_WITH_MOBILE, "");
    }

    /**
     * One of four aliases over KEY_SILVER_YUPEES, all with default "0".
     */
    public String getSilverBalance() {
        return preferences.getString(KEY_SILVER_YUPEES, "0");
    }

    public String getSilverCoins() {
        return preferences.getString(KEY_SILVER_YUPEES, "0");
    }

    public String getSilverCount() {
        return preferences.getString(KEY_SILVER_YUPEES, "0");
    }

    public String getSilverYupees() {
        return preferences.getString(KEY_SILVER_YUPEES, "0");
    }

    public String getSingupWithFb() {
        return preferences.getString(KEY_SINGUP_WITH_FB, "");
    }

    public String getSoundEffect() {
        return preferences.getString(KEY_SOUND_EFFECT, "");
    }

    /**
     * Alias of getSoundEffect over the same entry.
     */
    public String getSoundSetting() {
        return preferences.getString(KEY_SOUND_EFFECT, "");
    }

    public String getStateId() {
        return preferences.getString(KEY_STATE_ID, "");
    }

    public String getSwitchOffRupeeTab() {
        return preferences.getString(KEY_SWITCH_OFF_RUPEE_TAB, "");
    }

    public String getSwitchOffRupeeTabMsg() {
        return preferences.getString(KEY_SWITCH_OFF_RUPEE_TAB_MSG, "");
    }

    public String getTimerTitle() {
        return preferences.getString(KEY_TIMER_TITLE, "");
    }

    public String getTopicId() {
        return preferences.getString(KEY_TOPIC_ID, "");
    }

    public String getTopicImage() {
        return preferences.getString(KEY_TOPIC_IMAGE, "");
    }

    public String getTopicName() {
        return preferences.getString(KEY_TOPIC_NAME, "");
    }

    public String getTotalYenEarnings() {
        return preferences.getString(KEY_TOTAL_YEN_EARNINGS, "");
    }

    /**
     * Defaults to "0", while getTotalYenEarnings defaults to "".
     */
    public String getTotalYenMembers() {
        return preferences.getString(KEY_TOTAL_YEN_MEMBERS, "0");
    }

    /**
     * Same entry as getUserIdNew, written by any of the three user-id setters.
     */
    public String getUserId() {
        return preferences.getString(KEY_USER_ID_NEW, "");
    }

    public String getUserIdNew() {
        return preferences.getString(KEY_USER_ID_NEW, "");
    }

    public String getUserType() {
        return preferences.getString(KEY_USER_TYPE, "");
    }

    public String getUserYId() {
        return preferences.getString(KEY_USER_Y_ID, "");
    }

    public String getUuidNew() {
        return preferences.getString(KEY_UUID_NEW, "");
    }

    /**
     * Reads KEY_WALLET_BALANCE with default "0". It is separate from getRupeesInWallet and
     * getRupeeBalance, which both default to "".
     */
    public String getWalletBalance() {
        return preferences.getString(KEY_WALLET_BALANCE, "0");
    }

    public String getWebsiteUpdationApkLink() {
        return preferences.getString(KEY_WEBSITE_UPDATION_APK_LINK, "");
    }

    public String getWebsiteUpdationLink() {
        return preferences.getString(KEY_WEBSITE_UPDATION_LINK, "");
    }

    /**
     * Returns whatever the last of the three configuration setters stored.
     */
    public String getYtaxConfiguration() {
        return preferences.getString(KEY_YTAX_CONFIGURATION, "");
    }

    public String getYtaxContributionFlag() {
        return preferences.getString(KEY_YTAX_CONTRIBUTION_FLAG, "");
    }

    public String getYtaxFlag() {
        return preferences.getString(KEY_YTAX_FLAG, "");
    }

    public String getYtaxStatus() {
        return preferences.getString(KEY_YTAX_STATUS, "");
    }

    public String getYtaxYupeeType() {
        return preferences.getString(KEY_YTAX_YUPEE_TYPE, "");
    }

    /**
     * Another reader of KEY_BRONZE_YUPEES, so it matches getBronzeYupees and getGoldBalance.
     */
    public String getYupeeBalance() {
        return preferences.getString(KEY_BRONZE_YUPEES, "0");
    }

    public String getYupeesType() {
        return preferences.getString(KEY_YUPEES_TYPE, "");
    }

    /**
     * KEY_AD_ENABLED, KEY_ADS_ENABLED and KEY_SHOW_ADS are three separate entries, each read by
     * its own getter with default false.
     */
    public boolean isAdEnabled() {
        return preferences.getBoolean(KEY_AD_ENABLED, false);
    }

    public boolean isAdsEnabled() {
        return preferences.getBoolean(KEY_ADS_ENABLED, false);
    }

    public boolean isDisplayYreward() {
        return preferences.getBoolean(KEY_DISPLAY_YREWARD, false);
    }

    public boolean isLanguageSetOnce() {
        return preferences.getBoolean(KEY_LANGUAGE_SET_ONCE, false);
    }

    public boolean isLlearnCurrentFragment() {
        return preferences.getBoolean(KEY_LLEARN_CURRENT_FRAGMENT, false);
    }

    /**
     * Defaults to true, so it reports the call as made until setLoginApiCalled(false) is stored.
     */
    public boolean isLoginApiCalled() {
        return preferences.getBoolean(KEY_LOGIN_API_CALLED, true);
    }

    public boolean isOpenAtr() {
        return preferences.getBoolean(KEY_OPEN_ATR, false);
    }

    public boolean isOpenLuckyCharm() {
        return preferences.getBoolean(KEY_OPEN_LUCKY_CHARM, false);
    }

    public boolean isOpenOffer() {
        return preferences.getBoolean(KEY_OPEN_OFFER, false);
    }

    public boolean isOpinion() {
        return preferences.getBoolean(KEY_OPINION, false);
    }

    public boolean isShowAds() {
        return preferences.getBoolean(KEY_SHOW_ADS, false);
    }

    public boolean isShowAppRater() {
        return preferences.getBoolean(KEY_SHOW_APP_RATER, false);
    }

    public boolean isShowAppUpdateBar() {
        return preferences.getBoolean(KEY_SHOW_APP_UPDATE_BAR, false);
    }

    public boolean isShowDailyCheckinBonusDot() {
        return preferences.getBoolean(KEY_SHOW_DAILY_CHECKIN_BONUS_DOT, false);
    }

    public boolean isShowFilterShowcase() {
        return preferences.getBoolean(KEY_SHOW_FILTER_SHOWCASE, false);
    }

    /**
     * Defaults to true and is written by setShowDialog.
     */
    public boolean isShowFontSettingDailog() {
        return preferences.getBoolean(KEY_SHOW_FONT_SETTING_DAILOG, true);
    }

    /**
     * Like every banner-ad getter here, this returns true until false is stored, and again after
     * removeKey or clearAll.
     */
    public boolean isShowGoogleBannerAdCNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_C_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdCardDetails() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_CARD_DETAILS, true);
    }

    public boolean isShowGoogleBannerAdGNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_G_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdGameMode() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_GAME_MODE, true);
    }

    public boolean isShowGoogleBannerAdInvite() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_INVITE, true);
    }

    public boolean isShowGoogleBannerAdLeaderboard() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_LEADERBOARD, true);
    }

    public boolean isShowGoogleBannerAdMyEarningNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_MY_EARNING_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdMyWalletNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_MY_WALLET_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdRNotification() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_R_NOTIFICATION, true);
    }

    public boolean isShowGoogleBannerAdYtaxLeaderboard() {
        return preferences.getBoolean(KEY_SHOW_GOOGLE_BANNER_AD_YTAX_LEADERBOARD, true);
    }

    public boolean isShowPlayerPoll() {
        return preferences.getBoolean(KEY_SHOW_PLAYER_POLL, false);
    }

    public boolean isShowTopEarnerYupee() {
        return preferences.getBoolean(KEY_SHOW_TOP_EARNER_YUPEE, false);
    }

    /**
     * Defaults to true; setShowUpdateDialog writes this entry.
     */
    public boolean isShowUpdate() {
        return preferences.getBoolean(KEY_SHOW_UPDATE, true);
    }

    public boolean isUserFromSetting() {
        return preferences.getBoolean(KEY_USER_FROM_SETTING, false);
    }

    public boolean isWebsiteUpdateClicked() {
        return preferences.getBoolean(KEY_WEBSITE_UPDATE_CLICKED, false);
    }

    public boolean isYtaxHint() {
        return preferences.getBoolean(KEY_YTAX_HINT, false);
    }

    public boolean shouldRestoreState() {
        return preferences.getBoolean(KEY_RESTORE_STATE, false);
    }

    /**
     * Defaults to false when the entry is absent.
     */
    public boolean shouldShowTooltip() {
        return preferences.getBoolean(KEY_SHOW_TOOLTIP, false);
    }

    /**
     * Writes the same entry as setStateId.
     */
    public void saveSelectedStateId(String value) {
        putString(KEY_STATE_ID, value);
    }

    public void setAccountType(String value) {
        putString(KEY_ACCOUNT_TYPE, value);
    }

    /**
     * Writes KEY_ACTIVE_CARD_TIMER_END, not the KEY_CARD_TIMER_END that getCardTimerEnd reads.
     */
    public void setActiveCardTimerEnd(String value) {
        putString(KEY_ACTIVE_CARD_TIMER_END, value);
    }

    public void setActiveCardTimerStart(String value) {
        putString(KEY_ACTIVE_CARD_TIMER_START, value);
    }

    public void setActivityResultFlag(String value) {
        putString(KEY_ACTIVITY_RESULT_FLAG, value);
    }

    public void setAppOrientationDetails(String value) {
        putString(KEY_APP_ORIENTATION_DETAILS, value);
    }

    public void setAreaId(String value) {
        putString(KEY_AREA_ID, value);
    }

    public void setAuthorizationKeyNew(String value) {
        putString(KEY_AUTHORIZATION_KEY_NEW, value);
    }

    /**
     * Writes the int entry shared with setLevel and setPrepAreaLevel.
     */
    public void setBackStackCount(int value) {
        putInt(KEY_PREP_AREA_LEVEL, value);
    }

    public void setBeYupeesType(String value) {
        putString(KEY_BE_YUPEES_TYPE, value);
    }

    public void setBronzeBalance(String value) {
        putString(KEY_BRONZE_BALANCE, value);
    }

    /**
     * Writes the same entry as setBronzeYupees, which six getters read.
     */
    public void setBronzeCount(String value) {
        putString(KEY_BRONZE_YUPEES, value);
    }

    public void setBronzeYupees(String value) {
        putString(KEY_BRONZE_YUPEES, value);
    }

    public void setCardId(String value) {
        putString(KEY_CARD_ID, value);
    }

    public void setCardImage(String value) {
        putString(KEY_CARD_IMAGE, value);
    }

    public void setCardName(String value) {
        putString(KEY_CARD_NAME, value);
    }

    public void setHoursText(String value) {
        putString(KEY_HOURS_TEXT, value);
    }

    public void setMinutesText(String value) {
        putString(KEY_MINUTES_TEXT, value);
    }

    public void setCardTimer(String value) {
        putString(KEY_CARD_TIMER, value);
    }

    public void setCardTimerActive(boolean value) {
        putBoolean(KEY_CARD_TIMER_ACTIVE, value);
    }

    public void setCardTimerValue(String value) {
        putString(KEY_CARD_TIMER_VALUE, value);
    }

    public void setCategoryId(String value) {
        putString(KEY_CATEGORY_ID, value);
    }

    public void setChallengeShareYupeeType(String value) {
        putString(KEY_CHALLENGE_SHARE_YUPEE_TYPE, value);
    }

    public void setChallengeShareYupees(String value) {
        putString(KEY_CHALLENGE_SHARE_YUPEES, value);
    }

    public void setConnectionUpdated(boolean value) {
        putBoolean(KEY_CONNECTION_UPDATED, value);
    }

    public void setContactFlag(boolean value) {
        putBoolean(KEY_CONTACT_FLAG, value);
    }

    /**
     * Writes KEY_CONFIRM_PAYTM_PAGE, which getConfirmPaytmPage returns.
     */
    public void setClaimTermsCondition(String value) {
        putString(KEY_CONFIRM_PAYTM_PAGE, value);
    }

    public void setContestAllowed(String value) {
        putString(KEY_CONTEST_ALLOWED, value);
    }

    public void setContestTypeId(String value) {
        putString(KEY_CONTEST_TYPE_ID, value);
    }

    public void setCountdownActive(boolean value) {
        putBoolean(KEY_COUNTDOWN_ACTIVE, value);
    }

    public void setCountdownValue(String value) {
        putString(KEY_COUNTDOWN_VALUE, value);
    }

    public void setCurrentScreen(String value) {
        putString(KEY_CURRENT_SCREEN, value);
    }

    /**
     * Stored as a long, the only long entry.
     */
    public void setCurrentTimeInMillNew(long value) {
        putLong(KEY_CURRENT_TIME_IN_MILL_NEW, value);
    }

    public void setDateOfBirth(String value) {
        putString(KEY_DATE_OF_BIRTH, value);
    }

    public void setDisplayYoffer(boolean value) {
        putBoolean(KEY_DISPLAY_YOFFER, value);
    }

    public void setDisplayYreward(boolean value) {
        putBoolean(KEY_DISPLAY_YREWARD, value);
    }

    /**
     * Same entry as setEmailId.
     */
    public void setEmail(String value) {
        putString(KEY_EMAIL_ID, value);
    }

    public void setEmailId(String value) {
        putString(KEY_EMAIL_ID, value);
    }

    /**
     * Same entry as setFbDateOfBirth.
     */
    public void setFacebookBirthday(String value) {
        putString(KEY_FB_DATE_OF_BIRTH, value);
    }

    public void setFacebookEmail(String value) {
        putString(KEY_FB_EMAIL_ID, value);
    }

    public void setFacebookFirstName(String value) {
        putString(KEY_FB_FIRST_NAME, value);
    }

    public void setFacebookGender(String value) {
        putString(KEY_FB_GENDER, value);
    }

    public void setFacebookId(String value) {
        putString(KEY_FB_USER_ID, value);
    }

    public void setFacebookLastName(String value) {
        putString(KEY_FB_LAST_NAME, value);
    }

    /**
     * Writes KEY_SINGUP_WITH_FB, read by three getters.
     */
    public void setFacebookLoginSetting(String value) {
        putString(KEY_SINGUP_WITH_FB, value);
    }

    public void setFacebookPhotoUrl(String value) {
        putString(KEY_FB_PROFILE_URI, value);
    }

    /**
     * Same entry as setFacebookId and setFbUserId.
     */
    public void setFacebookSocialId(String value) {
        putString(KEY_FB_USER_ID, value);
    }

    public void setFbDateOfBirth(String value) {
        putString(KEY_FB_DATE_OF_BIRTH, value);
    }

    public void setFbEmailId(String value) {
        putString(KEY_FB_EMAIL_ID, value);
    }

    public void setFbFirstName(String value) {
        putString(KEY_FB_FIRST_NAME, value);
    }

    public void setFbGender(String value) {
        putString(KEY_FB_GENDER, value);
    }

    public void setFbLastName(String value) {
        putString(KEY_FB_LAST_NAME, value);
    }

    public void setFbProfileUri(String value) {
        putString(KEY_FB_PROFILE_URI, value);
    }

    public void setFbUserId(String value) {
        putString(KEY_FB_USER_ID, value);
    }

    public void setFirstName(String value) {
        putString(KEY_FIRST_NAME, value);
    }

    public void setFromSelectPayment(boolean value) {
        putBoolean(KEY_FROM_SELECT_PAYMENT, value);
    }

    public void setGender(String value) {
        putString(KEY_GENDER, value);
    }

    public void setGoogleBirthday(String value) {
        putString(KEY_GP_DATE_OF_BIRTH, value);
    }

    public void setGoogleEmail(String value) {
        putString(KEY_GP_EMAIL_ID, value);
    }

    public void setGoogleFirstName(String value) {
        putString(KEY_GP_FIRST_NAME, value);
    }

    public void setGoogleGender(String value) {
        putString(KEY_GP_GENDER, value);
    }

    public void setGoogleId(String value) {
        putString(KEY_GP_USER_ID, value);
    }

    public void setGoogleLastName(String value) {
        putString(KEY_GP_LAST_NAME, value);
    }

    /**
     * Same entry as setSignupWithGplus.
     */
    public void setGoogleLoginSetting(String value) {
        putString(KEY_SIGNUP_WITH_GPLUS, value);
    }

    public void setGooglePhotoUrl(String value) {
        putString(KEY_GP_PROFILE_URI, value);
    }

    /**
     * Same entry as setGoogleId and setGpUserId.
     */
    public void setGoogleSocialId(String value) {
        putString(KEY_GP_USER_ID, value);
    }

    public void setGpDateOfBirth(String value) {
        putString(KEY_GP_DATE_OF_BIRTH, value);
    }

    public void setGpEmailId(String value) {
        putString(KEY_GP_EMAIL_ID, value);
    }

    public void setGpFirstName(String value) {
        putString(KEY_GP_FIRST_NAME, value);
    }

    public void setGpGender(String value) {
        putString(KEY_GP_GENDER, value);
    }

    public void setGpLastName(String value) {
        putString(KEY_GP_LAST_NAME, value);
    }

    public void setGpProfileUri(String value) {
        putString(KEY_GP_PROFILE_URI, value);
    }

    public void setGpUserId(String value) {
        putString(KEY_GP_USER_ID, value);
    }

    public void setGreenYupees(String value) {
        putString(KEY_GREEN_YUPEES, value);
    }

    public void setGuestType(String value) {
        putString(KEY_GUEST_TYPE, value);
    }

    /**
     * Writes KEY_SECURITY_HASH_NEW, the same entry as setSecurityHashNew, which getSecurityHashNew
     * reads.
     */
    public void setGuid(String value) {
        putString(KEY_SECURITY_HASH_NEW, value);
    }

    public void setHomeScreenVisited(boolean value) {
        putBoolean(KEY_HOME_SCREEN_VISITED, value);
    }

    public void setHowToEarnResponse(String value) {
        putString(KEY_HOW_TO_EARN_RESPONSE, value);
    }

    /**
     * Stores the flag as a string, which getIsGuest returns unchanged.
     */
    public void setIsGuest(String value) {
        putString(KEY_IS_GUEST, value);
    }

    public void setIsMixpanelShown(boolean value) {
        putBoolean(KEY_IS_MIXPANEL_SHOWN, value);
    }

    public void setJoinContestId(String value) {
        putString(KEY_JOIN_CONTEST_ID, value);
    }

    public void setJoinContestPoolId(String value) {
        putString(KEY_JOIN_CONTEST_POOL_ID, value);
    }

    public void setJoinContestSetId(String value) {
        putString(KEY_JOIN_CONTEST_SET_ID, value);
    }

    /**
     * Writes the authorization key entry that getAuthorizationKeyNew reads.
     */
    public void setKey(String value) {
        putString(KEY_AUTHORIZATION_KEY_NEW, value);
    }

    /**
     * Storing true is what makes shouldLeaveSplash return true.
     */
    public void setLanguageSetOnce(boolean value) {
        putBoolean(KEY_LANGUAGE_SET_ONCE, value);
    }

    /**
     * The only writer of the language int; for example, setLanguageType(2) makes all five language
     * getters return 2.
     */
    public void setLanguageType(int value) {
        putInt(KEY_LANGUAGE_TYPE, value);
    }

    public void setLastName(String value) {
        putString(KEY_LAST_NAME, value);
    }

    public void setLeafCategoryId(String value) {
        putString(KEY_LEAF_CATEGORY_ID, value);
    }

    public void setLearningEnabled(String value) {
        putString(KEY_LEARNING_ENABLED, value);
    }

    /**
     * Same int entry as setBackStackCount and setPrepAreaLevel.
     */
    public void setLevel(int value) {
        putInt(KEY_PREP_AREA_LEVEL, value);
    }

    public void setLlearnCurrentFragment(boolean value) {
        putBoolean(KEY_LLEARN_CURRENT_FRAGMENT, value);
    }

    public void setLocation(String value) {
        putString(KEY_LOCATION, value);
    }

    /**
     * The getter defaults to true, so only an explicit false makes isLoginApiCalled return false.
     */
    public void setLoginApiCalled(boolean value) {
        putBoolean(KEY_LOGIN_API_CALLED, value);
    }

    public void setManualRedictonBasedOnChannel(String value) {
        putString(KEY_MANUAL_REDICTON_BASED_ON_CHANNEL, value);
    }

    public void setManualRedictonCategoryId(String value) {
        putString(KEY_MANUAL_REDICTON_CATEGORY_ID, value);
    }

    public void setMobileLoginSetting(String value) {
        putString(KEY_MOBILE_LOGIN_SETTING, value);
    }

    public void setMobileNumber(String value) {
        putString(KEY_MOBILE_NUMBER, value);
    }

    public void setNavigationSource(String value) {
        putString(KEY_NAVIGATION_SOURCE, value);
    }

    public void setNeedsRefresh(boolean value) {
        putBoolean(KEY_NEEDS_REFRESH, value);
    }

    public void setOpenAtr(boolean value) {
        putBoolean(KEY_OPEN_ATR, value);
    }

    public void setOpenLuckyCharm(boolean value) {
        putBoolean(KEY_OPEN_LUCKY_CHARM, value);
    }

    public void setOpenOffer(boolean value) {
        putBoolean(KEY_OPEN_OFFER, value);
    }

    public void setOpenYkart(boolean value) {
        putBoolean(KEY_OPEN_YKART, value);
    }

    public void setOpinion(boolean value) {
        putBoolean(KEY_OPINION, value);
    }

    public void setOtpFile(String value) {
        putString(KEY_OTP_FILE, value);
    }

    public void setPaytmNumber(String value) {
        putString(KEY_PAYTM_NUMBER, value);
    }

    public void setPowerUpLimit(String value) {
        putString(KEY_POWER_UP_LIMIT, value);
    }

    public void setPreLogin(boolean value) {
        putBoolean(KEY_PRE_LOGIN, value);
    }

    /**
     * Same int entry as setLevel and setBackStackCount.
     */
    public void setPrepAreaLevel(int value) {
        putInt(KEY_PREP_AREA_LEVEL, value);
    }

    public void setPreviousScreen(String value) {
        putString(KEY_PREVIOUS_SCREEN, value);
    }

    public void setPrimeCardId(String value) {
        putString(KEY_PRIME_CARD_ID, value);
    }

    public void setPrimeCardName(String value) {
        putString(KEY_PRIME_CARD_NAME, value);
    }

    /**
     * Writes the shared profile entry, also written by setProfilePicUrl and setProfileString.
     */
    public void setProfilePhoto(String value) {
        putString(KEY_PROFILE_STRING, value);
    }

    public void setProfilePicUrl(String value) {
        putString(KEY_PROFILE_STRING, value);
    }

    public void setProfileString(String value) {
        putString(KEY_PROFILE_STRING, value);
    }

    public void setRedirectionalChannel(String value) {
        putString(KEY_REDIRECTIONAL_CHANNEL, value);
    }

    public void setRefBannerSignup(String value) {
        putString(KEY_REF_BANNER_SIGNUP, value);
    }

    /**
     * Both getReferralCampaignCode and getReferralCode see this value.
     */
    public void setReferralCampaignCode(String value) {
        putString(KEY_REFERRAL_CAMPAIGN_CODE, value);
    }

    public void setRefreshContest(boolean value) {
        putBoolean(KEY_REFRESH_CONTEST, value);
    }

    public void setRemainingTime(String value) {
        putString(KEY_REMAINING_TIME, value);
    }

    /**
     * Same entry as setContestTypeId.
     */
    public void setResultContestTypeId(String value) {
        putString(KEY_CONTEST_TYPE_ID, value);
    }

    public void setRewardShareYupeeType(String value) {
        putString(KEY_REWARD_SHARE_YUPEE_TYPE, value);
    }

    public void setRewardShareYupees(String value) {
        putString(KEY_REWARD_SHARE_YUPEES, value);
    }

    public void setRewardTitle(String value) {
        putString(KEY_REWARD_TITLE, value);
    }

    public void setRupeeBalance(String value) {
        putString(KEY_RUPEE_BALANCE, value);
    }

    /**
     * getContestAreaId reads this value back.
     */
    public void setRupeeHomePageSelectedAreaId(String value) {
        putString(KEY_RUPEE_HOME_PAGE_SELECTED_AREA_ID, value);
    }

    /**
     * getSelectedChannelId reads this value back.
     */
    public void setRupeeHomePageSelectedChannelId(String value) {
        putString(KEY_RUPEE_HOME_PAGE_SELECTED_CHANNEL_ID, value);
    }

    public void setRupeeWinning(String value) {
        putString(KEY_RUPEE_WINNING, value);
    }

    public void setRupeesInWallet(String value) {
        putString(KEY_RUPEES_IN_WALLET, value);
    }

    /**
     * Same entry as setGuid.
     */
    public void setSecurityHashNew(String value) {
        putString(KEY_SECURITY_HASH_NEW, value);
    }

    public void setSelectedCardIds(String value) {
        putString(KEY_SELECTED_CARD_IDS, value);
    }

    public void setSelectedChannel(String value) {
        putString(KEY_SELECTED_CHANNEL, value);
    }

    public void setSelectedTab(String value) {
        putString(KEY_SELECTED_TAB, value);
    }

    public void setShareRewardName(String value) {
        putString(KEY_SHARE_REWARD_NAME, value);
    }

    public void setShowAppRater(boolean value) {
        putBoolean(KEY_SHOW_APP_RATER, value);
    }

    /**
     * Writes the entry that isShowAppUpdateBar reads.
     */
    public void setShowAppUpdteBar(boolean value) {
        putBoolean(KEY_SHOW_APP_UPDATE_BAR, value);
    }

    public void setShowDailyCheckinBonusDot(boolean value) {
        putBoolean(KEY_SHOW_DAILY_CHECKIN_BONUS_DOT, value);
    }

    public void setShowDashboardView(boolean value) {
        putBoolean(KEY_SHOW_DASHBOARD_VIEW, value);
    }

    /**
     * Writes the font-setting dialog flag that isShowFontSettingDailog reads.
     */
    public void setShowDialog(boolean value) {
        putBoolean(KEY_SHOW_FONT_SETTING_DAILOG, value);
    }

    public void setShowFilterShowcase(boolean value) {
        putBoolean(KEY_SHOW_FILTER_SHOWCASE, value);
    }

    /**
     * Storing false here is the only way to make the matching getter report false, because its
     * default is true.
     */
    public void setShowGoogleBannerAdCNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_C_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdCardDetails(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_CARD_DETAILS, value);
    }

    public void setShowGoogleBannerAdCardLNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_CARD_L_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdGNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_G_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdGameMode(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_GAME_MODE, value);
    }

    public void setShowGoogleBannerAdInvite(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_INVITE, value);
    }

    public void setShowGoogleBannerAdLeaderboard(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_LEADERBOARD, value);
    }

    public void setShowGoogleBannerAdMyEarningNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_MY_EARNING_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdMyWalletNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_MY_WALLET_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdRNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_R_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdRupeeLNotification(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_RUPEE_L_NOTIFICATION, value);
    }

    public void setShowGoogleBannerAdYtaxLeaderboard(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_AD_YTAX_LEADERBOARD, value);
    }

    public void setShowGoogleBannerSelectAdGameMode(boolean value) {
        putBoolean(KEY_SHOW_GOOGLE_BANNER_SELECT_AD_GAME_MODE, value);
    }

    public void setShowHomeScreenContext(boolean value) {
        putBoolean(KEY_SHOW_HOME_SCREEN_CONTEXT, value);
    }

    public void setShowHowToEarn(boolean value) {
        putBoolean(KEY_SHOW_HOW_TO_EARN, value);
    }

    public void setShowPlayerPoll(boolean value) {
        putBoolean(KEY_SHOW_PLAYER_POLL, value);
    }

    public void setShowTopEarnerYupee(boolean value) {
        putBoolean(KEY_SHOW_TOP_EARNER_YUPEE, value);
    }

    /**
     * Writes KEY_SHOW_UPDATE, which isShowUpdate reads with default true.
     */
    public void setShowUpdateDialog(boolean value) {
        putBoolean(KEY_SHOW_UPDATE, value);
    }

    public void setShowWin(boolean value) {
        putBoolean(KEY_SHOW_WIN, value);
    }

    public void setShowWinCard(boolean value) {
        putBoolean(KEY_SHOW_WIN_CARD, value);
    }

    public void setShowWinSection(boolean value) {
        putBoolean(KEY_SHOW_WIN_SECTION, value);
    }

    public void setShowYupeeBarShowcase(boolean value) {
        putBoolean(KEY_SHOW_YUPEE_BAR_SHOWCASE, value);
    }

    public void setSignupType(String value) {
        putString(KEY_SIGNUP_TYPE, value);
    }

    public void setSignupUserId(String value) {
        putString(KEY_SIGNUP_USER_ID, value);
    }

    public void setSignupWithGplus(String value) {
        putString(KEY_SIGNUP_WITH_GPLUS, value);
    }

    public void setSignupWithMobile(String value) {
        putString(KEY_SIGNUP_WITH_MOBILE, value);
    }

    /**
     * Same entry as setSilverYupees.
     */
    public void setSilverBalance(String value) {
        putString(KEY_SILVER_YUPEES, value);
    }

    public void setSilverYupees(String value) {
        putString(KEY_SILVER_YUPEES, value);
    }

    /**
     * Same entry as setFacebookLoginSetting.
     */
    public void setSingupWithFb(String value) {
        putString(KEY_SINGUP_WITH_FB, value);
    }

    public void setSoundEffect(String value) {
        putString(KEY_SOUND_EFFECT, value);
    }

    /**
     * Same entry as saveSelectedStateId.
     */
    public void setStateId(String value) {
        putString(KEY_STATE_ID, value);
    }

    public void setSwitchOffRupeeTab(String value) {
        putString(KEY_SWITCH_OFF_RUPEE_TAB, value);
    }

    public void setSwitchOffRupeeTabMsg(String value) {
        putString(KEY_SWITCH_OFF_RUPEE_TAB_MSG, value);
    }

    /**
     * One of three setters for KEY_YTAX_CONFIGURATION; the last one called wins.
     */
    public void setTaxConfiguration(String value) {
        putString(KEY_YTAX_CONFIGURATION, value);
    }

    public void setTimerOn(boolean value) {
        putBoolean(KEY_TIMER_ON, value);
    }

    public void setTimerTitle(String value) {
        putString(KEY_TIMER_TITLE, value);
    }

    public void setTopicId(String value) {
        putString(KEY_TOPIC_ID, value);
    }

    public void setTopicImage(String value) {
        putString(KEY_TOPIC_IMAGE, value);
    }

    public void setTopicName(String value) {
        putString(KEY_TOPIC_NAME, value);
    }

    public void setTotalYenMembers(String value) {
        putString(KEY_TOTAL_YEN_MEMBERS, value);
    }

    public void setUserFromSetting(boolean value) {
        putBoolean(KEY_USER_FROM_SETTING, value);
    }

    /**
     * Same entry as setUserIdNew and setUserIdSocial.
     */
    public void setUserId(String value) {
        putString(KEY_USER_ID_NEW, value);
    }

    public void setUserIdNew(String value) {
        putString(KEY_USER_ID_NEW, value);
    }

    /**
     * Writes KEY_USER_ID_NEW, so getUserId returns this value.
     */
    public void setUserIdSocial(String value) {
        putString(KEY_USER_ID_NEW, value);
    }

    public void setUserType(String value) {
        putString(KEY_USER_TYPE, value);
    }

    public void setUserYId(String value) {
        putString(KEY_USER_Y_ID, value);
    }

    /**
     * Same entry as setUuidNew.
     */
    public void setUuid(String value) {
        putString(KEY_UUID_NEW, value);
    }

    public void setUuidNew(String value) {
        putString(KEY_UUID_NEW, value);
    }

    /**
     * Writes only KEY_WALLET_BALANCE; the rupee balance and rupees-in-wallet entries are
     * unaffected.
     */
    public void setWalletBalance(String value) {
        putString(KEY_WALLET_BALANCE, value);
    }

    public void setWebsiteUpdateClicked(boolean value) {
        putBoolean(KEY_WEBSITE_UPDATE_CLICKED, value);
    }

    /**
     * Same entry as setTaxConfiguration and setYtaxConfiguration.
     */
    public void setYTaxConfiguration(String value) {
        putString(KEY_YTAX_CONFIGURATION, value);
    }

    public void setYelplineYupees(String value) {
        putString(KEY_YELPLINE_YUPEES, value);
    }

    /**
     * Same entry as setUserYId.
     */
    public void setYid(String value) {
        putString(KEY_USER_Y_ID, value);
    }

    /**
     * Same entry as setTaxConfiguration and setYTaxConfiguration.
     */
    public void setYtaxConfiguration(String value) {
        putString(KEY_YTAX_CONFIGURATION, value);
    }

    public void setYtaxHint(boolean value) {
        putBoolean(KEY_YTAX_HINT, value);
    }

    public void setYupeesEarnedPerRightAns(String value) {
        putString(KEY_YUPEES_EARNED_PER_RIGHT_ANS, value);
    }

    /**
     * Same entry as setYupeesEarnedPerRightAns.
     */
    public void setYupeesPerRightAnswer(String value) {
        putString(KEY_YUPEES_EARNED_PER_RIGHT_ANS, value);
    }

    /**
     * Writes KEY_YUPEES_TYPE, which is separate from the entry setBeYupeesType writes.
     */
    public void setYupeesType(String value) {
        putString(KEY_YUPEES_TYPE, value);
    }
}
