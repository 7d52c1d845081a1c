/*
 * Shows one reward's details, lets the learner pick a quantity and claim it, and debits the
 * locally stored yupee balance after a successful claim. onCreate applies the saved language,
 * binds the views, reads the reward id from a view intent or the launch bundle, requests the
 * details over an encrypted call, and registers a local broadcast receiver. handleRewardDetails
 * fills the page and sets the shared flags: isLuckyCharm, the shipping flags, toShare and
 * maxQuantity. The claim button then checks the balance and either opens the address screen or a
 * confirmation dialog. From there redeemReward posts the claim, and handleRedeemResponse with
 * onPurchaseSuccess completes it. Network replies, dialog buttons, WebView links and the banner
 * timer are handled by helper objects that are constructed with this activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.pojo.PojoRewardDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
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

import okhttp3.FormBody;

/**
 * Shows the details of a leaderboard reward.
 * Performs validation while redeeming/claiming a reward.
 * Opens the delivery address screen if the reward requires shipping.
 * If the learner has sufficient yupee balance, the reward can be claimed.
 */
public class ActivityLeaderboardRewardsDetails extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Empty until initViews fills it from a view intent's last path segment or from the launch
     * bundle. While it stays empty, or becomes null from a bundle without the key,
     * fetchRewardDetails sends nothing.
     */
    String rewardId = "";
    /**
     * Filled from a successful redeem response in handleRedeemResponse just before
     * onPurchaseSuccess runs. They stay null until a claim succeeds.
     */
    String redemptionMessage, voucherCode, deepLinkUrl;

    AppController mApp;

    /**
     * Reward that the claim, validation, logging and back-navigation methods read through
     * getRewardetails(). handleRewardDetails reads its own parameter instead.
     */
    PojoRewardDetails rewardDetails;

    /**
     * Copied from the reward details in handleRewardDetails. onClick uses isShippingRequired to
     * choose the address screen over the confirmation dialogs, so the default true applies until a
     * response has been handled.
     */
    private boolean isShippingRequired = true;
    private boolean isShippingAvailable = false;
    private boolean isRewardPurchased = false;
    private boolean isBalanceSufficient = false; //identifies if login user has sufficient yupees or not

    int currentPage = 0;
    /**
     * Created in startImageSlider. It is cancelled before each details fetch and in onDestroy, so
     * a re-fetch or teardown stops the running banner timer.
     */
    Timer slideTimer;
    final long sliderInitialDelay = 1000; //Delay in milliseconds before the first automatic page change
    final long sliderPeriod = 4500; //Interval in milliseconds between the start of each banner rotation
    /**
     * Created together in startImageSlider on the calling thread. They are package-visible, so
     * helper objects built with this activity can use them.
     */
    Handler sliderHandler;
    Runnable sliderRunnable;
    BannerPagerAdapter imagePagerAdapter;
    /**
     * Derived from the reward title in handleRewardDetails. It switches on the quantity selector,
     * multiplies the cost by the quantity, sets the button labels and picks which confirmation
     * dialog opens.
     */
    boolean isLuckyCharm = false;
    private boolean fromDeepLink = false;
    /**
     * Share flag held as text. "0" gives the plain Yes or Claim confirmation. Any other value,
     * including this default "1", gives the Share & Claim variant and hides the worth row.
     */
    String toShare = "1";
    String shareText = "";
    /**
     * Selected quantity. The minus handlers keep it at 1 or more, and the plus handlers bound it
     * by maxQuantity.
     */
    private int quantity = 1;
    /**
     * Smaller of the available and allowed quantities, computed in updateQuantityLimit. It stays 0
     * until that method succeeds.
     */
    int maxQuantity;
    /**
     * Label handed to the transactions screen. A silver or gold card click sets it just before the
     * transactions fetch starts.
     */
    private String yupeeType = "";


    private WebView termsWebView, redeemWebView, productDescWebView;
    private TextView termsTitleText, howToRedeemTitle, yupeeCountText, yupeeCountDiscountText;
    private LinearLayout productDetailsLayout, learnerYupeesLayout, greenIconLayout, silverIconLayout,
            goldIconLayout, coinLayout;
    private TextView revealCodeButton, readMoreText, silverIconText, productNameText,
            howToRedeemDetails, termsDescription, couponCodeText, revealCodeDisabledButton, productDescText,
            greenIconText, goldIconText;
    private ImageView backButton, minusButton, plusButton, greenIcon, silverIcon, goldIcon, yupeeIcon;
    private RelativeLayout headerLayout;
    private TextView quantityText, quantityLabel, headerText;
    private LinearLayout yupeeContainer;
    LinearLayout mainLayout;
    private CardView greenIconCard, silverIconCard, goldIconCard, iconCard, termsCard, productDetailsCard, howToRedeemCard;
    ViewPager imagePager;
    private AppPreferences userPrefs;

    /**
     * Dispatches by comparing the clicked view with the fields bound in initViews. A view that
     * matches none of them falls through with no action.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == revealCodeButton) {
            // Analytics runs first, and any exception is printed and dropped, so a logging failure
            // never blocks the claim that follows.
            try {
                logRewardRedeemClicked();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shipped rewards go to the address screen after the balance check. It carries the
            // reward id, mode, yupee type, title and required yupees; no claim request is sent
            // from here.
            if (isShippingRequired) {
                try {
                // A false result has already shown the matching balance snackbar inside
                // validateYupeeBalance, so nothing more is shown here.
                if (validateYupeeBalance()) {
                    startActivity(new Intent(this, ActivityAddressForVouchersDelivery.class)
                            .putExtra(getResources().getString(R.string.bundle_reward_id), rewardId)
                            .putExtra(getResources().getString(R.string.bundle_reward_mode),
                                    rewardDetails.getRewardetails().getRewardMode())
                            .putExtra(getResources().getString(R.string.bundle_address_for), 102)
                            .putExtra(getResources().getString(R.string.bundle_yupee_type), rewardDetails.getRewardetails().getYupeeType())
                            .putExtra(getResources().getString(R.string.bundle_product_name), rewardDetails.getRewardetails().getRewardTitle())
                            .putExtra(getResources().getString(R.string.bundle_required_silver_yupee), rewardDetails.getRewardetails().getRequiredYupees()));
                }
                } catch (NumberFormatException ne) {
                    // Non-numeric required yupees, quantity or stored balance surface here as the
                    // generic error instead of ending the activity.
                    AppUtils.showSnackbar(mainLayout, (getResources().getString(R.string.msg_something_wrong)));
                    ne.printStackTrace();
                }
            } else {
                // The direct claim path maps a NumberFormatException to the generic error
                // snackbar.
                try {
                    if (validateYupeeBalance()) {
                        // Lucky charms use their own dialog layout and share listener; every other
                        // reward uses the standard claim dialog.
                        if (isLuckyCharm) {
                            showLuckyCharmConfirmationDialog();
                        } else {
                            showClaimConfirmationDialog();
                        }
                    }
                } catch (NumberFormatException ne) {
                    MessageLogger.log("okhttp==", "===" + ne.getMessage());
                    AppUtils.showSnackbar(mainLayout, (getResources().getString(R.string.msg_something_wrong)));
                    ne.printStackTrace();
                }
            }
        } else if (view == revealCodeDisabledButton) {
            try {
                // The unlock message is parsed as HTML through AppUtils.toSpanned and shown for
                // 3000 ms. A reward without one gives no feedback on tap.
                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getUnlockMessage())) {
                    Snackbar snackbar = Snackbar
                            .make(mainLayout, AppUtils.toSpanned(rewardDetails.getRewardetails().getUnlockMessage()), 3000);

                    TextView txtMessage = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    // Up to seven lines with no padding, so a long unlock message is not cut short
                    // inside the snackbar.
                    txtMessage.setMaxLines(7);
                    txtMessage.setPadding(0, 0, 0, 0);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view == minusButton) {
            // The decrement stops at 1, so the quantity a claim carries is never below one.
            if (quantity > 1) {
                quantity--;
                quantityText.setText(String.valueOf(quantity));
            }
        } else if (view == plusButton) {
            incrementQuantity();
        } else if (view == silverIconCard) {
            if (mApp.isNetworkAvailable()) {
                // Needs the network because the transaction history is fetched before the next
                // screen opens; offline, only the internet dialog appears.
                yupeeType = getString(R.string.text_silver);
                fetchLearnerYupeeTransactions();
                AppUtils.logEvent(this, "Silver Yupee Dashboard visited from Reward Details");

            } else {
                mApp.showInternetDialog(this);
            }
        } else if (view == goldIconCard) {
            if (mApp.isNetworkAvailable()) {
                // The gold card fetches under the bronze label, so the transactions screen
                // receives text_bronze for it.
                yupeeType = getString(R.string.text_bronze);
                fetchLearnerYupeeTransactions();
                AppUtils.logEvent(this, "Bronze Yupee Dashboard visited from Reward Details");

            } else {
                mApp.showInternetDialog(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language types 2, 1 and 3 map to Hindi, English and Portuguese. Each branch sets the JVM
        // default locale and updates the base context configuration before setContentView, so the
        // layout and later getString calls resolve in that language.
        if (appPreferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_rewards_details);

        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_rewards_details);

        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_leaderboard_rewards_details);

        }
        // Order matters. initViews binds the views and reads rewardId, which the typeface,
        // listener and fetch steps depend on. The receiver is registered last and is paired with
        // the unregister call in onDestroy.
        initViews();
        applyTypefaces();
        setClickListeners();
        fetchRewardDetails();
        registerRedeemReceiver();
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops further banner ticks so the timer thread does not outlive the screen.
            if (slideTimer != null) {
                slideTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Balances the registration made in onCreate through registerRedeemReceiver on the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(ActivityLeaderboardRewardsDetails.this).unregisterReceiver(redeemReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press jumps to the bounds: minus resets to 1 and plus sets maxQuantity, never below 1.
        if (view == minusButton) {
            quantity = 1;
            quantityText.setText(String.valueOf(quantity));
        } else if (view == plusButton) {
            quantity = Math.max(1, maxQuantity);
            quantityText.setText(String.valueOf(quantity));
        }
        return true;
    }

    private void setupOtherImages(PojoRewardDetails rewardDetails) {
        // The pager is built only for a non-null, non-empty image list. Otherwise it is hidden and
        // no slider timer starts.
        if (rewardDetails.getRewardetails().getOtherImages() != null &&
                rewardDetails.getRewardetails().getOtherImages().size() > 0) {
            imagePager.setVisibility(View.VISIBLE);

            // The adapter is rebuilt from the reward's image list each time new details are
            // handled.
            imagePagerAdapter = new BannerPagerAdapter(
                    this, rewardDetails.getRewardetails().getOtherImages());

            imagePager.setAdapter(imagePagerAdapter);
            //Used for the purpose of showing a partial view of previous and next pages
            imagePager.setClipToPadding(false);
            imagePager.setPadding(40, 0, 40, 0);
            //Create a space of 20px between 2 adjacent pages of ViewPager
            imagePager.setPageMargin(20);

            try {
                // Slider errors are printed and dropped, so a banner failure leaves the rest of
                // the details page usable.
                startImageSlider();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imagePager.setVisibility(View.GONE);
        }
    }

    /**
     * To log flurry event for all the types of rewards.
     *
     * @param eventName
     */
    private void logRedeemEvent(String eventName) {
        // Common user attributes are always added. The reward name, yupee type and required yupees
        // are added only when non-empty, so those keys never carry blank values. The map is logged
        // and then sent to FlurryAgent under the given event name.
        Map<String, String> logParams = new HashMap<>();
        logParams.put(getResources().getString(R.string.flurry_key_location_small), userPrefs.getLocation());
        logParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        logParams.put(getResources().getString(R.string.flurry_key_gender), userPrefs.getGender());
        logParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is the first and last name joined by one space.
        logParams.put(getResources().getString(R.string.flurry_key_user_name), userPrefs.getFirstName() + " " + userPrefs.getLastName());
        logParams.put(getResources().getString(R.string.flurry_key_user_id), userPrefs.getUserIdNew());

        if (!TextUtils.isEmpty(productNameText.getText().toString())) {
            logParams.put(getResources().getString(R.string.flurry_key_reward_name_small), productNameText.getText().toString());
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getYupeeType())) {
            logParams.put(getResources().getString(R.string.flurry_key_yupee_type), rewardDetails.getRewardetails().getYupeeType());
        }
        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRequiredYupees())) {
            logParams.put(getResources().getString(R.string.flurry_key_reward_value), rewardDetails.getRewardetails().getRequiredYupees());
        }
        MessageLogger.log("flurry  params", "===" + logParams.toString());

        FlurryAgent.logEvent(eventName, logParams);
    }

    /**
     * To log flurry event for reward details page view
     *
     * @param rewardTitle -> title of the reward
     */
    private void logRewardDetailsPageView(String rewardTitle) {
        // Same user attributes as the redeem event plus the title. handleRewardDetails calls it
        // only when the title is non-empty.
        Map<String, String> logParams = new HashMap<>();
        logParams.put(getResources().getString(R.string.flurry_key_location_small), userPrefs.getLocation());
        logParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        logParams.put(getResources().getString(R.string.flurry_key_gender), userPrefs.getGender());
        logParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        logParams.put(getResources().getString(R.string.flurry_key_user_name), userPrefs.getFirstName() + " " + userPrefs.getLastName());
        logParams.put(getResources().getString(R.string.flurry_key_user_id), userPrefs.getUserIdNew());
        logParams.put(getResources().getString(R.string.flurry_key_reward_name_small), rewardTitle);

        MessageLogger.log("flurry  params", "===" + logParams.toString());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_rewards_details_page), logParams);
    }

    /**
     * Builds the request json holding the user id
     *
     * @return json string of the request
     */
    private String buildUserIdJson() {
        // Gson serialises the object, for a string id "42" as {"user_id":"42"}. The result is at
        // least "{}", so the isEmpty guard in fetchLearnerYupeeTransactions always passes.
        JsonObject jsonBuilder = new JsonObject();
        jsonBuilder.addProperty("user_id", userPrefs.getUserIdNew());

        return jsonBuilder.toString();
    }

    /**
     * To retrieve the yupee transactions information of the learner
     */
    final void fetchLearnerYupeeTransactions() {
        // Shows the loader without creating it here. The reply goes to the response handler
        // constructed with this activity.
        mApp.showLoader();
        String encryptedString = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildUserIdJson())) {
            try {
                encryptedString = cryptoHelper.encrypt(buildUserIdJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedString != null) {
            try {
                // The encrypted user-id JSON is appended to the URL as the requestParams query
                // value with a null body. The authorization key, user id, security hash and uuid
                // from preferences go with the request.
                PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams="
                                + encryptedString, null,
                        userPrefs.getAuthorizationKeyNew(),
                        userPrefs.getUserIdNew(),
                        userPrefs.getSecurityHashNew(),
                        userPrefs.getUuidNew())
                        .send()
                        .setListener(new LeaderboardRewardsResponseHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * To retrieve the details of the e-coupon/reward present in the leaderboard
     */
    final void fetchRewardDetails() {
        // Nothing happens for an empty or null id. With no network, only the internet dialog is
        // shown and no loader appears.
        if (!TextUtils.isEmpty(rewardId)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The loader is created and shown here and is hidden on the error paths of the
                // details handler.
                mApp.createLoader(this);
                mApp.showLoader();
                try {
                    // A running banner timer is cancelled because handling the new details may
                    // start another one in setupOtherImages.
                    if (slideTimer != null) {
                        slideTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String encryptedString = "";
                CryptoHelper cryptoHelper = new CryptoHelper();
                // The request JSON carries the user id plus the reward id as param_one. It is
                // encrypted, sent in the query string, and the reply goes to the response callback
                // built with this activity.
                JsonObject jsonBuilder = new JsonObject();
                jsonBuilder.addProperty("user_id", userPrefs.getUserIdNew());
                jsonBuilder.addProperty("param_one", rewardId);
                if (!TextUtils.isEmpty(jsonBuilder.toString())) {
                    try {
                        encryptedString = cryptoHelper.encrypt(jsonBuilder.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (encryptedString != null) {
                    try {
                        PostApiRequest.configure("/ycart/getrewarddetails?requestParams=" + encryptedString, null,
                                userPrefs.getAuthorizationKeyNew(),
                                userPrefs.getUserIdNew(),
                                userPrefs.getSecurityHashNew(),
                                userPrefs.getUuidNew())
                                .send()
                                .setListener(new LeaderboardRewardsResponseCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                mApp.showInternetDialog(this);
            }
        }
    }

    /**
     * Handles the response of the yupee transactions request
     *
     * @param yupeeTransactions -> yupee transactions as json string
     */
    final void handleYupeeTransactionResponse(String yupeeTransactions) {
        try {
            // Gson returns null for empty input; in that case only the loader is hidden and
            // nothing else is shown.
            PojoYupeeTransactionDetails tempYupeeTransactionDetails = new Gson().fromJson(yupeeTransactions, PojoYupeeTransactionDetails.class);
            mApp.hideLoader();
            if (tempYupeeTransactionDetails != null) {
                // Success needs both the result flag and a non-null transaction list. The parsed
                // object replaces the shared copy on the application, then the transactions screen
                // opens with the yupee type chosen by the card click.
                if (tempYupeeTransactionDetails.isResultFlag() && tempYupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                    mApp.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    mApp.yupeeTransactionDetails = tempYupeeTransactionDetails;

                    Intent intent = new Intent(this, ActivityYupeeTransaction.class);
                    intent.putExtra("yupeeType", yupeeType);
                    startActivity(intent);

                } else {
                    showErrorMessage();
                }
            }
        } catch (JsonSyntaxException se) {
            se.printStackTrace();
            showErrorMessage();
        }

    }

    /**
     * Hides the loader and shows a generic error message
     */
    final void showErrorMessage() {
        mApp.hideLoader();
        AppUtils.showSnackbar(mainLayout, (getString(R.string.msg_something_wrong)));
    }

    /**
     * Handles the response of the reward details request and updates the UI accordingly
     *
     * @param rewardDetails -> parsed reward details response
     */
    void handleRewardDetails(PojoRewardDetails rewardDetails) {
        // Only a true result flag with non-null details fills the page. A false flag shows the
        // server's error text when present, and otherwise the generic error.
        if (rewardDetails.isResultFlag()) {
            if (rewardDetails.getRewardetails() != null) {

                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRewardTitle())) {
                    productNameText.setText(rewardDetails.getRewardetails().getRewardTitle());
                    // The match ignores case on both sides. For example, "Weekend LUCKY Charm
                    // Pack" lowercases to contain "lucky charm", so isLuckyCharm becomes true and
                    // the quantity selector shows; "Gift Card" clears both.
                    if (rewardDetails.getRewardetails().getRewardTitle().toLowerCase().contains("luckY charm".toLowerCase())) {
                        isLuckyCharm = true;
                        yupeeContainer.setVisibility(View.VISIBLE);
                    } else {
                        isLuckyCharm = false;
                        yupeeContainer.setVisibility(View.GONE);
                    }
                    try {
                        logRewardDetailsPageView(rewardDetails.getRewardetails().getRewardTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRewardDescription())) {
                    String srcData = rewardDetails.getRewardetails().getRewardDescription();
                    // Each HTML section loads with a null base URL. An empty section leaves its
                    // WebView unchanged.
                    productDescWebView.loadDataWithBaseURL(null, srcData, "text/html", "UTF-8", null);
                }

                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getTerms())) {
                    String srcData = rewardDetails.getRewardetails().getTerms();
                    termsWebView.loadDataWithBaseURL(null, srcData, "text/html", "UTF-8", null);
                }

                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getHowToRedeem())) {
                    String srcData = rewardDetails.getRewardetails().getHowToRedeem();
                    redeemWebView.loadDataWithBaseURL(null, srcData, "text/html", "UTF-8", null);
                }

                // Every non-lucky-charm mode ends with both buttons showing text_claim; the mode
                // and shipping checks pick no other text. With an empty mode the labels keep their
                // layout text.
                if (!isLuckyCharm) {
                    if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRewardMode())) {
                        if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Voucher")
                                || rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Coupon")) {
                            if (rewardDetails.getRewardetails().isShippingRequired()) {
                                revealCodeDisabledButton.setText(getResources().getString(R.string.text_claim));
                                revealCodeButton.setText(getResources().getString(R.string.text_claim));
                            } else {
                                revealCodeDisabledButton.setText(getResources().getString(R.string.text_claim));
                                revealCodeButton.setText(getResources().getString(R.string.text_claim));
                            }
                        } else {
                            revealCodeDisabledButton.setText(getResources().getString(R.string.text_claim));
                            revealCodeButton.setText(getResources().getString(R.string.text_claim));
                        }
                    }
                } else {
                    revealCodeDisabledButton.setText("Book Lucky Charm");
                    revealCodeButton.setText("Book Lucky Charm");
                }

                // Unlock status chooses which of the two claim buttons is shown. Only the disabled
                // one explains itself through the unlock message.
                if (rewardDetails.getRewardetails().isUnlockStatus()) {
                    showRevealCode();
                } else {
                    showDisabledRevealCode();
                }

                // yupeeCountText later supplies redeemedYupees and param_four in redeemReward, so
                // it must hold the plain required number. Missing values make the count and icon
                // INVISIBLE, which keeps their space in the layout.
                if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRequiredYupees())) {
                    yupeeCountText.setVisibility(View.VISIBLE);
                    yupeeIcon.setVisibility(View.VISIBLE);
                    yupeeCountText.setText(rewardDetails.getRewardetails().getRequiredYupees());
                    if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getYupeeType())) {
                        // Yupee types are compared case-sensitively; a type other than "Silver" or
                        // "Bronze" keeps the layout's default icon.
                        if (rewardDetails.getRewardetails().getYupeeType().equals("Silver")) {
                            yupeeIcon.setImageResource(R.drawable.ic_yupee_silver_large);
                        } else if (rewardDetails.getRewardetails().getYupeeType().equals("Bronze")) {
                            yupeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                        }
                    }
                } else {
                    yupeeCountText.setVisibility(View.INVISIBLE);
                    yupeeIcon.setVisibility(View.INVISIBLE);
                }

                // Stored for the claim flow; isShippingRequired decides in onClick whether the
                // address screen opens.
                isShippingRequired = rewardDetails.getRewardetails().isShippingRequired();
                isShippingAvailable = rewardDetails.getRewardetails().isShippingAvailable();
                isRewardPurchased = rewardDetails.getRewardetails().isRewardPurchased();

                // The page stays invisible from initViews until this point, so partial content is
                // never shown.
                mainLayout.setVisibility(View.VISIBLE);

                setupOtherImages(rewardDetails);

                // updateQuantityLimit parses server strings. On a parse failure the exception is
                // caught here and maxQuantity keeps its previous value.
                try {
                    updateQuantityLimit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Opened with a redemption date, the screen shows "Redeemed On " plus that
                    // text on an unclickable disabled button. This overrides the unlock choice
                    // made above.
                    if (getIntent().hasExtra(getResources().getString(R.string.bundle_date_my_reward))) {
                        revealCodeDisabledButton.setText("Redeemed On " + getIntent().getStringExtra(getResources().getString(R.string.bundle_date_my_reward)));
                        revealCodeDisabledButton.setEnabled(false);
                        revealCodeDisabledButton.setClickable(false);

                        showDisabledRevealCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(rewardDetails.getErrorMessage())) {
            AppUtils.showSnackbar(mainLayout, rewardDetails.getErrorMessage());
            mApp.hideLoader();
        } else {
            showErrorMessage();
        }

        // These reads run for every outcome. When details are missing, the exception is caught and
        // the previous toShare and shareText remain.
        try {
            if (!TextUtils.isEmpty(rewardDetails.getRewardetails().isToShare())) {
                toShare = rewardDetails.getRewardetails().isToShare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getShareText())) {
                shareText = rewardDetails.getRewardetails().getShareText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The can_user_book extra, whatever its value, hides the quantity selector and both claim
        // buttons. It runs last, so it overrides all visibility set above.
        if (getIntent().hasExtra("can_user_book")) {
            yupeeContainer.setVisibility(View.GONE);
            revealCodeButton.setVisibility(View.GONE);
            revealCodeDisabledButton.setVisibility(View.GONE);
        }

    }

    /**
     * To fetch the quantity limit of a reward for a learner
     */
    private void updateQuantityLimit() {
        // Takes the smaller of the two parsed counts. For example, available "3" with allowed "5"
        // gives 3, available "10" with allowed "5" gives 5, and equal values give the allowed
        // count. Non-numeric text throws NumberFormatException to the caller.
        if (Integer.parseInt(rewardDetails.getRewardetails().getAvailableQuantity())
                < Integer.parseInt(rewardDetails.getRewardetails().getMaxQuantityAllowed())) {
            maxQuantity = Integer.parseInt(rewardDetails.getRewardetails().getAvailableQuantity());

        } else {
            maxQuantity = Integer.parseInt(rewardDetails.getRewardetails().getMaxQuantityAllowed());
        }

        // A zero limit hides the quantity selector, even for a lucky charm.
        if (maxQuantity == 0) {
            yupeeContainer.setVisibility(View.GONE);
        }

    }

    /**
     * To register the broadcast receiver for reward redemption
     */
    private void registerRedeemReceiver() {
        // The receiver listens only on the app-local broadcast bus for the action named by
        // broadcast_redeem_redeption. The receiver field is built when the activity is
        // constructed, so it already exists here.
        LocalBroadcastManager.getInstance(ActivityLeaderboardRewardsDetails.this)
                .registerReceiver(redeemReceiver,
                        new IntentFilter(getResources().getString(
                                R.string.broadcast_redeem_redeption)));
    }

    /**
     * Apply the typefaces for the texts on the UI
     */
    private void applyTypefaces() {
        // Bold is used for the header, buttons, titles and balance counts; regular is used for the
        // body text and the required count.
        headerText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        revealCodeDisabledButton.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        couponCodeText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        revealCodeButton.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        termsTitleText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        howToRedeemTitle.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        termsDescription.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        howToRedeemDetails.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        productNameText.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        productDescText.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        yupeeCountText.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

        yupeeCountDiscountText.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        // OR-ing the strike-through flag keeps the paint flags already set on the discount text.
        yupeeCountDiscountText.setPaintFlags(yupeeCountDiscountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        goldIconText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        greenIconText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        silverIconText.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));


    }

    /**
     * Shows the disabled reward claim button
     */
    private void showDisabledRevealCode() {
        // Exactly one of the two buttons ends up visible. The disabled one gets its click listener
        // here rather than in setClickListeners, so tapping it shows the unlock message.
        revealCodeButton.setVisibility(View.GONE);
        revealCodeDisabledButton.setVisibility(View.VISIBLE);
        couponCodeText.setVisibility(View.GONE);
        revealCodeDisabledButton.setOnClickListener(this);
    }

    /**
     * Make the reward claim button visible and enabled
     */
    private void showRevealCode() {
        // The enabled button's listener was already set in setClickListeners, so only the
        // visibility changes here.
        revealCodeButton.setVisibility(View.VISIBLE);
        revealCodeDisabledButton.setVisibility(View.GONE);
        couponCodeText.setVisibility(View.GONE);
    }

    /**
     * Total cost of the last redeem request as decimal text. redeemReward sets it, and
     * onPurchaseSuccess subtracts it from the stored balance.
     */
    String redeemedYupees;

    /**
     * Handles the response of the generate transaction request and updates on the UI accordingly
     *
     * @param transaction
     */
    void handleRedeemResponse(PojoGenerateTransaction transaction) {
        // A true result keeps the redemption message, voucher code and deep link, then completes
        // the purchase. A false result shows the server's error text when present, and otherwise
        // the generic error.
        if (transaction.isResultFlag()) {
            redemptionMessage = transaction.getRewardetails().getRewardRedemptionMessage();
            voucherCode = transaction.getRewardetails().getVoucherCode();
            deepLinkUrl = transaction.getRewardetails().getDeepLinkUrl();
            onPurchaseSuccess();

        } else if (!TextUtils.isEmpty(transaction.getErrorMessage())) {
            AppUtils.showSnackbar(mainLayout, transaction.getErrorMessage());
        } else {
            showErrorMessage();
        }
    }

    /**
     * Updates the yupee balance and shows the success dialog on successful transaction of the reward
     */
    private void onPurchaseSuccess() {
        // The stored balance is debited locally without a new fetch. For example, silver "200"
        // minus redeemed "80" stores "120". Any yupee type other than "Silver" or "Bronze" leaves
        // both balances as they were.
        if (rewardDetails.getRewardetails().getYupeeType().equals("Silver")) {
            userPrefs.setSilverYupees(String.valueOf(Integer.parseInt(userPrefs.getSilverYupees())
                    - Integer.parseInt(redeemedYupees)));
        } else if (rewardDetails.getRewardetails().getYupeeType().equals("Bronze")) {
            userPrefs.setBronzeYupees(String.valueOf(Integer.parseInt(userPrefs.getBronzeYupees())
                    - Integer.parseInt(redeemedYupees)));
        }
        // The balance cards are refreshed from the updated preferences so the header matches the
        // debit.
        if (!TextUtils.isEmpty(userPrefs.getSilverYupees())) {
            silverIconText.setText(userPrefs.getSilverYupees());
        }
        if (!TextUtils.isEmpty(userPrefs.getBronzeYupees())) {
            goldIconText.setText(userPrefs.getBronzeYupees());
        }
        // A local broadcast with the update action lets other screens on the same bus refresh
        // their silver balance after the purchase.
        Intent intent = new Intent(getResources().getString(R.string.broadcast_update_silver_yupees_on_purchase));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The dialog cannot be cancelled by back or by touching outside, so its OK button listener
        // is the only way to dismiss it.
        final Dialog alertDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dailog_transaction_successful);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        RelativeLayout rlConfirmLinking = (RelativeLayout) alertDialog.findViewById(R.id.rl_confirm_linking);
        TextView txt_confirm_linking = (TextView) alertDialog.findViewById(R.id.tv_confirm_linking);
        TextView txt_description = (TextView) alertDialog.findViewById(R.id.tv_description);
        ImageButton ib_ok = (ImageButton) alertDialog.findViewById(R.id.ib_ok);

        if (isLuckyCharm) {
            txt_confirm_linking.setVisibility(View.GONE);

            // Singular or plural text follows the displayed quantity; for example, "2" gives the
            // plural "booked" message.
            if (Integer.parseInt(quantityText.getText().toString()) > 1) {
                txt_description.setText("LuckY charms booked Successfully!");

            } else {
                txt_description.setText("LuckY charm booked Successfully!");

            }
            txt_description.setVisibility(View.VISIBLE);
        } else {
            txt_confirm_linking.setVisibility(View.VISIBLE);
            txt_description.setText(getResources().getString(R.string.text_dia_transaction_details));
        }

        txt_description.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        txt_confirm_linking.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        ib_ok.setOnClickListener(new RewardRedeemClickListener(this, alertDialog));

        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog on clicking claim button of the reward
     */
    private void showClaimConfirmationDialog() {
        // A borderless, non-cancellable dialog, so only its two buttons can close it.
        final Dialog dialog = new Dialog(ActivityLeaderboardRewardsDetails.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_transaction_confirmation);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        LinearLayout linearEarningTimeUp = (LinearLayout) dialog.findViewById(R.id.linear_earning_time_up);
        LinearLayout ll_reward_worth = (LinearLayout) dialog.findViewById(R.id.ll_reward_worth);

        TextView txt_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView txt_redeem = (TextView) dialog.findViewById(R.id.textview_redeem);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.textview_cancle);
        TextView txt_reward_worth = (TextView) dialog.findViewById(R.id.textview_reward_worth);
        TextView txt_reward_worth_val = (TextView) dialog.findViewById(R.id.textview_reward_worth_rs);
        ImageView iv_yupee_type = (ImageView) dialog.findViewById(R.id.iv_yupee_type);

        // toShare "0" gives Yes or Claim; any other value gives Share & Claim. Lucky charms pair
        // their button with No, and other rewards with Cancel.
        if (isLuckyCharm) {
            if (toShare.equals("0")) {
                txt_redeem.setText("Yes");

            } else {
                txt_redeem.setText("Share & Claim");
            }
            txt_cancel.setText("No");

        } else {
            if (toShare.equals("0")) {
                txt_redeem.setText("Claim");

            } else {
                txt_redeem.setText("Share & Claim");
            }
            txt_cancel.setText("Cancel");
        }

        txt_earning_time_up.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        txt_redeem.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        txt_cancel.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        txt_reward_worth.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

        // The cancel button's listener receives both this activity and the dialog.
        txt_cancel.setOnClickListener(new LeaderboardDialogDismissListener(ActivityLeaderboardRewardsDetails.this, dialog));

        // The worth row is filled only when required yupees are present; otherwise the row is
        // hidden in the else branch.
        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRequiredYupees())) {
            try {
                if (Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees()) == 0) {
                    ll_reward_worth.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (isLuckyCharm) {
                if (toShare.equals("0")) {
                    ll_reward_worth.setVisibility(View.VISIBLE);
                    txt_reward_worth.setText("You are booking " + quantityText.getText().toString() + " luckY charm(s) for ");
                    // The shown cost is quantity times required yupees. For example, quantity "3"
                    // and required "40" show " 120".
                    txt_reward_worth_val.setText(" " + (Integer.parseInt(quantityText.getText().toString()) * Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees())));
                    txt_earning_time_up.setText("Are you sure you want to proceed?");
                } else {
                    ll_reward_worth.setVisibility(View.GONE);
                    txt_earning_time_up.setText("Yay! You are 1 step away from claiming your Reward.\n\nShare your joY & enjoY !");
                }
            } else {
                if (toShare.equals("0")) {
                    ll_reward_worth.setVisibility(View.VISIBLE);
                    txt_reward_worth.setText("This Reward is worth ");
                    // Non-lucky-charm rewards show the required yupees as received, with a leading
                    // space.
                    txt_reward_worth_val.setText(" " + rewardDetails.getRewardetails().getRequiredYupees());
                    txt_earning_time_up.setText("Are you sure you want to proceed?");
                } else {
                    ll_reward_worth.setVisibility(View.GONE);
                    txt_earning_time_up.setText("Yay! You are 1 step away from claiming your Reward.\n\nShare your joY & enjoY !");
                }
            }

            // The dialog icon follows the same case-sensitive Silver or Bronze mapping as the page
            // icon.
            if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getYupeeType())) {
                if (rewardDetails.getRewardetails().getYupeeType().equals("Silver")) {
                    iv_yupee_type.setImageResource(R.drawable.ic_yupee_silver_large);
                } else if (rewardDetails.getRewardetails().getYupeeType().equals("Bronze")) {
                    iv_yupee_type.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

        } else {
            try {
                ll_reward_worth.setVisibility(View.GONE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The redeem button's listener receives this activity and the dialog; the claim request
        // itself is not sent from this method.
        txt_redeem.setOnClickListener(new ClaimDialogRedeemListener(ActivityLeaderboardRewardsDetails.this, dialog));

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLuckyCharmConfirmationDialog() {
        // Same content rules as showClaimConfirmationDialog, but with the lucky-charm layout and a
        // ShareClickListener on the redeem button. Unlike that method, show() here is not wrapped
        // in a try.
        final Dialog dialog = new Dialog(ActivityLeaderboardRewardsDetails.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_transaction_confirmation_for_lucky_charm);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        LinearLayout linearEarningTimeUp = (LinearLayout) dialog.findViewById(R.id.linear_earning_time_up);
        LinearLayout ll_reward_worth = (LinearLayout) dialog.findViewById(R.id.ll_reward_worth);

        TextView txt_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView txt_redeem = (TextView) dialog.findViewById(R.id.textview_redeem);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.textview_cancle);
        TextView txt_reward_worth = (TextView) dialog.findViewById(R.id.textview_reward_worth);
        TextView txt_reward_worth_val = (TextView) dialog.findViewById(R.id.textview_reward_worth_rs);
        ImageView iv_yupee_type = (ImageView) dialog.findViewById(R.id.iv_yupee_type);

        if (isLuckyCharm) {
            if (toShare.equals("0")) {
                txt_redeem.setText("Yes");

            } else {
                txt_redeem.setText("Share & Claim");
            }
            txt_cancel.setText("No");

        } else {
            if (toShare.equals("0")) {
                txt_redeem.setText("Claim");

            } else {
                txt_redeem.setText("Share & Claim");
            }
            txt_cancel.setText("Cancel");
        }

        txt_earning_time_up.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        txt_redeem.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        txt_cancel.setTypeface(mApp.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        txt_reward_worth.setTypeface(mApp.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

        txt_cancel.setOnClickListener(new LeaderboardDialogDismissListener(ActivityLeaderboardRewardsDetails.this, dialog));

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRequiredYupees())) {
            try {
                if (Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees()) == 0) {
                    ll_reward_worth.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (isLuckyCharm) {
                if (toShare.equals("0")) {
                    ll_reward_worth.setVisibility(View.VISIBLE);
                    txt_reward_worth.setText("You are booking " + quantityText.getText().toString() + " luckY charm(s) for ");
                    // Quantity times required yupees, for example quantity "2" and required "25"
                    // show " 50".
                    txt_reward_worth_val.setText(" " + (Integer.parseInt(quantityText.getText().toString()) * Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees())));
                    txt_earning_time_up.setText("Are you sure you want to proceed?");
                } else {
                    ll_reward_worth.setVisibility(View.GONE);
                    txt_earning_time_up.setText("Yay! You are 1 step away from claiming your Reward.\n\nShare your joY & enjoY !");
                }
            } else {
                if (toShare.equals("0")) {
                    ll_reward_worth.setVisibility(View.VISIBLE);
                    txt_reward_worth.setText("This Reward is worth");
                    txt_reward_worth_val.setText(" " + rewardDetails.getRewardetails().getRequiredYupees());
                    txt_earning_time_up.setText("Are you sure you want to proceed?");
                } else {
                    ll_reward_worth.setVisibility(View.GONE);
                    txt_earning_time_up.setText("Yay! You are 1 step away from claiming your Reward.\n\nShare your joY & enjoY !");
                }
            }

            if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getYupeeType())) {
                if (rewardDetails.getRewardetails().getYupeeType().equals("Silver")) {
                    iv_yupee_type.setImageResource(R.drawable.ic_yupee_silver_large);
                } else if (rewardDetails.getRewardetails().getYupeeType().equals("Bronze")) {
                    iv_yupee_type.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

        } else {
            try {
                ll_reward_worth.setVisibility(View.GONE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The share listener receives the dialog so it can act on it when the redeem button is
        // tapped.
        txt_redeem.setOnClickListener(new ShareClickListener(ActivityLeaderboardRewardsDetails.this, dialog));

        dialog.show();
    }

    /**
     * Logs the flurry redeemed event matching the reward mode
     */
    final void logRewardRedeemedEvent() {
        // Only the Coupon, Voucher and Product modes map to a redeemed event, one each. Any other
        // mode logs nothing, and each event call swallows its own exceptions.
        if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Coupon") || rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Voucher") || rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Product")) {

            if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Coupon")) {

                try {
                    logRedeemEvent(getResources().getString(R.string.flurry_event_atr_coupon_redeemed));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Voucher")) {

                try {
                    logRedeemEvent(getResources().getString(R.string.flurry_event_voucher_redeemed));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Product")) {

                try {
                    logRedeemEvent(getResources().getString(R.string.flurry_event_atr_products_redeemed));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * To log an event in flurry when the claim button of a reward is clicked
     */
    private void logRewardRedeemClicked() {
        // Same user attributes as the other events. The reward name comes from the displayed title
        // and is added even when empty.
        Map<String, String> logParams = new HashMap<>();
        logParams.put(getResources().getString(R.string.flurry_key_location_small), userPrefs.getLocation());

        logParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        logParams.put(getResources().getString(R.string.flurry_key_gender), userPrefs.getGender());
        logParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        logParams.put(getResources().getString(R.string.flurry_key_user_name), userPrefs.getFirstName() + " " + userPrefs.getLastName());
        logParams.put(getResources().getString(R.string.flurry_key_user_id), userPrefs.getUserIdNew());
        logParams.put(getResources().getString(R.string.flurry_key_reward_name_small), productNameText.getText().toString());

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getRewardMode())) {
            // Coupon, Voucher and Product rewards are tagged with the text_atr_flurry algorithm
            // value. Every other non-empty mode gets text_leaderboard_flurry, and an empty mode
            // adds no algorithm key.
            if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Coupon") ||
                    rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Voucher") ||
                    rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Product")) {
                logParams.put(getResources().getString(R.string.flurry_key_algorithm), getString(R.string.text_atr_flurry));

            } else {
                logParams.put(getResources().getString(R.string.flurry_key_algorithm), getString(R.string.text_leaderboard_flurry));

            }
        }

        // Added without a check; HashMap accepts a null value for this key.
        logParams.put(getResources().getString(R.string.flurry_key_reward_value), rewardDetails.getRewardetails().getRequiredYupees());

        if (!TextUtils.isEmpty(rewardDetails.getRewardetails().getYupeeType())) {
            logParams.put(getResources().getString(R.string.flurry_key_yupee_type), rewardDetails.getRewardetails().getYupeeType());
        }
        MessageLogger.log("flurry  params", "===" + logParams.toString());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_reward_redeem_clicked), logParams);
    }

    /**
     * Built during construction, before onCreate, so registerRedeemReceiver and onDestroy always
     * have the same instance to register and unregister.
     */
    private BroadcastReceiver redeemReceiver = new LeaderboardCloseReceiver(this);

    /**
     * To call the generate transaction request for redeeming a reward
     */
    final void redeemReward() {
        // With no network, only the internet dialog appears and no request is sent.
        if (NetworkUtils.isNetworkAvailable(this)) {
            redeemedYupees = yupeeCountText.getText().toString();
            String qty="";

            // For a lucky charm the cost is quantity times required yupees, for example "2" times
            // "40" gives "80", and the quantity is sent as shown. Other rewards send quantity "1"
            // and the displayed required count.
            if (isLuckyCharm) {
                redeemedYupees = String.valueOf((Integer.parseInt(quantityText.getText().toString())
                        * Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees())));

                qty = quantityText.getText().toString();

            } else {
                redeemedYupees = yupeeCountText.getText().toString();
                qty="1";
            }

            mApp.createLoader(this);
            mApp.showLoader();
            String encryptedString = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            // param_two is the literal text "null", param_four is the per-item count shown on the
            // page, and param_five is the total in redeemedYupees.
            JsonObject jsonBuilder = new JsonObject();
            jsonBuilder.addProperty("user_id", userPrefs.getUserIdNew());
            jsonBuilder.addProperty("param_one", rewardId);
            jsonBuilder.addProperty("param_two", "null");
            jsonBuilder.addProperty("param_three", qty);
            jsonBuilder.addProperty("param_four", yupeeCountText.getText().toString());
            jsonBuilder.addProperty("param_five", redeemedYupees);
            if (!TextUtils.isEmpty(jsonBuilder.toString())) {
                try {
                    encryptedString = cryptoHelper.encrypt(jsonBuilder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedString != null) {
                try {
                    // Unlike the two fetches, this call posts the encrypted JSON as the
                    // requestParams form field. The reply goes to the transaction callback built
                    // with this activity.
                    PostApiRequest.configure("/ycart/redeemedreward", new FormBody.Builder()
                                    .add("requestParams", encryptedString)
                                    .build(),
                            userPrefs.getAuthorizationKeyNew(),
                            userPrefs.getUserIdNew(),
                            userPrefs.getSecurityHashNew(),
                            userPrefs.getUuidNew())
                            .send()
                            .setListener(new LeaderboardTransactionCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mApp.showInternetDialog(this);
        }
    }

    /**
     * Incrementing reward quantity
     */
    private void incrementQuantity() {
        // The check compares against the displayed quantity text, not the field. For example, with
        // maxQuantity 3 and text "3", the snackbar reads "Maximum Quantity Allowed 3" and nothing
        // changes.
        if (maxQuantity > Integer.parseInt(quantityText.getText().toString())) {
            quantity++;
            quantityText.setText(String.valueOf(quantity));
        } else {
            AppUtils.showSnackbar(mainLayout, "Maximum Quantity Allowed " + maxQuantity);
        }
    }

    private void initViews() {
        // The application object and preferences are set first because the typeface, balance and
        // fetch steps all read them.
        mApp = (AppController) getApplicationContext();
        userPrefs = new AppPreferences(this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        iconCard = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        greenIconLayout = (LinearLayout) findViewById(R.id.ll_green_icon);
        greenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);
        learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);
        silverIconCard = (CardView) findViewById(R.id.cv_silver_icon);
        silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);
        silverIcon = (ImageView) findViewById(R.id.iv_silver_icon);
        silverIconText = (TextView) findViewById(R.id.tv_silver_icon);
        goldIconCard = (CardView) findViewById(R.id.cv_gold_icon);
        goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);
        goldIcon = (ImageView) findViewById(R.id.iv_gold_icon);
        goldIconText = (TextView) findViewById(R.id.tv_gold_icon);
        productDetailsCard = (CardView) findViewById(R.id.card_product_details);
        imagePager = (ViewPager) findViewById(R.id.pager);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        coinLayout = (LinearLayout) findViewById(R.id.ll_coin);
        yupeeIcon = (ImageView) findViewById(R.id.iv_yupee_icon);
        yupeeCountText = (TextView) findViewById(R.id.tv_yupee_count);
        yupeeCountDiscountText = (TextView) findViewById(R.id.tv_yupee_count_discount);
        productDescText = (TextView) findViewById(R.id.tv_prod_desc);
        termsTitleText = (TextView) findViewById(R.id.tv_t_and_c);
        termsCard = (CardView) findViewById(R.id.card_terms_and_conditions);
        termsDescription = (TextView) findViewById(R.id.tv_terms_desc);
        readMoreText = (TextView) findViewById(R.id.tv_read_more);
        howToRedeemTitle = (TextView) findViewById(R.id.tv_how_to_redeem_reward);
        howToRedeemCard = (CardView) findViewById(R.id.card_how_to_redeem_reward);
        howToRedeemDetails = (TextView) findViewById(R.id.tv_how_to_redeem_reward_details);
        revealCodeButton = (TextView) findViewById(R.id.tv_reveal_code);
        couponCodeText = (TextView) findViewById(R.id.tv_coupon_code);
        revealCodeDisabledButton = (TextView) findViewById(R.id.tv_reveal_code_disabled);
        mainLayout = (LinearLayout) findViewById(R.id.linear_main);
        productDetailsLayout = (LinearLayout) findViewById(R.id.linear_production_details);
        // The page stays hidden until handleRewardDetails has valid details.
        mainLayout.setVisibility(View.INVISIBLE);
        yupeeContainer = (LinearLayout) findViewById(R.id.linear_yupee_container);
        quantityLabel = (TextView) findViewById(R.id.tv_text_qty);
        minusButton = (ImageView) findViewById(R.id.tv_minus);
        quantityText = (TextView) findViewById(R.id.tv_qty);
        plusButton = (ImageView) findViewById(R.id.tv_plus);
        // The quantity selector stays hidden until a lucky-charm title shows it.
        yupeeContainer.setVisibility(View.GONE);

        termsWebView = (WebView) findViewById(R.id.webview_terms_and_condition);
        // Overlay scrollbars with zero padding keep the HTML flush with the cards.
        termsWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        termsWebView.setPadding(0, 0, 0, 0);

        redeemWebView = (WebView) findViewById(R.id.webview_redeem_reward);
        redeemWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        redeemWebView.setPadding(0, 0, 0, 0);

        productDescWebView = (WebView) findViewById(R.id.webview_prod_discription);
        productDescWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        productDescWebView.setPadding(0, 0, 0, 0);

        // Each WebView gets its own client helper built with this activity to handle page loading
        // and links in that section.
        termsWebView.setWebViewClient(new LeaderboardRewardsWebViewClient(this));
        redeemWebView.setWebViewClient(new LeaderboardRewardsLinkHandler(this));
        productDescWebView.setWebViewClient(new LeaderboardWebViewClient(this));


        // Balances from earlier sessions show at once, before any network reply.
        if (!TextUtils.isEmpty(userPrefs.getSilverYupees())) {
            silverIconText.setText(userPrefs.getSilverYupees());
        }

        if (!TextUtils.isEmpty(userPrefs.getBronzeYupees())) {
            goldIconText.setText(userPrefs.getBronzeYupees());
        }

        Bundle bundle = getIntent().getExtras();
        String action = getIntent().getAction();
        String url = getIntent().getDataString();

        // A view intent with data takes precedence over the bundle. Its last path segment must be
        // a decimal number and is reduced by 999; for example, a segment "1050" gives rewardId
        // "51".
        if (Intent.ACTION_VIEW.equals(action) && url != null) {
            rewardId = String.valueOf(Long.parseLong(getIntent().getData().getLastPathSegment()) - 999);
            fromDeepLink = true;

        } else if (bundle != null) {
            // Without a bundle or a view intent, rewardId stays empty and no details are fetched.
            rewardId = bundle.getString(getResources().getString(R.string.bundle_reward_id));
            fromDeepLink = false;

        }
    }

    /**
     * Validate the learner balance on clicking claim on a reward
     */
    private boolean validateYupeeBalance() {
        // This compares the required yupees, times the quantity for a lucky charm, with the stored
        // balance of the matching type.
        // For a yupee type other than "Silver" or "Bronze", the flag keeps its previous value,
        // which starts as false, so no claim proceeds on first use. Non-numeric values throw
        // NumberFormatException to the caller.
        if (rewardDetails.getRewardetails().getYupeeType().equals("Silver")) {
            // For example, required "50" with a lucky-charm quantity "3" costs 150. Against a
            // silver balance of "120", the snackbar shows and the method returns false.
            if (Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees())
                    * (isLuckyCharm ? Integer.parseInt(quantityText.getText().toString()) : 1) > Integer.parseInt(userPrefs.getSilverYupees())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_validate_silver_yupee));
                isBalanceSufficient = false;
            } else {
                isBalanceSufficient = true;
            }
        } else if (rewardDetails.getRewardetails().getYupeeType().equals("Bronze")) {
            if (Integer.parseInt(rewardDetails.getRewardetails().getRequiredYupees())
                    * (isLuckyCharm ? Integer.parseInt(quantityText.getText().toString()) : 1) > Integer.parseInt(userPrefs.getBronzeYupees())) {
                // Bronze shortfalls use a separate message for lucky charms.
                if (isLuckyCharm)
                    AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_validate_bronze_yupee_for_lucky_charm));
                else
                    AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_validate_bronze_yupee));
                isBalanceSufficient = false;
            } else {
                isBalanceSufficient = true;
            }
        }
        return isBalanceSufficient;
    }

    //This method slides the images in horizontal direction automatically with different pages
    private void startImageSlider() {
        // A page-change listener is added on every call. startImageSlider runs after each
        // successful details response that has images.
        imagePager.addOnPageChangeListener(new LeaderboardPageChangeListener(this));

        sliderHandler = new Handler();
        // The handler is bound to the calling thread's looper, which is the UI thread when called
        // from the details handler.
        sliderRunnable = new LeaderboardRewardsPagerAdvancer(this);

        slideTimer = new Timer();
        // Ticks run on the timer's own thread: the first at 1000 ms, then every 4500 ms after
        // that, so at 5500 ms, 10000 ms and so on.
        slideTimer.schedule(new LeaderboardRewardsRefreshTask(this), sliderInitialDelay, sliderPeriod);
    }

    //This method sets click listeners for views
    private void setClickListeners() {
        // The disabled claim button is left out here; showDisabledRevealCode attaches its listener
        // when that button is shown.
        backButton.setOnClickListener(this);
        revealCodeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        minusButton.setOnLongClickListener(this);
        plusButton.setOnLongClickListener(this);
        silverIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        try {
            // From a deep link there may be no screen beneath this one, so the home page is
            // started as a new task that clears the existing one. Coupon, Voucher and Product
            // rewards pass statusFour; every other mode passes statusThree.
            if (fromDeepLink) {
                if (rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Coupon") ||
                        rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Voucher") ||
                        rewardDetails.getRewardetails().getRewardMode().equalsIgnoreCase("Product")) {

                    startActivity(new Intent(this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFour));
                    finish();
                } else {
                    startActivity(new Intent(this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusThree));
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception while reading the reward, such as a null part of the details, falls
            // back to the default back behaviour.
            e.printStackTrace();
            super.onBackPressed();
        }
    }

}
