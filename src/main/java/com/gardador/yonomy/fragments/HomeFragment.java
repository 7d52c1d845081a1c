/*
 * Runs the home screen. onCreateView binds every view, registers clicks and calls loadData, which
 * shows a loader and posts a home-page request; the reply goes to HomeMainCallback, which holds
 * this fragment. populateHome then fills the earning pool, referral figures, trending areas, small
 * banners, channels, ad banners, deals, play-and-earn and instant contests, each in its own try so
 * one failure does not stop the rest. It then hides the trending, deals and play-and-earn blocks
 * and lets setupHeaderChannels select the default header channel. selectHeaderChannel shows one
 * block with slide animations and writes the shortcut label that onClick later reads to pin a
 * launcher shortcut. Two inner pager adapters render the deal and play-and-earn cards with
 * countdowns.
 */
package com.gardador.yonomy.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.AdBannerPagerAdapter;
import app.ui.AdBannerAdapter;
import app.ui.HeaderChannelAdapter;
import app.ui.HowToEarnAdapter;
import app.ui.InstantEarnAdapter;
import app.ui.TrendingAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.tmall.ultraviewpager.UltraViewPager;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityBidAndEarnHomePage;
import com.gardador.yonomy.activities.ActivityContestDetails;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityFairPlayGuaranteePlaystore;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.activities.ActivityPlayEarnLandingPage;
import com.gardador.yonomy.activities.ActivityWebViewPostData;
import com.gardador.yonomy.activities.ActivityYourEarningNetwork;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.pojo.PojoHowToEarn;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Home-screen fragment that is its own listener for trending cards, how-to-earn channels and plain
 * view clicks, so those adapters and views call straight back into its methods.
 */
@SuppressWarnings("deprecation")
public class HomeFragment extends Fragment  implements TrendingAdapter.TrendingClickListener, HowToEarnAdapter.OnChannelClickListener,View.OnClickListener
{

    /**
     * Screen name sent with the analytics for instant-contest banner taps.
     */
    private static final String FROM_HOME_PAGE = "Homepage";

    private ScrollView homeScroll;

    /**
     * Application object, cast from the host activity's application context in initViews; used for
     * the network check, the no-internet dialog and dialog typefaces.
     */
    AppController appController;
    private FrameLayout channelsFrame;

    LinearLayout trendingAreaLayout;

    private TextView trendingAreaTitle;

    private RecyclerView trendingRecycler,channelsRecycler;

    private TrendingAdapter trendingAdapter;

    private HowToEarnAdapter channelsAdapter;

    private LinearLayout bannersLayout;

    private ViewPager bannerPager;

    private LinearLayout howToEarnLayout;

    private TextView howToEarnTitle;

    private RecyclerView howToEarnRecycler;

    private UltraViewPager howToEarnBannerPager;

    private LinearLayout earningNetworkLayout;

    private TextView earningNetworkTitle;

    private TextView earningNetworkImpact;

    private LinearLayout yenMembersLayout;

    private TextView yenMembersCount;

    private LinearLayout whatIsYenLayout;

    private LinearLayout referralCodeLayout;

    private TextView userRefCode;

    private TextView yenBottomLabel;

    private LinearLayout bidNEarnLayout;

    private TextView bidNEarnTitle;

    private CardView myDealsCard;

    private TextView myDeals;

    private RecyclerView bidNEarnRecycler;
    private TextView bidNEarnDeal;
    private TextView newLabel;
    private TextView allDeals;
    ViewPager dealsPager;

    private CirclePageIndicator dealsIndicator;
    /**
     * Home response read by selectHeaderChannel; populateHome and the setup methods take their
     * data as a parameter instead of reading this field.
     */
    PojoHomeMain homeData;
    AppPreferences preferences;
    /**
     * Adapter over dealList, rebuilt on every setupDeals call.
     */
    DealsPagerAdapter dealsAdapter;
    int counter=0;
    /**
     * Cancelled in onDestroy and at the start of every loadData, so a timer from an earlier load
     * does not keep running into the next one.
     */
    Timer refreshTimer;
    LinearLayout dealsPagerLayout;


    private ImageView fairPlayImage;
    private LinearLayout totalEarningPotentialLayout,totalEarningPoolLayout;
    private TextView totalEarningPotential;
    private TextView bookedContest,updateBar;
    private ImageView totalEarningPoolImage;
    private TextView totalEarningPool;
    private TextView totalEarningPoolDetails;
    private LinearLayout earningContestLayout;
    private ImageView earningContestImage;
    private TextView earningContest;
    private TextView earningContestDetails;

    final long tickMillis = 1000;
    final long delayMillis = 4500;
    private AlertDialog loaderDialog;
    /**
     * Host activity captured in initViews; the instant-contest click lambda and the category
     * branch of onTrendingClicked start activities from it.
     */
    private Context hostContext;
    HeaderChannelAdapter headerChannelAdapter;

    private LinearLayout instantEarnLayout;
    private ViewPager instantEarnPager;
    LinearLayout instantEarnNewLayout;
    private TextView instantWin;
    private RecyclerView instantEarnRecycler;
    private TextView shortcutText, createContestButton;
    private LinearLayout shortcutLayout;
    LinearLayout playEarnLayout;

    private TextView playEarnDeal;
    private TextView playEarnNew;
    private CirclePageIndicator playEarnIndicator;
    private TextView playEarnAllDeals;
    ViewPager playEarnPager;
    /**
     * Rebuilt on each setupPlayEarn call over the current playEarnList.
     */
    PlayEarnPagerAdapter playEarnAdapter;

    /**
     * Views of the last play-and-earn page bound by PlayEarnPagerAdapter.instantiateItem; each new
     * page overwrites them, so they only point at the most recently instantiated card.
     */
    private LinearLayout playTimerLayout;
    private TextView playEndsInText;
    private TextView playDealStatus;
    private TextView playDealTitle;
    private TextView playOriginalPrice;
    private ImageView playCurrencyImage;
    private TextView playYonomyPrice;
    private ImageView playEarnDealImage;
    private TextView playNowText;
    /**
     * Starts empty and is replaced by the response list in setupPlayEarn.
     */
    private List<PojoHomeMain.Data.PLAY_AND_EARN_LIST> playEarnList = new ArrayList<>();
    private InstantEarnAdapter instantAdapter;
    /**
     * Owned by the fragment and cleared, then refilled, in setupInstantContests, so a reload
     * replaces the old contests instead of appending to them.
     */
    List<PojoHomeMain.Data.InstantContest> instantContests = new ArrayList<>();
    /**
     * Positions of the current and the previous header channel. selectHeaderChannel compares them
     * to choose the slide direction. For example, going from 1 to 3 slides the old blocks out to
     * the left and the new one in from the right.
     */
    private int selectedChannel = 0;
    private int previousChannel = 0;
    /**
     * Copied from preferences by populateYenInfo and passed to the earning-network screen; it
     * stays "0" until the first populate.
     */
    private String totalEarning = "0";

    /**
     * While false, populateHome saves the load time to preferences.
     */
    boolean firstLoad = false;
    /**
     * Set to true once populateHome has revealed the scroll view.
     */
    boolean loaded = false;
    /**
     * Load time saved by an earlier populateHome, read from preferences in initViews.
     */
    long lastUpdateTime;
    private int selectedIndex = 0;

