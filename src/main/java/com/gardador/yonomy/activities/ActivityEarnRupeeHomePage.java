/*
 * Hosts an earning screen with a bottom bar of five tabs: a contest pager with one fragment per
 * area of the chosen earning channel, a results view filtered by contest type and date, a
 * my-contests view with past, live and upcoming filters plus area chips, and a collapsible wallet
 * panel. onCreate picks the locale, binds views, reads redirect extras from the launching intent,
 * registers broadcast receivers and then chooses the first tab. Each server call builds a small
 * JSON object, encrypts it with CryptoHelper, posts it through PostApiRequest and hands the reply
 * to a callback object built around this activity, which calls back into package-visible methods
 * here. Row adapters bind through shared row-view fields, so a find*Views call for a row must run
 * right before the matching bind* call for that same row.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.ContestCardsFragment;
import com.gardador.yonomy.pojo.PojoContestArea;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
import com.gardador.yonomy.pojo.PojoMyDealCards;
import com.gardador.yonomy.pojo.PojoMyDealsUpcomingAreas;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.pojo.PojoResultDate;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.views.ChannelSelectionListener;
import com.gardador.yonomy.widget.SlantedTextView;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.AdBannerPagerAdapter2;
import app.ui.AreaFilterAdapter;
import app.ui.BannerPagerAdapter2;
import app.ui.HelpDialogHost;
import app.ui.AdBannerAdapter;
import app.ui.ContestTypeAdapter;
import app.ui.GenericListAdapter;
import app.ui.ResultDateAdapter;
import app.ui.SponsorAdapter3;
import app.ui.SponsorAdapter4;
import app.ui.SponsorAdapter5;
import app.ui.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One onClick dispatches every tap by comparing the tapped view with fields, while the three
 * listener interfaces route channel picks, result-date picks (onDateSelected) and area-chip picks
 * (onAreaSelected) back into this activity.
 */
public class ActivityEarnRupeeHomePage extends AppCompatActivity implements View.OnClickListener, ChannelSelectionListener, ResultDateAdapter.ResultDateListener, AreaFilterAdapter.AreaSelectionListener {

    /** Bottom Tabs **/
    private ImageView filterIcon;
    private TextView filterText;
    private LinearLayout bottomBarLayout;
    private RelativeLayout homeTab;
    private ImageView homeIcon;
    private TextView homeText;
    private RelativeLayout resultsTab;
    private ImageView resultsIcon;
    private TextView resultsText;
    private RelativeLayout myContestsTab;
    private ImageView myContestsIcon;
    private TextView myContestsText;
    private RelativeLayout contestTab;
    private ImageView contestIcon;
    private TextView contestText;
    private RelativeLayout filterTab;

    /**
     * Anchor view for the snackbar shown by showErrorAndRefresh.
     */
    private FrameLayout mainFrame;
    private FrameLayout contestMainFrame;
    /**
     * The whole-screen container captured as an image when the share icon is used, both directly
     * in onClick and after the storage permission is granted.
     */
    private FrameLayout rootFrame;
    private FrameLayout contestFrame;
    private RelativeLayout headerLayout;
    private ImageView backIcon;
    TextView channelNameText;
    private ImageView channelArrowIcon;
    private LinearLayout channelHeaderLayout;
    private FrameLayout tabLayoutContainer;
    private TabLayout liveTabLayout;
    /**
     * Shown and hidden only by toggleChannelPanel, which keeps it in step with channelExpanded and
     * the arrow icon.
     */
    CardView channelCardView;
    private LinearLayout channelSelectionLayout;
    private TextView selectChannelText;
    /**
     * Receives a fresh EarningChannelAdapter each time showEarningChannels runs.
     */
    private NonScrollGridView channelGrid;
    /**
     * Holds one ContestCardsFragment per area; paging by swipe is turned off, so the current page
     * changes only through the tab strip, setCurrentItem calls or back handling.
     */
    CustomViewPager contestViewPager;
    private FrameLayout bottomContainer;
    /**
     * Shown when a channel has no areas (setupContestTabs) and hidden again by showContestAreas.
     */
    TextView emptyText;
    private ImageView shareScreenIcon;
    private LinearLayout shortcutLayout;
    private TextView createShortcutText;
    private AdView adView;

    /**
     * The application object cast from getApplicationContext, used for the loader, the internet
     * dialog and shared fields such as contestArea, yupeeTransactionDetails, loaderView, popupText
     * and shareText.
     */
    AppController appController;
    AppPreferences preferences;
    /**
     * Set only by buildAreaTabs; findCurrentContestFragment treats it as current only while the
     * pager is still showing this exact instance.
     */
    ContestPagerAdapter areaPagerAdapter;
    GenericListAdapter<PojoContestEarningChannel.Data.EarningChannel> channelAdapter;
    /**
     * Registers the receivers in initShareHelper and unregisters them in onDestroy.
     */
    BroadcastHelper broadcastHelper;
    private String languageCode;
    Locale locale;
    Configuration configuration;

    /** Views of the My Contest header **/
    private RelativeLayout headerMyContest;
    private ImageView backMyContestIcon;
    private TextView headerChannelMyContest;
    private ImageView channelArrowMyContest;
    LinearLayout myContestParent;

    /** Views of the wallet panel **/
    private ImageView resultBackIcon;
    private ImageView walletIcon;
    private ImageView walletArrowIcon;
    private CardView walletCardContainer;
    private CardView greenIconCard;
    private LinearLayout textThemeColorIcon;
    private ImageView greenIcon;
    private TextView greenIconText;
    private LinearLayout learnerYupees;
    private CardView rupeeIconCard;
    private LinearLayout rupeeIconLayout;
    private ImageView rupeeIcon;
    private TextView rupeeIconText;
    private CardView silverIconCard;
    private LinearLayout silverIconLayout;
    private ImageView silverIcon;
    TextView silverIconText;
    private CardView goldIconCard;
    private LinearLayout goldIconLayout;
    private ImageView goldIcon;
    private TextView goldIconText;
    private TextView clickToViewDetails;

    //    Wallet Cards views
    private ImageView walletCardsIcon;
    private ImageView walletArrowCards;
    private CardView walletCardsCard;
    private CardView greenIconCardsCard;
    private LinearLayout greenIconCardsLayout;
    private ImageView greenIconCardsIcon;
    private TextView greenIconCardsText;
    private LinearLayout learnerYupeesCardsLayout;
    private CardView rupeeIconCardsCard;
    private LinearLayout rupeeIconCardsLayout;
    private ImageView rupeeIconCardsIcon;
    private TextView rupeeIconCardsText;
    private CardView silverIconCardsCard;
    private LinearLayout silverIconCardsLayout;
    private ImageView silverIconCardsIcon;
    TextView silverIconCardsText;
    private CardView goldIconCardsCard;
    private LinearLayout goldIconCardsLayout;
    private ImageView goldIconCardsIcon;
    private TextView goldIconCardsText;
    private TextView clickToViewDetailsCardsText;

    /** Views of "How to earn" item **/
    ImageView howToEarnIcon;
    private RelativeLayout selectedNotSelectedLayout;
    TextView howToEarnTitle;
    TextView howToEarnDescription;
    LinearLayout howToEarnLayout;

    /** Views of Results tab **/
    private FrameLayout resultsFrame;
    private RelativeLayout relativeResultGeneric;
    private RecyclerView genericContestList;
    private LinearLayout resultDateContainer;
    RecyclerView resultDateList;
    private FrameLayout resultFrame;
    private ListView resultsList;
    private LinearLayout emptyResultsLayout;
    /**
     * Created anew by setupResultsTabs and placed on either the results contest-type list or the
     * my-contests type list, depending on selectedTab.
     */
    ContestTypeAdapter contestTypeAdapter;
    /**
     * Reply of the results endpoint, read by showBidList; only its first template's pools are
     * shown.
     */
    PojoResultContest resultContest;
    /**
     * Contest types whose isDeafaltActive value "1" marks the selected one; handleResultType and
     * selectMyContestType rewrite these flags in place.
     */
    PojoResultsGenericContestType genericContestTypes;
    GenericListAdapter<PojoResultContest.TEMPLATE.POOL> quizPoolAdapter;
    GenericListAdapter<PojoResultsPerUserDeal.Datum> bidDealAdapter;
    /**
     * Dates returned for the current contest type; onDateSelected marks exactly the tapped date
     * active.
     */
    PojoResultDate resultDates;
    private ResultDateAdapter resultDateAdapter;
    /**
     * Per-user deal results read by showUserDeals.
     */
    PojoResultsPerUserDeal perUserDeals;

    /** Views of a bid contest result row **/
    private CardView bidCardContainer;
    private RelativeLayout bidTopLayout;
    private TextView bidCardNameText;
    private TextView bidContestNameText;
    private TextView bidContestIdText;
    private TextView bidStatusText;
    private LinearLayout bidCenterLayout;
    TextView bidWinningPoolText;
    private ImageView bidWinningPoolIcon;
    private ImageView bidBronzeIcon;
    private TextView bidWinningPoolDetailText;
    private View bidDividerOne;
    private TextView bidWinnersText;
    private TextView bidWinnersDetailsText;
    private View bidDividerTwo;
    private TextView bidEntryFeeText;
    private ImageView bidEntryFeeIcon;
    private ImageView bidSilverEntryFeeIcon;
    private TextView bidEntryFeeDetailsText;
    private LinearLayout bidEntryFeeWebsiteLayout;
    private ImageView bidEntryFeeWebsiteIcon;
    private TextView bidEntryFeeSilverText;
    private LinearLayout bidBottomLayout;
    private CardView claimCard;
    TextView bidClaimText;
    private CardView myEarningsCard;
    TextView myEarningsText;
    private CardView leaderboardCard;
    TextView leaderboardText;

    /** Views of a quiz contest result row **/
    private RelativeLayout relativeTop;
    private TextView contestNameCardText;
    private TextView winningPoolDetailText;
    TextView winningPoolText;
    private TextView entryFeeDetailsText;
    private CardView viewLeaderboardCard;
    private TextView winnersDetailsText;
    private CardView myEarningsCardGeneric;
    TextView myEarningButtonText;
    TextView viewLeaderboardText;
    private TextView contestStatusText;
    private TextView contestIdText;
    private TextView cardNameText;
    private CardView claimCardButton;
    private TextView claimText;
    private ImageView silverEntryFeeIcon;
    private ImageView entryFeeIcon;
    private ImageView poolCurrencyIcon;
    private ImageView winningPoolIcon;
    private LinearLayout entryFeeWebsiteLayout;
    private ImageView silverEntryFeeWebsiteIcon;
    private TextView entryFeeSilverText;

    /* My Deals Views */
    LinearLayout myDealsTabLayout;
    private LinearLayout tabContainer;
    private RelativeLayout pastTab;
    private TextView pastTabText;
    private View pastTabBottom;
    private RelativeLayout activeTab;
    private TextView activeTabText;
    private View activeTabBottom;
    private RelativeLayout upcomingTab;
    private TextView upcomingTabText;
    private View upcomingTabBottom;
    private TextView myDealsInfoText;
    private LinearLayout categoriesLayout;
    private RecyclerView categoriesList;
    private FrameLayout myDealContainer;
    private TextView myDealInfoText;
    ListView myDealsList;
    private LinearLayout emptyMyDealLayout;
    private TextView emptyMyDealText;
    private TextView exploreText;
    private RecyclerView myDealsCardsList;
    /**
     * The past, live and upcoming adapters all end up on myDealsList, so setting one replaces
     * whichever was shown before.
     */
    GenericListAdapter<PojoMyContestPastCards.Card> pastCardsAdapter;
    GenericListAdapter<PojoMyContestLiveCards.Card> liveCardsAdapter;
    GenericListAdapter<PojoMyContestUpcomingCards.Card> upcomingCardsAdapter;
    /**
     * Area list for the my-contests filters; onAreaSelected rewrites its selected flags, so it
     * must be set before any chip tap.
     */
    PojoMyDealsUpcomingAreas myDealAreas;
    private AreaFilterAdapter areaFilterAdapter;
    GenericListAdapter<PojoMyDealCards.Data> myDealsAdapter;

    /** Views of a contest card row **/
    private LinearLayout contestContainerLayout;
    private CardView contestContainerCard;
    private RelativeLayout contestDetailsContainer;
    private RoundedImageView contestCardImage;
    private TextView contestNameText;
    private TextView earningPoolText;
    private LinearLayout brandContainer;
    private View encourageByView;
    private TextView lTextGeneric;
    private TextView earnTextGeneric;
    private TextView ingTextGeneric;
    private TextView encourageByTextGeneric;
    private RecyclerView encouragedByList;
    private TextView noOfSpotsText;
    private UltraViewPager bannerPager;

    /** Views of a my deal row **/
    private LinearLayout myDealContainerLayout;
    private CardView myDealCardView;
    private ImageView myDealCardImage;
    private TextView myDealCardName;
    private TextView totalDealsText;
    private LinearLayout myDealBrandContainer;
    private View myDealEncourageView;
    private TextView myDealLText;
    private TextView myDealEarnText;
    private TextView myDealIngText;
    private TextView myDealEncourageText;
    private RecyclerView myDealSponsorList;
    private SlantedTextView myDealRibbon;
    private ViewPager myDealPager;
    AdBannerAdapter myDealBannerAdapter;

