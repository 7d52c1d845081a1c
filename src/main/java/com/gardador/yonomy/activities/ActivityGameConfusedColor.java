/*
 * Runs one timed colour quiz round. A five-second start overlay plays first, then the screen asks
 * the server to start the contest, shows each question's word, text colour and two, four or six
 * coloured option cards, and posts the tapped answer as an encrypted form field. The flow is
 * onCreate, then the start countdown, then startContest. After that, displayQuestion renders a
 * question, a card tap goes through onOptionSelected to submitAnswer, and so on. The render
 * helpers read the shared gameData field, and the five MediaPlayer fields are built by their
 * prepare methods and released in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import io.github.krtkush.lineartimer.LinearTimerView;

import java.util.Locale;

import okhttp3.FormBody;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Acts as the single click listener for all six option cards; onClick turns the tapped card into
 * an option index.
 */
public class ActivityGameConfusedColor extends AppCompatActivity implements View.OnClickListener {

    FrameLayout parentFrame;

    LinearLayout gameContainer;
    LinearLayout timeoutAnimation;
    private LinearLayout timerLayout;
    TextView timerText;
    private LinearLayout questionList;
    private ImageView gameModeIcon;

    private LinearLayout topQuestionLayout;
    private FrameLayout questionFrame;
    private ImageView questionBackground;
    private TextView colorEnglishText;
    private TextView colorHindiText;
    private LinearLayout bottomAnswers;

    private LinearLayout columnOne;
    private CardView cardOptionOne;
    private CardView cardOptionThree;
    private LinearLayout columnTwo;
    private CardView cardOptionTwo;
    private CardView cardOptionFour;
    private LinearLayout columnThree;
    private CardView cardOptionFive;
    private CardView cardOptionSix;

    /**
     * Rebuilt by populateHistory with one marker view per history entry of the current gameData.
     */
    private ImageView[] historyImages;

    private LinearLayout startCountdownLayout;
    private PulsatorLayout pulsator;
    private LinearTimerView linearTimerView;
    TextView countDownText;
    TextView secondsText;

    /**
     * Per-question timer set by startTimer and cancelled by submitAnswer; the start overlay uses
     * its own local CountDownTimer, so this field stays null until the first question with a
     * positive time arrives.
     */
    CountdownTimer countDownTimer;

    private MediaPlayer backgroundPlayer;
    /**
     * Each player exists only if its prepare method ran while the sound-effect preference was "1",
     * so any of them may be null.
     */
    private MediaPlayer correctPlayer, wrongPlayer, countdownPlayer, tickPlayer;

    long startTime = 0;
    /**
     * Sent as the TIME_TAKEN string in submitAnswer; being public, code outside this class can
     * write it.
     */
    public long timeTaken = 0;
    boolean isReady = true;

    /**
     * Read by setModeIcon, setOptionColors, populateHistory, setQuestionText and submitAnswer, so
     * it must hold the current response before any of them runs.
     */
    PojoGameConfusedColor gameData;
    AppController appController;
    private AppPreferences prefs;
    BroadcastHelper requestHelper;
    private Context context;
    String languageCode;
    Locale locale;
    Configuration configuration;

    /**
     * Static, so shared by every instance of this activity; true between onStart and onStop, and
     * checked when the countdown sound finishes preparing so it only starts while the screen is
     * visible.
     */
    static boolean isActivityStarted;

