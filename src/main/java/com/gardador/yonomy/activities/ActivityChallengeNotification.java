/*
 * Shows the signed-in learner's challenge notifications in a list and lets them accept, reject or
 * open each one. On create it sets the locale, wires the views and the banner ad, then posts an
 * encrypted request for the challenge list; a parsed notifications response fills a
 * NotificationAdapter2 whose accept, reject and item-click callbacks come back into this activity.
 * Rejecting posts an encrypted request and removes the row when the server reports success.
 * Accepting stores topic details in AppPreferences and posts a quiz request; a QuizLoadTask then
 * wipes and refills the local quiz database and the shared AppController fields off the main
 * thread, opens ActivityGameMode and finishes. The loading flag blocks accept taps while a request
 * it set is still pending.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoGameMode;
import com.gardador.yonomy.pojo.PojoGameModeOpponentAnswer;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoNotification;
import com.gardador.yonomy.pojo.PojoRejectChallenge;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;

import app.session.AppPreferences;
import app.ui.NotificationAdapter2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.FormBody;

/**
 * Implements the adapter's reject, accept and item-click listener interfaces so that row taps
 * report back to this activity, and View.OnClickListener for the back arrow.
 */
public class ActivityChallengeNotification extends AppCompatActivity implements NotificationAdapter2.RejectListener,
        NotificationAdapter2.AcceptListener, NotificationAdapter2.ItemClickListener, View.OnClickListener {
    /**
     * Application object, cast from getApplicationContext in initViews; it supplies the loader,
     * the internet dialog, fonts, and the shared quiz state that saveQuizQuestions resets and
     * refills.
     */
    AppController appController;
    /**
     * Set true when fetchNotifications, rejectChallenge or fetchUserQuiz starts a request; the
     * notifications and game-mode handlers and showGenericError set it back to false, and onAccept
     * does nothing while it is true.
     */
    boolean loading = false;
    /**
     * Row index of the notification being rejected, set by onReject and used by rejectChallenge
     * for the notification ID and by handleRejectResponse to remove that row.
     */
    int selectedPosition;
    private Activity activity;
    private RelativeLayout rootLayout;
    private NotificationAdapter2 adapter;
    private TextView headerText;
    TextView noRecordText;
    private ImageView backButton;
    RecyclerView recyclerView;
    /**
     * List handed in by onReject; showNotifications builds the adapter from a local list of the
     * same name, so this field is only assigned when a reject starts.
     */
    List<PojoNotification.LearnerNotification> notifications;
    private AppPreferences userSession;

    private AdView adView;

    /**
     * Notification chosen in onAccept; fetchUserQuiz builds the opponent entry from it and
     * QuizLoadTask's onPostExecute reads its sender ID, so it must be set before either runs.
     */
    private PojoNotification.LearnerNotification selectedNotification;

    /**
     * ID of the notification this screen was opened for, read from the intent extra; it stays
     * empty without that extra, which skips the missing-notification check in showNotifications.
     */
    private String notificationId = "";

    /**
     * Only the back arrow is wired here; row taps arrive through the adapter listeners that
     * showNotifications registers.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * Initialises Mobile Ads with the app ID and loads a banner into the layout's ad view;
     * initViews then shows or hides it from a stored preference. It has to run after
     * setContentView, because findViewById needs the inflated layout.
     */
    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds a title-less dialog from the quit-challenge layout that can be closed by an outside
     * touch or by back, and gives the OK text a ChallengeDialogDismissListener that holds this
     * activity and the dialog.
     */
    private void showQuitDialog() {

        Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView quitChallengeTextView = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView okTextView = (TextView) dialog.findViewById(R.id.textview_ok);

        // Both labels take their typeface from AppController's config; the two calls pass
        // different font path strings.
        quitChallengeTextView.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        okTextView.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        okTextView.setOnClickListener(new ChallengeDialogDismissListener(this, dialog));

        // Any exception from show is printed and swallowed, so a failed show leaves the list
        // screen running.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Posts a reject request for the row at selectedPosition. Precondition: onReject must already
     * have set notifications and selectedPosition, because the notification ID is read from
     * notifications.get(selectedPosition). Without a network only the internet dialog is shown,
     * and loading and the loader are left untouched.
     */
    final void rejectChallenge(String challengeId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();

            loading = true;
            JsonObject jsonObject = new JsonObject();

            // A null or empty challenge ID is sent as "" so that the property is always present in
            // the JSON.
            jsonObject.addProperty("challenge_id", !TextUtils.isEmpty(challengeId)
                    ? challengeId : "");

            jsonObject.addProperty("notification_id", notifications.get(selectedPosition).getUserNotificationID());

            String jsonData = "";

            CryptoHelper cryptoHelper = new CryptoHelper();

            // The JSON is encrypted with CryptoHelper. If encrypt throws, jsonData keeps its
            // initial "" and the request still goes out with that value; the null check below only
            // skips a null result from encrypt.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonData = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (jsonData != null) {

                try {
                    // Unlike the other two requests, this one carries the encrypted payload in a
                    // form-body field named requestParams instead of the URL query.
                    FormBody.Builder paramBuilder = new FormBody.Builder()
                            .add("requestParams", jsonData);

                    // The session's authorization key, user ID, security hash and UUID go with
                    // every request; the callback receives this activity and the challenge ID.
                    PostApiRequest.configure("/Registration/rejectchallenge", paramBuilder.build(),
                            userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send().setListener(new ChallengeNotificationCallback3(this, challengeId));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Parses a notifications response with Gson, hides the loader, and shows either the list or
     * the no-record text. Gson returns null for a null or empty string, and that case goes to
     * showGenericError; malformed JSON throws JsonSyntaxException out of this method before the
     * loader is hidden.
     */
    final void handleNotificationsResponse(String response) {
        PojoNotification pojoNotification = new Gson().fromJson(response, PojoNotification.class);

        appController.hideLoader();
        if (pojoNotification != null) {
            // Needs both a true result flag and a non-null list. An empty list still takes this
            // branch; showNotifications then builds no adapter, so the list area stays blank.
            if (pojoNotification.getResultFlag() && pojoNotification.getLearnerNotification() != null) {
                noRecordText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showNotifications(pojoNotification);
            } else {
                recyclerView.setVisibility(View.GONE);
                noRecordText.setVisibility(View.VISIBLE);
                // A server message equal to the no-data string is not shown as a snackbar, so an
                // empty result shows only the no-record text; any other message, or none, goes
                // through showMessage.
                if (!getString(R.string.text_no_data_available).equals(pojoNotification.getErrorMessage())) {
                    showMessage(pojoNotification.getErrorMessage());
                }
            }
        } else {
            showGenericError();
        }

        loading = false;
    }

    /**
     * Parses the quiz response for an accepted challenge, copies its flags into AppController and
     * the session, then hands the quiz to a QuizLoadTask. loading is cleared as soon as the task
     * is started, while the task is still saving.
     */
    final void handleGameModeResponse(String response) {
        PojoGameMode pojoGameMode = new Gson().fromJson(response, PojoGameMode.class);

        appController.hideLoader();
        if (pojoGameMode != null) {
            if (pojoGameMode.isResultFlag() && pojoGameMode.getQuizResponse() != null) {

                // The helpline flag and the power-up limit come straight from the quiz response
                // and are stored before any quiz data is saved.
                appController.yelpLineEnabled = pojoGameMode.getQuizResponse().isYelpLine();
                userSession.setPowerUpLimit(pojoGameMode.getQuizResponse().getYelplineYupees());

                PojoGameMode.QuizQuestions quizQuestions = pojoGameMode.getQuizResponse();
                // The three blocks run in order and each one overwrites the same two session
                // flags, so the last non-empty quiz list wins. With quiz1 and quiz3 present, the
                // first question of quiz3 decides opinion and player-poll. Only the first question
                // of each list is read.
                if (quizQuestions.getQuiz1() != null && quizQuestions.getQuiz1().size() > 0) {
                    userSession.setOpinion(quizQuestions.getQuiz1().get(0).isOpinion());
                    userSession.setShowPlayerPoll(quizQuestions.getQuiz1().get(0).isShowPlayerPoll());
                }

                if (quizQuestions.getQuiz2() != null && quizQuestions.getQuiz2().size() > 0) {
                    userSession.setOpinion(quizQuestions.getQuiz2().get(0).isOpinion());
                    userSession.setShowPlayerPoll(quizQuestions.getQuiz2().get(0).isShowPlayerPoll());
                }

                if (quizQuestions.getQuiz3() != null && quizQuestions.getQuiz3().size() > 0) {
                    userSession.setOpinion(quizQuestions.getQuiz3().get(0).isOpinion());
                    userSession.setShowPlayerPoll(quizQuestions.getQuiz3().get(0).isShowPlayerPoll());
                }

                String topicId = "";

                // A null or empty topic ID, and the same for the yupees type below, is stored as
                // "" rather than null.
                if (!TextUtils.isEmpty(pojoGameMode.getQuizResponse().getTopicID())) {
                    topicId = pojoGameMode.getQuizResponse().getTopicID();
                }

                userSession.setTopicId(topicId);

                String yupeesType = "";

                if (!TextUtils.isEmpty(pojoGameMode.getQuizResponse().getYupeeType())) {
                    yupeesType = pojoGameMode.getQuizResponse().getYupeeType();
                }

                userSession.setYupeesType(yupeesType);

                // The challenge ID that goes to the game screen comes from the quiz response, not
                // from the tapped notification.
                QuizLoadTask quizLoadTask = new QuizLoadTask(pojoGameMode.getQuizResponse().getChallengeID());
                quizLoadTask.execute(pojoGameMode.getQuizResponse());
            } else {
                showMessage(pojoGameMode.getErrorMessage());
            }
        } else {
            showGenericError();
        }

        loading = false;
    }

    /**
     * Parses a reject response. On success it shows "Rejected", removes the row from notifications
     * and notifies the adapter; failures go to showMessage or showGenericError. loading is not
     * changed here.
     */
    final void handleRejectResponse(String response) {
        PojoRejectChallenge pojoRejectChallenge = new Gson().fromJson(response, PojoRejectChallenge.class);
        appController.hideLoader();

        if (pojoRejectChallenge != null) {
            if (pojoRejectChallenge.getResultFlag()) {
                AppUtils.showSnackbar(rootLayout, "Rejected");
                // notifyItemRemoved animates the removed row, and notifyItemRangeChanged from the
                // same position rebinds the rows that shifted up so that the positions they report
                // match the shorter list.
                notifications.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, notifications.size());
            } else {
                showMessage(pojoRejectChallenge.getErrorMessage());
            }
        } else {
            showGenericError();
        }
    }

    /**
     * A null or empty message falls back to msg_something_wrong, so a failure never produces a
     * blank snackbar.
     */
    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            AppUtils.showSnackbar(rootLayout, message);
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Sends a Flurry accept event whose parameter keys come from string resources. Topic name and
     * ID are read back from the session, which onAccept fills just before calling this. The user
     * name is the first and last name joined by a space.
     */
    private void logAcceptEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_topic_small), userSession.getTopicName());
        params.put(activity.getResources().getString(R.string.flurry_key_topic_id), userSession.getTopicId());
        params.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_challenge_accept), params);
    }

    /**
     * Logs the page view once per onCreate with location, age, gender, date and user identity, and
     * without topic fields, because no notification has been chosen yet.
     */
    private void logAlertsPageEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_challenge_alerts_page), params);
    }

    /**
     * Sends the same fields as the accept event under the reject event key. onReject stores no
     * topic details, so topic name and ID are whatever the session last held.
     */
    private void logRejectEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_topic_small), userSession.getTopicName());
        params.put(activity.getResources().getString(R.string.flurry_key_topic_id), userSession.getTopicId());
        params.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_challenge_reject), params);
    }

    /**
     * Wires the views and shared objects. Order matters because later steps read what earlier ones
     * set: activity and appController first, userSession before logAlertsPageEvent, and adView
     * through initAds before its visibility is set.
     */
    private void initViews() {
        activity = this;
        appController = (AppController) getApplicationContext();
        rootLayout = (RelativeLayout) findViewById(R.id.relative_challenge_notification);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_challenge_notification);
        noRecordText = (TextView) findViewById(R.id.textview_challenge_notification_norecord);
        headerText = (TextView) findViewById(R.id.textview_challenge_notification_header);
        backButton = (ImageView) findViewById(R.id.imageview_back_challenge_notification);

        // A vertical LinearLayoutManager with the default item animator; the animator plays the
        // removal that handleRejectResponse triggers.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        userSession = new AppPreferences(activity);

        logAlertsPageEvent();

        // When the screen is opened with a notification ID extra, that ID is kept for
        // showNotifications and passed to AppController.fetchNotificationView at once.
        if (getIntent().hasExtra(getString(R.string.bundleNotificationId))) {
            notificationId = getIntent().getStringExtra(getString(R.string.bundleNotificationId));

            appController.fetchNotificationView(notificationId);
        }

        initAds();

        // banner ad visibility follows the user's preference
        if (userSession.isShowGoogleBannerAdCNotification())
            this.adView.setVisibility(View.VISIBLE);
        else
            this.adView.setVisibility(View.GONE);
    }

    /**
     * Posts the encrypted user ID and notificationType "Challenge" as a URL query parameter with
     * no body. This method checks the network through AppController, while the other two requests
     * use NetworkUtils. When offline it shows the no-record text in place of the list, together
     * with the internet dialog.
     */
    final void fetchNotifications() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();

            loading = true;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            jsonObject.addProperty("notificationType", "Challenge");

            String jsonData = "";

            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonData = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (jsonData != null) {

                try {
                    // The response listener receives this activity; the session credentials are
                    // passed just as for the reject request.
                    PostApiRequest.configure("/Registration/learnernotification?requestParams=" + jsonData, null, userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send().setListener(new ChallengeNotificationResponseHandler(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            noRecordText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fills appController.challengeUsers with the two participants and asks for the quiz of the
     * selected challenge. Requires selectedNotification, which onAccept sets just before calling
     * this.
     */
    final void fetchUserQuiz() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loading = true;
            appController.createLoader(this);
            appController.showLoader();

            String jsonData = "";

            // Cleared first so that the list holds exactly two entries: index 0 is the current
            // user from the session, and index 1 is the sender of the selected notification.
            appController.challengeUsers.clear();

            PojoChallengeUserData pojoChallengeUserDataOne = new PojoChallengeUserData();
            pojoChallengeUserDataOne.setName(userSession.getFirstName() + " " + userSession.getLastName());
            pojoChallengeUserDataOne.setUrl(userSession.getProfileString());
            pojoChallengeUserDataOne.setUserId(userSession.getUserIdNew());

            appController.challengeUsers.add(pojoChallengeUserDataOne);

            PojoChallengeUserData pojoChallengeUserDataTwo = new PojoChallengeUserData();
            pojoChallengeUserDataTwo.setName(selectedNotification.getUserName());
            pojoChallengeUserDataTwo.setUrl(selectedNotification.getProfilePicture());
            pojoChallengeUserDataTwo.setUserId(selectedNotification.getSenderID());

            appController.challengeUsers.add(pojoChallengeUserDataTwo);

            // Empty challenge or notification IDs become "" so that both properties are always
            // present in the JSON.
            String challengeId = !TextUtils.isEmpty(selectedNotification.getChallengeId())
                    ? selectedNotification.getChallengeId() : "";

            String userNotificationId = !TextUtils.isEmpty(selectedNotification.getUserNotificationID())
                    ? selectedNotification.getUserNotificationID() : "";

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("challenge_id", challengeId);
            jsonObject.addProperty("notification_id", userNotificationId);

            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonData = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (jsonData != null) {
                try {
                    // The payload goes in the URL query, and the reply goes to a
                    // ChallengeNotificationResponseCallback2 holding this activity.
                    PostApiRequest.configure("/Trivia/getuserquiz?requestParams=" + jsonData, null,
                            userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send().setListener(new ChallengeNotificationResponseCallback2(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Typefaces come from AppController's config; the views must already be found, so this runs
     * after initViews.
     */
    private void applyFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        noRecordText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    /**
     * When launchSource equals "challenge", back opens ActivityHomePage with the clear-top and
     * clear-task flags and then finishes; from any other source it only finishes. onClick repeats
     * this for the back arrow.
     */
    @Override
    public void onBackPressed() {
        if (((AppController) getApplicationContext()).launchSource.equals("challenge")) {
            Intent intent = new Intent(this, ActivityHomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Only the back arrow is registered with this listener, so no other view reaches this method.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (((AppController) getApplicationContext()).launchSource.equals("challenge")) {
                Intent intent = new Intent(ActivityChallengeNotification.this, ActivityHomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Sets the app locale from the stored language type before inflating the layout, so that
     * string and layout resources resolve in that language: 2 selects Hindi, 1 English and 3
     * Portuguese. Views, listeners, fonts and the first fetch follow in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Locale.setDefault changes the process-wide default, and updateConfiguration applies it
        // to the base context's resources; setContentView comes after both so that the inflated
        // views pick up the new strings.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                    .getResources().getDisplayMetrics());
            // set layout
            setContentView(R.layout.activity_challenge_notification);

        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                    .getResources().getDisplayMetrics());
            // set layout
            setContentView(R.layout.activity_challenge_notification);

        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                    .getResources().getDisplayMetrics());
            // set layout
            setContentView(R.layout.activity_challenge_notification);

        }

        // initViews must come first: bindClickListeners needs backButton, applyFonts needs the
        // text views, and fetchNotifications needs appController, userSession and noRecordText.
        initViews();
        bindClickListeners();
        applyFonts();
        fetchNotifications();
    }

    /**
     * adView is null until initAds runs, so each lifecycle hook checks it. Destroy and pause run
     * before the super call, and resume runs after it.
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

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Passes the tapped notification to fetchNotificationView even while a request is pending.
     * Only when loading is false does it keep the notification, save topic name, image and card
     * name to the session, log the accept event and request the quiz.
     */
    @Override
    public void onAccept(PojoNotification.LearnerNotification learnerNotification, int position) {

        appController.fetchNotificationView(learnerNotification.getUserNotificationID());
        if (!loading) {
            selectedNotification = learnerNotification;

            // Null or empty topic fields become "" before they are stored. They are saved before
            // logAcceptEvent because that event reads them back from the session.
            String topicName = !TextUtils.isEmpty(learnerNotification.getTopicName())
                    ? learnerNotification.getTopicName() : "";

            String topicImage = !TextUtils.isEmpty(learnerNotification.getTopicImage())
                    ? learnerNotification.getTopicImage() : "";

            String cardName = !TextUtils.isEmpty(learnerNotification.getCardName())
                    ? learnerNotification.getCardName() : "";

            userSession.setTopicName(topicName);
            userSession.setTopicImage(topicImage);
            userSession.setCardName(cardName);

            logAcceptEvent();

            fetchUserQuiz();
        }
    }

    /**
     * Creates a new adapter for each response, passing notificationId, and registers this activity
     * for all three callbacks. The local list shadows the notifications field, which is not
     * assigned here.
     */
    private void showNotifications(PojoNotification pojoNotification) {
        if (pojoNotification.getLearnerNotification() != null && pojoNotification.getLearnerNotification().size() > 0) {
            List<PojoNotification.LearnerNotification> notifications = pojoNotification.getLearnerNotification();
            adapter = new NotificationAdapter2(this, notifications, notificationId);
            recyclerView.setAdapter(adapter);
            adapter.setRejectListener(this);
            adapter.setAcceptListener(this);
            adapter.setItemClickListener(this);

            // the quit dialog is shown when the opened challenge notification is no longer in the list
            if (!TextUtils.isEmpty(notificationId)) {
                // flag ends as whatever the last examined row set, unless a challenge row with a
                // matching ID ends the loop early; rows with any other identifier set it true.
                // Example with notificationId "7": rows [CHALLENGE_REQUEST "5", OTHER] end true
                // and show no dialog, while rows [OTHER, CHALLENGE_POPUP "5"] end false and the
                // dialog appears.
                boolean flag = true;

                if (notifications != null && notifications.size() > 0) {
                    for (int i = 0; i < notifications.size(); i++) {

                        if (notifications.get(i).getUserIdentifier().equals("CHALLENGE_REQUEST") ||
                                notifications.get(i).getUserIdentifier().equals("CHALLENGE_POPUP")) {

                            // A challenge row whose ID equals the opened notification's ID sets
                            // flag true and stops the scan, so later rows cannot change the
                            // result.
                            if (notifications.get(i).getUserNotificationID().equals(notificationId)) {
                                flag = true;
                                break;
                            } else {
                                flag = false;
                            }
                        } else {
                            flag = true;
                        }
                    }
                } else {
                    flag = false;
                }

                if (!flag) {
                    showQuitDialog();
                }
            }

        }
    }

    /**
     * Keeps the adapter's list and position for rejectChallenge and handleRejectResponse, passes
     * the row to fetchNotificationView, logs the event, then posts the reject. Unlike onAccept,
     * this is not blocked by loading.
     */
    @Override
    public void onReject(List<PojoNotification.LearnerNotification> learnerNotifications, int position, String challengeId) {
        appController.fetchNotificationView(learnerNotifications.get(position).getUserNotificationID());
        notifications = learnerNotifications;
        selectedPosition = position;
        logRejectEvent();
        rejectChallenge(challengeId);
    }

    /**
     * Shows the generic error snackbar and also hides the loader and clears loading, so callers
     * need no separate cleanup.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
        loading = false;
    }

    /**
     * Passes the row to fetchNotificationView, then opens the challenge result screen with the
     * notification's challenge ID, but only when redirectOn equals the text_challange_result
     * string; any other value, or none, leads nowhere further.
     */
    @Override
    public void onItemClick(PojoNotification.LearnerNotification learnerNotification, int position) {
        String redirectTo = learnerNotification.getRedirectOn();
        appController.fetchNotificationView(learnerNotification.getUserNotificationID());
        if (!TextUtils.isEmpty(redirectTo)) {
            if (redirectTo.equals(getString(R.string.text_challange_result))) {
                startActivity(new Intent(this, ActivityGameModeChallengeResult.class)
                        .putExtra(getString(R.string.bundleChallengeId), learnerNotification.getChallengeId()));
            }
        }
    }

    /**
     * Runs on QuizLoadTask's background thread. It first wipes every local quiz table and resets
     * the shared quiz fields on AppController, then refills them: opponent answers,
     * variable-learning time bands, and, for each non-empty quiz list, its questions, answers,
     * matches and picture sets, downloading images to storage along the way. Each non-empty list
     * adds one to quizCount and one entry to quizNumbers.
     */
    private void saveQuizQuestions(PojoGameMode.QuizQuestions quizQuestions) {
        List<PojoGameMode.QuizQuestions.Quiz1> quiz1s = quizQuestions.getQuiz1();
        List<PojoGameMode.QuizQuestions.Quiz2> quiz2s = quizQuestions.getQuiz2();
        List<PojoGameMode.QuizQuestions.Quiz3> quiz3s = quizQuestions.getQuiz3();

        // Clearing all tables and counters before inserting keeps the questions of an earlier
        // challenge from mixing with this one's.
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();

        appController.quizCount = 0;
        appController.quizNumbers.clear();
        appController.retryCount = 0;
        appController.pageIndex = 0;
        appController.textOne = "";
        appController.hasOpponentAnswers = false;
        appController.textTwo = "";
        appController.textThree = "";
        appController.avatarBitmap = null;
        appController.textFour = "";
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();


        //save the opponent data
        if (quizQuestions.getOpponentData() != null) {
            // opponentAnswerValues is cleared only when opponent data exists; opponentAnswers was
            // already cleared above in either case.
            appController.opponentAnswerValues.clear();
            // Opponent data is used only when round 1 exists and its quizStatus is "1", compared
            // without regard to case.
            if (quizQuestions.getOpponentData().getOpponentRound() != null &&
                    quizQuestions.getOpponentData().getOpponentRound().getRound1() != null &&
                    quizQuestions.getOpponentData().getOpponentRound().getRound1().getQuizStatus().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(quizQuestions.getOpponentData().getOpponentRound().getRound1().getYupeesEarned())) {
                    appController.hasOpponentAnswers = true;

                    // pageIndex takes yupeesEarned parsed as an int; a non-numeric value throws
                    // NumberFormatException out of the task.
                    appController.pageIndex = Integer.parseInt(quizQuestions.getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
                }

                if (quizQuestions.getOpponentSummary() != null && quizQuestions.getOpponentSummary().size() > 0) {
                    for (int i = 0; i < quizQuestions.getOpponentSummary().size(); i++) {
                        PojoGameModeOpponentAnswer pojoGameModeOpponentAnswer = new PojoGameModeOpponentAnswer();
                        pojoGameModeOpponentAnswer.setQuizID(quizQuestions.getOpponentSummary().get(i).getQuizID());
                        pojoGameModeOpponentAnswer.setAnswer(quizQuestions.getOpponentSummary().get(i).getAnswer());
                        pojoGameModeOpponentAnswer.setGivenAnswer(quizQuestions.getOpponentSummary().get(i).getGivenAnswer());
                        pojoGameModeOpponentAnswer.setQuestionID(quizQuestions.getOpponentSummary().get(i).getQuestionID());

                        appController.opponentAnswers.add(pojoGameModeOpponentAnswer);

                        // An opponent entry with an empty given answer stores the literal "2" in
                        // opponentAnswerValues in place of its answer, so the two lists keep the
                        // same length and the summary's order.
                        if (!TextUtils.isEmpty(quizQuestions.getOpponentSummary().get(i).getGivenAnswer())) {
                            appController.opponentAnswerValues.add(quizQuestions.getOpponentSummary().get(i).getAnswer());
                        } else {
                            appController.opponentAnswerValues.add("2");
                        }
                    }
                }
            }

        }


        // Builds consecutive bands counting down from 100, each as wide as its time, with each new
        // band starting one below where the previous one finished. With times "10" and "20", the
        // first band runs from 90 to 100 and the next from 69 to 89. Each time has to parse as an
        // int.
        if (quizQuestions.getVariableLearning() != null && quizQuestions.getVariableLearning().size() > 0) {
            int finishTime = 0;
            int slider = 100;
            for (int i = 0; i < quizQuestions.getVariableLearning().size(); i++) {
                PojoVariableLearning pojoVariableLearning = new PojoVariableLearning();

                pojoVariableLearning.setTime(quizQuestions.getVariableLearning().get(i).getTime());

                if (i != 0) {
                    slider = finishTime - 1;
                }

                finishTime = slider - Integer.parseInt(quizQuestions.getVariableLearning().get(i).getTime());

                pojoVariableLearning.setStartTime(finishTime);
                pojoVariableLearning.setEndTime(slider);

                pojoVariableLearning.setEarning(quizQuestions.getVariableLearning().get(i).getEarning());

                appController.variableLearnings.add(pojoVariableLearning);
            }
        }

        // Quiz 1: each question is stored with quiz number "1", a quiz ID that defaults to "0" and
        // a question ID that defaults to "".
        if (quiz1s != null && quiz1s.size() > 0) {
            appController.quizCount++;
            for (int i = 0; i < quiz1s.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz1 quiz1 = quiz1s.get(i);
                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                String questionId = "";

                if (!TextUtils.isEmpty(quiz1.getQuestionID())) {
                    questionId = quiz1.getQuestionID();
                }

                String quizId = "0";

                if (!TextUtils.isEmpty(quiz1.getQuizID())) {
                    quizId = quiz1.getQuizID();
                }

                // Every question row carries the challenge ID of the whole response, or "" when
                // that ID is missing.
                String challengeId = !TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "";

                pojoDatabaseQuestion.setChallengeId(challengeId);
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz1.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz1.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz1.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz1.getYAgentName());


                String packageName = "";

                if (!TextUtils.isEmpty(quiz1.getPackageName())) {
                    packageName = quiz1.getPackageName();
                }

                pojoDatabaseQuestion.setPackageName(packageName);

                String quizNumber = "1";

                pojoDatabaseQuestion.setQuizNumber(quizNumber);

                pojoDatabaseQuestion.setQueImage(quiz1.getQueImage());

                //Add the random String here...
                pojoDatabaseQuestion.setRandomStr(quiz1.getRandomStr());
                pojoDatabaseQuestion.setFpio(quiz1.getFourPicOneAnswer());

                // The question image is downloaded and saved under the current time in
                // milliseconds plus ".png". A failed save stores "", a missing image stores "",
                // and a failed download leaves the internal path unset.
                if (!TextUtils.isEmpty(quiz1.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz1.getQueImage());

                    if (bitmap != null) {
                        String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                        boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                        if (status) {
                            pojoDatabaseQuestion.setQueImageInternal(filename);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                // The question row is inserted before its answers, matches or picture entries,
                // which carry the same question and quiz IDs.
                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) ||
                        quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {

                    if (quiz1s.get(i).getAnswer() != null && quiz1s.get(i).getAnswer().size() > 0) {

                        // Shuffles the response's own answer list in place with a new Random, so
                        // the answers are inserted in random order; the quiz 2 and quiz 3 branches
                        // insert in server order.
                        Collections.shuffle(quiz1.getAnswer(), new Random());

                        for (int j = 0; j < quiz1s.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz1.Answer answer = quiz1s.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);

                            String ansId = "";

                            if (!TextUtils.isEmpty(answer.getAnsId())) {
                                ansId = answer.getAnsId();
                            }

                            // An empty answer ID is stored as "0".
                            if (TextUtils.isEmpty(ansId)) {
                                ansId = "0";
                            }

                            pojoDatabaseAnswers.setAnsId(ansId);
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);

                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz1.getTextMatch() != null && quiz1.getTextMatch().size() > 0) {


                        for (int j = 0; j < quiz1.getTextMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz1.TextMatch textMatch = quiz1.getTextMatch().get(j);

                            // The order fields hold each side's index in the match1 and match2
                            // lists; a text that is not found there gives indexOf -1, which is
                            // stored as "-1".
                            List<String> questionOrder = quiz1.getMatch1();
                            List<String> answerOrder = quiz1.getMatch2();

                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());

                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(questionOrder.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(answerOrder.indexOf(textMatch.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }

                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz1.getImageMatch() != null && quiz1.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz1.getImageMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz1.ImageMatch imageMatch = quiz1.getImageMatch().get(j);

                            List<String> questionOrder = quiz1.getMatch1();
                            List<String> answerOrder = quiz1.getMatch2();

                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            // Pairs are taken by position j from match1 and match2, so both lists
                            // need at least as many entries as imageMatch. The inner loop finds
                            // the match whose description equals match2[j], ignoring case, and the
                            // last such match supplies the image path.
                            pojoDatabaseImageMatch.setImagematchOne(questionOrder.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(answerOrder.get(j));

                            for (int l = 0; l < quiz1.getImageMatch().size(); l++) {
                                if (quiz1.getImageMatch().get(l).getDescription().equalsIgnoreCase(answerOrder.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz1.getImageMatch().get(l).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(questionOrder.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(answerOrder.indexOf(imageMatch.getDescription())));

                            // The image downloaded for the local copy is match1[j]; it is saved
                            // under a time-based name, as question images are.
                            Bitmap bitmap = AppUtils.downloadBitmap(quiz1.getMatch1().get(j));

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseImageMatch.setImageInternalPath(filename);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            // imagematchTwoQuestionInt is always stored as "" here.
                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");

                            //add data into the database
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);

                        }
                    }
                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    // Each four-picture entry stores its remote path and, once it has been
                    // downloaded and saved, its local file name; all entries share this question's
                    // quiz and question IDs.
                    if (quiz1.getFourPicOneQuestion() != null && quiz1.getFourPicOneQuestion().size() > 0) {
                        for (int k = 0; k < quiz1.getFourPicOneQuestion().size(); k++) {
                            PojoGameMode.QuizQuestions.Quiz1.FourPicOneQuestion fourPicOneQuestion = quiz1.getFourPicOneQuestion().get(k);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());

                            Bitmap bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseFPIO.setFpioInternalPath(filename);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }

            //save the quiz number in the quizNumber array...
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            // After all of its questions, quiz 1 is added to quizNumbers as "1" and not complete.
            // With quiz 1 and quiz 3 present and quiz 2 empty, quizCount ends at 2 and quizNumbers
            // holds "1" then "3".
            pojoInternalQuizNumber.setComplete(false);
            pojoInternalQuizNumber.setQuizNumber("1");

            appController.quizNumbers.add(pojoInternalQuizNumber);
        }

        // Quiz 2 repeats the quiz 1 steps with quiz number "2", except that its answers are
        // inserted without shuffling.
        if (quiz2s != null && quiz2s.size() > 0) {
            appController.quizCount++;
            for (int i = 0; i < quiz2s.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz2 quiz2 = quiz2s.get(i);
                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                String questionId = "";

                if (!TextUtils.isEmpty(quiz2.getQuestionID())) {
                    questionId = quiz2.getQuestionID();
                }

                String quizId = "0";

                if (!TextUtils.isEmpty(quiz2.getQuizID())) {
                    quizId = quiz2.getQuizID();
                }

                String challengeId = !TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "";

                pojoDatabaseQuestion.setChallengeId(challengeId);
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz2.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz2.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz2.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz2.getYAgentName());


                String packageName = "";

                if (!TextUtils.isEmpty(quiz2.getPackageName())) {
                    packageName = quiz2.getPackageName();
                }

                pojoDatabaseQuestion.setPackageName(packageName);

                String quizNumber = "2";

                pojoDatabaseQuestion.setQuizNumber(quizNumber);

                pojoDatabaseQuestion.setQueImage(quiz2.getQueImage());

                //Add the random String here...
                pojoDatabaseQuestion.setRandomStr(quiz2.getRandomStr());
                pojoDatabaseQuestion.setFpio(quiz2.getFourPicOneAnswer());

                if (!TextUtils.isEmpty(quiz2.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz2.getQueImage());

                    if (bitmap != null) {
                        String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                        boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                        if (status) {
                            pojoDatabaseQuestion.setQueImageInternal(filename);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) ||
                        quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {

                    if (quiz2s.get(i).getAnswer() != null && quiz2s.get(i).getAnswer().size() > 0) {

                        for (int j = 0; j < quiz2s.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz2.Answer answer = quiz2s.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);

                            String ansId = "";

                            if (!TextUtils.isEmpty(answer.getAnsId())) {
                                ansId = answer.getAnsId();
                            }

                            if (TextUtils.isEmpty(ansId)) {
                                ansId = "0";
                            }

                            pojoDatabaseAnswers.setAnsId(ansId);
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);


                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz2.getTextMatch() != null && quiz2.getTextMatch().size() > 0) {
                        for (int j = 0; j < quiz2.getTextMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz2.TextMatch textMatch = quiz2.getTextMatch().get(j);

                            List<String> questionOrder = quiz2.getMatch1();
                            List<String> answerOrder = quiz2.getMatch2();

                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());
                            // Question and answer orders are indexes into quiz 2's own match1 and
                            // match2 lists, with -1 for a text that is not found.
                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(questionOrder.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(answerOrder.indexOf(textMatch.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz2.getImageMatch() != null && quiz2.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz2.getImageMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz2.ImageMatch imageMatch = quiz2.getImageMatch().get(j);

                            List<String> questionOrder = quiz2.getMatch1();
                            List<String> answerOrder = quiz2.getMatch2();

                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            pojoDatabaseImageMatch.setImagematchOne(questionOrder.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(answerOrder.get(j));

                            for (int l = 0; l < quiz2.getImageMatch().size(); l++) {
                                if (quiz2.getImageMatch().get(l).getDescription().equalsIgnoreCase(answerOrder.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz2.getImageMatch().get(l).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(questionOrder.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(answerOrder.indexOf(imageMatch.getDescription())));

                            // As in quiz 1, match1[j] is the image downloaded for the local copy.
                            Bitmap bitmap = AppUtils.downloadBitmap(quiz2.getMatch1().get(j));

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseImageMatch.setImageInternalPath(filename);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");

                            //add data into the database
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);

                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    if (quiz2.getFourPicOneQuestion() != null && quiz2.getFourPicOneQuestion().size() > 0) {
                        for (int k = 0; k < quiz2.getFourPicOneQuestion().size(); k++) {
                            PojoGameMode.QuizQuestions.Quiz2.FourPicOneQuestion fourPicOneQuestion = quiz2.getFourPicOneQuestion().get(k);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());

                            Bitmap bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseFPIO.setFpioInternalPath(filename);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }

            //save the quiz number in the quizNumber array...
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            pojoInternalQuizNumber.setComplete(false);
            // Quiz 2 is recorded as "2" once its questions have been saved.
            pojoInternalQuizNumber.setQuizNumber("2");

            appController.quizNumbers.add(pojoInternalQuizNumber);
        }

        // Quiz 3 follows the same steps with quiz number "3", and its answers are inserted in
        // server order.
        if (quiz3s != null && quiz3s.size() > 0) {
            appController.quizCount++;
            for (int i = 0; i < quiz3s.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz3 quiz3 = quiz3s.get(i);
                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                String questionId = "";

                if (!TextUtils.isEmpty(quiz3.getQuestionID())) {
                    questionId = quiz3.getQuestionID();
                }

                String quizId = "0";

                if (!TextUtils.isEmpty(quiz3.getQuizID())) {
                    quizId = quiz3.getQuizID();
                }

                String challengeId = !TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "";

                pojoDatabaseQuestion.setChallengeId(challengeId);
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz3.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz3.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz3.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz3.getYAgentName());

                String packageName = "";

                if (!TextUtils.isEmpty(quiz3.getPackageName())) {
                    packageName = quiz3.getPackageName();
                }

                pojoDatabaseQuestion.setPackageName(packageName);

                String quizNumber = "3";

                pojoDatabaseQuestion.setQuizNumber(quizNumber);
                pojoDatabaseQuestion.setQueImage(quiz3.getQueImage());

                //Add the random String here...
                pojoDatabaseQuestion.setRandomStr(quiz3.getRandomStr());

                pojoDatabaseQuestion.setFpio(quiz3.getFourPicOneAnswer());

                if (!TextUtils.isEmpty(quiz3.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz3.getQueImage());

                    if (bitmap != null) {
                        String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                        boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                        if (status) {
                            pojoDatabaseQuestion.setQueImageInternal(filename);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) ||
                        quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {

                    if (quiz3s.get(i).getAnswer() != null && quiz3s.get(i).getAnswer().size() > 0) {

                        for (int j = 0; j < quiz3s.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz3.Answer answer = quiz3s.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);

                            String ansId = "";

                            if (!TextUtils.isEmpty(answer.getAnsId())) {
                                ansId = answer.getAnsId();
                            }

                            if (TextUtils.isEmpty(ansId)) {
                                ansId = "0";
                            }

                            pojoDatabaseAnswers.setAnsId(ansId);
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);

                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz3.getTextMatch() != null && quiz3.getTextMatch().size() > 0) {
                        for (int j = 0; j < quiz3.getTextMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz3.TextMatch textMatch = quiz3.getTextMatch().get(j);

                            List<String> questionOrder = quiz3.getMatch1();
                            List<String> answerOrder = quiz3.getMatch2();

                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());
                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(questionOrder.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(answerOrder.indexOf(textMatch.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz3.getImageMatch() != null && quiz3.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz3.getImageMatch().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz3.ImageMatch imageMatch = quiz3.getImageMatch().get(j);

                            List<String> questionOrder = quiz3.getMatch1();
                            List<String> answerOrder = quiz3.getMatch2();

                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            pojoDatabaseImageMatch.setImagematchOne(questionOrder.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(answerOrder.get(j));

                            for (int l = 0; l < quiz3.getImageMatch().size(); l++) {
                                if (quiz3.getImageMatch().get(l).getDescription().equalsIgnoreCase(answerOrder.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz3.getImageMatch().get(l).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                            // The orders here are indexes of this match's image path in match1 and
                            // of its description in match2.
                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(questionOrder.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(answerOrder.indexOf(imageMatch.getDescription())));

                            Bitmap bitmap = AppUtils.downloadBitmap(quiz3.getMatch1().get(j));

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseImageMatch.setImageInternalPath(filename);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");

                            //add data into the database
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);

                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    if (quiz3.getFourPicOneQuestion() != null && quiz3.getFourPicOneQuestion().size() > 0) {
                        for (int k = 0; k < quiz3.getFourPicOneQuestion().size(); k++) {
                            PojoGameMode.QuizQuestions.Quiz3.FourPicOneQuestion fourPicOneQuestion = quiz3.getFourPicOneQuestion().get(k);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();

                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());

                            Bitmap bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());

                            if (bitmap != null) {
                                String filename = String.valueOf(System.currentTimeMillis()) + ".png";

                                boolean status = AppUtils.saveBitmapToExternalStorage(bitmap, filename);

                                if (status) {
                                    pojoDatabaseFPIO.setFpioInternalPath(filename);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }

            //save the quiz number in the quizNumber array...
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            pojoInternalQuizNumber.setComplete(false);
            // Quiz 3 is recorded as "3", so quizNumbers lists the quizzes in the order 1, 2, 3,
            // skipping any empty ones.
            pojoInternalQuizNumber.setQuizNumber("3");

            appController.quizNumbers.add(pojoInternalQuizNumber);
        }
    }

    /**
     * Moves saveQuizQuestions off the main thread because it downloads bitmaps over the network
     * and writes the database; onPostExecute runs on the main thread once saving ends and starts
     * the game.
     */
    private class QuizLoadTask extends AsyncTask<PojoGameMode.QuizQuestions, Void, Void> {
        /**
         * Challenge ID taken from the quiz response and passed on to ActivityGameMode.
         */
        String challengeId = "";

        QuizLoadTask(String challengeId) {
            this.challengeId = challengeId;
        }

        @Override
        protected Void doInBackground(PojoGameMode.QuizQuestions... quizQuestions) {
            // Only the first argument is used; handleGameModeResponse passes exactly one.
            saveQuizQuestions(quizQuestions[0]);

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Opens ActivityGameMode in challenge mode with the sender's user ID, the challenge ID
            // and the mode-line extra set to false, then finishes so that back does not return
            // here. The sender ID is read from selectedNotification at this point.
            startActivity(new Intent(ActivityChallengeNotification.this, ActivityGameMode.class)
                    .putExtra(getString(R.string.bundleChallengeUserId), selectedNotification.getSenderID())
                    .putExtra(getString(R.string.bundleChallengeId), challengeId)
                    .putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge))
                    .putExtra(getString(R.string.bundle_typeofmodeline), false));
            finish();
        }
    }
}