    /**
     * True while the channel grid card is visible; flipped only by toggleChannelPanel.
     */
    private boolean channelExpanded = false;
    /**
     * Reused across loads: cleared and refilled in showEarningChannels, and the active flag is set
     * on the matching entry.
     */
    List<PojoContestEarningChannel.Data.EarningChannel> channelList = new ArrayList<>();
    List<PojoContestEarningChannel.Data.EarningChannel> otherChannelList = new ArrayList<>();
    private boolean refreshPending = false;
    /**
     * Set when the launching intent carries a "redirection" extra; showEarningChannels then picks
     * the channel stored in preferences instead of the first one.
     */
    private boolean redirected = false;
    /**
     * Set for redirection "2"; selectInitialTab then opens the my-contests tab instead of loading
     * channels.
     */
    private boolean tabRedirect = false;
    /**
     * Set when the intent carries "redirection_rupee"; showEarningChannels matches channelId and
     * handleContestAreas matches areaId. Back and contest-tab handling clear it before a full
     * reload.
     */
    private boolean rupeeRedirect = false;
    /**
     * Filled from intent extras on a rupee redirect; stays empty otherwise.
     */
    private String areaId = "";
    private String channelId = "";
    /**
     * Pager position of the redirect area, found in handleContestAreas and applied in
     * refreshContestPager; stays 0 when no area matches.
     */
    private int areaIndex = 0;
    private boolean myContestSelected = false;
    /**
     * Only set by a PARTICULAR_CATEGORY redirect, which also copies it into preferences.
     */
    private String categoryId = "";
    /**
     * Set for redirection "4"; selectInitialTab then clicks the results tab.
     */
    private boolean redirectToMyDeals = false;
    /**
     * With a notification redirect, showEarningChannels compares channel IDs rather than channel
     * names with the stored selection.
     */
    private boolean fromNotificationChannel = false;
    /**
     * Set when a redirection "2" intent also carries a "tab" extra; selectMyContestType then opens
     * the upcoming filter instead of the live one.
     */
    private boolean redirectUpcoming = false;
    /**
     * True while both wallet card panels are showing; toggleWalletPanel flips it and onClick reads
     * it to decide between fetching balances and closing.
     */
    private boolean walletPanelOpen = false;
    /**
     * Label passed to ActivityYupeeTransaction; set from a string resource just before
     * loadRegistrationData.
     */
    private String yupeeType = "";
    /**
     * Set when the share icon had to ask for storage permission, so onRequestPermissionsResult
     * shares the whole screen rather than a single card.
     */
    public boolean shareCategoryPending = false;
    /**
     * Contest type used by the results tab: sent by loadQuizChannels, loadResultDates and
     * fetchContestResults, and updated by handleResultType.
     */
    String currentContestTypeId = ContestConstants.ContestType.QUIZ_CONTESTS.code;
    private String selectedDate = "";
    /**
     * Sent as CONTEST_POOL_ID by loadMyBids; never reassigned here, so it stays "0".
     */
    String contestPoolId = "0";
    /**
     * Contest type used by the my-contests tab: sent by loadChannelsByType, loadBookedAreas and
     * fetchBookedCards, and updated by selectMyContestType. exploreText compares it with
     * BID_CONTESTS.
     */
    String contestTypeId = ContestConstants.ContestType.QUIZ_CONTESTS.code;
    /**
     * Stays an empty list here; it seeds the default banner adapter in findMyDealCardViews before
     * a card's own banners replace it.
     */
    private List<PojoMyContestPastCards.Card.AdBanner> adBanners = new ArrayList<>();
    /**
     * In-memory copy of the last selectTab index as a string ("1" results, "2" my contests, "3"
     * home, "4" contest, "5" filter), used to pick the results or my-contests path in
     * setupResultsTabs.
     */
    String selectedTab = "";
    /**
     * Filter of the my-contests view: "1" past, "2" live, "3" upcoming; onAreaSelected maps it to
     * the ACTIVE_TAB value it sends.
     */
    String selectedFilter = "2";
    /**
     * Replaced with a new list for every bound deal row, so each row's banner adapter keeps its
     * own list.
     */
    List<PojoHomeMain.Data.SMALLBANNER> smallBanners = new ArrayList<>();
    /**
     * Receivers built around this activity; BroadcastHelper registers them in initShareHelper and
     * unregisters them in onDestroy.
     */
    public BroadcastReceiver clearBackStackReceiver = new ClearBackStackEarnRupeeHomeReceiver(this);
    public BroadcastReceiver activeTabReceiver = new ActiveTabRefreshReceiver(this);
    public BroadcastReceiver refreshSilverReceiver = new RefreshSilverReceiver(this);

    /**
     * Wrapping the base context with Calligraphy lets its custom font injection apply to every
     * view inflated by this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shared header and bottom-bar targets; wallet, results-back, filter-tab and shortcut views
     * get their listeners inside the find* methods instead.
     */
    private void setClickListeners() {
        channelNameText.setOnClickListener(this);
        channelArrowIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        backMyContestIcon.setOnClickListener(this);
        resultsTab.setOnClickListener(this);
        myContestsTab.setOnClickListener(this);
        contestTab.setOnClickListener(this);
        filterTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        shareScreenIcon.setOnClickListener(this);

    }

