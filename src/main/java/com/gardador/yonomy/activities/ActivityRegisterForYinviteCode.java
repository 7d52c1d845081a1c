/*
 * Requests an invite code using first name, last name and one contact field that accepts either a
 * 10-digit mobile number or an email address. onCreate applies the stored language and inflates
 * the layout, and bindViews pre-fills both names from preferences. Tapping register runs all three
 * validators, and only when each passes does submitInvite build a JSON request, encrypt it and
 * post it with the session credentials. The reply reaches handleResponse by way of a callback
 * object holding this activity. inviteType is shared state set by validateMobileOrEmail and read
 * by submitInvite, so validation must precede submission.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import com.gardador.yonomy.pojo.PojoGenerateOtpResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

/**
 * Activity to register for an invite code.
 */
public class ActivityRegisterForYinviteCode extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout topBar;
    private TextView headerText;
    private EditText nameEdit;

    private TextView firstNameError;
    private EditText surnameEdit;


    private TextView lastNameError;
    private EditText mobileEdit;

    private TextView mobileError;

    private TextView registerButton;
    private boolean isBusy = false;
    AppController appController;
    AppPreferences userSession;
    /**
     * Used with String.matches, so the whole trimmed input must be one or more digits to be
     * treated as a mobile number.
     */
    String digitsRegex = "\\d+";
    /**
     * Set to "Mobile" or "Email" only when validateMobileOrEmail passes, and sent as the request's
     * type field.
     */
    String inviteType = "";

    /**
     * Sets listeners.
     */
    private void setListeners() {
        registerButton.setOnClickListener(this);
    }

    /**
     * Bind views.
     */
    private void bindViews() {
        // The application object is fetched here rather than in onCreate, so the loader and dialog
        // calls rely on bindViews having run.
        appController = (AppController) getApplicationContext();
        topBar = (LinearLayout) findViewById(R.id.relative_top_bar);
        headerText = (TextView) findViewById(R.id.tv_header);
        nameEdit = (EditText) findViewById(R.id.et_name);

        firstNameError = (TextView) findViewById(R.id.textview_register_invite_fname_error);

        surnameEdit = (EditText) findViewById(R.id.et_surname);

        lastNameError = (TextView) findViewById(R.id.textview_register_invite_lname_error);
        mobileEdit = (EditText) findViewById(R.id.et_new_mobile_number);

        mobileError = (TextView) findViewById(R.id.tv_error_mobile_and_email);

        registerButton = (TextView) findViewById(R.id.tv_register);
        // Names are pre-filled from stored session values; the contact field starts empty.
        userSession = new AppPreferences(this);
        nameEdit.setText(userSession.getFirstName());
        surnameEdit.setText(userSession.getLastName());
    }

    /**
     * Handle response.
     *
     * @param response the response
     */
    final void handleResponse(String response) {
        // Gson maps the server JSON onto the response pojo, and the loader is hidden before
        // branching, so it closes on both success and failure.
        PojoGenerateOtpResponse loginJsonResponse = new Gson().fromJson(response, PojoGenerateOtpResponse.class);
        appController.hideLoader();
        if (loginJsonResponse.resultFlag) {
            AppUtils.showSnackbar(headerText, loginJsonResponse.successMessage);
            // On success the thanks screen opens and this activity finishes, so back navigation
            // does not return to the form.
            startActivity(new Intent(this, ActivityThanksForRegister.class));
            finish();
        } else {
            AppUtils.showSnackbar(headerText, loginJsonResponse.errorMessage);
        }
    }

    /**
     * Submit the encrypted invite request.
     */
    final void submitInvite() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is created and shown only when a network is available; the no-network
            // branch shows a dialog instead.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject jsonRequest = new JsonObject();
            jsonRequest.addProperty("user_id", userSession.getUserIdNew());
            jsonRequest.addProperty("fname", nameEdit.getText().toString().trim());
            jsonRequest.addProperty("lname", surnameEdit.getText().toString().trim());
            // The single contact field is sent under one key; the type property tells the server
            // whether it holds a mobile number or an email.
            jsonRequest.addProperty("emailMobile", mobileEdit.getText().toString().trim());
            jsonRequest.addProperty("type", inviteType);

            CryptoHelper helper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(jsonRequest.toString())) {
                try {
                    // The request JSON is encrypted as a whole; if encryption throws, requestData
                    // falls back to an empty string.
                    requestData = helper.encrypt(jsonRequest.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestData = "";
                }
            }
            if (requestData != null) {
                // Posts the encrypted payload as the one form field requestParams, together with
                // the stored authorization key, user id, security hash and uuid; the reply is
                // delivered to a callback built with this activity.
                try {
                    PostApiRequest.configure("/Registration/registerforinvite",
                            new FormBody.Builder().add("requestParams", requestData).build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send().setListener(new RegisterInviteCodeCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while configuring or sending shows the generic error and hides the
                    // loader that was shown above.
                    showErrorMessage();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Validate mobile or email.
     *
     * @return the boolean
     */
    private boolean validateMobileOrEmail() {
        if (mobileEdit.getText().toString().trim().matches(digitsRegex)) {
            // An all-digit entry must be exactly 10 digits: "12345" fails, while a 10-digit entry
            // passes as a mobile number.
            if (mobileEdit.getText().toString().trim().length() != 10) {
                mobileError.setVisibility(View.VISIBLE);
                mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
                return false;
            }
            inviteType = "Mobile";
            mobileError.setVisibility(View.INVISIBLE);
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
            return true;
        } else if (AppUtils.isInvalidEmail(mobileEdit.getText().toString().trim())) {
            mobileError.setVisibility(View.VISIBLE);
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
            return false;
        } else {
            inviteType = "Email";
            mobileError.setVisibility(View.INVISIBLE);
            mobileEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
            return true;
        }
    }

    /**
     * Validate name.
     *
     * @return the boolean
     */
    private boolean validateFirstName() {
        // Trimmed text is checked, so a name made only of spaces fails.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            nameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
            firstNameError.setVisibility(View.VISIBLE);
            return false;
        } else {
            nameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
            firstNameError.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Validate surname.
     *
     * @return the boolean
     */
    private boolean validateSurname() {
        // Unlike the first name, the surname field gets no icon change on error.
        if (TextUtils.isEmpty(surnameEdit.getText().toString().trim())) {
            surnameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            lastNameError.setVisibility(View.VISIBLE);
            return false;
        } else {
            surnameEdit.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            lastNameError.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == registerButton) {
            // Each validator is called on its own line instead of in one short-circuit condition,
            // so every invalid field shows its error at once and inviteType is set before
            // submitInvite reads it.
            boolean validFirstName = validateFirstName();
            boolean validSurname = validateSurname();
            boolean validEmailOrMobile = validateMobileOrEmail();
            if (validFirstName && validSurname && validEmailOrMobile) {
                submitInvite();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences newPreferences = new AppPreferences(this);
        // Language type values 1, 2 and 3 select English, Hindi and Portuguese; the locale is
        // applied to resources before inflating so the layout's strings match.
        if (newPreferences.getLanguageType() == 2) {
            Locale localeNew = new Locale("hi");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile_basicdetails);
        } else if (newPreferences.getLanguageType() == 1) {
            Locale localeNew = new Locale("en");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile_basicdetails);
        } else if (newPreferences.getLanguageType() == 3) {
            Locale localeNew = new Locale("pt");
            Locale.setDefault(localeNew);
            Configuration config2 = new Configuration();
            config2.locale = localeNew;
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_profile_basicdetails);
        }
        // bindViews must run before setListeners because the listener is attached to the bound
        // register button.
        bindViews();
        setListeners();
    }

    /**
     * Show error message.
     */
    final void showErrorMessage() {
        // The snackbar is anchored to the header view, and the loader shown by submitInvite is
        // dismissed here.
        AppUtils.showSnackbar(headerText, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
