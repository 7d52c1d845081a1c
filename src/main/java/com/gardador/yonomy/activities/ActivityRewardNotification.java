package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.NotificationAdapter;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity class to get all reward notifications for a user.
 * It will fetch notifications for a user and will display with an adapter.
 * It will take user to the matching screen on notification click.
 */
public class ActivityRewardNotification extends AppCompatActivity implements View.OnClickListener, NotificationAdapter.OnItemClickListener {
    private RelativeLayout rootLayout;

    private ImageView backButton;
    private TextView headerText;
    TextView noRecordText;

    AppController appController;

    private NotificationAdapter notificationAdapter;
    private AppPreferences sessionManager;

    private AdView adView;

    private List<PojoNotification.LearnerNotification> notifications = new ArrayList<>();

    /*
    Recycler view to display the notifications
     */
    RecyclerView notificationList;

    /*
    variable to keep track if the screen is navigating to another screen.
    helps in handling multiple clicks on the notifications
     */
    private boolean isNavigating = false;


    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        if (view == backButton) {
            finish();
        }
    }

    /*
    Initialize all the component of this activity
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        sessionManager = new AppPreferences(this);
        notificationList = (RecyclerView) findViewById(R.id.rv_reward_notifications);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_reward_notification);
        noRecordText = (TextView) findViewById(R.id.textview_reward_notification_norecord);
        backButton = (ImageView) findViewById(R.id.imageview_back_reward_notification);
        headerText = (TextView) findViewById(R.id.textview_reward_notification_header);

        notificationList.setLayoutManager(new LinearLayoutManager(this));


        // Log Flurry
        try {
            // An analytics failure must not stop screen setup. trackPageView reads sessionManager,
            // so it must follow its creation.
            trackPageView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Handle in case the activity is open via GCM
        if (getIntent().hasExtra("isFromGcm")) {
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }

        // loadAd assigns adView, so it must run before the visibility branch below reads it.
        loadAd();

        // show the ad banner only if the saved preference allows it
        if(sessionManager.isShowAds()){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }

    }


    /*
    Function to get the user's Reward notifications from the server and display
    them in a recycler view.
     */
    final void fetchNotifications() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress indicator is hidden again in handleResponse or onRequestFailed.
            appController.showLoader();

            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("user_id", sessionManager.getUserId());
            // The notificationType value limits the server's reply to reward notifications.
            jsonObj.addProperty("notificationType", "Reward");

            String encryptedReq = "";

            CryptoHelper encrypt = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObj.toString()))
                try {
                    encryptedReq = encrypt.encrypt(jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (encryptedReq != null)
                try {
                    // Here the encrypted payload travels in the URL as the requestParams query
                    // value, with no request body.
                    PostApiRequest.configure("/Registration/learnernotification?requestParams=" + encryptedReq, null,
                            sessionManager.getAuthorizationKeyNew(),
                            sessionManager.getUserIdNew(),
                            sessionManager.getSecurityHashNew(),
                            sessionManager.getUuidNew()).send().setListener(new RewardNotificationResponseListener(this));
                } catch (final Exception e) {
                    e.printStackTrace();
                }
        } else {
            try {
                // A failing dialog is caught so the empty state below is still shown.
                appController.showInternetDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            noRecordText.setVisibility(View.VISIBLE);
            notificationList.setVisibility(View.GONE);
        }
    }


    /*
    Method to handle the reponse form the server.
    1. If valid list of reward notifications are found the display on the recycler view.
    2. If no data is found for the user then show no record found text message.
    3. If any other error message is returned by the server show that message.
     */
    final void handleResponse(String responses) {
        PojoNotification response = new Gson().fromJson(responses, PojoNotification.class);

        // The list is shown only when resultFlag is true and at least one item came back. A null
        // or empty list falls through to the empty state.
        if (response.getResultFlag() && response.getLearnerNotification() != null && response.getLearnerNotification().size() > 0) {
            noRecordText.setVisibility(View.GONE);
            notificationList.setVisibility(View.VISIBLE);
            showNotifications(response.getLearnerNotification());
        } else {
            notificationList.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);

            // The server's "no data" text is compared with the localized string so it is not
            // repeated as a snackbar, since the empty text already says it. Any other non-empty
            // message is shown.
            if (!TextUtils.isEmpty(response.getErrorMessage()) && !response.getErrorMessage().equals(getString(R.string.text_no_data_available))) {
                showMessage(response.getErrorMessage());
            }
        }
        appController.hideLoader();
    }


    /*
    Initialize the recycler view with notifications
     */
    private void showNotifications(List<PojoNotification.LearnerNotification> notificationList) {
        // The existing list is cleared and refilled rather than replaced, so its identity stays
        // what onItemClick indexes into.
        notifications.clear();
        notifications.addAll(notificationList);

        notificationAdapter = new NotificationAdapter(this, notifications);
        this.notificationList.setAdapter(notificationAdapter);
        // A new adapter is built on every load, so the click listener has to be attached to each
        // one.
        notificationAdapter.setItemClickListener(this);
    }


    /*
    Inititalize the Typeface
     */
    private void applyTypeface() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        noRecordText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }


    /*
    Initialize the Listeners
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
    }


    /*
    Load the banner ad
     */
    private void loadAd() {
        // Mobile Ads is initialized with the app id before the first ad request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The ad view comes from the inflated layout, so setContentView must already have run.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /*
    Activity lifecycle.
    Applies the saved language, sets up the screen and loads the reward notifications.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language type 2 maps to "hi", 1 to "en" and 3 to "pt". The locale is applied to the base
        // resources before setContentView so the layout inflates with the chosen strings.
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_notification);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_notification);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_reward_notification);
        }
        // initViews creates appController, sessionManager and the views, and everything after it
        // depends on them.
        initViews();
        applyTypeface();
        setListeners();
        fetchNotifications();
    }

    /*
     Dispose ad object on destroy
      */
    @Override
    public void onDestroy() {
        // The ad is destroyed before the activity is torn down.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad pauses before super.onPause and resumes after super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a screen opened by a click runs onRestart, which re-enables navigation.
        // Branches that call finish() never come back here.
        isNavigating = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /*
       Method to mark notification as viewed and forwards user to next screen based on notification type
     */
    @Override
    public void onItemClick(PojoNotification.LearnerNotification notification, final int position) {
        // Every click marks the notification viewed on the server, even while a navigation is
        // already pending. Only the navigation below is guarded by isNavigating.
        appController.fetchNotificationView(notification.getUserNotificationID());
        // The position indexes the same list instance the adapter holds, because showNotifications
        // refills that list in place. The local copy is marked viewed so the redraw reflects it
        // without another fetch.
        notifications.get(position).setIsViewed("1");
        notificationAdapter.notifyDataSetChanged();

        // This guards against a double tap starting two screens. The flag is cleared in
        // onRestart, in onRequestFailed, or by branches that open no screen.
        if (!isNavigating) {
            String userIdentifier = notification.getUserIdentifier();
            if (!TextUtils.isEmpty(userIdentifier)) {
                // The flag is set for any non-empty identifier. Branches that only show a message
                // or match no case clear it again.
                isNavigating = true;

                // The first two identifiers are compared with localized string resources and the
                // rest with literals. Only SHOW_WIN ignores case.
                if (userIdentifier.equals(getString(R.string.reward_offer))) {
                    //Redirect to Reward Offer screen where user will able to reveal code
                    if (!TextUtils.isEmpty(notification.getChallengeId()))
                        startActivity(new Intent(ActivityRewardNotification.this, ActivityRevealOnlineCodeVouchers.class).putExtra(getResources().getString(R.string.bundle_reward_id), notification.getChallengeId()));
                    else {
                        isNavigating = false;
                        showMessage(getResources().getString(R.string.msg_something_wrong));
                    }
                } else if (userIdentifier.equals(getString(R.string.reward_prodict))) {
                    //Redirect to Leaderboard Reward Screen

                    if (!TextUtils.isEmpty(notification.getChallengeId()))
                        startActivity(new Intent(ActivityRewardNotification.this, ActivityLeaderboardRewardsDetails.class).putExtra(getResources().getString(R.string.bundle_reward_id), notification.getChallengeId()));
                    else {
                        isNavigating = false;
                        showMessage(getResources().getString(R.string.msg_something_wrong));
                    }
                } else if (userIdentifier.equals("ATR_REWARD")) {
                    // These flags make the home page the root of a fresh task with the back stack
                    // cleared. The extra names the section to open, and finish() drops this
                    // screen.
                    startActivity(new Intent(ActivityRewardNotification.this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFour));

                    finish();
                } else if (userIdentifier.equals("MY_REWARD")) {
                    //Redirect to My Rewards Tab

                    startActivity(new Intent(ActivityRewardNotification.this, ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 1));
                } else if (userIdentifier.equals("MY_OFFER")) {
                    //Redirect to My Offers Tab

                    startActivity(new Intent(ActivityRewardNotification.this, ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 2));
                } else if (userIdentifier.equals("OFFER_LISTING")) {
                    startActivity(new Intent(ActivityRewardNotification.this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFive));

                    finish();
                } else if (userIdentifier.equals("LEADERBOARD_REWARD")) {
                    startActivity(new Intent(ActivityRewardNotification.this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusThree));

                    finish();
                } else if (userIdentifier.equalsIgnoreCase("SHOW_WIN")) {
                    //Flag the win and restart the home page

                    sessionManager.setShowWin(true);
                    Intent i = new Intent(ActivityRewardNotification.this, ActivityHomePage.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(i);
                    finish();

                } else if (userIdentifier.equals("GO_TO_HOMEPAGE")) {
                    //Redirect to Home Page

                    startActivity(new Intent(ActivityRewardNotification.this, ActivityHomePage.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusOne));

                    finish();
                } else if (userIdentifier.equals("GO_TO_YUPEERESULT")) {
                    //Redirect to Earn Yupee Home Screen

                    startActivity(new Intent(ActivityRewardNotification.this, ActivityEarnYupeeHomePage.class).putExtra("redirection_yupee_result", "1"));
                } else {
                    isNavigating = false;
                }
            } else {
                // An empty identifier goes to the home page with no redirection extra.
                Intent i = new Intent(ActivityRewardNotification.this, ActivityHomePage.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        }
    }

    /*
    Method to display a generic error message when the request fails.
     */
    final void onRequestFailed() {
        // After a failed request a click may navigate again.
        isNavigating = false;
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


    /*
    Method to display the message in the custom snackbar, or a generic error if the message is empty.
     */
    private void showMessage(String errorMessage) {
        // A null or empty message falls back to the generic error text.
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showSnackbar(rootLayout, errorMessage);
        } else {
            AppUtils.showSnackbar(rootLayout, getResources().getString(R.string.msg_something_wrong));
        }
    }


    /*
   Add entry in Flurry with pageview event
    */
    private void trackPageView() {
        Map<String, String> flurryParams = new HashMap<>();
        flurryParams.put(getResources().getString(R.string.flurry_key_location_small), sessionManager.getLocation());
        flurryParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        flurryParams.put(getResources().getString(R.string.flurry_key_gender), sessionManager.getGender());
        flurryParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name is sent as first and last name joined by one space.
        flurryParams.put(getResources().getString(R.string.flurry_key_user_name), sessionManager.getFirstName() + " " + sessionManager.getLastName());
        flurryParams.put(getResources().getString(R.string.flurry_key_user_id), sessionManager.getUserId());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_reward_alerts_page), flurryParams);
    }
}
