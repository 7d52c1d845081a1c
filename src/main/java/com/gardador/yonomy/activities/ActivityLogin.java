/*
 * Runs the login screen: sign-in with a YID and PIN, and social sign-in through Facebook or
 * Google, each sending an encrypted JSON payload through PostApiRequest to a listener object that
 * calls back into this activity. onCreate sets the locale, binds views, requests app settings
 * (which decide which social buttons appear) and sends the device ID to the server. Both login
 * paths first need a stored device token; without one they register a broadcast receiver, start
 * RegistrationIntentService and record the waiting flow in loginType. A successful response copies
 * user fields into private strings, then into AppPreferences, clears the local database and opens
 * the home page. A social user who is not yet registered goes to the signup page of
 * IntroductionActivity instead, possibly after syncing Facebook friend IDs.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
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
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoLoginSocial;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYId;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.temproryintro.IntroductionActivity;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Application object, obtained in onCreate by casting getApplicationContext(). It supplies the
     * loader, the no-internet dialog, the broadcast manager and the local database.
     */
    AppController appController;
    Context context;
    /**
     * Created in initViews, not in onCreate, so anything that reads it (fetchAppSettings,
     * associateUserWithDevice, the login paths) must run after initViews.
     */
    AppPreferences session;
    private AutoCompleteTextView yidField;
    EditText passwordField;
    private TextView yidError, pinError;
    TextView loginButton, forgotLink, signupLink, facebookButton, googleButton;
    private TextView orLabel;
    RelativeLayout loginLayout;
    private RelativeLayout passwordLayout, orLayout;
    FrameLayout transparentOverlay;
    ImageView passwordToggle, backButton;
    /**
     * LoginState has a single value, NONE, and resetLoginState only ever sets it back to that
     * value.
     */
    LoginState state = LoginState.NONE;
    /**
     * Chooses the open-eye or closed-eye icon variant whenever handleLoginResponse or validatePin
     * restyles the PIN toggle.
     */
    boolean passwordVisible = false;
    /**
     * Set to true when the PIN is empty or the server rejects the credentials. Set to false only
     * when validatePin passes.
     */
    boolean passwordError = false;
    /**
     * Set to "social" by loginWithSocial or "simple" by loginWithCredentials when the device token
     * is still missing, recording which flow was blocked.
     */
    String loginType = "";
    /**
     * JSON built by buildSignupJson in the Google and Facebook paths. checkSocialAccount encrypts
     * it and sends it as the query parameter.
     */
    String socialLoginParams = "";

    GoogleApiClient googleApiClient;
    private CallbackManager callbackManager;

    /**
     * Profile and reward values collected from server responses. They start empty (uuid starts at
     * a fixed default), and applyUserDetails, handleSocialLogin and applySiteSettings overwrite a
     * value only when the response's value is non-empty. A field the server leaves blank therefore
     * keeps its earlier value, and applyUserSession or applyRewardSettings then write all of them
     * into the session.
     */
    private String firstName = "", lastName = "", userId = "", email = "", yid = "", gender = "", dateOfBirth = "",
            location = "", mobileNumber = "", silverYupees = "", bronzeYupees = "", greenYupees = "", userType = "",
            signupType = "", profilePhoto = "", yupeesPerRightAnswer = "", powerUpLimit = "", yTaxConfiguration = "", isGuest = "", guestType = "", learningEnabled = "",
            facebookId = "", googleId = "", soundEffect = "", key = "", guid = "",
            uuid = "313851a7-37e5-3745-bd5a-f07c3b13435d", challengeShareYupees = "", challengeShareYupeeType = "",
            rewardShareYupees = "", rewardShareYupeeType = "", referralCampaignCode = "";

    /**
     * Opened in initViews. Holds the device token under R.string.pref_devicetoken and the
     * logged-in flag under R.string.prefIsLoggedIn.
     */
    private SharedPreferences prefs;
    /**
     * Read by openNextScreen: true leads to the home page, false to the signup intro.
     * handleSocialLogin sets it just before a friend sync.
     */
    private boolean homeAfterLogin = true;
    /**
     * Assigned only when ensureDeviceTokenRegistered has to register the receiver, which is why
     * onDestroy checks it for null.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Listens for the token-registration broadcast named by R.string.broadcastRegisterTokenLogin
     * once ensureDeviceTokenRegistered registers it.
     */
    private BroadcastReceiver registrationReceiver = new LoginReceiver(this);
    /**
     * Facebook friend IDs filled by storeFacebookFriendIds. When this list is non-empty,
     * handleSocialLogin runs syncSocialFriends for Facebook accounts.
     */
    private List<String> socialIds = new ArrayList<>();
    private TextView headerText ;

    /**
     * Receives both Facebook and Google sign-in results. Facebook results go through
     * callbackManager; Google results are recognised by request code 9002.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, before the request code is checked, so the stored Google gender
        // is reset to "0" even when a Facebook result arrives.
        session.setGoogleGender("0");
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to the Facebook CallbackManager is what triggers the callback that
        // loginWithFacebook registered.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Google sign-in result
        if (requestCode == 9002) {
            // Results that are missing or unsuccessful fall through to the generic error snackbar.
            GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                MessageLogger.log("email gp", acct.getEmail());
                if (acct != null) {
                    session.setSignupType("gplus_account");
                    if (!TextUtils.isEmpty(acct.getDisplayName())) {
                        if (acct.getDisplayName().contains(" ")) {
                            // The name is split on single spaces, and only the first two parts are
                            // kept. For example, "Ana Maria Silva" gives first name "Ana" and last
                            // name "Maria", and "Silva" is dropped.
                            String name[] = acct.getDisplayName().split(" ");
                            session.setGoogleFirstName(name[0]);
                            session.setGoogleLastName(name.length > 1 ? name[1] : "");
                        } else {
                            session.setGoogleFirstName(acct.getDisplayName());
                            session.setGoogleLastName("");
                        }
                    } else {
                        session.setGoogleFirstName("");
                        session.setGoogleLastName("");
                    }
                    if (acct.getPhotoUrl() != null && !TextUtils.isEmpty(acct.getPhotoUrl().toString())) {
                        session.setGooglePhotoUrl(acct.getPhotoUrl().toString());
                    } else {
                        session.setGooglePhotoUrl("");
                    }
                    if (!TextUtils.isEmpty(acct.getEmail())) {
                        session.setGoogleEmail(acct.getEmail());
                    } else {
                        session.setGoogleEmail("");
                    }
                    if (!TextUtils.isEmpty(acct.getId())) {
                        session.setGoogleSocialId(acct.getId());
                    } else {
                        session.setGoogleSocialId("");
                    }
                    // Google sign-in supplies no birthday here, so the stored value is always
                    // emptied.
                    session.setGoogleBirthday("");
                    // The server receives the Google account ID and the unsplit display name.
                    // loginWithSocial then checks the network and the device token before sending
                    // it.
                    socialLoginParams = buildSignupJson(session.getGoogleSocialId(), acct.getDisplayName());
                    loginWithSocial();
                }
            } else {
                AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised first so that LoginManager and CallbackManager are ready
        // before initViews creates the callback manager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppPreferences appPreferences = new AppPreferences(this);
        // Language ID 2 maps to Hindi ("hi"), 1 to English ("en") and 3 to Portuguese ("pt"). Each
        // branch changes the locale before setContentView, so the inflated layout resolves its
        // strings in the chosen language.
        if (appPreferences.getLanguageId() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_login);
        } else if (appPreferences.getLanguageId() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_login);
        } else if (appPreferences.getLanguageId() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_login);
        }
        // Order matters here. initViews binds the views and creates session, loader and prefs,
        // which applyFonts, setClickListeners and both network calls then use.
        appController = (AppController) getApplicationContext();
        context = this;
        initViews();

        applyFonts();
        setClickListeners();
        fetchAppSettings();
        associateUserWithDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only when no device token was stored, so there may be nothing
        // to unregister.
        if (broadcastManager != null && registrationReceiver != null) {
            broadcastManager.unregisterReceiver(registrationReceiver);
        }
    }

    /**
     * Requests the server's login settings with no body. Its reply reaches applyAppSettings, whose
     * updateLoginButtons call is what makes loginLayout visible (initViews hides it).
     */
    private void fetchAppSettings() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/Registration/appsetting", null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new AppSettingsResponseListener(ActivityLogin.this));
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Starts the server check for a Google or Facebook account using socialLoginParams. Without a
     * device token it only records loginType "social" and waits for the token registration started
     * by ensureDeviceTokenRegistered.
     */
    private void loginWithSocial() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (ensureDeviceTokenRegistered()) {
                // Buttons are disabled and the loader shown until a response handler re-enables
                // them or the activity leaves.
                setButtonsEnabled(false);
                appController.showLoader();
                // The Google default account is cleared and the client signed out, so the Google
                // session does not persist past this request. This step is skipped when the client
                // is not connected.
                if (googleApiClient != null && googleApiClient.isConnected()) {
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
     * Posts the Facebook friend IDs in socialIds, together with userId, as the encrypted form
     * field requestParams. LoginResponseListener handles the reply.
     */
    final void syncSocialFriends() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            setButtonsEnabled(false);
            appController.showLoader();
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParam = "";
            // The JSON is built twice, once for the emptiness check and once to encrypt. An
            // encryption exception leaves requestParam as "" rather than null, so the null check
            // below still lets the request through.
            if (!TextUtils.isEmpty(buildSocialFriendsJson())) {
                try {
                    requestParam = cryptoHelper.encrypt(buildSocialFriendsJson());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParam = "";
                }
            }
            if (requestParam != null) {
                try {
                    PostApiRequest.configure("/Registration/syncsocialfriends", new FormBody.Builder().add("requestParams", requestParam).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LoginResponseListener(ActivityLogin.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends the YID and PIN entered by the user to /Registration/login, encrypted in the
     * requestParams form field. Without a device token it records loginType "simple" and returns
     * without sending.
     */
    final void loginWithCredentials() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (ensureDeviceTokenRegistered()) {
                setButtonsEnabled(false);
                appController.showLoader();
                // buildLoginJson reads the device token that ensureDeviceTokenRegistered just
                // confirmed is present, so the payload always carries a registration_id on this
                // path.
                CryptoHelper cryptoHelper = new CryptoHelper();
                String requestParam = "";
                if (!TextUtils.isEmpty(buildLoginJson())) {
                    try {
                        requestParam = cryptoHelper.encrypt(buildLoginJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestParam = "";
                    }
                }
                if (requestParam != null) {
                    try {
                        // ActivityLoginCallback receives the reply. handleLoginResponse is the
                        // method that turns a response string into session data or error styling.
                        PostApiRequest.configure("/Registration/login", new FormBody.Builder().add("requestParams", requestParam).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new ActivityLoginCallback(ActivityLogin.this));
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
     * Performs no network check of its own and relies on loginWithSocial having done it. Unlike
     * the credential login, the encrypted payload goes in the URL query string and the request has
     * no body.
     */
    final void checkSocialAccount() {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParam = "";
        if (!TextUtils.isEmpty(socialLoginParams)) {
            try {
                requestParam = cryptoHelper.encrypt(socialLoginParams);
            } catch (Exception e) {
                e.printStackTrace();
                requestParam = "";
            }
        }
        if (requestParam != null) {
            try {
                // LoginResponseCallback receives the reply. handleSocialLoginResponse parses it
                // and branches on whether the social account already exists.
                PostApiRequest.configure("/Registration/checksocial?requestParams=" + requestParam, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LoginResponseCallback(ActivityLogin.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only the device ID, encrypted in the URL query string, so the server can relate this
     * device to user accounts. LoginResponseHandler receives the reply.
     */
    final void associateUserWithDevice() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("deviceID", new DeviceInfo(this).getDeviceId().toString());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParam = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParam = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParam = "";
                }
            }
            if (requestParam != null) {
                try {
                    PostApiRequest.configure("/Registration/UserAccoicateWithDevice?requestParams=" + requestParam, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LoginResponseHandler(ActivityLogin.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * With homeAfterLogin true, marks the session as logged in, starts the home page in a cleared
     * task and finishes this activity. With false, re-enables the buttons and opens the signup
     * page, leaving this activity on the back stack.
     */
    final void openNextScreen() {
        appController.hideLoader();
        if (homeAfterLogin) {
            session.setLoggedIn(true);
            startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            setButtonsEnabled(true);
            startActivity(new Intent(this, IntroductionActivity.class).putExtra("show_signup_page", "1"));
        }
        transparentOverlay.setVisibility(View.GONE);
    }

    /**
     * Copies every collected profile field into the session, including fields still at their empty
     * defaults. This overwrites earlier session values with "" wherever the server gave nothing.
     */
    private void applyUserSession() {
        session.setFirstName(firstName);
        session.setLastName(lastName);
        session.setUserId(userId);
        session.setEmail(email);
        session.setYid(yid);
        session.setGender(gender);
        session.setDateOfBirth(dateOfBirth);
        session.setLocation(location);
        session.setMobileNumber(mobileNumber);
        session.setSilverYupees(silverYupees);
        session.setBronzeYupees(bronzeYupees);
        session.setGreenYupees(greenYupees);
        session.setUserType(userType);
        session.setSignupType(signupType);
        session.setProfilePhoto(profilePhoto);
        session.setYTaxConfiguration(yTaxConfiguration);
        session.setIsGuest(isGuest);
        session.setGuestType(guestType);
        session.setLearningEnabled(learningEnabled);
        session.setFacebookId(facebookId);
        session.setGoogleId(googleId);
        session.setSoundEffect(soundEffect);
        session.setKey(key);
        session.setGuid(guid);
        session.setReferralCampaignCode(referralCampaignCode);
        transparentOverlay.setVisibility(View.GONE);
        session.setUuid(uuid);
        // Called after the session is filled, with "1", on the application object.
        appController.logoutLoggedIn("1");
    }

    /**
     * Persists the reward values that applySiteSettings has just updated. Those fields keep their
     * previous values when the server sent empty ones.
     */
    private void applyRewardSettings() {
        session.setYupeesPerRightAnswer(yupeesPerRightAnswer);
        session.setPowerUpLimit(powerUpLimit);
        session.setChallengeShareYupees(challengeShareYupees);
        session.setChallengeShareYupeeType(challengeShareYupeeType);
        session.setRewardShareYupees(rewardShareYupees);
        session.setRewardShareYupeeType(rewardShareYupeeType);
    }

    /**
     * Needs the views bound by initViews and the application config. Regular text uses one asset
     * path and the buttons and the "or" label use another.
     */
    private void applyFonts() {
        yidField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        passwordField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        yidError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        pinError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        loginButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        forgotLink.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        signupLink.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        facebookButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        googleButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        orLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    /**
     * A social button is shown only when its stored setting is exactly "1". Otherwise it is made
     * INVISIBLE, so the button still takes up its layout space.
     */
    private void updateLoginButtons() {
        if (session.getFacebookLoginSetting().equals("1")) {
            facebookButton.setVisibility(View.VISIBLE);
        } else {
            facebookButton.setVisibility(View.INVISIBLE);
        }
        if (session.getGoogleLoginSetting().equals("1")) {
            googleButton.setVisibility(View.VISIBLE);
        } else {
            googleButton.setVisibility(View.INVISIBLE);
        }
        // The "or" divider is hidden only when both settings differ from "1". For example,
        // Facebook "1" with Google "0" leaves the divider and the Facebook button visible.
        if (!session.getGoogleLoginSetting().equals("1") && !session.getFacebookLoginSetting().equals("1")) {
            orLayout.setVisibility(View.INVISIBLE);
        }
        // This is where the login form first appears, since initViews starts it as GONE.
        loginLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds all views and creates the loader, prefs, session and callback manager, then builds the
     * Google API client. onCreate must call it before any method that touches these fields.
     */
    private void initViews() {
        yidField = (AutoCompleteTextView) findViewById(R.id.autocompletetextview_login_yid);
        passwordField = (EditText) findViewById(R.id.edittext_login_ypass);
        yidError = (TextView) findViewById(R.id.textview_login_yid_error);
        pinError = (TextView) findViewById(R.id.textview_login_pin_error);
        loginButton = (TextView) findViewById(R.id.textview_login);
        forgotLink = (TextView) findViewById(R.id.textview_login_forgot);
        signupLink = (TextView) findViewById(R.id.textview_login_signup);
        facebookButton = (TextView) findViewById(R.id.textview_login_facebook);
        googleButton = (TextView) findViewById(R.id.textview_login_google);
        loginLayout = (RelativeLayout) findViewById(R.id.relative_login);
        // The form stays hidden until the app settings response has decided which social buttons
        // to show.
        loginLayout.setVisibility(View.GONE);
        passwordToggle = (ImageView) findViewById(R.id.imageview_login_ypass);
        passwordLayout = (RelativeLayout) findViewById(R.id.relative_login_ypass);
        orLayout = (RelativeLayout) findViewById(R.id.relative_login_or);
        orLabel = (TextView) findViewById(R.id.textview_login_or);
        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        transparentOverlay = (FrameLayout) findViewById(R.id.frame_transparent);
        transparentOverlay.setVisibility(View.GONE);

        appController.createLoader(this);
        prefs = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);
        session = new AppPreferences(this);
        callbackManager = CallbackManager.Factory.create();

//        RELATE TO GP LOGIN
        GoogleSignInOptions.Builder signInBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Asks for the Google+ login scope, the email address and an ID token for the server
        // client ID. requestEmail is called twice, which has the same effect as calling it once.
        signInBuilder.requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"));
        signInBuilder.requestEmail();
        signInBuilder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        signInBuilder.requestEmail();
        GoogleSignInOptions signInOptions = signInBuilder.build();
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        apiClientBuilder.enableAutoManage(ActivityLogin.this, this);
        apiClientBuilder.addApi(com.google.android.gms.plus.Plus.API);
        apiClientBuilder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, signInOptions);
        apiClientBuilder.addScope(com.google.android.gms.plus.Plus.SCOPE_PLUS_LOGIN);
        googleApiClient = apiClientBuilder.build();

//        REGISTER FOR PNS
        ensureDeviceTokenRegistered();
    }

    /**
     * Returns true only when a non-empty device token is stored. Otherwise it registers
     * registrationReceiver, starts RegistrationIntentService with fromClass "login" and returns
     * false, and the caller then postpones its login.
     */
    final boolean ensureDeviceTokenRegistered() {
        if (TextUtils.isEmpty(prefs.getString(getString(R.string.pref_devicetoken), ""))) {
            broadcastManager = appController.getBroadcastManager();
            broadcastManager.registerReceiver(registrationReceiver, new IntentFilter(getString(R.string.broadcastRegisterTokenLogin)));
            startService(new Intent(this, RegistrationIntentService.class).putExtra("fromClass", "login"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * A success flag with non-null user details leads to applyUserDetails, which opens the home
     * page. Any other reply re-enables the buttons and shows an error. The loader is hidden at the
     * end in both cases.
     */
    final void handleLoginResponse(String resString) {
        PojoLogin login = new Gson().fromJson(resString, PojoLogin.class);
        if (login.isResultFlag() && login.getUserDeatils() != null) {
            applyUserDetails(login.getUserDeatils());
        } else {
            setButtonsEnabled(true);
            if (!TextUtils.isEmpty(login.getErrorMessage())) {
                // Only this exact server message switches both fields to error styling and shows
                // the incorrect-credentials text under the PIN. Any other non-empty message is
                // shown unchanged in a snackbar.
                if (login.getErrorMessage().equals("Login ID And/or Password is wrong")) {
                    yidField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                    yidField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, R.drawable.ic_drop_down_arrow_error, 0);

                    pinError.setVisibility(View.VISIBLE);
                    pinError.setText(getString(R.string.error_incorrect_credentials));

                    AppUtils.showSnackbar(loginLayout, getString(R.string.invalid_details));
                    passwordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                    passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
                    if (passwordVisible) {
                        passwordToggle.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        passwordToggle.setImageResource(R.drawable.ic_login_eye_error);
                    }
                    passwordError = true;
                } else {
                    AppUtils.showSnackbar(loginLayout, login.getErrorMessage());
                }
            } else {
                AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
            }
        }
        appController.hideLoader();
    }

    /**
     * A success flag hands the reply to handleSocialLogin, which decides between home, signup and
     * friend sync. Otherwise the server's message, or the generic one, is shown and the buttons
     * are re-enabled.
     */
    final void handleSocialLoginResponse(String resString) {
        PojoLoginSocial social = new Gson().fromJson(resString, PojoLoginSocial.class);
        if (social.isResultFlag()) {
            handleSocialLogin(social);
        } else {
            setButtonsEnabled(true);
            if (!TextUtils.isEmpty(social.getErrorMessage())) {
                AppUtils.showSnackbar(loginLayout, social.getErrorMessage());
            } else {
                AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
            }
        }
        appController.hideLoader();
    }

    /**
     * Gson returns null for an empty response string, and that case goes to showGenericError. A
     * reply parsed with a false flag shows the server's error message instead.
     */
    private void handleUserDataResponse(String resString) {
        PojoUserDataTwo pojoUserDataTwo = new Gson().fromJson(resString, PojoUserDataTwo.class);
        appController.hideLoader();
        if (pojoUserDataTwo != null) {
            if (pojoUserDataTwo.isResultFlag()) {
                applySiteSettings(pojoUserDataTwo);
            } else {
                AppUtils.showSnackbar(loginLayout, pojoUserDataTwo.getErrorMessage());
            }
        } else {
            showGenericError();
        }
    }

    /**
     * One listener object serves every button. It is created with the field initialisers, so it
     * exists before setClickListeners attaches it.
     */
    View.OnClickListener clickListener = new LoginClickListener(this);

    private void setClickListeners() {
        loginButton.setOnClickListener(clickListener);
        forgotLink.setOnClickListener(clickListener);
        signupLink.setOnClickListener(clickListener);
        facebookButton.setOnClickListener(clickListener);
        googleButton.setOnClickListener(clickListener);
        passwordToggle.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // AppUtils supplies one text watcher per field, each built for the field it is attached
        // to.
        passwordField.addTextChangedListener(AppUtils.createTextWatcher(passwordField));
        yidField.addTextChangedListener(AppUtils.createTextWatcher(yidField));
    }

    /**
     * Shows the transparent overlay, logs out of any earlier Facebook session, then requests
     * profile, email, birthday and friends permissions. The result returns through
     * onActivityResult to callbackManager and then to FacebookLoginCallback6.
     */
    final void loginWithFacebook() {
        transparentOverlay.setVisibility(View.VISIBLE);
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(ActivityLogin.this, Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback6(this));
    }


    /**
     * Reads the name and ID from session, so it gives correct values only after applyUserSession
     * has run.
     */
    private void logLoginEvent() {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        eventParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserId());
        MessageLogger.log("flurry params", "===" + eventParams.toString());
        /* LOG LOGIN EVENT AND PARAMS */
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_app_login), eventParams);
    }

    /**
     * Wraps each friend ID in its own object. For example, socialIds ["11","22"] becomes
     * [{"social_id":"11"},{"social_id":"22"}], and an empty list gives [].
     */
    private JsonArray buildSocialIdArray() {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < socialIds.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("social_id", socialIds.get(i));
            jsonArray.add(object);
        }

        return jsonArray;
    }

    /**
     * Uses whatever userId holds at call time. handleSocialLogin sets it before calling
     * syncSocialFriends. The social type is always "Facebook".
     */
    private String buildSocialFriendsJson() {
        JsonObject object = new JsonObject();
        object.add("social_list", buildSocialIdArray());
        object.addProperty("user_id", userId);
        object.addProperty("social_type", "Facebook");

        return object.toString();
    }

    /**
     * Both the YID and the PIN are trimmed, so surrounding spaces never reach the server. The
     * device token is read from prefs, defaulting to "".
     */
    private String buildLoginJson() {
        JsonObject object = new JsonObject();
        object.addProperty("Yid", yidField.getText().toString().trim());
        object.addProperty("password", passwordField.getText().toString().trim());
        object.addProperty("registration_id", prefs.getString(getString(R.string.pref_devicetoken), ""));
        object.addProperty("deviceID", new DeviceInfo(this).getDeviceId().toString());

        return object.toString();
    }

    /**
     * Fetches logged-in site settings with a synchronous OkHttp call. execute() blocks the calling
     * thread, and Android rejects network calls on the main thread, so this must be called from a
     * background thread. Nothing happens without a network.
     */
    public void fetchLoggedInSettings() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            try {
                String url = getString(R.string.server_base_url) + "/getLoggedinSetting.json";
                // The connection is accepted only if the server's certificate chain matches one of
                // these three pins for the host.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("backend.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("backend.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("backend.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();

                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                OkHttpClient okHttpClient = builder.build();
                // These headers carry the same session values that PostApiRequest.configure
                // receives in the other requests.
                Request.Builder requestBuilder = new Request.Builder().url(url);
                requestBuilder.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
                requestBuilder.addHeader("USER-ID", session.getUserIdNew());
                requestBuilder.addHeader("GUID", session.getSecurityHashNew());
                requestBuilder.addHeader("DeviceID", session.getUuidNew());
                requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));
                Call call = okHttpClient.newCall(requestBuilder.build());
                Response response = call.execute();
                if (response.isSuccessful()) {
                    String resString = response.body().string();
                    try {
                        // Parsing into a JSONObject and re-serialising rejects bodies that are not
                        // JSON objects before they reach Gson. The exception is caught and the
                        // response ignored.
                        JSONObject jsonObject = new JSONObject(resString);
                        handleUserDataResponse(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The body is closed on a failed status so the connection is released. The
                    // user sees no error in that case.
                    response.body().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Static entry point that takes the activity explicitly and forwards to setYidSuggestions.
     * forwardButtonsEnabled, forwardFacebookProfile and forwardAppSettings below follow the same
     * pattern.
     */
    static void forwardYidSuggestions(ActivityLogin login, PojoYId pojoYId) {
        login.setYidSuggestions(pojoYId);
    }

    static void forwardButtonsEnabled(ActivityLogin login, boolean enabled) {
        login.setButtonsEnabled(enabled);
    }

    static void forwardFacebookProfile(ActivityLogin login, JSONObject object) {
        login.readFacebookProfile(object);
    }

    /**
     * Clears socialIds, then adds each "id" found in the "data" array of the friends response.
     * Entries without an id are skipped. A JSON error stops the loop but keeps the IDs already
     * added.
     */
    final void storeFacebookFriendIds(JSONObject result) {
        socialIds.clear();
        try {
            if (result.has("data")) {
                JSONArray array = result.getJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getJSONObject(i).has("id")) {
                            socialIds.add(array.getJSONObject(i).getString("id"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void forwardAppSettings(ActivityLogin login, PojoAppSettings pojoSettings) {
        login.applyAppSettings(pojoSettings);
    }

    /**
     * Overwrites each reward field only when the site setting has a non-empty value, persists them
     * with applyRewardSettings and then empties the local database. getSiteSetting is assumed to
     * be non-null.
     */
    private void applySiteSettings(PojoUserDataTwo pojoUserDataTwo) {
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns())) {
            yupeesPerRightAnswer = pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns();
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getPowerUpLimit())) {
            powerUpLimit = pojoUserDataTwo.getSiteSetting().getPowerUpLimit();
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupees())) {
            challengeShareYupees = pojoUserDataTwo.getSiteSetting().getChallengeShareYupees();
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType())) {
            challengeShareYupeeType = pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType();
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupees())) {
            rewardShareYupees = pojoUserDataTwo.getSiteSetting().getRewardShareYupees();
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType())) {
            rewardShareYupeeType = pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType();
        }

        applyRewardSettings();

        AppController.getDatabase().deleteAll();

    }

    /**
     * Lists the YIDs of the associated users in the autocomplete dropdown. A threshold of 1 shows
     * suggestions after the first typed character. A null or empty list leaves any existing
     * adapter in place.
     */
    void setYidSuggestions(PojoYId pojoYId) {
        List<PojoYId.UserAssociate> userAssociates = pojoYId.getUserAassociate();
        List<String> suggestions = new ArrayList<>();
        if (userAssociates != null && userAssociates.size() > 0) {
            for (int i = 0; i < userAssociates.size(); i++) {
                suggestions.add(userAssociates.get(i).getYID());
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, suggestions);
            yidField.setAdapter(adapter);
            yidField.setThreshold(1);
        }
    }

    /**
     * Payload checked by checkSocialAccount: signup type from session ("gplus_account" or
     * "fb_account"), social ID, display name, language ID as a string, and device token.
     */
    private String buildSignupJson(String socialId, String name) {
        JsonObject object = new JsonObject();
        object.addProperty("singuptype", session.getSignupType());
        object.addProperty("social_id", socialId);
        object.addProperty("display_name", name);
        object.addProperty("user_default_lan_id", String.valueOf(session.getLanguageId()));
        object.addProperty("registration_id", prefs.getString(getString(R.string.pref_devicetoken), ""));

        return object.toString();
    }

    /**
     * Shared failure path: re-enables input, shows the generic message and hides the loader.
     */
    final void showGenericError() {
        setButtonsEnabled(true);
        AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Fills the profile fields from a credential login reply and then completes the login: session
     * written, database cleared, logged-in flag set in both prefs and session, event logged, and
     * the home page opened in a cleared task.
     */
    private void applyUserDetails(PojoLogin.UserDeatils userDeatils) {
        if (!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            try {
                if (userDeatils.getDisplayName().contains(" ")) {
                    // Same split as the Google path: "Ana Maria Silva" gives first "Ana" and last
                    // "Maria". An exception blanks both parts.
                    String[] name = userDeatils.getDisplayName().split(" ");
                    firstName = name[0];
                    lastName = name.length > 1 ? name[1] : "";
                } else {
                    firstName = userDeatils.getDisplayName();
                    lastName = "";
                }
            } catch (Exception e) {
                firstName = lastName = "";
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(userDeatils.getUserId())) {
            userId = userDeatils.getUserId();
        }
        if (!TextUtils.isEmpty(userDeatils.getEmail())) {
            email = userDeatils.getEmail();
        }
        if (!TextUtils.isEmpty(userDeatils.getYid())) {
            yid = userDeatils.getYid();
        }
        if (!TextUtils.isEmpty(userDeatils.getGender())) {
            gender = userDeatils.getGender();
        }
        if (!TextUtils.isEmpty(userDeatils.getDateOfBirth())) {
            dateOfBirth = userDeatils.getDateOfBirth();
        }
        if (!TextUtils.isEmpty(userDeatils.getLocation())) {
            location = userDeatils.getLocation();
        }
        if (!TextUtils.isEmpty(userDeatils.getMobileNumber())) {
            mobileNumber = userDeatils.getMobileNumber();
        }
        if (!TextUtils.isEmpty(userDeatils.getSilverYuppes())) {
            silverYupees = userDeatils.getSilverYuppes();
        }
        if (!TextUtils.isEmpty(userDeatils.getBronzeYupees())) {
            bronzeYupees = userDeatils.getBronzeYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getGreenYupees())) {
            greenYupees = userDeatils.getGreenYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getUserType())) {
            userType = userDeatils.getUserType();
        }
        if (!TextUtils.isEmpty(userDeatils.getSignupType())) {
            signupType = userDeatils.getSignupType();
        }
        if (!TextUtils.isEmpty(userDeatils.getProfilePhoto())) {
            profilePhoto = userDeatils.getProfilePhoto();
        }
        if (!TextUtils.isEmpty(userDeatils.getyTaxConfiguration())) {
            yTaxConfiguration = userDeatils.getyTaxConfiguration();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsGuest())) {
            isGuest = userDeatils.getIsGuest();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuestType())) {
            guestType = userDeatils.getGuestType();
        }
        if (!TextUtils.isEmpty(userDeatils.getLearningEnabled())) {
            learningEnabled = userDeatils.getLearningEnabled();
        }
        if (!TextUtils.isEmpty(userDeatils.getFacebookID())) {
            facebookId = userDeatils.getFacebookID();
        }
        if (!TextUtils.isEmpty(userDeatils.getGoogleID())) {
            googleId = userDeatils.getGoogleID();
        }
        // getSoundSetting may be null, and the catch then keeps the previous soundEffect value.
        try {
            if (!TextUtils.isEmpty(userDeatils.getSoundSetting().getSoundEffect())) {
                soundEffect = userDeatils.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(userDeatils.getKey())) {
            key = userDeatils.getKey();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuid())) {
            guid = userDeatils.getGuid();
        }

        if (!TextUtils.isEmpty(userDeatils.getUuid())) {
            uuid = userDeatils.getUuid();
        }

        if (!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            referralCampaignCode = userDeatils.getReferralCampaignCode();
        }

        applyUserSession();
        AppController.getDatabase().deleteAll();

        setButtonsEnabled(true);
        prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
        // An analytics failure is caught so that it cannot stop the navigation below.
        try {
            logLoginEvent();
        }catch (Exception e){
            e.printStackTrace();
        }
        session.setLoggedIn(true);
        startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Branches on the success message. The exact text "User Already Register" means an existing
     * account to log in. Any other message with a user ID means a new social user who must sign
     * up. Anything else shows the generic error.
     */
    private void handleSocialLogin(PojoLoginSocial social) {
        setButtonsEnabled(true);
        if (!TextUtils.isEmpty(social.getSuccessMessage())) {
            if (social.getSuccessMessage().equals("User Already Register")) {
                if (social.getUserDeatils() != null) {
                    boolean login = true;
                    if (!TextUtils.isEmpty(social.getUserDeatils().getDisplayName())) {
                        if (social.getUserDeatils().getDisplayName().contains(" ")) {
                            String name[] = social.getUserDeatils().getDisplayName().split(" ");
                            firstName = name[0];
                            lastName = name.length > 1 ? name[1] : "";
                        } else {
                            firstName = social.getUserDeatils().getDisplayName();
                            lastName = "";
                        }
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getUserId())) {
                        userId = social.getUserDeatils().getUserId();
                        // An existing Facebook user with at least one friend ID triggers a friend
                        // sync. login becomes false so this method does not open the home page,
                        // and homeAfterLogin true makes openNextScreen go home.
                        if (session.getSignupType().equalsIgnoreCase("fb_account")) {
                            if (socialIds.size() > 0) {
                                homeAfterLogin = true;
                                login = false;
                                syncSocialFriends();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getEmail())) {
                        email = social.getUserDeatils().getEmail();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getYid())) {
                        yid = social.getUserDeatils().getYid();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getGender())) {
                        gender = social.getUserDeatils().getGender();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getDateOfBirth())) {
                        dateOfBirth = social.getUserDeatils().getDateOfBirth();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getLocation())) {
                        location = social.getUserDeatils().getLocation();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getMobileNumber())) {
                        mobileNumber = social.getUserDeatils().getMobileNumber();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getSilverYuppes())) {
                        silverYupees = social.getUserDeatils().getSilverYuppes();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getBronzeYupees())) {
                        bronzeYupees = social.getUserDeatils().getBronzeYupees();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getGreenYupees())) {
                        greenYupees = social.getUserDeatils().getGreenYupees();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getUserType())) {
                        userType = social.getUserDeatils().getUserType();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getSignupType())) {
                        signupType = social.getUserDeatils().getSignupType();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getProfilePhoto())) {
                        profilePhoto = social.getUserDeatils().getProfilePhoto();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getyTaxConfiguration())) {
                        yTaxConfiguration = social.getUserDeatils().getyTaxConfiguration();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getIsGuest())) {
                        isGuest = social.getUserDeatils().getIsGuest();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getGuestType())) {
                        guestType = social.getUserDeatils().getGuestType();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getLearningEnabled())) {
                        learningEnabled = social.getUserDeatils().getLearningEnabled();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getFacebookID())) {
                        facebookId = social.getUserDeatils().getFacebookID();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getGoogleID())) {
                        googleId = social.getUserDeatils().getGoogleID();
                    }
                    // getSoundSetting may be null, and the catch then keeps the previous
                    // soundEffect value.
                    try {
                        if (!TextUtils.isEmpty(social.getUserDeatils().getSoundSetting().getSoundEffect())) {
                            soundEffect = social.getUserDeatils().getSoundSetting().getSoundEffect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getKey())) {
                        key = social.getUserDeatils().getKey();
                    }
                    if (!TextUtils.isEmpty(social.getUserDeatils().getGuid())) {
                        guid = social.getUserDeatils().getGuid();
                    }

                    if (!TextUtils.isEmpty(social.getUserDeatils().getUuid())) {
                        uuid = social.getUserDeatils().getUuid();
                    }

                    if (!TextUtils.isEmpty(social.getUserDeatils().getReferralCampaignCode())) {
                        referralCampaignCode = social.getUserDeatils().getReferralCampaignCode();
                    }
                    // The session and the prefs flag are written even when the friend sync is
                    // postponing navigation, so the stored user is complete either way.
                    applyUserSession();
                    AppController.getDatabase().deleteAll();
                    prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
                    if (login) {
                        session.setLoggedIn(true);
                        startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                } else {
                    AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
                }
            } else if (!TextUtils.isEmpty(social.getUserId())) {
                // The server's user ID is stored for the signup flow. A Facebook user with friend
                // IDs is synced first, with homeAfterLogin false so openNextScreen opens signup.
                // Everyone else goes straight to the signup page.
                session.setSignupUserId(social.getUserId());
                if (session.getSignupType().equalsIgnoreCase("fb_account")) {
                    if (socialIds.size() > 0) {
                        userId = social.getUserId();
                        homeAfterLogin = false;
                        syncSocialFriends();
                    } else {
                        startActivity(new Intent(this, IntroductionActivity.class).putExtra("show_signup_page", "1"));
                        transparentOverlay.setVisibility(View.GONE);
                    }
                } else {
                    startActivity(new Intent(this, IntroductionActivity.class).putExtra("show_signup_page", "1"));
                    transparentOverlay.setVisibility(View.GONE);
                }
            } else {
                AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
            }
        } else {
            AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Reads email, gender and birthday from the Facebook graph object, leaving "" for missing
     * keys. An exception stops reading but keeps the values already read.
     */
    void readFacebookProfile(final JSONObject object) {
        String birthday = "", gender = "", email = "";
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
        loginWithFacebookProfile(email, gender, birthday);
    }

    /**
     * Profile.getCurrentProfile() returns null when no Facebook profile is loaded, and then only
     * an error is shown. Otherwise the Facebook fields are stored in session, the signup JSON is
     * built and loginWithSocial is called.
     */
    final void loginWithFacebookProfile(String email, String gender, String birthday) {
        final Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            session.setSignupType("fb_account");
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                session.setFacebookFirstName(profile.getFirstName());
            } else {
                session.setFacebookFirstName("");
            }
            if (!TextUtils.isEmpty(profile.getLastName())) {
                session.setFacebookLastName(profile.getLastName());
            } else {
                session.setFacebookLastName("");
            }
            // A profile picture URI is requested at 200 by 200 pixels, and the photo URL is stored
            // only when that URI is non-empty.
            if (profile.getProfilePictureUri(200, 200) != null && !TextUtils.isEmpty(profile.getProfilePictureUri(200, 200).toString())) {
                session.setFacebookPhotoUrl(profile.getProfilePictureUri(200, 200).toString());
            } else {
                session.setFacebookPhotoUrl("");
            }
            session.setFacebookEmail(email);
            if (!TextUtils.isEmpty(profile.getId())) {
                session.setFacebookSocialId(profile.getId());
            } else {
                session.setFacebookSocialId("");
            }

            // An empty birthday is stored as the text "no birthdate", so the stored value is never
            // empty.
            if (TextUtils.isEmpty(birthday)) {
                birthday = "no birthdate";
            }
            session.setFacebookBirthday(birthday);
            // Gender maps to "0" when empty or "male" (in any case) and to "1" otherwise. For
            // example, "female" gives "1".
            if (TextUtils.isEmpty(gender) || gender.equalsIgnoreCase("male")) {
                gender = "0";
            } else {
                gender = "1";
            }

            session.setFacebookGender(gender);
            // The display name sent is first and last name joined by one space, so with both empty
            // it is a single space.
            socialLoginParams = buildSignupJson(session.getFacebookSocialId(), profile.getFirstName() + " " + profile.getLastName());
            loginWithSocial();
        } else {
            AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Called by the auto-managed Google client when it cannot connect. The user sees only the
     * generic error.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        AppUtils.showSnackbar(loginLayout, getString(R.string.msg_something_wrong));
    }

    enum LoginState {NONE}

    /**
     * A YID of only whitespace counts as empty. The error text and red styling are shown and false
     * is returned. Otherwise the normal styling is restored.
     */
    final boolean validateYid() {
        if (TextUtils.isEmpty(yidField.getText().toString().trim())) {
            yidError.setVisibility(View.VISIBLE);
            yidField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            yidField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, R.drawable.ic_drop_down_arrow_error, 0);
            return false;
        } else {
            yidError.setVisibility(View.INVISIBLE);
            yidField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            yidField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, R.drawable.ic_drop_down_arrow, 0);
        }
        return true;
    }

    /**
     * Same rule as validateYid for the PIN field, and it also keeps passwordError and the eye icon
     * in step with the result. A whitespace-only PIN fails.
     */
    final boolean validatePin() {
        if (TextUtils.isEmpty(passwordField.getText().toString().trim())) {
            pinError.setVisibility(View.VISIBLE);
            pinError.setText(getString(R.string.hint_enter_ypin));
            passwordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
            if (passwordVisible) {
                passwordToggle.setImageResource(R.drawable.ic_login_eye_open_error);
            } else {
                passwordToggle.setImageResource(R.drawable.ic_login_eye_error);
            }
            passwordError = true;
            return false;
        } else {
            pinError.setVisibility(View.INVISIBLE);
            passwordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin, 0, 0, 0);
            if (passwordVisible) {
                passwordToggle.setImageResource(R.drawable.ic_login_eye_open);
            } else {
                passwordToggle.setImageResource(R.drawable.ic_login_eye);
            }
            passwordError = false;
        }
        return true;
    }

    /**
     * Text buttons are made non-clickable and input fields disabled. The password toggle and back
     * button are not affected.
     */
    void setButtonsEnabled(boolean enabled) {
        loginButton.setClickable(enabled);
        facebookButton.setClickable(enabled);
        googleButton.setClickable(enabled);
        forgotLink.setClickable(enabled);
        signupLink.setClickable(enabled);
        passwordField.setEnabled(enabled);
        yidField.setEnabled(enabled);
    }

    /**
     * Stores each login setting only when the server sent a non-empty value, so a blank value
     * keeps the earlier setting. getData is assumed to be non-null. The mobile login setting is
     * stored but not read on this screen.
     */
    void applyAppSettings(PojoAppSettings pojoSettings) {
        if (!TextUtils.isEmpty(pojoSettings.getData().getFbLogin())) {
            session.setFacebookLoginSetting(pojoSettings.getData().getFbLogin());
        }
        if (!TextUtils.isEmpty(pojoSettings.getData().getGoogleLogin())) {
            session.setGoogleLoginSetting(pojoSettings.getData().getGoogleLogin());
        }
        if (!TextUtils.isEmpty(pojoSettings.getData().getMobileLogin())) {
            session.setMobileLoginSetting(pojoSettings.getData().getMobileLogin());
        }
        updateLoginButtons();
    }

    /**
     * The switch has only a default branch, so any state becomes NONE.
     */
    final void resetLoginState() {
        switch (state) {
            default:
                state = LoginState.NONE;
                break;
        }
    }

}
