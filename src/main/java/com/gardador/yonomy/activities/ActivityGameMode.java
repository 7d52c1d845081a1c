/*
 * Runs one quiz session, either solo or a challenge, played offline or online. It loads each
 * round's questions from the local database, shows a fragment chosen by question type, times each
 * question and stores every answer as a row that is later sent to the server. onCreate sets the
 * locale and layout, binds views, builds the header and starts round one, while
 * showCurrentQuestion, loadQuestionFragment and startQuestionTimer step through the questions.
 * finishRound submits the stored rows, solo as a quiz response and challenge as a challenge
 * summary, and the response handlers then open a badge, level or tip card or a result screen.
 * State is shared through public fields, the application object (round completion flags,
 * summaries, counts) and the preferences session, so roundNumber and questionIndex must stay in
 * step with app.quizNumbers and questions.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.FpioGameFragment;
import com.gardador.yonomy.fragments.ImageMatchFragment;
import com.gardador.yonomy.fragments.TextMatchFragment;
import com.gardador.yonomy.fragments.TriviaFragment;
import com.gardador.yonomy.pojo.PojoCommonLearningSummary;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoDatabaseTriviaData;
import com.gardador.yonomy.pojo.PojoGameChallengeSummary;
import com.gardador.yonomy.pojo.PojoGameChallengeSummaryOnline;
import com.gardador.yonomy.pojo.PojoGameModeSummary;
import com.gardador.yonomy.pojo.PojoQuitChallenge;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.views.CountAnimationTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import okhttp3.FormBody;

public class ActivityGameMode extends AppCompatActivity implements View.OnClickListener {
    /**
     * Countdown for the current question. startQuestionTimer replaces it for each question, the
     * quit and time-up dialogs pause it, onResume resumes it and finishRound,
     * submitOnlineChallenge and onDestroy cancel it.
     */
    public CountdownTimer gameTimer;
    /**
     * Seconds allowed for the current question, held as text. showCurrentQuestion copies it from
     * the question row and uses "0" when the row is empty; startQuestionTimer and
     * computeTimeLeftPercent parse it.
     */
    public String timeRequired = "";
    public String questionType = "";
    public String gameType = "";
    /**
     * Full earning of the last priced answer before the ten percent deduction, held as text. It is
     * reset to "0" for every question, and saveAnswer stores it only when the answer status is
     * "1".
     */
    public String lastYupeesEarned = "0";
    /**
     * This player's answer id and status; showOpponentAnswers sends them in the trivia broadcast
     * next to the opponent's.
     */
    public String userOneAnswerId = "";
    public String userOneStatus = "0";
    /**
     * Seconds spent on the current question; stored as the answer time and subtracted from
     * timeRequired when the answer is priced.
     */
    public int elapsedSeconds = 0;
    /**
     * Player one's challenge score shown in playerOneScore. awardYupees raises it, deductHintCost
     * lowers it, and server totals or app.retryCount overwrite it.
     */
    public int playerOneYupees = 0;
    /**
     * Zero-based position in questions of the question on screen. It indexes both answer icon
     * arrays and every database lookup for the current question.
     */
    public int questionIndex = 0;
    public int powerUpQuantity = 0;
    /**
     * Running header totals in solo mode. For an enabler, bronzeTotal holds the green balance that
     * setupHeader reads.
     */
    public int bronzeTotal = 0;
    public int silverTotal = 0;
    public boolean powerUpUsed = false;
    public boolean isOnline = false;
    /**
     * Every response and error path clears isRequestPending and isBusy. isBusy also makes
     * onBackPressed ignore the hardware back key while a request runs.
     */
    public boolean isRequestPending = false;
    public boolean isBusy = false;
    /**
     * While true, taps on the header back button are ignored.
     */
    public boolean isLocked = false;
    /**
     * Set in onDestroy and cleared in onResume. showCurrentQuestion does nothing while it is true,
     * so delayed callbacks that run after destruction load no fragment.
     */
    public boolean isDestroyed = false;
    /**
     * When true, the next buildAnswerIcons call draws the opponent row from
     * app.opponentAnswerValues and then clears this flag.
     */
    public boolean hasPreviousAnswers = false;
    AppController app;
    FrameLayout commonFrame;
    TextView timerText;
    // Media players
    private MediaPlayer backgroundMusic, correctSound, wrongSound;
    /**
     * One-based round number. app.quizNumbers is indexed with roundNumber - 1, and the database is
     * queried with its text value.
     */
    int roundNumber = 0;
    /**
     * Opponent's challenge score, taken from app.pageIndex or summed from the server's per-round
     * earnings.
     */
    private int opponentYupees = 0;
    /**
     * Questions of the current round. The list is cleared and refilled from the database each time
     * a round starts.
     */
    ArrayList<PojoDatabaseQuestion> questions = new ArrayList<>();
    Activity activity;
    /**
     * Summary from the last solo quiz response; the solo badge and level cards read from it.
     */
    PojoCommonLearningSummary learningSummary = null;
    ImageView challengeYupeeIcon;
    AlertDialog timeUpDialog;
    /**
     * Runs the blink task of the points animation. Each animation call replaces it with a new
     * Timer.
     */
    Timer scheduledTimer = new Timer();
    Handler handler = new Handler();
    RelativeLayout gameModeLayout, timeUpLayout;
    /**
     * Counts down the card's remaining time in solo play. It exists only when the session holds a
     * remaining time, and it is cancelled before the solo result opens and in onDestroy.
     */
    CountDownTimer soloTimer;
    /**
     * Size of the last points view, read as soon as it was inflated.
     */
    int yupeeHeight, yupeeWidth;
    AppPreferences session;
    /**
     * Only the value "quit" stops navigateAfterChallengeRound from opening the next round.
     */
    String quitAction = "";
    /**
     * True until loadQuestionFragment first runs, so only the screen's opening question shows the
     * type hint before its fragment.
     */
    private boolean isFirstQuestion = true;
    // Broadcast Receiver
    private LocalBroadcastManager broadcastManager;
    // Answers of the current question
    private ArrayList<PojoDatabaseAnswers> answers = new ArrayList<>();
    // Views
    private ImageView backButton, badgeImage, ytipImage, shareBadgeImage, shareLevelImage;
    private FrameLayout unlockLevelFrame, unlockBadgeFrame, ytipFrame;
    TextView playerOneScore;
    private TextView playerTwoScore, okText, roundCountView, unlockLevelText, keepLearningLevelText, unlockBadgeText,
            keepLearningBadgeText, levelText;
    public ProgressBar gameProgress;
    public CountAnimationTextView silverScoreView, bronzeScoreView;
    private RoundedImageView playerTwoAvatar, playerOneAvatar;
    /**
     * One answer marker per question of the round, indexed like questions and rebuilt by
     * buildAnswerIcons; the first array is this player's row, the second the opponent's.
     */
    private ImageView[] playerOneAnswerIcons, playerTwoAnswerIcons;
    private LinearLayout questionListOne, questionListTwo, soloHeader, hintLayout;
    private RelativeLayout subheaderLayout, challengeHeader;
    private View headerView;
    private AdView adView;
    private ImageView hintIcon;
    ImageView silverHeaderIcon, bronzeHeaderIcon;
    private TextView hintText, hintDescText;
    /**
     * Registered in initViews for the reverse time-up action and unregistered in onDestroy.
     */
    private BroadcastReceiver timeUpReceiver = new GameModeNextReceiver(this);

    /**
     * Only the header back button is bound here; other listeners are attached when their card or
     * dialog is shown.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * This method displays time up dialog
     */
    @SuppressWarnings("deprecation")
    final void showTimeUpDialog() {
        // The question clock is paused first so it does not run on while the dialog waits. Back
        // and outside taps are both disabled, so the OK listener is the only way out of this
        // dialog.
        if (gameTimer != null && gameTimer.isRunning()) {
            gameTimer.pause();
        }

        // This local dialog hides the timeUpDialog field of the same name; only
        // showTimeUpAnimation assigns the field.
        final Dialog timeUpDialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        timeUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeUpDialog.setContentView(R.layout.dialog_card_time_up);
        timeUpDialog.setCanceledOnTouchOutside(false);
        timeUpDialog.setCancelable(false);
        // Setting a new background programmatically
        timeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView cardTimeUpText = (TextView) timeUpDialog.findViewById(R.id.textview_card_time_up);
        final TextView textOk = (TextView) timeUpDialog.findViewById(R.id.textview_ok);
        ImageView imageView = (ImageView) timeUpDialog.findViewById(R.id.imageview_card_time_up);

        cardTimeUpText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textOk.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));

        // The time-up GIF comes from a drawable resource with animation transitions off and source
        // caching. The same resource doubles as the error image.
        GifTypeRequest<Integer> gifTypeRequest = Glide.with(this).load(R.drawable.timeup_anim).asGif();
        gifTypeRequest.dontAnimate();
        gifTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        gifTypeRequest.error(R.drawable.timeup_anim);
        gifTypeRequest.into(imageView);

        textOk.setOnClickListener(new GameModeQuitListener(this, timeUpDialog));
        timeUpDialog.show();
    }

    /**
     * This method displays quit dialog
     */
    @SuppressWarnings("deprecation")
    private void showQuitDialog() {
        // Pausing here stops the question clock while the player decides. Nothing in this method
        // resumes it; onResume resumes a paused timer when the screen comes back.
        if (gameTimer != null && gameTimer.isRunning()) {
            gameTimer.pause();
        }

        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Setting a new background programmatically
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textLinking = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        final TextView textDesc = (TextView) dialog.findViewById(R.id.tv_description);

        // The layout's title text is hidden, and the description alone carries the message, chosen
        // by whether the game is solo.
        textLinking.setVisibility(View.GONE);

        if (gameType.equalsIgnoreCase("Solo")) {
            textDesc.setText(getString(R.string.text_game_end_confirm_solo));
        } else {
            textDesc.setText(getString(R.string.text_game_end_confirm_challenge));
        }

        // Cancel Button
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new GameModeDismissClickListener(this, dialog));
        // Ok Button
        dialog.findViewById(R.id.ib_ok).setOnClickListener(new GameModeQuitClickListener(this, dialog));

        dialog.show();
    }

    /**
     * This method builds the answer request as a json object from local db
     *
     * @return JsonArray object
     */
    private JsonArray buildAllAnswersJson() {
        // Reads every stored answer row and maps each to one JSON object in row order. user_id
        // comes from the session, not the row, and challenge_id is included, unlike in
        // buildUniqueAnswersJson.
        ArrayList<PojoDatabaseTriviaData> triviaData = AppController.getDatabase().getTriviaData();
        JsonArray answers = new JsonArray();

        if (triviaData != null && triviaData.size() > 0) {
            for (int i = 0; i < triviaData.size(); i++) {
                JsonObject answer = new JsonObject();
                PojoDatabaseTriviaData data = triviaData.get(i);

                answer.addProperty("challenge_id", data.getChallengeId());
                answer.addProperty("quiz_id", data.getQuizId());
                answer.addProperty("question_id", data.getQuestionId());
                answer.addProperty("user_id", session.getUserIdNew());
                answer.addProperty("question_type", data.getQuestionType());
                answer.addProperty("given_answer_id", data.getGivenAnswerId());
                answer.addProperty("answer_status", data.getAnswerStatus());
                answer.addProperty("given_answer_time", data.getGivenAnswerTime());
                // An empty power-up flag is sent as "0".
                answer.addProperty("power_up_used",
                        !TextUtils.isEmpty(data.getPowerUpUsed()) ? data.getPowerUpUsed() : "0");
                answer.addProperty("power_up_quentity", data.getPowerUpQuantity());
                answer.addProperty("yupees_type", data.getYupeesType());
                answer.addProperty("yupees_earn", data.getYupeesEarn());
                answers.add(answer);

                // The quiz id of the last row is kept in app.lastQuizId. With no rows the array is
                // empty and app.lastQuizId keeps its old value.
                if (i == (triviaData.size() - 1)) {
                    app.lastQuizId = data.getQuizId();
                }
            }
        }
        return answers;
    }

    /**
     * Same field mapping as buildAllAnswersJson, but only for the row at index 0, which is used
     * for the online per-answer submission. An empty table gives an empty array and leaves
     * app.lastQuizId unchanged.
     */
    private JsonArray buildFirstAnswerJson() {
        ArrayList<PojoDatabaseTriviaData> triviaData = AppController.getDatabase().getTriviaData();
        JsonArray answers = new JsonArray();

        if (triviaData != null && triviaData.size() > 0) {
            JsonObject answer = new JsonObject();
            PojoDatabaseTriviaData data = triviaData.get(0);
            answer.addProperty("challenge_id", data.getChallengeId());
            answer.addProperty("quiz_id", data.getQuizId());
            answer.addProperty("question_id", data.getQuestionId());
            answer.addProperty("user_id", session.getUserIdNew());
            answer.addProperty("question_type", data.getQuestionType());
            answer.addProperty("given_answer_id", data.getGivenAnswerId());
            answer.addProperty("answer_status", data.getAnswerStatus());
            answer.addProperty("given_answer_time", data.getGivenAnswerTime());
            answer.addProperty("power_up_used",
                    !TextUtils.isEmpty(data.getPowerUpUsed()) ? data.getPowerUpUsed() : "0");
            answer.addProperty("power_up_quentity", data.getPowerUpQuantity());
            answer.addProperty("yupees_type", data.getYupeesType());
            answer.addProperty("yupees_earn", data.getYupeesEarn());
            answers.add(answer);

            app.lastQuizId = data.getQuizId();

        }

        return answers;
    }

    /**
     * Builds the solo quiz payload with the same fields as buildAllAnswersJson minus challenge_id.
     * A row whose JSON object equals one already kept is dropped. A database error is printed and
     * treated like an empty table.
     */
    private JsonArray buildUniqueAnswersJson() {
        ArrayList<PojoDatabaseTriviaData> triviaData = null;
        boolean isUnique;

        try {
            triviaData = AppController.getDatabase().getTriviaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonArray answers = new JsonArray();
        JsonObject answer;
        PojoDatabaseTriviaData data;

        if (triviaData != null && triviaData.size() > 0) {
            for (int i = 0; i < triviaData.size(); i++) {
                answer = new JsonObject();
                data = triviaData.get(i);
                answer.addProperty("quiz_id", data.getQuizId());
                answer.addProperty("question_id", data.getQuestionId());
                answer.addProperty("user_id", session.getUserIdNew());
                answer.addProperty("question_type", data.getQuestionType());
                answer.addProperty("given_answer_id", data.getGivenAnswerId());
                answer.addProperty("answer_status", data.getAnswerStatus());
                answer.addProperty("given_answer_time", data.getGivenAnswerTime());
                answer.addProperty("power_up_used",
                        !TextUtils.isEmpty(data.getPowerUpUsed()) ? data.getPowerUpUsed() : "0");
                answer.addProperty("power_up_quentity", data.getPowerUpQuantity());
                answer.addProperty("yupees_type", data.getYupeesType());
                answer.addProperty("yupees_earn", data.getYupeesEarn());

                // JsonObject.equals compares every property, so two rows that differ only in
                // given_answer_time are both kept. Each new object is checked against all kept
                // ones, so the work grows with the square of the row count.
                isUnique = true;
                if (answers.size() > 0) {
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).equals(answer)) {
                            isUnique = false;
                        }
                    }
                }
                if (isUnique) {
                    answers.add(answer);
                }

                // As in the other builders, the last row's quiz id goes into app.lastQuizId.
                if (i == triviaData.size() - 1) {
                    app.lastQuizId = triviaData.get(i).getQuizId();
                }
            }
        }
        return answers;
    }

    /**
     * This method computes the remaining time as percentage of time allotted.
     *
     * @return Percentage integer
     */
    private int computeTimeLeftPercent() {
        // Percentage of the allowance still left, truncated by integer division. For example,
        // timeRequired "20" and elapsedSeconds 7 give 13 * 100 / 20 = 65. Once elapsed time passes
        // the allowance, the result is negative.
        int timeLeft = Integer.parseInt(timeRequired) - elapsedSeconds;
        return timeLeft * 100 / Integer.parseInt(timeRequired);
    }

    /**
     * This method computes the earnings based on time as a percentage after which the question was answered.
     *
     * @return Integer
     */
    private int computeEarning() {
        // Walks app.variableLearnings in order and returns the earning of the first tier whose
        // inclusive start-to-end range holds the time-left percentage, or 0 if no tier does. With
        // tiers 0–49 earning "5" and 50–100 earning "10", 65 percent earns 10. The percentage is
        // recomputed for every check from the same fields.
        int earnings = 0;
        for (int i = 0; i < app.variableLearnings.size(); i++) {
            if (computeTimeLeftPercent() >= app.variableLearnings.get(i).getStartTime() && computeTimeLeftPercent() <= app
                    .variableLearnings.get(i).getEndTime()) {
                earnings = Integer.parseInt(app.variableLearnings.get(i).getEarning());
                break;
            }
        }
        return earnings;
    }

    /**
     * This method hides the advertisement view
     */
    private void hideAdView() {
        // Looked up here too, because adView is otherwise assigned only in loadAds, and loadAds
        // runs only for trivia questions.
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
    }

    /**
     * This method returns to the home page and closes this screen.
     */
    private void goHome() {
        // The three flags clear the existing task so the home page becomes the only screen; finish
        // then closes this one.
        Intent backIntent = new Intent(this, ActivityHomePage.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
        finish();
    }

    /**
     * This method initializes the views.
     */
    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        // activity and app must be set before anything else, because the typeface, loader,
        // broadcast and background code all read them.
        activity = ActivityGameMode.this;
        app = ((AppController) getApplicationContext());
        app.createLoader(this);
        backButton = (ImageView) findViewById(R.id.imageview_game_back);
        shareBadgeImage = (ImageView) findViewById(R.id.imageview_share_badge);
        shareLevelImage = (ImageView) findViewById(R.id.imageview_share_level);
        badgeImage = (ImageView) findViewById(R.id.imageview_badge);
        ytipImage = (ImageView) findViewById(R.id.imageview_ytip);
        challengeYupeeIcon = (ImageView) findViewById(R.id.imageview_yupee_icon_for_challange);
        challengeHeader = (RelativeLayout) findViewById(R.id.relative_game_header_challenge);
        soloHeader = (LinearLayout) findViewById(R.id.linear_game_header_solo);
        playerOneAvatar = (RoundedImageView) findViewById(R.id.roundimage_game_playerone);
        playerTwoAvatar = (RoundedImageView) findViewById(R.id.roundimage_game_playertwo);
        playerOneScore = (TextView) findViewById(R.id.textview_game_playerone_score);
        playerTwoScore = (TextView) findViewById(R.id.textview_game_playertwo_score);
        unlockBadgeText = (TextView) findViewById(R.id.textview_unlock_badge);
        levelText = (TextView) findViewById(R.id.textview_level);
        unlockLevelText = (TextView) findViewById(R.id.textview_unlock_level);
        keepLearningBadgeText = (TextView) findViewById(R.id.textview_keep_learning_badge);
        keepLearningLevelText = (TextView) findViewById(R.id.textview_keep_learning_level);
        okText = (TextView) findViewById(R.id.textview_ok);
        roundCountView = (TextView) findViewById(R.id.textview_game_roundcount);
        silverScoreView = (CountAnimationTextView) findViewById(R.id.textview_game_header_silver);
        bronzeScoreView = (CountAnimationTextView) findViewById(R.id.textview_game_header_bronze);
        unlockBadgeFrame = (FrameLayout) findViewById(R.id.frame_unlock_badge);
        unlockLevelFrame = (FrameLayout) findViewById(R.id.frame_unlock_level);
        bronzeHeaderIcon = (ImageView) findViewById(R.id.imageView_game_header_bronze);
        silverHeaderIcon = (ImageView) findViewById(R.id.imageView_game_header_silver);
        ytipFrame = (FrameLayout) findViewById(R.id.frame_ytip);
        headerView = findViewById(R.id.view_game_header);
        gameProgress = (ProgressBar) findViewById(R.id.progressbar_game);
        questionListOne = (LinearLayout) findViewById(R.id.linear_game_queslist_one);
        questionListTwo = (LinearLayout) findViewById(R.id.linear_game_queslist_two);
        gameModeLayout = (RelativeLayout) findViewById(R.id.relative_gamemode);
        subheaderLayout = (RelativeLayout) findViewById(R.id.relative_gamemode_subheader);
        timeUpLayout = (RelativeLayout) findViewById(R.id.relative_game_timeup);
        timerText = (TextView) findViewById(R.id.textview_timer);
        commonFrame = (FrameLayout) findViewById(R.id.frame_common);
        session = new AppPreferences(activity);
        hintLayout = (LinearLayout) findViewById(R.id.ll_hint_game_type);
        hintIcon = (ImageView) findViewById(R.id.iv_hint_game);
        hintText = (TextView) findViewById(R.id.tv_hint_game);
        hintDescText = (TextView) findViewById(R.id.tv_hint_game_desc);
        hintLayout.setVisibility(View.GONE);
        // gameType comes from an intent extra and is later compared with "Solo" ignoring case; any
        // other value is treated as a challenge. isOnline defaults to false when the extra is
        // missing.
        gameType = getIntent().getStringExtra(getString(R.string.bundle_typeofgame));
        isOnline = getIntent().getBooleanExtra(getString(R.string.bundle_typeofmodeline), false);
        broadcastManager = app.getBroadcastManager();
        // The receiver is registered with the application's broadcast manager, the same instance
        // onDestroy uses to unregister it.
        broadcastManager.registerReceiver(timeUpReceiver,
                new IntentFilter(activity.getResources().getString(R.string.broadcastGameTimeUpReverse)));
        unlockLevelFrame.setVisibility(View.GONE);
        unlockBadgeFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);
        // Configure the Timer for Solo against Time
        if (gameType.equalsIgnoreCase("Solo")) {
            if (app.gameSource.equals(getString(R.string.learning_ad))) {
                session.setTimerOn(false);
                session.setPrimeCardId("");
                session.setPrimeCardName("");
                timerText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(session.getRemainingTime())) {
                    session.setTimerOn(true);
                    session.setPrimeCardId(session.getCardId());
                    session.setPrimeCardName(session.getCardName());
                    timerText.setVisibility(View.VISIBLE);
                    // The remaining time is read as "H:M:S" and converted to milliseconds. For
                    // example, "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms, counted down
                    // in one-second ticks.
                    String timeArray[] = session.getRemainingTime().split(":");

                    long hours = Integer.parseInt(timeArray[0]) * 3600000;
                    long minutes = Integer.parseInt(timeArray[1]) * 60000;
                    long secs = Integer.parseInt(timeArray[2]) * 1000;
                    secs = secs + hours + minutes;
                    // Create the countdown timer
                    soloTimer = new GameModeCardTimer(this, secs, 1000L);

                    // Posted four seconds later, the same delay showCurrentQuestion uses after the
                    // first-question hint.
                    new Handler().postDelayed(new SoloTimerHintRunnable(this), 4000L);

                } else {
                    session.setTimerOn(false);
                    session.setPrimeCardId("");
                    session.setPrimeCardName("");
                    timerText.setVisibility(View.GONE);
                }
            }
        } else {
            session.setTimerOn(false);
            session.setPrimeCardId("");
            session.setPrimeCardName("");
            timerText.setVisibility(View.GONE);
        }

    }

    /**
     * This method prepares the Background Music.
     */
    private void prepareBackgroundMusic() {
        // Only when the sound-effect setting is exactly "1". Otherwise the player stays null, and
        // the pause and stop helpers skip it.
        if (session.getSoundEffect().equals("1")) {
            try {
                // The asset descriptor can be closed right after setDataSource because the player
                // has been given its offset and length. The track loops and plays on the music
                // stream.
                AssetFileDescriptor afd = getAssets().openFd("music/music_background.mp3");
                backgroundMusic = new MediaPlayer();
                backgroundMusic.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                backgroundMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                backgroundMusic.setLooping(true);
                // prepareAsync returns at once; preparation completes later and is reported to the
                // prepared listener set on the next line.
                backgroundMusic.prepareAsync();
                backgroundMusic.setOnPreparedListener(new GameModePreparedListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method prepares the correct option sound
     */
    private void prepareCorrectSound() {
        // Same setup as the background music but without looping; the completion listener is
        // attached after prepareAsync.
        if (session.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/music_correct.mp3");
                correctSound = new MediaPlayer();
                correctSound.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                correctSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                correctSound.prepareAsync();
                correctSound.setOnCompletionListener(new GameModeCompletionListener2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method prepares the wrong option sound
     */
    private void prepareWrongSound() {
        // Same setup for the wrong-answer sound. Unlike the other two, no audio stream type is set
        // here.
        if (session.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/music_wrong.mp3");
                wrongSound = new MediaPlayer();
                wrongSound.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                wrongSound.prepareAsync();
                wrongSound.setOnCompletionListener(new GameModeCompletionListener(this));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void advanceToNextRound() {

        // Marks the round just played as complete, then checks whether any entry in
        // app.quizNumbers is still incomplete. If one is and play is offline, the next round loads
        // in place. Online play, or no rounds left, stores an unanswered row for the current
        // question and hands off to finishRound.
        app.quizNumbers.get(roundNumber - 1).setComplete(true);
        boolean proceed = false;
        for (int i = 0; i < app.quizNumbers.size(); i++) {
            if (!app.quizNumbers.get(i).isComplete()) {
                proceed = true;
                break;
            }
        }
        if (proceed) {
            if (!isOnline) {
                // Rounds advance one at a time, so the next round is always roundNumber + 1,
                // whichever entry was still incomplete.
                roundNumber++;
                questionIndex = 0;

                questions.clear();
                questions.addAll(AppController.getDatabase().getQuestions(String.valueOf(roundNumber)));
                // With one quiz the label is hidden. Otherwise it reads, for example, "Round 2/3".
                if (app.quizCount <= 1) {
                    roundCountView.setVisibility(View.INVISIBLE);
                } else {
                    roundCountView.setVisibility(View.VISIBLE);
                    roundCountView.setText("Round " + roundNumber + "/" + app.quizCount);
                }

                // questions is refilled before both calls, so buildAnswerIcons sizes its arrays to
                // the new round.
                showCurrentQuestion();
                buildAnswerIcons();
            } else {
                // An empty id with status "0" records the current question as unanswered, so the
                // submission still contains a row for it.
                saveAnswer("", "0");
                finishRound();
            }
        } else {
            saveAnswer("", "0");
            finishRound();
        }
    }

    /**
     * This method shows the badge, level or ytip card after a solo quiz, or opens the solo result.
     */
    private void handleSoloResult() {
        // The learning summary is copied to app.commonLearningSummary first, because later screens
        // read it from there. The card shown follows a fixed priority: a badge name, then a level
        // other than "0" (empty counts as "0"), then tips flagged "1", and otherwise the solo
        // result screen.
        String currentLevel = !TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : "0";
        app.commonLearningSummary = learningSummary;
        if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
            showBadgeUnlock();
        } else if (!currentLevel.equals("0")) {
            showLevelUpSolo();
        } else {
            if (app.tipsAvailable.equals("1")) {
                showYtipChallenge();
            } else {
                // The card timer is cancelled before leaving, because only onDestroy would cancel
                // it otherwise.
                if (soloTimer != null) {
                    soloTimer.cancel();
                }
                startActivity(new Intent(this, ActivityGameModeSoloResult.class).putExtra(getString(R.string.bundle_typeofmodeline), isOnline));
                finish();
            }
        }
    }

    /**
     * This method marks the opponent's answer for the current question, updates the opponent's score and
     * informs the trivia screen.
     */
    private void showOpponentAnswers() {
        // Copies the opponent's per-question summaries into a local list before searching it.
        List<PojoGameChallengeSummary.ChallengeSummary.OpponentSummary> opponentAnswerList = new ArrayList<>();
        opponentAnswerList.addAll(app.challengeSummary.getOpponentSummary());

        String opponentAnswerStatus = "0";
        String opponentAnswerId = "";
        String opponentQuestionId;
        // Finds the summary whose question id matches the current question, ignoring case. An
        // answer of "1" marks the opponent's icon right and anything else wrong. An empty given
        // answer is sent as "". With no match, the status stays "0" and the id stays empty.
        if (opponentAnswerList.size() > 0) {
            for (int i = 0; i < opponentAnswerList.size(); i++) {
                opponentQuestionId = opponentAnswerList.get(i).getQuestionID();
                if (opponentQuestionId.equalsIgnoreCase(questions.get(questionIndex).getQuestionId())) {
                    if (opponentAnswerList.get(i).getAnswer().equalsIgnoreCase("1")) {
                        playerTwoAnswerIcons[questionIndex].setImageResource(R.drawable.right_answer);
                    } else {
                        playerTwoAnswerIcons[questionIndex].setImageResource(R.drawable.wrong_answer);
                    }
                    opponentAnswerStatus = opponentAnswerList.get(i).getAnswer();
                    opponentAnswerId = (TextUtils.isEmpty(opponentAnswerList.get(i).getGivenAnswer()) ? "" : opponentAnswerList.get(i).getGivenAnswer());

                    break;
                }
            }
        }

        // The opponent score is the sum of the non-empty yupeesEarned values of rounds one to
        // three, skipping null rounds. For example, "5", empty and "7" give 12. Without opponent
        // round data, opponentYupees keeps its previous value.
        if (app.challengeSummary.getOpponentData() != null && app.challengeSummary.getOpponentData().getOpponentRound() != null) {
            opponentYupees = 0;
            if (app.challengeSummary.getOpponentData().getOpponentRound().getRound1() != null) {
                if (!TextUtils.isEmpty(app.challengeSummary.getOpponentData().getOpponentRound().getRound1().getYupeesEarned())) {
                    opponentYupees = opponentYupees + Integer.parseInt(app.challengeSummary.getOpponentData().getOpponentRound()
                            .getRound1().getYupeesEarned());
                }
            }
            if (app.challengeSummary.getOpponentData().getOpponentRound().getRound2() != null) {
                if (!TextUtils.isEmpty(app.challengeSummary.getOpponentData().getOpponentRound().getRound2().getYupeesEarned())) {
                    opponentYupees = opponentYupees + Integer.parseInt(app.challengeSummary.getOpponentData().getOpponentRound()
                            .getRound2().getYupeesEarned());
                }
            }
            if (app.challengeSummary.getOpponentData().getOpponentRound().getRound3() != null) {
                if (!TextUtils.isEmpty(app.challengeSummary.getOpponentData().getOpponentRound().getRound3().getYupeesEarned())) {
                    opponentYupees = opponentYupees + Integer.parseInt(app.challengeSummary.getOpponentData().getOpponentRound()
                            .getRound3().getYupeesEarned());
                }

            }

        }

        playerTwoScore.setText(String.valueOf(opponentYupees));
        // Only trivia and image trivia questions get the broadcast. It carries both players'
        // answer ids and statuses, with the show-handler extra false, whereas applyOnlineResponse
        // sends true.
        if (questionType.equalsIgnoreCase(getString(R.string.text_api_type_trivia)) || questionType
                .equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))) {
            app.getBroadcastManager().sendBroadcast(
                    new Intent(getString(R.string.broadcast_trivia_online)).putExtra(getString(R.string.bundleTriviaUserOneAnsId), userOneAnswerId)
                            .putExtra(getString(R.string.bundleTriviaUserTwoAnsId), opponentAnswerId)
                            .putExtra(getString(R.string.bundleTriviaUserOneStatus), userOneStatus)
                            .putExtra(getString(R.string.bundleTriviaUserTwoStatus), opponentAnswerStatus)
                            .putExtra(getString(R.string.bundleTriviaShowHadler), false));
        }
    }

    /**
     * This method asks the server to quit the current challenge.
     *
     * @return true if the request was started, false if there is no network
     */
    final boolean quitChallenge() {
        // Without a network the internet dialog is shown and false is returned; no loader is shown
        // and isBusy is left as it was.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            app.showLoader();
            // isBusy makes back presses wait until handleQuitChallengeResponse clears it at the
            // end of its handling.
            isBusy = true;

            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("user_id", session.getUserIdNew());
            requestParams.addProperty("challenge_id",
                    getIntent().getStringExtra(getString(R.string.bundleChallengeId)));
            String encryptedString = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestParams.toString())) {
                try {
                    // The encrypted JSON of user and challenge id goes into the URL query; the
                    // request has no body.
                    encryptedString = helper.encrypt(requestParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (encryptedString != null) {
                try {
                    PostApiRequest.configure("/Trivia/quitchallenge?requestParams=" + encryptedString, null,
                            session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new GameModeResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameMode.this);
            return false;
        }

        // True means a request was started, not that the quit succeeded.
        return true;
    }

    /**
     * This method pauses the background music
     */
    private void pauseBackgroundMusic() {
        // The isPlaying check skips players that are null or idle, so this is a no-op when sound
        // effects are off.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    /**
     * This method pauses the correct sound
     */
    private void pauseCorrectSound() {
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
    }

    /**
     * This method pauses the wrong option sound
     */
    private void pauseWrongSound() {
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
    }

    /**
     * This method applies a background based on game mode
     */
    private void applyBackground() {
        // A learning_ad source gets the intervention background and a transparent subheader, and
        // it logs a bonus-round analytics event. A logging failure is printed and ignored, so the
        // background is still applied.
        if (app.gameSource.equals(getString(R.string.learning_ad))) {
            gameModeLayout.setBackgroundResource(R.drawable.bg_intervention);
            subheaderLayout.setBackgroundColor(0);
            try {
                logBonusRoundEvent(app.bonusRoundName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            gameModeLayout.setBackgroundResource(R.drawable.tile_bg_blue);
        }
    }

    /**
     * This method applies the typefaces to the views.
     */
    private void applyTypefaces() {
        String latoBold = "Lato-Bold.ttf";
        playerOneScore.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        playerTwoScore.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        roundCountView.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        silverScoreView.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        bronzeScoreView.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        hintText.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        hintDescText.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
        timerText.setTypeface(app.getAppConfig().getTypeface(latoBold, activity));
    }

    /**
     * This method starts the first round
     */
    private void startFirstRound() {
        // Round one is loaded from the database. setupHeader must have run first, because
        // buildAnswerIcons reads the hasPreviousAnswers flag it sets.
        questions.clear();
        roundNumber = 1;
        questions.addAll(AppController.getDatabase().getQuestions(String.valueOf(roundNumber)));

        if (app.quizCount <= 1) {
            roundCountView.setVisibility(View.INVISIBLE);
        } else {
            roundCountView.setVisibility(View.VISIBLE);
            roundCountView.setText("Round " + roundNumber + "/" + app.quizCount);
        }

        showCurrentQuestion();
        buildAnswerIcons();
    }

    /**
     * This method sets up the views in the header section.
     */
    private void setupHeader() {
        // Solo learners see both silver and bronze balances from the session, and these seed
        // silverTotal and bronzeTotal. Solo enablers see one balance, the green one, in the silver
        // view with the bronze icon, and it is stored in bronzeTotal. Any other user type leaves
        // the header values as they are.
        if (gameType.equalsIgnoreCase("Solo")) {
            challengeHeader.setVisibility(View.GONE);
            soloHeader.setVisibility(View.VISIBLE);

            if(session.getUserType().equalsIgnoreCase(getString(R.string.usertype_learner))) {
                headerView.setVisibility(View.VISIBLE);
                bronzeScoreView.setVisibility(View.VISIBLE);
                silverScoreView.setVisibility(View.VISIBLE);
                silverHeaderIcon.setImageResource(R.drawable.ic_silver_icon);
                silverScoreView.setText(session.getSilverYupees());
                bronzeScoreView.setText(session.getBronzeYupees());
                // The session balances must be numeric text, because they are parsed directly.
                silverTotal = Integer.parseInt(session.getSilverYupees());
                bronzeTotal = Integer.parseInt(session.getBronzeYupees());
            } else if(session.getUserType().equalsIgnoreCase(getString(R.string.usertype_enabler))) {
                headerView.setVisibility(View.GONE);
                bronzeScoreView.setVisibility(View.GONE);
                silverScoreView.setVisibility(View.VISIBLE);
                silverHeaderIcon.setImageResource(R.drawable.ic_bronze_icon);
                bronzeHeaderIcon.setVisibility(View.INVISIBLE);
                silverScoreView.setText(session.getGreenYupees());
                bronzeScoreView.setText("0");
                bronzeTotal = Integer.parseInt(session.getGreenYupees());
            }
        } else {
            // The app flag is consumed here. When it is set, the opponent score is taken from
            // app.pageIndex and hasPreviousAnswers lets the next buildAnswerIcons draw the
            // opponent's earlier statuses; the flag is then cleared so it applies only once.
            if (app.hasOpponentAnswers) {
                hasPreviousAnswers = true;
                opponentYupees = app.pageIndex;
                app.hasOpponentAnswers = false;
            } else {
                hasPreviousAnswers = false;
            }
            challengeHeader.setVisibility(View.VISIBLE);
            soloHeader.setVisibility(View.GONE);
            playerOneScore.setText(String.valueOf(playerOneYupees));
            playerTwoScore.setText(String.valueOf(opponentYupees));
            String playerOneProfilePictureUrl = "";
            String playerTwoProfilePictureUrl = "";
            // Avatar URLs come from the first and second challenge users, with "" when missing. In
            // that case Glide falls back to the no_image placeholder and error drawable.
            if (app.challengeUsers != null && app.challengeUsers.size() > 0) {
                playerOneProfilePictureUrl = (!TextUtils.isEmpty(app.challengeUsers.get(0).getUrl()) ? app.challengeUsers.get(0).getUrl() : "");
                playerTwoProfilePictureUrl = (!TextUtils.isEmpty(app.challengeUsers.get(1).getUrl()) ? app.challengeUsers.get(1).getUrl() : "");
            }

            DrawableTypeRequest<String> drawableTypeRequest = Glide.with(this).load(playerOneProfilePictureUrl);
            drawableTypeRequest.dontAnimate();
            drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            drawableTypeRequest.placeholder(R.drawable.no_image);
            drawableTypeRequest.error(R.drawable.no_image);
            drawableTypeRequest.centerCrop();
            drawableTypeRequest.into(playerOneAvatar);

            DrawableTypeRequest<String> playerTwoAvatarRequest = Glide.with(this).load(playerTwoProfilePictureUrl);
            playerTwoAvatarRequest.dontAnimate();
            playerTwoAvatarRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            playerTwoAvatarRequest.placeholder(R.drawable.no_image);
            playerTwoAvatarRequest.error(R.drawable.no_image);
            playerTwoAvatarRequest.centerCrop();
            playerTwoAvatarRequest.into(playerTwoAvatar);

            roundCountView.setVisibility(View.VISIBLE);

        }

    }

    final void loadQuestionFragment() {
        hintLayout.setVisibility(View.GONE);
        // Clearing this flag means every later showCurrentQuestion call skips the hint and loads
        // the fragment at once.
        isFirstQuestion = false;
        // Picks the fragment by question type, ignoring case. Only trivia and image trivia load
        // ads; the other types hide the ad view. commitAllowingStateLoss lets the swap proceed
        // even after the activity state has been saved, which delayed callbacks can hit.
        if (questionType.equalsIgnoreCase(getString(R.string.text_api_type_trivia)) || questionType
                .equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerView, new TriviaFragment(), activity.getResources().getString(R.string.tag_gamemode_trivia))
                        .commitAllowingStateLoss();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            loadAds();
        } else if (questionType.equalsIgnoreCase(activity.getResources().getString(R.string.text_api_type_textmatch))) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerView, new TextMatchFragment(),
                            activity.getResources().getString(R.string.tag_gamemode_textmatch)).commitAllowingStateLoss();
            hideAdView();

        } else if (questionType.equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerView, new ImageMatchFragment(),
                            activity.getResources().getString(R.string.tag_gamemode_imagematch)).commitAllowingStateLoss();

            hideAdView();

        } else if (questionType.equalsIgnoreCase(activity.getResources().getString(R.string.text_api_type_fpio))) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerView, new FpioGameFragment(), getString(R.string.tag_gamemode_fpio))
                    .commitAllowingStateLoss();

            hideAdView();
        }
        // The timer starts for every call, even when the type matched no fragment and the
        // container keeps its old content.
        startQuestionTimer();
    }

    /**
     * This method builds the answer icons which will be reloaded between each round.
     */
    private void buildAnswerIcons() {
        // Both rows are emptied and rebuilt per round. The opponent row is shown only in an online
        // challenge, but its array is always built, because applyOnlineResponse and
        // showOpponentAnswers index it.
        try {
            questionListOne.removeAllViews();
            questionListTwo.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionListOne.setVisibility(View.VISIBLE);
        if (!gameType.equalsIgnoreCase("Solo") && isOnline) {
            questionListTwo.setVisibility(View.VISIBLE);
        } else {
            questionListTwo.setVisibility(View.GONE);
        }
        // One square icon per question, sized by the margin_sixteen dimension and offset by
        // margin_two, starting unused. View ids run from 1 to the question count.
        playerOneAnswerIcons = new ImageView[questions.size()];
        for (int i = 0; i < questions.size(); i++) {
            playerOneAnswerIcons[i] = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen),
                    getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
            playerOneAnswerIcons[i].setLayoutParams(layoutParams);
            playerOneAnswerIcons[i].setImageResource(R.drawable.unused_answer);
            MessageLogger.log("yellow==both", "unused");
            playerOneAnswerIcons[i].setId(i + 1);
            questionListOne.addView(playerOneAnswerIcons[i]);
        }

        // The opponent row is rebuilt from app.opponentAnswerValues only once. Statuses mean "2" unused,
        // "0" wrong and anything else right. The loop stops at whichever is shorter, the statuses
        // or the questions.
        if (hasPreviousAnswers && app.opponentAnswerValues != null && app.opponentAnswerValues.size() > 0) {
            playerTwoAnswerIcons = new ImageView[questions.size()];
            for (int i = 0; i < app.opponentAnswerValues.size() && i != questions.size(); i++) {
                playerTwoAnswerIcons[i] = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen),
                        getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
                layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
                playerTwoAnswerIcons[i].setLayoutParams(layoutParams);

                if (app.opponentAnswerValues.get(i).equalsIgnoreCase("2")) {
                    playerTwoAnswerIcons[i].setImageResource(R.drawable.unused_answer);
                } else if (app.opponentAnswerValues.get(i).equalsIgnoreCase("0")) {
                    playerTwoAnswerIcons[i].setImageResource(R.drawable.wrong_answer);
                } else {
                    playerTwoAnswerIcons[i].setImageResource(R.drawable.right_answer);
                }
                playerTwoAnswerIcons[i].setId(i + 1);
                questionListTwo.addView(playerTwoAnswerIcons[i]);

            }
            // Cleared so that later rounds start with an all-unused opponent row.
            hasPreviousAnswers = false;
        } else {
            // Without earlier opponent statuses, every opponent icon starts unused.
            playerTwoAnswerIcons = new ImageView[questions.size()];
            for (int i = 0; i < questions.size(); i++) {
                playerTwoAnswerIcons[i] = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen),
                        getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
                layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
                playerTwoAnswerIcons[i].setLayoutParams(layoutParams);
                playerTwoAnswerIcons[i].setImageResource(R.drawable.unused_answer);
                playerTwoAnswerIcons[i].setId(i + 1);
                questionListTwo.addView(playerTwoAnswerIcons[i]);
            }

        }
    }

    /**
     * Shows only the badge card. Missing names and URL become "" and a missing level becomes "0".
     * The keep-learning listener receives that level.
     */
    private void showBadgeUnlock() {
        unlockBadgeFrame.setVisibility(View.VISIBLE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);
        String cardName = TextUtils.isEmpty(learningSummary.getCardName()) ? "" : learningSummary.getCardName();
        String badgeName = !TextUtils.isEmpty(learningSummary.getBadgeData().getBadgesName()) ? learningSummary.getBadgeData()
                .getBadgesName() : "";
        String badgeUrl = !TextUtils.isEmpty(learningSummary.getBadgeData().getColorImage()) ? learningSummary.getBadgeData().getColorImage()
                : "";
        String updateLevel = !TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : "0";

        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(this).load(badgeUrl);
        drawableTypeRequest.dontAnimate();
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        drawableTypeRequest.placeholder(R.drawable.no_image);
        drawableTypeRequest.error(R.drawable.no_image);
        drawableTypeRequest.into(badgeImage);

        shareBadgeImage.setOnClickListener(new ShareBadgeClickListener2(this, cardName, badgeName));

        keepLearningBadgeText.setOnClickListener(new GameModeClickListener2(this, updateLevel));
        // The message is built here in English rather than taken from string resources.
        unlockBadgeText.setText("You have unlocked the badge " + badgeName + "!");

    }

    /**
     * Same card as showBadgeUnlock, but read from app.commonLearningSummary and with the challenge
     * keep-learning listener.
     */
    private void showChallengeBadgeUnlock() {
        unlockBadgeFrame.setVisibility(View.VISIBLE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.GONE);
        String cardName = TextUtils.isEmpty(app.commonLearningSummary.getCardName()) ? "" : app.commonLearningSummary.getCardName();
        String badgeName = !TextUtils.isEmpty(app.commonLearningSummary.getBadgeData().getBadgesName()) ? app.commonLearningSummary
                .getBadgeData().getBadgesName() : "";
        String badgeUrl = !TextUtils.isEmpty(app.commonLearningSummary.getBadgeData().getColorImage()) ? app.commonLearningSummary.getBadgeData()
                .getColorImage() : "";
        String updateLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel() : "0";

        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(this).load(badgeUrl);
        drawableTypeRequest.dontAnimate();
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        drawableTypeRequest.placeholder(R.drawable.no_image);
        drawableTypeRequest.error(R.drawable.no_image);
        drawableTypeRequest.into(badgeImage);

        shareBadgeImage.setOnClickListener(new ShareBadgeClickListener2(this, cardName, badgeName));

        keepLearningBadgeText.setOnClickListener(new ChallengeKeepLearningBadgeClickListener(this, updateLevel));
        unlockBadgeText.setText("You have unlocked the badge " + badgeName + "!");
    }

    /**
     * This method loads the advertisement views.
     */
    private void loadAds() {
        // Runs each time a trivia question loads. The banner is requested every time, and the
        // session flag only decides whether it is visible.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AppPreferences session = new AppPreferences(this);
        if (session.isShowGoogleBannerAdGameMode()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * This method displays time up animation
     */
    final void showTimeUpAnimation() {
        // An unanswered row is stored before any UI work, so the current question counts as wrong
        // even if showing the dialog fails.
        saveAnswer("", "0");
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextWrapper(ActivityGameMode.this));
            LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogLayout = inflater.inflate(R.layout.gif_timeup_layout, null);
            alertDialog.setView(dialogLayout);
            final ImageView loader = (ImageView) dialogLayout.findViewById(R.id.loader);
            Glide.with(this).load(R.drawable.timeup_anim).asGif().into(loader);
            // The field is replaced on every call. The dialog is shown only while the activity is
            // not finishing, and any exception is printed without undoing the saved row.
            timeUpDialog = null;
            timeUpDialog = alertDialog.create();
            timeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timeUpDialog.setCancelable(false);
            timeUpDialog.setCanceledOnTouchOutside(false);
            if (activity != null && !ActivityGameMode.this.isFinishing()) {
                timeUpDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the level card. Card and topic names default to "", and with an empty update
     * level the texts read "You have achieved level !" and "Level ".
     */
    final void showLevelUpSolo() {
        String cardName = !TextUtils.isEmpty(learningSummary.getCardName()) ? learningSummary.getCardName() : "";
        String levelName = !TextUtils.isEmpty(learningSummary.getTopicName()) ? learningSummary.getTopicName() : "";
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.VISIBLE);
        ytipFrame.setVisibility(View.GONE);

        shareLevelImage.setOnClickListener(new ShareAchievementClickListener(this, cardName, levelName));

        keepLearningLevelText.setOnClickListener(new GameModeBackClickListener(this));
        unlockLevelText.setText("You have achieved level " + (!TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary
                .getUpdateLevel() : "") + "!");
        levelText.setText("Level " + (!TextUtils.isEmpty(learningSummary.getUpdateLevel()) ? learningSummary.getUpdateLevel() : ""));

    }

    /**
     * Same card as showLevelUpSolo, but read from app.commonLearningSummary, with the challenge
     * share and keep-learning listeners.
     */
    final void showLevelUpChallenge() {
        String cardName = !TextUtils.isEmpty(app.commonLearningSummary.getCardName()) ? app.commonLearningSummary.getCardName() : "";
        String levelName = !TextUtils.isEmpty(app.commonLearningSummary.getTopicName()) ? app.commonLearningSummary.getTopicName() : "";
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.VISIBLE);
        ytipFrame.setVisibility(View.GONE);
        shareLevelImage.setOnClickListener(new ChallengeLevelShareListener(this, cardName, levelName));

        keepLearningLevelText.setOnClickListener(new GameModeChallengeClickListener(this));
        unlockLevelText.setText("You have achieved level " + (!TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app
                .commonLearningSummary.getUpdateLevel() : "") + "!");
        levelText.setText("Level " + (!TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary
                .getUpdateLevel() : ""));

    }

    /**
     * The extension is the text after the last dot of app.ytipImageUrl: "tip.gif" gives "gif", and
     * a URL without a dot is taken whole. GIFs load as animated GIFs. Other images use
     * app.avatarBitmap when it is set and load the URL otherwise.
     */
    final void showYtipChallenge() {
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.VISIBLE);
        String extention = ((AppController) getApplicationContext()).ytipImageUrl.substring(((AppController) getApplicationContext()).ytipImageUrl.lastIndexOf(".") + 1);
        if (extention.equals("gif")) {
            GifTypeRequest<String> gifTypeRequest = Glide.with(this)
                    .load(((AppController) getApplicationContext()).ytipImageUrl)
                    .asGif();
            gifTypeRequest.dontAnimate();
            gifTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            gifTypeRequest.placeholder(R.drawable.no_image);
            gifTypeRequest.error(R.drawable.no_image);
            gifTypeRequest.into(ytipImage);
        } else {
            if (app.avatarBitmap != null) {
                ytipImage.setImageBitmap(app.avatarBitmap);
            } else {
                DrawableTypeRequest<String> drawableTypeRequest = Glide.with(ActivityGameMode.this)
                        .load(((AppController) getApplicationContext()).ytipImageUrl);
                drawableTypeRequest.dontAnimate();
                drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                drawableTypeRequest.placeholder(R.drawable.no_image);
                drawableTypeRequest.error(R.drawable.no_image);
                drawableTypeRequest.into(ytipImage);
            }
        }

        // The solo variant of the tip card gets its own OK listener.
        okText.setOnClickListener(new SoloResultNavigationClickListener(this));

    }

    /**
     * Same image logic as showYtipChallenge for the challenge path, with the URL and extension
     * printed to standard output and a different OK listener.
     */
    final void showYtipResult() {
        unlockBadgeFrame.setVisibility(View.GONE);
        unlockLevelFrame.setVisibility(View.GONE);
        ytipFrame.setVisibility(View.VISIBLE);

        String extention = app.ytipImageUrl.substring(app.ytipImageUrl.lastIndexOf(".") + 1);

        System.out.println("yTipImage : " + app.ytipImageUrl);
        System.out.println("Extention" + extention);

        if (extention.equals("gif")) {
            GifTypeRequest<String> gifTypeRequest = Glide.with(this)
                    .load(app.ytipImageUrl)
                    .asGif();
            gifTypeRequest.dontAnimate();
            gifTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            gifTypeRequest.placeholder(R.drawable.no_image);
            gifTypeRequest.error(R.drawable.no_image);
            gifTypeRequest.into(ytipImage);
        } else {
            if (app.avatarBitmap != null) {
                ytipImage.setImageBitmap(app.avatarBitmap);
            } else {
                DrawableTypeRequest<String> drawableTypeRequest = Glide.with(ActivityGameMode.this)
                        .load(app.ytipImageUrl);
                drawableTypeRequest.dontAnimate();
                drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                drawableTypeRequest.placeholder(R.drawable.no_image);
                drawableTypeRequest.error(R.drawable.no_image);
                drawableTypeRequest.into(ytipImage);
            }
        }

        okText.setOnClickListener(new GameModeChallengeClickListener2(this));

    }

    /**
     * This method stops the Background Music.
     */
    private void stopBackgroundMusic() {
        // Only a playing player is stopped. onDestroy resets and releases each player regardless
        // of this.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * This method stops the correct sound
     */
    private void stopCorrectSound() {
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.stop();
        }
    }

    /**
     * This method stops the wrong option sound
     */
    private void stopWrongSound() {
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.stop();
        }
    }

    /**
     * This method plays the correct option sound
     */
    public void playCorrectSafely() {
        // Any exception from playCorrect is printed and swallowed, so a sound problem never
        // interrupts the question flow.
        try {
            playCorrect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method plays the wrong option sound
     */
    public void playWrongSafely() {
        // Same guard around playWrong.
        try {
            playWrong();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method starts playing background music.
     */
    public void playBackgroundMusic() {
        // A missing player is prepared, and the prepared listener is notified once it is ready. An
        // existing player that is not playing is started again.
        if (backgroundMusic == null) {
            prepareBackgroundMusic();
        } else if (!backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }
    }

    /**
     * This method plays the correct option sound
     */
    public void playCorrect() {
        // A player that exists but is not playing is started; one that is already playing is left
        // alone so a second tap does not restart it.
        if (correctSound == null) {
            prepareCorrectSound();
            correctSound.start();
        } else if (!correctSound.isPlaying()) {
            pauseCorrectSound();
            correctSound.start();
        }
    }

    /**
     * This method plays the wrong option sound
     */
    public void playWrong() {
        // Same handling as playCorrect for the wrong-answer sound.
        if (wrongSound == null) {
            prepareWrongSound();
            wrongSound.start();
        } else if (!wrongSound.isPlaying()) {
            pauseWrongSound();
            wrongSound.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key never closes the screen directly. It opens the quit dialog, unless
        // a request is running.
        if (!isBusy) {
            showQuitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // The header back button is guarded by isLocked rather than isBusy.
        if (v.getId() == R.id.imageview_game_back) {
            if (!isLocked) {
                showQuitDialog();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language types 1, 2 and 3 map to locale codes "en", "hi" and "pt". The configuration is
        // updated on the base context before setContentView, so the layout inflates with that
        // locale's strings.
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_gamemode);
        }
        MessageLogger.log("on create view is called", "on create view is called");
        // Order matters: initViews sets app, session, gameType and the views the others use.
        // setupHeader sets the opponent score and hasPreviousAnswers before startFirstRound builds
        // the icons. The sound players are prepared last.
        initViews();
        applyTypefaces();
        applyBackground();
        bindListeners();
        setupHeader();
        startFirstRound();
        prepareBackgroundMusic();
        prepareCorrectSound();
        prepareWrongSound();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
        try {
            // Set first so delayed callbacks that reach showCurrentQuestion do nothing. The rest
            // runs inside one try, so a failure in one release skips the later steps instead of
            // crashing.
            isDestroyed = true;
            if (gameTimer != null && gameTimer.isRunning()) {
                gameTimer.cancel();
            }
            if (soloTimer != null) {
                soloTimer.cancel();
            }
            if (backgroundMusic != null) {
                stopBackgroundMusic();
                // Each player is stopped, reset, released and nulled, so a later play call prepares
                // a new one.
                backgroundMusic.reset();
                backgroundMusic.release();
                backgroundMusic = null;
            }
            if (correctSound != null) {
                stopCorrectSound();
                correctSound.reset();
                correctSound.release();
                correctSound = null;
            }
            if (wrongSound != null) {
                stopWrongSound();
                wrongSound.reset();
                wrongSound.release();
                wrongSound = null;
            }
            // Pairs with the registration in initViews.
            broadcastManager.unregisterReceiver(timeUpReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        // Only logs the mode change; the layout is not adjusted here.
        if (isInMultiWindowMode) {
            MessageLogger.log("0khttp===", "It is In Multi Window Mode ");
        } else {
            MessageLogger.log("0khttp===", "It is NOT In Multi Window Mode ");
        }
    }

    @Override
    protected void onPause() {
        // Pauses the ad and all three sounds. The question timer is left running here.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        pauseBackgroundMusic();
        pauseCorrectSound();
        pauseWrongSound();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        isDestroyed = false;
        // app.isRunning is a one-shot flag that is read and cleared here. When it was set, the
        // screen moves on to the next round instead of resuming a paused timer.
        boolean isRunning = app.isRunning;
        if (isRunning) {
            app.isRunning = false;
        }
        if (gameTimer != null && gameTimer.isPaused() && !isRunning) {
            gameTimer.resume();
        }
        if (isRunning) {

            // The next round is set up in place. For example, roundNumber 1 becomes 2 with the
            // label "Round 2/3", the index returns to 0, and both scores are restored from
            // app.retryCount and app.pageIndex.
            roundNumber++;
            if (((AppController) getApplicationContext()).quizCount <= 1) {
                roundCountView.setVisibility(View.INVISIBLE);
            } else {
                roundCountView.setVisibility(View.VISIBLE);
                roundCountView.setText("Round " + roundNumber + "/" + ((AppController) getApplicationContext()).quizCount);
            }
            questionIndex = 0;
            questions.clear();
            playerOneYupees = app.retryCount;
            opponentYupees = app.pageIndex;
            playerOneScore.setText(String.valueOf(playerOneYupees));
            playerTwoScore.setText(String.valueOf(opponentYupees));
            questions.addAll(AppController.getDatabase().getQuestions(String.valueOf(roundNumber)));
            // Stored answer rows are deleted before the new round starts, so the next submission
            // holds only this round's answers.
            AppController.getDatabase().deleteTriviaData();
            showCurrentQuestion();

            // As in setupHeader, the app flag is consumed so the opponent's earlier statuses are
            // drawn once by buildAnswerIcons.
            if (app.hasOpponentAnswers) {
                hasPreviousAnswers = true;
                app.hasOpponentAnswers = false;
            } else {
                hasPreviousAnswers = false;
            }
            buildAnswerIcons();

        }

        // Background music is started or resumed on every resume, including the first.
        playBackgroundMusic();
    }

    /**
     * This method builds the "+YPs" text view in solo mode
     *
     * @param yupeesIncentive String value to be displayed
     * @return View of "+YPs" text view
     */
    private View showYupeesAddedSolo(String yupeesIncentive) {
        // Inflated with gameModeLayout as the parent so its layout params resolve, but not
        // attached. It is then centered and added as the topmost child. The coin is silver when
        // the source's yupee type is silver and bronze otherwise.
        View pointsView = LayoutInflater.from(activity).inflate(R.layout.game_yupees_added, gameModeLayout, false);
        ImageView yupeesImageView = (ImageView) pointsView.findViewById(R.id.imageview_game_mode_coin);
        final TextView pointsTextView = (TextView) pointsView.findViewById(R.id.textview_game_mode_coin);
        pointsTextView.setVisibility(View.GONE);
        pointsTextView.setText(yupeesIncentive);
        String yupeeType =
            app.gameSource.equals(getString(R.string.learning_ad)) ? session.getBeYupeesType() : session.getYupeesType();
        if (yupeeType.equalsIgnoreCase(getResources().getString(R.string.text_silver_constant))) {
            yupeesImageView.setImageResource(R.drawable.ic_silver_icon);
        } else {
            yupeesImageView.setImageResource(R.drawable.ic_bronze_icon);
        }
        // Center the view in the parent
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        pointsView.setLayoutParams(params);
        yupeeHeight = Math.abs(pointsView.getHeight());
        yupeeWidth = Math.abs(pointsView.getWidth());
        gameModeLayout.addView(pointsView, gameModeLayout.getChildCount());
        return pointsView;
    }

    /**
     * This method builds the "+YPs" text view in Challenge mode
     *
     * @param yupeesIncentive String value to be displayed
     * @return View of "+YPs" text view
     */
    private View showYupeesAddedChallenge(String yupeesIncentive) {
        // Challenge variant of showYupeesAddedSolo: it uses its own layout and always shows the
        // bronze coin.
        View pointsView = LayoutInflater.from(activity).inflate(R.layout.game_yupees_added_challange, gameModeLayout, false);
        ImageView yupeesImageView = (ImageView) pointsView.findViewById(R.id.imageview_game_mode_coin);
        final TextView pointsTextView = (TextView) pointsView.findViewById(R.id.textview_game_mode_coin);
        pointsTextView.setVisibility(View.GONE);
        pointsTextView.setText(yupeesIncentive);
        yupeesImageView.setImageResource(R.drawable.ic_bronze_icon);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        pointsView.setLayoutParams(params);
        yupeeHeight = Math.abs(pointsView.getHeight());
        yupeeWidth = Math.abs(pointsView.getWidth());
        gameModeLayout.addView(pointsView, gameModeLayout.getChildCount());
        return pointsView;
    }

    /**
     * This method displays the alert dialog in case of internet failure
     *
     * @param action String to remember which action to perform
     */
    final void showNoInternetDialog(final String action) {

        // The action string is passed to the retry listener. finishRound passes "general" and
        // submitOnlineChallenge passes "online". The negative button ends the game.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(R.string.text_no_internet_connection)
                .setPositiveButton(R.string.try_again, new RetryClickListener(this, action))
                .setNegativeButton(R.string.end_game, new GameModeExitDialogListener(this));

        android.app.AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        // The dialog is made non-cancelable after show, and the setting still takes effect, so
        // only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * This method logs the occurrence of each intervention.
     *
     * @param nameBonusRound Name of the intervention
     */
    private void logBonusRoundEvent(String nameBonusRound) {
        // Parameter keys come from string resources. The user name is sent as the first and last
        // name joined by a space.
        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        params.put(getResources().getString(R.string.flurry_param_bonus_ytip_yupdate_name), nameBonusRound);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_bonus_round_taken), params);
    }

    final void submitChallengeSummary(final String quit) {

        // The payload is {"ChallengeResponse": [every stored row], "Quit": quit}. It is built
        // twice, once for the emptiness check and once for encryption, and each build rereads the
        // rows and updates app.lastQuizId.
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedString = "";
        if (!TextUtils.isEmpty(buildChallengeJson(buildAllAnswersJson(), quit))) {
            try {
                encryptedString = cryptoHelper.encrypt(buildChallengeJson(buildAllAnswersJson(), quit));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (encryptedString != null) {
            try {
                // The encrypted payload is posted as the form field requestParams. Unlike
                // submitQuizResponse, this method does not show the loader; finishRound shows it
                // before calling.
                FormBody postData = new FormBody.Builder().add("requestParams", encryptedString).build();
                PostApiRequest.configure("/Trivia/challengesummary", postData, session.getAuthorizationKeyNew(),
                        session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send()
                        .setListener(new GameModeCallback(this, quit));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    final void submitQuizResponse(final String quit) {

        // The solo payload is {"QuizResponse": [unique stored rows], "Quit": quit}. It is built
        // twice like the challenge payload, encrypted, and posted as requestParams with the loader
        // shown.
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedString = "";
        if (!TextUtils.isEmpty(buildQuizJson(buildUniqueAnswersJson(), quit))) {
            try {
                encryptedString = cryptoHelper.encrypt(buildQuizJson(buildUniqueAnswersJson(), quit));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (encryptedString != null) {
            try {
                FormBody postData = new FormBody.Builder().add("requestParams", encryptedString).build();
                app.showLoader();

                PostApiRequest.configure("/Trivia/quizresponse", postData, session.getAuthorizationKeyNew(),
                        session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send()
                        .setListener(new GameModeResponseListener(this, quit));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This method handles the response from the online challenge response api call.
     *
     * @param response raw response string from the server
     */
    final void handleOnlineChallengeSummary(String response) {
        // Parses the per-answer online result and clears both busy flags and the loader before
        // branching. A null parse result shows the generic error.
        PojoGameChallengeSummaryOnline data = new Gson().fromJson(response, PojoGameChallengeSummaryOnline.class);
        isBusy = false;
        isRequestPending = false;
        app.hideLoader();
        if (data != null) {
            if (data.isResultFlag() && data.getOnlineChallengeResponse() != null) {

                // A quit flag of "1" shows the server's message when there is one, then opens the
                // challenge result without finishing this screen. Any other value applies the
                // answer result to the current question.
                if (data.getOnlineChallengeResponse().getHasUserQuit().equalsIgnoreCase("1")) {
                    if (!TextUtils.isEmpty(data.getOnlineChallengeResponse().getUserQuitMessage())) {
                        AppUtils.showToast(activity, data.getOnlineChallengeResponse().getUserQuitMessage());
                    }
                    startActivity(new Intent(activity, ActivityGameModeChallengeResult.class)
                            .putExtra(getString(R.string.bundleChallengeId), getIntent().getStringExtra(getString(R.string.bundleChallengeId))));

                } else {
                    applyOnlineResponse(data.getOnlineChallengeResponse());

                }
            } else {
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(gameModeLayout, data.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
                }

            }
        } else {
            showSomethingWrong();
        }
    }

    final void handleChallengeSummary(String response) {

        // Parses the challenge summary and clears both busy flags and the loader before branching.
        // A null parse result shows the generic error.
        PojoGameChallengeSummary data = new Gson().fromJson(response, PojoGameChallengeSummary.class);
        isBusy = false;
        isRequestPending = false;
        app.hideLoader();
        if (data != null) {
            if (data.isResultFlag() && data.getChallengeSummary() != null) {

                // When the user has quit, the summary is stored on the app and the same priority
                // as the other result paths applies: badge, then level, then tip, then the result
                // screen.
                if (!TextUtils.isEmpty(data.getChallengeSummary().getHasUserQuit()) && data.getChallengeSummary().getHasUserQuit()
                        .equalsIgnoreCase("1")) {

                    if (!TextUtils.isEmpty(data.getChallengeSummary().getUserQuitMessage())) {
                        AppUtils.showToast(activity, data.getChallengeSummary().getUserQuitMessage());
                    }

                    app.challengeSummary = data.getChallengeSummary();
                    app.commonLearningSummary = data.getChallengeSummary().getLearningSummury();
                    app.gameModeName = getString(R.string.challenge) ;
                    String currentLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel()
                            : "0";

                    if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
                        showChallengeBadgeUnlock();
                    } else if (!currentLevel.equals("0")) {
                        showLevelUpChallenge();
                    } else if (app.tipsAvailable.equals("1")) {
                        showYtipResult();
                    } else {
                        startActivity(new Intent(activity, ActivityGameModeChallengeResult.class)
                                .putExtra(getString(R.string.bundleChallengeId), getIntent().getStringExtra(getString(R.string.bundleChallengeId))));
                    }

                } else {
                    // Otherwise the summary marks the round done and decides the next step.
                    applyChallengeSummary(data.getChallengeSummary());

                }
            } else {
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(gameModeLayout, data.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
                }

            }
        } else {
            showSomethingWrong();
        }

    }

    public void finishRound() {
        // The clock is cancelled and the music stopped before any network work. Without a network,
        // both busy flags are cleared and the internet dialog and a retry dialog with action
        // "general" are shown.
        if (gameTimer != null && gameTimer.isRunning()) {
            gameTimer.cancel();
        }
        stopBackgroundMusic();
        if (app.isNetworkAvailable()) {
            app.showLoader();

            if (!gameType.equalsIgnoreCase("Solo")) {
                // The current round is marked complete again (repeating the mark is harmless),
                // then the code checks whether any round remains.
                if (app.quizNumbers != null && app.quizNumbers.size() > 0) {
                    if (app.quizNumbers.get(roundNumber - 1) != null) {
                        app.quizNumbers.get(roundNumber - 1).setComplete(true);
                    }
                }

                boolean proceed = false;
                for (int i = 0; i < app.quizNumbers.size(); i++) {
                    if (!app.quizNumbers.get(i).isComplete()) {
                        proceed = true;
                        break;
                    }
                }
                // After the last round, a bronze user with Ytax configuration "1" is sent to the
                // contribution screen with the continue-challenge marker, and this screen finishes
                // without submitting here. Everyone else submits the challenge summary with quit
                // "0".
                if (!proceed) {
                    if (session.getYtaxConfiguration() != null && session.getYtaxConfiguration().equals("1") && session
                            .getYupeesType().equalsIgnoreCase(getString(R.string.text_bronze_constant))) {


                        Intent contributionIntent = new Intent(getApplicationContext(), ActivityYtaxContributionCongrats.class);
                        contributionIntent.putExtra(getString(R.string.bundle_typeofgame), gameType);
                        contributionIntent.putExtra(getString(R.string.bundleChallengeUserId),
                                getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
                        contributionIntent.putExtra(getString(R.string.bundle_typeofmodeline), isOnline);
                        contributionIntent.putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge));
                        startActivity(contributionIntent);
                        finish();

                    } else {
                        submitChallengeSummary("0");
                    }
                } else {
                    submitChallengeSummary("0");
                }
            } else {

                // Solo play applies the same Ytax check, passing an empty challenge user id;
                // otherwise the quiz response is submitted with quit "0".
                if (session.getYtaxConfiguration() != null && session.getYtaxConfiguration().equals("1") && session.getYupeesType()
                        .equalsIgnoreCase(getString(R.string.text_bronze_constant))) {

                    Intent contributionIntent = new Intent(getApplicationContext(), ActivityYtaxContributionCongrats.class);
                    contributionIntent.putExtra(getString(R.string.bundle_typeofgame), gameType);
                    contributionIntent.putExtra(getString(R.string.bundleChallengeUserId), "");
                    contributionIntent.putExtra(getString(R.string.bundle_typeofmodeline), isOnline);
                    contributionIntent.putExtra(getString(R.string.quit_challenge), "");
                    startActivity(contributionIntent);
                    finish();

                } else {
                    submitQuizResponse("0");
                }

            }
        } else {
            isBusy = false;
            isRequestPending = false;
            app.showInternetDialog(ActivityGameMode.this);
            try {
                showNoInternetDialog("general");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showCurrentQuestion() {
        // lastYupeesEarned is reset first, so an unpriced answer stores 0.
        lastYupeesEarned = "0";
        // Nothing happens after destruction, with an empty list, or once questionIndex has passed
        // the last question.
        if (!isDestroyed && questions != null && questions.size() > 0 && questionIndex < questions.size()) {
            questionType = questions.get(questionIndex).getQuestionType();
            timeRequired = (!TextUtils.isEmpty(questions.get(questionIndex).getTimeRequired()) ? questions.get(questionIndex).getTimeRequired()
                    : "0");
            // The first question shows the type hint, and a runnable is posted four seconds later.
            // Later questions load their fragment at once, unless the activity is finishing.
            if(isFirstQuestion) {
                showHintForType(questionType);
                new Handler().postDelayed(new GameModeRunnable(this), 4000L);
            } else {
                if(!isFinishing()) {
                    loadQuestionFragment();
                }
            }

        }
    }

    /**
     * Subtracts the session's power-up limit, where empty counts as 0. A solo learner loses it
     * from bronzeTotal: 120 with limit "10" becomes 110. A solo enabler starts from the stored
     * green balance each time: "100" with limit "10" gives 90, stored in bronzeTotal and shown in
     * the silver view. A challenge lowers playerOneYupees.
     */
    public void deductHintCost() {
        if (gameType.equalsIgnoreCase("Solo")) {
            if(session.getUserType().equalsIgnoreCase("Learner")) {
                String value = String.valueOf(
                        bronzeTotal - Integer.parseInt(!TextUtils.isEmpty(session.getPowerUpLimit()) ? session.getPowerUpLimit() : "0"));
                bronzeTotal = Integer.parseInt(value);
                bronzeScoreView.setText(value);
            } else {
                String value = String.valueOf(Integer.parseInt(session.getGreenYupees())
                        - Integer.parseInt(!TextUtils.isEmpty(session.getPowerUpLimit()) ? session.getPowerUpLimit() : "0"));
                bronzeTotal = Integer.parseInt(value);
                silverScoreView.setText(value);
            }

        } else {
            String value = String
                    .valueOf(playerOneYupees - Integer.parseInt(!TextUtils.isEmpty(session.getPowerUpLimit()) ? session.getPowerUpLimit() : "0"));
            playerOneScore.setText(value);
            playerOneYupees = Integer.parseInt(value);
        }

    }

    /**
     * This method starts the question timer.
     */
    public void startQuestionTimer() {
        // The progress bar counts milliseconds. For example, timeRequired "20" gives a maximum of
        // 20000, with the countdown ticking every 10 ms.
        gameProgress.setProgress(0);
        gameProgress.setMax(Integer.parseInt(timeRequired) * 1000);
        CountdownTimer timer = new GameModeCountDownTimer(this, Integer.parseInt(timeRequired) * 1000, 10L, true);
        timer.start();
        gameTimer = timer;
    }

    /**
     * This method loads the answers of the current question from the local database.
     *
     * @return Arraylist of answers
     */
    public ArrayList<PojoDatabaseAnswers> loadAnswers() {
        // The answers list is reused and refilled for the current question's id and quiz id. An
        // empty result shows an error, returns to the home page and returns null, so callers must
        // handle null.
        answers.clear();
        answers.addAll(AppController.getDatabase().getAnswers(questions.get(questionIndex).getQuestionId(), questions.get(questionIndex).getQuizId()));

        if (answers != null && answers.size() > 0) {
            return answers;
        } else {
            AppUtils.showToast(activity, getString(R.string.msg_something_wrong));
            goHome();
        }
        return null;
    }

    public ArrayList<PojoDatabaseFPIO> loadFpioData() {
        // These loaders query by the current question's id and quiz id, so questionIndex must
        // point inside questions.
        return AppController.getDatabase().getFpios(questions.get(questionIndex).getQuestionId(), questions.get(questionIndex).getQuizId());
    }

    public ArrayList<PojoDatabaseImageMatch> loadImageMatchData() {
        return AppController.getDatabase().getImageMatches(questions.get(questionIndex).getQuestionId(), questions.get(questionIndex).getQuizId());
    }

    public ArrayList<PojoDatabaseQuestion> getQuestions() {
        // Returns the live list; callers see later rounds' contents.
        return questions;
    }

    public ArrayList<PojoDatabaseTextMatch> loadTextMatchData() {
        return AppController.getDatabase().getTextMatches(questions.get(questionIndex).getQuestionId(), questions.get(questionIndex).getQuizId());
    }

    /**
     * Submits only the first stored row, wrapped with quit "0" and sent encrypted in the URL
     * query. Without a network, both busy flags are cleared and a retry dialog with action
     * "online" is shown.
     */
    public void submitOnlineChallenge() {
        if (gameTimer != null && gameTimer.isRunning()) {
            gameTimer.cancel();
        }

        if (app.isNetworkAvailable()) {
            app.showLoader();
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedString = "";
            if (!TextUtils.isEmpty(buildChallengeJson(buildFirstAnswerJson(), "0"))) {
                try {
                    encryptedString = cryptoHelper.encrypt(buildChallengeJson(buildFirstAnswerJson(), "0"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedString != null) {
                try {
                    PostApiRequest
                            .configure("/Trivia/getonlinechallengeresponse?requestParams=" + encryptedString, null,
                                    session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new GameModeResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isBusy = false;
            isRequestPending = false;
            app.showInternetDialog(ActivityGameMode.this);
            try {
                showNoInternetDialog("online");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int deductTenPercent(int earnings) {
        // Integer arithmetic: 25 gives 25 - 2 = 23, and 5 gives 5 - 0 = 5 because 50 / 100
        // truncates to 0.
        return earnings - ((earnings * 10) / 100);
    }

    public void markPlayerOneRight(int index) {
        // index must lie within the current round's questions, because the arrays are sized to
        // them.
        playerOneAnswerIcons[index].setImageResource(R.drawable.right_answer);
    }

    public void markPlayerOneWrong(int index) {
        playerOneAnswerIcons[index].setImageResource(R.drawable.wrong_answer);
    }

    final void navigateAfterChallengeRound(boolean nextRound) {
        // Unless the user quit, with rounds left the challenge summary screen opens, carrying the
        // current round number and the quiz id of round roundNumber + 1. Otherwise the priority
        // runs badge, level, tip, then the result screen, which finishes this one.
        if (!quitAction.equals("quit") && nextRound) {
            String quizId = AppController.getDatabase().getQuizIdByQuizNumber(String.valueOf(roundNumber + 1));
            startActivity(new Intent(activity, ActivityGameChallengeSummary.class)
                    .putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                    .putExtra(getString(R.string.bundle_challenge_quiz_number), roundNumber)
                    .putExtra(getString(R.string.bundle_challenge_quiz_id), quizId)
                    .putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge))
                    .putExtra(getString(R.string.bundle_typeofmodeline), isOnline));
        } else {
            app.gameModeName = getString(R.string.challenge);
            String currentLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel()
                    : "0";
            if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
                showChallengeBadgeUnlock();
            } else if (!currentLevel.equals("0")) {
                showLevelUpChallenge();
            } else if (app.tipsAvailable.equals("1")) {
                showYtipResult();
            } else {
                startActivity(new Intent(activity, ActivityGameModeChallengeResult.class)
                        .putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                        .putExtra(getString(R.string.bundle_typeofmodeline), isOnline)
                        .putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge)));
                finish();
            }

        }
    }

    final void handleQuitChallengeResponse(String response) {
        // A success message equal to the quit-success constant goes straight home. Any other
        // success converts the returned summary and runs the usual badge, level, tip and result
        // priority. A failure shows the server's error or the generic one.
        PojoQuitChallenge data = new Gson().fromJson(response, PojoQuitChallenge.class);
        app.hideLoader();
        if (data != null) {
            if (data.getResultFlag()) {
                if (data.getSuccessMessage().equals(getString(R.string.challenge_quit_success_constat))) {
                    goHome();
                } else {
                    app.challengeSummary = toChallengeSummary(data.getChallengeSummary());
                    app.commonLearningSummary = data.getChallengeSummary().getLearningSummary();
                    app.gameModeName = getString(R.string.challenge);
                    String currentLevel = !TextUtils.isEmpty(app.commonLearningSummary.getUpdateLevel()) ? app.commonLearningSummary.getUpdateLevel()
                            : "0";
                    if (app.commonLearningSummary.getBadgeData().getBadgesName() != null) {
                        showChallengeBadgeUnlock();
                    } else if (!currentLevel.equals("0")) {
                        showLevelUpChallenge();
                    } else if (app.tipsAvailable.equals("1")) {
                        showYtipResult();
                    } else {
                        startActivity(new Intent(activity, ActivityGameModeChallengeResult.class)
                                .putExtra(getString(R.string.bundleChallengeUserId),
                                        getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)))
                                .putExtra(getString(R.string.bundle_typeofmodeline), isOnline).putExtra(getString(R.string.quit_challenge),
                                        getString(R.string.quit_challenge)));
                        // The quit data is stored on the app only on the path that opens the
                        // result screen.
                        app.quitChallenge = data;
                    }
                }
            } else {
                showError(data.getErrorMessage());
            }
        }
        // Cleared on every path, including a null parse result.
        isBusy = false;
    }

    private void showHintForType(String typeOfQuestion) {
        hintLayout.setVisibility(View.VISIBLE);

        // Opinion mode always shows its own title and description. Otherwise only the title
        // changes by question type, and fill-in questions reuse the image-match icon. An unknown
        // type leaves the previous hint text in place.
        if (!session.isOpinion()) {
            hintDescText.setVisibility(View.GONE);
            if (typeOfQuestion.equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                hintText.setText(R.string.hint_trivia);
                hintIcon.setImageResource(R.drawable.ic_trivia);
            } else if (typeOfQuestion.equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                hintText.setText(R.string.hint_text_match);
                hintIcon.setImageResource(R.drawable.ic_text_match);
            } else if (typeOfQuestion.equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                hintText.setText(R.string.hint_image_match);
                hintIcon.setImageResource(R.drawable.ic_image_match);
            } else if (typeOfQuestion.equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                hintText.setText(R.string.hint_fore_pick_one_word);
                hintIcon.setImageResource(R.drawable.ic_image_match);
            } else if (typeOfQuestion.equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))) {
                hintText.setText(R.string.hint_trivia);
                hintIcon.setImageResource(R.drawable.ic_trivia);
            }
        } else {
            hintDescText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.hint_yopinion);
            hintDescText.setText(R.string.hint_yopinion_desc);
            hintIcon.setImageResource(R.drawable.ic_yopinion);
        }

    }

    private void showError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showSnackbar(gameModeLayout, errorMessage);
        } else {
            AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Stores one answer row for the current question. The yupee type follows the game source, and
     * yupeesEarn is lastYupeesEarned only when status is "1", otherwise "0". Any exception, such
     * as questionIndex past the end, is printed and no row is stored.
     */
    public void saveAnswer(String id, String status) {
        try {

            PojoDatabaseTriviaData dataObject = new PojoDatabaseTriviaData();
            dataObject.setChallengeId(questions.get(questionIndex).getChallengeId());
            dataObject.setQuizId(questions.get(questionIndex).getQuizId());
            dataObject.setQuestionId(questions.get(questionIndex).getQuestionId());
            dataObject.setQuestionType(questions.get(questionIndex).getQuestionType());
            dataObject.setGivenAnswerId(id);
            dataObject.setAnswerStatus(status);
            dataObject.setGivenAnswerTime(String.valueOf(elapsedSeconds));
            dataObject.setPowerUpUsed(powerUpUsed ? "1" : "0");
            dataObject.setPowerUpQuantity(String.valueOf(powerUpQuantity));
            if (app.gameSource.equals(getString(R.string.learning_ad))) {
                dataObject.setYupeesType(session.getBeYupeesType());
            } else {
                dataObject.setYupeesType(session.getYupeesType());
            }
            dataObject.setYupeesEarn((status.equalsIgnoreCase("1") ? lastYupeesEarned : "0"));
            AppController.getDatabase().insertTriviaData(dataObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void handleSoloResultResponse(String response) {

        // A malformed response is printed and treated like a null result, which shows the generic
        // error. Both busy flags and the loader are cleared before branching.
        PojoGameModeSummary data = null;
        try {
            data = new Gson().fromJson(response, PojoGameModeSummary.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        isRequestPending = false;
        isBusy = false;
        app.hideLoader();
        if (data != null) {
            if (data.isResultFlag() && data.getQuizResponse() != null) {
                learningSummary = data.getQuizResponse();
                handleSoloResult();
            } else {
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(gameModeLayout, data.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showSomethingWrong();
        }
    }

    private String buildChallengeJson(JsonArray answers, String quit) {
        // Produces, for example, {"ChallengeResponse":[...],"Quit":"0"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("ChallengeResponse", answers);
        jsonObject.addProperty("Quit", quit);
        return jsonObject.toString();
    }

    final void showSomethingWrong() {
        // Clears both busy flags, so the player can use back again after any failed response.
        isBusy = false;
        isRequestPending = false;
        AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    private void applyChallengeSummary(PojoGameChallengeSummary.ChallengeSummary data) {

        // A null summary does nothing. Otherwise the round is marked complete, proceed records
        // whether any round remains, and the summary is stored on the app. Online play first
        // reveals the opponent's answers, then runs the deferred step five seconds later with
        // proceed; offline play navigates at once.
        if (data != null) {
            if (app.quizNumbers != null && app.quizNumbers.size() > 0) {
                app.quizNumbers.get(roundNumber - 1).setComplete(true);
            }
            boolean proceed = false;
            for (int i = 0; i < app.quizNumbers.size(); i++) {
                if (!app.quizNumbers.get(i).isComplete()) {
                    proceed = true;
                    break;
                }
            }
            app.challengeSummary = data;
            app.commonLearningSummary = data.getLearningSummury();
            ((AppController)getApplicationContext()).gameModeName = getString(R.string.challenge);
            if (isOnline) {
                showOpponentAnswers();
                new Handler().postDelayed(new ModeDeferredRunnable(this, proceed), 5000L);
            } else {
                navigateAfterChallengeRound(proceed);
            }
        }

    }

    private String buildQuizJson(JsonArray answers, String quit) {
        // Same shape as buildChallengeJson under the key "QuizResponse".
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("QuizResponse", answers);
        jsonObject.addProperty("Quit", quit);
        return jsonObject.toString();
    }

    /**
     * This method builds the points view for Challenge mode
     *
     * @param pointsValue   Yupees earned
     * @param currentYupees Yupees before the award
     */
    private void showChallengeYupeesAnimation(int pointsValue, int currentYupees) {
        // The points view moves from its centered spot by -0.28 of the parent's width and -0.45 of
        // its height over one second at constant speed. A fresh Timer runs the blink task every
        // 200 ms from the start.
        View pointsTextView;
        TranslateAnimation animation;
        scheduledTimer = new Timer();
        pointsTextView = showYupeesAddedChallenge("+" + pointsValue);

        if (session.getUserType().equalsIgnoreCase("Learner")) {
            MessageLogger.log("yay, it is learner", "===========");
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.28f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, -0.45f);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.28f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, -0.45f);
        }
        animation.setStartOffset(0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new RotateAnimationListener(this));

        pointsTextView.startAnimation(animation);
        GameModeBlinkTask timerTask = new GameModeBlinkTask(this, pointsTextView);
        scheduledTimer.schedule(timerTask, 0, 200);

    }

    private void applyOnlineResponse(PojoGameChallengeSummaryOnline.OnlineChallengeResponse onlineChallengeResponse) {

        // The stored rows for the current question are deleted first, so the next
        // buildFirstAnswerJson call can't pick this question's row again.
        if (onlineChallengeResponse != null) {
            AppController.getDatabase().deleteTriviaDataForQuestion(questions.get(questionIndex).getQuizId(),
                    questions.get(questionIndex).getQuestionId());

            String playerOneAnswerStatus = "0";
            String playerTwoAnswerStatus = "0";
            String playerOneAnswerId = "";
            String playerTwoAnswerId = "";
            // This player's icon is marked from the server status ("1" is right, anything else
            // wrong). A non-empty total earned is saved to the session balance matching its yupee
            // type (bronze, green or silver) and becomes playerOneYupees.
            if (onlineChallengeResponse.getUser() != null) {
                if (!TextUtils.isEmpty(onlineChallengeResponse.getUser().getAnswerStatus())) {
                    if (onlineChallengeResponse.getUser().getAnswerStatus().equalsIgnoreCase("1")) {
                        playerOneAnswerIcons[questionIndex].setImageResource(R.drawable.right_answer);
                    } else {
                        playerOneAnswerIcons[questionIndex].setImageResource(R.drawable.wrong_answer);
                    }
                    playerOneAnswerStatus = onlineChallengeResponse.getUser().getAnswerStatus();
                }
                playerOneAnswerId = (!TextUtils.isEmpty(onlineChallengeResponse.getUser().getGivenAnswer()) ? onlineChallengeResponse.getUser()
                        .getGivenAnswer() : "");

                if (!TextUtils.isEmpty(onlineChallengeResponse.getUser().getTotalEarned())) {

                    if (!TextUtils.isEmpty(onlineChallengeResponse.getUser().getYupeesType())) {
                        if (onlineChallengeResponse.getUser().getYupeesType().equalsIgnoreCase(getString(R.string.text_bronze_constant))) {
                            session.setBronzeYupees(onlineChallengeResponse.getUser().getTotalEarned());
                        } else if (onlineChallengeResponse.getUser().getYupeesType().equalsIgnoreCase(getString(R.string.text_green))) {
                            session.setGreenYupees(onlineChallengeResponse.getUser().getTotalEarned());
                        } else if (onlineChallengeResponse.getUser().getYupeesType().equalsIgnoreCase(getString(R.string.text_silver_constant))) {
                            session.setSilverYupees(onlineChallengeResponse.getUser().getTotalEarned());
                        }
                    }
                    playerOneYupees = Integer.parseInt(onlineChallengeResponse.getUser().getTotalEarned());
                    playerOneScore.setText(onlineChallengeResponse.getUser().getTotalEarned());
                }
            }

            // The opponent's icon and score are set the same way, with no session update.
            if (onlineChallengeResponse.getOpponent() != null) {
                if (!TextUtils.isEmpty(onlineChallengeResponse.getOpponent().getAnswerStatus())) {
                    if (onlineChallengeResponse.getOpponent().getAnswerStatus().equalsIgnoreCase("1")) {
                        playerTwoAnswerIcons[questionIndex].setImageResource(R.drawable.right_answer);
                    } else {
                        playerTwoAnswerIcons[questionIndex].setImageResource(R.drawable.wrong_answer);
                    }
                    playerTwoAnswerStatus = onlineChallengeResponse.getOpponent().getAnswerStatus();
                }

                playerTwoAnswerId = (!TextUtils.isEmpty(onlineChallengeResponse.getOpponent().getGivenAnswer()) ? onlineChallengeResponse.getOpponent()
                        .getGivenAnswer() : "");

                if (!TextUtils.isEmpty(onlineChallengeResponse.getOpponent().getTotalEarned())) {
                    opponentYupees = Integer.parseInt(onlineChallengeResponse.getOpponent().getTotalEarned());
                    playerTwoScore.setText(onlineChallengeResponse.getOpponent().getTotalEarned());
                }
            }

            // Trivia types hand control to the trivia fragment through a broadcast with the
            // show-handler extra true. Every other type advances questionIndex and shows the next
            // question directly.
            if (questionType.equalsIgnoreCase(getString(R.string.text_api_type_trivia)) || questionType
                    .equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))) {
                app.getBroadcastManager().sendBroadcast(
                        new Intent(getString(R.string.broadcast_trivia_online)).putExtra(getString(R.string.bundleTriviaUserOneAnsId), playerOneAnswerId)
                                .putExtra(getString(R.string.bundleTriviaUserTwoAnsId), playerTwoAnswerId)
                                .putExtra(getString(R.string.bundleTriviaUserOneStatus), playerOneAnswerStatus)
                                .putExtra(getString(R.string.bundleTriviaUserTwoStatus), playerTwoAnswerStatus)
                                .putExtra(getString(R.string.bundleTriviaShowHadler), true));
            } else {
                questionIndex++;

                showCurrentQuestion();
            }
        }
    }

    /**
     * This method awards the user with appropriate "Yupees" based on how fast the answer selected.
     * It also shows the corresponding animation in case of solo or challenge mode.
     *
     * @param answer Whether the selected answer is right
     */
    public void awardYupees(boolean answer) {
        // Prices the answer by remaining time. If the tier pays 10, a silver solo total gains the
        // full 10, while bronze solo and challenge totals gain 9 after the deduction. Totals
        // change and the animation runs only when answer is true, but lastYupeesEarned becomes
        // "10" either way; saveAnswer stores it only with status "1". A zero tier changes nothing.
        MessageLogger.log("right answer", "====" + answer);

        int earnings = computeEarning();
        int actualEarnings;
        if (earnings != 0) {
            actualEarnings = deductTenPercent(earnings);
            String yupeesType;
            int amount;
            if (gameType.equalsIgnoreCase("Solo")) {
                yupeesType = app.gameSource.equals(getString(R.string.learning_ad)) ? session.getBeYupeesType() : session.getYupeesType();
                if (yupeesType.equalsIgnoreCase(getString(R.string.text_silver_constant))) {
                    amount = silverTotal;
                    if (answer) {
                        commonFrame.setVisibility(View.VISIBLE);
                        showSoloYupeesAnimation(earnings, amount);
                        // The animation overlay frame is shown, and a runnable is posted for two
                        // seconds later, once the one-second move has ended.
                        new Handler().postDelayed(new HideViewRunnable(this), 2000L);
                        silverTotal = amount + earnings;
                    }
                } else {
                    amount = bronzeTotal;
                    if (answer) {
                        commonFrame.setVisibility(View.VISIBLE);
                        showSoloYupeesAnimation(actualEarnings, amount);
                        new Handler().postDelayed(new HideViewRunnable2(this), 2000L);
                        bronzeTotal = amount + actualEarnings;
                    }
                }

            } else {
                amount = playerOneYupees;
                if (answer) {
                    playerOneYupees = amount + actualEarnings;
                    try {
                        commonFrame.setVisibility(View.VISIBLE);
                        showChallengeYupeesAnimation(actualEarnings, amount);
                        new Handler().postDelayed(new GameModeHideRunnable(this), 2000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            lastYupeesEarned = String.valueOf(earnings);
        }
    }

    /**
     * This method builds the points view for Solo mode
     *
     * @param pointsValue   Yupees earned
     * @param currentYupees Yupees before the award
     */
    private void showSoloYupeesAnimation(int pointsValue, int currentYupees) {
        // Learners' points move by fractions of the parent toward the silver or bronze counter,
        // depending on the source's yupee type. Other users' moves are multiples of the view's own
        // size. The count listener receives the old total and the points, and a fresh Timer blinks
        // the view every 200 ms.
        View pointsTextView;
        TranslateAnimation animation;
        scheduledTimer = new Timer();
        pointsTextView = showYupeesAddedSolo("+" + pointsValue);

        if (session.getUserType().equalsIgnoreCase("Learner")) {
            String yupeesType =
                app.gameSource.equals(getString(R.string.learning_ad)) ? session.getBeYupeesType() : session.getYupeesType();
            if (yupeesType.equalsIgnoreCase(getResources().getString(R.string.text_silver_constant))) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -0.40f,
                        Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, -0.45f);

            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.10f, Animation.RELATIVE_TO_PARENT, 0.06f,
                        Animation.RELATIVE_TO_PARENT, 0.00f, Animation.RELATIVE_TO_PARENT, -0.45f);
            }

        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, -5, Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, -9.5f);
        }
        animation.setStartOffset(0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new CountAnimationListener(this, currentYupees, pointsValue));

        pointsTextView.startAnimation(animation);
        ModeBlinkTimerTask timerTask = new ModeBlinkTimerTask(this, pointsTextView);
        scheduledTimer = new Timer();
        scheduledTimer.schedule(timerTask, 0, 200);
    }

    /**
     * This method copies the quit challenge summary into a challenge summary for the result screen.
     */
    private PojoGameChallengeSummary.ChallengeSummary toChallengeSummary(PojoQuitChallenge.ChallengeSummary challenge) {

        // The summary types are inner classes, so each instance is created through an enclosing
        // instance with the outer.new Inner() form.
        PojoGameChallengeSummary.ChallengeSummary quitChallengeSummary = new PojoGameChallengeSummary().new ChallengeSummary();
        PojoGameChallengeSummary.ChallengeSummary.UserData userData = quitChallengeSummary.new UserData();
        PojoGameChallengeSummary.ChallengeSummary.OpponentData opponentData = quitChallengeSummary.new OpponentData();
        PojoGameChallengeSummary.ChallengeSummary.UserData.UserRound userRound = userData.new UserRound();
        PojoGameChallengeSummary.ChallengeSummary.OpponentData.OpponentRound opponentRound = opponentData.new OpponentRound();

        // The per-question opponent list is left empty, so showOpponentAnswers finds no match in a
        // summary built here.
        ArrayList<PojoGameChallengeSummary.ChallengeSummary.OpponentSummary> opponentSummaryList = new ArrayList<>();

        userData.setUserName(challenge.getUserData().getUserName());
        userData.setUserProfilePic(challenge.getUserData().getUserProfilePic());
        userData.setYupeesType(challenge.getUserData().getYupeesType());
        userData.setTotalYupees(challenge.getUserData().getTotalYupees());
        userData.setLevel(challenge.getUserData().getLevel());
        userData.setXp(challenge.getUserData().getXp());
        userRound.setRound1(challenge.getUserData().getUserRound().getRound1());
        userRound.setRound2(challenge.getUserData().getUserRound().getRound2());
        userRound.setRound3(challenge.getUserData().getUserRound().getRound3());
        userData.setUserRound(userRound);

        opponentData.setOpponentName(challenge.getOpponentData().getOpponentName());
        opponentData.setOpponentProfilePic(challenge.getOpponentData().getOpponentProfilePic());
        opponentData.setYupeesType(challenge.getOpponentData().getYupeesType());
        opponentData.setTotalYupees(challenge.getOpponentData().getTotalYupees());
        opponentData.setLevel(challenge.getOpponentData().getLevel());
        opponentData.setXp(challenge.getOpponentData().getXp());

        PojoGameChallengeSummary.ChallengeSummary.OpponentData.OpponentRound.Round1 round1 = opponentRound.new Round1();
        PojoGameChallengeSummary.ChallengeSummary.OpponentData.OpponentRound.Round2 round2 = opponentRound.new Round2();
        PojoGameChallengeSummary.ChallengeSummary.OpponentData.OpponentRound.Round3 round3 = opponentRound.new Round3();

        round1.setQuizStatus(challenge.getOpponentData().getOpponentRound().getRound1().getQuizStatus());
        round1.setYupeesEarned(challenge.getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
        round2.setQuizStatus(challenge.getOpponentData().getOpponentRound().getRound2().getQuizStatus());
        round2.setYupeesEarned(challenge.getOpponentData().getOpponentRound().getRound2().getYupeesEarned());
        round3.setQuizStatus(challenge.getOpponentData().getOpponentRound().getRound3().getQuizStatus());
        round3.setYupeesEarned(challenge.getOpponentData().getOpponentRound().getRound3().getYupeesEarned());

        opponentRound.setRound1(round1);
        opponentRound.setRound2(round2);
        opponentRound.setRound3(round3);
        opponentData.setOpponentRound(opponentRound);

        quitChallengeSummary.setChallengeResult(challenge.getChallengeResult());
        quitChallengeSummary.setOpponentSummary(opponentSummaryList);
        quitChallengeSummary.setUserData(userData);
        quitChallengeSummary.setOpponentData(opponentData);
        // The copy is always marked as quit, and its message comes from the opponent-quit string
        // resource.
        quitChallengeSummary.setHasUserQuit("1");
        quitChallengeSummary.setUserQuitMessage(activity.getResources().getString(R.string.text_opponent_quit_challenge));
        quitChallengeSummary.setLearningSummury(challenge.getLearningSummary());
        return quitChallengeSummary;
    }

}
