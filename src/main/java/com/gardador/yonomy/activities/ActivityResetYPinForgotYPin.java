/*
 * Screen for resetting a forgotten password with an OTP and a token passed in the intent.
 * resetYPin checks the new password, its confirmation and the OTP. submitPasswordReset then shows
 * the loader, builds JSON from the current field values, encrypts it with CryptoHelper and posts
 * it in the requestParams field through PostApiRequest. handleResetResponse parses the reply and
 * either finishes with result 123 or shows the error. onCreate registers the static instance and
 * attaches text watchers to all three inputs, and onDestroy unregisters the instance.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityResetYPinForgotYPin extends AppCompatActivity {
    int counter = 1;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @InjectView(R.id.btn_reset_ypin)
    Button btn_reset_ypin;
    @InjectView(R.id.relative_reset_ypin_forgot_ypin)
    RelativeLayout mRelativeMain;
    AppController appController;
    /**
     * Last created instance, set in onCreate, null before then and cleared in onDestroy. getInstance and setOtpText let
     * code outside this activity fill the OTP field.
     */
    public static ActivityResetYPinForgotYPin instance;
    /**
     * Found with findViewById in onCreate rather than by the injector, so it is null until
     * onCreate has run.
     */
    EditText otpField;


    /**
     * onCreate passes this, and onDestroy passes null.
     */
    public static void setInstance(ActivityResetYPinForgotYPin activity) {
        instance = activity;
    }

    /**
     * Reads every value from the views and the "token" extra at call time, so it sends whatever
     * the fields hold then. For example, OTP "4821" with "abcdef" in both password fields gives
     * {"OTP":"4821","NEW_PASSWORD":"abcdef","CONFIRM_NEW_PASSWORD":"abcdef","TOKEN":...}.
     */
    private String buildRequestBody(String pin) {
        JsonObject jsonReq = new JsonObject();
        jsonReq.addProperty("OTP", otpField.getText().toString());
        jsonReq.addProperty("NEW_PASSWORD", et_password.getText().toString());
        jsonReq.addProperty("CONFIRM_NEW_PASSWORD", et_confirm_password.getText().toString());
        jsonReq.addProperty("TOKEN", getIntent().getStringExtra("token"));
        return jsonReq.toString();
    }

    /**
     * Called only after resetYPin's checks pass. The loader shown here is hidden in
     * handleResetResponse or showError.
     */
    final void submitPasswordReset(String pin) {
        appController.showLoader();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String cipherText = "";
        try {
            // The JSON string is never empty, so encryption always runs. The body is built once
            // for this test and again for encrypt.
            if (!TextUtils.isEmpty(buildRequestBody(pin))) {
                cipherText = cryptoHelper.encrypt(buildRequestBody(pin));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cipherText != null) {

            try {
                // A single form field, requestParams, carries the ciphertext.
                RequestBody mReqBody = new FormBody.Builder().add("requestParams", cipherText).build();
                AppPreferences appPreferences = new AppPreferences(ActivityResetYPinForgotYPin.this);
                // The endpoint path and the four credentials stored in AppPreferences configure
                // the request. The reply goes to a PinResponseHandler that holds this activity and
                // the pin.
                PostApiRequest.configure("/Registration/updateforgetpassword", mReqBody, appPreferences.getAuthorizationKeyNew(),
                        appPreferences.getUserIdNew(), appPreferences.getSecurityHashNew(), appPreferences.getUuidNew())
                        .send().setListener(new PinResponseHandler(ActivityResetYPinForgotYPin.this, pin));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Gson returns null for a null or empty reply, and that leads to showError. Malformed JSON
     * throws JsonSyntaxException out of this method.
     */
    final void handleResetResponse(String response) {
        Gson gson = new Gson();
        PojoChallengeNotificationStatus pojoChallengeNotificationStatus = gson.fromJson(response, PojoChallengeNotificationStatus.class);

        // The loader is hidden before branching, so every parsed reply leaves the screen idle.
        appController.hideLoader();

        if (pojoChallengeNotificationStatus != null) {
            if (pojoChallengeNotificationStatus.isResultFlag()) {
                // The caller gets 123 on success. finish only schedules teardown, so the toast
                // calls below still run.
                setResult(123);
                finish();

                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getSuccessMessage()))
                    AppUtils.showToast(ActivityResetYPinForgotYPin.this, pojoChallengeNotificationStatus.getSuccessMessage());
                else
                    AppUtils.showToast(ActivityResetYPinForgotYPin.this, "Password Reset");

            } else {
                // Falls back to msg_something_wrong when errorMessage is null or empty.
                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getErrorMessage()))
                    AppUtils.showToast(ActivityResetYPinForgotYPin.this, pojoChallengeNotificationStatus.getErrorMessage());
                else
                    AppUtils.showToast(ActivityResetYPinForgotYPin.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * Returns null before any onCreate, and again once the registered activity has been destroyed.
     */
    public static ActivityResetYPinForgotYPin getInstance() {
        return instance;
    }

    /**
     * Must run after setContentView, because the toolbar is looked up by id.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_forget_password);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Reset Password");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Any exception, for example a NullPointerException while otpField is still null, is printed
     * and dropped. setText changes a view, which Android allows only on the main thread.
     */
    public void setOtpText(final String otp) {

        try {
            otpField.setText(otp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // set language
        AppPreferences appPreferences=new AppPreferences(this);
        // Language types 2, 1 and 3 select hi, en and pt. The locale is applied before
        // setContentView so the layout inflates with that language's strings.
        if(appPreferences.getLanguageType()==2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_ypin);
        } else if(appPreferences.getLanguageType()== 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_ypin);
        } else if(appPreferences.getLanguageType()==3) {
            //For Portuguese
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_ypin);
        }
        // The OTP field and the static instance are set right after the layout, so setOtpText can
        // reach the field from then on; findViewById before setContentView would return null.
        otpField = (EditText) findViewById(R.id.et_otp);
        setInstance(this);
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        // Binding comes after setContentView, because the injector looks views up by id in this
        // activity.
        ButterKnife.inject(this);

        setupToolbar();

        // Each of the three watcher classes receives this activity and is notified on every edit
        // of its field.
        et_password.addTextChangedListener(new PasswordTextWatcher(this));
        et_confirm_password.addTextChangedListener(new ConfirmPasswordWatcher(this));
        otpField.addTextChangedListener(new PinConfirmWatcher(this));




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The up arrow returns RESULT_FIRST_USER, whose value is 1, rather than 123.
            setResult(RESULT_FIRST_USER);
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.et_confirm_password)
    public void requestFocusEdtConfirmPassword() {
        highlightField(et_confirm_password);
    }

    @OnClick(R.id.et_password)
    public void requestFocusEdtPassword() {
        highlightField(et_password);
    }

    @OnClick(R.id.btn_reset_ypin)
    public void resetYPin() {

        // Checks stop at the first failure, in this order: match, empty password, password shorter
        // than 6, empty confirmation, empty OTP. For example, "abcdef" in both fields with an
        // empty OTP fails only at the last check.
        if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())) {
            et_confirm_password.setError("Password does not match!");
            et_confirm_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            // Passing 0 for the other drawable slots removes any right-hand icon from the field.
            et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
        } else if (et_password.getText().toString().equals("")) {
            et_password.setError("Enter Password");
            et_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
        } else if (et_password.getText().toString().length() < 6) {
            et_password.setError(getString(R.string.error_ypin_length));
            et_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
        } else if (et_confirm_password.getText().toString().equals("")) {
            et_confirm_password.setError("Enter confirm Password");
            et_confirm_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
        } else if (otpField.getText().toString().equals("")) {
            otpField.setError("Enter OTP");
            // Only the background changes for the OTP field; no icon is set.
            otpField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
        } else {
            // Only the password is passed; the OTP, the confirmation and the token are read again
            // inside buildRequestBody.
            submitPasswordReset(et_password.getText().toString());
        }



    }

    @Override
    protected void onDestroy() {
        // Clears the reference only while it still points here, so a newer instance that
        // registered itself before this one is destroyed stays reachable.
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }

    /**
     * Called from handleResetResponse when the reply parses to null.
     */
    final void showError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Does nothing when focus is refused. Otherwise it keeps the keyboard up and clears the error
     * text, but it does not reset the background or icons that resetYPin set.
     */
    private void highlightField(EditText editText) {
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setError(null);
        }
    }
}
