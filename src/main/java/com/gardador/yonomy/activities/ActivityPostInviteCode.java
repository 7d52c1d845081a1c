/*
 * Runs the sign-up completion screen, which collects a YID and YPIN, a date of birth from three
 * spinners, a gender, a 10-character mobile number, a state and an optional referral code, then
 * verifies the mobile number with an OTP before registering. onCreate reads the sign-up mode and
 * user id from the intent, binds views, fills the spinners, links the SMS receiver and requests
 * the state list. The verify tap runs onSubmit, which validates every field and calls requestOtp;
 * handleOtpResponse then shows the countdown section. The register tap validates again and posts
 * an encrypted payload through the guest or social path. The response handlers copy the returned
 * user details into AppPreferences and call lEarn, which opens the next screen and finishes this
 * one.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGenerateOtpResponse;
import com.gardador.yonomy.pojo.PojoGuestRegistrationResposne;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYcheckPoint;

import app.session.AppPreferences;
import com.gardador.yonomy.gcm.SmsOtpReceiver;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Serves as the click listener for every view passed to setOnClickListener(this) in bindViews and
 * bindClickListeners. onClick tells them apart by comparing object identity.
 */
public class ActivityPostInviteCode extends AppCompatActivity implements View.OnClickListener{

    /**
     * Placeholder "MM" style entry at position 0; validateDob maps positions 1 to 12 to "01" to
     * "12", so the month array must list the months in calendar order after one placeholder.
     */
    private android.widget.Spinner monthSpinner;
    private android.widget.Spinner yearSpinner;

    /**
     * Tapping this arrow, or the month and year arrows below, opens the matching spinner through
     * performClick in onClick.
     */
    private ImageView dateArrowImage;

    private ImageView yearArrowImage;
    private ImageView monthArrowImage;
    private RelativeLayout femaleLayout;
    private TextView femaleText;
    private RelativeLayout maleLayout;
    private TextView maleText;

    private AutoCompleteTextView stateAutoComplete;
    EditText yidEditText;
    private EditText mobileEditText;
    private EditText referralEditText;
    EditText otpEditText;
    TextView timeText;
    /**
     * Neither this field nor fallbackText or num is read by any method shown here.
     */
    String defaultText = "";
    String fallbackText = "";
    String num = "";
    private TextView ypinErrorText;
    private RelativeLayout rootLayout;
    private RelativeLayout topBarLayout;
    private TextView stateErrorText;
    private TextView headerText;
    private TextView dobText;
    TextView yidErrorText;
    private EditText ypinEditText;
    private android.widget.Spinner dateSpinner;
    private ImageView dateSpinnerArrowImage;
    private TextView dateErrorText;
    /**
     * Backs the year spinner's adapter, so a spinner position indexes this list directly. Position
     * 0 holds the "YY" placeholder, which validateDob treats as "not chosen".
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    /**
     * Backs the day spinner: position 0 is "DD" and positions 1 to 31 hold the day numbers, so a
     * position equals its day.
     */
    private ArrayList<String> dayItems = new ArrayList<>();
    /**
     * Starts as the literal "Male" and is later replaced by R.string.text_male or
     * R.string.text_female. onClick compares it case-insensitively to decide whether a gender tap
     * needs to restyle anything. It is sent unchanged in both registration payloads.
     */
    private String gender = "Male";
    /**
     * Written only by validateDob on success, as year-month-day with a two-digit month and an
     * unpadded day. It stays empty until a valid date has been chosen, and both submit paths send
     * whatever it last held.
     */
    private String dateOfBirth = "";
    TextView registerButton;
    AppController appController;
    private TextView mobileErrorText;
    /**
     * Overwritten by both validateYid and validateMobile with their own results. Callers use the
     * returned values, and onSubmit and onClick hold them in locals of the same name.
     */
    private boolean mobileValid = false;
    SharedPreferences tooltipNewPrefs;
    private TextView mobileVerifyText;
    /**
     * When true, onOtpReceived leaves the OTP field as the user typed it, and a tap on the
     * countdown text runs onSubmit again to request a new code.
     */
    boolean otpSent = false;
    /**
     * Created in onCreate and given a reference to this activity in initPushReceiver. onDestroy
     * unregisters it and ignores any exception, such as the one Android throws for a receiver that
     * was never registered.
     */
    private SmsOtpReceiver pushReceiver = null;
    private String TAG = "ActivityPostInviteOtp";
    AppPreferences userPrefs;
    private SharedPreferences sessionPrefs;
    /**
     * Filled by validateState with the id of the matched state and sent under the same key in both
     * registration payloads. A failed match does not reset it, so it keeps any earlier value.
     */
    private String stateId = "";
    private TextView descAboveTimeText;
    private TextView descBelowTimeText;
    /**
     * validateState searches this list for the typed state name. If the list or its data is null,
     * the resulting exception is caught there and the state counts as not found.
     */
    PojoStateList stateList;
    TextView tickText;
    String pendingMessage = "";
    /**
     * Set from the registration response just before lEarn runs. lEarn opens the orientation
     * screen when this is non-empty and the home page otherwise.
     */
    private String orientationVideo = "";

    /**
     * The back arrow; onClick forwards its taps to onBackPressed.
     */
    private ImageView backImage;
    SharedPreferences tooltipPrefs;
    SharedPreferences.Editor tooltipEditor;
    SharedPreferences.Editor tooltipNewEditor;

    /**
     * Created by startOtpCountdown after a successful OTP request and cancelled in onOtpReceived.
     * It is null until the first countdown starts.
     */
    CountDownTimer otpTimer;

    // field to hold the signup mode passed by the previous screen
    int signupType;
    /**
     * Intent extra key for the sign-up mode. Only the value 1 selects the guest registration path
     * in submitRegistration; any other value, including the default 0, selects the social path.
     */
    public static String signupTypeExtra = "signup_type";
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy. It is cleared
     * only while it still points to the instance being destroyed, so an older instance finishing
     * after a newer one has started does not erase the newer reference.
     */
    public static ActivityPostInviteCode instance;
    AppPreferences userPrefsHelper;
    String userIdExtra = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before bindViews, because every findViewById there looks up ids
        // in it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_invite_code);
        sessionPrefs = getSharedPreferences(getString(R.string.pref_shared),
                MODE_PRIVATE);
        // Must exist before bindViews, which reads the stored referral code through it to prefill
        // the referral field.
        userPrefsHelper = new AppPreferences(this);
        Intent i = getIntent();
        if (i != null) {
            // A missing extra yields 0, which sends the register tap down the social path.
            signupType = i.getIntExtra(signupTypeExtra, 0);
            if (i.hasExtra(getString(R.string.user_id))) {
                userIdExtra = i.getStringExtra(getString(R.string.user_id));
            }
        }

        // bindViews also assigns appController, which applyFonts, fetchStates and every loader
        // call depend on, so it must run first.
        bindViews();
        bindClickListeners();
        applyFonts();
        // The receiver has to be created before initPushReceiver, which hands it this activity.
        pushReceiver = new SmsOtpReceiver();
        setInstance(this);
        userPrefsHelper.setOtpFile("ActivityPostInviteOtp");
        initPushReceiver();

        // Requests the state list as soon as the screen opens, so the state field can offer
        // suggestions.
        fetchStates();

