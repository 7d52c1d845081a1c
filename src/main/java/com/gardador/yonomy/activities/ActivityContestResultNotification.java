/*
 * Shows the signed-in user's contest result alerts and opens a screen chosen by the tapped alert's
 * identifier. Setup runs in onCreate: the saved language is applied first, and then views, fonts,
 * the back button and the fetch follow. The fetch posts an encrypted Contest_Result_Alert request
 * whose callback is built with this activity, and handleResponse and onRequestFailed update the
 * list, the empty-state text and the loader. Unlike contest alerts, routing here ignores the
 * contest type, and a smaller set of identifiers is handled; the isNavigating flag guards every
 * branch against a double tap.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.NotificationAdapter;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.pojo.PojoNotification.LearnerNotification;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityContestResultNotification extends AppCompatActivity implements View.OnClickListener, NotificationAdapter.OnItemClickListener {
    /**
     * Shared by showNotifications, which refills it, and onItemClick, which indexes it by
     * position, so both must see the same order.
     */
    private List<LearnerNotification> notifications = new ArrayList<>();
    private NotificationAdapter adapter;
    RecyclerView recyclerView;
    TextView noRecordText;
    /**
     * rewardLayout anchors the snackbars from showError and onRequestFailed.
     */
    private RelativeLayout headerLayout, rewardLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private AdView adView;
    AppController appController;

    /**
     * Blocks a second tap from starting another screen until onRestart or onRequestFailed clears
     * it. It is cleared again after a tap whose identifier matches no branch.
     */
    private boolean isNavigating = false;
    private AppPreferences session;

    /**
     * Custom initialization
     */
    private void initViews() {
        // The loader is created for this activity before fetchNotifications can show it.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        session = new AppPreferences(this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_rupee_notification_header);
        rewardLayout = (RelativeLayout) findViewById(R.id.relative_reward_notification);
        backButton = (ImageView) findViewById(R.id.imageview_back_rupee_notification);
        headerTitle = (TextView) findViewById(R.id.textview_rupee_notification_header);

        recyclerView = (RecyclerView) findViewById(R.id.rv_rupee_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noRecordText = (TextView) findViewById(R.id.textview_rupee_notification_norecord);

        adView = (AdView) findViewById(R.id.adView);

        // Analytics errors are swallowed so that the rest of initViews still runs.
        try {
            logScreenEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A push-opened screen passes the extra's value to the same viewed-report call that
        // onItemClick uses.
        if (getIntent().hasExtra("isFromGcm")) {
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }

        // The ad loads regardless of the session flag, which only controls whether the banner is
        // visible.
        loadAds();
        if (session.isShowGoogleBannerAdRNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a screen event with profile fields, today's date and the user id, under keys taken from
     * string resources.
     */
    private void logScreenEvent() {
        Map<String, String> eventParamsMap = new HashMap<String, String>();
        eventParamsMap.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        eventParamsMap.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        eventParamsMap.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        String date = TimeFormatter.currentDate();
        eventParamsMap.put(getResources().getString(R.string.flurry_key_date), date);
        eventParamsMap.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        eventParamsMap.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_rupee_alerts_page), eventParamsMap);
    }

    /**
     * Fetching All Notifications
     */
    final void fetchNotifications() {

        // Offline, no request is made and the empty-state text is shown together with the internet
        // dialog.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            // Same endpoint as the contest alert screen; this type value is what makes the server
            // return result alerts.
            jsonObject.addProperty("notificationType", "Contest_Result_Alert");
            String requestJson = jsonObject.toString();

            String encrypted = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestJson)) {
                try {
                    encrypted = helper.encrypt(requestJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                try {
                    // The encrypted JSON rides in the query string alongside the session
                    // credentials, and the callback receives this activity.
                    PostApiRequest.configure("/Registration/learnernotification?requestParams=" + encrypted, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new ContestResultNotificationCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                appController.showInternetDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            noRecordText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the typeface of the fonts.
     */
    private void applyTypeface() {
        headerTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        noRecordText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    /**
     * Binding click listeners if necessary
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * initialize runs before the ad request, and adView is looked up again rather than taken from
     * the field.
     */
    private void loadAds() {
        // Initializing Google Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adView = (AdView) findViewById(R.id.adView);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view wired to this listener.
        if (v == backButton)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shadows the field, which initViews assigns later. The locale is set on the resources
        // before setContentView so that the inflated layout uses the saved language; for example,
        // type 3 selects "pt".
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_result_notification);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contest_result_notification);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contest_result_notification);
        }
        // Order matters: the three calls after initViews use the views and session it sets.
        initViews();
        applyTypeface();
        bindClickListeners();
        fetchNotifications();
    }

    /**
     * Ad Mob Ad
     */
    @Override
    public void onDestroy() {
        // Destroys the banner here, while onPause and onResume pause and resume it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ad Mob Ad
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables taps once the user comes back from a screen this activity opened.
        isNavigating = false;
    }

    /**
     * Ad Mob Ad
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Handling response for notifications api call
     *
     * @param response AllNotification in JSON Format
     */
    final void handleResponse(String response) {
        // parsing JSON
        PojoNotification pojoNotification = new Gson().fromJson(response, PojoNotification.class);

        // Needs resultFlag true and a non-empty list to show rows. A null or empty list, or a
        // false flag, falls through to the empty-state text.
        if (pojoNotification.getResultFlag() && pojoNotification.getLearnerNotification() != null && pojoNotification.getLearnerNotification().size() > 0) {
            noRecordText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp", "==1");
            showNotifications(pojoNotification.getLearnerNotification());
        } else {
            recyclerView.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);

            // The localized no-data message is treated as a plain empty result and is not shown as
            // a snackbar.
            if (!TextUtils.isEmpty(pojoNotification.getErrorMessage())) {
                if (!pojoNotification.getErrorMessage().equals(getString(R.string.text_no_data_available)))
                    showError(pojoNotification.getErrorMessage());
            }
        }

        // Hidden after both branches.
        appController.hideLoader();
    }

    /**
     * Show all notifications
     */
    private void showNotifications(List<LearnerNotification> notificationList) {
        // Clearing first means a repeated response replaces the rows. A new adapter is built over
        // the same list object.
        notifications.clear();

        notifications.addAll(notificationList);
        MessageLogger.log("okhttp", "==2==" + notifications.size());
        adapter = new NotificationAdapter(this, notifications);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        MessageLogger.log("okhttp", "==3");
        adapter.setItemClickListener(this);
    }

    /**
     * Handle failure when network request fails
     */
    final void onRequestFailed() {
        // Frees the navigation guard so that the screen stays usable after a failure.
        isNavigating = false;
        AppUtils.showSnackbar(rewardLayout, getString(R.string.msg_something_wrong));

        appController.hideLoader();
    }

    private void showError(String errorMsg) {
        // Falls back to the generic message when the text is empty; handleResponse only passes
        // non-empty text.
        if (!TextUtils.isEmpty(errorMsg)) {
            AppUtils.showSnackbar(rewardLayout, errorMsg);
        } else {
            AppUtils.showSnackbar(rewardLayout, getResources().getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onItemClick(LearnerNotification notification, int position) {
        // Reporting and local marking happen before the guard, so a blocked tap still marks its
        // row as viewed.
        appController.fetchNotificationView(notification.getUserNotificationID());

        // position must index notifications. The whole list is redrawn afterwards.
        notifications.get(position).setIsViewed("1");
        adapter.notifyDataSetChanged();

        if (!isNavigating) {
            String identifier = notification.getUserIdentifier();
            if (!TextUtils.isEmpty(identifier)) {
                // Raised before branching and cleared again only when no branch matches.
                isNavigating = true;
                String extraParam = notification.getExtraFields();

                if (identifier.equals("Area"))// channelId, areaId
                {
                    // Needs at least two comma-separated parts; "5,12" opens channel "5", area
                    // "12".
                    String[] sep = extraParam.split(",");

                    String channelId = sep[0];
                    String areaId = sep[1];
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelId).putExtra("area_id", areaId));
                } else if (identifier.equals("Contest"))//contestId
                {
                    // The whole extra field is passed as the contest id, whatever the contest
                    // type.
                    startActivity(new Intent(this, ActivityContestDetails.class).putExtra("contest_id", extraParam).putExtra("coming_from", "alrets"));
                } else if (identifier.equals("Category"))// channelId, areaId, categoryId
                {
                    // Reads three parts in order: channel, area and category.
                    String[] sep = extraParam.split(",");

                    String channelId = sep[0];
                    String areaId = sep[1];
                    String catgId = sep[2];
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_CATEGORY").putExtra("channel_id", channelId).putExtra("area_id", areaId).putExtra("category_id", catgId));
                } else if (identifier.equals("ContestList"))// card id
                {
                    startActivity(new Intent(this, ActivityContests.class).putExtra("card_id", extraParam));

                } else if (identifier.equals("Transaction_history"))// redirecting to user transaction details
                {
                    startActivity(new Intent(this, ActivityTransactionHistory.class));

                } else if (identifier.equals("MY_CONTEST")) {
                    // The value "2" is the redirection marker this screen and the contest alert
                    // screen both send for MY_CONTEST.
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2"));
                } else {
                    // No branch matched, so nothing opens and taps stay enabled.
                    isNavigating = false;
                }
            } else //this a general notification so after clicking on it user will navigate to homepage
            {
                // The flags clear the task so that the home page is the only screen left, and
                // finish removes this one.
                Intent intent = new Intent(this, ActivityHomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
