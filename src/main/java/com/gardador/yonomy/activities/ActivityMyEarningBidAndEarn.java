/*
 * Shows the signed-in user's rank and reward in one contest pool, along with the winner and
 * ranking lists and a wallet panel. onCreate applies the saved app language before inflating the
 * layout. It then binds the views and reads the contest extras from the intent. Last, it posts the
 * encrypted pool id to the user-earning endpoint. Each network call shows the shared loader and
 * passes this activity to a callback object. The callbacks' entry points are bindUserEarning,
 * setupTabs, handleWalletDetails and onYupeeTransactionResponse, and none of them is called inside
 * this class. The wallet panel opens only after a balance fetch and closes locally. Tapping a
 * balance card posts a transaction request, and the reply opens the transaction screen.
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

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.WinnersRankingListFragment;
import com.gardador.yonomy.fragments.YupeeWinnersFragment;
import com.gardador.yonomy.pojo.PojoUserEarning;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

public class ActivityMyEarningBidAndEarn extends AppCompatActivity implements View.OnClickListener {

    // Views

    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerText;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    private TextView finalEarningPool;
    private TextView rankingText;
    private TextView nameText;
    private TextView primaryRewardValue;
    private ImageView primaryRewardIcon;
    private TextView secondaryRewardValue;
    private ImageView secondaryRewardIcon;
    private TextView rewardSymbolText;
    private LinearLayout secondRewardLayout;

    private RoundedImageView profilePicture;

    private ImageView walletImage;
    private ImageView walletArrow;

    private CardView detailsCard;

    private CardView greenIconCard;
    private LinearLayout themeColorLayout;
    private ImageView greenIcon;
    private TextView greenIconText;

    private LinearLayout learnerYupeesLayout;

    private CardView rupeeIconCard;
    private LinearLayout rupeeIconLayout;
    private ImageView rupeeIcon;
    private TextView rupeeIconText;

    private CardView silverIconCard;
    private LinearLayout silverIconLayout;
    private ImageView silverIcon;
    private TextView silverIconText;

    private CardView goldIconCard;
    private LinearLayout goldIconLayout;
    private ImageView goldIcon;
    private TextView goldIconText;

    private TextView viewDetailsText;

    private AdView adView;

    // Variables

    AppController appController;

    /**
     * The three contest fields come from intent extras in initViews and stay null when the intent
     * carries no extras; contestPoolId is later sent to the server and passed on to the reward
     * break-up screen.
     */
    private String contestPoolId = null;
    private String contestSetId = null;
    private String contestName = null;

    /**
     * Label of the balance card last tapped, set in onClick before the request so
     * onYupeeTransactionResponse can forward it to the transaction screen.
     */
    private String yupeeType = "";

    private AppPreferences prefs;

    /**
     * Mirrors whether detailsCard is visible; toggleDetails is the only place that flips it, and
     * onClick reads it to choose between fetching balances and collapsing.
     */
    private boolean detailsExpanded = false;

    /**
     * adView is assigned only here, so this must run before anything touches adView; the lifecycle
     * methods check it for null for that reason.
     */
    private void setupAds() {
        com.google.android.gms.ads.MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * new Handler() binds to the looper of the calling thread, the main thread in bindUserEarning,
     * so the runnable runs there 2000 ms later holding a reference to this activity.
     */
    private void scheduleEarningRefresh() {
        try {
            new Handler().postDelayed(new RefreshEarningRunnable(this), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expanding shows the card and swaps the arrow to the collapse icon; collapsing uses GONE so
     * the card frees its space in the layout.
     */
    private void toggleDetails() {
        if (!detailsExpanded) {
            detailsExpanded = true;
            detailsCard.setVisibility(View.VISIBLE);
            walletArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            detailsExpanded = false;
            detailsCard.setVisibility(View.GONE);
            walletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Gson returns null for an empty body, and then nothing happens beyond hiding the loader; a
     * result flag of false or a missing learner transaction shows the error snackbar instead.
     */
    final void onYupeeTransactionResponse(final String response) {
        try {
            PojoYupeeTransactionDetails mYupeeTransactionDetails = new Gson().fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (mYupeeTransactionDetails != null) {
                if (mYupeeTransactionDetails.isResultFlag() &&
                        mYupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                    // The parsed reply is kept on the application object, so the next screen reads
                    // it from there; only yupeeType travels in the intent.
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    appController.yupeeTransactionDetails = mYupeeTransactionDetails;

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

    private void initViews() {

        // appController and prefs are set first because showError, the loader and the balance
        // texts below all depend on them.
        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(this);
        appController.createLoader(this);

        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        finalEarningPool = findViewById(R.id.tv_final_earning_pool);

        rankingText = findViewById(R.id.tv_my_ranking);

        profilePicture = findViewById(R.id.riv_my_profile_picture);

        nameText = findViewById(R.id.tv_my_name);
        primaryRewardValue = findViewById(R.id.tv_my_primary_reward_value);
        secondaryRewardValue = findViewById(R.id.tv_my_secondary_reward_value);
        primaryRewardIcon = findViewById(R.id.iv_my_primary_reward_icon);
        secondaryRewardIcon = findViewById(R.id.iv_my_secondary_reward_icon);

        rewardSymbolText = findViewById(R.id.text_and_symbol);
        secondRewardLayout = findViewById(R.id.layout_my_second_reward);

        // A failure while reading extras shows the snackbar; headerLayout is already bound above,
        // which showError needs.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                contestPoolId = bundle.getString("contest_pool_id");
                contestName = bundle.getString("contest_name");
                contestSetId = bundle.getString("contest_set_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }

        // With no contest name the header keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(contestName))
            headerText.setText(contestName);

        walletImage = (ImageView) findViewById(R.id.imageview_home_wallet);
        walletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);

        detailsCard = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        themeColorLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);

        greenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);

        learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);

        rupeeIconCard = (CardView) findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon);

        rupeeIcon = (ImageView) findViewById(R.id.iv_rupee_icon);
        rupeeIconText = (TextView) findViewById(R.id.tv_rupee_icon);

        silverIconCard = (CardView) findViewById(R.id.cv_silver_icon);
        silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);

        silverIcon = (ImageView) findViewById(R.id.iv_silver_icon);
        silverIconText = (TextView) findViewById(R.id.tv_silver_icon);

        goldIconCard = (CardView) findViewById(R.id.cv_gold_icon);
        goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);

        goldIcon = (ImageView) findViewById(R.id.iv_gold_icon);
        goldIconText = (TextView) findViewById(R.id.tv_gold_icon);

        viewDetailsText = (TextView) findViewById(R.id.textview_click_to_view_details);

        // The cards and wallet views share one listener; onClick tells them apart by comparing
        // view references.
        walletArrow.setOnClickListener(this);
        walletImage.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);

        // Cached balances from the last bindWalletDetails are shown at once, before any fetch; the
        // gold card displays the bronze balance.
        silverIconText.setText(prefs.getSilverYupees());
        goldIconText.setText(prefs.getBronzeYupeesOrNull());
        rupeeIconText.setText(prefs.getRupeesInWallet());

        // Starts hidden to agree with detailsExpanded being false.
        detailsCard.setVisibility(View.GONE);

        setupAds();

        // A stored preference decides whether the banner is shown; the ad is requested in setupAds
        // either way.
        if (prefs.isShowGoogleBannerAdMyEarningNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Yields a JSON object with the single key user_id, e.g. {"user_id":"42"} for a stored id of
     * 42, which submitLearnerTransaction then encrypts.
     */
    private String buildUserJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", prefs.getUserIdNew());
        return object.toString();
    }

    /**
     * AppRate is set with zero install days and zero launches as thresholds and a three-day
     * reminder interval. It is not cancelable and shows no never button. monitor() records this
     * launch before the library checks whether to show the dialog.
     */
    final void setupRateDialog() {
        hotchemi.android.rate.AppRate rateDialogBuilder = hotchemi.android.rate.AppRate.with(this);
        rateDialogBuilder.setStoreType(hotchemi.android.rate.StoreType.GOOGLEPLAY);
        rateDialogBuilder.setInstallDays(0);
        rateDialogBuilder.setLaunchTimes(0);
        rateDialogBuilder.setRemindInterval(3);
        rateDialogBuilder.setDebug(true);
        rateDialogBuilder.setCancelable(false);
        rateDialogBuilder.setShowNeverButton(false);

        rateDialogBuilder.setOnClickButtonListener(new MyEarningBidAndEarnListener(this));

        rateDialogBuilder.setMessage(R.string.rate_dialog_message);
        rateDialogBuilder.setTitle(R.string.new_rate_dialog_title);
        rateDialogBuilder.setTextLater(R.string.new_rate_dialog_later);
        rateDialogBuilder.setTextNever(R.string.new_rate_dialog_never);
        rateDialogBuilder.setTextRateNow(R.string.new_rate_dialog_ok);
        rateDialogBuilder.monitor();

        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * The loader is shown before the request; it is hidden in onYupeeTransactionResponse or
     * showError.
     */
    final void submitLearnerTransaction() {

        appController.showLoader();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String encrypted = "";
        if (!TextUtils.isEmpty(buildUserJson())) {
            try {
                // If encryption throws, encrypted stays the empty string and the request below
                // still goes out with an empty requestParams value.
                encrypted = cryptoHelper.encrypt(buildUserJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (encrypted != null) {
            // The encrypted text is appended to the query string as is; this path gets no URL
            // encoding.
            String path = "/Registration/newlearneryupeetransaction?requestParams=" + encrypted;
            try {
                PostApiRequest.configure(path, null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew())
                        .send().setListener(new MyEarningTransactionCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a network the internet dialog appears and no loader is shown, so there is nothing to
     * hide later.
     */
    final void loadUserEarning() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            JsonObject object = new JsonObject();
            // The body is {"CONTEST_POOL_ID": id}; when the activity was started without extras
            // the id is null.
            object.addProperty("CONTEST_POOL_ID", contestPoolId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrypted = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encrypted = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                String path = "/deal/userearning?requestParams=" + encrypted;
                try {
                    // Each AppPreferences argument is a fresh instance built from this context,
                    // while the other requests use the shared prefs field.
                    PostApiRequest.configure(path, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send().setListener(new EarningCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    /**
     * Runs only when the wallet panel is collapsed. The response is expected to open the panel
     * through handleWalletDetails, so balances are fetched again on every opening.
     */
    final void loadWalletDetails() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            String url = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
            HttpUrl builtUrl = HttpUrl.parse(url).newBuilder().build();
            String urlString = builtUrl.toString();

            // This request carries no body or query parameters; the server identifies the user
            // from the authorization, user id, hash and uuid values.
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                    .send().setListener(new MyEarningResponseCallback2(this));
        } else ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    /**
     * Must run after initViews, which assigns backButton and finalEarningPool.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        finalEarningPool.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == finalEarningPool) {
            AppUtils.logDetailedEvent(this, "Final earning pool clicked under my earnings", contestName, "", "", "", "my earnings", "", "", "");
            // An empty or null pool id is sent as "0" so the break-up screen always receives a
            // value.
            startActivity(new Intent(this, ActivityActualRewardBreakUpPageDeal.class).putExtra("contest_pool_id",
                    !TextUtils.isEmpty(contestPoolId) ? contestPoolId : "0"));
        } else if (view == walletArrow) {
            // Collapsed: fetch first and let the response expand the panel. Expanded: collapse at
            // once with no request.
            if (!detailsExpanded) loadWalletDetails();
            else toggleDetails();
        } else if (view == walletImage) {
            if (!detailsExpanded) loadWalletDetails();
            else toggleDetails();
        } else if (view == silverIconCard) {
            if (appController.isNetworkAvailable()) {
                // Each balance card sets its label, then sends the same learner transaction
                // request; the label is the only difference between them.
                yupeeType = getString(R.string.text_silver);
                submitLearnerTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (view == rupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_rupee);
                submitLearnerTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (view == goldIconCard) {
            if (appController.isNetworkAvailable()) {
                // The gold card maps to the bronze label, matching the bronze balance it displays.
                yupeeType = getString(R.string.text_bronze);
                submitLearnerTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);
        Locale locale;
        Configuration config;

        // The locale is set on the base resources before setContentView so the layout inflates
        // with that language's strings: 1 is English, 2 Hindi and 3 Portuguese.
        if (appPreferences.getLanguageType() == 2) {
            locale = new Locale("hi");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning_bid_and_earn);
        } else if (appPreferences.getLanguageType() == 1) {
            locale = new Locale("en");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning_bid_and_earn);
        } else if (appPreferences.getLanguageType() == 3) {
            locale = new Locale("pt");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_earning_bid_and_earn);
        }

        // Order matters here: views and contest extras must exist before the click listeners are
        // attached and before loadUserEarning reads contestPoolId.
        initViews();
        setClickListeners();
        loadUserEarning();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so it runs
        // only while the screen is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The balances are written to prefs and then read back for display, so the screen shows the
     * stored form and the next launch starts from these values.
     */
    private void bindWalletDetails(PojoWalletDetails data) {
        prefs.setRupeesInWallet(data.getData().getRupeeWinning());
        prefs.setSilverYupees(data.getData().getSilverBalance());
        prefs.setBronzeYupees(data.getData().getBonzeBalance());

        silverIconText.setText(prefs.getSilverYupees());
        goldIconText.setText(prefs.getBronzeYupeesOrNull());
        rupeeIconText.setText(prefs.getRupeesInWallet());
    }

    /**
     * The rank gets a leading space, e.g. rank 5 shows as " 5".
     */
    void bindUserEarning(PojoUserEarning.SELF self) {
        nameText.setText(self.getUSERNAME());
        rankingText.setText(" " + (self.getRANK()));
        if (!TextUtils.isEmpty(self.getPRIMARYREWARDTYPENAME())) {
            // Primary reward by type: silver and bronze show the raw value with their icon; rupee
            // or DEAL prefixes the rupee symbol, hides the icon and schedules the delayed refresh.
            // Any other non-empty type leaves the views as they were.
            if (self.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                primaryRewardValue.setText(self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.VISIBLE);
                primaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (self.getPRIMARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                primaryRewardValue.setText(self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.VISIBLE);
                primaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (self.getPRIMARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code) || self.getPRIMARYREWARDTYPENAME().equals("DEAL")) {
                primaryRewardValue.setText(getString(R.string.rupee_symbol) + " " + self.getPRIMARYREWARDVALUE());
                primaryRewardIcon.setVisibility(View.INVISIBLE);
                try {
                    scheduleEarningRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty type shows "-" and hides the icon, while keeping its space.
            primaryRewardIcon.setVisibility(View.INVISIBLE);
            primaryRewardValue.setText("-");
        }

        // The secondary reward takes its value, and its icon by the same type names as the
        // primary. INVISIBLE rather than GONE keeps its space so the row does not shift.
        if (!TextUtils.isEmpty(self.getSECONDARYREWARDTYPENAME())) {
            rewardSymbolText.setVisibility(View.VISIBLE);
            secondRewardLayout.setVisibility(View.VISIBLE);
            secondaryRewardValue.setText(self.getSECONDARYREWARDVALUE());
            secondaryRewardIcon.setVisibility(View.VISIBLE);
            if (self.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.SILVER_YUPEES.code)) {
                secondaryRewardIcon.setImageResource(R.drawable.ic_silver_icon);
            } else if (self.getSECONDARYREWARDTYPENAME().equals("BRONZE YUPEES")) {
                secondaryRewardIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (self.getSECONDARYREWARDTYPENAME().equals(ContestConstants.RewardKind.RUPEE.code) || self.getSECONDARYREWARDTYPENAME().equals("DEAL")) {
                // The rupee case overwrites the plain value set above with a symbol-prefixed one
                // and hides the icon.
                secondaryRewardValue.setText(getString(R.string.rupee_symbol) + " " + self.getSECONDARYREWARDVALUE());
                secondaryRewardIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            rewardSymbolText.setVisibility(View.INVISIBLE);
            secondRewardLayout.setVisibility(View.INVISIBLE);
        }

        // Glide shows no_image while loading and on failure; the SOURCE strategy caches the
        // original download on disk.
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).load(self.getPROFILEPIC());
        request.dontAnimate();
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(profilePicture);

        // The picture is sized to a square one ninth of the screen width, e.g. 1080 px wide gives
        // 120 by 120 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 9;

        profilePicture.getLayoutParams().height = width;
        profilePicture.getLayoutParams().width = width;
    }

    /**
     * The casts require both lists to be ArrayList instances with Parcelable elements; each
     * fragment reads its list from the "data" argument.
     */
    final void setupTabs(List<PojoUserEarning.WINNER> winners, List<PojoUserEarning.REST> rest) {

        Fragment winnersTabFragment = new YupeeWinnersFragment();
        Bundle winnersBundle = new Bundle();
        winnersBundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) winners);
        winnersTabFragment.setArguments(winnersBundle);

        Fragment restTabFragment = new WinnersRankingListFragment();
        Bundle restBundle = new Bundle();
        restBundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) rest);
        restTabFragment.setArguments(restBundle);

        // Tab order follows the addFragment calls: winners first, then the rest.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(winnersTabFragment, getResources().getString(R.string.text_tab_winners));
        tabPagerAdapter.addFragment(restTabFragment, getResources().getString(R.string.text_tab_rest));
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.green));

        // Unselected tab text uses the fixed light hex color, and the selected tab uses the same
        // green as the indicator.
        tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this,
                R.color.green));

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Every failure path ends here, so it also hides the loader that the request started.
     */
    final void showError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The balances are stored before toggling so the panel opens already showing the fresh
     * figures.
     */
    void handleWalletDetails(PojoWalletDetails data) {
        bindWalletDetails(data);
        toggleDetails();
    }

    /**
     * Titles and fragments sit in parallel lists added together, so a position indexes both;
     * positions at or beyond getCount are out of range.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> fragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }
    }
}
