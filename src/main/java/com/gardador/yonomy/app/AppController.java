/*
 * Android application class for the app. It sets up crash reporting, analytics, fonts, the
 * Facebook SDK, the local database and a broadcast manager once per process, then serves as a
 * shared holder for state that screens read and write through the application object. Most request
 * helpers follow one pattern: build a small JSON body, encrypt it with CryptoHelper, and send it
 * through PostApiRequest with four credentials from the session. On a response they switch to the
 * calling activity's UI thread, parse it with Gson, and then either show a toast or start the next
 * screen. The loader helpers need createLoader or createDetailsLoader to run before the matching
 * show call.
 */
package com.gardador.yonomy.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ContestConstants;
import app.db.YWalletDatabase;
import app.session.AppPreferences;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameSelectMode;
import com.gardador.yonomy.activities.ActivityLoginWithOtp;
import com.gardador.yonomy.activities.ActivitySettings;
import com.gardador.yonomy.activities.ActivityUserProfileAdd;
import com.gardador.yonomy.activities.ActivityYupeeTransaction;
import com.gardador.yonomy.dialog.AdminControlPopUp;
import com.gardador.yonomy.item.UserProfileCards;
import com.gardador.yonomy.item.YtaxAreaOfContribution;
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoCommonLeaderboard;
import com.gardador.yonomy.pojo.PojoCommonLearningSummary;
import com.gardador.yonomy.pojo.PojoContestArea;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.pojo.PojoGameChallengeSummary;
import com.gardador.yonomy.pojo.PojoGameModeOpponentAnswer;
import com.gardador.yonomy.pojo.PojoGetTopicDetails;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoNewRedeemVoucherOfferCards;
import com.gardador.yonomy.pojo.PojoPopUp;
import com.gardador.yonomy.pojo.PojoQuitChallenge;
import com.gardador.yonomy.pojo.PojoSearchUserDetails;
import com.gardador.yonomy.pojo.PojoSecurityHash;
import com.gardador.yonomy.pojo.PojoSettings;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.pojo.PojoTransactionEnabler;
import com.gardador.yonomy.pojo.PojoTransactionLearner;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.pojo.PojoYcheckPoint;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppConfig;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PostApiRequestCallback;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * One instance exists per process. Android creates it before any activity, and onCreate publishes
 * it through the static instance field so code without a Context can reach it.
 */
public class AppController extends MultiDexApplication {
    /**
     * Assigned in onCreate from LocalBroadcastManager.getInstance, so getBroadcastManager returns
     * null until onCreate has run.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Session preferences built from the application context in onCreate. Every request reads its
     * authorization key, user id, security hash and uuid from here, and logout wipes it.
     */
    AppPreferences userSession;
    /**
     * Public arrays shared across screens through the application object. This class neither reads
     * nor writes them.
     */
    public String friendNames[], friendSubtitles[], friendPhotoUrls[], friendAlternateNames[],
            userNames[], userSubtitles[], userPhotoUrls[], userAlternateNames[];
    public YtaxAreaOfContribution areaOfContribution;

    private AppConfig appConfig;

    /**
     * Public counters that start at zero. No method in this class changes them.
     */
    public int retryCount = 0;
    public int pageIndex = 0;

    /**
     * Public mode value that starts at 1. It is separate from the string app_mode that
     * disableGameMode and logoutLoggedIn send to the server.
     */
    public int appMode = 1;
    /**
     * Eight public string lists that start empty, so callers can add to them without a null check.
     */
    public ArrayList<String> stringListOne = new ArrayList<>(), stringListTwo = new ArrayList<>(),
            stringListThree = new ArrayList<>(), stringListFour = new ArrayList<>(), stringListFive = new ArrayList<>(),
            stringListSix = new ArrayList<>(), stringListSeven = new ArrayList<>(), stringListEight = new ArrayList<>();
    public ArrayList<PojoYcheckPoint> checkpoints = new ArrayList<>();
    public List<PojoChallengeUserData> challengeUsers = new ArrayList<>();
    public List<PojoNewRedeemVoucherOfferCards> voucherOffers = new ArrayList<>();

    /**
     * ChallengeSummary is an inner (non-static) class, so Java needs an enclosing
     * PojoGameChallengeSummary instance to create it. A throwaway outer object is built just for
     * that.
     */
    public PojoGameChallengeSummary.ChallengeSummary challengeSummary = new PojoGameChallengeSummary().new ChallengeSummary();
    public boolean isRunning = false, extraFlag = false;

    public PojoCommonLearningSummary commonLearningSummary = new PojoCommonLearningSummary();

    public PojoFilteredCards filteredCards = new PojoFilteredCards();
    /**
     * These JSON and text holders start as empty strings rather than null, so callers can call
     * isEmpty or equals on them directly. logout resets cardsDataJson back to empty.
     */
    public String textOne = "", textTwo = "", cardsDataJson = "",
            currentTriviaPageJson = "",
            previousTriviaPageJson = "", selfProfileJson = "",
            selectedCardsJson = "";


    /**
     * Starts null and is not assigned in this class.
     */
    public Bitmap avatarBitmap = null;
    public String commonTriviaCardsJson = "", triviaCardsJson = "",
            commonProfileJson = "", profileJson = "",
            commonCardsJson = "";
    public boolean isQuestionScreenOpen = false,
            isInForeground = true;
    /**
     * handleSearchResults clears this list and refills it with the cards of each search result it
     * processes.
     */
    public List<UserProfileCards> userProfileCards = new ArrayList<>();
    /**
     * handleSearchResults only appends achievements here and never clears the list, so entries
     * from successive searches pile up in it.
     */
    public List<String> unlockedAchievements = new ArrayList<>();

    public int quizCount = 0;
    public ArrayList<PojoInternalQuizNumber> quizNumbers = new ArrayList<>();
    public List<PojoVariableLearning> variableLearnings = new ArrayList<>();

    public List<String> opponentAnswerValues = new ArrayList<>();
    public List<PojoGameModeOpponentAnswer> opponentAnswers = new ArrayList<>();

