/*
 * An Android screen for earning through contests. On creation it binds two sets of views,
 * registers click handling, requests the earning-channel list from "/cash/channels" and opens on
 * the contests tab. Choosing a channel through loadContestCards stores the channel id in
 * preferences and sends an encrypted contest-card request for it. The bottom bar switches between
 * two frames, the contests frame and the my-contests frame, and the my-contests pager is rebuilt
 * each time that tab opens. The channel grid, the earningChannels list, the channelListExpanded
 * flag and the how-to-earn views are shared state that the callbacks and adapters work through.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.EarnRupeeLandingFragment;
import com.gardador.yonomy.fragments.LiveContestFragment;
import com.gardador.yonomy.fragments.MyContestUpcomingFragment;
import com.gardador.yonomy.fragments.PastContestsFragment;
import com.gardador.yonomy.pojo.PojoAllAreaCategories;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A single onClick serves every view registered in setClickListeners. It tells them apart by
 * object identity, so each field it compares against must already be bound when a click arrives.
 */
public class ActivityEarnRupeeLandingHomePage extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in initViews from the application context. It supplies the loader and the offline
     * dialog, so it is null until initViews has run.
     */
    AppController appController;
    /**
     * Preferences wrapper; loadContestCards writes the selected channel id through it.
     */
    AppPreferences apiHelper;

    private LinearLayout bottomBarLayout;
    private RelativeLayout homeTab;
    private ImageView homeImage;
    private TextView homeText;

    private RelativeLayout resultsTab;
    private ImageView resultsImage;
    private TextView resultsText;
    private RelativeLayout myContestsTab;
    private ImageView myContestsImage;
    private TextView myContestsText;
    private RelativeLayout contestTab;
    private ImageView contestImage;
    private TextView contestText;
    private RelativeLayout filterTab;
    private ImageView filterImage;
    private TextView filterText;

    private FrameLayout mainFrame;
    private FrameLayout bottomContainer;
    TextView channelHeaderText;
    private TextView selectChannelText;

    private ImageView backImage;
    private ImageView channelArrowImage;

    private RelativeLayout headerLayout;
    private FrameLayout tabContainer;
    private TabLayout channelTabLayout;
    TextView emptyText;
    private CustomViewPager viewPager;
    private NonScrollGridView channelGrid;
    /**
     * Replaced with a new adapter on every showEarningChannels call. It always wraps the same
     * earningChannels list instance.
     */
    GenericListAdapter<PojoContestEarningChannel.Data.EarningChannel> channelAdapter;


    CardView channelCardView;
    private LinearLayout channelSelectionLayout;

    /**
     * Tracks whether the channel card is shown and drives the arrow icon. It starts false, so the
     * first toggle opens the card.
     */
    private boolean channelListExpanded = false;
    /**
     * Cleared and refilled, never reassigned, so any adapter holding this list keeps seeing
     * current data.
     */
    List<PojoContestEarningChannel.Data.EarningChannel> earningChannels = new ArrayList<>();

    /**
     * These three stay null until bindHowToEarnViews receives a row holder.
     */
    ImageView howToEarnImage;
    TextView howToEarnTitle;
    TextView howToEarnDescription;

    private FrameLayout rupeeHomeContainer;

    private FrameLayout contestFrameMain;
    private FrameLayout myContestsFrame;
    private FrameLayout myContestsRupeeFrame;
    private FrameLayout myContestChildFrame;
    private FrameLayout contestFrame;
    private RelativeLayout myContestsHeader;
    private ImageView myContestsBackImage;
    private TextView myContestsChannelText;
    private ImageView myContestsArrowImage;
    private FrameLayout myContestsTabContainer;
    private TabLayout myContestsTabLayout;
    private CustomViewPager myContestsViewPager;
    private TextView myContestsEmptyText;
    private CardView myContestsCardView;
    private LinearLayout myContestsChannelSelection;
    private TextView myContestsSelectChannelText;
    private NonScrollGridView myContestsChannelGrid;

    /**
     * The id is stored in preferences and the loader is shown before the request goes out, so the
     * saved selection changes even if the request later fails. Offline, nothing is stored and the
     * app-wide internet dialog is shown instead.
     */
    final void loadContestCards(String ChannelId){
        if (NetworkUtils.isNetworkAvailable(this)) {
            apiHelper.setRupeeHomePageSelectedChannelId(ChannelId);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // The payload is a one-key JSON object; a channel id of "7" gives {"ChannelID":"7"}
            // before encryption.
            jsonObject.addProperty("ChannelID", ChannelId);
            // The request parameters are sent encrypted in the query string
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encrypted = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, the value falls back to an empty string and the
                    // request below is still built with it.
                    encrypted = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encrypted = "";
                }
            }
            if (encrypted != null) {
                try {
                    // The encrypted text is appended directly to the query string. The four
                    // credentials are each read from a new AppPreferences instance. The listener
                    // is given this activity and the same channel id, so the response can be
                    // matched to the channel that was requested.
                    PostApiRequest.configure("/cash/contestcardsnew?requestParams=" + encrypted, null,
                            new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getUserIdNew(),
                            new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getSecurityHashNew(),
                            new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getUuidNew()).send()
                            .setListener(new AreaCategoriesResponseListener(ActivityEarnRupeeLandingHomePage.this, ChannelId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Must run first in onCreate: it creates appController and the loader that loadChannels and
     * loadContestCards show.
     */
    private void initViews() {

        appController = (AppController) getApplicationContext();
        apiHelper = new AppPreferences(this);
        appController.createLoader(this);

        mainFrame = findViewById(R.id.frame_main);
        contestFrameMain = findViewById(R.id.frame_contest_main);
        rupeeHomeContainer = findViewById(R.id.frame_main_container_rupee_home_page);
        contestFrame = findViewById(R.id.frame_contest);
        headerLayout = findViewById(R.id.relative_header);
        backImage = findViewById(R.id.imageview_back);
        channelHeaderText = findViewById(R.id.textview_header_channel);
        channelArrowImage = findViewById(R.id.imagview_arrow_channel);
        // Starts pointing down to match channelListExpanded being false.
        channelArrowImage.setImageResource(android.R.drawable.arrow_down_float);
        tabContainer = findViewById(R.id.frame_tablayout_container);
        channelTabLayout = findViewById(R.id.tablayout_ykart_live);
        channelCardView = findViewById(R.id.channel_cardview);
        channelSelectionLayout = findViewById(R.id.linear_channel_selection);
        selectChannelText = findViewById(R.id.textview_select_channle);
        channelGrid = findViewById(R.id.gridview_channels);
        viewPager = findViewById(R.id.viewpager);

        bottomContainer = findViewById(R.id.frame_main_bottom_container);
        resultsTab = findViewById(R.id.relative_results);
        resultsImage = findViewById(R.id.imageview_results);
        resultsText = findViewById(R.id.textview_results);
        myContestsTab = findViewById(R.id.relative_my_contests);
        myContestsImage = findViewById(R.id.imageview_my_contests);
        myContestsText = findViewById(R.id.textview_my_contests);
        contestTab = findViewById(R.id.relative_contest);
        contestImage = findViewById(R.id.imageview_contest);
        contestText = findViewById(R.id.textview_contest);
        filterTab = findViewById(R.id.relative_filter);
        filterImage = findViewById(R.id.imageview_filter);
        filterText = findViewById(R.id.textview_filter);
        bottomBarLayout = findViewById(R.id.ll_circle_bottom_bar);
        homeTab = findViewById(R.id.relative_home);
        homeImage = findViewById(R.id.imageview_home);
        homeText = findViewById(R.id.textview_home);
        emptyText = findViewById(R.id.empty_textview);
    }

    /**
     * Binds the my-contests frame and its header, tabs and pager. showContestsTab and
     * showMyContestsTab toggle these views, so this must run before either.
     */
    private void initMyContestViews(){
        myContestsFrame = findViewById(R.id.frame_my_contest);
        myContestsRupeeFrame = findViewById(R.id.frame_my_contest_rupee_home_page);
        myContestChildFrame = findViewById(R.id.frame_my_contest_child);
        myContestsHeader = findViewById(R.id.relative_header_my_contest);
        myContestsBackImage = findViewById(R.id.imageview_back_my_contest);
        myContestsChannelText = findViewById(R.id.textview_header_channel_my_contest);
        myContestsArrowImage = findViewById(R.id.imagview_arrow_channel_my_contest);
        myContestsArrowImage.setImageResource(android.R.drawable.arrow_down_float);
        myContestsTabContainer = findViewById(R.id.frame_tablayout_container_my_contest);
        myContestsTabLayout = findViewById(R.id.tablayout_ykart_live_my_contest);
        myContestsViewPager = findViewById(R.id.viewpager_my_contest);
        myContestsCardView = findViewById(R.id.channel_cardview_my_contest);
        myContestsChannelSelection = findViewById(R.id.linear_channel_selection_my_contest);
        myContestsSelectChannelText = findViewById(R.id.textview_select_channle_my_contest);
        myContestsChannelGrid = findViewById(R.id.gridview_channels_my_contest);
        myContestsEmptyText = findViewById(R.id.empty_textview_my_contest);
    }
    /**
     * Sends no body, only the stored credentials, and hands the response to ChannelsCallback built
     * with this activity. When offline, the loader is never shown.
     */
    final void loadChannels(){
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/cash/channels", null,
                    new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getAuthorizationKeyNew(),
                    new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getUserIdNew(),
                    new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getSecurityHashNew(),
                    new AppPreferences(ActivityEarnRupeeLandingHomePage.this).getUuidNew()).send()
                    .setListener(new ChannelsCallback(ActivityEarnRupeeLandingHomePage.this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Registers the channel header, arrow, back image and four bottom-bar tabs. The home tab is
     * not registered here.
     */
    private void setClickListeners() {
        channelHeaderText.setOnClickListener(this);
        channelArrowImage.setOnClickListener(this);
        backImage.setOnClickListener(this);

        myContestsTab.setOnClickListener(this);
        contestTab.setOnClickListener(this);
        resultsTab.setOnClickListener(this);
        filterTab.setOnClickListener(this);
    }

    /**
     * Builds a new adapter with three new fragments on every call, in tab order Past, Live,
     * Upcoming. Swiping is disabled. An offscreen limit of 3 keeps all three pages alive. Existing
     * page listeners are cleared before one is added, so repeated tab switches end up with exactly
     * one listener.
     */
    private void setupContestTabs() {
        myContestsEmptyText.setVisibility(View.GONE);
        ActivityEarnRupeeLandingHomePage.TabPagerAdapter adapter = new ActivityEarnRupeeLandingHomePage.TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PastContestsFragment(),"Past");
        adapter.addFragment(new LiveContestFragment(),"Live");
        adapter.addFragment(new MyContestUpcomingFragment(),"Upcoming");
        myContestsViewPager.setAdapter(adapter);
        myContestsViewPager.setPagingEnabled(false);
        myContestsViewPager.setOffscreenPageLimit(3);
        myContestsViewPager.clearOnPageChangeListeners();
        myContestsTabLayout.setupWithViewPager(myContestsViewPager);
        myContestsTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        // Unselected tab labels are light grey and the selected label is white.
        myContestsTabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.colorWhite));
        myContestsTabLayout.setVisibility(View.VISIBLE);
        myContestsViewPager.addOnPageChangeListener(new ContestPageChangeListener(this));
    }

    /**
     * Highlights the contest icon and label, resets the my-contests, results and filter icons, and
     * shows only the contests frame. The results and filter label colours are not changed here.
     */
    private void showContestsTab() {
        contestText.setTextColor(Color.parseColor("#45b988"));
        myContestsText.setTextColor(Color.parseColor("#ffffff"));
        myContestsImage.setImageResource(R.drawable.my_contest_unselected);
        resultsImage.setImageResource(R.drawable.contest_result_unselected);
        contestImage.setImageResource(R.drawable.contest_selected);
        filterImage.setImageResource(R.drawable.contest_filter_unselected);
        contestFrameMain.setVisibility(View.VISIBLE);
        myContestsFrame.setVisibility(View.GONE);
    }
    /**
     * Mirrors showContestsTab with the my-contests frame visible. It then rebuilds the
     * Past/Live/Upcoming pager, so each visit starts with new fragment instances.
     */
    private void showMyContestsTab() {
        myContestsImage.setImageResource(R.drawable.my_cotest);
        resultsImage.setImageResource(R.drawable.contest_result_unselected);
        contestImage.setImageResource(R.drawable.contest_unselected);
        filterImage.setImageResource(R.drawable.contest_filter_unselected);
        myContestsText.setTextColor(Color.parseColor("#45b988"));
        contestText.setTextColor(Color.parseColor("#ffffff"));
        contestFrameMain.setVisibility(View.GONE);
        myContestsFrame.setVisibility(View.VISIBLE);
        setupContestTabs();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font injection applies to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, which ends this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The header text and the arrow both toggle the same channel card.
        if (v == channelHeaderText) {
            toggleChannelList();
        } else if (v == channelArrowImage){
            toggleChannelList();
        } else if(v==backImage){
            onBackPressed();
        }else if(v==myContestsTab){
            showMyContestsTab();
        }else if(v==contestTab){
            showContestsTab();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews creates appController and binds the bottom-bar views;
        // initMyContestViews binds the frames that showContestsTab hides or shows. The channel
        // request needs appController, and setClickListeners needs the bound tabs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_rupee_landing_home_page);
        initViews();
        initMyContestViews();
        setClickListeners();
        loadChannels();
        showContestsTab();
    }

    /**
     * Keeps fragments and titles in two parallel lists, where index i of one matches index i of
     * the other. Add every page before passing the adapter to a pager, because no change
     * notification is sent after addFragment.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager manager) {
            super(manager);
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
     * Keeps the flag, the arrow icon and the card visibility consistent: when expanded the card is
     * visible and the arrow points up, and when collapsed the reverse.
     */
    final void toggleChannelList() {
        if (channelListExpanded) {
            channelCardView.setVisibility(View.GONE);
            channelListExpanded = false;
            channelArrowImage.setImageResource(android.R.drawable.arrow_down_float);
        } else {
            channelListExpanded = true;
            channelArrowImage.setImageResource(android.R.drawable.arrow_up_float);
            channelCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the response channels into the shared list and marks the first one active. When the
     * list is non-empty, the first channel's name goes into the header; when it is empty, the
     * header text is left unchanged. The activity is passed twice to the adapter constructor.
     */
    void showEarningChannels(PojoContestEarningChannel channel) {
        earningChannels.clear();
        earningChannels.addAll(channel.getData().getEarningChannels());
        if (earningChannels != null && earningChannels.size() > 0) {
            earningChannels.get(0).setActive(true);
            channelHeaderText.setText(channel.getData().getEarningChannels().get(0).getChannelName());
        }
        channelAdapter = new EarningChannelAdapter2(this, this, earningChannels, R.layout.grid_item_channels_top_bar);
        channelGrid.setAdapter(channelAdapter);
    }

    /**
     * Adds one EarnRupeeLandingFragment per area and titles each tab with its area name, so three
     * areas give three tabs in response order. Swiping is disabled and one page on each side is
     * kept offscreen.
     */
    private void setupAreaTabs(PojoAllAreaCategories categories) {
        emptyText.setVisibility(View.GONE);
        ActivityEarnRupeeLandingHomePage.TabPagerAdapter adapter = new ActivityEarnRupeeLandingHomePage.TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < categories.getData().getAreas().size(); i++) {
            adapter.addFragment(new EarnRupeeLandingFragment(), categories.getData().getAreas().get(i).getAreaName());
        }
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        channelTabLayout.setupWithViewPager(viewPager);
        channelTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        channelTabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.colorWhite));
        channelTabLayout.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ContestPageChangeListener(this));
    }

    /**
     * Entry point for area data; all the work happens in setupAreaTabs.
     */
    void showAreaCategories(PojoAllAreaCategories categories) {
        setupAreaTabs(categories);
    }

    /**
     * Shows the generic error snackbar on the main frame and dismisses the loader that a request
     * started.
     */
    final void showError() {
        AppUtils.showSnackbar(mainFrame, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Captures the how-to-earn image, title and description from an adapter row holder. It must be
     * called before showHowToEarnChannel, which writes into these fields.
     */
    void bindHowToEarnViews(ViewHolder holder) {
        howToEarnImage = (ImageView) holder.findViewById(R.id.imageview_howto_earn);
        howToEarnTitle = (TextView) holder.findViewById(R.id.tv_title_how_to_earn);
        howToEarnDescription = (TextView) holder.findViewById(R.id.tv_title_how_to_earn_description);
    }

    /**
     * Picks the image URL. The active image is used only when the channel is active and has one;
     * otherwise the normal image is used. With no normal image the URL stays null, even if an
     * active image exists. For example, an active channel with images "a" and "b" loads "b"; the
     * same channel when inactive loads "a".
     */
    void showHowToEarnChannel(PojoContestEarningChannel.Data.EarningChannel earningChannel) {
        String imageUrl = null;
        if (!TextUtils.isEmpty(earningChannel.getChannelImage())) {
            imageUrl = earningChannel.getChannelImage();
            if (earningChannel.isActive()) {
                if (!TextUtils.isEmpty(earningChannel.getChannelActiveImage())) {
                    imageUrl = earningChannel.getChannelActiveImage();
                }
            } else {
                imageUrl = earningChannel.getChannelImage();
            }
        }

        // Glide loads the chosen URL into the bound image view, showing the how-to-earn
        // placeholder while loading and the same drawable if the load fails.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(imageUrl);
        imageRequest.placeholder(R.drawable.placeholder_y_how_to_earn);
        imageRequest.error(R.drawable.placeholder_y_how_to_earn);
        imageRequest.into(howToEarnImage);

        // An empty channel name leaves whatever title the view already showed.
        if (!TextUtils.isEmpty(earningChannel.getChannelName()))
            howToEarnTitle.setText(earningChannel.getChannelName());

        // The description view is hidden on every call, whatever the channel holds.
        howToEarnDescription.setVisibility(View.GONE);

    }
}
