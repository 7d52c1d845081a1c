/*
 * Shows a two-player challenge summary, filling names, avatars, coin icons and per-round scores
 * from the ChallengeSummary held by AppController, and lets the player quit the challenge through
 * an encrypted server request. onCreate applies the saved language, then calls initViews,
 * setupClickListeners and populateSummary in that order, because the later two use the views and
 * the AppController reference that initViews binds. A back press opens a confirm dialog unless a
 * quit is already in flight. quitChallenge sets isQuitting, and onQuitResponse or resetQuitState
 * clear it. populateSummary also writes totals and opponent answers into shared AppController
 * fields.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGameChallengeSummary;
import com.gardador.yonomy.pojo.PojoQuitChallenge;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

/**
 * Screen state lives in view fields bound once by initViews, plus references to AppController and
 * AppPreferences that are set in the same call.
 */
public class ActivityGameChallengeSummary extends AppCompatActivity {

    /**
     * Set to this activity in initViews; the quit dialog and the result Intent both use it, so
     * neither may run before initViews.
     */
    private Context context;
    AppController appController;
    private AppPreferences sessionPrefs;
    /**
     * True from the moment a quit request is sent until its reply or failure is handled; while it
     * is true, back presses do nothing.
     */
    private boolean isQuitting = false;
    private RoundedImageView avatarOne, avatarTwo;
    private TextView scoreOneRoundOne, scoreTwoRoundOne,
            scoreOneRoundTwo, scoreTwoRoundTwo, scoreOneRoundThree, scoreTwoRoundThree,
            nameOne, nameTwo, continueButton;
    private ImageView resultOneRoundOne, resultTwoRoundOne,
            resultOneRoundTwo, resultTwoRoundTwo, resultOneRoundThree, resultTwoRoundThree,
            coinOneRoundOne, coinTwoRoundOne,
            coinOneRoundTwo, coinTwoRoundTwo, coinOneRoundThree, coinTwoRoundThree;


    /**
     * Starts as an empty instance built through the inner-class syntax of PojoGameChallengeSummary
     * and is replaced by the AppController object in initViews before any of its data is read.
     */
    private PojoGameChallengeSummary.ChallengeSummary challengeSummary = new PojoGameChallengeSummary().new ChallengeSummary();
    private RelativeLayout summaryLayout;

