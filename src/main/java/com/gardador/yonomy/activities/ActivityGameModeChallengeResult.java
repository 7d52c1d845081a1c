/*
 * Shows a two-player challenge outcome: names, levels, pictures, summed round scores, a win, tie,
 * loss or waiting banner and feedback emojis, with rematch, change-opponent, quit and summary
 * actions. onCreate applies the saved language and binds views. loadChallengeData then fills the
 * screen from summaries held on AppController, or from a server reply rendered by
 * populateFromSummary. Each request encrypts a JSON object into a requestParams form field and
 * passes a listener built with this activity; the response methods parse replies with Gson. Once
 * an emoji is chosen, navigation posts feedback first and parks the target in pendingAction for
 * onPostQueryResponse.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallangeSummaryResponse;
import com.gardador.yonomy.pojo.PojoGameChallengeSummary;
import com.gardador.yonomy.pojo.PojoGenerateChallenge;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoQuitChallenge;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

public class ActivityGameModeChallengeResult extends AppCompatActivity{

    /**
     * Application object cast to AppController, assigned in bindViews. Much of the screen's data
     * lives on it rather than here: commonLearningSummary, challengeSummary, quitChallenge, the
     * three leaderboard lists, appMode and lastQuizId. Any method that touches app must run after
     * bindViews.
     */
    AppController app;
    TextView rematchView;
    TextView changeOpponentView;
    TextView quitView;
    TextView learningSummaryView;
    ImageView backButton;
    private ImageView headerCoin, userOnePic, userTwoPic,
    userOneCoin, userTwoCoin, cupImage;
    private TextView headerScoreView,
                     titleUsernameView,
                     titleResultView,
                     userOneNameView,
                     userOneLevelView,
                     opponentLevelView,
                     userOneScoreView,
                     opponentScoreView,
                     checkpointHeaderView,
                     checkpointFooterView,
                     alertsView;
    TextView userTwoNameView;
    TextView proceedView;
    private FrameLayout checkpointFrame;
    /**
     * Medal containers for each player; updateScores inflates one medal view per round credited to
     * that player into these.
     */
    private LinearLayout userOneMedals, userTwoMedals, buttonsLayout, feedbackLayout, topicLayout;

    /**
     * Preferences wrapper created first in onCreate, because the language choice and every
     * request's credentials (authorization key, user id, security hash, uuid) and the cached yupee
     * balances are read from it.
     */
    AppPreferences userSession;
    Activity activity;
    ImageView inappropriateEmoji;
    ImageView boringEmoji;
    ImageView averageEmoji;
    ImageView interestingEmoji;
    ImageView amazingEmoji;
    private ImageView checkpointImage;
    private TextView topicTitleView,waitingMessageView;
    private ImageView topicImage;

    /**
     * Default summary whose fields are still unset. The inner-class construction needs an outer
     * PojoGameChallengeSummary instance. loadChallengeData replaces it with AppController's
     * summary when the screen is opened without a challenge id.
     */
    private PojoGameChallengeSummary.ChallengeSummary challengeSummary = new PojoGameChallengeSummary().new ChallengeSummary();
    /**
     * Per-round scores start at 0 and are overwritten only when a round value parses as an int. A
     * missing or unparsable round therefore stays 0, and updateScores compares it like any real
     * score.
     */
    private int userRound1Score = 0;
    private int userRound2Score = 0;
    private int opponentRound1Score = 0;
    private int opponentRound2Score = 0;

    private int userRound3Score = 0;
    private int opponentRound3Score = 0;
    /**
     * Empty until an emoji is tapped, then "1" to "5". Quit, back, rematch, change opponent and
     * learning summary all test this for emptiness to decide whether to post feedback before
     * leaving.
     */
    private String feedbackRating = "";
    /**
     * Share state taken from the summary reply; it stays "0" when the reply has none or reading it
     * throws.
     */
    String resultShared="0";
    /**
     * Holds the localized text of a string resource naming the action to resume once feedback is
     * posted. onPostQueryResponse compares it against getString values, so both sides resolve
     * through the same locale.
     */
    private String pendingAction = "";
    private String challengeId = "";
    /**
     * Records "rematch" or "changeOpponent" before the bronze lock dialog opens.
     * onPurchasePouchResponse reads it after a purchase to resume the matching flow.
     */
    private String lockAction = "";
    String resultTopic = "";
    /**
     * A single listener instance serves the rematch, change-opponent, quit, summary, back, proceed
     * and all five emoji views. It is built from this activity at field initialisation, so it must
     * tell the tapped views apart itself.
     */
    View.OnClickListener clickListener = new ChallengeResultClickListener2(this);

    /**
     * Opens card details for the card id in the shared learning summary, and finishes this screen
     * so back does not return to the result.
     */
    final void openCardDetails() {
        startActivity(new Intent(getApplicationContext(), ActivityCardDetails.class)
                .putExtra("card_id", app.commonLearningSummary.getCardID()));
        finish();
    }

    /**
     * Without a challenge-id extra, the screen was reached from the just-played game. In that case
     * a fresh home page is started on a cleared task, so the finished game screens are not left
     * behind. With the extra, the screen was opened from elsewhere and simply finishes back to its
     * caller.
     */
    private void returnToHome() {
        if (!getIntent().hasExtra(getString(R.string.bundleChallengeId))) {
            startActivity(new Intent(ActivityGameModeChallengeResult.this,
                    ActivityEarnYupeeHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Must run before anything else reads a view field, app or activity, because all of them are
     * assigned here.
     */
    private void bindViews() {
        backButton = findViewById(R.id.imageview_game_chall_result_back);
        headerCoin = findViewById(R.id.imageview_game_chall_header_coin);
        headerScoreView = findViewById(R.id.textview_game_chall_header_score);
        titleUsernameView = findViewById(R.id.textview_game_chall_title_username);
        titleResultView = findViewById(R.id.textview_game_chall_title_result);

        userOnePic = findViewById(R.id.imageview_game_chall_userone_pic);
        userTwoPic = findViewById(R.id.imageview_game_chall_usertwo_pic);

        userOneNameView = findViewById(R.id.textview_game_chall_userone_name);
        userTwoNameView = findViewById(R.id.textview_game_chall_usertwo_name);

        userOneLevelView = findViewById(R.id.textview_game_chall_userone_level);
        opponentLevelView = findViewById(R.id.textview_game_chall_usertwo_level);

        userOneCoin = findViewById(R.id.imageview_game_chall_userone_coin);
        userTwoCoin = findViewById(R.id.imageview_game_chall_usertwo_coin);

        userOneScoreView = findViewById(R.id.textview_game_chall_userone_score);
        opponentScoreView = findViewById(R.id.textview_game_chall_usertwo_score);

        cupImage = findViewById(R.id.imageview_game_chall_result_cup);
        rematchView = findViewById(R.id.textview_game_chall_result_rematch);
        changeOpponentView = findViewById(R.id.textview_game_chall_result_change_opponent);
        alertsView = findViewById(R.id.textview_chall_alerts);
        quitView = findViewById(R.id.textview_game_chall_result_quit);
        learningSummaryView = findViewById(R.id.textview_game_chall_learning_summary);

        userOneMedals = findViewById(R.id.linear_game_chall_result_userone_medal);
        userTwoMedals = findViewById(R.id.linear_game_chall_result_usertwo_medal);

        checkpointFrame = findViewById(R.id.framelayout_ycheckpoint);
        checkpointHeaderView = findViewById(R.id.textview_ycheckpoint_header);
        checkpointFooterView = findViewById(R.id.textview_ycheckpoint_footer);
        proceedView = findViewById(R.id.textview_proceed);
        checkpointImage = findViewById(R.id.imageview_ycheckpoint);

        // The checkpoint overlay, topic row and waiting message start hidden. The checkpoint
        // methods, populateFromSummary and setResultBanner reveal them. While the checkpoint is
        // visible, back presses are ignored.
        checkpointFrame.setVisibility(View.GONE);
        activity = ActivityGameModeChallengeResult.this;
        app = (AppController) getApplicationContext();

        buttonsLayout = findViewById(R.id.linear_game_chall_result_buttons_internal);

        feedbackLayout = findViewById(R.id.linear_feedback);
        inappropriateEmoji = findViewById(R.id.imageview_inappropriate_imogi);
        boringEmoji = findViewById(R.id.imageview_boring_imogi);
        averageEmoji = findViewById(R.id.imageview_average_imogi);
        interestingEmoji = findViewById(R.id.imageview_interesting_imogi);
        amazingEmoji = findViewById(R.id.imageview_amazing_imogi);
        topicLayout=(LinearLayout)findViewById(R.id.linear_challange_topic);
        topicImage=(ImageView)findViewById(R.id.imageview_challange_topic);
        topicTitleView=(TextView)findViewById(R.id.textview_challange_topic);
        topicLayout.setVisibility(View.GONE);
        waitingMessageView =findViewById(R.id.textview_challenge_wating_message);
        waitingMessageView.setVisibility(View.GONE);
        // The alerts text gets its own listener instead of the shared clickListener.
        alertsView.setOnClickListener(new ChallengeNotificationClickListener(this));

    }

    /**
     * Renders a challenge summary taken from AppController for a finished game, in the fixed
     * order: user data, opponent data, score totals, banner, like popup.
     */
    private void populateResult(){
        // The rematch view is disabled when the intent's mode flag is set. Otherwise it is
        // clickable only while appMode is below 2. startRematchGoFirst increments appMode on each
        // rematch, so rematches stop once it reaches 2.
        if(getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline),false)){
            rematchView.setClickable(false);
        }else {
            if (((AppController) getApplicationContext()).appMode < 2) {
                rematchView.setClickable(true);
            } else {
                rematchView.setClickable(false);
            }
        }


        // Missing user data skips name, coin, level and round parsing, leaving those views in
        // their layout state and the user round scores at 0.
        if(challengeSummary.getUserData() != null){
            setUserName(challengeSummary.getUserData().getUserName());
            setUserYupeesType(challengeSummary.getUserData().getYupeesType());
            setUserLevelAndXp(challengeSummary.getUserData().getLevel(), challengeSummary.getUserData().getXp());
            loadImage(challengeSummary.getUserData().getUserProfilePic(), userOnePic);
            if(challengeSummary.getUserData().getUserRound() != null){
                setUserRoundScores(challengeSummary.getUserData().getUserRound().getRound1(),
                                   challengeSummary.getUserData().getUserRound().getRound2(),
                                   challengeSummary.getUserData().getUserRound().getRound3());
            }
        }

        if(challengeSummary.getOpponentData() != null){
            setOpponentName(challengeSummary.getOpponentData().getOpponentName());
            // getChallengeResult() is passed unchecked here, while updateScores below gets "" for
            // null. setOpponentLevel also accepts null.
            setOpponentLevel(challengeSummary.getOpponentData().getLevel(),challengeSummary.getChallengeResult());
            loadImage(challengeSummary.getOpponentData().getOpponentProfilePic(), userTwoPic);
            setOpponentYupeesType(challengeSummary.getOpponentData().getYupeesType());
            if(challengeSummary.getOpponentData().getOpponentRound() != null){
                if(challengeSummary.getOpponentData().getOpponentRound().getRound1() != null){
                    setOpponentRound1Score(challengeSummary.getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
                }
                if(challengeSummary.getOpponentData().getOpponentRound().getRound2() != null){
                    setOpponentRound2Score(challengeSummary.getOpponentData().getOpponentRound().getRound2().getYupeesEarned());
                }

                if(challengeSummary.getOpponentData().getOpponentRound().getRound3() != null){
                    setOpponentRound3Score(challengeSummary.getOpponentData().getOpponentRound().getRound3().getYupeesEarned());
                }
            }
        }

                // Runs only after both players' round fields have been parsed above, because
                // updateScores reads those six fields directly.
                updateScores(challengeSummary.getChallengeResult()!= null ?challengeSummary.getChallengeResult(): "");

        boolean isUserNameExists = challengeSummary.getUserData() != null;

        // The banner name is the user's name followed by "!", or an empty string when there is no
        // user data or the name is empty.
        setResultBanner(challengeSummary.getChallengeResult(), isUserNameExists
                              && !TextUtils.isEmpty(challengeSummary.getUserData().getUserName())
                ? challengeSummary.getUserData().getUserName() + "!" : "");
        // The like popup appears only when the learning summary's flag is exactly "1" and a
        // message text is present.
        if(!TextUtils.isEmpty(app.commonLearningSummary.getLikePopup())  && app.commonLearningSummary.getLikePopup().equals("1") ) {
            if(!TextUtils.isEmpty(app.commonLearningSummary.getLikePopupMessage()) )
            showLikePopup(app.commonLearningSummary.getLikePopupMessage());
        }
    }

    /**
     * Configures the app-rating prompt for the Play Store with zero install days, zero launch
     * count, a three-day remind interval and no "never" button. It is not cancelable, and its
     * button clicks go to a listener built with this activity.
     */
    private void showRateDialog(){
        hotchemi.android.rate.AppRate rateDialogBuilder = hotchemi.android.rate.AppRate.with(this);
        rateDialogBuilder.setStoreType(hotchemi.android.rate.StoreType.GOOGLEPLAY);
        rateDialogBuilder.setInstallDays(0);
        rateDialogBuilder.setLaunchTimes(0);
        rateDialogBuilder.setRemindInterval(3);
        rateDialogBuilder.setDebug(true);
        rateDialogBuilder.setCancelable(false);
        rateDialogBuilder.setShowNeverButton(false);
        rateDialogBuilder.setOnClickButtonListener(new ChallengeResultNoOpListener(this));
        rateDialogBuilder.setMessage(R.string.rate_dialog_message);
        rateDialogBuilder.setTitle(R.string.new_rate_dialog_title);
        rateDialogBuilder.setTextLater(R.string.new_rate_dialog_later);
        rateDialogBuilder.setTextNever(R.string.new_rate_dialog_never);
        rateDialogBuilder.setTextRateNow(R.string.new_rate_dialog_ok);

        // monitor() records this launch for the library's conditions; the next call shows the
        // dialog only if those conditions are met.
        rateDialogBuilder.monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Starts a new go-first game against the same opponent id from the intent, passing on the
     * challenge game type and the mode flag.
     */
    private void startRematchGoFirst(){
        if(getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline),false)){
            Intent newGameIntent = new Intent(ActivityGameModeChallengeResult.this,
                    ActivityGameModeGoFirst.class)
                    .putExtra(getString(R.string.bundleChallengeUserId),getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                    .putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge))
                    .putExtra(getString(R.string.bundle_typeofmodeline),getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline),false));
            startActivity(newGameIntent);
            finish();
        }else {
            // When the mode flag is off, a rematch proceeds only while appMode is below 2, and
            // each one increments it. At 2 or above nothing happens.
            if (((AppController) getApplicationContext()).appMode < 2) {
                ((AppController) getApplicationContext()).appMode++;

                Intent newGameIntent = new Intent(ActivityGameModeChallengeResult.this,
                        ActivityGameModeGoFirst.class)
                        .putExtra(getString(R.string.bundleChallengeUserId),getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                .putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge))
                        .putExtra(getString(R.string.bundle_typeofmodeline),getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline),false));
                startActivity(newGameIntent);
                finish();
            }
        }
    }

    /**
     * Posts the chosen emoji rating with quiz id, topic id, screen name and challenge mode,
     * showing the loader first. Without a network, only the internet dialog is shown and
     * pendingAction is still set by the caller.
     */
    final void submitFeedback() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameModeChallengeResult.this)) {
            app.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUuidNew());
            object.addProperty("feedback", feedbackRating);
            object.addProperty("screen_name", getString(R.string.text_challenge_result));
            object.addProperty("quiz_id", app.lastQuizId);
            object.addProperty("topic_id", userSession.getTopicId());
            object.addProperty("quizMode", getString(R.string.gametype_challenge));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    // An encryption exception is only logged; the request is still built
                    // afterwards.
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Registration/feedbackrating",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeChallengeResult.this);
        }
    }

    /**
     * Asks the server to create a new challenge against the intent's opponent id for the saved
     * topic and yupee type. The reply is handled by onGenerateChallengeResponse, which starts the
     * game.
     */
    final void requestNewChallenge() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            app.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUuidNew());
            object.addProperty("opponent_id", getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
            object.addProperty("topic_id", userSession.getTopicId());
            object.addProperty("yupees_type", userSession.getYupeesType());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Trivia/generatechallenge",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback6(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(activity);
        }
    }
    /**
     * Sends the card id to change the card's status. Unlike the feedback and challenge calls, it
     * shows no loader and does nothing at all when offline.
     */
    final void changeCardStatus() {
        if (app.isNetworkAvailable()) {
            JsonObject object = new JsonObject();
            object.addProperty("userID", userSession.getUuidNew());
            object.addProperty("cardID", app.commonLearningSummary.getCardID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Trivia/changestatusforcard",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the card id to the reject-like endpoint. Like changeCardStatus, it is silent when
     * offline and shows no loader.
     */
    final void rejectLikeOnOccasion() {
        if (app.isNetworkAvailable()) {
            JsonObject object = new JsonObject();
            object.addProperty("userID", userSession.getUuidNew());
            object.addProperty("cardID", app.commonLearningSummary.getCardID());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Trivia/rejectlikeonoccasion",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew())
                            .send()
                            .setListener(new EmptyResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Empties all three shared leaderboard lists before requesting, so onLeaderboardResponse fills
     * them fresh instead of appending to stale entries. The caller, onRankingClicked, does the
     * network check.
     */
    final void loadRankingDashboard() {
        app.createLoader(this);
        app.showLoader();
        app.connectionsLeaderboard.clear();
        app.localLeaderboard.clear();
        app.globalLeaderboard.clear();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestData = "";
        if (!TextUtils.isEmpty(buildSummaryRequestJson())) {
            try {
                requestData = cryptoHelper.encrypt(buildSummaryRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestData != null) {
            try {
                // The encrypted user and card JSON travels as a URL query parameter with a null
                // body, unlike the other calls, which use a form body.
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + requestData,
                        null, userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(), userSession.getSecurityHashNew(),userSession.getUuidNew())
                        .send()
                        .setListener(new ChallengeResultCallback4(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Claims the share reward for this challenge; challengeId, set in loadChallengeData, is sent
     * as relation_id.
     */
    final void shareChallengeReward() {
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(ActivityGameModeChallengeResult.this)) {
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUuidNew());
            object.addProperty("mode_type", getString(R.string.challenge));
            object.addProperty("relation_id", challengeId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Registration/sharechallengereward",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback7(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeChallengeResult.this);
        }
    }

    /**
     * Quit goes home directly when no emoji was picked. Otherwise it posts feedback and leaves
     * navigation to onPostQueryResponse, keyed by the quit text.
     */
    final void onQuitClicked() {

        if (feedbackRating.equals("")) {
            returnToHome();
        } else {
            submitFeedback();
            pendingAction = getString(R.string.text_quit_challenge);
        }
    }

    /**
     * Checks are ordered. An all-topics lock shows the locked-topic dialog and stops. A bronze
     * lock records "rematch" and opens the purchase dialog. Only when neither applies does the
     * unlock-time checkpoint run.
     */
    final void onRematchClicked() {
        boolean isTopicLocked = app.commonLearningSummary.isAllTopicLocked();
        boolean isBronzeLock = app.commonLearningSummary.isBronzeChallengeLocked();

        if (!isTopicLocked) {
            if (isBronzeLock) {
                lockAction = "rematch";
                showBronzeLockDialog();
            } else {
                showRematchCheckpoint();
            }
        } else {
            showLockedTopicDialog();
        }


    }

    /**
     * Same lock order as onRematchClicked, but it records "changeOpponent" and continues into
     * showTimerOrCheckpoint, which leads to opponent selection.
     */
    final void onChangeOpponentClicked() {
        boolean isTopicLocked = app.commonLearningSummary.isAllTopicLocked();
        boolean isBronzeLock = app.commonLearningSummary.isBronzeChallengeLocked();
        if (!isTopicLocked) {
            if (isBronzeLock) {
                lockAction = "changeOpponent";
                showBronzeLockDialog();
            } else {
                    showTimerOrCheckpoint();
            }
        } else {
            showLockedTopicDialog();
        }
    }






    /**
     * With no rating, it asks the server for a new challenge; onGenerateChallengeResponse then
     * opens the game with the new id. With a rating, feedback is posted first, and after success
     * onPostQueryResponse calls startRematchGoFirst instead.
     */
    private void proceedRematch() {
        if (feedbackRating.equals("")) {
            requestNewChallenge();
        } else {
            submitFeedback();
            pendingAction = getString(R.string.text_rematch);
        }
    }


    /**
     * Gates the rematch on the topic lock from the learning summary. An unlocked topic proceeds at
     * once. A locked topic with minutes left shows the checkpoint overlay. A locked topic with 0
     * minutes, including when the unlock time could not be parsed, proceeds as well. A null lock
     * object does nothing.
     */
    private void showRematchCheckpoint() {
        long timeUntilUnlockInMinutes;
        if (app.commonLearningSummary.getTopicLocked() != null) {
            if (!app.commonLearningSummary.getTopicLocked().isTopicLocked()) {
                proceedRematch();
            } else {
                timeUntilUnlockInMinutes = minutesUntilUnlock();
                if (timeUntilUnlockInMinutes > 0) {
                    checkpointFrame.setVisibility(View.VISIBLE);
                    // "Earned" lock mode gets a black overlay with white text and the earning
                    // amount. Any other mode gets a white overlay with black text and the refresh
                    // image.
                    if (app.commonLearningSummary.getTopicLocked().getLockMode()
                            .equals(getString(R.string.text_earned_constant))) {
                        checkpointFrame.setBackgroundColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointHeaderView.setText(getString(R.string.text_ycheckpoint_earn_one));
                        checkpointImage.setImageResource(R.drawable.bonus_round);
                        checkpointHeaderView.setTextColor(ContextCompat.getColor(this,android.R.color.white));
                        checkpointFooterView.setTextColor(ContextCompat.getColor(this,android.R.color.white));
                        // The footer shows one more than the computed minutes: a result of 5 reads
                        // as "6 minutes !". A partial minute still left is thereby rounded up.
                        checkpointFooterView.setText(
                                (getString(R.string.text_ycheckpoint_earn_two) + " "
                                        + app.commonLearningSummary.getTopicLocked().getEarning() + " "
                                        + getString(R.string.text_ycheckpoint_earn_three) + "\n\n"
                                        + getString(R.string.text_ycheckpoint_earn_four) + "\n"
                                        + (timeUntilUnlockInMinutes + 1) + " minutes !\n\n"
                                        + getString(R.string.text_ycheckpoint_earn_five)
                                ));
                    } else {
                        checkpointFrame.setBackgroundColor(ContextCompat.getColor(this,android.R.color.white));
                        checkpointHeaderView.setText(getString(R.string.text_ycheckpoint_refresh_one));
                        checkpointImage.setImageResource(R.drawable.ic_topic_refresh);
                        checkpointHeaderView.setTextColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointFooterView.setTextColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointFooterView.setText(
                                getString(R.string.text_ycheckpoint_refresh_two)
                        + "\n\n"
                                + getString(R.string.text_ycheckpoint_refresh_three)
                        + "\n\n"
                            + (timeUntilUnlockInMinutes + 1) + " minutes !\n\n"
                        + getString(R.string.text_ycheckpoint_refresh_four)
                        );
                    }
                } else {
                    proceedRematch();
                }
            }
        }
    }

    /**
     * Hides the action buttons and fetches the summary of a challenge identified by the intent's
     * challenge-id extra. onChallengeSummaryResponse renders the reply.
     */
    final void fetchChallengeSummary() {
        buttonsLayout.setVisibility(View.GONE);
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(ActivityGameModeChallengeResult.this)) {
            app.createLoader(this);
            app.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUuidNew());
            object.addProperty("challenge_id",getIntent().getStringExtra
                    (getString(R.string.bundleChallengeId)));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Trivia/challengeresultsummary",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback5(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeChallengeResult.this);
        }
    }




    /**
     * A non-empty bronze balance from the learning summary is cached in preferences first. The
     * header then always shows the cached value, so an older balance is kept when the summary has
     * none.
     */
    private void updateScoreText() {
        if(!TextUtils.isEmpty(app.commonLearningSummary.getBronzeYupees())){
            userSession.setBronzeYupees(app.commonLearningSummary.getBronzeYupees());
        }
        headerScoreView.setText(userSession.getBronzeYupees());
    }


    /**
     * Bold face for names, scores, titles and buttons; regular face for level lines and the
     * checkpoint texts.
     */
    private void applyTypefaces() {
        headerScoreView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        titleUsernameView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        titleResultView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        userOneNameView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        userTwoNameView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        userOneLevelView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        opponentLevelView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        userOneScoreView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        opponentScoreView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        rematchView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        changeOpponentView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        alertsView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        quitView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        learningSummaryView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        checkpointHeaderView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        checkpointFooterView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        proceedView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
    }

    /**
     * Logs the analytics event before either branch, so the visit is recorded even when feedback
     * has to be posted first.
     */
    final void onLearningSummaryClicked() {
        logFlurrySummaryVisit();
        if (feedbackRating.equals("")) {
            startActivity(new Intent(activity, ActivityGameModeSoloResult.class));
        } else {
            submitFeedback();
            pendingAction = getString(R.string.text_learning_summary);
        }
    }



    /**
     * While the checkpoint overlay is showing, the system back press does nothing. Unlike
     * handleBack, this path never posts a pending rating.
     */
    @Override
    public void onBackPressed() {
        if (checkpointFrame.getVisibility() == View.GONE) {
            returnToHome();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession =new AppPreferences(this);
    // Language type 2, 1 and 3 select the "hi", "en" and "pt" locales. The default locale and the
    // base resources are updated before setContentView, so the layout inflates with strings in
    // that language.
    if (userSession.getLanguageType() == 2) {

        Locale myLocale;
        Resources res;
        Configuration conf;
        String lang = "hi";
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        conf = new Configuration();
        res = getBaseContext().getResources();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        setContentView(R.layout.activity_challenge_tie_win);
    }
    else if (userSession.getLanguageType() == 1) {
        Locale myLocale;
        Resources res;
        Configuration conf;
        String lang = "en";
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        conf = new Configuration();
        res = getBaseContext().getResources();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        setContentView(R.layout.activity_challenge_tie_win);
    }
    else if (userSession.getLanguageType() == 3) {
        Locale myLocale;
        Resources res;
        Configuration conf;
        String lang = "pt";
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        conf = new Configuration();
        res = getBaseContext().getResources();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        setContentView(R.layout.activity_challenge_tie_win);
    }
        // Views must be bound before fonts, listeners and data. updateScoreText runs last, so it
        // sees a learning summary that populateFromQuitChallenge may have just replaced.
        bindViews();
        applyTypefaces();
        bindClickListeners();
        loadChallengeData();
        updateScoreText();
    }

    /**
     * Builds a cancelable dialog with the bronze lock message. When the unlock cost is above 0, it
     * offers an unlock button plus a "not now" option. When the cost is 0 or missing, it shows
     * only an OK button, sized to wrap its content.
     */
    private void showBronzeLockDialog() {
        String bronzeLockMessage = "";
        // The cost defaults to "0" when the summary gives none, which selects the OK-only layout
        // below.
        String yupeesUnlock = "0";
        if (!TextUtils.isEmpty(app.commonLearningSummary.getBronzeLockMessage())) {
            bronzeLockMessage = app.commonLearningSummary.getBronzeLockMessage();
        }

        if (!TextUtils.isEmpty(app.commonLearningSummary.getYupeesUnlock())) {
            yupeesUnlock = app.commonLearningSummary.getYupeesUnlock();
        }


        LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight=0;

        Dialog earnTimeUpDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        earnTimeUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        earnTimeUpDialog.setContentView(R.layout.dialog_earning_time_up);
        earnTimeUpDialog.setCanceledOnTouchOutside(true);
        earnTimeUpDialog.setCancelable(true);
        earnTimeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));


        TextView timeUpTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_earning_time_up);
        TextView coolTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_cool);
        TextView notNowTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_not_now);

        timeUpTextView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        coolTextView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        timeUpTextView.setText(bronzeLockMessage);
        // For example, a cost of "50" shows the unlock text with "not now" visible, while "0"
        // hides "not now".
        if(Integer.parseInt(yupeesUnlock)>0){
            coolTextView.setText(getResources().getString(R.string.text_unlock_bronze));
            notNowTextView.setVisibility(View.VISIBLE);
        }else {
            coolTextView.setText(getResources().getString(R.string.ok));
            notNowTextView.setVisibility(View.GONE);
            coolTextView.setLayoutParams(param);
        }
        final Dialog finalEarnTimeUpDialog = earnTimeUpDialog;
        notNowTextView.setOnClickListener(new ChallengeResultCardClickListener(this,finalEarnTimeUpDialog));
         // The unlock button's listener receives the dialog and the cost string; pressing it is
         // the path that leads to purchasePouch.
         coolTextView.setOnClickListener(new ChallengeResultClickListener(this,finalEarnTimeUpDialog, yupeesUnlock));



        // The dialog is created just above, so this check passes each time it runs.
        if (!earnTimeUpDialog.isShowing()) {
            earnTimeUpDialog.show();
        }

    }

    /**
     * No challenge-id extra means the user just finished a game. In that case feedback and the
     * learning summary are shown, and the result comes from AppController. An intent whose quit
     * extra equals the continue text renders the full result. Any other value hides scores and
     * coins and renders the quit summary. With a challenge id, feedback is hidden and the summary
     * is fetched from the server.
     */
    private void loadChallengeData() {
        if (!getIntent().hasExtra(getString(R.string.bundleChallengeId))) {
            challengeId = app.currentChallengeId;
            feedbackLayout.setVisibility(View.VISIBLE);
            learningSummaryView.setVisibility(View.VISIBLE);
            challengeSummary = ((AppController) getApplicationContext()).challengeSummary;
            if (getIntent().getStringExtra(getString(R.string.quit_challenge)).equals(getString(R.string.countinue_challenge))) {
                populateResult();
                setResultViewsVisibility(View.VISIBLE);
            } else {
                setResultViewsVisibility(View.GONE);
                populateFromQuitChallenge(app.quitChallenge);
            }
        } else {
            feedbackLayout.setVisibility(View.GONE);
            learningSummaryView.setVisibility(View.GONE);
            challengeId = getIntent().getStringExtra(getString(R.string.bundleChallengeId));
            fetchChallengeSummary();
        }
    }




    /**
     * Clears locally stored questions, answers, trivia data, text and image matches and the
     * remaining game table, so a newly generated challenge starts from an empty store.
     */
    private void resetStaticState() {
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTriviaData();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
    }

    /**
     * Sends the summary-visit analytics event with location, age, gender, date, full name and
     * uuid. Any exception is logged and swallowed, so analytics never blocks the navigation that
     * follows.
     */
    private void logFlurrySummaryVisit() {
        try {
            Map<String, String> articleParams = new HashMap<>();
            articleParams.put(activity.getResources().getString(
                    R.string.flurry_key_location_small), userSession.getLocation());
            articleParams.put(getResources().getString(
                    R.string.flurry_key_age), AppUtils.getAgeString(activity));
            articleParams.put(getResources().getString(
                    R.string.flurry_key_gender), userSession.getGender());
            articleParams.put(getResources().getString(
                    R.string.flurry_key_date), TimeFormatter.currentDate());
            articleParams.put(getResources().getString(
                    R.string.flurry_key_user_name), userSession.getFirstName() + " "
                    + userSession.getLastName());
            articleParams.put(getResources().getString(
                    R.string.flurry_key_user_id), userSession.getUuidNew());

            FlurryAgent.logEvent(activity.getResources().getString(
                    R.string.flurry_key_challenge_summary_visit), articleParams);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Called twice by loadRankingDashboard, once for the emptiness test and once for encryption;
     * each call builds an identical string.
     */
    private String buildSummaryRequestJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userSession.getUuidNew());
        object.addProperty("card_id", app.commonLearningSummary.getCardID());
        return object.toString();
    }

    // Minutes part (0-59) of the time left until the topic unlocks, based on UTC time.
    private long minutesUntilUnlock() {
        // The current instant is formatted and reparsed through the same formatter that parses the
        // unlock string. Both Dates are therefore read in that formatter's zone, and milliseconds
        // are dropped.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDate = sdf.format(calendar.getTime());

        String unlockTime = app.commonLearningSummary.getTopicLocked().getUnlockedAt();


        // Stays 0 when either string fails to parse, so callers treat an unreadable unlock time as
        // already unlocked.
        long difference = 0L;
        try {
            Date serverDate = sdf.parse(unlockTime);
            Date currentDate = sdf.parse(formattedDate);
            difference = serverDate.getTime() - currentDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: 2 h 5 min 30 s remaining is 7,530,000 ms, or 7530 s. Dividing by 60 gives 125,
        // and taking the remainder by 60 returns 5.
        return TimeUnit.MILLISECONDS.toSeconds(difference) / 60 % 60;
    }
    /**
     * Sets rating "5" and switches only the fifth emoji to its selected drawable. It then tries to
     * show the app-rating prompt, where any exception is only logged. The other selectors below
     * follow the same pattern without the prompt.
     */
    final void selectEmojiFive() {
        feedbackRating = "5";
        inappropriateEmoji.setImageResource(R.drawable.ic_emo_1);
        boringEmoji.setImageResource(R.drawable.ic_emo_2);
        averageEmoji.setImageResource(R.drawable.ic_emo_3);
        interestingEmoji.setImageResource(R.drawable.ic_emo_4);
        amazingEmoji.setImageResource(R.drawable.ic_emo_5_selected);
        try {
            showRateDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    final void selectEmojiFour() {
        feedbackRating = "4";
        inappropriateEmoji.setImageResource(R.drawable.ic_emo_1);
        boringEmoji.setImageResource(R.drawable.ic_emo_2);
        averageEmoji.setImageResource(R.drawable.ic_emo_3);
        interestingEmoji.setImageResource(R.drawable.ic_emo_4_selected);
        amazingEmoji.setImageResource(R.drawable.ic_emo_5);
    }

    final void selectEmojiOne() {
        feedbackRating = "1";
        inappropriateEmoji.setImageResource(R.drawable.ic_emo_1_selected);
        boringEmoji.setImageResource(R.drawable.ic_emo_2);
        averageEmoji.setImageResource(R.drawable.ic_emo_3);
        interestingEmoji.setImageResource(R.drawable.ic_emo_4);
        amazingEmoji.setImageResource(R.drawable.ic_emo_5);
    }

    final void selectEmojiThree() {
        feedbackRating = "3";
        inappropriateEmoji.setImageResource(R.drawable.ic_emo_1);
        boringEmoji.setImageResource(R.drawable.ic_emo_2);
        averageEmoji.setImageResource(R.drawable.ic_emo_3_selected);
        interestingEmoji.setImageResource(R.drawable.ic_emo_4);
        amazingEmoji.setImageResource(R.drawable.ic_emo_5);
    }

    final void selectEmojiTwo() {
        feedbackRating = "2";
        inappropriateEmoji.setImageResource(R.drawable.ic_emo_1);
        boringEmoji.setImageResource(R.drawable.ic_emo_2_selected);
        averageEmoji.setImageResource(R.drawable.ic_emo_3);
        interestingEmoji.setImageResource(R.drawable.ic_emo_4);
        amazingEmoji.setImageResource(R.drawable.ic_emo_5);
    }

    /**
     * Buys the unlock for the current card with the given type, showing a loader.
     * onPurchasePouchResponse receives the reply, and the listener also keeps the type.
     */
    final void purchasePouch(String type) {
        if(NetworkUtils.isNetworkAvailable(ActivityGameModeChallengeResult.this)){
            app.createLoader(this);
            app.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUuidNew());
            object.addProperty("card_id", app.commonLearningSummary.getCardID());
            object.addProperty("Unlock", type);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestData = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestData = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestData != null) {

                final FormBody.Builder formBodyBuilder = new FormBody.Builder().add(
                        "requestParams", requestData);
                try {
                    PostApiRequest.configure(
                            "/Trivia/purchasepouch",
                            formBodyBuilder.build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),userSession.getUuidNew())
                            .send()
                            .setListener(new ChallengeResultCallback3(this, type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            app.showInternetDialog(ActivityGameModeChallengeResult.this);
        }
    }


    /**
     * Gson yields null for an empty reply, which goes to showError. A challenge is started only
     * when the flag is true and a challenge id came back. Otherwise the server's error text, or a
     * generic message, appears as a snackbar.
     */
    final void onGenerateChallengeResponse(String response) {
        PojoGenerateChallenge pojoGenerateChallenge = new Gson().fromJson(response, PojoGenerateChallenge.class);
        app.hideLoader();
        if (pojoGenerateChallenge != null) {
            if (pojoGenerateChallenge.isResultFlag()
                    && !TextUtils.isEmpty(pojoGenerateChallenge.getChallengeId())) {
                // Local game tables are wiped before the new game opens. The new intent carries
                // the opponent id, the new challenge id, the mode flag set to false and the
                // challenge learning mode.
                resetStaticState();
                startActivity(new Intent(activity, ActivityGameModeGoFirst.class)
                        .putExtra(getString(R.string.bundleChallengeUserId),getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                        .putExtra(getString(R.string.bundleChallengeId), pojoGenerateChallenge.getChallengeId())
                        .putExtra(getString(R.string.bundle_typeofmodeline),false)
                        .putExtra("learningMode", getString(R.string.gametype_challenge)));
            } else if (!TextUtils.isEmpty(pojoGenerateChallenge.getErrorMessage())) {
                AppUtils.showSnackbar(backButton, pojoGenerateChallenge.getErrorMessage());
            } else {
                AppUtils.showSnackbar(backButton,
                        getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * After a successful feedback post, pendingAction picks the destination. Rematch goes to
     * startRematchGoFirst. Change opponent opens opponent selection and finishes. Quit and back go
     * through returnToHome. Learning summary opens the solo result screen. An unmatched value only
     * shows the snackbar.
     */
    final void onPostQueryResponse(String response) {
        PojoPostQuery pojoPostQuery = new Gson().fromJson(response, PojoPostQuery.class);

        ((AppController) getApplicationContext()).hideLoader();

        if (pojoPostQuery != null) {
            if (pojoPostQuery.getResultFlag()) {

                AppUtils.showSnackbar(backButton, "Posted Feedback");
                if (pendingAction.equals(getString(R.string.text_rematch))) {
                    startRematchGoFirst();
                } else if (pendingAction.equals(getString(R.string.text_change_opponent))) {
                    startActivity(new Intent(activity, ActivityGameModeSelectOpponent.class));
                    finish();
                } else if (pendingAction.equals(getString(R.string.text_quit_challenge)) || pendingAction.equals(getString(R.string.text_back))) {
                    returnToHome();
                }else if (pendingAction.equals(getString(R.string.text_back))) {
                    finish();
                }
                else if (pendingAction.equals(getString(R.string.text_learning_summary))) {
                    startActivity(new Intent(activity, ActivityGameModeSoloResult.class));
                }
            } else if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                AppUtils.showSnackbar(backButton, pojoPostQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(backButton,
                        getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * On success, it stores any returned silver and bronze balances, then resumes the flow that
     * raised the bronze lock, chosen by lockAction. Anything other than "rematch" goes to the
     * change-opponent checkpoint.
     */
    final void onPurchasePouchResponse(String response) {

        PojoPurchasePouch purchasePouch = new Gson().fromJson(response, PojoPurchasePouch.class);
        app.hideLoader();
        if (purchasePouch != null) {
            if (purchasePouch.isResultFlag()) {
                if (!TextUtils.isEmpty(purchasePouch.getSilverYupees())) {
                    userSession.setSilverYupees(purchasePouch.getSilverYupees());
                }
                if (!TextUtils.isEmpty(purchasePouch.getBronzeYupees())) {
                    userSession.setBronzeYupees(purchasePouch.getBronzeYupees());
                }

                if(lockAction.equalsIgnoreCase("rematch")){
                    showRematchCheckpoint();
                }else {
                    showTimerOrCheckpoint();
                }
            } else if (!TextUtils.isEmpty(purchasePouch.getErrorMessage())) {
                AppUtils.showSnackbar(backButton, purchasePouch.getErrorMessage());
            } else {
                AppUtils.showSnackbar(backButton,
                        getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }

    }

    /**
     * The summary is rendered only when the reply parses, its flag is true and it carries a result
     * summary. Any other case shows the generic error.
     */
    final void onChallengeSummaryResponse(String response) {
        PojoChallangeSummaryResponse challangeSummary = new Gson().fromJson(response, PojoChallangeSummaryResponse.class);
        app.hideLoader();
        if (challangeSummary != null && challangeSummary.isResultFlag() && challangeSummary.getResultSummary() != null) {
            populateFromSummary(challangeSummary);
        } else {
            showError();
        }
    }

    /**
     * Appends each non-empty leaderboard list to the lists that loadRankingDashboard cleared. It
     * then opens the monthly ranking with the card name, the success message as the leaderboard
     * name, the leaderboard message and its visibility flag.
     */
    final void onLeaderboardResponse(String response) {
        PojoLeaderboard pojoLeaderboard = new Gson().fromJson(response, PojoLeaderboard.class);
        app.hideLoader();
        if (pojoLeaderboard != null && pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
            if (pojoLeaderboard.getYtaxContribution().getConnections() != null
                    && pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                app.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
            }
            if (pojoLeaderboard.getYtaxContribution().getLocal() != null
                    && pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                app.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
            }
            if (pojoLeaderboard.getYtaxContribution().getGlobal() != null
                    && pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                app.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
            }

            startActivity(new Intent(activity, ActivityMonthlyRanking.class)
                    .putExtra(getString(R.string.bundleCardName), app.commonLearningSummary.getCardName())
                    .putExtra(getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                    .putExtra(getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                    .putExtra(getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
        } else {
            showError();
        }
    }

    /**
     * An empty name removes the view from layout (GONE). The opponent's name, by contrast, turns
     * INVISIBLE and keeps its space.
     */
    private void setUserName(String userName){
        if(!TextUtils.isEmpty(userName)){
            userOneNameView.setText(userName);
            userOneNameView.setVisibility(View.VISIBLE);
        }else {
            userOneNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Bronze and green types both show the bronze icon, and silver shows the silver icon. An empty
     * or unrecognized type hides both the user's coin and the header coin.
     */
    private void setUserYupeesType(String yupeesType){
        if(!TextUtils.isEmpty(yupeesType)){
            if(yupeesType.equalsIgnoreCase(getString(R.string.text_bronze_constant))){
                userOneCoin.setImageResource(R.drawable.ic_bronze_icon);
                headerCoin.setImageResource(R.drawable.ic_bronze_icon);
            }else if(yupeesType.equalsIgnoreCase(getString(R.string.text_green))){
                userOneCoin.setImageResource(R.drawable.ic_bronze_icon);
                headerCoin.setImageResource(R.drawable.ic_bronze_icon);
            }else if(yupeesType.equalsIgnoreCase(getString(R.string.text_silver_constant))){
                userOneCoin.setImageResource(R.drawable.ic_silver_icon);
                headerCoin.setImageResource(R.drawable.ic_silver_icon);
            }else {
                userOneCoin.setVisibility(View.GONE);
                headerCoin.setVisibility(View.GONE);
            }
        }else {
            userOneCoin.setVisibility(View.GONE);
            headerCoin.setVisibility(View.GONE);
        }
    }

    private void setOpponentName(String userName){
        if(!TextUtils.isEmpty(userName)){
            userTwoNameView.setText(userName);
            userTwoNameView.setVisibility(View.VISIBLE);
        }else{
            userTwoNameView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Every target shares clickListener; the alerts text was wired separately in bindViews.
     */
    private void bindClickListeners(){
        rematchView.setOnClickListener(clickListener);
        changeOpponentView.setOnClickListener(clickListener);
        quitView.setOnClickListener(clickListener);
        learningSummaryView.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        inappropriateEmoji.setOnClickListener(clickListener);
        boringEmoji.setOnClickListener(clickListener);
        averageEmoji.setOnClickListener(clickListener);
        interestingEmoji.setOnClickListener(clickListener);
        amazingEmoji.setOnClickListener(clickListener);
        proceedView.setOnClickListener(clickListener);
    }


    /**
     * Builds a non-cancelable share dialog. When a share reward amount is stored, the amount row
     * appears with a bronze icon for a bronze or empty type and a silver icon for any other type;
     * otherwise the reward rows are hidden.
     */
    final void showShareDialog(){
        Dialog shareDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.dialog_challenge_share);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        TextView shareTextViewTwo = (TextView) shareDialog.findViewById(R.id.textview_challenge_share_desc_two);
        TextView shareTextViewFour = (TextView) shareDialog.findViewById(R.id.textview_challenge_share_desc_four);
        LinearLayout shareLinearLayout = (LinearLayout) shareDialog.findViewById(R.id.linear_challenge_share_desc);



        if(!TextUtils.isEmpty(userSession.getChallengeShareYupees()))
        {
            shareTextViewTwo.setVisibility(View.VISIBLE);
            shareLinearLayout.setVisibility(View.VISIBLE);
            shareTextViewFour.setText(userSession.getChallengeShareYupees());
            if(!TextUtils.isEmpty(userSession.getChallengeShareYupeeType())){
                if(userSession.getChallengeShareYupeeType().equals(activity.getResources().getString(R.string.text_bronze_constant))){
                    shareTextViewFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon,0,0,0);
                }else {
                    shareTextViewFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_silver_icon,0,0,0);
                }
            }else {
                shareTextViewFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon,0,0,0);
            }
        }else {
            shareTextViewTwo.setVisibility(View.GONE);
            shareLinearLayout.setVisibility(View.GONE);
        }

        shareDialog.findViewById(R.id.textview_not_now).
                setOnClickListener(new ChallengeResultDismissListener(this,shareDialog));
        shareDialog.findViewById(R.id.textview_cool).
                setOnClickListener(new ShareChallengeResultListener(this,shareDialog));
        // The show is skipped when the activity is finishing, since a dialog needs a live activity
        // window.
        if (!isFinishing())
            shareDialog.show();
    }

    /**
     * A value that does not parse leaves the previous score in place (0 unless already set). The
     * round 1 and round 3 setters behave the same way.
     */
    private void setOpponentRound2Score(String round2ScoreOpponent){
        if(!TextUtils.isEmpty(round2ScoreOpponent)) {
            try {
                opponentRound2Score = Integer.parseInt(round2ScoreOpponent);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same mapping as the user's coin, but only the opponent's coin is hidden for an empty or
     * unknown type.
     */
    private void setOpponentYupeesType(String yupeesType){
        if(!TextUtils.isEmpty(yupeesType)){
            if(yupeesType.equalsIgnoreCase(getString(R.string.text_bronze_constant))){
                userTwoCoin.setImageResource(R.drawable.ic_bronze_icon);
            }else if(yupeesType.equalsIgnoreCase(getString(R.string.text_green))){
                userTwoCoin.setImageResource(R.drawable.ic_bronze_icon);
            }else if(yupeesType.equalsIgnoreCase(getString(R.string.text_silver_constant))){
                userTwoCoin.setImageResource(R.drawable.ic_silver_icon);
            }else {
                userTwoCoin.setVisibility(View.GONE);
            }
        }else {
            userTwoCoin.setVisibility(View.GONE);
        }
    }


    /**
     * Opens opponent selection and finishes at once when no rating was given. Otherwise it posts
     * feedback and lets onPostQueryResponse open the selection.
     */
    private void navigateToChangeOpponent(){
        if (feedbackRating.equals("")) {
            startActivity(new Intent(activity, ActivityGameModeSelectOpponent.class));
            finish();
        } else {
            submitFeedback();
            pendingAction = getString(R.string.text_change_opponent);
        }
    }

    /**
     * Non-cancelable yes/no dialog that reuses the earning layout to show the like message. Each
     * button's listener receives the dialog so it can dismiss it.
     */
    private void showLikePopup(String message){
        Dialog earnTimeUpDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        earnTimeUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        earnTimeUpDialog.setContentView(R.layout.dialog_earning_time_up);
        earnTimeUpDialog.setCanceledOnTouchOutside(false);
        earnTimeUpDialog.setCancelable(false);
        earnTimeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        TextView timeUpTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_earning_time_up);
        TextView coolTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_cool);
        TextView notNowTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_not_now);

        timeUpTextView.setText("" + message);
        timeUpTextView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolTextView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowTextView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        coolTextView.setText(activity.getResources().getString(R.string.yes));
        final Dialog finalEarnTimeUpDialog = earnTimeUpDialog;

        coolTextView.setOnClickListener(new ChallengeResultFavClickListener(this,finalEarnTimeUpDialog));
        notNowTextView.setOnClickListener(new ChallengeResultCancelListener(this,finalEarnTimeUpDialog));

        earnTimeUpDialog.show();


    }
    /**
     * Cancelable dialog that shows the bronze lock message for an all-topics lock. The "not now"
     * listener is the card-details one; the other button's listener receives the dialog.
     */
    private void showLockedTopicDialog(){
        String bronzeLockMessage = "";

        if (!TextUtils.isEmpty(app.commonLearningSummary.getBronzeLockMessage())) {
            bronzeLockMessage = app.commonLearningSummary.getBronzeLockMessage();
        }


        Dialog earnTimeUpDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        earnTimeUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        earnTimeUpDialog.setContentView(R.layout.dialog_earning_time_up);
        earnTimeUpDialog.setCanceledOnTouchOutside(true);
        earnTimeUpDialog.setCancelable(true);
        earnTimeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        TextView timeUpTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_earning_time_up);
        TextView coolTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_cool);
        TextView notNowTextView = (TextView) earnTimeUpDialog.findViewById(R.id.textview_not_now);

        timeUpTextView.setText("" + bronzeLockMessage);
        timeUpTextView.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolTextView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        notNowTextView.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        final Dialog finalEarnTimeUpDialog = earnTimeUpDialog;
        notNowTextView.setOnClickListener(new ViewCardDetailsClickListener(this,finalEarnTimeUpDialog));
        coolTextView.setOnClickListener(new ResultDialogContinueClickListener(this,finalEarnTimeUpDialog));
        earnTimeUpDialog.show();

    }


    /**
     * A null or empty URL is normalized to an empty string before loading. The no_image drawable
     * is both the placeholder and the error image. Images are center-cropped with rounded corners
     * of the margin_twelve dimension, and the source data is disk-cached.
     */
    private void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(url);
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.centerCrop();
        imageRequest.bitmapTransform(
                new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                        this, getResources().getDimensionPixelSize(
                        R.dimen.margin_twelve), 0));
        imageRequest.into(imageView);


    }

    /**
     * XP is appended only when a level is present. For example, level "4" with xp "120" gives the
     * level label, 4, the pipe text, the xp label and 120. Level empty with xp "120" leaves the
     * text empty, so the view turns INVISIBLE.
     */
    private void setUserLevelAndXp(String level, String xp){
        String toSet = "";
        if(!TextUtils.isEmpty(level)){
            toSet = getString(R.string.text_lvl) + " " + level;
        }

        if(!TextUtils.isEmpty(xp)){
            String xpText = getString(R.string.text_xp) + " " + xp;
            if(!TextUtils.isEmpty(toSet)){
                toSet = toSet + " " + getString(R.string.text_pipe) + " " + xpText;
            }
        }

        if(!TextUtils.isEmpty(toSet)){
            userOneLevelView.setText(toSet);
            userOneLevelView.setVisibility(View.VISIBLE);
        }else{
            userOneLevelView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The level is shown only when present and the result is not the waiting constant, matched
     * case-insensitively. While waiting for the opponent, the level view is INVISIBLE.
     */
    private void setOpponentLevel(String opponentLevel,String challengeResult){
        if(!TextUtils.isEmpty(opponentLevel)
                && !getString(R.string.text_api_trivia_waiting_constasnt).equalsIgnoreCase(challengeResult)){
            String level = getString(R.string.text_lvl) + " " + opponentLevel;

            opponentLevelView.setText(level);
            opponentLevelView.setVisibility(View.VISIBLE);
        }else{
            opponentLevelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * loadChallengeData shows these for a continued challenge and hides them all for a quit one.
     * The populate methods may then re-hide individual coins or levels.
     */
    private void setResultViewsVisibility(int nVisibility){
        changeOpponentView.setVisibility(nVisibility);
        userOneLevelView.setVisibility(nVisibility);
        opponentLevelView.setVisibility(nVisibility);
        userOneScoreView.setVisibility(nVisibility);
        opponentScoreView.setVisibility(nVisibility);
        headerScoreView.setVisibility(nVisibility);
        userOneCoin.setVisibility(nVisibility);
        userTwoCoin.setVisibility(nVisibility);
        headerCoin.setVisibility(nVisibility);
    }

    /**
     * Feedback-aware counterpart of onBackPressed for the on-screen back button. It is ignored
     * while the checkpoint is shown; otherwise it goes home, or posts feedback first with the back
     * action pending.
     */
    final void handleBack() {
        if (checkpointFrame.getVisibility() == View.GONE) {
            if (feedbackRating.equals("")) {
                returnToHome();
            } else {
                submitFeedback();
                pendingAction = getString(R.string.text_back);
            }
        }
    }

    /**
     * The network check lives here because loadRankingDashboard itself sends without one.
     */
    final void onRankingClicked() {
        if (com.gardador.yonomy.utils.NetworkUtils.isNetworkAvailable(ActivityGameModeChallengeResult.this)) {
            loadRankingDashboard();
        } else {
            app.showInternetDialog(ActivityGameModeChallengeResult.this);
        }
    }



    // Counts rounds won by each player (a tied round counts for both) and shows the total scores.
    private void updateScores(String challengeResult) {
        int userScore = 0;
        int opponentScore = 0;

        // Example: the user scores 30, 20, 10 and the opponent 20, 20, 40. Round 1 credits the
        // user, the tied round 2 credits both, and round 3 credits the opponent, giving 2 medals
        // each. The displayed totals are 60 and 80.
        if (userRound1Score == opponentRound1Score) {
            userScore += 1;
            opponentScore += 1;
        } else if (userRound1Score > opponentRound1Score) {
            userScore += 1;
        } else {
            opponentScore += 1;
        }

        if (userRound2Score == opponentRound2Score) {
            userScore += 1;
            opponentScore += 1;
        } else if (userRound2Score > opponentRound2Score) {
            userScore += 1;
        } else {
            opponentScore += 1;
        }

        if (userRound3Score == opponentRound3Score) {
            userScore += 1;
            opponentScore += 1;
        } else if (userRound3Score > opponentRound3Score) {
            userScore += 1;
        } else {
            opponentScore += 1;
        }

        // The visible scores are the summed round points, not the round-win counts; those counts
        // decide only how many medals are inflated.
        int scoreUser = userRound1Score + userRound2Score + userRound3Score;
        int scoreOpponent = opponentRound1Score + opponentRound2Score + opponentRound3Score;

        userOneScoreView.setText(String.valueOf(scoreUser));
        // While waiting, the opponent's score view shows the result text itself in place of a
        // number, and the level is hidden. An empty or null result, or any other result, shows the
        // summed opponent total.
        if(!TextUtils.isEmpty(challengeResult)){
            if(challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_waiting_constasnt))){
                opponentScoreView.setText(challengeResult);
                opponentLevelView.setVisibility(View.INVISIBLE);
            }else {
                opponentScoreView.setText(String.valueOf(scoreOpponent));
            }
        }else{
            opponentScoreView.setText(String.valueOf(scoreOpponent));
        }

        // Medals are built only for a non-empty, non-waiting result. Each call adds more medal
        // views to the containers without removing existing ones, and the containers are set GONE.
        if(!TextUtils.isEmpty(challengeResult) && !challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_waiting_constasnt))){
            for (int i = 0; i < userScore; i++) {
                View medalUserOne = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_gamemode_challenge_result_medal, userOneMedals, false);
                userOneMedals.addView(medalUserOne);
                userOneMedals.setVisibility(View.GONE);
            }

            for (int i = 0; i < opponentScore; i++) {

                View medalUserTwo = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_gamemode_challenge_result_medal, userTwoMedals, false);
                userTwoMedals.addView(medalUserTwo);
                userTwoMedals.setVisibility(View.GONE);
            }
        }else{
            userOneMedals.setVisibility(View.GONE);
            userTwoMedals.setVisibility(View.GONE);
        }



    }

    private void setOpponentRound1Score(String round1ScoreOpponent) {
        if (!TextUtils.isEmpty(round1ScoreOpponent)) {
            try {
                opponentRound1Score = Integer.parseInt(round1ScoreOpponent);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Each round is parsed on its own, so one bad value leaves only that round at its previous
     * score.
     */
    private void setUserRoundScores(String round1Score,String round2Score,String round3Score){
        if(!TextUtils.isEmpty(round1Score)){
            try {
                userRound1Score = Integer.parseInt(round1Score);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(round2Score)){
            try {
                userRound2Score = Integer.parseInt(round2Score);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(round3Score)){
            try {
                userRound3Score = Integer.parseInt(round3Score);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lock gate and overlay as showRematchCheckpoint, but both pass-through branches go to
     * navigateToChangeOpponent. A null lock object does nothing.
     */
    private void showTimerOrCheckpoint() {
        long timeUntilUnlockInMinutes;
        if (app.commonLearningSummary.getTopicLocked() != null) {
            if (!app.commonLearningSummary.getTopicLocked().isTopicLocked()) {
                navigateToChangeOpponent();
            } else {
                timeUntilUnlockInMinutes = minutesUntilUnlock();
                if (timeUntilUnlockInMinutes > 0) {
                    checkpointFrame.setVisibility(View.VISIBLE);
                    if (app.commonLearningSummary.getTopicLocked().getLockMode()
                            .equals(getString(R.string.text_earned_constant))) {
                        checkpointFrame.setBackgroundColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointHeaderView.setText(getString(R.string.text_ycheckpoint_earn_one));
                        checkpointImage.setImageResource(R.drawable.bonus_round);
                        checkpointHeaderView.setTextColor(ContextCompat.getColor(this,android.R.color.white));
                        checkpointFooterView.setTextColor(ContextCompat.getColor(this,android.R.color.white));

                        checkpointFooterView.setText(
                                (getString(R.string.text_ycheckpoint_earn_two) + " "
                                        + app.commonLearningSummary.getTopicLocked().getEarning() + " "
                                        + getString(R.string.text_ycheckpoint_earn_three) + "\n\n"
                                        + getString(R.string.text_ycheckpoint_earn_four) + "\n"
                                        + (timeUntilUnlockInMinutes + 1) + " minutes !\n\n"
                                        + getString(R.string.text_ycheckpoint_earn_five)
                                ));
                    } else {
                        checkpointFrame.setBackgroundColor(ContextCompat.getColor(this,android.R.color.white));
                        checkpointHeaderView.setText(getString(R.string.text_ycheckpoint_refresh_one));
                        checkpointImage.setImageResource(R.drawable.ic_topic_refresh);
                        checkpointHeaderView.setTextColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointFooterView.setTextColor(ContextCompat.getColor(this,android.R.color.black));
                        checkpointFooterView.setText(
                                getString(R.string.text_ycheckpoint_refresh_two)
                                        + "\n\n"
                                        + getString(R.string.text_ycheckpoint_refresh_three)
                                        + "\n\n"
                                        + (timeUntilUnlockInMinutes + 1) + " minutes !\n\n"
                                        + getString(R.string.text_ycheckpoint_refresh_four)
                        );
                    }
                } else {
                    navigateToChangeOpponent();
                }
            }
        }
    }

    /**
     * Waiting shows the flag image and the waiting message with blank titles. A tie hides the name
     * line. A win shows the cup with the name and congratulations. A loss shows the loser cup and
     * better-luck text. Any other text hides the cup and blanks the titles. An empty result also
     * hides both medal rows.
     */
    private void setResultBanner(String challengeResult, String userName){
        if(!TextUtils.isEmpty(challengeResult)) {
            if (challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_waiting_constasnt))) {
                cupImage.setImageResource(R.drawable.ic_flag_win);
                titleUsernameView.setText("");
                titleResultView.setText("");
                waitingMessageView.setVisibility(View.VISIBLE);
            }else if(challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_tie_constant))){
                cupImage.setImageResource(R.drawable.ic_flag_tie);
                titleUsernameView.setVisibility(View.GONE);
                titleResultView.setText(getString(R.string.text_itstie));
            }else if(challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_win_constant))){
                cupImage.setImageResource(R.drawable.ic_win_game_cup);
                titleUsernameView.setText(userName);
                titleResultView.setText(getString(R.string.text_congratulations));
                // The win runnable is posted 1000 ms later on the Handler of the current thread,
                // which is the UI thread during onCreate or a response method.
                new Handler().postDelayed(new ChallengeResultRunnable(this), 1000);
            }else if(challengeResult.equalsIgnoreCase(getString(R.string.text_api_trivia_loose_constant))){
                cupImage.setImageResource(R.drawable.ic_losser_game_cup);
                titleUsernameView.setText(userName);
                titleResultView.setText(getString(R.string.text_better_luck));
            }else {
                cupImage.setVisibility(View.INVISIBLE);
                titleUsernameView.setText("");
                titleResultView.setText("");
            }
        }else{
            cupImage.setVisibility(View.INVISIBLE);
            userOneMedals.setVisibility(View.GONE);
            userTwoMedals.setVisibility(View.GONE);
        }
    }

    private void setOpponentRound3Score(String round3ScoreOpponent) {
        if (!TextUtils.isEmpty(round3ScoreOpponent)) {
            try {
                opponentRound3Score = Integer.parseInt(round3ScoreOpponent);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders a quit game's summary in the same order as populateResult. The banner name reads the
     * user's name directly, without the null check on user data used elsewhere.
     */
    private void populateFromQuitChallenge(PojoQuitChallenge quitChallenge) {
        if(quitChallenge.getChallengeSummary().getUserData() != null){
            setUserName(quitChallenge.getChallengeSummary().getUserData().getUserName());
            setUserYupeesType(quitChallenge.getChallengeSummary().getUserData().getYupeesType());
            setUserLevelAndXp(quitChallenge.getChallengeSummary().getUserData().getLevel(),
                              quitChallenge.getChallengeSummary().getUserData().getXp());
            loadImage(quitChallenge.getChallengeSummary().getUserData().getUserProfilePic(), userOnePic);
            if(quitChallenge.getChallengeSummary().getUserData().getUserRound() != null){
                setUserRoundScores(quitChallenge.getChallengeSummary().getUserData().getUserRound().getRound1(),
                                   quitChallenge.getChallengeSummary().getUserData().getUserRound().getRound2(),
                                   quitChallenge.getChallengeSummary().getUserData().getUserRound().getRound3());
            }
        }

        if(quitChallenge.getChallengeSummary().getOpponentData() != null){
            setOpponentName(quitChallenge.getChallengeSummary().getOpponentData().getOpponentName());
            setOpponentLevel(quitChallenge.getChallengeSummary().getOpponentData().getLevel(),
                             quitChallenge.getChallengeSummary().getChallengeResult());
            loadImage(quitChallenge.getChallengeSummary().getOpponentData().getOpponentProfilePic(), userTwoPic);
            setOpponentYupeesType(quitChallenge.getChallengeSummary().getOpponentData().getYupeesType());
            if(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound() != null){
                if(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound1() != null){
                    setOpponentRound1Score(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
                }
                if(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound2() != null){
                    setOpponentRound2Score(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound2().getYupeesEarned());
                }

                if(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound3() != null){
                    setOpponentRound3Score(quitChallenge.getChallengeSummary().getOpponentData().getOpponentRound().getRound3().getYupeesEarned());
                }
            }
        }

        // The result is passed as is; updateScores treats null the same as empty.
        updateScores(quitChallenge.getChallengeSummary().getChallengeResult());

        setResultBanner(quitChallenge.getChallengeSummary().getChallengeResult(),
                        !TextUtils.isEmpty(quitChallenge.getChallengeSummary().getUserData().getUserName()) ? quitChallenge.getChallengeSummary().getUserData().getUserName() + "!" : "");

        // Replaces the shared learning summary with the quit summary's one, so later lock checks,
        // card ids and updateScoreText use it.
        app.commonLearningSummary = quitChallenge.getChallengeSummary().getLearningSummary();
    }

    /**
     * Also hides the loader, so failure paths that reach here before hiding it do not leave it
     * spinning.
     */
    final void showError() {
        AppUtils.showSnackbar(backButton, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Renders a fetched summary. The topic row appears only when both title and image are present.
     * The opponent's rounds arrive here as plain strings and go straight to the round setters. The
     * banner is drawn only for a non-empty result.
     */
    private void populateFromSummary(PojoChallangeSummaryResponse challangeSummary) {

        resultTopic = challangeSummary.getResultSummary().getTopicTitle();
        if(!TextUtils.isEmpty(challangeSummary.getResultSummary().getTopicTitle()) && !TextUtils.isEmpty(challangeSummary.getResultSummary().getTopicImage())) {
            topicLayout.setVisibility(View.VISIBLE);
            topicTitleView.setText(challangeSummary.getResultSummary().getTopicTitle());
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(challangeSummary.getResultSummary().getTopicImage());
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.centerCrop();
            imageRequest.bitmapTransform(
                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                            this, getResources().getDimensionPixelSize(
                            R.dimen.margin_twelve), 0));
            imageRequest.into(topicImage);

        }else {
            topicLayout.setVisibility(View.GONE);
        }

        if(challangeSummary.getResultSummary().getUserData() != null){
            setUserName(challangeSummary.getResultSummary().getUserData().getUserName());
            setUserYupeesType(challangeSummary.getResultSummary().getUserData().getYupeesType());
            setUserLevelAndXp(challangeSummary.getResultSummary().getUserData().getLevel(),
                    challangeSummary.getResultSummary().getUserData().getXp());
            loadImage(challangeSummary.getResultSummary().getUserData().getUserProfilePic(), userOnePic);
            if(challangeSummary.getResultSummary().getUserData().getUserRound() != null){
                setUserRoundScores(challangeSummary.getResultSummary().getUserData().getUserRound().getRound1(),
                        challangeSummary.getResultSummary().getUserData().getUserRound().getRound2(),
                        challangeSummary.getResultSummary().getUserData().getUserRound().getRound3());
            }
        }

        if(challangeSummary.getResultSummary().getOpponentData() != null){
            setOpponentName(challangeSummary.getResultSummary().getOpponentData().getOpponentName());
            setOpponentLevel(challangeSummary.getResultSummary().getOpponentData().getLevel(),
                    challangeSummary.getResultSummary().getChallengeResult());
            loadImage(challangeSummary.getResultSummary().getOpponentData().getOpponentProfilePic(), userTwoPic);
            setOpponentYupeesType(challangeSummary.getResultSummary().getOpponentData().getYupeesType());
            if(challangeSummary.getResultSummary().getOpponentData().getOpponentRound() != null){
               setOpponentRound1Score(challangeSummary.getResultSummary().getOpponentData().getOpponentRound().getRound1());
               setOpponentRound2Score(challangeSummary.getResultSummary().getOpponentData().getOpponentRound().getRound2());
               setOpponentRound3Score(challangeSummary.getResultSummary().getOpponentData().getOpponentRound().getRound3());

            }
        }

        updateScores(challangeSummary.getResultSummary().getChallengeResult());

        // A failure while reading the shared state is logged and resets the value to "0".
        try {
            if (!TextUtils.isEmpty(challangeSummary.getResultSummary().isResultShared())) {
                resultShared = challangeSummary.getResultSummary().isResultShared();
            }
        }catch (Exception e){
            e.printStackTrace();
            resultShared="0";
        }

        if(!TextUtils.isEmpty(challangeSummary.getResultSummary().getChallengeResult()))
        setResultBanner(challangeSummary.getResultSummary().getChallengeResult(),
                        challangeSummary.getResultSummary().getUserData() != null
                        && !TextUtils.isEmpty(challangeSummary.getResultSummary().getUserData().getUserName()) ? challangeSummary.getResultSummary().getUserData().getUserName() + "!" : "");

        // Replaces the shared learning summary at the end, after onCreate's updateScoreText has
        // already run, so the header balance was drawn from the summary held before this reply.
        app.commonLearningSummary = challangeSummary.getResultSummary().getLearningSummury();
    }


}
