/*
 * Runs the sign-in screen, where a user logs in with a mobile number and a one-time password, or
 * with Facebook or Google. For OTP, requestOtp leads to handleOtpResponse, which starts a
 * 60-second resend timer, then loginWithOtp leads to handleLoginResponse and applyLoginDetails.
 * For social login, profile data is gathered, then socialLogin, checkSocialAccount and
 * handleSocialLoginResult run in turn. Request bodies are JSON encrypted with CryptoHelper and
 * sent as requestParams with credentials from AppPreferences. Response values are staged in string
 * fields, then written to AppPreferences in one pass.
 */
package com.gardador.yonomy.activities;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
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
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.RegistrationIntentService;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.pojo.PojoGenerateOtpResponse;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoLoginSocial;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.receiver.MySMSBroadcastReceiver;
import com.gardador.yonomy.temproryintro.IntroductionActivity;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Besides handling its own clicks, the activity is the GoogleApiClient's connection and failure
 * listener, because initViews passes it to enableAutoManage and addConnectionCallbacks. Helper
 * listener classes get this activity in their constructors and call back into its package-visible
 * methods.
 */
public class ActivityLoginWithOtp extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static handle to the live activity. onCreate sets it, and onDestroy clears it only if it
     * still points at this object, so code outside the activity can reach it while it exists.
     */
    public static ActivityLoginWithOtp instance;

    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView headerText;
    private AppCompatEditText mobileNumberInput;
    private TextView mobileVerifyButton, mobileNoError, signUpLink, orText, descAboveTime, descBelowTime;
    TextView tapToGetOtp;
    TextView timeText;
    AppCompatEditText otpInput;
    private TextView nextButton;
    TextView otpError;
    AppController appController;
    Context context;
    AppPreferences session;
    CountDownTimer otpCountDown;

    private TextView facebookSignupButton;
    private TextView googleSignupButton;
    FrameLayout transparentFrame;
    private GoogleApiClient googleApiClient;

    private CallbackManager facebookCallbackManager;
    private SharedPreferences prefs;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * The enum has the single constant NONE, so state can hold no other value.
     */
    enum LoginState {NONE}
    LoginState state = LoginState.NONE;
    /**
     * Set to "simple" by loginWithOtp or "social" by socialLogin when a login cannot start because
     * no device registration token is stored yet. Otherwise it stays empty.
     */
    String loginType = "";
    /**
     * goToHome is chosen in handleSocialLoginResult before a friend sync and read by
     * navigateAfterLogin: true opens the home page, false opens the introduction. isMobileValid
     * keeps the last result of validateMobile.
     */
    private boolean goToHome = true, pendingSync = false, loginInProgress = false, isMobileValid = false;
    /**
     * Set to true just before the newlogin request is sent. While it is true, loginWithOtp returns
     * at once, so Next and an SMS auto-fill cannot send two logins.
     */
    boolean isLoginRequested = false;
    private LinearLayout socialLoginLayout;
    private String firstName = "";
    private String lastName = "";
    private String userId = "";
    private String email = "";
    private String yid = "";
    private String gender = "";
    private String dateOfBirth = "";
    private String location = "";
    private String mobileNumber = "";
    private String silverYupees = "";
    private String bronzeYupees = "";
    private String greenYupees = "";
    private String userType = "";
    private String signupType = "";
    private String profilePhoto = "";
    private String yupeesPerRightAnswer = "";
    private String powerUpLimit = "";
    private String yTaxConfiguration = "";
    private String isGuest = "";
    private String guestType = "";
    private String learningEnabled = "";
    private String facebookId = "";
    private String googleId = "";
    private String soundEffect = "";
    /**
     * JSON for the checksocial request, filled by buildSocialLoginJson from the Google branch of
     * onActivityResult or from saveFacebookProfile. It is read by checkSocialAccount.
     */
    String socialLoginParams = "";
    private String key = "";
    private String guid = "";
    /**
     * Starting device uuid. storeUserSession writes it to the session unless a login response
     * supplies a non-empty uuid to replace it.
     */
    private String uuid = "313851a7-37e5-3745-bd5a-f07c3b13435d";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    private String rewardShareYupees = "";
    private String rewardShareYupeeType = "";
    private String referralCampaignCode = "";
    /**
     * Social friend ids filled by parseSocialIds. A non-empty list on a Facebook account makes
     * handleSocialLoginResult send syncSocialFriends before navigating.
     */
    private List<String> socialIds = new ArrayList<>();
    /**
     * Created in onCreate before startSmsRetriever, which registers this activity with it.
     */
    private MySMSBroadcastReceiver smsReceiver = null;

    /**
     * Checked before a tap on timeText resends the OTP. In autoFillOtp, a true value skips filling
     * in the code and logging in.
     */
    boolean canResendOtp = false;

    /**
     * Registered by ensureRegistrationToken for the token broadcast, and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver tokenReceiver = new OtpSmsReceiver(this);

        /**
         * Wraps each social id in its own {"social_id": ...} object and keeps list order. An empty
         * socialIds gives an empty array.
         */
        private JsonArray buildSocialArray() {
                JsonArray arr = new JsonArray();
                for (int i = 0; i < socialIds.size(); i++) {
                        JsonObject jSon = new JsonObject();
                        jSon.addProperty("social_id", socialIds.get(i));
                        arr.add(jSon);
                    }
                return arr;
            }

        /**
         * For socialIds ["a","b"] and userId "7" this gives
         * {"social_list":[{"social_id":"a"},{"social_id":"b"}],"user_id":"7","social_type":"Facebook"}.
         * The social_type is fixed because only Facebook accounts trigger a sync.
         */
        private String buildSocialSyncJson() {
                JsonObject jobj = new JsonObject();
                jobj.add("social_list", buildSocialArray());
                jobj.addProperty("user_id", userId);
                jobj.addProperty("social_type", "Facebook");
                return jobj.toString();
            }

        /**
         * Builds the plain newlogin payload before encryption. registration_id is the stored
         * device token, or "" when none is stored; loginWithOtp calls ensureRegistrationToken
         * first, so in that path a token is present.
         */
        private String buildLoginJson() {
                JsonObject jSon = new JsonObject();
                jSon.addProperty("mobile_no", mobileNumberInput.getText().toString());
                jSon.addProperty("otp", otpInput.getText().toString().trim());
                jSon.addProperty("registration_id", prefs.getString(getString(R.string.pref_devicetoken), ""));
                jSon.addProperty("deviceID", new DeviceInfo(this).getDeviceId().toString());
                jSon.addProperty("user_default_lan_id", String.valueOf(session.getLanguageType()));
                return jSon.toString();
            }

        final void resetState() {
                LoginState previous = state;
                state = LoginState.NONE;
                // the state enum has no other value to act on
                previous.ordinal();
            }
    /**
     * Recreates the session object, then registers this activity with smsReceiver through
     * setLoginOtpActivity. If smsReceiver were still null, the exception would only be printed,
     * which is why onCreate creates the receiver first.
     */
    private void startSmsRetriever() {
        session = new AppPreferences(ActivityLoginWithOtp.this);
        try{
            this.smsReceiver.setLoginOtpActivity(ActivityLoginWithOtp.this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns true if a device token is already stored. If not, it registers tokenReceiver for the
     * broadcastRegisterTokenLogin action, starts RegistrationIntentService with fromClass "login",
     * and returns false, and the caller then sends nothing. It also keeps localBroadcastManager,
     * which onDestroy needs in order to unregister.
     */
    final boolean ensureRegistrationToken() {
        String regToken = prefs.getString(getString(R.string.pref_devicetoken), "");
        if(TextUtils.isEmpty(regToken)) {
            localBroadcastManager = appController.getBroadcastManager();
            localBroadcastManager.registerReceiver(tokenReceiver, new IntentFilter(getString(R.string.broadcastRegisterTokenLogin)));

            Intent setupIntent = new Intent(this, RegistrationIntentService.class).putExtra("fromClass", "login");
            startService(setupIntent);
            return false;
        }
        return true;
    }

    /**
     * Asks /Registration/appsetting for app settings, with no body and the session's key, user id,
     * hash and uuid. The loader stays up until the listener handles the reply. With no network,
     * only the internet dialog is shown.
     */
    private void loadAppSettings() {
        if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
            appController.showLoader();
            PostApiRequest.configure("/Registration/appsetting", null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                     .send()
                     .setListener(new LoginWithOtpCallback(this));
        } else {
            appController.showInternetDialog(this);
        }
    }

        /**
         * Sends the encrypted social-friend list, with userId, to /Registration/syncsocialfriends.
         * Inputs are disabled and the loader shown before sending. handleSocialLoginResult skips
         * its own navigation whenever it calls this, leaving the next screen to follow from the
         * sync reply.
         */
        final void syncSocialFriends() {
                if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
                        setInputsEnabled(false);
                        appController.showLoader();
                        CryptoHelper helper = new CryptoHelper();
                        String encString = "";
                        if (!TextUtils.isEmpty(buildSocialSyncJson())) {
                                try {
                                        encString = helper.encrypt(buildSocialSyncJson());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }
                        if(encString != null) {
                                try {
                                        // The ciphertext travels as the single form field
                                        // requestParams, the same envelope used by the OTP and
                                        // login requests.
                                        RequestBody formBody = new FormBody.Builder()
                                                .add("requestParams", encString)
                                                .build();
                                       PostApiRequest.configure("/Registration/syncsocialfriends", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                                                .send()
                                                .setListener(new LoginWithOtpResponseListener(this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }
                    } else {
                        appController.showInternetDialog(this);
                    }
            }

    /**
     * Asks the server to send an OTP to the typed number. On success, handleOtpResponse shows the
     * timer area and starts the 60-second countdown. Inputs stay disabled after a successful
     * request and are enabled again by autoFillOtp, or on an error reply.
     */
    final void requestOtp() {
        if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
            // Empties the OTP field so a code from an earlier request is not submitted with the
            // new one.
            otpInput.setText("");
            setInputsEnabled(false);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // The field names are sent exactly as written; changing them changes what the server
            // receives. The mobile number is trimmed here, and the value comes from the device id
            // helper.
            jsonObject.addProperty("iyohkgjt",  mobileNumberInput.getText().toString().trim());
            jsonObject.addProperty("vnmchdjetwu",  new DeviceInfo(this).getDeviceId().toString());
            // Every flag here is the string "1", not a JSON boolean or number.
            jsonObject.addProperty("user_for_login",  "1");
            jsonObject.addProperty("user_default_lan_id",  String.valueOf(session.getLanguageType()));
            jsonObject.addProperty("sms_retriever_api", "1");
            CryptoHelper helper = new CryptoHelper();
            String encString = "";
            if(!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encString = helper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            if(encString != null) {
                try {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encString)
                            .build();
                   PostApiRequest.configure("/Registration/generateotpforlogin", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new LoginOtpResultListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends the mobile number and OTP to /Registration/newlogin. It does nothing unless
     * session.isLoginApiCalled() is true and no login is already in flight. applyLoginDetails
     * clears that session flag after a successful login.
     */
    final void loginWithOtp() {
        if(!session.isLoginApiCalled()) {
            return;
        }
        if(isLoginRequested) {
            return;
        }
        if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
            // With no stored token, the token service is started instead, and loginType records
            // "simple" as the kind of login that was asked for.
            if(ensureRegistrationToken()) {
                setInputsEnabled(false);
                appController.showLoader();
                // Set before encryption and sending, so an auto-filled OTP arriving during the
                // request is ignored by the guard above.
                isLoginRequested = true;
                CryptoHelper helper = new CryptoHelper();
                String encString = "";
                if (!TextUtils.isEmpty(buildLoginJson())) {
                    try {
                        encString = helper.encrypt(buildLoginJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(encString != null) {
                    try {
                        RequestBody formBody = new FormBody.Builder()
                                .add("requestParams", encString)
                                .build();
                       PostApiRequest.configure("/Registration/newlogin", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                                .send()
                                .setListener(new OtpLoginCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                loginType = "simple";
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Starts the server-side check for a Google or Facebook account once a device token exists; if
     * there is none, loginType records "social". Before checking, a connected Google client is
     * signed out and its default account cleared, so the next Google sign-in starts fresh.
     */
    private void socialLogin() {
        if(NetworkUtils.isNetworkAvailable(this)) {
            if(ensureRegistrationToken()) {
                setInputsEnabled(false);
                appController.showLoader();
                if(googleApiClient != null && googleApiClient.isConnected()) {
                    com.google.android.gms.plus.Plus.AccountApi.clearDefaultAccount(googleApiClient);
                    com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient);
                }
                checkSocialAccount();
            } else {
                loginType = "social";
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Encrypts socialLoginParams and sends it in the query string of /Registration/checksocial
     * with no body, unlike the other requests, which use a form body. If socialLoginParams is
     * empty, encString stays "" and the request is sent with an empty parameter.
     */
    final void checkSocialAccount() {
        CryptoHelper helper = new CryptoHelper();
        String encString = "";
        if (!TextUtils.isEmpty(socialLoginParams)) {
            try {
                encString = helper.encrypt(socialLoginParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(encString != null) {
            try {
               PostApiRequest.configure("/Registration/checksocial?requestParams=" + encString, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                        .send()
                        .setListener(new LoginWithOtpResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Called after the friend sync; goToHome picks the target. Home is started with NEW_TASK and
     * CLEAR_TASK and this activity finishes, so Back cannot return to login. Otherwise inputs are
     * re-enabled and the introduction opens on top of this screen.
     */
    final void navigateAfterLogin() {
        appController.hideLoader();
        if(goToHome) {
            session.setShowAppRater(true);
            startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            setInputsEnabled(true);
            startActivity(new Intent(this, IntroductionActivity.class));
        }
        transparentFrame.setVisibility(View.GONE);
    }

    /**
     * Writes the string from text_true under six tooltip keys in the tooltip preferences file,
     * using commit(), which writes synchronously before initViews goes on.
     */
    private void saveTooltipPrefs() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.pref_file_tooltip), MODE_PRIVATE);
        SharedPreferences toolPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip_new), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        SharedPreferences.Editor toolEditor = toolPrefs.edit();
        editor.putString(getString(R.string.pref_tooltip_home), getString(R.string.text_true));
        editor.putString(getString(R.string.pref_trivia), getString(R.string.text_true));
        editor.putString(getString(R.string.pref_text_match), getString(R.string.text_true));
        editor.putString(getString(R.string.pref_image_match), getString(R.string.text_true));
        editor.putString(getString(R.string.pref_image_trivia), getString(R.string.text_true));
        editor.putString(getString(R.string.pref_ykart_tooltip), getString(R.string.text_true));
        editor.commit();
        toolEditor.commit();
    }

    /**
     * Copies every staged profile and credential field into the session in one pass. A field that
     * the response left empty is written as "", replacing any older stored value. It also hides
     * the transparent overlay and calls disableGameMode("1") on the app controller.
     */
    private void storeUserSession() {
        session.setFirstName(firstName);
        session.setLastName(lastName);
        session.setUserIdNew(userId);
        session.setEmailId(email);
        session.setUserYId(yid);
        session.setGender(gender);
        session.setDateOfBirth(dateOfBirth);
        session.setLocation(location);
        session.setMobileNumber(mobileNumber);
        session.setSilverYupees(silverYupees);
        session.setBronzeYupees(bronzeYupees);
        session.setGreenYupees(greenYupees);
        session.setUserType(userType);
        session.setAccountType(signupType);
        session.setProfileString(profilePhoto);
        session.setYtaxConfiguration(yTaxConfiguration);
        session.setIsGuest(isGuest);
        session.setGuestType(guestType);
        session.setLearningEnabled(learningEnabled);
        session.setFacebookId(facebookId);
        session.setGoogleId(googleId);
        session.setSoundEffect(soundEffect);
        session.setAuthorizationKeyNew(key);
        session.setSecurityHashNew(guid);
        session.setReferralCampaignCode(referralCampaignCode);
        transparentFrame.setVisibility(View.GONE);
        // Stores either the login response's uuid or the field's starting value when the response
        // had none.
        session.setUuidNew(uuid);
        appController.disableGameMode("1");
    }

    /**
     * Writes the site settings staged by applySiteSettings. A setting the server left empty is
     * written as "" unless an earlier response had filled it.
     */
    private void storeSiteSettings() {
        session.setYupeesEarnedPerRightAns(yupeesPerRightAnswer);
        session.setPowerUpLimit(powerUpLimit);
        session.setChallengeShareYupees(challengeShareYupees);
        session.setChallengeShareYupeeType(challengeShareYupeeType);
        session.setRewardShareYupees(rewardShareYupees);
        session.setRewardShareYupeeType(rewardShareYupeeType);
    }

    /**
     * Shows the sign-up prompt, with the text_sing_up_span substring clickable. That substring
     * must appear inside text_sing_up; otherwise indexOf returns -1 and setSpan throws.
     */
    private void setupSignUpText() {
        String str = getString(R.string.text_sing_up);
        String strNewHere = getString(R.string.text_sing_up_span);
        int spanStart = str.indexOf(strNewHere);
        int spanEnd = spanStart + strNewHere.length();

        SpannableString ss = new SpannableString(str);
        // Bolds the characters from offset 9 up to offset 16, whatever the span text is.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 9, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new SignUpSpan(), spanStart, spanEnd, 0);
        signUpLink.setText(ss);
        // A ClickableSpan only gets touch events when the TextView has LinkMovementMethod set.
        signUpLink.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Opens the introduction screen with show_signup_page "1" when the sign-up text is tapped.
     * This activity stays in the back stack.
     */
    private class SignUpSpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(context, IntroductionActivity.class).putExtra("show_signup_page", "1"));
        }
    }

    /**
     * Shows each social button only when its session flag equals "1". When one is hidden, the
     * other gets MATCH_PARENT width with zero margins so it fills the row. applyAppSettings calls
     * this after storing flags from the server.
     */
    private void updateSocialButtons() {
        if(session.getSingupWithFb().equals("1")) {
            facebookSignupButton.setVisibility(View.VISIBLE);
        } else {
            facebookSignupButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            googleSignupButton.setLayoutParams(params);
        }
        if(session.getSignupWithGplus().equals("1")) {
            googleSignupButton.setVisibility(View.VISIBLE);
        } else {
            googleSignupButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            facebookSignupButton.setLayoutParams(params);
        }
        // INVISIBLE keeps the "or" label's space in the layout, where GONE would collapse it; this
        // runs only when both flags are exactly "0".
        if(session.getSignupWithGplus().equals("0") && session.getSingupWithFb().equals("0")) {
            orText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Opens Google's phone-number hint picker with a cancel button, using the CREDENTIALS_API
     * added in initViews. The choice comes back to onActivityResult under request code 1000.
     */
    private void requestPhoneHint() {
        HintRequest.Builder hintRequestBuilder = new HintRequest.Builder();
        CredentialPickerConfig.Builder configBuilder =
                new CredentialPickerConfig.Builder();
        configBuilder.setShowCancelButton(true);
        hintRequestBuilder.setHintPickerConfig(configBuilder.build());
        hintRequestBuilder.setPhoneNumberIdentifierSupported(true);
        HintRequest hintRequest = hintRequestBuilder.build();
        PendingIntent intent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
        try {
            // Request code 1000 must match the branch in onActivityResult that reads the
            // Credential extra.
            startIntentSenderForResult(intent.getIntentSender(), 1000, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e("okhttp == ", "Could not start hint picker Intent", e);
        }


    }

    /**
     * 60000 ms in total with a tick every 1000 ms, so about 60 ticks. The timer is kept in
     * otpCountDown so autoFillOtp can cancel it.
     */
    private void startResendTimer() {
            otpCountDown = new OtpCountDownTimer(this, 60000, 1000).start();
    }

    /**
     * Starts Play Services' SMS Retriever client. Success and failure are handled by the two
     * listener objects given this activity.
     */
    private void startSmsListener() {
        com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(ActivityLoginWithOtp.this).startSmsRetriever();
        task.addOnSuccessListener(new LoginOtpSuccessListener(this));
        task.addOnFailureListener(new OtpFailureListener(this));
    }

    /**
     * Accepts only a trimmed number of exactly ten characters. Examples: " 1234567890 " trims to
     * 10 and passes; "12345" fails; "123 456 7890" keeps its inner spaces, is 12 long and fails.
     * The error label is shown on failure and hidden on success.
     */
    private boolean validateMobile() {
        if (TextUtils.isEmpty(mobileNumberInput.getText().toString().trim())) {
            mobileNoError.setVisibility(View.VISIBLE);
            isMobileValid = false;
        } else {
            mobileNoError.setVisibility(View.GONE);
            isMobileValid = true;
            if (mobileNumberInput.getText().toString().trim().length()!=10){
                mobileNoError.setVisibility(View.VISIBLE);
                isMobileValid = false;
            }else {
                mobileNoError.setVisibility(View.GONE);
                isMobileValid = true;
            }
        }
        return isMobileValid;
    }

    /**
     * Static setter used by onCreate with this activity and by onDestroy with null.
     */
    public static void setInstance(ActivityLoginWithOtp activity) {
        instance = activity;
    }

    /**
     * Routes the verify, social, back, Next and timer views to onClick. The mobile field gets its
     * own listener object, and the OTP field gets a text watcher that is given this activity.
     */
    private void bindListeners() {
        mobileVerifyButton.setOnClickListener(this);
        googleSignupButton.setOnClickListener(this);
        facebookSignupButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        timeText.setOnClickListener(this);
        mobileNumberInput.setOnClickListener(new OtpNoOpClickListener(this));
        otpInput.addTextChangedListener(new LoginOtpTextWatcher(this));
    }

    /**
     * Shows the transparent overlay, logs out any earlier Facebook session, and requests profile,
     * email, birthday and friends permissions. The result comes back through onActivityResult to
     * facebookCallbackManager, where the callback registered here handles it.
     */
    private void facebookLogin() {
        transparentFrame.setVisibility(View.VISIBLE);
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(ActivityLoginWithOtp.this, Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookLoginCallback3(this));
    }

    /**
     * Must run after setContentView, since it looks up views. appController and session are set up
     * before saveTooltipPrefs and ensureRegistrationToken use them. The OTP error, timer and timer
     * labels start hidden until an OTP has been requested.
     */
    private void initViews() {
        context = this;
        appController = (AppController)getApplicationContext();
        appController.createLoader(this);
        prefs = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);
        session = new AppPreferences(ActivityLoginWithOtp.this);
        saveTooltipPrefs();
        topBar = (RelativeLayout) findViewById(R.id.relative_top_bar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        mobileNumberInput = (AppCompatEditText) findViewById(R.id.et_mobile_number);
        mobileVerifyButton = (TextView) findViewById(R.id.iv_mobile_verify);
        mobileNoError = (TextView) findViewById(R.id.tv_mobile_no_error);
        tapToGetOtp = (TextView) findViewById(R.id.tv_tap_on_get_otp);
        otpInput = (AppCompatEditText) findViewById(R.id.et_otp);
        nextButton = (TextView) findViewById(R.id.textview_next);
        signUpLink = (TextView) findViewById(R.id.textview_new_here_signup);
        orText = (TextView) findViewById(R.id.textview_or);
        socialLoginLayout = (LinearLayout) findViewById(R.id.ll_fb_gmail_login);
        facebookSignupButton = (TextView) findViewById(R.id.tv_signup_facebook);
        googleSignupButton = (TextView) findViewById(R.id.tv_signup_google);
        transparentFrame = (FrameLayout) findViewById(R.id.frame_transparent);
        descAboveTime = (TextView) findViewById(R.id.tv_desc_above_time);
        timeText = (TextView) findViewById(R.id.tv_time);
        descBelowTime = (TextView) findViewById(R.id.tv_desc_below_time);
        otpError = (TextView) findViewById(R.id.tv_otp_error);
        otpError.setVisibility(View.GONE);
        descAboveTime.setVisibility(View.GONE);
        descBelowTime.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);

        // Facebook results reach this manager only because onActivityResult forwards every result
        // to it.
        facebookCallbackManager = CallbackManager.Factory.create();

        // Sign-in options for the Google button: default sign-in plus email, an ID token for the
        // given server client id, and the plus.login scope.
        GoogleSignInOptions.Builder builder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                        requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                        .requestEmail().requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                        .requestEmail();
        GoogleSignInOptions options = builder.build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and routes connection failures to onConnectionFailed.
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this).enableAutoManage(this, this);
        clientBuilder.addApi(com.google.android.gms.plus.Plus.API);
        clientBuilder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, options);
        clientBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)this).enableAutoManage(this, this);
        // The Credentials API is what getHintPickerIntent in requestPhoneHint needs.
        clientBuilder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
        clientBuilder.addScope(com.google.android.gms.plus.Plus.SCOPE_PLUS_LOGIN);
        googleApiClient = clientBuilder.build();

        // Asks for a device token at start-up, so one may already be stored by the time the user
        // submits an OTP or a social login.
        ensureRegistrationToken();
    }

    /**
     * Logs the app-login event to Flurry with the stored full name and user id as parameters.
     * applyLoginDetails calls it inside a try block, so a failure here does not stop navigation.
     */
    private void logFlurryLoginEvent() {
        Map<String,String > map = new HashMap<>();
        map.put(getResources().getString(R.string.flurry_key_user_name),session.getFirstName()+" "+session.getLastName());
        map.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());

        MessageLogger.log("flurry params","==="+map.toString());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_app_login), map);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Handles three kinds of result. Every result is first forwarded to the Facebook callback
     * manager. Code 9002 is a Google sign-in, matching the startActivityForResult call in onClick.
     * Code 1000 is the phone-number hint.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result before any branch, so the stored Google gender is always reset to
        // "0".
        session.setGpGender("0");
        super.onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9002) {
            GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result != null && result.isSuccess()) {
                GoogleSignInAccount acct = null;
                try {
                    acct = result.getSignInAccount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(acct != null) {
                    session.setAccountType("gplus_account");
                    if(!TextUtils.isEmpty(acct.getDisplayName())) {
                        // Only the first two space-separated words are kept: "Ana Maria Silva"
                        // stores first name "Ana" and last name "Maria", and a name with no space
                        // goes wholly into the first name.
                        if(acct.getDisplayName().contains(" ")) {
                            String[] splitString = acct.getDisplayName().split(" ");
                            session.setGpFirstName(splitString[0]);
                            session.setGpLastName(splitString.length > 1 ? splitString[1] : "");
                        } else {
                            session.setGpFirstName(acct.getDisplayName());
                            session.setGpLastName("");
                        }
                    } else {
                        session.setGpFirstName("");
                        session.setGpLastName("");
                    }
                    if(acct.getPhotoUrl() != null && !TextUtils.isEmpty(acct.getPhotoUrl().toString())) {
                        session.setGpProfileUri(acct.getPhotoUrl().toString());
                    } else {
                        session.setGpProfileUri("");
                    }
                    if(!TextUtils.isEmpty(acct.getEmail())) {
                        session.setGpEmailId(acct.getEmail());
                    } else {
                        session.setGpEmailId("");
                    }
                    if(!TextUtils.isEmpty(acct.getId())) {
                        session.setGpUserId(acct.getId());
                    } else {
                        session.setGpUserId("");
                    }
                    session.setGpDateOfBirth("");
                    // The Google id is read back from the session just written, so an empty
                    // account id sends an empty social_id.
                    socialLoginParams = buildSocialLoginJson(session.getGpUserId(), acct.getDisplayName());
                    socialLogin();
                }
            }
        }
        else if (requestCode == 1000) {
                if (resultCode == RESULT_OK) {
                        // Obtain the phone number from the result
                        Credential credentials = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                        // keep only the last 10 digits
                        if(credentials.getId().length()>10){
                                // Example: the id "+911234567890" is 13 characters long, so
                                // substring(3) keeps "1234567890", which fits the ten-character
                                // check in validateMobile.
                                mobileNumber= credentials.getId().substring( credentials.getId().length()-10);
                            }else {
                                mobileNumber=credentials.getId();
                            }

                        mobileNumberInput.setText(mobileNumber);
                    }else{
                        // A cancelled or failed hint pick leaves the field as it was and only
                        // hides the keyboard.
                        AppUtils.hideKeyboard(ActivityLoginWithOtp.this);
                    }
            }
    }

    /**
     * Dispatches taps by comparing the view with the stored references. Facebook and Google
     * sign-in start only when the network is available. Next needs a valid number and a non-empty
     * OTP. A tap on the timer resends only when canResendOtp is true.
     */
    @Override
    public void onClick(View v) {
        if (v == mobileVerifyButton) {
            AppUtils.hideKeyboard(ActivityLoginWithOtp.this);
            requestOtpIfValid();
        } else if(v == facebookSignupButton) {
            if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
                facebookLogin();
            } else {
                appController.showInternetDialog(this);
            }
        } else if(v == googleSignupButton) {
            if(NetworkUtils.isNetworkAvailable(ActivityLoginWithOtp.this)) {
                Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(signInIntent, 9002);
            } else {
                appController.showInternetDialog(this);
            }
        } else if(v == backButton) {
            onBackPressed();
        } else if(v == nextButton) {
            if(validateMobile()) {
                // A valid number with an empty OTP only shows the OTP error; loginWithOtp is not
                // called.
                if(TextUtils.isEmpty(otpInput.getText().toString().trim())) {
                    otpError.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.hideKeyboard(ActivityLoginWithOtp.this);
                    loginWithOtp();
                }
            }
        } else if(v == timeText) {
            if(canResendOtp) {
                AppUtils.hideKeyboard(ActivityLoginWithOtp.this);
                requestOtpIfValid();
            }
        }
    }

    /**
     * Sets the locale for language types 1, 2 and 3 as "en", "hi" and "pt". Each branch sets the
     * layout after updating the configuration, so inflated strings use that language. The order
     * after that matters: views and the Google client first, then requests and listeners, then the
     * SMS receiver before startSmsRetriever uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised before any LoginManager or CallbackManager use in
        // initViews.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppPreferences appPreferences=new AppPreferences(this);
        if(appPreferences.getLanguageType()==2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_login_new);
        }else  if(appPreferences.getLanguageType()==1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_login_new);
        }else  if(appPreferences.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_login_new);
        }
        initViews();
        loadAppSettings();
        requestPhoneHint();
        bindListeners();

       smsReceiver = new MySMSBroadcastReceiver();
        setInstance(this);
        // Records in preferences which screen the OTP flow belongs to, using the marker string
        // "ActivityLoginWithMobile".
        appPreferences.setOtpFile("ActivityLoginWithMobile");
        startSmsRetriever();
        setupSignUpText();
        startSmsListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // localBroadcastManager is non-null only if ensureRegistrationToken registered
        // tokenReceiver, so this unregisters only a receiver that was registered.
        if(localBroadcastManager != null && tokenReceiver != null) {
            localBroadcastManager.unregisterReceiver(tokenReceiver);
        }
        // A newer instance may already have replaced the static reference; it is cleared only when
        // it still points here.
        if(instance == this) {
            setInstance(null);
        }
    }

    /**
     * Sends an OTP request when the number is valid. View.VISIBLE is the constant 0, so an invalid
     * number takes the branch of setResendVisibility that hides the timer area and may show the
     * tap hint again.
     */
    public void requestOtpIfValid() {
        validateMobile();
        if (validateMobile() == false) {
            setResendVisibility(View.VISIBLE);
        } else {
            requestOtp();
        }
    }

    /**
     * A value of 0 hides the timer and its two labels, and shows the tap-to-get-OTP hint only when
     * the OTP field is empty, since timeText has just been hidden. Any other value, such as the 1
     * passed by handleOtpResponse, shows the timer area and hides the hint.
     */
    private void setResendVisibility(int visible) {
        if(visible == 0) {
            descBelowTime.setVisibility(View.GONE);
            descAboveTime.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            if(TextUtils.isEmpty(otpInput.getText().toString().trim()) && !timeText.isShown()) {
                tapToGetOtp.setVisibility(View.VISIBLE);
            }
        } else {
            descBelowTime.setVisibility(View.VISIBLE);
            descAboveTime.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            tapToGetOtp.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the newlogin reply. A true result flag with user details hands over to
     * applyLoginDetails. Otherwise inputs are re-enabled and the server's error, or a generic
     * message, is shown. The loader is hidden on both paths.
     */
    final void handleLoginResponse(final String result) {
        Gson gson = new Gson();
        PojoLogin pojoLogin = gson.fromJson(result, PojoLogin.class);
        if(pojoLogin.isResultFlag() && pojoLogin.getUserDeatils() != null) {
            applyLoginDetails(pojoLogin.getUserDeatils());
        } else {
            setInputsEnabled(true);
            if(!TextUtils.isEmpty(pojoLogin.getErrorMessage())) {
                AppUtils.showSnackbar(topBar, pojoLogin.getErrorMessage());
            } else {
                AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
            }
        }
        appController.hideLoader();
    }

    /**
     * Parses the OTP reply. A null parse shows the generic error. On success the timer area is
     * shown and the countdown starts.
     */
    final void handleOtpResponse(final String result) {
        Gson gson = new Gson();
        PojoGenerateOtpResponse pojoGenerateOtpResponse = gson.fromJson(result, PojoGenerateOtpResponse.class);
        appController.hideLoader();
        if(pojoGenerateOtpResponse != null) {
            if (pojoGenerateOtpResponse.resultFlag) {
                setResendVisibility(1);
                startResendTimer();
            } else {
                // The error text is compared with the localized "not registered" string. On a
                // match the user is moved to mobile sign-up with the typed number, the sign-up
                // type extra 1 and userId, and this screen finishes. Any other error is shown and
                // inputs are re-enabled.
                if(pojoGenerateOtpResponse.errorMessage.equals( getResources().getString(R.string.text_error_user_not_registred))){
                    startActivity(new Intent(this, ActivitySignUpWithMobile.class).putExtra("show_hint", "0").putExtra("mo_no", mobileNumberInput.getText().toString()).putExtra(ActivityPostInviteCode.signupTypeExtra, 1).putExtra(getString(R.string.user_id),userId));
                    AppUtils.showToastResource(this, R.string.text_hint_sign_up);
                    finish();
                }else {
                    AppUtils.showSnackbar(topBar, pojoGenerateOtpResponse.errorMessage);
                    setInputsEnabled(true);
                }



            }
        } else {
            showError();
        }
    }

    /**
     * Parses the checksocial reply. A true result flag goes to handleSocialLoginResult; otherwise
     * inputs are re-enabled and an error is shown. The loader is hidden after either path.
     */
    final void handleSocialResponse(final String result) {
        Gson gson = new Gson();
        PojoLoginSocial socialRes = gson.fromJson(result, PojoLoginSocial.class);
        if(socialRes.isResultFlag()) {
            handleSocialLoginResult(socialRes);
        } else {
            setInputsEnabled(true);
            if(!TextUtils.isEmpty(socialRes.getErrorMessage())) {
                AppUtils.showSnackbar(topBar, socialRes.getErrorMessage());
            } else {
                AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
            }
        }
        appController.hideLoader();
    }

    /**
     * Parses app and site settings from fetchLoggedInSettings. A true result flag is applied
     * through applySiteSettings; a false flag shows the server's message; a null parse shows the
     * generic error.
     */
    private void handleAppSettingsResponse(final String result) {
        Gson gson = new Gson();
        PojoUserDataTwo pojoData = gson.fromJson(result, PojoUserDataTwo.class);
        appController.hideLoader();
        if(pojoData != null) {
            if(pojoData.isResultFlag()) {
                applySiteSettings(pojoData);
            } else {
                AppUtils.showSnackbar(topBar, pojoData.getErrorMessage());
            }
        } else {
            showError();
        }
    }

    /**
     * Returns null before onCreate has run and after onDestroy has cleared the reference.
     */
    public static ActivityLoginWithOtp getInstance() {
        return instance;
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("okhttp==", "GoogleApiClient is suspended with cause code: " + i);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("okhttp==", "Connected");
    }

    /**
     * Called with a code read from SMS. When canResendOtp is false, the code is typed into the
     * field and loginWithOtp is tried. In every case the countdown is cancelled, inputs are
     * re-enabled and the timer area is hidden. Exceptions are only printed.
     */
    public void autoFillOtp(String otp) {
       try{
        if(!canResendOtp) {
               otpInput.setText(otp);
                tapToGetOtp.setVisibility(View.GONE);
                loginWithOtp();
            }
        otpCountDown.cancel();
        setInputsEnabled(true);
        setResendVisibility(0);
       }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches logged-in settings with a blocking OkHttp execute(), so it must be called off the
     * main thread. On any failure to connect or parse it only prints the exception.
     */
    public void fetchLoggedInSettings() {
        if(NetworkUtils.isNetworkAvailable(this)) {
            try {
                // The connection fails unless the server's certificate chain matches one of the
                // three pinned SHA-256 key hashes.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("api.service.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("api.service.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("api.service.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                // Connect, write and read each have a 60-second timeout.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                Request.Builder requestBuilder = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");

                // Authentication headers come from the session values that storeUserSession wrote
                // after login.
                requestBuilder.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
                requestBuilder.addHeader("USER-ID", session.getUserIdNew());
                requestBuilder.addHeader("GUID", session.getSecurityHashNew());
                requestBuilder.addHeader("DeviceID", session.getUuidNew());
                requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));
                OkHttpClient client = builder.build();
                okhttp3.Response settingsResponse = client
                        .newCall(requestBuilder.build())
                        .execute();

                // body().string() reads and closes the body on success; on a non-success status
                // the response is closed explicitly so the connection is released.
                if(settingsResponse.isSuccessful()) {
                    String res = settingsResponse.body().string();
                    try {
                 // The round trip through JSONObject rejects a body that is not a JSON object
                 // before Gson parses it.
                 JSONObject jSon = new JSONObject(res);
                        handleAppSettingsResponse(jSon.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    settingsResponse.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

        /**
         * Replaces socialIds with the "id" of each object in the result's "data" array, in order,
         * skipping entries without an id. A missing or empty array leaves the list empty, and a
         * JSON error stops filling part-way.
         */
        final void parseSocialIds(JSONObject result) {
                socialIds.clear();
                try {
                        if(result.has("data")) {
                                JSONArray jArray = result.getJSONArray("data");
                                if(jArray != null && jArray.length() > 0) {
                                        for(int i = 0; i < jArray.length(); i++) {
                                                if(jArray.getJSONObject(i).has("id")) {
                                                        socialIds.add(jArray.getJSONObject(i).getString("id"));
                                                    }
                                            }
                                    }
                            }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

    /**
     * Toggles only the mobile field and the verify button; the OTP field and Next button keep
     * their state.
     */
    void setInputsEnabled(boolean enable) {
        mobileNumberInput.setEnabled(enable);
        mobileNumberInput.setClickable(enable);
        mobileVerifyButton.setClickable(enable);
        mobileVerifyButton.setEnabled(enable);
    }

    /**
     * Shows the generic error snackbar and hides the loader, for replies that could not be parsed.
     */
    final void showError() {
        AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Reads email, gender and birthday from a Facebook Graph response, leaving "" for a missing
     * key. If reading fails, the values already read are kept and the rest stay "".
     */
    void handleGraphResponse(final JSONObject result) {
        String email = "", birthDate = "", gender = "";
        try {
            if (result.has("email")) {
                email = result.getString("email");
            }
            if (result.has("gender")) {
                gender = result.getString("gender");
            }
            if (result.has("birthday")) {
                birthDate = result.getString("birthday");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveFacebookProfile(email, gender, birthDate);
    }

    /**
     * Stores the current Facebook profile under the Facebook session keys and starts socialLogin.
     * If no current Profile exists, nothing is stored and no login starts.
     */
    final void saveFacebookProfile(String email, String gender, String birthDate) {
        Profile profile = Profile.getCurrentProfile();
        if(profile != null) {

            session.setAccountType("fb_account");
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                session.setFbFirstName(profile.getFirstName());
            } else {
                session.setFbFirstName("");
            }
            if (!TextUtils.isEmpty(profile.getLastName())) {
                session.setFbLastName(profile.getLastName());
            } else {
                session.setFbLastName("");
            }
            // Asks for a 200 by 200 picture URI; a null or empty URI stores "".
            if (profile.getProfilePictureUri(200, 200) != null && !TextUtils.isEmpty(profile.getProfilePictureUri(200, 200).toString())) {
                session.setFbProfileUri(profile.getProfilePictureUri(200, 200).toString());
            } else {
                session.setFbProfileUri("");
            }
            session.setFbEmailId(email);
            if (!TextUtils.isEmpty(profile.getId())) {
                session.setFbUserId(profile.getId());
            } else {
                session.setFbUserId("");
            }
            // An empty birthday is stored as the literal text "no birthdate", not "".
            if (TextUtils.isEmpty(birthDate)) {
                birthDate = "no birthdate";
            }
            session.setFbDateOfBirth(birthDate);
            // Gender becomes "1" for any non-empty value other than "male", ignoring case, and "0"
            // otherwise. For example, "female" gives "1", while "Male" and "" give "0".
            if (!TextUtils.isEmpty(gender) && !gender.equalsIgnoreCase("male")) {
                gender = "1";
            } else {
                gender = "0";
            }
            session.setFbGender(gender);

            socialLoginParams = buildSocialLoginJson(session.getFbUserId(), profile.getFirstName() + " " + profile.getLastName());

            socialLogin();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Any Google Play Services connection failure only shows the generic error snackbar.
        AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
    }

    /**
     * Builds the checksocial payload. singuptype is taken from the session, so the caller must set
     * the account type ("gplus_account" or "fb_account") before calling. registration_id falls
     * back to "" when no token is stored.
     */
    private String buildSocialLoginJson(String userId, String displayName) {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("singuptype", session.getAccountType());
        jObj.addProperty("social_id", userId);
        jObj.addProperty("display_name", displayName);
        jObj.addProperty("user_default_lan_id",  String.valueOf(session.getLanguageType()));
        jObj.addProperty("registration_id",  prefs.getString(getString(R.string.pref_devicetoken), ""));
        return jObj.toString();
    }

    /**
     * Copies each non-empty site setting into its staged field, keeping the earlier value for
     * empty ones. It then stores the staged settings and deletes all rows in the app database.
     */
    private void applySiteSettings(PojoUserDataTwo pojoSiteSettings) {
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getYupeesEarnedPerRightAns())) {
            yupeesPerRightAnswer = pojoSiteSettings.getSiteSetting().getYupeesEarnedPerRightAns();
        }
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getPowerUpLimit())) {
            powerUpLimit = pojoSiteSettings.getSiteSetting().getPowerUpLimit();
        }
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getChallengeShareYupees())) {
            challengeShareYupees = pojoSiteSettings.getSiteSetting().getChallengeShareYupees();
        }
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getChallengeShareYupeeType())) {
            challengeShareYupeeType = pojoSiteSettings.getSiteSetting().getChallengeShareYupeeType();
        }
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getRewardShareYupees())) {
            rewardShareYupees = pojoSiteSettings.getSiteSetting().getRewardShareYupees();
        }
        if(!TextUtils.isEmpty(pojoSiteSettings.getSiteSetting().getRewardShareYupeeType())) {
            rewardShareYupeeType = pojoSiteSettings.getSiteSetting().getRewardShareYupeeType();
        }
        storeSiteSettings();
        AppController.getDatabase().deleteAll();
    }

    /**
     * Stages each non-empty user field from the login reply, then persists them and finishes the
     * login. This order matters: store the session, clear the local database, mark the user logged
     * in, log analytics, reset isLoginApiCalled, and start home with the task cleared so Back
     * cannot return here.
     */
    private void applyLoginDetails(PojoLogin.UserDeatils userDeatils) {
        if(!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            try {
                // Only the first two words are kept: "Ana Maria Silva" gives first name "Ana" and
                // last name "Maria".
                if(userDeatils.getDisplayName().contains(" ")) {
                    String[] splitDispName = userDeatils.getDisplayName().split(" ");
                    firstName = splitDispName[0];
                    lastName = splitDispName.length > 1 ? splitDispName[1] : "";
                } else {
                    firstName = userDeatils.getDisplayName();
                    lastName = "";
                }
            } catch (Exception e) {
                firstName = "";
                lastName = "";
                e.printStackTrace();
            }
        }
        if(!TextUtils.isEmpty(userDeatils.getUserId())) {
            userId = userDeatils.getUserId();
        }
        if(!TextUtils.isEmpty(userDeatils.getEmail())) {
            email = userDeatils.getEmail();
        }
        if(!TextUtils.isEmpty(userDeatils.getYid())) {
            yid = userDeatils.getYid();
        }
        if(!TextUtils.isEmpty(userDeatils.getGender())) {
            gender = userDeatils.getGender();
        }
        if(!TextUtils.isEmpty(userDeatils.getDateOfBirth())) {
            dateOfBirth = userDeatils.getDateOfBirth();
        }
        if(!TextUtils.isEmpty(userDeatils.getLocation())) {
            location = userDeatils.getLocation();
        }
        if(!TextUtils.isEmpty(userDeatils.getMobileNumber())) {
            mobileNumber = userDeatils.getMobileNumber();
        }
        if(!TextUtils.isEmpty(userDeatils.getSilverYuppes())) {
            silverYupees = userDeatils.getSilverYuppes();
        }
        if(!TextUtils.isEmpty(userDeatils.getBronzeYupees())) {
            bronzeYupees = userDeatils.getBronzeYupees();
        }
        if(!TextUtils.isEmpty(userDeatils.getGreenYupees())) {
            greenYupees = userDeatils.getGreenYupees();
        }
        if(!TextUtils.isEmpty(userDeatils.getUserType())) {
            userType = userDeatils.getUserType();
        }
        if(!TextUtils.isEmpty(userDeatils.getSignupType())) {
            signupType = userDeatils.getSignupType();
        }
        if(!TextUtils.isEmpty(userDeatils.getProfilePhoto())) {
            profilePhoto = userDeatils.getProfilePhoto();
        }
        if(!TextUtils.isEmpty(userDeatils.getyTaxConfiguration())) {
            yTaxConfiguration = userDeatils.getyTaxConfiguration();
        }
        if(!TextUtils.isEmpty(userDeatils.getIsGuest())) {
            isGuest = userDeatils.getIsGuest();
        }
        if(!TextUtils.isEmpty(userDeatils.getGuestType())) {
            guestType = userDeatils.getGuestType();
        }
        if(!TextUtils.isEmpty(userDeatils.getLearningEnabled())) {
            learningEnabled = userDeatils.getLearningEnabled();
        }
        if(!TextUtils.isEmpty(userDeatils.getFacebookID())) {
            facebookId = userDeatils.getFacebookID();
        }
        if(!TextUtils.isEmpty(userDeatils.getGoogleID())) {
            googleId = userDeatils.getGoogleID();
        }
        // A missing sound-setting object throws here; the exception is caught and soundEffect
        // keeps its value.
        try {
            if (!TextUtils.isEmpty(userDeatils.getSoundSetting().getSoundEffect())) {
                soundEffect = userDeatils.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(userDeatils.getKey())) {
            key = userDeatils.getKey();
        }
        if(!TextUtils.isEmpty(userDeatils.getGuid())) {
            guid = userDeatils.getGuid();
        }
        if(!TextUtils.isEmpty(userDeatils.getUuid())) {
            uuid = userDeatils.getUuid();
        }
        // Unlike the other fields, the state id is written straight to the session rather than
        // staged.
        if(!TextUtils.isEmpty(userDeatils.getStateID())) {
            session.setStateId(userDeatils.getStateID());
        }
        if(!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            referralCampaignCode = userDeatils.getReferralCampaignCode();
        }
        storeUserSession();
        AppController.getDatabase().deleteAll();
        setInputsEnabled(true);
        prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
       try {
           logFlurryLoginEvent();
       } catch (Exception e) {
           e.printStackTrace();
       }
        session.setShowAppRater(true);
        // Resetting this flag makes any later loginWithOtp call return at once.
        session.setLoginApiCalled(false);
        startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Branches on the server's success message. The exact text "User Already Register" means a
     * known account: its details are staged and stored, and home opens. Any other non-empty
     * message treats the user as new and opens the introduction. For a Facebook account with
     * collected friend ids, a friend sync is sent first and navigation is left to it, with
     * goToHome true for known users and false for new ones.
     */
    private void handleSocialLoginResult(PojoLoginSocial socialRes) {
        boolean syncIsRequested = false;
        setInputsEnabled(true);
        if (!TextUtils.isEmpty(socialRes.getSuccessMessage())) {
            if (socialRes.getSuccessMessage().equals("User Already Register")) {
                if (socialRes.getUserDeatils() != null) {
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getDisplayName())) {
                        if (socialRes.getUserDeatils().getDisplayName().contains(" ")) {
                            String[] splitDispName = socialRes.getUserDeatils().getDisplayName().split(" ");
                            firstName = splitDispName[0];
                            lastName = splitDispName.length > 1 ? splitDispName[1] : "";
                        } else {
                            firstName = socialRes.getUserDeatils().getDisplayName();
                            lastName = "";
                        }
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getUserId())) {
                        userId = socialRes.getUserDeatils().getUserId();
                        // The sync needs userId, which is set just above. The session's account
                        // type is compared ignoring case.
                        if(session.getAccountType().equalsIgnoreCase("fb_account") && socialIds.size() > 0) {
                            goToHome = true;
                            syncSocialFriends();
                            syncIsRequested = true;
                        }
                    }

                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getEmail())) {
                        email = socialRes.getUserDeatils().getEmail();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getYid())) {
                        yid = socialRes.getUserDeatils().getYid();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getGender())) {
                        gender = socialRes.getUserDeatils().getGender();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getDateOfBirth())) {
                        dateOfBirth = socialRes.getUserDeatils().getDateOfBirth();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getLocation())) {
                        location = socialRes.getUserDeatils().getLocation();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getMobileNumber())) {
                        mobileNumber = socialRes.getUserDeatils().getMobileNumber();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getSilverYuppes())) {
                        silverYupees = socialRes.getUserDeatils().getSilverYuppes();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getBronzeYupees())) {
                        bronzeYupees = socialRes.getUserDeatils().getBronzeYupees();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getGreenYupees())) {
                        greenYupees = socialRes.getUserDeatils().getGreenYupees();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getUserType())) {
                        userType = socialRes.getUserDeatils().getUserType();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getSignupType())) {
                        signupType = socialRes.getUserDeatils().getSignupType();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getProfilePhoto())) {
                        profilePhoto = socialRes.getUserDeatils().getProfilePhoto();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getyTaxConfiguration())) {
                        yTaxConfiguration = socialRes.getUserDeatils().getyTaxConfiguration();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getIsGuest())) {
                        isGuest = socialRes.getUserDeatils().getIsGuest();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getGuestType())) {
                        guestType = socialRes.getUserDeatils().getGuestType();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getLearningEnabled())) {
                        learningEnabled = socialRes.getUserDeatils().getLearningEnabled();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getFacebookID())) {
                        facebookId = socialRes.getUserDeatils().getFacebookID();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getGoogleID())) {
                        googleId = socialRes.getUserDeatils().getGoogleID();
                    }
                    try {
                        if (!TextUtils.isEmpty(socialRes.getUserDeatils().getSoundSetting().getSoundEffect())) {
                            soundEffect = socialRes.getUserDeatils().getSoundSetting().getSoundEffect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getKey())) {
                        key = socialRes.getUserDeatils().getKey();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getGuid())) {
                        guid = socialRes.getUserDeatils().getGuid();
                    }
                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getUuid())) {
                        uuid = socialRes.getUserDeatils().getUuid();
                    }

                    if (!TextUtils.isEmpty(socialRes.getUserDeatils().getReferralCampaignCode())) {
                        referralCampaignCode = socialRes.getUserDeatils().getReferralCampaignCode();
                    }
                    storeUserSession();
                    AppController.getDatabase().deleteAll();
                    prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
                    // When a sync was sent, navigation waits for it; otherwise home opens now with
                    // the task cleared.
                    if(!syncIsRequested) {
                        session.setShowAppRater(true);
                        startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                } else {
                    AppUtils.showSnackbar(topBar,
                            getString(R.string.msg_something_wrong));
                }
            } else {
                // For a new user, the returned id is saved as the social user id; the staged
                // profile fields are not stored.
                if (!TextUtils.isEmpty(socialRes.getUserId())) {
                    session.setUserIdSocial(socialRes.getUserId());
                    if (session.getAccountType().equalsIgnoreCase("fb_account") && socialIds.size() > 0) {
                        userId = socialRes.getUserId();
                        goToHome = false;
                        syncSocialFriends();
                        syncIsRequested = true;
                    }
                    if(!syncIsRequested) {
                        startActivity(new Intent(this, IntroductionActivity.class));
                        transparentFrame.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Saves the server's Facebook, Google and mobile login flags, keeping the stored flag when a
     * value is empty. It then refreshes the social buttons to match.
     */
    void applyAppSettings(PojoAppSettings pojoAppSettings) {
        if (!TextUtils.isEmpty(pojoAppSettings.getData().getFbLogin())) {
            session.setSingupWithFb(pojoAppSettings.getData().getFbLogin());
        }
        if (!TextUtils.isEmpty(pojoAppSettings.getData().getGoogleLogin())) {
            session.setSignupWithGplus(pojoAppSettings.getData().getGoogleLogin());
        }
        if (!TextUtils.isEmpty(pojoAppSettings.getData().getMobileLogin())) {
            session.setSignupWithMobile(pojoAppSettings.getData().getMobileLogin());
        }
        updateSocialButtons();
    }
}
