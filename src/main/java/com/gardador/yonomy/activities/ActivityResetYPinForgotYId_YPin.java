/*
 * Screen that sets a new password for the account whose id arrives in the intent. resetYPin checks
 * the two password fields and then calls updatePassword. updatePassword shows the shared loader,
 * wraps the password and user_id in JSON, encrypts it with CryptoHelper and sends it in the
 * requestParams form field through PutApiRequest. handleUpdateResponse parses the reply, hides the
 * loader and either finishes with result 123 or shows the server's error. onCreate must set the
 * locale and the content view before it binds views and sets up the toolbar.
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
import android.widget.TextView;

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
import com.gardador.yonomy.utils.PutApiRequest;
import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityResetYPinForgotYId_YPin extends AppCompatActivity {

    @InjectView(R.id.relative_reset_ypin_forgot_yid_ypin)
    RelativeLayout mRelativeMain;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.tv_yid)
    TextView tv_yid;
    @InjectView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @InjectView(R.id.btn_reset_ypin)
    Button btn_reset_ypin;

    /**
     * Cast from the application context in onCreate; its createLoader, showLoader and hideLoader
     * calls drive the progress loader for this screen.
     */
    AppController appController;
    /**
     * Both come from intent extras in onCreate: yid is only displayed, and userId goes into the
     * request body.
     */
    String yid;
    String userId;
    int counter = 1;
    /**
     * Set true when updatePassword starts a request and set back to false in handleUpdateResponse.
     */
    Boolean isLoading = false;

    /**
     * Produces compact JSON: pin "abc123" with userId "42" gives
     * {"password":"abc123","user_id":"42"}.
     */
    private String buildRequestBody(String pin) {
        JsonObject jsonReq = new JsonObject();
        jsonReq.addProperty("password", pin);
        jsonReq.addProperty("user_id", userId);
        return jsonReq.toString();
    }

    /**
     * Expects the fields to have passed resetYPin's checks already. The loader shown here is
     * hidden in handleUpdateResponse or showError.
     */
    final void updatePassword(String pin) {
        appController.showLoader();
        isLoading = true;

        CryptoHelper cryptoHelper = new CryptoHelper();
        String cipherText = "";
        try {
            // A JSON object string is at least "{}", so this test always passes and encryption
            // always runs. The body is built once for the test and again for encrypt.
            if (!TextUtils.isEmpty(buildRequestBody(pin))) {
                cipherText = cryptoHelper.encrypt(buildRequestBody(pin));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cipherText != null) {
            try {
                // The server receives a single form field, requestParams, holding the ciphertext.
                RequestBody mReqBody = new FormBody.Builder().add("requestParams", cipherText).build();

                AppPreferences appPreferences = new AppPreferences(ActivityResetYPinForgotYId_YPin.this);
                // The endpoint path and the authorization key, user id, security hash and uuid
                // stored in AppPreferences configure the request. The reply goes to a
                // ResetPinResultListener that holds this activity and the pin.
                PutApiRequest.configure("/Registration/updatepassword", mReqBody, appPreferences.getAuthorizationKeyNew(),
                        appPreferences.getUserIdNew(), appPreferences.getSecurityHashNew(), appPreferences.getUuidNew())
                        .send().setListener(new ResetPinResultListener(ActivityResetYPinForgotYId_YPin.this, pin));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gson returns null for a null or empty reply, and that leads to showError. Malformed JSON
     * makes fromJson throw JsonSyntaxException, which this method does not catch.
     */
    final void handleUpdateResponse(String response) {
        Gson gson = new Gson();
        PojoChallengeNotificationStatus pojoChallengeNotificationStatus = gson.fromJson(response, PojoChallengeNotificationStatus.class);

        // The loader and isLoading are cleared before branching, so both outcomes leave the screen
        // idle.
        appController.hideLoader();
        isLoading = false;

        if (pojoChallengeNotificationStatus != null) {
            if (pojoChallengeNotificationStatus.isResultFlag()) {
                // The caller sees 123 here, or RESULT_FIRST_USER after the up arrow. finish only
                // schedules teardown, so the toast calls below still run.
                setResult(123);
                finish();

                // Server text wins, and "Password Reset" is the fallback when successMessage is
                // null or empty.
                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getSuccessMessage()))
                    AppUtils.showToast(ActivityResetYPinForgotYId_YPin.this, pojoChallengeNotificationStatus.getSuccessMessage());
                else
                    AppUtils.showToast(ActivityResetYPinForgotYId_YPin.this, "Password Reset");

            } else {
                // On a false resultFlag the server's errorMessage is shown, or the generic
                // msg_something_wrong string when it is null or empty.
                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getErrorMessage()))
                    AppUtils.showToast(ActivityResetYPinForgotYId_YPin.this, pojoChallengeNotificationStatus.getErrorMessage());
                else
                    AppUtils.showToast(ActivityResetYPinForgotYId_YPin.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * Needs the layout set first: before setContentView, findViewById returns null and
     * getSupportActionBar would then be null.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_forget_password);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Reset Password");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // set language
        AppPreferences appPreferences=new AppPreferences(this);
        // Language types 2, 1 and 3 select hi, en and pt. The default locale and the base
        // resources are updated before setContentView, so the layout inflates with strings for
        // that language.
        if(appPreferences.getLanguageType()==2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_yid__ypin);
        } else if(appPreferences.getLanguageType()==1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_yid__ypin);
        } else if(appPreferences.getLanguageType()==3) {
            //For Portuguese
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reset_ypin_forgot_yid__ypin);
        }

        // The cast assumes the manifest's application class is AppController; otherwise it throws
        // ClassCastException.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        // Binding needs the content view already set, because the injector finds views by id in
        // this activity.
        ButterKnife.inject(this);

        // A missing extra gives null, and setText(null) shows an empty label.
        userId = getIntent().getStringExtra("user_id");
        yid = getIntent().getStringExtra("yid");

        tv_yid.setText(yid);

        setupToolbar();

        // setPadding takes pixels, not dp, so the inset shrinks visually on denser screens.
        et_password.setPadding(20, 15, 20, 15);
        et_confirm_password.setPadding(20, 15, 20, 15);

        et_password.setOnTouchListener(new PasswordVisibilityToggleListener(this));
        et_confirm_password.setOnTouchListener(new PasswordVisibilityTouchListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow returns RESULT_FIRST_USER, whose value is 1, instead of the 123
        // sent on success.
        if (i == android.R.id.home) {
            setResult(RESULT_FIRST_USER);
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Reached through the debounced click that the view injector binds, and it undoes any error
     * look on the field.
     */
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
        // Checks run in order and stop at the first failure. Mismatch is tested first, so
        // emptiness is only tested once both fields are equal. For example, "abc" in both fields
        // passes the match and empty tests and fails on length, since 3 < 6.
        if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())) {
            et_confirm_password.setError(getResources().getString(R.string.error_password_mismatch));
            // setBackgroundResource replaces the padding with the drawable's own, which is why
            // each error branch sets padding again afterwards.
            et_confirm_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, R.drawable.ic_login_eye_open_error, 0);
            et_confirm_password.setPadding(20, 15, 20, 15);
        } else if (et_password.getText().toString().equals("")) {
            et_password.setError("Enter Password");
            et_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, R.drawable.ic_login_eye_open_error, 0);
            et_password.setPadding(20, 15, 20, 15);
        } else if (et_password.getText().toString().length() < 6) {
            et_password.setError(getString(R.string.error_ypin_length));
            et_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, R.drawable.ic_login_eye_open_error, 0);
            et_password.setPadding(20, 15, 20, 15);
        } else if (et_confirm_password.getText().toString().equals("")) {
            et_confirm_password.setError("Enter confirm Password");
            et_confirm_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, R.drawable.ic_login_eye_open_error, 0);
            et_confirm_password.setPadding(20, 15, 20, 15);
        } else {
            // Only the password is passed; buildRequestBody takes userId from the field.
            updatePassword(et_password.getText().toString());
        }
    }

    /**
     * Called from handleUpdateResponse when the reply parses to null, after isLoading has already
     * been cleared.
     */
    final void showError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Does nothing when the field refuses focus. Otherwise it keeps the keyboard up and undoes the
     * error state that resetYPin sets: normal background and icons, no error text, and padding
     * reapplied after the background change.
     */
    private void highlightField(EditText editText) {
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, R.drawable.ic_login_eye_open, 0);
            editText.setError(null);
            editText.setPadding(20, 15, 20, 15);
        }
    }
}
