/*
 * Shows a three-tab leaderboard (connections, local, global) with a banner ad and a toolbar title
 * built from the leaderboard and card names in the intent. onCreate applies the saved language and
 * reads the extras and local tab title. It then wires the pager, tabs and ad view, opens on the
 * global tab and logs a Flurry event for it. Each tab is a fresh RankingFragment whose arguments
 * name the leaderboard type; when the intent marks the leaderboard hidden, a single quit dialog is
 * shown instead of a type. logLeaderboardEvent finds the user's rank in the matching controller
 * list and sends it with profile fields.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.RankingFragment;
import com.gardador.yonomy.pojo.PojoCommonLeaderboard;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ActivityMonthlyRanking extends AppCompatActivity {
    //region Parameters
    private String cardName = "";
    private String leaderboardMessage = "";

    /**
     * Read from the intent and true by default; false makes getItem show the quit dialog and leave
     * the tab type out of the fragment's arguments.
     */
    private boolean showLeaderboard = true;
    private ViewPager pager;
    private TabLayout tabLayout;
    private RankingPagerAdapter pagerAdapter;
    private AppController appController;
    private AdView mAdView;
    private AppPreferences session;

    private String leaderboardName = "";
    /**
     * Copied into RankingPagerAdapter's titles when the adapter is built, so it must be set before
     * initViews runs.
     */
    private String localTabTitle = "";
    /**
     * Rank of the current user in the list last logged; it is reset to empty on every
     * logLeaderboardEvent call.
     */
    private String userRank = "";

    private TextView headerText;
    /**
     * Kept so that showQuitDialog can skip opening a second dialog while one is still visible.
     */
    private Dialog activeQuitDialog;

    //endregion

    //region Initial
    private void initViews(){
        pager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.colorWhite));
        tabLayout.setTabTextColors(Color.parseColor("#D9D9D9"),ContextCompat.getColor(this,R.color.colorWhite));
        // Building the adapter here fixes the tab titles, including the current localTabTitle.
        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());
        appController=(AppController)getApplicationContext();
        setupToolbar();
        // setupAds assigns mAdView, so it has to run before the visibility check below.
        setupAds();
        AppPreferences session = new AppPreferences(this);
        if (session.isShowGoogleBannerAdLeaderboard()){
            mAdView.setVisibility(View.VISIBLE);
        }else{
            mAdView.setVisibility(View.GONE);
        }
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerText = (TextView) toolbar.findViewById(R.id.textview_header);
        // TextUtils.isEmpty also treats a missing extra (null) as empty; with leaderboard Monthly
        // and card Gold the title reads Monthly : Gold.
        if(TextUtils.isEmpty(cardName)){
            headerText.setText(leaderboardName);
        }else
            headerText.setText(leaderboardName + " : " + cardName);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupAds(){
        // The ads SDK is initialised with the app id before the banner view loads its first
        // request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    //endregion

    //region Dialogs
    private void showQuitDialog() {
        // getItem can run for several tabs in a row, and this guard keeps their dialogs from
        // stacking.
        if (activeQuitDialog != null && activeQuitDialog.isShowing()) {
            return;
        }
        final Dialog quitDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setContentView(R.layout.dialog_user_quit_challenge);
        // Back presses and outside taps are ignored; the OK text's listener is given this dialog
        // to act on.
        quitDialog.setCanceledOnTouchOutside(false);
        quitDialog.setCancelable(false);
        quitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView quitChallengeText = (TextView) quitDialog.findViewById(R.id.textview_quit_challenge);
        TextView okText = (TextView) quitDialog.findViewById(R.id.textview_ok);

        quitChallengeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        okText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        quitChallengeText.setText(leaderboardMessage);

        okText.setOnClickListener(new MonthlyRankingDismissListener(this,quitDialog));

        // Stored before show so the guard above sees it on the next call.
        activeQuitDialog = quitDialog;
        if (!quitDialog.isShowing()) {
            quitDialog.show();
        }
    }
    //endregion
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
        if(session.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);
        }else if(session.getLanguageType() == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);
        }else if(session.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);
        }
        // With a saved location, the local tab title gets a second line holding it in parentheses,
        // so the local label is followed by (Pune) on a new line.
        if(!TextUtils.isEmpty(session.getLocation()))
            localTabTitle = getString(R.string.text_local) + "\n" + "("+session.getLocation()+")";
        else
            localTabTitle = getString(R.string.text_local);
        // Extras are read before initViews because setupToolbar and the pager adapter use them as
        // soon as they are created.
        cardName = getIntent().getStringExtra(getString(R.string.bundleCardName));
        leaderboardName = getIntent().getStringExtra(getString(R.string.bundleLeaderBoardName));
        leaderboardMessage = getIntent().getStringExtra(getString(R.string.bundleLeaderboardMessage));
        showLeaderboard = getIntent().getBooleanExtra(getString(R.string.bundleLeaderboardVisiblity), true);
        initViews();
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // A limit of 3 covers both neighbours of any of the three tabs, so no tab's fragment is
        // destroyed while switching between them.
        pager.setOffscreenPageLimit(3);
        // Index 2 is the global tab; the page listener is added after this call, so the starting
        // tab is logged directly below.
        pager.setCurrentItem(2);
        pager.addOnPageChangeListener(new MonthlyRankingPageChangeListener(this));
        logLeaderboardEvent(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy; onPause and onResume forward the same
        // lifecycle to it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    //region Flurry
    final void logLeaderboardEvent(int position) {
        ArrayList<PojoCommonLeaderboard> list=new ArrayList<>();
        switch (position){
            // Positions 0, 1 and 2 map to the connections, local and global lists; any other value
            // leaves the list empty and logs no event below.
            case 0:list.addAll(appController.connectionsLeaderboard);break;
            case 1:list.addAll(appController.localLeaderboard);break;
            case 2:list.addAll(appController.globalLeaderboard);break;
        }

        userRank = "";
        if(list.size()>0)
            for (int x = 0; x < list.size(); x++) {
                // User ids match case-insensitively, and if several entries match, the last one's
                // rank is kept.
                if (list.get(x).getUserID().equalsIgnoreCase(session.getUserIdNew()))
                    userRank = String.valueOf(list.get(x).getRank());
            }
        Map<String, String> event = new HashMap<>();
        event.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        event.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        event.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        event.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        event.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName()+" "+session.getLastName());
        event.put(getResources().getString(R.string.flurry_key_user_id),session.getUserIdNew());
        event.put(getResources().getString(R.string.flurry_key_card_name), cardName);
        // Event name and rank key differ per tab, while the profile fields above are shared by all
        // three.
        switch (position){
            case 0:
                event.put(getResources().getString(R.string.flurry_key_leaderboard_type), getString(R.string.text_connections));
                event.put(getResources().getString(R.string.flurry_key_leaderboard_rank_connection), userRank + "");
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_yxp_page_connection),event);
                break;
            case 1:
                event.put(getResources().getString(R.string.flurry_key_leaderboard_type), getString(R.string.text_local));
                event.put(getResources().getString(R.string.flurry_key_leaderboard_rank_local), userRank + "");
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_yxp_page_local),event);
                break;
            case 2:
                event.put(getResources().getString(R.string.flurry_key_leaderboard_type), getString(R.string.text_global));
                event.put(getResources().getString(R.string.flurry_key_leaderboard_rank_global), userRank + "");
                FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_yxp_page_global),event);
                break;
        }
    }
    //endregion

    //region Pager Adapter
    private class RankingPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Built once per adapter, so the second title is whatever localTabTitle held when the
         * adapter was constructed.
         */
        private String[] titles = {getString(R.string.text_connections), localTabTitle, getString(R.string.text_global)};

        public RankingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment and bundle are made on every call; FragmentStatePagerAdapter calls
            // this whenever a page has no saved instance.
            RankingFragment rankingFragment = new RankingFragment();
            Bundle args = new Bundle();
            args.putString(getString(R.string.text_identifier), getString(R.string.text_ranking));
            args.putString(getString(R.string.text_card_name), cardName);
            args.putString(getString(R.string.bundleLeaderBoardType),leaderboardName);
            // When the leaderboard is hidden, the fragment gets no lead type and the quit dialog
            // is raised, with repeats blocked by showQuitDialog.
            if(!showLeaderboard){
                showQuitDialog();
            }else{
                switch (position){
                    case 0:args.putString(getString(R.string.bundleYtaxLeadType),getString(R.string.text_connections));break;
                    case 1:args.putString(getString(R.string.bundleYtaxLeadType),getString(R.string.text_local));break;
                    case 2:args.putString(getString(R.string.bundleYtaxLeadType),getString(R.string.text_global));break;
                }
            }
            rankingFragment.setArguments(args);
            return rankingFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
    //endregion
}