    /**
     * Order matters here: preferences must exist before the language check, the layout must be
     * inflated before any findViewById, and findMainViews reads the intent flags that
     * selectInitialTab later acts on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new AppPreferences(this);
        // Language 2 maps to the "hi" locale, 1 to "en" and 3 to "pt". Each branch sets the
        // process default locale and updates the base context's resources before inflating, so
        // strings resolve in that language. Only these three values inflate the layout, and every
        // find* call below depends on that.
        if (preferences.getLanguage() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earn_rupee_home_page);
        } else if (preferences.getLanguage() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earn_rupee_home_page);
        } else if (preferences.getLanguage() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_earn_rupee_home_page);
        }

        /** Views of the Main layout **/
        findMainViews();
        /** Views of the My Contest Layout (Header) **/
        findHeaderViews();
        /** Views of My Deals tabs(genric design) to be shown on Click of Header **/
        findMyDealsViews();
        /**
         * Views of "My Earnings" layout
         */
        findWalletViews();
        // Receivers are registered before the first tab is chosen, so a broadcast sent while the
        // first load is running still reaches this activity.
        initShareHelper();
        setClickListeners();
        selectInitialTab();


    }

    /**
     * Registers four receivers through BroadcastHelper; onDestroy wraps each unregister in its own
     * try so one failure does not skip the others.
     */
    private void initShareHelper() {
        broadcastHelper = new BroadcastHelper();
        broadcastHelper.registerClearBackStackReceiver(this);
        broadcastHelper.registerActiveTabReceiver(this);
        broadcastHelper.registerRefreshSilverReceiver(this);
        broadcastHelper.registerFinishReceiver(this);

    }

    /**
     * performClick runs the same onClick branch as a real tap, so a redirect gets identical layout
     * changes, tab styling and requests.
     */
    private void selectInitialTab() {
        // Default path: fetch the cash channels, then mark tab 4 (contest) as selected;
        // showEarningChannels later picks a channel and loads its areas.
        if (!tabRedirect && !redirectToMyDeals) {
            loadCashChannels();
            selectTab(4);
        } else {

            // A my-contests redirect wins over a results redirect when both flags are set.
            if (tabRedirect) {
                myContestsTab.performClick();
            } else {
                resultsTab.performClick();
            }

        }
    }

    /**
     * Initializes Mobile Ads and starts a banner request at once; findMainViews then only toggles
     * the banner's visibility from the ads preference, so the request is made either way.
     */
    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Besides binding views, this method reads the launching intent and sets the redirect flags
     * and IDs that selectInitialTab, showEarningChannels and handleContestAreas rely on.
     */
    private void findMainViews() {


        // Requires the application class to be AppController; any other class makes this cast
        // throw during onCreate.
        appController = (AppController) getApplicationContext();

        // The loader must be created here, before any request path calls showLoader.
        appController.createLoader(this);

        initAds();
        if (preferences.isAdsEnabled()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }


        mainFrame = (FrameLayout) findViewById(R.id.frame_main);
        contestMainFrame = (FrameLayout) findViewById(R.id.frame_contest_main);
        rootFrame = (FrameLayout) findViewById(R.id.frame_main_container_rupee_home_page);
        contestFrame = (FrameLayout) findViewById(R.id.frame_contest);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backIcon = (ImageView) findViewById(R.id.imageview_back);
        channelNameText = (TextView) findViewById(R.id.textview_header_channel);
        channelArrowIcon = (ImageView) findViewById(R.id.imagview_arrow_channel);
        channelArrowIcon.setImageResource(R.drawable.ic_expand_more);
        channelHeaderLayout = (LinearLayout) findViewById(R.id.linear_channel_header);
        tabLayoutContainer = (FrameLayout) findViewById(R.id.frame_tablayout_container);
        liveTabLayout = (TabLayout) findViewById(R.id.tablayout_ykart_live);
        channelCardView = (CardView) findViewById(R.id.channel_cardview);
        channelSelectionLayout = (LinearLayout) findViewById(R.id.linear_channel_selection);
        selectChannelText = (TextView) findViewById(R.id.textview_select_channle);
        channelGrid = (NonScrollGridView) findViewById(R.id.gridview_channels);
        contestViewPager = (CustomViewPager) findViewById(R.id.viewpager);
        bottomContainer = (FrameLayout) findViewById(R.id.frame_main_bottom_container);
        /** Bottom Tabs **/
        resultsTab = (RelativeLayout) findViewById(R.id.relative_results);
        resultsIcon = (ImageView) findViewById(R.id.imageview_results);
        resultsText = (TextView) findViewById(R.id.textview_results);

        myContestsTab = (RelativeLayout) findViewById(R.id.relative_my_contests);
        myContestsIcon = (ImageView) findViewById(R.id.imageview_my_contests);
        myContestsText = (TextView) findViewById(R.id.textview_my_contests);

        contestTab = (RelativeLayout) findViewById(R.id.relative_contest);
        contestIcon = (ImageView) findViewById(R.id.imageview_contest);
        contestText = (TextView) findViewById(R.id.textview_contest);

        filterTab = (RelativeLayout) findViewById(R.id.relative_filter);
        filterIcon = (ImageView) findViewById(R.id.imageview_filter);
        filterText = (TextView) findViewById(R.id.textview_filter);

        bottomBarLayout = (LinearLayout) findViewById(R.id.ll_circle_bottom_bar);
        homeTab = (RelativeLayout) findViewById(R.id.relative_home);
        homeIcon = (ImageView) findViewById(R.id.imageview_home);
        homeText = (TextView) findViewById(R.id.textview_home);
        emptyText = (TextView) findViewById(R.id.empty_textview);

        shareScreenIcon = (ImageView) findViewById(R.id.imageview_share_screen);


        walletCardsIcon = (ImageView) findViewById(R.id.imageview_home_wallet_cards);
        walletArrowCards = (ImageView) findViewById(R.id.imageview_home_wallet_arrow_cards);

        walletCardsCard = (CardView) findViewById(R.id.cv_icon_cards);
        greenIconCardsCard = (CardView) findViewById(R.id.cv_green_icon__cards);
        greenIconCardsLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon_cards);
        greenIconCardsIcon = (ImageView) findViewById(R.id.iv_green_icon_cards);
        greenIconCardsText = (TextView) findViewById(R.id.tv_green_icon_cards);
        learnerYupeesCardsLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees_cards);
        rupeeIconCardsCard = (CardView) findViewById(R.id.cv_rupee_icon_cards);
        rupeeIconCardsLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon_cards);
        rupeeIconCardsIcon = (ImageView) findViewById(R.id.iv_rupee_icon_cards);
        rupeeIconCardsText = (TextView) findViewById(R.id.tv_rupee_icon_cards);
        silverIconCardsCard = (CardView) findViewById(R.id.cv_silver_icon_cards);
        silverIconCardsLayout = (LinearLayout) findViewById(R.id.ll_silver_icon_cards);
        silverIconCardsIcon = (ImageView) findViewById(R.id.iv_silver_icon_cards);
        silverIconCardsText = (TextView) findViewById(R.id.tv_silver_icon_cards);
        goldIconCardsCard = (CardView) findViewById(R.id.cv_gold_icon_cards);
        goldIconCardsLayout = (LinearLayout) findViewById(R.id.ll_gold_icon_cards);
        goldIconCardsIcon = (ImageView) findViewById(R.id.iv_gold_icon_cards);
        goldIconCardsText = (TextView) findViewById(R.id.tv_gold_icon_cards);
        clickToViewDetailsCardsText = (TextView) findViewById(R.id.textview_click_to_view_details_cards);

        walletArrowCards.setOnClickListener(this);
        walletCardsIcon.setOnClickListener(this);
        silverIconCardsCard.setOnClickListener(this);
        rupeeIconCardsCard.setOnClickListener(this);
        greenIconCardsCard.setOnClickListener(this);
        goldIconCardsCard.setOnClickListener(this);
        // Balances come from preferences so they show at once; handleWalletDetails later refreshes
        // the main panel's copies.
        silverIconCardsText.setText(preferences.getSilverBalance());
        goldIconCardsText.setText(preferences.getBronzeBalance());
        rupeeIconCardsText.setText(preferences.getRupeeBalance());
        // Starts collapsed to match walletPanelOpen being false.
        walletCardsCard.setVisibility(View.GONE);

        // Redirect codes read here: "2" opens my contests (optionally the upcoming filter), "4"
        // opens results, and "channel_from_notification" makes channel matching use IDs. Any other
        // value only sets redirected.
        if (getIntent().hasExtra("redirection")) {
            redirected = true;
            if (getIntent().getStringExtra("redirection").equals("2")) {
                tabRedirect = true;
                if (getIntent().hasExtra("tab")) {
                    redirectUpcoming = true;
                } else {
                    redirectUpcoming = false;
                }

            } else if (getIntent().getStringExtra("redirection").equals("4")) {
                redirectToMyDeals = true;
            } else if (getIntent().getStringExtra("redirection").equals("channel_from_notification")) {
                fromNotificationChannel = true;
            }

        }
        // Category resets to "0" on every launch so an earlier visit's category is not reused;
        // only a PARTICULAR_CATEGORY redirect overwrites it below.
        preferences.setCategoryId("0");
        // PARTICULAR_AREA carries a channel and an area, while PARTICULAR_CATEGORY adds a category
        // that is also saved to preferences for the contest fragments to read.
        if (getIntent().hasExtra("redirection_rupee")) {
            rupeeRedirect = true;
            if (getIntent().getStringExtra("redirection_rupee").equals("PARTICULAR_AREA")) {
                channelId = getIntent().getStringExtra("channel_id");
                areaId = getIntent().getStringExtra("area_id");


            } else if (getIntent().getStringExtra("redirection_rupee").equals("PARTICULAR_CATEGORY")) {
                channelId = getIntent().getStringExtra("channel_id");
                areaId = getIntent().getStringExtra("area_id");
                categoryId = getIntent().getStringExtra("category_id");
                preferences.setCategoryId(categoryId);
            }

        }

        // The shortcut row starts createShortcut through onClick.
        shortcutLayout = (LinearLayout) findViewById(R.id.ll_shortcut);
        createShortcutText = (TextView) findViewById(R.id.textview_create_shortcut);
        shortcutLayout.setOnClickListener(this);


    }

    /**
     * myContestParent must be found here before findMyDealsViews hides it.
     */
    private void findHeaderViews() {
        headerMyContest = (RelativeLayout) findViewById(R.id.relative_header_my_contest);
        backMyContestIcon = (ImageView) findViewById(R.id.imageview_back_my_contest);
        headerChannelMyContest = (TextView) findViewById(R.id.textview_header_channel_my_contest);
        channelArrowMyContest = (ImageView) findViewById(R.id.imagview_arrow_channel_my_contest);
        myContestParent = (LinearLayout) findViewById(R.id.linear_my_contest_parent);

    }

    /**
     * Binds the first of two parallel wallet panels; the second ("cards") copy is bound in
     * findMainViews, and toggleWalletPanel keeps both in the same state.
     */
    private void findWalletViews() {
        resultBackIcon = (ImageView) findViewById(R.id.imageview_back_result);
        resultBackIcon.setOnClickListener(this);

        walletIcon = (ImageView) findViewById(R.id.imageview_home_wallet);
        walletArrowIcon = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);

        walletCardContainer = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        textThemeColorIcon = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);
        learnerYupees = (LinearLayout) findViewById(R.id.ll_learner_yupees);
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
        clickToViewDetails = (TextView) findViewById(R.id.textview_click_to_view_details);

        walletArrowIcon.setOnClickListener(this);
        walletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        // Gold views show the bronze balance; the gold card taps also request the history with the
        // bronze label.
        silverIconText.setText(preferences.getSilverBalance());
        goldIconText.setText(preferences.getBronzeBalance());
        rupeeIconText.setText(preferences.getRupeeBalance());
        walletCardContainer.setVisibility(View.GONE);
        // The results views are bound from here, so they exist before any results tab click.
        findResultsViews();

    }

    /**
     * Binds the results tab: a horizontal strip of contest types on top, a date strip, and a list
     * that shows either quiz pools or bid deals.
     */
    private void findResultsViews() {
        resultsFrame = (FrameLayout) findViewById(R.id.frame_results_generic);
        relativeResultGeneric = (RelativeLayout) findViewById(R.id.relative_result_generic);
        genericContestList = (RecyclerView) findViewById(R.id.relative_ct_list_generic);
        resultDateContainer = (LinearLayout) findViewById(R.id.linear_result_date_container_generic);

        resultDateList = (RecyclerView) findViewById(R.id.recyclerview_result_dates_generic);

        resultFrame = (FrameLayout) findViewById(R.id.linear_result_generic);
        resultsList = (ListView) findViewById(R.id.list_view_results_contest_cards_generic);

        emptyResultsLayout = (LinearLayout) findViewById(R.id.linear_result_empty_container_generic);
        emptyResultsLayout.setVisibility(View.GONE);


        // Horizontal layout so contest types scroll as a single row of chips.
        genericContestList.setItemAnimator(new DefaultItemAnimator());
        genericContestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


    }

    /**
     * Binds the my-contests filters (past, active, upcoming), the area chip list and the shared
     * card list myDealsList.
     */
    private void findMyDealsViews() {
        myDealsTabLayout = (LinearLayout) findViewById(R.id.linear_tab_my_deals_generic);
        tabContainer = (LinearLayout) findViewById(R.id.linear_tab_container_generic);
        pastTab = (RelativeLayout) findViewById(R.id.relative_past_tab_generic);
        pastTabText = (TextView) findViewById(R.id.tv_past_tab_generic);

        pastTabBottom = findViewById(R.id.view_past_tab_bottom_generic);

        activeTab = (RelativeLayout) findViewById(R.id.relative_active_tab_generic);
        activeTabText = (TextView) findViewById(R.id.tv_active_tab_generic);

        activeTabBottom = findViewById(R.id.view_active_tab_bottom_generic);

        upcomingTab = (RelativeLayout) findViewById(R.id.relative_upcoming_tab_generic);
        upcomingTabText = (TextView) findViewById(R.id.tv_upcoming_tab_generic);
        upcomingTabBottom = findViewById(R.id.view_upcoming_tab_bottom_generic);


        myDealsInfoText = (TextView) findViewById(R.id.textview_info_related_my_deals_generic);
        categoriesLayout = (LinearLayout) findViewById(R.id.lienar_categories_my_deals_generic);
        categoriesList = (RecyclerView) findViewById(R.id.recyclerview_categories_my_deals_generic);
        myDealContainer = (FrameLayout) findViewById(R.id.frame_deal_container_generic);
        myDealInfoText = (TextView) findViewById(R.id.textview_my_deal_info_generic);
        myDealsList = (ListView) findViewById(R.id.listview_my_deals_generic);
        emptyMyDealLayout = (LinearLayout) findViewById(R.id.ll_empty_my_deal_generic);
        emptyMyDealText = (TextView) findViewById(R.id.textview_empty_my_deal_generic);
        exploreText = (TextView) findViewById(R.id.textview_explore_generic);
        myDealsCardsList = (RecyclerView) findViewById(R.id.relative_ct_list__my_deals_generic);

        // The my-contests container starts hidden; showMyContestLayout reveals it when the tab is
        // opened.
        myContestParent.setVisibility(View.GONE);
        myDealsCardsList.setItemAnimator(new DefaultItemAnimator());
        myDealsCardsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        pastTab.setOnClickListener(this);
        activeTab.setOnClickListener(this);
        upcomingTab.setOnClickListener(this);
        exploreText.setOnClickListener(this);
    }



    /**
     * Loads the yupee transactions of the user
     **/

    final void loadRegistrationData() {


        // The loader is hidden in handleYupeeTransaction or showErrorAndRefresh.
        appController.showLoader();

        // encryptReq starts empty, so if encryption throws the request is still sent with an empty
        // requestParams value.
        String encryptReq = "";
        CryptoHelper crypto = new CryptoHelper();
        String myReqParamJson = buildUserParamsJson();
        try {
            if (!TextUtils.isEmpty(myReqParamJson)) {
                encryptReq = crypto.encrypt(myReqParamJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (encryptReq != null) {

            try {
                // The reply goes to EarnRupeeResponseListener; the auth key, user ID, security
                // hash and UUID from preferences are passed along with the encrypted parameters.
                PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                        .send().setListener(new EarnRupeeResponseListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the body for the learner transaction request, for example {"user_id":"42"}, using
     * getUserId rather than the getUserIdNew value sent with the request.
     */
    private String buildUserParamsJson() {
        JsonObject myJSON = new JsonObject();

        myJSON.addProperty("user_id", preferences.getUserId());


        return myJSON.toString();
    }

    /**
     * Only shows the generic error snackbar and hides the loader; no request is started again
     * here.
     */
    public void showErrorAndRefresh() {
        AppUtils.showSnackbar(mainFrame, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * With the default pool ID the body is {"CONTEST_POOL_ID":"0"}.
     */
    private String buildMyBidsRequestJson() {
        JsonObject myJSON = new JsonObject();

        myJSON.addProperty("CONTEST_POOL_ID", contestPoolId);

        return myJSON.toString();
    }

    /**
     * Parses the learner transaction reply; on a positive result it stores the parsed object on
     * appController and opens ActivityYupeeTransaction, passing only yupeeType in the intent.
     */
    final void handleYupeeTransaction(String flatResponse) {

        try {
            // An empty reply parses to null; the loader is still hidden below, but nothing else
            // happens. Malformed JSON throws before hideLoader, so in that case the loader stays
            // visible.
            PojoYupeeTransactionDetails yupeeTransactionDetails = new Gson().fromJson(flatResponse, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (yupeeTransactionDetails != null) {
                if (yupeeTransactionDetails.isResultFlag() && yupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                    // The transaction data travels to the next screen through the shared
                    // application object, not through intent extras.
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    appController.yupeeTransactionDetails = yupeeTransactionDetails;
                    Intent transactionsIntent = new Intent(this, ActivityYupeeTransaction.class);
                    transactionsIntent.putExtra("yupeeType", yupeeType);
                    startActivity(transactionsIntent);
                } else {
                    showErrorAndRefresh();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends the current contestPoolId to the bids endpoint; the reply goes to
     * EarnHomeBidsResponseCallback.
     */
    final void loadMyBids() {

        if (NetworkUtils.isNetworkAvailable(this)) {


            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildMyBidsRequestJson();
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (encryptReq != null) {

                try {
                    // A fresh AppPreferences is created for each header value instead of using the
                    // field; the values are read the same way.
                    PostApiRequest.configure("/deal/mybids?requestParams=" + encryptReq, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send().setListener(new EarnHomeBidsResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }

    /**
     * Re-points the quiz-result row fields at the views of one row; bindQuizPool must follow for
     * that same row, because the fields are overwritten for every row.
     */
    void findResultPoolViews(ViewHolder vh) {
        relativeTop = (RelativeLayout) vh.findViewById(R.id.relative_top);
        contestNameCardText = (TextView) vh.findViewById(R.id.tv_contest_name);
        poolCurrencyIcon = (ImageView) vh.findViewById(R.id.iv_bronze);
        winningPoolDetailText = (TextView) vh.findViewById(R.id.tv_winning_pool_detail);
        winningPoolText = (TextView) vh.findViewById(R.id.tv_winning_pool);
        winnersDetailsText = (TextView) vh.findViewById(R.id.tv_winners_details);
        entryFeeDetailsText = (TextView) vh.findViewById(R.id.tv_entry_fee_details);

        myEarningsCardGeneric = (CardView) vh.findViewById(R.id.card_button_my_earnings);
        claimCardButton = (CardView) vh.findViewById(R.id.card_button_claim);
        // Quiz result rows never show the claim button or the winning-pool icon; both are hidden
        // while the views are found.
        claimCardButton.setVisibility(View.GONE);
        myEarningButtonText = (TextView) vh.findViewById(R.id.tv_my_earning_button);
        claimText = (TextView) vh.findViewById(R.id.tv_claim_button);
        viewLeaderboardCard = (CardView) vh.findViewById(R.id.card_button_view_leaderboard);
        viewLeaderboardText = (TextView) vh.findViewById(R.id.tv_view_leaderboard);
        contestStatusText = (TextView) vh.findViewById(R.id.tv_contest_status);
        contestIdText = (TextView) vh.findViewById(R.id.text_contest_id);
        cardNameText = (TextView) vh.findViewById(R.id.tv_card_name);
        silverEntryFeeIcon = (ImageView) vh.findViewById(R.id.image_silver_entry_fee);
        entryFeeIcon = (ImageView) vh.findViewById(R.id.imageview_entry_fee);
        winningPoolIcon = (ImageView) vh.findViewById(R.id.iv_winning_pool);
        // The pool currency is shown by poolCurrencyIcon instead, set in bindQuizPool.
        winningPoolIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout = (LinearLayout) vh.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteIcon = (ImageView) vh.findViewById(R.id.image_silver_entry_fee_website);
        entryFeeSilverText = (TextView) vh.findViewById(R.id.tv_entry_fee_details_in_silver);
    }

    /**
     * Must run for a grid cell just before bindEarningChannel writes into these fields.
     */
    void findHowToEarnViews(ViewHolder vh) {
        howToEarnIcon = (ImageView) vh.findViewById(R.id.imageview_howto_earn);
        selectedNotSelectedLayout = (RelativeLayout) vh.findViewById(R.id.relative_selected_not_selected);
        howToEarnTitle = (TextView) vh.findViewById(R.id.tv_title_how_to_earn);
        howToEarnDescription = (TextView) vh.findViewById(R.id.tv_title_how_to_earn_description);
        howToEarnLayout = (LinearLayout) vh.findViewById(R.id.ll_main_how_to_earn);
    }

    /**
     * Refills channelList, marks one channel active, shows its name in the header and loads its
     * contest areas. Because channelList is copied from the same reply list, index i points to the
     * same channel in both. For example, with channels A, B and C and a stored selection of B on a
     * name redirect, B is marked active, the header reads B, and loadContestCards gets B's ID.
     */
    void showEarningChannels(PojoContestEarningChannel earningChannels) {
        channelList.clear();
        channelList.addAll(earningChannels.getData().getEarningChannels());

        // An empty channel list skips selection and the pulse, but the grid still receives a new,
        // empty adapter below.
        if (channelList != null && channelList.size() > 0) {
            // When no channel matches the stored selection or the redirect ID, nothing is marked
            // active and no contest cards load, so the header keeps its old text.
            if (redirected) {
                for (int i = 0; i < channelList.size(); i++) {
                    // Notification redirects store a channel ID in preferences, while other
                    // redirects compare against the channel name.
                    if (fromNotificationChannel) {
                        if (channelList.get(i).getChannelID().equalsIgnoreCase(preferences.getSelectedChannel())) {
                            channelList.get(i).setActive(true);
                            channelNameText.setText(earningChannels.getData().getEarningChannels().get(i).getChannelName());
                            loadContestCards(earningChannels.getData().getEarningChannels().get(i).getChannelID());

                            break;
                        }
                    } else {

                        if (channelList.get(i).getChannelName().equalsIgnoreCase(preferences.getSelectedChannel())) {
                            channelList.get(i).setActive(true);
                            channelNameText.setText(earningChannels.getData().getEarningChannels().get(i).getChannelName());
                            loadContestCards(earningChannels.getData().getEarningChannels().get(i).getChannelID());

                            break;
                        }


                    }


                }


            } else if (rupeeRedirect) {
                // A rupee redirect matches the channel ID taken from the intent extras.
                for (int i = 0; i < channelList.size(); i++) {

                    if (channelList.get(i).getChannelID().equalsIgnoreCase(channelId)) {
                        channelList.get(i).setActive(true);
                        channelNameText.setText(earningChannels.getData().getEarningChannels().get(i).getChannelName());
                        loadContestCards(earningChannels.getData().getEarningChannels().get(i).getChannelID());
                        break;
                    }


                }

            } else {

                // Without a redirect the first channel is selected.
                channelList.get(0).setActive(true);
                channelNameText.setText(earningChannels.getData().getEarningChannels().get(0).getChannelName());
                loadContestCards(earningChannels.getData().getEarningChannels().get(0).getChannelID());
            }

           // Pulses the header once to draw attention to the selected channel.
           animatePulse();
        }

        // The comparison trims the header text and ignores case, so "Prep & Earn " also logs the
        // event.
        if (channelNameText.getText().toString().trim().equalsIgnoreCase("PREP & EARN")) {
            AppUtils.logEvent(this, getString(R.string.flurry_event_prep_earn_rupee));
        }

        // A new adapter is built on each load rather than notifying the old one, so the grid
        // always reflects the active flags set above.
        channelAdapter = new EarningChannelAdapter(this, this, channelList, R.layout.grid_item_channels_top_bar);
        channelGrid.setAdapter(channelAdapter);

    }


    /**
     * Shows the pools of only the first result template; with no templates, the empty-results
     * layout is shown instead.
     */
    final void showBidList() {
        if (resultContest.getData().size() > 0) {
            showQuizPools(resultContest.getData().get(0).getPOOLS());
        } else {
            showEmptyResults();
        }
    }

    /**
     * Fetches the dates that have results for the given contest type; the reply goes to
     * EarnRupeeResponseListener2 along with the type.
     */
    final void loadResultDates(String contestTypeId) {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildResultDateJsonRequest(contestTypeId);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the other request methods, this call is not wrapped in a try and has no
            // encryptReq check.
            PostApiRequest.configure("/contest/resultdate?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                    .send().setListener(new EarnRupeeResponseListener2(this, contestTypeId));

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * For example {"CONTEST_TYPE_ID":"<type code>"}.
     */
    private String buildResultDateJsonRequest(String contestTypeId) {
        JsonObject myJSON = new JsonObject();
        myJSON.addProperty("CONTEST_TYPE_ID", contestTypeId);
        return myJSON.toString();
    }

    /**
     * Switches to the my-contests container, hiding the contest pager and the results frame.
     */
    private void showMyContestLayout() {
        emptyMyDealLayout.setVisibility(View.GONE);
        contestMainFrame.setVisibility(View.GONE);
        resultsFrame.setVisibility(View.GONE);
        myContestParent.setVisibility(View.VISIBLE);
        myDealContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the area chip row and the deal info text when my contests opens; showBookedAreas
     * brings them back once areas arrive.
     */
    private void hideResultViews() {
        categoriesList.setVisibility(View.GONE);
        categoriesLayout.setVisibility(View.GONE);
        myDealInfoText.setVisibility(View.GONE);
    }

    /**
     * Showing the results frame also starts the contest-type request for the current results type.
     */
    private void showResultsLayout() {
        contestMainFrame.setVisibility(View.GONE);
        myDealContainer.setVisibility(View.GONE);
        myContestParent.setVisibility(View.GONE);
        resultsFrame.setVisibility(View.VISIBLE);
        loadQuizChannels();
    }

    /**
     * Shows the area chips and info text while hiding both the empty state and the card list; a
     * later show*Cards call makes the list visible again with new rows.
     */
    final void showMyDealsLayout() {
        categoriesList.setVisibility(View.VISIBLE);
        categoriesLayout.setVisibility(View.VISIBLE);
        myDealInfoText.setVisibility(View.VISIBLE);
        emptyMyDealText.setVisibility(View.GONE);
        emptyMyDealLayout.setVisibility(View.GONE);
        myDealsList.setVisibility(View.GONE);
    }

    /**
     * Detaching the adapter clears old rows at once, so they do not stay on screen while the next
     * results load or when the device is offline.
     */
    public void clearResultsAdapter() {
        if (resultsList != null) {
            resultsList.setAdapter(null);
        }

    }

    /**
     * Shows the contest pager area and hides the results and my-contests views.
     */
    public void showContestLoading() {
        contestMainFrame.setVisibility(View.VISIBLE);
        myDealContainer.setVisibility(View.GONE);
        resultsFrame.setVisibility(View.GONE);
        myContestParent.setVisibility(View.GONE);
    }

    /**
     * The persisted selected tab decides the path: "4" (contest) walks back through the area
     * pager, and any other value returns to the contest tab. Only the contest, results and
     * my-contests tab methods write this preference.
     */
    @Override
    public void onBackPressed() {
        if (preferences.getSelectedTab().equals("4")) {
            handleBackFromPager();
        } else {
            handleBackFromContest();
        }
    }

    /**
     * With no fragment in the area pager, the redirect flags are cleared and channels
     * reload from scratch. Otherwise, the contest tab is clicked again.
     */
    private void handleBackFromContest() {
        try {
            ContestCardsFragment currentFragment = findCurrentContestFragment();
            if (currentFragment == null) {
                redirected = false;
                rupeeRedirect = false;
                loadCashChannels();
                selectTab(4);

            } else {
                contestTab.performClick();
            }

        } catch (Exception e) {
            // Any failure while going back closes the activity instead of leaving the screen
            // half-changed.
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Back on the contest tab: on the first area, leave if its first category is already selected
     * or the fragment is not attached, otherwise ask the fragment to reload. On any other area,
     * the first-category case jumps to the first area. An empty pager throws from instantiateItem
     * and the catch closes the activity.
     */
    private void handleBackFromPager() {
        try {
            // instantiateItem returns the fragment the pager already holds for that position, not
            // a new one.
            ContestCardsFragment fragment = (ContestCardsFragment) contestViewPager.getAdapter().instantiateItem(contestViewPager, contestViewPager.getCurrentItem());
            if (contestViewPager.getCurrentItem() == 0) {
                if (fragment.isAdded()) {
                    if (fragment.isFirstCategorySelected()) {
                        finish();
                    } else {
                        retryFragmentLoad(fragment);
                    }
                } else {
                    finish();
                }


            } else {
                // Pages other than the first step back toward page 0 rather than closing the
                // activity.
                handleFragmentBack(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    /**
     * If the first category is selected on this area, back moves to the first area; otherwise the
     * fragment reloads.
     */
    private void handleFragmentBack(ContestCardsFragment fragment) {
        if (fragment.isFirstCategorySelected()) {
            contestViewPager.setCurrentItem(0);
        } else {
            fragment.retryLoad();
        }
    }

    /**
     * Returns null when no area adapter exists, when the pager holds another adapter (such as the
     * empty one from setupContestTabs) or when there are no areas. Callers treat null as "reload
     * everything".
     */
    private ContestCardsFragment findCurrentContestFragment() {
        if (areaPagerAdapter == null || contestViewPager.getAdapter() != areaPagerAdapter || areaPagerAdapter.getCount() == 0) {
            return null;
        }
        return (ContestCardsFragment) areaPagerAdapter.getFragment(contestViewPager.getCurrentItem());
    }

    /**
     * Errors from the fragment reload are only logged, so back never crashes from this step.
     */
    private void retryFragmentLoad(ContestCardsFragment fragment) {
        try {
            fragment.retryLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding the loader on resume clears it after returning from screens opened while it was
     * showing, such as the transaction history.
     */
    @Override
    protected void onResume() {
        super.onResume();
        appController.hideLoader();
        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * Each branch compares the tapped view by identity; both wallet panels and both sets of
     * balance cards share branches.
     */
    @Override
    public void onClick(View v) {

        // The channel name and arrow both toggle the channel grid.
        if (v == channelNameText) {
            toggleChannelPanel();
        } else if (v == channelArrowIcon) {
            toggleChannelPanel();
        } else if (v == channelArrowMyContest || v == headerChannelMyContest) {
            // no action for the My Contest header
        } else if (v == backIcon || v == backMyContestIcon || v == resultBackIcon) {
            // All three back icons behave like the system back button.
            onBackPressed();
        } else if (v == myContestsTab) {
            // The page event is logged only for user-started opens, not for a tab redirect.
            if (!tabRedirect) {
                AppUtils
                        .logDetailedEvent(this, "My Contest Page",
                                "", "",
                                "", "",
                                "earn rupee landing page", "",
                                "", "");
            }
            showMyContestLayout();
            hideResultViews();
            // selectedTab still holds the tab being left, so "1" means the user came from results.
            if (selectedTab.equalsIgnoreCase("1")) {
                AppUtils.logPromoClickEvent(this, "my deal contest clicked", "results");
            } else {
                AppUtils.logPromoClickEvent(this, "my deal contest clicked", "bid contest tab");
            }
            // selectTab(2) is skipped when already on my contests, which avoids repeating the tab
            // styling.
            if (!selectedTab.equalsIgnoreCase("2")) {
                selectTab(2);
            }

            // Loads the contest types for the my-contests view; the reply goes to
            // EarnRupeeContestCallback.
            loadChannelsByType();

        } else if (v == contestTab) {
            // Returning to the contest tab hides the my-contests container first.
            myContestParent.setVisibility(View.GONE);
            if (preferences.getSelectedTab().equals("2")) {

                AppUtils.logDetailedEvent(this, "contest tab clicked from my contest", "",
                        "",
                        "", "",
                        "", "",
                        "", "");

            }
            // Setting the flag to true before toggleWalletPanel forces the panel closed: the
            // toggle takes its open branch and sets the flag back to false.
            walletPanelOpen = true;
            toggleWalletPanel();

            // Existing area fragments are kept; only when none exist are the redirect flags
            // cleared and channels loaded again, which makes showEarningChannels pick the first
            // channel.
            ContestCardsFragment currentFragment = findCurrentContestFragment();
            if (currentFragment == null) {
                MessageLogger.log("okhttp ", "==fragment is null==");
                redirected = false;
                rupeeRedirect = false;
                loadCashChannels();
                selectTab(4);

            } else {

                MessageLogger.log("okhttp ", "==else fragment already there==");
                selectTab(4);
            }


        } else if (v == resultsTab) {

            // Results also force the wallet panel closed before switching views.
            myContestParent.setVisibility(View.GONE);
            walletPanelOpen = true;
            toggleWalletPanel();
            showResultsLayout();
            selectTab(1);

        } else if (v == homeTab) {
            // The new task flags clear the back stack, so this activity and any below it are
            // removed when home opens.
            startActivity(new Intent(this, ActivityHomePage.class).setFlags
                    (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            selectTab(3);
        } else if (v == filterTab) {
            // Opens the bid screen on top of this one without finishing.
            startActivity(new Intent(this, ActivityBidAndEarnHomePage.class));
        } else if (v == walletArrowIcon || v == walletArrowCards) {
            // When the panel is closed the balances are fetched first and onWalletDetailsLoaded
            // opens it; when it is open, it closes without a request.
            if (!walletPanelOpen) {
                loadRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }

        } else if (v == walletIcon || v == walletCardsIcon) {
            if (!walletPanelOpen) {
                loadRupeesAndYupees();
            } else {
                toggleWalletPanel();
            }

        } else if (v == silverIconCard || v == silverIconCardsCard) {
            // Each balance card fetches the same learner history; only yupeeType differs, and it
            // becomes the label on the next screen.
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_silver);
                loadRegistrationData();
            } else {
                appController.showInternetDialog(this);
            }

        } else if (v == rupeeIconCard || v == rupeeIconCardsCard) {
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_rupee);
                loadRegistrationData();
            } else {
                appController.showInternetDialog(this);
            }

        } else if (v == goldIconCard || v == goldIconCardsCard) {
            if (appController.isNetworkAvailable()) {
                // The gold cards use the bronze label, matching the bronze balance they display.
                yupeeType = getString(R.string.text_bronze);
                loadRegistrationData();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (v == shareScreenIcon) {
            // Sharing needs external storage write access; without it the request is made and
            // shareCategoryPending lets the permission callback finish the share.
            if (!(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                shareCategoryPending = true;
                AppUtils.requestWriteStorage(ActivityEarnRupeeHomePage.this, getResources().getString(R.string.permission_externalstorage_permission_share));
            } else {
                AppUtils.logEvent(ActivityEarnRupeeHomePage.this, "Category Shared");
                AppUtils.shareViewImage(ActivityEarnRupeeHomePage.this, rootFrame, "earnrupee");
            }
        } else if (v == shortcutLayout) {
            // Pins a home-screen shortcut when supported; see createShortcut.
            createShortcut();
        } else if (v == activeTab) {
            // Each filter reloads only when it changes, so tapping the current filter does
            // nothing. Values: "2" live, "1" past, "3" upcoming.
            if (!selectedFilter.equalsIgnoreCase("2")) {
                selectedFilter = "2";
                showActiveTab();
            }

        } else if (v == pastTab) {
            if (!selectedFilter.equalsIgnoreCase("1")) {
                selectedFilter = "1";
                showPastTab();
            }

        } else if (v == upcomingTab) {
            if (!selectedFilter.equalsIgnoreCase("3")) {
                selectedFilter = "3";
                showUpcomingTab();
            }

        } else if (v == exploreText) {
            // The empty-state link opens the bid screen for bid contests and the contest tab for
            // all other types.
            if (contestTypeId.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                startActivity(new Intent(this, ActivityBidAndEarnHomePage.class));

            } else {
                contestTab.performClick();
            }
        }
    }



    /**
     * The upcoming, past and active methods differ only in which underline shows and the
     * ACTIVE_TAB value ("UPCOMING", "PAST", "LIVE") sent to loadBookedAreas; none of them writes
     * selectedFilter.
     */
    private void showUpcomingTab() {
        resultsFrame.setVisibility(View.GONE);
        myContestParent.setVisibility(View.VISIBLE);
        activeTabBottom.setVisibility(View.GONE);
        pastTabBottom.setVisibility(View.GONE);
        upcomingTabBottom.setVisibility(View.VISIBLE);
        loadBookedAreas("UPCOMING");
    }

    private void showPastTab() {
        resultsFrame.setVisibility(View.GONE);
        myContestParent.setVisibility(View.VISIBLE);
        activeTabBottom.setVisibility(View.GONE);
        pastTabBottom.setVisibility(View.VISIBLE);
        upcomingTabBottom.setVisibility(View.GONE);
        loadBookedAreas("PAST");
    }

    private void showActiveTab() {
        resultsFrame.setVisibility(View.GONE);
        myContestParent.setVisibility(View.VISIBLE);
        activeTabBottom.setVisibility(View.VISIBLE);
        pastTabBottom.setVisibility(View.GONE);
        upcomingTabBottom.setVisibility(View.GONE);
        loadBookedAreas("LIVE");
    }

    /**
     * The ad is destroyed before super.onDestroy; each receiver is unregistered in its own try, so
     * one failure does not stop the rest.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        try {
            broadcastHelper.unregisterClearBackStackReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            broadcastHelper.unregisterActiveTabReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            broadcastHelper.unregisterRefreshSilverReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The banner is paused before super.onPause, and onResume resumes it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    /**
     * Only requestCode 30 is handled; any other code only reaches the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 30) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Without the pending category flag, the share is taken to be a single card: the
                // view kept on appController.loaderView is shared with appController.shareText.
                if (!shareCategoryPending) {
                    try {
                        // This fragment is never attached; it is created only to read
                        // selectedTabId, which therefore holds the value that field starts with.
                        ContestCardsFragment contestCardsFragment = new ContestCardsFragment();
                        AppUtils.logDetailedEvent(this, "Card Shared", "",
                                appController.popupText,
                                "", "",
                                "", "",
                                "", "");
                        AppUtils.shareViewImageWithText(this, appController.loaderView, contestCardsFragment.selectedTabId, appController.shareText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The pending screen share from onClick is completed now that permission is
                    // granted; the flag is not cleared here.
                    AppUtils.logEvent(this, "Category Shared");
                    AppUtils.shareViewImage(this, rootFrame, "earnrupee");
                }
            }
        }
    }

    /**
     * Keeps the date strip visible so another date can be picked while the empty message shows.
     */
    final void showEmptyResults() {
        resultDateContainer.setVisibility(View.VISIBLE);
        emptyResultsLayout.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.GONE);
    }

    /**
     * Builds the date strip from resultDates and selects the first date at once, which triggers
     * fetchContestResults for it. With no dates the strip is empty and nothing is fetched.
     */
    final void manipulateDates() {
        MessageLogger.log("MyContestResults--", "manipulateDates");
        // The adapter reports taps to this activity through onDateSelected.
        resultDateAdapter = new ResultDateAdapter(this, resultDates.getData());
        resultDateAdapter.setListener(this);
        setDateAdapter(resultDateAdapter);
        if (resultDates.getData().size() > 0) {
            onDateSelected(resultDates.getData().get(0).getDATE());
        }
    }

    /**
     * Builds the contest-type chips for whichever view asked for them: the results tab when
     * selectedTab is "1", otherwise the my-contests tab. An empty or missing list leaves the chips
     * untouched.
     */
    final void setupResultsTabs() {
        if (genericContestTypes.getData() != null && genericContestTypes.getData().size() > 0) {
            // the result of this check is not used
            selectedTab.equals("1");

            contestTypeAdapter = new ContestTypeAdapter(this, genericContestTypes.getData());
            // Chip taps go to EarnRupeeResultCallback2.
            contestTypeAdapter.setSelectionCallback(new EarnRupeeResultCallback2(this));
            if (selectedTab.equals("1")) {
                setupResultsTabsForPast();
            } else {
                setupResultsTabsForLive();
            }


        }
    }

    /**
     * Fallback when a channel has no areas: the pager gets a new, empty adapter, the tab strip
     * hides and the empty message shows. findCurrentContestFragment then returns null because this
     * is not areaPagerAdapter.
     */
    private void setupContestTabs() {
        ContestPagerAdapter adapter = new ContestPagerAdapter(getSupportFragmentManager());
        contestViewPager.setAdapter(adapter);
        contestViewPager.setPagingEnabled(false);
        // Up to three pages on each side stay alive after leaving them.
        contestViewPager.setOffscreenPageLimit(3);
        liveTabLayout.setupWithViewPager(contestViewPager);
        liveTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        liveTabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.colorWhite));
        liveTabLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * If any contest type is flagged default, the dates load once for currentContestTypeId.
     */
    private void setupResultsTabsForPast() {
        genericContestList.setAdapter(contestTypeAdapter);
        for (int i = 0; i < genericContestTypes.getData().size(); i++) {
            // The flag is compared with "1" as a string; a null flag would throw here.
            if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                loadResultDates(currentContestTypeId);
                break;
            }
        }


    }

    /**
     * Calls showUpcomingTab or showActiveTab once for every type flagged "1", because the loop
     * does not break; with one flagged type, exactly one booked-areas request is sent.
     */
    private void setupResultsTabsForLive() {
        myDealsCardsList.setAdapter(contestTypeAdapter);
        for (int i = 0; i < genericContestTypes.getData().size(); i++) {
            if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                // Any filter other than "3", including past "1", opens the live view here.
                if (selectedFilter.equalsIgnoreCase("3")) {
                    showUpcomingTab();
                } else {
                    showActiveTab();
                }
            }
        }


    }

    /**
     * With no deals nothing changes on screen; unlike showBidList, no empty layout is shown.
     */
    final void showUserDeals() {


        if (perUserDeals.getData().size() > 0) {
            showBidDeals(perUserDeals.getData());
        }
    }

    /**
     * Requests the earning channels; the reply goes to EarningChannelCallback.
     */
    final void loadCashChannels() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            // The body always names the quiz contest type, whatever the current fields hold.
            String myReqParamJson = buildParamsJsonContestTypeIdPast();
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            PostApiRequest.configure("/cash/channels?requestParams=" + encryptReq, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                    .send().setListener(new EarningChannelCallback(this));

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Uses the my-contests contestTypeId; loadQuizChannels calls the same endpoint with the
     * results type and a different reply handler.
     */
    void loadChannelsByType() {

        if (appController.isNetworkAvailable()) {
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildParamsJsonContestTypeId(contestTypeId);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptReq != null) {
                try {
                    PostApiRequest.configure("/contest/channels?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new EarnRupeeContestCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Loads the contest types for the results tab; the reply goes to HomePageResponseHandler.
     */
    final void loadQuizChannels() {

        if (appController.isNetworkAvailable()) {
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildParamsJsonContestTypeId(currentContestTypeId);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptReq != null) {
                try {
                    PostApiRequest.configure("/contest/channels?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new HomePageResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }


    }

    /**
     * For example {"CONTEST_TYPE_ID":"<type code>"}.
     */
    private String buildParamsJsonContestTypeId(String contestTypeId) {
        JsonObject myJSON = new JsonObject();
        myJSON.addProperty("CONTEST_TYPE_ID", contestTypeId);
        return myJSON.toString();
    }


    /**
     * Outcomes: on API 25 and later with at least one pinned shortcut, a first shortcut with ID
     * "1" shows "already there" and any other ID requests a pin. With no pinned shortcuts, or
     * below API 25, a pin is requested directly. Only the first pinned shortcut is checked.
     */
    @TargetApi(25)
    public void createShortcut() {
        // ShortcutManager exists only from API 25 (N_MR1); below that the variable stays null and
        // the else branch below runs.
        ShortcutManager shortcutManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? getSystemService(ShortcutManager.class) : null;
        if (shortcutManager != null && shortcutManager.getPinnedShortcuts().size() > 0) {
         MessageLogger.log("okhttp====","=shorut cut size=="+shortcutManager.getPinnedShortcuts().size()+"====");
            if (!shortcutManager.getPinnedShortcuts().get(0).getId().equals("1")) {
                Intent shortcutIntent = buildShortcutIntent();

                if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                    ShortcutInfoCompat pinShortcutInfo =
                            new ShortcutInfoCompat.Builder(this, "1").setShortLabel("Quiz & Earn")
                                    .setIcon(IconCompat.createWithResource(this,
                                            R.drawable.ic_earn_rupee_selected))
                                    .setIntent(shortcutIntent)
                                    .build();

                    // The null callback means no result is reported once the user accepts or
                    // declines the pin.
                    ShortcutManagerCompat.requestPinShortcut(this, pinShortcutInfo, null);
                } else {
                    Toast.makeText(this, "Shortcut Not Supported", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Shortcut Already there", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent shortcutIntent = buildShortcutIntent();

            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(this, "1").setShortLabel("Quiz & Earn")
                                .setIcon(IconCompat.createWithResource(this,
                                        R.drawable.ic_earn_rupee_selected))
                                .setIntent(shortcutIntent)
                                .build();

                ShortcutManagerCompat.requestPinShortcut(this, pinShortcutInfo, null);
            } else {
                Toast.makeText(this, "Shortcut Not Supported", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the intent the shortcut launches: this activity, with ACTION_MAIN and a fixed data
     * URI. Shortcut intents must carry an action, which ACTION_MAIN supplies.
     */
    private Intent buildShortcutIntent() {
        Intent intentShortcut = new Intent(this, ActivityEarnRupeeHomePage.class);
        intentShortcut.setAction(Intent.ACTION_MAIN);
        intentShortcut.setData(Uri.parse("sampleapp://shortcut"));
        return intentShortcut;
    }

    /**
     * Picks the channel image (the active image when the channel is active and one is given),
     * loads it with Glide and sets the title and highlight. An empty channel image leaves url
     * null, so Glide shows the placeholder. For example, an active channel with both images shows
     * the active one.
     */
    void bindEarningChannel(PojoContestEarningChannel.Data.EarningChannel item) {
        String url = null;

        if (!TextUtils.isEmpty(item.getChannelImage())) {
            url = item.getChannelImage();
            if (item.isActive()) {
                if (!TextUtils.isEmpty(item.getChannelActiveImage())) {
                    url = item.getChannelActiveImage();
                }
            } else {
                url = item.getChannelImage();
            }
        }




        DrawableTypeRequest request;
        // Glide's placeholder and error drawables cover both the loading time and a failed or null
        // URL.
        request = Glide.with(this).load(url);

        request.placeholder(R.drawable.placeholder_y_how_to_earn);
        request.error(R.drawable.placeholder_y_how_to_earn);
        request.into(howToEarnIcon);


        if (!TextUtils.isEmpty(item.getChannelName())) {
            howToEarnTitle.setText(item.getChannelName());
        }
        // The description view is always hidden for channel cells.
        howToEarnDescription.setVisibility(View.GONE);
        // The active channel gets a grey background; the others are cleared to transparent, which
        // matters because grid cells can be reused.
        if (item.isActive()) {
            selectedNotSelectedLayout.setBackgroundColor(getResources().getColor(R.color.cb_grey));
        } else {
            selectedNotSelectedLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * One 700 ms pulse with repeat(1) on the channel header.
     */
    void animatePulse() {
        YoYo.with(Techniques.Pulse)
                .duration(700)
                .repeat(1)
                .playOn(channelHeaderLayout);
    }

    /**
     * Setting a date adapter also hides the empty layout, so a later empty result has to call
     * showEmptyResults again.
     */
    public void setDateAdapter(ResultDateAdapter adapter) {
        resultDateContainer.setVisibility(View.VISIBLE);
        emptyResultsLayout.setVisibility(View.GONE);
        resultDateList.setAdapter(adapter);
    }

    /**
     * Always {"CONTEST_TYPE_ID":"<quiz type code>"}, used for the cash channel request.
     */
    private String buildParamsJsonContestTypeIdPast() {
        JsonObject myJSON = new JsonObject();
        myJSON.addProperty("CONTEST_TYPE_ID", ContestConstants.ContestType.QUIZ_CONTESTS.code);
        return myJSON.toString();
    }


    /**
     * Marks only dates equal to the tapped one as active, refreshes the strip and fetches results.
     * For dates d1, d2 and d3, tapping d2 makes d2 the only active date. A failure while marking
     * is logged and the fetch still runs.
     */
    @Override
    public void onDateSelected(String date) {
        selectedDate = date;
        try {
            for (int i = 0; i < resultDates.getData().size(); i++) {
                if (resultDates.getData().get(i).getDATE().equals(date)) {
                    resultDates.getData().get(i).setActive(true);
                } else {
                    resultDates.getData().get(i).setActive(false);
                }

            }
            resultDateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fetch uses currentContestTypeId, so the date and the selected type chip always go
        // together.
        fetchContestResults(date, currentContestTypeId);

    }

    /**
     * Fetches the contest results of the selected date
     **/

    void fetchContestResults(String date, String contestTypeId) {
        // Old rows are cleared before the network check, so they disappear even when offline.
        clearResultsAdapter();

        if (appController.isNetworkAvailable()) {
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildResultsRequestWithDateJson(date, contestTypeId);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptReq != null) {
                try {
                    // The reply goes to ContestResultRefreshCallback with the type and date so it
                    // can tell which request it answers.
                    PostApiRequest.configure("/contest/resultcontest?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new ContestResultRefreshCallback(this, contestTypeId, date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }

    /**
     * For example {"DATE":"<picked date>","CONTEST_TYPE_ID":"<type code>"}.
     */
    private String buildResultsRequestWithDateJson(String date, String contestTypeId) {
        JsonObject myJSON = new JsonObject();
        myJSON.addProperty("DATE", date);
        myJSON.addProperty("CONTEST_TYPE_ID", contestTypeId);
        return myJSON.toString();
    }

    /**
     * Bid and quiz adapters share resultsList, so whichever was set last is shown; both methods
     * hide the empty layout.
     */
    public void showBidAdapter(GenericListAdapter<PojoResultsPerUserDeal.Datum> resultsDeals) {
        resultsList.setAdapter(resultsDeals);
        resultsList.setVisibility(View.VISIBLE);
        resultDateContainer.setVisibility(View.VISIBLE);
        resultFrame.setVisibility(View.VISIBLE);
        emptyResultsLayout.setVisibility(View.GONE);
    }

    public void showPoolAdapter(GenericListAdapter<PojoResultContest.TEMPLATE.POOL> adapter) {

        resultsList.setAdapter(adapter);
        resultDateContainer.setVisibility(View.VISIBLE);
        resultFrame.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.VISIBLE);
        emptyResultsLayout.setVisibility(View.GONE);
    }




    /**
     * addOnPageChangeListener adds to, rather than replaces, earlier listeners, so each
     * showContestAreas call leaves one more ContestAreaPageChangeListener on the pager.
     */
    private void setAreaPageListener(final PojoContestArea areas) {
        contestViewPager.addOnPageChangeListener(new ContestAreaPageChangeListener(this, areas));
    }

    /**
     * Stores the areas on appController and saves an area ID in preferences before building the
     * pager; with no areas it falls back to setupContestTabs.
     */
    void handleContestAreas(PojoContestArea areas) {
        if (areas != null && areas.getData() != null && areas.getData().getAreas() != null && areas.getData().getAreas().size() > 0) {
            if (rupeeRedirect) {
                // The loop does not break, so the last matching area wins; for areas X, Y and Z
                // with areaId Y, areaIndex becomes 1. With no match, areaIndex keeps its earlier
                // value, which starts at 0.
                for (int i = 0; i < areas.getData().getAreas().size(); i++) {
                    if (areas.getData().getAreas().get(i).getAreaID().equals(areaId)) {
                        areaIndex = i;
                    }
                }
                // The intent's area ID is saved even when no area matched it.
                preferences.setAreaId(areaId);
                appController.contestArea = areas;
                showContestAreas(areas);
            } else {
                // Without a redirect, the first area becomes the saved area.
                preferences.setAreaId(areas.getData().getAreas().get(0).getAreaID());
                appController.contestArea = areas;
                showContestAreas(areas);
            }
        } else {
            setupContestTabs();
        }
    }

    /**
     * Order matters: the adapter is built, attached to the pager and linked to the tab strip
     * before refreshContestPager looks up the current fragment; the page listener is added last.
     */
    private void showContestAreas(PojoContestArea areas) {
        emptyText.setVisibility(View.GONE);
        buildAreaTabs(areas);
        setupContestPager();
        setupTabLayout();
        // Asks the visible area's fragment to load its cards.
        refreshContestPager();
        setAreaPageListener(areas);
    }

    private void setupContestPager() {
        contestViewPager.setAdapter(areaPagerAdapter);
        // Swipe paging stays off, so areas change only through tabs.
        contestViewPager.setPagingEnabled(false);

    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter's page titles, which are the area
     * names.
     */
    private void setupTabLayout() {
        liveTabLayout.setupWithViewPager(contestViewPager);
        liveTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        liveTabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.colorWhite));
        liveTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the refresh flag in preferences, then moves to the redirect area and posts
     * EarnRupeeFragmentRefresher to run 500 ms later. Without a redirect, the current fragment's
     * retryLoad is called at once.
     */
    private void refreshContestPager() {
        if (rupeeRedirect) {
            new AppPreferences(this).setRefreshContest(true);
            contestViewPager.setCurrentItem(areaIndex);
            new Handler().postDelayed(new EarnRupeeFragmentRefresher(this), 500);
        } else {
            new AppPreferences(this).setRefreshContest(true);
            ((ContestCardsFragment) areaPagerAdapter.getFragment(contestViewPager.getCurrentItem())).retryLoad();
        }
    }

    private void buildAreaTabs(PojoContestArea areas) {
        areaPagerAdapter = new ContestPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < areas.getData().getAreas().size(); i++) {
            // One fragment per area, titled with the area name; all fragments are created up
            // front, and the adapter keeps them for its lifetime.
            areaPagerAdapter.addFragment(new ContestCardsFragment(), areas.getData().getAreas().get(i).getAreaName());
        }
    }

    /**
     * Flips channelExpanded and the grid card visibility together, swapping the arrow between
     * expand-more and expand-less.
     */
    final void toggleChannelPanel() {
        if (channelExpanded) {
            channelCardView.setVisibility(View.GONE);
            channelExpanded = false;
            channelArrowIcon.setImageResource(R.drawable.ic_expand_more);
        } else {
            channelExpanded = true;

            channelArrowIcon.setImageResource(R.drawable.ic_expand_less);
            channelCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both wallet panels and both arrows change together, so they always match walletPanelOpen.
     */
    private void toggleWalletPanel() {
        if (!walletPanelOpen) {
            walletPanelOpen = true;
            walletCardContainer.setVisibility(View.VISIBLE);
            walletArrowIcon.setImageResource(R.drawable.ic_expand_less);
            walletCardsCard.setVisibility(View.VISIBLE);
            walletArrowCards.setImageResource(R.drawable.ic_expand_less);
        } else {
            walletPanelOpen = false;
            walletCardContainer.setVisibility(View.GONE);
            walletArrowIcon.setImageResource(R.drawable.ic_expand_more);
            walletCardsCard.setVisibility(View.GONE);
            walletArrowCards.setImageResource(R.drawable.ic_expand_more);
        }

    }



    /**
     * Instant-earn results open a separate screen with that type saved in preferences. Other types
     * are chosen by channel: every type sharing the tapped channel ID gets flag "1", the first
     * flagged one becomes currentContestTypeId, and its dates load.
     */
    void handleResultType(PojoResultsGenericContestType.Data data) {
        if (data.getContestTypeId().equals(ContestConstants.ContestType.INSTANT_EARN.code)) {
            /** Earn Rupee Instant Play
             */
            preferences.setResultContestTypeId(ContestConstants.ContestType.INSTANT_EARN.code);
            // This path leaves the flags and currentContestTypeId unchanged.
            startActivity(new Intent(this, ActivityResultGeneric.class));
        } else {

            try {
                for (int i = 0; i < genericContestTypes.getData().size(); i++) {
                    if (genericContestTypes.getData().get(i).getChannelID().equals(data.getChannelID())) {
                        genericContestTypes.getData().get(i).setIsDeafaltActive("1");
                    } else {
                        genericContestTypes.getData().get(i).setIsDeafaltActive("0");
                    }
                }
                contestTypeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first flagged type loads dates; return stops after one request.
            for (int i = 0; i < genericContestTypes.getData().size(); i++) {
                if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                    currentContestTypeId = genericContestTypes.getData().get(i).getContestTypeId();
                    loadResultDates(currentContestTypeId);
                    return;
                }
            }


        }
    }

    /**
     * Like handleResultType but for my contests: resets the filter to live ("2"), marks types by
     * channel, and stores the first flagged type in contestTypeId before loading its booked areas.
     */
    void selectMyContestType(PojoResultsGenericContestType.Data data) {
        selectedFilter = "2";
        try {
            for (int i = 0; i < genericContestTypes.getData().size(); i++) {
                if (genericContestTypes.getData().get(i).getChannelID().equals(data.getChannelID())) {
                    genericContestTypes.getData().get(i).setIsDeafaltActive("1");
                } else {
                    genericContestTypes.getData().get(i).setIsDeafaltActive("0");
                }
            }
            contestTypeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < genericContestTypes.getData().size(); i++) {
            if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                contestTypeId = genericContestTypes.getData().get(i).getContestTypeId();
                // redirectUpcoming comes from the "tab" extra of a redirection "2" intent.
                if (!redirectUpcoming) {
                    showActiveTab();
                } else {
                    showUpcomingTab();
                }
                break;
            }
        }
    }

    /**
     * Empty state of my contests: chips, info text and list hidden, empty message shown.
     */
    private void hideMyDealsViews() {
        categoriesList.setVisibility(View.GONE);
        categoriesLayout.setVisibility(View.GONE);
        myDealInfoText.setVisibility(View.GONE);
        emptyMyDealText.setVisibility(View.VISIBLE);
        emptyMyDealLayout.setVisibility(View.VISIBLE);
        myDealsList.setVisibility(View.GONE);

    }

    void showMyDealCards(List<PojoMyDealCards.Data> data) {


        // Each call builds a new adapter for the given list, replacing any card adapter on
        // myDealsList.
        myDealsAdapter = new EarnRupeeDealsAdapter(this, this, data, R.layout.row_item_my_deal);
        myDealsList.setAdapter(myDealsAdapter);
        myDealsList.setVisibility(View.VISIBLE);
        myDealsAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the booked cards of one area for one filter; the reply goes to
     * EarnRupeeResultCallback with both values.
     */
    void fetchBookedCards(String areaID, String activeTab) {

        if (NetworkUtils.isNetworkAvailable(this)) {


            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildAreaAndActiveTabJson(areaID, activeTab);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (encryptReq != null) {
                try {
                    PostApiRequest.configure("/contest/bookedcards?requestParams=" + encryptReq, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send().setListener(new EarnRupeeResultCallback(this, areaID, activeTab));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * For example {"AREA_ID":"7","ACTIVE_TAB":"LIVE","CONTEST_TYPE_ID":"<type code>"}.
     */
    private String buildAreaAndActiveTabJson(String areaID, String activeTab) {
        JsonObject myJSON = new JsonObject();

        myJSON.addProperty("AREA_ID", areaID);
        myJSON.addProperty("ACTIVE_TAB", activeTab);
        myJSON.addProperty("CONTEST_TYPE_ID", contestTypeId);
        return myJSON.toString();
    }

    /**
     * Marks the tapped chip selected, then fetches cards for the current filter: "1" PAST, "2"
     * LIVE, "3" UPCOMING, and no request for any other value. If myDealAreas is still null, the
     * exception is logged and nothing is fetched.
     */
    @Override
    public void onAreaSelected(String areaID) {

        MessageLogger.log("area id==", "===" + areaID);

        try {
            if (myDealAreas.getData() != null && myDealAreas.getData().size() > 0) {
                for (int i = 0; i < myDealAreas.getData().size(); i++) {
                    if (areaID.equals(myDealAreas.getData().get(i).getAREA_ID())) {
                        myDealAreas.getData().get(i).setSelected(true);
                    } else {
                        myDealAreas.getData().get(i).setSelected(false);
                    }
                }
                if (areaFilterAdapter != null) {
                    areaFilterAdapter.notifyDataSetChanged();
                }

            }
            if (selectedFilter.equalsIgnoreCase("1")) {
                fetchBookedCards(areaID, "PAST");
            } else if (selectedFilter.equalsIgnoreCase("2")) {
                fetchBookedCards(areaID, "LIVE");
            } else if (selectedFilter.equalsIgnoreCase("3")) {
                fetchBookedCards(areaID, "UPCOMING");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds my deal ad banners to the pager
     */

    private void bindMyDealBanners(final PojoMyDealCards.Data item, final ViewHolder holder) {
        // Skips binding while the activity is finishing.
        if (!isFinishing()) {


            if (item.getADBANNERS() != null && item.getADBANNERS().size() > 0) {
                // A new list per row keeps the earlier row's adapter from seeing these banners.
                smallBanners = new ArrayList<>();
                smallBanners.addAll(item.getADBANNERS());

                myDealBannerAdapter = new AdBannerAdapter(this, smallBanners, "");
                myDealPager.setAdapter(myDealBannerAdapter);
                myDealPager.setClipToPadding(false);
                // A right padding of 320 px with clipToPadding off lets part of the next banner
                // show beside the current one, with 20 px between pages.
                myDealPager.setPadding(0, 0, 320, 0);
                myDealPager.setPageMargin(20);
                myDealPager.setVisibility(View.VISIBLE);
            } else {
                myDealPager.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Shows the encouragement label views and a sponsor strip only when the deal has sponsors;
     * otherwise all six views are hidden so a reused row does not keep old sponsors.
     */
    private void bindMyDealSponsors(PojoMyDealCards.Data item, ViewHolder holder) {
        if (item.getSPONSOR() != null && item.getSPONSOR().size() > 0) {
            myDealEncourageView.setVisibility(View.VISIBLE);
            myDealLText.setVisibility(View.VISIBLE);
            myDealEarnText.setVisibility(View.VISIBLE);
            myDealIngText.setVisibility(View.VISIBLE);
            myDealEncourageText.setVisibility(View.VISIBLE);
            myDealSponsorList.setVisibility(View.VISIBLE);
            myDealSponsorList.setAdapter(new SponsorAdapter5(this, item.getSPONSOR()));
        } else {
            myDealEncourageView.setVisibility(View.GONE);
            myDealLText.setVisibility(View.GONE);
            myDealEarnText.setVisibility(View.GONE);
            myDealIngText.setVisibility(View.GONE);
            myDealEncourageText.setVisibility(View.GONE);
            myDealSponsorList.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the generic contest card row used by the live, past and upcoming card adapters;
     * bindLiveCard, bindPastCard and bindUpcomingCard write into these fields, so this must run
     * first for each row.
     */
    void findMyDealCardViews(ViewHolder vh) {
        contestContainerLayout = (LinearLayout) vh.findViewById(R.id.linear_contest_container_generic);
        contestContainerCard = (CardView) vh.findViewById(R.id.cardview_contest_container_generic);
        contestDetailsContainer = (RelativeLayout) vh.findViewById(R.id.linear_contest_details_container_generic);
        contestCardImage = (RoundedImageView) vh.findViewById(R.id.imageview_contest_card_generic);
        contestNameText = (TextView) vh.findViewById(R.id.textview_contest_name_generic);
        earningPoolText = (TextView) vh.findViewById(R.id.textview_earningpool_generic);
        brandContainer = (LinearLayout) vh.findViewById(R.id.linear_brand_container_generic);
        encourageByView = vh.findViewById(R.id.view_encourage_by_generic);
        lTextGeneric = (TextView) vh.findViewById(R.id.textview_l_generic);
        earnTextGeneric = (TextView) vh.findViewById(R.id.textview_earn_generic);
        ingTextGeneric = (TextView) vh.findViewById(R.id.textview_ing_generic);
        encourageByTextGeneric = (TextView) vh.findViewById(R.id.textview_encourage_by_generic);
        encouragedByList = (RecyclerView) vh.findViewById(R.id.hlv_encouraged_by_generic);
        noOfSpotsText = (TextView) vh.findViewById(R.id.textview_no_of_spot_generic);
        bannerPager = (UltraViewPager) vh.findViewById(R.id.viewpager_banner_generic);

        // The spot count colour is set on every bind, overriding any earlier colour on a reused
        // row.
        noOfSpotsText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryLogin));
        encouragedByList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // config default
        bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The banner pager starts visible with the empty adBanners list; the card's own
        // bind*Banners call replaces the adapter or hides the pager.
        bannerPager.setVisibility(View.VISIBLE);
        // initialize UltraPagerAdapter, and add child view to UltraViewPager
        bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        bannerPager.setAdapter(new AdBannerPagerAdapter2(this, adBanners));

        bannerPager.setAutoMeasureHeight(true);

        bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());

    }

    /**
     * Binds the deal row fields that bindMyDealCard, bindMyDealSponsors and bindMyDealBanners
     * write into.
     */
    void findMyDealContainerViews(ViewHolder vh) {
        myDealContainerLayout = (LinearLayout) vh.findViewById(R.id.linear_contest_container_my_deal);
        myDealCardView = (CardView) vh.findViewById(R.id.cardview_my_deal_container);
        myDealCardImage = (ImageView) vh.findViewById(R.id.iv_my_deal_card);
        myDealCardName = (TextView) vh.findViewById(R.id.tv_my_deal_card_name);
        totalDealsText = (TextView) vh.findViewById(R.id.tv_my_deal_total_deals);
        myDealBrandContainer = (LinearLayout) vh.findViewById(R.id.linear_brand_container_my_deal);
        myDealEncourageView = vh.findViewById(R.id.view_encourage_by_my_deal);
        myDealLText = (TextView) vh.findViewById(R.id.textview_l_my_deal);
        myDealEarnText = (TextView) vh.findViewById(R.id.textview_earn_my_deal);
        myDealIngText = (TextView) vh.findViewById(R.id.textview_ing_my_deal);
        myDealEncourageText = (TextView) vh.findViewById(R.id.textview_encourage_by_my_deal);
        myDealSponsorList = (RecyclerView) vh.findViewById(R.id.hlv_encouraged_by_my_deal);
        myDealRibbon = (SlantedTextView) vh.findViewById(R.id.textview_ribbon_my_deal);
        myDealPager = (ViewPager) vh.findViewById(R.id.pager_my_deal);
    }

    /**
     * Saves the new balances to preferences and then shows them from preferences, so this panel
     * and later screens read the same values. Only the main panel's texts are set here; the second
     * panel keeps the values read in findMainViews.
     */
    private void handleWalletDetails(PojoWalletDetails walletDetails) {
        preferences.setRupeeBalance(walletDetails.getData().getRupeeWinning());
        preferences.setSilverBalance(walletDetails.getData().getSilverBalance());
        preferences.setBronzeBalance(walletDetails.getData().getBonzeBalance());
        silverIconText.setText(preferences.getSilverBalance());
        goldIconText.setText(preferences.getBronzeBalance());
        rupeeIconText.setText(preferences.getRupeeBalance());
    }

    /**
     * onClick only fetches while the panel is closed, so this toggle normally opens it.
     */
    void onWalletDetailsLoaded(PojoWalletDetails walletDetails) {
        handleWalletDetails(walletDetails);
        toggleWalletPanel();
    }

    /**
     * The request carries no body; the reply goes to WalletDetailsResultCallback.
     */
    final void loadRupeesAndYupees() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            // the built URL is not used
            HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder().build().toString();
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                    .send().setListener(new WalletDetailsResultCallback(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }

    /**
     * If the card has banners, the row's banner pager is found again from the holder and gets an
     * auto-scrolling, looping adapter; otherwise the pager field from findMyDealCardViews is
     * hidden.
     */
    private void bindLiveBanners(final PojoMyContestLiveCards.Card item, final ViewHolder holder) {
        if (!isFinishing()) {


            if (item.getAdBanners() != null && item.getAdBanners().size() > 0) {


                bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner_generic);
                // config default
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setVisibility(View.VISIBLE);
                // initialize UltraPagerAdapter, and add child view to UltraViewPager
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setAdapter(new BannerPagerAdapter2(this, item.getAdBanners()));

                bannerPager.setAutoMeasureHeight(true);

                bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
                bannerPager.setInfiniteLoop(true);
                // Banners advance every 6000 ms.
                bannerPager.setAutoScroll(6000);


            } else {
                bannerPager.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Fills the shared card fields for a live card. Empty values leave the view's earlier text, so
     * a reused row can still show an older card's name. A category title "Sports" shows as
     * "(Sports)".
     */
    void bindLiveCard(PojoMyContestLiveCards.Card card, ViewHolder holder) {
        if (!TextUtils.isEmpty(card.getCARDNAME())) {
            contestNameText.setText(card.getCARDNAME());

        }

        if (!TextUtils.isEmpty(card.getCATEGORYTITLE())) {
            earningPoolText.setText("(" + card.getCATEGORYTITLE() + ")");
        }

        if (!TextUtils.isEmpty(card.getnUMBEROFSPOTSTEXT())) {
            noOfSpotsText.setText(card.getnUMBEROFSPOTSTEXT());
        }

        DrawableTypeRequest request;

        // The image request uses no_image as both placeholder and error drawable, which also
        // covers a null image URL.
        request = Glide.with(this).load(card.getIMAGE());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(contestCardImage);

        // Sponsor and banner binding are wrapped separately, so a failure in one still lets the
        // other run.
        try {
            bindLiveSponsors(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bindLiveBanners(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same show or hide rule as the deal sponsors, using SponsorAdapter5 for live cards.
     */
    private void bindLiveSponsors(PojoMyContestLiveCards.Card item, ViewHolder holder) {
        if (item.getSponsor() != null && item.getSponsor().size() > 0) {
            encourageByView.setVisibility(View.VISIBLE);
            lTextGeneric.setVisibility(View.VISIBLE);
            earnTextGeneric.setVisibility(View.VISIBLE);
            ingTextGeneric.setVisibility(View.VISIBLE);
            encourageByTextGeneric.setVisibility(View.VISIBLE);
            encouragedByList.setVisibility(View.VISIBLE);
            encouragedByList.setAdapter(new SponsorAdapter5(this, item.getSponsor()));
        } else {
            encourageByView.setVisibility(View.GONE);
            lTextGeneric.setVisibility(View.GONE);
            earnTextGeneric.setVisibility(View.GONE);
            ingTextGeneric.setVisibility(View.GONE);
            encourageByTextGeneric.setVisibility(View.GONE);
            encouragedByList.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as bindLiveCard for upcoming cards, using the upcoming sponsor and banner
     * helpers.
     */
    void bindUpcomingCard(PojoMyContestUpcomingCards.Card card, ViewHolder holder) {
        if (!TextUtils.isEmpty(card.getCARDNAME())) {
            contestNameText.setText(card.getCARDNAME());

        }

        if (!TextUtils.isEmpty(card.getCATEGORYTITLE())) {
            earningPoolText.setText("(" + card.getCATEGORYTITLE() + ")");
        }

        if (!TextUtils.isEmpty(card.getnUMBEROFSPOTSTEXT())) {
            noOfSpotsText.setText(card.getnUMBEROFSPOTSTEXT());
        }

        DrawableTypeRequest request;

        request = Glide.with(this).load(card.getIMAGE());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(contestCardImage);

        try {
            bindUpcomingSponsors(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bindUpcomingBanners(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Upcoming cards use SponsorAdapter4 for their sponsor strip.
     */
    private void bindUpcomingSponsors(PojoMyContestUpcomingCards.Card item, ViewHolder holder) {
        if (item.getSponsor() != null && item.getSponsor().size() > 0) {
            encourageByView.setVisibility(View.VISIBLE);
            lTextGeneric.setVisibility(View.VISIBLE);
            earnTextGeneric.setVisibility(View.VISIBLE);
            ingTextGeneric.setVisibility(View.VISIBLE);
            encourageByTextGeneric.setVisibility(View.VISIBLE);
            encouragedByList.setVisibility(View.VISIBLE);
            encouragedByList.setAdapter(new SponsorAdapter4(this, item.getSponsor()));
        } else {
            encourageByView.setVisibility(View.GONE);
            lTextGeneric.setVisibility(View.GONE);
            earnTextGeneric.setVisibility(View.GONE);
            ingTextGeneric.setVisibility(View.GONE);
            encourageByTextGeneric.setVisibility(View.GONE);
            encouragedByList.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the live banners, but the pager adapter for upcoming cards is HelpDialogHost.
     */
    private void bindUpcomingBanners(final PojoMyContestUpcomingCards.Card item, final ViewHolder holder) {
        if (!isFinishing()) {


            if (item.getAdBanners() != null && item.getAdBanners().size() > 0) {


                bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner_generic);
                // config default
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setVisibility(View.VISIBLE);
                // initialize UltraPagerAdapter, and add child view to UltraViewPager
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setAdapter(new HelpDialogHost(this, item.getAdBanners()));
                bannerPager.setAutoMeasureHeight(true);

                bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
                bannerPager.setInfiniteLoop(true);
                bannerPager.setAutoScroll(6000);
            } else {
                bannerPager.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Replaces the list adapter with one for upcoming cards and shows the list.
     */
    void showUpcomingCards(List<PojoMyContestUpcomingCards.Card> upcomingCards) {
        upcomingCardsAdapter = new EarnRupeeCardAdapter(this, this, upcomingCards, R.layout.row_item_my_contest_card_generic);
        myDealsList.setAdapter(upcomingCardsAdapter);
        myDealsList.setVisibility(View.VISIBLE);
        upcomingCardsAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the areas that have booked cards for the given filter value ("LIVE", "PAST" or
     * "UPCOMING"); the reply goes to EarnRupeeCallback with that value.
     */
    void loadBookedAreas(String activeTab) {

        if (NetworkUtils.isNetworkAvailable(this)) {


            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildBookedAreasJson(activeTab);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the parameters are encrypted once more; on failure the earlier result is kept
            if (!TextUtils.isEmpty(myReqParamJson)) {
                try {
                    encryptReq = crypto.encrypt(myReqParamJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Unlike most other request methods, there is no encryptReq check before sending.
                PostApiRequest.configure("/contest/bookedareas?requestParams=" + encryptReq, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                        .send().setListener(new EarnRupeeCallback(this, activeTab));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }

    /**
     * For example {"ACTIVE_TAB":"PAST","CONTEST_TYPE_ID":"<type code>"}.
     */
    private String buildBookedAreasJson(String activeTab) {
        JsonObject myJSON = new JsonObject();


        myJSON.addProperty("ACTIVE_TAB", activeTab);
        myJSON.addProperty("CONTEST_TYPE_ID", contestTypeId);
        return myJSON.toString();
    }

    /**
     * The parameter shadows the myDealAreas field, while onAreaSelected reads the field;
     * handleBookedAreasResponse stores the same object in the field first, so both refer to one
     * list.
     */
    private void showBookedAreas(PojoMyDealsUpcomingAreas myDealAreas) {
        // A positive flag with an empty list takes the empty-state branch.
        if (myDealAreas.getResultFlag() && myDealAreas.getData().size() > 0) {
            areaFilterAdapter = new AreaFilterAdapter(this, myDealAreas.getData(), this);
            categoriesList.setItemAnimator(new DefaultItemAnimator());
            categoriesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            categoriesList.setAdapter(areaFilterAdapter);
            // The first area starts selected, and its cards are requested at once.
            myDealAreas.getData().get(0).setSelected(true);
            onAreaSelected(myDealAreas.getData().get(0).getAREA_ID());
            areaFilterAdapter.notifyDataSetChanged();
            // This runs after the card request has started and hides the list until a show*Cards
            // call sets new rows.
            showMyDealsLayout();
            if (!TextUtils.isEmpty(myDealAreas.getHeaderMessage())) {
                myDealsInfoText.setText(myDealAreas.getHeaderMessage());
                myDealsInfoText.setVisibility(View.VISIBLE);
            } else {
                myDealsInfoText.setVisibility(View.GONE);
            }
        } else {
            // The deal row field is null until a deal row has been bound, hence the check.
            if (myDealEncourageText != null) {
                myDealEncourageText.setVisibility(View.GONE);
            }
            myDealsInfoText.setVisibility(View.GONE);
            hideMyDealsViews();
        }
    }

    /**
     * Parses the booked-areas reply. A missing or negative result shows the empty message for the
     * filter ("LIVE", "PAST" or "UPCOMING"); a positive one shows the chips and loads the first
     * area. Malformed JSON is only logged.
     */
    void handleBookedAreasResponse(String flatResponse, String activeTab) {

        try {
            myDealAreas = new Gson().fromJson(flatResponse, PojoMyDealsUpcomingAreas.class);
            if (myDealAreas != null && myDealAreas.getResultFlag()) {
                showMyDealsLayout();

            } else {
                hideMyDealsViews();
                if (activeTab.equals("LIVE")) {
                    emptyMyDealText.setText(R.string.empty_text_my_contest_live);
                } else if (activeTab.equals("PAST")) {
                    emptyMyDealText.setText(R.string.empty_text_my_contest_past);
                } else if (activeTab.equals("UPCOMING")) {
                    emptyMyDealText.setText(R.string.empty_text_my_contest_upcoming);
                }

                emptyMyDealText.setVisibility(View.VISIBLE);
                emptyMyDealLayout.setVisibility(View.VISIBLE);
                myDealsInfoText.setVisibility(View.GONE);
                return;
            }

            // Any error while building the chips is logged, leaving the empty views hidden.
            try {
                emptyMyDealText.setVisibility(View.GONE);
                emptyMyDealLayout.setVisibility(View.GONE);
                showBookedAreas(myDealAreas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
    }

    /**
     * Same binding as bindLiveCard for past cards, using the past sponsor and banner helpers.
     */
    void bindPastCard(PojoMyContestPastCards.Card card, ViewHolder holder) {
        if (!TextUtils.isEmpty(card.getCARDNAME())) {
            contestNameText.setText(card.getCARDNAME());

        }

        if (!TextUtils.isEmpty(card.getCATEGORYTITLE())) {
            earningPoolText.setText("(" + card.getCATEGORYTITLE() + ")");
        }

        if (!TextUtils.isEmpty(card.getnUMBEROFSPOTSTEXT())) {
            noOfSpotsText.setText(card.getnUMBEROFSPOTSTEXT());
        }

        DrawableTypeRequest request;

        request = Glide.with(this).load(card.getIMAGE());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(contestCardImage);

        try {
            bindPastSponsors(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bindPastBanners(card, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Past-card banners use AdBannerPagerAdapter2 with the same looping and 6000 ms auto-scroll as
     * the live ones.
     */
    private void bindPastBanners(final PojoMyContestPastCards.Card item, final ViewHolder holder) {
        if (!isFinishing()) {
            if (item.getAdBanners() != null && item.getAdBanners().size() > 0) {
                bannerPager = (UltraViewPager) holder.findViewById(R.id.viewpager_banner_generic);
                // config default
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setVisibility(View.VISIBLE);
                // initialize UltraPagerAdapter, and add child view to UltraViewPager
                bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                bannerPager.setAdapter(new AdBannerPagerAdapter2(this, item.getAdBanners()));

                bannerPager.setAutoMeasureHeight(true);

                bannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
                bannerPager.setInfiniteLoop(true);
                bannerPager.setAutoScroll(6000);
            } else {
                bannerPager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Past cards use SponsorAdapter3 for their sponsor strip.
     */
    private void bindPastSponsors(PojoMyContestPastCards.Card item, ViewHolder holder) {
        if (item.getSponsor() != null && item.getSponsor().size() > 0) {
            encourageByView.setVisibility(View.VISIBLE);
            lTextGeneric.setVisibility(View.VISIBLE);
            earnTextGeneric.setVisibility(View.VISIBLE);
            ingTextGeneric.setVisibility(View.VISIBLE);
            encourageByTextGeneric.setVisibility(View.VISIBLE);
            encouragedByList.setVisibility(View.VISIBLE);
            encouragedByList.setAdapter(new SponsorAdapter3(this, item.getSponsor()));
        } else {
            encourageByView.setVisibility(View.GONE);
            lTextGeneric.setVisibility(View.GONE);
            earnTextGeneric.setVisibility(View.GONE);
            ingTextGeneric.setVisibility(View.GONE);
            encourageByTextGeneric.setVisibility(View.GONE);
            encouragedByList.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list adapter with one for live cards and shows the list.
     */
    void showLiveCards(List<PojoMyContestLiveCards.Card> liveCards) {
        liveCardsAdapter = new LiveCardsAdapter(this, this, liveCards, R.layout.row_item_my_contest_card_generic);
        myDealsList.setAdapter(liveCardsAdapter);
        myDealsList.setVisibility(View.VISIBLE);
        liveCardsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list adapter with one for past cards and shows the list.
     */
    void showPastCards(List<PojoMyContestPastCards.Card> pastCards) {
        pastCardsAdapter = new EarnRupeePastCardsAdapter(this, this, pastCards, R.layout.row_item_my_contest_card_generic);
        myDealsList.setAdapter(pastCardsAdapter);
        myDealsList.setVisibility(View.VISIBLE);
        pastCardsAdapter.notifyDataSetChanged();
    }

    /**
     * Re-points the bid result row fields at one row's views; bindBidItem must follow for the same
     * row.
     */
    void findBidCardViews(ViewHolder vh) {
        bidCardContainer = (CardView) vh.findViewById(R.id.bid_cardview_container_contest);
        bidTopLayout = (RelativeLayout) vh.findViewById(R.id.bid_relative_top);
        bidCardNameText = (TextView) vh.findViewById(R.id.bid_tv_card_name);
        bidContestNameText = (TextView) vh.findViewById(R.id.bid_tv_contest_name);
        bidContestIdText = (TextView) vh.findViewById(R.id.bid_text_contest_id);
        bidStatusText = (TextView) vh.findViewById(R.id.bid_tv_contest_status);
        bidCenterLayout = (LinearLayout) vh.findViewById(R.id.bid_linear_center);
        bidWinningPoolText = (TextView) vh.findViewById(R.id.bid_tv_winning_pool);
        bidWinningPoolIcon = (ImageView) vh.findViewById(R.id.bid_iv_winning_pool);
        bidWinningPoolIcon = (ImageView) vh.findViewById(R.id.bid_iv_winning_pool);
        bidBronzeIcon = (ImageView) vh.findViewById(R.id.bid_iv_bronze);
        bidWinningPoolDetailText = (TextView) vh.findViewById(R.id.bid_tv_winning_pool_detail);
        bidDividerOne = vh.findViewById(R.id.bid_view_vertical_one);
        bidWinnersText = (TextView) vh.findViewById(R.id.bid_tv_winners);
        bidWinnersDetailsText = (TextView) vh.findViewById(R.id.bid_tv_winners_details);
        bidDividerTwo = vh.findViewById(R.id.bid_view_vertical_two);
        bidEntryFeeText = (TextView) vh.findViewById(R.id.bid_tv_entry_fee);
        bidEntryFeeIcon = (ImageView) vh.findViewById(R.id.bid_imageview_entry_fee);
        bidSilverEntryFeeIcon = (ImageView) vh.findViewById(R.id.bid_image_silver_entry_fee);
        bidEntryFeeDetailsText = (TextView) vh.findViewById(R.id.bid_tv_entry_fee_details);
        bidEntryFeeWebsiteLayout = (LinearLayout) vh.findViewById(R.id.bid_linear_entry_fee_website);
        bidEntryFeeWebsiteIcon = (ImageView) vh.findViewById(R.id.bid_image_silver_entry_fee_website);
        bidEntryFeeSilverText = (TextView) vh.findViewById(R.id.bid_tv_entry_fee_details_in_silver);
        bidBottomLayout = (LinearLayout) vh.findViewById(R.id.bid_linear_bottom);
        claimCard = (CardView) vh.findViewById(R.id.bid_card_button_claim);
        bidClaimText = (TextView) vh.findViewById(R.id.bid_tv_claim_button);
        myEarningsCard = (CardView) vh.findViewById(R.id.bid_card_button_my_earnings);
        myEarningsText = (TextView) vh.findViewById(R.id.bid_tv_my_earning_button);
        leaderboardCard = (CardView) vh.findViewById(R.id.bid_card_button_view_leaderboard);
        leaderboardText = (TextView) vh.findViewById(R.id.bid_tv_view_leaderboard);
    }

    /**
     * Fills a quiz result row: entry fee, names, winners, pool, contest ID, status badge and the
     * leaderboard and earnings buttons. Only the silver fee icon is ever shown; free contests show
     * the bronze image in it.
     */
    void bindQuizPool(PojoResultContest.TEMPLATE.POOL pool) {
        silverEntryFeeIcon.setVisibility(View.VISIBLE);
        entryFeeIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);
        if (pool.getiSCONTESTFREE().equalsIgnoreCase("1")) {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        if (!TextUtils.isEmpty(pool.getCONTESTNAME())) {
            contestNameCardText.setText("(" + pool.getCONTESTNAME() + ")");
            contestNameCardText.setVisibility(View.VISIBLE);
        } else {
            contestNameCardText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pool.getCARDNAME())) {
            cardNameText.setText(pool.getCARDNAME());
            cardNameText.setVisibility(View.VISIBLE);
        } else {
            cardNameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pool.getWINNERS())) {
            winnersDetailsText.setText(pool.getWINNERS());
            winnersDetailsText.setVisibility(View.VISIBLE);
        } else {
            winnersDetailsText.setVisibility(View.INVISIBLE);
        }
        if (pool.getiSCONTESTFREE().equals("1")) {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
            // Free contests show the cost as given with trailing zeros removed: "10.00" shows as
            // "10".
            entryFeeDetailsText.setText(new BigDecimal(String.valueOf(pool.getCOST())).stripTrailingZeros().toPlainString());
        } else {
            // Paid contests show double the cost in silver: "12.50" parses to 12.5, doubles to
            // 25.0, and stripTrailingZeros turns "25.0" into "25".
            entryFeeDetailsText.setText(new BigDecimal(String.valueOf((Float.parseFloat(pool.getCOST())) * 2.0F)).stripTrailingZeros().toPlainString());
            silverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        // Rupee pools get the rupee symbol in front; every pool gets the asterisk suffix. A
        // currency other than RUPEES, BRONZE or SILVER leaves the text and icon as they were.
        if (pool.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
            winningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + pool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            poolCurrencyIcon.setVisibility(View.VISIBLE);
            poolCurrencyIcon.setImageResource(R.drawable.ic_earning_pool);
        } else if (pool.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")) {
            winningPoolDetailText.setText(pool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            poolCurrencyIcon.setVisibility(View.VISIBLE);
            poolCurrencyIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else if (pool.getEarningPoolCurrency().equalsIgnoreCase("SILVER")) {
            winningPoolDetailText.setText(pool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            poolCurrencyIcon.setVisibility(View.VISIBLE);
            poolCurrencyIcon.setImageResource(R.drawable.ic_silver_icon);
        }

        contestIdText.setText("Contest ID : " + pool.getContestNameId());
        contestIdText.setVisibility(View.VISIBLE);


        contestStatusText.setVisibility(View.VISIBLE);
        // Status order: winner, then not attempted, then not completed, then cancelled; the first
        // matching flag sets the badge, and with none the badge is hidden.
        if (pool.getISWINNER() == 1) {
            contestStatusText.setText("WINNER");
            contestStatusText.setBackgroundColor(Color.parseColor("#019443"));
        } else if (pool.getNOTATTEMPTED() == 1) {
            contestStatusText.setText("NOT ATTEMPTED");
            contestStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        } else if (pool.getNOTCOMPLETED() == 1) {
            contestStatusText.setText("NOT COMPLETED");
            contestStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        } else if (pool.getCANCELLED() == 1) {
            // A cancelled pool with neither refund flag gets the cancelled background but keeps
            // its earlier text.
            contestStatusText.setBackgroundColor(Color.parseColor("#AB0000"));
            if (pool.getFULLREFUNDGIVEN() == 1) {
                contestStatusText.setText("REFUND");
                contestStatusText.setBackgroundColor(Color.parseColor("#91140f"));
            } else if (pool.getREFUNDINPROGRESS() == 1) {
                contestStatusText.setText("In Process");
                contestStatusText.setBackgroundColor(Color.parseColor("#91140f"));
            }
        } else {
            contestStatusText.setVisibility(View.INVISIBLE);
        }
        viewLeaderboardCard.setVisibility(View.VISIBLE);
        // Transaction history takes priority over the leaderboard label; with neither flag the
        // button is hidden.
        if (pool.getVIEWTRANSACTIONHISTORY() == 1) {
            viewLeaderboardText.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        } else if (pool.getVIEWLEADERBOARD() == 1) {
            viewLeaderboardText.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
        } else {
            viewLeaderboardCard.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the button's space so row layouts line up.
        if (pool.getMYEARNING() == 1) {

            myEarningsCardGeneric.setVisibility(View.VISIBLE);
            myEarningButtonText.setText(ContestConstants.ButtonLabel.MY_EARNING.label);
        } else {
            myEarningsCardGeneric.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wraps the pools in EarnRupeeContestAdapter and shows them in the shared results list.
     */
    private void showQuizPools(List<PojoResultContest.TEMPLATE.POOL> contests) {
        quizPoolAdapter = new EarnRupeeContestAdapter
                (this, this, contests, R.layout.row_item_results_quiz_contest);
        showPoolAdapter(quizPoolAdapter);
        quizPoolAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps the deals in DealResultsAdapter2 and shows them in the shared results list.
     */
    private void showBidDeals(List<PojoResultsPerUserDeal.Datum> contests) {
        bidDealAdapter = new DealResultsAdapter2
                (this, this, contests, R.layout.row_item_results_bid_contest);
        showBidAdapter(bidDealAdapter);
        bidDealAdapter.notifyDataSetChanged();
    }

    /**
     * Bid counterpart of bindQuizPool. Here ISWINNER and VIEWLEADERBOARD are compared as strings,
     * while the other flags are numbers.
     */
    void bindBidItem(PojoResultsPerUserDeal.Datum contest) {
        bidSilverEntryFeeIcon.setVisibility(View.VISIBLE);
        bidEntryFeeIcon.setVisibility(View.GONE);
        bidEntryFeeWebsiteLayout.setVisibility(View.GONE);
        if (contest.getISCONTESTFREE().equalsIgnoreCase("1")) {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        if (!TextUtils.isEmpty(contest.getCONTESTNAME())) {
            bidContestNameText.setText("(" + contest.getCONTESTNAME() + ")");
            bidContestNameText.setVisibility(View.VISIBLE);
        } else {
            bidContestNameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contest.getCARDNAME())) {
            bidCardNameText.setText(contest.getCARDNAME());
            bidCardNameText.setVisibility(View.VISIBLE);
        } else {
            bidCardNameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contest.getWINNERS())) {
            bidWinnersDetailsText.setText(contest.getWINNERS());
            bidWinnersDetailsText.setVisibility(View.VISIBLE);
        } else {
            bidWinnersDetailsText.setVisibility(View.INVISIBLE);
        }

        if (contest.getISCONTESTFREE().equals("1")) {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
            bidEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(contest.getCOST())).stripTrailingZeros().toPlainString());
        } else {
            // The cost is numeric here, so a paid cost of 15 shows as "30".
            bidEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(contest.getCOST() * 2)).stripTrailingZeros().toPlainString());
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);

        }

        bidContestIdText.setText("Contest ID : " + contest.getCONTESTNAMEID());
        bidContestIdText.setVisibility(View.VISIBLE);
        if (contest.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
            bidWinningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + contest.getWINNINGPOOL() + getString(R.string.astric_symbol));

            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_earning_pool);

        } else if (contest.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")) {
            bidWinningPoolDetailText.setText(contest.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else if (contest.getEarningPoolCurrency().equalsIgnoreCase("SILVER")) {
            bidWinningPoolDetailText.setText(contest.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_silver_icon);
        }

        bidStatusText.setVisibility(View.VISIBLE);
        // A null ISWINNER string would throw here, as would a null currency or free flag above.
        if (contest.getISWINNER().equalsIgnoreCase("1")) {
            bidStatusText.setText("WINNER");
            bidStatusText.setBackgroundColor(Color.parseColor("#019443"));
        } else if (contest.getNOTATTEMPTED() == 1) {
            bidStatusText.setText("NOT ATTEMPTED");
            bidStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        } else if (contest.getNOTCOMPLETED() == 1) {
            bidStatusText.setText("NOT COMPLETED");
            bidStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        } else if (contest.getCANCELLED() == 1) {
            bidStatusText.setBackgroundColor(Color.parseColor("#AB0000"));
            if (contest.getFULLREFUNDGIVEN() == 1) {
                bidStatusText.setText("REFUND");
                bidStatusText.setBackgroundColor(Color.parseColor("#91140f"));
            } else if (contest.getREFUNDINPROGRESS() == 1) {
                bidStatusText.setText("In Process");
                bidStatusText.setBackgroundColor(Color.parseColor("#91140f"));
            }
        } else {
            bidStatusText.setVisibility(View.INVISIBLE);
        }
        leaderboardCard.setVisibility(View.VISIBLE);
        if (contest.getVIEWTRANSACTIONHISTORY() == 1) {
            leaderboardText.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);

        } else if (contest.getVIEWLEADERBOARD().equalsIgnoreCase("1")) {
            leaderboardText.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
        } else {

            leaderboardCard.setVisibility(View.GONE);

        }
        if (contest.getMYEARNING() == 1) {
            myEarningsCard.setVisibility(View.VISIBLE);
            myEarningsText.setText(ContestConstants.ButtonLabel.MY_EARNING.label);

        } else {
            myEarningsCard.setVisibility(View.INVISIBLE);
        }

        // The "My Bids" button shows unless the contest was cancelled or not attempted.
        if (contest.getCANCELLED() == 1 || contest.getNOTATTEMPTED() == 1) {
            claimCard.setVisibility(View.GONE);
        } else {
            claimCard.setVisibility(View.VISIBLE);
            bidClaimText.setText("My Bids");
            bidClaimText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        }
    }

    /**
     * Fills a deal row: name, spot count, image, sponsors and banners; empty values leave the
     * earlier content in place.
     */
    void bindMyDealCard(PojoMyDealCards.Data item, ViewHolder holder) {
        if (!TextUtils.isEmpty(item.getCARD_NAME())) {
            myDealCardName.setText(item.getCARD_NAME());
        }

        if (!TextUtils.isEmpty(item.getNUMBER_OF_SPOTS_TEXT())) {
            totalDealsText.setText(item.getNUMBER_OF_SPOTS_TEXT());
            // The spot count is red on the live filter ("2") and the primary colour on the others.
            if (selectedFilter.equalsIgnoreCase("2")) {
                totalDealsText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            } else {
                totalDealsText.setTextColor(getResources().getColor(R.color.primary));
            }
        }

        if (!TextUtils.isEmpty(item.getIMAGE())) {
            DrawableTypeRequest request;
            request = Glide.with(this).load(item.getIMAGE());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            // dontAnimate stops Glide's fade from replaying when rows are reused.
            request.dontAnimate();
            request.into(myDealCardImage);
        }
        try {
            bindMyDealSponsors(item, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bindMyDealBanners(item, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes "4" to the persisted tab, makes only this tab unclickable so it cannot be tapped
     * twice, styles the bar and shows the contest area.
     */
    private void selectContestTab(int index) {
        preferences.setSelectedTab(String.valueOf(index));

        resultsTab.setClickable(true);
        myContestsTab.setClickable(true);
        homeTab.setClickable(true);
        contestTab.setClickable(false);
        filterTab.setClickable(true);


        resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        myContestsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        contestText.setTextColor(getResources().getColor(R.color.primaryDark));
        filterText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

        resultsIcon.setImageResource(R.drawable.ic_result_unselected);
        myContestsIcon.setImageResource(R.drawable.ic_my_contest_unselected);
        homeIcon.setImageResource(R.drawable.ic_home_unselected);
        contestIcon.setImageResource(R.drawable.ic_contest_selected);
        filterIcon.setImageResource(R.drawable.ic_earn_deal_unselected);

        showContestLoading();
    }

    /**
     * Writes "1" to the persisted tab and logs the results page event; the results data is loaded
     * by showResultsLayout, not here.
     */
    private void selectResultsTab(int index) {
        preferences.setSelectedTab(String.valueOf(index));

        resultsTab.setClickable(false);
        myContestsTab.setClickable(true);
        homeTab.setClickable(true);
        contestTab.setClickable(true);
        filterTab.setClickable(true);


        resultsText.setTextColor(getResources().getColor(R.color.primaryDark));
        myContestsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        contestText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        filterText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

        resultsIcon.setImageResource(R.drawable.ic_result_selected);
        myContestsIcon.setImageResource(R.drawable.ic_my_contest_unselected);
        homeIcon.setImageResource(R.drawable.ic_home_unselected);
        contestIcon.setImageResource(R.drawable.ic_contest_unselected);
        filterIcon.setImageResource(R.drawable.ic_earn_deal_unselected);
        AppUtils.logEvent(this, "Contest Results Page");
    }

    /**
     * Writes "2" to the persisted tab; the my-contests data is loaded by the onClick branch.
     */
    private void selectMyContestTab(int index) {
        preferences.setSelectedTab(String.valueOf(index));
        myContestSelected = true;
        resultsTab.setClickable(true);
        myContestsTab.setClickable(false);
        homeTab.setClickable(true);
        contestTab.setClickable(true);
        filterTab.setClickable(true);


        resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        myContestsText.setTextColor(getResources().getColor(R.color.primaryDark));
        homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        contestText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        filterText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

        resultsIcon.setImageResource(R.drawable.ic_result_unselected);
        myContestsIcon.setImageResource(R.drawable.ic_my_contest_selected);
        homeIcon.setImageResource(R.drawable.ic_home_unselected);
        contestIcon.setImageResource(R.drawable.ic_contest_unselected);
        filterIcon.setImageResource(R.drawable.ic_earn_deal_unselected);

    }

    /**
     * Styles the bar only; the persisted tab is not changed, so onBackPressed still follows the
     * previous tab.
     */
    private void selectHomeTab(int index) {
        resultsTab.setClickable(true);
        myContestsTab.setClickable(true);
        homeTab.setClickable(false);
        contestTab.setClickable(true);
        filterTab.setClickable(true);


        resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        myContestsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        homeText.setTextColor(getResources().getColor(R.color.primaryDark));
        contestText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        filterText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));

        resultsIcon.setImageResource(R.drawable.ic_result_unselected);
        myContestsIcon.setImageResource(R.drawable.ic_my_contest_unselected);
        homeIcon.setImageResource(R.drawable.ic_home_selected);
        contestIcon.setImageResource(R.drawable.ic_contest_unselected);
        filterIcon.setImageResource(R.drawable.ic_earn_deal_unselected);
    }

    /**
     * Styles the bar only and, like the home tab, does not write the persisted tab.
     */
    private void selectFilterTab(int index) {
        resultsTab.setClickable(true);
        myContestsTab.setClickable(true);
        homeTab.setClickable(true);
        contestTab.setClickable(true);
        filterTab.setClickable(false);


        resultsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        myContestsText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        homeText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        contestText.setTextColor(getResources().getColor(R.color.bottom_icons_earn_home_unselected_color));
        filterText.setTextColor(getResources().getColor(R.color.primaryDark));

        resultsIcon.setImageResource(R.drawable.ic_result_unselected);
        myContestsIcon.setImageResource(R.drawable.ic_my_contest_unselected);
        homeIcon.setImageResource(R.drawable.ic_home_unselected);
        contestIcon.setImageResource(R.drawable.ic_contest_unselected);
        filterIcon.setImageResource(R.drawable.ic_earn_deal_unselected);
    }

    /**
     * Maps 1 results, 2 my contests, 3 home, 4 contest and 5 filter; other values change only
     * selectedTab.
     */
    private void selectTab(int index) {
        selectedTab = String.valueOf(index);
        if (index == 1) {
            selectResultsTab(index);
        } else if (index == 2) {

            selectMyContestTab(index);
        } else if (index == 3) {
            selectHomeTab(index);

        } else if (index == 4) {
            selectContestTab(index);

        } else if (index == 5) {
            selectFilterTab(index);

        }


    }

    /**
     * Saves the channel ID as the selected channel (only when online) and fetches that channel's
     * contest areas; the reply goes to ContestAreaResponseCallback, which leads to
     * handleContestAreas.
     */
    void loadContestCards(String channelId) {

        if (NetworkUtils.isNetworkAvailable(this)) {
            preferences.setSelectedChannel(channelId);
            appController.showLoader();

            String encryptReq = "";
            CryptoHelper crypto = new CryptoHelper();
            String myReqParamJson = buildChannelIdJson(channelId);
            try {
                if (!TextUtils.isEmpty(myReqParamJson)) {
                    encryptReq = crypto.encrypt(myReqParamJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptReq != null) {
                try {
                    // A fresh AppPreferences is created for each header value instead of using the
                    // field.
                    PostApiRequest.configure("/cash/contestcardsnew?requestParams=" + encryptReq, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send().setListener(new ContestAreaResponseCallback(this, channelId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }

    /**
     * For example {"ChannelID":"3"}.
     */
    private String buildChannelIdJson(String channelId) {
        JsonObject myJSON = new JsonObject();

        myJSON.addProperty("ChannelID", channelId);


        return myJSON.toString();
    }

    /**
     * Pager adapter that keeps a parallel list of fragments and titles, filled with addFragment
     * before it is attached; getItem and getFragment return those stored instances.
     */
    class ContestPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * fragments and titles always grow together in addFragment, so the same index gives a page
         * and its tab title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ContestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is attached; adding later needs notifyDataSetChanged
         * for the pager to see the new page.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the stored instance for the position rather than creating a new fragment.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Reads straight from the list and does not ask the FragmentManager, so the returned
         * fragment may not be attached yet.
         */
        public Fragment getFragment(int position) {
            return fragments.get(position);

        }

        /**
         * POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager asks
         * for each page again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
