/*
 * Lets the user pick how to play the current topic and checks each choice with the server before
 * leaving. onCreate shows only the mode buttons that the extras enable and starts a countdown from
 * the session's remaining time. Solo and challenge clicks each post a learning-enabled check. On a
 * true result flag the timer is cancelled and the bonus round splash or the opponent selection
 * opens; otherwise the server's message or a generic error shows in a snackbar. A locked bronze
 * solo offers a pouch purchase, and a successful purchase refreshes the stored balances and runs
 * the solo check again.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.session.AppPreferences;
import okhttp3.FormBody;

/**
 * The topic's mode screen that AppController.handleTopicDetails opens: solo with silver or bronze
 * yupees (through the bonus round to ActivityLearningAd), a challenge (ActivityGameModeSelectOpponent)
 * or the card's leaderboard. The extras tell which modes the topic offers and which are locked.
 */
public class ActivityGameSelectMode extends AppCompatActivity implements View.OnClickListener {

    AppController appController;
    AppPreferences session;
    Activity activity;
    TextView timerText;
    View gameSelectLayout;
    private TextView soloSilverButton, soloBronzeButton, challengeButton, leaderboardButton;
    /**
     * Null when the remaining time was zero or unreadable, and null again after cleanUp.
     */
    private CountDownTimer cardTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select_mode);
        activity = this;
        session = new AppPreferences(this);
        appController = (AppController) getApplicationContext();
        gameSelectLayout = findViewById(R.id.linear_game_select_mode);
        timerText = (TextView) findViewById(R.id.textview_card_timer);
        soloSilverButton = (TextView) findViewById(R.id.textview_solo_silver);
        soloBronzeButton = (TextView) findViewById(R.id.textview_solo_bronze);
        challengeButton = (TextView) findViewById(R.id.textview_challenge);
        leaderboardButton = (TextView) findViewById(R.id.textview_leaderboard);
        ((TextView) findViewById(R.id.textview_topic_name)).setText(session.getTopicName());
        findViewById(R.id.imageview_back).setOnClickListener(new SelectModeCloseListener(this));
        Intent intent = getIntent();
        // Solo gates both yupee buttons: silver and bronze show only when the solo flag and their
        // own flag are both enabled. The challenge button depends on its own flag alone, and the
        // leaderboard button's visibility is not touched here.
        boolean solo = isEnabled(intent.getStringExtra(getString(R.string.bundle_issoloenabled)));
        soloSilverButton.setVisibility(solo && isEnabled(intent.getStringExtra(getString(R.string.bundle_issilverenabled))) ? View.VISIBLE : View.GONE);
        soloBronzeButton.setVisibility(solo && isEnabled(intent.getStringExtra(getString(R.string.bundle_isbronzeenabled))) ? View.VISIBLE : View.GONE);
        challengeButton.setVisibility(isEnabled(intent.getStringExtra(getString(R.string.bundle_ischallengeenabled))) ? View.VISIBLE : View.GONE);
        soloSilverButton.setOnClickListener(this);
        soloBronzeButton.setOnClickListener(this);
        challengeButton.setOnClickListener(this);
        leaderboardButton.setOnClickListener(this);
        // For example, "00:10:30" gives 630000 ms. A zero or unreadable time starts no countdown.
        long remaining = remainingMillis(session.getRemainingTime());
        if (remaining > 0) {
            // Ticks once every 1000 ms over the remaining span.
            cardTimer = new CardCountdownTimer2(this, remaining, 1000L).start();
        }
    }

    /** The topic's remaining time comes as "HH:mm:ss"; anything else counts as none. */
    private static long remainingMillis(String remainingTime) {
        // A null string, fewer than three parts or a non-numeric part throws and falls to the
        // catch, which gives 0. Example with "01:02:03": 3*1000 + 2*60000 + 1*3600000 = 3723000
        // ms.
        try {
            String[] times = remainingTime.split(":");
            return Long.parseLong(times[2]) * 1000 + Long.parseLong(times[1]) * 1000 * 60 + Long.parseLong(times[0]) * 1000 * 60 * 60;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A mode is offered unless its flag is missing, "0" or "false". */
    private static boolean isEnabled(String flag) {
        // Null, "", "0" and "false" in any case count as off; any other value, such as "1" or
        // "true", counts as on.
        return !TextUtils.isEmpty(flag) && !"0".equals(flag) && !"false".equalsIgnoreCase(flag);
    }

    @Override
    public void onClick(View view) {
        if (view == soloSilverButton) {
            // The silver lock is checked before the yupee type is stored, so a locked silver
            // leaves the stored type unchanged.
            if (getIntent().getBooleanExtra(getString(R.string.bundleSilverLearningLocked), false)) {
                AppUtils.showSnackbar(gameSelectLayout, getIntent().getStringExtra(getString(R.string.bundleSilverLockMessage)));
                return;
            }
            session.setYupeesType(getString(R.string.text_silver_constant));
            requestSoloMode();
        } else if (view == soloBronzeButton) {
            // Bronze is stored before the lock check so that the type is already set if a pouch
            // purchase later reaches requestSoloMode.
            session.setYupeesType(getString(R.string.text_bronze_constant));
            if (getIntent().getBooleanExtra(getString(R.string.bundleBronzeLearningLocked), false)) {
                showBronzeLockDialog();
            } else {
                requestSoloMode();
            }
        } else if (view == challengeButton) {
            // A challenge is gated by the bronze challenge lock and, when locked, shows the bronze
            // lock message.
            if (getIntent().getBooleanExtra(getString(R.string.bundleBronzeChallengeLocked), false)) {
                AppUtils.showSnackbar(gameSelectLayout, getIntent().getStringExtra(getString(R.string.bundleBronzeLockMessage)));
            } else {
                requestGameSelectMode();
            }
        } else if (view == leaderboardButton) {
            loadLeaderboard();
        }
    }

    /** Bronze learning is locked until a pouch is bought for the amount in the extras. */
    private void showBronzeLockDialog() {
        // A missing amount reaches the OK listener as "0".
        String amount = getIntent().getStringExtra(getString(R.string.bundleBronzeRequiredForPouch));
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        // The transparent window background lets only the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.textview_earning_time_up)).setText(getIntent().getStringExtra(getString(R.string.bundleBronzeLockMessage)));
        TextView startButton = (TextView) dialog.findViewById(R.id.textview_cool);
        startButton.setText(R.string.text_ok);
        startButton.setOnClickListener(new SelectModeStartClickListener(this, dialog, TextUtils.isEmpty(amount) ? "0" : amount));
        dialog.findViewById(R.id.textview_not_now).setOnClickListener(new GameSelectModeDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * If encryption fails this returns "", so the request still goes out with an empty parameter.
     */
    private String encrypt(JsonObject jsonObject) {
        try {
            return new CryptoHelper().encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Asks whether learning is enabled for the user; the reply goes to handleGameModeResponse. */
    final void requestSoloMode() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // createLoader runs on each request because onCreate sets up no loader on this screen.
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encrypt(jsonObject), null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new GameSelectModeResponseListener(this));
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /** The same check before a challenge; the reply goes to handleOpponentQuery. */
    final void requestGameSelectMode() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            // Uses the same endpoint and body as requestSoloMode. Only the listener differs, and
            // it decides which screen opens next.
            PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + encrypt(jsonObject), null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new GameSelectModeResponseHandler(this));
        } else {
            appController.showInternetDialog(activity);
        }
    }

    final void logSoloModeEvent() {
        FlurryAgent.logEvent(getString(R.string.gametype_solo));
    }

    final void handleGameModeResponse(String response) {
        appController.hideLoader();
        PojoRegistration registration = new Gson().fromJson(response, PojoRegistration.class);
        if (registration != null && registration.isResultFlag()) {
            // The countdown is cancelled before leaving, and finish removes this screen from the
            // back stack.
            cleanUp();
            startActivity(new Intent(activity, ActivityBonusRoundSplash.class));
            finish();
        } else if (registration != null && !TextUtils.isEmpty(registration.getErrorMessage())) {
            AppUtils.showSnackbar(gameSelectLayout, registration.getErrorMessage());
        } else {
            showErrorMessage();
        }
    }

    final void handleOpponentQuery(String response) {
        appController.hideLoader();
        PojoRegistration registration = new Gson().fromJson(response, PojoRegistration.class);
        if (registration != null && registration.isResultFlag()) {
            cleanUp();
            startActivity(new Intent(activity, ActivityGameModeSelectOpponent.class));
            finish();
        } else if (registration != null && !TextUtils.isEmpty(registration.getErrorMessage())) {
            AppUtils.showSnackbar(gameSelectLayout, registration.getErrorMessage());
        } else {
            showGenericError();
        }
    }

    /** Buys the bronze pouch that unlocks bronze learning; the reply goes to handlePurchasePouchResponse. */
    final void purchasePouch() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            // Sends the card id along with the bronze constant as the item to unlock.
            jsonObject.addProperty("card_id", session.getCardId());
            jsonObject.addProperty("Unlock", getString(R.string.text_bronze_constant));
            // Unlike the other calls here, the encrypted JSON goes as a form field in the POST
            // body rather than in the query string.
            PostApiRequest.configure("/Trivia/purchasepouch", new FormBody.Builder().add("requestParams", encrypt(jsonObject)).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new GameSelectModePouchCallback(this));
        } else {
            appController.showInternetDialog(activity);
        }
    }

    final void handlePurchasePouchResponse(String response) {
        appController.hideLoader();
        PojoPurchasePouch pouch = new Gson().fromJson(response, PojoPurchasePouch.class);
        if (pouch != null && pouch.isResultFlag()) {
            // A balance is overwritten only by a non-empty value, so a reply that omits one keeps
            // the stored figure.
            if (!TextUtils.isEmpty(pouch.getSilverYupees()))
                session.setSilverYupees(pouch.getSilverYupees());
            if (!TextUtils.isEmpty(pouch.getBronzeYupees()))
                session.setBronzeYupees(pouch.getBronzeYupees());
            // The stored yupee type is still bronze from the click, so this continues into the
            // bronze solo check.
            requestSoloMode();
        } else if (pouch != null && !TextUtils.isEmpty(pouch.getErrorMessage())) {
            AppUtils.showSnackbar(gameSelectLayout, pouch.getErrorMessage());
        } else {
            showGenericError();
        }
    }

    /** The card's leaderboard; LeaderboardResponseCallback opens ActivityMonthlyRanking. */
    final void loadLeaderboard() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();
            // AppController's three shared leaderboard lists are emptied before the request goes
            // out.
            appController.connectionsLeaderboard.clear();
            appController.localLeaderboard.clear();
            appController.globalLeaderboard.clear();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("card_id", session.getCardId());
            PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encrypt(jsonObject), null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LeaderboardResponseCallback(this));
        } else {
            appController.showInternetDialog(activity);
        }
    }

    final void showErrorMessage() {
        appController.hideLoader();
        AppUtils.showSnackbar(gameSelectLayout, getString(R.string.msg_something_wrong));
    }

    /**
     * Shows the same snackbar as showErrorMessage, which also hides the loader.
     */
    final void showGenericError() {
        showErrorMessage();
    }

    final void cleanUp() {
        // Setting the field back to null makes a second call do nothing, for example the call from
        // onDestroy after a successful check.
        if (cardTimer != null) {
            cardTimer.cancel();
            cardTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking after the screen is gone.
        cleanUp();
        super.onDestroy();
    }
}
