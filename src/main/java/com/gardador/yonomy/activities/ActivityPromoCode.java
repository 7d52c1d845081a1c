/*
 * Lets the user type a voucher code and redeem it against the backend. onCreate applies the saved
 * language to the resources before inflating the layout. Views, listeners and fonts are then set
 * up in that order, because each later step reads fields the earlier one fills. Tapping redeem
 * validates the input, then redeemVoucher encrypts a small JSON request and posts it with the
 * stored credentials, handing a PromoCodeResponseListener this activity. onRedeemResponse parses
 * the reply and either shows a non-cancelable success dialog, restarts at the home page, or shows
 * an error snackbar.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCardFromRedeemVouchers;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

/**
 * Acts as the click listener for both the back and redeem buttons, and onClick tells them apart by
 * reference.
 */
public class ActivityPromoCode extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView headerText;
    private EditText promoCodeInput;
    private TextView redeemButton;
    private TextView errorText;
    private RelativeLayout rootLayout;
    /**
     * Set to this activity in initViews; the success dialog and its fonts are built from it.
     */
    private Context context;
    /**
     * The application object, cast from getApplicationContext in initViews. It owns the loader,
     * fonts and dialogs used here, so it must be set before applyTypefaces or any request runs.
     */
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(this);
        // Language types 2, 1 and 3 select hi, en and pt. The locale is pushed into the base
        // context's resources before setContentView, so the layout inflates with that language's
        // strings.
        if(session.getLanguageType() == 2){  //IF HINDI
            String languageToLoad = "hi";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_promo_code);
        }else if(session.getLanguageType() == 1){  //IF English
            String languageToLoad = "en";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_promo_code);
        }else if(session.getLanguageType() == 3){  //IF Portugese
            String languageToLoad = "pt";
            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_promo_code);
        }
        // Order matters: initViews fills the view fields and appController, which
        // setClickListeners and applyTypefaces then dereference.
        initViews();
        setClickListeners();
        applyTypefaces();
    }

    private void applyTypefaces(){
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        promoCodeInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        errorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        redeemButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    private void initViews(){
        context = this;
        appController = (AppController) getApplicationContext();
        backButton = (ImageView) findViewById(R.id.imageview_promo_code_back);
        headerText = (TextView) findViewById(R.id.textview_promo_code_header);
        promoCodeInput = (EditText) findViewById(R.id.edittext_promo_code);
        redeemButton = (TextView) findViewById(R.id.textview_redeem);
        errorText = (TextView) findViewById(R.id.textview_promo_code_error);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_promo_code);
        // A launch that carries an isFromGcm extra passes that extra's string value to
        // appController.fetchNotificationView.
        if(getIntent().hasExtra("isFromGcm")){
            //CALL GCM VIEW
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }
    }

    private void setClickListeners(){
        backButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, before the button is identified.
        AppUtils.hideKeyboard(this);
        if(view == backButton){
            this.finish();

        }else if(view == redeemButton){
            //REDEEM VOUCHER
            if(validateInput()){
                redeemVoucher();
            }
        }
    }

    /**
     * Shows the generic error and hides the loader, so the screen is usable again after a failed
     * request.
     */
    final void showError(){
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Nothing is sent unless a network is reported; otherwise the app controller's no-internet
     * dialog is shown.
     */
    final void redeemVoucher(){
        if(NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(this);
            appController.showLoader();
            JsonObject requestObject = new JsonObject();
            // The body has two properties, user_id from preferences and voucher_code. For input "
            // SAVE10 " the code sent is "SAVE10", trimmed the same way validateInput checked it.
            requestObject.addProperty("user_id", new AppPreferences(ActivityPromoCode.this).getUserIdNew());
            requestObject.addProperty("voucher_code", promoCodeInput.getText().toString().trim());

            CryptoHelper _helper = new CryptoHelper();
            String encryptedParams = "";
            // A JsonObject's string is at least "{}", so this check passes for any object built
            // here.
            if(!TextUtils.isEmpty(requestObject.toString())){
                try {
                    encryptedParams = _helper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If encryption throws, encryptedParams is still "" at this point and the request is still
            // sent.
            if (encryptedParams != null) {
                try {
                    // The encrypted JSON travels as the single form field requestParams. The
                    // authorization key, user id, security hash and UUID from preferences are
                    // passed separately, and the reply goes to a PromoCodeResponseListener holding
                    // this activity.
                    PostApiRequest.configure("/ycart/newredeemedvoucher", new FormBody.Builder().add("requestParams",encryptedParams).build(), new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send()
                            .setListener(new PromoCodeResponseListener(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }else{
            appController.showInternetDialog(ActivityPromoCode.this);
        }
    }

    /**
     * The loader is hidden first so it is cleared on every branch. Gson returns null for an empty
     * reply, which falls through to showError.
     */
    final void onRedeemResponse(String redeemResult){
        appController.hideLoader();
        PojoCardFromRedeemVouchers _pojo = new Gson().fromJson(redeemResult, PojoCardFromRedeemVouchers.class);
        if(_pojo != null){
            if(_pojo.isResultFlag()){
                //SUCCESS MESSAGE RECEIVED. DISPLAY POPUP
                if(!TextUtils.isEmpty(_pojo.getSuccessMessage())){
                    // The dialog needs a live window, so it is skipped when the activity is
                    // already finishing.
                    if(!isFinishing()){
                        showSuccessDialog(_pojo);
                    }
                }else{
                    //NO SUCCESS MESSAGE. RESTART FROM HOME PAGE
                    Intent intent = new Intent(ActivityPromoCode.this, ActivityHomePage.class);
                    // CLEAR_TASK together with NEW_TASK drops the activities in the current task,
                    // leaving the home page as the only screen; finish() closes this one as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }else{
                //FAILURE
                if(!TextUtils.isEmpty(_pojo.getErrorMessage())){
                    // A failed redeem shows the server's error text when present, else the generic
                    // message. The input is left as typed so the user can retry.
                    AppUtils.showSnackbar(rootLayout, _pojo.getErrorMessage());
                }else{
                    AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
                }
            }
        }else{
            showError();
        }
    }

    private void showSuccessDialog(PojoCardFromRedeemVouchers object){
        // Back presses and outside taps do not dismiss the dialog, and its close icon is hidden,
        // so the OK button's PromoCodeDialogClickListener is its only way out.
        final Dialog _dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.dialog_card_time_up);
        _dialog.setCanceledOnTouchOutside(false);
        _dialog.setCancelable(false);
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogText = (TextView) _dialog.findViewById(R.id.textview_card_time_up);
        TextView okButton = (TextView) _dialog.findViewById(R.id.textview_ok);
        ImageView closeButton  = (ImageView) _dialog.findViewById(R.id.imageview_card_time_up);

        dialogText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        okButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        //HIDE CLOSE BUTTON
        closeButton.setVisibility(View.GONE);
        // The success message goes through AppUtils.toSpanned and then toString, so only its plain
        // text is shown, not any span styling.
        dialogText.setText(AppUtils.toSpanned(object.getSuccessMessage()).toString());
        okButton.setOnClickListener(new PromoCodeDialogClickListener(this, _dialog, object));
        _dialog.show();
    }

    private boolean validateInput(){
        // Whitespace-only input trims to empty and is rejected like a blank field.
        String promoCode = promoCodeInput.getText().toString().trim();
        if(TextUtils.isEmpty(promoCode)){
            //DISPLAY ERROR
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.hint_enter_promo_code));
            promoCodeInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            return false;
        }else{
            //HIDE ERROR
            errorText.setVisibility(View.INVISIBLE);
            promoCodeInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            return true;
        }

    }
}
