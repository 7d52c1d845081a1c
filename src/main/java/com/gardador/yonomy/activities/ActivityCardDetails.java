/*
 * Shows the details screen for one learning card. It takes the card id from a deep link or an
 * intent extra, loads the user's data and the card through encrypted API requests, and fills the
 * header, description, like or lock row, countdown and topic grid from the reply. Requests go out
 * through PostApiRequest with callback objects given this activity. The handle methods parse JSON
 * with Gson and update views, the session and lists shared on AppController;
 * handleUserDataResponse is the only one this class calls itself. Within the class, site settings
 * are saved before loadCardDetails runs. Taps, back navigation and pull-to-refresh lead to
 * sharing, liking, rankings, a details screen or a fresh load, and Flurry events record most of
 * these actions.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoNewGetCardDetails;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYcheckPoint;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.CardTopicsAdapter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is both the click listener and the refresh listener. setListeners registers this
 * one object on every clickable view and on the swipe layout, and onClick tells the views apart by
 * id.
 */
public class ActivityCardDetails extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The application object is cast in initViews. It holds the loader, the broadcast manager,
     * network checks and the shared checkpoint and leaderboard lists that this screen reads and
     * fills. It is null until initViews runs, so nothing earlier in onCreate may use it.
     */
    AppController appController;
    private Activity activity;
    /**
     * Supplies the ids and keys sent with every request and receives the values from
     * saveUserToSession and saveSiteSettingsToSession. onCreate builds a separate local instance
     * only to read the language.
     */
    AppPreferences userSession;
    /**
     * Set only when a played, non-free card has remaining time. It is cancelled on refresh and on
     * the normal back path so that a reload does not leave the old timer running.
     */
    private CountDownTimer countDownTimer;

    private ImageView headerImage, likeImage;
    private TextView headerText, descText, selectTopicText, learnText, shareText, likeText;
    private TextView viewDetailsText, leaderboardText;
    private LinearLayout headerLayout, leaderboardLayout, likeLayout, shareLayout;
    private GridView topicsGrid;
    /**
     * Holds the last card returned. onClick checks it for null and checks its card type before a
     * like request, so like taps do nothing until details have loaded.
     */
    private PojoNewGetCardDetails.CardDetails cardDetails;
    private RelativeLayout cardDetailsLayout;
    TextView timerText;
    /**
     * cardName feeds the share text and the ranking screen. deeplinkUrl starts at a fallback
     * install link, which shareCard restores if the card reply leaves the field empty.
     */
    private String cardId = "", cardName = "", deeplinkUrl = "https://learnly.example/install";

    /**
     * Working copies of user and site-setting values. The save methods overwrite a field only when
     * the reply value is non-empty and then write every field to the session, so a missing value
     * is stored as the field's earlier content. uuid alone starts with a preset value instead of
     * an empty string.
     */
    private String  firstName = "",
            lastName = "",
            userId = "",
            email = "",
            yid = "",
            gender = "",
            dateOfBirth = "",
            location = "",
            mobileNumber = "",
            silverYupees = "",
            bronzeYupees = "",
            greenYupees = "",
            userType = "",
            signupType = "",
            yupeesPerRightAnswer = "",
            powerUpLimit = "",
            yTaxConfiguration = "",
            isGuest = "",
            guestType = "",
            learningEnabled = "",
            facebookId = "",
            googleId = "",
            profilePhoto = "",
            soundEffect = "",
            key = "",
            guid = "",
            uuid = "313851a7-37e5-3745-bd5a-f07c3b13435d",
            challengeShareYupees = "",
            challengeShareYupeeType = "",
            rewardShareYupees = "",
            rewardShareYupeeType = "",
            referralCampaignCode = "";
    /**
     * Built with this activity when the object is constructed. initViews registers it for the
     * refresh-learning-cards action and onDestroy unregisters it, both on the AppController
     * manager.
     */
    private BroadcastReceiver refreshReceiver = new CardRefreshReceiver(this);
    private LocalBroadcastManager broadcastManager;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * True only when the screen was opened by an ACTION_VIEW link; onBackPressed uses it to pick
     * its branch.
     */
    private boolean launchedFromLink = false;
    /**
     * Private shared preferences where the logged-in flag is set after settings or login data are
     * saved.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local instance is used only to pick the language and shadows the field, which
        // initViews assigns.
        AppPreferences userSession = new AppPreferences(this);
        int languageType = userSession.getLanguageType();
        // Each branch sets the default locale and the base resources' configuration before
        // setContentView, so the layout inflates with that language's strings: 1 is English, 2
        // Hindi, 3 Portuguese. The same locale decides the text_free string that card types are
        // later compared against.
        if (languageType == 2) {
            Locale appLocale = new Locale("hi");
            Locale.setDefault(appLocale);
            Configuration appConfig = new Configuration();
            appConfig.locale = appLocale;
            getBaseContext().getResources().updateConfiguration(appConfig, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_card_details);
        } else if (languageType == 1) {
            Locale appLocale = new Locale("en");
            Locale.setDefault(appLocale);
            Configuration appConfig = new Configuration();
            appConfig.locale = appLocale;
            getBaseContext().getResources().updateConfiguration(appConfig, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_card_details);
        } else if (languageType == 3) {
            Locale appLocale = new Locale("pt");
            Locale.setDefault(appLocale);
            Configuration appConfig = new Configuration();
            appConfig.locale = appLocale;
            getBaseContext().getResources().updateConfiguration(appConfig, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_card_details);
        }
        // The order matters. initViews assigns activity, appController and the views used by
        // applyTypefaces and setListeners, and loadLoggedInUserData then sends the first request
        // with the session set up there.
        initViews();
        applyTypefaces();
        setListeners();
        loadLoggedInUserData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViews; without it the manager would keep a reference
        // to this finished activity.
        appController.getBroadcastManager().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    private void initViews() {
        activity = this;
        appController = (AppController) getApplicationContext();
        // The loader is created for this activity before any request calls showLoader.
        appController.createLoader(activity);
        userSession = new AppPreferences(this);
        prefs = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);

        String action = getIntent().getAction();
        String data = getIntent().getDataString();

        // An ACTION_VIEW intent with data is treated as a deep link. Any other launch expects the
        // id as an intent extra, which may be absent and leave cardId null until loadCardDetails
        // turns it into an empty string.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // Deep links carry the card id offset by 999
            String recipeId = getIntent().getData().getLastPathSegment();
            // Example: a last path segment of 1041 gives 1041 - 999 = 42, stored as "42".
            // parseLong throws NumberFormatException for a segment that is not a number.
            cardId = String.valueOf(Long.parseLong(recipeId) - 999);
            launchedFromLink = true;
        } else {
            launchedFromLink = false;
            cardId = getIntent().getStringExtra(getString(R.string.bundleCard_Id));
        }

        headerImage = (ImageView) findViewById(R.id.imageview_card_details_header);
        likeImage = (ImageView) findViewById(R.id.imageview_like);
        timerText = (TextView) findViewById(R.id.textview_timer);

        headerText = (TextView) findViewById(R.id.textview_card_details_header);
        descText = (TextView) findViewById(R.id.textview_card_details_desc);
        selectTopicText = (TextView) findViewById(R.id.textview_select_topic);
        learnText = (TextView) findViewById(R.id.textview_learn_it);
        shareText = (TextView) findViewById(R.id.textview_share);
        likeText = (TextView) findViewById(R.id.textview_like);
        leaderboardText = (TextView) findViewById(R.id.textview_leaderboard);
        viewDetailsText = (TextView) findViewById(R.id.textview_view_details);

        headerLayout = (LinearLayout) findViewById(R.id.linear_card_details_header);
        leaderboardLayout = (LinearLayout) findViewById(R.id.linear_leaderboard);
        likeLayout = (LinearLayout) findViewById(R.id.linear_like);
        shareLayout = (LinearLayout) findViewById(R.id.linear_share);

        topicsGrid = (GridView) findViewById(R.id.gridview_topics);
        cardDetailsLayout = (RelativeLayout) findViewById(R.id.relative_card_details);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The same manager is used for the unregister in onDestroy and for the lock-mode and like
        // broadcasts.
        broadcastManager = appController.getBroadcastManager();
        IntentFilter statusIntentFilter = new IntentFilter(
                getString(R.string.broadcastRefreshLearningCards));
        broadcastManager
                .registerReceiver(refreshReceiver, statusIntentFilter);

        if (getIntent().hasExtra(getString(R.string.bundleNotificationId))) {
            appController.fetchNotificationView(getIntent().getStringExtra(getString(R.string.bundleNotificationId)));
        }


    }

    /**
     * The description and the topic prompt get the regular face; every other text gets the bold
     * face. All faces come from the app config by asset path.
     */
    private void applyTypefaces() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        descText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        likeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        shareText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        leaderboardText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        selectTopicText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        learnText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        viewDetailsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        timerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    }

    private void setListeners() {
        headerLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        leaderboardLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        viewDetailsText.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        // The header image acts as back and the header row goes straight to the home page. The
        // other ids start rankings, a like, a share or the details screen.
        switch (view.getId()) {
            case R.id.imageview_card_details_header:
                onBackPressed();
                break;
            case R.id.linear_card_details_header:
                lEarn();
                break;
            case R.id.linear_leaderboard:
                // Rankings load first. The analytics call is wrapped so that a logging failure
                // cannot stop the click handling.
                loadRankingsIfConnected();
                try {
                    logLeaderboardVisit(headerText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linear_like:
                // Only free cards can be liked; for other types this row shows the lock state and
                // taps do nothing. The check compares against the localized text_free string, as
                // showCardDetails does.
                if (cardDetails != null) {
                    try {
                        if (cardDetails.getCardType() != null && cardDetails.getCardType().equals(activity.getResources().getString(R.string.text_free))) {
                            changeCardStatus();
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.linear_share:
                shareCard();
                break;
            case R.id.textview_view_details:
                try {
                    logViewDetailsClicked();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sends the id, the name shown in the header at the moment and a shouldFinish
                // value of "1" to the details screen.
                startActivity(new Intent(activity, ActivityViewCardDetails.class)
                        .putExtra(getString(R.string.bundleCardId), cardId)
                        .putExtra(getString(R.string.bundleCardName), headerText.getText().toString())
                        .putExtra("shouldFinish", "1"));
                break;
        }
    }

    /**
     * Logs the share, then opens a chooser with a plain-text message built from cardName and
     * deeplinkUrl. Before details load, cardName is empty and the fallback link is used.
     */
    public void shareCard() {
        logSharedWithFriends();
        // Restores the fallback link when the card reply gave a null or empty one.
        if (TextUtils.isEmpty(deeplinkUrl)) {
            deeplinkUrl = "https://learnly.example/install";
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Learnly");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "I am Earning on " + cardName + " in Learnly and it\u2019s a lot of fun!\n\nY not join me?\nInstall @ " + deeplinkUrl);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Stores the details for onClick, then updates the header, description, timer, like or lock
     * row and topic grid, and logs a page view with the card name. Nothing changes when the reply
     * holds no card details.
     */
    private void showCardDetails(PojoNewGetCardDetails newGetCardDetails) {
        if (newGetCardDetails.getCardDetails() != null) {
            this.cardDetails = newGetCardDetails.getCardDetails();
            headerText.setText(newGetCardDetails.getCardDetails().getCardName());
            logCardPageViewed(newGetCardDetails.getCardDetails().getCardName());
            cardName = newGetCardDetails.getCardDetails().getCardName();

            // A failure while reading the link is printed and leaves deeplinkUrl at its earlier
            // value.
            try {
                deeplinkUrl = newGetCardDetails.getCardDetails().getDeeplinkUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            descText.setText(newGetCardDetails.getCardDetails().getCardDescription());

            // Non-free cards may show a countdown; free cards hide the timer.
            if (!newGetCardDetails.getCardDetails().getCardType().equals(activity.getResources().getString(R.string.text_free))) {
                if (!TextUtils.isEmpty(newGetCardDetails.getCardDetails().getRemainingTime())) {
                    timerText.setVisibility(View.VISIBLE);
                    // Remaining time comes as HH:mm:ss
                    String[] times = newGetCardDetails.getCardDetails().getRemainingTime().split(":");
                    // Example: "01:02:03" gives 3×1000 + 2×60,000 + 1×3,600,000 = 3,723,000 ms.
                    // The string needs three numeric parts; otherwise the indexing or parseInt
                    // throws.
                    long remainingTime = Integer.parseInt(times[2]) * 1000
                            + Integer.parseInt(times[1]) * 1000 * 60
                            + Integer.parseInt(times[0]) * 1000 * 60 * 60;
                    // A played card ("1") counts down live with one-second ticks. An unplayed card
                    // shows the raw string, or hides the timer when the total is zero, as with
                    // "00:00:00".
                    if (newGetCardDetails.getCardDetails().getIsPlayed().equals("1")) {
                        countDownTimer = new CardCountDownTimer(this, remainingTime, 1000L);
                        countDownTimer.start();
                    } else {
                        if (remainingTime == 0) {
                            timerText.setVisibility(View.GONE);
                        } else {
                            timerText.setVisibility(View.VISIBLE);
                            timerText.setText(newGetCardDetails.getCardDetails().getRemainingTime());
                        }
                    }

                } else {
                    timerText.setVisibility(View.GONE);
                }

            } else {
                timerText.setVisibility(View.GONE);
            }

            // Free cards show the like label and a filled or empty icon for card_like "1" or "0".
            // Any other value keeps the icon already shown.
            if (newGetCardDetails.getCardDetails().getCardType().equals(activity.getResources().getString(R.string.text_free))) {
                likeText.setText(activity.getResources().getString(R.string.text_like_caps));
                if (newGetCardDetails.getCardDetails().getCardLike().equals("1")) {
                    likeImage.setImageResource(R.drawable.ic_learn_like);
                } else if (newGetCardDetails.getCardDetails().getCardLike().equals("0")) {
                    likeImage.setImageResource(R.drawable.ic_learn_dislike);
                }
            } else {
                // A locked card's getUnlockedOn value is parsed as year-month-day
                // hours:minutes:seconds and shown as day/month next to the lock icon. An unlocked
                // card shows the open icon with empty text.
                if (newGetCardDetails.getCardDetails().isCardLocked()) {
                    DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DateFormat outputFormatter = new SimpleDateFormat("dd/MM");
                    Date date = null;
                    try {
                        date = inputFormatter.parse(newGetCardDetails.getCardDetails().getUnlockedOn());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String releaseDate = outputFormatter.format(date);
                    likeImage.setImageResource(R.drawable.ic_learn_locked);
                    likeText.setText("Releasing on " + releaseDate);
                } else {
                    likeImage.setImageResource(R.drawable.ic_learn_unlocked);
                    likeText.setText("");
                }
            }
            // A new adapter on each call replaces the grid contents with this card's topics.
            topicsGrid.setAdapter(new CardTopicsAdapter(this, newGetCardDetails.getCardDetails()));
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches broadcast the lock-mode action. From a deep link, back always leads to a
        // fresh home task. Otherwise the default back handling runs first, the timer is cancelled,
        // and the home page starts unless the intent carries an isFrom extra.
        if (launchedFromLink) {
            Intent intent = new Intent(getString(R.string.text_lock_mode));
            broadcastManager = appController.getBroadcastManager();
            broadcastManager.sendBroadcast(intent);
            lEarn();
            finish();
        } else {

            super.onBackPressed();
            Intent intent = new Intent(getString(R.string.text_lock_mode));
            broadcastManager = appController.getBroadcastManager();
            broadcastManager.sendBroadcast(intent);


            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (getIntent().hasExtra("isFrom")) {
                finish();
            } else {
                lEarn();
            }
        }
    }

    /**
     * Starts the home page with NEW_TASK and CLEAR_TASK, which clears the current task so that
     * home becomes its root, then finishes this screen.
     */
    public void lEarn() {

        Intent resultIntent = new Intent(this, ActivityHomePage.class);

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(resultIntent);
        finish();

    }

    /**
     * First request of the screen and of each refresh. It shows the loader and sends the user id,
     * encrypted, as a query parameter to the logged-in user data endpoint. Without a network it
     * shows the internet dialog instead.
     */
    final void loadLoggedInUserData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestTxt = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, requestTxt stays empty and the request below is still
                    // sent with an empty parameter; only a null result from encrypt skips it.
                    requestTxt = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestTxt != null) {
                try {
                    PostApiRequest.configure("/Registration/newgetloggedinuserdata?requestParams=" + requestTxt, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new LoggedInUserCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Fetches login settings through OkHttp directly instead of PostApiRequest. The session's key,
     * user id, security hash and device id go in headers, and a successful body is passed to
     * handleUserDataResponse. Without a network it does nothing.
     */
    final void loadLoggedInSettings() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                // OkHttp accepts the connection when the server's certificate chain matches any
                // one of the pins listed for the host.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("admin.learnly.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("admin.learnly.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("admin.learnly.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                // Connect, write and read each time out after 60 seconds, and a new client is
                // built on every call.
                OkHttpClient client = new OkHttpClient.Builder().certificatePinner(certificatePinner)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS).build();

                Request.Builder requestBuilder = new Request.Builder().url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                requestBuilder.addHeader("X-API-KEY", userSession.getAuthorizationKeyNew())
                        .addHeader("USER-ID", userSession.getUserIdNew())
                        .addHeader("GUID", userSession.getSecurityHashNew())
                        .addHeader("DeviceID", userSession.getUuidNew())
                        .addHeader("EDOCNOISREV", String.valueOf(223));
                Request request = requestBuilder.build();

                // The call runs on OkHttp's own thread, where it may block until a response arrives
                // or a 60-second timeout expires, and the body is read whole there; it is handled
                // on the main thread, where the views are. A certificate that matches none of the
                // pins fails the call, and the failure is printed.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A response with a failed status is only closed; no loader is hidden and
                        // no message is shown.
                        if (response.isSuccessful()) {
                            final String resultMessage = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Parsing into a JSONObject and back to text throws on
                                        // invalid JSON before Gson sees it; the exception is
                                        // printed.
                                        JSONObject jsonObject = new JSONObject(resultMessage);
                                        handleUserDataResponse(jsonObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            response.close();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loader. A true result flag stores the site settings and then requests the card, so
     * card details follow the settings. A false flag shows the server message, and a null parse
     * shows the generic error.
     */
    private void handleUserDataResponse(String response) {
        PojoUserDataTwo pojoUserData = new Gson().fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if (pojoUserData != null) {
            if (pojoUserData.isResultFlag()) {
                saveSiteSettings(pojoUserData);
                loadCardDetails();
            } else {
                AppUtils.showSnackbar(cardDetailsLayout, pojoUserData.getErrorMessage());
            }
        } else {
            showError();
        }
    }

    /**
     * Sends user_id and card_id, encrypted, as a query parameter; an empty or null cardId goes out
     * as an empty string. handleCardDetailsResponse hides the loader shown here in every one of
     * its branches.
     */
    final void loadCardDetails() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            if (TextUtils.isEmpty(cardId)) {
                cardId = "";
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            jsonObject.addProperty("card_id", cardId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestTxt = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestTxt = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestTxt != null) {
                try {
                    PostApiRequest.configure("/Trivia/newgetcarddetails?requestParams=" + requestTxt, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new CardDetailsResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Each of the six settings is copied only when non-empty, and all six are then written to the
     * session. Afterwards every row in the app database is deleted and the logged-in flag is set.
     */
    private void saveSiteSettings(PojoUserDataTwo pojoUserData) {
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getYupeesEarnedPerRightAns())) {
            yupeesPerRightAnswer = pojoUserData.getSiteSetting().getYupeesEarnedPerRightAns();
        }
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getPowerUpLimit())) {
            powerUpLimit = pojoUserData.getSiteSetting().getPowerUpLimit();
        }
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getChallengeShareYupees())) {
            challengeShareYupees = pojoUserData.getSiteSetting().getChallengeShareYupees();
        }
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getChallengeShareYupeeType())) {
            challengeShareYupeeType = pojoUserData.getSiteSetting().getChallengeShareYupeeType();
        }
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getRewardShareYupees())) {
            rewardShareYupees = pojoUserData.getSiteSetting().getRewardShareYupees();
        }
        if (!TextUtils.isEmpty(pojoUserData.getSiteSetting().getRewardShareYupeeType())) {
            rewardShareYupeeType = pojoUserData.getSiteSetting().getRewardShareYupeeType();
        }

        saveSiteSettingsToSession();

        AppController.getDatabase().deleteAll();
        prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Sends the like toggle. Unlike the other requests, its keys are userID and cardID, and the
     * encrypted text goes in a form-body field named requestParams instead of the URL. The network
     * check goes through AppController.
     */
    final void changeCardStatus() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(this);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userID", userSession.getUserIdNew());
            jsonObject.addProperty("cardID", cardId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestTxt = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestTxt = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestTxt != null) {
                try {
                    FormBody formBody = new FormBody.Builder()
                            .add("requestParams", requestTxt)
                            .build();
                    PostApiRequest.configure("/Trivia/changestatusforcard", formBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new CardDetailsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Shows the details only for a true flag with non-null details. Otherwise it shows the server
     * message, or the generic one when the message is empty. The loader is hidden last.
     */
    final void handleCardDetailsResponse(String response) {
        PojoNewGetCardDetails pojoCardDetails = new Gson().fromJson(response, PojoNewGetCardDetails.class);
        if (pojoCardDetails != null) {
            if (pojoCardDetails.isResultFlag() && pojoCardDetails.getCardDetails() != null) {
                showCardDetails(pojoCardDetails);
            } else {
                if (!TextUtils.isEmpty(pojoCardDetails.getErrorMessage())) {
                    AppUtils.showSnackbar(cardDetailsLayout, pojoCardDetails.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(cardDetailsLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showError();
        }
        appController.hideLoader();
    }

    /**
     * Hides the loader, then saves the user details on success or shows the server message. A null
     * parse shows the generic error.
     */
    final void handleLoginResponse(String response) {
        PojoLogin pojoLogin = new Gson().fromJson(response, PojoLogin.class);
        appController.hideLoader();
        if (pojoLogin != null) {
            if (pojoLogin.isResultFlag() && pojoLogin.getUserDeatils() != null) {
                saveLoginDetails(pojoLogin.getUserDeatils());
            } else {
                AppUtils.showSnackbar(cardDetailsLayout, pojoLogin.getErrorMessage());
            }
        } else {
            showError();
        }
    }

    /**
     * On success the new like state is read from the icon itself. The bitmaps of the two drawables
     * are compared by reference with the one on screen, which depends on the resource cache
     * returning the same bitmap for a resource. If neither matches, the icon stays and no event is
     * logged.
     */
    final void handleLikeResponse(String response) {
        PojoPostQuery pojoPostQuery = new Gson().fromJson(response, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery != null) {
            if (pojoPostQuery.getResultFlag()) {
                // Toggle the like icon by comparing against the cached drawable bitmaps
                Bitmap likeBitmap = ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_learn_like)).getBitmap();
                Bitmap dislikeBitmap = ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_learn_dislike)).getBitmap();
                if (((BitmapDrawable) likeImage.getDrawable()).getBitmap() == likeBitmap) {
                    likeImage.setImageResource(R.drawable.ic_learn_dislike);
                    logCardUnliked(headerText.getText().toString());
                } else if (((BitmapDrawable) likeImage.getDrawable()).getBitmap() == dislikeBitmap) {
                    likeImage.setImageResource(R.drawable.ic_learn_like);
                    logCardLiked(headerText.getText().toString());
                }
                // The text_like broadcast and the likedCardId update run after any success,
                // including when the icon matched neither bitmap.
                Intent intent = new Intent(getString(R.string.text_like));
                broadcastManager = appController.getBroadcastManager();
                broadcastManager.sendBroadcast(intent);
                appController.likedCardId = cardId;
            } else {
                if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                    AppUtils.showSnackbar(cardDetailsLayout, pojoPostQuery.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(cardDetailsLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showError();
        }
    }

    /**
     * Copies each non-empty login field into the working fields and rebuilds the shared checkpoint
     * list. It then writes everything to the session, clears the app database and sets the
     * logged-in flag.
     */
    private void saveLoginDetails(PojoLogin.UserDeatils userDeatils) {

        if (!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            // Only the first two space-separated words are kept: "A B C" gives first name A and
            // last name B. "A " splits into one part, so index 1 throws and the exception is
            // printed; firstName becomes A and lastName keeps its earlier value.
            if (userDeatils.getDisplayName().contains(" ")) {
                String[] separated = userDeatils.getDisplayName().split(" ");
                try {
                    firstName = separated[0];
                    lastName = separated[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                firstName = userDeatils.getDisplayName();
                lastName = "";
            }
        }
        if (!TextUtils.isEmpty(userDeatils.getUserId())) {
            userId = userDeatils.getUserId();
        }
        if (!TextUtils.isEmpty(userDeatils.getEmail())) {
            email = userDeatils.getEmail();
        }
        if (!TextUtils.isEmpty(userDeatils.getYid())) {
            yid = userDeatils.getYid();
        }
        if (!TextUtils.isEmpty(userDeatils.getGender())) {
            gender = userDeatils.getGender();
        }
        if (!TextUtils.isEmpty(userDeatils.getDateOfBirth())) {
            dateOfBirth = userDeatils.getDateOfBirth();
        }
        if (!TextUtils.isEmpty(userDeatils.getLocation())) {
            location = userDeatils.getLocation();
        }
        if (!TextUtils.isEmpty(userDeatils.getMobileNumber())) {
            mobileNumber = userDeatils.getMobileNumber();
        }
        if (!TextUtils.isEmpty(userDeatils.getSilverYuppes())) {
            silverYupees = userDeatils.getSilverYuppes();
        }
        if (!TextUtils.isEmpty(userDeatils.getBronzeYupees())) {
            bronzeYupees = userDeatils.getBronzeYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getGreenYupees())) {
            greenYupees = userDeatils.getGreenYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getUserType())) {
            userType = userDeatils.getUserType();
        }
        if (!TextUtils.isEmpty(userDeatils.getSignupType())) {
            signupType = userDeatils.getSignupType();
        }
        if (!TextUtils.isEmpty(userDeatils.getProfilePhoto())) {
            profilePhoto = userDeatils.getProfilePhoto();
        }
        if (!TextUtils.isEmpty(userDeatils.getyTaxConfiguration())) {
            yTaxConfiguration = userDeatils.getyTaxConfiguration();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsGuest())) {
            isGuest = userDeatils.getIsGuest();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuestType())) {
            guestType = userDeatils.getGuestType();
        }
        if (!TextUtils.isEmpty(userDeatils.getLearningEnabled())) {
            learningEnabled = userDeatils.getLearningEnabled();
        }
        if (!TextUtils.isEmpty(userDeatils.getFacebookID())) {
            facebookId = userDeatils.getFacebookID();
        }
        if (!TextUtils.isEmpty(userDeatils.getGoogleID())) {
            googleId = userDeatils.getGoogleID();
        }
        // Any exception while reading the sound setting, such as from a null settings object, is
        // printed and the copy of later fields goes on.
        try {
            if (!TextUtils.isEmpty(userDeatils.getSoundSetting().getSoundEffect())) {
                soundEffect = userDeatils.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(userDeatils.getKey())) {
            key = userDeatils.getKey();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuid())) {
            guid = userDeatils.getGuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getUuid())) {
            uuid = userDeatils.getUuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            referralCampaignCode = userDeatils.getReferralCampaignCode();
        }
        // The AppController checkpoint list is cleared even when the reply has no locked topics,
        // which leaves it empty. Otherwise one PojoYcheckPoint per locked topic is added, in reply
        // order.
        appController.checkpoints.clear();
        if (userDeatils.getLockedTopics() != null) {
            if (userDeatils.getLockedTopics().size() > 0) {
                for (int m = 0; m < userDeatils.getLockedTopics().size(); m++) {
                    PojoLogin.LockedTopic lockedTopic = userDeatils.getLockedTopics().get(m);
                    PojoYcheckPoint ycheckPoint = new PojoYcheckPoint(lockedTopic.getTopicID(), lockedTopic.getLockMode(), lockedTopic.getEarning(), lockedTopic.getLockDuration(), lockedTopic.getUnlockedAt());
                    appController.checkpoints.add(ycheckPoint);
                }
            }
        }
        // The session receives every working field, including those the reply left empty, which
        // keep their earlier or initial values.
        saveUserToSession();
        AppController.getDatabase().deleteAll();
        prefs.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    private void saveSiteSettingsToSession() {
        userSession.setYupeesEarnedPerRightAns(yupeesPerRightAnswer);
        userSession.setPowerUpLimit(powerUpLimit);
        userSession.setChallengeShareYupees(challengeShareYupees);
        userSession.setChallengeShareYupeeType(challengeShareYupeeType);
        userSession.setRewardShareYupees(rewardShareYupees);
        userSession.setRewardShareYupeeType(rewardShareYupeeType);
    }

    /**
     * This also replaces the credentials (user id, key, security hash, device id) that every later
     * request reads from the session.
     */
    private void saveUserToSession() {
        userSession.setFirstName(firstName);
        userSession.setLastName(lastName);
        userSession.setUserIdNew(userId);
        userSession.setEmailId(email);
        userSession.setUserYId(yid);
        userSession.setGender(gender);
        userSession.setDateOfBirth(dateOfBirth);
        userSession.setLocation(location);
        userSession.setMobileNumber(mobileNumber);
        userSession.setSilverYupees(silverYupees);
        userSession.setBronzeYupees(bronzeYupees);
        userSession.setGreenYupees(greenYupees);
        userSession.setUserType(userType);
        userSession.setAccountType(signupType);
        userSession.setProfileString(profilePhoto);
        userSession.setYtaxConfiguration(yTaxConfiguration);
        userSession.setIsGuest(isGuest);
        userSession.setGuestType(guestType);
        userSession.setLearningEnabled(learningEnabled);
        userSession.setFacebookId(facebookId);
        userSession.setGoogleId(googleId);
        userSession.setSoundEffect(soundEffect);
        userSession.setAuthorizationKeyNew(key);
        userSession.setSecurityHashNew(guid);
        userSession.setReferralCampaignCode(referralCampaignCode);
        userSession.setUuidNew(uuid);
    }

    /**
     * Clears the three shared leaderboard lists before the request, so the reply handler appends
     * to empty lists. It has no network check of its own; loadRankingsIfConnected does that check.
     */
    final void loadRankingDashboard() {
        appController.createLoader(this);
        appController.showLoader();
        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestTxt = "";
        // buildCardRequestJson is called twice and builds the same text both times from the
        // session's user id and cardId.
        if (!TextUtils.isEmpty(buildCardRequestJson())) {
            try {
                requestTxt = cryptoHelper.encrypt(buildCardRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestTxt != null) {
            try {
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + requestTxt, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new CardDetailsResponseListener2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String buildCardRequestJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userSession.getUserIdNew());
        jsonObject.addProperty("card_id", cardId);
        return jsonObject.toString();
    }

    /**
     * Appends each non-empty list to its AppController list and opens the monthly ranking screen
     * with the card name and the reply's messages and visibility flag. That screen opens whenever
     * the contribution object exists, even if all three lists are empty; a missing object, a false
     * flag or a null parse shows the generic error.
     */
    final void handleLeaderboardResponse(String response) {
        PojoLeaderboard pojoLeaderboard = new Gson().fromJson(response, PojoLeaderboard.class);
        appController.hideLoader();
        if (pojoLeaderboard != null) {
            if (pojoLeaderboard.isResultFlag()) {
                if (pojoLeaderboard.getYtaxContribution() != null) {

                    if (pojoLeaderboard.getYtaxContribution().getConnections() != null) {
                        if (pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                            appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
                        }
                    }
                    if (pojoLeaderboard.getYtaxContribution().getLocal() != null) {
                        if (pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                            appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
                        }
                    }


                    if (pojoLeaderboard.getYtaxContribution().getGlobal() != null) {
                        if (pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                            appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
                        }
                    }


                    startActivity(new Intent(this, ActivityMonthlyRanking.class)
                            .putExtra(getString(R.string.bundleCardName), cardName)
                            .putExtra(getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                            .putExtra(getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                            .putExtra(getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
                } else {
                    showError();
                }
            } else {
                showError();
            }
        } else {
            showError();
        }
    }

    /**
     * Generic error path for failed or unparsable replies; it also hides the loader.
     */
    final void showError() {
        AppUtils.showSnackbar(cardDetailsLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, since the app loader shows progress. With a network,
        // the running countdown is cancelled before the chain restarts from the user data request,
        // so a new timer does not run alongside the old one.
        swipeRefresh.setRefreshing(false);
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            loadLoggedInUserData();
        } else {
            AppUtils.showSnackbar(cardDetailsLayout, getString(R.string.internet_not_connected));
        }
    }

    private void loadRankingsIfConnected() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadRankingDashboard();
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * The event parameters combine the card name with the session's location, age string, gender,
     * the current date, the full name and the user id.
     */
    private void logCardPageViewed(String cardName) {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_card_name), cardName);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_cards_page_viewed), articleParams);
    }

    /**
     * Same profile parameters as the page-view event, without the card name.
     */
    private void logViewDetailsClicked() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_cards_page_clicked), articleParams);
    }

    /**
     * Adds the card name to the profile parameters and also writes the whole map to the app log
     * before sending the like event.
     */
    private void logCardLiked(String cardName) {
        HashMap<String, String> likeParams = new HashMap<>();
        likeParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        likeParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        likeParams.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        likeParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        likeParams.put(activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        likeParams.put(activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        likeParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);

        MessageLogger.log("flurry like params", "===" + likeParams.toString());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_like), likeParams);
    }

    /**
     * Mirrors the like event's parameters under the unlike event name, without the log line.
     */
    private void logCardUnliked(String cardName) {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        articleParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_unlike), articleParams);
    }

    /**
     * onClick passes the header text, which is empty until details load. The parameters are also
     * written to the app log.
     */
    private void logLeaderboardVisit(String cardName) {
        HashMap<String, String> leaderboardVisitParams = new HashMap<>();
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        leaderboardVisitParams.put(activity.getResources().getString(R.string.flurry_key_card_name_small), cardName);

        MessageLogger.log("flurry leader board via card details params", "===" + leaderboardVisitParams.toString());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_event_card_leadeboard_visit_via_card_detail_page), leaderboardVisitParams);
    }

    /**
     * Called by shareCard before the chooser opens. It records only profile parameters, not the
     * card name.
     */
    private void logSharedWithFriends() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_shared_with_friends), articleParams);
    }

}
