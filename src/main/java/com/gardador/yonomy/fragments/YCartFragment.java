/*
 * Hosts the cart screen: on view creation it binds views, registers a tool-tip broadcast receiver,
 * shows a loader and asks the server for the cart mode. The reply goes to YcartResponseCallback;
 * applyMode takes a PojoYcartMode, stores whether offers and rewards are displayed in
 * AppPreferences and builds the tab pager, while showError reports a failure. setupTabs and an
 * attached showError hide the loader. Analytics events go to FlurryAgent with the same profile
 * attributes for the screen visit and for the section shown.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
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
import java.util.Map;

public class YCartFragment extends Fragment {

    AppController appController;
    private Context context;
    private AppPreferences prefs;

    CustomViewPager viewPager;
    TabLayout tabLayout;

    FrameLayout frameLayout;
    /**
     * Registered in bindViews against the tool-tip enable-tab broadcast and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver toolTipReceiver = new TabEnableReceiver(this);
    private TextView myRewardsView;

    private LinearLayout liveLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_ykart, container, false);
        bindViews(view);
        // The loader is created for this activity before loadYCartMode calls showLoader.
        appController.createLoader(getActivity());
        loadYCartMode();
        // The visit event is logged only while attached, because logYCartVisit reads resources and
        // preferences through the context.
        if (isAdded() && getActivity() != null) {
            logYCartVisit();
        }
        return view;
    }


    /**
     * Keys come from string resources; values are location, age, gender, today's date, first and
     * last name joined by a space, and user id from preferences.
     */
    private void logYCartVisit() {
        Map<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
        map.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        map.put(context.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
        map.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        map.put(context.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
        map.put(context.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_key_ykart_visit), map);
    }

    /**
     * Builds the same attribute map as the visit event, also writes it to MessageLogger, and logs
     * it under the offers-section event name.
     */
    void logOffersClick() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
        hashMap.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        hashMap.put(context.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
        hashMap.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        hashMap.put(context.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
        hashMap.put(context.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
        MessageLogger.log("flurry params", "===" + hashMap.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_click_on_yoffers_section), hashMap);
    }

    /**
     * Same map and logging as logOffersClick, under the rewards-section event name.
     */
    void logRewardsClick() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
        hashMap.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        hashMap.put(context.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
        hashMap.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        hashMap.put(context.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
        hashMap.put(context.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
        MessageLogger.log("flurry params", "===" + hashMap.toString());
        FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_event_yrewards_section), hashMap);
    }

    /**
     * Offline, the internet dialog is shown and neither the loader nor a request starts. Online,
     * the loader is shown and a request to /ycart/getycartmode with a null body is sent carrying
     * the authorization key, user id, security hash and uuid from preferences.
     */
    void loadYCartMode() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.showLoader();

            try {
                PostApiRequest.configure("/ycart/getycartmode", null,
                        prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),
                        prefs.getSecurityHashNew(), prefs.getUuidNew()).send()
                        .setListener(new YcartResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(getActivity());
        }
    }


    /**
     * Does nothing once detached, so the snackbar and the loader hide happen only with an activity
     * present.
     */
    void showError() {
        if (isAdded() && getActivity() != null) {
            String message = getActivity().getResources().getString(R.string.msg_something_wrong);
            AppUtils.showSnackbar(frameLayout, message);
            appController.hideLoader();
        }
    }

    private void setupTabs() {
        liveLayout.setVisibility(View.VISIBLE);

        // Child fragment manager because the pages are fragments nested inside this one.
        TitledPagerAdapter pagerAdapter = new TitledPagerAdapter(getChildFragmentManager());

        // The pager holds one page, RewardsTabsFragment, titled from text_y_rewards.
        pagerAdapter.addFragment(new RewardsTabsFragment(),getActivity().getResources().getString(R.string.text_y_rewards));
        viewPager.setAdapter(pagerAdapter);
        // Paging is switched off through CustomViewPager's own setting, and one neighbouring page
        // is kept alive on each side.
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(1);

        // setupWithViewPager creates one tab per page, using getPageTitle for the labels.
        tabLayout.setupWithViewPager(viewPager);

        // The indicator and selected tab text use colorWhite; unselected text uses a light grey
        // hex colour.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        tabLayout.setTabTextColors(Color.parseColor("#D9D9D9"), ContextCompat.getColor(getActivity(), R.color.colorWhite));

        viewPager.addOnPageChangeListener(new PagerPageChangeListener2(this));
        appController.hideLoader();

        // On a fresh pager the current item is 0 right after setAdapter, so the rewards event is
        // logged; logging exceptions are printed so they cannot stop tab setup.
        if (viewPager.getCurrentItem() == 0) {
            try {
                logRewardsClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                logOffersClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // isOpenOffer is a one-shot request to open page 1; clearing it right away keeps later
        // setups on the default page.
        if (prefs.isOpenOffer()) {
            viewPager.setCurrentItem(1);
            prefs.setOpenOffer(false);
        }

        myRewardsView.setVisibility(View.VISIBLE);
    }

    /**
     * Also sets context, appController and prefs, which every other method uses, so it must run
     * before them.
     */
    private void bindViews(ViewGroup view) {
        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        prefs = new AppPreferences(getActivity());

        prefs.setLlearnCurrentFragment(false);

        frameLayout = (FrameLayout) view.findViewById(R.id.framelayout_ykart);
        liveLayout = (LinearLayout) view.findViewById(R.id.linear_ykart_live);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout_ykart_live);
        myRewardsView = (TextView) view.findViewById(R.id.textview_my_rewards);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewpager_ykart_live);

        myRewardsView.setOnClickListener(new MyRewardsClickListener(this));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(toolTipReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_show_tool_tip_enable_tab_rewards)));


    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(toolTipReceiver);
        super.onDestroy();
    }

    /**
     * For offers and rewards alike, a mode equal to text_sandbox ignoring case stores false, any
     * other non-empty value stores true, and a null or empty mode leaves the stored flag
     * untouched. Nothing happens once detached.
     */
    void applyMode(PojoYcartMode ycartModePojo) {
        if (isAdded() && getActivity() != null) {
            if (!TextUtils.isEmpty(ycartModePojo.getyOfferMode())) {
                if (ycartModePojo.getyOfferMode().equalsIgnoreCase(getActivity().getResources().getString(R.string.text_sandbox))) {
                    prefs.setDisplayYoffer(false);
                } else {
                    prefs.setDisplayYoffer(true);
                }
            }

            if (!TextUtils.isEmpty(ycartModePojo.getyRewardMode())) {
                if (ycartModePojo.getyRewardMode().equalsIgnoreCase(getActivity().getResources().getString(R.string.text_sandbox))) {
                    prefs.setDisplayYreward(false);
                } else {
                    prefs.setDisplayYreward(true);
                }
            }

            // Either result of the cart mode comparison leads to setupTabs; the comparison still
            // needs getYCartMode to be non-null.
            if (!ycartModePojo.getYCartMode().equalsIgnoreCase(getActivity().getResources().getString(R.string.text_sandbox))) {
                setupTabs();
            } else {
                setupTabs();
            }

        }
    }

    /**
     * Keeps pages and titles in two parallel lists so the same index gives a fragment and its
     * title; pages are added before the adapter is attached because addFragment does not notify
     * the pager.
     */
    public class TitledPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TitledPagerAdapter(FragmentManager fragmentManager) {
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
        public Fragment getItem(int i) {
            // Returns the instance stored by addFragment; FragmentPagerAdapter asks for it only
            // when that position has no fragment yet.
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }

}
