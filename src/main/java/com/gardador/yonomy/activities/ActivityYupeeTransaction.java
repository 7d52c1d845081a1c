/*
 * Wallet screen with a TabLayout over a ViewPager whose pages depend on the stored user type. For
 * "Learner" the pager holds rupee, silver-yupee and bronze-yupee transaction fragments, and each
 * tab gets a custom view with an icon and a balance from AppPreferences; for "Enablers" it holds
 * one GreenYupeeFragment whose tab shows the bronze icon. The "yupeeType" extra chooses the
 * opening page, and when page 0 opens, a TransactionFragmentRefresher is posted with a delay. The
 * activity also registers a yupee-transaction receiver through BroadcastHelper, loads a banner ad
 * whose visibility comes from a preference, and forwards pause, resume and destroy to the ad view.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.BronzeYupeeTransactionFragment;
import com.gardador.yonomy.fragments.GreenYupeeFragment;
import com.gardador.yonomy.fragments.RupeeDetailsFragment;
import com.gardador.yonomy.fragments.SilverYupeeTransactionFragment;
import app.session.AppPreferences;
import com.gardador.yonomy.utils.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityYupeeTransaction extends AppCompatActivity implements View.OnClickListener {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Set in initViews; setupHeaderFont and the user-type lookup in onCreate read it, so they must
     * run after initViews.
     */
    private Context context;
    private AppPreferences userPrefs;
    private AppController appController;
    private ImageView imageView;
    private TextView headerText;
    private String userType = "";
    private int[] tabIcons = {
            R.drawable.ruppe_black,
            R.drawable.ic_yupee_silver_large,
            R.drawable.ic_yupee_gold_large,
    };
    private int[] bronzeIcon = {
            R.drawable.ic_bronze_icon
    };
    /**
     * Registers the yupee-transaction receiver in initViews; onDestroy unregisters it.
     */
    private BroadcastHelper lifecycleTracker;
    private AdView adView;
    public BroadcastReceiver receiver = new YupeeBroadcastReceiver(this);
    private String yupeeType ="";

    /**
     * Page order is 0 rupee details, 1 silver, 2 bronze; setupLearnerTabViews and the
     * setCurrentItem choice in onCreate rely on these positions. Only this setup adds the
     * page-change listener.
     */
    private void setupLearnerPager(ViewPager viewPager) {
        TransactionPagerAdapter adapter = new TransactionPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RupeeDetailsFragment());
        adapter.addFragment(new SilverYupeeTransactionFragment());
        adapter.addFragment(new BronzeYupeeTransactionFragment());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new YupeeTransactionPageChangeListener(this));
    }

    /**
     * A single page, so the tab layout gets one tab, at index 0.
     */
    private void setupEnablersPager(ViewPager viewPager) {
        TransactionPagerAdapter adapter = new TransactionPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new GreenYupeeFragment());
        viewPager.setAdapter(adapter);
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        lifecycleTracker = new BroadcastHelper();
        userPrefs = new AppPreferences(this);

        imageView = (ImageView) findViewById(R.id.imageview_yupee_transaction);
        headerText = (TextView) findViewById(R.id.textview_yupee_transaction_header);
        tabLayout = (TabLayout) findViewById(R.id.tl_yupee_transaction);
        viewPager = (ViewPager) findViewById(R.id.vp_yupee_transaction);
        lifecycleTracker.registerYupeeTransactionReceiver(this);
        // initAds assigns adView, so it has to run before the visibility check below.
        initAds();
        if (userPrefs.isShowGoogleBannerAdMyWalletNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
        // When opened with a from_fcm extra, asks AppController to fetch the learner's "Silver"
        // transactions.
        if (getIntent().hasExtra("from_fcm")) {
            appController.fetchLearnerTransaction(this, "Silver");
        }

    }

    private void setupHeaderFont() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    private void setupClickListeners() {
        imageView.setOnClickListener(this);
    }

    /**
     * Needs tabs 0 to 2, which exist only after setupWithViewPager has run with the learner
     * adapter; getTabAt returns null otherwise. Each tab inflates row_yupee_tab_view and shows the
     * matching wallet balance from preferences.
     */
    private void setupLearnerTabViews() {
        View rupeesTabView = LayoutInflater.from(this).inflate(R.layout.row_yupee_tab_view, null);
        ((TextView) rupeesTabView.findViewById(R.id.tab_text_rupee)).setText(userPrefs.getRupeesInWallet());
        ((ImageView) rupeesTabView.findViewById(R.id.tab_icon_rupee)).setImageResource(R.drawable.ruppe_black);
        tabLayout.getTabAt(0).setCustomView(rupeesTabView);

        View silverYupeesTabView = LayoutInflater.from(this).inflate(R.layout.row_yupee_tab_view, null);
        ((TextView) silverYupeesTabView.findViewById(R.id.tab_text_rupee)).setText(userPrefs.getSilverYupees());
        ((ImageView) silverYupeesTabView.findViewById(R.id.tab_icon_rupee)).setImageResource(R.drawable.ic_yupee_silver_large);
        tabLayout.getTabAt(1).setCustomView(silverYupeesTabView);

        View bronzeYupeesTabView = LayoutInflater.from(this).inflate(R.layout.row_yupee_tab_view, null);
        ((TextView) bronzeYupeesTabView.findViewById(R.id.tab_text_rupee)).setText(userPrefs.getBronzeYupees());
        ((ImageView) bronzeYupeesTabView.findViewById(R.id.tab_icon_rupee)).setImageResource(R.drawable.ic_yupee_gold_large);
        tabLayout.getTabAt(2).setCustomView(bronzeYupeesTabView);
    }

    /**
     * The only Enablers tab shows an icon instead of a title.
     */
    private void setupEnablersTabIcon() {
        tabLayout.getTabAt(0).setIcon(bronzeIcon[0]);
    }

    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Calligraphy wraps the base context so views this activity inflates get its font handling.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Only the header image is wired to this listener; tapping it closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_yupee_transaction:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Type 2 selects Hindi, 1 English and 3 Portuguese; the locale is set before
        // setContentView so resources resolve in that language.
        if (appPreferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_transaction);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_transaction);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_transaction);
        }
        initViews();
        setupClickListeners();
        setupHeaderFont();
        userType = new AppPreferences(context).getUserType();
        yupeeType=getIntent().getStringExtra("yupeeType");

        if (userType.equals("Enablers")) setupEnablersPager(viewPager);
        else if (userType.equals("Learner")) setupLearnerPager(viewPager);
        // Creates one tab per adapter page; the tab changes below need these tabs.
        tabLayout.setupWithViewPager(viewPager);

        if (userType.equals("Enablers")) {
            setupEnablersTabIcon();
            // The indicator is white for enablers and #6a7ab9 for learners.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        } else if (userType.equals("Learner")) {
            setupLearnerTabViews();
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#6a7ab9"));
        }

        // The extra is compared with localized string resources: the bronze label opens page 2,
        // the rupee label page 0, and any other value, such as silver, page 1.
        if ((yupeeType.equals(getString(R.string.text_bronze)))) {
            viewPager.setCurrentItem(2);
        } else if ((yupeeType.equals(getString(R.string.text_rupee)))) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

        // Only when page 0 is current: the Handler, created on the main thread, runs a
        // TransactionFragmentRefresher for this activity after 800 ms.
        if(viewPager.getCurrentItem()==0) new Handler().postDelayed(new TransactionFragmentRefresher(this), 800);
    }

    /**
     * The ad is destroyed before super.onDestroy, then the receiver registered in initViews is
     * unregistered.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        lifecycleTracker.unregisterYupeeTransactionReceiver(this);
    }

    @Override
    public void onPause() {
        // Pausing the ad before the activity pauses, and resuming it after the activity resumes,
        // follows the AdView lifecycle.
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
     * Position n in the pager is the fragment passed to the nth addFragment call.
     */
    class TransactionPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        /**
         * Kept parallel to fragments, with an empty title for each page, so tabs show custom views
         * or icons without text.
         */
        private final List<String> titles = new ArrayList<>();

        public TransactionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is attached yet,
         * so each position keeps one instance.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
            titles.add("");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