    @Override
    public void onBackPressed() {
        if (!isQuitting) {
            showQuitDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The preference value chooses the locale: 1 English, 2 Hindi, 3 Portuguese. The default
        // Locale and the base context configuration are both updated before setContentView, so the
        // layout inflates with strings in that language.
        AppPreferences appPreferences = new AppPreferences(this);
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode_round_summary);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode_round_summary);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode_round_summary);
        }

        // initViews must come first because it binds every view and sets appController and
        // challengeSummary, which the next two calls read.
        initViews();
        setupClickListeners();
        populateSummary();
    }


    /**
     * Sends the quit request for the challenge named by the intent's challenge id. With no network
     * it only shows the internet dialog and leaves isQuitting false. Otherwise it shows the loader
     * and marks the quit as pending before building the request, so onQuitResponse or
     * resetQuitState must undo both.
     */
    final void quitChallenge() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(this);
            appController.showLoader();
            isQuitting = true;
            // The payload is {user_id, challenge_id}; it is turned into a string, encrypted with
            // CryptoHelper, and appended to the endpoint path as the requestParams query value.
            JsonObject paramJsonObject = new JsonObject();
            paramJsonObject.addProperty("user_id", sessionPrefs.getUserIdNew());
            paramJsonObject.addProperty("challenge_id", getIntent().getStringExtra(getString(R.string.bundleChallengeId)));


            CryptoHelper cryptoHelper = new CryptoHelper();
            String jsonString = "";
            if (!TextUtils.isEmpty(paramJsonObject.toString())) {
                // An encryption failure is only printed, and jsonString then keeps its empty
                // initial value.
                try {
                    jsonString = cryptoHelper.encrypt(paramJsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonString != null) {
                try {
                    // The session's authorization key, user id, security hash and UUID from
                    // AppPreferences are passed along with the path; the second argument is null.
                    PostApiRequest request = PostApiRequest.configure
                            (
                                    "/Trivia/quitchallenge?requestParams=" + jsonString, null,
                                    sessionPrefs.getAuthorizationKeyNew(),
                                    sessionPrefs.getUserIdNew(),
                                    sessionPrefs.getSecurityHashNew(),
                                    sessionPrefs.getUuidNew()
                            );

                    // Exceptions from configure or send are caught and printed here rather than
                    // passed to the caller.
                    request.send().setListener(new ChallengeSummaryCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Handles the server reply to a quit. Gson returns null for empty input, and that case goes to
     * resetQuitState. A true result flag either sends the user home or opens
     * ActivityGameModeChallengeResult, depending on the success message. A false flag shows the
     * server's error message.
     */
    final void onQuitResponse(String jsonString) {
        PojoQuitChallenge pojoQuitChallenge = new Gson().fromJson(jsonString, PojoQuitChallenge.class);
        // The loader is hidden before any branching, so every outcome, including the null case,
        // clears the spinner.
        appController.hideLoader();
        if (pojoQuitChallenge != null) {
            if (pojoQuitChallenge.getResultFlag()) {
                // The comparison is exact and case-sensitive, so any other wording from the server
                // takes the user to the result screen instead of home.
                if (pojoQuitChallenge.getSuccessMessage().equals("Challenge Quit Successfully")) {
                    goToHome();
                } else {
                    // The challenge user id is forwarded from this activity's intent. The
                    // typeofmodeline and quit_challenge extras each carry their own key string as
                    // the value. The parsed reply is stored on AppController after the result
                    // screen is started.
                    startActivity(new Intent(context, ActivityGameModeChallengeResult.class).putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                            .putExtra(getString(R.string.bundle_typeofmodeline), getString(R.string.bundle_typeofmodeline))
                            .putExtra(getString(R.string.quit_challenge), getString(R.string.quit_challenge)));
                    appController.quitChallenge = pojoQuitChallenge;
                }
            } else {
                showError(pojoQuitChallenge.getErrorMessage());
            }
        } else {
            resetQuitState();
        }
        // Cleared on every path through this method, so a later back press can offer quitting
        // again.
        isQuitting = false;

    }

    /**
     * Falls back to the generic error string when the server gives an empty or null message, so
     * the snackbar still has text.
     */
    private void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            AppUtils.showSnackbar(summaryLayout, message);
        } else {
            AppUtils.showSnackbar(summaryLayout, getString(R.string.msg_something_wrong));
        }
    }


    /**
     * Only the continue button gets a listener here; in the timed mode initViews hides it, so it
     * cannot be tapped.
     */
    private void setupClickListeners() {
        continueButton.setOnClickListener(new SummaryCloseListener(this));
    }

    /**
     * Builds a confirmation dialog that neither the back key nor an outside touch can cancel, so
     * only its cancel and ok buttons close it. Both button listeners receive this activity and the
     * dialog.
     */
    private void showQuitDialog() {
        final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent window background lets the layout draw its own shape without the default
        // dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialogTitle = dialog.findViewById(R.id.tv_confirm_linking);
        TextView description = dialog.findViewById(R.id.tv_description);
        // The shared confirm layout's title is hidden, and only the challenge-end question is
        // shown.
        dialogTitle.setVisibility(View.GONE);
        description.setText(getString(R.string.text_game_end_confirm_challenge));
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new DismissDialogClickListener7(this, dialog));

        dialog.findViewById(R.id.ib_ok).setOnClickListener(new ChallengeEndClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Used when player one's coin type is missing or unknown, or when there is no challenge
     * result, so no coin shows in any of the three rounds.
     */
    private void hidePlayerOneCoins() {
        coinOneRoundOne.setVisibility(View.GONE);
        coinOneRoundTwo.setVisibility(View.GONE);
        coinOneRoundThree.setVisibility(View.GONE);

    }

    /**
     * Opponent counterpart of hidePlayerOneCoins, with the same triggering cases.
     */
    private void hidePlayerTwoCoins() {
        coinTwoRoundOne.setVisibility(View.GONE);
        coinTwoRoundTwo.setVisibility(View.GONE);
        coinTwoRoundThree.setVisibility(View.GONE);

    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the task before the home page starts, so back from
     * home cannot return to the challenge screens; finish also ends this instance.
     */
    private void goToHome() {
        startActivity(new Intent(this, ActivityHomePage.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /**
     * Binds every view and the shared objects, then picks the mode. When the typeofmodeline
     * boolean extra is true, the continue button is hidden and the screen moves on by itself after
     * 5000 ms. Otherwise the button is shown.
     */
    private void initViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        sessionPrefs = new AppPreferences(context);
        summaryLayout = findViewById(R.id.relative_round_summury);
        avatarOne = findViewById(R.id.round_game_summary_one);
        avatarTwo = findViewById(R.id.round_game_summary_two);
        scoreOneRoundOne = findViewById(R.id.textview_game_summary_one_roundone);
        scoreTwoRoundOne = findViewById(R.id.textview_game_summary_two_roundone);
        scoreOneRoundTwo = findViewById(R.id.textview_game_summary_one_roundtwo);
        scoreTwoRoundTwo = findViewById(R.id.textview_game_summary_two_roundtwo);
        scoreOneRoundThree = findViewById(R.id.textview_game_summary_one_roundthree);
        scoreTwoRoundThree = findViewById(R.id.textview_hame_summary_two_roundthree);
        nameOne = findViewById(R.id.textview_game_summary_one_name);
        nameTwo = findViewById(R.id.textview_game_summary_two_name);
        continueButton = findViewById(R.id.textview_game_summary_continue);
        resultOneRoundOne = findViewById(R.id.imageview_game_summary_one_roundone);
        resultTwoRoundOne = findViewById(R.id.imageview_game_summary_two_roundone);
        resultOneRoundTwo = findViewById(R.id.imageview_game_summary_one_roundtwo);
        resultTwoRoundTwo = findViewById(R.id.imageview_game_summary_two_roundtwo);
        resultOneRoundThree = findViewById(R.id.imageview_game_summary_one_roundthree);
        resultTwoRoundThree = findViewById(R.id.imageview_game_summary_two_roundthree);
        coinOneRoundOne = findViewById(R.id.imageview_game_summary_one_roundone_coin);
        coinTwoRoundOne = findViewById(R.id.imageview_game_summary_two_roundone_coin);
        coinOneRoundTwo = findViewById(R.id.imageview_game_summary_one_roundtwo_coin);
        coinTwoRoundTwo = findViewById(R.id.imageview_game_summary_two_roundtwo_coin);
        coinOneRoundThree = findViewById(R.id.imageview_game_summary_one_roundthree_coin);
        coinTwoRoundThree = findViewById(R.id.imageview_game_summary_two_roundthree_coin);
        // Taken by reference from AppController, so populateSummary reads that same object.
        challengeSummary = appController.challengeSummary;
        if (getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline), false)) {
            continueButton.setVisibility(View.GONE);
            // The Handler is created on the main thread inside onCreate, so the runnable runs on
            // the UI thread after 5000 ms, that is five seconds.
            new Handler().postDelayed(new GameChallengeFinishRunnable(this), 5000);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills both player columns and the shared totals. Player one's scores come from plain round
     * strings; the opponent's come from per-round objects holding earned yupees and a quiz status.
     * Any missing or empty value leaves its zero or false default, while a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void populateSummary() {
        int scoreOne = 0;
        int scoreTwo = 0;
        int scoreTwoRound1 = 0;
        int scoreTwoRound2 = 0;
        int scoreTwoRound3 = 0;
        // An opponent round counts as played only when its quiz status is non-empty and not "0";
        // unplayed rounds show a dash instead of a score.
        boolean user2Round1Played = false;
        boolean user2Round2Played = false;
        boolean user2Round3Played = false;

        if (challengeSummary.getUserData() != null) {

            if (!TextUtils.isEmpty(challengeSummary.getUserData().getUserName())) {
                nameOne.setText(challengeSummary.getUserData().getUserName());
                nameOne.setVisibility(View.VISIBLE);
            } else {
                nameOne.setVisibility(View.GONE);
            }
            String url = "";
            if (!TextUtils.isEmpty(challengeSummary.getUserData().getUserProfilePic())) {
                url = challengeSummary.getUserData().getUserProfilePic();
            }

            // An empty URL is passed when there is no picture. The no_image drawable is the
            // placeholder while loading and the error image on failure, and SOURCE caching keeps
            // the original download on disk.
            DrawableTypeRequest imageRequest = Glide.with(this).load(url);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.centerCrop();
            imageRequest.into(avatarOne);
            // Only rounds one and two are read for player one, and round three is shown as a dash
            // below. Example: round1 "40" and round2 "" give scoreOne 40 and scoreTwo 0.
            if (challengeSummary.getUserData().getUserRound() != null) {
                if (!TextUtils.isEmpty(challengeSummary.getUserData().getUserRound().getRound1())) {
                    scoreOne = Integer.parseInt(challengeSummary.getUserData().getUserRound().getRound1());
                }
                if (!TextUtils.isEmpty(challengeSummary.getUserData().getUserRound().getRound2())) {
                    scoreTwo = Integer.parseInt(challengeSummary.getUserData().getUserRound().getRound2());
                }
            }

            // Coin icons need both a non-empty challenge result and a matching coin type, compared
            // ignoring case. Bronze and green both use the bronze icon, silver uses the silver
            // icon, and every other case hides all three of player one's coins.
            if (!TextUtils.isEmpty(challengeSummary.getChallengeResult())) {
                if (!TextUtils.isEmpty(challengeSummary.getUserData().getYupeesType())) {
                    if (challengeSummary.getUserData().getYupeesType().equalsIgnoreCase(getString(R.string.text_bronze_constant))) {
                        coinOneRoundOne.setImageResource(R.drawable.ic_bronze_icon);
                        coinOneRoundTwo.setImageResource(R.drawable.ic_bronze_icon);
                        coinOneRoundThree.setImageResource(R.drawable.ic_bronze_icon);
                    } else if (challengeSummary.getUserData().getYupeesType().equalsIgnoreCase(getString(R.string.text_green))) {
                        coinOneRoundOne.setImageResource(R.drawable.ic_bronze_icon);
                        coinOneRoundTwo.setImageResource(R.drawable.ic_bronze_icon);
                        coinOneRoundThree.setImageResource(R.drawable.ic_bronze_icon);
                    } else if (challengeSummary.getUserData().getYupeesType().equalsIgnoreCase(getString(R.string.text_silver_constant))) {
                        coinOneRoundOne.setImageResource(R.drawable.ic_silver_icon);
                        coinOneRoundTwo.setImageResource(R.drawable.ic_silver_icon);
                        coinOneRoundThree.setImageResource(R.drawable.ic_silver_icon);
                    } else hidePlayerOneCoins();
                } else hidePlayerOneCoins();
            } else hidePlayerOneCoins();

        }

        if (challengeSummary.getOpponentData() != null) {

            if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentName())) {
                nameTwo.setText(challengeSummary.getOpponentData().getOpponentName());
                nameTwo.setVisibility(View.VISIBLE);
            } else {
                nameTwo.setVisibility(View.GONE);
            }
            String url = "";
            if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentProfilePic())) {
                url = challengeSummary.getOpponentData().getOpponentProfilePic();
            }

            // Same image setup as player one's avatar, loaded into the second avatar view.
            DrawableTypeRequest imageRequest = Glide.with(this).load(url);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.centerCrop();
            imageRequest.into(avatarTwo);
            if (challengeSummary.getOpponentData().getOpponentRound() != null) {
                if (challengeSummary.getOpponentData().getOpponentRound().getRound1() != null) {
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound1().getYupeesEarned())) {
                        scoreTwoRound1 = Integer.parseInt(challengeSummary.getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
                    }
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound1().getQuizStatus())) {
                        // Example: a status of "1" or "2" marks the round played, "0" marks it
                        // unplayed, and an empty status keeps the false default.
                        user2Round1Played = !challengeSummary.getOpponentData().getOpponentRound().getRound1().getQuizStatus().equalsIgnoreCase("0");
                    }
                }
                if (challengeSummary.getOpponentData().getOpponentRound().getRound2() != null) {
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound2().getYupeesEarned())) {
                        scoreTwoRound2 = Integer.parseInt(challengeSummary.getOpponentData().getOpponentRound().getRound2().getYupeesEarned());
                    }
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound2().getQuizStatus())) {
                        user2Round2Played = !challengeSummary.getOpponentData().getOpponentRound().getRound2().getQuizStatus().equalsIgnoreCase("0");
                    }
                }
                if (challengeSummary.getOpponentData().getOpponentRound().getRound3() != null) {
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound3().getYupeesEarned())) {
                        scoreTwoRound3 = Integer.parseInt(challengeSummary.getOpponentData().getOpponentRound().getRound3().getYupeesEarned());
                    }
                    if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getOpponentRound().getRound3().getQuizStatus())) {
                        user2Round3Played = !challengeSummary.getOpponentData().getOpponentRound().getRound3().getQuizStatus().equalsIgnoreCase("0");
                    }
                }
            }


            // Same coin rules as for player one, applied to the opponent's three coin views; any
            // unmatched case calls hidePlayerTwoCoins.
            if (!TextUtils.isEmpty(challengeSummary.getChallengeResult())) {
                if (!TextUtils.isEmpty(challengeSummary.getOpponentData().getYupeesType())) {
                    if (challengeSummary.getOpponentData().getYupeesType().equalsIgnoreCase(getString(R.string.text_bronze_constant))) {
                        coinTwoRoundOne.setImageResource(R.drawable.ic_bronze_icon);
                        coinTwoRoundTwo.setImageResource(R.drawable.ic_bronze_icon);
                        coinTwoRoundThree.setImageResource(R.drawable.ic_bronze_icon);
                    } else if (challengeSummary.getOpponentData().getYupeesType().equalsIgnoreCase(getString(R.string.text_green))) {
                        coinTwoRoundOne.setImageResource(R.drawable.ic_bronze_icon);
                        coinTwoRoundTwo.setImageResource(R.drawable.ic_bronze_icon);
                        coinTwoRoundThree.setImageResource(R.drawable.ic_bronze_icon);
                    } else if (challengeSummary.getOpponentData().getYupeesType().equalsIgnoreCase(getString(R.string.text_silver_constant))) {
                        coinTwoRoundOne.setImageResource(R.drawable.ic_silver_icon);
                        coinTwoRoundTwo.setImageResource(R.drawable.ic_silver_icon);
                        coinTwoRoundThree.setImageResource(R.drawable.ic_silver_icon);
                    } else hidePlayerTwoCoins();

                } else hidePlayerTwoCoins();
            } else hidePlayerTwoCoins();


        }
        // Player one's total over rounds one and two goes into retryCount, and the opponent's
        // total over all three rounds goes into pageIndex. Example: player rounds 40 and 25 give
        // 65; opponent rounds 30, 20 and 0 give 50.
        appController.retryCount = scoreOne + scoreTwo;
        appController.pageIndex = scoreTwoRound1 + scoreTwoRound2 + scoreTwoRound3;

        if (!TextUtils.isEmpty(challengeSummary.getChallengeResult())) {
            if (challengeSummary.getChallengeResult().equalsIgnoreCase(getString(R.string.text_api_trivia_waiting_constasnt))) {
                resultOneRoundOne.setVisibility(View.GONE);
                resultTwoRoundOne.setVisibility(View.GONE);
                resultOneRoundTwo.setVisibility(View.GONE);
                resultTwoRoundTwo.setVisibility(View.GONE);
                resultOneRoundThree.setVisibility(View.GONE);
                resultTwoRoundThree.setVisibility(View.GONE);
            } else {
                if (scoreOne == scoreTwoRound1) {
                    resultOneRoundOne.setVisibility(View.VISIBLE);
                    resultTwoRoundOne.setVisibility(View.VISIBLE);
                } else if (scoreOne > scoreTwoRound1) {
                    resultOneRoundOne.setVisibility(View.VISIBLE);
                    resultTwoRoundOne.setVisibility(View.GONE);
                } else {
                    resultOneRoundOne.setVisibility(View.GONE);
                    resultTwoRoundOne.setVisibility(View.VISIBLE);
                }
                if (scoreTwo == scoreTwoRound2) {
                    resultOneRoundTwo.setVisibility(View.VISIBLE);
                    resultTwoRoundTwo.setVisibility(View.VISIBLE);
                } else if (scoreTwo > scoreTwoRound2) {
                    resultOneRoundTwo.setVisibility(View.VISIBLE);
                    resultTwoRoundTwo.setVisibility(View.GONE);
                } else {
                    resultOneRoundTwo.setVisibility(View.GONE);
                    resultTwoRoundTwo.setVisibility(View.VISIBLE);
                }
                resultOneRoundThree.setVisibility(View.VISIBLE);
                resultTwoRoundThree.setVisibility(View.VISIBLE);
            }
        } else {
            resultOneRoundOne.setVisibility(View.GONE);
            resultTwoRoundOne.setVisibility(View.GONE);
            resultOneRoundTwo.setVisibility(View.GONE);
            resultTwoRoundTwo.setVisibility(View.GONE);
            resultOneRoundThree.setVisibility(View.GONE);
            resultTwoRoundThree.setVisibility(View.GONE);
        }

        resultOneRoundOne.setVisibility(View.GONE);
        resultTwoRoundOne.setVisibility(View.GONE);
        resultOneRoundTwo.setVisibility(View.GONE);
        resultTwoRoundTwo.setVisibility(View.GONE);
        resultOneRoundThree.setVisibility(View.GONE);
        resultTwoRoundThree.setVisibility(View.GONE);
        scoreOneRoundOne.setText(String.valueOf(scoreOne));
        // Player one's round-one score is always shown. Round two shows the score only when the
        // quiz-number extra is 2; that extra defaults to 1, so a missing extra shows a dash.
        scoreOneRoundThree.setText("-");
        if (getIntent().getIntExtra(getString(R.string.bundle_challenge_quiz_number), 1) == 2) {
            scoreOneRoundTwo.setText(String.valueOf(scoreTwo));
        } else {
            scoreOneRoundTwo.setText("-");
        }

        // Collect the opponent's answers for the current quiz ("2" when no answer was given)
        appController.opponentAnswerValues.clear();
        // Only opponent entries whose quiz id matches the intent's quiz id, ignoring case, are
        // used, and only while the opponent's round-one status is "1". flagS is set whenever the
        // list is non-empty, even if nothing matches. For a match with a non-empty given answer,
        // the entry's answer value is added, not the given answer.
        if (challengeSummary.getOpponentSummary() != null) {
            if (challengeSummary.getOpponentSummary().size() > 0) {
                appController.flagS = true;
                for (int i = 0; i < challengeSummary.getOpponentSummary().size(); i++) {
                    if (getIntent().getStringExtra(getString(R.string.bundle_challenge_quiz_id)).equalsIgnoreCase(challengeSummary.getOpponentSummary().get(i).getQuizID())) {
                        if (challengeSummary.getOpponentData().getOpponentRound().getRound1().getQuizStatus().equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(challengeSummary.getOpponentSummary().get(i).getGivenAnswer())) {
                                appController.opponentAnswerValues.add(challengeSummary.getOpponentSummary().get(i).getAnswer());
                            } else {
                                appController.opponentAnswerValues.add("2");
                            }
                        }
                    }
                }
            }
        }

        // Opponent scores print only for rounds marked as played, so a played round with 0 yupees
        // prints 0 while an unplayed one prints a dash.
        if (user2Round1Played) {
            scoreTwoRoundOne.setText(String.valueOf(scoreTwoRound1));
        } else scoreTwoRoundOne.setText("-");

        if (user2Round2Played) {
            scoreTwoRoundTwo.setText(String.valueOf(scoreTwoRound2));
        } else scoreTwoRoundTwo.setText("-");
        if (user2Round3Played) {
            scoreTwoRoundThree.setText(String.valueOf(scoreTwoRound3));
        } else scoreTwoRoundThree.setText("-");

    }

    /**
     * Undoes the pending-quit state after an unreadable reply. It clears the flag so back can
     * offer quitting again, shows the generic error in the summary layout, and hides the loader.
     */
    final void resetQuitState() {
        isQuitting = false;
        AppUtils.showSnackbar(summaryLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
