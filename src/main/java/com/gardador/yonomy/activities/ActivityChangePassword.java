/*
 * Lets a user change their password and then signs them out of the app. A save tap runs
 * validateField over the three fields, then checks that the new and confirm passwords match and
 * are at least six characters long. Only then does submitPasswordChange send the encrypted payload
 * as a PUT. A successful reply in onChangePasswordResponse leads to requestLogout, and a
 * successful logout reply wipes the local database and preferences and restarts at ActivityProfile
 * in a new task. Every request encrypts a small JSON object with CryptoHelper, sends it as the
 * requestParams form field and passes four credentials read from AppPreferences. The shared
 * passwordVisible and hasValidationError flags choose which eye icon variant each field shows.
 */
package com.gardador.yonomy.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PutApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles its own clicks: initViews registers it as the listener for the back button,
 * the save button and all three eye icons, and onClick tells them apart by reference.
 */
public class ActivityChangePassword extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in initViews and read by every request builder for the user id and the authorization
     * key, security hash and uuid passed with each call; onLogoutResponse also reads the account
     * type from it before clearAll wipes it.
     */
    private AppPreferences sessionManager;
    private TextView headerText, saveButton, confirmErrorText, currentErrorText, newErrorText;
    private EditText confirmPasswordField, currentPasswordField, newPasswordField;
    private ImageView backButton, confirmEyeIcon, currentEyeIcon, newEyeIcon;
    private RelativeLayout confirmPasswordLayout, currentPasswordLayout, newPasswordLayout, changePasswordLayout;
    /**
     * Application object, cast in onCreate; it owns the loader, the internet dialog, typeface
     * lookup and the sessionValue reset on logout.
     */
    AppController appController;
    /**
     * passwordVisible is one flag for all three fields, set by whichever eye icon was tapped last.
     * hasValidationError is overwritten by each validateField call and set true by the mismatch
     * and length checks; the eye toggles read it to pick the error-tinted icon.
     */
    private boolean passwordVisible = false, hasValidationError = false;
    /**
     * Obtained in initViews; onLogoutResponse uses it to cancel every notification this app has
     * posted.
     */
    private NotificationManager notificationManager;

    /**
     * Called from onDisableGameModeResponse when the reply does not parse to an object; it hides
     * the loader as well as showing the generic message.
     */
    final void showGenericError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Parses the change-password reply into PojoPostQuery. On success the loader stays up into
     * requestLogout, which shows it again, and onLogoutResponse hides it. On failure the server
     * message is toasted, or msg_something_wrong when that message is null or empty.
     */
    final void onChangePasswordResponse(String response) {
        PojoPostQuery pojoPostQuery = new Gson().fromJson(response, PojoPostQuery.class);

        if (pojoPostQuery.getResultFlag()) {
            requestLogout();
        } else {
            if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                AppUtils.showToast(getApplicationContext(), pojoPostQuery.getErrorMessage());
            } else {
                AppUtils.showToast(getApplicationContext(), getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Completes the sign-out after a password change. The loader is hidden before the result flag
     * is checked, so it goes away on both outcomes.
     */
    final void onLogoutResponse(String response) {

        PojoPostQuery pojoLogout = new Gson().fromJson(response, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoLogout.getResultFlag()) {

            AppUtils.showToast(this, "Password successfully changed. Please Login again");
            AppController.getDatabase().deleteAll();

            // The account type must be read here, before clearAll below removes it from
            // sessionManager; only accounts marked fb_account are also logged out of the Facebook
            // SDK.
            if (sessionManager.getAccountType().equals("fb_account")) {
                LoginManager.getInstance().logOut();
            }

            sessionManager.clearAll();
            // Writes the logged-in flag as false in the preferences file named by pref_shared;
            // apply() saves it asynchronously, without blocking this thread.
            this.getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE).edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), false).apply();


            ActivityChangePassword.this.finish();
            // NEW_TASK together with CLEAR_TASK starts ActivityProfile as the root of a fresh task
            // and drops every activity that was on the back stack, so Back cannot return to
            // screens of the signed-out session.
            Intent profileIntent = new Intent(ActivityChangePassword.this, ActivityProfile.class);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityChangePassword.this.startActivity(profileIntent);
            // sessionValue lives on the application object, so it survives this activity finishing
            // and is reset explicitly here.
            appController.sessionValue = "";
            notificationManager.cancelAll();
        } else {
            showError(pojoLogout.getErrorMessage());
        }
    }

    /**
     * Handles the disable-game-mode reply parsed as PojoChallengeNotificationStatus; a null parse
     * goes to showGenericError. On a true result flag it logs fb_account users out of Facebook and
     * then calls disableGameMode; on false it toasts the server message or the generic one.
     */
    final void onDisableGameModeResponse(String response) {

        PojoChallengeNotificationStatus pojoChallengeNotificationStatus = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        appController.hideLoader();
        if (pojoChallengeNotificationStatus != null) {
            if (pojoChallengeNotificationStatus.isResultFlag()) {
                if(sessionManager.getAccountType().equals("fb_account")){
                    LoginManager.getInstance().logOut();
                }
                disableGameMode();
            } else {
                if (!TextUtils.isEmpty(pojoChallengeNotificationStatus.getErrorMessage())) {
                    AppUtils.showToast(this, pojoChallengeNotificationStatus.getErrorMessage());
                } else {
                    AppUtils.showToast(this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Toasts the server message, falling back to msg_something_wrong when the message is null or
     * empty; TextUtils.isEmpty treats both cases the same.
     */
    private void showError(String errorMsg) {

        if (!TextUtils.isEmpty(errorMsg)) {
            AppUtils.showToast(this, errorMsg);
        } else {
            AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Builds the change-password payload from trimmed field text, so a password typed as " secret1
     * " is sent as "secret1". The keys go out exactly as written, mixing user_id and
     * current_password with NewPassword.
     */
    private String buildChangePasswordJson() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("user_id", sessionManager.getUserIdNew());
        jsonObject.addProperty("current_password", currentPasswordField.getText().toString().trim());
        jsonObject.addProperty("NewPassword", newPasswordField.getText().toString().trim());

        return jsonObject.toString();
    }

    /**
     * Must run after setContentView, because each findViewById here looks up the inflated layout.
     * It also creates sessionManager and notificationManager, which every later request and the
     * logout path use.
     */
    private void initViews() {
        headerText = (TextView) findViewById(R.id.textview_change_ypin_header);
        backButton = (ImageView) findViewById(R.id.imageview_change_ypin_back);
        confirmPasswordLayout = (RelativeLayout) findViewById(R.id.relative_confirm_ypass);
        currentPasswordLayout = (RelativeLayout) findViewById(R.id.relative_current_ypass);
        newPasswordLayout = (RelativeLayout) findViewById(R.id.relative_new_ypass);
        changePasswordLayout = (RelativeLayout) findViewById(R.id.relative_change_password);
        confirmPasswordField = (EditText) findViewById(R.id.edittext_confirm_ypass);
        currentPasswordField = (EditText) findViewById(R.id.edittext_current_ypass);
        newPasswordField = (EditText) findViewById(R.id.edittext_new_ypass);
        confirmEyeIcon = (ImageView) findViewById(R.id.imageview_confirm_ypass);
        currentEyeIcon = (ImageView) findViewById(R.id.imageview_current_ypass);
        newEyeIcon = (ImageView) findViewById(R.id.imageview_new_ypass);
        confirmErrorText = (TextView) findViewById(R.id.textview_confirm_pin_error);
        currentErrorText = (TextView) findViewById(R.id.textview_current_pin_error);
        newErrorText = (TextView) findViewById(R.id.textview_new_pin_error);
        saveButton = (TextView) findViewById(R.id.button_save_password);

        confirmEyeIcon.setOnClickListener(this);
        currentEyeIcon.setOnClickListener(this);
        newEyeIcon.setOnClickListener(this);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // A second AppPreferences instance, apart from the one onCreate uses for the language;
        // this one is kept for the life of the activity.
        sessionManager = new AppPreferences(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    //Submit Change Password Request
    final void submitPasswordChange() {

        // createLoader binds the loader to this activity before it is shown; requestLogout and
        // disableGameMode only call showLoader.
        appController.createLoader(this);
        appController.showLoader();
        String encrypted = "";
        CryptoHelper cryptoHelper = new CryptoHelper();

        // If encrypt throws, the stack trace is printed and encrypted keeps its empty initial
        // value.
        if (!TextUtils.isEmpty(buildChangePasswordJson())) {
            try {
                encrypted = cryptoHelper.encrypt(buildChangePasswordJson());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (encrypted != null) {

            try {
                // Sent as a PUT, while logout and disable-game-mode use POST. The encrypted JSON
                // is the only form field, and the four session values are passed alongside it. Any
                // exception while configuring or sending is only printed.
                PutApiRequest.configure("/Registration/changepassword",
                        new FormBody.Builder().add("requestParams", encrypted).build(),
                        sessionManager.getAuthorizationKeyNew(),
                        sessionManager.getUserIdNew(),
                        sessionManager.getSecurityHashNew(),
                        sessionManager.getUuidNew())
                        .send().setListener(new ChangePasswordCallback(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Called from onChangePasswordResponse once the change succeeds. Without a network it shows
     * the internet dialog instead; the loader shown here is hidden in onLogoutResponse.
     */
    final void requestLogout() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            JSONObject jsonObject = new JSONObject();

            try {
                // This payload uses org.json, unlike the Gson JsonObject in the other builders,
                // hence the checked JSONException around put.
                jsonObject.put("user_id", sessionManager.getUserIdNew());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String encrypted = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encrypted = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (encrypted != null) {

                try {
                    // The logout reply goes to a ChangePasswordResponseListener that is given this
                    // activity.
                    PostApiRequest.configure("/Registration/logout",
                            new FormBody.Builder()
                                    .add("requestParams", encrypted)
                                    .build(),
                            sessionManager.getAuthorizationKeyNew(),
                            sessionManager.getUserIdNew(),
                            sessionManager.getSecurityHashNew(),
                            sessionManager.getUuidNew())
                            .send().setListener(new ChangePasswordResponseListener(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends user_id with app_mode "0", encrypted and posted like the other payloads. Unlike
     * requestLogout, it shows no loader before sending. Without a network it shows the internet
     * dialog.
     */
    final void disableGameMode() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            JsonObject innerObject = new JsonObject();
            innerObject.addProperty("user_id", sessionManager.getUserIdNew());
            innerObject.addProperty("app_mode", "0");

            String encrypted = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(innerObject.toString())) {
                try {
                    encrypted = cryptoHelper.encrypt(innerObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (encrypted != null) {

                try {
                    PostApiRequest.configure("/Registration/disablegamemode",
                            new FormBody.Builder()
                                    .add("requestParams", encrypted)
                                    .build(),
                            sessionManager.getAuthorizationKeyNew(),
                            sessionManager.getUserIdNew(),
                            sessionManager.getSecurityHashNew(),
                            sessionManager.getUuidNew())
                            .send().setListener(new ChangePasswordResponseCallback(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Needs initViews to have run, since every view here is a field that initViews assigns. Font
     * paths go to getTypeface exactly as written: the bold file for the header and save button,
     * and the regular file for the fields and error texts.
     */
    private void applyFonts() {

        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        currentErrorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        newErrorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        confirmErrorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

        confirmPasswordField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        currentPasswordField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        newPasswordField.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        newErrorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

        saveButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    @Override
    public void onClick(View view) {

        // Runs for every click, eye toggles included, so the keyboard closes before any error
        // state or dialog appears.
        AppUtils.hideKeyboard(this);

        if (view == saveButton) {

            // Each field is validated in its own statement rather than in one && chain, so every
            // empty field is marked at once instead of stopping at the first. Because
            // validateField overwrites hasValidationError, after these three calls the flag
            // reflects only the new-password field: an empty confirm field with a filled new field
            // leaves it false.
            boolean isConfirmPasswordValid = validateField(confirmPasswordField, confirmErrorText, confirmEyeIcon, confirmPasswordLayout);
            boolean isCurrentPasswordValid = validateField(currentPasswordField, currentErrorText, currentEyeIcon, currentPasswordLayout);
            boolean isNewPasswordValid = validateField(newPasswordField, newErrorText, newEyeIcon, newPasswordLayout);

            if (isConfirmPasswordValid && isCurrentPasswordValid && isNewPasswordValid) {

                // The match is checked on the raw text while the payload trims it, so "abc123 "
                // and "abc123" count as different here.
                if (newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                    // Length also counts untrimmed characters. For example, "abc12" has length 5
                    // and is rejected, while "abc123" passes and is submitted if the network is
                    // up.
                    if (newPasswordField.getText().toString().length() < 6) {
                        newErrorText.setVisibility(View.VISIBLE);
                        newErrorText.setText(getString(R.string.error_ypin_length));
                        newPasswordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                        newPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
                        // passwordVisible may have been set by another field's eye icon, so this
                        // chooses the variant from the last toggle, not from this field's own
                        // state.
                        if (passwordVisible) {
                            newEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                        } else {
                            newEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                        }
                        hasValidationError = true;
                    } else {
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            submitPasswordChange();
                        } else {
                            appController.showInternetDialog(this);
                        }
                    }

                } else {
                    // A mismatch marks both the confirm field and the new field in the error
                    // style, with the same hard-coded message.
                    confirmErrorText.setVisibility(View.VISIBLE);
                    confirmErrorText.setText("Password does not match!");
                    confirmPasswordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                    confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
                    if (passwordVisible) {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                    }
                    hasValidationError = true;

                    newErrorText.setVisibility(View.VISIBLE);
                    newErrorText.setText("Password does not match!");
                    newPasswordLayout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                    newPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
                    if (passwordVisible) {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                    }
                    hasValidationError = true;
                }
            }
        } else if (view == confirmEyeIcon) {

            // The toggle is ignored while the field is blank or holds only spaces.
            if (!TextUtils.isEmpty(confirmPasswordField.getText().toString().trim())) {

                // Each field's own transformation method decides whether it is shown or hidden.
                // passwordVisible, set below, is one flag that validateField reads for all three
                // eye icons.
                if (!(confirmPasswordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    // The field currently shows plain text (any method other than
                    // PasswordTransformationMethod, including the null set below), so it is masked
                    // again. The icon becomes the closed eye, in its error variant while
                    // hasValidationError is set.
                    if (hasValidationError) {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                    } else {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye);
                    }
                    confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
                    passwordVisible = false;
                } else {
                    if (hasValidationError) {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        confirmEyeIcon.setImageResource(R.drawable.ic_login_eye_open);
                    }
                    confirmPasswordField.setTransformationMethod(null);
                    passwordVisible = true;
                }

                // Changing the transformation method can move the cursor; this puts it back after
                // the last character so typing continues at the end.
                confirmPasswordField.setSelection(confirmPasswordField.getText().length());

            }
        } else if (view == currentEyeIcon) {

            // Same toggle as the confirm field, applied to the current-password field and its
            // icon.
            if (!TextUtils.isEmpty(currentPasswordField.getText().toString().trim())) {

                if (!(currentPasswordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    if (hasValidationError) {
                        currentEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                    } else {
                        currentEyeIcon.setImageResource(R.drawable.ic_login_eye);
                    }
                    currentPasswordField.setTransformationMethod(new PasswordTransformationMethod());
                    passwordVisible = false;
                } else {
                    if (hasValidationError) {
                        currentEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        currentEyeIcon.setImageResource(R.drawable.ic_login_eye_open);
                    }
                    currentPasswordField.setTransformationMethod(null);
                    passwordVisible = true;
                }

                currentPasswordField.setSelection(currentPasswordField.getText().length());

            }

        } else if (view == newEyeIcon) {

            // Same toggle again, for the new-password field.
            if (!TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {

                if (!(newPasswordField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    if (hasValidationError) {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                    } else {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye);
                    }
                    newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
                    passwordVisible = false;
                } else {
                    if (hasValidationError) {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                    } else {
                        newEyeIcon.setImageResource(R.drawable.ic_login_eye_open);
                    }
                    newPasswordField.setTransformationMethod(null);
                    passwordVisible = true;
                }

                newPasswordField.setSelection(newPasswordField.getText().length());

            }
        } else if (view == backButton) {
            // Back only finishes the activity; nothing typed is kept and no request is sent.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the stored language before inflating the layout
        AppPreferences preferences = new AppPreferences(this);
        // Language types 2, 1 and 3 select Hindi, English and Portuguese. The default locale and
        // resource configuration are updated before setContentView, so the layout inflates with
        // strings for that language.
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_password);


        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_password);


        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_password);


        }


        // Must be assigned before initViews and applyFonts, because applyFonts reads its typefaces
        // through it.
        appController = (AppController) getApplicationContext();

        initViews();
        applyFonts();
    }

    /**
     * Checks only that the trimmed text is non-empty and styles the field to match, using the
     * error background, key icon and eye icon on failure and the normal ones on success. Each call
     * overwrites hasValidationError, true for blank text and false otherwise, and returns true
     * only for non-blank text.
     */
    private boolean validateField(EditText editText, TextView errorText, ImageView eyeIcon, RelativeLayout layout) {

        if (TextUtils.isEmpty(editText.getText().toString().trim())) {

            // Only visibility changes here, so the error text shows whatever it last held, which
            // may be a length or mismatch message set earlier by onClick.
            errorText.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin_error, 0, 0, 0);
            if (passwordVisible) {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
            } else {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
            }
            hasValidationError = true;
            return false;

        } else {

            // INVISIBLE rather than GONE keeps the error text's space, so the form does not shift
            // as errors come and go.
            errorText.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_login_ypin, 0, 0, 0);
            if (passwordVisible) {
                eyeIcon.setImageResource(R.drawable.ic_login_eye_open);
            } else {
                eyeIcon.setImageResource(R.drawable.ic_login_eye);
            }
            hasValidationError = false;
            return true;
        }
    }

}
