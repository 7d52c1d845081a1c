/*
 * Runs one screen of a timed colour-matching contest: after a five-second intro countdown it shows
 * a coloured card and two to six coloured option tiles, sends the player's pick to the server and
 * draws the returned round history. onCreate sets up the locale, layout, views, click listener and
 * sound players in that order, then starts the intro with the options disabled. startContest and
 * submitAnswer each post an encrypted JSON body to a contest endpoint and pass the reply to a
 * response object built with this activity. showResult then either schedules a summary step after
 * 1.5 seconds or starts the question timer, paints the card and options, re-enables them and
 * redraws the history. The painting helpers read the gameData field rather than showResult's
 * argument, so gameData must hold the current response before showResult runs.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import io.github.krtkush.lineartimer.LinearTimerView;
import io.github.krtkush.lineartimer.LinearTimer;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Implements View.OnClickListener itself, so one onClick serves all six option tiles. The static
 * visible flag is a single value shared by all instances; onStart sets it and onStop clears it.
 */
public class ActivityGameColorPalette extends AppCompatActivity implements View.OnClickListener
{

    // Activity Context
    private Context context;

    // App Preferences
    private AppPreferences preferences;

    // App Controller
    AppController appController;

    // Whether the activity is visible
    static boolean visible;

    // Game Data
    PojoGameConfusedColor gameData;

    // Game Timer
    CountdownTimer gameTimer;

    // History Images
    private ImageView[] historyImages;

    // Time Taken
    public long timeTaken = 0;

    // Can Answer
    boolean canAnswer = true;

    BroadcastHelper stringUtils;

    // Linear Layouts
    LinearLayout timeoutAnimation, gameContainer;
    /**
     * Holds the intro countdown; startContest hides it once the contest request is under way.
     */
    private LinearLayout countDownLayout;

    // Linear Layouts
    private LinearLayout timerLayout, optionsLayout;

    // Pulsator
    private PulsatorLayout pulsator;

    // Layouts and Text Views
    private LinearLayout questionList;

    // Text View
    TextView secondsText, countDownText;

    // Locale
    String languageCode;
    /**
     * Set only by setupLocale, and only for language types 1, 2 and 3.
     */
    Locale locale;
    Configuration configuration;

    long lastTickTime = 0;

    // Texts
    TextView timerText;

    // Card
    private CardView questionCard;

    // Views
    private View optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix;

    // Linear Timer View
    private LinearTimerView linearTimer;

    // Frame Layout
    FrameLayout frameParent;

    // Sound
    private MediaPlayer tickSound;
    /**
     * Each of these players stays null until its prepare method runs with the sound-effect
     * preference "1". onDestroy stops, releases and nulls any that exist.
     */
    private MediaPlayer correctSound;
    private MediaPlayer wrongSound;
    private MediaPlayer countdownSound;
    private MediaPlayer startSound;

