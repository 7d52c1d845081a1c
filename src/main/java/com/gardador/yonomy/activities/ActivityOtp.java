/*
 * Runs the OTP step that confirms a changed mobile number or email id. `onCreate` reads the "key"
 * extra to choose the mobile or email flow, labels the screen and publishes itself as the shared
 * instance, so outside code can fill the code field through `setOtpText`. The verify and resend
 * taps first check connectivity. They then build a JSON body from the typed code, the user id and
 * the number or email, encrypt it, and post it under the form field `requestParams` together with
 * the session credentials. The reply handlers hide the loader that the request showed. On success,
 * the verify handler stores the new number or email and then either refreshes settings or opens
 * the profile screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.session.AppPreferences;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.SmsOtpReceiver;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityOtp extends AppCompatActivity {

    @InjectView(R.id.et_otp)
    public EditText et_otp;
    @InjectView(R.id.btn_verify_mobile)
    Button btn_verify_mobile;
    Toolbar toolbar;
    AppPreferences session;
    @InjectView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    /**
     * Comes from the "key" extra. "mobileNo" or "emailId", compared ignoring case, decides which
     * value is saved once verification succeeds.
     */
    String verificationKey = "";
    /**
     * Stays empty in the email flow. `buildVerifyRequest` relies on that emptiness to send the
     * email instead.
     */
    String mobileNumber = "";
    String emailId = "";
    String otpCode = "";
    AppController appController;
    private TextView descriptionView;
    public static ActivityOtp instance;
    /**
     * Created in `onCreate` and handed this screen in `initHelpers`.
     */
    private SmsOtpReceiver receiver = null;
    private String TAG = "ActivityOtp";

    /**
     * `onCreate` sets at most one of these two flags. `buildResendRequest` reads them, so when
     * neither is set the resend body carries only `user_id`.
     */
    boolean isMobileFlow = false;
    boolean isEmailFlow = false;


    /**
     * Parses the verify reply. Gson returns null for an empty reply, and that case goes to
     * `showErrorAndReset`. A true result flag saves the value for the current key and then
     * navigates. A false flag shows the server's error message, or the generic one when the server
     * sends none.
     */
    final void onVerifyResponse(String response) {
        PojoChallengeNotificationStatus result = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        // Hidden before any branch is taken, so every outcome dismisses the loader that
        // `verifyOtp` showed.
        appController.hideLoader();
        if (result != null) {
            if (result.isResultFlag()) {
                // Only the value that matches the flow is persisted. With any other key nothing is
                // saved, but the navigation below still runs.
                if (verificationKey.equalsIgnoreCase("mobileNo")) {
                    session.setMobileNumber(mobileNumber);
                    AppUtils.showToast(ActivityOtp.this, "Mobile number successfully changed");
                } else if (verificationKey.equalsIgnoreCase("emailId")) {
                    session.setEmailId(emailId);
                    AppUtils.showToast(ActivityOtp.this, "Email id successfully changed");
                }
                // A user who came from settings gets a settings refresh. Everyone else is sent to
                // the profile screen.
                if (session.isUserFromSetting()) {
                    appController.fetchSettings(ActivityOtp.this);
                } else {
                    startActivity(new Intent(ActivityOtp.this, ActivitySelfProfile.class));
                }
            } else {
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    AppUtils.showToast(ActivityOtp.this, result.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivityOtp.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndReset();
        }

    }

    /**
     * Parses the resend reply the same way as the verify reply. On success it only shows the
     * server's success message, if there is one, and leaves the field and the flow unchanged.
     */
    final void onResendResponse(String response) {
        PojoChallengeNotificationStatus result = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        appController.hideLoader();
        if (result != null) {
            if (result.isResultFlag()) {

                if (!TextUtils.isEmpty(result.getSuccessMessage())) {
                    AppUtils.showToast(ActivityOtp.this, result.getSuccessMessage());
                }
            } else {

                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    AppUtils.showToast(ActivityOtp.this, result.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivityOtp.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndReset();
        }

    }

    /**
     * Holds the most recently created screen until it is destroyed; each onCreate replaces it.
     */
    public static ActivityOtp getInstance() {
        return instance;
    }

    public static void setInstance(ActivityOtp instance) {
        ActivityOtp.instance = instance;
    }

    /**
     * This method will build and return request parameters for OTP verification API.
     *
     * @return an instance of {@link String}
     */
    private String buildVerifyRequest() {
        JsonObject verifyRequest = new JsonObject();
        verifyRequest.addProperty("otp", et_otp.getText().toString());
        verifyRequest.addProperty("user_id", session.getUserIdNew());
        // An empty `mobileNumber` means the email flow. For example, key "emailId" leaves
        // `mobileNumber` as "", so the body becomes otp, user_id and email.
        if (mobileNumber.equals("")) {
            verifyRequest.addProperty("email", emailId);
        } else {
            verifyRequest.addProperty("mobile_number", mobileNumber);
        }
        return verifyRequest.toString();
    }

    private String buildResendRequest() {
        JsonObject resendRequest = new JsonObject();
        resendRequest.addProperty("user_id", session.getUserIdNew());
        // Unlike `buildVerifyRequest`, the choice here comes from the flow flags rather than from
        // whether `mobileNumber` is empty.
        if (isMobileFlow) {
            resendRequest.addProperty("mobile_number", mobileNumber);
        } else if (isEmailFlow) {
            resendRequest.addProperty("email", emailId);
        }


        return resendRequest.toString();
    }

    /**
     * This method will initialize the OTP Verification helpers.
     */
    private void initHelpers() {
        // The `session` field is first assigned here; the `session` used in `onCreate` is a
        // separate local. The request builders and reply handlers all depend on this method having
        // run.
        session = new AppPreferences(this);
        // Assign padding using pixels directly
        et_otp.setPadding(20, 15, 20, 15);

        // Any exception from linking the receiver is swallowed, so the screen still opens.
        try {
            receiver.setOtpActivity(this);
        } catch (Exception e) {
        }
    }

    /**
     * This method will make a call to OTP verification API and retrieve the response
     */
    final void verifyOtp() {
        // Shown before the request is posted. The reply handlers are what hide it.
        appController.showLoader();
        String requestString = "";
        final CryptoHelper cryptoHelper = new CryptoHelper();
        // The JSON is built twice, once for this check and once for encryption, and both builds
        // read the current field text. `JsonObject.toString` yields at least "{}", so the body is
        // non-empty at this point.
        if (!TextUtils.isEmpty(buildVerifyRequest())) {
            try {
                // If encryption throws, the stack trace is printed and `requestString` stays "",
                // which is still not null, so the post below goes ahead with that value.
                requestString = cryptoHelper.encrypt(buildVerifyRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestString != null) {
            try {
                FormBody.Builder data = new FormBody.Builder();
                data.add("requestParams", requestString);
                // Sends the encrypted body with the session's authorization key, user id, security
                // hash and UUID. The reply goes to the listener passed here.
                PostApiRequest.configure("/Registration/verifyotp", data.build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new OtpResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same sequence as `verifyOtp`: show the loader, build, encrypt and post. It uses
     * the resend endpoint, the resend body and a different listener.
     */
    final void resendOtp() {
        appController.showLoader();
        String requestString = "";
        final CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildResendRequest())) {
            try {
                requestString = cryptoHelper.encrypt(buildResendRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestString != null) {
            try {
                FormBody.Builder data = new FormBody.Builder();
                data.add("requestParams", requestString);
                PostApiRequest.configure("/Registration/resendotp", data.build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new OtpCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method will setup Toolbar for the screen
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.header_otp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Enter OTP");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(ActivityOtp.this);

        if (session.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The configuration is updated before `setContentView`, so strings in the inflated
            // layout resolve in the chosen language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_otp);
        } else if (session.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_otp);
        } else if (session.getLanguageType() == 3) {
            String languageToLoad = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_otp);
        }
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        // Must run after `setContentView`, because the injector looks up views in the inflated
        // layout.
        ButterKnife.inject(this);
        descriptionView = (TextView) findViewById(R.id.textview_otp_desc);
        receiver = new SmsOtpReceiver();
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry "key". With "mobileNo" the number and code are read as
        // well; with "emailId" the email and code are read.
        verificationKey = extras.getString("key");

        if (verificationKey.equalsIgnoreCase("mobileNo")) {
            mobileNumber = extras.getString("mobileNo");
            otpCode = extras.getString("otp");
            descriptionView.setText(getResources().getString(R.string.text_otp_sent_to_mobile_number));
            btn_verify_mobile.setText("Verify Mobile");
            isMobileFlow = true;
        } else if (verificationKey.equalsIgnoreCase("emailId")) {
            emailId = extras.getString("emailId");
            otpCode = extras.getString("otp");
            descriptionView.setText(getResources().getString(R.string.text_otp_sent_to_email_id));
            btn_verify_mobile.setText("Verify Email");
            isEmailFlow = true;
        }
        // Makes this screen reachable through `getInstance`. `onDestroy` clears the reference only
        // while it still points here.
        setInstance(this);
        AppPreferences appPreferences = new AppPreferences(ActivityOtp.this);
        appPreferences.setOtpFile(TAG);
        setupToolbar();
        // Runs last among these steps, because it assigns the `session` field and links the
        // receiver to this screen.
        initHelpers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.btn_verify_mobile)
    public void btn_verify_mobile() {
        AppController appController = (AppController) getApplicationContext();
        if (appController.isNetworkAvailable()) {
            if (et_otp.getText().toString().equalsIgnoreCase("")) {
                et_otp.setError("Enter OTP");
            } else {
                et_otp.setError(null);
                verifyOtp();
            }
        } else {
            Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it is still this screen, so a newer screen created
        // before this one is destroyed keeps its own reference.
        if (instance == this) {
            setInstance(null);
        }
        // `unregisterReceiver` throws for a receiver that is not registered. Any such exception is
        // swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.tv_resend_otp)
    public void tv_resend_otp() {
        AppController appController = (AppController) getApplicationContext();
        if (appController.isNetworkAvailable()) {
            resendOtp();
        } else {
            Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets outside code fill the code field, for example through `getInstance`. Exceptions from
     * `setText` are printed instead of being propagated.
     */
    public void setOtpText(String text) {
        try {
            et_otp.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when a reply cannot be parsed: it shows the generic message and hides the loader.
     */
    final void showErrorAndReset() {
        // Show error
        AppUtils.showToast(ActivityOtp.this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
