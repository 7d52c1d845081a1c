/*
 * Shows the signed-in user's general notifications in a list and lets the user open, accept or
 * reject them. onCreate applies the saved language and wires views and ads, then loadNotifications
 * sends an encrypted request; handleNotificationsResponse parses the JSON reply and fills the
 * notifications list that backs the adapter. Accept and reject taps store the item's challenge id
 * and row in connectionId and itemPosition and send one of three encrypted POSTs; the
 * handle…Response methods remove that row when the server reports success. requestInProgress gates
 * these taps so a pending call's connectionId and itemPosition are not overwritten, and
 * showRequestFailure or onRestart clear it again.
 */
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
import com.gardador.yonomy.pojo.PojoAcceptConnectRequest;
import com.gardador.yonomy.pojo.PojoAcceptLinkRequest;
import com.gardador.yonomy.pojo.PojoIgnoreConnectRequest;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.NotificationAdapter3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Registers itself as the adapter's item, accept and reject listener and as the back button's
 * click listener, so all row actions come back into this activity.
 */
public class ActivityGeneralNotification extends AppCompatActivity implements NotificationAdapter3.NotificationClickListener, NotificationAdapter3.RejectListener, NotificationAdapter3.AcceptListener, View.OnClickListener {

    RecyclerView notificationsView;
    private RelativeLayout rootLayout;
    TextView noRecordText;
    private ImageView backButton;
    private TextView headerText;
    private AppPreferences userSession;
    AppController appController;
    /**
     * The same list instance is handed to the adapter in setupAdapter, so removing an entry here
     * must be followed by a notify call on the adapter to keep the rows in step.
     */
    private List<PojoNotification.LearnerNotification> notifications = new ArrayList<>();
    private NotificationAdapter3 adapter;
    /**
     * Set true when an accept, reject or redirect starts and checked by onAccept, onReject and
     * onItemClick so a second tap is ignored until a reply, failure or onRestart clears it.
     */
    private boolean requestInProgress = false;
    /**
     * Both are captured on tap and read later when the server reply arrives, so they must stay
     * unchanged while requestInProgress is true.
     */
    private String connectionId;
    private int itemPosition;
    private AdView adView;
    /**
     * Keeps the last non-empty common name seen in onItemClick; it is passed on to the leaderboard
     * and game-mode screens, so an item without one reuses the previous value.
     */
    String commonName = "";

    private void setupClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void setupAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Parses the accept-connection reply and clears requestInProgress before anything else so the
     * user can act again. On success it removes the row at itemPosition, e.g. tapping row 2 of 5
     * leaves 4 rows with row 2 animated out; on failure it shows the server message or the generic
     * fallback from showError.
     */
    final void handleAcceptConnectResponse(String response) {
        PojoAcceptConnectRequest verifyNumberResponse = new Gson().fromJson(response, PojoAcceptConnectRequest.class);
        requestInProgress = false;
        if (verifyNumberResponse.getResultFlag()) {
            AppUtils.showSnackbar(rootLayout, getString(R.string.text_accepted));
            notifications.remove(itemPosition);
            adapter.notifyItemRemoved(itemPosition);
        } else {
            showError(verifyNumberResponse.getErrorMessage());
        }
        appController.hideLoader();
    }

    /**
     * Same flow as handleAcceptConnectResponse, for a link request, with the "linked" confirmation
     * text.
     */
    final void handleAcceptLinkResponse(String response) {
        PojoAcceptLinkRequest verifyNumberResponse = new Gson().fromJson(response, PojoAcceptLinkRequest.class);
        requestInProgress = false;
        if (verifyNumberResponse.getResultFlag()) {
            AppUtils.showSnackbar(rootLayout, getString(R.string.text_linked));
            notifications.remove(itemPosition);
            adapter.notifyItemRemoved(itemPosition);
        } else {
            showError(verifyNumberResponse.getErrorMessage());
        }
        appController.hideLoader();
    }

    /**
     * Same flow for a rejected request; onReject routes both connect and link rejections here
     * through the ignore endpoint.
     */
    final void handleIgnoreConnectResponse(String response) {
        PojoIgnoreConnectRequest verifyNumberResponse = new Gson().fromJson(response, PojoIgnoreConnectRequest.class);
        requestInProgress = false;
        if (verifyNumberResponse.getResultFlag()) {
            AppUtils.showSnackbar(rootLayout, getString(R.string.text_rejected));
            notifications.remove(itemPosition);
            adapter.notifyItemRemoved(itemPosition);
        } else {
            showError(verifyNumberResponse.getErrorMessage());
        }
        appController.hideLoader();
    }