    /**
     * Empty list that gives the ad-banner pager an adapter in initViews before any response
     * arrives; setupBanners later swaps in an adapter over the response banners.
     */
    private List<PojoHowToEarn.HowToEarn.AdBanner> adBanners = new ArrayList<>();
    /**
     * Backing list of the small-banner adapter; it is cleared before each fill.
     */
    List<PojoHomeMain.Data.SMALLBANNER> listBanners = new ArrayList<>();
    AdBannerAdapter bannerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: initViews must assign every view field and build the loader before
     * setClickListeners uses those views and loadData shows the loader. The request answers later,
     * so the view returned here still has its scroll content hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.fragment_home,container,false);
        initViews(v);
        setClickListeners();
        MessageLogger.log("okhttp==","on create view called");
        loadData();

        return v;
    }


    /**
     * The cancel is wrapped so that any exception from it is only logged and super.onDestroy still
     * runs.
     */
    @Override
    public void onDestroy() {
        try
        {
            if (refreshTimer != null)
                refreshTimer.cancel();

        }catch (Exception ex){ex.printStackTrace();}
        super.onDestroy();
    }


    /**
     * Only logs the change; showing the fragment again does not reload any data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hidden)
        {
           MessageLogger.log("okhttp===","===fragment hiddern");

        }
        else {

            MessageLogger.log("okhttp===","===fragment shown");
        }
    }

    /**
     * Clears listBanners before adding so a second load does not duplicate banners. With padding
     * clipping off, the 320 px right padding lets the next banner peek in beside the current one,
     * 20 px apart. A null homeData or an empty list hides the block; a null list throws instead,
     * and populateHome's catch hides the block.
     */
    private void setupSmallBanners(PojoHomeMain homeData)
    {
        if(homeData!=null && homeData.getData().getSMALLBANNERS().size()>0)
        {
            listBanners.clear();
            listBanners.addAll(homeData.getData().getSMALLBANNERS());
            bannerAdapter = new AdBannerAdapter(getActivity(), listBanners,"home page");
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setClipToPadding(false);
            bannerPager.setPadding(0, 0, 320, 0);
            //setting the page margin between pages
            bannerPager.setPageMargin(20);
        }
        else
        {
            bannersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the fragment on the six views handled here; bookedContest, fairPlayImage and
     * allDeals are registered in initViews. onClick tells them apart by reference.
     */
    private void setClickListeners()
    {
        yenMembersLayout.setOnClickListener(this);
        whatIsYenLayout.setOnClickListener(this);
        referralCodeLayout.setOnClickListener(this);
        myDeals.setOnClickListener(this);
        playEarnAllDeals.setOnClickListener(this);
        createContestButton.setOnClickListener(this);
    }
    /**
     * Flashes the fair-play image for 700 ms; repeat(1) plays the flash one extra time.
     */
    private void flashFairPlayImage()
    {
        YoYo.with(Techniques.Flash)
                .duration(700)
                .repeat(1)
                .playOn(fairPlayImage);
    }

    /**
     * The bottom label is overwritten only when the response has non-empty text; otherwise the
     * layout's text stays. The referral code, member count and total earnings come from
     * preferences, not from this response, so they show whatever was stored last.
     */
    private void populateYenInfo(PojoHomeMain homeData)
    {
        if(!TextUtils.isEmpty(homeData.getData().getYenLabeltext())) {
            yenBottomLabel.setText(homeData.getData().getYenLabeltext());
        }
        userRefCode.setText(preferences.getReferralCampaignCode());
        yenMembersCount.setText(preferences.getTotalYenMembers());
        totalEarning=preferences.getTotalYenEarnings();

    }
    /**
     * Shortcut intents need an action, so ACTION_MAIN is set, and the data URI travels with the
     * launch into the play-and-earn landing page.
     */
    private Intent playEarnShortcutIntent() {

        Intent shortcutIntent = new Intent(getActivity(),
                ActivityPlayEarnLandingPage.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.setData(Uri.parse("yonomy" + "://shortcut"));
        return shortcutIntent;
    }
    /**
     * Same shape as the play-and-earn intent but opens the earn-rupee home page;
     * createQuizShortcut uses it.
     */
    private Intent quizShortcutIntent() {

        Intent shortcutIntent = new Intent(getActivity(),
                ActivityEarnRupeeHomePage.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.setData(Uri.parse("yonomy" + "://shortcut"));
        return shortcutIntent;
    }
/**
 * When online, shows the loader and cancels any refresh timer. It then posts to the home-page
 * endpoint with the authorization key, user id, security hash and UUID from preferences, and
 * HomeMainCallback receives this fragment to handle the reply. When offline, only the app-wide
 * no-internet dialog appears and the loader is never opened. getActivity() must be non-null here,
 * as it is when onCreateView calls this.
 */
final void  loadData()
{
    if (NetworkUtils.isNetworkAvailable(getActivity()))
    {
        showLoader();
        try
        {
            if(refreshTimer!=null)
            {
                refreshTimer.cancel();
            }

        }catch (Exception ex){ex.printStackTrace();}

        // Each credential is read through a fresh AppPreferences instance built over the same
        // activity.
        PostApiRequest.configure("/Registration/cashhomepage",null,new AppPreferences(getActivity()).getAuthorizationKeyNew(),new AppPreferences(getActivity()).getUserIdNew(),new AppPreferences(getActivity()).getSecurityHashNew(),new AppPreferences(getActivity()).getUuidNew()).send().setListener(new HomeMainCallback(this));

    }
    else {
        ((AppController)getActivity().getApplicationContext()).showInternetDialog(getActivity());
    }
}

/**
 * The pool text and the pool-contest text must both be non-empty. Then both are shown and the
 * fair-play image flashes; if either is empty, the whole earning-potential block is hidden rather
 * than shown half filled.
 */
private void setupEarningPool(PojoHomeMain homeData)
{
    if(!TextUtils.isEmpty(homeData.getData().getTotalEarningPool()) && !TextUtils.isEmpty(homeData.getData().getTotalEarningPoolContest()))
    {
        totalEarningPoolDetails.setText(homeData.getData().getTotalEarningPool());
        earningContestDetails.setText(homeData.getData().getTotalEarningPoolContest());

        flashFairPlayImage();
    }
    else
    {
        totalEarningPotentialLayout.setVisibility(View.GONE);
    }
}
    /**
     * Runs every section setup in its own try so one failure cannot stop the others. Most catches
     * log, hide the loader and hide their section; a yen-info failure is only logged. After all
     * sections it stamps the load time, reveals the scroll view, sets loaded and fires the update
     * bar's click listener.
     */
    void populateHome(PojoHomeMain homeData)
    {
        // If this throws, the earning-potential block is hidden even if setupEarningPool had
        // started filling it.
        try {
            setupEarningPool(homeData);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            hideLoader();
            totalEarningPotentialLayout.setVisibility(View.GONE);
        }

        try {
            populateYenInfo(homeData);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            setupTrending(homeData);
        }catch (Exception ex)
        {
            hideLoader();
            ex.printStackTrace();

            trendingAreaLayout.setVisibility(View.GONE);
        }

        try {
            setupSmallBanners(homeData);
        }catch (Exception e)
        {
            hideLoader();
            e.printStackTrace();

            bannersLayout.setVisibility(View.GONE);
        }



        try {
            setupChannels(homeData);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            hideLoader();

            howToEarnLayout.setVisibility(View.GONE);
        }

        try {
            setupBanners(homeData);
        }catch (Exception e)
        {
            e.printStackTrace();
            hideLoader();

            howToEarnBannerPager.setVisibility(View.GONE);
        }


        try {
            setupDeals(homeData);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            hideLoader();
            MessageLogger.log("okhttp===","==exceptoion=="+ex.getMessage());

            dealsPager.setVisibility(View.GONE);
        }

        try {
            setupPlayEarn(homeData);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            hideLoader();
            MessageLogger.log("okhttp===","==exceptoion=="+ex.getMessage());

            playEarnLayout.setVisibility(View.GONE);
        }

       try {
            setupInstantContests(homeData.getData().getInstantContest());
        }catch (Exception e)
        {
            hideLoader();
            e.printStackTrace();

            instantEarnLayout.setVisibility(View.GONE);
        }





        MessageLogger.log("okhttp==","====deal list==1");

        // Saves this load's time to preferences; initViews reads the stored value into
        // lastUpdateTime on the next view creation.
        if(!firstLoad)
        {
            long currentTime=System.currentTimeMillis();

            preferences.setCurrentTimeInMillNew(currentTime);
        }

        // Reveals the page that has been hidden since initViews; this runs even when every section
        // failed.
        homeScroll.setVisibility(View.VISIBLE);
        loaded=true;
        // performClick runs the DownloadClickListener set in initViews as if the bar had been
        // tapped, whether or not the bar is visible.
        updateBar.performClick();

        // Hides the deals, play-and-earn and trending blocks that the setups above may have shown,
        // so only the default header channel's block reappears through setupHeaderChannels. If the
        // header setup throws, the channel strip is hidden and those blocks stay hidden.
        try {
            channelsFrame.setVisibility(View.VISIBLE);

            dealsPagerLayout.setVisibility(View.GONE);
            playEarnLayout.setVisibility(View.GONE);
            trendingAreaLayout.setVisibility(View.GONE);

            setupHeaderChannels(homeData);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            hideLoader();

            channelsFrame.setVisibility(View.GONE);
        }
    }
    /**
     * The channel list feeds a horizontal recycler whose taps come back through onChannelClick. A
     * null homeData or an empty list hides the section; a null list throws into populateHome's
     * catch, which also hides it.
     */
    private void setupChannels(PojoHomeMain homeData)
    {
        if(homeData!=null && homeData.getData().getCHANNELS().size()>0)
        {
            channelsAdapter =new HowToEarnAdapter(getActivity(), homeData.getData().getCHANNELS());
            channelsAdapter.setOnChannelClickListener(this);
            howToEarnRecycler.setAdapter(channelsAdapter);


            if(channelsAdapter !=null)
            {
                channelsAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            howToEarnLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the empty adapter set in initViews with one over the response banners. The pager
     * pages horizontally with a depth-scale transformer, measures its height from the content,
     * loops endlessly and auto-scrolls every 6000 ms. A null or empty banner list hides the pager.
     */
    private void setupBanners(PojoHomeMain homeData)
    {

        if (homeData.getData().getAdBanners() != null && homeData.getData().getAdBanners().size() > 0) {
            howToEarnBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            howToEarnBannerPager.setVisibility(View.VISIBLE);

            howToEarnBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            howToEarnBannerPager.setAdapter(new AdBannerPagerAdapter(getActivity(), homeData.getData().getAdBanners()));
            howToEarnBannerPager.setAutoMeasureHeight(true);
            howToEarnBannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
            howToEarnBannerPager.setInfiniteLoop(true);
            howToEarnBannerPager.setAutoScroll(6000);
        }
        else
        {

            howToEarnBannerPager.setVisibility(View.GONE);
        }


    }
/**
 * Needs an attached activity for the adapter's context; otherwise, or when there are no items, the
 * block is hidden. Pages get 60 px padding on each side with clipping off so neighbours show, 16
 * px apart, and the indicator follows the pager. The offscreen limit of 20 keeps pages
 * instantiated, so swiping does not recreate them and start new countdowns. The custom transformer
 * is set only when there is more than one item.
 */
private void setupPlayEarn(PojoHomeMain mainData)
{
    if(getActivity()!=null)
    {
        if(mainData.getData().getPLAY_AND_EARN_LIST()!=null&&mainData.getData().getPLAY_AND_EARN_LIST().size()>0)
        {
            playEarnLayout.setVisibility(View.VISIBLE);

            playEarnList=mainData.getData().getPLAY_AND_EARN_LIST();

            playEarnAdapter= new PlayEarnPagerAdapter(getActivity(),playEarnList,mainData.getData());
            playEarnPager.setAdapter(playEarnAdapter);
            playEarnPager.setOffscreenPageLimit(20);
            playEarnAdapter.notifyDataSetChanged();

            playEarnPager.setClipToPadding(false);
            playEarnPager.setPadding(60, 0, 60, 0);
            playEarnPager.setPageMargin(16);
            playEarnLayout.setVisibility(View.VISIBLE);
            playEarnIndicator.setViewPager(playEarnPager);

            if (playEarnList != null && playEarnList.size()>1)
            {
                playEarnPager.setPageTransformer(false, new DashboardPageTransformer(this));
            }

        }
        else
        {
            playEarnLayout.setVisibility(View.GONE);

        }

    }
    else
    {
        playEarnLayout.setVisibility(View.GONE);
    }
}
/**
 * Builds the header strip with a ChannelSelectListener over this response, then selects the first
 * channel whose default-active flag is "1" and stops there. Position 0 is passed whatever the
 * channel's index. With previousChannel still 0 on a first load, the comparison is false, so
 * blocks slide with the out-right/in-left pair. If no channel is flagged, nothing is selected and
 * the blocks hidden by populateHome stay hidden.
 */
private void setupHeaderChannels(PojoHomeMain homeData)
{
    if (homeData.getData().getHEADERCHANNELS() != null && homeData.getData().getHEADERCHANNELS().size() > 0)
    {
        headerChannelAdapter = new HeaderChannelAdapter(getActivity(), homeData.getData().getHEADERCHANNELS());
        headerChannelAdapter.setOnChannelClickListener(new ChannelSelectListener(this, homeData));
        for (int i = 0; i < homeData.getData().getHEADERCHANNELS().size(); i++)
        {
            if (homeData.getData().getHEADERCHANNELS().get(i).getISDEFAULTACTIVE().equals("1"))
            {
                selectHeaderChannel(homeData.getData().getHEADERCHANNELS().get(i), 0);
                break;
            }

        }
    }
    // Runs even when the header list is empty; the recycler then gets whatever the field already
    // holds, which is null on a first load with no header channels.
    channelsRecycler.setAdapter(headerChannelAdapter);
}

    /**
     * Same pattern as setupChannels: the adapter reports taps through onTrendingSelected, and
     * missing data hides the trending block.
     */
    private void setupTrending(PojoHomeMain homeData)
    {
        if(homeData!=null && homeData.getData().getTRENDING().size()>0)
        {
            trendingAdapter =new TrendingAdapter(getActivity(), homeData.getData().getTRENDING());
            trendingAdapter.setListener(this);
            trendingRecycler.setAdapter(trendingAdapter);


            if(trendingAdapter !=null)
            {
                trendingAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            trendingAreaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Intent for the bid shortcut; it opens the bid-and-earn home page with the same action and
     * data as the other shortcut intents.
     */
    private Intent bidShortcutIntent()
    {
        Intent shortcutIntent = new Intent(getActivity(),
                ActivityBidAndEarnHomePage.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.setData(Uri.parse("yonomy" + "://shortcut"));
        return shortcutIntent;
    }
    /**
     * Copies the contests into the fragment-owned list that the adapter shows. The click handler
     * always logs the banner tap. It opens the web view with the redirection URL and contest set
     * id only when both are non-empty; otherwise the tap is only logged. It reads entries through
     * the list parameter by index, which holds the same items as instantContests at fill time. A
     * null or empty list hides the block.
     */
    private void setupInstantContests(List<PojoHomeMain.Data.InstantContest> list)
    {
        if(list!=null&&list.size()>0)
        {
            instantContests.clear();
            instantContests.addAll(list);
            instantAdapter = new InstantEarnAdapter(getActivity(), instantContests);
            instantAdapter.setClickListener((contest, index) -> {
                AppUtils.logBannerEvent(hostContext, "Instant banners clicked", list.get(index).getTitle(), FROM_HOME_PAGE);
                if (!TextUtils.isEmpty(list.get(index).getRedirection()) && !TextUtils.isEmpty(list.get(index).getContestSetId()))
                {
                    hostContext.startActivity(new Intent(hostContext, ActivityWebViewPostData.class)
                            .putExtra("url", list.get(index).getRedirection())
                            .putExtra("contest_set_id", list.get(index).getContestSetId())
                    );
                }
            });
            instantEarnRecycler.setAdapter(instantAdapter);
            instantEarnNewLayout.setVisibility(View.VISIBLE);



        }
        else
        {

            instantEarnNewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * ShortcutManager exists only from API 25 (N_MR1). The annotation silences lint; onClick gives
     * older devices the not-supported toast instead.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void createPlayEarnShortcut()
    {
        ShortcutManager mShortcutManager = getActivity().getSystemService(ShortcutManager.class);

        // getPinnedShortcuts returns this app's pinned shortcuts. Id "3" is the play-and-earn
        // shortcut built below, so finding it stops with a toast. Both branches build the same
        // request; the branch for an empty list simply skips the scan.
        if(mShortcutManager.getPinnedShortcuts().size()>0)
        {

            for(int i=0;i<mShortcutManager.getPinnedShortcuts().size();i++)
            {

                if(mShortcutManager.getPinnedShortcuts().get(i).getId().equals("3"))
                {
                    Toast.makeText(getActivity(),"Shortcut Already Created",Toast.LENGTH_LONG).show();
                    return;
                }
            }

            Intent shortcutIntent = playEarnShortcutIntent();
            // Pin requests depend on the launcher, so support is checked before building the
            // request and a toast covers launchers without it.
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
            {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(getActivity(), "3")
                                .setShortLabel("Play & Earn")
                                .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_play_n_earn_shortcut))
                                .setIntent(shortcutIntent)
                                .build();

                // requestPinShortcut asks the launcher to confirm the pin with the user; the null
                // callback means no result is reported back.
                ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                        null);
            }
            else
            {
                Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
            }
        }
        else
        {

            Intent shortcutIntent = playEarnShortcutIntent();
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
            {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(getActivity(), "3")
                                .setShortLabel("Play & Earn")
                                .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_play_n_earn_shortcut))
                                .setIntent(shortcutIntent)
                                .build();

                ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                        null);
            }
            else
            {
                Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows only a dialog that was built and is not already up, so repeated calls still show a
     * single loader; any exception from show is logged and ignored.
     */
    public void showLoader()
    {
        try
        {
            if (loaderDialog != null && !loaderDialog.isShowing())
                loaderDialog.show();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Trending adapter callback; it hands the card straight to onTrendingClicked.
     */
    @Override
    public void onTrendingSelected(PojoHomeMain.Data.TRENDING trending)
    {
        onTrendingClicked(trending);
    }

    /**
     * How-to-earn adapter callback; the redirection text is passed on as the message that
     * onChannelClicked matches against.
     */
    @Override
    public void onChannelClick(String value, String redirection)
    {
        onChannelClicked(value,redirection);
    }
    /**
     * Routes by the card's redirection kind; a value matching none of the four does nothing, and a
     * null kind throws at the first equals. Each branch logs through logAnalyticsEvent, with the
     * titles placed according to the kind, then starts the target screen with the ids that screen
     * needs.
     */
    private void onTrendingClicked(PojoHomeMain.Data.TRENDING trending)
    {
        if(trending.getREDIRECTIONTO().equals("PARTICULAR_AREA"))
        {

            // Arguments follow logAnalyticsEvent's order. Contest and card are empty, the pool is
            // the total earning, the element type is "area", the category is empty and the area
            // name is the card title.
            logAnalyticsEvent(getActivity(), "Trending Area Element Clicked", "", "", trending.getTOTALEARNING(), "area", "",trending.getTITLE());

            startActivity(new Intent(getActivity(), ActivityEarnRupeeHomePage.class)
                    .putExtra("redirection_rupee", "PARTICULAR_AREA")
                    .putExtra("channel_id",trending.getCHANNELID())
                    .putExtra("area_id",trending.getAREAID())
            );
        }
        else
        if(trending.getREDIRECTIONTO().equals("PARTICULAR_CATEGORY"))
        {

            // For a category, the title goes in the category slot and the parent title in the area
            // slot.
            logAnalyticsEvent(getActivity(), "Trending Area Element Clicked", "", "", trending.getTOTALEARNING(), "category", trending.getTITLE() ,trending.getParentLevelTitle());

            startActivity(new Intent(hostContext, ActivityEarnRupeeHomePage.class)
                    .putExtra("redirection_rupee", "PARTICULAR_CATEGORY")
                    .putExtra("channel_id",trending.getCHANNELID())
                    .putExtra("area_id",trending.getAREAID())
                    .putExtra("category_id",trending.getCATEGORYID())
            );

        }
        else if(trending.getREDIRECTIONTO().equals("CONTEST_LIST"))
        {

            // For a contest list, the title is the card name and the parent title is the category.
            logAnalyticsEvent(getActivity(), "Trending Area Element Clicked", "", trending.getTITLE(), trending.getTOTALEARNING(), "card", trending.getParentLevelTitle(), "");

            startActivity(new Intent(getActivity(), ActivityContests.class)
                    .putExtra("redirection_rupee", "CONTEST_LIST")
                    .putExtra("card_name",trending.getTITLE())
                    .putExtra("card_id",trending.getCARDID())
            );

        }
        else if(trending.getREDIRECTIONTO().equals("CONTEST_DETAILS"))
        {
            // For contest details, the title is the contest name and the parent title is the card
            // name.
            logAnalyticsEvent(getActivity(), "Trending Area Element Clicked", trending.getTITLE(), trending.getParentLevelTitle(), trending.getTOTALEARNING(), "contest", "", "");

            startActivity(new Intent(getActivity(), ActivityContestDetails.class)
                    .putExtra("redirection_rupee", "CONTEST_DETAILS")
                    .putExtra("contest_id",trending.getCONTESTPOOLID()));
        }
    }
    /**
     * Cancelable dialog that an outside touch also closes; setupEarnTypePopup wires its two
     * options.
     */
    private void showEarnTypeDialog(String message)
    {
        Dialog alert = new Dialog(getActivity(), R.style.appCompatDialogWithoutTitle);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dailog_select_earning_type);
        alert.setCanceledOnTouchOutside(true);
        alert.setCancelable(true);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setupEarnTypePopup(alert, message);
        alert.show();
    }
    /**
     * Logs the tap, stores the channel's contest type in preferences, then branches on that type.
     * Each known type writes its shortcut label and, when the response has items for it, shows its
     * block, slides the other blocks out and its own in, and sets the others GONE after 300 ms.
     * With no items, every block is hidden and both positions are set equal. An unknown type only
     * hides the shortcut row. The data comes from the homeData field.
     */
    void selectHeaderChannel(final PojoHomeMain.Data.HEADERCHANNEL item, int position)
    {
        AppUtils.logEvent(getActivity(), item.getCHANNELTITLE() + " Top Button Clicked");

        preferences .setRedirectionalChannel(item.getCONTESTTYPEID());
        if (item.getCONTESTTYPEID().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code))
        {


                // onClick compares shortcutText with the three labels, so the label written here
                // decides which shortcut the create button pins.
                shortcutText.setText(getActivity().getString(R.string.text_quiz_shortcut));
                shortcutLayout.setVisibility(View.VISIBLE);

            if(homeData.getData().getTRENDING()!=null&&homeData.getData().getTRENDING().size()>0)
            {
                trendingAreaLayout.setVisibility(View.VISIBLE);

                selectedChannel = position;
                // Direction rule: a higher position than last time slides the outgoing blocks left
                // and brings the incoming one in from the right; an equal or lower position uses
                // the mirror pair.
                if (selectedChannel > previousChannel)
                {
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(dealsPagerLayout);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);

                } else {

                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(dealsPagerLayout);
                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);
                }
                if (homeData.getData().getTRENDING() != null && homeData.getData().getTRENDING().size() > 0) {
                    if (selectedChannel > previousChannel) {
                        YoYo.with(Techniques.SlideInRight)
                                .duration(300)
                                .repeat(0)
                                .playOn(trendingAreaLayout);
                    } else {
                        YoYo.with(Techniques.SlideInLeft)
                                .duration(300)
                                .repeat(0)
                                .playOn(trendingAreaLayout);

                    }

                }

                // previousChannel is updated only after both comparisons, so this tap's animations
                // use the old slot and the next tap compares against this one.
                previousChannel = position;
                // The handler binds to the calling thread's looper. The 300 ms delay equals the
                // slide duration, so the outgoing blocks disappear only after sliding out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dealsPagerLayout.setVisibility(View.GONE);
                        playEarnLayout.setVisibility(View.GONE);
                        instantEarnNewLayout.setVisibility(View.GONE);

                    }
                }, 300);
            }
            else
            {
                // With no trending items the quiz channel shows no block, and equal positions make
                // the next comparison start from this slot.
                selectedChannel = position;
                previousChannel = position;
                trendingAreaLayout.setVisibility(View.GONE);
                dealsPagerLayout.setVisibility(View.GONE);
                playEarnLayout.setVisibility(View.GONE);
                instantEarnNewLayout.setVisibility(View.GONE);
            }
        }
        else
        if(item.getCONTESTTYPEID().equals(ContestConstants.ContestType.BID_CONTESTS.code))
        {


                // Bid channel label; onClick maps it to createBidShortcut.
                shortcutText.setText(getActivity().getString(R.string.text_deals_shortcut));
                shortcutLayout.setVisibility(View.VISIBLE);

            if(homeData.getData().getALL_DEAL_LIST()!=null&&homeData.getData().getALL_DEAL_LIST().size()>0)
            {
                dealsPagerLayout.setVisibility(View.VISIBLE);

                selectedChannel = position;
                if (selectedChannel > previousChannel)
                {
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(trendingAreaLayout);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);

                } else {

                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(trendingAreaLayout);
                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);
                }
                if (homeData.getData().getALL_DEAL_LIST() != null && homeData.getData().getALL_DEAL_LIST().size() > 0) {
                    if (selectedChannel > previousChannel) {
                        YoYo.with(Techniques.SlideInRight)
                                .duration(300)
                                .repeat(0)
                                .playOn(dealsPagerLayout);
                    } else {
                        YoYo.with(Techniques.SlideInLeft)
                                .duration(300)
                                .repeat(0)
                                .playOn(dealsPagerLayout);

                    }

                }

                previousChannel = position;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trendingAreaLayout.setVisibility(View.GONE);
                        playEarnLayout.setVisibility(View.GONE);
                        instantEarnNewLayout.setVisibility(View.GONE);

                    }
                }, 300);
            }
            else
            {
                selectedChannel = position;
                previousChannel = position;
                dealsPagerLayout.setVisibility(View.GONE);
                trendingAreaLayout.setVisibility(View.GONE);
                playEarnLayout.setVisibility(View.GONE);
                instantEarnNewLayout.setVisibility(View.GONE);


            }
        }
        else if(item.getCONTESTTYPEID().equals(ContestConstants.ContestType.INSTANT_EARN.code)) {


                // The shortcut row is hidden for instant contests, so the label written here is
                // not displayed.
                shortcutText.setText(getActivity().getString(R.string.text_deals_shortcut));
                shortcutLayout.setVisibility(View.GONE);

            if(homeData.getData().getInstantContest()!=null&&homeData.getData().getInstantContest().size()>0)
            {
                instantEarnNewLayout.setVisibility(View.VISIBLE);

                selectedChannel = position;
                if (selectedChannel > previousChannel)
                {
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(trendingAreaLayout);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(300)
                            .repeat(0)
                            .playOn(dealsPagerLayout);

                } else {

                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(trendingAreaLayout);
                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(playEarnLayout);
                    YoYo.with(Techniques.SlideOutRight)
                            .duration(300)
                            .repeat(0)
                            .playOn(dealsPagerLayout);
                }
                if (homeData.getData().getInstantContest() != null && homeData.getData().getInstantContest().size() > 0)
                {
                    if (selectedChannel > previousChannel) {
                        YoYo.with(Techniques.SlideInRight)
                                .duration(300)
                                .repeat(0)
                                .playOn(instantEarnLayout);
                    } else {
                        YoYo.with(Techniques.SlideInLeft)
                                .duration(300)
                                .repeat(0)
                                .playOn(instantEarnLayout);

                    }

                }

                previousChannel = position;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playEarnLayout.setVisibility(View.GONE);
                        dealsPagerLayout.setVisibility(View.GONE);
                        trendingAreaLayout.setVisibility(View.GONE);

                    }
                }, 300);
            }
            else
            {
                selectedChannel = position;
                previousChannel = position;
                dealsPagerLayout.setVisibility(View.GONE);
                trendingAreaLayout.setVisibility(View.GONE);
                playEarnLayout.setVisibility(View.GONE);
                instantEarnNewLayout.setVisibility(View.GONE);


            }
        }
        else
            if(item.getCONTESTTYPEID().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code))
            {


                // Play-and-earn label; onClick maps it to createPlayEarnShortcut.
                shortcutText.setText(getActivity().getString(R.string.text_play_shortcut));
                shortcutLayout.setVisibility(View.VISIBLE);

                if(homeData.getData().getPLAY_AND_EARN_LIST()!=null&&homeData.getData().getPLAY_AND_EARN_LIST().size()>0)
                {
                    playEarnLayout.setVisibility(View.VISIBLE);

                    selectedChannel = position;
                    if (selectedChannel > previousChannel)
                    {
                        YoYo.with(Techniques.SlideOutLeft)
                                .duration(300)
                                .repeat(0)
                                .playOn(trendingAreaLayout);
                        YoYo.with(Techniques.SlideOutLeft)
                                .duration(300)
                                .repeat(0)
                                .playOn(dealsPagerLayout);

                    } else {

                        YoYo.with(Techniques.SlideOutRight)
                                .duration(300)
                                .repeat(0)
                                .playOn(trendingAreaLayout);
                        YoYo.with(Techniques.SlideOutRight)
                                .duration(300)
                                .repeat(0)
                                .playOn(dealsPagerLayout);
                    }
                    if (homeData.getData().getPLAY_AND_EARN_LIST() != null && homeData.getData().getPLAY_AND_EARN_LIST().size() > 0) {
                        if (selectedChannel > previousChannel) {
                            YoYo.with(Techniques.SlideInRight)
                                    .duration(300)
                                    .repeat(0)
                                    .playOn(playEarnLayout);
                        } else {
                            YoYo.with(Techniques.SlideInLeft)
                                    .duration(300)
                                    .repeat(0)
                                    .playOn(playEarnLayout);

                        }

                    }
                    else
                    {
                        playEarnLayout.setVisibility(View.GONE);
                    }

                    previousChannel = position;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealsPagerLayout.setVisibility(View.GONE);
                            trendingAreaLayout.setVisibility(View.GONE);
                            instantEarnNewLayout.setVisibility(View.GONE);

                        }
                    }, 300);
                }
                else
                {
                    selectedChannel = position;
                    previousChannel = position;
                    playEarnLayout.setVisibility(View.GONE);
                    dealsPagerLayout.setVisibility(View.GONE);
                    trendingAreaLayout.setVisibility(View.GONE);
                    instantEarnNewLayout.setVisibility(View.GONE);


                }
            }

        else
            shortcutLayout.setVisibility(View.GONE);
    }

    /**
     * Acts only while the fragment is attached, because getString needs its resources. It shows
     * the generic error as a snackbar on the trending layout and closes the loader.
     */
    public void showSomethingWrong() {
        if (isAdded()) {
            AppUtils.showSnackbar(trendingAreaLayout, getString(R.string.msg_something_wrong));
            hideLoader();
        }
    }

