/*
 * Shows a two-tab screen that pages between a contributions fragment and a monthly leaderboard
 * fragment, with a toolbar back arrow and a banner ad. onCreate first applies the locale saved in
 * AppPreferences and inflates the layout. setupViews then looks up the pager and tabs, builds the
 * adapter, the toolbar and the ad, and only after that are the adapter and tabs bound and the
 * second tab selected. The AdView assigned in setupAds is paused, resumed and destroyed along with
 * the activity lifecycle.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.FragmentYtaxContribution;
import com.gardador.yonomy.fragments.LeaderboardYtaxFragment;

import app.session.AppPreferences;

import java.util.Locale;

public class ActivityYtax extends AppCompatActivity {

    private TextView headerText;
    private AppController appController;

    private AdView adView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Created in setupViews but attached to the pager only in onCreate, after setupViews returns.
     */
    private YtaxPagerAdapter pagerAdapter;

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout.
     */
    private void setupViews() {
        viewPager = (ViewPager) findViewById(R.id.pager); //get the ViewPager component
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs); //get the TabLayout component
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        // The first color applies to unselected tabs and the second to the selected one, so only
        // the active tab label is fully white.
        tabLayout.setTabTextColors(Color.parseColor("#D9D9D9"), ContextCompat.getColor(this, R.color.colorWhite));
        pagerAdapter = new YtaxPagerAdapter(getSupportFragmentManager()); //create the pager adapter
        setupToolbar(); //add the toolbar
        // setupAds has to come before the visibility check below, because it is the only place
        // that assigns adView.
        setupAds();
        // The ad is requested in setupAds whatever this flag says; the preference only decides
        // whether the view is shown or collapsed with GONE.
        if (new AppPreferences(this).isShowGoogleBannerAdYtaxLeaderboard()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Method to add the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerText = (TextView) toolbar.findViewById(R.id.textview_header);
        // The header is a fixed literal, so it is not translated by the locale switch in onCreate.
        headerText.setText("YTax");

        //back button on tool bar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupAds() {
        // Initializes the Mobile Ads SDK before the banner view is looked up and its first request
        // is built.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        // The saved language code picks the locale: 1 is English, 2 is Hindi and 3 is Portuguese.
        // Both the default locale and the base context's resource configuration are updated before
        // setContentView, so the layout inflates with strings in that language. All three branches
        // inflate the same layout.
        if(prefs.getLanguageType()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);

        }else if(prefs.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);

        }
        else if(prefs.getLanguageType()==3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_monthly_ranking);

        }

        setupViews(); //initialize the views
        // The adapter must be set before setupWithViewPager, since the tabs are built from the
        // adapter's page count and getPageTitle.
        viewPager.setAdapter(pagerAdapter); //set the adapter
        tabLayout.setupWithViewPager(viewPager); //bind the tablayout with viewpager
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        // Opens on index 1, the Monthly Leaderboard tab, rather than on Contributions.
        viewPager.setCurrentItem(1);

    }

    /**
     * Method to inflate the menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before setupAds ran, so each lifecycle
        // hook checks it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Method to add actions for the menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow closes the screen, but the item is still passed to super,
            // which supplies the return value.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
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

    protected class YtaxPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * getCount is taken from this array's length, so the titles, getCount and the cases in
         * getItem must stay in step.
         */
        private String tabTitles[] = new String[]{"Contributions", "Monthly Leaderboard"};

        public YtaxPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, and the state adapter keeps and restores it.
            // Positions beyond 1 fall back to the contributions fragment.
            switch (position) {
                case 0:
                    return new FragmentYtaxContribution();
                case 1:
                    return new LeaderboardYtaxFragment();
                default:
                    return new FragmentYtaxContribution();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles directly, so position must be 0 or 1.
            return tabTitles[position];
        }
    }
}
