/*
 * Runs the earn home screen: one activity whose bottom bar switches among a cards frame, a win
 * frame, a results frame and a learn list, with a shared wallet balance panel. onCreate sets the
 * locale, binds each frame's views, registers two local broadcast receivers and creates
 * EarnHomePresenter and WinBannerHomeController, which push adapters and visibility changes back
 * through the EarnHomeView and BannerRecyclerView methods. Most network actions build a small
 * JSON, encrypt it with CryptoHelper, send it through PostApiRequest and hand the reply to a
 * listener object. The handle and show methods here parse replies with Gson and update the card
 * lists, AppController's leaderboard lists and the walletExpanded and channelExpanded flags.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChannelDetails;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnWinFav;
import com.gardador.yonomy.pojo.PojoNewSelectedCards;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoWinningBanners;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DampedCosineInterpolator;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.views.BannerRecyclerView;
import com.gardador.yonomy.views.EarnHomeView;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.CardListAdapter;
import app.ui.CategoryAdapter;
import app.ui.CategoryCardAdapter;
import app.ui.CategoryCardAdapter2;
import app.ui.CategoryTabAdapter;
import app.ui.ChannelAdapter;
import app.ui.ChannelCategoryAdapter;
import app.ui.GenericListAdapter;
import app.ui.LearnCardsAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements click, view-callback and adapter-listener interfaces so that tab clicks, presenter
 * callbacks and per-card like, leaderboard, share and details actions all arrive at this one
 * instance, which then indexes into its own lists.
 */
