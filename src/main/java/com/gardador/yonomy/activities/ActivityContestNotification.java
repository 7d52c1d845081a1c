/*
 * Shows the signed-in user's contest alerts and turns a tap on one into navigation to the matching
 * screen. onCreate applies the saved language and then runs initViews, applyTypeface,
 * bindClickListeners and fetchNotifications, in that order, because the later steps use the views
 * and session that initViews assigns. fetchNotifications sends an encrypted request for the
 * Contest_Alert type and attaches a callback built around this activity. handleResponse either
 * fills the shared notifications list or shows the empty-state text, and onRequestFailed shows a
 * generic error. onItemClick reads the same list by position and uses the isNavigating flag so
 * that a quick second tap cannot open a second screen.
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

import app.config.ContestConstants;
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

public class ActivityContestNotification extends AppCompatActivity implements View.OnClickListener, NotificationAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter. showNotifications refills it, and onItemClick indexes it by
     * the adapter position, so rows and list entries must stay in the same order.
     */
    private List<LearnerNotification> notifications = new ArrayList<>();
    private NotificationAdapter adapter;
    RecyclerView recyclerView;
    TextView noRecordText;
    /**
     * rewardLayout is the anchor for every snackbar this screen shows, from both showError and
     * onRequestFailed.
     */
    private RelativeLayout headerLayout, rewardLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private AdView adView;
    AppController appController;

    /**
     * Set when a tap starts navigation, so a second tap cannot open another screen. onRestart and
     * onRequestFailed clear it, and so does a tap that opens nothing.
     */
    private boolean isNavigating = false;
    private AppPreferences session;

    /**
     * Custom initialization
     */
    private void initViews() {
        // The loader is created against this activity here, before fetchNotifications shows it or
        // handleResponse and onRequestFailed hide it.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        session = new AppPreferences(this);
        headerLayout = findViewById(R.id.relative_rupee_notification_header);
        rewardLayout = findViewById(R.id.relative_reward_notification);
        backButton = findViewById(R.id.imageview_back_rupee_notification);
        headerTitle = findViewById(R.id.textview_rupee_notification_header);

        recyclerView = findViewById(R.id.rv_rupee_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        noRecordText = findViewById(R.id.textview_rupee_notification_norecord);

        adView = findViewById(R.id.adView);

        // Any exception from analytics is caught, so the screen still finishes its setup when the
        // event cannot be logged.
        try {
            logScreenEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The extra's value goes to the same call that onItemClick makes with a notification id,
        // so opening this screen from a push message reports that notification like a tap does.
        if (getIntent().hasExtra("isFromGcm")) {
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }

        // An ad is requested in every case. The session flag only decides whether the banner is
        // visible.
        loadAds();
        if (session.isShowGoogleBannerAdRNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);

        }
    }

    /**
     * Builds one analytics event for this screen. It carries location, age, gender, today's date,
     * the full name and the user id, and every map key comes from a string resource.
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

        // When offline nothing is sent and no loader appears. The internet dialog is shown
        // instead, and the empty-state text replaces the list.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            // The endpoint is shared with the contest result screen, and this type value is what
            // limits the reply to contest alerts.
            jsonObject.addProperty("notificationType", "Contest_Alert");
            String requestJson = jsonObject.toString();

            String encrypted = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestJson)) {
                try {
                    // The JSON is encrypted and carried in the requestParams query value, while
                    // the request body argument is null.
                    encrypted = helper.encrypt(requestJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encrypted != null) {
                try {
                    // The session credentials go along as separate arguments. The listener is
                    // built with this activity so that the reply can be routed back here.
                    PostApiRequest.configure("/Registration/learnernotification?requestParams=" + encrypted, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new ContestNotificationCallback(this));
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
     * MobileAds.initialize runs before loadAd. adView is looked up again here rather than relying
     * on the field.
     */
    private void loadAds() {
        // Initializing Google Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adView = findViewById(R.id.adView);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other view that reaches
        // here is ignored.
        if (v == backButton)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This local session shadows the field, which initViews assigns later. The locale must be
        // applied to the resources before setContentView so that the layout inflates with the
        // chosen language's strings; for example, type 2 selects "hi".
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_notification);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contest_notification);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_contest_notification);
        }
        // initViews must come first because the three following calls use the views and the
        // session it assigns.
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
        // Destroys the banner before the activity goes away. onPause and onResume pause and resume
        // it in step with the screen.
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
        // Coming back to this screen after a navigation clears the flag so that taps work again.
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
        // The list is shown only when resultFlag is true and at least one notification arrived. A
        // false flag, a null list and an empty list all fall through to the empty-state text.
        if (pojoNotification.getResultFlag() && pojoNotification.getLearnerNotification() != null && pojoNotification.getLearnerNotification().size() > 0) {
            noRecordText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp", "==1");
            showNotifications(pojoNotification.getLearnerNotification());
        } else {
            recyclerView.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);

            // An error message equal to the localized no-data text counts as an ordinary empty
            // result, so only other messages raise a snackbar.
            if (!TextUtils.isEmpty(pojoNotification.getErrorMessage())) {
                if (!pojoNotification.getErrorMessage().equals(getString(R.string.text_no_data_available)))
                    showError(pojoNotification.getErrorMessage());
            }
        }

        // Reached from both branches, so the loader is hidden whether or not any notifications
        // arrived.
        appController.hideLoader();
    }

    /**
     * Show all notifications
     */
    private void showNotifications(List<LearnerNotification> notificationList) {
        // The field list is cleared before refilling, so a repeated response replaces the rows
        // instead of appending to them. A new adapter is then built over the same list.
        notifications.clear();

        notifications.addAll(notificationList);
        MessageLogger.log("okhttp", "==2==" + notifications.size());
        adapter = new NotificationAdapter(this, notifications);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        MessageLogger.log("okhttp", "==3");
        // Taps on rows are delivered to onItemClick only after this listener is set.
        adapter.setItemClickListener(this);
    }

    /**
     * Handle failure when network request fails
     */
    final void onRequestFailed() {
        // Clears the navigation guard so that taps can start navigation again after a failed
        // request.
        isNavigating = false;
        AppUtils.showSnackbar(rewardLayout, getString(R.string.msg_something_wrong));

        appController.hideLoader();
    }

    /**
     * handleResponse only calls this with non-empty text. The generic message covers an empty
     * argument.
     */
    private void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            AppUtils.showSnackbar(rewardLayout, errorMsg);
        } else {
            AppUtils.showSnackbar(rewardLayout, getResources().getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onItemClick(LearnerNotification notification, int position) {
        // The item is reported as viewed and marked locally before the guard is checked, so even a
        // tap that the guard blocks still marks its row.
        appController.fetchNotificationView(notification.getUserNotificationID());

        // Uses position to index notifications, then redraws every row so the viewed state shows.
        notifications.get(position).setIsViewed("1");
        adapter.notifyDataSetChanged();

        if (!isNavigating) {
            String identifier = notification.getUserIdentifier();
            if (!TextUtils.isEmpty(identifier)) {
                // Set before branching. Each branch that opens nothing clears the flag again so
                // that a later tap can still navigate.
                isNavigating = true;
                String extraParam = notification.getExtraFields();

                // Here extra fields hold "channelId,areaId"; for example, "5,12" gives channel "5"
                // and area "12". The contest type chooses between the quiz home page and the
                // play-and-earn landing page, and any other type opens nothing.
                if (identifier.equals("Area")) {
                    if (notification.getContestTypeId().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                        String[] sep = extraParam.split(",");

                        String channelId = sep[0];
                        String areaId = sep[1];
                        startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelId).putExtra("area_id", areaId));
                    } else {
                        if (notification.getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                            String[] sep = extraParam.split(",");

                            String channelId = sep[0];
                            String areaId = sep[1];
                            startActivity(new Intent(this, ActivityPlayEarnLandingPage.class).putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelId).putExtra("area_id", areaId));
                        } else {
                            isNavigating = false;
                        }
                    }
                } else if (identifier.equals("Contest")) {
                    if (notification.getContestTypeId().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                        startActivity(new Intent(this, ActivityContestDetails.class).putExtra("contest_id", extraParam).putExtra("coming_from", "alrets"));
                    } else {
                        if (notification.getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                            Intent intent = new Intent(this, ActivityGameConfusedColorsDetails.class);
                            intent.putExtra("contest_id", extraParam);
                            intent.putExtra("IS_USER_HOMEPAGE", "1");
                            startActivity(intent);
                        } else {
                            isNavigating = false;
                        }
                    }
                } else if (identifier.equals("Category"))// channelId, areaId, categoryId
                {
                    // Category needs at least three comma-separated parts, read as channel, area
                    // and category.
                    String[] sep = extraParam.split(",");

                    String channelId = sep[0];
                    String areaId = sep[1];
                    String catgId = sep[2];
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_CATEGORY").putExtra("channel_id", channelId).putExtra("area_id", areaId).putExtra("category_id", catgId));
                } else if (identifier.equals("ContestList")) {
                    startActivity(new Intent(this, ActivityContests.class).putExtra("card_id", extraParam));

                } else if (identifier.equals("PaytmClaim")) {
                    // The first part is read as the transaction id and the second as the pool id.
                    // The message passed along is taken from the list entry at the tapped
                    // position.
                    String[] sep = extraParam.split(",");
                    String transId = sep[0];
                    String poolId = sep[1];
                    startActivity(new Intent(this, ActivityPaytmTransactionErrorr.class).putExtra("user_from", "notification").putExtra("transaction_error_msg", notifications.get(position).getMessage()).putExtra("user_contest_pool_id", poolId).putExtra("user_contest_transaction_id", transId));
                } else if (identifier.equals("Channel")) {
                    // The channel is stored in the session rather than passed as an extra, and the
                    // home page receives only a redirection marker.
                    session.setManualRedictonBasedOnChannel(extraParam);
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "channel_from_notification"));
                } else if (identifier.equals("GO_TO_HOMEPAGE")) {
                    // The three flags clear the task so that the home page becomes the only
                    // screen, and finish closes this one.
                    Intent intent = new Intent(this, ActivityHomePage.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else if (identifier.equals("Transaction_history")) {
                    startActivity(new Intent(this, ActivityTransactionHistory.class));

                } else if (identifier.equals("MY_CONTEST")) {
                    startActivity(new Intent(this, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2"));
                } else if (identifier.equals("Buy_silver_refund_claimed")) {
                    startActivity(new Intent(this, ActivityPaytmTransactionErrorrClaim.class));
                } else if (identifier.equals("Buy_silver_screen")) {
                    startActivity(new Intent(this, ActivityBuySilverYupee.class));
                } else if (identifier.equals("Silver_dashboard")) {
                    // This branch starts no activity itself; it hands off to
                    // fetchLearnerTransaction. When offline it clears the guard so that the user
                    // can tap again after reconnecting.
                    if (appController.isNetworkAvailable()) {
                        appController.fetchLearnerTransaction(this, getString(R.string.text_silver));
                    } else {
                        isNavigating = false;
                        appController.showInternetDialog(this);
                    }
                } else if (identifier.equals("GAME_DETAILS")) {
                    Intent intent = new Intent(this, ActivityGameConfusedColorsDetails.class);
                    intent.putExtra("contest_id", extraParam);
                    intent.putExtra("IS_USER_HOMEPAGE", "1");
                    startActivity(intent);
                } else {
                    // Unrecognised identifier: nothing opens, and the guard is released.
                    isNavigating = false;
                }
            } else {
                // An empty identifier sends the user to a fresh home page task.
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
