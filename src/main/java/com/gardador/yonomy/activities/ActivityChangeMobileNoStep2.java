/*
 * Lets a signed-in user replace their mobile number in two server calls: one asks the server to
 * send an OTP to the entered 10-character number, and the other submits that number with the OTP
 * and a token taken from the launching intent. onCreate sets the locale and layout, binds the
 * views, builds a Google API client, opens the phone-number hint picker, publishes itself through
 * the static instance and starts the SMS Retriever so an incoming message can be handed to
 * onSmsReceived. Each request body is a JSON object encrypted by CryptoHelper and posted as the
 * single form field requestParams, with session credentials read from AppPreferences. Results come
 * back to onOtpRequested and onMobileUpdated. The verify button is disabled while a request is
 * pending and re-enabled on a server-side failure.
 */
package com.gardador.yonomy.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonNew;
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

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the click listener for its own buttons and as the connection callback target for the
 * Google API client. Fields without private, such as otpInput, timerText, countDownTimer and
 * otpReceived, can be reached by other classes in this package.
 */
public class ActivityChangeMobileNoStep2 extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built in initViews with only the Credentials API added; this class uses it only to create
     * the phone-number hint picker intent.
     */
    private GoogleApiClient mGoogleApiClient;
    private SharedPreferences sharedPreferences;
    private AppPreferences sessionManager;
    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView headerText;
    private TextView stepDetailsText;
    private TextView oldNumberText;
    private AppCompatEditText mobileNumberInput;
    private TextView verifyMobileButton;
    private TextView mobileNumberError;
    TextView tapToGetOtpText;
    AppCompatEditText otpInput;
    TextView otpErrorText;
    private TextView descAboveTimeText;
    TextView timerText;
    private TextView descBelowTimeText;
    private TextView nextButton;
    private Context context;
    AppController appController;
    CountDownTimer countDownTimer;
    /**
     * Gates two paths: onSmsReceived fills the OTP only while this is false, and a tap on
     * timerText re-requests an OTP only while it is true. No method in this class writes it.
     */
    boolean otpReceived = false;
    private boolean mobileNumberValid = false;
    /**
     * Stays null until onCreate creates it, which happens just before initSmsReceiver uses it.
     */
    private MySMSBroadcastReceiver smsReceiver = null;
    /**
     * Static handle to the live screen; onDestroy clears it only if it still points at the
     * instance being destroyed.
     */
    public static ActivityChangeMobileNoStep2 instance;
    /**
     * Starts false and no method in this class sets it, so onSmsReceived only fills the OTP field
     * once something else has set it to true.
     */
    boolean autoReadOtp = false;
    private String hintPhoneNumber = "";

    /**
     * Asks Google Play services for a phone-number hint picker that has a cancel button. The
     * chosen number comes back in onActivityResult under request code 1000.
     */
    private void requestPhoneHint() {
        HintRequest.Builder hintRequestBuilder = new HintRequest.Builder();
        CredentialPickerConfig.Builder credentialPickerBuilder = new CredentialPickerConfig.Builder();
        credentialPickerBuilder.setShowCancelButton(true);
        hintRequestBuilder.setHintPickerConfig(credentialPickerBuilder.build());
        hintRequestBuilder.setPhoneNumberIdentifierSupported(true);
        HintRequest hintRequest = hintRequestBuilder.build();
        // Phone number hint picker
        PendingIntent intent = com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(mGoogleApiClient, hintRequest);
        try {
            // Request code 1000 must match the check in onActivityResult, or the picked number is
            // ignored.
            startIntentSenderForResult(intent.getIntentSender(), 1000, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failure here is only logged, so the user still has to type the number by hand.
            Log.e("okhttp == ", "Could not start hint picker Intent", e);
        }
    }

    private void startResendTimer() {
        // 60000 ms in total with a 1000 ms tick gives about 60 ticks; the reference is kept so
        // onSmsReceived can cancel it.
        countDownTimer = new OtpCountdownTimer(ActivityChangeMobileNoStep2.this, 60000, 1000).start();
    }

    private void startSmsRetriever() {
        // Start listening for the OTP SMS and register the success/failure callbacks of the start task
        com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        // Both listeners are given this activity so they can report back whether the retriever
        // started.
        task.addOnSuccessListener(new ChangeMobileNoSuccessCallback(ActivityChangeMobileNoStep2.this));
        task.addOnFailureListener(new ChangeMobileFailureListener(ActivityChangeMobileNoStep2.this));
    }

    /**
     * Trims the input and accepts it only if it is exactly 10 characters long. Only the length is
     * checked, so for example " 9876543210 " passes, while "98765" or an empty field shows
     * mobileNumberError and returns false. The result is also stored in mobileNumberValid.
     */
    private boolean isMobileNumberValid() {

        if (TextUtils.isEmpty(mobileNumberInput.getText().toString().trim())) {
            mobileNumberError.setVisibility(View.VISIBLE);
            mobileNumberValid = false;
        } else {
            mobileNumberError.setVisibility(View.GONE);
            mobileNumberValid = true;
            if (mobileNumberInput.getText().toString().trim().length() != 10) {
                mobileNumberError.setVisibility(View.VISIBLE);
                mobileNumberValid = false;
            } else {
                mobileNumberError.setVisibility(View.GONE);
                mobileNumberValid = true;
            }

        }
        return mobileNumberValid;
    }

    public static void setInstance(ActivityChangeMobileNoStep2 instance) {
        ActivityChangeMobileNoStep2.instance = instance;
    }

    /**
     * Handles the reply to the OTP request. If Gson yields null, for example for an empty body, a
     * generic error is shown. On success the keyboard is hidden, the timer views are shown and the
     * 60-second countdown starts, and the verify button stays disabled. On a server-side failure
     * the server's message is shown and the button is enabled again.
     */
    final void onOtpRequested(String responseString) {
        PojoCommonNew jsonResponse = new Gson().fromJson(responseString, PojoCommonNew.class);
        appController.hideLoader();
        if (jsonResponse != null) {
            if (jsonResponse.isResultFlag()) {
                AppUtils.hideKeyboard(this);
                setOtpViewsVisible(1);
                startResendTimer();
            } else {
                AppUtils.showSnackbar(topBar, jsonResponse.getErrorMessage());
                setVerifyButtonEnabled(true);
            }
        } else {
            showError();
            setVerifyButtonEnabled(true);
        }
    }

    /**
     * Handles the reply to the final update. On success the trimmed number is saved into the
     * session before the home screen is opened, so later screens read the new number.
     */
    final void onMobileUpdated(String responseString) {
        PojoCommonNew jsonResponse = new Gson().fromJson(responseString, PojoCommonNew.class);
        appController.hideLoader();
        if (jsonResponse != null) {
            if (jsonResponse.isResultFlag()) {
                sessionManager.setMobileNumber(mobileNumberInput.getText().toString().trim());
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from the home screen does not return into the change-number flow.
                startActivity(new Intent(this, ActivityHomePage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                AppUtils.showSnackbar(topBar, jsonResponse.getErrorMessage());
                setVerifyButtonEnabled(true);
            }
        } else {
            showError();
        }
    }

    public static ActivityChangeMobileNoStep2 getInstance() {
        return instance;
    }

    /**
     * Must run after initViews, because every view it touches is null until findViewById has bound
     * it.
     */
    private void registerListeners() {

        verifyMobileButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        timerText.setOnClickListener(this);

        otpInput.addTextChangedListener(new SearchTextWatcher(this)); // attach the listener after initializing the instances.
    }

    /**
     * Creates the loader before any request can call showLoader, and binds every view that the
     * other methods use.
     */
    private void initViews() {

        context = ActivityChangeMobileNoStep2.this;
        appController = (AppController) ActivityChangeMobileNoStep2.this.getApplicationContext();
        appController.createLoader(this);

        sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
        sessionManager = new AppPreferences(context);

        topBar = findViewById(R.id.relative_top_bar);
        backButton = findViewById(R.id.iv_back);
        headerText = findViewById(R.id.tv_header);
        stepDetailsText = findViewById(R.id.tv_step_details);
        oldNumberText = findViewById(R.id.textview_verify_old_no);
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        verifyMobileButton = findViewById(R.id.iv_mobile_verify);
        mobileNumberError = findViewById(R.id.tv_mobile_no_error);
        tapToGetOtpText = findViewById(R.id.tv_tap_on_get_otp);
        otpInput = findViewById(R.id.et_otp);
        otpErrorText = findViewById(R.id.tv_otp_error);
        descAboveTimeText = findViewById(R.id.tv_desc_above_time);
        timerText = findViewById(R.id.tv_time);
        descBelowTimeText = findViewById(R.id.tv_desc_below_time);
        nextButton = findViewById(R.id.textview_next);

        GoogleApiClient.Builder gso = new GoogleApiClient.Builder(this);
        // Auto-manage ties the client's connect and disconnect to this activity's lifecycle, and
        // unresolved connection failures go to onConnectionFailed.
        gso.enableAutoManage(ActivityChangeMobileNoStep2.this, ActivityChangeMobileNoStep2.this);
        gso.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        gso.enableAutoManage(this, ActivityChangeMobileNoStep2.this);
        gso.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);

        mGoogleApiClient = gso.build();
    }

    /**
     * Hands this activity to the SMS receiver created in onCreate. Any exception is only printed,
     * so the screen still works without automatic OTP reading.
     */
    private void initSmsReceiver() {
        sessionManager = new AppPreferences(context);
        try {
            smsReceiver.setChangeMobileStep2Activity(ActivityChangeMobileNoStep2.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires a network connection; otherwise only the internet dialog is shown. It clears any
     * earlier OTP and disables the verify button before showing the loader, so a second tap cannot
     * send a duplicate request while this one is pending.
     */
    final void requestOtpForMobileUpdate() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            otpInput.setText("");
            setVerifyButtonEnabled(false);
            appController.showLoader();
            String encryptedMsg = "";
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("iyohkgjt", mobileNumberInput.getText().toString().trim());
            jsonObject.addProperty("vnmchdjetwu", new DeviceInfo(this).getDeviceId().toString());
            jsonObject.addProperty("old_mobile_number", "0");
            // for sms retriever api
            jsonObject.addProperty("sms_retriever_api", "1");
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedMsg = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedMsg != null) {
                try {
                    FormBody formBody = new FormBody.Builder().add("requestParams", encryptedMsg).build();
                    // The reply is delivered to a ChangeMobileStep2Callback that holds this
                    // activity; the four session values travel with the request for authorization.
                    PostApiRequest.configure("/Registration/generateotpforupdatemobile", formBody, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew()).send().setListener(new ChangeMobileStep2Callback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends the new number, the trimmed OTP, the device id and the token. If the launching intent
     * has no "token" extra, getStringExtra returns null and Gson stores a JSON null for that key.
     */
    private void updateMobileNumber() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            setVerifyButtonEnabled(false);
            appController.showLoader();
            String encryptedMsg = "";
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile_no", mobileNumberInput.getText().toString());
            jsonObject.addProperty("otp", otpInput.getText().toString().trim());
            jsonObject.addProperty("deviceID", new DeviceInfo(this).getDeviceId().toString());
            jsonObject.addProperty("old_mobile_number", "0");
            jsonObject.addProperty("token", getIntent().getStringExtra("token"));
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedMsg = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedMsg != null) {
                try {
                    FormBody formBody = new FormBody.Builder().add("requestParams", encryptedMsg).build();
                    // The reply is delivered to a ChangeMobileNoResponseCallback that holds this
                    // activity.
                    PostApiRequest.configure("/Registration/updateusermobile", formBody, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew()).send().setListener(new ChangeMobileNoResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Fills in the OTP and submits it at once, but only when auto-reading is on and otpReceived is
     * false. After that it cancels the countdown, re-enables verify and hides the timer views. If
     * no countdown has been started yet, countDownTimer is null, and the exception is caught and
     * printed, which skips those last two steps.
     */
    public void onSmsReceived(String message) {
        try {
            if (autoReadOtp && !otpReceived) {
                otpInput.setText(message);
                tapToGetOtpText.setVisibility(View.GONE);
                AppUtils.hideKeyboard(ActivityChangeMobileNoStep2.this);
                // An empty message does not trigger a submit, so the user can still press next
                // manually.
                if (otpInput.getText().toString().length() > 0) {
                    MessageLogger.log("okhttp==", "======receive msg");
                    updateMobileNumber();
                }
            }
            countDownTimer.cancel();
            setVerifyButtonEnabled(true);
            setOtpViewsVisible(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        sessionManager.setGpGender("0");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the hint picker result is handled here; other request codes pass through to super.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                // Keeps the last 10 characters so a country prefix is dropped; for example
                // "+919876543210" has 13 characters and becomes "9876543210", while an id of 10
                // characters or fewer is used as it is.
                if (credential.getId().length() > 10) {
                    hintPhoneNumber = credential.getId().substring(credential.getId().length() - 10);
                } else {
                    hintPhoneNumber = credential.getId();
                }
                mobileNumberInput.setText(hintPhoneNumber);
            } else {
                // A cancelled or failed pick just hides the keyboard and leaves the field as it
                // was.
                AppUtils.hideKeyboard(ActivityChangeMobileNoStep2.this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the fields bound in initViews.
        if (view == verifyMobileButton) {
            AppUtils.hideKeyboard(ActivityChangeMobileNoStep2.this);
            requestOtp();
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == nextButton) {
            // Submitting needs a valid number and a non-empty OTP; an empty OTP only reveals
            // otpErrorText, which this class never hides again.
            if (isMobileNumberValid()) {
                if (TextUtils.isEmpty(otpInput.getText().toString().trim())) {
                    otpErrorText.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.hideKeyboard(ActivityChangeMobileNoStep2.this);
                    updateMobileNumber();
                }
            }
        } else if (view == timerText) {
            // A tap on the timer text re-requests an OTP only once otpReceived is true.
            if (otpReceived) {
                AppUtils.hideKeyboard(ActivityChangeMobileNoStep2.this);
                requestOtp();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(ActivityChangeMobileNoStep2.this);

        // Language type 2 selects Hindi, 1 English and 3 Portuguese. The default locale and
        // resources are updated before the layout is inflated so that strings load in that
        // language.
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step2);

        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step2);

        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_mobile_no_step2);
        }
        // Order matters: the views and mGoogleApiClient must exist before listeners are attached
        // and before requestPhoneHint builds its intent.
        initViews();
        registerListeners();
        requestPhoneHint();
        /*
         * For Sms Retriever API
         */
        smsReceiver = new MySMSBroadcastReceiver();
        // Publishes this activity through getInstance before the receiver is set up and the
        // retriever starts.
        setInstance(ActivityChangeMobileNoStep2.this);
        preferences.setOtpFile("ActivityChangeMoNoStep2");
        initSmsReceiver();
        // Starts listening only after the receiver has been given this activity.
        startSmsRetriever();
    }

    /*
     * Validates the mobile number and requests an OTP for it
     */
    public void requestOtp() {
        isMobileNumberValid();
        if (!isMobileNumberValid()) {
            // An invalid number collapses the timer views and sends no request.
            setOtpViewsVisible(0);
        } else {
            requestOtpForMobileUpdate();
        }
    }

    /**
     * An argument of 0 hides the timer group and shows the tap-to-get-OTP hint, and any other
     * value shows the timer group and hides the hint. Because timerText has just been set to GONE,
     * isShown returns false, so with 0 the hint appears exactly when the OTP field is empty.
     */
    private void setOtpViewsVisible(int from) {
        if (from == 0) {
            descBelowTimeText.setVisibility(View.GONE);
            descAboveTimeText.setVisibility(View.GONE);
            timerText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(otpInput.getText().toString().trim()) && !timerText.isShown()) {
                tapToGetOtpText.setVisibility(View.VISIBLE);
            }
        } else {
            descBelowTimeText.setVisibility(View.VISIBLE);
            descAboveTimeText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            tapToGetOtpText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both clickable and enabled so the button neither responds to taps nor looks active
     * while a request is pending.
     */
    void setVerifyButtonEnabled(boolean enable) {
        verifyMobileButton.setClickable(enable);
        verifyMobileButton.setEnabled(enable);
    }

    /**
     * Also hides the loader, so callers on a failed parse do not need to hide it again.
     */
    final void showError() {
        AppUtils.showSnackbar(topBar, this.getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The hint picker depends on this client, so a failed connection is reported with the
        // generic error message.
        AppUtils.showSnackbar(topBar, this.getString(R.string.msg_something_wrong));
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        // This guard keeps an older instance being destroyed from clearing the handle that a newer
        // instance has already set.
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }
}
