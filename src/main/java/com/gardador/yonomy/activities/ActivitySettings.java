/*
 * Runs the user settings screen, which covers notifications, the sound effect, and Facebook and
 * Google account sync. It reads the starting state from intent extras and AppPreferences, sets the
 * switches to match, and sends each change as encrypted JSON to /Registration/changesettings. A
 * social sync first gets an account id from a Facebook login or a Google sign-in, and only then is
 * the request sent. pendingSettingType records which setting a request was for. onSettingsSaved,
 * onSoundSettingSaved and revertToggle use it to update the session or flip the matching switch
 * back when the server reports failure.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.session.AppPreferences;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PutApiRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/*
 * Responsible for user settings actions.
 */

public class ActivitySettings extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Per-user stored values: account type, sound effect, social ids, auth headers and the profile
     * data used for analytics.
     */
    private AppPreferences session;

    /**
     * Receives Facebook login results, but only when onActivityResult forwards them to it.
     */
    private CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;



    /**
     * Has a single constant, NONE, which is the value pendingAction starts at.
     */
    enum PendingAction {
        NONE,
    }

    PendingAction pendingAction = PendingAction.NONE;

    private TextView soundText;
    private TextView headerText;
    private TextView learnItText;
    private TextView changeYpinText;
    private TextView notificationText;
    private TextView facebookText;
    private TextView googleText;
    TextView contactText;
    TextView tutorialsText;
    TextView changeLanguageText;
    TextView changeYpinDateText;
    AppController appController;
    LinearLayout headerLayout;
    LinearLayout changeYpinLayout;
    ImageView settingsImage;

    Switch notificationSwitch;
    Switch googleSwitch;
    Switch facebookSwitch;
    Switch soundSwitch;
    /**
     * Each flag mirrors its switch. revertToggle, onFacebookToggle and toggleFacebookSync keep it
     * equal to isChecked() after every change they make.
     */
    Boolean facebookSynced = false, notificationEnabled = false, googleSynced = false;
    Boolean soundEnabled = false;
    /**
     * Holds the setting-type string of the last request from saveSocialSetting. It is compared
     * against the string resources to pick which switch a reply or rollback applies to.
     */
    String pendingSettingType = "";
    /**
     * These values come from intent extras and can be null when the caller left the extra out.
     */
    private String notificationStatus = "", googleStatus = "", facebookStatus = "";
    private String lastPasswordUpdate = "", soundValue = "";

    RelativeLayout settingsLayout;
    private RelativeLayout facebookSyncLayout;
    private View facebookView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK has to be initialized before CallbackManager and LoginManager are used
        // in bindViews and loginWithFacebook.
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppPreferences appPreferences=new AppPreferences(this);

        // Language type 2 maps to "hi", 1 to "en" and 3 to "pt". The default locale and resource
        // configuration are set before setContentView, so the layout's strings load in the chosen
        // language.
        if (appPreferences.getLanguageType()==2)
        {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_settings);
        }

        else if (appPreferences.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_settings);
        }

        else if (appPreferences.getLanguageType()==3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_settings);
        }


        // applyFonts reads typefaces from appController, so this assignment has to come before it.
        appController = (AppController) getApplicationContext();

        // The order matters: bindViews finds the views and reads the extras, and
        // applySavedSettings then uses both to set the switches.
        bindViews();
        applyFonts();
        setClickListeners();
        applySavedSettings();
    }

    private void bindViews() {

        changeYpinLayout= (LinearLayout) findViewById(R.id.linear_settings_changeypin);
        changeYpinDateText= (TextView) findViewById(R.id.textview_settings_change_ypin_date);
        headerText = (TextView) findViewById(R.id.textview_settings_header);
        learnItText = (TextView) findViewById(R.id.textview_learn_it);
        changeYpinText = (TextView) findViewById(R.id.textview_change_ypin);
        notificationText = (TextView) findViewById(R.id.textview_setting_notification);
        facebookText = (TextView) findViewById(R.id.textview_setting_fb);
        googleText = (TextView) findViewById(R.id.textview_setting_gp);
        contactText = (TextView) findViewById(R.id.textview_settings_contact);
        soundText = (TextView) findViewById(R.id.textview_gen_setting_sound);
        tutorialsText = (TextView) findViewById(R.id.textview_settings_tutorials);
        notificationSwitch = (Switch) findViewById(R.id.toggle_settings_notification);
        facebookSwitch = (Switch) findViewById(R.id.toggle_settings_fb);
        googleSwitch = (Switch) findViewById(R.id.toggle_settings_google);
        soundSwitch = (Switch) findViewById(R.id.switch_gen_setting_sound);
        settingsLayout = (RelativeLayout) findViewById(R.id.relative_settings);
        facebookSyncLayout = (RelativeLayout) findViewById(R.id.relative_faceboook_sync);
        settingsImage = (ImageView) findViewById(R.id.imageview_settings);
        headerLayout = (LinearLayout) findViewById(R.id.linear_settings_header);
        facebookView = findViewById(R.id.view_facebook);
        changeLanguageText=(TextView)findViewById(R.id.textview_change_language);

        // The change-YPIN row starts hidden every time, although setClickListeners still attaches
        // a listener to it.
        changeYpinLayout.setVisibility(View.GONE);

        session = new AppPreferences(this);
        // The extras are read here so that applySavedSettings can set the switches from them.
        notificationStatus = getIntent().getStringExtra("notification");
        googleStatus = getIntent().getStringExtra("google");
        facebookStatus = getIntent().getStringExtra("facebook");
        lastPasswordUpdate = getIntent().getStringExtra("lastUpdatePassword");

        callbackManager = CallbackManager.Factory.create();
        // Signs the Google account in for the sync switch. Connection failures go to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
                .build();

        // Only the stored value "1" turns the sound switch on; any other value leaves it off. This
        // is the same format that onSoundSettingSaved writes back.
        if (session.getSoundEffect().equals("1")) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
    }

    private void applyFonts() {
        // Typefaces are looked up by asset name from AppController's config. The header and "learn
        // it" labels are bold, and the rest are regular.
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        learnItText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        changeYpinText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        changeYpinDateText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        contactText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        notificationText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        facebookText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        googleText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        soundText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tutorialsText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    private void applySavedSettings() {
        // Only "1" and "0" change the notification switch. Any other value leaves it at its layout
        // default, with notificationEnabled still false.
        if (notificationStatus.equals("1")) {
            notificationSwitch.setChecked(true);
            notificationEnabled = true;
        } else if (notificationStatus.equals("0")) {
            notificationSwitch.setChecked(false);
            notificationEnabled = false;
        }

        // The TextUtils.isEmpty guard treats a missing Facebook extra as not synced. When synced,
        // the Facebook sync prompt row and its view are hidden.
        if (!TextUtils.isEmpty(facebookStatus) && facebookStatus.equalsIgnoreCase("1")) {
            facebookSwitch.setChecked(true);
            facebookSynced = true;
            facebookSyncLayout.setVisibility(View.GONE);
            facebookView.setVisibility(View.GONE);
        } else {
            facebookSwitch.setChecked(false);
            facebookSynced = false;
            facebookSyncLayout.setVisibility(View.VISIBLE);
            facebookView.setVisibility(View.VISIBLE);
        }

        // A missing or non-"1" Google extra leaves the switch off.
        if (!TextUtils.isEmpty(googleStatus) && googleStatus.equalsIgnoreCase("1")) {
            googleSwitch.setChecked(true);
            googleSynced = true;
        } else {
            googleSwitch.setChecked(false);
            googleSynced = false;
        }

        if(!TextUtils.isEmpty(lastPasswordUpdate))
        {
            // The extra is inserted as-is, so an extra of "5" shows "Last Changed 5 days ago."
            changeYpinDateText.setText("Last Changed " + lastPasswordUpdate + " days ago.");
            changeYpinDateText.setVisibility(View.VISIBLE);
        }
        else
        {
            changeYpinDateText.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {

        // Every clickable row and switch shares the single SettingsClickListener.
        changeYpinLayout.setOnClickListener(clickListener);
        contactText.setOnClickListener(clickListener);
        soundSwitch.setOnClickListener(clickListener);
        tutorialsText.setOnClickListener(clickListener);
        headerLayout.setOnClickListener(clickListener);
        settingsImage.setOnClickListener(clickListener);
        facebookSwitch.setOnClickListener(clickListener);
        googleSwitch.setOnClickListener(clickListener);
        notificationSwitch.setOnClickListener(clickListener);
        changeLanguageText.setOnClickListener(clickListener);
    }

    /**
     * This field initializer runs at construction, before onCreate, so clickListener already
     * exists when setClickListeners attaches it.
     */
    View.OnClickListener clickListener = new SettingsClickListener(this);

    final void onSettingsSaved(String responseJson) {

        // Parses the server reply from saveSocialSetting's request. The loader is hidden whatever
        // the outcome.
        PojoPostQuery reponse = new Gson().fromJson(responseJson, PojoPostQuery.class);

        ((AppController) getApplicationContext()).hideLoader();

        if (reponse.getResultFlag()) {
            // A successful notification change needs no local update, because the switch already
            // shows the new state.
            if (!pendingSettingType.equals(getString(R.string.notification_constant))) {
                if (pendingSettingType.equals(getString(R.string.sync_facebook_constant))) {

                    // Turning Facebook sync on hides the sync prompt and sets the account type to
                    // fb_account. Turning it off falls back to y_account.
                    if (facebookSwitch.isChecked()) {
                        facebookSyncLayout.setVisibility(View.GONE);
                        facebookView.setVisibility(View.GONE);
                        session.setAccountType("fb_account");
                    } else {
                        session.setAccountType("y_account");
                    }

                } else if (pendingSettingType.equals(getString(R.string.sync_google_constant))) {
                    // Google sync on sets the account type to gplus_account, and off sets it to
                    // y_account.
                    if (googleSwitch.isChecked()) {
                        session.setAccountType("gplus_account");
                    } else {
                        session.setAccountType("y_account");
                    }
                }
            }
        } else {
            // The server's own error message is shown when there is one, and the generic message
            // otherwise. The switch is then put back as it was.
            if (!TextUtils.isEmpty(reponse.getErrorMessage()))
                AppUtils.showSnackbar(settingsLayout, reponse.getErrorMessage());
            else
                AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));

            revertToggle();
        }
    }

    final void onSoundSettingSaved(String responseJson) {

        // Handles a reply for a sound-related setting in the same way. Only the sound-effect type
        // changes anything stored.
        PojoPostQuery reponse = new Gson().fromJson(responseJson, PojoPostQuery.class);

        ((AppController) getApplicationContext()).hideLoader();

        if (reponse.getResultFlag()) {

            // A successful background-music or vibration change takes no local action.
            if (pendingSettingType.equals(getString(R.string.background_music_constant))) {

            } else if (pendingSettingType.equals(getString(R.string.vibration_on_play))) {

            } else if (pendingSettingType.equals(getString(R.string.sound_effect_constant))) {
                // Stores "1" or "0" to match the switch, which is the value bindViews reads on the
                // next start.
                if (soundSwitch.isChecked()) {
                    soundValue = "1";
                    session.setSoundEffect(soundValue);
                } else {
                    soundValue = "0";
                    session.setSoundEffect(soundValue);
                }
            }

        } else {
            // On failure the error is shown and the matching switch is flipped back.
            if (!TextUtils.isEmpty(reponse.getErrorMessage()))
                AppUtils.showSnackbar(settingsLayout, reponse.getErrorMessage());
            else
                AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));

            revertToggle();
        }
    }

    /**
     * Flips whichever switch matches pendingSettingType and syncs its flag. For example, after a
     * failed Google sync with the switch on, it becomes off and googleSynced becomes false. A type
     * that matches none of these changes nothing.
     */
    final void revertToggle() {
        if (pendingSettingType.equals(getString(R.string.notification_constant))) {
            notificationSwitch.setChecked(!notificationSwitch.isChecked());
            notificationEnabled = notificationSwitch.isChecked();
        } else if (pendingSettingType.equals(getString(R.string.sync_facebook_constant))) {
            facebookSwitch.setChecked(!facebookSwitch.isChecked());
            facebookSynced = facebookSwitch.isChecked();
        } else if (pendingSettingType.equals(getString(R.string.sync_google_constant))) {
            googleSwitch.setChecked(!googleSwitch.isChecked());
            googleSynced = googleSwitch.isChecked();
        } else if (pendingSettingType.equals(getString(R.string.sound_effect_constant))) {
            soundSwitch.setChecked(!soundSwitch.isChecked());
            soundEnabled = soundSwitch.isChecked();
        }
    }

     private void loginWithFacebook() {
        // Logging out first makes sure the login is run again for the current account instead of
        // reusing a session.
        LoginManager.getInstance().logOut();
        // Requests only the public_profile permission.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        // The outcome reaches FacebookLoginCallback through callbackManager, which
        // onActivityResult feeds.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }


    /**
     * Uses the logged-in Facebook profile id to save the sync change. With no profile or an empty
     * id, the switch is set off and an error is shown.
     */
    final void onFacebookToggle() {
        Profile profile = Profile.getCurrentProfile();
        String socialId = "";

        if (profile != null) {
            socialId = profile.getId();
        } else {
            facebookSwitch.setChecked(false);
            facebookSynced = facebookSwitch.isChecked();
            AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));
            return;
        }

        if (TextUtils.isEmpty(socialId)) {
            facebookSwitch.setChecked(false);
            facebookSynced = facebookSwitch.isChecked();
            AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));
            return;
        }

        // facebookSynced true means the account was synced before the tap, so this is an unsync.
        // It is sent with status string_zero only when the stored Facebook user id equals the
        // profile id. For example, stored "123" and profile "123" sends the request, while profile
        // "456" shows not_valid_account and flips the switch back on.
        if (facebookSynced) {
            if (session.getFbUserId().equals(socialId)) {
                session.setFbUserId(socialId);
                saveSocialSetting(getString(R.string.sync_facebook_constant),
                        getString(R.string.string_zero), socialId);
            } else {
                AppUtils.showSnackbar(settingsLayout, getString(R.string.not_valid_account));
                facebookSwitch.setChecked(!facebookSwitch.isChecked());
                facebookSynced = facebookSwitch.isChecked();
            }
        } else {
            // Not yet synced, so the profile id is sent with status string_one to link it.
            saveSocialSetting(getString(R.string.sync_facebook_constant), getString(R.string.string_one), socialId);
        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed Google API connection shows only the generic error, and the switches are left
        // as they are.
        AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));
    }

    /**
     * Starts the Google sign-in for the switch just tapped. onActivityResult then saves the
     * switch's new state with the account's id.
     */
     final void clearState() {
        // googleApiClient is built in bindViews, so this relies on onCreate having run.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 9002);
    }

    /**
     * Opens the home page as a fresh task and closes this screen.
     */
    final void navigateHome() {
        Intent intent = new Intent(this, ActivityHomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they drop the existing
        // back stack before the home page starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so that the Facebook login started in loginWithFacebook can
        // finish.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 9002 is the request code clearState uses for the Google sign-in intent. A sign-in that
        // fails or is cancelled puts the switch back.
        if (requestCode == 9002) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                // The switch already shows its new state, so checked sends string_one and
                // unchecked sends string_zero, along with the Google account id as social_id.
                saveSocialSetting(getString(R.string.sync_google_constant), getString(googleSwitch.isChecked()
                        ? R.string.string_one : R.string.string_zero), result.getSignInAccount().getId());
            } else {
                // Undoes the tap, keeps googleSynced matching the switch, and shows the generic
                // error.
                googleSwitch.setChecked(!googleSwitch.isChecked());
                googleSynced = googleSwitch.isChecked();
                AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));
            }
        }
    }

     /**
      * Shows the generic error and hides the loader that the save methods showed.
      */
     final void showError() {
        AppUtils.showSnackbar(settingsLayout, getString(R.string.msg_something_wrong));
        ((AppController) getApplicationContext()).hideLoader();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity, and navigateHome then still starts the home
        // page in a cleared task.
        super.onBackPressed();

        navigateHome();
    }

    /**
     * Sends a Flurry event for notifications being turned off, tagged with the user's location,
     * age, gender, current date, full name and user id.
     */
    final void logNotificationOffEvent() {
        Map<String, String> data = new HashMap<>();
        data.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        data.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        data.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        data.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The full name is built as first name, a space, then last name.
        data.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        data.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_truned_of_notiication), data);
    }

     /**
      * Sends a non-social setting change. Unlike saveSocialSetting, it leaves pendingSettingType
      * unchanged, sends an empty social_id, and hands the reply to SettingsResponseCallback.
      */
     final void saveSetting(final String settingType, final String settingStatus) {
        if (NetworkUtils.isNetworkAvailable(this)) {

            ((AppController) getApplicationContext()).showLoader();

            // The request body is the JSON text with user_id, social_id, setting_status and
            // setting_type, which is encrypted whole.
            JsonObject saveSetting = new JsonObject();
            saveSetting.addProperty("user_id", session.getUserIdNew());
            saveSetting.addProperty("social_id", "");
            saveSetting.addProperty("setting_status", settingStatus);
            saveSetting.addProperty("setting_type", settingType);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrptedKey = "";
            if (!TextUtils.isEmpty(saveSetting.toString())) {
                try {
                    // If encryption throws, the exception is logged and encrptedKey keeps its
                    // empty-string start value.
                    encrptedKey = cryptoHelper.encrypt(saveSetting.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a null key skips the request.
            if (encrptedKey != null) {
                try {
                    // Posts the encrypted JSON as form field requestParams, along with the
                    // session's authorization key, user id, security hash and uuid.
                    PutApiRequest.configure("/Registration/changesettings", new FormBody.Builder().add("requestParams", encrptedKey).build(),
                            session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SettingsResponseCallback(this, settingType, settingStatus));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // When offline, no loader is shown and no request is made. Only the internet dialog
            // appears.
            appController.showInternetDialog(this);
        }
    }

     /**
      * Sends a sync change that carries the account's social id, and hands the reply to
      * SettingsResultCallback.
      */
     final void saveSocialSetting(final String settingType, final String settingStatus, final String socialId) {
        if (NetworkUtils.isNetworkAvailable(this)) {

            // The type is recorded before the request so the reply handlers and revertToggle know
            // which switch it concerns. When offline it is not updated.
            pendingSettingType = settingType;

            ((AppController) getApplicationContext()).showLoader();

            JsonObject saveSetting = new JsonObject();
            saveSetting.addProperty("user_id", session.getUserIdNew());
            // The only field that differs from saveSetting's body is social_id, which here carries
            // the Facebook or Google account id.
            saveSetting.addProperty("social_id", socialId);
            saveSetting.addProperty("setting_status", settingStatus);
            saveSetting.addProperty("setting_type", settingType);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrptedKey = "";
            if (!TextUtils.isEmpty(saveSetting.toString())) {
                try {
                    encrptedKey = cryptoHelper.encrypt(saveSetting.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrptedKey != null) {
                try {
                    // Uses the same endpoint, form field and session headers as saveSetting.
                    PutApiRequest.configure("/Registration/changesettings", new FormBody.Builder().add("requestParams", encrptedKey).build(),
                            session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new SettingsResultCallback(this, settingType, settingStatus, socialId));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline: the internet dialog is shown, and the switch is not reverted here.
            appController.showInternetDialog(this);
        }
    }

    final void toggleFacebookSync() {
        // Records the opposite of the switch's current state, which is what onFacebookToggle
        // branches on. For example, a switch now on gives false, meaning not yet synced, so the
        // link is sent with string_one.
        facebookSynced = !facebookSwitch.isChecked();

        if (NetworkUtils.isNetworkAvailable(this)) {

            loginWithFacebook();

        } else {
            // Without a network the login is skipped, the switch is flipped back, the flag is
            // resynced and the internet dialog is shown.
            facebookSwitch.setChecked(!facebookSwitch.isChecked());
            facebookSynced = facebookSwitch.isChecked();
            appController.showInternetDialog(this);
        }
    }
}
