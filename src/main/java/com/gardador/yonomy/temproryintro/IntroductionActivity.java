/*
 * Shows an intro image walkthrough with sign-up choices, and carries a Facebook or Google sign-in
 * through to a saved app session. onCreate sets the locale and layout, builds the Google client,
 * wires the pager and buttons, asks for a device token and requests app settings that decide which
 * sign-up buttons appear. A social sign-in result is copied into AppPreferences and turned into a
 * JSON payload by buildSignupPayload. submitSocialLogin then sends it through checkSocialAccount,
 * but only once a device token is stored. The parsed reply goes through handleSocialLoginResponse
 * and startUserSession, which fill the activity's string fields, persist them with saveUserSession
 * and pick the next screen. The fields userId, isRegisteredUser, socialFriendIds and signupPayload
 * carry state between these steps and the response listener objects that receive `this`.
 */
package com.gardador.yonomy.temproryintro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityHomePage;
import com.gardador.yonomy.activities.ActivityPostInviteCode;
import com.gardador.yonomy.activities.ActivitySignUpWithMobile;
import com.gardador.yonomy.activities.ActivityTermsAndCondition;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.RegistrationIntentService;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.pojo.PojoLoginSocial;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.CirclePageIndicator;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity for the walkthrough and social sign-up; it handles clicks for the Facebook, Google and
 * mobile buttons, and receives Google connection failures because onCreate passes it to
 * enableAutoManage as the failure listener.
 */
