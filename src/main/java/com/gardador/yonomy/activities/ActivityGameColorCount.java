/*
 * Runs a timed color-count contest screen: a five-second countdown with sound, fading text, a
 * pulse and a progress bar, then a grid of option cells sized to the screen width.
 * startColorContest and submitAnswer post encrypted requests whose listener classes receive the
 * replies. loadGame takes a parsed response and either lays out the next question (timer, column
 * count, adapter, row of history icons) or, when SHOW_SUM is 1, plays the result sound and
 * schedules a summary runnable 1.5 seconds later. Five MediaPlayer fields are shared by the
 * prepare, play, pause and stop helpers, each gated by the sound setting and null checks, and
 * freed in onDestroy.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;

import io.github.krtkush.lineartimer.LinearTimerView;

import java.util.Locale;

import okhttp3.FormBody;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class ActivityGameColorCount extends AppCompatActivity {

    private AppPreferences preferences;
    AppController appController;
    String languageCode;
    Locale locale;
    Configuration configuration;
    private Context context;
    private LinearTimerView linearTimer;
    android.widget.FrameLayout gameContainer;
    private NonScrollGridView gridview;
    GenericListAdapter<PojoGameConfusedColor.OPTIONS> optionListAdapter;
    private MediaPlayer correctPlayer;
    private MediaPlayer wrongPlayer;
    private MediaPlayer countdownPlayer;
    private MediaPlayer tickPlayer;
    private MediaPlayer backgroundMusic;

    /**
     * One icon per history entry, rebuilt from scratch on every populateHistoryIndicators call.
     */
    private ImageView[] historyImages;
    /**
     * Sent as TIME_TAKEN by submitAnswer; it is public and this class only reads it, so it stays 0
     * unless something else assigns it.
     */
    public long timeTaken = 0;

    /**
     * Holds the question timer from startQuestionTimer so submitAnswer can cancel it if it is
     * still running; it keeps the old timer when the next question has no positive time.
     */
    CountdownTimer countdownTimer;

    /**
     * Current question data, read by the adapter setup, the history row, submitAnswer and
     * bindYupeeView; this class never assigns it, so it must be set before any of those run.
     */
    PojoGameConfusedColor gameData;

    FrameLayout frame_parent_confused_color;
    LinearLayout ll_clickable_layer;
    LinearLayout timeoutAnimation;

    private LinearLayout ll_timer;

    TextView tv_timer_text;

    private LinearLayout gameStartLayout;
    private PulsatorLayout pulsator;

    TextView tv_count_down_timer;
    TextView secTextView;

    private LinearLayout colorQuestionListy;
    long startTime = 0;

    /**
     * Static, so a single flag is shared by every instance of this activity and reflects whichever
     * instance last ran onStart or onStop.
     */
    static boolean isActivityVisible;

    private ImageView yupee_imageView;

    boolean submitQuestion = true;
    /**
     * Mirrors the last value passed to setOptionsEnabled.
     */
    boolean isOptionsEnabled = true;

    DisplayMetrics displayMetrics;
    /**
     * Cell sizes in pixels for the 4-, 5- and 6-column boards, computed in loadGame and applied by
     * bindYupeeView.
     */
    int columnWidth4;
    int columnWidth5;
    int columnWidth6;

    BroadcastHelper helper;

    /**
     * In each branch the resource configuration is updated before setContentView, so the inflated
     * layout and its strings resolve in the chosen locale; Locale.setDefault also changes the
     * process-wide default locale.
     */
    private void initLocaleAndView() {
        preferences = new AppPreferences(this);
        context = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        helper = new BroadcastHelper();

        // 1 = English, 2 = Hindi, 3 = Portuguese
        if (preferences.getLanguage() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_count);
        } else if (preferences.getLanguage() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_count);
        } else if (preferences.getLanguage() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_game_color_count);
        }

    }

    /**
     * Clearing the container first makes repeated calls replace the row instead of appending to
     * it.
     */
    private void populateHistoryIndicators() {
        try {
            colorQuestionListy.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorQuestionListy.setVisibility(View.VISIBLE);
        // The array is sized to the full history even when some entries get no icon.
        historyImages = new ImageView[gameData.getData().getHISTORY().size()];

        for (int i = 0; i < gameData.getData().getHISTORY().size(); i++) {
            historyImages[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.margin_sixteen),
                    getResources().getDimensionPixelSize(R.dimen.margin_sixteen));
            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_two), 0, 0, 0);
            historyImages[i].setLayoutParams(params);

            // Status strings are matched exactly: "" shows an unused icon, "WRONG" a wrong icon,
            // "RIGHT" a right icon; any other value adds nothing to the row. For a history of
            // RIGHT, WRONG, "" the row shows three icons with ids 1, 2 and 3.
            if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("")) {
                historyImages[i].setImageResource(R.drawable.unused_answer);
                historyImages[i].setId(i + 1);
                colorQuestionListy.addView(historyImages[i]);

            } else if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("WRONG")) {
                historyImages[i].setImageResource(R.drawable.wrong_answer);
                historyImages[i].setId(i + 1);
                colorQuestionListy.addView(historyImages[i]);

            } else if (gameData.getData().getHISTORY().get(i).getQ_STATUS().equals("RIGHT")) {
                historyImages[i].setImageResource(R.drawable.right_answer);
                historyImages[i].setId(i + 1);
                colorQuestionListy.addView(historyImages[i]);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set in initLocaleAndView before bindViews looks up views,
        // and the options start disabled until loadGame enables them.
        super.onCreate(savedInstanceState);

        initLocaleAndView();
        bindViews();
        initData();
        prepareCorrectSound();
        prepareWrongSound();
        prepareTickSound();
        setOptionsEnabled(false);
        startGame();
    }

    private void setupOptionsAdapter() {
        optionListAdapter = new GameColorCountAdapter(this, this, gameData.getData().getOPTIONS(), R.layout.grid_item_game_color_count);
        gridview.setAdapter(optionListAdapter);
    }

    /**
     * The fade-in (1000 ms, repeated 5 times), the 5000 ms timer with 1000 ms ticks and the 5000
     * ms linear bar all span five seconds, so the countdown visuals stay in step; changing one
     * duration means changing the others.
     */
    private void startGame() {
        prepareCountdownSound();
        YoYo.with(Techniques.FadeIn).duration(1000L).repeat(5).playOn(tv_count_down_timer);

        new GameColorCountTimer(this, 5000L, 1000L).start();

        io.github.krtkush.lineartimer.LinearTimer.Builder linearTimerHelper = new io.github.krtkush.lineartimer.LinearTimer.Builder();
        linearTimerHelper.linearTimerView(linearTimer);
        linearTimerHelper.duration(5000L);
        linearTimerHelper.build().startTimer();
        pulsator.start();
    }

    @Override
    public void onDestroy() {
        // Each player is reset, released and nulled, so the null checks in the play, stop and pause methods
        // treat it as absent.
        super.onDestroy();

        if (backgroundMusic != null) {
            stopBackgroundMusic();
            backgroundMusic.reset();
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (correctPlayer != null) {
            stopCorrectSound();
            correctPlayer.reset();
            correctPlayer.release();
            correctPlayer = null;
        }
        if (wrongPlayer != null) {
            stopWrongSound();
            wrongPlayer.reset();
            wrongPlayer.release();
            wrongPlayer = null;
        }
        if (countdownPlayer != null) {
            stopCountdownSound();
            countdownPlayer.reset();
            countdownPlayer.release();
            countdownPlayer = null;
        }

        if (tickPlayer != null) {
            stopTickSound();
            tickPlayer.reset();
            tickPlayer.release();
            tickPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        // Only the tick sound is paused; the other players keep whatever state they have.
        super.onPause();
        try {
            pauseTickSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isActivityVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityVisible = false;
    }

    /**
     * The empty body swallows the back key, so this screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Any exception from starting the sound is caught here; with sound off prepareCorrectSound
     * leaves the player null, and the NullPointerException from start ends up in this catch.
     */
    public void playCorrectSound() {
        try {
            startCorrectSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWrongSound() {
        try {
            startWrongSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When no player exists this only prepares one and does not call start; what happens once it
     * is ready is left to the prepared listener set in prepareCountdownSound.
     */
    public void playCountdownSound() {
        if (countdownPlayer == null) {
            prepareCountdownSound();
        } else if (!countdownPlayer.isPlaying()) countdownPlayer.start();
    }

    /**
     * Creates the player on first use; otherwise it starts only when the player is not already
     * playing, so a second call during playback does not restart the sound.
     */
    public void startCorrectSound() {
        if (correctPlayer == null) {
            prepareCorrectSound();
            correctPlayer.start();
        } else if (!correctPlayer.isPlaying()) {
            pauseCorrectSound();
            correctPlayer.start();
        }
    }

    /**
     * Same flow as startCorrectSound, for the wrong-answer player; playWrongSound catches the
     * exception thrown when sound is off and the player stays null.
     */
    public void startWrongSound() {
        if (wrongPlayer == null) {
            prepareWrongSound();
            wrongPlayer.start();
        } else if (!wrongPlayer.isPlaying()) {
            pauseWrongSound();
            wrongPlayer.start();
        }
    }

    private void onCorrectAnswer() {
        playCorrectSound();
    }

    private void onWrongAnswer() {
        playWrongSound();
    }

    // Sounds are only loaded when the sound setting is "1"
    private void prepareCorrectSound() {
        if (preferences.getSoundSetting().equals("1")) {
            try {
                AssetFileDescriptor afd;
                // An asset sits inside the APK, so the descriptor comes with a start offset and
                // length; passing all three makes the player read only that slice, and the
                // descriptor can be closed once setDataSource has it.
                afd = getAssets().openFd("music/music_correct.mp3");
                correctPlayer = new MediaPlayer();
                correctPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                correctPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation runs in the background so onCreate is not blocked while the file
                // loads.
                correctPlayer.prepareAsync();
                correctPlayer.setOnCompletionListener(new GameColorCountCompletionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareWrongSound() {
        if (preferences.getSoundSetting().equals("1")) {
            try {
                AssetFileDescriptor afd;
                afd = getAssets().openFd("music/music_wrong.mp3");
                wrongPlayer = new MediaPlayer();
                wrongPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // Unlike the other players, no audio stream type is set on this one before
                // preparing.
                wrongPlayer.prepareAsync();
                wrongPlayer.setOnCompletionListener(new GameColorCountCompletionListener2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays once (no looping); the prepared listener is attached after prepareAsync is called.
     */
    final void prepareCountdownSound() {
        if (preferences.getSoundSetting().equals("1")) {
            try {
                AssetFileDescriptor afd;
                afd = getAssets().openFd("music/countdown_sound.mp3");
                countdownPlayer = new MediaPlayer();
                countdownPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                countdownPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                countdownPlayer.setLooping(false);
                countdownPlayer.prepareAsync();
                countdownPlayer.setOnPreparedListener(new GameMusicPreparedListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recreated after each answer by submitAnswer, which releases the old tick player and calls
     * this again.
     */
    final void prepareTickSound() {
        if (preferences.getSoundSetting().equals("1")) {
            try {
                AssetFileDescriptor afd;
                afd = getAssets().openFd("music/tick_tock.mp3");
                tickPlayer = new MediaPlayer();
                tickPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                tickPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                tickPlayer.prepareAsync();
                tickPlayer.setOnCompletionListener(new ColorCountCompletionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each stop helper acts only on a playing player; a stopped MediaPlayer must be prepared again
     * before it can start, which is why submitAnswer releases and re-prepares the tick player
     * rather than reusing it.
     */
    private void stopBackgroundMusic() {
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    final void stopCountdownSound() {
        if (countdownPlayer != null && countdownPlayer.isPlaying()) {
            countdownPlayer.stop();
        }
    }

    private void stopCorrectSound() {
        if (correctPlayer != null && correctPlayer.isPlaying()) {
            correctPlayer.stop();
        }
    }

    private void stopWrongSound() {
        if (wrongPlayer != null && wrongPlayer.isPlaying()) {
            wrongPlayer.stop();
        }
    }

    final void stopTickSound() {
        if (tickPlayer != null && tickPlayer.isPlaying()) {
            tickPlayer.stop();
        }
    }

    /**
     * The pause helpers act only while playing, so pausing keeps the playback position for the
     * next start.
     */
    private void pauseCorrectSound() {
        if (correctPlayer != null && correctPlayer.isPlaying()) {
            correctPlayer.pause();
        }
    }

    private void pauseWrongSound() {
        if (wrongPlayer != null && wrongPlayer.isPlaying()) {
            wrongPlayer.pause();
        }
    }

    private void pauseTickSound() {
        if (tickPlayer != null && tickPlayer.isPlaying()) {
            tickPlayer.pause();
        }
    }

    /**
     * If the player is absent it is prepared first, and start is attempted only when the sound
     * setting is "1"; with sound off the player stays null and start is skipped. The try also
     * catches a start that fails for any other reason.
     */
    final void playTickSound() {
        if (tickPlayer == null) {
            prepareTickSound();
            try {
                if (preferences.getSoundSetting().equals("1")) {
                    tickPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!tickPlayer.isPlaying()) {
            pauseTickSound();

            try {
                if (preferences.getSoundSetting().equals("1")) {
                    tickPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {

    }

    /**
     * The game container starts hidden, and the screen metrics are read once here so loadGame can
     * divide the screen width into grid columns.
     */
    private void bindViews() {
        frame_parent_confused_color = (FrameLayout) findViewById(R.id.frame_parent_confused_color);
        ll_clickable_layer = (LinearLayout) findViewById(R.id.ll_clickable_layer);
        timeoutAnimation = (LinearLayout) findViewById(R.id.timeout_animation);
        gameContainer = (FrameLayout) findViewById(R.id.ll_container_game);
        ll_timer = (LinearLayout) findViewById(R.id.ll_timer);
        tv_timer_text = (TextView) findViewById(R.id.tv_timer_text);
        colorQuestionListy = (LinearLayout) findViewById(R.id.linear_game_queslist);
        gridview = (NonScrollGridView) findViewById(R.id.gridview);
        gameStartLayout = (LinearLayout) findViewById(R.id.ll_game_start_count_down);
        pulsator = (PulsatorLayout) findViewById(R.id.pulsator);
        tv_count_down_timer = (TextView) findViewById(R.id.tv_count_down_timer);
        secTextView = (TextView) findViewById(R.id.tv_sec);
        linearTimer = (LinearTimerView) findViewById(R.id.linearTimer);

        gameContainer.setVisibility(View.GONE);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Builds a JSON body holding the contest pool id taken from the intent extra
     * "contest_pool_id", encrypts it and posts it as the form field requestParams, along with the
     * authorization key, user id, security hash and UUID from preferences.
     */
    final void startColorContest() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameColorCount.this)) {
            appController.showLoader();
            gameStartLayout.setVisibility(View.GONE);
            JsonObject object = new JsonObject();
            object.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));

            CryptoHelper helper = new CryptoHelper();
            String params = "";
            // A JsonObject's text is at least "{}", so encryption is always attempted; if encrypt
            // throws, params stays "" and the request still goes out with an empty requestParams.
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    params = helper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (params != null) {
                try {
                    PostApiRequest.configure("/cash/startcolorcontest", new FormBody.Builder()
                            .add("requestParams", params).build(), preferences.getAuthorizationKeyNew(),
                            preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send()
                            .setListener(new GameColorCountResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // When offline, no loader is shown and the start layout stays visible; only the
            // internet dialog appears.
            appController.showInternetDialog(this);
        }
    }

    final void loadGame(PojoGameConfusedColor response, final int answerId) {
        // A SHOW_SUM of 1 ends the round: the history and result sound are updated, and the
        // summary runnable is posted after 1500 ms so they show before it runs.
        if (response.getData().getSHOW_SUM() == 1) {
            appController.showLoader();

            // An answerId of -1 marks a load with no answer being judged, so the history row and
            // the result sound are skipped.
            if (answerId > -1) {
                populateHistoryIndicators();
                try {
                    // A YUPEES_EARNED of 0 counts as a wrong answer, and any other value as a
                    // correct one.
                    if (response.getData().getYUPEES_EARNED() == 0) {
                        onWrongAnswer();
                    } else {
                        onCorrectAnswer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            new Handler().postDelayed(new ConfusedColorSummaryRunnable(this, response), 1500);
        } else {
            try {
                startQuestionTimer(response.getData().getTIME_REQUIRED());

                // Each board size subtracts a fixed dp margin from the screen width and divides by
                // its column count, using integer division. At 1080 px wide and density 3: 4
                // columns give (1080 - 132) / 4 = 237, 5 give (1080 - 144) / 5 = 187, and 6 give
                // (1080 - 156) / 6 = 154. An unknown QUESTION_TYPE leaves the column count and
                // widths unchanged.
                if (response.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.FB4.code)) {
                    columnWidth4 = displayMetrics.widthPixels - dpToPx(44);
                    columnWidth4 = columnWidth4 / 4;
                    gridview.setNumColumns(4);

                } else if (response.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.FB5.code)) {
                    columnWidth5 = displayMetrics.widthPixels - dpToPx(48);
                    columnWidth5 = columnWidth5 / 5;
                    gridview.setNumColumns(5);
                } else if (response.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.SB6.code)) {
                    columnWidth6 = displayMetrics.widthPixels - dpToPx(52);
                    columnWidth6 = columnWidth6 / 6;
                    gridview.setNumColumns(6);
                }

                // The widths are computed before the adapter is set, because bindYupeeView reads
                // them while cells bind. The adapter and history row read gameData, not response,
                // so they show whatever gameData holds.
                setupOptionsAdapter();
                setOptionsEnabled(true);
                populateHistoryIndicators();

                if (answerId > -1) {
                    if (response.getData().getYUPEES_EARNED() == 0) {
                        onWrongAnswer();
                    } else {
                        onCorrectAnswer();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The seconds string becomes milliseconds with a 10 ms tick: "15" gives a 15000 ms timer. Zero
     * or a negative value starts no timer, and a non-numeric value throws NumberFormatException to
     * the caller.
     */
    private void startQuestionTimer(String timeRequired) {
        if (Long.parseLong(timeRequired) > 0) {
            CountdownTimer timer = new GameColorCountdownTimer(ActivityGameColorCount.this,
                    (Integer.parseInt(timeRequired) * 1000), 10L, true, timeRequired);
            timer.start();
            this.countdownTimer = timer;
        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel: 44 dp at
     * density 2.75 is 121 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // The clickable layer blocks touches on the grid while options are disabled
    void setOptionsEnabled(boolean enabled) {
        if (enabled) {
            ll_clickable_layer.setVisibility(View.GONE);
            ll_clickable_layer.setClickable(false);
            ll_clickable_layer.setEnabled(false);
        } else {
            ll_clickable_layer.setClickable(true);
            ll_clickable_layer.setEnabled(true);
            ll_clickable_layer.setVisibility(View.VISIBLE);
        }
        gridview.setEnabled(enabled);
        gridview.setClickable(enabled);
        // Kept in step with the clickable layer and grid so other code can query the current
        // state.
        isOptionsEnabled = enabled;
    }

    /**
     * Stops the tick sound and question timer, then posts the answer. An answerId of -1 is sent as
     * an empty ANSWER_ID; the reply is handled by GameColorCountCallback, which receives the same
     * answerId.
     */
    final void submitAnswer(int answerId) {
        timeoutAnimation.setVisibility(View.GONE);

        timeoutAnimation.clearAnimation();

        // A stopped MediaPlayer cannot start again without being prepared, so the tick player is
        // released and a fresh one is prepared for the next question.
        stopTickSound();
        if (tickPlayer != null) {
            tickPlayer.release();
            tickPlayer = null;
        }
        prepareTickSound();

        // The timer is cancelled only while it runs; cancelling first keeps it from ticking or
        // finishing while the answer is in flight.
        if (countdownTimer != null && countdownTimer.isRunning()) {
            countdownTimer.cancel();
        }
        if (NetworkUtils.isNetworkAvailable(ActivityGameColorCount.this)) {
            appController.showLoader();
            submitQuestion = true;
            timeoutAnimation.setVisibility(View.GONE);
            JsonObject object = new JsonObject();

            object.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));
            object.addProperty("QUESTION_ID", gameData.getData().getQUESTION_ID());
            // -1 means no answer was chosen
            if (answerId == -1) {
                object.addProperty("ANSWER_ID", "");
            } else {
                try {
                    object.addProperty("ANSWER_ID", String.valueOf(answerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            object.addProperty("QQID", gameData.getData().getQQID());
            // TIME_TAKEN is sent as the decimal string of the timeTaken field.
            object.addProperty("TIME_TAKEN", String.valueOf(timeTaken));
            object.addProperty("QUIZ_ID", gameData.getData().getQUIZ_ID());

            CryptoHelper helper = new CryptoHelper();
            String params = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    params = helper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // params is "" rather than null when encryption fails, so this check lets the request
            // through in that case too.
            if (params != null) {
                try {
                    PostApiRequest.configure("/cash/submitcoloranswer", new FormBody.Builder()
                            .add("requestParams", params).build(), preferences.getAuthorizationKeyNew(),
                            preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send()
                            .setListener(new GameColorCountCallback(this, answerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // When offline, the timer has already been cancelled and the tick player reset, yet
            // nothing is sent.
            appController.showInternetDialog(this);
        }
    }

    /**
     * Shows a modal message that cannot be dismissed by touching outside it or by the back key;
     * its OK text is the only control, and its click listener gets both the activity and the
     * dialog.
     */
    final void showQuitDialog(String message) {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewQuitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView textViewOk = (TextView) dialog.findViewById(R.id.textview_ok);

        textViewQuitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textViewOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        textViewQuitChallenge.setText(message);
        textViewOk.setOnClickListener(new DismissAndFinishClickListener3(this, dialog));

        // Showing only while the activity is not finishing avoids adding a window to an activity
        // that is going away, and the isShowing check avoids showing it twice.
        if (!isFinishing() && !dialog.isShowing()) dialog.show();
    }

    /**
     * The snackbar is anchored to the seconds label, and the loader is hidden so the screen is
     * usable again.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(secTextView, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Picks the drawable whose color label matches the option's ANSWER exactly; an unmatched label
     * leaves the previous image. It draws on the view most recently stored by bindYupeeView, so
     * that call must come first for the same cell.
     */
    void setYupeeImage(PojoGameConfusedColor.OPTIONS option) {
        if (option.getANSWER().equals(ContestConstants.CardColor.GREEN.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_green);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.BLACK.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_black);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.BLUE.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_blue);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.BROWN.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_brown);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.ORANGE.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_orange);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.PINK.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_pink);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.PURPLE.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_purple);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.RED.label)) {
            yupee_imageView.setImageResource(R.drawable.yupee_red);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.SILVER.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_silver);
        } else if (option.getANSWER().equals(ContestConstants.CardColor.YELLOW.label)) {
            yupee_imageView.setImageResource(R.drawable.yupees_yellow);
        }
    }

    /**
     * Stores this cell's image view in the shared yupee_imageView field and sizes it as a square
     * of the column width for the current board; an unknown QUESTION_TYPE keeps the layout's own
     * size.
     */
    void bindYupeeView(ViewHolder holder) {
        yupee_imageView = (ImageView) holder.findViewById(R.id.iv_yupee);
        if (gameData.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.FB4.code)) {
            yupee_imageView.getLayoutParams().height = columnWidth4;
            yupee_imageView.getLayoutParams().width = columnWidth4;
        } else if (gameData.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.FB5.code)) {
            yupee_imageView.getLayoutParams().height = columnWidth5;
            yupee_imageView.getLayoutParams().width = columnWidth5;
        } else if (gameData.getData().getQUESTION_TYPE().equals(ContestConstants.BoardSize.SB6.code)) {
            yupee_imageView.getLayoutParams().height = columnWidth6;
            yupee_imageView.getLayoutParams().width = columnWidth6;
        }
    }

}
