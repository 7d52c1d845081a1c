/*
 * Lists the accounts the server links to this device and logs the user into one of them after they
 * enter a PIN in a dialog. onCreate applies the saved language, binds the views and calls
 * loadAssociatedUsers, which posts the encrypted device ID. login encrypts the credentials and
 * posts them; handleLoginResponse either shows an error in the PIN dialog or hands the user
 * details to applyUserDetails. applyUserDetails stages each non-empty value in fields, persists
 * them through saveSession, rebuilds the app-wide checkpoint list and opens the home page on a
 * fresh task. Error display in handleLoginResponse depends on views that showYpinDialog assigns,
 * so that dialog must be shown first.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.RegistrationIntentService;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYId;
import com.gardador.yonomy.pojo.PojoYcheckPoint;
import com.gardador.yonomy.temproryintro.IntroductionActivity;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ActivityProfile extends AppCompatActivity implements View.OnClickListener {
    /**
     * App-wide preferences file named by pref_shared. This activity reads the device token from it
     * and writes the logged-in flag to it.
     */
    private SharedPreferences prefs;
    AppController appController;
    /**
     * Supplies the authorization key, user ID, security hash and UUID sent with every request, and
     * receives the staged user details in saveSession.
     */
    private AppPreferences session;
    private RelativeLayout mainLayout, topBarLayout, loginLayout;
    private ImageView backButton;
    private GridView profileGrid;
    private TextView headerText, addProfileText, signUpText;
    private LocalBroadcastManager broadcastManager;
    /**
     * Set to "simple" when login has to wait for a device token.
     */
    private String tempMode = "";
    TextView noRecordText;
    /**
     * Backing list handed to the grid adapter in setupProfileGrid.
     */
    List<PojoYId.UserAssociate> userAssociates = new ArrayList<>();
    GenericListAdapter<PojoYId.UserAssociate> profileAdapter;
    SharedPreferences tooltipPrefs, tooltipNewPrefs;
    SharedPreferences.Editor tooltipPrefsEditor, tooltipNewPrefsEditor;

    /**
     * The dialog views and the dialog are reassigned each time showYpinDialog runs and are null
     * until then. handleLoginResponse writes to them when the server rejects the credentials.
     */
    EditText passwordField;
    ImageView eyeIcon;
    AlertDialog dialog;
    TextView errorText;
    /**
     * Hold the arguments of the most recent login call.
     */
    String loginYid;
    String loginPassword;

    /**
     * Chooses between the open-eye and closed-eye error icon when a wrong-credential response
     * arrives.
     */
    boolean passwordVisible = false;
    /**
     * Becomes true once a wrong-credential response has been shown in the dialog.
     */
    boolean ypinError = false;

    /**
     * Staging fields for the login response. Each starts empty, applyUserDetails overwrites one
     * only with a non-empty value, and saveSession then writes every one of them to the session.
     */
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
    private String taxConfiguration = "";
    private String isGuest = "";
    private String guestType = "";
    private String learningEnabled = "";
    private String facebookId = "";
    private String googleId = "";
    private String soundEffect = "";
    private String key = "";
    private String guid = "";
    /**
     * Written to the session as the UUID whenever the login response carries an empty UUID.
     */
    private String defaultUuid = "YOUR_DEFAULT_DEVICE_UUID";
    private String pendingValue = "";
    private String spareText1 = "";
    private String spareText2 = "";
    private String spareText3 = "";
    private String spareText4 = "";
    private String spareText5 = "";
    private String referralCampaignCode = "";

    /**
     * Registered only by ensureDeviceToken, and only when no device token is stored. onDestroy
     * unregisters it.
     */
    private BroadcastReceiver loginTokenReceiver = new ProfileUpdateReceiver(this);
    /**
     * Becomes true only on a successful login response. It gates writing the logged-in preference
     * in both applyUserDetails and applySiteSettings.
     */
    private boolean loggedIn = false;

    /**
     * Back always returns to the introduction screen, whatever activity opened this one.
     * overridePendingTransition(0, 0) suppresses the switch animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, IntroductionActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(ActivityProfile.this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese. In each branch the base
        // resources are reconfigured before setContentView, so the inflated layout resolves its
        // strings in the chosen language.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile);
        }
        appController = (AppController) this.getApplicationContext();
        prefs = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
        session = new AppPreferences(this);
        // initViews must run after the layout is set because it calls findViewById. applyTypefaces
        // and bindClickListeners dereference the views it assigns, so this order is required.
        initViews();

        applyTypefaces();
        bindClickListeners();

        loadAssociatedUsers();
    }

    /**
     * Sends {"deviceID": ...} after encrypting it with CryptoHelper, as the requestParams query
     * parameter with a null body. The reply goes to ProfileAssociateCallback. If encrypt throws,
     * the exception is printed and the request is sent with an empty parameter. When offline, no
     * request is made and the internet dialog is shown instead.
     */
    final void loadAssociatedUsers() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is created and shown before the request goes out; showErrorState and
            // handleLoginResponse are the places in this class that hide it.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            DeviceInfo devicePref = new DeviceInfo(ActivityProfile.this);
            jsonObject.addProperty("deviceID", devicePref.getDeviceId().toString());
            CryptoHelper securityLayer = new CryptoHelper();
            String encryptedString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedString = securityLayer.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String authParam = "/Registration/UserAccoicateWithDevice?requestParams=" + encryptedString;
            if (encryptedString != null) {
                try {
                    // The four session credentials are passed on every call; before any login they
                    // hold whatever the session stored earlier.
                    PostApiRequest
                            .configure(authParam, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new ProfileAssociateCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Package-private, so classes in the same package can deliver the login response here. Success
     * requires a parsed object, a true result flag and non-null user details. Otherwise an exact
     * match on the wrong-credentials message marks the PIN field, and any other message appears as
     * a snackbar. A null parse result, or a dialog never shown, throws inside the inner try and
     * ends in the generic error snackbar. Malformed JSON goes to showErrorState.
     */
    final void handleLoginResponse(String response) {
        try {
            PojoLogin pojoLogin = new Gson().fromJson(response, PojoLogin.class);
            if (pojoLogin != null && pojoLogin.isResultFlag() && pojoLogin.getUserDeatils() != null) {
                loggedIn = true;
                applyUserDetails(pojoLogin.getUserDeatils());
            } else {
                try {
                    // The comparison is exact and case-sensitive. Any other wording, including a
                    // null message, ends in the snackbar or the generic error.
                    if (pojoLogin.getErrorMessage().equals("Login ID And/or Password is wrong")) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(getString(R.string.error_incorrect_credentials));
                        passwordField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                        // The error icon keeps the current show/hide state of the password, so the
                        // icon does not flip while it turns red.
                        if (passwordVisible) {
                            eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                        } else {
                            eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                        }
                        ypinError = true;
                    } else {
                        AppUtils.showSnackbar(mainLayout, pojoLogin.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.msg_something_wrong));
                }
            }
            // Runs after both the success and failure branches. On success, the home page has
            // already been started and this activity finished by then.
            appController.hideLoader();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showErrorState();
        }
    }

    /**
     * Used when a response cannot be parsed. It hides the loader and reveals the no-record text as
     * well as showing the snackbar.
     */
    final void showErrorState() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
        noRecordText.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the server's user details into the staging fields, persists them, resets local state
     * and leaves for the home page. The display name is split on single spaces and only the first
     * two tokens are kept. For example, "first middle last" gives firstName "first" and lastName
     * "middle". "first" alone gives lastName "". " first" gives firstName "" and lastName "first".
     */
    private void applyUserDetails(final PojoLogin.UserDeatils userDeatils) {
        if (!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            if (userDeatils.getDisplayName().contains(" ")) {
                String name[] = userDeatils.getDisplayName().split(" ");
                firstName = name[0];
                lastName = name.length > 1 ? name[1] : "";
            } else {
                firstName = userDeatils.getDisplayName();
                lastName = "";
            }
        }

        // An empty or null value leaves the field as it was, either "" or, for the UUID,
        // defaultUuid.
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
            taxConfiguration = userDeatils.getyTaxConfiguration();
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
        // A missing sound setting makes getSoundSetting() return null. The resulting exception is
        // caught here, so soundEffect stays unchanged and the login carries on.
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
            defaultUuid = userDeatils.getUuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            referralCampaignCode = userDeatils.getReferralCampaignCode();
        }

        // The shared checkpoint list is cleared first so entries from a previous user never
        // survive. Each locked topic then adds one PojoYcheckPoint built from its topic ID, lock
        // mode, earning, lock duration and unlock time. A null or empty list leaves it empty.
        appController.checkpoints.clear();
        if (userDeatils.getLockedTopics() != null && userDeatils.getLockedTopics().size() > 0) {
            for (int i = 0; i < userDeatils.getLockedTopics().size(); i++) {
                PojoLogin.LockedTopic loginLockedTopic = userDeatils.getLockedTopics().get(i);
                PojoYcheckPoint ycheckPoint = new PojoYcheckPoint(loginLockedTopic.getTopicID(), loginLockedTopic.getLockMode(), loginLockedTopic.getEarning(),
                        loginLockedTopic.getLockDuration(), loginLockedTopic.getUnlockedAt());
                appController.checkpoints.add(ycheckPoint);
            }
        }
        // Must precede logLoginEvent, which reads the name and user ID back from the session
        // rather than from the staging fields.
        saveSession();
        // Empties the local database so no previous user's data stays on the device.
        AppController.getDatabase().deleteAll();
        if (loggedIn) {
            prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
        }
        try {
            // Analytics failures are caught so they cannot stop the navigation below.
            logLoginEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppPreferences(ActivityProfile.this).setShowAppRater(true);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so Back on the home
        // page cannot return here. isFromPreLogin is set to true for the home page.
        startActivity(new Intent(this, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Package-private entry point for the PIN dialog. It records the credentials, then needs both
     * a network and a stored device token. If the token is missing, ensureDeviceToken starts
     * registration and this call sends nothing. Otherwise the encrypted JSON is posted as the form
     * field requestParams to /Registration/login, and yid and ypin go to ProfileUpdateCallback.
     */
    final void login(String yid, String ypin) {
        loginYid = yid;
        loginPassword = ypin;
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (ensureDeviceToken()) {
                appController.createLoader(this);
                appController.showLoader();
                CryptoHelper securityLayer = new CryptoHelper();
                String encryptedString = "";
                String jsonLogin = buildLoginJson(yid, ypin);
                if (!TextUtils.isEmpty(jsonLogin)) {
                    try {
                        encryptedString = securityLayer.encrypt(jsonLogin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (encryptedString != null) {
                    try {
                        RequestBody requestBody = new FormBody.Builder()
                                .add("requestParams", encryptedString)
                                .build();
                        PostApiRequest.configure("/Registration/login", requestBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                                .send()
                                .setListener(new ProfileUpdateCallback(this, yid, ypin));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // No request is sent on this path; the token registration started by
                // ensureDeviceToken runs instead.
                tempMode = "simple";
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Returns true only when a non-empty device token is stored. Otherwise it listens for the
     * broadcastRegisterTokenLogin broadcast on the app's LocalBroadcastManager, starts
     * RegistrationIntentService tagged fromClass "login", and returns false.
     */
    private boolean ensureDeviceToken() {
        String deviceToken = prefs.getString(getString(R.string.pref_devicetoken), "");
        if (TextUtils.isEmpty(deviceToken)) {
            broadcastManager = appController.getBroadcastManager();
            broadcastManager.registerReceiver(loginTokenReceiver, new IntentFilter(getString(R.string.broadcastRegisterTokenLogin)));
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.putExtra("fromClass", "login");
            startService(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Produces {"Yid", "password", "registration_id", "deviceID"}. registration_id is read again
     * from preferences, and login has just checked through ensureDeviceToken that it is non-empty.
     */
    private String buildLoginJson(String yid, String ypin) {
        JsonObject json = new JsonObject();
        json.addProperty("Yid", yid);
        json.addProperty("password", ypin);
        json.addProperty("registration_id", prefs.getString(getString(R.string.pref_devicetoken), ""));
        DeviceInfo devicePref = new DeviceInfo(this);
        json.addProperty("deviceID", devicePref.getDeviceId().toString());
        return json.toString();
    }

    /**
     * Package-private so that other classes in the package can report the password event.
     */
    final void logPasswordEvent() {
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_password));
    }

    /**
     * Sends the session's first and last names joined by a single space, plus the session user ID,
     * as Flurry parameters. The names "first" and "middle" give "first middle". The parameters are
     * also written to MessageLogger.
     */
    private void logLoginEvent() {
        HashMap<String, String> loginEventParams = new HashMap<>();
        loginEventParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        loginEventParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        MessageLogger.log("flurry params", "===" + loginEventParams.toString());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_app_login), loginEventParams);
    }

    private void logAnotherProfileClicked() {
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_app_another_profile_clicked));
    }

    /**
     * Besides binding views, it sets six tooltip keys in the tooltip preferences file to
     * text_true, so those tooltips are flagged again. commit() writes them synchronously; the
     * second editor commits without any changes.
     */
    private void initViews() {
        mainLayout = findViewById(R.id.percent_relative_layout_main);
        topBarLayout = findViewById(R.id.relative_top_bar);
        backButton = findViewById(R.id.iv_back);
        headerText = findViewById(R.id.tv_header);
        noRecordText = findViewById(R.id.textview_profile_norecord);
        loginLayout = findViewById(R.id.relative_login);
        profileGrid = findViewById(R.id.grid_profiles);
        addProfileText = findViewById(R.id.tv_add_another_profile);
        signUpText = findViewById(R.id.tv_sign_up);

        noRecordText.setVisibility(View.GONE);

        tooltipPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
        tooltipNewPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip_new), Context.MODE_PRIVATE);

        tooltipPrefsEditor = tooltipPrefs.edit();
        tooltipNewPrefsEditor = tooltipNewPrefs.edit();
        tooltipPrefsEditor.putString(getString(R.string.pref_tooltip_home), getString(R.string.text_true));
        tooltipPrefsEditor.putString(getString(R.string.pref_trivia), getString(R.string.text_true));
        tooltipPrefsEditor.putString(getString(R.string.pref_text_match), getString(R.string.text_true));
        tooltipPrefsEditor.putString(getString(R.string.pref_image_match), getString(R.string.text_true));
        tooltipPrefsEditor.putString(getString(R.string.pref_image_trivia), getString(R.string.text_true));
        tooltipPrefsEditor.putString(getString(R.string.pref_ykart_tooltip), getString(R.string.text_true));
        tooltipPrefsEditor.commit();
        tooltipNewPrefsEditor.commit();
    }

    /**
     * Fonts are fetched by file name from the app config.
     */
    private void applyTypefaces() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        signUpText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        addProfileText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        signUpText.setOnClickListener(this);
        addProfileText.setOnClickListener(this);
    }

    /**
     * Must run after initViews, because it sets the adapter on profileGrid. The adapter receives
     * this activity both as a Context and in a second parameter, together with userAssociates and
     * the item_grid_profile layout.
     */
    final void setupProfileGrid() {
        profileAdapter = new UserAssociateAdapter(this, this, userAssociates, R.layout.item_grid_profile);
        profileGrid.setAdapter(profileAdapter);
    }

    /**
     * Clicks are matched by comparing the view's identity with the stored fields; any other view
     * is ignored. Sign up opens the introduction screen with show_signup_page set to "1".
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == signUpText) {
            startActivity(new Intent(this, IntroductionActivity.class).putExtra("show_signup_page", "1"));
        } else if (view == addProfileText) {
            logAnotherProfileClicked();
            startActivity(new Intent(ActivityProfile.this, ActivityLogin.class));
        }
    }

    /**
     * The loader is hidden before branching. A null parse result leads to showErrorState, and a
     * false result flag shows the server's message. A JsonSyntaxException is not caught here and
     * reaches the caller's catch in fetchLoggedInSettings.
     */
    private void handleUserDataResponse(String response) {
        // Use GSON
        PojoUserDataTwo pojoUserDataTwo = new Gson().fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if (pojoUserDataTwo != null) {
            if (pojoUserDataTwo.isResultFlag()) {
                applySiteSettings(pojoUserDataTwo);
            } else {
                AppUtils.showSnackbar(mainLayout, pojoUserDataTwo.getErrorMessage());
            }
        } else {
            showErrorState();
        }
    }

    /**
     * Copies into the session only those site settings that are non-empty, so a blank value keeps
     * the stored one. It then empties the local database and sets the logged-in flag only when
     * loggedIn is true.
     */
    private void applySiteSettings(PojoUserDataTwo pojoUserDataTwo) {
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns())) {
            session.setYupeesEarnedPerRightAns(pojoUserDataTwo.getSiteSetting().getYupeesEarnedPerRightAns());
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getPowerUpLimit())) {
            session.setPowerUpLimit(pojoUserDataTwo.getSiteSetting().getPowerUpLimit());
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupees())) {
            session.setChallengeShareYupees(pojoUserDataTwo.getSiteSetting().getChallengeShareYupees());
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType())) {
            session.setChallengeShareYupeeType(pojoUserDataTwo.getSiteSetting().getChallengeShareYupeeType());
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupees())) {
            session.setRewardShareYupees(pojoUserDataTwo.getSiteSetting().getRewardShareYupees());
        }
        if (!TextUtils.isEmpty(pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType())) {
            session.setRewardShareYupeeType(pojoUserDataTwo.getSiteSetting().getRewardShareYupeeType());
        }
        AppController.getDatabase().deleteAll();
        if (loggedIn) {
            prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
        }
    }

    // Fetch the logged-in site settings from the backend
    public void fetchLoggedInSettings() {
        // When offline it returns silently, with no dialog.
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                // OkHttp accepts the connection when any of these pins matches a certificate in
                // the server's chain, so several keys can be valid at once.
                CertificatePinner certificatePinner = new CertificatePinner.Builder().add("backend.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("backend.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("backend.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=").build();
                // Connect, write and read each time out after 60 seconds.
                OkHttpClient client = new OkHttpClient.Builder().certificatePinner(certificatePinner).connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();
                Request.Builder builder = new Request.Builder();
                builder.url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                // Add the request header
                builder.addHeader("X-API-KEY", session.getAuthorizationKeyNew()).addHeader("USER-ID", session.getUserIdNew()).addHeader("GUID", session.getSecurityHashNew()).addHeader("DeviceID", session.getUuidNew()).addHeader("EDOCNOISREV", String.valueOf(223));

                // execute() is synchronous: it blocks the calling thread until a response arrives
                // or a timeout fires.
                Response response = client.newCall(builder.build()).execute();
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    try {
                        // Parsing into JSONObject first rejects bodies that are not a JSON object.
                        // The text is then re-serialized for Gson.
                        JSONObject json = new JSONObject(responseString);
                        handleUserDataResponse(json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unsuccessful responses are closed without any message to the user.
                    response.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the PIN dialog for one associated account. The error text, password field and eye
     * icon replace the shared fields, so handleLoginResponse always targets the most recently
     * built dialog. Glide shows no_image as both the placeholder and the error image. The dialog
     * is shown only if the activity is not finishing, because showing a window on a finishing
     * activity can fail.
     */
    void showYpinDialog(final PojoYId.UserAssociate userAssociate) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alret_dialog_ypin, null);
        dialogBuilder.setView(dialogView);
        RoundedImageView profileImage = dialogView.findViewById(R.id.iv_profile_photo);
        TextView yidText = dialogView.findViewById(R.id.tv_yid);
        TextView ypinHint = dialogView.findViewById(R.id.tv_enter_ypin_hint);
        errorText = dialogView.findViewById(R.id.tv_ypin_error);
        passwordField = dialogView.findViewById(R.id.et_ypin);
        TextView loginButton = dialogView.findViewById(R.id.textview_login);
        TextView cancelButton = dialogView.findViewById(R.id.textview_cancle);
        eyeIcon = dialogView.findViewById(R.id.imageview_login_ypass);
        TextView forgotYpinText = dialogView.findViewById(R.id.textview_login_forgot);

        yidText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        forgotYpinText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        ypinHint.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        forgotYpinText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        errorText.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        passwordField.setTypeface(appController.getAppConfig().getTypeface("fonts/" + "Lato-Regular.ttf", ActivityProfile.this));
        cancelButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityProfile.this));
        loginButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityProfile.this));

        yidText.setText(userAssociate.getYID());
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(userAssociate.getUserProfilePic());
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(profileImage);
        forgotYpinText.setOnClickListener(new ForgotPinClickListener3(this));
        eyeIcon.setOnClickListener(new PasswordVisibilityClickListener(this));
        // The login listener is given the YID view so it can read the account ID displayed in the
        // dialog.
        loginButton.setOnClickListener(new ProfilePinValidateListener(this, yidText));
        cancelButton.setOnClickListener(new ProfileDialogDismissListener(this));

        dialog = dialogBuilder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Persists every staging field. signupType is stored as the account type and profilePhoto as
     * the profile string. key, guid and defaultUuid become the authorization key, security hash
     * and UUID that later requests read back for their headers.
     */
    private void saveSession() {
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
        session.setYtaxConfiguration(taxConfiguration);
        session.setIsGuest(isGuest);
        session.setGuestType(guestType);
        session.setLearningEnabled(learningEnabled);
        session.setFacebookId(facebookId);
        session.setGoogleId(googleId);
        session.setSoundEffect(soundEffect);

        session.setAuthorizationKeyNew(key);
        session.setSecurityHashNew(guid);
        session.setReferralCampaignCode(referralCampaignCode);
        session.setUuidNew(defaultUuid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // broadcastManager is non-null only if ensureDeviceToken registered the receiver, so this
        // unregisters only what was registered.
        if (broadcastManager != null && loginTokenReceiver != null) {
            broadcastManager.unregisterReceiver(loginTokenReceiver);
        }
    }
}
