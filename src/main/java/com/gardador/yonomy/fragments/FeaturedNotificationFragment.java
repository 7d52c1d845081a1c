/*
 * Shows a notification hub screen: a four-page featured pager with an indicator above six tappable
 * rows (general, challenge, reward, yen, contest and contest result), each with an unread-count
 * badge, plus a banner ad that can be hidden. onCreateView binds the views and wires the listeners
 * and pager, then fetchNotificationCounts posts the encrypted user id. handleCountResponse parses
 * the reply, applyCounts copies the six counts into string fields, and updateCountViews turns
 * those fields into badges. The loader raised before the request is hidden by handleCountResponse
 * or showError. Tapping a row zeroes its count, opens that row's activity and clears the app's
 * status-bar notifications.
 */
package com.gardador.yonomy.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityChallengeNotification;
import com.gardador.yonomy.activities.ActivityContestNotification;
import com.gardador.yonomy.activities.ActivityContestResultNotification;
import com.gardador.yonomy.activities.ActivityGeneralNotification;
import com.gardador.yonomy.activities.ActivityRewardNotification;
import com.gardador.yonomy.activities.ActivityYenNotification;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNotificationCount;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.widget.CirclePageIndicator;
import app.session.AppPreferences;

public class FeaturedNotificationFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    private AppPreferences prefs;
    /**
     * Counts are kept as the server's strings. The empty start value keeps every badge hidden
     * until a response arrives, and onClick writes "0" to hide a single badge.
     */
    private String challengeCount = "", generalCount = "", rewardCount = "", contestCount = "", contestResultCount = "", yenCount = "";
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private LinearLayout challengeNotificationLayout, generalNotificationLayout;
    private TextView challengeCountView, generalCountView, challengeNotificationLabel, generalNotificationLabel;
    private RelativeLayout featuredLayout;
    private LinearLayout rewardLayout;
    private TextView rewardLabel, rewardCountView;
    NotificationManager notificationManager;
    AppController appController;
    private Context context;
    ViewGroup rootView;
    private LinearLayout yenAlertLayout;
    private TextView yenLabel, yenCountView;
    private LinearLayout contestAlertLayout, contestResultLayout;
    /**
     * Created in initAds and given the fragment's pause, resume and destroy calls. It stays null
     * until onCreateView has run, hence the null checks in those callbacks.
     */
    private AdView adView;

    /**
     * Only the challenge, general and reward badges get the bold face; the other three keep the
     * layout's typeface. Needs context and appController, which initViews sets.
     */
    private void applyTypefaces() {
        challengeCountView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        generalCountView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        rewardCountView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    /**
     * The fragment itself handles all six rows, and onClick tells them apart by view id, so a new
     * row needs both a listener here and a case there.
     */
    private void setClickListeners() {
        generalNotificationLayout.setOnClickListener(this);
        challengeNotificationLayout.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        yenAlertLayout.setOnClickListener(this);
        contestAlertLayout.setOnClickListener(this);
        contestResultLayout.setOnClickListener(this);
    }

    /**
     * All six badges follow one rule: an empty or null string, or a parsed value of zero or less,
     * hides the badge, and a positive value shows the raw string. For example "3" shows "3", "03"
     * shows "03", and "0" or "" hides it. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException, which is not caught here. Must run after initViews, since it touches
     * the badge views.
     */
    private void updateCountViews() {
        if (!TextUtils.isEmpty(challengeCount)) {
            int val = Integer.parseInt(challengeCount);
            if (val > 0) {
                challengeCountView.setText(challengeCount);
                challengeCountView.setVisibility(View.VISIBLE);
            } else {
                challengeCountView.setVisibility(View.GONE);
            }
        } else challengeCountView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(generalCount)) {
            int val = Integer.parseInt(generalCount);
            if (val > 0) {
                generalCountView.setText(generalCount);
                generalCountView.setVisibility(View.VISIBLE);
            } else generalCountView.setVisibility(View.GONE);
        } else generalCountView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(rewardCount)) {
            int val = Integer.parseInt(rewardCount);
            if (val > 0) {
                rewardCountView.setText(rewardCount);
                rewardCountView.setVisibility(View.VISIBLE);
            } else rewardCountView.setVisibility(View.GONE);
        } else rewardCountView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contestCount)) {
            int val = Integer.parseInt(contestCount);
            if (val > 0) {
                contestCountView.setText(contestCount);
                contestCountView.setVisibility(View.VISIBLE);
            } else contestCountView.setVisibility(View.GONE);
        } else contestCountView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contestResultCount)) {
            int val = Integer.parseInt(contestResultCount);
            if (val > 0) {
                contestResultCountView.setText(contestResultCount);
                contestResultCountView.setVisibility(View.VISIBLE);
            } else contestResultCountView.setVisibility(View.GONE);
        } else contestResultCountView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(yenCount)) {
            int val = Integer.parseInt(yenCount);
            if (val > 0) {
                yenCountView.setText(yenCount);
                yenCountView.setVisibility(View.VISIBLE);
            } else yenCountView.setVisibility(View.GONE);
        } else yenCountView.setVisibility(View.GONE);
    }

    /**
     * The snackbar is shown only while the fragment is attached, but the loader is hidden in
     * either case.
     */
    final void showError() {
        if (isAdded() && getActivity() != null)
            AppUtils.showSnackbar(featuredLayout, context.getResources().getString(R.string.msg_something_wrong));

        appController.hideLoader();
    }

    /**
     * The SDK is initialized with the app id before the banner is looked up and loaded. The ad is
     * requested here even when initViews later hides the banner.
     */
    private void initAds() {
        MobileAds.initialize(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_general_notification:
                generalCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityGeneralNotification.class));
                break;
            case R.id.ll_challenge_notification:
                challengeCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityChallengeNotification.class));
                break;

            case R.id.ll_reward_notification:
                rewardCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityRewardNotification.class));
                break;
            // The yen, contest and contest-result rows also log an analytics event before
            // resetting their count.
            case R.id.ll_yen_alert:
                AppUtils.logEvent(getActivity(), "Y.E.N Alerts Clicked (InApp)");
                yenCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityYenNotification.class));
                break;
            // This branch resets contestCount like the other rows, so the contest badge is hidden
            // after the tap.
            case R.id.ll_contest_alert:
                AppUtils.logEvent(getActivity(), "Contest Alerts Clicked (InApp)");
                contestCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityContestNotification.class));
                break;
            case R.id.ll_contest_result_alert:
                AppUtils.logEvent(getActivity(), "Contest Result Alerts Clicked (InApp)");
                contestResultCount = "0";
                updateCountViews();
                startActivity(new Intent(getActivity(), ActivityContestResultNotification.class));
                break;
        }
        // Runs after every tap, so opening any one row dismisses all of this app's status-bar
        // notifications, not only those of that kind.
        notificationManager.cancelAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initViews sets context, appController and every view that the
        // listener, typeface and badge steps dereference.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_featured_notification, container, false);
        initViews();
        setClickListeners();
        applyTypefaces();
        // Clears a field on the application-wide controller each time this view is built.
        appController.notificationText = "";
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // host activity.
        viewPager.setAdapter(new NotificationPagerAdapter(getChildFragmentManager()));
        pageIndicator.setViewPager(viewPager);

        // Badges are drawn from the current field values before the network result arrives, so the
        // empty start values hide every badge until the server replies.
        updateCountViews();
        fetchNotificationCounts();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    private void initViews() {
        // context must be set first, because showError, applyTypefaces and handleCountResponse
        // read it.
        context = getActivity();
        initAds();
        appController = (AppController) getActivity().getApplicationContext();
        prefs = new AppPreferences(getActivity());
        prefs.setLlearnCurrentFragment(false);
        // Used by onClick to clear the app's notifications after a tap.
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_featured_notification);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.cpi_featured_notification);
        challengeNotificationLayout = (LinearLayout) rootView.findViewById(R.id.ll_challenge_notification);
        generalNotificationLayout = (LinearLayout) rootView.findViewById(R.id.ll_general_notification);
        challengeCountView = (TextView) rootView.findViewById(R.id.tv_challenge_notification_count);
        generalCountView = (TextView) rootView.findViewById(R.id.tv_general_notification_count);
        challengeNotificationLabel = (TextView) rootView.findViewById(R.id.tv_challenge_notification);
        generalNotificationLabel = (TextView) rootView.findViewById(R.id.tv_general_notification);
        featuredLayout = (RelativeLayout) rootView.findViewById(R.id.relative_featured_notification);
        rewardLayout = (LinearLayout) rootView.findViewById(R.id.ll_reward_notification);
        rewardLabel = (TextView) rootView.findViewById(R.id.tv_reward_notification);
        rewardCountView = (TextView) rootView.findViewById(R.id.tv_reward_notification_count);
        yenAlertLayout = (LinearLayout) rootView.findViewById(R.id.ll_yen_alert);
        yenLabel = (TextView) rootView.findViewById(R.id.tv_yen_notification);
        yenCountView = (TextView) rootView.findViewById(R.id.tv_yen_notification_count);
        contestAlertLayout = (LinearLayout) rootView.findViewById(R.id.ll_contest_alert);
        contestResultLayout = (LinearLayout) rootView.findViewById(R.id.ll_contest_result_alert);
        // Banner visibility follows a stored preference, but the ad has already been requested in
        // initAds.
        if (prefs.isShowGoogleBannerAdNotification())
            adView.setVisibility(View.VISIBLE);
        else adView.setVisibility(View.GONE);
        // These two badges are bound last. updateCountViews is only called after initViews
        // returns, so they are bound in time.
        contestCountView = (TextView) rootView.findViewById(R.id.tv_contest_notification_count);
        contestResultCountView = (TextView) rootView.findViewById(R.id.tv_contest_result_notification_count);
    }

    final void fetchNotificationCounts() {
        // Skips the request when the fragment is detached, because the later steps need the
        // activity for preferences and the network check.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // With no connection an app-wide dialog is shown and the loader is never raised, so
        // nothing needs hiding.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ((AppController) getActivity().
                    getApplicationContext()).showInternetDialog(getActivity());
            return;
        }

        appController.showLoader();

        //User Id JSon
        JsonObject jsonObject = new JsonObject();
        // The body {"user_id": ...} is encrypted by CryptoHelper, and the result becomes the
        // requestParams query value.
        jsonObject.addProperty("user_id", new AppPreferences(getActivity()).getUserIdNew());
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encodedData = "";
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            try {
                // Exceptions from encryption are printed and not rethrown.
                encodedData = cryptoHelper.encrypt(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (encodedData == null) {
            return;
        }

        try {
            // Besides the encoded body, the request carries the authorization key, user id,
            // security hash and uuid read from preferences. The reply goes to
            // AreaResponseCallback, which receives this fragment. Exceptions while building or
            // sending the request are printed and swallowed.
            PostApiRequest.configure("/Registration/notificationcount?requestParams=" + encodedData, null, new AppPreferences(getActivity()).getAuthorizationKeyNew(), new AppPreferences(getActivity()).getUserIdNew(), new AppPreferences(getActivity()).getSecurityHashNew(), new AppPreferences(getActivity()).getUuidNew()).send().setListener(new AreaResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: getNotificationCount() is non-null, which handleCountResponse checks before
     * calling. Each field is replaced even by null, and TextUtils.isEmpty treats null as empty, so
     * a missing count hides its badge.
     */
    private void applyCounts(PojoNotificationCount notificationCount) {
        challengeCount = (notificationCount.getNotificationCount().getChallengeNotification());
        generalCount = (notificationCount.getNotificationCount().getGeneralNotification());
        rewardCount = (notificationCount.getNotificationCount().getRewardNotification());
        contestCount = (notificationCount.getNotificationCount().getContestAlerts());
        contestResultCount = (notificationCount.getNotificationCount().getResultAlerts());
        yenCount = (notificationCount.getNotificationCount().getYenAlerts());
        updateCountViews();
    }

    /**
     * Success needs a non-null model, a true result flag and a notification count block; anything
     * else takes the error path.
     */
    final void handleCountResponse(String responseStr) {
        Gson gson = new Gson();

        // Gson returns null for an empty string and throws JsonSyntaxException on malformed JSON,
        // which this method does not catch.
        PojoNotificationCount responseModel = gson.fromJson(responseStr, PojoNotificationCount.class);

        if ((responseModel != null) && responseModel.isResultFlag() && (responseModel.getNotificationCount() != null)) {
            applyCounts(responseModel);
        } else {
            // A server error message is shown as is. The generic message is used only when there
            // is none and the fragment is still attached.
            if (responseModel != null && !TextUtils.isEmpty(responseModel.getErrorMessage())) {
                AppUtils.showSnackbar(featuredLayout, responseModel.getErrorMessage());
            } else if (isAdded() && getActivity() != null) {
                AppUtils.showSnackbar(featuredLayout, context.getResources().getString(R.string.msg_something_wrong));
            }
        }
        // Reached on both the success and error paths, pairing with showLoader in
        // fetchNotificationCounts.
        appController.hideLoader();
    }

    /**
     * Supplies the four featured pages. FragmentPagerAdapter calls getItem only when a page's
     * fragment is not already held by the child fragment manager.
     */
    public class NotificationPagerAdapter extends FragmentPagerAdapter {

        public NotificationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fallback for positions outside 0 to 3, which getCount keeps the pager from
            // requesting.
            Fragment fragment = new Fragment();
            if (position == 0) {
                fragment = new FeaturedNotificationOneFragment();
            } else if (position == 1) {
                fragment = new FeaturedNotificationTwoFragment();
            } else if (position == 2) {
                fragment = new FeaturedNotificationThreeFragment();
            } else if (position == 3) {
                fragment = new FeaturedNotificationFourFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the number of branches in getItem; a larger value would produce empty
            // fallback pages.
            return 4;
        }
    }

    private TextView contestCountView;
    private TextView contestResultCountView;

}
