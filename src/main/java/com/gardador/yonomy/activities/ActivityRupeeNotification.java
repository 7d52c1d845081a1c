/*
 * Shows the user's list of "Cash" notifications and sends a tap on an item to another screen.
 * onCreate applies the saved language, then runs initViews, setFonts and setListeners, and
 * fetchNotifications posts an encrypted request whose listener is handed this activity. The
 * package-visible onNotificationsResponse and onFetchFailed take the result, and the loader that
 * fetchNotifications showed is hidden in either one. Results are copied into the shared
 * notifications list that the adapter displays, and onItemClick indexes that same list by
 * position. The clickHandled flag, shared by onItemClick, onFetchFailed and onRestart, blocks a
 * second navigation until the screen is restarted or a tap ends without leaving.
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

public class ActivityRupeeNotification extends AppCompatActivity implements View.OnClickListener, NotificationAdapter.OnItemClickListener {

    AppController appController;
    private AppPreferences userSession;
    private RelativeLayout headerLayout, rootLayout;
    private ImageView backButton;
    private TextView headerText;
    RecyclerView recyclerView;
    private NotificationAdapter adapter;
    /**
     * One list instance for the activity's whole life: showNotifications refills it in place and
     * hands it to the adapter, so an adapter position is a valid index here.
     */
    private List<PojoNotification.LearnerNotification> notifications = new ArrayList<>();
    /**
     * Set true once a tap starts navigation. It is cleared in onRestart, in onFetchFailed and in
     * the onItemClick branches that stay on this screen, so repeated taps cannot launch several
     * screens.
     */
    private boolean clickHandled = false;
    TextView noRecordText;
    private AdView adView;

    /**
     * Parses the JSON with Gson. The list is shown only when the result flag is true and the list
     * is non-empty; any other case shows the no-record text instead.
     */
    final void onNotificationsResponse(String response) {
        PojoNotification pojoNotification = new Gson().fromJson(response, PojoNotification.class);
        if (pojoNotification.getResultFlag() && pojoNotification.getLearnerNotification() != null && pojoNotification.getLearnerNotification().size() > 0) {
            noRecordText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp", "==1");
            showNotifications(pojoNotification.getLearnerNotification());
        } else {
            recyclerView.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
            // The no-data message is expected for an empty list, so it only shows the no-record
            // text; any other non-empty error message also raises a snackbar.
            if (!TextUtils.isEmpty(pojoNotification.getErrorMessage()) && !pojoNotification.getErrorMessage().equals(getString(R.string.text_no_data_available))) {
                showError(pojoNotification.getErrorMessage());
            }
        }
        appController.hideLoader();
    }

    /**
     * Falls back to the generic message when msg is null or empty, so a snackbar always carries
     * text.
     */
    private void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showSnackbar(rootLayout, msg);
        } else {
            AppUtils.showSnackbar(rootLayout, getResources().getString(R.string.msg_something_wrong));
        }
    }

    private void initViews() {
        // The cast needs the manifest's application class to be AppController; the loader is
        // created here before fetchNotifications can show it.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        this.userSession = new AppPreferences(this);
        this.headerLayout = (RelativeLayout) findViewById(R.id.relative_rupee_notification_header);
        this.rootLayout = (RelativeLayout) findViewById(R.id.relative_reward_notification);
        this.backButton = (ImageView) findViewById(R.id.imageview_back_rupee_notification);
        this.headerText = (TextView) findViewById(R.id.textview_rupee_notification_header);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_rupee_notifications);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.noRecordText = (TextView) findViewById(R.id.textview_rupee_notification_norecord);
        this.adView = (AdView) findViewById(R.id.adView);
        //Flurry
        try {
            logFlurryEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When opened from a push message, the extra's string goes to fetchNotificationView, the
        // same call onItemClick makes with an item's notification ID.
        if (this.getIntent().hasExtra("isFromGcm")) {
            this.appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }

        //Google
        setupAds();
        if (userSession.isAdEnabled()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void logFlurryEvent() {
        // Keys come from string resources, so the event parameter names follow the resource
        // values, not literals in code.
        Map reportParams = new HashMap<>();
        reportParams.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        reportParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        reportParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        reportParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        reportParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        reportParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserId());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_rupee_alerts_page), reportParams);
    }

    final void fetchNotifications() {
        // Offline: shows the dialog and the empty state, then returns before showLoader, so there
        // is no loader left to hide.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            try {
                this.appController.showInternetDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.noRecordText.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.appController.showLoader();
        // The payload holds the user ID and the notification type. It is serialized, encrypted and
        // placed in the query string, not sent as a request body.
        JsonObject data = new JsonObject();
        data.addProperty("user_id", this.userSession.getUserId());
        data.addProperty("notificationType", "Cash");
        CryptoHelper mCryptoHelper = new CryptoHelper();
        String encryptedData = "";
        if (!TextUtils.isEmpty(data.toString())) {
            try {
                encryptedData = mCryptoHelper.encrypt(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // If encryption throws, the value falls back to an empty string.
                encryptedData = "";
            }
        }
        if (encryptedData != null) {
            try {
                // Session credentials go with the request, and the callback receives this activity
                // so it can report back on it.
                PostApiRequest.configure("/Registration/learnernotification?requestParams=" + encryptedData, null, userSession.getAuthorizationKeyNew(), this.userSession.getUserIdNew(), this.userSession.getSecurityHashNew(), this.userSession.getUuidNew()).send().setListener(new RupeeNotificationCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setFonts() {
        this.headerText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        this.noRecordText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    private void setListeners() {
        this.backButton.setOnClickListener(this);
    }

    private void setupAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other view is ignored.
        if (view == this.backButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences sessionManager = new AppPreferences(this);
        // Language codes 1, 2 and 3 select English, Hindi and Portuguese. The locale is applied
        // before setContentView in each branch so the inflated layout uses the matching strings.
        if (sessionManager.getLanguage() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration conf = new Configuration();
            conf.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_rupee_notification);
        } else if (sessionManager.getLanguage() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration conf = new Configuration();
            conf.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_rupee_notification);
        } else if (sessionManager.getLanguage() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration conf = new Configuration();
            conf.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_rupee_notification);
        }
        // The order matters: initViews assigns the fields that setFonts, setListeners and
        // fetchNotifications dereference.
        initViews();
        setFonts();
        setListeners();
        fetchNotifications();
    }

    @Override
    public void onDestroy() {
        // The AdView is forwarded the activity's lifecycle calls; the null checks cover calls made
        // before initViews has assigned it.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example with Back from a launched screen, re-enables tap
        // navigation.
        this.clickHandled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    private void showNotifications(List<PojoNotification.LearnerNotification> notifications) {
        // clear plus addAll keeps the same list object, so a later response replaces the rows
        // without changing the reference the adapter holds.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        MessageLogger.log("okhttp", "==2==" + this.notifications.size());
        // A new adapter is built on every response, so the click listener must be attached again
        // each time, as below.
        this.adapter = new NotificationAdapter(this, this.notifications);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setVisibility(View.VISIBLE);
        MessageLogger.log("okhttp", "==3");
        this.adapter.setItemClickListener(this);
    }

    final void onFetchFailed() {
        // Resets the tap guard and hides the loader so the screen stays usable after a failed
        // request.
        this.clickHandled = false;
        AppUtils.showSnackbar(this.rootLayout, getString(R.string.msg_something_wrong));
        this.appController.hideLoader();
    }

    @Override
    public void onItemClick(PojoNotification.LearnerNotification notif, int position) {
        // The item is reported and marked viewed before the guard check, so every tap updates the
        // row even while navigation is blocked.
        this.appController.fetchNotificationView(notif.getUserNotificationID());
        this.notifications.get(position).setIsViewed("1");
        this.adapter.notifyDataSetChanged();
        if (!this.clickHandled) {
            // The identifier field acts as the routing key. Resource-string keys are compared
            // first, then literal keys.
            String notificationType = notif.getUserIdentifier();
            if (!TextUtils.isEmpty(notificationType)) {
                this.clickHandled = true;
                // The two reward types need a challenge ID to open their detail screen. Without
                // one an error is shown and the guard is cleared so the user can tap again.
                if (notificationType.equals(getString(R.string.reward_offer))) {
                    if (TextUtils.isEmpty(notif.getChallengeId())) {
                        showError(getResources().getString(R.string.msg_something_wrong));
                        this.clickHandled = false;
                        return;
                    }
                    startActivity(new Intent(this, ActivityRevealOnlineCodeVouchers.class).putExtra(getResources().getString(R.string.bundle_reward_id), notif.getChallengeId()));
                } else if (notificationType.equals(getString(R.string.reward_prodict))) {
                    if (TextUtils.isEmpty(notif.getChallengeId())) {
                        showError(getResources().getString(R.string.msg_something_wrong));
                        this.clickHandled = false;
                        return;
                    }
                    startActivity(new Intent(this, ActivityLeaderboardRewardsDetails.class).putExtra(getResources().getString(R.string.bundle_reward_id), notif.getChallengeId()));
                } else if (notificationType.equals("ATR_REWARD")) {
                    Intent i = new Intent(this, ActivityHomePage.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i.putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFour));
                } else if (notificationType.equals("MY_REWARD")) {
                    // Both keys open the rewards screen and differ only in the redirection extra:
                    // 1 for MY_REWARD, 2 for MY_OFFER.
                    startActivity(new Intent(this, ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 1));
                } else if (notificationType.equals("MY_OFFER")) {
                    startActivity(new Intent(this, ActivityMyRewards.class).putExtra(getResources().getString(R.string.bundle_redirection), 2));
                } else if (notificationType.equals("OFFER_LISTING")) {
                    startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFive));
                } else if (notificationType.equals("LEADERBOARD_REWARD")) {
                    startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusThree));
                }
                else if(notificationType.equalsIgnoreCase("SHOW_WIN")){
                    this.userSession.setShowWinCard(true);
                    Intent intent = new Intent(this, ActivityHomePage.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                else if (notificationType.equals("GO_TO_HOMEPAGE")) {
                    Intent i = new Intent(this, ActivityHomePage.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i.putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusOne));
                    finish();
                } else {
                    // Unknown keys do nothing except clear the guard, so later taps still work.
                    this.clickHandled = false;
                }
            } else {
                Intent homeIntent = new Intent(this, ActivityHomePage.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                finish();
            }
        }
    }
}
