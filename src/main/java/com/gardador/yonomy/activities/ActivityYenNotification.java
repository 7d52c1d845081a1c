/*
 * Shows the signed-in user's YEN alert notifications in a list and opens a related screen when one
 * is tapped. onCreate applies the saved language, then sets up the views, fonts and listeners, and
 * calls fetchNotifications last. That method sends an encrypted user id and notification type to
 * the server and registers a YenNotificationResponseListener bound to this activity.
 * onNotificationsLoaded and onLoadFailed either fill the RecyclerView or show the empty-state text
 * and a snackbar. The isRedirecting flag lets only one tap open a screen; it is cleared when the
 * activity restarts, when a load fails, or when a tap opens nothing.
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
import app.session.AppPreferences;
import app.ui.NotificationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the click listener for the back arrow and as the adapter's row-click listener, so both
 * kinds of click come back into this activity.
 */
public class ActivityYenNotification extends AppCompatActivity implements View.OnClickListener,NotificationAdapter.OnItemClickListener {

    private RelativeLayout headerLayout,rewardLayout;
    private ImageView backImage;
    private TextView headerText;
    private AdView adView;
    AppController appController;
    RecyclerView notificationList;
    TextView noRecordText;
    private NotificationAdapter adapter;
    /**
     * The adapter is built on this same list instance, and showNotifications clears and refills it
     * rather than replacing it. This keeps the positions that onItemClick passes to
     * notifications.get(position) in step with the rows on screen.
     */
    private List<PojoNotification.LearnerNotification> notifications = new ArrayList<>();
    /**
     * Set true when a tap with a known redirect action begins to open a screen, so repeated taps
     * do not start several activities. It is reset in onRestart and onLoadFailed, and in each
     * branch that ends up opening nothing.
     */
    private boolean isRedirecting = false;
    private AppPreferences userSession;
    /**
     * Holds the common name of the last tapped notification that had one; a tap on a notification
     * with an empty name keeps the earlier value.
     */
    String commonName="";