        // Prefills gender from the stored social profile: "0" and any unknown non-empty value pick
        // male, "1" picks female. The clicks go through onClick, which restyles only when the
        // current gender differs from the target ignoring case. Because gender starts as "Male",
        // the male click changes nothing on screen unless R.string.text_male differs from that
        // literal.
        if(!TextUtils.isEmpty(userPrefsHelper.getFbGender())){
            {
                if (userPrefsHelper.getFbGender().equals("0")) {
                    maleLayout.performClick();
                } else if (userPrefsHelper.getFbGender().equals("1")) {
                    femaleLayout.performClick();
                }

                else {
                    maleLayout.performClick();
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when a newer instance has already replaced the static reference.
        if (instance == this) {
            setInstance(null);
        }
        try {
            unregisterReceiver(pushReceiver);
        } catch (Exception ignored) {
        }
    }

    private void initPushReceiver(){
        // userPrefs is first assigned here, and saveSiteSettings writes through it, so that method
        // relies on onCreate having reached this call.
        userPrefs = new AppPreferences(ActivityPostInviteCode.this);
        try {
            // Gives the receiver this activity; onOtpReceived is the public entry point for a code
            // read from SMS.
            pushReceiver.setPostInviteOtpActivity(ActivityPostInviteCode.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts to the state-list endpoint with a null body and the stored key, user id, security hash
     * and uuid. The loader stays up until the response reaches the listener object given to
     * setListener. With no connection it shows the app's internet dialog instead.
     */
    final void fetchStates(){
        if (NetworkUtils.isNetworkAvailable(ActivityPostInviteCode.this)) {
            appController.showLoader();
            PostApiRequest.configure(
                    "/Registration/getallstates",
                    null,
                    userPrefsHelper.getAuthorizationKeyNew(),
                    userPrefsHelper.getUserIdNew(),
                    userPrefsHelper.getSecurityHashNew(),
                    userPrefsHelper.getUuidNew())
                    .send()
                    .setListener(new PostInviteCodeCallback(this));
        } else {
            appController.showInternetDialog(ActivityPostInviteCode.this);
        }
    }

    /**
     * Sends the guest registration. The property keys are the server's field names and are used
     * exactly as written; the values come from the form fields, stored preferences and the device.
     * The JSON is encrypted with CryptoHelper and posted as the single form field requestParams.
     */
    final void submitGuestRegistration(){
        if(NetworkUtils.isNetworkAvailable(this)){
            appController.createLoader(ActivityPostInviteCode.this);
            appController.showLoader();

            // The user id sent here is the stored one, not userIdExtra from the intent.
            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("qockejlt", userPrefsHelper.getUserIdNew());
            requestObject.addProperty("lprotivm", otpEditText.getText().toString().trim());
            requestObject.addProperty("iyohkgjt", mobileEditText.getText().toString().trim());
            requestObject.addProperty("vnmchdjetwu", new DeviceInfo(ActivityPostInviteCode.this).getDeviceId().toString());
            requestObject.addProperty("mlpoikjs", sessionPrefs.getString(getString(R.string.pref_devicetoken), ""));
            requestObject.addProperty("afgtyhju", yidEditText.getText().toString().trim());
            requestObject.addProperty("qscvfergb", ypinEditText.getText().toString().trim());
            // Depends on validateDob having succeeded earlier in the same register tap; otherwise
            // it holds the previous value or an empty string.
            requestObject.addProperty("ygbnhasd", dateOfBirth);
            requestObject.addProperty("extyinmlo", gender);
            requestObject.addProperty("plokghfry", userPrefsHelper.getReferenceInviteCode());
            requestObject.addProperty("rfghtyui", referralEditText.getText().toString().trim());
            requestObject.addProperty("fsedpqures", stateId);

            // requestObject.toString() is at least "{}" for a JsonObject, so the emptiness check
            // always passes and encryption is always attempted.
            CryptoHelper crypto = new CryptoHelper();
            String encryptedParams = "";
            if(!TextUtils.isEmpty(requestObject.toString())){
                try {
                    encryptedParams = crypto.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // encryptedParams starts as "" and keeps that value if encrypt throws, so the request is still
            // sent, with an empty requestParams value. Only a null returned by encrypt skips the
            // call.
            if (encryptedParams != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedParams).build();
                    // The same endpoint serves the social path; the payload content and the
                    // listener object differ.
                    PostApiRequest.configure("/Registration/signupregisteredguest",
                            requestBody,
                            userPrefsHelper.getAuthorizationKeyNew(),
                            userPrefsHelper.getUserIdNew(),
                            userPrefsHelper.getSecurityHashNew(),
                            userPrefsHelper.getUuidNew())
                            .send()
                            .setListener(new InviteCodeResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityPostInviteCode.this);
        }
    }

    /**
     * Sends a registration for an account created through Facebook or Google sign-in. It builds
     * the same base fields as the guest path plus the profile data stored by the social login,
     * then encrypts and posts them.
     */
    final void submitSocialRegistration(){
        // This local string shadows the int field of the same name. It is the stored account type,
        // and it must not be null, because equalsIgnoreCase is called on it.
        String signupType = userPrefsHelper.getAccountType();
        if(NetworkUtils.isNetworkAvailable(this)){
            appController.createLoader(ActivityPostInviteCode.this);
            appController.showLoader();

            JsonObject requestObject = new JsonObject();

            // The Facebook branch puts the Facebook user id under "vbnmhffd" and an empty string
            // under "dcfggrr"; the Google branch reverses that. Any other account type leaves the
            // object empty, and "{}" is still encrypted and sent.
            if (signupType.equalsIgnoreCase("fb_account")) {
                requestObject.addProperty("qockejlt", userPrefsHelper.getUserIdNew());
                requestObject.addProperty("lprotivm", otpEditText.getText().toString().trim());
                requestObject.addProperty("iyohkgjt", mobileEditText.getText().toString().trim());
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(ActivityPostInviteCode.this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sessionPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("afgtyhju", yidEditText.getText().toString().trim());
                requestObject.addProperty("qscvfergb", ypinEditText.getText().toString().trim());
                requestObject.addProperty("ygbnhasd", dateOfBirth);
                requestObject.addProperty("extyinmlo", gender);
                requestObject.addProperty("plokghfry", userPrefsHelper.getReferenceInviteCode());
                // The account type string itself travels in the payload alongside the profile
                // fields.
                requestObject.addProperty("yyyhbgmfkhl", signupType);
                requestObject.addProperty("yutibprmt", userPrefsHelper.getFbFirstName());
                requestObject.addProperty("fkglungi", userPrefsHelper.getFbLastName());
                requestObject.addProperty("plktjvd", userPrefsHelper.getFbProfileUri());
                requestObject.addProperty("vbnmhffd", userPrefsHelper.getFbUserId());
                requestObject.addProperty("dcfggrr", "");
                requestObject.addProperty("mjgddvddx", userPrefsHelper.getFbEmailId());
                requestObject.addProperty("rfghtyui", referralEditText.getText().toString().trim());
                requestObject.addProperty("fsedpqures", stateId);
            } else if (signupType.equalsIgnoreCase("gplus_account")) {
                requestObject.addProperty("qockejlt", userPrefsHelper.getUserIdNew());
                requestObject.addProperty("lprotivm", otpEditText.getText().toString().trim());
                requestObject.addProperty("iyohkgjt", mobileEditText.getText().toString().trim());
                requestObject.addProperty("vnmchdjetwu", new DeviceInfo(ActivityPostInviteCode.this).getDeviceId().toString());
                requestObject.addProperty("mlpoikjs", sessionPrefs.getString(getString(R.string.pref_devicetoken), ""));
                requestObject.addProperty("afgtyhju", yidEditText.getText().toString().trim());
                requestObject.addProperty("qscvfergb", ypinEditText.getText().toString().trim());
                requestObject.addProperty("ygbnhasd", dateOfBirth);
                requestObject.addProperty("extyinmlo", gender);
                requestObject.addProperty("plokghfry", userPrefsHelper.getReferenceInviteCode());

                requestObject.addProperty("yyyhbgmfkhl", signupType);
                requestObject.addProperty("yutibprmt", userPrefsHelper.getGpFirstName());
                requestObject.addProperty("fkglungi", userPrefsHelper.getGpLastName());
                requestObject.addProperty("plktjvd", userPrefsHelper.getGpProfileUri());
                requestObject.addProperty("vbnmhffd", "");
                requestObject.addProperty("dcfggrr", userPrefsHelper.getGpUserId());
                requestObject.addProperty("mjgddvddx", userPrefsHelper.getGpEmailId());
                requestObject.addProperty("rfghtyui", referralEditText.getText().toString().trim());
                requestObject.addProperty("fsedpqures", stateId);
            }

            // Same encryption and send sequence as the guest path; an exception inside encrypt
            // leaves encryptedParams as an empty string, which is still posted.
            CryptoHelper crypto = new CryptoHelper();
            String encryptedParams = "";
            if(!TextUtils.isEmpty(requestObject.toString())){
                try {
                    encryptedParams = crypto.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedParams).build();
                    PostApiRequest.configure("/Registration/signupregisteredguest",
                            requestBody,
                            userPrefsHelper.getAuthorizationKeyNew(),
                            userPrefsHelper.getUserIdNew(),
                            userPrefsHelper.getSecurityHashNew(),
                            userPrefsHelper.getUuidNew())
                            .send()
                            .setListener(new InviteCodeResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityPostInviteCode.this);
        }
    }
    /**
     * Runs only after onClick has checked all four field groups. It still refuses to send without
     * an OTP and reports that in a snackbar instead.
     */
    private void submitRegistration() {

        if(TextUtils.isEmpty(otpEditText.getText().toString().trim())) {
           AppUtils.showSnackbar(rootLayout, "Please Enter OTP");
        } else {
            // Mode 1 from the intent is the guest path; the YID error styling is reset only on
            // this path, right after the request is dispatched.
            if(signupType == 1) {
                submitGuestRegistration();
                clearYidError();
            } else {
                submitSocialRegistration();
            }
        }
    }

    /**
     * Clears the YID and YPIN error texts, using GONE so they give up their layout space, and
     * restores the normal YID border and icon.
     */
    private void clearYidError(){
        yidErrorText.setText("");
        yidErrorText.setVisibility(View.GONE);
        ypinErrorText.setVisibility(View.GONE);
        ypinErrorText.setText("");
        yidEditText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
        yidEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
    }
    /**
     * Asks the server to send an OTP to the typed mobile number. It first clears any old code and
     * locks the mobile field and the verify button. They are unlocked again when the server
     * reports failure in handleOtpResponse, or when onOtpReceived runs.
     */
    final void requestOtp(){
        if(NetworkUtils.isNetworkAvailable(this)){
            otpEditText.setText("");
            setInputsEnabled(false);
            appController.createLoader(ActivityPostInviteCode.this);
            appController.showLoader();

            JsonObject requestObject = new JsonObject();
            // Only the mobile number and device id are sent; the other form fields are not part of
            // the OTP request.
            requestObject.addProperty("iyohkgjt", mobileEditText.getText().toString().trim());
            requestObject.addProperty("vnmchdjetwu", new DeviceInfo(ActivityPostInviteCode.this).getDeviceId().toString());
            CryptoHelper crypto = new CryptoHelper();
            String encryptedParams = "";
            if(!TextUtils.isEmpty(requestObject.toString())){
                try {
                    encryptedParams = crypto.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedParams).build();
                    PostApiRequest.configure("/Registration/generateotp",
                            requestBody,
                            userPrefsHelper.getAuthorizationKeyNew(),
                            userPrefsHelper.getUserIdNew(),
                            userPrefsHelper.getSecurityHashNew(),
                            userPrefsHelper.getUuidNew())
                            .send()
                            .setListener(new PostInviteCodeResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityPostInviteCode.this);
        }
    }

    /**
     * Rebuilds the day list from scratch, so calling it twice does not duplicate entries. All 31
     * days are offered for every month, and whether the day fits the chosen month and year is left
     * to the date check in validateDob.
     */
    private void setupDaySpinner() {
        dayItems.clear();
        dayItems.add("DD");
        for (int i = 0; i < 31; i++) {
            int k = i + 1;
            dayItems.add(String.valueOf(k));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_textview, dayItems);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(dataAdapter);
        // Position 0 is the "DD" placeholder, which validateDob rejects until the user picks a
        // real day.
        dateSpinner.setSelection(0);
    }

    /**
     * The months come from the string array resource, which is copied into an ArrayList for the
     * adapter. Position 0 is expected to be a placeholder, because validateDob treats it as "not
     * chosen".
     */
    private void setupMonthSpinner() {

        String[] monthArray = getResources().getStringArray(R.array.spinner_month_new);
        List<String> month = new ArrayList<String>(Arrays.asList(monthArray));
        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(this,
                R.layout.spinner_textview, month);
        dataAdapterMonth
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(dataAdapterMonth);
        monthSpinner.setSelection(0);
    }

    /**
     * Lists birth years newest first, in the device's default time zone. If the current year is Y,
     * the list is "YY" followed by Y-5, Y-6, down to Y-104, which is 100 years in all.
     */
    private void setupYearSpinner() {
        java.util.Calendar calendar = Calendar.getInstance(TimeZone
                .getDefault());
        int curYear = calendar.get(java.util.Calendar.YEAR);
        // Moves the newest selectable birth year five years back from the current one.
        curYear = curYear - 5;
        int dateOfBirthYear;
        yearItems.clear();
        yearItems.add("YY");
        for (int i = 0; i < 100; i++) {
            dateOfBirthYear = (curYear - 0) - i;
            yearItems.add(String.valueOf(dateOfBirthYear));
        }
        ArrayAdapter<String> dataAdapterYear = new ArrayAdapter<String>(this,
                R.layout.spinner_textview, yearItems);
        dataAdapterYear
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(dataAdapterYear);
        yearSpinner.setSelection(0);
    }

    /**
     * Applies typefaces from the application's config to the header, date-of-birth, countdown,
     * tick and state views. Bold and regular faces are requested by their file paths.
     */
    private void applyFonts(){
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityPostInviteCode.this));
        dobText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityPostInviteCode.this));
        timeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityPostInviteCode.this));
        descAboveTimeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityPostInviteCode.this));
        descBelowTimeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityPostInviteCode.this));
        tickText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityPostInviteCode.this));
        stateAutoComplete.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityPostInviteCode.this));

    }

    /**
     * Marks the YID as taken: it shows R.string.text_user_already_exits under the YID and switches
     * the field to its error border and icon. The YPIN error line is forced visible, and its text
     * is cleared first only if it was hidden, so an existing YPIN message is kept.
     */
    final void showYidTaken(){
        yidErrorText.setText(getResources().getString(R.string.text_user_already_exits));
        yidErrorText.setVisibility(View.VISIBLE);
        if (ypinErrorText.getVisibility() != View.VISIBLE) {
            ypinErrorText.setText("");
        }

        ypinErrorText.setVisibility(View.VISIBLE);
        yidEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
        yidEditText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
    }

    /**
     * Hides the YID error with INVISIBLE, which keeps its space. A visible YPIN error is left
     * showing; the condition sets INVISIBLE only on a YPIN line that is already not visible.
     */
    final void resetYidField(){
        yidErrorText.setVisibility(View.INVISIBLE);
        if (!(ypinErrorText.getVisibility() == View.VISIBLE)) {
            ypinErrorText.setVisibility(View.INVISIBLE);
        }

        yidEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
        yidEditText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
    }

    /**
     * Username errors use the same modal dialog as other server errors.
     */
    private void showUsernameError(String message) {
        showErrorDialog(message);
    }

    /**
     * Shows a modal message dialog that ignores outside touches and the back key. It can only be
     * closed through the OK text, whose listener is also given the dialog. The layout is shared
     * with another screen, so the ids looked up here are that layout's.
     */
    private void showErrorDialog(String errorMsg){
        final Dialog dialog = new Dialog(ActivityPostInviteCode.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        TextView titleTv = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView okTv = (TextView) dialog.findViewById(R.id.textview_cool);
        titleTv.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityPostInviteCode.this));
        okTv.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityPostInviteCode.this));
        titleTv.setText(errorMsg);
        // Fixes the message size at 16sp regardless of what the shared layout sets.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        okTv.setOnClickListener(new InviteCodeDialogDismissListener(this,dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void bindViews() {
        // The application object is cast to AppController; every loader, dialog and font call in
        // this class goes through it.
        appController = (AppController) getApplicationContext();
        rootLayout = (RelativeLayout) findViewById(R.id.relative_postinvitecode_main);
        topBarLayout = (RelativeLayout) findViewById(R.id.relative_top_bar);
        backImage = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        dobText = (TextView) findViewById(R.id.tv_dob);
        yidEditText = (EditText) findViewById(R.id.et_yid);
        yidErrorText = (TextView) findViewById(R.id.tv_yid_error);

        ypinEditText = (EditText) findViewById(R.id.et_ypin);
        ypinErrorText = (TextView) findViewById(R.id.tv_ypin_error);

        dateSpinnerArrowImage = (ImageView) findViewById(R.id.imageview_register_invite_spnone);
        dateSpinner = (Spinner) findViewById(R.id.spin_date);
        dateArrowImage = (ImageView) findViewById(R.id.imageview_register_invite_spnone_drop);
        monthSpinner = (android.widget.Spinner) findViewById(R.id.spin_month);
        monthArrowImage = (ImageView) findViewById(R.id.imageview_register_invite_spntwo_drop);
        yearSpinner = (android.widget.Spinner) findViewById(R.id.spin_year);
        yearArrowImage = (ImageView) findViewById(R.id.imageview_register_invite_spnthree_drop);

        dateErrorText = (TextView) findViewById(R.id.tv_error_date);


        mobileEditText = (EditText) findViewById(R.id.et_mobile_number);
        mobileErrorText = (TextView) findViewById(R.id.tv_mobile_no_error);
        descAboveTimeText = (TextView) findViewById(R.id.tv_desc_above_time);
        timeText = (TextView) findViewById(R.id.tv_time);
        descBelowTimeText = (TextView) findViewById(R.id.tv_desc_below_time);
        otpEditText = (EditText) findViewById(R.id.et_otp);
        referralEditText = (EditText) findViewById(R.id.edittext_referral_campaign_code);
        femaleLayout = (RelativeLayout) findViewById(R.id.relative_register_invite_female);
        femaleText = (TextView) findViewById(R.id.textview_register_invite_female);
        maleLayout = (RelativeLayout) findViewById(R.id.relative_register_invite_male);
        maleText = (TextView) findViewById(R.id.textview_register_invite_male);
        registerButton = (TextView) findViewById(R.id.textview_register);
        mobileVerifyText = (TextView) findViewById(R.id.iv_mobile_verify);
        stateErrorText = (TextView) findViewById(R.id.tv_state_error);
        tickText = (TextView) findViewById(R.id.tv_tick_text);

        // Prefills the referral field from the stored referral code unless that value contains
        // "utm_medium", in which case the field is left empty for the user.
        if(!TextUtils.isEmpty(userPrefsHelper.getRefCode()) && !userPrefsHelper.getRefCode().contains("utm_medium")){
            referralEditText.setText(userPrefsHelper.getRefCode());
        }
        stateAutoComplete = (AutoCompleteTextView) findViewById(R.id.auto_complete_location);
        // The register button and the OTP countdown texts start hidden; setOtpSectionVisible(1) is
        // what shows the countdown texts.
        registerButton.setVisibility(View.GONE);
        descAboveTimeText.setVisibility(View.GONE);
        descBelowTimeText.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);

        // The verify control starts the OTP flow through onClick and onSubmit; setInputsEnabled
        // toggles it together with the mobile field.
        mobileVerifyText.setOnClickListener(this);

        // All three spinner lists are rebuilt here, and each spinner starts on its placeholder.
        setupMonthSpinner();
        setupDaySpinner();
        setupYearSpinner();
        otpEditText.addTextChangedListener(new InviteCodeTextWatcher(this));
    }

    /**
     * Routes the gender options, countdown text, register button, back arrow and spinner arrows to
     * onClick. YID focus changes go to a separate focus listener.
     */
    private void bindClickListeners(){
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        timeText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        dateArrowImage.setOnClickListener(this);
        monthArrowImage.setOnClickListener(this);
        yearArrowImage.setOnClickListener(this);
        otpEditText.addTextChangedListener(new InviteCodeTextWatcher(this));
        yidEditText.setOnFocusChangeListener(new InviteCodeFocusListener(this));
    }

    /**
     * Static setter for the shared instance; onCreate stores this activity and onDestroy stores
     * null.
     */
    public static void setInstance(ActivityPostInviteCode instance) {
        ActivityPostInviteCode.instance = instance;
    }

    public static ActivityPostInviteCode getInstance() {
        return instance;
    }

    /**
     * Asks the server whether the typed YID is free. The encrypted JSON is appended to the URL as
     * the requestParams query value with a null body, and the result goes to the listener object
     * passed to setListener. Unlike the other requests, this one shows no loader.
     */
    final void checkYidAvailability(){
        if(NetworkUtils.isNetworkAvailable(ActivityPostInviteCode.this)){
                        JsonObject requestObject = new JsonObject();
                        requestObject.addProperty("afgtyhju", yidEditText.getText().toString().trim());

                        CryptoHelper crypto = new CryptoHelper();
                        String encryptedParams = "";
                        if(!TextUtils.isEmpty(requestObject.toString())){
                            try {
                                encryptedParams = crypto.encrypt(requestObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (encryptedParams != null) {
                            try {
                                PostApiRequest.configure("/Registration/yidavailable?requestParams=" + encryptedParams,
                                        null,
                                        userPrefsHelper.getAuthorizationKeyNew(),
                                        userPrefsHelper.getUserIdNew(),
                                        userPrefsHelper.getSecurityHashNew(),
                                        userPrefsHelper.getUuidNew())
                                        .send()
                                        .setListener(new InviteCodeResultCallback(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        appController.showInternetDialog(ActivityPostInviteCode.this);
                    }
    }

    /**
     * Finishes sign-up on the client side. It clears the tooltip preference files, enables the
     * app-rater prompt, then opens either the home page with the welcome-bonus extra or the
     * orientation screen with the video reference. CLEAR_TASK with NEW_TASK starts the next screen
     * in a fresh task, so this screen and any earlier ones are removed from the back stack.
     */
    public void lEarn(){
        clearTooltipPrefs();
        userPrefsHelper.setShowAppRater(true);
        if(TextUtils.isEmpty(orientationVideo)) {
            Intent homeIntent = new Intent(this, ActivityHomePage.class);

            // The value "1" is passed as a string extra, so the receiving screen has to read it
            // with getStringExtra.
            homeIntent.putExtra("show_welcome_bonus", "1");

            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            finish();
        } else{
            Intent i = new Intent(this, ActivityAppOrientation.class);
            i.putExtra("app_orientation_video", orientationVideo);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }

    // Loads the logged-in site settings synchronously over a pinned connection
    public void fetchLoggedInSettings() {
        if (NetworkUtils.isNetworkAvailable(ActivityPostInviteCode.this)) {
            try {
                // OkHttp accepts the connection if any certificate in the server's chain matches
                // one of these three pins; otherwise the call throws and the exception is caught
                // below.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("portal.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("portal.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("portal.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                Request.Builder requestBuilder = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                // These four headers carry the same stored credentials that
                // PostApiRequest.configure receives in the other requests.
                requestBuilder.addHeader("X-API-KEY", userPrefsHelper.getAuthorizationKeyNew());
                requestBuilder.addHeader("USER-ID", userPrefsHelper.getUserIdNew());
                requestBuilder.addHeader("GUID", userPrefsHelper.getSecurityHashNew());
                requestBuilder.addHeader("DeviceID", userPrefsHelper.getUuidNew());
                requestBuilder.addHeader("EDOCNOISREV", String.valueOf(223));
                Response response = clientBuilder.build().newCall(requestBuilder.build()).execute();
                if (response.isSuccessful()) {
                    // The body can be read only once; it is read here and then passed on.
                    String responseString = response.body().string();
                    try {
                        // Parsing with JSONObject first means malformed JSON fails here and is
                        // caught before Gson sees it. The re-serialised text is what
                        // handleUserDataResponse parses.
                        handleUserDataResponse(new JSONObject(responseString).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the verify tap. validateDob and validateMobile run first only so their error styling
     * shows right away. If the YID error line currently shows the exact text "Username already
     * exists", a dialog explains it and no OTP is requested. Otherwise all four validations run,
     * without short-circuiting so every invalid field is marked, and an OTP is requested only when
     * all pass.
     */
    public void onSubmit() {
        validateDob();
        validateMobile();

        // This compares against a literal, while showYidTaken fills the line from a string
        // resource, so the branch is taken only when that resource reads exactly "Username already
        // exists".
        if (yidErrorText.getVisibility() == View.VISIBLE
                && yidErrorText.getText().toString()
                .equals("Username already exists")) {
            showUsernameError("Username already exists. Please try another username and tick again to get OTP");
            if (TextUtils.isEmpty(ypinEditText.getText().toString().trim())) {
                ypinErrorText.setVisibility(View.VISIBLE);
            } else {
                ypinErrorText.setVisibility(View.INVISIBLE);
            }
        } else {
            // validateYid rewrites the YID error text to its default, so by this point any
            // "already exists" message has been replaced.
            boolean yidValid = validateYid();
            boolean dobValid = validateDob();
            boolean mobileValid = validateMobile();
            boolean stateValid = validateState();

            if (yidValid && dobValid && mobileValid && stateValid) {
                requestOtp();
            }else {
                // When any field fails, the countdown section is hidden and the tick prompt may
                // return.
                setOtpSectionVisible(0);
            }
        }
    }

    /**
     * A flag of 0 hides the countdown section; any other value shows it and hides the tick text.
     */
    private void setOtpSectionVisible(int flag){
        if(flag == 0){
            descBelowTimeText.setVisibility(View.GONE);
            descAboveTimeText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            // timeText has just been set GONE, so isShown is false here. As a result, the tick
            // text reappears whenever the OTP field is empty.
            if(TextUtils.isEmpty(otpEditText.getText().toString().trim())) {
                if (!timeText.isShown()) {
                    tickText.setVisibility(View.VISIBLE);
                }
            }
        } else{
            descBelowTimeText.setVisibility(View.VISIBLE);
            descAboveTimeText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            tickText.setVisibility(View.GONE);
        }
    }

    /**
     * Processes the guest registration response. On success it marks the session as logged in,
     * saves the returned profile and settings, clears the local database, rebuilds the checkpoint
     * list from the locked topics and calls lEarn. On failure it picks a presentation from the
     * server's error message.
     */
    final void handleGuestRegistration(String response){
        PojoGuestRegistrationResposne registrationRespose = new Gson().fromJson(response, PojoGuestRegistrationResposne.class);
        appController.hideLoader();

        if (registrationRespose.resultFlag) {

            sessionPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
            String firstName = "", lastName = "";
            // Splits the display name. Exactly " " is kept whole as the first name. A name
            // containing a space keeps only the first two pieces: "Ab Cd Ef" gives "Ab" and "Cd",
            // and "Ab  Cd" gives "Ab" and "" because of the empty piece between the spaces. A name
            // without a space becomes the first name alone.
            if (registrationRespose.userDeatils.displayName.equals(" ")) {
                firstName = registrationRespose.userDeatils.displayName;
                lastName = "";
            } else if (registrationRespose.userDeatils.displayName.contains(" ")) {
                String nameParts[] = registrationRespose.userDeatils.displayName.split(" ");
                firstName = nameParts[0];
                lastName = nameParts.length > 1 ? nameParts[1] : "";
            } else {
                firstName = registrationRespose.userDeatils.displayName;
                lastName = "";

            }

            AppPreferences pref = new AppPreferences(
                    ActivityPostInviteCode.this);
            pref.setUserIdNew(registrationRespose.userDeatils.userId);
            pref.setEmailId(registrationRespose.userDeatils.email);
            pref.setUserYId(registrationRespose.userDeatils.yid);
            pref.setFirstName(firstName);
            pref.setLastName(lastName);
            pref.setGender(registrationRespose.userDeatils.gender);
            pref.setIsGuest(registrationRespose.userDeatils.isGuest);
            pref.setFacebookId(registrationRespose.userDeatils.facebookID);
            pref.setGoogleId(registrationRespose.userDeatils.googleID);
            // A null sound setting would throw here; catching it lets the remaining preferences
            // still be saved.
            try{
                pref.setSoundEffect(registrationRespose.userDeatils.soundSetting.soundEffect);
            }catch (Exception e){
                e.printStackTrace();
            }

            pref.setGuestType(registrationRespose.userDeatils.guestType);
            pref.setLearningEnabled(registrationRespose.userDeatils.learningEnabled);
            pref.setDateOfBirth(registrationRespose.userDeatils.dateOfBirth);
            pref.setLocation(registrationRespose.userDeatils.location);
            pref.setMobileNumber(registrationRespose.userDeatils.mobileNumber);
            pref.setSilverYupees(registrationRespose.userDeatils.silverYuppes);
            pref.setBronzeYupees(registrationRespose.userDeatils.bronzeYupees);
            pref.setGreenYupees(registrationRespose.userDeatils.greenYupees);
            pref.setProfileString(registrationRespose.userDeatils.profilePhoto);
            pref.setUserType(registrationRespose.userDeatils.userType);
            pref.setAccountType(registrationRespose.userDeatils.signupType);
            pref.setYtaxConfiguration(String
                    .valueOf(registrationRespose.userDeatils.ytaxConfiguration));
            // The server returns a new key, guid and, below, uuid, which replace the stored
            // credentials that every later request sends.
            pref.setAuthorizationKeyNew(String
                    .valueOf(registrationRespose.userDeatils.key));
            pref.setReferralCampaignCode(String
                    .valueOf(registrationRespose.userDeatils.getReferralCampaignCode()));
            pref.setSecurityHashNew(String
                    .valueOf(registrationRespose.userDeatils.guid));
            // The local database is emptied so no data from a previous session survives the new
            // login.
            AppController.getDatabase().deleteAll();
            // When the response carries no uuid, a fixed fallback value is stored so the uuid
            // preference is never left empty.
            if (!TextUtils.isEmpty(registrationRespose.userDeatils.uuid)) {
                userPrefsHelper
                        .setUuidNew(registrationRespose.userDeatils.uuid);
            } else {
                userPrefsHelper
                        .setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
            }
            // The global checkpoint list is emptied even when the response has no locked topics,
            // so old entries never carry over.
            appController.checkpoints.clear();
            if (registrationRespose.userDeatils.lockedTopics != null) {
                if(registrationRespose.userDeatils.lockedTopics.size() > 0) {
                    for (int i = 0; i < registrationRespose.userDeatils.lockedTopics.size(); i++) {
                        PojoGuestRegistrationResposne.UserDeatils.LockedTopic checkpoint = registrationRespose.userDeatils.lockedTopics.get(i);
                        PojoYcheckPoint pojoCheckpoint = new PojoYcheckPoint(checkpoint.topicID,
                                checkpoint.lockMode,
                                checkpoint.earning,
                                checkpoint.lockDuration,
                                checkpoint.unlockedAt);

                        appController.checkpoints.add(pojoCheckpoint);
                    }
                }
            }

            // Must be set before lEarn, which decides where to navigate from it.
            orientationVideo = registrationRespose.getAppOrientationVideo();

            lEarn();

        } else {
            // Both error strings are compared ignoring case. A taken YID is shown inline on the
            // field, an invalid referral code in the modal dialog, and any other message in a
            // snackbar.
            if (registrationRespose.errorMessage.equalsIgnoreCase(getString(R.string.error_yid_post_screen))) {
                showYidTaken();
            } else if (registrationRespose.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code))) {
                showErrorDialog(registrationRespose.errorMessage);
            } else {
                AppUtils.showSnackbar(rootLayout, registrationRespose.errorMessage);
            }
        }
    }

    /**
     * Processes the social registration response with the same success and failure outcomes as
     * handleGuestRegistration. It differs in that it neither clears the local database nor
     * rebuilds the checkpoint list. Only JSON syntax and missing-resource errors are caught; other
     * exceptions propagate to the caller.
     */
    final void handleRegistrationResponse(String response){
        PojoGuestRegistrationResposne registrationRespose;
        AppPreferences pref;
        try {
            registrationRespose = new Gson().fromJson(response, PojoGuestRegistrationResposne.class);
            appController.hideLoader();
            // A failed result returns early after showing the error, so the profile is saved only
            // on success.
            if (!registrationRespose.resultFlag) {
                if (registrationRespose.errorMessage.equalsIgnoreCase(getString(R.string.error_yid_post_screen))) {
                    showYidTaken();
                    return;
                }
                if (registrationRespose.errorMessage.equalsIgnoreCase(getString(R.string.error_invalid_referral_code))) {
                    showErrorDialog(registrationRespose.errorMessage);
                    return;
                }
                AppUtils.showSnackbar(rootLayout, registrationRespose.errorMessage);
                return;
            }

            sessionPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
            String firstName = "", lastName = "";
            // Same name split as the guest handler: the first two space-separated pieces become
            // the first and last names.
            if (registrationRespose.userDeatils.displayName.equals(" ")) {
                firstName = registrationRespose.userDeatils.displayName;
            } else if (registrationRespose.userDeatils.displayName.contains(" ")) {
                String nameParts[] = registrationRespose.userDeatils.displayName.split(" ");
                firstName = nameParts[0];
                lastName = nameParts.length > 1 ? nameParts[1] : "";
            } else {
                firstName = registrationRespose.userDeatils.displayName;
            }

            pref = new AppPreferences(ActivityPostInviteCode.this);
            pref.setUserIdNew(registrationRespose.userDeatils.userId);
            pref.setEmailId(registrationRespose.userDeatils.email);
            pref.setUserYId(registrationRespose.userDeatils.yid);
            pref.setFirstName(firstName);
            pref.setLastName(lastName);
            pref.setGender(registrationRespose.userDeatils.gender);
            pref.setIsGuest(registrationRespose.userDeatils.isGuest);
            pref.setGoogleId(registrationRespose.userDeatils.googleID);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Kept in its own try block so a null sound setting does not stop the remaining preference
        // writes.
        try {
            pref.setSoundEffect(registrationRespose.userDeatils.soundSetting.soundEffect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pref.setFacebookId(registrationRespose.userDeatils.facebookID);
            pref.setGuestType(registrationRespose.userDeatils.guestType);
            pref.setLearningEnabled(registrationRespose.userDeatils.learningEnabled);
            pref.setDateOfBirth(registrationRespose.userDeatils.dateOfBirth);
            pref.setLocation(registrationRespose.userDeatils.location);
            pref.setMobileNumber(registrationRespose.userDeatils.mobileNumber);
            pref.setSilverYupees(registrationRespose.userDeatils.silverYuppes);
            pref.setBronzeYupees(registrationRespose.userDeatils.bronzeYupees);
            pref.setGreenYupees(registrationRespose.userDeatils.greenYupees);
            pref.setProfileString(registrationRespose.userDeatils.profilePhoto);
            pref.setUserType(registrationRespose.userDeatils.userType);
            pref.setAccountType(registrationRespose.userDeatils.signupType);
            pref.setYtaxConfiguration(String
                    .valueOf(registrationRespose.userDeatils.ytaxConfiguration));
            pref.setAuthorizationKeyNew(String
                    .valueOf(registrationRespose.userDeatils.key));
            pref.setSecurityHashNew(String
                    .valueOf(registrationRespose.userDeatils.guid));
            pref.setReferralCampaignCode(String
                    .valueOf(registrationRespose.userDeatils.getReferralCampaignCode()));
            // Uses the same uuid fallback rule as the guest handler.
            if (!TextUtils.isEmpty(registrationRespose.userDeatils.uuid)) {
                userPrefsHelper
                        .setUuidNew(registrationRespose.userDeatils.uuid);
            } else {
                userPrefsHelper
                        .setUuidNew("313851a7-37e5-3745-bd5a-f07c3b13435d");
            }

            orientationVideo = registrationRespose.getAppOrientationVideo();

            lEarn();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful OTP request shows the countdown section and starts the 60-second timer, while
     * the mobile inputs stay locked. A failed request shows the server message and unlocks the
     * inputs so the number can be edited. A response that parses to null shows the generic error.
     */
    final void handleOtpResponse(String response){
        PojoGenerateOtpResponse otpResponse = new Gson().fromJson(response, PojoGenerateOtpResponse.class);
        appController.hideLoader();
        if(otpResponse != null){
            if(otpResponse.resultFlag){
                setOtpSectionVisible(1);
                startOtpCountdown();
            } else{
                AppUtils.showSnackbar(rootLayout, otpResponse.errorMessage);
                setInputsEnabled(true);
            }
        } else{
            showGenericError();
        }
    }

    private void startOtpCountdown(){
        // Runs for 60000 ms with a tick every 1000 ms, so about sixty ticks. The timer object
        // receives this activity, and onOtpReceived cancels it early.
        otpTimer = new ResendOtpCountdownTimer(this, 60000L, 1000L).start();
    }

    /**
     * Locks or unlocks the mobile number field and the verify control together; requestOtp locks
     * both before sending.
     */
    void setInputsEnabled(boolean shouldEnable){
        mobileEditText.setEnabled(shouldEnable);
        mobileEditText.setClickable(shouldEnable);
        mobileVerifyText.setClickable(shouldEnable);
        mobileVerifyText.setEnabled(shouldEnable);
    }

    /**
     * Also hides the loader, so callers on an error path need not do that themselves.
     */
    final void showGenericError(){
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Puts the state names from the response into the state field's suggestions, which open after
     * one typed character. A null or empty data list leaves the current adapter untouched, and a
     * null response shows the generic error.
     */
    void populateStateSuggestions(PojoStateList response){
        if(response != null){
            List<PojoStateList.Datum> states = response.getData();
            ArrayList<String> results = new ArrayList<>();

            if (states != null) {
                if(states.size() > 0) {
                    for (int i = 0; i < states.size(); i++) {
                        results.add(states.get(i).getStateName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results);
                    stateAutoComplete.setAdapter(adapter);
                    stateAutoComplete.setThreshold(1);
                }
            }
        } else{
            showGenericError();
        }
    }

    /**
     * Parses the site-settings response. On success it stores the settings; otherwise it shows the
     * server's message, or the generic error when parsing yields null.
     */
    private void handleUserDataResponse(String response) {
        PojoUserDataTwo userDataResponse = new Gson().fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if (userDataResponse != null) {
            if (userDataResponse.isResultFlag()) {

                saveSiteSettings(userDataResponse);

            } else {
                AppUtils.showSnackbar(rootLayout, userDataResponse.getErrorMessage());
            }

        } else {
            showGenericError();
        }
    }

    /**
     * Copies each site setting into userPrefs only when the server sent a non-empty value, so
     * stored values are kept otherwise. getSiteSetting must not return null. The method then
     * clears the local database and marks the session as logged in.
     */
    private void saveSiteSettings( PojoUserDataTwo userData) {

        if (!TextUtils.isEmpty(userData.getSiteSetting().getYupeesEarnedPerRightAns())) {
            userPrefs.setYupeesEarnedPerRightAns(userData.getSiteSetting().getYupeesEarnedPerRightAns());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getPowerUpLimit())) {
            userPrefs.setPowerUpLimit(userData.getSiteSetting().getPowerUpLimit());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupees())) {
            userPrefs.setChallengeShareYupees(userData.getSiteSetting().getChallengeShareYupees());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getChallengeShareYupeeType())) {
            userPrefs.setChallengeShareYupeeType(userData.getSiteSetting().getChallengeShareYupeeType());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupees())) {
            userPrefs.setRewardShareYupees(userData.getSiteSetting().getRewardShareYupees());
        }
        if (!TextUtils.isEmpty(userData.getSiteSetting().getRewardShareYupeeType())) {
            userPrefs.setRewardShareYupeeType(userData.getSiteSetting().getRewardShareYupeeType());
        }

        AppController.getDatabase().deleteAll();
        sessionPrefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();

    }

    /**
     * Called with a code read from SMS. When otpSent is false the code is written into the OTP
     * field. If no countdown has started, otpTimer is null, and the exception is caught before the
     * inputs are unlocked and the section is hidden.
     */
    public void onOtpReceived(String otp) {
        try {
            if (!otpSent) {
                otpEditText.setText(otp);
                tickText.setVisibility(View.GONE);
            }
            otpTimer.cancel();
            setInputsEnabled(true);
            setOtpSectionVisible(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both tooltip preference files, so onboarding tooltips show again for the new
     * account, and flags the yupee bar showcase to be shown.
     */
    private void clearTooltipPrefs(){
        tooltipPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip),MODE_PRIVATE);
        tooltipNewPrefs = getSharedPreferences(getString(R.string.pref_file_tooltip_new),MODE_PRIVATE);
        tooltipEditor = tooltipPrefs.edit();
        tooltipNewEditor = tooltipPrefs.edit();
        tooltipPrefs.edit().clear().apply();
        tooltipNewPrefs.edit().clear().apply();
        userPrefsHelper.setShowYupeeBarShowcase(true);
    }

    /**
     * Requires both YID and YPIN to be non-blank after trimming. It resets both error texts to
     * their default messages, and the branch chosen decides which lines and borders show the error
     * state: both fields empty marks both, only one empty marks that one and hides the other with
     * INVISIBLE. The result is also written to mobileValid.
     */
    private boolean validateYid(){
        yidErrorText.setText(getString(R.string.error_enter_yid));
        ypinErrorText.setText(getString(R.string.hint_enter_ypin));

        if (!TextUtils.isEmpty(yidEditText.getText().toString().trim())
                && !TextUtils.isEmpty(ypinEditText.getText().toString().trim())) {
            ypinErrorText.setVisibility(View.GONE);
            yidErrorText.setVisibility(View.GONE);

            yidEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            yidEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_login_yid, 0, 0, 0);

            ypinEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobileValid = true;

        } else if (TextUtils.isEmpty(yidEditText.getText().toString()
                .trim())
                && TextUtils.isEmpty(ypinEditText.getText().toString()
                .trim())) {

            yidErrorText.setVisibility(View.VISIBLE);
            ypinErrorText.setVisibility(View.VISIBLE);

            yidEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            yidEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_login_yid_error, 0, 0, 0);

            ypinEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileValid = false;

        } else if (TextUtils.isEmpty(yidEditText.getText().toString().trim())) {

            yidErrorText.setVisibility(View.VISIBLE);
            ypinErrorText.setVisibility(View.INVISIBLE);

            yidEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            yidEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_login_yid_error, 0, 0, 0);

            ypinEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);

            mobileValid = false;

        } else {

            yidErrorText.setVisibility(View.INVISIBLE);
            ypinErrorText.setVisibility(View.VISIBLE);

            yidEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            yidEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_login_yid, 0, 0, 0);

            ypinEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileValid = false;


        }
        return mobileValid;
    }

    /**
     * Returns true only when day, month and year are all chosen and AppUtils.isValidDate accepts
     * the built string, which is then kept in dateOfBirth. Any placeholder, or a rejected date,
     * shows the date error line. For example, day position 7 and month position 3 give
     * "<year>-03-7", with the day left unpadded.
     */
    private boolean validateDob(){
        boolean valid = false;
        boolean flag = false;

        if (dateSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else if (monthSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else if (yearSpinner.getSelectedItemPosition() == 0) {
            dateErrorText.setVisibility(View.VISIBLE);
        } else {
            String month = "";
            // Month positions 1 to 12 map to the two-digit strings "01" to "12"; position 0 was
            // already rejected above, so month is never left empty here.
            if (monthSpinner.getSelectedItemPosition() == 1) {
                month = "01";
            } else if (monthSpinner.getSelectedItemPosition() == 2) {
                month = "02";
            } else if (monthSpinner.getSelectedItemPosition() == 3) {
                month = "03";
            } else if (monthSpinner.getSelectedItemPosition() == 4) {
                month = "04";
            } else if (monthSpinner.getSelectedItemPosition() == 5) {
                month = "05";
            } else if (monthSpinner.getSelectedItemPosition() == 6) {
                month = "06";
            } else if (monthSpinner.getSelectedItemPosition() == 7) {
                month = "07";
            } else if (monthSpinner.getSelectedItemPosition() == 8) {
                month = "08";
            } else if (monthSpinner.getSelectedItemPosition() == 9) {
                month = "09";
            } else if (monthSpinner.getSelectedItemPosition() == 10) {
                month = "10";
            } else if (monthSpinner.getSelectedItemPosition() == 11) {
                month = "11";
            } else if (monthSpinner.getSelectedItemPosition() == 12) {
                month = "12";
            }
            flag = AppUtils
                    .isValidDate(yearItems.get(yearSpinner
                            .getSelectedItemPosition())
                            + "-"
                            + month
                            + "-"
                            + dayItems
                            .get(dateSpinner.getSelectedItemPosition()));

            if (flag) {
                dateOfBirth = yearItems.get(yearSpinner
                        .getSelectedItemPosition())
                        + "-"
                        + month
                        + "-"
                        + dayItems.get(dateSpinner.getSelectedItemPosition());
                dateErrorText.setVisibility(View.GONE);
                valid = true;
            } else {
                dateErrorText.setVisibility(View.VISIBLE);
            }

        }
        return valid;
    }

    /**
     * Accepts the state only when the untrimmed text exactly matches, case-sensitively, a name in
     * stateList; a match also stores that state's id in stateId. Text with a trailing space
     * therefore fails even though the emptiness check trims it. A failed match clears the field
     * and shows the error styling.
     */
    private boolean validateState(){
        boolean valid = false;
        if (!TextUtils.isEmpty(stateAutoComplete.getText().toString().trim())) {

            boolean isNameExist = false;

            try {

                // Stops at the first matching name, so if the list holds duplicate names the
                // earlier entry's id wins.
                for (int i = 0; i < stateList.getData().size(); i++) {
                    if ((stateAutoComplete.getText().toString()).equals(stateList.getData().get(i).getStateName())) {
                        isNameExist = true;
                        stateId = stateList.getData().get(i).getStateId();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isNameExist) {

                valid = true;
                stateErrorText.setVisibility(View.GONE);
                stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);

                stateAutoComplete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0,
                        R.drawable.ic_drop_down_arrow, 0);
            } else {
                stateErrorText.setVisibility(View.VISIBLE);
                stateAutoComplete.setText("");
                stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);

                stateAutoComplete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0,
                        R.drawable.ic_drop_down_arrow_error, 0);

            }

        } else {

            stateErrorText.setVisibility(View.VISIBLE);
            stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);

            stateAutoComplete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0,
                    R.drawable.ic_drop_down_arrow_error, 0);

        }
        return valid;
    }

    /**
     * Accepts a number whose trimmed length is exactly 10 characters; for example, 9 or 11
     * characters show the error styling. The characters themselves are not checked here. Blank
     * input and wrong length apply the same error styling, and the result is also stored in
     * mobileValid.
     */
    private boolean validateMobile(){
        if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
            mobileErrorText.setVisibility(View.VISIBLE);
            mobileEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileEditText
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_mobile_number_error, 0, 0, 0);

            mobileValid = false;
        } else {
            mobileErrorText.setVisibility(View.GONE);
            mobileValid = true;
            mobileEditText
                    .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobileEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_mobile_number, 0, 0, 0);

            if (mobileEditText.getText().toString().trim().length() != 10) {
                mobileErrorText.setVisibility(View.VISIBLE);
                mobileEditText
                        .setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                mobileEditText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_mobile_number_error, 0, 0, 0);

                mobileValid = false;
            } else {
                mobileErrorText.setVisibility(View.GONE);
                mobileEditText
                        .setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                mobileEditText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_mobile_number, 0, 0, 0);

                mobileValid = true;
            }
        }
        return mobileValid;
    }

    /**
     * Brings the male option to the front so its highlighted border draws over the female one,
     * swaps the colours and icons, and stores the male resource string in gender.
     */
    private void selectMale(){
        maleLayout.bringToFront();
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        maleText.setTextColor(ContextCompat.getColor(ActivityPostInviteCode.this,
                android.R.color.white));
        maleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_white, 0, 0, 0);

        femaleText.setTextColor(ContextCompat.getColor(ActivityPostInviteCode.this,
                R.color.male_female_gray));
        femaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_grey, 0, 0, 0);
        gender = getString(R.string.text_male);
    }

    /**
     * Mirror of selectMale for the female option; R.string.text_female becomes the gender sent to
     * the server.
     */
    private void selectFemale(){
        femaleLayout.bringToFront();
        femaleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender_hover);
        maleLayout.setBackgroundResource(R.drawable.drawable_bordered_gender);
        femaleText.setTextColor(ContextCompat.getColor(this,
                android.R.color.white));
        femaleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_female_white, 0, 0, 0);

        maleText.setTextColor(ContextCompat.getColor(ActivityPostInviteCode.this,
                R.color.male_female_gray));
        maleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_male_grey, 0, 0, 0);
        gender = getString(R.string.text_female);
    }

    @Override
    public void onClick(View v) {
        if (v == maleLayout) {
            // Restyling is skipped when the tapped gender already matches the stored one, ignoring
            // case.
            if (!gender.equalsIgnoreCase(getString(R.string.text_male))) {
                selectMale();
            }
        } else if (v == femaleLayout) {
            if (!gender.equalsIgnoreCase(getString(R.string.text_female))) {
                selectFemale();
            }
        } else if (v == mobileVerifyText) {
            AppUtils.hideKeyboard(ActivityPostInviteCode.this);
            onSubmit();
        } else if (v == timeText) {
            // The countdown text acts as a resend trigger only while otpSent is true; otherwise
            // taps on it do nothing.
            if (otpSent) {
                AppUtils.hideKeyboard(ActivityPostInviteCode.this);
                onSubmit();
            }
        } else if (v == registerButton) {
            // The register tap runs all four validations again, without short-circuiting so every
            // error is shown, before submitRegistration applies its own OTP check.
            AppUtils.hideKeyboard(ActivityPostInviteCode.this);
            boolean yidValid = validateYid();
            boolean dobValid = validateDob();
            boolean mobileValid = validateMobile();
            boolean stateValid = validateState();
            if (yidValid && dobValid && mobileValid && stateValid) {
                submitRegistration();
            }
        } else if (v == backImage) {
            onBackPressed();
        } else if (v == dateArrowImage) {
            dateSpinner.performClick();
        } else if (v == monthArrowImage) {
            monthSpinner.performClick();
        } else if (v == yearArrowImage) {
            yearSpinner.performClick();
        }
    }
}
