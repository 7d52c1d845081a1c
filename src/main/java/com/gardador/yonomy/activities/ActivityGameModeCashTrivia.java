/*
 * Runs one cash trivia contest screen: it shows the current question with four options and a
 * countdown, posts the chosen answer encrypted to the server, then shows the reward or the correct
 * answer before reloading the next question or leaving for a summary or congratulations screen.
 * The field contest is shared by every step: bindViews takes it from AppController,
 * loadContestState renders it, sendAnswer reads its ids, and onContestLoaded replaces it with the
 * PojoStartContest it is given. Delayed reloads and time-up sends all go through the single
 * handler field, so the pause dialog can drop them together. The flags timeUp and canGoBack decide
 * how continue taps, responses and the back key behave. Three MediaPlayers give looping background
 * music and short correct and wrong cues, created only when the sound setting is "1".
 */
package com.gardador.yonomy.activities;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.views.CountAnimationTextView;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Handles every click itself through onClick, matching the clicked view by identity against the
 * four option rows, the two continue texts, the report text and the question image.
 */
public class ActivityGameModeCashTrivia extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout subheaderLayout;
    private RelativeLayout headerLayout;
    private RelativeLayout optionOneLayout;
    private RelativeLayout optionTwoLayout;
    private RelativeLayout optionThreeLayout;
    private RelativeLayout optionFourLayout;
    private RelativeLayout questionLayout;
    private LinearLayout optionsLayout;
    private LinearLayout questionListLayout;
    private LinearLayout bottomStripLayout;
    private PercentRelativeLayout triviaLayout;

    private ImageView[] historyImages;

    private TextView questionText;
    private TextView optionOneText;
    private TextView optionTwoText;
    private TextView optionThreeText;
    private TextView optionFourText;

    private ImageView backButton;
    private ImageView silverImage;

    /**
     * Size of the latest coin view as read in addCoinView; both are reset to zero when the coin
     * animation ends.
     */
    int coinWidth;
    int coinHeight;

    ImageView bronzeImage;
    private LinearLayout soloHeaderLayout;
    private CountAnimationTextView silverCountText;
    CountAnimationTextView bronzeCountText;

    private Dialog imagePopupDialog;

    private ImageView popupImage;

    ProgressBar progressBar;
    TextView continueEarningText;
    private LinearLayout contestTextLayout;

    CountdownTimer questionTimer;

    /**
     * Replaced in bindViews by the state held in AppController and later by each response passed
     * to onContestLoaded; every render and request reads this object.
     */
    PojoStartContest contest = new PojoStartContest();
    private LinearLayout timeOutLayout;
    private TextView contestNameText;
    private TextView templateNameText;
    private TextView continueLearningText;
    private TextView reportText;
    RelativeLayout timeUpLayout;
    private ImageView timeUpImage;
    private MediaPlayer backgroundMusic;
    /**
     * Set true only in the prepared callback; resumeBackgroundMusic starts the player only after
     * that, because a MediaPlayer cannot start before preparation finishes.
     */
    private boolean backgroundMusicPrepared = false;
    /**
     * True between onResume and onPause, so a prepare callback that arrives while the screen is
     * hidden does not start the music.
     */
    private boolean screenResumed = false;
    private LinearLayout answerLayout;
    private TextView correctAnswerText;
    private TextView wrongAnswerText;
    private TextView correctChoiceText;
    private LinearLayout imageTriviaLayout;
    private RoundedImageView triviaImage;
    private TextView imageQuestionText;
    private TextView imageLabelText;
    AppController appController;

    private MediaPlayer correctSound;
    private MediaPlayer wrongSound;

    private AppPreferences prefs;

    private View headerView;

    private AdView adView;

    AlertDialog timeUpDialog;

    /**
     * Posted as TIME_TAKEN with every answer; nothing in this class assigns it after its starting
     * zero.
     */
    public int timeTaken = 0;

    /**
     * True from onTimeUp until the next onContestLoaded outside the contest end; while set,
     * continue taps send an empty answer and the back key skips the pause dialog.
     */
    boolean timeUp = false;

    /**
     * Runs the coin blink task; it is replaced with a new Timer before each schedule because a
     * cancelled java.util.Timer rejects new tasks.
     */
    Timer timer = new Timer();

    /**
     * Shared queue for every delayed reload and time-up send, so one
     * removeCallbacksAndMessages(null) call in the pause dialog drops them all.
     */
    Handler handler = new Handler();

    private boolean answerLocked = false;

    /**
     * Text of the option last tapped, stored before submitting so the answer panel can show it
     * beside the correct answer; empty until the first tap.
     */
    private String selectedAnswer = "";


    /**
     * Declared Serializable but filled from a String extra and passed on unchanged as the
     * contest_id extra.
     */
    private Serializable contestId;
    private String contestPoolId;
    Dialog pauseDialog;
    Dialog endPauseDialog;

    /**
     * Set in sendAnswer from the current question, so reportQuestion reports the question whose
     * answer was last sent.
     */
    private String questionId;

    //flag for the back key pressed or not
    boolean canGoBack = true;

    //..................................................................................................
    // All override method and activity life cycle method
    //..................................................................................................
    @Override
    protected void attachBaseContext(Context newBase) {

        // Wrapping the base context lets the Calligraphy library apply its configured fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

        // With canGoBack false the back key does nothing at all, not even the default finish.
        if (canGoBack) {

            try {
                // When every question is attempted, for example "10" of "10", the end-pause dialog
                // offers the summary; otherwise the pause dialog is shown unless time is up. Any
                // exception here, such as missing summary data, finishes the activity instead.
                if(contest.getData().getSUMMARY().getTOTALNOOFQUESTION().equals(contest.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED())){
                    showEndPauseDialog();
                }else{
                    pauseContest();
                }
            }catch (Exception e){
                e.printStackTrace();
                finish();

            }

        }

    }

    @Override
    public void onClick(View v) {

        // Each option row maps to the same index in OPTIONS; the answer text is kept for the
        // result panel before submitting, and an exception such as a list shorter than four is
        // only printed.
        if (v == optionOneLayout) {
            try {
                selectedAnswer = contest.getData().getOPTIONS().get(0).getANSWER();
                submitOption(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == optionTwoLayout) {
            try {
                selectedAnswer = contest.getData().getOPTIONS().get(1).getANSWER();
                submitOption(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == optionThreeLayout) {
            try {
                selectedAnswer = contest.getData().getOPTIONS().get(2).getANSWER();
                submitOption(2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == optionFourLayout) {
            try {
                selectedAnswer = contest.getData().getOPTIONS().get(3).getANSWER();
                submitOption(3);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == continueEarningText) {

            // After time-up, a continue tap hides the time-out panel and sends an empty answer id
            // (type -1); otherwise it simply re-renders the current contest state.
            if (timeUp) {
                setTimeOutVisible(false);
                sendAnswer(0, -1);
            } else {

                loadContestState();

            }

        } else if (v == continueLearningText) {

            // Same branching as the continue-earning text, so both controls behave alike.
            if (timeUp) {
                setTimeOutVisible(false);
                sendAnswer(0, -1);
            } else {
                loadContestState();
            }

        } else if (v == reportText) {

            reportQuestion();

        } else if (v == triviaImage) {

            // The popup dialog is built on the first tap and reused on later taps.
            if (popupImage == null) {

                prepareImagePopup();
            }

            try {

                // Only a non-empty image URL is loaded; Glide shows the no_image drawable while
                // loading and when loading fails.
                if (!TextUtils.isEmpty(contest.getData().getQuestionImage())) {

                    com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide
                            .with(ActivityGameModeCashTrivia.this)
                            .load(contest.getData().getQuestionImage());

                    request.dontAnimate();

                    request.error(R.drawable.no_image);
                    request.placeholder(R.drawable.no_image);

                    request.into(popupImage);
                }

            } catch (Exception e) {

                e.printStackTrace();

                if (imagePopupDialog == null) {
                    imagePopupDialog.dismiss();
                }
            }

            // Shown only when not already visible, so repeated taps do not stack the same dialog.
            if (!imagePopupDialog.isShowing()) {
                imagePopupDialog.show();
            }

        }
    }

    //Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppPreferences languagePrefs = new AppPreferences(ActivityGameModeCashTrivia.this);
        // Setting the default locale and updating the resources configuration before
        // setContentView makes the inflated layout and getString use the chosen language: 1 is
        // English, 2 Hindi and 3 Portuguese. The layout is set only inside these three branches,
        // so the view binding below expects the language setting to be 1, 2 or 3.
        if(languagePrefs.getLanguage()==2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_mode_cash_trivia);

        }else if(languagePrefs.getLanguage()==1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_mode_cash_trivia);

        }else if(languagePrefs.getLanguage()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_mode_cash_trivia);
        }

        //bind all views and read the bundle data
        bindViews();

        // Listeners are attached after bindViews because they need the bound views.
        setClickListeners();

        // The sound players read prefs, which bindViews creates, so these calls must follow it.
        startBackgroundMusic();
        startCorrectSound();
        startWrongSound();

        try {

            // Renders the question and starts the timer from the state taken from AppController;
            // an exception, for example from empty contest data, is printed and the screen stays
            // as laid out.
            loadContestState();
            showHistory();

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Header counts come from preferences, so they show even when the contest load above
        // failed.
        updateCoinCounts();
    }

    @Override
    public void onDestroy() {

        // The ad is destroyed before super.onDestroy; each player is stopped, reset, released and
        // nulled so no later call reuses it.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();

        // Cancelling the Timer stops any coin blink task that is still scheduled.
        timer.cancel();

        if (backgroundMusic != null) {

            stopBackgroundMusic();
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
    }

    @Override
    protected void onPause() {

        if (adView != null) {
            adView.pause();
        }

        super.onPause();

        // Cleared before the players are paused so a prepare callback arriving while paused will
        // not start the music.
        screenResumed = false;

        // All three players are paused; onResume brings back only the background music, while the
        // cues play again when next needed.
        pauseBackgroundMusic();
        pauseCorrectSound();
        pauseWrongSound();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        screenResumed = true;
        // Creates the background player if it does not exist yet, or restarts it when it is
        // prepared and idle.
        resumeBackgroundMusic();
    }

    //..................................................................................................
    // All custom method for this activity
    //..................................................................................................

    public void playCorrectSafely() {
        // Any exception from playback is printed and dropped so the answer handling that follows
        // still runs.
        try {
            playCorrectSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWrongSafely() {
        // Same guard as playCorrectSafely, for the wrong-answer cue.
        try {
            playWrongSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startBackgroundMusic() {

        // Nothing is created unless the sound setting equals "1"; the player then stays null and
        // resumeBackgroundMusic tries again on each resume.
        if(prefs.getSoundSetting().equals("1")){

            try {

                AssetFileDescriptor assetFileDescriptor;

                // The mp3 is read from the APK assets through a file descriptor with its offset
                // and length; the descriptor can be closed once setDataSource has returned.
                assetFileDescriptor = this.getAssets().openFd("music/music_background.mp3");
                backgroundMusic = new MediaPlayer();
                backgroundMusicPrepared = false;
                backgroundMusic.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                backgroundMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                backgroundMusic.setLooping(true);
                // Preparation is asynchronous; playback starts once prepared if the screen is
                // resumed, and later from onResume through resumeBackgroundMusic.
                backgroundMusic.prepareAsync();
                backgroundMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        backgroundMusicPrepared = true;
                        if (screenResumed) {
                            mediaPlayer.start();
                        }
                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * Re-renders the screen from the current contest: after clearing answer colours and the
     * continue controls, a SHOWSUM of "0" shows the question with its timer, any other non-empty
     * value goes to the summary, and a failed result shows the server message or a generic error.
     * It runs from onCreate, from continue taps and from the delayed posts after each answer.
     */
    final void loadContestState() {

        resetOptionBackgrounds();

        //gone the next question sign
        continueEarningText.setVisibility(View.GONE);

        //gone the bottom strip
        bottomStripLayout.setVisibility(View.GONE);

        //hide the answer layout and show the options
        if(contest.getData().getSHOWSUM().equals("0")){
            answerLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        }


        // A false result flag means the last server call failed; the response's own error message
        // is preferred over the generic one.
        if (contest.isResultFlag()) {

            if (!TextUtils.isEmpty(contest.getData().getSHOWSUM())) {

                if (contest.getData().getSHOWSUM().equals("0")) {

                    // Re-enables the controls that onContestLoaded locks during the time-up pause.
                    continueEarningText.setClickable(true);
                    continueEarningText.setEnabled(true);
                    reportText.setClickable(true);
                    continueLearningText.setClickable(true);
                    reportText.setEnabled(true);
                    continueLearningText.setEnabled(true);

                    showQuestion();

                    applyFontSize();

                    setOptionsClickable(true);

                    showHistory();

                    // TIMEREQUIRED is a count of seconds held as a string; startQuestionTimer
                    // turns it into milliseconds.
                    startQuestionTimer(contest.getData().getTIMEREQUIRED());

                } else {

                    // A non-zero SHOWSUM means the contest is over: the history is refreshed and
                    // the summary flow opened.
                    showHistory();
                    openSummary(false);
                }
            }
        } else {

            if (!TextUtils.isEmpty(contest.getErrorMessage())) {
                AppUtils.showSnackbar(headerLayout, contest.getErrorMessage());
            } else {
                showError();
            }
        }
    }

    final void stopBackgroundMusic() {

        if (backgroundMusic != null) {

            if (backgroundMusic.isPlaying()) {
                backgroundMusic.stop();
            }
        }
    }

    private void stopCorrectSound() {

        if (correctSound != null) {

            if (correctSound.isPlaying()) {
                correctSound.stop();
            }
        }
    }

    private void stopWrongSound() {

        if (wrongSound != null) {

            if (wrongSound.isPlaying()) {
                wrongSound.stop();
            }
        }
    }

    /**
     * Initialises Mobile Ads with the app id and requests a banner for the layout's AdView;
     * bindViews hides the view afterwards when ads are disabled, but the request is made either
     * way.
     */
    private void loadAds() {

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }

    private void pauseBackgroundMusic() {

        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.pause();
            }
        }

    }

    private void pauseCorrectSound() {

        if (correctSound != null) {
            if (correctSound.isPlaying()) {
                correctSound.pause();
            }
        }

    }

    private void pauseWrongSound() {

        if (wrongSound != null) {

            if (wrongSound.isPlaying()) {
                wrongSound.pause();
            }
        }
    }

    /**
     * Built like the background player but without looping or a prepared flag; the completion
     * listener is empty, so a finished cue stays completed until it is started again.
     */
    private void startCorrectSound() {

        if(prefs.getSoundSetting().equals("1")){
            try {
                AssetFileDescriptor assetFileDescriptor = null;
                assetFileDescriptor = this.getAssets().openFd("music/music_correct.mp3");
                correctSound = new MediaPlayer();
                correctSound.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                correctSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                correctSound.prepareAsync();
                correctSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the wrong-answer cue from its own asset, only when the sound setting is "1".
     */
    private void startWrongSound() {
        if(prefs.getSoundSetting().equals("1")) {
            try {
                AssetFileDescriptor assetFileDescriptor = null;
                assetFileDescriptor = this.getAssets().openFd("music/music_wrong.mp3");

                wrongSound = new MediaPlayer();
                wrongSound.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                wrongSound.prepareAsync();
                wrongSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resumeBackgroundMusic() {

        if (backgroundMusic == null) {

            startBackgroundMusic();

        } else {

            if (backgroundMusicPrepared && !backgroundMusic.isPlaying()) {
                backgroundMusic.start();
            }
        }

    }

    /**
     * Creates the cue on first use, otherwise replays it when idle; a player that finished its
     * clip starts again from the beginning.
     */
    public void playCorrectSound() {

        if (correctSound == null) {

            startCorrectSound();
            correctSound.start();

        } else {

            if (!correctSound.isPlaying()) {

                pauseCorrectSound();
                correctSound.start();
            }

        }

    }

    /**
     * Mirrors playCorrectSound for the wrong-answer cue.
     */
    public void playWrongSound() {

        if (wrongSound == null) {

            startWrongSound();
            wrongSound.start();

        } else {

            if (!wrongSound.isPlaying()) {

                pauseWrongSound();
                wrongSound.start();
            }

        }

    }

    /**
     * Reports the question held in questionId: the JSON with question_id and question_reference
     * "1" is encrypted by CryptoHelper and posted as the form field requestParams to
     * /Trivia/reportquestion, with the authorization key, user id, security hash and uuid from
     * preferences; CashTriviaRegistrationCallback receives the reply. Without a network the app
     * controller shows its internet dialog instead.
     */
    final void reportQuestion() {


        if (NetworkUtils.isNetworkAvailable(this)) {

            // The loader is shown before the request is built and sent.
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("question_id", questionId);
            jsonObject.addProperty("question_reference", "1");

            CryptoHelper cryptoHelper = new CryptoHelper();

            String loginParams = "";

            if (!TextUtils.isEmpty(jsonObject.toString())) {

                try {
                    loginParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (loginParams != null) {

                try {

                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", loginParams)
                            .build();

                    PostApiRequest
                            .configure("/Trivia/reportquestion", requestBody,
                                    prefs.getAuthorizationKeyNew(),
                                    prefs.getUserIdNew(),
                                    prefs.getSecurityHashNew(),
                                    prefs.getUuidNew())
                            .send()
                            .setListener(new CashTriviaRegistrationCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            appController.showInternetDialog(this);
        }
    }

    /**
     * Reloads the contest state 3000 ms later through the shared handler, leaving the answer panel
     * on screen meanwhile; confirming a pause clears this pending reload.
     */
    private void delayContinue() {

        Handler handler = this.handler;
        handler.postDelayed(
                new Runnable() {
                    public void run() {

                        loadContestState();
                    }
                }, 3000);
    }

    //..................................................................................................
    // Private method for this activity
    //..................................................................................................
    final void setTimeOutVisible(boolean show) {

        if (show) {

            timeOutLayout.setVisibility(View.VISIBLE);

        } else {

            timeOutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After time-up the back key does nothing here, so the pending automatic answer send cannot be
     * cleared by confirming a pause.
     */
    private void pauseContest() {

        if (!timeUp) {

            showPauseDialog();
        }
    }

    /**
     * Returns all four option rows to the plain white border before a new question is shown.
     */
    private void resetOptionBackgrounds() {

        optionOneLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionTwoLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionThreeLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionFourLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
    }

    /**
     * Called with false while an answer is in flight so a second tap cannot send another answer
     * for the same question.
     */
    public void setOptionsClickable(boolean clickable) {

        optionOneLayout.setClickable(clickable);
        optionTwoLayout.setClickable(clickable);
        optionThreeLayout.setClickable(clickable);
        optionFourLayout.setClickable(clickable);
    }

    private void setClickListeners() {
        optionOneLayout.setOnClickListener(this);
        optionTwoLayout.setOnClickListener(this);
        optionThreeLayout.setOnClickListener(this);
        optionFourLayout.setOnClickListener(this);
        continueEarningText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        continueLearningText.setOnClickListener(this);
        triviaImage.setOnClickListener(this);
    }

    /**
     * Opens the contribution congratulations screen with game type and line mode "0", the
     * challenge user id forwarded from the incoming intent, both contest ids, and
     * contest_timed_out "1" only when isTimeUp. Finishing here keeps back navigation from
     * returning to the finished contest.
     */
    private void openCongratsScreen(boolean isTimeUp) {

        Intent intent = new Intent(getApplicationContext(), ActivityYtaxContributionCongrats.class);
        intent.putExtra(getString(R.string.bundle_typeofgame), "0");
        intent.putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
        intent.putExtra(getString(R.string.bundle_typeofmodeline), "0");
        intent.putExtra(getString(R.string.quit_challenge), getString(R.string.countinue_challenge));
        intent.putExtra("user_from", "game_mode");
        intent.putExtra("contest_pool_id", contestPoolId);
        intent.putExtra("contest_id", contestId);

        if (isTimeUp) {
            intent.putExtra("contest_timed_out", "1");
        }

        startActivity(intent);
        finish();

    }


    /**
     * Finds the option whose trimmed text equals the trimmed CURRENTANSWER and marks it green; the
     * first match wins, and if none matches no row changes.
     */
    private void highlightCorrectAnswer() {

        if (optionOneText.getText().toString().trim().equals(contest.getData().getCURRENTANSWER().trim())) {

            //1st
            optionOneLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);

        } else if (optionTwoText.getText().toString().trim().equals(contest.getData().getCURRENTANSWER().trim())) {

            //2nd
            optionTwoLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);

        } else if (optionThreeText.getText().toString().trim().equals(contest.getData().getCURRENTANSWER().trim())) {

            //3rd
            optionThreeLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);

        } else if (optionFourText.getText().toString().trim().equals(contest.getData().getCURRENTANSWER().trim())) {

            //4th
            optionFourLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);

        }
    }

    /**
     * For activateTiming "30" the bar's max becomes 30000 and the timer counts 30000 ms with a 10
     * ms tick; a non-numeric value throws NumberFormatException before any timer starts. The new
     * timer is kept in questionTimer so sendAnswer and the pause dialog can cancel it.
     */
    public void startQuestionTimer(String activateTiming) {

        progressBar.setProgress(0);
        progressBar.setMax(Integer.parseInt(activateTiming) * 1000);
        CountdownTimer tickerTimer = new CashTriviaTimer(ActivityGameModeCashTrivia.this, Integer.parseInt(activateTiming) * 1000, 10, true,activateTiming);
        tickerTimer.start();
        questionTimer = tickerTimer;
    }

    /**
     * Inflates a coin view with subheaderLayout supplying the layout params but without attaching
     * it, centres it, then appends it last so it draws above the header's other children. The coin
     * label is filled but hidden, so only the bronze icon shows.
     */
    private View addCoinView(String coins) {

        //create a new view for the coin and add to the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View coinView = inflater.inflate(R.layout.game_yupees_added, subheaderLayout, false);

        ImageView coinImage = (ImageView) coinView.findViewById(R.id.imageview_game_mode_coin);

        TextView coinText = (TextView) coinView.findViewById(R.id.textview_game_mode_coin);
        coinText.setVisibility(View.GONE);
        coinText.setText(coins);

        coinImage.setImageResource(R.drawable.ic_bronze_icon);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        coinView.setLayoutParams(relativeParams);
        coinHeight = coinView.getHeight();
        coinHeight = Math.abs(coinHeight);

        coinWidth = coinView.getWidth();
        coinWidth = Math.abs(coinWidth);
        subheaderLayout.addView(coinView, subheaderLayout.getChildCount());

        return coinView;

    }

    /**
     * Decides what follows a response. With isTimeOver "0" and not called from the contest end:
     * after a time-up it marks the correct option, locks every control and reloads after 2500 ms;
     * otherwise a YUPEESEARNED other than "0" runs the reward, and "0" shows the answer panel.
     * Called from the contest end, SHOWSUM "1" opens the summary and another non-empty value shows
     * an error. Any isTimeOver other than "0" shows the contest-end dialog.
     */
    final void onContestLoaded(PojoStartContest response, int answerArrayPosition, boolean calledFromContestEnd) {

        appController.hideLoader();
        contest = response;

        if (contest.isResultFlag()) {

            if (contest.getIsTimeOver().equals("0")) {

                if (!calledFromContestEnd) {

                    if (timeUp) {

                        // Cleared here so the next question starts with normal continue and back
                        // behaviour.
                        timeUp = false;

                        highlightCorrectAnswer();

                        // Every control stays locked for 2500 ms until loadContestState enables
                        // them again.
                        setOptionsClickable(false);
                        continueEarningText.setClickable(false);
                        continueEarningText.setEnabled(false);
                        continueLearningText.setClickable(false);
                        reportText.setClickable(false);
                        continueLearningText.setEnabled(false);
                        reportText.setEnabled(false);

                        //sending the next with delay
                        Handler handler = ActivityGameModeCashTrivia.this.handler;
                        handler.postDelayed(
                                new Runnable() {
                                    public void run() {

                                        loadContestState();
                                    }
                                }, 2500);

                    } else {

                        // YUPEESEARNED is compared as a string; "0" means the answer earned
                        // nothing.
                        if (!contest.getData().getYUPEESEARNED().equals("0")) {

                            onCorrectAnswerReward(response, answerArrayPosition);

                        } else {

                            showCorrectAnswerResult(answerArrayPosition);
                        }
                    }

                } else {

                    if (!TextUtils.isEmpty(contest.getData().getSHOWSUM())) {

                        if (contest.getData().getSHOWSUM().equals("1")) {

                            openSummary(false);

                        } else {
                            showError();
                        }
                    }
                }

            } else {

                showContestEndDialog();
            }

        } else {

            if (!TextUtils.isEmpty(contest.getErrorMessage())) {
                AppUtils.showSnackbar(headerLayout, contest.getErrorMessage());
            } else {
                showError();
            }
        }
    }

    /**
     * Plays the correct cue, marks the chosen row green, flies the earned coins and adds them to
     * the stored bronze count. For YUPEESEARNED "5" and a stored count of "20" the count becomes
     * "25"; both values must parse as integers.
     */
    private void onCorrectAnswerReward(PojoStartContest response, int answerArrayPosition) {
        playCorrectSafely();

        highlightOption(answerArrayPosition, true);

        // Back presses are ignored until the delayed reload below sets the flag true again.
        canGoBack = false;

        animateCoinReward(Integer.parseInt(response.getData().getYUPEESEARNED()), Integer.parseInt(prefs.getBronzeCount()));

        // Stored right after the animation starts, so updateCoinCounts in its end callback already
        // shows the new total.
        prefs.setBronzeCount(String.valueOf(Integer.parseInt(prefs.getBronzeCount()) + Integer.parseInt(response.getData().getYUPEESEARNED())));


        //sending the next with delay
        Handler handler = this.handler;
        // The reload comes 3000 ms later, well after the 1000 ms coin flight has ended.
        handler.postDelayed(
                new Runnable() {
                    public void run() {

                        canGoBack = true;
                        loadContestState();

                    }
                }, 3000);

    }

    /**
     * Handles an answer that earned nothing: plays the wrong cue, swaps the options for the answer
     * panel showing CURRENTANSWER beside the selected text, and schedules a reload after 3000 ms.
     */
    private void showCorrectAnswerResult(int answerArrayPosition) {

        playWrongSafely();

        continueEarningText.setVisibility(View.GONE);
        continueEarningText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        //show the answer layout and hide the options layout
        answerLayout.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.GONE);

        //set the answer of the question
        correctAnswerText.setText(contest.getData().getCURRENTANSWER().trim());

        //set the user selected answer or timed out
        wrongAnswerText.setText(selectedAnswer);

        //method for delay sending
        delayContinue();

    }

    /**
     * Colours the row at the given OPTIONS index green when correct and red otherwise; an index
     * outside 0 to 3 changes nothing.
     */
    private void highlightOption(int optionArrayPosition, boolean correct) {

        int resource;

        if (correct) {

            resource = R.drawable.drawable_bordered_right_ans;

        } else {

            resource = R.drawable.drawable_bordered_wrong_ans;
        }

        if (optionArrayPosition == 0) {

            //option 1
            optionOneLayout.setBackgroundResource(resource);

        } else if (optionArrayPosition == 1) {

            //option 2
            optionTwoLayout.setBackgroundResource(resource);

        } else if (optionArrayPosition == 2) {

            //option 3
            optionThreeLayout.setBackgroundResource(resource);

        } else if (optionArrayPosition == 3) {

            //option 4
            optionFourLayout.setBackgroundResource(resource);

        }

    }


    /**
     * Flies a "+N" coin view up from the subheader while a TriviaBlinkTask runs on a fresh Timer;
     * when the 1000 ms flight ends the timer is cancelled and the header counts are re-read from
     * preferences.
     */
    private void animateCoinReward(int yupeesGiven, int blurScreenShapeColor) {

        timer.cancel();
        timer = new Timer();

        View view = addCoinView("+" + yupeesGiven);
        // With parent-relative values the coin drifts from 10% to 6% of the parent width across
        // and rises by 45% of the parent height, at constant speed.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.10f, Animation.RELATIVE_TO_PARENT, 0.06f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.45f);
        translateAnimation.setStartOffset(0);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Cancelling here stops the blink task once the flight ends.
                timer.cancel();
                coinWidth = 0;
                coinHeight = 0;

                updateCoinCounts();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);

        TriviaBlinkTask blinkTask = new TriviaBlinkTask(ActivityGameModeCashTrivia.this, view);
        // The timer is replaced again before scheduling; the blink starts at once and repeats
        // every 200 ms.
        timer.cancel();
        timer = new Timer();
        timer.schedule(blinkTask, 0, 200);
    }

    /**
     * Rebuilds the row of per-question markers from HISTORY; removing the old markers first keeps
     * repeated calls from duplicating them. Status "" shows the unused marker, "WRONG" the wrong
     * one and "RIGHT" the right one, and any other status adds no marker.
     */
    private void showHistory() {

        try {
            questionListLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //show the question history layout
        questionListLayout.setVisibility(View.VISIBLE);
        historyImages = new ImageView[contest.getData().getHISTORY().size()];

        for (int historyIndex = 0; historyIndex < contest.getData().getHISTORY().size(); historyIndex++) {

            historyImages[historyIndex] = new ImageView(this);

            // Each marker is a square of margin_sixteen pixels with a margin_two gap on its left.
            LinearLayout.LayoutParams markerParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen)
                    , getResources().getDimensionPixelSize(R.dimen.margin_sixteen));

            markerParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);

            historyImages[historyIndex].setLayoutParams(markerParams);

            if (contest.getData().getHISTORY().get(historyIndex).getQSTATUS().equals("")) {

                //unused color
                historyImages[historyIndex].setImageResource(R.drawable.unused_answer);
                // Marker ids start at 1, one more than the marker's position in HISTORY.
                historyImages[historyIndex].setId(historyIndex + 1);
                questionListLayout.addView(historyImages[historyIndex]);

            } else if (contest.getData().getHISTORY().get(historyIndex).getQSTATUS().equals("WRONG")) {

                //wrong color
                historyImages[historyIndex].setImageResource(R.drawable.wrong_answer);
                historyImages[historyIndex].setId(historyIndex + 1);
                questionListLayout.addView(historyImages[historyIndex]);

            } else if (contest.getData().getHISTORY().get(historyIndex).getQSTATUS().equals("RIGHT")) {

                //right color
                historyImages[historyIndex].setImageResource(R.drawable.right_answer);
                historyImages[historyIndex].setId(historyIndex + 1);
                questionListLayout.addView(historyImages[historyIndex]);
            }
        }
    }

    /**
     * Must run after setContentView, since every findViewById looks in that layout; it also
     * creates prefs and the app controller loaders that later methods use.
     */
    private void bindViews() {

        // The app controller carries the contest state between activities; this screen builds its
        // loader and its details loader there.
        appController = ((AppController) getApplicationContext());
        prefs = new AppPreferences(ActivityGameModeCashTrivia.this);
        //here cross activity communication with app controller for transfering data
        appController.createLoader(this);
        appController.createDetailsLoader(this);

        // The screen starts from the contest object held in AppController.startContest;
        // openSummary writes the current one back there before leaving.
        contest = appController.startContest;

        //initilize the view
        subheaderLayout = (RelativeLayout) findViewById(R.id.relative_gamemode_subheader);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_game_header);
        backButton = (ImageView) findViewById(R.id.imageview_game_back);
        soloHeaderLayout = (LinearLayout) findViewById(R.id.linear_game_header_solo);
        silverImage = (ImageView) findViewById(R.id.imageView_game_header_silver);
        silverCountText = (CountAnimationTextView) findViewById(R.id.textview_game_header_silver);

        headerView = findViewById(R.id.view_game_header);

        bronzeImage = (ImageView) findViewById(R.id.imageView_game_header_bronze);
        bronzeCountText = (CountAnimationTextView) findViewById(R.id.textview_game_header_bronze);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_game);
        contestTextLayout = (LinearLayout) findViewById(R.id.linear_contest_text);
        timeOutLayout = (LinearLayout) findViewById(R.id.linear_question_time_out);
        //gone the time out layout initially
        timeOutLayout.setVisibility(View.GONE);

        contestNameText = (TextView) findViewById(R.id.textview_contest_name);
        templateNameText = (TextView) findViewById(R.id.textview_contest_template_name);
        questionListLayout = (LinearLayout) findViewById(R.id.linear_game_queslist);
        triviaLayout = (PercentRelativeLayout) findViewById(R.id.percent_game_trivia);
        questionLayout = (RelativeLayout) findViewById(R.id.relative_game_question);
        questionText = (TextView) findViewById(R.id.textview_game_question);
        // Lets long question text scroll inside its own view.
        questionText.setMovementMethod(new ScrollingMovementMethod());
        imageTriviaLayout = (LinearLayout) findViewById(R.id.linear_game_image_trivia_question);
        triviaImage = (RoundedImageView) findViewById(R.id.imageview_game_trivia);
        imageQuestionText = (TextView) findViewById(R.id.textview_game_image_question);
        imageLabelText = (TextView) findViewById(R.id.textview_game_imagetrivia_label);

        optionsLayout = (LinearLayout) findViewById(R.id.linear_game_options);
        bottomStripLayout = (LinearLayout) findViewById(R.id.linear_game_bottom_strip);
        bottomStripLayout.setVisibility(View.GONE);
        optionOneLayout = (RelativeLayout) findViewById(R.id.relative_game_optionone);
        optionOneText = (TextView) findViewById(R.id.textview_game_optionone);
        optionTwoLayout = (RelativeLayout) findViewById(R.id.relative_game_optiontwo);
        optionTwoText = (TextView) findViewById(R.id.textview_game_optiontwo);
        optionThreeLayout = (RelativeLayout) findViewById(R.id.relative_game_optionthree);
        optionThreeText = (TextView) findViewById(R.id.textview_game_optionthree);
        optionFourLayout = (RelativeLayout) findViewById(R.id.relative_game_optionfour);
        optionFourText = (TextView) findViewById(R.id.textview_game_optionfour);
        continueEarningText = (TextView) findViewById(R.id.tv_continue_earning);
        reportText = (TextView) findViewById(R.id.textview_game_report);
        continueLearningText = (TextView) findViewById(R.id.textview_game_continue_learning);
        continueEarningText.setVisibility(View.GONE);
        adView = ((AdView) findViewById(R.id.adView));
        timeUpLayout = (RelativeLayout) findViewById(R.id.relative_game_timeup);
        timeUpImage = (ImageView) findViewById(R.id.imageview_gamemode_timeup);
        answerLayout = (LinearLayout) findViewById(R.id.linear_game_answer);
        correctAnswerText = (TextView) findViewById(R.id.textview_game_correct_answer);
        correctChoiceText = (TextView) findViewById(R.id.textview_game_correct_choice);
        wrongAnswerText = (TextView) findViewById(R.id.textview_game_wrong_answer);
        answerLayout.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.VISIBLE);


        //get the contest ids from the bundle
        try {
            Bundle bundle = getIntent().getExtras();

            // Both ids come as String extras; without extras they stay null and are sent as null.
            if (bundle != null) {

                contestPoolId = bundle.getString("contest_pool_id");
                contestId = bundle.getString("contest_id");
            }
        } catch (Exception e) {

            e.printStackTrace();
            showError();
        }

        loadAds();

        //set ad visible or not
        if (prefs.isAdsEnabled()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Colours two fixed character ranges of the text_contest_end_pause string, 9 to 18 green and
     * 90 to 98 dark red. The ranges count characters of whatever text that resource holds in the
     * active language, so it needs at least 98 characters or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableString buildEndPauseMessage() {

        String message = getString(R.string.text_contest_end_pause);

        SpannableString styledString = new SpannableString(message);

        ForegroundColorSpan graySpans = new ForegroundColorSpan(getResources().getColor(R.color.green_new));
        styledString.setSpan(graySpans, 9, 18, 0);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.dark_red));
        styledString.setSpan(redSpan, 90, 98, 0);

        return styledString;
    }

    /**
     * Uses "present question" while a question is open and "next question" when a continue control
     * or the bottom strip is visible, then bolds characters 17 to 22, the word "pause", and
     * colours 35 to endIndex red. The red run starts at the second newline and ends after
     * "attempted.": 36 plus the 50 characters of the present-question sentence gives 86, and 36
     * plus 47 gives 83 for the next-question sentence.
     */
    private SpannableString buildPauseMessage() {

        int endIndex;

        String message = "You are about to pause the contest\n\nThe present question will be counted as attempted.\n\nAre you sure you want to pause?";

        if (continueEarningText.getVisibility() == View.VISIBLE) {

            message = "You are about to pause the contest\n\nThe next question will be counted as attempted.\n\nAre you sure you want to pause?";
            endIndex = 83;

        } else if (bottomStripLayout.getVisibility() == View.VISIBLE) {

            message = "You are about to pause the contest\n\nThe next question will be counted as attempted.\n\nAre you sure you want to pause?";
            endIndex = 83;
        } else {
            endIndex = 86;
        }

        int startIndex = message.indexOf("pause");

        SpannableString styledString = new SpannableString(message);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        styledString.setSpan(boldSpan, 17, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
        styledString.setSpan(redSpan, 35, endIndex, 0);

        return styledString;
    }

    /**
     * Confirms a pause with a dialog that closes only through its buttons. Cancel resumes the
     * background music; OK drops pending posts, stops the question timer and leaves the screen,
     * using the transition finish from Lollipop on.
     */
    private void showPauseDialog() {

        pauseDialog = new Dialog(ActivityGameModeCashTrivia.this, R.style.appCompatDialogWithoutTitle);
        pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pauseDialog.setContentView(R.layout.dialog_cash_yonomy_pause);
        pauseDialog.setCanceledOnTouchOutside(false);
        pauseDialog.setCancelable(false);

        try {

            pauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } catch (Exception e) {

            e.printStackTrace();
        }

        TextView confirmationText = (TextView) pauseDialog.findViewById(R.id.tv_confirm_linking);
        TextView descriptionText = (TextView) pauseDialog.findViewById(R.id.tv_description);
        confirmationText.setVisibility(View.GONE);
        descriptionText.setText(buildPauseMessage());
        View cancelButton = pauseDialog.findViewById(R.id.ib_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.cancel();
                resumeBackgroundMusic();
            }
        });
        View okButton = pauseDialog.findViewById(R.id.ib_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the activity finishes so its window does not
                // outlive the activity.
                pauseDialog.cancel();

                // This clears the delayed reloads and answer sends posted to the handler field,
                // and stops the question timer.
                if(handler!=null){

                    handler.removeCallbacksAndMessages(null);
                }
                if (questionTimer != null && questionTimer.isRunning()) {
                    questionTimer.cancel();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }

            }
        });
        pauseDialog.show();
    }
    /**
     * Shown when all questions are attempted; OK opens the contest summary with the pool id,
     * contest id and quiz id and finishes, while cancel only closes the dialog.
     */
    private void showEndPauseDialog(){

        endPauseDialog = new Dialog(ActivityGameModeCashTrivia.this, R.style.appCompatDialogWithoutTitle);
        endPauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endPauseDialog.setContentView(R.layout.dialog_cash_yonomy_contest_end_pause);
        endPauseDialog.setCanceledOnTouchOutside(false);
        endPauseDialog.setCancelable(false);

        try {

            endPauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } catch (Exception e) {

            e.printStackTrace();
        }

        RelativeLayout confirmationLayout = (RelativeLayout) endPauseDialog.findViewById(R.id.rl_confirm_linking);
        ImageView imageview_contest_end_2=(ImageView)endPauseDialog.findViewById(R.id.iv_contest_end_pause);

        TextView descriptionText = (TextView) endPauseDialog.findViewById(R.id.tv_description);
        descriptionText.setText(buildEndPauseMessage());
        View cancelButton = endPauseDialog.findViewById(R.id.ib_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endPauseDialog.cancel();

            }
        });
        View okButton = endPauseDialog.findViewById(R.id.ib_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endPauseDialog.cancel();
                Intent intent = new Intent(getApplicationContext(), ActivityContestSummry.class);
                intent.putExtra("contest_pool_id", contestPoolId);
                intent.putExtra("contest_id", contestId);
                intent.putExtra("quiz_id",contest.getData().getQuizId());
                startActivity(intent);
                finish();

            }
        });
        endPauseDialog.show();

    }
    /**
     * Marks the question as timed out, shows the time-up animation unless finishing, and 3000 ms
     * later sends answer id "0" through sendAnswer(0, 0). While timeUp is true the back key does
     * not pause, and the continue controls send an empty answer instead of reloading.
     */
    final void onTimeUp() {

        timeUp = true;

        if (!isFinishing()) {

            showTimeUpDialog();
        }

        //add some delay
        Handler handler = this.handler;
        handler.postDelayed(
                new Runnable() {
                    public void run() {

                        // Posted on the shared handler, so confirming a pause within these 3000 ms
                        // cancels the send.
                        sendAnswer(0, 0);
                    }
                }, 3000);
    }

    /**
     * Builds a non-cancelable transparent dialog playing the timeup_anim GIF through Glide; it is
     * not shown while finishing, and any failure is printed so the delayed send still runs.
     */
    private void showTimeUpDialog() {

        try {

            AlertDialog.Builder imageDialog = new AlertDialog.Builder(new ContextWrapper(ActivityGameModeCashTrivia.this));
            LayoutInflater inflater = LayoutInflater.from(ActivityGameModeCashTrivia.this);
            View dialogImage = inflater.inflate(R.layout.gif_timeup_layout, null);
            imageDialog.setView(dialogImage);

            ImageView imageView = (ImageView) dialogImage.findViewById(R.id.loader);
            com.bumptech.glide.Glide.with(ActivityGameModeCashTrivia.this)
                    .load(Integer.valueOf(R.drawable.timeup_anim))
                    .asGif()
                    .into(imageView);

            timeUpDialog = null;

            timeUpDialog = imageDialog.create();
            timeUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            timeUpDialog.setCancelable(false);
            timeUpDialog.setCanceledOnTouchOutside(false);

            if (!ActivityGameModeCashTrivia.this.isFinishing()) {

                timeUpDialog.show();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shows the image layout when QUESTIONTYPE is "ImageTrivia" in any letter case, otherwise the
     * plain text view, then fills the four options, contest name and template name. Each text is
     * set only when non-empty, so an empty value leaves the previous question's text in place;
     * OPTIONS needs at least four entries or get throws IndexOutOfBoundsException.
     */
    private void showQuestion() {

        if (!TextUtils.isEmpty(contest.getData().getQUESTIONTYPE())) {

            if (contest.getData().getQUESTIONTYPE().equalsIgnoreCase("ImageTrivia")) {

                //show the image trivia question
                imageTriviaLayout.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(contest.getData().getQuestionImage())) {

                    com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide
                            .with(ActivityGameModeCashTrivia.this)
                            .load(contest.getData().getQuestionImage());

                    request.dontAnimate();

                    request.error(R.drawable.no_image);
                    request.placeholder(R.drawable.no_image);

                    request.into(triviaImage);
                }

                if (!TextUtils.isEmpty(contest.getData().getQUESTION())) {

                    imageQuestionText.setText(contest.getData().getQUESTION());
                }

            } else {

                //visible the question trivia question
                imageTriviaLayout.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(contest.getData().getQUESTION())) {

                    questionText.setText(contest.getData().getQUESTION());
                }
            }
        } else {

            //visible the question trivia question
            imageTriviaLayout.setVisibility(View.GONE);
            questionText.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(contest.getData().getQUESTION())) {

                questionText.setText(contest.getData().getQUESTION());
            }
        }

        if (!TextUtils.isEmpty(contest.getData().getOPTIONS().get(0).getANSWER())) {

            optionOneText.setText(contest.getData().getOPTIONS().get(0).getANSWER());
        }

        if (!TextUtils.isEmpty(contest.getData().getOPTIONS().get(1).getANSWER())) {

            optionTwoText.setText(contest.getData().getOPTIONS().get(1).getANSWER());
        }

        if (!TextUtils.isEmpty(contest.getData().getOPTIONS().get(2).getANSWER())) {

            optionThreeText.setText(contest.getData().getOPTIONS().get(2).getANSWER());
        }

        if (!TextUtils.isEmpty(contest.getData().getOPTIONS().get(3).getANSWER())) {

            optionFourText.setText(contest.getData().getOPTIONS().get(3).getANSWER());
        }

        if (!TextUtils.isEmpty(contest.getData().getCONTESTNAME())) {

            contestNameText.setText(contest.getData().getCONTESTNAME());
        }

        if (!TextUtils.isEmpty(contest.getData().getTEMPLATENAME())) {

            templateNameText.setText(contest.getData().getTEMPLATENAME());
        }
    }

    /**
     * FONTSIZE is read as sp, so "18" gives 18 sp; a missing or non-numeric value falls back to 14
     * sp.
     */
    private void applyFontSize() {

        try {
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(contest.getData().getFONTSIZE()));
        } catch (Exception e) {

            //set the default text size
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            e.printStackTrace();
        }
    }

    /**
     * Builds the image popup once, sized to the full display in pixels and closed by back or an
     * outside touch; popupImage points at its image view for later loads.
     */
    private void prepareImagePopup() {

        if (imagePopupDialog == null) {

            imagePopupDialog = new Dialog(ActivityGameModeCashTrivia.this, R.style.appCompatDialogWithoutTitle);
            imagePopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            imagePopupDialog.setContentView(R.layout.image_popup_layout);
            imagePopupDialog.setCanceledOnTouchOutside(true);
            imagePopupDialog.setCancelable(true);

            imagePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            popupImage = (ImageView) imagePopupDialog.findViewById(R.id.image);

            int height = getResources().getDisplayMetrics().heightPixels;
            int width = getResources().getDisplayMetrics().widthPixels;
            imagePopupDialog.getWindow().setLayout(width, height);

            imagePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    //Update the coins and yupees counts
    private void updateCoinCounts() {

        silverCountText.setText(prefs.getSilverCount());
        bronzeCountText.setText(prefs.getBronzeCount());
    }

    /**
     * Shows the generic error snackbar and hides the loader so it does not stay up after a
     * failure.
     */
    final void showError() {

        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));

        appController.hideLoader();
    }

    /**
     * Writes the current contest back to AppController.startContest for the next screen, then
     * opens the congratulations screen only when RESUMESCENARIO is "CONTESTEND" and the ytax
     * contribution flag is "1"; every other case opens the summary screen.
     */
    void openSummary(boolean isTimeUp) {


        appController.startContest = contest;

        if (appController.startContest.getData().getSUMMARY().getRESUMESCENARIO().equals("CONTESTEND")) {

            // A null flag is treated like any value other than "1".
            if (prefs.getYtaxContributionFlag() != null && prefs.getYtaxContributionFlag().equals("1")) {

                openCongratsScreen(isTimeUp);

            } else {

                openSummaryScreen(isTimeUp);
            }

        } else {

            openSummaryScreen(isTimeUp);
        }
    }

    /**
     * Passes both contest ids, the quiz id and, on time-up, contest_timed_out "1", then finishes
     * so back does not return here.
     */
    private void openSummaryScreen(boolean isTimeUp) {

        Intent intent = new Intent(this, ActivityContestSummry.class);
        intent.putExtra("contest_pool_id", contestPoolId);
        intent.putExtra("contest_id", contestId);
        intent.putExtra("quiz_id",contest.getData().getQuizId());

        if (isTimeUp) {
            intent.putExtra("contest_timed_out", "1");
        }

        startActivity(intent);

        finish();

    }

    /**
     * Logs a Flurry event named screenName with the location, age, gender, current date, full name
     * and user id from preferences; template name, contest type, template type and question count
     * are added only when non-empty. Keys come from string resources except the literal "no. of
     * questions".
     */
    public static void logFlurryEvent(Context context, String screenName, String templateData, String contestType, String templateType, String contestData) {


        AppPreferences appPreferences = new AppPreferences(context);

        Map<String, String> articleParams = new HashMap<String, String>();

        articleParams.put(context.getResources().getString(R.string.flurry_key_location_small), appPreferences.getLocation());
        articleParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        articleParams.put(context.getResources().getString(R.string.flurry_key_gender), appPreferences.getGender());
        articleParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_name), appPreferences.getFirstName() + " " + appPreferences.getLastName());
        articleParams.put(context.getResources().getString(R.string.flurry_key_user_id), appPreferences.getUserId());

        if (!TextUtils.isEmpty(templateData)) {
            articleParams.put(context.getResources().getString(R.string.flurry_key_contest_name), templateData);
        }

        if (!TextUtils.isEmpty(contestType)) {
            articleParams.put(context.getResources().getString(R.string.flurry_key_card_name_contest), contestType);
        }

        if (!TextUtils.isEmpty(templateType)) {
            articleParams.put(context.getResources().getString(R.string.flurry_key_template), templateType);
        }

        if (!TextUtils.isEmpty(contestData)) {
            articleParams.put("no. of questions", contestData);
        }

        FlurryAgent.logEvent(screenName, articleParams);
    }

    /**
     * Without a network the tap does nothing, and the options stay clickable so the user can tap
     * again.
     */
    private void submitOption(int votedOption) {

        if (NetworkUtils.isNetworkAvailable(ActivityGameModeCashTrivia.this)) {

            sendAnswer(votedOption,1);

        }


    }

    /**
     * Stops the clock and locks the options, then posts the answer encrypted to
     * /cash/submitanswer; ContestStartCallback receives the answer id and option index. type
     * selects the answer id: 0 sends "0" for a timed-out question, -1 sends "" for a continue tap
     * after time-up, and any other value sends the ANSWERID of OPTIONS at votedOption.
     */
    void sendAnswer(int votedOption, int type) {

        setOptionsClickable(false);

        //stop the timer
        if (questionTimer != null) {

            if (questionTimer.isRunning()) {
                questionTimer.cancel();
            }
        }

        if (NetworkUtils.isNetworkAvailable(ActivityGameModeCashTrivia.this)) {

            if (contest.getData().getSHOWSUM().equals("1")) {
                // No loader text is shown once the contest has moved to its summary.
                appController.showDetailsLoader("");
            } else {
                appController.showDetailsLoader("Fetching Question Result ..Please Wait");
            }

            String answerId;

            if (type == 0) {

                answerId = "0";

            } else if (type == -1) {

                answerId = "";

            } else {

                answerId = contest.getData().getOPTIONS().get(votedOption).getANSWERID();

            }

            // An empty question id leaves questionId at its previous value.
            if (!TextUtils.isEmpty(contest.getData().getQUESTIONID())) {

                questionId = contest.getData().getQUESTIONID();
            }

            JsonObject params = new JsonObject();
            params.addProperty("CONTEST_POOL_ID", contestPoolId);
            params.addProperty("QUESTION_ID", contest.getData().getQUESTIONID());
            params.addProperty("ANSWER_ID", answerId);
            params.addProperty("QQID", contest.getData().getQqId());
            // TIME_TAKEN is posted as a string built from the timeTaken field.
            params.addProperty("TIME_TAKEN", String.valueOf(timeTaken));
            params.addProperty("QUIZ_ID",contest.getData().getQuizId());

            CryptoHelper cryptoHelper = new CryptoHelper();

            String loginParams = "";

            if (!TextUtils.isEmpty(params.toString())) {

                try {
                    loginParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (loginParams != null) {

                try {

                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", loginParams)
                            .build();

                    PostApiRequest
                            .configure("/cash/submitanswer", requestBody,
                                    prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),prefs.getSecurityHashNew(),prefs.getUuidNew())
                            .send()
                            .setListener(new ContestStartCallback(this, answerId, votedOption));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            appController.showInternetDialog(this);
        }

    }

    /**
     * Shown when the server reports the contest time is over; the only way out is OK, which opens
     * the contest summary with both ids and the quiz id and finishes this screen.
     */
    private void showContestEndDialog() {

        final Dialog dialog = new Dialog(ActivityGameModeCashTrivia.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_contest_time_end);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView descriptionText = (TextView) dialog.findViewById(R.id.tv_description);
        ImageButton okButton = (ImageButton) dialog.findViewById(R.id.ib_ok);
        // The description uses Lato Regular, loaded through the app config's typeface helper.
        descriptionText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameModeCashTrivia.this));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                Intent intent = new Intent(getApplicationContext(), ActivityContestSummry.class);
                intent.putExtra("contest_pool_id", contestPoolId);
                intent.putExtra("contest_id", contestId);
                intent.putExtra("quiz_id",contest.getData().getQuizId());
                startActivity(intent);
                finish();

            }
        });

        dialog.show();
    }
}