    /**
     * Three separate leaderboard lists, each starting empty.
     */
    public ArrayList<PojoCommonLeaderboard> connectionsLeaderboard = new ArrayList<>(), localLeaderboard = new ArrayList<>(),
            globalLeaderboard = new ArrayList<>();

    public List<PojoTransactionLearner.LearnerYupeeTransaction> learnerTransactions = new ArrayList<>();
    public List<PojoTransactionEnabler.EnablerYupeeTransaction> enablerTransactions = new ArrayList<>();

    public int secondCounter = 0;

    public ArrayList<String> stringListTen = new ArrayList<>();
    public String textThree = "", textFour = "";
    public String tipsAvailable = "", ytipImageUrl = "", tipsUpdatesId = "", gameModeName = "", gameSource = "",
            launchSource = "", currentChallengeId = "", lastQuizId = "", bonusRoundName = "", shareText = "",
            feedbackText = "", notificationText = "", sessionValue = "", likedCardId = "", listUpdate = "";
    public int selectedCardCount = 0;
    public boolean hasOpponentAnswers = false, yelpLineEnabled = false, guestSignupPending = false, flagS = false;
    /**
     * Public id lists shared between screens, each starting empty.
     */
    public ArrayList<String> cardIdList = new ArrayList<>(), cardLikeList = new ArrayList<>(), selectedCardIds = new ArrayList<>();

    public View loaderView;
    /**
     * The single main loader dialog. createLoader rebuilds it for whichever activity it is given,
     * and showLoader and hideLoader act only on the most recently built dialog.
     */
    private AlertDialog loaderDialog;
    /**
     * The second loader, which has a text label. createDetailsLoader builds it, and
     * showDetailsLoader and hideDetailsLoader act on it.
     */
    private AlertDialog detailsLoaderDialog;
    /**
     * The no-internet dialog. showInternetDialog dismisses the previous one before replacing this
     * reference.
     */
    Dialog internetDialog;
    /**
     * Label inside the details loader layout. It is looked up in createDetailsLoader and written
     * by showDetailsLoader just before the dialog is shown.
     */
    TextView loaderDetailsText;
    /**
     * Holds the last successful learner transaction response. handleLearnerTransaction replaces it
     * just before it starts ActivityYupeeTransaction.
     */
    public PojoYupeeTransactionDetails yupeeTransactionDetails = new PojoYupeeTransactionDetails();
    public PojoStartContest startContest = new PojoStartContest();
    public PojoContestArea contestArea = new PojoContestArea();
    /**
     * Unlike the objects next to it, this one starts null, so readers must check it before use.
     */
    public PojoQuitChallenge quitChallenge;
    /**
     * handlePopup stores a parsed popup response here right before it starts AdminControlPopUp.
     */
    public PojoPopUp popupData = new PojoPopUp();
    public String popupText = "";

    /**
     * The application context, set first thing in onCreate. logout uses it for its toast and its
     * login intent.
     */
    Context appContext;
    /**
     * The single callback that validateSecurityHash fires when the server accepts the hash.
     * setListener replaces any earlier one, and a null listener is skipped.
     */
    ResultListener listener;


    private String reservedTextOne = "", reservedTextTwo = "", reservedTextThree = "", reservedTextFour = "",
            reservedTextFive = "", reservedTextSix = "", reservedTextSeven = "", reservedTextEight = "",
            reservedTextNine = "", reservedTextTen = "", reservedTextEleven = "", reservedTextTwelve = "",
            reservedTextThirteen = "", reservedTextFourteen = "", reservedTextFifteen = "",
            reservedTextSixteen = "", reservedTextSeventeen = "", reservedTextEighteen = "",
            reservedTextNineteen = "", reservedTextTwenty = "", reservedTextTwentyOne = "",
            reservedTextTwentyTwo = "", reservedTextTwentyThree = "", reservedTextTwentyFour = "",
            reservedTextTwentyFive = "", reservedTextTwentySix = "", guidValue = "YOUR_GUID_VALUE",
            reservedTextTwentySeven = "", reservedTextTwentyEight = "", reservedTextTwentyNine = "",
            reservedTextThirty = "", reservedTextThirtyOne = "", reservedTextThirtyTwo = "",
            reservedTextThirtyThree = "";

    /**
     * Both statics are assigned in onCreate. onTerminate closes the database and sets the database
     * field back to null.
     */
    private static YWalletDatabase database;
    private static AppController instance;


    /**
     * Returns null before onCreate runs and after onTerminate. logout calls it without a null
     * check.
     */
    public static YWalletDatabase getDatabase() {
        return database;
    }

    /**
     * Returns null until onCreate reaches the instance assignment.
     */
    public static AppController getInstance() {
        return instance;
    }

