/*
 * Collects a first name, surname and mobile-or-email entry, checks that each is non-blank, and
 * posts them as encrypted JSON to the forgot-password endpoint to start a PIN reset. onCreate
 * binds the views, sets fonts and wires both clickable views to one listener built with this
 * activity. The package-visible validate, submitRequest and handleResponse methods are what such a
 * listener can call. On success, the token from the reply goes to the reset screen, which is
 * started for a result. When that screen returns code 123, this activity returns 123 as well and
 * closes. The application's shared loader is shown while the request runs and hidden when a reply
 * is handled.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoforgotPassword;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import okhttp3.FormBody;

/**
 * Every view field is set once in bindViews, and all later methods depend on it having run.
 */
public class ActivityForgotYId_YPin extends AppCompatActivity {
    TextView proceedButton;
    ImageView backButton;
    /**
     * The application-wide controller comes from the application context; it provides fonts and
     * the request loader.
     */
    AppController appController;
    private TextView header;
    private TextView description;
    private TextView nameError;
    private TextView surnameError;
    private TextView mobEmailError;
    private EditText nameField;
    private EditText surnameField;
    private EditText mobEmailField;
    private RelativeLayout relativeMain;

    /**
     * A single listener built at field initialization serves both clickable views. The views are
     * bound later in onCreate, so they exist only by the time a click arrives.
     */
    View.OnClickListener clickListener = new ForgotPinClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_yid__ypin);
        appController = (AppController) getApplicationContext();
        // bindViews must come first, because the font and listener setup read the fields it fills.
        bindViews();
        applyTypefaces();
        setClickListeners();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(clickListener);
        proceedButton.setOnClickListener(clickListener);
    }

    /**
     * Ids are looked up in activity_forgot_yid__ypin; any id missing from that layout leaves its
     * field null.
     */
    private void bindViews() {
        relativeMain = findViewById(R.id.relative_main_forgot_yid_ypin);
        backButton = findViewById(R.id.imageview_forgot_yid_ypin_back);
        proceedButton = findViewById(R.id.textview_forgot_yid_ypin_proceed);
        header = findViewById(R.id.textview_forgot_yid_ypin_header);
        description = findViewById(R.id.textview_forgot_yid_ypin_description);
        nameError = findViewById(R.id.textview_forgot_yid_ypin_name_error);
        surnameError = findViewById(R.id.textview_forgot_yid_ypin_surname_error);
        mobEmailError = findViewById(R.id.textview_forgot_yid_ypin_mob_email_error);
        nameField = findViewById(R.id.edittext_forgot_yid_ypin_name);
        surnameField = findViewById(R.id.edittext_forgot_yid_ypin_surname);
        mobEmailField = findViewById(R.id.edittext_forgot_yid_ypin_mob_email);
    }

    private void applyTypefaces() {
        description.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        header.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        nameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        surnameError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        mobEmailError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        nameField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        surnameField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        mobEmailField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        proceedButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    /**
     * Text is trimmed before the check, so spaces alone fail. A pass restores the normal border
     * and icon and hides the error; a fail shows the error text, red border and error icon.
     * Returns true only when text remains.
     */
    final boolean validateName() {
        boolean validated = false;
        if (!TextUtils.isEmpty(nameField.getText().toString().trim())) {
            nameError.setVisibility(View.INVISIBLE);
            nameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            nameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid, 0, 0, 0);
            validated = true;
        } else {
            nameError.setVisibility(View.VISIBLE);
            nameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            nameField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_yid_error, 0, 0, 0);
        }
        return validated;
    }

    /**
     * Same rule as validateName, but only the border changes; no icon is set on the surname field.
     */
    final boolean validateSurname() {
        boolean validated = false;
        if (!TextUtils.isEmpty(surnameField.getText().toString().trim())) {
            surnameError.setVisibility(View.INVISIBLE);
            surnameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            validated = true;
        } else {
            surnameError.setVisibility(View.VISIBLE);
            surnameField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
        }
        return validated;
    }

    /**
     * Any non-blank text passes, with the green icon; blank text gets the red icon and error
     * border. There is no phone or email format check.
     */
    final boolean validateMobEmail() {
        boolean validated = false;
        if (!TextUtils.isEmpty(mobEmailField.getText().toString().trim())) {
            mobEmailError.setVisibility(View.INVISIBLE);
            mobEmailField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            mobEmailField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_email_green, 0, 0, 0);
            validated = true;
        } else {
            mobEmailError.setVisibility(View.VISIBLE);
            mobEmailField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            mobEmailField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_email_red, 0, 0, 0);
        }
        return validated;
    }

    /**
     * Switches both buttons and all three inputs together; false is used during a request so the
     * form can't be edited or sent twice.
     */
    final void setFormEnabled(boolean status) {
        proceedButton.setClickable(status);
        backButton.setClickable(status);
        mobEmailField.setEnabled(status);
        surnameField.setEnabled(status);
        nameField.setEnabled(status);
    }

    final void submitRequest() {
        setFormEnabled(false);
        // The loader is bound to this activity before it is shown, and is hidden in handleResponse
        // or showError.
        appController.createLoader(this);
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        // The request JSON is sent encrypted; on failure an empty payload is sent
        String requestJsonEncrypted = "";
        if (!TextUtils.isEmpty(buildRequestJson())) {
            try {
                requestJsonEncrypted = cryptoHelper.encrypt(buildRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestJsonEncrypted != null) {
            try {
                // Sends the encrypted JSON as requestParams to the forgot-password path with the
                // stored authorization key, user id, security hash and UUID; the reply is passed
                // to a listener built with this activity.
                PostApiRequest.configure(
                        "/Registration/forgotpassword",
                        new FormBody.Builder().add("requestParams", requestJsonEncrypted).build(),
                        new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew()
                ).send().setListener(new ForgotPinResponseListener(this));
            } catch (Exception e) {
                // Request setup or send errors are printed to the stack trace and nothing else.
                e.printStackTrace();
            }
        }
    }

    private String buildRequestJson() {
        JsonObject jo = new JsonObject();
        jo.addProperty("FIRST_NAME", nameField.getText().toString().trim());
        jo.addProperty("LAST_NAME", surnameField.getText().toString().trim());
        jo.addProperty("EMAIL", mobEmailField.getText().toString().trim());
        return jo.toString();
    }

    final void handleResponse(String responseString) {
        Gson gson = new Gson();
        PojoforgotPassword pojoforgotPassword = gson.fromJson(responseString, PojoforgotPassword.class);
        // The loader is hidden first. If Gson yields null, for example for an empty reply, that is
        // the only effect.
        appController.hideLoader();
        if (pojoforgotPassword != null) {
            if (pojoforgotPassword.isResultFlag()) {
                // Unlike the error branch, the success message is not checked for blank before the
                // toast.
                AppUtils.showToast(this, pojoforgotPassword.getSuccessMessage());
                // Stores the reset screen's class name as the OTP file value in preferences before
                // that screen starts.
                new AppPreferences(this).setOtpFile("ActivityResetYPinForgotYPin");
                Intent intent = new Intent(ActivityForgotYId_YPin.this, ActivityResetYPinForgotYPin.class);
                // user_id and otp are sent empty; the reset screen receives the "ypin" mode flag
                // and the server token.
                intent.putExtra("user_id", "");
                intent.putExtra("otp", "");
                intent.putExtra("yid_ypin", "ypin");
                intent.putExtra("token", pojoforgotPassword.getToken());
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            } else {
                // The server's error text is used if present; otherwise the generic message is
                // shown.
                if (!TextUtils.isEmpty(pojoforgotPassword.getErrorMessage())) {
                    AppUtils.showSnackbar(relativeMain, pojoforgotPassword.getErrorMessage());
                } else
                    showError();
            }
        }
    }

    /**
     * Shows the generic error snackbar and hides the loader, which handleResponse has already
     * hidden when it calls this.
     */
    final void showError() {
        AppUtils.showSnackbar(relativeMain, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 123) {
                setResult(123);
                finish();
            }
        }
    }

}
