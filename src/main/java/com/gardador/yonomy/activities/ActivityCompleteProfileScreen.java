/*
 * Collects a first name, last name, email, location and pincode to complete the user's profile,
 * checks them, and posts them encrypted to a registration endpoint. onCreate applies the saved
 * language, binds and prefills the views, sets fonts and the register handler, then requests the
 * location list that feeds the autocomplete suggestions. onLoginResponse parses a login reply into
 * PojoLogin and copies its values into the instance strings. Those values are written to
 * AppPreferences, the local database is cleared, the logged-in flag is set, and the activity
 * finishes toward the home page or back to the payment flow. onUserDataResponse stores site
 * settings from a separate settings request in the same way.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYcheckPoint;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Only tvRegister is given this class as its click listener, so onClick handles just the register
 * button.
 */
public class ActivityCompleteProfileScreen extends AppCompatActivity implements View.OnClickListener {

    private TextView tvHeader;
    private TextView tvEnterDetails;
    private EditText etFirstName;
    private TextView tvFirstNameError;
    private EditText etLastName;
    /**
     * The pincode is not validated; it is sent exactly as typed, after trimming.
     */
    private EditText etPincode;
    private TextView tvLastNameError;
    /**
     * Despite its name, this field holds the email: it is prefilled from the session email,
     * checked by validateEmail and sent under the "email" key.
     */
    private EditText etMobileNumber;
    private TextView tvEmailError;
    private AutoCompleteTextView actLocation;
    private TextView tvLocationError;
    private TextView tvRegister;
    /**
     * session stores the profile values; prefs only receives the logged-in flag here.
     */
    private AppPreferences session;
    private SharedPreferences prefs;
    /**
     * Each of these strings starts empty and is replaced only by a non-empty server value in
     * applyUserDetails or saveSiteSettings. Whatever a field holds at save time is written to the
     * session, including an empty string.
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
    private String yupeesPerRightAnswer = "";
    private String powerUpLimit = "";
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
     * This default is kept and saved unless the login reply carries a non-empty uuid.
     */
    private String uuid = "313851a7-37e5-3745-bd5a-f07c3b13435d";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    private String rewardShareYupees = "";
    private String rewardShareYupeeType = "";
    private String referralCampaignCode = "";
    /**
     * Assigned in bindViews, so every method that uses it must run after bindViews.
     */
    AppController appController;
    //setTypefaces
    private void setFonts() {
        // Needs the views from bindViews, which onCreate calls before setFonts.
        tvHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvEnterDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvFirstNameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvLastNameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvEmailError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvLocationError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvRegister.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }
    //showErrors
    final void showError() {
        // Shows the generic failure message anchored to the header view and hides the shared
        // loader.
        AppUtils.showSnackbar(tvHeader, getString(R.string.msg_something_wrong));

        appController.hideLoader();
    }
    //Sends the entered name and email back to the payment flow
    private void sendPaymentInfoBroadcast()
    {
        // The action name comes from a string resource, so a receiver must register the same
        // action with LocalBroadcastManager. Delivery stays inside this app's process.
        Intent intent = new Intent(getResources().getString(R.string.broadcast_payment_info));
        intent.putExtra(getResources().getString(R.string.bundle_first_name), etFirstName.getText().toString()
        );
        // The email extra is read from etMobileNumber, which holds the email text.
        intent.putExtra(getResources().getString(R.string.bundle_email), etMobileNumber.getText().toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }
    //AddingmailFormatValidations
    private final boolean validateEmail() {
        // The input is trimmed before the check, so surrounding spaces do not decide validity.
        final String emailInput = etMobileNumber.getText().toString().trim();

        // The error branch swaps the background and left icon, and the valid branch restores them.
        // A later tap therefore clears an earlier error state.
        if (AppUtils.isInvalidEmail(emailInput)) {

            tvEmailError.setVisibility(View.VISIBLE);
            etMobileNumber.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            etMobileNumber.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_email_error, 0, 0, 0);
            return false;
        } else {

            tvEmailError.setVisibility(View.INVISIBLE);
            etMobileNumber.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            etMobileNumber.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_email, 0, 0, 0);
            return true;
        }
    }
    //FirstName must be validated
    private final boolean validateFirstName() {
        // Because of the trim, whitespace-only input counts as empty: "   " becomes "" and shows
        // the error.
        final String nameInput = etFirstName.getText().toString().trim();

        if (TextUtils.isEmpty(nameInput)) {

            etFirstName.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            etFirstName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
            tvFirstNameError.setVisibility(View.VISIBLE);

            return false;
        } else {
            etFirstName.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            etFirstName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
            tvFirstNameError.setVisibility(View.INVISIBLE);
            return true;
        }
    }
    //last name also need to be validated
    private final boolean validateLastName() {
        // This uses the same empty check as the first name but changes only the background and
        // error label, not an icon.
        final String lastnameInput = etLastName.getText().toString().trim();

        if (TextUtils.isEmpty(lastnameInput)) {

            etLastName.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            tvLastNameError.setVisibility(View.VISIBLE);

            return false;
        } else {
            etLastName.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            tvLastNameError.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    //location must validated also
    private final boolean validateLocation() {
        boolean found;

        // Only emptiness is checked; any non-empty text passes, whether or not it matches a
        // suggested location.
        final String name = actLocation.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            tvLocationError.setVisibility(View.VISIBLE);
            actLocation.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            actLocation.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_invite_location_error, 0, R.drawable.ic_drop_down_arrow_error, 0);
            found = false;
        } else {
            tvLocationError.setVisibility(View.INVISIBLE);
            actLocation.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            actLocation.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_invite_location, 0, R.drawable.ic_drop_down_arrow, 0);
            found = true;
        }
        return found;
    }
    //parsingOfTheJsonContent
    final void onLoginResponse(String successResponse) {
        // A null parse result falls through to showGenericError.
        final Gson gson = new Gson();
        final PojoLogin pojoLoginDetails = gson.fromJson(successResponse, PojoLogin.class);

        if (pojoLoginDetails != null) {

            // Success needs both the result flag and a non-null details object. Otherwise the
            // loader is hidden and the server's error message is shown.
            if (pojoLoginDetails.isResultFlag() && pojoLoginDetails.getUserDeatils() != null) {
                // applyUserDetails hides the loader and calls finish() before this snackbar is
                // requested.
                applyUserDetails(pojoLoginDetails.getUserDeatils());
                AppUtils.showSnackbar(tvHeader, pojoLoginDetails.getSuccessMessage());
            } else {
                appController.hideLoader();
                AppUtils.showSnackbar(tvHeader, pojoLoginDetails.getErrorMessage());
            }

        } else
            showGenericError();

    }
    //Parses the logged-in settings response
    private void onUserDataResponse(String successResponse) {
        final Gson gson = new Gson();
        final PojoUserDataTwo pojoUserDataTwo = gson.fromJson(successResponse, PojoUserDataTwo.class);
        // The loader is hidden before branching, so the success, server-error and null-parse
        // outcomes all clear it.
        appController.hideLoader();
        if (pojoUserDataTwo != null) {
            if (pojoUserDataTwo.isResultFlag()) {
                // Site settings are stored only when the result flag is true.
                saveSiteSettings(pojoUserDataTwo);
            } else {
                AppUtils.showSnackbar(tvHeader, pojoUserDataTwo.getErrorMessage());
            }
        } else {
            showGenericError();
        }
    }


    //setOnclickListement
    private void setRegisterClickListener() {
        tvRegister.setOnClickListener(this);
    }
    //bindViews
    private void bindViews() {
        // The loader is created here, before fetchLocationList calls showLoader in onCreate.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        tvHeader = (TextView) findViewById(R.id.tv_header);
        etFirstName = (EditText) findViewById(R.id.et_name);
        tvFirstNameError = (TextView) findViewById(R.id.textview_fname_error);
        etLastName = (EditText) findViewById(R.id.et_surname);
        tvLastNameError = (TextView) findViewById(R.id.textview_lname_error);
        etMobileNumber = (EditText) findViewById(R.id.et_new_mobile_number);
        tvEmailError = (TextView) findViewById(R.id.tv_error_email);
        actLocation = (AutoCompleteTextView) findViewById(R.id.act_location);
        etPincode = (EditText) findViewById(R.id.edittext_pincode);
        tvLocationError = (TextView) findViewById(R.id.textview_location_error);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvEnterDetails = (TextView) findViewById(R.id.tv_enter_details);
        session = new AppPreferences(this);
        // The preferences file name comes from a string resource and is opened private to the app.
        prefs = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);

        // Names are prefilled only for the "fb_account" and "gplus_account" account types; other
        // accounts start with blank name fields. The email field is prefilled in every case.
        if (session.getAccountType().equalsIgnoreCase("fb_account") || session.getAccountType().equalsIgnoreCase("gplus_account")) {
            etFirstName.setText("" + session.getFirstName());
            etLastName.setText("" + session.getLastName());
        } else {
            etFirstName.setText("");
            etLastName.setText("");
        }
        etMobileNumber.setText("" + session.getEmail());
    }


    //Endpoint
    final void fetchLoggedInSettings() {

        // With no network this method does nothing and shows no dialog, unlike the other two
        // requests.
        if (NetworkUtils.isNetworkAvailable(ActivityCompleteProfileScreen.this)) {
            try {

                final String baseUrl = getString(R.string.server_base_url) + "/getLoggedinSetting.json";

                // OkHttp accepts the connection if any listed pin for the host matches a
                // certificate in the served chain. A chain that matches none of the three fails
                // the call, and that exception is caught and printed below.
                final CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("backend.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("backend.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("backend.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();

                // Connect, write and read each have their own 60-second limit.
                final OkHttpClient okClient =
                        new OkHttpClient.Builder()
                                .certificatePinner(certificatePinner)
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();

                final Request.Builder request = new Request.Builder()
                        .url(baseUrl);
                // These four header values come from the session's "New" getters, the same ones
                // passed to PostApiRequest by the other requests.
                request.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
                request.addHeader("USER-ID", session.getUserIdNew());
                request.addHeader("GUID", session.getSecurityHashNew());
                request.addHeader("DeviceID", session.getUuidNew());
                request.addHeader("EDOCNOISREV", String.valueOf(223));

                // execute() blocks the calling thread until the reply arrives. It returns normally
                // for HTTP error codes and throws only on I/O or pinning failures.
                final Response response = okClient.newCall(request.build()).execute();

                // A non-successful status only closes the body; no message is shown and the loader
                // is not touched.
                if (response.isSuccessful()) {
                    final String jsonResponse = response.body().string();
                    try {
                        // Parsing into JSONObject and serialising it again makes sure the body is
                        // a JSON object before it is handed on. A parse failure is printed and
                        // onUserDataResponse is not called.
                        final JSONObject jsonObject = new JSONObject(jsonResponse);
                        onUserDataResponse(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.body().close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //Fetches the location list
    final void fetchLocationList() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is shown before the request is configured. If configure or send throws,
            // the exception is only printed.
            appController.showLoader();

            try {
                // This request has a null body and the same four session headers. Its result goes
                // to a ProfileLocationCallback holding this activity.
                PostApiRequest.configure("/Registration/getlocationlist", null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send()
                        .setListener(new ProfileLocationCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a network, the app's internet dialog is shown instead of sending anything.
            appController.showInternetDialog(this);
        }

    }
    //Submitting the form
    final void submitRegistration() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            final JsonObject jsonObject = new JsonObject();
            // user_id comes from getUserId, while the request headers use getUserIdNew.
            jsonObject.addProperty("user_id", session.getUserId());
            // Each value is trimmed the same way the validators trimmed it, so the checked text is
            // the text that is sent.
            jsonObject.addProperty("fname", etFirstName.getText().toString().trim());
            jsonObject.addProperty("lname", etLastName.getText().toString().trim());
            jsonObject.addProperty("email", etMobileNumber.getText().toString().trim());
            jsonObject.addProperty("location", actLocation.getText().toString().trim());
            jsonObject.addProperty("Pincode", etPincode.getText().toString().trim());
            // The whole JSON text is encrypted and sent as the single form field "requestParams".
            CryptoHelper crypt = new CryptoHelper();
            String encryptedString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encrypt throws, the exception is printed and encryptedString keeps its
                    // initial value.
                    encryptedString = crypt.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A null result from encrypt skips the request, and the loader shown above stays
            // visible.
            if (encryptedString != null) {
                try {
                    // The reply goes to a CompleteProfileResponseListener holding this activity.
                    PostApiRequest.configure("/Registration/validateguestuser", new FormBody.Builder().add("requestParams", encryptedString).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send()
                            .setListener(new CompleteProfileResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }


    }
    // sessionFields that we are saving
    private void saveSessionFields() {


        // Every profile field is written, so a value the login reply left empty replaces whatever
        // the session held before with the field's default.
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

        session.setTaxConfiguration(taxConfiguration);
        session.setIsGuest(isGuest);
        session.setGuestType(guestType);
        session.setLearningEnabled(learningEnabled);
        session.setFacebookId(facebookId);
        session.setGoogleId(googleId);
        session.setSoundEffect(soundEffect);
        session.setKey(key);
        session.setGuid(guid);
        session.setReferralCampaignCode(referralCampaignCode);
        session.setUuid(uuid);

    }
    //Saving sitesettings
    private void saveSiteSettingsFields() {

        // Only these six site-setting values are persisted; the rest of the site-setting object is
        // ignored here.
        session.setYupeesPerRightAnswer(yupeesPerRightAnswer);
        session.setPowerUpLimit(powerUpLimit);
        session.setChallengeShareYupees(challengeShareYupees);
        session.setChallengeShareYupeeType(challengeShareYupeeType);
        session.setRewardShareYupees(rewardShareYupees);
        session.setRewardShareYupeeType(rewardShareYupeeType);

    }
    //updateclickListement
    @Override
    public void onClick(View v) {
        if (v == tvRegister) {
            //checking if all validations are properly or not
            final boolean validfname = validateFirstName();
            final boolean validlname = validateLastName();
            final boolean validemail = validateEmail();
            final boolean validlocation = validateLocation();

            if (validemail && validfname && validlname && validlocation) {
                submitRegistration();
            }
        }

    }
    //OnCreateForDifferentLang
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local session shadows the field, which bindViews assigns later.
        final AppPreferences session = new AppPreferences(this);

        // Language code 1 selects English, 2 Hindi and 3 Portuguese. The locale is applied before
        // setContentView so that the layout's strings resolve in the chosen language.
        if (session.getLanguage() == 2) {
            final String languageToLoad = "hi";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            // updateConfiguration changes the base context's resources, so later getString calls
            // in this activity use the new locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_complete_profile_screen);
        } else if (session.getLanguage() == 1) {
            final String languageToLoad = "en";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_complete_profile_screen);
        }
        else if (session.getLanguage() == 3) {
            final String languageToLoad = "pt";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_complete_profile_screen);
        }
        // The order matters: views and appController first, then fonts and the click listener,
        // then the network request that uses the loader.
        bindViews();
        setFonts();
        setRegisterClickListener();
        fetchLocationList();

    }
    //Populating the location suggestions
    void populateLocations(PojoLocation locationDetails) {
        if (locationDetails != null) {
            List<PojoLocation.Content> listData = locationDetails.getContent();
            List<String> listDataArray = new ArrayList<String>();

            // A null or empty list leaves the adapter unset and shows no message.
            if (listData != null && listData.size() > 0) {

                for (int i = 0; i < listData.size(); i++) {
                    // Suggestions follow the server's order, one name per content entry.
                    listDataArray.add(listData.get(i).getLocationName());
                }

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1, listDataArray);
                actLocation.setAdapter(adapter);
                // A threshold of 1 shows matching suggestions after the first typed character.
                actLocation.setThreshold(1);
            }
        } else {
            showGenericError();
        }
    }
    //Saving sideSiteSettings
    private void saveSiteSettings(PojoUserDataTwo userData) {


        // Each setting replaces its field only when non-empty; an empty value keeps the field's
        // current content.
        if (!TextUtils.isEmpty(userData.getSiteSetting().getYupeesEarnedPerRightAns())) {
            yupeesPerRightAnswer = userData.getSiteSetting().getYupeesEarnedPerRightAns();
        }

        if (!TextUtils.isEmpty(userData.getSiteSetting().getPowerUpLimit())) {
            powerUpLimit = userData.getSiteSetting().getPowerUpLimit();
        }

        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupees())) {
            challengeShareYupees = userData.getSiteSetting().getChallengeShareYupees();
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupeeType())) {
            challengeShareYupeeType = userData.getSiteSetting().getChallengeShareYupeeType();
        }

        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupees())) {
            rewardShareYupees = userData.getSiteSetting().getRewardShareYupees();

        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupeeType())) {
            rewardShareYupeeType = userData.getSiteSetting().getRewardShareYupeeType();
        }
        // After saving, the local database is cleared and the user is marked as logged in. No
        // navigation happens here, unlike applyUserDetails.
        saveSiteSettingsFields();
        AppController.getDatabase().deleteAll();

        prefs.edit()
                .putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }
    //Saving userDetails - Important Methods
    private void applyUserDetails(PojoLogin.UserDeatils userDetail) {
        String fullNameStr;


        if (!TextUtils.isEmpty(userDetail.getDisplayName())) {


            // A name with a space is split on single spaces and only the first two parts are used.
            // For example, "Ana Maria Souza" gives firstName "Ana" and lastName "Maria".
            if (userDetail.getDisplayName().contains(" ")) {
                fullNameStr = userDetail.getDisplayName();

                String[] splitStr = fullNameStr.split(" ");
                // For "Ana " the split drops the trailing empty part, leaving ["Ana"]. Index 1
                // then throws, the catch ignores it, firstName is "Ana" and lastName keeps its
                // prior value. For " Ana" the split gives ["", "Ana"], so firstName is "" and
                // lastName is "Ana".
                try {
                    firstName = splitStr[0];
                    lastName = splitStr[1];
                } catch (Exception e) {

                }

            } else {
                // A single-word name becomes the first name and clears the last name.
                firstName = userDetail.getDisplayName();
                lastName = "";
            }
        }

        // This pattern repeats below: a server value replaces its field only when non-empty, so
        // missing values keep the field's default.
        if (!TextUtils.isEmpty(userDetail.getUserId())) {
            userId = userDetail.getUserId();
        }

        if (!TextUtils.isEmpty(userDetail.getEmail())) {
            email = userDetail.getEmail();
        }

        if (!TextUtils.isEmpty(userDetail.getYid())) {
            yid = userDetail.getYid();
        }

        if (!TextUtils.isEmpty(userDetail.getGender())) {
            gender = userDetail.getGender();
        }

        if (!TextUtils.isEmpty(userDetail.getDateOfBirth())) {
            dateOfBirth = userDetail.getDateOfBirth();
        }

        if (!TextUtils.isEmpty(userDetail.getLocation())) {
            location = userDetail.getLocation();
        }

        if (!TextUtils.isEmpty(userDetail.getMobileNumber())) {
            mobileNumber = userDetail.getMobileNumber();
        }

        if (!TextUtils.isEmpty(userDetail.getSilverYuppes())) {
            silverYupees = userDetail.getSilverYuppes();
        }

        if (!TextUtils.isEmpty(userDetail.getBronzeYupees())) {
            bronzeYupees = userDetail.getBronzeYupees();
        }

        if (!TextUtils.isEmpty(userDetail.getGreenYupees())) {
            greenYupees = userDetail.getGreenYupees();
        }

        if (!TextUtils.isEmpty(userDetail.getUserType())) {
            userType = userDetail.getUserType();
        }

        if (!TextUtils.isEmpty(userDetail.getSignupType())) {
            signupType = userDetail.getSignupType();
        }

        if (!TextUtils.isEmpty(userDetail.getProfilePhoto())) {
            profilePhoto = userDetail.getProfilePhoto();
        }

        if (!TextUtils.isEmpty(userDetail.getyTaxConfiguration())) {
            taxConfiguration = userDetail.getyTaxConfiguration();
        }

        if (!TextUtils.isEmpty(userDetail.getIsGuest())) {
            isGuest = userDetail.getIsGuest();
        }

        if (!TextUtils.isEmpty(userDetail.getGuestType())) {
            guestType = userDetail.getGuestType();
        }

        if (!TextUtils.isEmpty(userDetail.getLearningEnabled())) {
            learningEnabled = userDetail.getLearningEnabled();
        }

        if (!TextUtils.isEmpty(userDetail.getFacebookID())) {
            facebookId = userDetail.getFacebookID();
        }

        if (!TextUtils.isEmpty(userDetail.getGoogleID())) {
            googleId = userDetail.getGoogleID();
        }


        // An exception while reading the sound setting, such as a null from getSoundSetting(), is
        // printed and soundEffect keeps its value.
        try {
            if (!TextUtils.isEmpty(userDetail.getSoundSetting().getSoundEffect())) {
                soundEffect = userDetail.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(userDetail.getKey())) {
            key = userDetail.getKey();
        }

        if (!TextUtils.isEmpty(userDetail.getGuid())) {
            guid = userDetail.getGuid();
        }

        if (!TextUtils.isEmpty(userDetail.getUuid())) {
            uuid = userDetail.getUuid();
        }

        if (!TextUtils.isEmpty(userDetail.getReferralCampaignCode())) {
            referralCampaignCode = userDetail.getReferralCampaignCode();
        }

        // The shared checkpoint list is cleared first so entries from an earlier login do not
        // remain. It is then refilled with one PojoYcheckPoint per locked topic, in list order.
        appController.checkpoints.clear();
        if (userDetail.getLockedTopics() != null && userDetail.getLockedTopics().size() > 0) {
            for (int i = 0; i < userDetail.getLockedTopics().size(); i++) {

                PojoLogin.LockedTopic lockedTopic = userDetail.getLockedTopics().get(i);

                PojoYcheckPoint pojoYcheckPoint = new PojoYcheckPoint(
                        lockedTopic.getTopicID(),
                        lockedTopic.getLockMode(),
                        lockedTopic.getEarning(),
                        lockedTopic.getLockDuration(),
                        lockedTopic.getUnlockedAt()
                );


                appController.checkpoints.add(pojoYcheckPoint);
            }

        }

        // Session fields are written before the database is cleared and the logged-in flag is set.
        saveSessionFields();
        AppController.getDatabase().deleteAll();

        prefs.edit()
                .putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
        appController.hideLoader();
        // If the payment-mode extra is absent it defaults to false, which opens the home page.
        // When it is true, the entered name and email are broadcast back instead.
        if (!getIntent().getBooleanExtra(getResources().getString(R.string.bundleFromPaymentMode), false)) {
            startActivity(new Intent(this, ActivityHomePage.class));
        } else {
            sendPaymentInfoBroadcast();
        }
        // finish() runs in both branches, so this screen is removed from the back stack either
        // way.
        finish();
    }

    //Shows the generic error
    final void showGenericError() {
        // Shows the generic failure message and hides the loader, and is used whenever a parsed
        // reply is null.
        AppUtils.showSnackbar(tvHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
