/*
 * Asks the user to re-enter their password before changing the mobile number or email id.
 * `onCreate` applies the saved language, reads the "key" extra, and sets up the toolbar and views.
 * The proceed button checks that the password is not blank and that a network is available, then
 * encrypts a JSON body of the password and user id and posts it under `requestParams`. When the
 * server accepts, `onPasswordResponse` opens the new-number or new-email screen and passes the
 * same key along. `validatePassword` and the eye toggle share `isPasswordVisible` and `hasError`
 * to choose among four eye icons.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityPassword extends AppCompatActivity implements View.OnClickListener {

    private Button proceedButton;
    private EditText passwordField;
    private ImageView eyeIcon;
    private TextView errorText;
    Toolbar toolbar;
    AppController appController;
    AppPreferences session;
    /**
     * True while the password is shown unmasked. Together with `hasError` it picks the eye
     * drawable; for example, visible with an error shows the open-error icon.
     */
    private boolean isPasswordVisible = false;
    /**
     * Set by `validatePassword` and kept, so the eye toggle shows the error variant of the icon
     * until validation passes again.
     */
    private boolean hasError = false;
    /**
     * "mobileNo" or "emailId", taken from the extras. It chooses the button label and the next
     * screen.
     */
    String verificationKey = "";
    private RelativeLayout parentLayout;
    private RelativeLayout passwordContainer;

    /**
     * Gson returns null for an empty reply, and that case goes to `showErrorAndReset`. On success
     * the key is forwarded to the next screen. `finish` is not called, so this screen stays on the
     * back stack. On failure the server's message is shown, or the generic one when the server
     * sends none.
     */
    final void onPasswordResponse(String response) {
        PojoPostQuery result = new Gson().fromJson(response, PojoPostQuery.class);
        appController.hideLoader();
        if (result != null) {
            if (result.getResultFlag()) {
                // The bundle carries only "key". Any key other than the two handled here opens no
                // screen.
                Bundle extras = new Bundle();
                if (verificationKey.equalsIgnoreCase("mobileNo")) {

                    Intent intent = new Intent(ActivityPassword.this, ActivityNewMobileNumber.class);

                    extras.putString("key", verificationKey);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else if (verificationKey.equalsIgnoreCase("emailId")) {

                    Intent intent = new Intent(ActivityPassword.this, ActivityNewEmailAddress.class);
                    extras.putString("key", verificationKey);
                    intent.putExtras(extras);
                    startActivity(intent);


                }
            } else {
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    AppUtils.showToast(ActivityPassword.this, result.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivityPassword.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndReset();
        }

    }

    /**
     * Sends the raw field text without trimming, while `validatePassword` trims only for its
     * check. For example, " ab " passes validation and is sent as " ab ", but "  " is rejected.
     */
    private String buildPasswordRequest() {
        JsonObject verifyRequest = new JsonObject();
        verifyRequest.addProperty("password", passwordField.getText().toString());
        verifyRequest.addProperty("user_id", session.getUserIdNew());
        return verifyRequest.toString();
    }

    /**
     * This method will initialize the views on the screen.
     */
    private void initViews() {
        // The `session` field is assigned here and is needed by `buildPasswordRequest` and
        // `verifyPassword`.
        session = new AppPreferences(this);
        proceedButton = (Button) findViewById(R.id.button_proceed);
        passwordField = (EditText) findViewById(R.id.edittext_ypass);
        eyeIcon = (ImageView) findViewById(R.id.imageview_ypass);
        errorText = (TextView) findViewById(R.id.textview_pin_error);
        parentLayout = (RelativeLayout) findViewById(R.id.relative_password);
        passwordContainer = (RelativeLayout) findViewById(R.id.relative_ypass);
        // Both the eye icon and the proceed button send their clicks to this activity's `onClick`.
        eyeIcon.setOnClickListener(this);
        proceedButton.setOnClickListener(this);
        // Assign padding using pixels directly
        passwordField.setPadding(20, 15, 20, 15);

        // Only the two known keys change the label. Any other key leaves the text set by the
        // layout.
        if (verificationKey.equalsIgnoreCase("emailId")) {
            proceedButton.setText("Proceed to Change Email");
        } else if (verificationKey.equalsIgnoreCase("mobileNo")) {
            proceedButton.setText("Proceed to Change Number");
        }
    }

    /**
     * This method will make a call to password verification API and retrieve the response
     */
    final void verifyPassword() {
        // Shown before the post. `onPasswordResponse` and `showErrorAndReset` hide it.
        appController.showLoader();
        String requestString = "";
        final CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildPasswordRequest())) {
            try {
                // If encryption throws, `requestString` stays "", which is not null, so the
                // request is still posted with that value.
                requestString = cryptoHelper.encrypt(buildPasswordRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestString != null) {
            try {
                FormBody.Builder data = new FormBody.Builder();
                data.add("requestParams", requestString);
                PostApiRequest.configure("/Registration/verifypassword", data.build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new PasswordResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * This method will setup Toolbar for the screen
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.header_password);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Enter Password");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences session = new AppPreferences(ActivityPassword.this);
        if (session.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_password);
        } else if (session.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_password);
        } else if (session.getLanguageType() == 3) {
            String languageToLoad = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_password);
        }
        ButterKnife.inject(this);
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        Bundle extras = getIntent().getExtras();

        // The launching intent must include extras with "key".
        verificationKey = extras.getString("key");

        System.out.println("!!!!!!!!!key Password=====" + verificationKey);
        setupToolbar();
        // Must follow `setupToolbar` because it needs the views. The navigation listener below
        // needs the `toolbar` field that `setupToolbar` assigns.
        initViews();

        // The toolbar's back arrow is handled by this listener. This class does not override
        // `onOptionsItemSelected`.
        toolbar.setNavigationOnClickListener(new PasswordButtonListener(this));


    }


    /**
     * A password that is blank after trimming shows the hint as an error and switches the
     * container, the field's left icon and the eye icon to their error drawables. Otherwise it
     * restores the normal drawables. In both cases the eye icon follows `isPasswordVisible`, so
     * masking and icon stay in step.
     */
    private boolean validatePassword() {
        if (TextUtils.isEmpty(passwordField.getText().toString().trim())) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.hint_enter_ypin));

            passwordContainer.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
            if (isPasswordVisible) {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
            } else {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
            }
            hasError = true;
            return false;
        } else {
            errorText.setVisibility(View.INVISIBLE);

            passwordContainer.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            passwordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin, 0, 0, 0);
            if (isPasswordVisible) {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_open);
            } else {
                eyeIcon.setImageResource(R.drawable.ic_login_eye);
            }
            hasError = false;
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, so the keyboard is dismissed before validation or the visibility
        // toggle.
        AppUtils.hideKeyboard(ActivityPassword.this);
        if (v == proceedButton) {
            if (validatePassword()) {
                if (appController.isNetworkAvailable()) {
                    verifyPassword();
                } else {
                    AppUtils.showSnackbar(parentLayout, getString(R.string.msg_connection));
                }
            }
        } else if (v == eyeIcon && !TextUtils.isEmpty(passwordField.getText().toString().trim())) {
            if (isPasswordVisible) {
                if (hasError) {
                    eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                } else {
                    eyeIcon.setImageResource(R.drawable.ic_login_eye);
                }
                // Changing the transformation method can move the cursor, which is why the
                // selection is reset to the end below.
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
                isPasswordVisible = false;
            } else {
                if (hasError) {
                    eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                } else {
                    eyeIcon.setImageResource(R.drawable.ic_login_eye_open);
                }
                passwordField.setTransformationMethod(null);
                isPasswordVisible = true;
            }
            // Move cursor to end of password
            passwordField.setSelection(passwordField.getText().length());
        }
    }

    /**
     * Used when the reply cannot be parsed: it shows the generic message and hides the loader.
     */
    final void showErrorAndReset() {
        // Show error
        AppUtils.showToast(ActivityPassword.this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
