/*
 * Runs the first step of changing the account's mobile number, which is verifying the current
 * number by OTP. onCreate applies the saved language, binds the views, prepares the SMS receiver
 * and starts the Play Services SMS retriever. The verify button or the resend timer goes through
 * requestOtp, which validates the number and then calls sendOtp to post an encrypted request. A
 * successful reply starts a 60 second countdown. The code, typed by hand or delivered to
 * onSmsReceived, is sent by updateMobileNo, and a successful reply opens step two with the
 * returned token. The verify button stays disabled from each request until a failure reply or a
 * received SMS turns it back on.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.pojo.PojoforgotPassword;
import com.gardador.yonomy.receiver.MySMSBroadcastReceiver;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeviceInfo;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Handles its own clicks and the Google API client callbacks. Of those callbacks only a connection
 * failure does anything visible, a generic snackbar. The static instance field exposes the live
 * screen to other classes through getInstance.
 */
public class ActivityChangeMobileNoStep1 extends AppCompatActivity implements View.OnClickListener,com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it refers to the most recently created instance
     * of this screen while that instance exists.
     */
    public static  ActivityChangeMobileNoStep1 instance;
    private Context context;
    AppController appController;
    private SharedPreferences sharedPreferences;
    private AppPreferences preferenceHelper;
    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView headerText;
    private TextView stepDetailsText;
    private TextView verifyOldNoText;
    private AppCompatEditText mobileNumberInput;
    private TextView verifyButton;
    private TextView mobileErrorText;
    TextView tapToGetOtpText;
    AppCompatEditText otpInput;
    TextView otpErrorText;
    private TextView descAboveTimeText;
    TextView timerText;
    private TextView descBelowTimeText;
    private TextView nextButton;
    /**
     * Read in onSmsReceived and in the timer branch of onClick. It starts false and nothing in
     * this class sets it, so while it stays false an incoming SMS is auto-submitted and taps on
     * the timer text are ignored.
     */
    boolean canResend = false;
    /**
     * Holds the result of the last validateMobileNo call, which also returns it; no other method
     * in this class reads it.
     */
    private boolean mobileValid = false;
    /**
     * Assigned only by startTimer, so it is null until the first successful OTP request;
     * onSmsReceived cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Created in onCreate just before initSmsReceiver runs, because initSmsReceiver calls init on
     * it and would fail on null.
     */
    private MySMSBroadcastReceiver smsReceiver = null;
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    /**
     * onActivityResult acts only on results carrying this request code and ignores every other
     * code.
     */
    private static final int HINT_REQUEST_CODE = 1000;
    /**
     * Keeps the last number taken from a credential hint, already trimmed to at most 10
     * characters, the same length validateMobileNo demands.
     */
    private String fetchedNumber = "";



    /* ******************************************************************************************
    *  -----------------------------------------------------------------------------------------
            | Method name |setInstance( )     |
            | Description | stores the instance of this activity  |
            | Parameters  | ActivityChangeMobileNoStep1 instance |
            | ReturnType  | void   |
            *------------------------------------------------------------------------------------
  ******************************************************************************************* */
    public static void setInstance(ActivityChangeMobileNoStep1 activity) {
        // Static and shared across instances, so it always points to the most recently registered
        // screen, or null once that screen is destroyed.
        instance = activity;
    }

    /* ******************************************************************************************
   *  -----------------------------------------------------------------------------------------
           | Method name |getInstance( )     |
           | Description | returns the stored instance of this activity  |
           | Parameters  | None |
           | ReturnType  | ActivityChangeMobileNoStep1   |
           *------------------------------------------------------------------------------------
 ******************************************************************************************* */
    public static ActivityChangeMobileNoStep1 getInstance() {
        // Can return null before onCreate runs or after onDestroy, so callers must check the
        // result.
        return instance;
    }

    /* ******************************************************************************************
   *  -----------------------------------------------------------------------------------------
           | Method name |setListeners( )     |
           | Description | handling listeners is all here |
           | Parameters  | None  |
           | ReturnType  | void   |
           *------------------------------------------------------------------------------------
 ******************************************************************************************* */
    private void setListeners() {
        // One shared onClick handles all four views by comparing identities, so any new clickable
        // view needs both a listener here and a branch there.
        verifyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        timerText.setOnClickListener(this);
        // The watcher gets this activity so it can react to OTP edits; what it does is defined in
        // its own class.
        otpInput.addTextChangedListener(new OtpInputWatcher(this));
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |initViews( )     |
             | Description | initializes the views and builds the Google API client|
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    private void initViews() {
        // Must run after setContentView, because every findViewById below reads from the inflated
        // layout.
        context = this;
        appController = (AppController) getApplicationContext();
        // Creates the loader that sendOtp and updateMobileNo show, and that handleOtpResponse,
        // handleTokenResponse and showGenericError hide.
        appController.createLoader(this);
        sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);// method to create or associate preferences file
        preferenceHelper = new AppPreferences(this);// initialize our common preference helper class

        topBar = (RelativeLayout) findViewById(R.id.relative_top_bar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        stepDetailsText = (TextView) findViewById(R.id.tv_step_details);
        verifyOldNoText = (TextView) findViewById(R.id.textview_verify_old_no);
        mobileNumberInput = (AppCompatEditText) findViewById(R.id.et_mobile_number);
        verifyButton = (TextView) findViewById(R.id.iv_mobile_verify);
        mobileErrorText = (TextView) findViewById(R.id.tv_mobile_no_error);
        tapToGetOtpText = (TextView) findViewById(R.id.tv_tap_on_get_otp);
        otpInput = (AppCompatEditText) findViewById(R.id.et_otp);
        otpErrorText = (TextView) findViewById(R.id.tv_otp_error);
        descAboveTimeText = (TextView) findViewById(R.id.tv_desc_above_time);
        timerText = (TextView) findViewById(R.id.tv_time);
        descBelowTimeText = (TextView) findViewById(R.id.tv_desc_below_time);
        nextButton = (TextView) findViewById(R.id.textview_next);

        // The timer block and the OTP error start hidden; setOtpStepVisibility(1) shows the timer
        // views only after the server confirms an OTP was sent.
        otpErrorText.setVisibility(View.GONE);
        descAboveTimeText.setVisibility(View.GONE);
        descBelowTimeText.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);

        // Pre-fills the stored number, because this step verifies the old number rather than
        // taking a new one.
        mobileNumberInput.setText(preferenceHelper.getMobileNumber());

        // Builds a client with the Credentials API; because enableAutoManage is used, the client's
        // connection is tied to this activity's lifecycle.
        com.google.android.gms.common.api.GoogleApiClient.Builder api = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        api.enableAutoManage(this, this);
        api.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this);
        api.enableAutoManage(this,this);
        api.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
        googleApiClient=api.build();
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |initSmsReceiver( )     |
             | Description | passes this activity to the SMS receiver      |
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    private void initSmsReceiver() {
        // Replaces the helper already set in initViews with a fresh instance over the same
        // context.
        preferenceHelper = new AppPreferences(this);
        try {
            // Hands the receiver this activity; any exception is only printed, so setup continues
            // either way.
            smsReceiver.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |sendOtp( )     |
             | Description | this method uses to request for new otp from the server   |
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    final void sendOtp() {
        // With no connection it shows the app's internet dialog and sends nothing, leaving the
        // verify button and the OTP field as they were.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Clears any code from an earlier attempt so a stale OTP cannot be submitted against
            // the new request.
            otpInput.setText("");
            // Disables verify while the request is in flight so repeated taps do not trigger
            // duplicate OTP sends; handleOtpResponse re-enables it only on failure.
            setVerifyEnabled(false);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // Sends the trimmed number, so leading or trailing spaces do not reach the server;
            // validateMobileNo applies the same trim.
            jsonObject.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
            DeviceInfo deviceInfo = new DeviceInfo(this);
            jsonObject.addProperty("vnmchdjetwu", deviceInfo.getDeviceId().toString());
            // Sends the literal "1" so the server treats this as a request for the old number;
            // updateMobileNo sends the same flag so both calls match.
            jsonObject.addProperty("old_mobile_number", "1");
            jsonObject.addProperty("user_default_lan_id", String.valueOf(preferenceHelper.getLanguageType()));
            jsonObject.addProperty("sms_retriever_api", "1");
            String requestParams = "";
            CryptoHelper cryptoHelper=new CryptoHelper();
            // The JSON object always serialises to at least "{}", so this check always passes and
            // encryption is always attempted.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, the stack trace is printed and requestParams keeps its
                    // empty initial value.
                    requestParams =cryptoHelper.encrypt (jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams!=null) {
                try {
                    // The encrypted payload travels as a single form field named requestParams,
                    // and the session values from preferences go to the request alongside it.
                    RequestBody requestBody = new FormBody.Builder().add("requestParams", requestParams).build();
                    PostApiRequest.configure("/Registration/generateotpforupdatemobile", requestBody, preferenceHelper.getAuthorizationKeyNew(), preferenceHelper.getUserIdNew(), preferenceHelper.getSecurityHashNew(), preferenceHelper.getUuidNew())
                            .send().setListener(new ChangeMobileNoResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |updateMobileNo( )     |
             | Description |  sends the entered otp to the server to update the mobile number  |
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    private void updateMobileNo() {
        // Like sendOtp, this method does nothing but show the internet dialog when no network is
        // available.
        if (NetworkUtils.isNetworkAvailable(this)) {
            setVerifyEnabled(false);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // Unlike sendOtp, the number is sent here without trimming, while the OTP itself is
            // trimmed.
            jsonObject.addProperty("mobile_no", mobileNumberInput.getText().toString());
            jsonObject.addProperty("otp", otpInput.getText().toString().trim());
            DeviceInfo deviceInfo = new DeviceInfo(this);
            jsonObject.addProperty("deviceID", deviceInfo.getDeviceId().toString());
            jsonObject.addProperty("old_mobile_number", "1");

            CryptoHelper cryptoHelper=new CryptoHelper();
            String requestParams = "";
            // As in sendOtp, this check always passes because the JSON text is never empty.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams =cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams!=null) {
                try {
                    RequestBody requestBody = new FormBody.Builder().add("requestParams", requestParams).build();
                    // Posts to the update endpoint. A successful reply carries the token that
                    // handleTokenResponse forwards to step two.
                    PostApiRequest.configure("/Registration/updateusermobile", requestBody, preferenceHelper.getAuthorizationKeyNew(), preferenceHelper.getUserIdNew(), preferenceHelper.getSecurityHashNew(), preferenceHelper.getUuidNew())
                            .send().setListener(new ChangeMobileNoCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /* ******************************************************************************************
          *  -----------------------------------------------------------------------------------------
                  | Method name | attachBaseContext( )     |
                  | Description | wraps the base context for the custom fonts  |
                  | Parameters  | Context base |
                  | ReturnType  | void   |
                  *------------------------------------------------------------------------------------
        ******************************************************************************************* */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context this early lets Calligraphy apply its custom fonts to every
        // view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /* ******************************************************************************************
          *  -----------------------------------------------------------------------------------------
                  | Method name |onSmsReceived( )     |
                  | Description |called with the otp when an SMS is received  |
                  | Parameters  | OTP |
                  | ReturnType  | void   |
                  *------------------------------------------------------------------------------------
        ******************************************************************************************* */
    public void onSmsReceived(final String otp) {
            try {
                // Auto-fills and auto-submits only while canResend is false. Otherwise it skips
                // straight to cancelling the timer and resetting the views.
                if(!canResend) {
                    otpInput.setText(otp);
                    MessageLogger.log( "okhttp==", "======receive msg");
                    tapToGetOtpText.setVisibility(View.GONE);
                    AppUtils.hideKeyboard(this);
                    updateMobileNo();
                }
                // If no OTP request has succeeded yet, countDownTimer is null. The call then
                // throws, and the catch below skips the re-enable and visibility reset.
                countDownTimer.cancel();
                setVerifyEnabled(true);
                // Mode 0 hides the timer block. Because the field was just filled, the
                // tap-to-get-OTP hint stays hidden.
                setOtpStepVisibility(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |onActivityResult( )     |
             | Description | fills the mobile number from the phone number hint result|
             | Parameters  | requestCode,resultCode,Intent  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Writes "0" to the preference on every activity result, before the request code is
        // checked.
        preferenceHelper.setGpGender("0");
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code falls through and only reaches the super call above.
        if (requestCode == HINT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Reads the credential from the result intent under the Play Services extra key. A
                // RESULT_OK intent without it would make the getId calls below fail.
                Credential credentials = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                // keep only the last 10 digits of the hinted number
                if (credentials.getId().length() > 10) {
                    // Worked example: a 13-character id such as "+910123456789" gives
                    // substring(3), which is "0123456789". Ids of 10 or fewer characters are kept
                    // whole.
                    fetchedNumber = credentials.getId().substring(credentials.getId().length() - 10);
                } else {
                    fetchedNumber = credentials.getId();
                }
                mobileNumberInput.setText(fetchedNumber);
            } else {
                // When the hint picker is cancelled or fails, the field is left as it was and only
                // the keyboard is closed.
                AppUtils.hideKeyboard(this);
            }
        }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |onClick( )     |
             | Description | here you will find all the clicks are handled|
             | Parameters  | View  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    @Override
    public void onClick(View view) {
        // Verify runs the same path as a resend, validation first and then the OTP request.
        if (view == verifyButton) {
            AppUtils.hideKeyboard(this);
            requestOtp();

        } else if (view == backButton) {
            onBackPressed();
        } else if (view == nextButton) {
            // Next first checks the number. An invalid number shows the mobile error and stops
            // here without checking the OTP.
            if (validateMobileNo()) {
                // A blank or whitespace-only code shows the OTP error and sends nothing. Any
                // non-blank code is sent, with its length left for the server to check.
                if (TextUtils.isEmpty(otpInput.getText().toString().trim())) {
                    otpErrorText.setVisibility(View.VISIBLE);
                    return;
                }
                AppUtils.hideKeyboard(this);
                updateMobileNo();
            }
        } else if (view == timerText) {
            // Taps on the timer text do nothing unless canResend is true.
            if (canResend) {
                AppUtils.hideKeyboard(this);
                requestOtp();
            }
        }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |onCreate( )     |
             | Description | applies the saved language and sets up the screen|
             | Parameters  | Bundle  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each branch below updates the base resources to the chosen locale before setContentView,
        // so the layout inflates with that language's strings.
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese; each branch is otherwise
        // identical.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step1);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step1);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step1);
        }
        // The call order matters here. initViews needs the inflated layout, setListeners needs the
        // views initViews binds, and initSmsReceiver needs smsReceiver to exist.
        initViews();
        setListeners();
        smsReceiver = new MySMSBroadcastReceiver();
        // Registers this instance before requestPhoneHint starts the retriever, so getInstance
        // returns this screen from then on.
        setInstance(this);
        // Records which screen is waiting for an OTP, under a key that step-specific code
        // elsewhere can read.
        appPreferences.setOtpFile("ActivityChangeMoNoStep1");
        initSmsReceiver();
        // Despite its name, this call starts the SMS retriever rather than showing a phone number
        // hint.
        requestPhoneHint();
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |requestPhoneHint( )     |
             | Description | starts the Play Services task and adds its listeners     |
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    private void requestPhoneHint() {
        // The well-known SmsRetriever client listens for one matching SMS for up to five minutes.
        // This task only reports whether listening started.
        com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        // The two listeners are given this activity and handle the start's success and failure in
        // their own classes.
        task.addOnSuccessListener(new ChangeMobileStepListener(this));
        task.addOnFailureListener(new ChangeMobileFailureListener2(this));
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |validateMobileNo( )     |
             | Description | checks that the mobile no is not empty and has 10 digits     |
             | Parameters  | None  |
             | ReturnType  | boolean   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    private boolean validateMobileNo() {
        // An empty or whitespace-only entry shows the mobile error and gives false.
        if (TextUtils.isEmpty(mobileNumberInput.getText().toString().trim())) {
            mobileErrorText.setVisibility(View.VISIBLE);
            mobileValid = false;
        } else {
            mobileErrorText.setVisibility(View.GONE);
            mobileValid = true;
            // Any trimmed length other than exactly 10 fails. For example, "98765 43210" trims to
            // 11 characters and fails, while "9876543210" passes.
            if (mobileNumberInput.getText().toString().trim().length() != 10) {
                mobileErrorText.setVisibility(View.VISIBLE);
                mobileValid = false;
            } else {
                mobileErrorText.setVisibility(View.GONE);
                mobileValid = true;
            }
        }
        // The result is also stored in mobileValid; the error text visibility always matches the
        // returned value.
        return mobileValid;
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |requestOtp( )     |
             | Description | validates the mobile no and requests a new otp from the server     |
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
     ******************************************************************************************* */
    public void requestOtp() {
        // validateMobileNo has no side effects beyond the error text and the flag, so evaluating
        // it twice gives the same result.
        validateMobileNo();
        if (!validateMobileNo()) {
            setOtpStepVisibility(0);
            return;
        }
        // Reached only for a trimmed 10-character number. An invalid number instead resets the
        // timer block through mode 0.
        sendOtp();
    }

    /* ******************************************************************************************
        *  -----------------------------------------------------------------------------------------
                | Method name |startTimer( )     |
                | Description |  starts a 60 seconds of timer |
                | Parameters  | None  |
                | ReturnType  | void   |
                *------------------------------------------------------------------------------------
        ******************************************************************************************* */
    private void startTimer() {
        // Counts down 60000 ms in 1000 ms ticks, about 60 ticks. Each call replaces the stored
        // timer, and the older one is not cancelled here.
        countDownTimer = new OtpCountDownTimer3(ActivityChangeMobileNoStep1.this, 60000, 1000).start();
    }

    /* ******************************************************************************************
        *  -----------------------------------------------------------------------------------------
                | Method name |setVerifyEnabled( )     |
                | Description |  this method is used to set wether verify enabled or disabled |
                | Parameters  | boolean  |
                | ReturnType  | void   |
                *------------------------------------------------------------------------------------
        ******************************************************************************************* */
    void setVerifyEnabled(boolean b) {
        // Sets both clickable and enabled so the button neither fires clicks nor looks active
        // while disabled.
        verifyButton.setClickable(b);
        verifyButton.setEnabled(b);
    }

    /* ******************************************************************************************
           *  -----------------------------------------------------------------------------------------
                   | Method name |setOtpStepVisibility( )     |
                   | Description |  this method is used to set timer view and get otp view with respect to value |
                   | Parameters  | integer  |
                   | ReturnType  | void   |
                   *------------------------------------------------------------------------------------
           ******************************************************************************************* */
    private void setOtpStepVisibility(int i) {
        // Mode 0 hides the countdown views, and any other value shows them and hides the
        // tap-to-get-OTP hint.
        if (i == 0) {
            descBelowTimeText.setVisibility(View.GONE);
            descAboveTimeText.setVisibility(View.GONE);
            timerText.setVisibility(View.GONE);
            // timerText was hidden two lines above, so isShown is false here. The hint therefore
            // appears whenever the OTP field is blank.
            if (TextUtils.isEmpty(otpInput.getText().toString().trim()) && !timerText.isShown()) {
                tapToGetOtpText.setVisibility(View.VISIBLE);
            }

        } else {
            // Mode 1 is used once the server confirms an OTP was sent, just before startTimer.
            descBelowTimeText.setVisibility(View.VISIBLE);
            descAboveTimeText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            tapToGetOtpText.setVisibility(View.GONE);
        }
    }

    /* ******************************************************************************************
    *  -----------------------------------------------------------------------------------------
            | Method name |handleOtpResponse( )     |
            | Description |  this method handles the response come from the server while attempting to generate otp  |
            | Parameters  | String  |
            | ReturnType  | void   |
            *------------------------------------------------------------------------------------
    ******************************************************************************************* */

    final void handleOtpResponse(String response) {
        // Gson returns null for an empty reply, which leads to the generic error branch. A
        // malformed reply throws here before the loader is hidden.
        PojoCommonNew resendPojo = new Gson().fromJson(response, PojoCommonNew.class);
        appController.hideLoader();
        // On success verify stays disabled and the timer starts. Both failure branches turn verify
        // back on so the user can retry.
        if (resendPojo != null) {
            if (resendPojo.isResultFlag()) {
                AppUtils.hideKeyboard(this);
                setOtpStepVisibility(1);
                // This is the only place startTimer is called, so the countdown runs only after
                // the server confirms an OTP was sent.
                startTimer();
            } else {
                AppUtils.showSnackbar(topBar, resendPojo.getErrorMessage());
                setVerifyEnabled(true);
            }
        } else {
            // showGenericError also hides the loader, which was already hidden just above.
            showGenericError();
            setVerifyEnabled(true);
        }
    }

    /* ******************************************************************************************
        *  -----------------------------------------------------------------------------------------
                | Method name |handleTokenResponse( )     |
                | Description | handles the response of the update mobile number request   |
                | Parameters  | String  |
                | ReturnType  | void   |
                *------------------------------------------------------------------------------------
      ******************************************************************************************* */
    final void handleTokenResponse(String response) {
        // Parsed like handleOtpResponse, but the reply is read as a forgot-password model so its
        // token field is available.
        PojoforgotPassword forgotPasswordPojo = new Gson().fromJson(response, PojoforgotPassword.class);
        appController.hideLoader();
        if (forgotPasswordPojo != null) {
            if (forgotPasswordPojo.isResultFlag()) {
                // Passes the server token to step two under the "token" extra. finish() removes
                // this screen, so Back from step two does not return here.
                startActivity(new Intent(this, ActivityChangeMobileNoStep2.class).putExtra("token", forgotPasswordPojo.getToken()));
                finish();
            } else {
                AppUtils.showSnackbar(topBar, forgotPasswordPojo.getErrorMessage());
                setVerifyEnabled(true);
            }
        } else {
            // A null reply shows the generic message but leaves the verify button as it was.
            showGenericError();
        }
    }

    /* ******************************************************************************************
     *  -----------------------------------------------------------------------------------------
             | Method name |showGenericError( )     |
             | Description |  this method shows generic error|
             | Parameters  | None  |
             | ReturnType  | void   |
             *------------------------------------------------------------------------------------
   ******************************************************************************************* */
    final void showGenericError() {
        // The generic message appears under the top bar, and the loader is hidden as well.
        AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Left empty, because the Credentials API needs no setup once the client connects.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Any connection failure of the auto-managed client only shows the generic error snackbar.
     */
    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {
        AppUtils.showSnackbar(topBar, getString(R.string.msg_something_wrong));
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so destroying an
        // older screen does not erase a newer one.
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }

}