    /**
     * Thin wrappers used by showResult for answer feedback; each goes through the try/catch in
     * playCorrectSound or playWrongSound.
     */
    private void playCorrectFeedback()
    {
        playCorrectSound();
    }
    private void playWrongFeedback()
    {
        playWrongSound();
    }
    /**
     * Builds the intro countdown player from the bundled asset, but only when the sound-effect
     * preference is "1"; otherwise countdownSound is left unchanged. Preparation is asynchronous,
     * and a GamePalettePreparedListener built with this activity is registered for when the player
     * is ready. Looping is off, so each start plays the clip once.
     */
    final void prepareCountdownSound()
    {
        if(preferences.getSoundEffect().equals("1")) {
            try {
                // openFd runs before the player is created, so a missing asset throws before
                // countdownSound is reassigned. A failure in setDataSource instead leaves the new,
                // unprepared player in the field.
                AssetFileDescriptor descriptor = getAssets().openFd("music/countdown_sound.mp3");
                countdownSound = new MediaPlayer();
                countdownSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // The descriptor can be closed right after setDataSource because the player keeps
                // its own reference to the file data.
                descriptor.close();
                countdownSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                countdownSound.setLooping(false);
                countdownSound.prepareAsync();
                countdownSound.setOnPreparedListener(new GamePalettePreparedListener(ActivityGameColorPalette.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows the same pattern as the countdown player, but for the correct-answer sound; its
     * completion goes to a CorrectCompletionListener built with this activity.
     */
    private void prepareCorrectSound()
    {
        if(preferences.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor descriptor = getAssets().openFd("music/music_correct.mp3");
                correctSound = new MediaPlayer();
                correctSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                correctSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                correctSound.prepareAsync();
                correctSound.setOnCompletionListener(new CorrectCompletionListener(ActivityGameColorPalette.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Prepares the ticking player used during a question. submitAnswer calls this again after
     * releasing the old player, so each question gets a fresh one.
     */
    final void prepareTickSound()
    {
        if(preferences.getSoundEffect().equals("1"))
        {
            try {
                AssetFileDescriptor descriptor = getAssets().openFd("music/tick_tock.mp3");
                tickSound = new MediaPlayer();
                tickSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                tickSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                tickSound.prepareAsync();
                tickSound.setOnCompletionListener(new ColorPaletteCompletionListener(ActivityGameColorPalette.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The wrong-answer player; unlike the other prepare methods, this one sets no audio stream
     * type and leaves it at the player's default.
     */
    private void prepareWrongSound()
    {
        if(preferences.getSoundEffect().equals("1")) {
            try {
                AssetFileDescriptor descriptor = getAssets().openFd("music/music_wrong.mp3");
                wrongSound = new MediaPlayer();
                wrongSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                wrongSound.prepareAsync();
                wrongSound.setOnCompletionListener(new SoundCompletionListener(ActivityGameColorPalette.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Start Contest
    final void startContest()
    {
        // When offline, only the internet dialog is shown; no loader appears and the countdown
        // layout stays visible.
        if(NetworkUtils.isNetworkAvailable(ActivityGameColorPalette.this))
        {
            appController.showLoader();
            countDownLayout.setVisibility(View.GONE);

            // Post Api Parameters
            JsonObject contestJsonObj = new JsonObject();
            // The pool id comes from the launching intent under contest_pool_id. If that extra is
            // absent, getStringExtra returns null and Gson stores a JSON null for the property.
            contestJsonObj.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));

            CryptoHelper encryptionHelper = new CryptoHelper();

            String strPostParams = "";

            if (!TextUtils.isEmpty(contestJsonObj.toString()))
            {
                try {
                    // The JSON text is encrypted as a whole and sent as the single form field
                    // requestParams, the same envelope that submitAnswer uses.
                    strPostParams = encryptionHelper.encrypt(contestJsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(strPostParams != null)
            {
                // Request Body
                RequestBody requestBody = new FormBody.Builder().add("requestParams", strPostParams).build();

                try
                {
                    // The four stored credential values go along with the request, and the reply
                    // is delivered to a ColorPaletteResponseHandler built with this activity. Any
                    // exception while configuring or sending is printed and dropped.
                    PostApiRequest.configure("/cash/startcolorcontest", requestBody, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new ColorPaletteResponseHandler(ActivityGameColorPalette.this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            appController.showInternetDialog(ActivityGameColorPalette.this);
        }
    }

    // Pause Sounds
    private void pauseCorrectSound()
    {
        if(correctSound != null && correctSound.isPlaying())
        {
            correctSound.pause();
        }
    }
    private void pauseWrongSound()
    {
        if(wrongSound != null && wrongSound.isPlaying())
        {
            wrongSound.pause();
        }
    }
    private void pauseTickSound()
    {
        if (tickSound != null && tickSound.isPlaying())
        {
            tickSound.pause();
        }
    }

    /**
     * Starts the tick only when it is not already playing, so repeated calls during one question
     * do not restart it. With no player yet, it prepares one and calls start. With sound effects
     * off the field stays null, so the start call throws and the catch prints the exception.
     */
    final void startTickSound()
    {
        if (tickSound == null)
        {
            prepareTickSound();
            try
            {
                if(preferences.getSoundEffect().equals("1")) {
                    tickSound.start();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            // A player that has finished playing restarts from the beginning on start. One stopped
            // by stopTickSound would throw here instead, which is why submitAnswer releases and
            // rebuilds the player after stopping it.
            if (!tickSound.isPlaying())
            {
                pauseTickSound();
                try {
                    if(preferences.getSoundEffect().equals("1")) {
                        tickSound.start();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Set Correct Locale
    private void setupLocale()
    {
        // Besides the locale, this sets up preferences, context, appController with its loader,
        // and stringUtils, so it must run before anything else in onCreate that reads them.
        preferences = new AppPreferences(this);
        context = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        stringUtils = new BroadcastHelper();
        // Language type 2 selects "hi", 1 selects "en" and 3 selects "pt". Each branch sets the
        // default locale and the base context's resource configuration, then inflates the layout.
        // The layout is set only inside these three branches, and bindViews relies on it.
        if (preferences.getLanguageType() == 2)
        {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            // updateConfiguration must come before setContentView; inflating first would resolve
            // the layout's strings with the previous locale.
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_palette);
        }
        else if (preferences.getLanguageType() == 1)
        {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_palette);
        }
        else if (preferences.getLanguageType() == 3)
        {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_palette);
        }
    }

    // Apply Option Colors
    private void applyOptionColors()
    {
        // A null or empty option list leaves the tiles exactly as they were.
        if((gameData.getData().getOPTIONS() != null) && (gameData.getData().getOPTIONS().size() > 0))
        {
            // For n options, the first n tiles are shown and painted with OPTIONS entries 0 to
            // n-1, and the rest are hidden. For example, 4 options show tiles one to four with
            // entries 0 to 3 and hide tiles five and six. A size outside 2 to 6 changes nothing.
            if(gameData.getData().getOPTIONS().size() == 2)
            {
                optionOne.setVisibility(View.VISIBLE);
                optionTwo.setVisibility(View.VISIBLE);
                optionThree.setVisibility(View.GONE);
                optionFour.setVisibility(View.GONE);
                optionFive.setVisibility(View.GONE);
                optionSix.setVisibility(View.GONE);
                // Each ANSWER goes through Color.parseColor, which accepts forms such as "#RRGGBB"
                // and throws IllegalArgumentException on an unknown string. showResult's catch
                // then skips enabling the options and drawing the history.
                optionOne.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                optionTwo.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
            }
            else if(gameData.getData().getOPTIONS().size() == 3)
            {
                optionOne.setVisibility(View.VISIBLE);
                optionTwo.setVisibility(View.VISIBLE);
                optionThree.setVisibility(View.VISIBLE);
                optionFour.setVisibility(View.GONE);
                optionFive.setVisibility(View.GONE);
                optionSix.setVisibility(View.GONE);
                optionOne.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                optionTwo.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                optionThree.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
            }
            else if(gameData.getData().getOPTIONS().size() == 4)
            {
                optionOne.setVisibility(View.VISIBLE);
                optionTwo.setVisibility(View.VISIBLE);
                optionThree.setVisibility(View.VISIBLE);
                optionFour.setVisibility(View.VISIBLE);
                optionFive.setVisibility(View.GONE);
                optionSix.setVisibility(View.GONE);
                optionOne.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                optionTwo.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                optionThree.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
                optionFour.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(3).getANSWER()));
            }
            else if(gameData.getData().getOPTIONS().size() == 5)
            {
                optionOne.setVisibility(View.VISIBLE);
                optionTwo.setVisibility(View.VISIBLE);
                optionThree.setVisibility(View.VISIBLE);
                optionFour.setVisibility(View.VISIBLE);
                optionFive.setVisibility(View.VISIBLE);
                optionSix.setVisibility(View.GONE);
                optionOne.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                optionTwo.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                optionThree.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
                optionFour.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(3).getANSWER()));
                optionFive.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(4).getANSWER()));
            }
            else if(gameData.getData().getOPTIONS().size() == 6)
            {
                optionOne.setVisibility(View.VISIBLE);
                optionTwo.setVisibility(View.VISIBLE);
                optionThree.setVisibility(View.VISIBLE);
                optionFour.setVisibility(View.VISIBLE);
                optionFive.setVisibility(View.VISIBLE);
                optionSix.setVisibility(View.VISIBLE);
                optionOne.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(0).getANSWER()));
                optionTwo.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(1).getANSWER()));
                optionThree.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(2).getANSWER()));
                optionFour.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(3).getANSWER()));
                optionFive.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(4).getANSWER()));
                optionSix.setBackgroundColor(Color.parseColor(gameData.getData().getOPTIONS().get(5).getANSWER()));
            }
        }
    }

    // Render History
    private void renderHistory()
    {
        // removeAllViews drops the previous markers, so the row is rebuilt from gameData on each
        // call rather than appended to.
        try
        {
            questionList.removeAllViews();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        questionList.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams markerParams;
        // historyImages is replaced by a new array sized to the current history list; it is not
        // reused between calls.
        historyImages = new ImageView[gameData.getData().getHISTORY().size()];
        for(int i=0 ; i<gameData.getData().getHISTORY().size() ; i++)
        {
            historyImages[i] = new ImageView(this);
            // Each marker is a square whose side comes from margin_sixteen, with a left margin
            // from margin_two.
            markerParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.margin_sixteen), getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
            markerParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
            historyImages[i].setLayoutParams(markerParams);

            // Status "" gets the unused marker, "WRONG" the wrong marker and "RIGHT" the right
            // marker; any other status builds an ImageView that is never added. For example,
            // statuses RIGHT, WRONG, "" give right, wrong and unused markers with ids 1, 2 and 3.
            if(gameData.getData().getHISTORY().get(i).getQ_STATUS().equals(""))
            {
                historyImages[i].setImageResource(R.drawable.unused_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            }
            else if(gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("WRONG"))
            {
                historyImages[i].setImageResource(R.drawable.wrong_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            }
            else if(gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("RIGHT")){
                historyImages[i].setImageResource(R.drawable.right_answer);
                historyImages[i].setId(i + 1);
                questionList.addView(historyImages[i]);
            }
        }
    }

    // Apply Card Color
    private void applyCardColor()
    {
        // Paints the question card from gameData's COLOR string; Color.parseColor throws to the
        // caller on a value it cannot read.
        questionCard.setCardBackgroundColor(Color.parseColor(gameData.getData().getCOLOR()));
    }

    // Start Countdown Timer
    private void startCountdown()
    {
        // The countdown player is only prepared here; nothing in this method starts it.
        prepareCountdownSound();
        // The countdown text fades in over 1000 ms and the animation repeats, so the number pulses
        // through the intro.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(5)
                .playOn(countDownText);
        // The CountdownTimerTask and the linear progress bar are both given 5000 ms, so the
        // countdown and the bar run for the same span. The task also takes 1000, which matches the
        // one-second fade-in.
        CountdownTimerTask countDownTimer = new CountdownTimerTask(ActivityGameColorPalette.this, 5000, 1000);
        countDownTimer.start();
        LinearTimer.Builder linearTimerBuilder;
        linearTimerBuilder = new LinearTimer.Builder();
        linearTimerBuilder.linearTimerView(linearTimer);
        linearTimerBuilder.duration(5000L);
        linearTimerBuilder.build().startTimer();
        pulsator.start();
    }

    // Stop Start Sound
    private void stopStartSound()
    {
        // stop is called only while the player is playing; a prepared but idle player is left as
        // it is, and onDestroy releases it either way.
        if(startSound != null && startSound.isPlaying())
        {
            startSound.stop();
        }
    }
    // Stop Countdown Sound
    final void stopCountdownSound()
    {
        if(countdownSound != null && countdownSound.isPlaying())
        {
            countdownSound.stop();
        }
    }
    // Stop Correct or Wrong Sound
    private void stopCorrectSound()
    {
        if(correctSound != null && correctSound.isPlaying())
        {
            correctSound.stop();
        }
    }
    private void stopWrongSound()
    {
        if(wrongSound != null && wrongSound.isPlaying())
        {
            wrongSound.stop();
        }
    }
    // Stop Tick Sound
    final void stopTickSound()
    {
        if (tickSound != null && tickSound.isPlaying())
        {
            tickSound.stop();
        }
    }

    // Set Option Click Listener
    private void setOptionClickListeners()
    {
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        optionFive.setOnClickListener(this);
        optionSix.setOnClickListener(this);
    }

    // Bind Views
    private void bindViews()
    {
        // Every lookup relies on setupLocale having set the activity_game_color_palette layout;
        // each cast fixes the widget type expected for that id.
        frameParent = (FrameLayout) findViewById(R.id.frame_parent_confused_color);
        timeoutAnimation = (LinearLayout) findViewById(R.id.timeout_animation);
        gameContainer = (LinearLayout) findViewById(R.id.ll_container_game);
        timerLayout = (LinearLayout) findViewById(R.id.ll_timer);
        timerText = (TextView) findViewById(R.id.tv_timer_text);
        questionList = (LinearLayout) findViewById(R.id.linear_game_queslist);
        questionCard = (CardView) findViewById(R.id.cardview_question);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
        optionOne = findViewById(R.id.view_options_one);
        optionTwo = findViewById(R.id.view_options_two);
        optionThree = findViewById(R.id.view_options_three);
        optionFour = findViewById(R.id.view_options_four);
        optionFive = findViewById(R.id.view_options_five);
        optionSix = findViewById(R.id.view_options_six);
        countDownLayout = (LinearLayout) findViewById(R.id.ll_game_start_count_down);
        pulsator = (PulsatorLayout) findViewById(R.id.pulsator);
        countDownText = (TextView) findViewById(R.id.tv_count_down_timer);
        secondsText = (TextView) findViewById(R.id.tv_sec);
        linearTimer = (LinearTimerView) findViewById(R.id.linearTimer);
        // The game area starts hidden, and this class itself never makes it visible.
        gameContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Tiles map to indices 0 to 5 in the same order that applyOptionColors assigns OPTIONS
        // entries, so tapping tile three submits OPTIONS.get(2).
        if(v == optionOne){
            selectOption(0);
        }else if(v == optionTwo){
            selectOption(1);
        }else if(v == optionThree){
            selectOption(2);
        }else if(v == optionFour){
            selectOption(3);
        }else if(v == optionFive){
            selectOption(4);
        }else if(v == optionSix){
            selectOption(5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupLocale must run first because it sets the layout and the preferences that every
        // later step reads.
        setupLocale();
        bindViews();
        setOptionClickListeners();
        prepareCorrectSound();
        prepareWrongSound();
        prepareTickSound();
        // The options stay disabled through the intro countdown; showResult enables them once a
        // question is drawn.
        setOptionsEnabled(false);
        startCountdown();
    }

    /**
     * Each player is stopped, released and set to null, so a later start call rebuilds it instead of
     * reusing a released player.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(startSound != null)
        {
            stopStartSound();
            startSound.release();
            startSound = null;
        }
        if(correctSound != null)
        {
            stopCorrectSound();
            correctSound.release();
            correctSound = null;
        }
        if(wrongSound != null)
        {
            stopWrongSound();
            wrongSound.release();
            wrongSound = null;
        }
        if(countdownSound != null)
        {
            stopCountdownSound();
            countdownSound.release();
            countdownSound = null;
        }
        if(tickSound != null)
        {
            stopTickSound();
            tickSound.release();
            tickSound = null;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            // Only the tick is paused here; the other players keep their state.
            pauseTickSound();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Because visible is static, it reflects whichever instance was last started or stopped.
        visible = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        visible = false;
    }

    // On Back Press
    @Override
    public void onBackPressed() {
        // Empty...
    }

    /**
     * Exceptions from startCorrectSound, such as calling start with no player because sound
     * effects are off, are printed here and do not reach showResult.
     */
    public void playCorrectSound(){
        try
        {
            startCorrectSound();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void playWrongSound(){
        try
        {
            startWrongSound();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With no player, this only prepares one and does not start it; a player that is already
     * playing is left alone.
     */
    public void playCountdownSound()
    {
        if(countdownSound == null)
        {
            prepareCountdownSound();
        }
        else
        {
            if(!countdownSound.isPlaying())
            {
                countdownSound.start();
            }
        }
    }

    /**
     * A new player is started right after prepareCorrectSound. An existing player is restarted
     * only when it is not already playing, so a sound in progress is not cut short.
     */
    public void startCorrectSound()
    {
        if(correctSound == null)
        {
            prepareCorrectSound();
            correctSound.start();
        }
        else
        {
            if(!correctSound.isPlaying())
            {
                pauseCorrectSound();
                correctSound.start();
            }
        }
    }
    public void startWrongSound()
    {
        if(wrongSound == null)
        {
            prepareWrongSound();
            wrongSound.start();
        }
        else
        {
            if(!wrongSound.isPlaying())
            {
                pauseWrongSound();
                wrongSound.start();
            }
        }
    }

    // Submit Answers
    final void submitAnswer(final int _selectedOption)
    {
        // Everything tied to the current question is torn down before the network check, so the
        // timer is cancelled and the tick stops even when offline.
        timeoutAnimation.setVisibility(View.GONE);
        timeoutAnimation.clearAnimation();
        // After stop, a MediaPlayer cannot start again until it is prepared anew, so the tick
        // player is released and a fresh one is prepared for the next question.
        stopTickSound();
        if (tickSound != null)
        {
            tickSound.release();
            tickSound = null;
        }
        prepareTickSound();
        // gameTimer stays null until startTimer first runs with a positive time, which is why it
        // is checked here.
        if(gameTimer != null)
        {
            if (gameTimer.isRunning())
            {
                gameTimer.cancel();
            }
        }
        if(NetworkUtils.isNetworkAvailable(ActivityGameColorPalette.this))
        {
            appController.showLoader();
            // BOOL IS_ANSWERING
            canAnswer = true;
            timeoutAnimation.setVisibility(View.GONE);

            // Post Api Parameters
            JsonObject answerJsonObj = new JsonObject();
            answerJsonObj.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));
            answerJsonObj.addProperty("QUESTION_ID", gameData.getData().getQUESTION_ID());
            // -1 stands for no chosen option and is sent as an empty ANSWER_ID; any other index
            // sends the ID of that OPTIONS entry.
            if(_selectedOption == -1)
            {
                answerJsonObj.addProperty("ANSWER_ID", "");
            }
            else
            {
                try
                {
                    // An index past the end of the option list throws and is printed. ANSWER_ID is
                    // then left out of the body, while the rest is still sent.
                    answerJsonObj.addProperty("ANSWER_ID", gameData.getData().getOPTIONS().get(_selectedOption).getID());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            answerJsonObj.addProperty("QQID", gameData.getData().getQQID());
            // TIME_TAKEN is sent as the decimal string of timeTaken at call time, so 2350 becomes
            // "2350". This class only reads the field, which is public.
            answerJsonObj.addProperty("TIME_TAKEN", String.valueOf(timeTaken));
            answerJsonObj.addProperty("QUIZ_ID", gameData.getData().getQUIZ_ID());
            CryptoHelper encryptionHelper = new CryptoHelper();

            String strPostParams = "";

            if (!TextUtils.isEmpty(answerJsonObj.toString()))
            {
                try {
                    strPostParams = encryptionHelper.encrypt(answerJsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(strPostParams != null)
            {
                // Request Body
                RequestBody requestBody = new FormBody.Builder().add("requestParams", strPostParams).build();

                try
                {
                    // The chosen index, including -1, is passed to the
                    // ColorPaletteResponseCallback along with this activity.
                    PostApiRequest.configure("/cash/submitcoloranswer", requestBody, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new ColorPaletteResponseCallback(ActivityGameColorPalette.this, _selectedOption));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // By this point the timer has been cancelled and the tick recycled, even though
            // nothing is sent.
            appController.showInternetDialog(ActivityGameColorPalette.this);
        }
    }

    // Select Option Click Listener
    private void selectOption(final int _selectedOption)
    {
        // The options are disabled before submitting, so a second tap cannot send another answer
        // for the same question; showResult re-enables them for the next one.
        setOptionsEnabled(false);
        submitAnswerIfOnline(_selectedOption);
    }

    // Submit Answer If Online
    private void submitAnswerIfOnline(final int _selectedOption)
    {
        // Offline taps are dropped here without a dialog, and the options stay disabled from
        // selectOption; only direct callers of submitAnswer reach its internet dialog.
        if(NetworkUtils.isNetworkAvailable(ActivityGameColorPalette.this))
        {
            try
            {
                submitAnswer(_selectedOption);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    // Show Quit Dialog
    final void showQuitDialog(String _strMessage)
    {
        // The dialog cannot be dismissed with the back key or an outside touch. The only way out
        // is the OK view, whose click goes to a PaletteDialogClickListener given this dialog.
        final Dialog dialog = new Dialog(ActivityGameColorPalette.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView_QuitChallenge = (TextView)dialog.findViewById(R.id.textview_quit_challenge);
        TextView textViewOk = (TextView)dialog.findViewById(R.id.textview_ok);
        textView_QuitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",ActivityGameColorPalette.this));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",ActivityGameColorPalette.this));
        textView_QuitChallenge.setText(_strMessage);
        textViewOk.setOnClickListener(new PaletteDialogClickListener(ActivityGameColorPalette.this, dialog));
        // Showing is skipped while the activity is finishing, since a dialog cannot attach to a
        // window that is going away. It is also skipped if this dialog is already showing.
        if(!ActivityGameColorPalette.this.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // Start Timer
    private void startTimer(String _timerValue)
    {
        // _timerValue is a whole number of seconds as a string. For "15", a
        // ColorPaletteCountdownTimer of 15 × 1000 = 15000 ms is started, also passed 10, true and
        // the original string. Zero or a negative value starts nothing and keeps the previous
        // gameTimer. A non-numeric string throws NumberFormatException to showResult's catch.
        if(Long.parseLong(_timerValue) > 0)
        {
            CountdownTimer countDownTimer = new ColorPaletteCountdownTimer(ActivityGameColorPalette.this, Integer.parseInt(_timerValue) * 1000, 10, true, _timerValue);
            countDownTimer.start();
            // Kept so that submitAnswer can cancel it when an answer goes out.
            gameTimer = countDownTimer;
        }
    }
    /**
     * Sets both clickable and enabled on all six tiles, including hidden ones, so true also
     * enables tiles that applyOptionColors hid.
     */
    final void setOptionsEnabled(boolean enabled)
    {
        optionOne.setClickable(enabled);
        optionOne.setEnabled(enabled);
        optionTwo.setClickable(enabled);
        optionTwo.setEnabled(enabled);
        optionThree.setClickable(enabled);
        optionThree.setEnabled(enabled);
        optionFour.setClickable(enabled);
        optionFour.setEnabled(enabled);
        optionFive.setClickable(enabled);
        optionFive.setEnabled(enabled);
        optionSix.setClickable(enabled);
        optionSix.setEnabled(enabled);
    }

    // Show Error Message
    final void showErrorMessage()
    {
        // The snackbar is anchored to secondsText, and the loader shown by startContest,
        // submitAnswer or showResult is hidden.
        AppUtils.showSnackbar(secondsText, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    // Show Result
    final void showResult(PojoGameConfusedColor _mPojoGameConfusedColor, int _wrongTimeout)
    {
        // SHOW_SUM equal to 1 takes the summary path: the loader is shown, then history and
        // feedback as below, then a GameSummaryRunnable holding the response is posted to run 1500
        // ms later. Any other value sets up the next question instead.
        if(_mPojoGameConfusedColor.getData().getSHOW_SUM() == 1)
        {
            appController.showLoader();
            // A _wrongTimeout of -1 skips the history and the feedback, and any value from 0 up
            // draws them. YUPEES_EARNED of 0 plays the wrong sound; anything else plays the
            // correct sound.
            if(_wrongTimeout > -1)
            {
                renderHistory();
                try
                {
                    if(_mPojoGameConfusedColor.getData().getYUPEES_EARNED() == 0)
                    {
                        playWrongFeedback();
                    }
                    else
                    {
                        playCorrectFeedback();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // new Handler() binds to the calling thread's looper, so the summary runnable runs on
            // the thread that called showResult.
            Handler handler = new Handler();
            handler.postDelayed(new GameSummaryRunnable(ActivityGameColorPalette.this, _mPojoGameConfusedColor), 1500);
        }
        else
        {
            try
            {
                // Order matters here: if startTimer throws on a bad time value, the catch skips
                // painting, enabling and history, so the options stay disabled.
                startTimer(_mPojoGameConfusedColor.getData().getTIME_REQUIRED());
                applyCardColor();
                applyOptionColors();
                setOptionsEnabled(true);
                // renderHistory and the painting helpers read the gameData field, not
                // _mPojoGameConfusedColor, so both must hold the same response for the screen to
                // match the timer and feedback.
                renderHistory();
                if(_wrongTimeout > -1)
                {
                    if(_mPojoGameConfusedColor.getData().getYUPEES_EARNED() == 0)
                    {
                        playWrongFeedback();
                    }
                    else
                    {
                        playCorrectFeedback();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
