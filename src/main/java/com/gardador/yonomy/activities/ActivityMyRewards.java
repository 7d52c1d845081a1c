/*
 * Shows a rewards screen with two tabs, offers and lucky charms, or a sandbox panel in their
 * place. onCreate applies the saved language. It then runs initViews to bind views and read the
 * requested tab, fetchYcartMode to post to /ycart/getycartmode with the session credentials, and
 * setListeners to wire the back button. The reply goes to MyRewardsCallback. applyYcartMode stores
 * the offer and reward display flags in AppPreferences and builds the pager, while showError swaps
 * in the sandbox panel with a snackbar. The session, appController and view fields are filled by
 * initViews, and the other methods read them, so it must run first.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.MyLuckyChargeFragment;
import com.gardador.yonomy.fragments.MyOffersFragment;
import com.gardador.yonomy.pojo.PojoYcartMode;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivityMyRewards extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private LinearLayout liveView;
    private RelativeLayout sandboxView;
    RelativeLayout rootLayout;
    /**
     * Selects the tab to open: 1 selects the offers tab, 2 or 3 the lucky charms tab. It stays 3
     * when the intent carries no extras at all.
     */
    int redirectionType=3;

    AppController appController;

    /*
    *Tracking flurry event
     */
    final void logFlurryEvent(String eventName) {
        // Every value comes from the session or the current date, so session must already be set
        // by initViews before this is called. The map is logged and then sent as the event
        // parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());

        MessageLogger.log("flurry  params", "===" + params.toString());
        FlurryAgent.logEvent(eventName, params);
    }


    /**
     * Assigned in initViews; onCreate reads its own local instance before that happens.
     */
    private AppPreferences session;

    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    private void initViews() {

        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerTitle = (TextView) findViewById(R.id.textview_general_settings_header);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Selected tab text uses colorWhite and unselected text a fixed parsed color.
        // setupViewPager applies the same colors again after the tabs are built.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        tabLayout.setTabTextColors(Color.parseColor("#D9D9D9"), ContextCompat.getColor(this, R.color.colorWhite));

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_activity_my_rewards);

        viewPager.setPagingEnabled(false);
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        liveView=(LinearLayout)findViewById(R.id.linear_live_view);
        sandboxView=(RelativeLayout)findViewById(R.id.relative_sandbox_view);


        //getting the tab value which is clicked
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack this key, getInt returns 0. That matches no case in
            // setupViewPager, so the pager stays on its first page.
            redirectionType = extras.getInt(getResources().getString(R.string.bundle_redirection));

        }



        // A launch from a push notification carries isFromGcm, and its value is passed on to
        // appController.fetchNotificationView.
        if(getIntent().hasExtra("isFromGcm")){
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }
    }
    /*
    Fetching status of myCart,yoffer,yreward
     */
    final void fetchYcartMode(){
      // Offline, no loader is created and the internet dialog is shown instead.
      if(NetworkUtils.isNetworkAvailable(this)){
          // The loader stays shown until something hides it; in this class showError is the path
          // that hides it.
          appController.createLoader(this);
          appController.showLoader();

          try{

              // Posts with no body, authenticated by the session's authorization key, user id,
              // security hash and uuid. The reply goes to MyRewardsCallback.
              PostApiRequest
                      .configure("/ycart/getycartmode", null,
                              session.getAuthorizationKeyNew(),
                              session.getUserIdNew(),
                              session.getSecurityHashNew(),
                              session.getUuidNew())
                      .send()
                      .setListener(new MyRewardsCallback(this));
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      else{
          appController.showInternetDialog(this);
      }



    }

    //showing live view
    private void setupViewPager() {
        Handler handler = new Handler();

        // The live view replaces the sandbox panel before the tabs are built.
        liveView.setVisibility(View.VISIBLE);
        sandboxView.setVisibility(View.GONE);


        // Page order here fixes the tab indices used below: 0 is MyOffersFragment, 1 is
        // MyLuckyChargeFragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyOffersFragment(), getResources().getString(R.string.text_my_rewards));
        adapter.addFragment(new MyLuckyChargeFragment(), getResources().getString(R.string.text_lucky_carms));


        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's page titles. The colors are then
        // set again on the same TabLayout.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorWhite));
        tabLayout.setTabTextColors(Color.parseColor("#D9D9D9"), ContextCompat.getColor(this, R.color.colorWhite));


        viewPager.addOnPageChangeListener(new MyRewardsPageChangeListener(this));


        try{
      // Example: redirectionType 1 opens tab 0, and 2 or 3 opens tab 1. Any other value, such as
      // the 0 from a missing key, calls nothing and leaves the pager on tab 0.
      if(redirectionType==1)
          viewPager.setCurrentItem(0);
      else if(redirectionType==2)
          viewPager.setCurrentItem(1);
      else if(redirectionType==3)
          viewPager.setCurrentItem(1);
        }
        catch(Exception e){
            e.printStackTrace();
            // If setCurrentItem throws, the pager falls back to tab 0.
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i
     * always pairs a page with its title. getItem returns the same pre-built instance each time
     * instead of creating a new one.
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

    //showing sand box view if myCart view is disabled
 private void showSandboxView(){
     liveView.setVisibility(View.GONE);
     sandboxView.setVisibility(View.VISIBLE);
 }

    @Override
    public void onClick(View v) {
        // Compared by reference, since backButton is the only view given this listener.
        if (v == backButton) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A local AppPreferences is read here because the session field is only assigned later, in
        // initViews.
        AppPreferences session = new AppPreferences(this);

        //if language preference is Hindi
        if (session.getLanguageType() == 2) {

            // Language type 2 picks Hindi, 1 English and 3 Portuguese. The locale is applied to
            // the base context's resources before setContentView, so the layout inflates with that
            // language's strings.
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_rewards);
        }

        //if language preference is English
        else if (session.getLanguageType() == 1) {

            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_my_rewards);
        }
        //if language preference is Portuguese

        else if (session.getLanguageType() == 3) {

            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_rewards);
        }
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // initViews must run first: fetchYcartMode uses the appController and session it assigns,
        // and setListeners needs backButton.
        initViews();
        fetchYcartMode();
        setListeners();




    }

    final  void  applyYcartMode(PojoYcartMode pojoYcartMode){
       // Each mode string is compared case-insensitively with the text_sandbox string. A match
       // sets the display flag false and any other non-empty value sets it true. An empty value
       // leaves the stored flag unchanged.
       if(!TextUtils.isEmpty(pojoYcartMode.getyOfferMode())){
           if(pojoYcartMode.getyOfferMode().equalsIgnoreCase(getResources().getString(R.string.text_sandbox))) {
               session.setDisplayYoffer(false);

           }
           else {
               session.setDisplayYoffer(true);

            }
       }
        if(!TextUtils.isEmpty(pojoYcartMode.getyRewardMode())){
            if(pojoYcartMode.getyRewardMode().equalsIgnoreCase(getResources().getString(R.string.text_sandbox))){
                session.setDisplayYreward(false);
            }
            else{
                session.setDisplayYreward(true);
                }
        }

        // Both outcomes of the ycart mode comparison build the live tabs; only an empty ycart mode
        // shows the sandbox panel.
        if(!TextUtils.isEmpty(pojoYcartMode.getYCartMode())){
            if (pojoYcartMode.getYCartMode().equalsIgnoreCase(getResources().getString(R.string.text_sandbox))){
                 setupViewPager();

            }
           else{
                setupViewPager();

            }
        }

        //showing sandbox view when no ycart mode is given
        else{
            showSandboxView();
        }

     }


     /**
      * Swaps to the sandbox panel, shows a snackbar on rootLayout and hides the loader shown by
      * fetchYcartMode.
      */
     final void showError(){
         liveView.setVisibility(View.GONE);
         sandboxView.setVisibility(View.VISIBLE);
         AppUtils.showSnackbar(rootLayout,getResources().getString(R.string.msg_something_wrong));
         appController.hideLoader();
     }
}