    /**
     * Only a successful reply with a non-empty list shows the RecyclerView; a failure, a null list
     * or an empty list show the no-record text instead. The error snackbar is skipped when the
     * message is empty or equals the "no data available" string, so an empty inbox is not reported
     * as an error.
     */
    final void handleNotificationsResponse(String response) {
        PojoNotification verifyNumberResponse = new Gson().fromJson(response, PojoNotification.class);

        if (verifyNumberResponse.getResultFlag() && verifyNumberResponse.getLearnerNotification() != null &&
                verifyNumberResponse.getLearnerNotification().size() > 0) {
            noRecordText.setVisibility(View.GONE);
            notificationsView.setVisibility(View.VISIBLE);
            setupAdapter(verifyNumberResponse.getLearnerNotification());
        } else {
            notificationsView.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(verifyNumberResponse.getErrorMessage()) &&
                    !verifyNumberResponse.getErrorMessage().equals(getString(R.string.text_no_data_available)))
                showError(verifyNumberResponse.getErrorMessage());
        }
        appController.hideLoader();
    }

    /**
     * Falls back to the generic "something went wrong" text when the server sends a null or empty
     * message.
     */
    private void showError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showSnackbar(rootLayout, errorMessage);
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        }
    }


    /**
     * Builds an analytics event whose keys come from string resources and whose values come from
     * the stored profile and today's date; initViews wraps the call in a try so a missing profile
     * value cannot stop screen setup.
     */
    private void logFlurryEvent() {
        Map<String, String> event = new HashMap<>();
        event.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        event.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        event.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        event.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        event.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        event.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_general_alerts_page), event);
    }

    /**
     * Must run after setContentView because every view is looked up here; it also creates the
     * loader that loadNotifications and the request methods show and hide.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        userSession = new AppPreferences(this);
        notificationsView = findViewById(R.id.rv_general_notifications);
        rootLayout = findViewById(R.id.relative_general_notification);
        noRecordText = findViewById(R.id.textview_general_notification_norecord);
        backButton = findViewById(R.id.imageview_back_general_notification);
        headerText = findViewById(R.id.textview_general_notification_header);
        notificationsView.setLayoutManager(new LinearLayoutManager(this));
        try {
            logFlurryEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the screen was opened from a specific notification, its id is handed to
        // fetchNotificationView on the app controller.
        if (getIntent().hasExtra(getString(R.string.bundleNotificationId))) {
            appController.fetchNotificationView(getIntent().getStringExtra(getString(R.string.bundleNotificationId)));
        }
        // Ads are always loaded; the stored preference only decides whether the banner is visible.
        setupAds();
        if (userSession.isShowGoogleBannerAdGNotification()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the user id and the "General" notification type as encrypted JSON; unlike the accept
     * and reject calls, the encrypted text travels as a query parameter on the URL rather than in
     * a form body. It does not set requestInProgress. Offline, it shows the internet dialog and
     * the empty-state text instead.
     */
    final void loadNotifications() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedRequest = "";
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", userSession.getUserIdNew());
            params.addProperty("notificationType", "General");

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    // The listener is given this activity so the reply can be routed back to it.
                    PostApiRequest.configure("/Registration/learnernotification?requestParams=" + encryptedRequest, null, userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new NotificationLoadCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
            noRecordText.setVisibility(View.VISIBLE);
            notificationsView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the stored connectionId as encrypted JSON in the requestParams form field.
     * requestInProgress is set only on the online path, so when offline the user can tap again
     * after the internet dialog.
     */
    final void acceptConnectionRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedRequest = "";
            requestInProgress = true;
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("connection_id", connectionId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();
                    PostApiRequest.configure("/Registration/acceptrequest", formBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new GeneralNotificationResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }

    }


    /**
     * Same request shape as acceptConnectionRequest, sent to the accept-link endpoint with its own
     * listener.
     */
    final void acceptLinkRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedRequest = "";
            requestInProgress = true;
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("connection_id", connectionId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();
                    PostApiRequest.configure("/Registration/acceptlinkrequest", formBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new GeneralNotificationCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Same request shape again, sent to the ignore endpoint; it serves both connect and link
     * rejections because onReject does not check the identifier.
     */
    final void ignoreConnectionRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedRequest = "";
            requestInProgress = true;
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("connection_id", connectionId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();
                    PostApiRequest.configure("/Registration/ignorerequest", formBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new GeneralNotificationResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Relies on appController having been set in initViews.
     */
    private void applyFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        noRecordText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    /**
     * When the screen was launched with source "general", back goes to the home page with
     * CLEAR_TOP and CLEAR_TASK so it becomes the only screen; otherwise this screen just closes.
     */
    @Override
    public void onBackPressed() {
        if (appController.launchSource.equals("general")) {
            Intent intent = new Intent(this, ActivityHomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else finish();
    }

    /**
     * Mirrors onBackPressed for the on-screen back arrow.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (appController.launchSource.equals("general")) {
                Intent intent = new Intent(this, ActivityHomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the user's chosen language before inflating the layout
        AppPreferences appPreferences = new AppPreferences(this);
        // Language type 2 maps to Hindi, 1 to English and 3 to Portuguese; each branch sets the
        // default locale and updates the base resources, then inflates the layout.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_general_notification);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_general_notification);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_general_notification);
        }
        // Order matters: initViews sets appController and the views that applyFonts and
        // setupClickListeners use, and the loader that loadNotifications shows.
        initViews();
        applyFonts();
        setupClickListeners();
        loadNotifications();
    }


    /**
     * The banner is released before the activity is torn down, and on pause and resume below it is
     * paused and resumed with the screen.
     */
    @Override
    public void onDestroy() {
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

    /**
     * Redirects in onItemClick that open another screen leave requestInProgress true, so returning
     * here clears it to let the list respond to taps again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestInProgress = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Failure path for the network calls: clears the busy flag, shows the generic message and
     * hides the loader so the screen is usable again.
     */
    final void showRequestFailure() {
        requestInProgress = false;
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The notification's challenge id is used as the connection id. CONNECT_REQUEST and
     * LINK_REQUEST pick different endpoints; any other identifier sends nothing, though
     * connectionId and itemPosition are still overwritten.
     */
    @Override
    public void onAccept(PojoNotification.LearnerNotification learnerNotification, int position) {
        if (!requestInProgress) {
            connectionId = learnerNotification.getChallengeId();
            itemPosition = position;
            if (learnerNotification.getUserIdentifier().equals("CONNECT_REQUEST")) {
                acceptConnectionRequest();
            } else if (learnerNotification.getUserIdentifier().equals("LINK_REQUEST")) {
                acceptLinkRequest();
            }
        }
    }

    /**
     * Rejects go to the ignore endpoint whatever the identifier is.
     */
    @Override
    public void onReject(PojoNotification.LearnerNotification learnerNotification, int position) {
        if (!requestInProgress) {
            connectionId = learnerNotification.getChallengeId();
            itemPosition = position;
            ignoreConnectionRequest();
        }
    }

    /**
     * Copies the fetched items into the shared list and builds a new adapter on every load, then
     * registers this activity as all three listeners.
     */
    private void setupAdapter(List<PojoNotification.LearnerNotification> learnerNotification) {
        notifications.clear();
        notifications.addAll(learnerNotification);
        adapter = new NotificationAdapter3(this, notifications);
        notificationsView.setAdapter(adapter);
        adapter.setItemListener(this);
        adapter.setAcceptListener(this);
        adapter.setRejectListener(this);
    }

    /**
     * Marks the item viewed on the server and locally before the busy check, so the row updates
     * even while another request is pending. The redirectOn value picks the destination; each
     * branch that stays on this screen (own profile, connection broadcast, offline silver
     * dashboard, unknown value) clears requestInProgress again, while each branch that opens
     * another screen leaves it set until onRestart. For example "PROMO_CODE" opens the promo-code
     * screen with the flag still true.
     */
    @Override
    public void onItemClick(final PojoNotification.LearnerNotification learnerNotification, int position) {
        appController.fetchNotificationView(learnerNotification.getUserNotificationID());
        notifications.get(position).setIsViewed("1");
        adapter.notifyDataSetChanged();
        if (!requestInProgress) {
            String redirectOn = learnerNotification.getRedirectOn();
            if (!TextUtils.isEmpty(learnerNotification.getCommonName())) {
                commonName = learnerNotification.getCommonName();
            }
            if (!TextUtils.isEmpty(redirectOn)) {
                requestInProgress = true;
                if (redirectOn.equals(getString(R.string.user_profile))) {
                    // Tapping a notification sent by the current user does not look up their own
                    // profile.
                    if (!userSession.getUserIdNew().equals(learnerNotification.getSenderID())) {
                        (((AppController) getApplicationContext())).searchUser(this, learnerNotification.getSenderID(), false);
                    } else {
                        requestInProgress = false;
                    }
                } else if (redirectOn.equals(getString(R.string.connection_homepage))) {
                    (((AppController) getApplicationContext())).getBroadcastManager().sendBroadcast(new Intent(getString(R.string.broadcastAccessConnection)));
                    // The broadcast does not leave this screen, so the flag is cleared at once.
                    requestInProgress = false;
                } else if (redirectOn.equals(getString(R.string.learner_badge_details))) {
                    startActivity(new Intent(this, ActivityCardDetailsHallOfFame.class).putExtra("cardId", learnerNotification.getChallengeId()));
                } else if (redirectOn.equals(getString(R.string.link_user))) {
                    startActivity(new Intent(this, ActivitySelectConnectionForLink.class));
                } else if (redirectOn.equals(getString(R.string.learning_dashboard))) {
                    // Replaces the whole task with the home page and closes this screen.
                    Intent intent = new Intent(this, ActivityHomePage.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else if (redirectOn.equals(getString(R.string.game_mode))) {
                    // The topic id is stored in preferences before the topics are fetched for it.
                    AppPreferences appPreferences = new AppPreferences(ActivityGeneralNotification.this);
                    appPreferences.setTopicId(learnerNotification.getChallengeId());
                    appController.fetchTopics(ActivityGeneralNotification.this, learnerNotification.getChallengeId());
                } else if (redirectOn.equals(getString(R.string.card_details))) {
                    startActivity(new Intent(ActivityGeneralNotification.this, ActivityCardDetails.class).putExtra("card_id", learnerNotification.getChallengeId()));
                } else if (redirectOn.equals("PROMO_CODE")) {
                    Intent intent = new Intent(this, ActivityPromoCode.class);
                    startActivity(intent);
                } else if (redirectOn.equals("INVITE_CODE")) {
                    Intent intent = new Intent(this, ActivityInviteAndEarn.class);
                    startActivity(intent);
                } else if (redirectOn.equals("GO_TO_EARNIT_CARD")) {
                    // These two branches open the home page with a redirection extra (statusOne or
                    // statusTwo) but, unlike the other home-page branches, do not call finish.
                    Intent intent = (new Intent(this, ActivityHomePage.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusOne);
                    startActivity(intent);
                } else if (redirectOn.equals("FRIENDS")) {
                    Intent intent = (new Intent(this, ActivityHomePage.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusTwo);
                    startActivity(intent);
                } else if (redirectOn.equals("FIND_CARD")) {
                    Intent intent = new Intent(this, ActivitySelectCategory.class);
                    startActivity(intent);
                } else if (redirectOn.equals("YXP_LEADERBOARD")) {
                    Intent intent = new Intent(this, ActivityNewTopicLaunch.class).putExtra("notification_type", "YXP_LEADERBOARD");
                    startActivity(intent);
                } else if (redirectOn.equals("YTAX_LEADERBOARD")) {
                    Intent intent = new Intent(this, ActivityNewTopicLaunch.class).putExtra("topic_id", learnerNotification.getChallengeId()).putExtra("common_name", commonName).putExtra("notification_type", "YTAX_LEADERBOARD");
                    startActivity(intent);
                } else if (redirectOn.equals("GAME_MODE")) {
                    Intent intent = new Intent(this, ActivityNewTopicLaunch.class).putExtra("topic_id", learnerNotification.getChallengeId()).putExtra("common_name", commonName).putExtra("notification_type", "GAME_MODE").putExtra(getResources().getString(R.string.bundleNotificationId), learnerNotification.getUserNotificationID());
                    startActivity(intent);
                } else if (redirectOn.equalsIgnoreCase("SHOW_WIN")) {
                    userSession.setShowWinSection(true);
                    Intent intent = new Intent(this, ActivityHomePage.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else if (redirectOn.equals("Buy_silver_refund_claimed")) {
                    Intent intent = new Intent(this, ActivityPaytmTransactionErrorrClaim.class);
                    startActivity(intent);
                } else if (redirectOn.equals("Buy_silver_screen")) {
                    Intent intent = new Intent(this, ActivityBuySilverYupee.class);
                    startActivity(intent);
                } else if (redirectOn.equals("Silver_dashboard")) {
                    // Checked through the app controller; offline, the dialog is shown and the
                    // busy flag is released.
                    if (appController.isNetworkAvailable()) {
                        appController.fetchLearnerTransaction(this, getString(R.string.text_silver));
                    } else {
                        appController.showInternetDialog(this);
                        requestInProgress = false;
                    }
                } else {
                    // An unrecognised redirect value does nothing and releases the flag.
                    requestInProgress = false;
                }
            } else {
                // A notification with no redirect value sends the user to the home page as a fresh
                // task.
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