public class IntroductionActivity extends AppCompatActivity implements
        View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {


    ViewPager viewPager;
    IntroPagerAdapter pagerAdapter;
    ImageView nextButton;
    private CirclePageIndicator pageIndicator;
    AppController appController;
    /**
     * Holds stored credentials and profile values; the authorization key, user id, security hash
     * and uuid read from it become the headers of every request sent here.
     */
    AppPreferences prefs;
    private TextView descriptionText;
    private TextView facebookButton;
    private TextView googleButton;
    private TextView mobileButton;
    private Context context;
    private CallbackManager callbackManager;
    /**
     * Private shared preferences where the device token is read under the pref_devicetoken key.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built in the constructor but registered only by hasDeviceToken when no token is stored, so
     * onDestroy unregisters it only when localBroadcastManager was set on that path.
     */
    private BroadcastReceiver tokenReceiver;
    private LocalBroadcastManager localBroadcastManager;
    // true when the social account already belongs to a registered user
    private boolean isRegisteredUser = true;
    /**
     * Authorization key taken from the social-login reply; saveUserSession stores it as the key
     * later sent as the X-API-KEY header.
     */
    private String key = "";
    /**
     * Security hash from the reply, stored by saveUserSession and sent later as the GUID header.
     */
    private String guid = "";
    /**
     * Kept as-is when the reply carries no uuid; saveUserSession writes whichever value is current
     * as the device id used in later requests.
     */
    private String uuid = "313851a7-37e5-3745-bd5a-f07c3b13435d";
    private String referralCampaignCode = "";
    private String ageRange = "";
    private String countryCode = "";
    private String yTaxConfiguration = "";
    private String isGuest = "";
    private String guestType = "";
    private String learningEnabled = "";
    private String facebookId = "";
    private String googleId = "";
    private String soundEffect = "";
    private String silverYupees = "";
    private String bronzeYupees = "";
    private String greenYupees = "";
    private String firstName = "";
    private String lastName = "";
    private String gender = "";
    private String email = "";
    /**
     * Set to "social" by submitSocialLogin when the login has to wait because no device token is
     * stored yet.
     */
    String pendingLoginType = "";
    /**
     * JSON built by buildSignupPayload from the latest Google or Facebook profile;
     * checkSocialAccount encrypts it as the request parameter.
     */
    String signupPayload = "";
    private String dateOfBirth = "";
    private String location = "";
    private String mobileNumber = "";
    private String profilePhoto = "";
    private String yid = "";
    private String userId = "";
    private String userType = "";
    private String signupType = "";
    /**
     * Friend ids filled by parseFriendIds; a non-empty list makes a Facebook login send a friends
     * sync request before moving on.
     */
    private List<String> socialFriendIds = new ArrayList<>();
    TextView alreadyAccountText;
    private TextView orText;
    SignupState signupState;
    private GoogleApiClient googleApiClient;
    /**
     * Five walkthrough drawables handed to IntroPagerAdapter; the "show_signup_page" extra jumps
     * to index 3 of them.
     */
    static final Integer[] introImages = {R.drawable.intro_2,
            R.drawable.intro_3,
            R.drawable.intro_4,
            R.drawable.intro_5,
            R.drawable.intro_6};

    /**
     * Sets the initial state and creates the token receiver before onCreate, so the fields exist
     * for hasDeviceToken and onDestroy.
     */
    public IntroductionActivity() {
        signupState = SignupState.NONE;
        tokenReceiver = new ConnectivityReceiver(this);
    }

    /**
     * Returns true when a device token is stored. Otherwise it registers tokenReceiver for the
     * login token broadcast, starts RegistrationIntentService with "fromClass" set to "login" and
     * returns false. Each call made while the token is still empty registers and starts the
     * service again.
     */
    final boolean hasDeviceToken() {
        String deviceToken = sharedPreferences.getString(getString(R.string.pref_devicetoken), "");
        if (TextUtils.isEmpty(deviceToken)) {
            localBroadcastManager = appController.getBroadcastManager();
            localBroadcastManager.registerReceiver(tokenReceiver, new IntentFilter(getString(R.string.broadcastRegisterTokenLogin)));
            startService(new Intent(this, RegistrationIntentService.class).putExtra("fromClass", "login"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts to the app-settings endpoint with no body, using the stored credentials, and hands the
     * reply to a SettingsResponseListener. When offline, it shows the internet dialog and sends
     * nothing, so the sign-up buttons keep their layout state.
     */
    void loadAppSettings() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/Registration/appsetting", null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),
                    prefs.getSecurityHashNew(), prefs.getUuidNew()).send()
                    .setListener(new SettingsResponseListener(this));
        } else appController.showInternetDialog(this);
    }

    /**
     * Sends the collected Facebook friend ids for userId. It disables the Facebook button and
     * shows the loader first, so a second tap cannot start a parallel login. The reply goes to a
     * SignUpResponseListener.
     */
    final void syncSocialFriends() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            setLoginClickable(false);
            appController.showLoader();
            String encoded = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // The payload is built twice, once for the emptiness check and once for encryption; if
            // encryption throws, the trace is printed and encoded keeps its empty value.
            if (!TextUtils.isEmpty(buildSocialFriendsPayload())) {
                try {
                    encoded = cryptoHelper.encrypt(buildSocialFriendsPayload());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encoded != null) {
                try {
                    // The encrypted JSON travels as the form field "requestParams" in the request
                    // body.
                    PostApiRequest.configure("/Registration/syncsocialfriends", new FormBody.Builder().add("requestParams", encoded).build(), prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(), prefs.getUuidNew()).send()
                            .setListener(new SignUpResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else appController.showInternetDialog(this);
    }

    /**
     * Runs only while the activity is not finishing and the network is up. With a stored token, it
     * locks the Facebook button, shows the loader and checks the social account. Without one,
     * hasDeviceToken has already started token registration, and the login is only marked as
     * pending here.
     */
    void submitSocialLogin() {
        if (!isFinishing()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (hasDeviceToken()) {
                    setLoginClickable(false);
                    appController.showLoader();
                    checkSocialAccount();
                } else {
                    pendingLoginType = "social";
                }
            } else appController.showInternetDialog(this);
        }
    }


    /**
     * Wraps the friend list with the user id and a fixed social type. Example: ids ["a","b"] and
     * userId "7" give
     * {"social_list":[{"social_id":"a"},{"social_id":"b"}],"user_id":"7","social_type":"Facebook"}.
     * The fixed type matches the callers, which sync only for "fb_account".
     */
    private String buildSocialFriendsPayload() {
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.add("social_list", buildSocialFriendsArray());
        localJsonObject.addProperty("user_id", userId);
        localJsonObject.addProperty("social_type", "Facebook");
        return localJsonObject.toString();
    }

    /**
     * Encrypts signupPayload and appends the result to the URL as the requestParams query value,
     * with no request body. An OtpResponseListener receives the reply.
     */
    final void checkSocialAccount() {
        String encoded = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(signupPayload)) {
            try {
                encoded = cryptoHelper.encrypt(signupPayload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (encoded != null) {
            try {
                PostApiRequest.configure("/Registration/checksocial?requestParams=" + encoded, null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),
                        prefs.getSecurityHashNew(), prefs.getUuidNew()).send()
                        .setListener(new OtpResponseListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the next screen from isRegisteredUser and the stored guest type. A registered guest
     * opens mobile sign-up with type 3 and sets guestSignupPending, and this activity stays open.
     * Any other registered user opens the home page in a cleared task and finishes this activity.
     * An unregistered user gets the Facebook button back and opens mobile sign-up with type 2.
     */
    final void continueAfterLogin() {
        appController.hideLoader();
        if (isRegisteredUser) {
            // Compares against the guest_type_guest_constant resource; startUserSession makes the
            // same decision against guest_type_guest.
            if (this.prefs.getGuestType().equals(getString(R.string.guest_type_guest_constant))) {
                startActivity(new Intent(this, ActivitySignUpWithMobile.class)
                        .putExtra(ActivityPostInviteCode.signupTypeExtra, 3)
                        .putExtra(getString(R.string.user_id), prefs.getUserIdNew()));
                this.appController.guestSignupPending = true;
            } else {
                this.startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        } else {
            setLoginClickable(true);
            startActivity(new Intent(this, ActivitySignUpWithMobile.class)
                    .putExtra(ActivityPostInviteCode.signupTypeExtra, 2)
                    .putExtra(getString(R.string.user_id), prefs.getUserIdNew()));
        }
    }

    /**
     * Copies every session field into preferences, including the key, hash and uuid that later
     * requests read back as headers. Fields the reply left empty still hold their earlier value,
     * which is "" on a first login, so those preferences are overwritten with "".
     */
    private void saveUserSession() {
        this.prefs.setFirstName(firstName);
        this.prefs.setLastName(lastName);
        this.prefs.setUserIdNew(this.userId);
        this.prefs.setEmailId(this.email);
        this.prefs.setUserYId(this.yid);
        this.prefs.setGender(this.gender);
        this.prefs.setDateOfBirth(this.dateOfBirth);
        this.prefs.setLocation(this.location);
        this.prefs.setMobileNumber(this.mobileNumber);
        this.prefs.setSilverYupees(this.silverYupees);
        this.prefs.setBronzeYupees(this.bronzeYupees);
        this.prefs.setGreenYupees(this.greenYupees);
        this.prefs.setUserType(this.userType);
        this.prefs.setAccountType(this.signupType);
        this.prefs.setProfileString(this.profilePhoto);
        this.prefs.setYtaxConfiguration(this.yTaxConfiguration);
        this.prefs.setIsGuest(this.isGuest);
        this.prefs.setGuestType(this.guestType);
        this.prefs.setLearningEnabled(this.learningEnabled);
        this.prefs.setFacebookId(this.facebookId);
        this.prefs.setGoogleId(this.googleId);
        this.prefs.setSoundEffect(this.soundEffect);
        this.prefs.setAuthorizationKeyNew(key);
        this.prefs.setSecurityHashNew(guid);
        this.prefs.setReferralCampaignCode(this.referralCampaignCode);
        this.prefs.setUuidNew(uuid);
        this.appController.disableGameMode("1");
    }

    /**
     * Builds the sign-up description with a tappable terms phrase. The terms string must occur
     * inside the description, or indexOf gives -1 and setSpan rejects the negative start. The
     * fixed bold range of 68 to 88 needs a description at least 88 characters long.
     */
    private void setupTermsText() {
        String styledText = getString(R.string.text_signup_desc);
        String termsText = getString(R.string.text_terms_and_condition_sign_up_option);
        int spanStartIndex = styledText.indexOf(termsText);
        int spanEndIndex = spanStartIndex + termsText.length();
        SpannableString spanStr = new SpannableString(styledText);
        // StyleSpan(1) is Typeface.BOLD, and flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        spanStr.setSpan(new StyleSpan(1), 68, 88, 18);
        spanStr.setSpan(new TermsSpan(), spanStartIndex, spanEndIndex, 0);
        descriptionText.setText(spanStr);
        // Without LinkMovementMethod the TextView would not pass taps to the TermsSpan.
        descriptionText.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Parses the logged-in settings with Gson and hides the loader. A successful result stores the
     * site settings; a failed result shows the server's error message. A null parse, which Gson
     * returns for empty input, shows the generic error instead.
     */
    private void handleUserDataResponse(String response) {
        PojoUserDataTwo userData = new Gson().fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if (userData != null) {
            if (userData.isResultFlag()) {
                saveSiteSettings(userData);
            } else AppUtils.showSnackbar(nextButton, userData.getErrorMessage());
        } else showLoginError();
    }

    /**
     * Pulses the next arrow every 700 ms with repeat(-1), which plays the animation without end.
     */
    private void startPulseAnimation() {
        YoYo.with(Techniques.Pulse)
                .duration(700L)
                .repeat(-1)
                .playOn(findViewById(R.id.imageview_walkthrough_next));
    }

    /**
     * Logs out first so the login starts from a fresh Facebook session, then asks for profile,
     * email, birthday and friends permissions. The callback is registered on callbackManager,
     * which only receives the result because onActivityResult forwards every result to it.
     */
    private void loginWithFacebook() {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    /**
     * Google API connection failures are received here and ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Builds the check-social JSON from the given id, name and email plus the stored account type,
     * language and device token. The keys are spelled exactly as the server reads them. Both
     * callers set the account type just before calling. Example: "fb_account", id "123", name "Ann
     * Lee", language 1 give {"singuptype":"fb_account","social_id":"123","display_name":"Ann
     * Lee","email":...,"user_default_lan_id":"1","registration_id":...}.
     */
    private String buildSignupPayload(String userId, String name, String email) {
        JsonObject payload = new JsonObject();
        payload.addProperty("singuptype", prefs.getAccountType());
        payload.addProperty("social_id", userId);
        payload.addProperty("display_name", name);
        payload.addProperty("email", email);
        payload.addProperty("user_default_lan_id", String.valueOf(prefs.getLanguageType()));
        payload.addProperty("registration_id", sharedPreferences.getString(getString(R.string.pref_devicetoken), ""));
        return payload.toString();
    }

    /**
     * Shared failure path: hides the loader, unlocks the Facebook button and shows the generic
     * error on the next button.
     */
    final void showLoginError() {
        appController.hideLoader();
        setLoginClickable(true);
        AppUtils.showSnackbar(nextButton, getString(R.string.msg_something_wrong));
    }


    /**
     * Turns each friend id into an object with a "social_id" key; an empty list gives [].
     */
    private JsonArray buildSocialFriendsArray() {
        JsonArray friendsArray = new JsonArray();
        for (int i = 0; i < socialFriendIds.size(); i++) {
            JsonObject friendObject = new JsonObject();
            friendObject.addProperty("social_id", socialFriendIds.get(i));
            friendsArray.add(friendObject);
        }
        return friendsArray;
    }

    /**
     * Only the Facebook button is locked or unlocked; the Google and mobile buttons stay clickable
     * throughout.
     */
    void setLoginClickable(boolean clickable) {
        this.facebookButton.setClickable(clickable);
    }

    /**
     * Clears the previous ids first, so a new login never carries over friends from an earlier
     * one. Entries without "id" are skipped, so {"data":[{"id":"1"},{"name":"x"},{"id":"3"}]}
     * yields ["1","3"]. A JSONException stops the loop but keeps the ids collected so far.
     */
    void parseFriendIds(JSONObject jsonObject) {
        this.socialFriendIds.clear();
        try {
            if (jsonObject.has("data")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                if (dataArray != null) {
                    if (dataArray.length() > 0) {
                        for (int index = 0; index < dataArray.length(); index++) {
                            if (dataArray.getJSONObject(index).has("id")) {
                                this.socialFriendIds.add(dataArray.getJSONObject(index).getString("id"));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits on the exact success message. "User Already Register" fills the session from the user
     * details and moves on. Any other message treats the account as new and keys it by the
     * returned user id. The Facebook button is unlocked first, whatever path follows.
     */
    private void startUserSession(PojoLoginSocial socialData) {
        setLoginClickable(true);
        if (!TextUtils.isEmpty(socialData.getSuccessMessage())) {
            if (socialData.getSuccessMessage().equals("User Already Register")) {
                // Set when a friends sync request goes out, so the navigation below is skipped.
                boolean syncingFriends = false;
                if (socialData.getUserDeatils() != null) {
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getDisplayName())
                            && socialData.getUserDeatils().getDisplayName().length() > 0) {
                        if (socialData.getUserDeatils().getDisplayName().contains(" ")) {
                            // Only the first two words are kept: "Ann Marie Lee" gives "Ann" and
                            // "Marie". "Ann " splits to ["Ann"], so name[1] throws, the catch
                            // swallows it, and lastName keeps its previous value.
                            String name[] = socialData.getUserDeatils().getDisplayName().split(" ");
                            try {
                                firstName = name[0];
                                lastName = name[1];
                            } catch (Exception e) {

                            }
                        } else {
                            firstName = socialData.getUserDeatils().getDisplayName();
                            lastName = "";
                        }
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getEmail())) {
                        email = socialData.getUserDeatils().getEmail();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getYid())) {
                        yid = socialData.getUserDeatils().getYid();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getGender())) {
                        gender = socialData.getUserDeatils().getGender();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getDateOfBirth())) {
                        dateOfBirth = socialData.getUserDeatils().getDateOfBirth();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getLocation())) {
                        location = socialData.getUserDeatils().getLocation();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getMobileNumber())) {
                        mobileNumber = socialData.getUserDeatils().getMobileNumber();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getSilverYuppes())) {
                        silverYupees = socialData.getUserDeatils().getSilverYuppes();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getBronzeYupees())) {
                        bronzeYupees = socialData.getUserDeatils().getBronzeYupees();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getGreenYupees())) {
                        greenYupees = socialData.getUserDeatils().getGreenYupees();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getUserType())) {
                        userType = socialData.getUserDeatils().getUserType();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getSignupType())) {
                        signupType = socialData.getUserDeatils().getSignupType();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getProfilePhoto())) {
                        profilePhoto = socialData.getUserDeatils().getProfilePhoto();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getyTaxConfiguration())) {
                        yTaxConfiguration = socialData.getUserDeatils().getyTaxConfiguration();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getIsGuest())) {
                        isGuest = socialData.getUserDeatils().getIsGuest();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getGuestType())) {
                        guestType = socialData.getUserDeatils().getGuestType();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getLearningEnabled())) {
                        learningEnabled = socialData.getUserDeatils().getLearningEnabled();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getFacebookID())) {
                        facebookId = socialData.getUserDeatils().getFacebookID();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getGoogleID())) {
                        googleId = socialData.getUserDeatils().getGoogleID();
                    }
                    // Guarded because a reply without sound settings makes getSoundSetting() null;
                    // the resulting exception is printed and soundEffect keeps its value.
                    try {
                        if (!TextUtils.isEmpty(socialData.getUserDeatils().getSoundSetting().getSoundEffect())) {
                            soundEffect = socialData.getUserDeatils().getSoundSetting().getSoundEffect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getKey())) {
                        key = socialData.getUserDeatils().getKey();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getGuid())) {
                        guid = socialData.getUserDeatils().getGuid();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getUuid())) {
                        uuid = socialData.getUserDeatils().getUuid();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getReferralCampaignCode())) {
                        referralCampaignCode = socialData.getUserDeatils().getReferralCampaignCode();
                    }
                    if (!TextUtils.isEmpty(socialData.getUserDeatils().getUserId())) {
                        userId = socialData.getUserDeatils().getUserId();
                        // Only a Facebook login with at least one friend id sends the sync;
                        // isRegisteredUser is set true so the registered branch of the follow-up
                        // flow applies.
                        if (prefs.getAccountType().equalsIgnoreCase("fb_account") && socialFriendIds.size() > 0) {
                            isRegisteredUser = true;
                            syncSocialFriends();
                            syncingFriends = true;
                        }
                    }
                    // Runs whether or not a sync request was sent, so the session is stored before
                    // any screen change.
                    saveUserSession();


                    // Runs after each saved login of an existing user, before navigation.
                    AppController.getDatabase().deleteAll();


                    // the friends sync response continues the flow itself
                    if (!syncingFriends) {
                        if (prefs.getGuestType().equals(getString(R.string.guest_type_guest))) {
                            startActivity(new Intent(this, ActivitySignUpWithMobile.class)
                                    .putExtra(ActivityPostInviteCode.signupTypeExtra, 3)
                                    .putExtra(getString(R.string.user_id), prefs.getUserIdNew()));
                            appController.guestSignupPending = true;
                        } else {
                            startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    }
                } else {
                    AppUtils.showSnackbar(nextButton, getString(R.string.msg_something_wrong));
                }
            } else {
                // New-account path; the returned id is stored as the social user id before
                // anything else, and an empty id ends in the generic error.
                if (!TextUtils.isEmpty(socialData.getUserId())) {
                    prefs.setUserIdSocial(socialData.getUserId());
                    boolean goToMobileSignUp = false;
                    // A Facebook account with friend ids is synced first, with isRegisteredUser
                    // false so the follow-up treats the user as new. A Google account, or Facebook
                    // without friends, goes straight to mobile sign-up with type 3.
                    if (prefs.getAccountType().equalsIgnoreCase("fb_account")) {
                        if (socialFriendIds.size() > 0) {
                            userId = socialData.getUserId();

                            isRegisteredUser = false;
                            syncSocialFriends();
                        } else goToMobileSignUp = true;
                    } else goToMobileSignUp = true;
                    if (goToMobileSignUp) {
                        appController.hideLoader();
                        startActivity(new Intent(this, ActivitySignUpWithMobile.class)
                                .putExtra(ActivityPostInviteCode.signupTypeExtra, 3)
                                .putExtra(getString(R.string.user_id), socialData.getUserId()));
                    }
                } else {
                    AppUtils.showSnackbar(nextButton, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showSnackbar(nextButton, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Overwrites a stored site setting only when the reply has a non-empty value for it. A reply
     * without a site-setting object throws here; fetchLoggedInSettings catches and prints that, so
     * nothing after the failing line runs.
     */
    private void saveSiteSettings(PojoUserDataTwo userData) {
        if (!TextUtils.isEmpty(userData.getSiteSetting().getYupeesEarnedPerRightAns())) {
            prefs.setYupeesEarnedPerRightAns(userData.getSiteSetting().getYupeesEarnedPerRightAns());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getPowerUpLimit())) {
            prefs.setPowerUpLimit(userData.getSiteSetting().getPowerUpLimit());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupees())) {
            prefs.setChallengeShareYupees(userData.getSiteSetting().getChallengeShareYupees());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupeeType())) {
            prefs.setChallengeShareYupeeType(userData.getSiteSetting().getChallengeShareYupeeType());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupees())) {
            prefs.setRewardShareYupees(userData.getSiteSetting().getRewardShareYupees());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupeeType())) {
            prefs.setRewardShareYupeeType(userData.getSiteSetting().getRewardShareYupeeType());
        }
        AppController.getDatabase().deleteAll();
    }

    /**
     * Stores each non-empty sign-in flag and the referral banner URL, then recomputes button
     * visibility from preferences. A flag the reply omits therefore keeps its stored value.
     */
    void saveAppSettings(PojoAppSettings data) {
        if (!TextUtils.isEmpty(data.getData().getFbLogin())) {
            prefs.setSingupWithFb(data.getData().getFbLogin());
        }
        if (!TextUtils.isEmpty(data.getData().getGoogleLogin())) {
            prefs.setSignupWithGplus(data.getData().getGoogleLogin());
        }
        if (!TextUtils.isEmpty(data.getData().getMobileLogin())) {
            prefs.setSignupWithMobile(data.getData().getMobileLogin());
        }
        if (!TextUtils.isEmpty(data.getData().getRefBannerURL())) {
            prefs.setRefBannerSignup(data.getData().getRefBannerURL());
        }
        setSocialButtonsVisible(true);
    }

    /**
     * Hides everything, then shows each sign-up option whose stored flag is exactly "1". Zeroing
     * the margins of the remaining button keeps a lone Facebook or Google button full width. The
     * "or" label follows the mobile button. Example: Facebook "1", Google "0", mobile "1" show
     * Facebook with zero margins, mobile and "or", and hide Google.
     */
    private void setSocialButtonsVisible(boolean visible) {
        if (visible) {
            facebookButton.setVisibility(View.GONE);
            mobileButton.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
            descriptionText.setVisibility(View.VISIBLE);
            orText.setVisibility(View.GONE);

            if (prefs.getSignupWithFb().equals("1")) {
                facebookButton.setVisibility(View.VISIBLE);
            } else {
                facebookButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 0, 0, 0);
                googleButton.setLayoutParams(params2);
            }
            if (prefs.getSignupWithGplus().equals("1")) {
                googleButton.setVisibility(View.VISIBLE);
            } else {
                googleButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 0, 0, 0);
                facebookButton.setLayoutParams(params2);
            }
            if (prefs.getSignupWithMobile().equals("1")) {
                mobileButton.setVisibility(View.VISIBLE);
                orText.setVisibility(View.VISIBLE);
            } else {
                mobileButton.setVisibility(View.GONE);
                orText.setVisibility(View.GONE);
            }
        } else {
            facebookButton.setVisibility(View.GONE);
            mobileButton.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
        }
    }


    /**
     * Wraps the base context with Calligraphy so its font handling applies to the views inflated
     * by this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Every result first resets the stored Google gender to "0" and is passed to the Facebook
     * callbackManager. Only request code 9002, used by the Google button, is read as a Google
     * sign-in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        prefs.setGpGender("0");
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002) {
            GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = null;
                try {
                    acct = result.getSignInAccount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (acct != null) {
                    prefs.setAccountType("gplus_account");
                    if (!TextUtils.isEmpty(acct.getDisplayName())) {
                        if (acct.getDisplayName().contains(" ")) {
                            // Unlike startUserSession, this split guards a missing second word:
                            // "Ann " stores "Ann" and "".
                            String name[] = acct.getDisplayName().split(" ");
                            prefs.setGpFirstName(name[0]);
                            prefs.setGpLastName(name.length > 1 ? name[1] : "");
                        } else {
                            prefs.setGpFirstName(acct.getDisplayName());
                            prefs.setGpLastName("");
                        }
                    } else {
                        prefs.setGpFirstName("");
                        prefs.setGpLastName("");
                    }
                    if (acct.getPhotoUrl() != null && !TextUtils.isEmpty(acct.getPhotoUrl().toString())) {
                        prefs.setGpProfileUri(acct.getPhotoUrl().toString());
                    } else {
                        prefs.setGpProfileUri("");
                    }
                    if (!TextUtils.isEmpty(acct.getEmail())) {
                        prefs.setGpEmailId(acct.getEmail());
                    } else {
                        prefs.setGpEmailId("");
                    }
                    if (!TextUtils.isEmpty(acct.getId())) {
                        prefs.setGpUserId(acct.getId());
                    } else {
                        prefs.setGpUserId("");
                    }
                    // Google gives no birth date here, so it is stored as "" on every sign-in.
                    prefs.setGpDateOfBirth("");
                    // The account type was set to "gplus_account" above, so buildSignupPayload
                    // records a Google sign-up.
                    signupPayload = buildSignupPayload(prefs.getGpUserId(), acct.getDisplayName(), prefs.getGpEmailId());
                    submitSocialLogin();
                }
            } else if (result != null) {
                // A failed sign-in is only logged; the user stays on this screen with no message.
                MessageLogger.log("okhttp==", "==status===========" + result.getSignInAccount() + "===");
            }
        }
    }

    /**
     * Each button works from one tap with no state from earlier taps, except the mobile button,
     * which passes userId. That value is still "" unless an earlier reply set it.
     */
    @Override
    public void onClick(View view) {
        if (view == facebookButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loginWithFacebook();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (view == mobileButton) {
            startActivity(new Intent(this, ActivitySignUpWithMobile.class)
                    .putExtra(ActivityPostInviteCode.signupTypeExtra, 1)
                    .putExtra(getString(R.string.user_id), userId));
        } else if (view == googleButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // Request code 9002 must match the check in onActivityResult.
                startActivityForResult(signInIntent, 9002);
            } else {
                appController.showInternetDialog(this);
            }
        }
    }

    /**
     * Sets up language, services and views in an order that later steps depend on. The layout is
     * set only for language types 1, 2 and 3 (English, Hindi, Portuguese). Any other value leaves
     * no content view, so the findViewById lookups below return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        prefs = new AppPreferences(this);
        if (prefs.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(
                    config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_introduction);
        } else if (prefs.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(
                    config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_introduction);
        } else if (prefs.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(
                    config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_introduction);
        }
        context = this;
        // appController and sharedPreferences must be set before hasDeviceToken, which reads both.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);
        callbackManager = CallbackManager.Factory.create();
        // Starts token registration early, so a token is usually stored by the time the user taps
        // a social button.
        hasDeviceToken();
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"));
        gsoBuilder.requestEmail();
        gsoBuilder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Ties the client's connect and disconnect to this activity's lifecycle and sends failures
        // to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(com.google.android.gms.plus.Plus.API);
        builder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, gso);
        builder.addScope(com.google.android.gms.plus.Plus.SCOPE_PLUS_LOGIN);
        googleApiClient = builder.build();
        viewPager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        nextButton = (ImageView) findViewById(R.id.imageview_walkthrough_next);
        startPulseAnimation();
        alreadyAccountText = (TextView) findViewById(R.id.textview_already_yaccount);
        descriptionText = (TextView) findViewById(R.id.tv_desc);
        facebookButton = (TextView) findViewById(R.id.tv_signup_facebook);
        googleButton = (TextView) findViewById(R.id.tv_signup_google);
        mobileButton = (TextView) findViewById(R.id.tv_singup_mobile);
        orText = (TextView) findViewById(R.id.textview_or);
        facebookButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        mobileButton.setOnClickListener(this);
        setupTermsText();


        alreadyAccountText.setOnClickListener(new OpenLoginClickListener(this));
        nextButton.setOnClickListener(new NextPageClickListener(this));
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new IntroPagerAdapter(this, introImages);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        // Opens on the fourth page and hides the next arrow.
        if (getIntent().hasExtra("show_signup_page")) {
            viewPager.setCurrentItem(3);
            nextButton.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new PageVisibilityListener(this));
        pageIndicator.setOnPageChangeListener(new EmptyPageChangeListener(this));

        // Called last because the settings reply updates the sign-up buttons, which must already
        // be looked up.
        loadAppSettings();
    }


    /**
     * Entry point for the check-social reply. The response must parse to an object, or
     * isResultFlag() is called on null. On success, the session is stored and then
     * fetchLoggedInSettings runs on the calling thread; its execute() blocks until the reply or a
     * 60-second timeout. On failure, the button is unlocked and the server message is shown, or
     * the generic one when the message is empty.
     */
    final void handleSocialLoginResponse(String response) {
        PojoLoginSocial socialDataNew = new Gson().fromJson(response, PojoLoginSocial.class);
        appController.hideLoader();
        if (socialDataNew.isResultFlag()) {
            startUserSession(socialDataNew);
            try {
                fetchLoggedInSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setLoginClickable(true);
            if (!TextUtils.isEmpty(socialDataNew.getErrorMessage())) {
                AppUtils.showSnackbar(nextButton, socialDataNew.getErrorMessage());
            } else AppUtils.showSnackbar(nextButton, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Puts the state back to NONE; with NONE the only constant, the switch returns for every
     * previous state.
     */
    final void resetState() {
        SignupState previousState = this.signupState;
        this.signupState = SignupState.NONE;
        switch (previousState.ordinal()) {
            default:
                return;

        }
    }

    /**
     * Reads email, gender and birthday from the Facebook graph object, each defaulting to "" when
     * absent. An exception mid-way keeps the values read so far. The result is passed on to
     * saveFacebookProfile.
     */
    void extractFacebookProfile(JSONObject object) {
        String email = "";
        String gender = "";
        String birthday = "";
        try {
            if (object.has("email")) {
                email = object.getString("email");
            }
            if (object.has("gender")) {
                gender = object.getString("gender");
            }
            if (object.has("birthday")) {
                birthday = object.getString("birthday");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveFacebookProfile(email, gender, birthday);

    }

    /**
     * Needs a current Facebook Profile; without one, nothing is stored and no login is sent.
     * Missing names, picture and id are stored as "". An empty birthday becomes "no birthdate".
     */
    final void saveFacebookProfile(String email, String gender, String birthday) {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            prefs.setAccountType("fb_account");
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                prefs.setFbFirstName(profile.getFirstName());
            } else prefs.setFbFirstName("");
            if (!TextUtils.isEmpty(profile.getLastName())) {
                prefs.setFbLastName(profile.getLastName());
            } else prefs.setFbLastName("");
            if (profile.getProfilePictureUri(200, 200) != null &&
                    !TextUtils.isEmpty(profile.getProfilePictureUri(200, 200).toString())) {
                prefs.setFbProfileUri(profile.getProfilePictureUri(200, 200).toString());
            } else prefs.setFbProfileUri("");
            prefs.setFbEmailId(email);
            if (!TextUtils.isEmpty(profile.getId())) {
                prefs.setFbUserId(profile.getId());
            } else prefs.setFbUserId("");
            if (TextUtils.isEmpty(birthday)) {
                birthday = "no birthdate";
            }
            prefs.setFbDateOfBirth(birthday);
            // Maps gender to a code: "male" in any case gives "0", any other non-empty value gives
            // "1" (e.g. "Female" gives "1"), and an empty one gives "0".
            if (!TextUtils.isEmpty(gender)) {
                if (gender.equalsIgnoreCase("male")) {
                    gender = "0";
                } else {
                    gender = "1";
                }
            } else {
                gender = "0";
            }
            prefs.setFbGender(gender);
            signupPayload = buildSignupPayload(prefs.getFbUserId(), profile.getFirstName() + " " + profile.getLastName(), prefs.getFbEmailId());
            submitSocialLogin();
        }
    }

    /**
     * Sign-up state; NONE is its only value, set by the constructor and by resetState.
     */
    enum SignupState {
        NONE
    }

    /**
     * The receiver is registered only when hasDeviceToken found no token, and that is the only
     * path that sets localBroadcastManager, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null && tokenReceiver != null)
            localBroadcastManager.unregisterReceiver(tokenReceiver);
    }

    /**
     * Fetches the logged-in settings with its own pinned OkHttp client and 60-second connect,
     * write and read timeouts, using the stored credentials as headers. OkHttp accepts the
     * connection when any one of the pins for the host matches the server's certificate chain. Any
     * exception, including a network failure or pin mismatch, is printed, and no loader change or
     * message follows.
     */
    public void fetchLoggedInSettings() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("api.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("api.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("api.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();

                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS);
                Request.Builder builder = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                builder.addHeader("X-API-KEY", prefs.getAuthorizationKeyNew());
                builder.addHeader("USER-ID", prefs.getUserIdNew());
                builder.addHeader("GUID", prefs.getSecurityHashNew());
                builder.addHeader("DeviceID", prefs.getUuidNew());
                // Sends the fixed value 223 under this header on each call.
                builder.addHeader("EDOCNOISREV", String.valueOf(223));
                Response response = client.build().newCall(builder.build()).execute();
                if (response.isSuccessful()) {
                    String resultString = response.body().string();
                    try {
                        // Parsing through JSONObject means a body that is not a JSON object throws
                        // and is caught below, so handleUserDataResponse is skipped.
                        handleUserDataResponse(new JSONObject(resultString).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful response is closed without reading its body, and the user
                    // sees nothing.
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tapping the terms phrase opens the terms screen, with the terms text passed under the
     * bundleContent key.
     */
    private class TermsSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(IntroductionActivity.this, ActivityTermsAndCondition.class)
                    .putExtra(getString(R.string.bundleContent), getString(R.string.text_terms)));
        }
    }
}
