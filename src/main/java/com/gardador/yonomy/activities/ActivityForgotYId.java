/*
 * Collects a first name, surname and mobile-or-email entry, checks that each is non-blank, and
 * posts them as encrypted JSON to the forgot-ID endpoint. onCreate binds the views, sets fonts and
 * hands both clickable views to one listener object built with this activity. The validate,
 * submitRequest and handleResponse methods are package-visible, so such a listener can call them.
 * submitRequest disables the form and shows the application's shared loader before sending, and
 * handleResponse hides it again. A successful reply shows the server message, logs an analytics
 * event and closes with result code 123; other replies keep the screen open and show a snackbar.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoForgotYId;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * The view fields are filled once by bindViews, and every method below reads them, so bindViews
 * must run before any of them.
 */
public class ActivityForgotYId extends AppCompatActivity {
    TextView proceedButton;
    ImageView backButton;
    /**
     * The application-wide controller is cast from the application context in onCreate; it
     * supplies fonts and owns the loader shown during the request.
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
     * One listener instance serves both the back and proceed views. It is created at field
     * initialization, before onCreate binds any view, so the views only exist by the time a click
     * reaches it.
     */
    View.OnClickListener clickListener = new ForgotIdClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_yid);
        appController = (AppController) getApplicationContext();
        // Order matters: applyTypefaces and setClickListeners use the fields that bindViews fills,
        // and would meet null fields if run first.
        bindViews();
        applyTypefaces();
        setClickListeners();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(clickListener);
        proceedButton.setOnClickListener(clickListener);
    }

    /**
     * Every id is looked up in activity_forgot_yid, which onCreate sets just before; an id missing
     * from that layout leaves its field null.
     */
    private void bindViews() {
        relativeMain = findViewById(R.id.relative_main_forgot_yid);
        backButton = findViewById(R.id.imageview_forgot_yid_back);
        proceedButton = findViewById(R.id.textview_forgot_yid_proceed);
        header = findViewById(R.id.textview_forgot_yid);
        description = findViewById(R.id.textview_forgot_yid_description);
        nameError = findViewById(R.id.textview_forgot_yid_name_error);
        surnameError = findViewById(R.id.textview_forgot_yid_surname_error);
        mobEmailError = findViewById(R.id.textview_forgot_yid_mob_email_error);
        nameField = findViewById(R.id.edittext_forgot_yid_name);
        surnameField = findViewById(R.id.edittext_forgot_yid_surname);
        mobEmailField = findViewById(R.id.edittext_forgot_yid_mob_email);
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
     * Trims the text first, so input made only of spaces counts as empty. Non-blank input hides
     * the error text and restores the normal border and icon. Otherwise it shows the error text,
     * red border and error icon. Returns true only for non-blank input.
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
     * Same check as validateName, but only the border is swapped; the surname field's icon is left
     * as it is.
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
     * Same check as validateName, with green or red mobile/email icons. Any non-blank text passes;
     * no phone or email format is checked here.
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
     * Toggles clicks on both buttons and editing on all three inputs together. submitRequest
     * passes false so the form can't be changed or resent while the request runs.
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
        // The loader is created for this activity before it is shown; handleResponse and showError
        // hide it.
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
                // Posts the encrypted text as form field requestParams to the relative forgot-ID
                // path, along with the authorization key, user id, security hash and UUID stored
                // in app preferences. The reply goes to a listener built with this activity.
                PostApiRequest.configure(
                        "/Registration/forgetyid",
                        new FormBody.Builder().add("requestParams", requestJsonEncrypted).build(),
                        new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew()
                ).send().setListener(new ForgotIdResponseListener(this));
            } catch (Exception e) {
                // Errors in setting up or sending the request are only printed to the stack trace.
                e.printStackTrace();
            }
        }
    }

    private String buildRequestJson() {
        JsonObject jo = new JsonObject();
        jo.addProperty("first_name", nameField.getText().toString().trim());
        jo.addProperty("last_name", surnameField.getText().toString().trim());
        jo.addProperty("email", mobEmailField.getText().toString().trim());
        return jo.toString();
    }

    final void handleResponse(String responseString) {
        Gson gson = new Gson();
        // Gson returns null for an empty reply string, and that case falls through to showError
        // below.
        PojoForgotYId pojoForgotYId = gson.fromJson(responseString, PojoForgotYId.class);
        // The loader is hidden before branching, so every path below runs with it gone.
        appController.hideLoader();
        if (pojoForgotYId != null) {
            if (pojoForgotYId.isResultFlag()) {
                // A blank success message skips the toast, but the screen still closes.
                if (!TextUtils.isEmpty(pojoForgotYId.getSuccessMessage())) {
                    AppUtils.showToast(this, pojoForgotYId.getSuccessMessage());
                }
                // Analytics errors are caught so that they can't stop the result from being set or
                // the activity from finishing.
                try {
                    logFlurryEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Result code 123 tells the caller that the flow completed; the PIN screens in
                // this package pass the same code on from their child screen.
                setResult(123);
                finish();
            } else {
                // The server's own error text is used first, and a blank one falls back to the
                // generic message.
                if (!TextUtils.isEmpty(pojoForgotYId.getErrorMessage())) {
                    AppUtils.showSnackbar(relativeMain, pojoForgotYId.getErrorMessage());
                } else
                    showError();
            }
        } else {
            showError();
        }
    }

    /**
     * Logs one Flurry event with one parameter: first name and surname joined by a space, without
     * trimming. For example, " Ann" and "Lee" give " Ann Lee". The parameter map is also written
     * to the app log.
     */
    private void logFlurryEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_user_name), nameField.getText().toString() + " " + surnameField.getText().toString());
        MessageLogger.log("flurry  params", "===" + params.toString());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_forgot_username_completed), params);
    }

    /**
     * Shows the generic error snackbar and hides the loader. On the reply path the loader is
     * already hidden, so the second hide is redundant there.
     */
    final void showError() {
        AppUtils.showSnackbar(relativeMain, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
