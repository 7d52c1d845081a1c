/*
 * Verifies a one-time code for the forgot-PIN flow and opens the matching reset screen. onCreate
 * applies the stored language, binds the views, publishes itself as the static instance, hands
 * itself to the SMS receiver, and reads the user id, code and pin type from the intent. Proceed
 * checks the field, then verifyOtp encrypts the user id and code and posts them, while the resend
 * link posts the user id alone. The response methods hide the loader, show toasts and, on success,
 * start a reset screen whose result code 123 closes this screen too.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.gcm.SmsOtpReceiver;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.pojo.PojoVerifyOtpForgetPin;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;

/****************************************************************
 * This Activity is used to reset ypin the user.
 ****************************************************************/
public class ActivityVerifyWithOTPForgotYPin extends AppCompatActivity {

    /**
     * Filled by ButterKnife.inject in onCreate; the click handlers below are bound to the same
     * ids.
     */
    @InjectView(R.id.et_otp)
    EditText et_otp = null;
    @InjectView(R.id.btn_proceed)
    Button btn_proceed;
    @InjectView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    @InjectView(R.id.relative_verify_with_otp_forgot_ypin)
    RelativeLayout mRelativeMain;
    AppController appController;
    String userId = "";
    /**
     * Pin type from the "yid_ypin" extra; onVerifyOtpResponse acts only when it is "ypin" or
     * "both".
     */
    String yidYpin;
    String otp;
    /**
     * Set to true when a request starts and back to false when its response is parsed.
     */
    Boolean loading = false;
    private SmsOtpReceiver gcmReceiver = null;
    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences languagePrefs = new AppPreferences(this);
        // Type 1 is English, 2 Hindi and 3 Portuguese. The layout is set inside each branch, so it
        // is set only for these three values.
        if(languagePrefs.getLanguageType()==2)
        {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config =new Configuration();
            config.locale=locale;
            // The base context's resources are updated before setContentView, so the inflated
            // layout uses the strings of the chosen locale.
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_verify_with_otp_forgot_ypin);
        }
        else if(languagePrefs.getLanguageType()==1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_verify_with_otp_forgot_ypin);
        }
        else if(languagePrefs.getLanguageType()==3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_verify_with_otp_forgot_ypin);
        }
        preferences = new AppPreferences(ActivityVerifyWithOTPForgotYPin.this);
        appController = (AppController) getApplicationContext();
        // Must follow setContentView, because it looks the views up in the inflated layout.
        ButterKnife.inject(this);
        gcmReceiver = new SmsOtpReceiver();
        setupToolbar();
        // Padding in pixels. It is applied again after every background change, because setting a
        // background resource replaces the view's padding with the drawable's.
        et_otp.setPadding(20, 15, 20, 15);

        // Published statically so code outside the activity can reach the live screen through
        // getInstance; onDestroy clears it again.
        setInstance(this);
        try {
            // Hands this activity to the SMS receiver; setOtpText is the public way to fill the
            // field. Any failure here is ignored.
            gcmReceiver.setForgotPinOtpActivity(this);
        }catch (Exception e){

        }
        preferences.setOtpFile("ActivityVerifyWithOTPForgotYPin");

        // Extras from the launching screen. "otp" is stored, but only the value typed into the
        // field is sent for verification.
        userId = getIntent().getStringExtra("user_id");
        otp = getIntent().getStringExtra("otp");
        yidYpin = getIntent().getStringExtra("yid_ypin");

    }

    public static ActivityVerifyWithOTPForgotYPin instance;

    public static void setInstance(ActivityVerifyWithOTPForgotYPin instance) {
        ActivityVerifyWithOTPForgotYPin.instance = instance;
    }

    public static ActivityVerifyWithOTPForgotYPin getInstance() {
        return instance;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Exceptions from setText, for example when it is called before the views are bound, are
     * printed rather than thrown.
     */
    public void setOtpText(String otpText){
        try{
            et_otp.setText(otpText);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Used when a response parses to null. It also hides the loader that the request showed.
     */
    final void showSomethingWrongError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @OnClick(R.id.et_otp)
    public void requestFocusEdtOTP() {
        focusOtpField(et_otp);
    }

    @OnClick(R.id.tv_resend_otp)
    public void resendOtp() {

        requestResendOtp();
    }

    /**
     * Runs only when the field actually takes focus. It keeps the keyboard shown and swaps the
     * error look set by verifyMobile back to the normal bordered background with the lock icon.
     */
    private void focusOtpField(EditText etOtp) {
        if (etOtp.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            etOtp.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            etOtp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
            etOtp.setError(null);
            etOtp.setPadding(20, 15, 20, 15);
        }
    }

    @OnClick(R.id.btn_proceed)
    public void verifyMobile() {


            // An empty field shows the inline error with the error background and makes no
            // request. Any other text, e.g. "1234", goes to verifyOtp with the pin type from the
            // intent.
            if (et_otp.getText().toString().equals("")) {
                et_otp.setError("Enter OTP");
                et_otp.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                et_otp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
                et_otp.setPadding(20, 15, 20, 15);
            } else {

                verifyOtp(et_otp.getText().toString(),yidYpin);
            }


    }

    /**
     * Shows the loader and encrypts {"user_id": userId} with CryptoHelper. It posts the result as
     * the requestParams form field, along with the authorization key, user id, security hash and
     * device uuid from preferences. Network setup errors are printed.
     */
    final void requestResendOtp() {

        appController.createLoader(ActivityVerifyWithOTPForgotYPin.this);
        appController.showLoader();
        loading = true;
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encParams = "";
        if(!TextUtils.isEmpty(buildResendRequestJson()))
        {
            try {
                encParams = cryptoHelper.encrypt(buildResendRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(null!=encParams) {
            try {
                PostApiRequest.configure("/Registration/resendotpforgetpin", new FormBody.Builder().add("requestParams", encParams).build(), preferences.getAuthorizationKeyNew(),
                        preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().
                        setListener(new ForgotPinResultListener(ActivityVerifyWithOTPForgotYPin.this));
            } catch (Exception e){
                e.printStackTrace();
            }
        }



    }
    /**
     * Parses the resend result. A true result flag toasts the success message when there is one. A
     * false flag toasts the error message, or the generic text when it is empty. A null parse
     * falls back to showSomethingWrongError.
     */
    final void onResendOtpResponse(String response) {

        PojoChallengeNotificationStatus pojoChallengeNotificationStatus = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        appController.hideLoader();


        loading = false;
        if (pojoChallengeNotificationStatus != null) {
            if (pojoChallengeNotificationStatus.isResultFlag()) {

                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getSuccessMessage()))
                    AppUtils.showToast(ActivityVerifyWithOTPForgotYPin.this, pojoChallengeNotificationStatus.getSuccessMessage());

            } else {

                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getErrorMessage()))
                    AppUtils.showToast(ActivityVerifyWithOTPForgotYPin.this, pojoChallengeNotificationStatus.getErrorMessage());
                else
                    AppUtils.showToast(ActivityVerifyWithOTPForgotYPin.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));

            }

        } else {
            showSomethingWrongError();

        }

    }
    /**
     * For userId "42" this returns {"user_id":"42"}.
     */
    private String buildResendRequestJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        return jsonObject.toString();
    }

    /**
     * Builds the same request as requestResendOtp but adds the code and uses a different endpoint.
     * pinType and the code are handed to the callback.
     */
    final void verifyOtp(String otp, final String pinType) {
        appController.createLoader(ActivityVerifyWithOTPForgotYPin.this);
        appController.showLoader();
        loading = true;
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encParams = "";
        if(!TextUtils.isEmpty(buildOtpRequestJson(otp)))
        {
            try {
                encParams = cryptoHelper.encrypt(buildOtpRequestJson(otp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(null!=encParams) {


            try {
                PostApiRequest.configure("/Registration/verifyotpforgetpin", new FormBody.Builder().add("requestParams", encParams).build(), preferences.getAuthorizationKeyNew(),
                        preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().
                        setListener(new VerifyOtpForgotPinCallback(ActivityVerifyWithOTPForgotYPin.this, pinType, otp));
            } catch (Exception e){
                e.printStackTrace();
            }
         }


    }

    /**
     * On success, each entry in the returned user list clears the field and starts a reset screen
     * with request code 0. "ypin" opens the PIN-only reset with user_id, "both" opens the
     * ID-and-PIN reset with user_id and yid, and any other type does nothing. Two entries start
     * two screens.
     */
    final void onVerifyOtpResponse(String response,String pinType) {

        PojoVerifyOtpForgetPin pojoVerifyOtpForgetPin = new Gson().fromJson(response, PojoVerifyOtpForgetPin.class);
        appController.hideLoader();


        loading = false;
        if (pojoVerifyOtpForgetPin != null) {
            if (pojoVerifyOtpForgetPin.getResultFlag()) {

                for (int i = 0; i < pojoVerifyOtpForgetPin.getUserId().size(); i++) {
                    String userId = pojoVerifyOtpForgetPin.getUserId().get(i).getUserId();
                    String yid = pojoVerifyOtpForgetPin.getUserId().get(i).getYID();
                    if (pinType.equals("ypin")) {
                        et_otp.setText("");
                        Intent intent = new Intent(ActivityVerifyWithOTPForgotYPin.this, ActivityResetYPinForgotYPin.class);
                        intent.putExtra("user_id", userId);
                        startActivityForResult(intent, 0);
                    } else if (pinType.equals("both")) {
                        et_otp.setText("");
                        Intent intent = new Intent(ActivityVerifyWithOTPForgotYPin.this, ActivityResetYPinForgotYId_YPin.class);
                        intent.putExtra("user_id", userId);
                        intent.putExtra("yid", yid);
                        startActivityForResult(intent, 0);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(pojoVerifyOtpForgetPin.getErrorMessage()))
                    AppUtils.showToast(ActivityVerifyWithOTPForgotYPin.this, pojoVerifyOtpForgetPin.getErrorMessage());
                else
                    AppUtils.showToast(ActivityVerifyWithOTPForgotYPin.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));

            }

        } else {
            showSomethingWrongError();

        }

    }

    /**
     * For userId "42" and code "1234" this returns {"user_id":"42","otp":"1234"}.
     */
    private String buildOtpRequestJson(String otp) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("otp", otp);
        return jsonObject.toString();
    }
    /**
     * The toolbar's home button shows a back arrow; onOptionsItemSelected handles a tap on it by
     * finishing.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_forget_password);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Verify with OTP");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 123 from a reset screen started with request code 0 is passed up with the same
        // code, and this screen closes, so the screen that opened this one also receives 123.
        if(requestCode==0 && resultCode==123)
        {
            setResult(123);
            finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance is cleared only if it still points here, so a newer instance created before
        // this one is destroyed stays published.
        if (instance == this) {
            setInstance(null);
        }

        // Exceptions from unregistering are ignored, so destruction always completes.
        try {
            unregisterReceiver(gcmReceiver);
        } catch (Exception e) {

        }
    }
}
