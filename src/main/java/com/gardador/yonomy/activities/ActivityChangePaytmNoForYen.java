/*
 * Screen where a user replaces the mobile number used for a payout and then claims a contest prize
 * in two steps. onCreate applies the saved language, inflates the layout and reads the contest
 * pool and transaction ids from the intent. The action button's current label decides the step:
 * one label validates the number and posts an OTP request, any other label validates the OTP and
 * posts the claim. Both requests wrap the ids in a JSON object, encrypt it with CryptoHelper and
 * post it through PostApiRequest with the stored auth values. Result handling is left to listener
 * objects that receive this activity.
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

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityChangePaytmNoForYen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ids of the prize being claimed. They start as empty strings and are overwritten from intent
     * extras in initViews, where a missing key can leave them null.
     */
    private String transactionId = "";
    private String contestPoolId = "";
    /**
     * Result of the last validateMobileNumber run, kept as a field as well as returned.
     */
    private boolean isMobileValid = false;
    LinearLayout parentLayout;
    private LinearLayout headerLayout;
    private ImageView backImage;
    private TextView headerText;
    private TextView replaceMobileNoText;
    private TextView mobileNoErrorText;
    private TextView otpErrorText;
    TextView replaceAndClaimText;
    private WebView notesWebView;
    AppController appController;
    private AppPreferences appPreferences;

    /**
     * Shows a modal message with a single OK action. It cannot be dismissed by back or by an
     * outside touch, so only the OK listener closes it. It is skipped when the activity is already
     * finishing, which keeps it off a window that is going away.
     */
    final void showQuitDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = dialog.findViewById(R.id.textview_quit_challenge);
        TextView okText = dialog.findViewById(R.id.textview_ok);
        messageText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        okText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        messageText.setText(msg);
        okText.setOnClickListener(new PaytmDismissListener(this, dialog));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Must run after setContentView, because every view lookup here reads the inflated layout. It
     * also creates the app-wide loader for this activity before any request calls showLoader.
     */
    private void initViews() {
        this.appController = (AppController) getApplicationContext();
        this.appController.createLoader(this);
        this.appPreferences = new AppPreferences(this);
        this.parentLayout = (LinearLayout) findViewById(R.id.linear_parent_main);
        this.headerLayout = (LinearLayout) findViewById(R.id.relative_header);
        this.backImage = (ImageView) findViewById(R.id.imageview_back);
        this.headerText = (TextView) findViewById(R.id.textview_header);
        this.replaceMobileNoText = (TextView) findViewById(R.id.textview_replace_mobile_no);
        this.mobileNoErrorText = (TextView) findViewById(R.id.tv_mobile_no_error);
        this.otpErrorText = (TextView) findViewById(R.id.tv_error_otp);
        this.replaceAndClaimText = (TextView) findViewById(R.id.textview_replace_and_claim);
        this.notesWebView = (WebView) findViewById(R.id.webview_notes);
        this.mobileNoErrorText.setVisibility(View.GONE);
        this.otpErrorText.setVisibility(View.GONE);
        String confirm_your_no_with_paytm = getString(R.string.text_confirm_yonomy_no) + "\n" + this.appPreferences.getMobileNumber() + "\n" + getString(R.string.text_is_registred_with_paytm);
        String replaceNumberText = getString(R.string.text_replace_mobile_no);
        SpannableString replaceNumberSpan = new SpannableString(replaceNumberText);
        // Bolds characters 0 to 43 of the localized string. setSpan throws if a translation is
        // shorter than 44 characters.
        replaceNumberSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 44, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        this.replaceMobileNoText.setText(replaceNumberSpan);
        // Without extras both ids stay empty and are still sent in the request bodies.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.contestPoolId = extras.getString("user_contest_pool_id");
            this.transactionId = extras.getString("user_contest_transaction_id");
        }
    }

    /**
     * Looks the field up on each call rather than caching it, so it always returns the view in the
     * current layout.
     */
    final EditText getMobileNumberField() {
        return (EditText) findViewById(R.id.et_mobile_number);
    }

    final EditText getOtpField() {
        return (EditText) findViewById(R.id.et_otp);
    }

    /**
     * Step one of the flow. It returns right away with the internet dialog when offline. Otherwise
     * it shows the loader and posts transaction id, pool id and the typed new number to
     * /cash/otpforclaimrequest, and ChangePaytmOtpResultCallback receives the result.
     */
    private void requestOtp() {
        String requestBody = "";
        if (!NetworkUtils.isNetworkAvailable(this)) {
            this.appController.showInternetDialog(this);
            return;
        }
        this.appController.showLoader();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("USER_TRANSACTION_ID", this.transactionId);
        jsonObject.addProperty("USER_CONTEST_POOL_ID", this.contestPoolId);
        jsonObject.addProperty("USER_NEW_MOBILE_NUMBER", getMobileNumberField().getText().toString());
        // Request parameters are sent encrypted
        CryptoHelper crypto = new CryptoHelper();
        // If encrypt throws, requestBody keeps its empty initial value and the request below is
        // still sent with an empty requestParams field.
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            try {
                requestBody = crypto.encrypt(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestBody != null) {
            try {
                // Auth key, user id, security hash and uuid all come from stored preferences, so a
                // session must already exist for the server to accept the call.
                PostApiRequest.configure("/cash/otpforclaimrequest", new FormBody.Builder().add("requestParams", requestBody).build(), this.appPreferences.getAuthorizationKeyNew(), this.appPreferences.getUserIdNew(), this.appPreferences.getSecurityHashNew(), this.appPreferences.getUuidNew()).send().setListener(new ChangePaytmOtpResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setListeners() {
        this.replaceAndClaimText.setOnClickListener(this);
        this.backImage.setOnClickListener(this);
    }

    /**
     * Passes only for a non-blank entry whose trimmed length is exactly 10. For example, "
     * 9876543210 " passes after trimming, but "987654321" (9 characters) shows the error text, the
     * error border and the error icon. The empty check runs first and the length check second, and
     * each sets the styling so that the last outcome wins.
     */
    private boolean validateMobileNumber() {
        boolean status;
        if (TextUtils.isEmpty(getMobileNumberField().getText().toString().trim())) {
            this.mobileNoErrorText.setVisibility(View.VISIBLE);
            getMobileNumberField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            getMobileNumberField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
            status = false;
            this.isMobileValid = status;
        } else {
            this.mobileNoErrorText.setVisibility(View.GONE);
            status = true;
            this.isMobileValid = status;
            getMobileNumberField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            getMobileNumberField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
            if (getMobileNumberField().getText().toString().trim().length() != 10) {
                this.mobileNoErrorText.setVisibility(View.VISIBLE);
                getMobileNumberField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                getMobileNumberField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number_error, 0, 0, 0);
                status = false;
                this.isMobileValid = status;
            } else {
                this.mobileNoErrorText.setVisibility(View.GONE);
                getMobileNumberField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                getMobileNumberField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mobile_number, 0, 0, 0);
                status = true;
                this.isMobileValid = status;
            }
        }
        return this.isMobileValid;
    }

    /**
     * Checks only that the OTP is non-blank, not its length or digits. It toggles the same error
     * text, border and lock icon pattern as the number check.
     */
    private boolean validateOtp() {
        if (TextUtils.isEmpty(getOtpField().getText().toString().trim())) {
            this.otpErrorText.setVisibility(View.VISIBLE);
            getOtpField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            getOtpField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_error, 0, 0, 0);
            return false;
        }
        this.otpErrorText.setVisibility(View.GONE);
        getOtpField().setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
        getOtpField().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == this.replaceAndClaimText) {
            // The button label works as the step flag: if it equals the change-number string, the
            // OTP request is sent. Any other label is treated as the confirm step and sends the
            // claim with the typed number and OTP.
            if (this.replaceAndClaimText.getText().toString().equals(getString(R.string.text_change_paytm_number_new))) {
                if (validateMobileNumber()) {
                    requestOtp();
                }
            } else if (validateOtp()) {
                claimContest(getMobileNumberField().getText().toString(), getOtpField().getText().toString());
            }
        } else if (view == this.backImage) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        Locale locale;
        Configuration config;
        // Language type 2 maps to Hindi, 1 to English and 3 to Portuguese. Each branch sets the
        // default locale and updates the base resources before inflating the layout, so getString
        // calls in initViews resolve in that language.
        if (appPreferences.getLanguageType() == 2) {
            locale = new Locale("hi");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_paytm_no_for_yen);
        } else if (appPreferences.getLanguageType() == 1) {
            locale = new Locale("en");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_paytm_no_for_yen);
        } else if (appPreferences.getLanguageType() == 3) {
            locale = new Locale("pt");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_change_paytm_no_for_yen);
        }
        // Views are bound before listeners are attached because setListeners dereferences the
        // button and back image.
        initViews();
        setListeners();
    }

    /**
     * Step two of the flow, posting to /cash/contestclaimrequest with PaytmChangeResponseHandler
     * as the listener. The new number and OTP are added only when both are non-empty. If either is
     * empty, only the two ids are sent.
     */
    final void claimContest(String new_number, String otp) {
        String requestBody = "";
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("USER_TRANSACTION_ID", this.transactionId);
            jsonObject.addProperty("USER_CONTEST_POOL_ID", this.contestPoolId);
            if (!(TextUtils.isEmpty(new_number) || TextUtils.isEmpty(otp))) {
                jsonObject.addProperty("USER_NEW_MOBILE_NUMBER", new_number);
                jsonObject.addProperty("OTP", otp);
            }
            CryptoHelper crypto = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestBody = crypto.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestBody != null) {
                try {
                    PostApiRequest.configure("/cash/contestclaimrequest", new FormBody.Builder().add("requestParams", requestBody).build(), this.appPreferences.getAuthorizationKeyNew(), this.appPreferences.getUserIdNew(), this.appPreferences.getSecurityHashNew(), this.appPreferences.getUuidNew()).send().setListener(new PaytmChangeResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.appController.showInternetDialog(this);
        }
    }

    /**
     * Shared failure path: it shows a generic snackbar on the root layout and hides the loader
     * shown before a request.
     */
    public void showError() {
        AppUtils.showSnackbar(this.parentLayout, getString(R.string.msg_something_wrong));
        this.appController.hideLoader();
    }
}
