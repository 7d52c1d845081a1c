/*
 * Shows the result of a deal purchase, using intent extras that carry a status code, a result
 * message, a contest pool id and a live flag. onCreate reads these and switches between a success
 * layout and a failure layout. The locale is applied and the content view inflated before any view
 * lookup, because every view is found in that layout. The success screen and the back key both
 * send a local broadcast asking for the deal list. Clicks route to the bidding, earning, my-deals
 * or retry screens, and most branches finish this screen afterward.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import app.session.AppPreferences;

import java.util.Locale;

/**
 * Handles its own clicks in onClick by comparing the clicked view, by identity, with the stored
 * view fields.
 */
public class ActivityDealTransaction extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout paymentModeFrame;
    private RelativeLayout paymentHeader;
    private ImageView backButton;
    private TextView headerText;
    private ImageView homeWalletImage;
    private ImageView homeWalletArrow;
    private RelativeLayout successLayout;
    private WebView successWebView;
    private TextView bidCenterText;
    private LinearLayout successButtonsLayout;
    private TextView earnBronzeText;
    private TextView goToMyDealsText;
    private RelativeLayout failureLayout;
    private ImageView errorImage;
    private TextView failedMessageText;
    private TextView errorMessageText;
    private TextView giveBackMoneyText;
    private LinearLayout buttonsLayout;
    private TextView cancelText;
    private TextView retryText;
    /**
     * Raw status string from the extras: "1" selects the success screen, and every other value,
     * "2" included, selects the failure screen.
     */
    private String status;
    private String message;
    /**
     * Live flag from the extras: "1" changes the bid-center label and makes a bid-center click
     * finish this screen as well.
     */
    private String isLive;
    private Context context;
    private AppController appController;
    private AppPreferences prefs;
    /**
     * Filled only when the extra is present; otherwise it stays null and is passed to the
     * analytics calls as null.
     */
    private String entryFee;
    private String contestName;
    /**
     * Replaced in initViews by the extra's value, which Bundle.getString returns as null if the
     * key is absent. It is forwarded to the bid center, deal details and game details screens.
     */
    private String contestPoolId = "";
    private CardView iconCard, greenIconCard;
    private LinearLayout themeColorIconLayout, learnerYupeesLayout, rupeeIconLayout, silverIconLayout, goldIconLayout;
    private ImageView greenIconImage, rupeeIconImage, silverIconImage, goldIconImage;
    private TextView greenIconText, rupeeIconText, silverIconText, goldIconText, clickToViewDetailsText;
    private CardView rupeeIconCard, silverIconCard, goldIconCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale();
        initViews();
        bindClickListeners();
        initViews();
        showDealStatus();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        earnBronzeText.setOnClickListener(this);
        bidCenterText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        retryText.setOnClickListener(this);
        goToMyDealsText.setOnClickListener(this);
    }

    /**
     * Stores the application controller and prepares its loader for this activity, then finds the
     * views in the layout inflated by applyLocale and copies the intent extras into fields.
     * getExtras is dereferenced directly, so the activity must be started with an extras bundle.
     */
    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        paymentModeFrame = (FrameLayout) findViewById(R.id.frame_main_payment_mode);
        paymentHeader = (RelativeLayout) findViewById(R.id.relative_select_payment_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        homeWalletImage = (ImageView) findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
        successLayout = (RelativeLayout) findViewById(R.id.relative_successful_payment);
        successWebView = (WebView) findViewById(R.id.webview_successful_contest_purchase);
        bidCenterText = (TextView) findViewById(R.id.textview_bid_center);
        successButtonsLayout = (LinearLayout) findViewById(R.id.ll_success_buttons);
        earnBronzeText = (TextView) findViewById(R.id.textview_earn_bronze_yupee);
        goToMyDealsText = (TextView) findViewById(R.id.textview_go_to_my_deals);
        failureLayout = (RelativeLayout) findViewById(R.id.relative_failure_payment);
        errorImage = (ImageView) findViewById(R.id.imageview_error);
        failedMessageText = (TextView) findViewById(R.id.textview_failed_msg);
        errorMessageText = (TextView) findViewById(R.id.text_view_error_message);
        giveBackMoneyText = (TextView) findViewById(R.id.text_view_give_back_money);
        buttonsLayout = (LinearLayout) findViewById(R.id.linear_buttons);
        cancelText = (TextView) findViewById(R.id.textview_cancle);
        retryText = (TextView) findViewById(R.id.textview_retry);

        iconCard = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        themeColorIconLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
        greenIconImage = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);
        learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);

        rupeeIconCard = (CardView) findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon);
        rupeeIconImage = (ImageView) findViewById(R.id.iv_rupee_icon);
        rupeeIconText = (TextView) findViewById(R.id.tv_rupee_icon);

        silverIconCard = (CardView) findViewById(R.id.cv_silver_icon);
        silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);
        silverIconImage = (ImageView) findViewById(R.id.iv_silver_icon);
        silverIconText = (TextView) findViewById(R.id.tv_silver_icon);

        goldIconCard = (CardView) findViewById(R.id.cv_gold_icon);
        goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);
        goldIconImage = (ImageView) findViewById(R.id.iv_gold_icon);
        goldIconText = (TextView) findViewById(R.id.tv_gold_icon);

        clickToViewDetailsText = (TextView) findViewById(R.id.textview_click_to_view_details);
        Bundle bundle = getIntent().getExtras();
        status = bundle.getString("status");
        message = bundle.getString("msg");
        contestPoolId = bundle.getString("contest_pool_id");
        isLive = bundle.getString("is_live");

        // These two extras are optional, unlike status, msg, contest_pool_id and is_live, which
        // are read unconditionally.
        if (getIntent().hasExtra("contest_name")) {
            contestName = getIntent().getStringExtra("contest_name");
        }

        if (getIntent().hasExtra("entry_fee")) {
            entryFee = getIntent().getStringExtra("entry_fee");
        }
    }

    /**
     * Only receivers registered through LocalBroadcastManager in this app process get this intent.
     * It carries just the action and no extras.
     */
    private void sendDealListBroadcast() {
        Intent intent = new Intent("show_deal_list_page");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    /**
     * Written by applyLocale each time it picks a language.
     */
    String languageCode;
    Locale locale;
    Configuration configuration;
    /**
     * Maps the stored language type to a locale: 2 to "hi", 1 to "en" and 3 to "pt". It makes that
     * locale the JVM default, pushes it into the base context's resources, and only then inflates
     * the layout, so its strings resolve in that language. For example, type 3 builds new
     * Locale("pt"), and later R.string lookups use the pt resources where they exist. The layout
     * is inflated only inside these three branches.
     */
    private void applyLocale() {
        prefs = new AppPreferences(this);

        if (prefs.getLanguageType() == 2) {

            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_transaction);

        } else if (prefs.getLanguageType() == 1) {

            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_transaction);

        } else if (prefs.getLanguageType() == 3) {

            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_transaction);

        }

    }

    @Override
    public void onBackPressed() {
        sendDealListBroadcast();
        appController.showLoader();
        new Handler().postDelayed(new FinishDealRunnable(this), 2000);

    }

    /**
     * The wallet icon and its arrow are hidden in every branch. status must be non-null here,
     * because equals is called on it.
     */
    private void showDealStatus() {
        MessageLogger.log("okhttp==", "==========statu issssssssss=====" + status);
        if (status.equals("1")) {
            showSuccessScreen();

            homeWalletImage.setVisibility(View.GONE);
            homeWalletArrow.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            showFailureScreen();
            homeWalletImage.setVisibility(View.GONE);
            homeWalletArrow.setVisibility(View.GONE);
        } else {
            showFailureScreen();
            homeWalletImage.setVisibility(View.GONE);
            homeWalletArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Logs an analytics event with the contest name and entry fee, swaps to the failure layout and
     * renders the message as spanned text. The back button is hidden, so the user leaves through
     * cancel or retry.
     */
    private void showFailureScreen() {
        AppUtils.logDetailedEvent(this, "Got Deal failure screen", contestName, "", "", entryFee, "", "", "", "");
        successLayout.setVisibility(View.GONE);
        failureLayout.setVisibility(View.VISIBLE);
        giveBackMoneyText.setText(AppUtils.toSpanned(message));
        headerText.setText(R.string.text_transaction_failed);
        backButton.setVisibility(View.GONE);
    }

    /**
     * Sends the deal-list broadcast as soon as success is shown, before the user acts. The message
     * is rendered as HTML in the WebView with no base URL.
     */
    private void showSuccessScreen() {
        sendDealListBroadcast();
        backButton.setVisibility(View.VISIBLE);
        AppUtils.logDetailedEvent(this, "Got Deal success screen", contestName, "", "", entryFee, "", "", "", "");
        successLayout.setVisibility(View.VISIBLE);
        failureLayout.setVisibility(View.GONE);
        headerText.setText(getString(R.string.text_transaction_successful_hearder));
        successWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);

        // Both branches show the bid-center button; only its label depends on isLive, which must
        // be non-null here.
        if (isLive.equals("1")) {
            bidCenterText.setText(R.string.text_start_bidding_transaction);
            bidCenterText.setVisibility(View.VISIBLE);
        } else {
            bidCenterText.setText(R.string.text_bid_center);
            bidCenterText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == earnBronzeText) {
            Intent earnIntent = new Intent(this, ActivityEarnYupeeHomePage.class);
            startActivity(earnIntent.putExtra("is_from_bid_earn", true));
            finish();
        } else if (v == bidCenterText) {
            // When not live, the bid center opens on top and this screen stays on the back stack.
            // When live, this screen is also finished. Both paths pass the pool id and show_help
            // "1".
            if (!isLive.equals("1")) {
                Intent bidCenterIntent = new Intent(this, ActivityBidCenter.class);
                startActivity(bidCenterIntent.putExtra("contest_pool_id", contestPoolId)
                        .putExtra("show_help", "1"));
            } else {
                Intent bidCenterIntent = new Intent(this, ActivityBidCenter.class);
                startActivity(bidCenterIntent.putExtra("contest_pool_id", contestPoolId)
                        .putExtra("show_help", "1"));
                finish();
            }
        } else if (v == goToMyDealsText) {
            AppUtils.logEvent(this, "Go to my contest clicked from deal success screen");
            // Opens the bid-and-earn home page with redirection "2" and tab "3", then closes this
            // screen.
            startActivity(new Intent(this, ActivityBidAndEarnHomePage.class).putExtra("redirection", "2").putExtra("tab", "3"));
            finish();
        } else if (v == cancelText) {
            // Without a game_mode extra, cancel goes through onBackPressed, so the broadcast,
            // loader and delayed finish all happen. With the extra, the screen simply finishes.
            if (!getIntent().hasExtra("game_mode")) {
                AppUtils.logEvent(this, "Cancel clicked from deal failure screen");
                onBackPressed();
            } else {
                finish();
            }
        } else if (v == retryText) {
            AppUtils.logEvent(this, "Try Again Clicked from deal failure screen");
            // Retry reopens the deal details screen with its retry flags, or the game details
            // screen when a game_mode extra is present. The pool id is passed either way and this
            // screen is finished.
            if (!getIntent().hasExtra("game_mode")) {
                startActivity(new Intent(this, ActivityDealDetails.class).putExtra("contest_pool_id", contestPoolId).putExtra("log_flurry_retry", "1").putExtra("clicked_from", "Deal Transaction Failed"));
                finish();
            } else {
                startActivity(new Intent(this, ActivityGameConfusedColorsDetails.class).putExtra("contest_pool_id", contestPoolId));
                finish();
            }
        }
    }
}
