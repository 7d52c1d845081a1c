/*
 * Shows the reward break-up for one contest pool as two tabs. The pool id comes from the launching
 * intent and is sent, encrypted, to the actual reward break endpoint. onCreate sets the locale and
 * inflates the layout, then runs initViews, bindClickListeners and loadRewardBreakUp in that
 * order, because the request needs the pool id, loader and preferences that initViews sets. The
 * request hands this activity to a RewardBreakUpCallback, and a reply is shown through
 * showRewardBreakUp or showError. RewardTabAdapter holds the two tab fragments, which are both
 * built from the same response data.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import com.gardador.yonomy.fragments.RewardBreakUpFragment;
import com.gardador.yonomy.fragments.RewardBreakUpWinnerFragment;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityActualRewardBreakUpPage extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout settingsHeader, popupLayout;
    private ImageView closePopupButton;
    private ImageView backButton;
    private TextView headerText;

    AppController appController;

    private LinearLayout totalEarningPoolLayout, allDetailsLayout;

    private ImageView luckyCharmImage, newCloseButton;

    private CardView newPopupCard;

    private TextView luckyCharmBottomText, forAllNewText, totalEarningPoolText, totalEarningPoolDetails, allWinningDetailsText;

    private RelativeLayout newPopupLayout;

    private NonScrollListView winnersListView;

    /**
     * contestPoolId is read from the "contest_pool_id" extra and stays null when that extra is
     * absent, in which case loadRewardBreakUp sends nothing.
     */
    private String contestPoolId, languageCode;

    private AppPreferences preferences;

    Configuration configuration;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    List<PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL> earningPoolDetails = new ArrayList<>();

    Locale locale;

    /**
     * initViews must run after setContentView, because every lookup reads the inflated layout. It
     * must also run before loadRewardBreakUp, since it creates the loader that method shows and
     * reads the pool id it sends.
     */
    private void initViews(){
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);
        appController.createLoader(this);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        popupLayout = (RelativeLayout) findViewById(R.id.relative_popup);
        closePopupButton = (ImageView) findViewById(R.id.iv_cross_value);

        newPopupLayout= (RelativeLayout) findViewById(R.id.relative_popup_new);
        newPopupCard= (CardView) findViewById(R.id.cardview_container_popup_new);
        totalEarningPoolLayout= (LinearLayout) findViewById(R.id.ll_total_earning_pool_new);
        totalEarningPoolText= (TextView) findViewById(R.id.textview_total_earning_pool_new);
        totalEarningPoolDetails= (TextView) findViewById(R.id.tv_total_earning_pool_details_new);
        winnersListView= (NonScrollListView) findViewById(R.id.listview_winners_and_rest);
        allDetailsLayout= (LinearLayout) findViewById(R.id.lienar_textveiw_for_all_details);
        luckyCharmImage= (ImageView) findViewById(R.id.iv_lucky_charm_image_view);
        allWinningDetailsText= (TextView) findViewById(R.id.textview_all_winning_details);
        luckyCharmBottomText= (TextView) findViewById(R.id.tv_lucky_charm_bottom);
        // This text stays hidden until showRewardBreakUp finds non-empty FORALL text.
        luckyCharmBottomText.setVisibility(View.GONE);
        forAllNewText= (TextView) findViewById(R.id.textview_for_all_new);
        newCloseButton= (ImageView) findViewById(R.id.iv_cross_value_new);
        // The second popup starts hidden, and only its close button is wired here; back and the
        // first close button are wired in bindClickListeners.
        newPopupLayout.setVisibility(View.GONE);
        newCloseButton.setOnClickListener(this);

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        // Any failure while reading the extras is logged and leaves contestPoolId null.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                contestPoolId = bundle.getString("contest_pool_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPopupVisible(boolean visible){
        if (visible){
            newPopupLayout.setVisibility(View.VISIBLE);
        }else{
            newPopupLayout.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners(){
        backButton.setOnClickListener(this);
        closePopupButton.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated by this activity pick up
        // its configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields set in initViews, and both close
        // buttons hide the second popup layout.
        if (v==backButton){
            onBackPressed();
        }else if (v==closePopupButton){
            setPopupVisible(false);
        }else if (v==newCloseButton){
         setPopupVisible(false);
        }
    }

    // Lets the response callback hand the loaded data to this page
    static void onRewardBreakUpLoaded(ActivityActualRewardBreakUpPage page, PojoRewardBreakUp pojo) {
        page.showRewardBreakUp(pojo);
    }

    void showRewardBreakUp(PojoRewardBreakUp pojo){

        try {
            // Any exception in this chain, such as a missing data or FINAL part, is caught and
            // logged, and the text stays hidden as initViews left it.
            if (!TextUtils.isEmpty(pojo.getData().getFINAL().getFORALL())) {
                luckyCharmBottomText.setVisibility(View.VISIBLE);
                luckyCharmBottomText.setText(Html.fromHtml(pojo.getData().getFINAL().getFORALL()));
            } else {
                luckyCharmBottomText.setVisibility(View.GONE);
            }
        }catch (Exception e){e.printStackTrace();}

        // Each tab fragment gets its own Bundle holding the same parcelable data under the "data"
        // key. The winners tab is added first, so it is page 0 and the rest tab is page 1.
        Fragment winnersTab = new RewardBreakUpWinnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", pojo.getData());
        winnersTab.setArguments(bundle);
        Fragment restTab = new RewardBreakUpFragment();
        Bundle restTabArguments = new Bundle();
        restTabArguments.putParcelable("data", pojo.getData());
        restTab.setArguments(restTabArguments);
        RewardTabAdapter adapter = new RewardTabAdapter(getSupportFragmentManager());
        // The titles come from string resources, so they follow the locale set in onCreate.
        adapter.addFragment(winnersTab, getResources().getString(R.string.text_tab_winners));
        adapter.addFragment(restTab, getResources().getString(R.string.text_tab_rest));
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.green));
        tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.green));
        viewPager.addOnPageChangeListener(new RewardPageChangeListener(this));
    }

    /**
     * Nothing happens when no pool id was passed, and with no network the app's internet dialog is
     * shown instead of the loader.
     */
    final void loadRewardBreakUp(){
        if (!TextUtils.isEmpty(contestPoolId)) {
            if(NetworkUtils.isNetworkAvailable(this)){
                appController.showLoader();
                // The body is a one-field JSON object, for example {"CONTEST_POOL_ID":"42"}, which
                // is encrypted by CryptoHelper and appended as the requestParams query value.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("CONTEST_POOL_ID",contestPoolId);

                CryptoHelper cryptoHelper = new CryptoHelper();

                String params = "";
                // If encryption throws, params falls back to the empty string, which passes the
                // null check below, so the request is still sent with an empty requestParams
                // value.
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    try {
                        params = cryptoHelper.encrypt(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        params = "";
                    }
                }
                if (params != null) {
                    try {
                        // The authorization key, user id, security hash and uuid from
                        // AppPreferences go along with the path, and a RewardBreakUpCallback
                        // holding this activity is set as the listener.
                        PostApiRequest.configure((new StringBuilder()).append("/cash/actualrewardbreak?requestParams=").append(params).toString(), null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new RewardBreakUpCallback(ActivityActualRewardBreakUpPage.this));
                    }catch (JsonSyntaxException e){e.printStackTrace();}
                }
            }else
                ((AppController) getApplicationContext()).showInternetDialog(ActivityActualRewardBreakUpPage.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences=new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese. The default locale and
        // resource configuration are changed before setContentView so the layout inflates with
        // strings in that language.
        if(preferences.getLanguageType()==2){
            languageCode="hi";
            locale=new Locale(languageCode);
            Locale.setDefault(locale);
            configuration=new Configuration();
            configuration.locale=locale;
            getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        }else if(preferences.getLanguageType()==1) {
            languageCode="en";
            locale=new Locale(languageCode);
            Locale.setDefault(locale);
            configuration=new Configuration();
            configuration.locale=locale;
            getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        }else if(preferences.getLanguageType()==3) {
            languageCode="pt";
            locale=new Locale(languageCode);
            Locale.setDefault(locale);
            configuration=new Configuration();
            configuration.locale=locale;
            getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        }
        // These calls must stay in this order: views and the pool id have to exist before
        // listeners are bound and before loadRewardBreakUp reads them.
        initViews();
        bindClickListeners();
        loadRewardBreakUp();
    }

    /**
     * showError shows a generic error snackbar anchored on the header and hides the loader that
     * loadRewardBreakUp showed.
     */
    final void showError(){
        AppUtils.showSnackbar(settingsHeader,getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The adapter keeps fragments and titles in two parallel lists, and addFragment appends to
     * both so that index i in each refers to the same tab.
     */
    class RewardTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public RewardTabAdapter(FragmentManager fm) {
            super(fm);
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
            // getItem returns the instance built in showRewardBreakUp, not a new one, so that tab
            // sees the arguments set there.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
