/*
 * Payment-mode screen. onCreate switches the app locale according to the stored language type and
 * inflates the payment layout. initViews then looks up the views of the mode list, the success and
 * failure panels and the mobile-wallet flow into fields. Beyond these lookups, the class only
 * hides the soft keyboard at start, removes the proceed label and makes the coupon copy row
 * invisible. It attaches no listeners and sets no text.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNewRedeemVoucherOfferCards;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivitySelectPaymentMode extends AppCompatActivity {
    private RelativeLayout paymentHeaderLayout;
    private ImageView backImage;
    private ImageView timerImage;
    private TextView headerText;
    private RelativeLayout paymentModeLayout;
    private TextView creditCardText;
    private TextView paytmText;
    private TextView walletsText;
    private TextView proceedText;
    private TextView timeoutText;
    private TextView netBankingText;
    private RelativeLayout successfulPaymentLayout;
    private TextView transactionSuccessText;
    private CardView termsCard;
    private TextView successfulMsgText;
    private TextView doneText;
    private RelativeLayout failurePaymentLayout;
    private ImageView errorImage;
    private TextView failedMsgText;
    private LinearLayout buttonsLayout;
    private TextView retryText;
    private TextView cancelText;
    private FrameLayout mainFrame;
    private TextView errorMessageText;
    private TextView giveBackMoneyText;
    private TextView transactionIdText;
    private TextView transactionIdDetailsText;
    private AppController appController;
    /**
     * All ten text fields start as empty strings, so none of them is null.
     */
    private String firstText = "", secondText = "", thirdText = "", fourthText = "", fifthText = "", sixthText = "", seventhText = "",
            eighthText = "", ninthText = "", tenthText = "";
    /**
     * Starts at 0.
     */
    int paymentModeIndex = 0;
    /**
     * Initialised to an empty ArrayList, so the list is never null.
     */
    private List<PojoNewRedeemVoucherOfferCards> voucherOffers = new ArrayList<>();
    private TextView couponCodeText;
    private LinearLayout copyLayout;
    private LinearLayout paytmProcessLayout;
    private CardView mobileNumberCard;
    private EditText paytmMobileInput;
    private TextView ensureNumberText;
    private LinearLayout submitButtonLayout;
    private CardView submitCard;
    private LinearLayout paytmSuccessLayout;
    private TextView doneTwoText;
    private AppPreferences sessionPrefs;
    private FrameLayout paytmWalletFrame;

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     */
    private void initViews() {
        // Keeps the keyboard closed when the screen opens, even though the layout contains a
        // mobile-number input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sessionPrefs = new AppPreferences(this);
        appController = (AppController) getApplicationContext();
        paymentHeaderLayout = (RelativeLayout) findViewById(R.id.relative_select_payment_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        timerImage = (ImageView) findViewById(R.id.imageview_timer);
        headerText = (TextView) findViewById(R.id.textview_header);
        paymentModeLayout = (RelativeLayout) findViewById(R.id.relative_payment_mode);
        creditCardText = (TextView) findViewById(R.id.textview_credit_card);
        paytmText = (TextView) findViewById(R.id.textview_paytm);
        walletsText = (TextView) findViewById(R.id.textview_wallets);
        proceedText = (TextView) findViewById(R.id.textview_proceed);
        timeoutText = (TextView) findViewById(R.id.textview_timeout);
        netBankingText = (TextView) findViewById(R.id.textview_net_banking);
        successfulPaymentLayout = (RelativeLayout) findViewById(R.id.relative_successful_payment);
        transactionSuccessText = (TextView) findViewById(R.id.textview_transaction_success);
        termsCard = (CardView) findViewById(R.id.card_terms_and_conditions);
        successfulMsgText = (TextView) findViewById(R.id.textview_transaction_successful_msg);
        doneText = (TextView) findViewById(R.id.textview_done);
        failurePaymentLayout = (RelativeLayout) findViewById(R.id.relative_failure_payment);
        errorImage = (ImageView) findViewById(R.id.imageview_error);
        failedMsgText = (TextView) findViewById(R.id.textview_failed_msg);
        buttonsLayout = (LinearLayout) findViewById(R.id.linear_buttons);
        retryText = (TextView) findViewById(R.id.textview_retry);
        cancelText = (TextView) findViewById(R.id.textview_cancle);
        mainFrame = (FrameLayout) findViewById(R.id.frame_main_payment_mode);
        errorMessageText = (TextView) findViewById(R.id.text_view_error_message);
        giveBackMoneyText = (TextView) findViewById(R.id.text_view_give_back_money);
        transactionIdText = (TextView) findViewById(R.id.textview_transaction_id);
        transactionIdDetailsText = (TextView) findViewById(R.id.textview_transaction_id_details);
        // GONE removes the proceed label from the layout entirely.
        proceedText.setVisibility(View.GONE);
        couponCodeText = (TextView) findViewById(R.id.tv_coupon_code);
        copyLayout = (LinearLayout) findViewById(R.id.linear_copy_layout);
        paytmWalletFrame = (FrameLayout) findViewById(R.id.frame_paytm_wallet);
        // INVISIBLE hides the coupon copy row but keeps its space in the layout, unlike GONE
        // above.
        copyLayout.setVisibility(View.INVISIBLE);
        paytmProcessLayout = (LinearLayout) findViewById(R.id.liner_paytm_payment_process_one);
        mobileNumberCard = (CardView) findViewById(R.id.cardview_mobile_number);
        paytmMobileInput = (EditText) findViewById(R.id.et_mobile_number_paytm);
        ensureNumberText = (TextView) findViewById(R.id.tv_ensure_number);
        submitButtonLayout = (LinearLayout) findViewById(R.id.linear_submit_button);
        submitCard = (CardView) findViewById(R.id.cardview_submit);
        paytmSuccessLayout = (LinearLayout) findViewById(R.id.linear_successful_paytm);
        doneTwoText = (TextView) findViewById(R.id.textview_done_two);

        getIntent().getExtras();
    }

    /**
     * The locale is applied before setContentView. Language type 2 loads "hi", 1 loads "en" and 3
     * loads "pt", and the layout is inflated inside each branch, so only these three values
     * inflate it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        if (appPreferences.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_select_payment_mode);
        } else if (appPreferences.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_select_payment_mode);
        } else if (appPreferences.getLanguageType() == 3) {
            String languageToLoad = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_select_payment_mode);
        }

        initViews();
    }
}
