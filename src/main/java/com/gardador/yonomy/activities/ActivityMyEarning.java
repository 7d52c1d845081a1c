/*
 * Shows the signed-in user's standing and rewards for one contest pool, plus a collapsible wallet
 * card, on a screen whose layout language is chosen from preferences. onCreate inflates the
 * layout, initViews binds views and reads the pool id and name from the launching Intent, and
 * fetchUserEarning posts an encrypted request whose listener holds this activity. The
 * package-visible methods bindUserEarning, setupTabs, handleWalletDetails and
 * handleTransactionResponse take results and update the screen: a header row, two tabs of ranked
 * users, wallet balances, or a hand-off to the transaction screen. Each request first shows the
 * AppController loader, and handleTransactionResponse and showError hide it again. initViews must
 * run before any other method, because it sets appController and session.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.EarningWinnersFragment;
import com.gardador.yonomy.fragments.WinnersRankingFragment;
import com.gardador.yonomy.pojo.PojoUserEarning;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.CryptoHelper;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

/**
 * A single onClick handles every registered view by comparing the clicked view with the fields
 * below, so a view only reacts if it was both registered and given a branch there.
 */
public class ActivityMyEarning extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout parentLayout;
    private ImageView backImage;
    private TextView headerText;
    private TextView finalEarningPoolText;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private CardView walletDetailsCard;
    private TextView primaryRewardValue;
    private TextView rankText;
    private TextView nameText;
    private RoundedImageView profilePicture;
    private ImageView primaryRewardIcon;
    private ImageView secondaryRewardIcon;
    private TextView secondaryRewardValue;
    private LinearLayout secondRewardLayout;
    private TextView symbolText;
    /**
     * poolId, setId and contestName come from Intent extras in initViews and stay null if the
     * extras lack them. yupeeType is set in onClick just before a transaction request and is
     * passed on to the next screen.
     */
    private String poolId, setId, contestName, yupeeType;
    private AppPreferences session;
    private ImageView walletImage;
    private ImageView walletArrowImage;
    /**
     * True while the wallet card is shown. Only toggleWalletDetails changes it, and onClick uses
     * it to choose between fetching fresh balances (collapsed) and collapsing (expanded).
     */
    private boolean walletExpanded;
    /**
     * The application object, cast in initViews. It owns the loader, the internet dialog and the
     * shared yupeeTransactionDetails slot.
     */
    AppController appController;
    private AdView adView;
    private LinearLayout themeColorLayout;
    private CardView greenIconCard;
    private ImageView greenIconImage;
    private TextView greenIconText;
    private LinearLayout learnerYupeesLayout;
    private CardView rupeeIconCard;
    private LinearLayout rupeeIconLayout;
    private ImageView rupeeIconImage;
    private TextView rupeeIconText;
    private CardView silverIconCard;
    private LinearLayout silverIconLayout;
    private ImageView silverIconImage;
    private TextView silverIconText;
    private CardView goldIconCard;
    private LinearLayout goldIconLayout;
    private ImageView goldIconImage;
    private TextView goldIconText;
    private TextView clickToViewDetailsText;


    /**
     * Starts with the wallet collapsed and yupeeType as an empty string rather than null, so the
     * extra sent to the transaction screen is never null.
     */
    public ActivityMyEarning() {
        poolId = null;
        contestName = null;
        yupeeType = "";
        setId = null;
        walletExpanded = false;
    }

    /**
     * Uses findViewById, so it must run after setContentView. initViews calls it, and the ad is
     * requested whether or not the banner is later made visible.
     */
    private void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, which is the main thread when
     * called from bindUserEarning. The runnable, holding this activity, runs 2000 ms later. The
     * catch covers the RuntimeException Handler throws on a thread without a Looper.
     */
    private void scheduleDelayedTask() {
        try {
            new Handler().postDelayed(new MyEarningRefreshRunnable(this), 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the flag, the card visibility and the arrow icon together so they always agree. For
     * example, from collapsed the flag becomes true, the card becomes VISIBLE and the arrow
     * becomes ic_expand_less.
     */
    private void toggleWalletDetails() {
        if (!walletExpanded) {
            walletExpanded = true;
            walletDetailsCard.setVisibility(View.VISIBLE);
            walletArrowImage.setImageResource(R.drawable.ic_expand_less);
        } else {
            walletExpanded = false;
            walletDetailsCard.setVisibility(View.GONE);
            walletArrowImage.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Parses the transaction JSON, hides the loader, and opens ActivityYupeeTransaction only when
     * resultFlag is true and the transaction list is non-null. Otherwise it shows the error
     * snackbar. Malformed JSON lands in the catch, where showError also hides the loader. If Gson
     * returns null, for example on an empty response, only the loader is hidden.
     */
    final void handleTransactionResponse(String response) {
        PojoYupeeTransactionDetails yupeeTransactionDetails;
        try {
            Gson gson = new Gson();
            yupeeTransactionDetails = gson.fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (yupeeTransactionDetails != null) {
                if (yupeeTransactionDetails.isResultFlag() && yupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                    // The parsed result goes onto the application object, which outlives this
                    // activity, rather than into the Intent. Only yupeeType travels as an extra.
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    appController.yupeeTransactionDetails = yupeeTransactionDetails;
                    Intent intent = new Intent(this, ActivityYupeeTransaction.class);
                    intent.putExtra("yupeeType", yupeeType);
                    startActivity(intent);
                } else {
                    showError();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Order matters here. appController and session are set first because later lines and every
     * fetch use them, and createLoader must precede any showLoader call.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        appController.createLoader(this);
        parentLayout = findViewById(R.id.relative_header);
        backImage = findViewById(R.id.imageview_back);
        headerText = findViewById(R.id.textview_header);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        finalEarningPoolText = findViewById(R.id.tv_final_earning_pool);
        rankText = findViewById(R.id.tv_my_ranking);
        profilePicture = findViewById(R.id.riv_my_profile_picture);
        nameText = findViewById(R.id.tv_my_name);
        primaryRewardValue = findViewById(R.id.tv_my_primary_reward_value);
        secondaryRewardValue = findViewById(R.id.tv_my_secondary_reward_value);
        primaryRewardIcon = findViewById(R.id.iv_my_primary_reward_icon);
        secondaryRewardIcon = findViewById(R.id.iv_my_secondary_reward_icon);
        symbolText = findViewById(R.id.text_and_symbol);
        secondRewardLayout = findViewById(R.id.layout_my_second_reward);

        try {
            // A missing extra leaves the field null. A null poolId then goes into the earning
            // request as a JSON null property.
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                poolId = extras.getString("contest_pool_id");
                contestName = extras.getString("contest_name");
                setId = extras.getString("contest_set_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
        // Without a contest name, the header keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(contestName)) {
            headerText.setText(contestName);
        }
        walletImage = (ImageView) findViewById(R.id.imageview_home_wallet);
        walletArrowImage = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
        walletDetailsCard = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        themeColorLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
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
        walletArrowImage.setOnClickListener(this);
        walletImage.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        // Fills the wallet texts from cached preferences, so the card shows the last stored
        // balances before any refresh. The gold-labelled view shows the bronze balance, matching
        // onClick, which maps goldIconCard to text_bronze.
        silverIconText.setText(session.getSilverYupees());
        goldIconText.setText(session.getBronzeYupees());
        rupeeIconText.setText(session.getRupeesInWallet());
        // Hidden to match walletExpanded starting false.
        walletDetailsCard.setVisibility(View.GONE);
        initAds();
        // A preference flag decides whether the banner is shown. The ad was already requested in
        // initAds either way.
        if (session.isShowGoogleBannerAdMyEarningNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-property JSON object such as {"user_id":"42"} from the stored user id. This is
     * the plaintext that fetchYupeeTransaction encrypts.
     */
    private String buildUserIdJson() {
        String jsonString;
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.addProperty("user_id", session.getUserIdNew());
        jsonString = localJsonObject.toString();
        return jsonString;
    }

    /**
     * Configures the AppRate prompt. Zero install days and zero launch times mean the threshold is
     * met at once, and the remind interval is 3 days. With cancelable false and no "never" button,
     * the user must choose rate-now or later. monitor() records this launch before
     * showRateDialogIfMeetsConditions checks the thresholds.
     */
    final void showRateDialog() {
        hotchemi.android.rate.AppRate rateDialog = hotchemi.android.rate.AppRate.with(this);
        rateDialog.setStoreType(hotchemi.android.rate.StoreType.GOOGLEPLAY);
        rateDialog.setInstallDays(0);
        rateDialog.setLaunchTimes(0);
        rateDialog.setRemindInterval(3);
        rateDialog.setDebug(true);
        rateDialog.setCancelable(false);
        rateDialog.setShowNeverButton(false);
        rateDialog.setOnClickButtonListener(new EarningDismissListener(this));
        rateDialog.setMessage(R.string.rate_dialog_message);
        rateDialog.setTitle(R.string.new_rate_dialog_title);
        rateDialog.setTextLater(R.string.new_rate_dialog_later);
        rateDialog.setTextNever(R.string.new_rate_dialog_never);
        rateDialog.setTextRateNow(R.string.new_rate_dialog_ok);
        rateDialog.monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Shows the loader, encrypts the user-id JSON, and posts it as the requestParams query value
     * together with the session's authorization key, user id, security hash and UUID. The response
     * goes to a MyEarningResponseCallback holding this activity. There is no network check here;
     * onClick checks before calling. If encryption throws, the request is still sent, with an
     * empty requestParams.
     */
    final void fetchYupeeTransaction()  {
        String requestParams = "";
        appController.showLoader();
        CryptoHelper encoder = new CryptoHelper();
        if(!TextUtils.isEmpty(buildUserIdJson()))  {
            try  {
                requestParams = encoder.encrypt(buildUserIdJson());
            } catch (Exception e)  {
                e.printStackTrace();
            }
        }
        if(requestParams != null)  {
            try  {
                PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new MyEarningResponseCallback(this));
            } catch (Exception e)  {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only with a network connection. Otherwise it shows the internet dialog without showing
     * the loader. It encrypts {"CONTEST_POOL_ID": poolId}, posts it the same way as the
     * transaction request, and hands the response to an EarningLoadCallback holding this activity.
     */
    final void fetchUserEarning() {
        String requestParams = "";


        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject requestJson = new JsonObject();
            requestJson.addProperty("CONTEST_POOL_ID", poolId);
            CryptoHelper encoder = new CryptoHelper();
            if (!TextUtils.isEmpty(requestJson.toString())) {

                try {
                    requestParams = encoder.encrypt(requestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/cash/userearning?requestParams=" + requestParams, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new EarningLoadCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Posts with no body, only the session credentials, and passes the response to a
     * WalletDetailsCallback2 holding this activity. As in fetchUserEarning, the loader is shown
     * only when the network is available.
     */
    final void fetchRupeesAndYupees() {
        String url = HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder().build().toString();

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new WalletDetailsCallback2(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Registers only back and the pool text. The wallet and card listeners are registered in
     * initViews.
     */
    private void setClickListeners() {
        backImage.setOnClickListener(this);
        finalEarningPoolText.setOnClickListener(this);
    }

    /**
     * The back arrow defers to onBackPressed. The pool text logs an analytics event and opens the
     * reward break-up screen for the same poolId.
     */
    @Override
    public void onClick(View view) {
        if (view == backImage) {
            onBackPressed();
        } else if (view == finalEarningPoolText) {
            AppUtils.logDetailedEvent(ActivityMyEarning.this, "Final earning pool clicked", contestName, "", "", "", "my earnings", "", "", "");
            Intent intent = new Intent(this, ActivityActualRewardBreakUpPage.class);
            intent.putExtra("contest_pool_id", poolId);
            startActivity(intent);
        } else if (view == walletArrowImage) {
            if (!this.walletExpanded) {
                this.fetchRupeesAndYupees();
            } else {
                this.toggleWalletDetails();
            }
        } else if (view == walletImage) {
            if (!this.walletExpanded) {
                this.fetchRupeesAndYupees();
            } else {
                this.toggleWalletDetails();
            }
        } else if (view == silverIconCard) {
            // Network is checked before yupeeType is set, so the type changes only when a request
            // actually goes out.
            if (this.appController.isNetworkAvailable()) {
                this.yupeeType = this.getString(R.string.text_silver);
                this.fetchYupeeTransaction();
            } else {
                this.appController.showInternetDialog(this);
            }
        } else if (view == rupeeIconCard) {
            if (this.appController.isNetworkAvailable()) {
                this.yupeeType = this.getString(R.string.text_rupee);
                this.fetchYupeeTransaction();
            } else {
                this.appController.showInternetDialog(this);
            }
        } else if (view == goldIconCard) {
            if (this.appController.isNetworkAvailable()) {
                this.yupeeType = this.getString(R.string.text_bronze);
                this.fetchYupeeTransaction();
            } else {
                this.appController.showInternetDialog(this);
            }
        }

    }

    /**
     * Language type 2 maps to "hi", 1 to "en" and 3 to "pt". Locale.setDefault changes the default
     * for the whole process, not just this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply the user's chosen language before inflating the layout
        AppPreferences pref = new AppPreferences(ActivityMyEarning.this);
        if (pref.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning);
        } else if (pref.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning);
        } else if (pref.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning);
        }
        // Views must be bound before listeners are attached, and fetchUserEarning needs
        // appController, session and poolId from initViews.
        initViews();
        setClickListeners();
        fetchUserEarning();
    }

    /**
     * Releases the AdView before the activity is torn down. adView is null only if initAds never
     * ran.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses ad refresh before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad after super.onResume, which mirrors onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Writes the three balances to preferences, then displays the values read back. The text
     * therefore matches what the next initViews will prefill. Bronze comes from getBonzeBalance.
     */
    private void updateWalletBalances(PojoWalletDetails walletDetails) {
        session.setRupeesInWallet(walletDetails.getData().getRupeeWinning());
        session.setSilverYupees(walletDetails.getData().getSilverBalance());
        session.setBronzeYupees(walletDetails.getData().getBonzeBalance());
        silverIconText.setText(session.getSilverYupees());
        goldIconText.setText(session.getBronzeYupees());
        rupeeIconText.setText(session.getRupeesInWallet());
    }

    /**
     * Chooses the primary reward display by exact type name. REWARD loads an image URL with Glide.
     * Bronze, matched by a literal string, and silver use bundled icons. Rupee prefixes the
     * currency symbol, hides the icon and schedules the delayed task. A non-empty name matching
     * none of these leaves the primary views unchanged, while an empty name shows "-".
     */
    void bindUserEarning(PojoUserEarning.SELF self) {
        nameText.setText(self.getUSERNAME());
        // The leading space separates the rank from the label beside it in the layout.
        rankText.setText(" " + self.getRANK());
        if (!TextUtils.isEmpty(self.getPRIMARYREWARDTYPENAME())) {
            if (self.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.REWARD.code)) {
                primaryRewardValue.setText(self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.VISIBLE);
                // Glide shows no_image while loading and on failure, caches the source image on
                // disk, and fits it centred in the icon.
                com.bumptech.glide.DrawableTypeRequest rewardImageRequest = com.bumptech.glide.Glide.with(this).load(self.getPRIMARYREWARDIMAGE());
                rewardImageRequest.dontAnimate();
                rewardImageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                rewardImageRequest.error(R.drawable.no_image);
                rewardImageRequest.placeholder(R.drawable.no_image);
                rewardImageRequest.fitCenter();
                rewardImageRequest.into(primaryRewardIcon);
            } else if (self.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                primaryRewardValue.setText(self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.VISIBLE);
                primaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (self.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                primaryRewardValue.setText(self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.VISIBLE);
                primaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (self.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)) {
                // For a value of "250", the text becomes the rupee_symbol string, a space, then
                // 250. The icon is INVISIBLE rather than GONE, so the row keeps its width.
                primaryRewardValue.setText(getString(R.string.rupee_symbol) + " " + self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.INVISIBLE);
                try {
                    // The only branch that schedules MyEarningRefreshRunnable, so the 2-second
                    // task runs only when the primary reward is rupees.
                    scheduleDelayedTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            primaryRewardIcon.setVisibility(View.INVISIBLE);
            primaryRewardValue.setText("-");
        }
        // The secondary reward takes its value, and its icon by the same type names as the
        // primary. INVISIBLE keeps the row layout stable.
        if (!TextUtils.isEmpty(self.getSECONDARYREWARDTYPENAME())) {
            symbolText.setVisibility(View.VISIBLE);
            secondRewardLayout.setVisibility(View.VISIBLE);
            secondaryRewardValue.setText(self.getSECONDARYREWARDVALUE());
            secondaryRewardIcon.setVisibility(View.VISIBLE);
            if (self.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.REWARD.code)) {
                com.bumptech.glide.DrawableTypeRequest secondaryImageRequest = com.bumptech.glide.Glide.with(this).load(self.getSECONDARYREWARDIMAGE());
                secondaryImageRequest.dontAnimate();
                secondaryImageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                secondaryImageRequest.error(R.drawable.no_image);
                secondaryImageRequest.placeholder(R.drawable.no_image);
                secondaryImageRequest.fitCenter();
                secondaryImageRequest.into(secondaryRewardIcon);
            } else if (self.getSECONDARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                secondaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (self.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                secondaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (self.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code)) {
                // Overwrites the plain value set a few lines above with the symbol-prefixed form,
                // and hides the icon made visible above.
                secondaryRewardValue.setText(getString(R.string.rupee_symbol) + " " + self.getSECONDARYREWARDVALUE());
                secondaryRewardIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            symbolText.setVisibility(View.INVISIBLE);
            secondRewardLayout.setVisibility(View.INVISIBLE);
        }
        // The profile picture loads with the same Glide options as the reward images.
        com.bumptech.glide.DrawableTypeRequest profileImageRequest = com.bumptech.glide.Glide.with(this).load(self.getPROFILEPIC());
        profileImageRequest.dontAnimate();
        profileImageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        profileImageRequest.error(R.drawable.no_image);
        profileImageRequest.placeholder(R.drawable.no_image);
        profileImageRequest.fitCenter();
        profileImageRequest.into(profilePicture);
        // Sizes the picture as a square of one ninth of the screen width. For example, a
        // 1080-pixel-wide display gives 120 × 120 pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.widthPixels / 9;
        profilePicture.getLayoutParams().height = height;
        profilePicture.getLayoutParams().width = height;
    }

    /**
     * Each list goes into its own Bundle under "data". The casts require both lists to be
     * ArrayLists of Parcelable elements, or a ClassCastException is thrown. The winners tab comes
     * first and the rest second. An offscreen limit of 2 keeps both pages alive, and tabs show
     * light grey when unselected and green when selected.
     */
    final void setupTabs(List<PojoUserEarning.WINNER> winnerList, List<PojoUserEarning.REST> restList) {
        Fragment winnerFragment = new EarningWinnersFragment();
        Bundle winnerBundle = new Bundle();
        winnerBundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) winnerList);
        winnerFragment.setArguments(winnerBundle);
        Fragment topRankersFragment = new WinnersRankingFragment();
        Bundle restBundle = new Bundle();
        restBundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) restList);
        topRankersFragment.setArguments(restBundle);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(winnerFragment, getResources().getString(R.string.text_tab_winners));
        pagerAdapter.addFragment(topRankersFragment, getResources().getString(R.string.text_tab_rest));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.green));
        tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.green));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Keeps fragments and titles as parallel lists of equal length, because addFragment is the
     * only writer. A page position indexes both lists. All fragments must be added before the
     * adapter is set on the pager.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Shows the generic error snackbar on the header layout and hides the loader, so every error
     * path also ends a pending loader.
     */
    final void showError() {
        AppUtils.showSnackbar(parentLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Saves and displays the new balances, then flips the card. When the card is collapsed, as in
     * the onClick paths that fetch, this opens it.
     */
    void handleWalletDetails(PojoWalletDetails walletDetails) {
        updateWalletBalances(walletDetails);
        toggleWalletDetails();
    }
}