public class ActivityEarnYupeeHomePage extends AppCompatActivity implements View.OnClickListener, BannerRecyclerView,
        EarnHomeView, ChannelAdapter.ChannelSelectionListener, CategoryCardAdapter.OnLikeListener,
        CategoryCardAdapter.OnCardDetailsListener, CategoryCardAdapter.OnLeaderboardListener,
        CategoryCardAdapter.OnShareListener, LearnCardsAdapter.OnLikeListener, LearnCardsAdapter.OnViewMoreListener, LearnCardsAdapter.OnLeaderboardListener, LearnCardsAdapter.OnShareListener, ChannelCategoryAdapter.OnCategorySelectedListener {

    /**
     * Application object, cast from getApplicationContext in bindMainViews; it owns the loader,
     * the internet dialog, the three leaderboard lists and the transaction details read by the
     * next screen.
     */
    AppController appController;
    /**
     * Preferences wrapper, created in onCreate and again in bindMainViews; most requests read the
     * user ID, auth key, security hash and device UUID from it at send time.
     */
    AppPreferences sessionManager;
    /**
     * Presenter for the cards tab, created in initAdapters; onCreate calls its loadChannels only
     * after initAdapters has run, so that order must be kept.
     */
    EarnHomePresenter cardsCategoryHelper;
    /**
     * Read from preferences in bindMainViews; silver and gold wallet taps act only when it equals
     * "Learner".
     */
    String userType;

    /**
     * Set by a wallet icon tap just before requestLearnerTransaction and sent as the yupeeType
     * extra when the transaction screen opens.
     */
    private String selectedYupeeType = "";

    /**
     * Win-tab channel data from the last rewards reply; loadChannelCards searches it by channel
     * ID, so it must be assigned before any channel's cards load.
     */
    private List<PojoNewEarningBasedOnWinFav.LandingPageDatum> landingPageList = new ArrayList<>();
    /**
     * One PojoChannelDetails per win channel, carrying the selected flag the ChannelAdapter draws;
     * onChannelSelected rewrites these flags by ID.
     */
    private List<PojoChannelDetails> channelList = new ArrayList<>();

    /**
     * Cards of the selected win channel; like and leaderboard positions passed back by
     * CategoryCardAdapter index into this list, so it must match the adapter's current data.
     */
    private List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard> cardList = new ArrayList<>();
    /**
     * Loads the results banners; created in initAdapters and used by showResultsTab.
     */
    private WinBannerHomeController winningBannerAdapter;
    private CategoryCardAdapter cardAdapter;
    /**
     * Adapter for the learn list, built once in bindLearnViews over selectedCategoryList and
     * notified after each change to that list.
     */
    private LearnCardsAdapter categoryAdapter;
    private ChannelAdapter channelAdapter;
    /**
     * True while the channel grid card is shown; toggleChannelBar flips it together with the arrow
     * icon.
     */
    private boolean channelExpanded = false;

    /**
     * Profile values are staged in these fields by saveLoginDetails, which overwrites one only
     * when the reply's value is non-empty, then all are written out together by saveUserSettings.
     */
    private String firstName = "";
    private String lastName = "";
    private String userId = "";
    private String email = "";
    private String yid = "";
    private String gender = "";
    private String dateOfBirth = "";
    private String location = "";
    private String mobileNumber = "";
    private String silverYupees = "";
    private String bronzeYupees = "";
    private String greenYupees = "";
    private String loginUserType = "";
    private String signupType = "";
    private String profilePhoto = "";
    private String yupeesPerRightAnswer = "";
    private String powerUpLimit = "";
    private String yTaxConfiguration = "";
    private String isGuest = "";
    private String guestType = "";
    private String learningEnabled = "";
    private String facebookId = "", googleId = "";
    private String soundEffect = "";
    private String key = "";
    private String guid = "";
    /**
     * Kept and saved as is when the login reply carries an empty UUID.
     */
    private String uuid = "DEFAULT_DEVICE_UUID";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    private String rewardShareYupees = "";
    private String rewardShareYupeeType = "";
    private String referralCampaignCode = "";
    /**
     * Set when the launching intent has a redirection extra and passed to the presenter's
     * loadChannels.
     */
    private boolean redirectToHome = false;
    private boolean pendingRedirect = false;

    private String languageCode;
    Locale locale;
    Configuration configuration;

    /**
     * Rows of the learn list; the same list object is handed to LearnCardsAdapter, so replies
     * refill it in place with clear and addAll instead of assigning a new list.
     */
    private List<PojoNewSelectedCards.Category> selectedCategoryList = new ArrayList<>();
    /**
     * Filter flags kept as strings, each starting as "0"; they are sent in buildCardFilterJson and
     * passed as extras to the filter screen.
     */
    String rewardOnlyCards = "0";
    String newCards = "0";
    String mostPopularCards = "0";
    String freeCards = "0";
    String paidCardsByYupees = "0";
    String paidCardsByRupees = "0";
    String cardIds = "0";
    String filterApplied = "0";
    String showAllCards = "0";
    private String noDataFilter = "0";
    /**
     * Chooses how replies are handled: with codeTwo an unliked learn card is removed and an empty
     * reply shows a no-data text, with codeOne an empty reply opens the filter screen.
     */
    String filterType = ContestConstants.codeTwo;

    /**
     * Sends the local broadcasts that ask another screen to show its home fragment or the Y
     * rewards view.
     */
    private BroadcastHelper homeNavigator = new BroadcastHelper();
    /**
     * True while the wallet balance cards are shown; toggleWalletPanel keeps the results and cards
     * frames' panels in step with this one flag.
     */
    private boolean walletExpanded = false;
    /**
     * Set from the redirection_yupee_result extra; when true onCreate opens the results tab
     * instead of loading channels and the cards tab.
     */
    private boolean redirectToResults = false;

    private RelativeLayout headerLayout;
    private ImageView backButton, backWinButton;
    private TextView headerChannelText;
    private ImageView channelArrow;
    private LinearLayout channelHeaderLayout;
    private CardView iconCard, greenIconCard, silverIconCard, rupeeIconCard, goldIconCard;
    private LinearLayout greenIconLayout, silverIconLayout, goldIconLayout, rupeeIconLayout;
    private ImageView silverIcon, goldIcon, greenIcon, rupeeIcon, walletArrow, walletIcon;
    private ImageView cardsGoldIcon, cardsSilverIcon, cardsGreenIcon, cardsRupeeIcon, walletArrowCards, walletIconCards;
    private TextView rupeeIconText, selectedCardsText;
    private TextView greenIconText, silverIconText, goldIconText;
    private CardView channelCard;
    private LinearLayout channelSelectionLayout;
    private TextView selectChannelText,cardsClickToViewDetailsText;
    private NonScrollGridView channelGrid, areaGrid;
    private FrameLayout preEarnAreaContainer;
    private RelativeLayout preEarnCardsContainer;
    private RecyclerView preEarnCategoriesRecycler, preEarnRecycler, preEarnAreaRecycler;

    private RecyclerView quizCategoriesRecycler, quizRecycler, expressEarnRecycler;
    private TextView emptyCardsText, emptyQuizText, emptyExpressText, emptyPreEarnText;
    private RelativeLayout quizEarnLayout, expressEarnLayout, prepEarnLayout;

    private RecyclerView winChannelRecycler, winCardsRecycler;
    private FrameLayout resultsFrame;
    private ListView resultsListView;
    private TextView headerText, resultEmptyText;
    private ImageView headerContestType;
    RelativeLayout winsLayout;
    private CardView cardsIconCard, cardsRupeeIconCard, cardsSilverIconCard, cardsGoldIconCard, cardsGreenIconCard;
    private LinearLayout cardsRupeeIconLayout, cardsSilverIconLayout, cardsGoldIconLayout, cardsGreenIconLayout;
    private TextView cardsRupeeIconText, cardsSilverIconText, cardsGoldIconText, cardsGreenIconText;
    private LinearLayout resultRewardsLayout,cardsLearnerYupeesLayout,learnerYupeesLayout;
    private RelativeLayout yRewardsLayout;
    private ImageView yRewardsImage;
    private TextView yRewardsText, clickToViewDetailsText;
    private ImageView backResult;

    private RecyclerView learnRecycler;
    private RelativeLayout learnLayout;

    private RelativeLayout resultsTab, winTab, cardsTab, moreTab, homeTab;
    private ImageView resultsIcon, winIcon, cardsIcon, moreIcon, homeIcon;
    private TextView resultsText, winText, cardsText, moreText, homeText;
    private LinearLayout bottomBar;

    /**
     * The three frames the bottom bar switches between; each show method makes exactly one of them
     * visible.
     */
    FrameLayout mainFrame, cardsFrame,winFrame;

    /**
     * Both receivers hold this activity; filterReceiver is registered in bindMainViews for the
     * select_pre_and_earn_area action, homepageReceiver in registerHomepageReceiver, and onDestroy
     * unregisters both.
     */
    private BroadcastReceiver filterReceiver = new PreEarnAreaReceiver(ActivityEarnYupeeHomePage.this);
    private BroadcastReceiver homepageReceiver = new HomepageFilterReceiver(ActivityEarnYupeeHomePage.this);

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context before it is attached lets the Calligraphy library apply its
        // font handling to views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    public void showQuizTab() {
        // Shows only the quiz layout among the three earn layouts and hides the general empty
        // text; showEarnTab and showExpressTab do the same for their own layouts.
        emptyCardsText.setVisibility(View.GONE);
        quizEarnLayout.setVisibility(View.VISIBLE);
        expressEarnLayout.setVisibility(View.GONE);
        prepEarnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then, unless the intent carries is_from_bid_earn,
        // the home screen starts with NEW_TASK and CLEAR_TASK so it replaces the whole back stack.
        super.onBackPressed();
        if(!getIntent().hasExtra("is_from_bid_earn")) {
            startActivity(new Intent(this, ActivityHomePage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with stored references, so any view routed here
        // must also get this activity as its listener in a bind method or setClickListeners.
        if (v == headerChannelText) {
            toggleChannelBar();
        } else if (v == channelArrow) {
            toggleChannelBar();
        } else if (v == backButton) {
            onBackPressed();
        } else if(v == backWinButton){
            onBackPressed();
        } else if (v == winTab) {
            showWinTab();
        } else if (v == cardsTab) {
            // Setting the flag to true before toggling forces the wallet panel closed on a tab
            // switch: toggleWalletPanel sees true, flips it to false and hides both balance cards.
            walletExpanded = true;
            toggleWalletPanel();
            showCardsTab();
        } else if (v == resultsTab) {
            walletExpanded = true;
            toggleWalletPanel();
            showResultsTab();
        } else if (v == homeTab) {
            // The home tab leaves by broadcast and by finishing this activity rather than by
            // switching a frame here.
            homeNavigator.sendShowHomeFragment(ActivityEarnYupeeHomePage.this);
            finish();
        } else if (v == moreTab) {
            AppUtils.logEvent(this, "Click on more");
            // The filter screen receives the current flag strings, with no_filtered_data fixed at
            // "0" because this is a user tap rather than an empty reply.
            startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityHomePageFilter.class)
                    .putExtra(getResources().getString(R.string.bundle_card_ids), cardIds)
                    .putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied)
                    .putExtra(getResources().getString(R.string.bundle_reward_only_cards), rewardOnlyCards)
                    .putExtra(getResources().getString(R.string.bundle_new_cards), newCards)
                    .putExtra(getResources().getString(R.string.bundle_most_popular_cards), mostPopularCards)
                    .putExtra(getResources().getString(R.string.bundle_paid_cards_by_yupees), paidCardsByYupees)
                    .putExtra(getResources().getString(R.string.bundle_paid_cards_by_rupees), paidCardsByRupees)
                    .putExtra(getResources().getString(R.string.bundle_free_cards), freeCards)
                    .putExtra(getResources().getString(R.string.bundle_no_filtered_data), "0")
                    .putExtra(getResources().getString(R.string.bundle_show_all_cards), showAllCards));
        } else if (v == walletArrow) {
            // A collapsed panel first fetches fresh balances from the server and is not opened
            // here; updateWalletDetails applies balances and then toggles it. An open panel simply
            // closes.
            if (walletExpanded == false) {
                requestRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }
        } else if (v == walletArrowCards) {
            if (walletExpanded == false) {
                requestRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }
        } else if (v == walletIcon) {
            if (walletExpanded == false) {
                requestRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }
        } else if (v == walletIconCards) {
            if (walletExpanded == false) {
                requestRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }
        } else if (v == silverIconCard) {
            // Silver and gold taps need a network and a Learner user type, and do nothing for
            // other types; rupee taps need only a network.
            if (appController.isNetworkAvailable()) {
                if(userType.equals("Learner")) {
                    selectedYupeeType = getString(R.string.text_silver);
                    requestLearnerTransaction();
                }
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if (v == cardsSilverIconCard) {
            if (appController.isNetworkAvailable()) {
                if(userType.equals("Learner")) {
                    selectedYupeeType = getString(R.string.text_silver);
                    requestLearnerTransaction();
                }
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if (v == rupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedYupeeType = getString(R.string.text_rupee);
                requestLearnerTransaction();
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if (v == cardsRupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedYupeeType = getString(R.string.text_rupee);
                requestLearnerTransaction();
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if (v == goldIconCard) {
            if (appController.isNetworkAvailable()) {
                if(userType.equals("Learner")) {
                    // The gold card is paired with the bronze label, matching the bronze balance
                    // that bind methods put into goldIconText.
                    selectedYupeeType = getString(R.string.text_bronze);
                    requestLearnerTransaction();
                }
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if (v == cardsGoldIconCard) {
            if (appController.isNetworkAvailable()) {
                if(userType.equals("Learner")) {
                    selectedYupeeType = getString(R.string.text_bronze);
                    requestLearnerTransaction();
                }
            } else {
                appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
            }
        } else if(v == yRewardsLayout){
            // Shows the loader, asks another screen by broadcast to show Y rewards, then posts
            // YupeeHomeFinisher to run 1500 ms later on this thread's looper.
            appController.showLoader();
            homeNavigator.sendShowYRewards(ActivityEarnYupeeHomePage.this);
            Handler handler = new Handler();
            handler.postDelayed(new YupeeHomeFinisher(this), 1500);
        } else if(v == backResult) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new AppPreferences(this);
        // Language types 2, 1 and 3 select the hi, en and pt locales; each branch updates the base
        // resources before setContentView so the layout inflates with strings for that locale.
        if (sessionManager.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_earn_yupee_home_page);

        } else if (sessionManager.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_earn_yupee_home_page);

        } else if (sessionManager.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_earn_yupee_home_page);

        }
        // Order matters: bindMainViews sets appController, the loader and the redirect flags that
        // later steps read, and initAdapters must create the presenter before loadChannels is
        // called.
        bindMainViews();
        bindResultsViews();
        bindWinViews();
        bindCardsViews();
        bindLearnViews();
        registerHomepageReceiver();
        setClickListeners();
        initAdapters();
        // A results redirect goes through performClick so it follows the same onClick path as a
        // user tap, including closing the wallet panel.
        if(!redirectToResults) {
            cardsCategoryHelper.loadChannels(redirectToHome);
            showCardsTab();
        } else {
            resultsTab.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations made during onCreate so the receivers do not keep
        // delivering to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(filterReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homepageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loader left showing when a screen started from here returns.
        appController.hideLoader();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showPreEarnArea() {
        preEarnCardsContainer.setVisibility(View.GONE);
        preEarnAreaContainer.setVisibility(View.VISIBLE);
        emptyPreEarnText.setVisibility(View.GONE);
    }

    @Override
    public void setWinningBannerAdapter(GenericListAdapter<PojoWinningBanners.WinningBanner> adapter) {
        // A banner adapter arriving means there is data, so the list is shown and the empty
        // results text hidden.
        resultsListView.setAdapter(adapter);
        resultsListView.setVisibility(View.VISIBLE);
        resultEmptyText.setVisibility(View.GONE);
    }

    @Override
    public void setChannelHeader(String name) {
        headerChannelText.setText(name);
    }

    @Override
    public void showPreEarnCards() {
        preEarnCardsContainer.setVisibility(View.VISIBLE);
        preEarnAreaContainer.setVisibility(View.GONE);
        emptyPreEarnText.setVisibility(View.GONE);
    }

    @Override
    public void setCategoryTabAdapter(CategoryTabAdapter adapter) {
        emptyQuizText.setVisibility(View.GONE);
        quizCategoriesRecycler.setAdapter(adapter);
    }

    @Override
    public void showEarnTab() {
        emptyCardsText.setVisibility(View.GONE);
        prepEarnLayout.setVisibility(View.VISIBLE);
        quizEarnLayout.setVisibility(View.GONE);
        expressEarnLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAreaAdapter(GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> adapter) {
        areaGrid.setAdapter(adapter);
    }

    @Override
    public void setCategoryCardAdapter(CategoryAdapter adapter) {
        emptyQuizText.setVisibility(View.GONE);
        quizRecycler.setAdapter(adapter);
    }

    @Override
    public void toggleChannelBar() {
        // Each call flips channelExpanded and shows or hides the channel grid card, with the arrow
        // at expand_less while open and expand_more while closed.
        if (channelExpanded) {
            channelCard.setVisibility(View.GONE);
            channelExpanded = false;
            channelArrow.setImageResource(R.drawable.ic_expand_more);
        } else {
            channelExpanded = true;
            channelArrow.setImageResource(R.drawable.ic_expand_less);
            channelCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLikeClicked(int position) {
        // Only cards whose type equals the free label toggle their like through the server; any
        // other type opens the card details screen with shouldFinish set to "1".
        if (cardList.get(position).getCardType().equals(getResources().getString(R.string.text_free))) {
            changeCardStatus(position);
        } else {
            startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityViewCardDetails.class).putExtra(getString(R.string.bundleCardId), cardList.get(position).getCardID()).putExtra(getString(R.string.bundleCardName), cardList.get(position).getCardName()).putExtra("shouldFinish", "1"));
        }
    }

    @Override
    public void onLike(int position) {
        // In the learn list only free cards toggle their like; taps on other card types are
        // ignored.
        if (selectedCategoryList.get(position).getCardType().equals(getResources().getString(R.string.text_free))) {
            changeLearnCardStatus(position);
        }
    }

    @Override
    public void setCardListAdapter(CardListAdapter cardListAdapter) {
        emptyExpressText.setVisibility(View.GONE);
        expressEarnRecycler.setAdapter(cardListAdapter);
    }

    @Override
    public void showQuizEmpty() {
        emptyQuizText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExpressEmpty() {
        emptyExpressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChannelGridAdapter(GenericListAdapter<PojoYupeeCardsChannel.Channel> channelListAdapter) {
        channelGrid.setAdapter(channelListAdapter);
        // Each new channel grid also plays the bounce animation on the channel header.
        animateChannelBar();
    }

    @Override
    public void onViewMore(String cardId, boolean showPower) {
        startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityCardDetails.class).putExtra(getString(R.string.bundleCard_Id), cardId).putExtra("isFrom", "AllClick"));
    }

    @Override
    public void onLeaderboard(PojoNewSelectedCards.Category data) {
        // A card flagged locked whose lock type is cardNotActive shows the activation dialog
        // instead of the leaderboard; any other lock type, or an empty one, still fetches the
        // leaderboard.
        if (data.isCardLocked()){
            if (!TextUtils.isEmpty(data.getLockType())){
                String lockType = data.getLockType();
                String lockMsg = data.getMessage();
                if (lockType.equalsIgnoreCase("cardNotActive")){
                    showCardTimeUpDialog(data.getCardName(), lockMsg, data.getUnlockedOn());
                }else {
                    checkCardAndOpen(data.getCardID(), data.getCardName());
                }
            }else {
                checkCardAndOpen(data.getCardID(), data.getCardName());
            }
        } else {
            // When the card itself is not flagged locked, its lock list is scanned for the first
            // entry still locked. Example: locks [unlocked, locked cardNotActive] stops at the
            // second and shows the dialog; if none is locked, lockType stays empty and the
            // leaderboard loads.
            if (data.getLocks() != null && data.getLocks().size() > 0){
                // Use the first lock that is still active
                String lockType = "", lockMsg = "";
                for (int i = 0; i< data.getLocks().size(); i++){
                    if (data.getLocks().get(i).isCardLocked()){
                        lockType = data.getLocks().get(i).getLockType();
                        lockMsg = data.getLocks().get(i).getMessage();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(lockType)){
                    if (lockType.equalsIgnoreCase("cardNotActive")){
                        showCardTimeUpDialog(data.getCardName(), lockMsg, data.getUnlockedOn());
                    }else {
                        checkCardAndOpen(data.getCardID(), data.getCardName());
                    }
                }else {
                    checkCardAndOpen(data.getCardID(), data.getCardName());
                }
            }else {
                checkCardAndOpen(data.getCardID(), data.getCardName());
            }
        }

        // An analytics failure is caught so it cannot disturb the navigation already started
        // above.
        try{
            logLeaderboardEvent(data.getCardName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void checkCardAndOpen(String cardId, String cardName) {
        // Checks the network before fetching and shows the internet dialog instead when there is
        // none.
        if (NetworkUtils.isNetworkAvailable(this)){
            fetchRankingDashboard(cardId, cardName);
        }else {
            appController.showInternetDialog(this);
        }
    }

    @Override
    public void onLeaderboardClicked(PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard data) {
        // Applies the same lock rules as onLeaderboard, but to cards from the win channel list.
        if (data.isCardLocked()){
            if (!TextUtils.isEmpty(data.getLockType())){
                String lockType = data.getLockType();
                String lockMsg = data.getMessage();
                if (lockType.equalsIgnoreCase("cardNotActive")){
                    showCardTimeUpDialog(data.getCardName(), lockMsg, data.getUnlockedOn());
                }else {
                    checkCardAndOpen(data.getCardID(), data.getCardName());
                }
            }else {
                checkCardAndOpen(data.getCardID(), data.getCardName());
            }
        } else {
            if (data.getLocks() != null && data.getLocks().size() > 0){
                // Use the first lock that is still active
                String lockType = "", lockMsg = "";
                for (int i = 0; i< data.getLocks().size(); i++){
                    if (data.getLocks().get(i).isCardLocked()){
                        lockType = data.getLocks().get(i).getLockType();
                        lockMsg = data.getLocks().get(i).getMessage();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(lockType)){
                    if (lockType.equalsIgnoreCase("cardNotActive")){
                        showCardTimeUpDialog(data.getCardName(), lockMsg, data.getUnlockedOn());
                    }else {
                        checkCardAndOpen(data.getCardID(), data.getCardName());
                    }
                }else {
                    checkCardAndOpen(data.getCardID(), data.getCardName());
                }
            }else {
                checkCardAndOpen(data.getCardID(), data.getCardName());
            }
        }
        try{
            logLeaderboardEvent(data.getCardName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showCardsTab() {
        // Index 4 marks the cards tab selected and unclickable; this frame is shown and the win
        // and results frames are hidden.
        selectBottomTab(4);
        cardsFrame.setVisibility(View.VISIBLE);
        winFrame.setVisibility(View.GONE);
        resultsFrame.setVisibility(View.GONE);
    }

    @Override
    public void onShare(String categoryName) {
        // Builds a plain-text ACTION_SEND intent with the category name in the message and lets
        // the user pick the target app through a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Quizora");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I am Earning on " + categoryName + " in Quizora and it’s a lot of fun!\n\nY not join me?\nInstall @ https://app.example/install");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void onCategorySelected(PojoNewEarningBasedOnChannel.LandingPageDatum category) {
        // A null category is ignored; otherwise its cards load, and a category whose hasChild is
        // "1" also opens its area view.
        if (category != null) {
            cardsCategoryHelper.loadCategoryCards(category.getCategoryID());
            if (category.getHasChild().equals("1")) {
                cardsCategoryHelper.openArea(category);
            }
        }
    }

    @Override
    public void showCategories(final String categoryId, List<PojoNewEarningBasedOnChannel.LandingPageDatum> categoryList) {
        // Marks only the categories whose ID equals categoryId as selected and clears the rest,
        // then builds a new adapter over the same list, so the old adapter is replaced on each
        // call.
        for (int i = 0; i < categoryList.size(); i++) {
            PojoNewEarningBasedOnChannel.LandingPageDatum category = categoryList.get(i);
            if (category.getCategoryID().equals(categoryId)) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
        }
        ChannelCategoryAdapter categoryAdapter = new ChannelCategoryAdapter(ActivityEarnYupeeHomePage.this, categoryList, ActivityEarnYupeeHomePage.this);
        preEarnAreaRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public void showPreEarnEmpty() {
        emptyPreEarnText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareClicked(String cardName) {
        // Same share intent as onShare, filled with the card name instead of a category name.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Quizora");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I am Earning on " + cardName + " in Quizora and it’s a lot of fun!\n\nY not join me?\nInstall @ https://app.example/install");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void showError() {
        // Also hides the loader, so a failed request that ends here does not leave it showing.
        AppUtils.showSnackbar(mainFrame, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showSnackbar(mainFrame, msg);
    }

    private void logCardLikeEvent(String cardName) {
        // Event attributes are read from preferences at call time: location, age, gender, current
        // date, full name, user ID, plus the card name.
        Map<String, String> cardValue = new HashMap<String, String>();
        cardValue.put(getResources().getString(R.string.flurry_key_location_small), sessionManager.getLocation());
        cardValue.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        cardValue.put(getResources().getString(R.string.flurry_key_gender), sessionManager.getGender());
        cardValue.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        cardValue.put(getResources().getString(R.string.flurry_key_user_name), sessionManager.getFirstName() + " " + sessionManager.getLastName());
        cardValue.put(getResources().getString(R.string.flurry_key_user_id), sessionManager.getUserIdNew());
        cardValue.put(getResources().getString(R.string.flurry_key_card_name_small), cardName);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_card_like), cardValue);
    }

    /**
     * Same attributes as logCardLikeEvent, logged under the unlike event.
     */
    private void logCardUnlikeEvent(String cardName) {
        Map<String, String> cardValue = new HashMap<String, String>();
        cardValue.put(getResources().getString(R.string.flurry_key_location_small), sessionManager.getLocation());
        cardValue.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        cardValue.put(getResources().getString(R.string.flurry_key_gender), sessionManager.getGender());
        cardValue.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        cardValue.put(getResources().getString(R.string.flurry_key_user_name), sessionManager.getFirstName() + " " + sessionManager.getLastName());
        cardValue.put(getResources().getString(R.string.flurry_key_user_id), sessionManager.getUserIdNew());
        cardValue.put(getResources().getString(R.string.flurry_key_card_name_small), cardName);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_card_unlike), cardValue);
    }

    /**
     * Same attributes again, logged under the homepage leaderboard event.
     */
    private void logLeaderboardEvent(String cardName) {
        Map<String, String> cardValue = new HashMap<String, String>();
        cardValue.put(getResources().getString(R.string.flurry_key_location_small), sessionManager.getLocation());
        cardValue.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        cardValue.put(getResources().getString(R.string.flurry_key_gender), sessionManager.getGender());
        cardValue.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        cardValue.put(getResources().getString(R.string.flurry_key_user_name), sessionManager.getFirstName() + " " + sessionManager.getLastName());
        cardValue.put(getResources().getString(R.string.flurry_key_user_id), sessionManager.getUserIdNew());
        cardValue.put(getResources().getString(R.string.flurry_key_card_name_small), cardName);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_card_leaderboard_via_homepage), cardValue);
    }

    @Override
    public void showResultEmptyView() {
        resultEmptyText.setVisibility(View.VISIBLE);
    }

    private void bindMainViews() {
        // appController and its loader are set up here, so every later method that shows or hides
        // the loader depends on this running first.
        appController = (AppController) getApplicationContext();
        sessionManager = new AppPreferences(this);
        appController.createLoader(this);
        userType = sessionManager.getUserType();
        mainFrame = findViewById(R.id.frame_main);
        resultsTab = findViewById(R.id.relative_results);
        resultsIcon = findViewById(R.id.imageview_results);
        resultsText = findViewById(R.id.textview_results);
        winTab = findViewById(R.id.relative_win);
        winIcon = findViewById(R.id.imageview_win);
        winText = findViewById(R.id.textview_win);
        cardsTab = findViewById(R.id.relative_cards);
        cardsIcon = findViewById(R.id.imageview_cards);
        cardsText = findViewById(R.id.textview_cards);
        moreTab = findViewById(R.id.relative_more);
        moreIcon = findViewById(R.id.imageview_more);
        moreText = findViewById(R.id.textview_more);
        bottomBar = findViewById(R.id.ll_circle_bottom_bar);
        homeTab = findViewById(R.id.relative_home);
        homeIcon = findViewById(R.id.imageview_home);
        homeText = findViewById(R.id.textview_home);
        selectedCardsText = findViewById(R.id.textview_selected_cards);

        // This receiver is registered here rather than in registerHomepageReceiver; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(filterReceiver,
                new IntentFilter("select_pre_and_earn_area"));

        // Only the presence of these extras counts, not their values.
        if (getIntent().hasExtra("redirection")) {
            redirectToHome = true;
        }
        if(getIntent().hasExtra("redirection_yupee_result")) {
            redirectToResults = true;
        }
    }

    private void bindLearnViews() {
        learnLayout = findViewById(R.id.relative_learn);
        learnRecycler = findViewById(R.id.recyclerview_learn);
        learnRecycler.setItemAnimator(new DefaultItemAnimator());
        learnRecycler.setLayoutManager(new LinearLayoutManager(ActivityEarnYupeeHomePage.this));

        // The adapter is built over selectedCategoryList, so later replies change that list's
        // contents rather than assigning a new list to the field.
        categoryAdapter = new LearnCardsAdapter(ActivityEarnYupeeHomePage.this, selectedCategoryList);
        learnRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setLikeListener(this);
        categoryAdapter.setViewMoreListener(this);
        categoryAdapter.setLeaderboardListener(this);
        categoryAdapter.setShareListener(this);
    }

    private void bindCardsViews() {
        cardsFrame = findViewById(R.id.frame_cards);
        headerLayout = findViewById(R.id.relative_header);
        backButton = findViewById(R.id.imageview_back);
        backWinButton = findViewById(R.id.imageview_back_win);
        headerChannelText = findViewById(R.id.textview_header_channel);
        channelArrow = findViewById(R.id.imagview_arrow_channel);
        channelHeaderLayout = findViewById(R.id.linear_channel_header);
        // The channel grid starts collapsed with the expand_more arrow, matching channelExpanded
        // starting false.
        channelArrow.setImageResource(R.drawable.ic_expand_more);
        emptyCardsText = findViewById(R.id.empty_textview_cards);
        emptyCardsText.setVisibility(View.GONE);
        channelCard = findViewById(R.id.channel_cardview);
        channelSelectionLayout = findViewById(R.id.linear_channel_selection);
        selectChannelText = findViewById(R.id.textview_select_channle);
        channelGrid = findViewById(R.id.gridview_channels);
        emptyPreEarnText = findViewById(R.id.empty_textview_pre_earn);
        prepEarnLayout = findViewById(R.id.relative_prep_earn);
        preEarnAreaContainer = findViewById(R.id.frame_pre_earn_area_container);
        preEarnCardsContainer = findViewById(R.id.relative_pre_earn_cards_container);
        preEarnCategoriesRecycler = findViewById(R.id.recyclerview_pre_earn_categories);
        preEarnRecycler = findViewById(R.id.recyclerview_pre_earn);
        areaGrid = findViewById(R.id.gridview_area);
        preEarnAreaRecycler = findViewById(R.id.recyclerview_pre_earn_area);
        // Area and category strips scroll horizontally; the card lists under them scroll
        // vertically.
        preEarnAreaRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        preEarnCategoriesRecycler.setItemAnimator(new DefaultItemAnimator());
        preEarnCategoriesRecycler.setLayoutManager(
                new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.HORIZONTAL, false));

        preEarnRecycler.setItemAnimator(new DefaultItemAnimator());
        preEarnRecycler.setLayoutManager(
                new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.VERTICAL, false));
        emptyQuizText = findViewById(R.id.empty_textview_quiz_earn);
        quizEarnLayout = findViewById(R.id.relative_quiz_earn);
        quizCategoriesRecycler = findViewById(R.id.recyclerview_quiz_earn_categories);
        quizRecycler = findViewById(R.id.recyclerview_quiz_earn);
        quizCategoriesRecycler.setItemAnimator(new DefaultItemAnimator());
        quizCategoriesRecycler.setLayoutManager(
                new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.HORIZONTAL, false));
        quizRecycler.setItemAnimator(new DefaultItemAnimator());
        quizRecycler.setLayoutManager(
                new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.VERTICAL, false));
        emptyExpressText = findViewById(R.id.empty_textview_express_earn);
        emptyExpressText.setVisibility(View.GONE);
        expressEarnLayout = findViewById(R.id.relative_express_earn);
        expressEarnRecycler = findViewById(R.id.recyclerview_express_earn);
        expressEarnRecycler.setItemAnimator(new DefaultItemAnimator());
        expressEarnRecycler.setLayoutManager(
                new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.VERTICAL, false));
        walletIconCards = findViewById(R.id.imageview_home_wallet_cards);
        walletArrowCards = findViewById(R.id.imageview_home_wallet_arrow_cards);
        cardsIconCard = findViewById(R.id.cv_icon_cards);
        cardsGreenIconCard = findViewById(R.id.cv_green_icon__cards);
        cardsGreenIconLayout = findViewById(R.id.ll_text_theme_color_icon_cards);
        cardsGreenIcon = findViewById(R.id.iv_green_icon_cards);
        cardsGreenIconText = findViewById(R.id.tv_green_icon_cards);

        cardsLearnerYupeesLayout = findViewById(R.id.ll_learner_yupees_cards);
        cardsRupeeIconCard = findViewById(R.id.cv_rupee_icon_cards);
        cardsRupeeIconLayout = findViewById(R.id.ll_rupee_icon_cards);
        cardsRupeeIcon = findViewById(R.id.iv_rupee_icon_cards);
        cardsRupeeIconText = findViewById(R.id.tv_rupee_icon_cards);
        cardsSilverIconCard = findViewById(R.id.cv_silver_icon_cards);
        cardsSilverIconLayout = findViewById(R.id.ll_silver_icon_cards);
        cardsSilverIcon = findViewById(R.id.iv_silver_icon_cards);
        cardsSilverIconText = findViewById(R.id.tv_silver_icon_cards);
        cardsGoldIconCard = findViewById(R.id.cv_gold_icon_cards);
        cardsGoldIconLayout = findViewById(R.id.ll_gold_icon_cards);
        cardsGoldIcon = findViewById(R.id.iv_gold_icon_cards);
        cardsGoldIconText = findViewById(R.id.tv_gold_icon_cards);
        cardsClickToViewDetailsText = findViewById(R.id.textview_click_to_view_details_cards);

        walletArrowCards.setOnClickListener(this);
        walletIconCards.setOnClickListener(this);
        cardsSilverIconCard.setOnClickListener(this);
        cardsRupeeIconCard.setOnClickListener(this);
        cardsGreenIconCard.setOnClickListener(this);
        cardsGoldIconCard.setOnClickListener(this);

        // Balance texts start from stored preferences and are refreshed by applyWalletDetails; the
        // balance card starts hidden to match walletExpanded starting false.
        cardsSilverIconText.setText(sessionManager.getSilverYupees());
        cardsGoldIconText.setText(sessionManager.getBronzeYupees());
        cardsRupeeIconText.setText(sessionManager.getRupeesInWallet());
        cardsIconCard.setVisibility(View.GONE);
    }

    private void bindResultsViews(){
        resultsFrame = findViewById(R.id.frame_results);
        resultsListView = findViewById(R.id.list_view_results_yupee_win_banners);
        headerText = findViewById(R.id.textview_header);
        headerContestType = findViewById(R.id.textview_header_contest_type);

        walletIcon = findViewById(R.id.imageview_home_wallet);
        walletArrow = findViewById(R.id.imageview_home_wallet_arrow);

        resultRewardsLayout = findViewById(R.id.lienar_result_rewards);
        yRewardsLayout = findViewById(R.id.relative_y_rewards);
        yRewardsImage = findViewById(R.id.imageview_yrewards);
        yRewardsText = findViewById(R.id.textview_yrewards);

        iconCard = findViewById(R.id.cv_icon);
        greenIconCard = findViewById(R.id.cv_green_icon);
        greenIconLayout = findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = findViewById(R.id.iv_green_icon);
        greenIconText = findViewById(R.id.tv_green_icon);

        learnerYupeesLayout = findViewById(R.id.ll_learner_yupees);
        rupeeIconCard = findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = findViewById(R.id.ll_rupee_icon);
        rupeeIcon = findViewById(R.id.iv_rupee_icon);
        backResult = findViewById(R.id.imageview_back_result);
        rupeeIconText = findViewById(R.id.tv_rupee_icon);
        silverIconCard = findViewById(R.id.cv_silver_icon);
        silverIconLayout = findViewById(R.id.ll_silver_icon);
        silverIcon = findViewById(R.id.iv_silver_icon);
        silverIconText = findViewById(R.id.tv_silver_icon);
        goldIconCard = findViewById(R.id.cv_gold_icon);

        goldIconLayout = findViewById(R.id.ll_gold_icon);
        goldIcon = findViewById(R.id.iv_gold_icon);
        goldIconText = findViewById(R.id.tv_gold_icon);
        clickToViewDetailsText = findViewById(R.id.textview_click_to_view_details);
        resultEmptyText = findViewById(R.id.textview_result_empty_view);
        resultEmptyText.setVisibility(View.GONE);

        walletArrow.setOnClickListener(this);
        walletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        yRewardsLayout.setOnClickListener(this);
        backResult.setOnClickListener(this);

        // The results frame shows the same stored balances as the cards frame, and its balance
        // card also starts hidden.
        silverIconText.setText(sessionManager.getSilverYupees());
        goldIconText.setText(sessionManager.getBronzeYupees());
        rupeeIconText.setText(sessionManager.getRupeesInWallet());
        iconCard.setVisibility(View.GONE);
    }

    private void bindWinViews(){
        winFrame = findViewById(R.id.frame_win);
        winsLayout = findViewById(R.id.relative_wins);
        winChannelRecycler = findViewById(R.id.recyclerview_win_earning_channel);
        winCardsRecycler = findViewById(R.id.recyclerview_win_cards);
        // Win channels scroll horizontally in a strip above a vertical list of the selected
        // channel's cards.
        winChannelRecycler.setItemAnimator(new DefaultItemAnimator());
        winChannelRecycler.setLayoutManager(new LinearLayoutManager(ActivityEarnYupeeHomePage.this, LinearLayoutManager.HORIZONTAL, false));
        winCardsRecycler.setItemAnimator(new DefaultItemAnimator());
        winCardsRecycler.setLayoutManager(new LinearLayoutManager(ActivityEarnYupeeHomePage.this));
    }

    private void setClickListeners() {
        // Header and bottom-bar views are wired here; wallet, balance and Y rewards views are
        // wired in their bind methods.
        backButton.setOnClickListener(this);
        backWinButton.setOnClickListener(this);
        headerChannelText.setOnClickListener(this);
        channelArrow.setOnClickListener(this);
        winTab.setOnClickListener(this);
        cardsTab.setOnClickListener(this);
        resultsTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
    }

    private void initAdapters() {
        // Both helpers receive this activity as their view, so their results arrive through the
        // EarnHomeView and BannerRecyclerView methods here.
        winningBannerAdapter = new WinBannerHomeController(this, appController, sessionManager);
        cardsCategoryHelper = new EarnHomePresenter(this, appController, sessionManager);
    }

    double computeBounceDuration(double oscillations, double decayRate) {
        // Dividing by the reciprocal equals (oscillations + 1) times decayRate; for example 19 and
        // 0.1 give 20 × 0.1 = 2.0.
        return ((oscillations + 1d) / (1d / decayRate));
    }

    void animateChannelBar() {
        Animation bounce = AnimationUtils.loadAnimation(ActivityEarnYupeeHomePage.this, R.anim.bounce);
        // Duration is 2.0 × 1500 = 3000 ms; the interpolator receives 20 × 0.01 = 0.2 and 16 × 0.5
        // = 8.0.
        bounce.setDuration((long) (computeBounceDuration(19d, 0.1d) * 1500));
        bounce.setInterpolator(new DampedCosineInterpolator(computeBounceDuration(19d, 0.01d), computeBounceDuration(15d, 0.5d)));
        channelHeaderLayout.startAnimation(bounce);

        // EarnYupeeAnimationListener receives this animation's start, end and repeat events.
        bounce.setAnimationListener(new EarnYupeeAnimationListener(this));
    }

    @Override
    public void showExpressTab() {
        emptyCardsText.setVisibility(View.GONE);
        expressEarnLayout.setVisibility(View.VISIBLE);
        quizEarnLayout.setVisibility(View.GONE);
        prepEarnLayout.setVisibility(View.GONE);
    }

    final void handleYupeeTransactionResponse(String response) {
        // On success with learner transaction data the parsed object is stored on appController
        // for the transaction screen, and selectedYupeeType goes along as an extra. A null parse
        // only hides the loader; malformed JSON is caught and also only hides it.
        try {
            Gson gson = new Gson();
            PojoYupeeTransactionDetails pojoYupeeTransaction = gson.fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (pojoYupeeTransaction != null) {
                // A reply with a true flag but no learner transaction data counts as a failure and
                // shows the generic error.
                if (pojoYupeeTransaction.isResultFlag() && pojoYupeeTransaction.getLearnerYupeeTransaction() != null) {
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    appController.yupeeTransactionDetails = pojoYupeeTransaction;
                    Intent i = new Intent(this, ActivityYupeeTransaction.class);
                    i.putExtra("yupeeType",selectedYupeeType);
                    startActivity(i);
                } else {
                    showError();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            appController.hideLoader();
        }
    }

    void handleRewardsResponse(String response, String mode) {
        Gson gson = new Gson();
        PojoNewEarningBasedOnWinFav pojoNewEarningBasedOnWinFav = gson.fromJson(response, PojoNewEarningBasedOnWinFav.class);
        // Only the Reward mode fills the win channels; a failed reply shows the server's message
        // in the time-up dialog, or a fixed text when that message is empty, and hides the loader.
        if (pojoNewEarningBasedOnWinFav.isResultFlag()) {
            if(mode.equalsIgnoreCase("Reward")) {
                try {
                    populateWinChannels(pojoNewEarningBasedOnWinFav);
                } catch (Exception e) {
                    appController.hideLoader();
                    e.printStackTrace();
                }
            }else if(mode.equalsIgnoreCase("Favourite")) {

            }
        } else {
            if(!TextUtils.isEmpty(pojoNewEarningBasedOnWinFav.getErrorMessage())){
                showTimeUpDialog(pojoNewEarningBasedOnWinFav.getErrorMessage());
            }else{
                showTimeUpDialog("No Data Available for Win");
            }
            appController.hideLoader();
        }
    }

    private void showTimeUpDialog(String message) {
        // Weight 0 with wrap_content sizes the OK text to its content. This dialog is cancelable
        // by back or an outside tap, and the not-now text is hidden so OK is the only button
        // shown.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 0.0f;
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textViewTimeUp = dialog.findViewById(R.id.textview_earning_time_up);
        TextView textViewCool = dialog.findViewById(R.id.textview_cool);
        TextView textViewNotNow = dialog.findViewById(R.id.textview_not_now);

        textViewTimeUp.setText(message);
        // Regular font for the message and bold for the OK text, each loaded through the app
        // config.
        textViewTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textViewCool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        textViewNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        textViewCool.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewCool.setText(getResources().getString(R.string.text_ok));
        textViewCool.setLayoutParams(params);
        textViewCool.setOnClickListener(new HomeNotificationDialogListener(this, dialog));

        textViewNotNow.setVisibility(View.GONE);

        dialog.show();
    }

    @Override
    public void setPreEarnAdapter(CategoryCardAdapter2 adapter) {
        emptyPreEarnText.setVisibility(View.GONE);
        preEarnRecycler.setAdapter(adapter);
    }

    @Override
    public void onCardDetailsClicked(String cardId, boolean showPower) {
        startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityCardDetails.class).putExtra(getString(R.string.bundleCard_Id), cardId).putExtra("isFrom", "AllClick"));
    }

    public void refreshLearnCards() {
        // Clears the recycled view pool and the list and notifies the adapter first, so old rows
        // disappear while the filtered request runs.
        learnRecycler.getRecycledViewPool().clear();
        selectedCategoryList.clear();
        if(categoryAdapter!=null) {
            categoryAdapter.notifyDataSetChanged();
        }

        // The loader shown here is hidden by handleSelectedCardsResponse once the reply is parsed.
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decryptedData = "";
        // The filter JSON is built twice, once for the emptiness check and once to encrypt; on an
        // encryption error the request still goes out with an empty parameter.
        if (!TextUtils.isEmpty(buildCardFilterJson())) {
            try {
                decryptedData = cryptoHelper.encrypt(buildCardFilterJson());
            } catch (Exception e) {
                e.printStackTrace();
                decryptedData = "";
            }
        }
        if (decryptedData != null) {
            try {
                // The encrypted filter travels as the requestParams query parameter with a null
                // body; the session credentials are passed alongside to PostApiRequest.
                PostApiRequest.configure("/Trivia/newgetuserselectedcards?requestParams=" + decryptedData, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                        .send()
                        .setListener(new EarnYupeeResultCallback(ActivityEarnYupeeHomePage.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void fetchRankingDashboard(String cardId, String cardName) {

        // The three leaderboard lists on appController are cleared before the request, so
        // showLeaderboard's addAll fills them from empty rather than appending to an earlier
        // card's ranks.
        appController.showLoader();

        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String decryptedData = "";
        if (!TextUtils.isEmpty(buildCardIdJson(cardId))) {
            try {
                decryptedData = cryptoHelper.encrypt(buildCardIdJson(cardId));
            } catch (Exception e) {
                e.printStackTrace();
                decryptedData = "";
            }
        }
        if (decryptedData != null) {
            try {
                // LoginResultCallback is given the card name and ID along with this activity.
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + decryptedData, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew()).send().setListener(new LoginResultCallback(this, cardName, cardId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void changeLearnCardStatus(int position) {
        // This request posts the encrypted JSON as a form field named requestParams instead of a
        // query parameter. The position is kept in the listener so the reply updates the same
        // learn row.
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            // The JSON uses userID and cardID keys here, while the query-parameter requests use
            // user_id and card_id.
            object.addProperty("userID", sessionManager.getUserIdNew());
            object.addProperty("cardID", selectedCategoryList.get(position).getCardID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String decryptedData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    decryptedData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptedData = "";
                }
            }
            if (decryptedData != null) {
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("requestParams", decryptedData);
                    PostApiRequest.configure("/Trivia/changestatusforcard", builder.build(), sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send()
                            .setListener(new EarnYupeeHomeResponseListener(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
        }
    }

    /**
     * There is no network check here; the wallet tap handlers in onClick check before calling.
     */
    final void requestLearnerTransaction() {
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decryptedData = "";
        if (!TextUtils.isEmpty(buildUserIdJson())) {
            try {
                decryptedData = cryptoHelper.encrypt(buildUserIdJson());
            } catch (Exception e) {
                e.printStackTrace();
                decryptedData = "";
            }
        }
        if (decryptedData != null) {
            try {
                // The encrypted user ID goes in the query string; the reply is passed to
                // EarnHomeTransactionListener.
                String url = "/Registration/newlearneryupeetransaction?requestParams=" + decryptedData;
                PostApiRequest.configure(url, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                        .send()
                        .setListener(new EarnHomeTransactionListener(ActivityEarnYupeeHomePage.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields one-field JSON such as {"user_id":"42"}.
     */
    private String buildUserIdJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", sessionManager.getUserIdNew());
        return object.toString();
    }

    /**
     * Every value goes in as a string, the flags included, for example "reward_only_cards":"0" and
     * "filter_type" set to filterType.
     */
    private String buildCardFilterJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", sessionManager.getUserIdNew());
        object.addProperty("filter_type", filterType);
        object.addProperty("reward_only_cards", rewardOnlyCards);
        object.addProperty("new_cards", newCards);
        object.addProperty("free_cards", freeCards);
        object.addProperty("most_popular_cards", mostPopularCards);
        object.addProperty("paid_cards_by_yupees_cards", paidCardsByYupees);
        object.addProperty("paid_cards_by_rupees_cards", paidCardsByRupees);
        object.addProperty("filter_card_id", cardIds);
        return object.toString();
    }

    private String buildCardIdJson(String cardId) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", sessionManager.getUserIdNew());
        object.addProperty("card_id", cardId);
        return object.toString();
    }

    /**
     * Yields JSON such as {"mode":"Reward"}, the value showWinTab passes.
     */
    private String buildModeJson(String modeType) {
        JsonObject object = new JsonObject();
        object.addProperty("mode", modeType);
        return object.toString();
    }

    /**
     * Each non-empty group of the ytax contribution is appended to its list on appController; the
     * ranking screen then opens with card name, leaderboard name, message and visibility as
     * extras. A false flag or missing contribution shows the generic error.
     */
    final void showLeaderboard(String response, String cardName) {
        Gson gson = new Gson();
        PojoLeaderboard responseData = gson.fromJson(response, PojoLeaderboard.class);
        appController.hideLoader();
        if (responseData.isResultFlag() && responseData.getYtaxContribution() != null) {
            if (responseData.getYtaxContribution().getConnections() != null && responseData.getYtaxContribution().getConnections().size() > 0) {
                appController.connectionsLeaderboard.addAll(responseData.getYtaxContribution().getConnections());
            }
            if (responseData.getYtaxContribution().getLocal() != null && responseData.getYtaxContribution().getLocal().size() > 0) {
                appController.localLeaderboard.addAll(responseData.getYtaxContribution().getLocal());
            }
            if (responseData.getYtaxContribution().getGlobal() != null && responseData.getYtaxContribution().getGlobal().size() > 0) {
                appController.globalLeaderboard.addAll(responseData.getYtaxContribution().getGlobal());
            }
            startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityMonthlyRanking.class).putExtra(getString(R.string.bundleCardName), cardName).putExtra(getString(R.string.bundleLeaderBoardName), responseData.getSuccessMessage()).putExtra(getString(R.string.bundleLeaderboardMessage), responseData.getLeaderboardMessage()).putExtra(getString(R.string.bundleLeaderboardVisiblity), responseData.isLeaderboardVisibility()));
        } else {
            showError();
        }
    }

    /**
     * Replaces landingPageList before the loop, which matters because loadChannelCards for the
     * first channel searches that list. A null or empty reply leaves the previous channels and
     * adapter untouched.
     */
    private void populateWinChannels(PojoNewEarningBasedOnWinFav pojoWinData) {
        if (pojoWinData.getLandingPageData() != null) {
            if (pojoWinData.getLandingPageData().size() > 0) {
                landingPageList = new ArrayList<>();
                channelList = new ArrayList<>();
                landingPageList = pojoWinData.getLandingPageData();
                for (int i = 0; i < pojoWinData.getLandingPageData().size(); i++) {
                    PojoNewEarningBasedOnWinFav.LandingPageDatum datum = (PojoNewEarningBasedOnWinFav.LandingPageDatum) pojoWinData.getLandingPageData().get(i);
                    PojoChannelDetails details;
                    if (i == 0) {
                        // The first channel starts selected and its cards are loaded right away
                        details = new PojoChannelDetails(datum.getChannelID(), datum.getChannelName(), datum.getChannelIdentifier(), datum.getChannelTagline(), datum.getChannelImage(), datum.getChannelActiveImage(), datum.getCommingSoon(), datum.getCSMessage(), true);
                        try {
                            AppUtils.logEvent(ActivityEarnYupeeHomePage.this, details.getChannelName() + " Clicked from Win channel bar");
                            loadChannelCards(datum.getChannelID(), datum.getCommingSoon(), datum.getCSMessage());
                        } catch (Exception e) {
                            appController.hideLoader();
                            e.printStackTrace();
                        }
                    } else {
                        details = new PojoChannelDetails(datum.getChannelID(), datum.getChannelName(), datum.getChannelIdentifier(), datum.getChannelTagline(), datum.getChannelImage(), datum.getChannelActiveImage(), datum.getCommingSoon(), datum.getCSMessage(), false);
                    }
                    channelList.add(details);
                }
                // A new ChannelAdapter is built for each reply, with this activity as its
                // selection listener.
                channelAdapter = new ChannelAdapter(ActivityEarnYupeeHomePage.this, channelList);
                channelAdapter.setSelectionListener(ActivityEarnYupeeHomePage.this);
                winChannelRecycler.setAdapter(channelAdapter);
            }
        }
    }

    @Override
    public void onChannelSelected(PojoChannelDetails channelDetails) {
        // Cards load first, then the selected flags are rewritten by channel ID so only the
        // matching entries are marked, and the adapter redraws.
        try {
            AppUtils.logEvent(ActivityEarnYupeeHomePage.this, channelDetails.getChannelName() + " Clicked from Win channel bar");
            loadChannelCards(channelDetails.getChannelID(), channelDetails.getCommingSoon(), channelDetails.getCsMessage());
        } catch (Exception e) {
            appController.hideLoader();
            e.printStackTrace();
        }

        try {
            if (channelList != null && channelList.size() > 0) {
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelDetails.getChannelID().equals(channelList.get(i).getChannelID())) {
                        channelList.get(i).setSelected(true);
                    } else {
                        channelList.get(i).setSelected(false);
                    }
                }
                if (channelAdapter != null) {
                    channelAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadChannelCards(String channelId, String commingSoon, String csMessage){
        // Skipped once the activity is finishing, but the loader is still hidden at the end either
        // way.
        if(!isFinishing()) {
            cardList = new ArrayList<>();
            if (landingPageList != null) {
                for (int i = 0; i < landingPageList.size(); i++) {
                    // The first landing entry with this channel ID wins; a matching entry with no
                    // cards leaves cardList as a new empty list.
                    if (landingPageList.get(i).getChannelID().equals(channelId)) {
                        if (landingPageList.get(i).getCategoryCard() != null && landingPageList.get(i).getCategoryCard().size() > 0) {
                            cardList = landingPageList.get(i).getCategoryCard();
                        }
                        break;
                    }
                }
            }

            // A commingSoon value of "0" shows the cards, or the coming-soon text when there are
            // none; any other value empties the list and shows csMessage or the default
            // coming-soon text.
            if (commingSoon.equals("0")) {
                if (cardList != null && cardList.size() > 0) {
                    selectedCardsText.setVisibility(View.GONE);
                    // Give each card a random color that differs from the previous card's
                    for (int j = 0; j < cardList.size(); j++) {
                        // Draws a color from R.array.randomcolors; when it equals the previous
                        // card's, j-- makes the loop draw again for the same card. Example with
                        // colors A, B, C: card 0 gets B, card 1 draws B and retries, then draws C
                        // and keeps it.
                        int[] colors = getResources().getIntArray(R.array.randomcolors);
                        int backgroundColor = colors[(new Random()).nextInt(colors.length)];
                        if (j != 0) {
                            if (cardList.get(j - 1).getRandomColor() != backgroundColor) {
                                cardList.get(j).setRandomColor(backgroundColor);
                            } else {
                                j--;
                            }
                        } else {
                            cardList.get(j).setRandomColor(backgroundColor);
                        }
                    }

                } else {
                    selectedCardsText.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(csMessage)) {
                        selectedCardsText.setText(csMessage);
                    } else {
                        selectedCardsText.setText(getResources().getString(R.string.msg_comingsoon));
                    }
                }
                // A new adapter replaces the old one on each load; all four listeners point back
                // to this activity.
                cardAdapter = new CategoryCardAdapter(ActivityEarnYupeeHomePage.this, cardList);
                winCardsRecycler.setAdapter(cardAdapter);
                cardAdapter.setLikeListener(ActivityEarnYupeeHomePage.this);
                cardAdapter.setMoreListener(ActivityEarnYupeeHomePage.this);
                cardAdapter.setLeaderboardListener(ActivityEarnYupeeHomePage.this);
                cardAdapter.setShareListener(ActivityEarnYupeeHomePage.this);
            } else {
                cardList.clear();
                cardAdapter = new CategoryCardAdapter(ActivityEarnYupeeHomePage.this, cardList);
                winCardsRecycler.setAdapter(cardAdapter);
                selectedCardsText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(csMessage)) {
                    selectedCardsText.setText(csMessage);
                } else {
                    selectedCardsText.setText(getResources().getString(R.string.msg_comingsoon));
                }
            }
        }
        appController.hideLoader();
    }

    /**
     * Same form-body request as changeLearnCardStatus, but the card ID comes from cardList and the
     * reply goes to EarnYupeeResponseListener.
     */
    void changeCardStatus(int position) {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("userID", sessionManager.getUserIdNew());
            object.addProperty("cardID", cardList.get(position).getCardID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String decryptedData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    decryptedData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptedData = "";
                }
            }
            if (decryptedData != null) {
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("requestParams", decryptedData);
                    PostApiRequest.configure("/Trivia/changestatusforcard", builder.build(), sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send()
                            .setListener(new EarnYupeeResponseListener(this, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityEarnYupeeHomePage.this);
        }
    }

    /**
     * On success the like flag of the win card at position flips between "1" and "0", the matching
     * analytics event is logged and the adapter redraws. Failures show the server message, or the
     * generic one, anchored on selectedCardsText.
     */
    void handlePostQueryResponse(String data, int position) {
        Gson gson = new Gson();
        PojoPostQuery pojoPostQuery = gson.fromJson(data, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery.getResultFlag()) {
            if (cardList != null && cardList.size() > 0) {
                if (cardList.get(position).getCardLike().equalsIgnoreCase("1")) {
                    cardList.get(position).setCardLike("0");
                    logCardUnlikeEvent(cardList.get(position).getCardName());
                } else {
                    cardList.get(position).setCardLike("1");
                    logCardLikeEvent(cardList.get(position).getCardName());
                }
                cardAdapter.notifyDataSetChanged();
            }
        } else {
            if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                AppUtils.showSnackbar(selectedCardsText, pojoPostQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(selectedCardsText, getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Flips the like flag of the learn card at position, logging like or unlike; failures show a
     * snackbar anchored on the learn list.
     */
    void handleLikeResponse(String data, int position) {
        Gson gson = new Gson();
        PojoPostQuery pojoPostQuery = gson.fromJson(data, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery.getResultFlag()) {
            if (selectedCategoryList != null && selectedCategoryList.size() > 0) {
                if (selectedCategoryList.get(position).getCardLike().equalsIgnoreCase("1")) {
                    selectedCategoryList.get(position).setCardLike("0");
                    logCardUnlikeEvent(selectedCategoryList.get(position).getCardName());
                    // Under codeTwo an unliked card is removed from the list. Example: one liked
                    // card unliked under codeTwo leaves size 0, and the check below shows the
                    // no-data text.
                    if(filterType.equalsIgnoreCase(ContestConstants.codeTwo)) {
                        selectedCategoryList.remove(position);
                    }
                } else {
                    selectedCategoryList.get(position).setCardLike("1");
                    logCardLikeEvent(selectedCategoryList.get(position).getCardName());
                }
                categoryAdapter.notifyDataSetChanged();
                if(filterType.equalsIgnoreCase(ContestConstants.codeTwo)) {
                    if(selectedCategoryList.size()<=0) {
                        selectedCardsText.setVisibility(View.VISIBLE);
                        selectedCardsText.setText(getResources().getString(R.string.text_no_data_homepage_filter));
                    }else {
                        selectedCardsText.setVisibility(View.GONE);
                    }
                }else{
                    selectedCardsText.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                AppUtils.showSnackbar(learnRecycler, pojoPostQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(learnRecycler, getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Writes the staged site settings to preferences; values never staged are written as empty
     * strings.
     */
    private void saveSiteSettings(){
        sessionManager.setYupeesEarnedPerRightAns(yupeesPerRightAnswer);
        sessionManager.setPowerUpLimit(powerUpLimit);
        sessionManager.setChallengeShareYupees(challengeShareYupees);
        sessionManager.setChallengeShareYupeeType(challengeShareYupeeType);
        sessionManager.setRewardShareYupees(rewardShareYupees);
        sessionManager.setRewardShareYupeeType(rewardShareYupeeType);
    }

    /**
     * Writes every staged profile field, including the auth key, security hash and UUID that later
     * requests read from preferences.
     */
    private void saveUserSettings(){
        sessionManager.setFirstName(firstName);
        sessionManager.setLastName(lastName);
        sessionManager.setUserIdNew(userId);
        sessionManager.setEmailId(email);
        sessionManager.setUserYId(yid);
        sessionManager.setGender(gender);
        sessionManager.setDateOfBirth(dateOfBirth);
        sessionManager.setLocation(location);
        sessionManager.setMobileNumber(mobileNumber);
        sessionManager.setSilverYupees(silverYupees);
        sessionManager.setBronzeYupees(bronzeYupees);
        sessionManager.setGreenYupees(greenYupees);
        sessionManager.setUserType(loginUserType);
        sessionManager.setAccountType(signupType);
        sessionManager.setProfileString(profilePhoto);
        sessionManager.setYtaxConfiguration(yTaxConfiguration);
        sessionManager.setIsGuest(isGuest);
        sessionManager.setGuestType(guestType);
        sessionManager.setLearningEnabled(learningEnabled);
        sessionManager.setFacebookId(facebookId);
        sessionManager.setGoogleId(googleId);
        sessionManager.setSoundEffect(soundEffect);
        sessionManager.setAuthorizationKeyNew(key);
        sessionManager.setSecurityHashNew(guid);
        sessionManager.setReferralCampaignCode(referralCampaignCode);
        sessionManager.setUuidNew(uuid);
    }

    /**
     * A display name with a space is split on single spaces: "First Last" gives First and Last,
     * and a third word is dropped. "First " splits to one element, so names[1] throws, is caught,
     * and lastName keeps its staged value. A name with no space becomes the first name with an
     * empty last name.
     */
    private void saveLoginDetails(PojoLogin.UserDeatils data){
        if(!TextUtils.isEmpty(data.getDisplayName())) {
            if (data.getDisplayName().contains(" ")) {
                String[] names = data.getDisplayName().split(" ");
                try {
                    firstName = names[0];
                    lastName = names[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                firstName = data.getDisplayName();
                lastName = "";
            }
        }
        if(!TextUtils.isEmpty(data.getUserId()))
            userId = data.getUserId();
        if(!TextUtils.isEmpty(data.getEmail()))
            email = data.getEmail();
        if(!TextUtils.isEmpty(data.getYid()))
            yid = data.getYid();
        if(!TextUtils.isEmpty(data.getGender()))
            gender = data.getGender();
        if(!TextUtils.isEmpty(data.getDateOfBirth()))
            dateOfBirth = data.getDateOfBirth();
        if(!TextUtils.isEmpty(data.getLocation()))
            location = data.getLocation();
        if(!TextUtils.isEmpty(data.getMobileNumber()))
            mobileNumber = data.getMobileNumber();
        if(!TextUtils.isEmpty(data.getSilverYuppes()))
            silverYupees = data.getSilverYuppes();
        if(!TextUtils.isEmpty(data.getBronzeYupees()))
            bronzeYupees = data.getBronzeYupees();
        if(!TextUtils.isEmpty(data.getGreenYupees()))
            greenYupees = data.getGreenYupees();
        if(!TextUtils.isEmpty(data.getUserType()))
            loginUserType = data.getUserType();
        if(!TextUtils.isEmpty(data.getSignupType()))
            signupType = data.getSignupType();
        if(!TextUtils.isEmpty(data.getProfilePhoto()))
            profilePhoto = data.getProfilePhoto();
        if(!TextUtils.isEmpty(data.getyTaxConfiguration()))
            yTaxConfiguration = data.getyTaxConfiguration();
        if(!TextUtils.isEmpty(data.getIsGuest()))
            isGuest = data.getIsGuest();
        if(!TextUtils.isEmpty(data.getGuestType()))
            guestType = data.getGuestType();
        if(!TextUtils.isEmpty(data.getLearningEnabled()))
            learningEnabled = data.getLearningEnabled();
        if(!TextUtils.isEmpty(data.getFacebookID()))
            facebookId = data.getFacebookID();
        if(!TextUtils.isEmpty(data.getGoogleID()))
            googleId = data.getGoogleID();
        // The sound setting may be absent, so the nested read is wrapped and soundEffect keeps its
        // staged value on failure.
        try {
            if (!TextUtils.isEmpty(data.getSoundSetting().getSoundEffect()))
                soundEffect = data.getSoundSetting().getSoundEffect();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(data.getKey()))
            key = data.getKey();
        if(!TextUtils.isEmpty(data.getGuid()))
            guid = data.getGuid();
        if(!TextUtils.isEmpty(data.getUuid()))
            uuid = data.getUuid();
        if(!TextUtils.isEmpty(data.getReferralCampaignCode()))
            referralCampaignCode = data.getReferralCampaignCode();
        // After saving, the logged-in flag is set in the shared preferences file named by
        // pref_shared.
        saveUserSettings();
        getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE).edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Writes the new balances to preferences, then reads them back into both the results and cards
     * balance texts so the two frames show the same values.
     */
    private void applyWalletDetails(PojoWalletDetails walletData){
        sessionManager.setRupeesInWallet(walletData.getData().getRupeeWinning());
        sessionManager.setSilverYupees(walletData.getData().getSilverBalance());
        sessionManager.setBronzeYupees(walletData.getData().getBonzeBalance());
        silverIconText.setText(sessionManager.getSilverYupees());
        goldIconText.setText(sessionManager.getBronzeYupees());
        rupeeIconText.setText(sessionManager.getRupeesInWallet());

        cardsSilverIconText.setText(sessionManager.getSilverYupees());
        cardsGoldIconText.setText(sessionManager.getBronzeYupees());
        cardsRupeeIconText.setText(sessionManager.getRupeesInWallet());
    }

    /**
     * Stages each non-empty site setting, saves them, deletes all rows of the app database, and
     * sets the logged-in flag.
     */
    private void saveUserDataSettings(PojoUserDataTwo pojoUserData){
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getYupeesEarnedPerRightAns()))
            yupeesPerRightAnswer = pojoUserData.getSiteSetting().getYupeesEarnedPerRightAns();
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getPowerUpLimit()))
            powerUpLimit = pojoUserData.getSiteSetting().getPowerUpLimit();
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getChallengeShareYupees()))
            challengeShareYupees = pojoUserData.getSiteSetting().getChallengeShareYupees();
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getChallengeShareYupeeType()))
            challengeShareYupeeType = pojoUserData.getSiteSetting().getChallengeShareYupeeType();
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getRewardShareYupees()))
            rewardShareYupees = pojoUserData.getSiteSetting().getRewardShareYupees();
        if(!TextUtils.isEmpty(pojoUserData.getSiteSetting().getRewardShareYupeeType()))
            rewardShareYupeeType = pojoUserData.getSiteSetting().getRewardShareYupeeType();

        saveSiteSettings();
        AppController.getDatabase().deleteAll();
        getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE).edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * The loader is hidden on every path; a false flag or missing details shows the server's error
     * text in a snackbar, and a null parse shows the generic error.
     */
    final void handleLoginResponse(String response){
        Gson gson = new Gson();
        PojoLogin myPojo = gson.fromJson(response, PojoLogin.class);
        if(myPojo!=null){
            if(myPojo.isResultFlag() && myPojo.getUserDeatils()!=null){
                saveLoginDetails(myPojo.getUserDeatils());
            }else{
                AppUtils.showSnackbar(mainFrame, myPojo.getErrorMessage());
            }
        }else{
            showError();
        }
        appController.hideLoader();
    }

    final void requestRupeesAndYupees(){
        // Credentials are read from new preference instances at send time; the reply goes to
        // WalletDetailsCallback.
        if(NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder()
                    .build().toString();
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                    .send()
                    .setListener(new WalletDetailsCallback(this));
        }else{
            ((AppController)getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * The action string comes from resources, so a sender must use the same
     * broadcast_homepage_filter value to reach homepageReceiver.
     */
    private void registerHomepageReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(homepageReceiver,new IntentFilter(getResources().getString(R.string.broadcast_homepage_filter)));
    }

    /**
     * Applies balances, then toggles the panel; when called while collapsed, the toggle opens it.
     */
    void updateWalletDetails(PojoWalletDetails walletData){
        applyWalletDetails(walletData);
        toggleWalletPanel();
    }

    /**
     * Marks show-how-to-earn in preferences, then sends the encrypted mode JSON; the mode is also
     * handed to the callback, and handleRewardsResponse branches on a mode string.
     */
    final void requestRewardCards(String mode) {
        if(NetworkUtils.isNetworkAvailable(this)) {
            sessionManager.setShowHowToEarn(true);
            appController.showLoader();
            CryptoHelper cryptoHelper = new CryptoHelper();
            String decryptedData = "";
            if (!TextUtils.isEmpty(buildModeJson(mode))) {
                try {
                    decryptedData = cryptoHelper.encrypt(buildModeJson(mode));
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptedData = "";
                }
            }
            if (decryptedData != null) {
                try {
                    // The encrypted mode travels as the requestParams query parameter with a null
                    // body.
                    String url = "/Registration/newgetrewardscardsbasedonchannel?requestParams=" + decryptedData;
                    PostApiRequest.configure(url, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send()
                            .setListener(new EarnYupeeCallback(ActivityEarnYupeeHomePage.this, mode));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            appController.showInternetDialog(this);
        }
    }

    /**
     * Without a network it returns at once, showing no dialog and no loader.
     */
    public void fetchLoggedInUserData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            JsonObject object = new JsonObject();
            object.addProperty("user_id", sessionManager.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String decryptedData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    decryptedData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptedData = "";
                }
            }
            if (decryptedData != null) {
                try {
                    PostApiRequest.configure("/Registration/newgetloggedinuserdata?requestParams=" + decryptedData, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send()
                            .setListener(new EarnYupeeHomeCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds its own OkHttp client with three sha256 pins for one host and 60 second connect,
     * write and read timeouts, then runs a GET with execute, which blocks the calling thread until
     * a reply, an error or a timeout.
     */
    public void fetchLoggedInSetting() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("admin.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("admin.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("admin.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                // Session credentials go into request headers here rather than through
                // PostApiRequest.
                Request.Builder request = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                request.addHeader("X-API-KEY", sessionManager.getAuthorizationKeyNew());
                request.addHeader("USER-ID", sessionManager.getUserIdNew());
                request.addHeader("GUID", sessionManager.getSecurityHashNew());
                request.addHeader("DeviceID", sessionManager.getUuidNew());
                request.addHeader("EDOCNOISREV", String.valueOf(223));
                Response response = okhttpBuilder.build().newCall(request.build()).execute();
                // A response that is not successful skips the handler and is only closed.
                if (response.isSuccessful()) {
                    appController.hideLoader();
                    String s = response.body().string();
                    try {
                        // The body is parsed into a JSONObject and turned back into a string, so a
                        // body that is not a JSON object throws and is caught before the handler
                        // sees it.
                        JSONObject obj = new JSONObject(s);
                        handleUserDataResponse(obj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null parse shows the generic error; a false flag shows the server's message; success
     * stages and saves the site settings.
     */
    private void handleUserDataResponse(String response){
        Gson gson = new Gson();
        PojoUserDataTwo pojoUserData = gson.fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if(pojoUserData!=null){
            if(pojoUserData.isResultFlag()){
                saveUserDataSettings(pojoUserData);
            }else{
                AppUtils.showSnackbar(mainFrame, pojoUserData.getErrorMessage());
            }
        }else{
            showError();
        }
    }

    /**
     * Success with cards gives them colors the same way as loadChannelCards. Success with no cards
     * opens the filter screen with no_filtered_data "1" under codeOne and shows the no-data text
     * under codeTwo; a false flag opens the filter screen under codeOne and shows the text for any
     * other type.
     */
    final void handleSelectedCardsResponse(String data) {
        Gson gson = new Gson();
        PojoNewSelectedCards myPojo = gson.fromJson(data, PojoNewSelectedCards.class);
        appController.hideLoader();
        if (myPojo != null) {
            if (myPojo.isResultFlag()) {
                if (myPojo.getCategory() != null && myPojo.getCategory().size() > 0) {
                    selectedCardsText.setVisibility(View.GONE);
                    // Give each card a random color that differs from the previous card's
                    for (int i = 0; i < myPojo.getCategory().size(); i++) {
                        int[] colors = getResources().getIntArray(R.array.randomcolors);
                        int backgroundColor = colors[(new Random()).nextInt(colors.length)];
                        if (i != 0) {
                            if (myPojo.getCategory().get(i - 1).getRandomColor() != backgroundColor) {
                                myPojo.getCategory().get(i).setRandomColor(backgroundColor);
                            } else {
                                i--;
                            }
                        } else {
                            myPojo.getCategory().get(i).setRandomColor(backgroundColor);
                        }
                    }
                } else {
                    if(filterType.equalsIgnoreCase(ContestConstants.codeOne)) {
                        selectedCardsText.setVisibility(View.GONE);
                        startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityHomePageFilter.class)
                                .putExtra(getResources().getString(R.string.bundle_card_ids), cardIds)
                                .putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied)
                                .putExtra(getResources().getString(R.string.bundle_reward_only_cards), rewardOnlyCards)
                                .putExtra(getResources().getString(R.string.bundle_new_cards), newCards)
                                .putExtra(getResources().getString(R.string.bundle_most_popular_cards), mostPopularCards)
                                .putExtra(getResources().getString(R.string.bundle_paid_cards_by_yupees), paidCardsByYupees)
                                .putExtra(getResources().getString(R.string.bundle_paid_cards_by_rupees), paidCardsByRupees)
                                .putExtra(getResources().getString(R.string.bundle_free_cards), freeCards)
                                .putExtra(getResources().getString(R.string.bundle_no_filtered_data), "1")
                                .putExtra(getResources().getString(R.string.bundle_show_all_cards), showAllCards));
                    }else if(filterType.equalsIgnoreCase(ContestConstants.codeTwo)){
                        selectedCardsText.setVisibility(View.VISIBLE);
                        selectedCardsText.setText(getResources().getString(R.string.text_no_data_homepage_filter));
                    }
                }
                // The list is refilled in place, the same object given to LearnCardsAdapter, and
                // stays empty when the reply has no categories.
                selectedCategoryList.clear();
                if (myPojo.getCategory() != null) {
                    selectedCategoryList.addAll(myPojo.getCategory());
                }
                categoryAdapter.notifyDataSetChanged();
            } else {
                if(filterType.equalsIgnoreCase(ContestConstants.codeOne)) {
                    startActivity(new Intent(ActivityEarnYupeeHomePage.this, ActivityHomePageFilter.class)
                            .putExtra(getResources().getString(R.string.bundle_card_ids), cardIds)
                            .putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied)
                            .putExtra(getResources().getString(R.string.bundle_reward_only_cards), rewardOnlyCards)
                            .putExtra(getResources().getString(R.string.bundle_new_cards), newCards)
                            .putExtra(getResources().getString(R.string.bundle_most_popular_cards), mostPopularCards)
                            .putExtra(getResources().getString(R.string.bundle_paid_cards_by_yupees), paidCardsByYupees)
                            .putExtra(getResources().getString(R.string.bundle_paid_cards_by_rupees), paidCardsByRupees)
                            .putExtra(getResources().getString(R.string.bundle_free_cards), freeCards)
                            .putExtra(getResources().getString(R.string.bundle_no_filtered_data), "1")
                            .putExtra(getResources().getString(R.string.bundle_show_all_cards), showAllCards));
                }else{
                    selectedCardsText.setVisibility(View.VISIBLE);
                    selectedCardsText.setText(getResources().getString(R.string.text_no_data_homepage_filter));
                }
            }
        } else {
            showError();
        }
    }

    /**
     * Flips walletExpanded and sets both balance cards and both arrows together, so the results
     * and cards frames always match.
     */
    private void toggleWalletPanel(){
        if (!walletExpanded) {
            walletExpanded = true;
            iconCard.setVisibility(View.VISIBLE);
            walletArrow.setImageResource(R.drawable.ic_expand_less);
            cardsIconCard.setVisibility(View.VISIBLE);
            walletArrowCards.setImageResource(R.drawable.ic_expand_less);
        } else {
            walletExpanded = false;
            iconCard.setVisibility(View.GONE);
            walletArrow.setImageResource(R.drawable.ic_expand_more);
            cardsIconCard.setVisibility(View.GONE);
            walletArrowCards.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Not cancelable by back or an outside tap, so the OK view's listener is the only way out that
     * this dialog wires.
     */
    private  void showCardTimeUpDialog(String name, String message, String unlockedOn){
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_card_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textViewCardTimeUp =  dialog.findViewById(R.id.textview_card_time_up);
        TextView textViewOk =  dialog.findViewById(R.id.textview_ok);
        ImageView imageViewCardTimeUp =  dialog.findViewById(R.id.imageview_card_time_up);

        textViewCardTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        imageViewCardTimeUp.setVisibility(View.GONE);

        // unlockedOn is expected as yyyy-MM-dd HH:mm:ss and shown as dd MMMM, yyyy HH:mm; if
        // parsing fails the raw text is shown, or an empty string when it is empty.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat displayFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
        Date date = null;
        try {
            date = sdf.parse(unlockedOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String formattedDate = date != null ? displayFormat.format(date) : (TextUtils.isEmpty(unlockedOn) ? "" : unlockedOn);

        // A server message is used when present and rendered as HTML, with ListTagHandler handling
        // list tags; otherwise a sentence is built from the card name and formatted date.
        if (!TextUtils.isEmpty(message)){
            textViewCardTimeUp.setText(Html.fromHtml(message, null, new ListTagHandler()));
        }else{
            textViewCardTimeUp.setText(name + " Card will be activated on " + formattedDate + "!");
        }

        textViewOk.setOnClickListener(new HomeNotificationDialogListener(this, dialog));

        // Showing is skipped while the activity is finishing.
        if(!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Indexes are 1 results, 2 win, 3 home, 4 cards, 5 more. The chosen tab gets the primaryDark
     * text color and its selected icon and is made unclickable so a repeat tap does nothing; the
     * others are reset. Index 5 leaves every tab clickable.
     */
    private void selectBottomTab(int index){
        if (index == 1){
            resultsTab.setClickable(false);
            winTab.setClickable(true);
            homeTab.setClickable(true);
            cardsTab.setClickable(true);
            moreTab.setClickable(true);

            resultsText.setTextColor(getResources().getColor(R.color.primaryDark));
            winText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            cardsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            moreText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

            resultsIcon.setImageResource(R.drawable.ic_result_selected);
            winIcon.setImageResource(R.drawable.ic_win_icon_unselected);
            homeIcon.setImageResource(R.drawable.ic_home_unselected);
            cardsIcon.setImageResource(R.drawable.ic_card_icon_unselected);
            moreIcon.setImageResource(R.drawable.ic_more_unselected);

            // Every index but 5 hides the learn layout; showLearnTab shows it after calling with
            // 5.
            learnLayout.setVisibility(View.GONE);
            AppUtils.logEvent(ActivityEarnYupeeHomePage.this, "Yupee Results page viewed");
        }else if(index == 2){
            resultsTab.setClickable(true);
            winTab.setClickable(false);
            homeTab.setClickable(true);
            cardsTab.setClickable(true);
            moreTab.setClickable(true);

            resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            winText.setTextColor(getResources().getColor(R.color.primaryDark));
            homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            cardsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            moreText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

            resultsIcon.setImageResource(R.drawable.ic_result_unselected);
            winIcon.setImageResource(R.drawable.ic_win_icon_selected);
            homeIcon.setImageResource(R.drawable.ic_home_unselected);
            cardsIcon.setImageResource(R.drawable.ic_card_icon_unselected);
            moreIcon.setImageResource(R.drawable.ic_more_unselected);

            learnLayout.setVisibility(View.GONE);
        }else if(index == 3){
            resultsTab.setClickable(true);
            winTab.setClickable(true);
            homeTab.setClickable(false);
            cardsTab.setClickable(true);
            moreTab.setClickable(true);

            resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            winText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.primaryDark));
            cardsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            moreText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

            resultsIcon.setImageResource(R.drawable.ic_result_unselected);
            winIcon.setImageResource(R.drawable.ic_win_icon_unselected);
            homeIcon.setImageResource(R.drawable.ic_home_selected);
            cardsIcon.setImageResource(R.drawable.ic_card_icon_unselected);
            moreIcon.setImageResource(R.drawable.ic_more_unselected);

            learnLayout.setVisibility(View.GONE);
        }else if (index == 4){
            resultsTab.setClickable(true);
            winTab.setClickable(true);
            homeTab.setClickable(true);
            cardsTab.setClickable(false);
            moreTab.setClickable(true);

            resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            winText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            cardsText.setTextColor(getResources().getColor(R.color.primaryDark));
            moreText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

            resultsIcon.setImageResource(R.drawable.ic_result_unselected);
            winIcon.setImageResource(R.drawable.ic_win_icon_unselected);
            homeIcon.setImageResource(R.drawable.ic_home_unselected);
            cardsIcon.setImageResource(R.drawable.ic_card_icon_selected);
            moreIcon.setImageResource(R.drawable.ic_more_unselected);

            learnLayout.setVisibility(View.GONE);
            AppUtils.logEvent(ActivityEarnYupeeHomePage.this, "Practice tab");
        }else if(index == 5){
            resultsTab.setClickable(true);
            winTab.setClickable(true);
            homeTab.setClickable(true);
            cardsTab.setClickable(true);
            moreTab.setClickable(true);

            resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            winText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            cardsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
            moreText.setTextColor(getResources().getColor(R.color.primaryDark));

            resultsIcon.setImageResource(R.drawable.ic_result_unselected);
            winIcon.setImageResource(R.drawable.ic_win_icon_unselected);
            homeIcon.setImageResource(R.drawable.ic_home_unselected);
            cardsIcon.setImageResource(R.drawable.ic_card_icon_unselected);
            moreIcon.setImageResource(R.drawable.ic_more_selected);
        }
    }
    /**
     * Selects index 1 and leaves only the results frame visible before the banner controller loads
     * into it.
     */
    private void showResultsTab(){
        selectBottomTab(1);
        cardsFrame.setVisibility(View.GONE);winFrame.setVisibility(View.GONE);
        resultsFrame.setVisibility(View.VISIBLE);
        winningBannerAdapter.loadBanners();
    }

    /**
     * Each visit re-requests Reward cards, so the channel strip and cards are rebuilt from a fresh
     * reply.
     */
    private void showWinTab(){
        selectBottomTab(2);
        cardsFrame.setVisibility(View.GONE);resultsFrame.setVisibility(View.GONE);
        winFrame.setVisibility(View.VISIBLE);
        AppUtils.logEvent(ActivityEarnYupeeHomePage.this, getResources().getString(R.string.flurry_event_win_clicked));
        requestRewardCards("Reward");
    }

    /**
     * Selects index 5, the more tab, and shows the learn layout with all three frames hidden.
     */
    final void showLearnTab() {
        selectBottomTab(5);
        learnLayout.setVisibility(View.VISIBLE);
        cardsFrame.setVisibility(View.GONE);winFrame.setVisibility(View.GONE);resultsFrame.setVisibility(View.GONE);
    }
}
