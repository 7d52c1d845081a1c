/*
 * Shows one reward voucher's details and lets the user choose a quantity, then either open the
 * order summary or follow the reward's affiliate link. onCreate sets the locale and inflates the
 * layout, then initViews reads the reward id from a view link or from the extras, and
 * fetchRewardDetails posts an encrypted request whose listener is a RewardDetailsCallback bound to
 * this activity. showRewardDetails takes a parsed response and fills the texts, web views, image
 * slider and prices, then sets allowedQuantity and the shipping fields that openOrderSummary later
 * packs into the order intent. The chosen quantity lives in quantity and is shown in tvQty.
 * Broadcast receivers are registered at the end of onCreate; onDestroy unregisters them and
 * cancels the slide timer.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.BannerPagerAdapter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * The activity is its own click and long-click listener, so onClick and onLongClick compare the
 * clicked view against these fields to pick an action.
 */
public class ActivityRevealOnlineCodeVouchers
        extends AppCompatActivity
        implements View.OnClickListener, View.OnLongClickListener {
    private TextView tvProductName;
    /**
     * tvRevealCode is the main action button; depending on the response it is hidden in favour of
     * tvSoldOut or tvRevealCodeDisabled, or turned into a disabled "Bought On" label.
     */
    TextView tvCouponCode, tvRevealCode;
    AppController appController;
    AppPreferences userPrefs;
    ViewPager pager;
    BannerPagerAdapter imageAdapter;
    /**
     * Response read by updateAllowedQuantity, loadShippingDetails, openOrderSummary,
     * logFlurryEvent and onClick; showRewardDetails works from its argument instead, so this field
     * must already hold the same response before those helpers run, or they throw a
     * NullPointerException.
     */
    PojoRewardDetails rewardDetails;
    /**
     * Upper limit for the quantity counter, set by updateAllowedQuantity; until then it is 0, so a
     * tap on plus shows the max-quantity message instead of incrementing.
     */
    int allowedQuantity;
    /**
     * Real reward id, taken from the link after subtracting 999 or from the extras; while empty,
     * fetchRewardDetails sends nothing.
     */
    String rewardId = "";
    /**
     * Built by buildShippingAddress from the default shipping location, each part followed by a
     * comma, and passed to the order summary only when shipping is available.
     */
    String shippingAddress = "";
    /**
     * SDID of the reward's default shipping location, sent with the address to the order summary.
     */
    String shippingId = "";
    /**
     * Drives the banner auto-slide; created by startAutoSlide and cancelled before each reload and
     * in onDestroy.
     */
    Timer slideTimer;
    /**
     * Both are created fresh by startAutoSlide each time the image slider starts.
     */
    Handler handler;
    Runnable slideRunnable;
    /*
        XML element declarations
     */
    private RelativeLayout relativeSettingsHeader;
    private LinearLayout llGreenIcon;
    private CardView cardProductDetails;
    private TextView tvProductDesc;
    private TextView tvAvailableLeft;
    private TextView tvTermsAndConditions;
    private TextView tvTermsDesc;
    private TextView tvReadMore;
    private TextView tvHowToRedeemReward;
    private TextView tvHowToRedeemDetails;
    private TextView tvSoldOut;
    private TextView tvRevealCodeDisabled;
    private ImageView tvMinus;
    private WebView redeemWebView;
    private ImageView imageViewBack;
    private WebView termsWebView;
    private TextView tvHeader;
    private CardView cvIcon;
    private CardView cvGreenIcon;
    private ImageView ivGreenIcon;
    private TextView tvGreenIcon;
    private CardView cvSilverIcon;
    private LinearLayout llSilverIcon;
    private ImageView ivSilverIcon;
    private CardView cvGoldIcon;
    private LinearLayout llGoldIcon;
    private LinearLayout linearCashback;
    private ImageView ivGoldIcon;
    private TextView tvQty;
    private TextView tvTextQty;
    private ImageView tvPlus;
    private TextView tvEarnLabel;
    private TextView tvEarn;
    private TextView tvDiscountedPrice;
    private TextView tvActualPrice;
    private TextView tvPercentage;
    private Intent orderIntent;
    private CardView cardTermsAndConditions;
    private CardView cardHowToRedeemReward;
    private ImageView ivRevealCodeYupee;
    TextView tvSilverIcon;
    TextView tvGoldIcon;
    /**
     * linearMain is the anchor view for every snackbar on this screen.
     */
    LinearLayout linearRevealCodeMain, linearMain;
    private LinearLayout llLearnerYupees;
    /**
     * Stays true until a response sets it from isShippingRequired, so an order opened before that
     * sends shipping as required.
     */
    private boolean shippingRequired = true;
    private boolean rewardPurchased = false;
    private String lastMessage = "";
    /**
     * Quantity on order; starts at 1, minus never lowers it below 1, plus raises it only while it
     * is below allowedQuantity, and a long press on minus resets it to 1.
     */
    private int quantity = 1;
    int pageIndex = 0;
    /**
     * The slide timer waits 1000 ms before its first run, then repeats every 4500 ms, e.g. at
     * about 1.0 s, 5.5 s and 10.0 s.
     */
    final long initialDelayMs = 1000;
    final long slideIntervalMs = 4500;

    /**
     * Each receiver is built with this activity, registered in registerReceivers under its
     * broadcast action and unregistered in onDestroy.
     */
    private BroadcastReceiver transactionDoneReceiver = new VoucherFinishReceiver(this);
    private BroadcastReceiver redeemCodeReceiver = new RedeemCodeReceiver(this);
    private BroadcastReceiver silverYupeesReceiver = new ProfileUpdateReceiver2(this);
    private BroadcastReceiver removeAddressReceiver = new RevealVouchersClearReceiver(this);
    /**
     * When true, onBackPressed opens the home page as a new task instead of just closing this
     * screen.
     */
    private boolean openedFromLink = false; //if user is opening the app from link

    private BroadcastReceiver affiliateReceiver = new AffiliateSuccessReceiver(this);

    /**
     * Keeps the smaller of the two quantities, e.g. available "3" and max "5" give 3, while
     * available "10" and max "5" give 5. Both strings go through Integer.parseInt, so an empty or
     * non-numeric value throws NumberFormatException; showRewardDetails catches it, leaving
     * allowedQuantity at its previous value.
     */
    private void updateAllowedQuantity() {
        /*
        if available quantity is less than max quantity allowed then allowed quantity will be available quantity
        else allowed quantity will be max quantity allowed
        */
        if (Integer.parseInt(rewardDetails.getRewardetails().getAvailableQuantity()) < Integer.parseInt(rewardDetails.getRewardetails().getMaxQuantityAllowed())) {
            allowedQuantity = Integer.parseInt(rewardDetails.getRewardetails().getAvailableQuantity());
        } else {
            allowedQuantity = Integer.parseInt(rewardDetails.getRewardetails().getMaxQuantityAllowed());
        }
    }

    /*
    show all text views with custom typefaces
     */
    private void applyTypefaces() {
        // Must run after initViews, because every view used here is looked up there. Titles,
        // badges and buttons get the bold face and body text the regular one; the asset path
        // strings are passed to getTypeface exactly as written.
        tvGoldIcon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvGreenIcon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvSilverIcon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvProductName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvProductDesc.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvTermsDesc.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvReadMore.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvAvailableLeft.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvTermsAndConditions.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvReadMore.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvHowToRedeemReward.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvHowToRedeemDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvCouponCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvRevealCode.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvSoldOut.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvTextQty.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvEarnLabel.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvDiscountedPrice.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvEarn.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvActualPrice.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvPercentage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvQty.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /*
   load shipping address from rewards details and building shipping address
    */
    private void loadShippingDetails() {
        // Fills shippingAddress first, then shippingId, both from the default shipping location;
        // if that location is null the first call throws, showRewardDetails catches it and both
        // fields keep their previous values.
        buildShippingAddress();
        shippingId = rewardDetails.getRewardetails().getDefaultShippingLocation().getSDID();
    }


    /*
    launch periodic banner images
    */
    private void startAutoSlide() {
        // Registers a page change listener bound to this activity on the pager each time the
        // slider starts.
        pager.addOnPageChangeListener(new VouchersPageChangeListener(this));

        /**
         * Auto start of viewpager
         */
        handler = new Handler();
        slideRunnable = new VoucherAutoScrollTask(this);

        // A new Timer is created each time because fetchRewardDetails cancels the old one, and a
        // cancelled Timer cannot schedule further tasks.
        slideTimer = new Timer();
        slideTimer.schedule(new RevealVouchersRefreshTask(this),
                initialDelayMs,
                slideIntervalMs);

    }

  /*
  all clicked listeners are setting from this method
   */

    private void bindClickListeners() {
        // Each view set here is handled in onClick by comparing it against the view fields; only
        // tvMinus also gets a long-click listener, which resets the quantity to 1.
        tvReadMore.setOnClickListener(this);

        imageViewBack.setOnClickListener(this);
        tvRevealCode.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        tvMinus.setOnLongClickListener(this);
    }

    /*
    method set all xml element with related tags from xml for java file.
     */
    private void initViews() {
        // The application context is cast to AppController, so the app's Application class must be
        // AppController or a subclass, or this cast throws.
        appController = (AppController) this.getApplicationContext();

        relativeSettingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        imageViewBack = (ImageView) findViewById(R.id.imageview_back);
        tvHeader = (TextView) findViewById(R.id.textview_header);
        cvIcon = (CardView) findViewById(R.id.cv_icon);

        cvGreenIcon = (CardView) findViewById(R.id.cv_green_icon);
        llGreenIcon = (LinearLayout) findViewById(R.id.ll_green_icon);
        linearCashback = (LinearLayout) findViewById(R.id.linear_cashback);
        ivGreenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        tvGreenIcon = (TextView) findViewById(R.id.tv_green_icon);
        llLearnerYupees = (LinearLayout)findViewById(R.id.ll_learner_yupees);
        linearMain = (LinearLayout) findViewById(R.id.linear_main);

        cvSilverIcon = (CardView) findViewById(R.id.cv_silver_icon);
        llSilverIcon = (LinearLayout) findViewById(R.id.ll_silver_icon);
        ivSilverIcon = (ImageView) findViewById(R.id.iv_silver_icon);
        tvSilverIcon = (TextView) findViewById(R.id.tv_silver_icon);

        cvGoldIcon = (CardView) findViewById(R.id.cv_gold_icon);
        llGoldIcon = (LinearLayout) findViewById(R.id.ll_gold_icon);
        linearRevealCodeMain = (LinearLayout) findViewById(R.id.linear_reveal_code_main);
        ivGoldIcon = (ImageView) findViewById(R.id.iv_gold_icon);
        ivRevealCodeYupee = (ImageView) findViewById(R.id.imageview_reveal_code_yupee);

        tvGoldIcon = (TextView) findViewById(R.id.tv_gold_icon);
        cardProductDetails = (CardView) findViewById(R.id.card_product_details);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvProductDesc = (TextView) findViewById(R.id.tv_prod_desc);
        tvAvailableLeft = (TextView) findViewById(R.id.tv_left);
        tvTermsAndConditions = (TextView) findViewById(R.id.tv_t_and_c);
        cardTermsAndConditions = (CardView) findViewById(R.id.card_terms_and_conditions);
        tvTermsDesc = (TextView) findViewById(R.id.tv_terms_desc);
        tvReadMore = (TextView) findViewById(R.id.tv_read_more);
        tvHowToRedeemReward = (TextView) findViewById(R.id.tv_how_to_redeem_reward);
        cardHowToRedeemReward = (CardView) findViewById(R.id.card_how_to_redeem_reward);
        tvHowToRedeemDetails = (TextView) findViewById(R.id.tv_how_to_redeem_reward_details);
        tvCouponCode = (TextView) findViewById(R.id.tv_coupon_code);
        tvRevealCode = (TextView) findViewById(R.id.tv_reveal_code);
        tvSoldOut = (TextView) findViewById(R.id.tv_sold_out);
        tvRevealCodeDisabled = (TextView) findViewById(R.id.tv_reveal_code_disabled);
        // The disabled reveal button starts hidden; showRewardDetails shows it only for a sold-out
        // offer whose max quantity is "0".
        tvRevealCodeDisabled.setVisibility(View.GONE);
        tvMinus = (ImageView) findViewById(R.id.tv_minus);
        tvQty = (TextView) findViewById(R.id.tv_qty);
        tvTextQty = (TextView) findViewById(R.id.tv_text_qty);
        tvPlus = (ImageView) findViewById(R.id.tv_plus);

        tvEarnLabel = (TextView) findViewById(R.id.textview_earn_lable);
        tvEarn = (TextView) findViewById(R.id.textview_earn);
        tvDiscountedPrice = (TextView) findViewById(R.id.textview_disconted_price);
        tvActualPrice = (TextView) findViewById(R.id.textview_actual_price);
        tvPercentage = (TextView) findViewById(R.id.textview_percentage);
        tvCouponCode.setVisibility(View.GONE);
        userPrefs = new AppPreferences(ActivityRevealOnlineCodeVouchers.this);
        pager = (ViewPager) findViewById(R.id.pager);
        // INVISIBLE hides the reveal-code block but keeps its space in the layout.
        linearRevealCodeMain.setVisibility(View.INVISIBLE);

        termsWebView = (WebView) findViewById(R.id.webview_terms_and_condition);
        // Both web views use overlay scrollbars and zero padding, so the HTML fills the card
        // width.
        termsWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        termsWebView.setPadding(0, 0, 0, 0);
        redeemWebView = (WebView) findViewById(R.id.webview_redeem_reward);
        redeemWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        redeemWebView.setPadding(0, 0, 0, 0);
        // Each web view gets its own WebViewClient bound to this activity.
        termsWebView.setWebViewClient(new RevealVoucherWebViewClient(this));
        redeemWebView.setWebViewClient(new RevealCodesWebViewClient(this));

        //set silver yupees
        if (!TextUtils.isEmpty(userPrefs.getSilverYupees())) {
            tvSilverIcon.setText(userPrefs.getSilverYupees());
        }

        //set gold yupees
        if (!TextUtils.isEmpty(userPrefs.getBronzeYupees())) {
            tvGoldIcon.setText(userPrefs.getBronzeYupees());
        }
/*
    get reward id from the opening link or from the bundle.
     */
        Bundle extras = getIntent().getExtras();
        // An ACTION_VIEW intent with a data string counts as opened from a link; any other start
        // reads the reward id from the extras.
        String action = getIntent().getAction();
        String scheme = getIntent().getDataString();
        //if user is coming from a link.
        if (Intent.ACTION_VIEW.equals(action) && scheme != null) {

            /*
            the link carries the reward id increased by 999,
            so subtract 999 to get the real reward id
            */
            long slug = Long.parseLong(getIntent().getData().getLastPathSegment());

            // Worked example: a link whose last path segment is 1234 gives reward id 1234 - 999 =
            // 235. A segment that is not a whole number makes Long.parseLong throw
            // NumberFormatException here.
            slug = slug - 999;

            rewardId = String.valueOf(slug);

            openedFromLink = true;
        } else {


            // With no link and no extras, rewardId stays empty and openedFromLink stays false.
            if (extras != null) {
                // get reward id
                rewardId = extras.getString(getResources().getString(R.string.bundle_reward_id));

                openedFromLink = false;
            }
        }

        //if opened from a notification, pass its id to the app controller
        if (getIntent().hasExtra("isFromGcm")) {
            // The id in the isFromGcm extra is handed to AppController.fetchNotificationView.
            String gcmId = getIntent().getStringExtra("isFromGcm");

            appController.fetchNotificationView(gcmId);
        }
    }

    /*
    This method builds the shipping address from the default shipping location of the reward details
    (flat number, apartment, landmark, city, state), each part followed by a comma.
     */
    private String buildShippingAddress() {
        // Appends each non-empty part in fixed order (flat, apartment, landmark, city, state),
        // each with a trailing comma, onto the current field value and returns it. Starting from
        // an empty field, flat "12", empty apartment and landmark, city "Pune" and state "MH" give
        // "12,Pune,MH,".
        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getDefaultShippingLocation().getFlatNumber())) {
            shippingAddress = shippingAddress.concat(rewardDetails.getRewardetails().getDefaultShippingLocation().getFlatNumber() + ",");
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getDefaultShippingLocation().getAppartment())) {
            shippingAddress = shippingAddress.concat(rewardDetails.getRewardetails().getDefaultShippingLocation().getAppartment() + ",");
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getDefaultShippingLocation().getLandmark())) {
            shippingAddress = shippingAddress.concat(rewardDetails.getRewardetails().getDefaultShippingLocation().getLandmark() + ",");
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getDefaultShippingLocation().getCity())) {
            shippingAddress = shippingAddress.concat(rewardDetails.getRewardetails().getDefaultShippingLocation().getCity() + ",");
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getDefaultShippingLocation().getState())) {
            shippingAddress = shippingAddress.concat(rewardDetails.getRewardetails().getDefaultShippingLocation().getState() + ",");
        }
        return shippingAddress;
    }

    /*
   this method opens the order summary activity and passes the reward data like price, qty and shipping info taken from the reward details object
    */
    private void openOrderSummary() {

        // Logging is wrapped on its own so a failure there still lets the order screen open.
        try {
            logFlurryEvent(getResources().getString(R.string.flurry_event_yoffer_detail_page_reedem_clicked));
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderIntent = new Intent(ActivityRevealOnlineCodeVouchers.this, ActivityOrderSummry.class);
        orderIntent.putExtra(getResources().getString(R.string.bundle_reward_id), rewardDetails.getRewardetails().getRewardID());
        // The quantity is the text shown in tvQty, not the quantity field, so the order carries
        // the value on screen.
        orderIntent.putExtra(getResources().getString(R.string.bundle_qty), tvQty.getText().toString());

        // Passed as an int so the order summary can enforce the same limit.
        orderIntent.putExtra(getResources().getString(R.string.bundle_allow_qty), allowedQuantity);
        orderIntent.putExtra(getResources().getString(R.string.bundle_product_image), rewardDetails.getRewardetails().getRewardImage());
        orderIntent.putExtra(getResources().getString(R.string.bundle_product_description), rewardDetails.getRewardetails().getRewardDescription());

        // With no special price the discount flag is false and saving, actual and special prices
        // are empty strings; otherwise the flag is true and all three are filled, so every key is
        // always present.
        if (TextUtils.isEmpty(rewardDetails.getRewardetails().getSpecialPrice())) {
            orderIntent.putExtra(getResources().getString(R.string.bundle_discounted_offer), false);
            orderIntent.putExtra(getResources().getString(R.string.bundle_saving), "");
            orderIntent.putExtra(getResources().getString(R.string.bundle_actual_price), "");
            orderIntent.putExtra(getResources().getString(R.string.bundle_special_price), "");
        } else {
            orderIntent.putExtra(getResources().getString(R.string.bundle_discounted_offer), true);
            orderIntent.putExtra(getResources().getString(R.string.bundle_saving), String.valueOf(rewardDetails.getRewardetails().getSaving()));
            orderIntent.putExtra(getResources().getString(R.string.bundle_actual_price), rewardDetails.getRewardetails().getActualPrice());
            orderIntent.putExtra(getResources().getString(R.string.bundle_special_price), rewardDetails.getRewardetails().getSpecialPrice());
        }


        // The price is the formatted text set by setPriceDetails, currency symbol included, not a
        // raw number.
        orderIntent.putExtra(getResources().getString(R.string.bundle_price), tvDiscountedPrice.getText().toString());
        orderIntent.putExtra(getResources().getString(R.string.bundle_yupees_earned), rewardDetails.getRewardetails().getBonusPercent());
        orderIntent.putExtra(getResources().getString(R.string.bundle_shipping_available), rewardDetails.getRewardetails().isShippingAvailable());

        // Address and shipping id are sent only for rewards with shipping available; otherwise
        // both are empty strings.
        if (rewardDetails.getRewardetails().isShippingAvailable()) {
            orderIntent.putExtra(getResources().getString(R.string.bundle_address), shippingAddress);
            orderIntent.putExtra(getResources().getString(R.string.bundle_shipping_id), shippingId);
        } else {
            orderIntent.putExtra(getResources().getString(R.string.bundle_address), "");
            orderIntent.putExtra(getResources().getString(R.string.bundle_shipping_id), "");
        }

        // Sends the shippingRequired value from the last response, or true if no response has set
        // it.
        if (shippingRequired) {
            orderIntent.putExtra(getResources().getString(R.string.bundle_shipping_requried), true);
        } else {
            orderIntent.putExtra(getResources().getString(R.string.bundle_shipping_requried), false);
        }
        startActivity(orderIntent);
    }

    /**
     * The limit is checked against the tvQty text, e.g. allowedQuantity 3 with tvQty "2" raises
     * the quantity to 3; at "3" the snackbar shows the max-quantity text followed by 3.
     */
    private void incrementQuantity() {
        //if allowed quantity is bigger than the current order quantity then increment the order quantity
        if (allowedQuantity > Integer.parseInt(tvQty.getText().toString())) {
            quantity += 1;
            tvQty.setText(String.valueOf(quantity));

        } else {
            //otherwise show the max quantity message from resources
            AppUtils.showSnackbar(linearMain, getString(R.string.text_max_qty) + allowedQuantity);
        }
    }

    /**
     * Local broadcasts only reach receivers inside this app process; each action name comes from a
     * string resource. The five receivers registered here are the same five unregistered in
     * onDestroy.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver((redeemCodeReceiver),
                new IntentFilter(getResources().getString(R.string.broadcast_redeam_code)));

        LocalBroadcastManager.getInstance(this).registerReceiver((transactionDoneReceiver),
                new IntentFilter(getResources().getString(R.string.broadcast_transaction_done)));

        LocalBroadcastManager.getInstance(this).registerReceiver((silverYupeesReceiver),
                new IntentFilter(getResources().getString(R.string.broadcast_update_silver_yupees)));

        LocalBroadcastManager.getInstance(this).registerReceiver((removeAddressReceiver),
                new IntentFilter(getResources().getString(R.string.broadcast_remove_address_update)));

        LocalBroadcastManager.getInstance(this).registerReceiver((affiliateReceiver),
                new IntentFilter(getResources().getString(R.string.broadcast_set_affiliate_information)));
    }

    /**
     *	This method calls getRewardDetails api to fetch details of a particular reward from the api
     */
    final void fetchRewardDetails()
    {
        //check if the reward id is there
        if (!TextUtils.isEmpty(rewardId)) {
            // check for network
            if (NetworkUtils.isNetworkAvailable(this)) {
                // create loader
                appController.createLoader(this);
                // An empty rewardId skips everything without any message, and no network shows the
                // internet dialog instead. The loader is shown before the request;
                // showGenericError and the server-error branch of showRewardDetails hide it.
                appController.showLoader();

                /*
                    stop slideTimer before loading the details
                 */
                try {
                    // Stops the banner timer before a reload; startAutoSlide creates a new one
                    // when the response brings images.
                    if (slideTimer != null)
                        slideTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String encryptedParams = "";

                // The body is a JSON object holding user_id and the reward id as param_one, e.g.
                // {"user_id":"42","param_one":"235"}; its whole string is encrypted by
                // CryptoHelper and sent as the requestParams query value.
                JsonObject requestObject = new JsonObject();
                requestObject.addProperty("user_id", userPrefs.getUserIdNew());
                requestObject.addProperty("param_one", rewardId);

                CryptoHelper cryptoHelper = new CryptoHelper();

                if (!TextUtils.isEmpty(requestObject.toString())) {
                    try {
                        encryptedParams = cryptoHelper.encrypt(requestObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (encryptedParams != null) {
                    try {
                        // Authorization key, user id, security hash and uuid come from stored
                        // preferences; the response goes to a RewardDetailsCallback holding this
                        // activity, and an exception while configuring or sending is only logged.
                        PostApiRequest.configure("/ycart/getrewarddetails?requestParams=" + encryptedParams, null, userPrefs.getAuthorizationKeyNew(), userPrefs.getUserIdNew(), userPrefs.getSecurityHashNew(), userPrefs.getUuidNew())
                                .send()
                                .setListener(new RewardDetailsCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                // Without a connection no request is made and AppController shows its internet
                // dialog.
                appController.showInternetDialog(this);
            }
        }

    }

   /**
    * When opened from a link, the home page is started as the root of a fresh task (CLEAR_TASK
    * with NEW_TASK), with the redirection extra set to ContestConstants.statusFive, and this
    * screen finishes; otherwise normal back handling runs, and a missing resource also falls back
    * to it.
    */
   @Override
    public void onBackPressed() {
        try {
            if (openedFromLink) {
                Intent intent = new Intent(ActivityRevealOnlineCodeVouchers.this, ActivityHomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFive);
                startActivity(intent);
                finish();
            } else
                super.onBackPressed();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();

            super.onBackPressed();
        }
    }

    /**
     * Views are matched by identity. On the reveal button, a reward mode of "Affiliate" (any
     * letter case) opens the affiliate URL in ActivityWebView with is_affiliate true, or shows the
     * generic error when the URL is empty; any other mode opens the order summary.
     */
    @Override
    public void onClick(View v) {
        if (v == imageViewBack)
            onBackPressed();

        else if (v == tvRevealCode) {

            if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Affiliate")) {
                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getAffiliateURL())) {
                    Intent intent = new Intent(ActivityRevealOnlineCodeVouchers.this, ActivityWebView.class);
                    intent.putExtra("link", rewardDetails.getRewardetails().getAffiliateURL());
                    intent.putExtra("is_affiliate", true);
                    startActivity(intent);
                } else {
                    showGenericError();
                }
            } else
                openOrderSummary();
        } else if (v == tvMinus) {
            // At quantity 1 a tap on minus is ignored, so the counter never drops below 1.
            if (quantity > 1) {
                quantity -= 1;
                tvQty.setText(String.valueOf(quantity));

            }
        } else if (v == tvPlus) {
            incrementQuantity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews must run before applyTypefaces and bindClickListeners, which
        // use its views, and before fetchRewardDetails, which needs rewardId, userPrefs and
        // appController set there.
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(ActivityRevealOnlineCodeVouchers.this);

        // Language type 2 selects Hindi, 1 English and 3 Portuguese ("hi", "en", "pt"); each
        // branch sets the default locale and updates the base context's resources before inflating
        // the layout, so strings are loaded in that language.
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reveal_online_code_vouchers);

        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reveal_online_code_vouchers);

        } else if(preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reveal_online_code_vouchers);
        }




        // initialize all views objects
        initViews();

        // apply custom typefaces
        applyTypefaces();

        // bind all click listeners
        bindClickListeners();

        // fetch all reward details from api
        fetchRewardDetails();

        //register all receivers
        registerReceivers();


    }

    /**
     * Cancels the slide timer first so no timer task runs after the screen is gone, then
     * unregisters the same five receivers registerReceivers added, and only then calls
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // close timer
        try {
            if (slideTimer != null) {
                slideTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //unregister all receivers
        LocalBroadcastManager.getInstance(this).unregisterReceiver((redeemCodeReceiver));

        LocalBroadcastManager.getInstance(this).unregisterReceiver(affiliateReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(transactionDoneReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver((silverYupeesReceiver));

        LocalBroadcastManager.getInstance(this).unregisterReceiver((removeAddressReceiver));
        super.onDestroy();
    }

    /**
     * If user press and hold minus set quantity to 1
     */

    @Override
    public boolean onLongClick(View v) {
        // Returns true for every view, so the long press is consumed and no click follows it.
        if (v == tvMinus) {
            quantity = 1;
            tvQty.setText(String.valueOf(quantity));
        }
        return true;
    }

    /*
	 * method set images to slider
	 */
    private void setupImagePager(final PojoRewardDetails rewardDetails) {
        // if there are other images in the reward details then create the adapter for the image slider
        if (rewardDetails.getRewardetails().getOtherImages() != null
                && rewardDetails.getRewardetails().getOtherImages().size() > 0) {

            // The pager is shown only for a non-null, non-empty image list; otherwise it is GONE
            // and no slide timer starts.
            pager.setVisibility(View.VISIBLE);
            imageAdapter = new BannerPagerAdapter(ActivityRevealOnlineCodeVouchers.this, rewardDetails.getRewardetails().getOtherImages());
            pager.setAdapter(imageAdapter);
            // Turning off clip-to-padding with 40 px side padding and a 20 px page margin lets
            // neighbouring banners show at the edges.
            pager.setClipToPadding(false);
            pager.setPadding(40, 0, 40, 0);
            pager.setPageMargin(20);
            //start auto slide for image slide
            try {
                // A failure starting the auto-slide is only logged, so the rest of
                // showRewardDetails still runs.
                startAutoSlide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pager.setVisibility(View.GONE);
        }
    }

    /**
     * UI setter method for setting saving, discounted price, actual price and yupees earned
     * @param rewardDetails  contains reward object
     */

    private void setPriceDetails(PojoRewardDetails rewardDetails)
    {
        //set special price if exists
        if(!TextUtils.isEmpty(rewardDetails.getRewardetails().getSpecialPrice()))
        {
            // With a special price, the main price shows the rupee symbol followed by
            // AppUtils.formatNumber of the parsed special price, and the actual price, if any, is
            // shown the same way but struck through. Double.parseDouble throws on non-numeric
            // text, which showRewardDetails catches.
            tvDiscountedPrice.setText(getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble(rewardDetails.getRewardetails().getSpecialPrice())));

            //show the actual price struck through if exists

            if(!TextUtils.isEmpty(rewardDetails.getRewardetails().getActualPrice()))
            {
                tvActualPrice.setText(getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble( rewardDetails.getRewardetails().getActualPrice())));

                // OR-ing keeps the view's existing paint flags and only adds the strikethrough.
                tvActualPrice.setPaintFlags(tvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if( !TextUtils.isEmpty(String.valueOf((rewardDetails.getRewardetails().getSaving()))))
            {
                // The saving is shown with a "% off" suffix, e.g. a saving of 30 shows "30% off".
                tvPercentage.setText(String.valueOf((rewardDetails.getRewardetails().getSaving()))+ "% off");
            }
        }

        //setting actual price if special price does not exists
        else
        {
            // Without a special price, the actual price takes the main price slot and the
            // strikethrough and percentage views are left untouched.
            if(!TextUtils.isEmpty(rewardDetails.getRewardetails().getActualPrice()))
            tvDiscountedPrice.setText(getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble(rewardDetails.getRewardetails().getActualPrice())));

        }

        //showing % of yupees earned on reveal code if offer is eligible
        if(!TextUtils.isEmpty(rewardDetails.getRewardetails().getBonusPercent()) && Double.parseDouble(rewardDetails.getRewardetails().getBonusPercent()) > 0)
        {
            // Shown only when the bonus parses above 0, e.g. "5" shows "5%" with its label and
            // icon; "0" or an empty value hides all three with INVISIBLE, keeping their space.
            tvEarn.setText(rewardDetails.getRewardetails().getBonusPercent() + "%");
            tvEarnLabel.setVisibility(View.VISIBLE);
            tvEarn.setVisibility(View.VISIBLE);
            ivRevealCodeYupee.setVisibility(View.VISIBLE);
        }

        else
        {
            tvEarn.setVisibility(View.INVISIBLE);
            tvEarnLabel.setVisibility(View.INVISIBLE);
            ivRevealCodeYupee.setVisibility(View.INVISIBLE);
        }
    }

    /*
   sends the given flurry event with offer details and user info like location, age, gender, date and name.
    */
    private void logFlurryEvent(String event) {

        // Keys come from string resources; the user name is first and last name joined by a space.
        // It reads the rewardDetails field, so it throws if that field is null; both callers wrap
        // it in try/catch.
        Map<String, String> flurryParms = new HashMap<>();
        flurryParms.put(getResources().getString(R.string.flurry_key_location_small), userPrefs.getLocation());
        flurryParms.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ActivityRevealOnlineCodeVouchers.this));
        flurryParms.put(getResources().getString(R.string.flurry_key_gender), userPrefs.getGender());
        flurryParms.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        flurryParms.put(getResources().getString(R.string.flurry_key_user_name), userPrefs.getFirstName() + " " + userPrefs.getLastName());
        flurryParms.put(getResources().getString(R.string.flurry_key_user_id), userPrefs.getUserIdNew());
        flurryParms.put(getResources().getString(R.string.flurry_key_yoffer_name), rewardDetails.getRewardetails().getRewardTitle());
        //check if offer is a special price offer then send special price to flurry
        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getSpecialPrice())) {
            // The offer value is the rupee symbol plus the raw special price string, or the actual
            // price when there is no special price.
            flurryParms.put(getResources().getString(R.string.flurry_key_offer_value), getResources().getString(R.string.rupee_symbol) + rewardDetails.getRewardetails().getSpecialPrice());
        } else {
            //if special price is not there then we are sending actual price
            flurryParms.put(getResources().getString(R.string.flurry_key_offer_value), getResources().getString(R.string.rupee_symbol) + rewardDetails.getRewardetails().getActualPrice());
        }
        // The full parameter map is passed to MessageLogger before FlurryAgent sends the event
        // with it.
        MessageLogger.log("flurry  params", "===" + flurryParms.toString());
        FlurryAgent.logEvent(event, flurryParms);

    }

    /**
     * Invoked with the response of getRewardDetails api.
     * This method shows all details of the offer such as title, qty, price, etc on screen
     */


    final void showRewardDetails(PojoRewardDetails mRewardDetails) {
        //check if the result flag is true
        if (mRewardDetails.isResultFlag()) {
            //continue only if reward details are present
            if (mRewardDetails.getRewardetails() != null) {
                // Text fields are set only when non-empty, so empty values keep the layout's text.
                // One try wraps all these steps, so an exception skips the rest of them, including
                // the shipping flags and the sold-out switch. Terms and how-to-redeem are each
                // rendered twice: as Spanned text through Html.fromHtml with ListTagHandler, and
                // as HTML in a web view.
                try {
                    // set title and description
                    if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getRewardTitle())) {
                        tvProductName.setText(mRewardDetails.getRewardetails().getRewardTitle());
                    }
                    if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getRewardDescription())) {
                        tvProductDesc.setText(AppUtils.toSpanned(mRewardDetails.getRewardetails().getRewardDescription()));
                    }
                    if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getAvailableQuantity())) {
                        tvAvailableLeft.setText(getString(R.string.text_only) + mRewardDetails.getRewardetails().getAvailableQuantity()
                                + getString(R.string.text_left_thing));

                    }

                    if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getTerms())) {
                        tvTermsDesc.setText(Html.fromHtml(mRewardDetails.getRewardetails().getTerms(), null, new ListTagHandler()));
                        // A null base URL loads the HTML string as-is, decoded as UTF-8.
                        termsWebView.loadDataWithBaseURL(null, mRewardDetails.getRewardetails().getTerms(), "text/html", "UTF-8", null);

                    }
                    if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getHowToRedeem())) {
                        tvHowToRedeemDetails.setText(Html.fromHtml(mRewardDetails.getRewardetails().getHowToRedeem(), null, new ListTagHandler()));
                        redeemWebView.loadDataWithBaseURL(null, mRewardDetails.getRewardetails().getHowToRedeem(), "text/html", "UTF-8", null);
                    }


                    //whether a shipping address is required for this reward
                    shippingRequired = mRewardDetails.getRewardetails().isShippingRequired();

                    rewardPurchased = mRewardDetails.getRewardetails().isRewardPurchased();

                    //if reward is already purchased.
                    rewardPurchased = mRewardDetails.getRewardetails().isRewardPurchased();

                    // A sold-out offer swaps the reveal button for the sold-out label; otherwise
                    // the reverse.
                    if (mRewardDetails.getRewardetails().isIsSoldOut()) {
                        tvRevealCode.setVisibility(View.GONE);
                        tvSoldOut.setVisibility(View.VISIBLE);
                    } else {
                        tvRevealCode.setVisibility(View.VISIBLE);
                        tvSoldOut.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // show all images over the banner
                setupImagePager(mRewardDetails);
                //show saving, actual price etc
                try {
                    // Each later step has its own try, so a failure in one, such as a price that
                    // won't parse, does not stop the next.
                    setPriceDetails(mRewardDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //update the user Allowed quantity
                try {
                    // updateAllowedQuantity and loadShippingDetails read the rewardDetails field
                    // rather than mRewardDetails.
                    updateAllowedQuantity();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //load the shipping details from the reward details
                try {
                    loadShippingDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //log that the reward details page is viewed
                try {
                    // The page-viewed event is logged only after the details have been processed.
                    logFlurryEvent(getResources().getString(R.string.flurry_event_yoffer_details_page_viewed));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                /*
                    If a purchase date is passed, show it on the buttons and disable them
                    and the quantity selector
                 */
                try {
                    // A purchase-date extra turns both buttons into disabled "Bought On" labels
                    // followed by the date, hides plus and minus, and sets tvQty from the
                    // bought-quantity extra.
                    if (getIntent().hasExtra(getResources().getString(R.string.bundle_date_my_reward))) {
                        tvRevealCode.setText("Bought On " + getIntent().getStringExtra(getResources().getString(R.string.bundle_date_my_reward)));
                        tvRevealCode.setEnabled(false);
                        tvRevealCode.setClickable(false);
                        tvRevealCode.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                        tvSoldOut.setText("Bought On " + getIntent().getStringExtra(getResources().getString(R.string.bundle_date_my_reward)));
                        tvSoldOut.setEnabled(false);
                        tvSoldOut.setClickable(false);
                        tvSoldOut.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                        tvPlus.setVisibility(View.GONE);
                        tvMinus.setVisibility(View.GONE);
                        tvQty.setText(getIntent().getStringExtra(getResources().getString(R.string.bundle_qty_my_offers)));
                    }
                    else {
                        //if you have achieved max quantity button
                        try {
                            //check if the max quantity allowed is defined, the offer is sold out and the max allowed quantity is 0
                            if (!TextUtils.isEmpty(mRewardDetails.getRewardetails().getMaxQuantityAllowed()) && mRewardDetails.getRewardetails().isIsSoldOut() && mRewardDetails.getRewardetails().getMaxQuantityAllowed().equals("0")) {
                                // show the reveal code disabled button
                                tvRevealCodeDisabled.setVisibility(View.VISIBLE);

                                //hide other buttons
                                tvRevealCode.setVisibility(View.GONE);
                                // Reached only when the max quantity is exactly the string "0" and
                                // the offer is sold out; both other buttons are hidden so only the
                                // disabled one shows.
                                tvSoldOut.setVisibility(View.GONE);
                                // The disabled button gets its own click listener bound to this
                                // activity.
                                tvRevealCodeDisabled.setOnClickListener(new MaxQuantityClickListener(this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // when validation fails from server
        } else if (!TextUtils.isEmpty(mRewardDetails.getErrorMessage())) {

            // A failed result with a server message shows that message and hides the loader; a
            // failed result without one falls back to the generic error.
            AppUtils.showSnackbar(linearMain, mRewardDetails.getErrorMessage());
            appController.hideLoader();

        } else {
            // showing something went wrong
            showGenericError();
        }
    }

    /**
     *  If anything goes wrong, it shows error message to the user
     */

    final void showGenericError()
    {
        // Hides the loader before showing the generic "something wrong" snackbar; onClick also
        // calls this when an affiliate reward has no URL.
        appController.hideLoader();
        AppUtils.showSnackbar(linearMain,getString(R.string.msg_something_wrong));
    }

}