    /**
     * Builds a map of six user attributes, with keys taken from string resources, and logs the
     * forced-logout event to Flurry. The full name joins the first and last names with a space;
     * because this is Java string concatenation, a null part appears as the text null. It reads
     * userSession, so it must run before the session is cleared.
     */
    private void logFlurryLogout() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(AppController.this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_app_logged_out_force), articleParams);
    }

    /**
     * Gson renders even an empty JsonObject as {}, so this string is never empty. Here it always
     * carries the user_id key, whose value may be JSON null when the session holds none.
     */
    private String buildUserIdJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userSession.getUserIdNew());
        return jsonObject.toString();
    }

    /**
     * MultiDex.install must run here, in attachBaseContext, before onCreate and before any class
     * from a secondary dex file is loaded. Otherwise older devices without native multidex fail
     * with missing classes.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public LocalBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    /**
     * Created in onCreate from AppConfig.init(), so this returns null before that.
     */
    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns true when the active network is connected or still connecting. It returns false when
     * there is no active network, for example in airplane mode. A network that is still connecting
     * counts as available, so a request may be sent before it can actually go through.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Asks the server to confirm this device's security hash. When the response's result flag is
     * true, it calls the registered listener. When the flag is false or null, or the response is
     * empty, it forces a logout with the server's message or a generic one. When the device is
     * offline, or the request fails, nothing happens at all, so the listener never fires in those
     * cases.
     */
    public void validateSecurityHash() {
        JsonObject requestJson = new JsonObject();
        // hash of user id and user Y id, salted with the hashed app salt
        requestJson.addProperty("SecuryHash", AppUtils.md5(userSession.getUserIdNew() + ":" + userSession.getUserYId() + ":" + AppUtils.md5("YOUR_HASH_SALT")));
        if (isNetworkAvailable()) {

            // cryptData starts empty. If encryption throws, it stays empty and the request below
            // is still sent with an empty requestParams value.
            String cryptData = "";
            CryptoHelper mCrypto = new CryptoHelper();
            if (!TextUtils.isEmpty(requestJson.toString())) {
                try {
                    cryptData = mCrypto.encrypt(requestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cryptData != null) {

                try {
                    // The encrypted JSON goes in a form body field named requestParams. The
                    // session's authorization key, user id, security hash and uuid are passed
                    // alongside it as credentials.
                    PostApiRequest.configure("/Registration/validatesecurityhash", new FormBody.Builder()
                            .add("requestParams", cryptData).build(), userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new PostApiRequestCallback() {
                                @Override
                                public void onResultSuccess(String data) {
                                    // Gson returns null for an empty response body, which the
                                    // check below treats the same as a failed result.
                                    PojoSecurityHash result = new Gson().fromJson(data, PojoSecurityHash.class);
                                    // Boolean.TRUE.equals treats a null result flag as false. A
                                    // response that lacks the flag therefore logs the user out
                                    // instead of throwing on unboxing.
                                    if (result != null && Boolean.TRUE.equals(result.getResultFlag())) {
                                        if (listener != null)
                                            listener.onResult();
                                    } else
                                        logout(result != null && !TextUtils.isEmpty(result.getErrorMessage())
                                                ? result.getErrorMessage() : getString(R.string.msg_something_wrong));
                                }

                                // A transport failure is ignored on purpose here. Only an explicit
                                // server rejection logs the user out.
                                @Override
                                public void onResultFailed(final String errorMessage) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Does nothing unless createLoader has built a dialog, and does not show it again if it is
     * already visible. Exceptions from showing, for example when the owning activity's window is
     * gone, are printed and swallowed.
     */
    public void showLoader() {
        try {
            if (loaderDialog != null) {
                if (!loaderDialog.isShowing()) {
                    loaderDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // AppPreferences is built from this context, so the context must be stored first.
        appContext = getApplicationContext();
        userSession = new AppPreferences(appContext);
        // Crashlytics is registered through Fabric, with debuggable set so that kit output is
        // logged.
        Fabric.with(new Fabric.Builder(this)
                .debuggable(true)
                .kits(new Crashlytics())
                .build());
        // Initialize Flurry SDK
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");
        // Sets the default font for text views inflated through Calligraphy, using the asset path
        // and the fontPath attribute so a layout can override the font per view.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Lato-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // The Facebook SDK must be initialized before logout calls LoginManager. activateApp
        // starts Facebook app-event tracking for launches.
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        // Published only after the SDK setup, so getInstance still returns null while the code
        // above runs.
        instance = this;

        appConfig = new AppConfig().init();


        // A single database is opened here and shared for the life of the process through
        // getDatabase.
        database = new YWalletDatabase(this);
        database.open();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Resolves two storage paths and stores them in static ContestConstants fields for other
        // code to use.
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // path to /data/data/yourapp/app_imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // path to /sdcard/Android/data/yourapp/cache
        File cache = cw.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and these checks
        // keep the previous static values in that case. getDir creates the private directory if it
        // does not exist yet.
        if (directory != null)
            ContestConstants.defaultName = directory.getAbsolutePath();
        if (cache != null)
            ContestConstants.defaultTitle = cache.getAbsolutePath();
        // On each start, a stored user id that is neither empty nor "1" triggers the
        // loggedinlogout request with mode "1". For example, a stored id "42" sends user_id "42"
        // with app_mode "1", while an empty id or "1" sends nothing.
        if (!TextUtils.isEmpty(userSession.getUserIdNew()) && !userSession.getUserIdNew().equals("1"))
            logoutLoggedIn("1");
        // Hands activity lifecycle events to AppLifecycleCallbacks, which receives this
        // application object.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The database is closed and nulled before the final request, so getDatabase returns null
        // from here on.
        database.close();
        database = null;
        // Sends loggedinlogout with mode "0", the counterpart of the "1" sent from onCreate.
        logoutLoggedIn("0");
    }

    /**
     * Forces the user out after a rejected security hash. It shows the reason, logs the analytics
     * event, deletes stored invite codes, signs out of Facebook, resets the session while keeping
     * the filter showcase flag, marks the user as logged out in the shared preferences, and opens
     * the login screen as a fresh task.
     */
    private void logout(String errorMessage) {
        int i;
        // Shows the same long toast up to two times. Toasts are queued, so the message stays on
        // screen for about twice the long duration. The first exception stops the loop.
        for (i = 0; i < 2; i++)
            try {
                Toast.makeText(appContext, errorMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        // Must run before userSession.clearAll, because it reads location, gender, name and user
        // id from the session. If the session were cleared first, the event would log empty
        // values.
        logFlurryLogout();
        getDatabase().deleteInviteCodes();
        LoginManager.getInstance().logOut();
        // keep the filter showcase flag across the preference reset
        boolean showCaseFlag = userSession.isShowFilterShowcase();
        userSession.clearAll();
        // clearAll wipes every key, so the saved showcase flag is written back straight away.
        userSession.setShowFilterShowcase(showCaseFlag);
        // The logged-in flag lives in a separate shared preferences file, so clearAll does not
        // reset it and it is set to false here on its own.
        getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE)
                .edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), false).apply();
        Intent intent = new Intent(appContext, ActivityLoginWithOtp.class);
        // NEW_TASK is required because the activity is started from the application context.
        // Together with CLEAR_TASK, it removes every existing screen, so Back cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Drops the cached card data so the next user does not see it.
        cardsDataJson = "";
    }

    /**
     * The text is updated only when the dialog is about to be shown. A call made while it is
     * already showing leaves the old text in place.
     */
    public void showDetailsLoader(String text) {
        try {
            if (detailsLoaderDialog != null) {
                if (!detailsLoaderDialog.isShowing()) {
                    loaderDetailsText.setText(text);
                    detailsLoaderDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server to disable the given app mode for the current user. It is fire-and-forget:
     * both callbacks are empty, and nothing is sent while the device is offline.
     */
    public void disableGameMode(final String mode) {

        final JsonObject requestJson = new JsonObject();
        requestJson.addProperty("user_id", userSession.getUserIdNew());
        requestJson.addProperty("app_mode", mode);

        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(requestJson.toString())) {
            try {
                cryptData = mCrypto.encrypt(requestJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isNetworkAvailable() && cryptData != null) {
            try {
                PostApiRequest.configure("/Registration/disablegamemode", new FormBody.Builder()
                        .add("requestParams", cryptData).build(), userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                            }

                            @Override
                            public void onResultFailed(String errorMessage) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the main non-cancelable loader dialog for the given activity. Call it before
     * showLoader, because showLoader does nothing while loaderDialog is null. Any loader from an
     * earlier activity that is still showing is dismissed first, so it is not left attached to the
     * old window when the reference is replaced.
     */
    public void createLoader(Activity context) {
        try {
            // The builder gets a wrapper around the activity, so the dialog uses that activity's
            // theme and window token.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextWrapper(context));
            LayoutInflater inflater = LayoutInflater.from(context);
            View loaderView = inflater.inflate(R.layout.gif_loader_layout, null);
            dialogBuilder.setView(loaderView);

            // Glide is not bound to an activity that is finishing. In that case the dialog is
            // still built, just without the animated image.
            if (!context.isFinishing()) {
                ImageView loaderImage = (ImageView) loaderView.findViewById(R.id.loader);

                // Loads the loader drawable by resource id and plays it as a GIF in the layout's
                // image view.
                com.bumptech.glide.Glide.with(context)
                        .load(Integer.valueOf(R.drawable.loader))
                        .asGif()
                        .into(loaderImage);

            }

            if (loaderDialog != null && loaderDialog.isShowing())
                loaderDialog.dismiss();
            loaderDialog = null;
            loaderDialog = dialogBuilder.create();
            // The transparent window background means only the layout's own content is visible,
            // not the standard dialog frame.
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps cannot close the loader; only hideLoader or showError removes
            // it.
            loaderDialog.setCancelable(false);
            loaderDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the second loader from a layout that adds a text label, so showDetailsLoader can show
     * a message under the animation. Call it before showDetailsLoader.
     */
    public void createDetailsLoader(Activity context) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextWrapper(context));
            LayoutInflater inflater = LayoutInflater.from(context);
            View loaderView = inflater.inflate(R.layout.gif_loader_layout_game_mode_cash_yonomy, null);
            dialogBuilder.setView(loaderView);

            if (!context.isFinishing()) {
                ImageView loaderImage = loaderView.findViewById(R.id.loader);
                com.bumptech.glide.Glide.with(context)
                        .load(Integer.valueOf(R.drawable.loader))
                        .asGif()
                        .into(loaderImage);

            }
            // The label reference is kept from the inflated view so showDetailsLoader can set its
            // text later.
            loaderDetailsText = loaderView.findViewById(R.id.text_view_loader_details);
            detailsLoaderDialog = null;
            detailsLoaderDialog = dialogBuilder.create();
            detailsLoaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            detailsLoaderDialog.setCancelable(false);
            detailsLoaderDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a popup response. Only when its result flag is set and it has data does it store the
     * response in popupData and open AdminControlPopUp with a screen_name extra. For example, a
     * local class name "activities.ActivityHome" has its last dot at index 10, so the substring
     * from 11 gives "ActivityHome". A name without a dot gives lastIndexOf -1, and the substring
     * from 0 keeps the whole name. An empty response does nothing, and malformed JSON is printed
     * and ignored.
     */
    final void handlePopup(Activity context, String cryptData) {
        PojoPopUp dataObject = null;
        if (!TextUtils.isEmpty(cryptData)) {
            try {
                dataObject = new Gson().fromJson(cryptData, PojoPopUp.class);
                if (dataObject != null) {
                    if (dataObject.getResultflag()) {
                        if (dataObject.getData() != null) {
                            popupData = dataObject;
                            context.startActivity(new Intent(context, AdminControlPopUp.class)
                                    .putExtra("screen_name",
                                            context.getLocalClassName().substring(context.getLocalClassName()
                                                    .lastIndexOf('.') + 1).trim()));
                            // The popup slides up while the current screen stays in place
                            // underneath.
                            context.overridePendingTransition(R.anim.slide_up, R.anim.stay);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Shows the loader and requests the current user's settings. The encrypted payload goes in the
     * query string with a null form body. A response is handled by handleSettings, and a failure
     * by showError, which hides the loader and shows a toast. This path does not check
     * connectivity before sending.
     */
    public void fetchSettings(Activity context) {
        createLoader(context);
        showLoader();
        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        // buildSettingsJson is called twice, once for the emptiness check and once for encryption.
        // Each call builds the same small JSON again.
        if (!TextUtils.isEmpty(buildSettingsJson(context))) {
            try {
                cryptData = mCrypto.encrypt(buildSettingsJson(context));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (cryptData != null) {
            try {
                PostApiRequest.configure("/Registration/settings?requestParams=" + cryptData, null, userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                        .send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                                // Response handling runs through runOnUiThread, so dialogs, toasts
                                // and activity starts happen on the activity's UI thread.
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        handleSettings(context, data);
                                    }
                                });
                            }

                            @Override
                            public void onResultFailed(final String errorMessage) {

                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showError(context);
                                    }
                                });
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Multiplies by the display density and truncates. At density 2.0, 16dp becomes 32px; at
     * density 1.5, 15dp gives 22.5, which is cut to 22.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Replaces any open no-internet dialog with a new one tied to this activity. It shows the
     * dialog only if the activity is not finishing. Errors while building or showing it are
     * printed and swallowed.
     */
    public void showInternetDialog(Activity context) {
        try {
            dismissInternetDialog();
            internetDialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            internetDialog.setContentView(R.layout.dialog_internet_not_connected);
            internetDialog.setCanceledOnTouchOutside(false);
            internetDialog.setCancelable(false);
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog is not cancelable, this close button is the only way to dismiss
            // it other than dismissInternetDialog.
            internetDialog.findViewById(R.id.imageview_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internetDialog.dismiss();
                }
            });

            if (internetDialog != null) {
                if (!internetDialog.isShowing() && !context.isFinishing()) {
                    MessageLogger.log("okhttp===", "===close internet dialog created==");
                    internetDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the main loader if it is showing; otherwise it only writes a log line.
     */
    public void hideLoader() {
        try {
            if (loaderDialog != null && loaderDialog.isShowing()) {
                loaderDialog.dismiss();
            } else
                MessageLogger.log("okhttp ", "====dialog is not showing");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the topic-details response. It hides the loader, shows the server's error or a
     * generic message on failure, and on success copies each topic's card details into the session
     * and opens ActivityGameSelectMode with its mode and lock flags. A response with a true flag
     * but an empty success message or no topics only hides the loader. A null parse result shows
     * the generic error.
     */
    final void handleTopicDetails(Activity context, String cryptData) {
        PojoGetTopicDetails dataObject = new Gson().fromJson(cryptData, PojoGetTopicDetails.class);
        hideLoader();
        if (dataObject != null) {
            if (!dataObject.isResultFlag()) {
                if (!TextUtils.isEmpty(dataObject.getErrorMessage()))
                    AppUtils.showToast(context, dataObject.getErrorMessage());
                else
                    AppUtils.showToast(context, context.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            } else {
                if (!TextUtils.isEmpty(dataObject.getSuccessMessage())) {
                    if (dataObject.getTopics() != null && dataObject.getTopics().size() > 0) {

                        // Each topic overwrites the same session keys and starts its own screen.
                        // With two topics, two screens open and the session ends up holding the
                        // second topic's values.
                        for (int i = 0; i < dataObject.getTopics().size(); i++) {
                            userSession.setTopicName(dataObject.getTopics().get(i).getTopicTitle());
                            userSession.setTopicImage(dataObject.getTopics().get(i).getTopicImage());
                            userSession.setCardId(dataObject.getTopics().get(i).getCardID());
                            userSession.setCardName(dataObject.getTopics().get(i).getCardTitle());
                            userSession.setCardImage(dataObject.getTopics().get(i).getCardImage());
                            // An empty remaining time removes the stored key, so a value left over
                            // from an earlier topic does not carry over.
                            if (!TextUtils.isEmpty(dataObject.getTopics().get(i).getRemainingTime()))
                                userSession.setRemainingTime(dataObject.getTopics().get(i).getRemainingTime());
                            else
                                userSession.removeKey("remaining_time");
                            // Extra keys come from string resources, so the receiving screen must
                            // read them using the same resource ids.
                            context.startActivity(new Intent(context, ActivityGameSelectMode.class)
                                    .putExtra(context.getString(R.string.bundle_issilverenabled), dataObject.getTopics().get(i).getSilver())
                                    .putExtra(context.getString(R.string.bundle_issoloenabled), dataObject.getTopics().get(i).getSolo())
                                    .putExtra(context.getString(R.string.bundle_isbronzeenabled), dataObject.getTopics().get(i).getBronze())
                                    .putExtra(context.getString(R.string.bundle_ischallengeenabled), dataObject.getTopics().get(i).getChallenge())
                                    .putExtra(context.getString(R.string.bundle_isPlayed), dataObject.getTopics().get(i).getIsPlayed())
                                    .putExtra(context.getString(R.string.bundleSilverLearningLocked), dataObject.getTopics().get(i).isSilverLearningLocked())
                                    .putExtra(context.getString(R.string.bundleBronzeChallengeLocked), dataObject.getTopics().get(i).isBronzeChallengeLocked())
                                    .putExtra(context.getString(R.string.bundleBronzeLearningLocked), dataObject.getTopics().get(i).isBronzeLearningLocked())
                                    .putExtra(context.getString(R.string.bundleBronzeRequiredForPouch), dataObject.getTopics().get(i).getBronzeRequiredForPouch())
                                    .putExtra(context.getString(R.string.bundleSilverLockMessage), dataObject.getTopics().get(i).getSilverLockMessage())
                                    .putExtra(context.getString(R.string.bundleBronzeLockMessage), dataObject.getTopics().get(i).getBronzeLockMessage())
                                    .putExtra(context.getString(R.string.bundleCardDescription), dataObject.getTopics().get(i).getCardDescription())
                            );

                        }

                    }
                }


            }
        } else showError(context);
    }

    /**
     * Closes the details loader only if it exists and is showing. Exceptions are printed and
     * swallowed.
     */
    public void hideDetailsLoader() {
        try {
            if (detailsLoaderDialog != null) {
                if (detailsLoaderDialog.isShowing()) {
                    detailsLoaderDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request body for the topic lookup: the requested TopicID plus the current user_id.
     */
    private String buildTopicJson(Activity context, String topicid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("TopicID", topicid);
        jsonObject.addProperty("user_id", userSession.getUserIdNew());

        return jsonObject.toString();
    }

    private String buildSettingsJson(Activity context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userSession.getUserIdNew());

        return jsonObject.toString();
    }

    /**
     * Handles the settings response. After hiding the loader, a failure shows the server's error
     * or a generic message. Success opens ActivitySettings with the notification, Google sync,
     * Facebook sync and last-password-update values as extras. A null parse result shows the
     * generic error.
     */
    final void handleSettings(Activity context, String cryptData) {

        PojoSettings dataObject = new Gson().fromJson(cryptData, PojoSettings.class);
        hideLoader();
        if (dataObject != null) {
            if (!dataObject.isResultFlag()) {
                if (!TextUtils.isEmpty(dataObject.getErrorMessage()))
                    AppUtils.showToast(context, dataObject.getErrorMessage());
                else
                    AppUtils.showToast(context, context.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            } else {
                Intent intent = new Intent(context, ActivitySettings.class);
                intent.putExtra("notification", dataObject.getSettingData().getNotification());
                intent.putExtra("google", dataObject.getSettingData().getSyncGoogle());
                intent.putExtra("facebook", dataObject.getSettingData().getSyncFacebook());
                intent.putExtra("lastUpdatePassword", dataObject.getSettingData().getLastUpdatePassword());
                context.startActivity(intent);
            }
        } else showError(context);


    }


    /**
     * Closes the no-internet dialog if it is showing. The reference is kept, so a later
     * showInternetDialog can dismiss it again safely.
     */
    public void dismissInternetDialog() {
        if (internetDialog != null) {
            if (internetDialog.isShowing()) {
                internetDialog.dismiss();
            }
        }
    }

    /**
     * Reports to the server that a notification was viewed, sending only its id in the encrypted
     * query. The user's identity travels in the credential arguments. It is fire-and-forget and is
     * skipped while offline.
     */
    public void fetchNotificationView(String notId) {
        String cryptData = "";
        final JsonObject requestJson = new JsonObject();
        requestJson.addProperty("notification_id", notId);
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(requestJson.toString())) {
            try {
                cryptData = mCrypto.encrypt(requestJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isNetworkAvailable() && cryptData != null) {
            try {

                PostApiRequest.configure("/Registration/notificationview?requestParams=" + cryptData, null, userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                            }

                            @Override
                            public void onResultFailed(String errorMessage) {
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a logged-in or logout state change for the current user with the given app_mode.
     * onCreate passes "1" and onTerminate passes "0". It is fire-and-forget and sends nothing
     * while offline.
     */
    public void logoutLoggedIn(String mode) {
        final JsonObject requestJson = new JsonObject();
        requestJson.addProperty("user_id", userSession.getUserIdNew());
        requestJson.addProperty("app_mode", mode);
        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(requestJson.toString())) {
            try {
                cryptData = mCrypto.encrypt(requestJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isNetworkAvailable() && cryptData != null) {
            try {

                PostApiRequest.configure("/Registration/loggedinlogout", new FormBody.Builder()
                        .add("requestParams", cryptData).build(), userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                            }

                            @Override
                            public void onResultFailed(String errorMessage) {
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * connect_id is the searched user's id and user_id is the signed-in user, so the server can
     * report how the two are connected.
     */
    private String buildConnectJson(Activity context, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("connect_id", userId);
        jsonObject.addProperty("user_id", userSession.getUserIdNew());
        return jsonObject.toString();
    }

    /**
     * Returns true only when enableTime is at least one whole minute ahead of now. The difference
     * becomes seconds and then minutes by integer division, which truncates toward zero. So 90
     * seconds ahead gives 1 and true, 59 seconds ahead gives 0 and false, and any past time gives
     * a negative value and false. An unparsable enableTime leaves minutes at 0, which also gives
     * false.
     */
    public boolean isExpiryInFuture(String enableTime) {
        long minutes = 0;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting the current time into the same pattern drops the milliseconds, so both dates
        // are compared at whole-second precision.
        String currentTime = format1.format(cal.getTime());
        Date date1;
        Date date2;
        try {
            date1 = format1.parse(enableTime);
            date2 = format1.parse(currentTime);

            long difference = date1.getTime() - date2.getTime();

            minutes = TimeUnit.MILLISECONDS.toSeconds(difference);
            minutes = minutes / 60;
            long remSeconds = minutes % 60;


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (minutes > 0);
    }


    /**
     * Shows a one-button notice about a checkpoint's remaining wait time. It computes whole
     * minutes the same way isExpiryInFuture does and displays minutes + 1. For example, 90 seconds
     * left gives 1 minute, shown as 2; an unparsable time gives 0, shown as 1. The type "earn"
     * selects the earning text with the yuPees amount, and any other value selects the refresh
     * text.
     */
    public void showCheckpointDialog(Activity context, String tYpe, String yuPees, String enableTime) {
        final Dialog closeDialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        closeDialog.setContentView(R.layout.dialog_confirm_linking);
        // setCancelable(false) runs after the outside-touch setting, and Android cancels on an
        // outside touch only when the dialog is cancelable. So neither Back nor an outside tap
        // closes it, only the OK button.
        closeDialog.setCanceledOnTouchOutside(true);
        closeDialog.setCancelable(false);
        closeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textView = closeDialog.findViewById(R.id.tv_confirm_linking);
        TextView tvDescription = closeDialog.findViewById(R.id.tv_description);
        // The heading and the cancel button of the shared confirm layout are hidden, leaving just
        // the description and OK.
        textView.setVisibility(View.GONE);
        long minutes = 0;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = format1.format(cal.getTime());
        Date date1;
        Date date2;
        try {
            date1 = format1.parse(enableTime);
            date2 = format1.parse(currentTime);

            long difference = date1.getTime() - date2.getTime();

            minutes = TimeUnit.MILLISECONDS.toSeconds(difference);

            // remaining time in minutes
            minutes = minutes / 60;


        } catch (ParseException e) {
            e.printStackTrace();
            minutes = 0;
        }

        if (tYpe.equals("earn")) {
            tvDescription.setText(context.getString(R.string.text_ycheckpoint_earn_one) + "\n\n" + context.getString(R.string.text_ycheckpoint_earn_two) + " " + yuPees
                    + " " + context.getString(R.string.text_ycheckpoint_earn_three) + "\n\n" + context.getString(R.string.text_ycheckpoint_earn_four) + " " + (minutes + 1) + " minutes !\n\n" + context.getString(R.string.text_ycheckpoint_earn_five));

        } else {

            tvDescription.setText(context.getString(R.string.text_ycheckpoint_refresh_one) + "\n\n" +
                    context.getString(R.string.text_ycheckpoint_refresh_two) + context.getString(R.string.text_ycheckpoint_refresh_three) + " " + (minutes + 1) + " minutes !\n\n" + context.getString(R.string.text_ycheckpoint_refresh_four));
        }
        closeDialog.findViewById(R.id.ib_cancel).setVisibility(View.GONE);

        closeDialog.findViewById(R.id.ib_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog.dismiss();
            }
        });

        // A newly built dialog is never showing yet. The activity check avoids showing a window on
        // a screen that is closing.
        if (!closeDialog.isShowing()) {
            if (!context.isFinishing()) {
                closeDialog.show();

            }

        }

    }

    /**
     * Shows the loader and requests the current user's learner transactions, with the encrypted
     * user id in the query string. A response goes to handleLearnerTransaction with the given
     * yupeeType, and a failure goes to showError.
     */
    public void fetchLearnerTransaction(Activity context, String yupeeType) {
        createLoader(context);
        showLoader();
        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(buildUserIdJson()))

        {
            try {
                cryptData = mCrypto.encrypt(buildUserIdJson());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (cryptData != null) {
            try {

                PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + cryptData, null,
                        userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(),
                        userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleLearnerTransaction(data, yupeeType, context);
                                    }
                                });


                            }

                            @Override
                            public void onResultFailed(final String errorMessage) {

                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showError(context);
                                    }
                                });
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Asks the server whether a popup exists for the given screen id. A successful response goes
     * to handlePopup, and a failure shows a generic toast. It uses NetworkUtils for the
     * connectivity check and fresh AppPreferences objects for the credentials. No loader is shown,
     * and nothing happens while offline.
     */
    public void fetchPopup(final Activity context, String text) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // A one-element array holds the encrypted text. If encryption throws, the element
            // stays empty and the request is still sent with an empty requestParams.
            final String[] cryptData = {""};
            final JsonObject requestJson = new JsonObject();
            requestJson.addProperty("SCREEN_ID", text);
            CryptoHelper mCrypto = new CryptoHelper();
            if (!TextUtils.isEmpty(requestJson.toString())) {
                try {
                    cryptData[0] = mCrypto.encrypt(requestJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            PostApiRequest.configure("/Registration/getpopup?requestParams=" + cryptData[0], null,
                    new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(),
                    new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew()).send()
                    .setListener(new PostApiRequestCallback() {
                        @Override
                        public void onResultSuccess(final String data) {

                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handlePopup(context, data);
                                }
                            });

                        }

                        @Override
                        public void onResultFailed(final String errorMessage) {

                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.showToast(context, context.getString(R.string.msg_something_wrong));
                                }
                            });
                        }
                    });
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the loader and looks up another user by id. The response goes to handleSearchResults
     * together with the searched id and the isFromAddConnection flag, which are forwarded to the
     * profile screen. A failure goes to showError.
     */
    public void searchUser(Activity context, String userId, boolean isFromAddConnection) {
        createLoader(context);
        showLoader();
        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(buildConnectJson(context, userId)))

        {
            try {
                cryptData = mCrypto.encrypt(buildConnectJson(context, userId));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (cryptData != null) {
            try {

                PostApiRequest.configure("/Registration/searchuserdetails?requestParams=" + cryptData, null,
                        userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(),
                        userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        handleSearchResults(context, data, userId, isFromAddConnection);
                                    }
                                });


                            }

                            @Override
                            public void onResultFailed(final String errorMessage) {

                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showError(context);
                                    }
                                });
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the loader and requests details for one topic from the Trivia path. The response goes
     * to handleTopicDetails, and a failure goes to showError.
     */
    public void fetchTopics(Activity context, String topicId) {
        createLoader(context);
        showLoader();

        String cryptData = "";
        CryptoHelper mCrypto = new CryptoHelper();
        if (!TextUtils.isEmpty(buildTopicJson(context, topicId)))

        {
            try {
                cryptData = mCrypto.encrypt(buildTopicJson(context, topicId));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (cryptData != null) {
            try {

                PostApiRequest.configure("/Trivia/gettopicsdetails?requestParams=" + cryptData, null, userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                        .send()
                        .setListener(new PostApiRequestCallback() {
                            @Override
                            public void onResultSuccess(final String data) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        handleTopicDetails(context, data);
                                    }
                                });
                            }

                            @Override
                            public void onResultFailed(final String errorMessage) {

                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showError(context);
                                    }
                                });
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Shared failure path: shows a generic toast and hides the main loader. The details loader is
     * not touched here.
     */
    private void showError(Activity context) {
        AppUtils.showToast(context, context.getString(R.string.msg_something_wrong));
        hideLoader();
    }

    /**
     * Handles a user search response. After hiding the loader, a failure shows the server's error
     * or a generic message. For each result on success, it normalizes the fields, adds the
     * unlocked achievements, rebuilds userProfileCards, and may open ActivityUserProfileAdd. A
     * null parse result shows the generic error.
     */
    private void handleSearchResults(Activity context, String cryptData, String userId, boolean isFromAddConnection) {
        PojoSearchUserDetails dataObject = new Gson().fromJson(cryptData, PojoSearchUserDetails.class);
        hideLoader();
        if (dataObject != null) {
            if (!dataObject.isResultFlag()) {
                if (!TextUtils.isEmpty(dataObject.getErrorMessage()))
                    AppUtils.showToast(context, dataObject.getErrorMessage());
                else
                    AppUtils.showToast(context, context.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
            } else {
                if (!TextUtils.isEmpty(dataObject.getSuccessMessage())) {
                    if (dataObject.getSearchResult() != null && dataObject.getSearchResult().size() > 0) {

                        for (int i = 0; i < dataObject.getSearchResult().size(); i++) {
                            // Each field falls back to an empty string, so the equals checks below
                            // never run on null. An absent status therefore simply matches no
                            // branch.
                            String userName = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getName()) ? dataObject.getSearchResult().get(i).getName() : "";
                            String userDob = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getDateOfBirth()) ? dataObject.getSearchResult().get(i).getDateOfBirth() : "";
                            String gender = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getGender()) ? dataObject.getSearchResult().get(i).getGender() : "";
                            String image = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getImage()) ? dataObject.getSearchResult().get(i).getImage() : "";
                            String location = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getLocation()) ? dataObject.getSearchResult().get(i).getLocation() : "";
                            String connections = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getConnections()) ? dataObject.getSearchResult().get(i).getConnections() : "";
                            String isPendingConnection = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getIsPendingConnection()) ? dataObject.getSearchResult().get(i).getIsPendingConnection() : "";
                            String self = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getSelf()) ? dataObject.getSearchResult().get(i).getSelf() : "";
                            String opponent = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getOpponent()) ? dataObject.getSearchResult().get(i).getOpponent() : "";
                            if (dataObject.getSearchResult().get(i).getUnlockedAchievement() != null && dataObject.getSearchResult().get(i).getUnlockedAchievement().size() > 0) {
                                for (int h = 0; h < dataObject.getSearchResult().get(i).getUnlockedAchievement().size(); h++) {
                                    // The cast resolves to the application object, which is this
                                    // same instance, so achievements land in this class's shared
                                    // list.
                                    String achievement = dataObject.getSearchResult().get(i).getUnlockedAchievement().get(h).getAchievement();
                                    ((AppController) context.getApplicationContext()).unlockedAchievements.add(achievement);

                                }
                            }
                            String active = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getActiveConnection().getConnection()) ? dataObject.getSearchResult().get(i).getActiveConnection().getConnection() : "";
                            ((AppController) context.getApplicationContext()).userProfileCards.clear();
                            for (int cardsLenth = 0; cardsLenth < dataObject.getSearchResult().get(i).getCards().size(); cardsLenth++) {
                                String cardID = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardID()) ? dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardID() : "";
                                String cardName = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardName()) ? dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardName() : "";
                                String cardImage = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardImage()) ? dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardImage() : "";
                                String cardLevel = !TextUtils.isEmpty(dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardLevel()) ? dataObject.getSearchResult().get(i).getCards().get(cardsLenth).getCardLevel() : "";
                                ((AppController) context.getApplicationContext()).userProfileCards.add(new UserProfileCards(cardID, cardName, cardImage, cardLevel));
                            }
                            // The branch depends on two values. Pending "0" with active "0" opens
                            // the profile as not connected. Pending "0" with active "1" opens it
                            // with isPendingConnection set to "connected". Pending "1" opens it as
                            // pending. Any other combination opens nothing.
                            if (isPendingConnection.equals("0")) {
                                if (active.equals("0")) {

                                    context.startActivity(new Intent(context, ActivityUserProfileAdd.class)
                                            .putExtra("user_name", userName)
                                            .putExtra("user_dob", userDob)
                                            .putExtra("user_gender", gender)
                                            .putExtra("user_image", image)
                                            .putExtra("user_location", location)
                                            .putExtra("user_connections", connections).putExtra("searched_u_id", userId)
                                            .putExtra("self", self)
                                            .putExtra("opponent", opponent)
                                            .putExtra("isPendingConnection", isPendingConnection)
                                            .putExtra("isFromConnection", isFromAddConnection));
                                } else if (active.equals("1")) {
                                    context.startActivity(new Intent(context, ActivityUserProfileAdd.class)
                                            .putExtra("user_name", userName)
                                            .putExtra("user_dob", userDob)
                                            .putExtra("user_gender", gender)
                                            .putExtra("user_image", image)
                                            .putExtra("user_location", location)
                                            .putExtra("user_connections", connections).putExtra("searched_u_id", userId)
                                            .putExtra("isPendingConnection", "connected").putExtra("self", self).putExtra("opponent", opponent)
                                            .putExtra("isFromConnection", isFromAddConnection));
                                }
                            } else if (isPendingConnection.equals("1")) {
                                context.startActivity(new Intent(context, ActivityUserProfileAdd.class)
                                        .putExtra("user_name", userName)
                                        .putExtra("user_dob", userDob)
                                        .putExtra("user_gender", gender)
                                        .putExtra("user_image", image)
                                        .putExtra("user_location", location)
                                        .putExtra("user_connections", connections).putExtra("searched_u_id", userId)
                                        .putExtra("self", self)
                                        .putExtra("opponent", opponent)
                                        .putExtra("isPendingConnection", isPendingConnection)
                                        .putExtra("isFromConnection", isFromAddConnection));
                            }
                        }
                    }
                }
            }
        } else showError(context);
    }

    /**
     * Handles the learner transaction response. On success, it stores the response in
     * yupeeTransactionDetails, opens ActivityYupeeTransaction with the yupeeType extra, and closes
     * the calling screen when that screen is the buy-silver screen or a previous transaction
     * screen. A false flag or missing transaction data shows the generic error. A null parse
     * result only hides the loader.
     */
    private void handleLearnerTransaction(String cryptData, String yupeeType, Activity context) {
        try {
            PojoYupeeTransactionDetails tranSactionDetails = new Gson().fromJson(cryptData, PojoYupeeTransactionDetails.class);

            hideLoader();
            if (tranSactionDetails != null) {
                if (tranSactionDetails.isResultFlag() && tranSactionDetails.getLearnerYupeeTransaction() != null) {
                    yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    yupeeTransactionDetails = tranSactionDetails;
                    // The activity is started from the application context, so
                    // FLAG_ACTIVITY_NEW_TASK is required for the call to be accepted.
                    Intent intent = new Intent(AppController.this, ActivityYupeeTransaction.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("yupeeType", yupeeType);
                    startActivity(intent);
                    MessageLogger.log("okhttp contxt out side==", "==outside==" + context.getLocalClassName());

                    // Finishing these two callers after the new screen starts means a repeated
                    // lookup from the transaction screen replaces it instead of stacking another
                    // copy.
                    if (context.getLocalClassName().contains("activities.ActivityBuySilverYupee") ||
                            context.getLocalClassName().contains("activities.ActivityYupeeTransaction")) {
                        MessageLogger.log("okhttp contxt inside side==", "===inside===" + context.getLocalClassName());
                        context.finish();
                    }

                } else showError(context);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * A single no-argument callback. In this class it fires only when validateSecurityHash
     * receives a true result flag.
     */
    public interface ResultListener {
        void onResult();
    }

}
