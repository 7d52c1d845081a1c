/*
 * Shows how a contest's rewards are split up. onCreate applies the saved language and inflates the
 * layout, then binds views, reads the contest set id from the launching intent and posts an
 * encrypted request for it. The request's listener, RewardBreakUpCallback2, is given this
 * activity, and bindRewardBreakUp and showError are the package-visible methods that turn a result
 * into UI or an error. bindRewardBreakUp may fill an overlay popup with the total earning pool and
 * its per-tier rows, then builds two tabs that receive the same data. Rows are filled by calling
 * bindRewardViews and then bindEarningPoolDetail, which share the row view fields below.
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
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.RewardBreakUpFragment;
import com.gardador.yonomy.fragments.RewardBreakUpWinnerFragment;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.util.CustomViewPager;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityRewardBreakUpPage extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout settingsHeader;
    private ImageView backImage;
    private TextView headerText;
    AppController appController;
    /**
     * Backing list for the popup's winners adapter, filled by setupWinnersList.
     */
    List<PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL> earningPoolDetails = new ArrayList<>();
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    GenericListAdapter<PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL> breakUpAdapter;
    /**
     * True when the launching intent carries a "contest_id" extra, whatever its value; set in
     * initViews.
     */
    private boolean hasContestId = false;
    /**
     * Read from the "contest_set_id" extra; loadRewardBreakUp sends nothing while it is null or
     * empty.
     */
    private String contestSetId;
    private AppPreferences preferences;
    private ImageView crossValueImage;
    private RelativeLayout popupLayout, popupNewLayout;
    private LinearLayout rewardsLayout, totalEarningPoolLayout, forAllDetailsLayout;
    /**
     * winnersTitleText, rewardNameText, worthText and rewardValueView, with rewardImage and
     * rewardsLayout, point at the views of whichever list row bindRewardViews saw last, not at
     * views in the activity layout.
     */
    private TextView totalEarningPoolText, winnersTitleText, rewardNameText, worthText, rewardValueView, totalEarningPoolDetailsText;
    private TextView allWinningDetailsText, forAllNewText, luckyCharmBottomText;
    private ImageView luckyCharmImage, rewardImage, crossValueNewImage;
    private CardView popupNewCard;
    private NonScrollListView winnersListView;

    // Picks the reward icon that matches the identifier sent by the server
    private void setRewardImageByIdentifier(String imageIdentifier) {
        // Matching ignores case, so "bronze" and "BRONZE" both pick the bronze icon; an identifier
        // outside these five leaves the image as it was.
        if (imageIdentifier.equalsIgnoreCase("BRONZE")) {
            rewardImage.setImageResource(R.drawable.ic_bronze_icon);
        } else if (imageIdentifier.equalsIgnoreCase(("RUPEE"))) {
            rewardImage.setImageResource(R.drawable.ruppe_black);
        } else if (imageIdentifier.equalsIgnoreCase(("SILVER"))) {
            rewardImage.setImageResource(R.drawable.ic_silver_icon);
        }else if (imageIdentifier.equalsIgnoreCase(("LUCKYCHARMS"))) {
            rewardImage.setImageResource(R.drawable.ic_lucky_charm);
        }else if (imageIdentifier.equalsIgnoreCase(("REWARDS"))) {
            rewardImage.setImageResource(R.drawable.gift);
        }
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);
        // The loader is created here so loadRewardBreakUp can show it and showError can hide it
        // later.
        appController.createLoader(this);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        popupLayout=(RelativeLayout)findViewById(R.id.relative_popup);
        crossValueImage=(ImageView)findViewById(R.id.iv_cross_value);

        //popup layout
        popupNewLayout = findViewById(R.id.relative_popup_new);
        popupNewCard = findViewById(R.id.cardview_container_popup_new);
        totalEarningPoolLayout = findViewById(R.id.ll_total_earning_pool_new);
        totalEarningPoolText = findViewById(R.id.textview_total_earning_pool_new);
        totalEarningPoolDetailsText = findViewById(R.id.tv_total_earning_pool_details_new);
        winnersListView = findViewById(R.id.listview_winners_and_rest);
        forAllDetailsLayout = findViewById(R.id.lienar_textveiw_for_all_details);
        luckyCharmImage = findViewById(R.id.iv_lucky_charm_image_view);
        allWinningDetailsText = findViewById(R.id.textview_all_winning_details);
        luckyCharmBottomText = findViewById(R.id.tv_lucky_charm_bottom);
        // Hidden until bindRewardBreakUp finds a FORALL text to show.
        luckyCharmBottomText.setVisibility(View.GONE);
        forAllNewText = findViewById(R.id.textview_for_all_new);
        crossValueNewImage = findViewById(R.id.iv_cross_value_new);
        // The popup starts hidden and is shown only by bindPopupData when earning pool rows exist.
        popupNewLayout.setVisibility(View.GONE);
        // The new popup's close image gets its listener here, while the other two clickable views
        // get theirs in setClickListeners.
        crossValueNewImage.setOnClickListener(this);

        viewPager = (CustomViewPager) this.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) this.findViewById(R.id.tablayout);

        try {
            Bundle extras = getIntent().getExtras();
            // getExtras returns null when the intent has no extras, in which case contestSetId
            // stays null and no request is made.
            if (extras != null) {
                contestSetId = extras.getString("contest_set_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent().hasExtra("contest_id")) {
            hasContestId = true;
        } else {
            hasContestId = false;
        }
    }

    final void loadRewardBreakUp() {
        // Without a contest set id there is nothing to ask for, so the method returns silently
        // without a loader or message.
        if (!TextUtils.isEmpty(contestSetId)) {
            final boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
            if (isNetworkAvailable) {
                // The loader stays up until response handling or showError hides it.
                appController.showLoader();
                JsonObject params = new JsonObject();
                // The request body is a JSON object such as {"CONTEST_SET_ID":"42"} for
                // contestSetId "42", encrypted as a whole before sending.
                params.addProperty("CONTEST_SET_ID", contestSetId);
                CryptoHelper cryptoHelper = new CryptoHelper();
                String encryptedParams = "";
                if (!TextUtils.isEmpty(params.toString())) {
                    try {
                        // If encryption throws, the exception is only printed and encryptedParams
                        // keeps its empty-string start value.
                        encryptedParams = cryptoHelper.encrypt(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String finalParams = null;
                if (encryptedParams != null) {
                    try {
                        finalParams = encryptedParams;
                        // The encrypted text travels as the requestParams query parameter,
                        // alongside the stored authorization key, user id, security hash and UUID.
                        PostApiRequest request = PostApiRequest.configure("/cash/rewardbreak?requestParams=" + finalParams, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(),preferences.getUuidNew()).send();
                        // The callback receives this activity so that it can reach the
                        // package-visible bind and error methods.
                        request.setListener(new RewardBreakUpCallback2(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ((AppController) getApplicationContext()).showInternetDialog(this);
            }
        }
    }

    private void setClickListeners() {
        backImage.setOnClickListener(this);
        crossValueImage.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its configured fonts to
        // this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            onBackPressed();
        }
        else if(v==crossValueImage)
        {
            // Both close images hide the same new popup layout through setPopupVisible.
            setPopupVisible(false);
        }else if (v==crossValueNewImage) {
            setPopupVisible(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Each branch sets the default locale and the resource configuration before
        // setContentView, so the layout is inflated with strings for the chosen language: 1 is
        // English, 2 is Hindi, 3 is Portuguese.
        if (appPreferences.getLanguageType()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        } else if (appPreferences.getLanguageType()==1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        } else if (appPreferences.getLanguageType()==3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_break_up_page);
        }
        // Order matters: initViews must find the views and read contestSetId before listeners are
        // attached and before loadRewardBreakUp checks that id.
        initViews();
        setClickListeners();
        loadRewardBreakUp();
    }

    private void setupWinnersList(PojoRewardBreakUp data) {

        // Rows are appended to whatever the list already holds, so every call adds the response's
        // rows again after earlier ones.
        earningPoolDetails.addAll(data.getData().getFINAL().getEARNINGPOOLDETAILS());

        // The activity is passed twice, and the adapter inflates row_layout_reward_breakup_popup
        // for each entry.
        breakUpAdapter = new EarningPoolListAdapter(ActivityRewardBreakUpPage.this, ActivityRewardBreakUpPage.this, earningPoolDetails,
                R.layout.row_layout_reward_breakup_popup);
        winnersListView.setAdapter(breakUpAdapter);
        winnersListView.setVisibility(View.VISIBLE);
    }

    private void bindPopupData(PojoRewardBreakUp data) {
        // The popup is shown only when there is at least one earning pool row; a null or empty
        // list hides it.
        if (data.getData().getFINAL().getEARNINGPOOLDETAILS() != null && data.getData().getFINAL().getEARNINGPOOLDETAILS().size() > 0) {
            setPopupVisible(true);

            if(!TextUtils.isEmpty(data.getData().getFINAL().getTOTALEARNINGPOOL())){
                totalEarningPoolLayout.setVisibility(View.VISIBLE);
                // The total is shown with the rupee symbol in front, e.g. "500" becomes "₹500".
                totalEarningPoolDetailsText.setText(getResources().getString(R.string.rupee_symbol)+data.getData().getFINAL().getTOTALEARNINGPOOL());

            }else{
                totalEarningPoolLayout.setVisibility(View.GONE);
            }

            setupWinnersList(data);

            if(!TextUtils.isEmpty(data.getData().getFINAL().getFORALL())){
                forAllNewText.setVisibility(View.VISIBLE);
                forAllDetailsLayout.setVisibility(View.VISIBLE);
                // FORALL is treated as HTML, so its markup is rendered rather than shown as raw
                // text.
                allWinningDetailsText.setText(Html.fromHtml
                        (data.getData().getFINAL().getFORALL()));
            }else{
                forAllNewText.setVisibility(View.GONE);
                forAllDetailsLayout.setVisibility(View.GONE);
            }
        } else {
            setPopupVisible(false);
        }
    }

    private void setPopupVisible(boolean isVisible){
        if (isVisible) {
            popupNewLayout.setVisibility(View.VISIBLE);
        } else {
            popupNewLayout.setVisibility(View.GONE);
        }
    }

    void bindRewardBreakUp(PojoRewardBreakUp data) {
        // Defaults to true, so the popup is bound unless the intent explicitly passes false for
        // "is_popup_breakup_dialog".
        boolean isPopUpBreakupDialog = true;
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("is_popup_breakup_dialog")) {
                    isPopUpBreakupDialog = extras.getBoolean("is_popup_breakup_dialog");
                } else {
                    isPopUpBreakupDialog = true;
                }
            } else {
                isPopUpBreakupDialog = true;
            }
            if (isPopUpBreakupDialog) {
                bindPopupData(data);
            }

            // The same FORALL HTML also fills the lucky charm text below the popup, whether or not
            // the popup was bound.
            if (!TextUtils.isEmpty(data.getData().getFINAL().getFORALL())) {
                luckyCharmBottomText.setVisibility(View.VISIBLE);
                luckyCharmBottomText.setText(Html.fromHtml
                        (data.getData().getFINAL().getFORALL()));
            } else {
                luckyCharmBottomText.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Errors while binding the popup or bottom text are only printed; the tab setup below
            // still runs on the same data.
            e.printStackTrace();
        }

        RewardBreakUpWinnerFragment rewardBreakUpWinnerFragment = new RewardBreakUpWinnerFragment();

        Bundle winnerFragmentBundle = new Bundle();
        // Both fragments receive the same parcelable data under the key "data" and pick their own
        // parts from it.
        winnerFragmentBundle.putParcelable("data", data.getData());
        rewardBreakUpWinnerFragment.setArguments(winnerFragmentBundle);

        RewardBreakUpFragment mHistoryFavouriteFragmentPost = new RewardBreakUpFragment();

        Bundle mHistoryFavouriteFragmentPostBundle = new Bundle();
        mHistoryFavouriteFragmentPostBundle.putParcelable("data", data.getData());
        mHistoryFavouriteFragmentPost.setArguments(mHistoryFavouriteFragmentPostBundle);
        //Adding Fragments
        ActivityRewardBreakUpPage.RewardPagerAdapter adapter = new ActivityRewardBreakUpPage.RewardPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(rewardBreakUpWinnerFragment, getResources().getString(R.string.text_tab_winners));
        adapter.addFragment(mHistoryFavouriteFragmentPost, getResources().getString(R.string.text_tab_rest));
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both tab fragments alive while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.green));
        // Unselected tab titles are light grey and the selected one uses the app's green, matching
        // the indicator.
        tabLayout.setTabTextColors(Color.parseColor("#d3d3d3"), ContextCompat.getColor(this, R.color.green));
        // The page change listener gets the activity and the full response data.
        RewardBreakUpPageChangeListener pageChangeListener = new RewardBreakUpPageChangeListener(this, data);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Writes into whichever row views bindRewardViews captured last, so bindRewardViews must run
     * first for the same row; an empty field leaves that view's existing text untouched.
     */
    void bindEarningPoolDetail(final PojoRewardBreakUp.Data.FINAL.EARNINGPOOLDETAIL earningPoolDetail) {

        if (!TextUtils.isEmpty(earningPoolDetail.getTITAL())) {
            winnersTitleText.setText(earningPoolDetail.getTITAL());
        }
        if (!TextUtils.isEmpty(earningPoolDetail.getREWARDTITAL())) {
            rewardNameText.setText(earningPoolDetail.getREWARDTITAL());
        }

        if (!TextUtils.isEmpty(earningPoolDetail.getWORTH())) {
            worthText.setText(earningPoolDetail.getWORTH());
        }
        if (!TextUtils.isEmpty(earningPoolDetail.getREWARDVALUE())) {
            // The reward value gets the rupee symbol in front, as the total pool does in
            // bindPopupData.
            rewardValueView.setText(getResources().getString(R.string.rupee_symbol) + earningPoolDetail.getREWARDVALUE());
        }
        // The image is set only for a non-empty identifier, which also keeps a null identifier
        // away from setRewardImageByIdentifier.
        if (!TextUtils.isEmpty(earningPoolDetail.getIMAGEINDENTIFIER())) {
            setRewardImageByIdentifier(earningPoolDetail.getIMAGEINDENTIFIER());
        }
    }

    /**
     * Stores the row's views in activity fields that bindEarningPoolDetail writes into afterwards.
     */
    void bindRewardViews(ViewHolder viewHolder) {
        rewardsLayout = (LinearLayout) viewHolder.findViewById(R.id.ll_rewards);
        winnersTitleText = (TextView) viewHolder.findViewById(R.id.textview_winners_title);
        rewardImage = (ImageView) viewHolder.findViewById(R.id.iv_reward_image);
        rewardNameText = (TextView) viewHolder.findViewById(R.id.tv_reward_name);
        worthText = (TextView) viewHolder.findViewById(R.id.tv_worth);
        rewardValueView = (TextView) viewHolder.findViewById(R.id.tv_reward_value);
    }
    final void showError() {
        // The snackbar is anchored to the header view, and the loader shown by loadRewardBreakUp
        // is hidden.
        AppUtils.showSnackbar(settingsHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Keeps tab fragments and their titles in two parallel lists, so position n maps to the nth
     * fragment and the nth title.
     */
    class RewardPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public RewardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Adds to both lists at once so that fragment and title indexes always line up.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
