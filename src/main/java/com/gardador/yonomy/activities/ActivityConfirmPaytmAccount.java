/*
 * Lets the user either confirm the registered mobile number for a contest claim or replace it with
 * a new number checked by OTP. onCreate applies the saved language and inflates the layout.
 * initViews then reads the contest pool and transaction ids from the launching intent, and those
 * ids go into every request. "Confirm and claim" calls submitClaim with empty values. "Replace and
 * claim" first validates the number and calls sendOtpRequest; a later click, once the button no
 * longer shows its original label, validates the OTP and calls submitClaim with both values.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityConfirmPaytmAccount extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout headerLayout;
    private ImageView backImage;
    private TextView headerText;
    private TextView registeredNoText;
    private TextView confirmClaimButton;
    LinearLayout parentLayout;
    private LinearLayout orLayout;
    private TextView replaceMobileText;
    EditText mobileNumberInput;
    EditText otpInput;
    TextView replaceAndClaimButton;
    private WebView notesWebView;
    /**
     * Empty by default and left empty when the intent has no extras. The click handler logs
     * analytics events only in that case.
     */
    private String contestTransactionId = "";
    private String contestPoolId = "";
    /**
     * Holds the result of the last validateMobile call, which also returns it.
     */
    private boolean mobileValid = false;
    private String notesHtml = "";
    private TextView mobileErrorText;
    private TextView otpErrorText;
    AppPreferences sessionManager;
    AppController appController;

    /**
     * Shows a modal message with a single OK button; touching outside or pressing back does not
     * close it, only OK does. It is shown only while the activity is not finishing, so a late call
     * does not attach a window to a closing activity.
     */
    final void showQuitDialog(String message) {

        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView okText = (TextView) dialog.findViewById(R.id.textview_ok);
        messageText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        okText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        messageText.setText(message);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only the back arrow is bound here, because initViews already binds the two claim buttons.
     * Both methods must run for all three views to reach onClick.
     */
    private void bindListeners() {
        this.backImage.setOnClickListener(this);
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout.
     * appController is assigned here too, and the loader it creates is the one that sendOtpRequest
     * and submitClaim later show.
     */
    private void initViews() {

        this.appController = (AppController) getApplicationContext();
        this.appController.createLoader(this);
        sessionManager = new AppPreferences(this);
        this.parentLayout = (LinearLayout) findViewById(R.id.linear_parent_main);
        this.headerLayout = (LinearLayout) findViewById(R.id.relative_header);
        this.backImage = (ImageView) findViewById(R.id.imageview_back);
        this.headerText = (TextView) findViewById(R.id.textview_header);
        this.registeredNoText = (TextView) findViewById(R.id.textview_confirm_yonomy_registered_no);
        this.confirmClaimButton = (TextView) findViewById(R.id.textview_confirm_and_claim);
        this.orLayout = (LinearLayout) findViewById(R.id.liner_or);
        this.replaceMobileText = (TextView) findViewById(R.id.textview_replace_mobile_no);
        this.mobileNumberInput = (EditText) findViewById(R.id.et_mobile_number);
        this.otpInput = (EditText) findViewById(R.id.et_otp);
        // The OTP field starts hidden, because the first replace click only requests an OTP and no
        // code has been entered yet.
        this.otpInput.setVisibility(View.GONE);
        this.replaceAndClaimButton = (TextView) findViewById(R.id.textview_replace_and_claim);
        this.notesWebView = (WebView) findViewById(R.id.webview_notes);
        this.notesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.notesWebView.setPadding(0, 0, 0, 0);
        this.mobileErrorText = (TextView) findViewById(R.id.tv_mobile_no_error);
        this.otpErrorText = (TextView) findViewById(R.id.tv_error_otp);
        this.mobileErrorText.setVisibility(View.GONE);
        this.otpErrorText.setVisibility(View.GONE);
        // Focus goes to the confirm button and the keyboard is closed, so the screen opens without
        // the mobile field taking focus and raising the keyboard.
        this.confirmClaimButton.requestFocus();
        AppUtils.hideKeyboard(this);
        this.notesHtml = this.sessionManager.getConfirmPaytmPage();
        // The notes HTML comes from preferences and is rendered with a null base URL, so relative
        // links or images inside it have no base to resolve against.
        this.notesWebView.loadDataWithBaseURL(null, this.notesHtml, "text/html", "UTF-8", null);
        this.confirmClaimButton.setOnClickListener(this);
        this.replaceAndClaimButton.setOnClickListener(this);
        String confirmNumberPrefix = getString(R.string.text_confirm_yonomy_no);
        // Joins three lines: the localized prefix, the stored mobile number and the localized
        // suffix. Only the start of the result is bolded below.
        String registeredNumberText = confirmNumberPrefix + "\n" + this.sessionManager.getMobileNumber() + "\n" + getString(R.string.text_is_registred_with_paytm);
        SpannableString registeredNumberSpan = new SpannableString(registeredNumberText);
        // Bolds the first 48 characters of the combined text. The localized prefix plus number
        // must be at least 48 characters long, or setSpan throws.
        registeredNumberSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        this.registeredNoText.setText(registeredNumberSpan);
        String replaceNumberText = getString(R.string.text_replace_mobile_no);
        SpannableString replaceNumberSpan = new SpannableString(replaceNumberText);
        // Same rule as above: the localized replace text must be at least 44 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        replaceNumberSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 44, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        this.replaceMobileText.setText(replaceNumberSpan);
        // Missing extras leave both ids empty, which is the case the click handler logs as an
        // analytics event.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.contestPoolId = extras.getString("user_contest_pool_id");
            this.contestTransactionId = extras.getString("user_contest_transaction_id");
        }
    }

    /**
     * Asks the server to send an OTP to the number in the field, together with both contest ids.
     * The loader is shown before posting, and the response goes to the OTP callback built with
     * this activity. With no network, only the internet dialog appears and nothing is sent.
     */
    private void sendOtpRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("USER_TRANSACTION_ID", this.contestTransactionId);
            jsonObject.addProperty("USER_CONTEST_POOL_ID", this.contestPoolId);
            jsonObject.addProperty("USER_NEW_MOBILE_NUMBER", this.mobileNumberInput.getText().toString());
            CryptoHelper cryptoHelper = new CryptoHelper();
            // The request parameters are sent encrypted
            String encryptedParams;
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedParams = "";
                }
            } else {
                encryptedParams = "";
            }
            if (encryptedParams != null) {
                try {
                    // Posts the encrypted JSON as the single form field requestParams. The
                    // authorization key, user id, security hash and UUID from preferences are
                    // passed with it.
                    PostApiRequest.configure("/cash/otpforclaimrequest", new FormBody.Builder().add("requestParams", encryptedParams).build(), sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send().setListener(new PaytmOtpCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            this.appController.showInternetDialog(this);
        }
    }

    /**
     * Returns true only when the trimmed text is exactly 10 characters long; only the length is
     * checked. For example, "  9876543210 " trims to 10 characters and passes, while "987654321"
     * has 9 and fails. The non-empty branch first sets the normal look, and the length check may
     * then replace it, so the last branch decides the final border, icon and label.
     */
    private boolean validateMobile() {
        if (TextUtils.isEmpty(this.mobileNumberInput.getText().toString().trim())) {
            this.mobileErrorText.setVisibility(View.VISIBLE);
            this.mobileNumberInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            this.mobileNumberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
            this.mobileValid = false;
        } else {
            this.mobileErrorText.setVisibility(View.GONE);
            this.mobileValid = true;
            this.mobileNumberInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            this.mobileNumberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
            if (this.mobileNumberInput.getText().toString().trim().length() != 10) {
                this.mobileErrorText.setVisibility(View.VISIBLE);
                this.mobileNumberInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                this.mobileNumberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
                this.mobileValid = false;
            } else {
                this.mobileErrorText.setVisibility(View.GONE);
                this.mobileNumberInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                this.mobileNumberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
                this.mobileValid = true;
            }
        }
        return this.mobileValid;
    }

    /**
     * Only checks that the trimmed OTP is not empty, so any length passes; "1" is accepted. It
     * switches the error label, border and lock icon in the same way validateMobile does.
     */
    private boolean validateOtp() {
        if (TextUtils.isEmpty(this.otpInput.getText().toString().trim())) {
            this.otpErrorText.setVisibility(View.VISIBLE);
            this.otpInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            this.otpInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
            return false;
        }
        this.otpErrorText.setVisibility(View.GONE);
        this.otpInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
        this.otpInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == this.confirmClaimButton) {
            // Analytics events fire only when both contest ids are empty, that is, when none came
            // from the intent.
            if (TextUtils.isEmpty(this.contestPoolId) && TextUtils.isEmpty(this.contestTransactionId)) {
                AppUtils.logEvent(this, "Confirm and claim clicked from paytm number change screen");
            }
            // An empty number and OTP make submitClaim send only the two contest ids.
            submitClaim("", "");
        } else if (view == this.replaceAndClaimButton) {
            // The button's visible text chooses the step. While it equals the original replace
            // label, a click validates the number and requests an OTP; any other label makes the
            // click validate the OTP and submit the claim.
            if (this.replaceAndClaimButton.getText().toString().equals(getString(R.string.text_replace_and_claim))) {
                if (validateMobile()) {
                    if (TextUtils.isEmpty(this.contestPoolId) && TextUtils.isEmpty(this.contestTransactionId)) {
                        AppUtils.logEvent(this, "replace and claim clicked from paytm number change screen");
                    }
                    sendOtpRequest();
                }
            } else if (validateOtp()) {
                // The number and OTP are sent as typed, without trimming, even though validation
                // trimmed them.
                submitClaim(this.mobileNumberInput.getText().toString(), this.otpInput.getText().toString());
            }
        } else if (view == this.backImage) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final AppPreferences sessionHelper = new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese. The locale is applied to the
        // base context's resources before setContentView, so the layout inflates with that
        // language's strings.
        if (sessionHelper.getLanguageType() == 2) {
            final Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_confirm_paytm_account);
        } else if (sessionHelper.getLanguageType() == 1) {
            final Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_confirm_paytm_account);
        } else if (sessionHelper.getLanguageType() == 3) {
            final Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_confirm_paytm_account);
        }
        // initViews must follow setContentView, and bindListeners needs backImage, which initViews
        // looks up.
        initViews();
        bindListeners();
    }

    /**
     * Posts the claim for the current contest ids. The new number and OTP are added only when both
     * are non-empty, so ("9876543210", "") sends only the ids, just like a plain confirm. The
     * response goes to the account callback built with this activity.
     */
    final void submitClaim(String newMobileNumber, String otp) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("USER_TRANSACTION_ID", this.contestTransactionId);
            jsonObject.addProperty("USER_CONTEST_POOL_ID", this.contestPoolId);
            if (!TextUtils.isEmpty(newMobileNumber) && !TextUtils.isEmpty(otp)) {
                jsonObject.addProperty("USER_NEW_MOBILE_NUMBER", newMobileNumber);
                jsonObject.addProperty("OTP", otp);
            }
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams;
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedParams = "";
                }
            } else {
                encryptedParams = "";
            }
            if (encryptedParams != null) {
                try {
                    PostApiRequest.configure("/cash/contestclaimrequest", new FormBody.Builder().add("requestParams", encryptedParams).build(), sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send().setListener(new PaytmAccountResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning here skips the internet dialog, which is shown only when no network is
            // available.
            return;
        }
        this.appController.showInternetDialog(this);
    }

    /**
     * Shows a generic error snackbar on the root layout and hides the loader that sendOtpRequest
     * or submitClaim showed.
     */
    public void showError() {
        AppUtils.showSnackbar(this.parentLayout, getString(R.string.msg_something_wrong));
        this.appController.hideLoader();
    }
}