    /**
     * Overrides without calling super, so the back button does nothing while this screen is shown.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The order is required: initLocale calls setContentView, so bindViews must follow it, and the
     * click listeners need the bound cards. Options stay disabled until displayQuestion enables
     * them for a real question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocale(); // Get current language from prefs and apply it to the layout.
        bindViews();
        setOptionClickListeners();
        prepareCorrectSound();
        prepareWrongSound();
        prepareTickSound();
        setOptionsEnabled(false);
        startCountdownAnimation();
    }

    /**
     * Get current language from prefs and apply it to the layout.
     * */
    private void initLocale() {
        // Besides the locale, this sets prefs, context, the loader and the request helper that
        // every later method uses, which is why it runs first.
        prefs = new AppPreferences(this);
        this.context = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        requestHelper = new BroadcastHelper();

        // Type 2 selects "hi", 1 selects "en", 3 selects "pt"; any other value leaves the locale
        // alone and sets no content view at all.
        if(prefs.getLanguageType() == 2){
            languageCode = "hi";
            locale = new Locale(languageCode);
            // Locale.setDefault changes the process-wide default, and updateConfiguration rewrites
            // the base resources, so setContentView after it inflates strings for the chosen
            // language; inflating first would use the old language.
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_confused_color);
        } else if(prefs.getLanguageType() == 1){
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_confused_color);
        } else if(prefs.getLanguageType() == 3){
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_confused_color);
        }
    }

    /**
     * "Brush" shows the colour-mode icon and "Word" the word-mode icon; any other type leaves the
     * icon as it was, and a null type throws, which displayQuestion catches.
     */
    private void setModeIcon(){
        if(gameData.getData().getQUESTION_TYPE().equals("Brush")){
            gameModeIcon.setImageResource(R.drawable.ic_color_mode);
        } else if(gameData.getData().getQUESTION_TYPE().equals("Word")){
            gameModeIcon.setImageResource(R.drawable.ic_word_mode);
        }
    }

    /**
     * Only option counts of 2, 4 and 6 are laid out; any other count, such as 3, leaves the
     * previous visibility and colours in place. Option index i always goes to card i+1, the same
     * mapping onClick uses in reverse.
     */
    private void setOptionColors(){
        if(gameData.getData().getOPTIONS() != null && gameData.getData().getOPTIONS().size() > 0){
            if(gameData.getData().getOPTIONS().size() == 2){
                columnOne.setVisibility(View.VISIBLE);
                columnTwo.setVisibility(View.VISIBLE);
                columnThree.setVisibility(View.GONE);

                cardOptionOne.setVisibility(View.VISIBLE);
                cardOptionTwo.setVisibility(View.VISIBLE);
                cardOptionThree.setVisibility(View.GONE);
                cardOptionFour.setVisibility(View.GONE);
                cardOptionFive.setVisibility(View.GONE);
                cardOptionSix.setVisibility(View.GONE);

                // Each ANSWER is a colour string for Color.parseColor, such as "#FF0000", which
                // becomes opaque red; a string it cannot parse throws IllegalArgumentException.
                cardOptionOne.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                cardOptionTwo.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
            } else if(gameData.getData().getOPTIONS().size() == 4){
                columnOne.setVisibility(View.VISIBLE);
                columnTwo.setVisibility(View.VISIBLE);
                columnThree.setVisibility(View.GONE);

                cardOptionOne.setVisibility(View.VISIBLE);
                cardOptionTwo.setVisibility(View.VISIBLE);
                cardOptionThree.setVisibility(View.VISIBLE);
                cardOptionFour.setVisibility(View.VISIBLE);
                cardOptionFive.setVisibility(View.GONE);
                cardOptionSix.setVisibility(View.GONE);

                cardOptionOne.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                cardOptionTwo.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                cardOptionThree.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
                cardOptionFour.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(3).getANSWER()));
            } else if(gameData.getData().getOPTIONS().size() == 6){
                columnOne.setVisibility(View.VISIBLE);
                columnTwo.setVisibility(View.VISIBLE);
                columnThree.setVisibility(View.VISIBLE);

                cardOptionOne.setVisibility(View.VISIBLE);
                cardOptionTwo.setVisibility(View.VISIBLE);
                cardOptionThree.setVisibility(View.VISIBLE);
                cardOptionFour.setVisibility(View.VISIBLE);
                cardOptionFive.setVisibility(View.VISIBLE);
                cardOptionSix.setVisibility(View.VISIBLE);

                cardOptionOne.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                cardOptionTwo.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                cardOptionThree.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
                cardOptionFour.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(3).getANSWER()));
                cardOptionFive.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(4).getANSWER()));
                cardOptionSix.setCardBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(5).getANSWER()));
            }
        }
    }

    private void populateHistory(){
        // Clearing first keeps markers from the previous question from piling up in the row.
        try {
            questionList.removeAllViews();
        } catch(Exception e){
            e.printStackTrace();
        }
        questionList.setVisibility(View.VISIBLE);
        // Sized from the history list, so an empty history yields an empty row.
        historyImages = new ImageView[gameData.getData().getHISTORY().size()];
        for (int i = 0; i < gameData.getData().getHISTORY().size(); i++) {
            historyImages[i] = new ImageView(this);
            // Each marker is a square of the margin_sixteen dimension with a margin_two gap on its
            // left.
            LinearLayout.LayoutParams markerParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen), getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
            markerParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
            historyImages[i].setLayoutParams(markerParams);
            // Status "" shows an unused marker, "WRONG" a wrong one and "RIGHT" a right one; any
            // other status builds a view that is never added to the row. For history RIGHT, "",
            // WRONG, the row shows right, unused, wrong with ids 1, 2, 3.
            if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("")) {
                historyImages[i].setImageResource(R.drawable.unused_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            } else if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("WRONG")) {
                historyImages[i].setImageResource(R.drawable.wrong_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            } else if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("RIGHT")) {
                historyImages[i].setImageResource(R.drawable.right_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            }
        }
    }

    private void setQuestionText(){
        // An empty question string leaves the previous text on screen rather than clearing it.
        if(!TextUtils.isEmpty(gameData.getData().getQUESTION())){
            colorEnglishText.setText(gameData.getData().getQUESTION());
        }
        if(!TextUtils.isEmpty(gameData.getData().getQUESTION_IN_HINDI())){
            colorHindiText.setText(gameData.getData().getQUESTION_IN_HINDI());
        }

        // Both language texts take the same COLOR, whatever word they show; a colour string that
        // cannot be parsed throws here.
        colorEnglishText.setTextColor(Color.parseColor(gameData.getData().getCOLOR()));
        colorHindiText.setTextColor(Color.parseColor(gameData.getData().getCOLOR()));
    }

    private void startCountdownAnimation(){
        // These views are bound here rather than in bindViews because only the start overlay uses
        // them.
        startCountdownLayout = findViewById(R.id.ll_game_start_count_down);
        startCountdownLayout.setVisibility(View.VISIBLE);
        pulsator = findViewById(R.id.pulsator);
        linearTimerView = findViewById(R.id.linearTimer);
        countDownText = findViewById(R.id.tv_count_down_timer);
        secondsText = findViewById(R.id.tv_sec);

        prepareCountdownSound();
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(5).playOn(countDownText);
        // A local timer for the five-second start overlay, separate from the countDownTimer field
        // that times each question.
        final CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining time gives whole seconds. A tick at 4990 ms
                // gives 4 and one at 5000 ms gives 5; any value outside 1 to 5 keeps the old text
                // but still plays the sound.
                int leftSeconds = (int) (millisUntilFinished / 1000);
                if(leftSeconds == 5){
                    countDownText.setText("5");
                } else if(leftSeconds == 4){
                    countDownText.setText("4");
                } else if(leftSeconds == 3){
                    countDownText.setText("3");
                } else if(leftSeconds == 2){
                    countDownText.setText("2");
                } else if(leftSeconds == 1){
                    countDownText.setText("1");
                }

                playCountdownSound();
            }

            @Override
            public void onFinish() {
                // Ends the overlay, reveals the game, and only then asks the server to start the
                // contest, so no question can appear before the countdown finishes.
                startCountdownLayout.setVisibility(View.GONE);
                gameContainer.setVisibility(View.VISIBLE);
                startContest(); // Call contest API before starting contest.
                stopCountdownSound();
            }
        };
        countDownTimer.start();

        // The linear bar runs for the same 5000 ms as the text countdown, so both end together.
        io.github.krtkush.lineartimer.LinearTimer.Builder timerBuilder = new io.github.krtkush.lineartimer.LinearTimer.Builder();
        timerBuilder.linearTimerView(linearTimerView);
        timerBuilder.duration(5000L);
        timerBuilder.build().startTimer();

        pulsator.start();
    }

    final void prepareCountdownSound(){
        // Does nothing unless the sound-effect preference is "1", leaving countdownPlayer null.
        if(prefs.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/countdown_sound.mp3");
                countdownPlayer = new MediaPlayer();
                // The asset sits inside the APK, so the player is given the descriptor together
                // with the start offset and length of that asset within it.
                countdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                countdownPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                countdownPlayer.setLooping(false);
                countdownPlayer.prepareAsync();
                countdownPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback begins on its own once preparation finishes, but only while the
                        // activity is started and sound is still on.
                        if(isActivityStarted){
                            if(prefs.getSoundEffect().equals("1")) {
                                try {
                                    countdownPlayer.start();
                                } catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on every countdown tick. A null player is rebuilt, and its prepared listener starts
     * it; a finished non-looping player is started again from the beginning.
     */
    public void playCountdownSound(){
        if(countdownPlayer == null){
            prepareCountdownSound(); // The player is re-prepared.
        } else if(!countdownPlayer.isPlaying()){
            countdownPlayer.start();
        }
    }

    /**
     * Stopping leaves the player needing a new prepare before it could play again.
     */
    final void stopCountdownSound(){
        if(countdownPlayer != null && countdownPlayer.isPlaying()){
            countdownPlayer.stop();
        }
    }

    /**
     * Like the countdown sound, this is built only when sound effects are on; unlike it, playback
     * is not started when preparation finishes.
     */
    private void prepareCorrectSound(){
        if(prefs.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/music_correct.mp3");
                correctPlayer = new MediaPlayer();
                correctPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                correctPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                correctPlayer.prepareAsync();
                correctPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopCorrectSound();
                    }
                });
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * If sound effects are off, prepareCorrectSound leaves the player null, so start throws
     * NullPointerException; callers use playCorrectSoundSafely, which catches it.
     */
    public void playCorrectSound(){
        if(correctPlayer == null){
            prepareCorrectSound();
            correctPlayer.start();
        } else if(!correctPlayer.isPlaying()){
            pauseCorrectSound();
            correctPlayer.start();
        }
    }

    public void playCorrectSoundSafely(){
        try {
            playCorrectSound();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Built only when sound effects are on; no stream type is set for this player.
     */
    private void prepareWrongSound(){
        if(prefs.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/music_wrong.mp3");
                wrongPlayer = new MediaPlayer();
                wrongPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                wrongPlayer.prepareAsync();
                wrongPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopWrongSound();
                    }
                });
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as playCorrectSound: a null player after prepare throws, and playWrongSoundSafely
     * catches the exception.
     */
    public void playWrongSound(){
        if(wrongPlayer == null){
            prepareWrongSound(); // The player is re-prepared.
            wrongPlayer.start();
        } else if(!wrongPlayer.isPlaying()){
            pauseWrongSound();
            wrongPlayer.start();
        }
    }

    public void playWrongSoundSafely(){
        try {
            playWrongSound();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * submitAnswer releases this player and calls this method again, so each question starts with
     * a freshly prepared tick player.
     */
    final void prepareTickSound(){
        if(prefs.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("music/tick_tock.mp3");
                tickPlayer = new MediaPlayer();
                tickPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                tickPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                tickPlayer.prepareAsync();
                tickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopTickSound();
                    }
                });
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Rechecks the preference before each start, so turning sound off stops new ticks even if a
     * player already exists.
     */
    final void playTickSound(){
        if(tickPlayer == null){
            prepareTickSound(); // The player is re-prepared.
            try {
                if(prefs.getSoundEffect().equals("1")) {
                    tickPlayer.start();
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        } else if(!tickPlayer.isPlaying()){
            pauseTickSound();
            try {
                if(prefs.getSoundEffect().equals("1")) {
                    tickPlayer.start();
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * After stop, a MediaPlayer must be prepared again before it can start, which is why
     * submitAnswer releases and rebuilds the tick player.
     */
    final void stopTickSound(){
        if(tickPlayer != null && tickPlayer.isPlaying()){
            tickPlayer.stop();
        }
    }

    /**
     * Pause, unlike stop, keeps the player ready to resume with start.
     */
    private void pauseTickSound(){
        if(tickPlayer != null && tickPlayer.isPlaying()){
            tickPlayer.pause();
        }
    }

    private void stopWrongSound(){
        if(wrongPlayer != null && wrongPlayer.isPlaying()){
            wrongPlayer.stop();
        }
    }

    private void pauseWrongSound(){
        if(wrongPlayer != null && wrongPlayer.isPlaying()){
            wrongPlayer.pause();
        }
    }

    private void stopCorrectSound(){
        if(correctPlayer != null && correctPlayer.isPlaying()){
            correctPlayer.stop();
        }
    }

    private void pauseCorrectSound(){
        if(correctPlayer != null && correctPlayer.isPlaying()){
            correctPlayer.pause();
        }
    }

    private void stopBackgroundSound(){
        if(backgroundPlayer != null && backgroundPlayer.isPlaying()){
            backgroundPlayer.stop();
        }
    }

    private void pauseBackgroundSound(){
        if(backgroundPlayer != null && backgroundPlayer.isPlaying()){
            backgroundPlayer.pause();
        }
    }

    /**
     * Every card, hidden or not, gets this activity as its listener; hidden cards simply cannot be
     * tapped.
     */
    private void setOptionClickListeners(){
        cardOptionOne.setOnClickListener(this);
        cardOptionTwo.setOnClickListener(this);
        cardOptionThree.setOnClickListener(this);
        cardOptionFour.setOnClickListener(this);
        cardOptionFive.setOnClickListener(this);
        cardOptionSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Card one maps to index 0 through card six to index 5, the same order setOptionColors
        // uses to fill the cards.
        if(view == cardOptionOne){
            onOptionSelected(0);
        } else if(view == cardOptionTwo){
            onOptionSelected(1);
        } else if(view == cardOptionThree){
            onOptionSelected(2);
        } else if(view == cardOptionFour){
            onOptionSelected(3);
        } else if(view == cardOptionFive){
            onOptionSelected(4);
        } else if(view == cardOptionSix){
            onOptionSelected(5);
        }
    }

    private void onOptionSelected(int position){
        // Disables every card before sending, so a second tap cannot submit twice while the
        // request is in flight. Cards are enabled again only by displayQuestion's next-question
        // branch.
        setOptionsEnabled(false);
        submitAnswerIfOnline(position);
    }

    private void bindViews() {
        parentFrame = findViewById(R.id.frame_parent_confused_color);
        gameContainer = findViewById(R.id.ll_container_confused_color);
        timeoutAnimation = findViewById(R.id.timeout_animation);

        // The game area stays hidden until the start countdown's onFinish shows it.
        gameContainer.setVisibility(View.GONE);

        timerLayout = findViewById(R.id.ll_timer);
        timerText = findViewById(R.id.tv_timer_text);
        questionList = findViewById(R.id.linear_game_queslist);
        gameModeIcon = findViewById(R.id.tv_game_mode);
        topQuestionLayout = findViewById(R.id.ll_top_question);
        questionFrame = findViewById(R.id.frame_question);
        questionBackground = findViewById(R.id.iv_que_bg);
        colorEnglishText = findViewById(R.id.tv_que_color_eng);
        colorHindiText = findViewById(R.id.tv_que_color_hindi);
        bottomAnswers = findViewById(R.id.ll_bottom_ans);
        columnOne = findViewById(R.id.ll_column_one);
        cardOptionOne = findViewById(R.id.view_options_one);
        cardOptionThree = findViewById(R.id.view_options_three);
        columnTwo = findViewById(R.id.ll_column_two);
        cardOptionTwo = findViewById(R.id.view_options_two);
        cardOptionFour = findViewById(R.id.view_options_four);
        columnThree = findViewById(R.id.ll_column_three);
        cardOptionFive = findViewById(R.id.view_options_five);
        cardOptionSix = findViewById(R.id.view_options_six);

        // Registering a listener makes the image clickable, so taps on it are taken by it and do
        // nothing.
        questionBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // StateListAnimator exists only from API 21; older devices get the cards without the lift
        // animation.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.lift_on_touch);
            cardOptionOne.setStateListAnimator(stateListAnimator);
            cardOptionTwo.setStateListAnimator(stateListAnimator);
            cardOptionThree.setStateListAnimator(stateListAnimator);
            cardOptionFour.setStateListAnimator(stateListAnimator);
            cardOptionFive.setStateListAnimator(stateListAnimator);
            cardOptionSix.setStateListAnimator(stateListAnimator);
        }

        MessageLogger.log("okhttp===", "contest pool id=="+"game screen="+getIntent().getStringExtra("contest_pool_id"));
    }

    /**
     * Submits the answer to the server.
     * */
    final void submitAnswer(int position){
        // A position of -1 submits with an empty ANSWER_ID. Whatever the network state, this first
        // tears down the tick player, rebuilds it and cancels the running question timer.
        timeoutAnimation.setVisibility(View.GONE);
        timeoutAnimation.clearAnimation();
        stopTickSound();
        if(tickPlayer != null){
            tickPlayer.release();
            tickPlayer = null;
        }
        prepareTickSound();
        if(countDownTimer != null){
            if(countDownTimer.isRunning()) {
                countDownTimer.cancel();
            }
        }
        // The network is checked again here, so a direct call while offline shows the internet
        // dialog instead of sending.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            isReady = true;

            timeoutAnimation.setVisibility(View.GONE);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));
            jsonObject.addProperty("QUESTION_ID", gameData.getData().getQUESTION_ID());
            // An index with no matching option throws inside the try, so ANSWER_ID is left out of
            // the request rather than aborting the submit.
            if(position == -1){
                jsonObject.addProperty("ANSWER_ID", "");
            } else {
                try {
                    jsonObject.addProperty("ANSWER_ID", gameData.getData().getOPTIONS().get(position).getID());
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
            jsonObject.addProperty("QQID", gameData.getData().getQQID());
            jsonObject.addProperty("TIME_TAKEN", String.valueOf(timeTaken));
            jsonObject.addProperty("QUIZ_ID", gameData.getData().getQUIZ_ID());

            CryptoHelper cryptoHelper = new CryptoHelper();
            // If encryption throws, this stays empty and the request is still sent with an empty
            // requestParams; the null check only skips sending when encrypt returns null.
            String encRequestParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encRequestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encRequestParams != null) {
                try {
                    // The callback receives the submitted position, so the reply can be handled
                    // according to which option was tapped.
                    PostApiRequest.configure("/cash/submitcoloranswer",
                            new FormBody.Builder()
                                    .add("requestParams", encRequestParams)
                                    .build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(), prefs.getUuidNew())
                            .send().setListener(new GameConfusedColorCallback(this, position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void displayQuestion(PojoGameConfusedColor response, int position){
        // SHOW_SUM of 1 ends the round. History and feedback play only if an option was picked,
        // then the summary runnable is posted 1500 ms later so the sound and markers are seen
        // first.
        if(response.getData().getSHOW_SUM()==1){
            appController.showLoader();

            if(position > -1){
                populateHistory();
                try {
                    // YUPEES_EARNED of 0 plays the wrong sound and any other value plays the
                    // correct one; for example, 0 gives wrong and 5 gives correct.
                    if (response.getData().getYUPEES_EARNED() == 0) {
                        playWrongFeedback();
                    } else {
                        playCorrectFeedback();
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
            }

            // A no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new ShowGameSummaryRunnable(this, response), 1500);
        } else {
            try {
                // The render helpers read gameData, not response, so that field must already hold
                // this response. Any exception inside the try skips the remaining steps; for
                // example, a bad colour in setQuestionText leaves the option cards uncoloured.
                setOptionsEnabled(true);
                startTimer(response.getData().getTIME_REQUIRED());
                setModeIcon();
                setQuestionText();
                setOptionColors();
                populateHistory();
                if (position > -1) {
                    if (response.getData().getYUPEES_EARNED() == 0) {
                        playWrongFeedback();
                    } else {
                        playCorrectFeedback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void playCorrectFeedback(){
        playCorrectSoundSafely();
    }

    private void playWrongFeedback(){
        playWrongSoundSafely();
    }

    /**
     * When offline this does nothing, and the cards stay disabled from onOptionSelected.
     */
    private void submitAnswerIfOnline(int position){
        if(NetworkUtils.isNetworkAvailable(this)) {
            try {
                submitAnswer(position);
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    final void showLoadError(){
        // The snackbar is anchored on the first option card, and the loader is hidden so the
        // screen is usable again.
        AppUtils.showSnackbar(cardOptionOne, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Sets both clickable and enabled on all six cards, including hidden ones, so one call covers
     * every option count.
     */
    final void setOptionsEnabled(boolean isEnabled){
        cardOptionOne.setClickable(isEnabled); cardOptionOne.setEnabled(isEnabled);
        cardOptionTwo.setClickable(isEnabled); cardOptionTwo.setEnabled(isEnabled);
        cardOptionThree.setClickable(isEnabled); cardOptionThree.setEnabled(isEnabled);
        cardOptionFour.setClickable(isEnabled); cardOptionFour.setEnabled(isEnabled);
        cardOptionFive.setClickable(isEnabled); cardOptionFive.setEnabled(isEnabled);
        cardOptionSix.setClickable(isEnabled); cardOptionSix.setEnabled(isEnabled);
    }

    /**
     * Each player is stopped if playing, released, and its reference dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is stopped before release; after release the reference is cleared so later
        // null checks see it as gone.
        if(backgroundPlayer != null){
            stopBackgroundSound();
            backgroundPlayer.release();
            backgroundPlayer = null;
        }

        if(correctPlayer != null){
            stopCorrectSound();
            correctPlayer.release();
            correctPlayer = null;
        }

        if(wrongPlayer != null){
            stopWrongSound();
            wrongPlayer.release();
            wrongPlayer = null;
        }

        if(countdownPlayer != null){
            stopCountdownSound();
            countdownPlayer.release();
            countdownPlayer = null;
        }

        if(tickPlayer != null){
            stopTickSound();
            tickPlayer.release();
            tickPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown player is not paused here; its start is instead guarded by
        // isActivityStarted when preparation finishes.
        try {
            pauseBackgroundSound();
            pauseCorrectSound();
            pauseWrongSound();
            pauseTickSound();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
        // Read by the countdown sound's prepared listener; being static, it reflects the most
        // recent start or stop of any instance.
        isActivityStarted = true;
    }

    @Override
    public void onStop(){
        super.onStop();
        isActivityStarted = false;
    }

    /**
     * Sends only the contest pool id from the intent, and the reply goes to
     * ConfusedColorGameCallback. When offline it shows the internet dialog, and nothing in this
     * method retries.
     */
    final void startContest() {
        if(NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            startCountdownLayout.setVisibility(View.GONE);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encRequestParams = "";
            // Same encryption handling as submitAnswer: a failed encrypt leaves the field empty
            // and the request still goes out.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encRequestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encRequestParams != null) {
                try {
                    PostApiRequest.configure("/cash/startcolorcontest",
                            new FormBody.Builder()
                                    .add("requestParams", encRequestParams)
                                    .build(),
                            prefs.getAuthorizationKeyNew(),
                            prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(), prefs.getUuidNew())
                            .send().setListener(new ConfusedColorGameCallback(this));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Start time required on quiz layout.
     * */
    private void startTimer(String timeRequired){
        // A non-numeric or null string throws NumberFormatException, which displayQuestion
        // catches; zero or less starts no timer and leaves the field as it was. For "10", the
        // timer runs 10 × 1000 = 10000 ms with a 10 ms interval, and values above 2147483 seconds
        // overflow the int product.
        if(Long.parseLong(timeRequired) > 0) {
            CountdownTimer timer = new GameCountDownTimer(this, Integer.parseInt(timeRequired) * 1000, 10, true, timeRequired);
            timer.start();
            countDownTimer = timer;
        }
    }

    final void showQuitDialog(String message){
        Dialog dialog;
        dialog = new Dialog(ActivityGameConfusedColor.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        // The dialog cannot be cancelled by back or by an outside touch, so the OK view's
        // ConfusedColorDismissListener is the registered way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textViewQuitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        final TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);
        textViewQuitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameConfusedColor.this));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameConfusedColor.this));
        textViewQuitChallenge.setText(message);

        textViewOk.setOnClickListener(new ConfusedColorDismissListener(this, dialog));
        // Showing a dialog on a finishing activity fails, so it is shown only while the activity
        // is alive and not already showing.
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }
}