    /**
     * TextUtils.isEmpty treats null and "" the same, so a missing server message falls back to the
     * generic msg_something_wrong text.
     */
    private void showError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showSnackbar(rewardLayout, errorMessage);
        } else {
            AppUtils.showSnackbar(rewardLayout, getResources().getString(R.string.msg_something_wrong));
        }

    }


    private void initViews() {
        // The loader is created here because fetchNotifications, which runs after initViews in
        // onCreate, calls showLoader on it.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        userSession = new AppPreferences(this);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_rupee_notification_header);
        rewardLayout = (RelativeLayout) findViewById(R.id.relative_reward_notification);
        backImage = (ImageView) findViewById(R.id.imageview_back_rupee_notification);
        headerText = (TextView) findViewById(R.id.textview_rupee_notification_header);
        notificationList = (RecyclerView) findViewById(R.id.rv_rupee_notifications);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before showNotifications attaches an adapter.
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        notificationList.setItemAnimator(new DefaultItemAnimator());
        noRecordText = (TextView) findViewById(R.id.textview_rupee_notification_norecord);
        adView = (AdView) findViewById(R.id.adView);

        // Analytics errors are caught so that a failure building the event map cannot stop the
        // screen from opening.
        try {
            trackPageEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the screen is opened from a push message, the string in the isFromGcm extra is
        // passed to fetchNotificationView, the same call onItemClick makes with a notification id.
        if (getIntent().hasExtra("isFromGcm")){
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }

        loadAds();

        // The ad request in loadAds runs whatever this preference says; the preference only
        // decides whether the banner is shown.
        if (userSession.isShowGoogleBannerAdRNotification()){
            adView.setVisibility(View.VISIBLE);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Each parameter key comes from a string resource. The user name parameter is first and last
     * name joined by one space, so two empty names give a single space.
     */
    private void trackPageEvent() {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        eventParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        eventParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        eventParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        eventParams.put(getResources().getString(R.string.flurry_key_user_name),userSession.getFirstName()+" "+userSession.getLastName());
        eventParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_rupee_alerts_page), eventParams);

    }

    /**
     * The loader is shown only when the network is available. When it is not, the internet dialog
     * appears and the empty-state text replaces the list, and no request is sent.
     */
    final void fetchNotifications() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            // If encrypt throws, requestParams stays an empty string and the request is still sent
            // with an empty requestParams value.
            String requestParams = "";
            JsonObject fields = new JsonObject();
            fields.addProperty("user_id", userSession.getUserIdNew());
            fields.addProperty("notificationType", "YEN_alert");
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(fields.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(fields.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {

                    // The encrypted payload goes into the query string as it is, and the session's
                    // authorization key, user id, security hash and UUID are passed along with it.
                    PostApiRequest
                            .configure("/Registration/learnernotification?requestParams=" + requestParams, null,userSession.getAuthorizationKeyNew(),
                                    userSession.getUserIdNew(),
                                    userSession.getSecurityHashNew(),
                                    userSession.getUuidNew())
                            .send()
                            .setListener(new YenNotificationResponseListener(this));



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
            // With no network the empty-state text is shown in place of the list, so the screen is
            // not left blank.
            noRecordText.setVisibility(View.VISIBLE);
            notificationList.setVisibility(View.GONE);
        }
    }

    /**
     * The header and empty-state text use the same font file, loaded through the app config with
     * this activity as context.
     */
    private void applyTypeface() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        noRecordText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    private void setListeners() {
        backImage.setOnClickListener(this);
    }


    private void loadAds() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // This looks up the same banner view that initViews already assigned and loads a default
        // request into it.
        adView = (AdView) findViewById(R.id.adView);

        adView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, so any other view is
        // ignored.
        if (v==backImage){
           finish();
        }
    }


    // set text language based on user selected language
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPref = new AppPreferences(this);
        // set Hindi language
        if (appPref.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The locale is written into the base context's resources before setContentView, so
            // the inflated layout takes its strings from the chosen language.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yen_notification);
        }
        // set English language
        else if (appPref.getLanguageType() == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yen_notification);
        }
        // set portuguese Language
        else if (appPref.getLanguageType() == 3){

            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yen_notification);
        }
        // initViews has to run before applyTypeface and setListeners because they use the views it
        // finds. fetchNotifications runs last because it needs the session, the loader and the
        // list views.
        initViews();
        applyTypeface();
        setListeners();
        fetchNotifications();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy; onPause and onResume forward the pause
        // and resume calls in the same way.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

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
        // When the user comes back from a screen this activity opened, clearing the flag lets taps
        // open screens again.
        isRedirecting = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A new adapter is attached on every call and the list is made visible, so calling this again
     * with fresh data replaces the rows instead of adding to them.
     */
    private void showNotifications(List<PojoNotification.LearnerNotification> response){
        notifications.clear();
        notifications.addAll(response);
        MessageLogger.log("okhttp","==2=="+notifications.size());
        adapter = new NotificationAdapter(this, notifications);
        notificationList.setAdapter(adapter);
        notificationList.setVisibility(View.VISIBLE);
        MessageLogger.log("okhttp","==3");
        adapter.setItemClickListener(this);

    }

    /**
     * Clears the redirect guard and hides the loader so the screen stays usable after a failed
     * request.
     */
    final void onLoadFailed(){
        isRedirecting = false;
        AppUtils.showSnackbar(rewardLayout,getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Rows are shown only when resultFlag is true and the list is non-null and non-empty. Any
     * other reply shows the empty-state text, and the loader is hidden on both paths.
     */
    final void onNotificationsLoaded(String response){
        PojoNotification pojoNotifications
                = new Gson().fromJson(response,PojoNotification.class);
        if (pojoNotifications.getResultFlag()&&pojoNotifications.getLearnerNotification()!=null&&pojoNotifications.getLearnerNotification().size()>0){
            noRecordText.setVisibility(View.GONE);
            notificationList.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp","==1");
            showNotifications(pojoNotifications.getLearnerNotification());
        }else{
            notificationList.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
            // An error equal to the text_no_data_available string shows only the empty-state text.
            // Any other non-empty message also gets a snackbar, for example a server message on a
            // false resultFlag.
            if (!TextUtils.isEmpty(pojoNotifications.getErrorMessage())&&!pojoNotifications.getErrorMessage().equals(getString(R.string.text_no_data_available))){
                showError(pojoNotifications.getErrorMessage());
            }
        }
        appController.hideLoader();

    }

    @Override
    public void onItemClick(PojoNotification.LearnerNotification notification, int position) {
        // The viewed report, the local viewed mark and the list refresh happen on every tap, even
        // while isRedirecting blocks opening a screen.
        appController.fetchNotificationView(notification.getUserNotificationID());
        notifications.get(position).setIsViewed("1");
        adapter.notifyDataSetChanged();
        if (!isRedirecting){
            String redirectAction = notification.getRedirectOn();
            if (!TextUtils.isEmpty(notification.getCommonName())){
                commonName = notification.getCommonName();
            }
            if (!TextUtils.isEmpty(redirectAction)){
                isRedirecting = true;
                String contentID =notification.getExtraFields();
                // USER_EARNING_DETAILS and USER_EARNING_DETAILS_SUCCESS are handled the same way:
                // both log the event and open the earnings screen.
                if (redirectAction.equals("USER_EARNING_DETAILS")){
                    AppUtils.logDetailedEvent(this,getString(R.string.flurry_event_earning_from_yen_tapped),"","","","","YEN notification","","","");
                    startActivity(new Intent(this, ActivityMyYenEarning.class));

                } else if (redirectAction.equals("USER_EARNING_DETAILS_SUCCESS")){
                    AppUtils.logDetailedEvent(this,getString(R.string.flurry_event_earning_from_yen_tapped),"","","","","YEN notification","","","");
                    startActivity(new Intent(this, ActivityMyYenEarning.class));


                } else if (redirectAction.equals("USER_EARNING_DETAILS_FAILED")){
                    // extraFields holds the transaction id and the pool id separated by a comma.
                    // For example, "T1,P9" gives transaction T1 and pool P9, and the
                    // notification's message is passed on as the error text.
                    String[] content =contentID.split(",");
                     String transactionID = content[0];
                     String poolID = content[1];
                    startActivity(new Intent(this, ActivityPaytmTransactionErrorYen.class).
                            putExtra("transaction_error_msg",notifications.get(position).getMessage())
                            .putExtra("user_contest_pool_id", poolID)
                            .putExtra("user_contest_transaction_id", transactionID));

                } else if (redirectAction.equals("YEN_LEVEL")){

                    // The stored member count is parsed as an int. A count of zero opens nothing
                    // and clears the guard, so the next tap can still open a screen.
                    if (Integer.parseInt(userSession.getTotalYenMembers())>0){
                        // Opens the level-1 network view for the current user as the top-level
                        // user, with the total earning given as "0".
                        startActivity(new Intent(this, ActivityYourEarningNetwork.class).putExtra("total_earning", "0")
                                .putExtra("level", "Level 1")
                                .putExtra("total_earning_from", "Total YEN Earnings:")
                                .putExtra("top_level_user_id", userSession.getUserIdNew()));
                    } else {
                        isRedirecting = false;
                    }

                }else if (redirectAction.equals("YEN_HOME")){
                    AppUtils.logDetailedEvent(this,"What is Yen tapped","","","","","YEN notification clicked","","","");
                    startActivity(new Intent(this, ActivityInviteAndEarn.class));

                }else{
                    // A redirect action that matches none of the above clears the guard, so the
                    // tap does nothing and the guard is not left set.
                    isRedirecting = false;
                }
            }
        }


    }
}