/**
 * Same flow as createPlayEarnShortcut, but with id "1", the quiz label and icon, and
 * quizShortcutIntent.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public void createQuizShortcut() {

    ShortcutManager mShortcutManager = getActivity().getSystemService(ShortcutManager.class);
    if(mShortcutManager.getPinnedShortcuts().size()>0)
    {

        for(int i=0;i<mShortcutManager.getPinnedShortcuts().size();i++)
        {

            // Id "1" already pinned means the quiz shortcut exists, so only a toast is shown and
            // no request is made.
            if(mShortcutManager.getPinnedShortcuts().get(i).getId().equals("1"))
            {
                Toast.makeText(getActivity(),"Shortcut Already Created",Toast.LENGTH_LONG).show();
                return;
            }
        }

        Intent shortcutIntent = quizShortcutIntent();
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
        {
            ShortcutInfoCompat pinShortcutInfo =
                    new ShortcutInfoCompat.Builder(getActivity(), "1")
                            .setShortLabel("Quiz & Earn")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_quiz_n_earn_shortcut))
                            .setIntent(shortcutIntent)
                            .build();

            ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                    null);
        }
        else
        {
            Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
        }
    }
    else
    {

        Intent shortcutIntent = quizShortcutIntent();
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
        {
            ShortcutInfoCompat pinShortcutInfo =
                    new ShortcutInfoCompat.Builder(getActivity(), "1")
                            .setShortLabel("Quiz & Earn")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_quiz_n_earn_shortcut))
                            .setIntent(shortcutIntent)
                            .build();

            ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                    null);
        }
        else
        {
            Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
        }
    }
}


    /**
     * Non-cancelable dialog that neither back nor an outside touch closes; only its OK view does,
     * through DismissDialogClickListener. The message fills the quit text.
     */
    private void showQuitDialog(String message)
    {
        Dialog alert = new Dialog(getActivity(), R.style.appCompatDialogWithoutTitle);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_user_quit_challenge);
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView textQuit = (TextView) alert.findViewById(R.id.textview_quit_challenge);
        TextView textOk = (TextView) alert.findViewById(R.id.textview_ok);
        textQuit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        textOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        textQuit.setText(message);
        textOk.setOnClickListener(new DismissDialogClickListener(this, alert));
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /**
     * Same layout and rules as the quit dialog, but OK uses SimpleDialogDismissListener. The
     * non-short-circuit & evaluates both sides and gives the same result as && here, so the dialog
     * opens only while attached and not already showing.
     */
    void showMessageDialog(String message)
    {
        Dialog alert = new Dialog(getActivity(), R.style.appCompatDialogWithoutTitle);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_user_quit_challenge);
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView textQuit = (TextView) alert.findViewById(R.id.textview_quit_challenge);
        TextView textOk = (TextView) alert.findViewById(R.id.textview_ok);
        textQuit.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        textOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        textQuit.setText(message);
        textOk.setOnClickListener(new SimpleDialogDismissListener(this, alert));
        if (isAdded() & !alert.isShowing()) {
            alert.show();
        }
    }

    /**
     * Share & Earn, matched in any case, is handled first: with network and a referral code it
     * opens the invite screen, with no code it shows the account-setup message, and offline it
     * shows the internet dialog. Otherwise tabId picks the action: "0" opens splash type 0, "1"
     * splash type 1 and "2" the earn-type dialog; other ids do nothing. Express & Earn skips the
     * per-type log and logs one event afterwards. For example, tabId "1" with Express & Earn shows
     * the rupee splash and logs only the express event.
     */
    private void onChannelClicked(String tabId, String message)
    {
        if(message.equalsIgnoreCase("SHARE & EARN"))
        {
            AppUtils.logEvent(getActivity(),"share & Earn clicked from homepage channels");

            AppUtils.logContestEvent(getActivity(),"Refer & Earn page visited","","","",""," Friends tab(drawer)");

            if(appController.isNetworkAvailable())
            {
                if (!TextUtils.isEmpty(preferences.getReferralCampaignCode()))
                    startActivity(new Intent(getActivity(), ActivityInviteAndEarn.class));
                else
                    showMessageDialog(getString(R.string.text_yaccount_setup));
            }
            else
            {
                appController.showInternetDialog(getActivity());
            }
        }
        else
        {
            if(tabId.equals("0"))
            {
                if(!message.equalsIgnoreCase("EXPRESS & EARN")) {

                    AppUtils.logEvent(getActivity(), message+" : "+"Earn Yupees selected from homepage channels");

                }
                showEarnTypeSplash(0, message);
            }
            else  if(tabId.equals("1"))
            {
                if(!message.equalsIgnoreCase("EXPRESS & EARN")) {

                    AppUtils.logEvent(getActivity(), message+" : "+"Earn Rupees selected from homepage channels");

                }

                showEarnTypeSplash(1, message);

            } else  if(tabId.equals("2"))
            {
                showEarnTypeDialog(message);
            }

            if(message.equalsIgnoreCase("EXPRESS & EARN"))
            {
                AppUtils.logEvent(getActivity(), "Express & Earn clicked from homepage channels");

            }

        }
    }


    /**
     * Same flow as the other shortcut creators, with id "2", the bid label and icon, and
     * bidShortcutIntent.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void createBidShortcut()
    {
        ShortcutManager mShortcutManager = getActivity().getSystemService(ShortcutManager.class);

        if(mShortcutManager.getPinnedShortcuts().size()>0)
        {

            for(int i=0;i<mShortcutManager.getPinnedShortcuts().size();i++)
            {

                if(mShortcutManager.getPinnedShortcuts().get(i).getId().equals("2"))
                {
                    Toast.makeText(getActivity(),"Shortcut Already Created",Toast.LENGTH_LONG).show();
                    return;
                }
            }

            Intent shortcutIntent = bidShortcutIntent();
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
            {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(getActivity(), "2")
                                .setShortLabel("Bid & Earn")
                                .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_bid_n_earn_shortcut))
                                .setIntent(shortcutIntent)
                                .build();

                ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                        null);
            }
            else
            {
                Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
            }
        }
        else
        {

            Intent shortcutIntent = bidShortcutIntent();
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity()))
            {
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(getActivity(), "2")
                                .setShortLabel("Bid & Earn")
                                .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.ic_bid_n_earn_shortcut))
                                .setIntent(shortcutIntent)
                                .build();

                ShortcutManagerCompat.requestPinShortcut(getActivity(), pinShortcutInfo,
                        null);
            }
            else
            {
                Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Dismisses the loader only when it is showing, so several catch blocks in one populateHome
     * can each call this; otherwise it just logs.
     */
    public void hideLoader()
    {
        try
        {

            if(loaderDialog!=null&&loaderDialog.isShowing())
            {
                loaderDialog.dismiss();
            }
            else
            {
                MessageLogger.log("okhttp ","====dialog is not showing");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches by view identity across the nine views this fragment is registered on; a view
     * matching none of them does nothing. The YEN and referral branches read the referral code
     * from preferences and show the account-setup message when it is empty.
     */
    @Override
    public void onClick(View v)
    {
        if(v==bookedContest)
        {
            AppUtils.logPromoClickEvent(getActivity(),"View All Clicked from home page","Cash");

            startActivity(new Intent(getActivity(), ActivityEarnRupeeHomePage.class));
        }
        else if(v==fairPlayImage)
        {
            AppUtils.logDetailedEvent(getActivity(),"Fairplay guarantee visits","","","","","","","","");

            startActivity(new Intent(getActivity(), ActivityFairPlayGuaranteePlaystore.class));
        }
        else if(v==whatIsYenLayout)
        {
            // Only the logging is wrapped, so an analytics failure does not stop the navigation
            // that follows.
            try
            {
                AppUtils.logDetailedEvent(getActivity(),"What is Yen tapped","","","","","Home Page","","","");

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
            if (!TextUtils.isEmpty(preferences.getReferralCampaignCode()))
                startActivity(new Intent(getActivity(), ActivityInviteAndEarn.class));
            else
                showMessageDialog(getString(R.string.text_yaccount_setup));
        }
        else if(v==referralCodeLayout)
        {
            try
            {
                AppUtils.logEvent(getActivity(),"YEN share tapped(Homepage)");

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // shareApp gets an empty package name, so it takes the plain-text share branch with no
            // target app set.
            if (!TextUtils.isEmpty(preferences.getReferralCampaignCode()))
                shareApp("");
            else
                showMessageDialog(getString(R.string.text_yaccount_setup));
        }
        else if(v==yenMembersLayout)
        {
            try {
                AppUtils.logEvent(getActivity(),"Yen members tapped(Homepage)");

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Opens the network screen only for a positive member count. The count is a stored
            // string and only the logging above is guarded, so a non-numeric value throws here.
            if (Integer.parseInt(preferences.getTotalYenMembers()) > 0)
                startActivity(new Intent(getActivity(), ActivityYourEarningNetwork.class)
                        .putExtra("total_earning", totalEarning)
                        .putExtra("level", "Level 1")
                        .putExtra("total_earning_from", "Total YEN Earnings:")
                        .putExtra("top_level_user_id", preferences.getUserIdNew()));
        }
        else if(v==myDeals)
        {

            // Opens the bid-and-earn home with the redirection extra "2".
            startActivity(new Intent(getActivity(), ActivityBidAndEarnHomePage.class).putExtra("redirection","2"));
        }
        else  if(v==allDeals)
        {
            AppUtils.logPromoClickEvent(getActivity(),"View All Clicked from home page","Bid");

            startActivity(new Intent(getActivity(), ActivityBidAndEarnHomePage.class));
        }
        else
            if(v==playEarnAllDeals)
        {
            startActivity(new Intent(getActivity(), ActivityPlayEarnLandingPage.class));
        }
        else if(v==createContestButton)
        {
            // shortcutText is the only record of which channel is selected. The shortcut kind is
            // chosen by comparing its text with the three labels selectHeaderChannel writes. Any
            // other text does nothing. Below API 25 (N_MR1) there is no ShortcutManager.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1)
            {
                Toast.makeText(getActivity(),"Shortcut Not Supported",Toast.LENGTH_LONG).show();
            }
            else if (shortcutText.getText().toString().equals(getString(R.string.text_quiz_shortcut)))
            {
                createQuizShortcut();
            }
            else if (shortcutText.getText().toString().equals(getString(R.string.text_deals_shortcut)))
            {
                createBidShortcut();
            }
            else if (shortcutText.getText().toString().equals(getString(R.string.text_play_shortcut)))
            {
                createPlayEarnShortcut();
            }

        }

    }

    /**
     * Pulses a layout for 700 ms with one extra repeat; setupSplashPopup uses it on the
     * earning-type row.
     */
    private void pulseLayout(LinearLayout layout)
    {
        YoYo.with(Techniques.Pulse)
                .duration(700)
                .repeat(1)
                .playOn(layout);
    }
    /**
     * Non-cancelable splash. Nothing here dismisses it; the dialog is handed to the delayed
     * ChannelRunnable in setupSplashPopup.
     */
    private void showEarnTypeSplash(int type, String message)
    {
        android.app.Dialog alert = new Dialog(getActivity(), R.style.appCompatDialogWithoutTitle);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dailog_earing_type_splash);
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setupSplashPopup(alert, message, type);
        alert.show();
    }

    /**
     * Type 0 shows only the bronze-yupee row, type 1 only the rupee row, and any other value
     * leaves both rows as laid out. After pulsing the row, it posts a ChannelRunnable with the
     * type, message, dialog and both rows to run 2500 ms later; scheduling errors are only logged.
     * The typefaces are applied after posting, which still happens before the runnable runs.
     */
    private void setupSplashPopup(Dialog alert, String message, int type)
    {


        RelativeLayout relativeTitle = (RelativeLayout) alert.findViewById(R.id.relative_what_to_earn_popup);
        TextView textTitle = (TextView) alert.findViewById(R.id.textview_what_to_earn);
        LinearLayout linearEarningType = (LinearLayout) alert.findViewById(R.id.linear_earning_type);

        LinearLayout linearRupee = (LinearLayout) alert.findViewById(R.id.lienar_rupees);
        ImageView ivEarnRupee = (ImageView) alert.findViewById(R.id.iv_earn_for_rupee);
        TextView tvForRupee = (TextView) alert.findViewById(R.id.tv_earn_for_rupee);


        LinearLayout linearBronzeYupees = (LinearLayout) alert.findViewById(R.id.liear_bronze_yupee);
        final ImageView ivEarnBronzeYupees = (ImageView) alert.findViewById(R.id.iv_earn_for_bronze);
        TextView tvEarnBronzeYupees = (TextView) alert.findViewById(R.id.tv_earn_for_bronze);

        if (type == 0)
        {
            linearBronzeYupees.setVisibility(View.VISIBLE);
            linearRupee.setVisibility(View.GONE);
        }
        else if (type == 1)
        {
            linearBronzeYupees.setVisibility(View.GONE);
            linearRupee.setVisibility(View.VISIBLE);
        }
        pulseLayout(linearEarningType);
        try
        {
            new Handler().postDelayed(new ChannelRunnable(HomeFragment.this, type, message, alert, linearBronzeYupees, linearRupee), 2500);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        textTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        tvForRupee.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        tvEarnBronzeYupees.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));


    }
    /**
     * Makes both option rows clickable; each listener receives the channel message and the dialog,
     * and the earn type chosen depends on which row was tapped.
     */
    @SuppressWarnings("deprecation")
    private void setupEarnTypePopup(Dialog alert, String message)
    {
        MessageLogger.log("okhttp==","=="+message);
        RelativeLayout relativeTitle = (RelativeLayout) alert.findViewById(R.id.relative_what_to_earn_popup);
        TextView textTitle = (TextView) alert.findViewById(R.id.textview_what_to_earn);
        LinearLayout linearEarningType = (LinearLayout) alert.findViewById(R.id.linear_earning_type);

        LinearLayout linearRupee = (LinearLayout) alert.findViewById(R.id.lienar_rupees);
        ImageView ivEarnRupee = (ImageView) alert.findViewById(R.id.iv_earn_for_rupee);
        TextView tvForRupee = (TextView) alert.findViewById(R.id.tv_earn_for_rupee);


        LinearLayout linearBronzeYupees = (LinearLayout) alert.findViewById(R.id.liear_bronze_yupee);
        final ImageView ivEarnBronzeYupees = (ImageView) alert.findViewById(R.id.iv_earn_for_bronze);
        TextView tvEarnBronzeYupees = (TextView) alert.findViewById(R.id.tv_earn_for_bronze);

        linearBronzeYupees.setOnClickListener(new YupeeChannelClickListener(this, message, alert));

        linearRupee.setOnClickListener(new RupeeChannelClickListener(this, message, alert));


        textTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        tvForRupee.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        tvEarnBronzeYupees.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));


    }
    /**
     * Builds one analytics event for Flurry. Location, age, gender, date, full name and user id
     * are always sent; each optional value is added only when non-empty, so a blank argument omits
     * its key instead of sending an empty value. For an area tap, for example, contest, card and
     * category are omitted, leaving the element type, area name and earning pool. It is static and
     * needs only a context, not this fragment.
     */
    public static void logAnalyticsEvent(Context context, String eventName, String contestName, String cardName, String earningPool, String elementType, String categoryName, String areaName)
    {
        AppPreferences preferences = new AppPreferences(context);
        Map<String, String> parameters = new HashMap<>();
        parameters.put(context.getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        parameters.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        parameters.put(context.getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        parameters.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The full name is the first and last name joined by one space.
        parameters.put(context.getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        parameters.put(context.getResources().getString(R.string.flurry_key_user_id), preferences.getUserIdNew());
        if (!TextUtils.isEmpty(contestName))
            parameters.put(context.getResources().getString(R.string.flurry_key_contest_name), contestName);
        if (!TextUtils.isEmpty(cardName))
            parameters.put(context.getResources().getString(R.string.flurry_key_card_name_contest), cardName);
        if (!TextUtils.isEmpty(elementType))
            parameters.put("element type", elementType);
        if (!TextUtils.isEmpty(areaName))
            parameters.put("area name", areaName);
        if (!TextUtils.isEmpty(categoryName))
            parameters.put("category name", categoryName);
        if (!TextUtils.isEmpty(earningPool))
            parameters.put(context.getResources().getString(R.string.flurry_key_earning_pool), earningPool);

        FlurryAgent.logEvent(eventName, parameters);
    }

   /**
    * For the Facebook app's package, it opens the share dialog with the invite message as a quote
    * and a fixed link. Any other name sends the install message as plain text through ACTION_SEND,
    * restricted to that package when the name is non-empty. If no app can handle the intent,
    * startActivity throws and the error becomes a snackbar while attached.
    */
   private void shareApp(String packageName)
   {
       if(packageName.equals("com.facebook.katana"))
       {

           String message=AppUtils.getInviteMessage(getActivity());
           ShareLinkContent content =new ShareLinkContent.Builder()
                   .setQuote(message)
                   .setContentUrl(Uri.parse("https://files.example/app/AppV200.apk"))

                   .build();

           ShareDialog dialog =new ShareDialog(this);

           dialog.show(content, ShareDialog.Mode.AUTOMATIC);
       }
       else
       {
           String message= AppUtils.getInstallMessage(getActivity());

           Intent intent = new Intent(Intent.ACTION_SEND);
           intent.setType("text/plain");
           if (!TextUtils.isEmpty(packageName))
               intent.setPackage(packageName);
           intent.putExtra(Intent.EXTRA_TEXT, message);
           try {
               startActivity(intent);
           } catch (Exception ex) {

               ex.printStackTrace();

               if (isAdded()) {
                   AppUtils.showSnackbar(earningNetworkLayout, getResources().getString(R.string.msg_something_wrong));
               }
           }

       }

   }
    /**
     * Mirrors setupPlayEarn for deals. It needs an attached activity and a non-empty list,
     * replaces dealList, and pads pages 60 px per side with 16 px margins. It keeps up to 20
     * offscreen pages, binds the indicator, and sets SecondaryPageTransformer only for more than
     * one deal. Otherwise both the pager and its block are hidden.
     */
    private void setupDeals(PojoHomeMain homeData)
    {
        if(getActivity()!=null)
        {
            if(homeData.getData().getALL_DEAL_LIST()!=null&&homeData.getData().getALL_DEAL_LIST().size()>0)
            {
                dealsPager.setVisibility(View.VISIBLE);

                dealList=homeData.getData().getALL_DEAL_LIST();

                dealsAdapter= new DealsPagerAdapter(getActivity(),dealList);
                dealsPager.setAdapter(dealsAdapter);
                dealsPager.setOffscreenPageLimit(20);

                dealsAdapter.notifyDataSetChanged();

                dealsPager.setClipToPadding(false);
                dealsPager.setPadding(60, 0, 60, 0);
                dealsPager.setPageMargin(16);
                dealsPagerLayout.setVisibility(View.VISIBLE);
                dealsIndicator.setViewPager(dealsPager);

                if (dealList != null && dealList.size()>1)
                {
                    dealsPager.setPageTransformer(false, new SecondaryPageTransformer(this));
                }

            }
            else
            {
                dealsPager.setVisibility(View.GONE);
                dealsPagerLayout.setVisibility(View.GONE);
            }

        }
        else
        {
            dealsPager.setVisibility(View.GONE);
            dealsPagerLayout.setVisibility(View.GONE);



        }
    }

    /**
     * Must run before anything else touches the views. It captures the activity, casts the
     * application, builds the loader, creates preferences and marks the home screen visited, then
     * binds every view. The update bar's visibility follows a stored flag, and the scroll view
     * starts hidden until populateHome reveals it.
     */
    private void initViews(View v)
    {
        hostContext = getActivity();
        appController = (AppController) hostContext.getApplicationContext();
        createLoader(getActivity());
        preferences = new AppPreferences(getActivity());
        preferences.setHomeScreenVisited(true);

        totalEarningPotentialLayout = (LinearLayout) v.findViewById(R.id.linar_total_earning_potential);
        totalEarningPotential = (TextView) v.findViewById(R.id.textview_total_earning_potential);
        bookedContest = (TextView) v.findViewById(R.id.textview_booked_contest);
        totalEarningPoolLayout = (LinearLayout) v.findViewById(R.id.lienar_total_earninng_pool);
        totalEarningPoolImage = (ImageView) v.findViewById(R.id.imageview_total_earning_pool);
        totalEarningPool = (TextView) v.findViewById(R.id.textview_total_earning_pool);
        totalEarningPoolDetails = (TextView) v.findViewById(R.id.textview_total_earning_pool_details);
        fairPlayImage = (ImageView) v.findViewById(R.id.imageview_fairplay);
        earningContestLayout = (LinearLayout) v.findViewById(R.id.ll_earning_contest);
        earningContestImage = (ImageView) v.findViewById(R.id.iv_earning_contest);
        earningContest = (TextView) v.findViewById(R.id.textive_earning_contest);
        earningContestDetails = (TextView) v.findViewById(R.id.textive_earning_contest_details);
        trendingAreaLayout = (LinearLayout) v.findViewById(R.id.linar_trending_area);
        trendingAreaTitle = (TextView) v.findViewById(R.id.textview_trending_area);
        updateBar = (TextView) v.findViewById(R.id.textview_update_bar);
        if (preferences.isShowAppUpdateBar())
        {
            updateBar.setVisibility(View.VISIBLE);
        }
        else
        {
            updateBar.setVisibility(View.GONE);
        }
        homeScroll = (ScrollView) v.findViewById(R.id.scroll_home_page);
        homeScroll.setVisibility(View.GONE);
        trendingRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_trending_earning_areas);
        trendingRecycler.setItemAnimator(new DefaultItemAnimator());
        trendingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bannersLayout = (LinearLayout) v.findViewById(R.id.liner_banners);
        bannerPager = (ViewPager) v.findViewById(R.id.pager);
        howToEarnLayout = (LinearLayout) v.findViewById(R.id.linear_how_to_earn);
        howToEarnTitle = (TextView) v.findViewById(R.id.textview_how_to_earn);
        howToEarnRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_how_would_you_like_to_earn);
        howToEarnRecycler.setItemAnimator(new DefaultItemAnimator());
        howToEarnRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        howToEarnBannerPager = (UltraViewPager) v.findViewById(R.id.viewpager_banner_how_to_earn);
        howToEarnBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        howToEarnBannerPager.setVisibility(View.VISIBLE);
        howToEarnBannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Placeholder adapter over the empty adBanners list, so the pager has an adapter before
        // any data arrives.
        howToEarnBannerPager.setAdapter(new AdBannerPagerAdapter(getActivity(), adBanners));
        howToEarnBannerPager.setAutoMeasureHeight(true);
        howToEarnBannerPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());
        bookedContest.setOnClickListener(this);
        fairPlayImage.setOnClickListener(this);
        // Reads the load time saved by the previous populateHome.
        lastUpdateTime = preferences.getCurrentTimeInMillNew();
        earningNetworkLayout = (LinearLayout) v.findViewById(R.id.linear_yonomy_earning_network);
        earningNetworkTitle = (TextView) v.findViewById(R.id.textview_yonomy_earning_network);
        earningNetworkImpact = (TextView) v.findViewById(R.id.textview_earning_network_impact);
        yenMembersLayout = (LinearLayout) v.findViewById(R.id.frame_your_yen_members);
        yenMembersCount = (TextView) v.findViewById(R.id.textview_yen_members);
        whatIsYenLayout = (LinearLayout) v.findViewById(R.id.frame_what_is_yen);
        referralCodeLayout = (LinearLayout) v.findViewById(R.id.frame_your_referral_code);
        userRefCode = (TextView) v.findViewById(R.id.textview_user_ref_code);
        yenBottomLabel = (TextView) v.findViewById(R.id.textview_yen_bottom_label);
        bidNEarnLayout = (LinearLayout) v.findViewById(R.id.linar_bid_n_earn);
        bidNEarnTitle = (TextView) v.findViewById(R.id.textview_bid_n_earn);
        myDealsCard = (CardView) v.findViewById(R.id.card_my_deals);
        myDeals = (TextView) v.findViewById(R.id.textview_my_deals);
        bidNEarnRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_bid_n_earn);
        bidNEarnRecycler.setItemAnimator(new DefaultItemAnimator());
        bidNEarnRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        bidNEarnDeal = (TextView) v.findViewById(R.id.textview_bid_n_earn_deal);
        newLabel = (TextView) v.findViewById(R.id.textview_new);
        allDeals = (TextView) v.findViewById(R.id.textview_all_deals);
        dealsPager = (ViewPager) v.findViewById(R.id.pager_deals);
        dealsIndicator = (CirclePageIndicator) v.findViewById(R.id.circlepage_tutorial);
        dealsPagerLayout = (LinearLayout) v.findViewById(R.id.ll_delas_pager);
        instantEarnLayout = (LinearLayout) v.findViewById(R.id.liner_banners_instant_earn);
        instantEarnPager = (ViewPager) v.findViewById(R.id.pager_instant_earn);
        instantEarnNewLayout = (LinearLayout) v.findViewById(R.id.liner_banners_instant_earn_new);
        instantWin = (TextView) v.findViewById(R.id.textview_instant_win);
        instantEarnRecycler = (RecyclerView) v.findViewById(R.id.recycleview_instant_earn);
        instantEarnRecycler.setItemAnimator(new DefaultItemAnimator());
        instantEarnRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The deals block starts hidden; selecting a header channel can show it.
        dealsPagerLayout.setVisibility(View.GONE);
        allDeals.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // lets file:// URIs be shared on API 24 and above
            try
            {
                // The method is not part of StrictMode's public API, so it is looked up by name
                // and invoked reflectively, with a null receiver because it is static.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        // populateHome fires this listener through performClick after each load.
        updateBar.setOnClickListener(new DownloadClickListener(this));
        playEarnLayout = (LinearLayout) v.findViewById(R.id.ll_play_earn_pager);
        playEarnDeal = (TextView) v.findViewById(R.id.textview_play_earn_deal);
        playEarnNew = (TextView) v.findViewById(R.id.textview_play_earn_new);
        playEarnIndicator = (CirclePageIndicator) v.findViewById(R.id.circlepage_play_earn_tutorial);
        playEarnAllDeals = (TextView) v.findViewById(R.id.textview_play_earn_all_deals);
        playEarnPager = (ViewPager) v.findViewById(R.id.pager_play_earn);
        channelsRecycler = (RecyclerView) v.findViewById(R.id.relative_ct_list_generic);
        channelsFrame = (FrameLayout) v.findViewById(R.id.frame_channle_common);
        channelsRecycler.setItemAnimator(new DefaultItemAnimator());
        channelsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shortcutLayout = (LinearLayout) v.findViewById(R.id.linear_short_cut);
        shortcutText = (TextView) v.findViewById(R.id.textview_short_cut);
        createContestButton = (TextView) v.findViewById(R.id.textview_btn_create_contest);
    }

    /**
     * Deal cards from the last setupDeals call; the deals adapter is built over this list.
     */
    private List<PojoHomeMain.Data.ALL_DEAL_LIST> dealList = new ArrayList<>();
    /**
     * Inner, non-static adapter, so it can reach the fragment. Each page is inflated fresh, but
     * its views are stored in adapter fields that the next page overwrites. Only what is passed
     * explicitly, such as the arguments to the countdown and the click listener, stays tied to one
     * page.
     */
    public class DealsPagerAdapter extends PagerAdapter
    {
        private Handler handler = new Handler();
        final HomeFragment home = HomeFragment.this;

        LinearLayout timerLayout;
        TextView endsIn;
        TextView dealStatus;
        TextView dealTitle;
        TextView originalPrice;
        TextView yonomyPrice;
        ImageView dealImage;
        TextView joinBidButton;
        ImageView currencyImage;

        Context context;
        LayoutInflater inflater;


        /**
         * Item count taken at construction; later list changes do not update it.
         */
        int count = 0;
        /**
         * Counts instantiated pages that had a non-empty end time, whether or not their countdown
         * started.
         */
        int timerCount=0;
        boolean ready = true;

        List<PojoHomeMain.Data.ALL_DEAL_LIST>deals= new ArrayList<>();

        public DealsPagerAdapter(Context context,List<PojoHomeMain.Data.ALL_DEAL_LIST>deals)
        {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.deals=deals;


            count=getCount();
            MessageLogger.log("okhttp==","====deal list=="+13+"=="+getCount());

        }
        /**
         * instantiateItem returns the page view itself as its key, so a reference comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return deals.size();
        }

        /**
         * Returns the index when the key is in deals, otherwise POSITION_NONE, which makes
         * ViewPager destroy and re-instantiate that page on notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object)
        {
            if (deals.contains(object))
                return deals.indexOf(object);

            return POSITION_NONE;
        }

        /**
         * Inflates a card and loads its image with Glide, with no fade and the source data cached
         * on disk. It marks live deals, shows the deal price and the struck-through rupee cost,
         * and picks a bronze or silver icon; other currencies keep the layout's icon. It starts a
         * countdown when an end time exists, so every instantiation starts a new timer. The end
         * time is parsed as a long, so a non-numeric value throws out of this method.
         */
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position)
        {
            View v = null;

            v = inflater.inflate(R.layout.pager_item_deals_new, container, false);
            MessageLogger.log("okhttp==","====deal list=="+14+"=="+position);

            timerLayout=(LinearLayout)v.findViewById(R.id.ll_timer);
            endsIn=(TextView)v.findViewById(R.id.tv_ends_in);
            dealStatus=(TextView)v.findViewById(R.id.tv_deal_status);
            dealTitle=(TextView)v.findViewById(R.id.tv_deal_title);
            originalPrice=(TextView)v.findViewById(R.id.tv_original_price);
            yonomyPrice=(TextView)v.findViewById(R.id.tv_yonomy_price);
            dealImage=(ImageView)v.findViewById(R.id.iv_deal_image);
            joinBidButton=(TextView) v.findViewById(R.id.tv_btn_join_bid);
            currencyImage=(ImageView)v.findViewById(R.id.imageview_currency_deal_banner);

            MessageLogger.log("okhttp===","=view pager displaying=="+deals.get(position).getTITLE());
            com.bumptech.glide.DrawableTypeRequest imageRequest=com.bumptech.glide.Glide.with(context).load(deals.get(position).getIMAGE());
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.into(dealImage);
            if(deals.get(position).getIS_LIVE().equals("1"))
            {
                dealStatus.setText("Live");
            }
            else
            {
                dealStatus.setText("");
            }
            if(deals.get(position).getIS_LIVE().equals("1"))
            {
                dealStatus.setText("Live");
            }
            else
            {
                dealStatus.setText("");
            }

            if(!TextUtils.isEmpty(deals.get(position).getCARD_DEAL_PRICE()))
            {
                yonomyPrice.setText(deals.get(position).getCARD_DEAL_PRICE());
            }
            if(!TextUtils.isEmpty(deals.get(position).getCOST()))
            {
                originalPrice.setText(context.getString(R.string.rupee_symbol)+deals.get(position).getCOST());
                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags and adds the
                // strike-through line.
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if(!TextUtils.isEmpty(deals.get(position).getTITLE()))
            {
                dealTitle.setText(deals.get(position).getTITLE());
            }
            if(!TextUtils.isEmpty(deals.get(position).getDEALS_END_IN()))
            {
                endsIn.setText("Ends In");
            }
            else
            {
                endsIn.setText("");
            }
            if(deals.get(position).getEarningPoolCurrency().equals(ContestConstants.PrizeCurrency.BRONZE.code))
            {
                currencyImage.setImageResource(R.drawable.ic_bronze_icon);
            }
            else if(deals.get(position).getEarningPoolCurrency().equals(ContestConstants.PrizeCurrency.SILVER.code))
            {
                currencyImage.setImageResource(R.drawable.ic_silver_icon);
            }
            if(!TextUtils.isEmpty(deals.get(position).getDEALS_END_IN()))
            {


                // startCountdown decides whether a timer actually runs; the count still goes up
                // for an end time of zero or less.
                startCountdown(Long.parseLong(deals.get(position).getDEALS_END_IN()), endsIn, timerLayout, position);
                timerCount=timerCount+1;
            }
            else
            {


                endsIn.setVisibility(View.GONE);
            }

            // The listener receives the adapter, this page's view and its position, so the click
            // stays tied to this page even though the adapter's view fields move on.
            v.setOnClickListener(new DealBannerClickListener(this,v,position));
            container.addView(v);
            return v;
        }

        /**
         * A positive value starts a ContestCountdownTimer with a 1000 ms interval over this page's
         * text and timer row. Zero or a negative value makes both INVISIBLE, so they keep their
         * space; for example, an end time of "0" leaves an empty gap instead of a timer.
         */
        private void startCountdown(long millis, TextView endText, LinearLayout timerLayout, int position) {

            if (millis > 0) {
                MessageLogger.log("okhttp==","==="+millis);
                new ContestCountdownTimer(this, millis, 1000, endText, timerLayout).start();
            } else {
                endText.setVisibility(View.INVISIBLE);
                timerLayout.setVisibility(View.INVISIBLE);
            }
        }

    }
    /**
     * Play-and-earn counterpart of DealsPagerAdapter. Its page views are written into the
     * fragment's play* fields, which each new page overwrites, and homeDataSource keeps the whole
     * response data beside the items.
     */
    public class PlayEarnPagerAdapter extends PagerAdapter
    {
        private Handler handler = new Handler();

        Context context;
        LayoutInflater inflater;
        /**
         * Item count taken at construction; later list changes do not update it.
         */
        int dataCount=0;
        int timerCount=0;
        boolean ready=true;
        List<PojoHomeMain.Data.PLAY_AND_EARN_LIST>playEarnItems= new ArrayList<>();
        PojoHomeMain.Data homeDataSource=null;

        public PlayEarnPagerAdapter(Context context, List<PojoHomeMain.Data.PLAY_AND_EARN_LIST>playEarnItems, PojoHomeMain.Data data)
        {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.playEarnItems =playEarnItems;
            dataCount=getCount();
            homeDataSource=data;
            MessageLogger.log("okhttp==","====deal list=="+13+"=="+getCount());

        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return playEarnItems.size();
        }

        @Override
        public int getItemPosition(Object object)
        {
            if (playEarnItems.contains(object))
                return playEarnItems.indexOf(object);

            return POSITION_NONE;
        }

        /**
         * Binds one play-and-earn card the way the deals adapter binds a deal: Glide image, live
         * marker, title, currency icon and countdown. The cost check shows or hides the price and
         * currency icon first. A missing earning description makes that text INVISIBLE, and a
         * non-empty button text replaces the play button's label.
         */
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position)
        {
            View v = null;

            v = inflater.inflate(R.layout.pager_item_play_and_earn, container, false);
            MessageLogger.log("okhttp==","====deal list=="+14+"=="+position);

            playTimerLayout=(LinearLayout)v.findViewById(R.id.ll_timer_play_and_earn);
            playEndsInText=(TextView)v.findViewById(R.id.tv_ends_in_play_and_earn);
            playDealStatus=(TextView)v.findViewById(R.id.tv_deal_status_play_and_earn);
            playDealTitle=(TextView)v.findViewById(R.id.tv_deal_title_play_and_earn);
            playOriginalPrice=(TextView)v.findViewById(R.id.tv_original_price_play_and_earn);
            playCurrencyImage=(ImageView)v.findViewById(R.id.imageview_currency_deal_banner_play_and_earn);
            playYonomyPrice=(TextView)v.findViewById(R.id.tv_yonomy_price_play_and_earn);
            playEarnDealImage =(ImageView)v.findViewById(R.id.iv_deal_image_play_and_earn);
            playNowText=(TextView) v.findViewById(R.id.tv_btn_play_now);

            MessageLogger.log("okhttp===","=view pager displaying=="+playEarnItems.get(position).getTITLE());
            com.bumptech.glide.DrawableTypeRequest imageRequest= com.bumptech.glide.Glide.with(context).load(playEarnItems.get(position).getIMAGE());
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.into(playEarnDealImage);
            if(playEarnItems.get(position).getIS_LIVE().equals("1"))
            {
                playDealStatus.setText("Live");
            }
            else
            {
                playDealStatus.setText("");
            }
            if(playEarnItems.get(position).getIS_LIVE().equals("1"))
            {
                playDealStatus.setText("Live");
            }
            else
            {
                playDealStatus.setText("");
            }

            if(!TextUtils.isEmpty(playEarnItems.get(position).getCOST()))
            {
                playYonomyPrice.setText(playEarnItems.get(position).getCOST());
                playYonomyPrice.setVisibility(View.VISIBLE);
                playCurrencyImage.setVisibility(View.VISIBLE);
            }
            else
            {
                playYonomyPrice.setVisibility(View.GONE);
                playCurrencyImage.setVisibility(View.GONE);
            }
            // Runs after the cost check, so this decides the final visibility. Price and icon show
            // only when the button state equals the JOIN_WITH label; for example, a cost of "50"
            // with any other state still hides both.
            if(playEarnItems.get(position).getButtonState().equals(ContestConstants.ActionButton.JOIN_WITH.label))
            {
                playYonomyPrice.setVisibility(View.VISIBLE);
                playCurrencyImage.setVisibility(View.VISIBLE);

            }
            else
            {

                playYonomyPrice.setVisibility(View.GONE);
                playCurrencyImage.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(playEarnItems.get(position).getEARNING_DECRIPTION()))
            {
                playOriginalPrice.setText(playEarnItems.get(position).getEARNING_DECRIPTION());
            }
            else
            {
                playOriginalPrice.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(playEarnItems.get(position).getTITLE()))
            {
                playDealTitle.setText(playEarnItems.get(position).getTITLE());
            }
            if(!TextUtils.isEmpty(playEarnItems.get(position).getDEALS_END_IN()))
            {
                playEndsInText.setText("Ends In");
            }
            else
            {
                playEndsInText.setText("");
            }
            if(playEarnItems.get(position).getEARNING_POOL_CURRENCY().equals(ContestConstants.PrizeCurrency.BRONZE.code))
            {
                playCurrencyImage.setImageResource(R.drawable.ic_bronze_icon);
            }
            else if(playEarnItems.get(position).getEARNING_POOL_CURRENCY().equals(ContestConstants.PrizeCurrency.SILVER.code))
            {
                playCurrencyImage.setImageResource(R.drawable.ic_silver_icon);
            }
            if(!TextUtils.isEmpty(playEarnItems.get(position).getDEALS_END_IN()))
            {
                // Same rule as for deals: the timer runs only for a positive parsed value, and a
                // non-numeric value throws.
                startCountdown(Long.parseLong(playEarnItems.get(position).getDEALS_END_IN()), playEndsInText, playTimerLayout, position);
                timerCount=timerCount+1;
            }
            else
            {
                playEndsInText.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(playEarnItems.get(position).getBUTTON_TEXT()))
            {
                playNowText.setText(playEarnItems.get(position).getBUTTON_TEXT());

            }

            // The click listener gets the adapter, this page's view and its position, so the click
            // stays tied to this card.
            v.setOnClickListener(new PlayAndEarnClickListener(this,v,position));
            container.addView(v);
            return v;
        }

        /**
         * A positive value starts an EndsInCountDownTimer with a 1000 ms interval; zero or a
         * negative value hides the text and the timer row but keeps their space.
         */
        private void startCountdown(long millis, TextView endText, LinearLayout timerLayout, int position) {

            if (millis > 0) {
                MessageLogger.log("okhttp==","==="+millis);
                new EndsInCountDownTimer(this, millis, 1000, endText, timerLayout).start();
            } else {
                endText.setVisibility(View.INVISIBLE);
                timerLayout.setVisibility(View.INVISIBLE);
            }
        }

    }
    /**
     * Builds the non-cancelable loader once per view creation: a dialog with a transparent
     * background around an animated GIF, which Glide loads only while the activity is not
     * finishing. Any exception is logged; if creation fails, loaderDialog can be null, and
     * showLoader and hideLoader then do nothing.
     */
    public void createLoader(Activity activity) {
        try {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextWrapper(activity));

            LayoutInflater inflater = LayoutInflater.from(activity);
            View dialogView = inflater.inflate(R.layout.gif_loader_layout, null);
            dialogBuilder.setView(dialogView);

            if (!activity.isFinishing()) {
                com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.loader))
                        .asGif()
                        .into((ImageView) dialogView.findViewById(R.id.loader));
            }
            loaderDialog = null;
            loaderDialog = dialogBuilder.create();
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loaderDialog.setCancelable(false);
            loaderDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
