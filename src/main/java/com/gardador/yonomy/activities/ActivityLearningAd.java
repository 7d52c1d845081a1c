/*
 * Presents one bonus learning item for the current topic, then hands over to the solo quiz screen.
 * onCreate applies the saved language, binds the views and requests the bonus module.
 * showLearningContent then shows the video player, the audio controls, an image or a tip card,
 * depending on the item type. Continue stores the module's own quiz in the local database on a
 * background task and opens ActivityGameMode. Skip and OK instead check the topic, silver and
 * bronze locks, which can lead through the learning-enabled check, a pouch purchase and a full
 * question download to the same game screen. State set here lives in AppController fields,
 * AppPreferences and the database tables rewritten before each game starts.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoBonusLearningModule;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoGameMode;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import app.session.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

/**
 * The activity is its own listener for YouTube initialization, player state changes, MediaPlayer
 * completion, seek-bar drags and clicks, so every callback below reads and writes the same fields.
 * It extends YouTubeBaseActivity, which is what allows youtubeView.initialize to be called from
 * here.
 */
public class ActivityLearningAd extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener, View.OnClickListener, YouTubePlayer.PlayerStateChangeListener {

	/**
	 * Shared session store for the whole activity. It is assigned in initViews, after onCreate has
	 * already read the language through a separate local instance.
	 */
	AppPreferences session;
    Activity activity;
    TimeFormatter timeUtils;
    MediaPlayer mediaPlayer;
    AppController appController;
    /**
     * All of these start empty, so equals and isEmpty checks on them work before any response
     * arrives. showLearningContent replaces a value only when the matching response field is
     * non-empty, so an empty field keeps the earlier value.
     */
    String learningType = "", learningTitle = "", yupeesType = "", bronzeRequiredForPouch = "",
            silverLockMessage = "", cardId = "", audioUrl = "";
    RelativeLayout learningAdView;
    SeekBar musicSeekBar;
    private ImageView playPauseButton, interventionImage;
    TextView durationLabel;
    private LinearLayout interventionHeader, timerDisplay, ytipFrame;
    private TextView silverHeaderText, bronzeHeaderText, continueButton, musicTitleText,
            skipButton, loadingText, okButton;
    /**
     * Created with the no-argument constructor while the activity is being built, so runnables
     * posted to it run on the main thread, the same thread that handles seek-bar touches.
     */
    Handler handler = new Handler();
    /**
     * playing and paused together give the audio button three states: idle (false, false), playing
     * or preparing (true, false) and paused (false, true). onClick and onCompletion move between
     * these states.
     */
    private boolean playing = false, silverLocked = false, loading = false, paused = false;
    FrameLayout bonusSplashFrame;
    private RelativeLayout audioView;
    private View interventionHeaderView;
    private ImageView ytipImage;
    private YouTubePlayerView youtubeView;
    private YouTubePlayer youtubePlayer;
    /**
     * Filled by the URL match in showLearningContent and read in onInitializationSuccess. It stays
     * empty when the URL contains no recognisable id.
     */
    private String videoId = "";
    /**
     * The response payload, kept for continue, skip, OK and the lock dialogs. It stays null until
     * showLearningContent receives a non-null payload. Skip checks it for null before reading the
     * lock flags.
     */
    private PojoBonusLearningModule.QuizQuestions quizQuestions;
    /**
     * scheduleProgressUpdate posts this runnable 100 ms later. It is removed when the user starts
     * or stops dragging the seek bar, and in onDestroy before the player is released.
     */
    private Runnable progressUpdater = new VideoProgressUpdater(this);

    /**
     * Used by the continue button. doInBackground writes the bonus module's quiz to the database,
     * which includes image downloads, so it has to run off the main thread. onPostExecute runs
     * back on the main thread to start the game.
     */
    private class LoadQuestionsTask extends AsyncTask<PojoBonusLearningModule.QuizQuestions, Void, Void> {

        @Override
        protected Void doInBackground(PojoBonusLearningModule.QuizQuestions... params) {
            loading = true;
            // The single execute call passes quizQuestions as the only argument, so params[0] is
            // that payload.
            PojoBonusLearningModule.QuizQuestions quizQuestions = params[0];
            // The database rewrite and every image download for the bonus quiz happen here, before
            // any screen change.
            storeQuizQuestions(quizQuestions);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This hides the loader that the continue branch of onClick created and showed just
            // before executing the task.
            appController.hideLoader();
            loading = false;
            // bonusRoundName is read from the activity's quizQuestions field, not the task argument. A
            // failure there is only logged, so the game still starts.
            appController.gameSource = getString(R.string.learning_ad);
            try {
                appController.bonusRoundName = quizQuestions.getbETitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The module's yupees type is saved in the session before the game screen opens.
            session.setBeYupeesType(yupeesType);
            // Starts the solo game with modeline off and empty challenge ids, the same extras
            // LoadGameModeTask passes. Finishing right after keeps this screen off the back stack.
            startActivity(new Intent(activity, ActivityGameMode.class).putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_solo)).putExtra(getString(R.string.bundle_typeofmodeline), false).putExtra(getString(R.string.bundleChallengeUserId), "").putExtra(getString(R.string.bundleChallengeId), ""));
            finish();
        }

    }

    /**
     * Used after the full question download. doInBackground rewrites the database from up to three
     * quiz sets, and onPostExecute hides the loader and opens the solo game. Unlike
     * LoadQuestionsTask, it sets no game source and no bonus round name, so gameSource stays
     * empty, as applyQuizQuestions left it.
     */
    private class LoadGameModeTask extends AsyncTask<PojoGameMode.QuizQuestions, Void, Void> {

        @Override
        protected Void doInBackground(PojoGameMode.QuizQuestions... params) {
            PojoGameMode.QuizQuestions quizQuestions = params[0];
            applyQuizQuestions(quizQuestions);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This hides the loader that loadAllQuestions showed. handleAllQuestionsResponse
            // leaves it visible on success so it covers the whole database rewrite.
            appController.hideLoader();
            startActivity(new Intent(activity, ActivityGameMode.class).putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_solo)).putExtra(getString(R.string.bundle_typeofmodeline), false).putExtra(getString(R.string.bundleChallengeUserId), "").putExtra(getString(R.string.bundleChallengeId), ""));
            finish();
        }

    }


    /**
     * The order of the calls below matters. Views must be bound before the tier header and the
     * click listeners use them, and the bonus request comes last because its response fills those
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A local AppPreferences is read here because the session field is only assigned later, in
        // initViews.
        AppPreferences session = new AppPreferences(ActivityLearningAd.this);
        Locale myLocale = null;

        // Language types 2, 1 and 3 select Hindi, English and Portuguese. Each branch sets the
        // default locale and updates the base context's resources before inflating the layout, so
        // the layout's strings resolve in that language.
        if (session.getLanguageType() == 2) {
            myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // updateConfiguration changes the base context's resources in place, and
            // setContentView right after inflates the layout with them.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learning_ad);
        } else if (session.getLanguageType() == 1) {
            myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learning_ad);
        } else if (session.getLanguageType() == 3) {
            myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_learning_ad);
        }


        initViews();
        setupTierHeader();
        setupClickListeners();
        loadBonusModule();
    }

    /**
     * Binds every view and creates the MediaPlayer and the TimeFormatter. The learning area, the
     * tip frame and the bonus splash start hidden, and continue starts unclickable until a
     * response decides what to show.
     */
    private void initViews() {
        activity = ActivityLearningAd.this;
        session = new AppPreferences(activity);
        appController = (AppController) getApplicationContext();
        learningAdView = (RelativeLayout) findViewById(R.id.relative_learning_ad);
        learningAdView.setVisibility(View.GONE);
        interventionHeader = (LinearLayout) findViewById(R.id.linear_intervention_header);
        timerDisplay = (LinearLayout) findViewById(R.id.linear_timer_display);
        silverHeaderText = (TextView) findViewById(R.id.textview_intervention_header_silver);
        bronzeHeaderText = (TextView) findViewById(R.id.textview_intervention_header_bronze);
        continueButton = (TextView) findViewById(R.id.textview_continue_learning);
        musicTitleText = (TextView) findViewById(R.id.text_music_title);
        durationLabel = (TextView) findViewById(R.id.text_current_duration_label);
        loadingText = (TextView) findViewById(R.id.text_loading);
        skipButton = (TextView) findViewById(R.id.textview_skip);
        youtubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        interventionHeaderView = findViewById(R.id.view_intervention_header);
        playPauseButton = (ImageView) findViewById(R.id.imageview_play_pause);
        interventionImage = (ImageView) findViewById(R.id.imageview_intervention);
        audioView = (RelativeLayout) findViewById(R.id.relative_audio_view);
        musicSeekBar = (SeekBar) findViewById(R.id.seekbar_music);
        bonusSplashFrame = (FrameLayout) findViewById(R.id.frame_bonus_splash);
        ytipFrame = (LinearLayout) findViewById(R.id.frame_ytip);
        ytipImage = (ImageView) findViewById(R.id.imageview_ytip);
        okButton = (TextView) findViewById(R.id.textview_ok);

        continueButton.setClickable(false);
        ytipFrame.setVisibility(View.GONE);
        bonusSplashFrame.setVisibility(View.GONE);
        // The player starts in its idle state and only gets a data source when the play button is
        // tapped. This activity receives its completion callback.
        mediaPlayer = new MediaPlayer();
        timeUtils = new TimeFormatter();
        musicSeekBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Learners see both the bronze and the silver balance, each with its icon. Enablers see one
     * balance, the green yupees, shown in the silver text view with the bronze icon, while the
     * bronze view and the header divider are hidden. Any other user type keeps the layout
     * defaults.
     */
    private void setupTierHeader() {
        if (session.getUserType().equalsIgnoreCase(getString(R.string.usertype_learner))) {
            interventionHeaderView.setVisibility(View.VISIBLE);
            bronzeHeaderText.setVisibility(View.VISIBLE);
            silverHeaderText.setVisibility(View.VISIBLE);
            // setCompoundDrawablesWithIntrinsicBounds places each tier icon at the start of its
            // text, at the icon's own size.
            bronzeHeaderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0, 0, 0);
            silverHeaderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_silver_icon, 0, 0, 0);
            silverHeaderText.setText(session.getSilverYupees());
            bronzeHeaderText.setText(session.getBronzeYupees());
        } else if (session.getUserType().equalsIgnoreCase(getString(R.string.usertype_enabler))) {
            interventionHeaderView.setVisibility(View.GONE);
            bronzeHeaderText.setVisibility(View.GONE);
            silverHeaderText.setVisibility(View.VISIBLE);
            silverHeaderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bronze_icon, 0, 0, 0);
            silverHeaderText.setText(session.getGreenYupees());
            // The hidden bronze view is still set to zero.
            bronzeHeaderText.setText("0");
        }
    }

    private void setupClickListeners() {
        // Setting a click listener makes an Android view clickable, so continue becomes clickable
        // again here even though initViews disabled it. showLearningContent and the YouTube
        // callbacks then set its state for each item type.
        playPauseButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Requests the bonus learning module for the session's user, topic and yupees type in solo
     * mode. The payload is JSON encrypted with CryptoHelper and placed in the query string, with
     * no request body. The response goes to a BonusModuleResultCallback that holds this activity.
     */
    final void loadBonusModule() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();
            loading = true;
            JsonObject jsonObject = new JsonObject();
            // The user id comes from the session getter ending in New, the same value that is
            // passed to PostApiRequest.configure below.
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("topic_id", session.getTopicId());
            jsonObject.addProperty("yupees_type", session.getYupeesType());
            jsonObject.addProperty("learning_mode", getString(R.string.gametype_solo));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            // If encryption throws, the exception is only logged and requestParams stays empty, so
            // the request still goes out with an empty parameter.
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    // The encrypted string is appended to the path unchanged. configure also
                    // receives the session's authorization key, user id, security hash and uuid.
                    // Any exception while configuring or sending is caught and only logged.
                    PostApiRequest.configure("/Trivia/getbonuslearningmodule?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new BonusModuleResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
            bonusSplashFrame.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the bonus module JSON with Gson and hides the loader first, whatever the outcome. On
     * success it stores the yelp-line switch, the power-up limit and the opinion and player-poll
     * flags of the first question, then shows the item. Otherwise it shows the server's error
     * message, or a generic one.
     */
    final void handleBonusModuleResponse(String response) {
        Gson gson = new Gson();
        PojoBonusLearningModule pojoBonusLearningModule = gson.fromJson(response, PojoBonusLearningModule.class);
        appController.hideLoader();
        if (pojoBonusLearningModule.getResultFlag()) {
            // yelpLineEnabled is an AppController field, so it stays set after this activity
            // finishes.
            appController.yelpLineEnabled = pojoBonusLearningModule.getQuizQuestions().isYelpLine();
            session.setPowerUpLimit(pojoBonusLearningModule.getQuizQuestions().getYelplineYupees());
            PojoBonusLearningModule.QuizQuestions quizQuestions = pojoBonusLearningModule.getQuizQuestions();
            // Only the first question of quiz 1 sets these flags. With no questions, the session
            // keeps its previous values.
            if (quizQuestions.getQuiz1() != null) {
                if (quizQuestions.getQuiz1().size() > 0) {
                    session.setOpinion(quizQuestions.getQuiz1().get(0).isOpinion());
                    session.setShowPlayerPoll(quizQuestions.getQuiz1().get(0).isShowPlayerPoll());
                }
            }
            if (quizQuestions.getQuiz1() != null) {
                if (quizQuestions.getQuiz1().size() > 0) {
                    session.setOpinion(quizQuestions.getQuiz1().get(0).isOpinion());
                }
            }
            showLearningContent(quizQuestions);
        } else {
            showErrorMessage(pojoBonusLearningModule.getErrorMessage());
        }
        // Cleared on both outcomes, so the flag does not stay set once the response has been
        // handled.
        loading = false;
    }

    /**
     * Copies the response's lock state and texts into fields, then shows one of the video player,
     * audio controls, image or tip frame by comparing learningType with string resources. A
     * learning type that matches none of them changes no view, and a null payload changes nothing.
     */
    private void showLearningContent(PojoBonusLearningModule.QuizQuestions questions) {
        if (questions != null) {
            // silverLocked is copied unconditionally. startSoloGameOrLock later reads it to decide
            // whether a silver session gets the time-up dialog.
            silverLocked = questions.isSilverLearningLocked();
            if (!TextUtils.isEmpty(questions.getBronzeRequiredForPouch())) {
                bronzeRequiredForPouch = questions.getBronzeRequiredForPouch();
            }
            if (!TextUtils.isEmpty(questions.getSilverLockMessage())) {
                silverLockMessage = questions.getSilverLockMessage();
            }
            if (!TextUtils.isEmpty(questions.getbEType())) {
                learningType = questions.getbEType();
            }
            if (!TextUtils.isEmpty(questions.getbETitle())) {
                learningTitle = questions.getbETitle();
            }
            if (!TextUtils.isEmpty(questions.getCardId())) {
                cardId = questions.getCardId();
            }
            if (!TextUtils.isEmpty(questions.getYupeesType())) {
                yupeesType = questions.getYupeesType();
            }
            if (questions != null) {
                quizQuestions = questions;
            }
            // Analytics failures are caught and logged, so they cannot stop the content from
            // showing.
            try {
                logBonusVisitedEvent(questions.getbETitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Video: continue stays disabled with the rematch background until onVideoEnded
            // enables it, and skip is shown.
            if (learningType.equals(getString(R.string.text_video_constant))) {
                ytipFrame.setVisibility(View.GONE);
                audioView.setVisibility(View.GONE);
                interventionImage.setVisibility(View.GONE);
                youtubeView.setVisibility(View.VISIBLE);
                continueButton.setClickable(false);
                continueButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                skipButton.setVisibility(View.VISIBLE);
                // initialize reports back through onInitializationSuccess or
                // onInitializationFailure on this activity. onInitializationSuccess loads whatever
                // videoId holds when it runs.
                youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
                // extract the YouTube video id from the URL
                Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*").matcher(questions.getuRL());
                // For a URL ending in watch?v=abc123&t=10, the lookbehind matches just after
                // watch?v= and the character class stops at &, which gives abc123. The embed/ and
                // /videos/ forms work the same way. With no match, videoId keeps its previous
                // value.
                if (matcher.find()) {
                    videoId = matcher.group();
                }
            } else if (learningType.equals(getString(R.string.text_audio_constant))) {
                ytipFrame.setVisibility(View.GONE);
                audioView.setVisibility(View.VISIBLE);
                interventionImage.setVisibility(View.GONE);
                youtubeView.setVisibility(View.GONE);
                // audioUrl is only read when play is tapped, so it must be set before the audio
                // controls become usable.
                audioUrl = questions.getuRL();
                musicTitleText.setText("" + questions.getbETitle());
                continueButton.setClickable(true);
                skipButton.setVisibility(View.VISIBLE);
            } else if (learningType.equals(getString(R.string.image_constant))) {
                ytipFrame.setVisibility(View.GONE);
                audioView.setVisibility(View.GONE);
                interventionImage.setVisibility(View.VISIBLE);
                youtubeView.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
                // Glide.with(this) ties the load to this activity's lifecycle.
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(questions.getuRL());
                imageRequest.dontAnimate();
                // In this Glide API, SOURCE caches the original downloaded data rather than the
                // transformed result.
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.into(interventionImage);
                continueButton.setClickable(true);
            } else if (learningType.equals(getString(R.string.text_ytip)) || learningType.equals(getString(R.string.text_yupdate))) {
                try {
                    logYtipViewedEvent(questions.getbETitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ytipFrame.setVisibility(View.VISIBLE);
                audioView.setVisibility(View.GONE);
                interventionImage.setVisibility(View.GONE);
                youtubeView.setVisibility(View.GONE);
                // INVISIBLE keeps the skip button's space in the layout, unlike the GONE used for
                // the other hidden views.
                skipButton.setVisibility(View.INVISIBLE);
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(questions.getuRL());
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.centerCrop();
                imageRequest.into(ytipImage);
                // The listener receives the whole payload, not only the URL.
                ytipImage.setOnClickListener(new YtipClickListener(this, questions));
            }
        }
    }

    /**
     * Rebuilds the local quiz from the bonus module's quiz 1 list only. It runs inside
     * LoadQuestionsTask.doInBackground, so the image downloads and database writes happen off the
     * main thread. All six question tables are emptied and AppController's game state is reset
     * first, so rows from an earlier game do not mix with this one.
     */
    private void storeQuizQuestions(PojoBonusLearningModule.QuizQuestions quiz) {
        List<PojoBonusLearningModule.QuizQuestions.Quiz1> quiz1 = quiz.getQuiz1();
        // All six delete calls run before any insert.
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();
        // quizCount ends at 1 when quiz 1 has questions and stays 0 otherwise.
        appController.quizCount = 0;
        // quizNumbers and the other lists are cleared rather than replaced, so AppController keeps
        // the same list objects.
        appController.quizNumbers.clear();
        // Unlike applyQuizQuestions, this path also clears the tip fields and the avatar bitmap.
        appController.tipsAvailable = "";
        appController.ytipImageUrl = "";
        appController.avatarBitmap = null;
        appController.tipsUpdatesId = "";
        appController.flagS = false;
        appController.retryCount = 0;
        appController.pageIndex = 0;
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();
        if (quiz.getVariableLearning() != null) {
            if (quiz.getVariableLearning().size() > 0) {
                // split the range from 100 downwards into consecutive earning bands
                int startTime = 0, endTime = 100;
                // With times 30, 20 and 50 the bands are 70..100, 49..69 and -2..48. Each new band
                // ends one below the previous start and spans its own time. Each entry's earning
                // value is stored unchanged.
                for (int i = 0; i < quiz.getVariableLearning().size(); i++) {
                    PojoVariableLearning pojoVariableLearning = new PojoVariableLearning();
                    pojoVariableLearning.setTime(quiz.getVariableLearning().get(i).getTime());
                    if (i != 0) {
                        startTime = startTime - 1;
                        endTime = startTime;
                    }
                    // getTime must be an integer string; otherwise Integer.parseInt throws inside
                    // the background task.
                    startTime = endTime - Integer.parseInt(quiz.getVariableLearning().get(i).getTime());
                    pojoVariableLearning.setStartTime(startTime);
                    pojoVariableLearning.setEndTime(endTime);
                    pojoVariableLearning.setEarning(quiz.getVariableLearning().get(i).getEarning());
                    appController.variableLearnings.add(pojoVariableLearning);
                }
            }
        }
        // An empty or missing quiz 1 writes no questions and adds no quiz number entry.
        if (quiz1 != null) {
            if (quiz1.size() > 0) {
                appController.quizCount = appController.quizCount + 1;
                for (int i = 0; i < quiz1.size(); i++) {
                    PojoBonusLearningModule.QuizQuestions.Quiz1 quiz1Data = quiz1.get(i);
                    PojoDatabaseQuestion pojoQuestions = new PojoDatabaseQuestion();
                    String questionId = "";
                    // A missing question id becomes empty and a missing quiz id becomes "0". The
                    // same values key the answer, match and picture rows below, which ties those
                    // rows to this question.
                    if (!TextUtils.isEmpty(quiz1Data.getQuestionID())) {
                        questionId = quiz1Data.getQuestionID();
                    }
                    String quizId = "0";
                    if (!TextUtils.isEmpty(quiz1Data.getQuizID())) {
                        quizId = quiz1Data.getQuizID();
                    }
                    // Every bonus question is stored with an empty challenge id.
                    pojoQuestions.setChallengeId("");
                    pojoQuestions.setQuizId(quizId);
                    pojoQuestions.setQuestionType(quiz1Data.getQuestionType());
                    pojoQuestions.setTimeRequired(quiz1Data.getTimeRequired());
                    pojoQuestions.setQuestionId(questionId);
                    pojoQuestions.setQuestion(quiz1Data.getQuestion());
                    pojoQuestions.setAgentName(quiz1Data.getYAgentName());
                    String packageName = "";
                    if (!TextUtils.isEmpty(quiz1Data.getPackageName())) {
                        packageName = quiz1Data.getPackageName();
                    }
                    pojoQuestions.setPackageName(packageName);
                    // Every bonus question is stored as quiz number "1", matching the single quiz
                    // number entry added after the loop.
                    pojoQuestions.setQuizNumber("1");
                    pojoQuestions.setQueImage(quiz1Data.getQueImage());
                    pojoQuestions.setRandomStr(quiz1Data.getRandomStr());
                    pojoQuestions.setFpio(quiz1Data.getFourPicOneAnswer());

                    // The font size defaults to "14" when the response leaves it empty.
                    String fontSize = "14";
                    if (!TextUtils.isEmpty(quiz1Data.getQueFontSize())) {
                        fontSize = quiz1Data.getQueFontSize();
                    }
                    pojoQuestions.setFontSize(fontSize);
                    // A question image is downloaded and saved to external storage. A failed save
                    // stores an empty internal path. A failed download sets no internal path at
                    // all. A question without an image stores an empty path.
                    if (!TextUtils.isEmpty(quiz1Data.getQueImage())) {
                        Bitmap queBitmap = AppUtils.downloadBitmap(quiz1Data.getQueImage());
                        if (queBitmap != null) {
                            // The file name is the current time in milliseconds followed by .png.
                            String queImagePath = String.valueOf(System.currentTimeMillis()) + ".png";
                            boolean result = AppUtils.saveBitmapToExternalStorage(queBitmap, queImagePath);
                            if (result) {
                                pojoQuestions.setQueImageInternal(queImagePath);
                            } else {
                                pojoQuestions.setQueImageInternal("");
                            }
                        }
                    } else {
                        pojoQuestions.setQueImageInternal("");
                    }
                    // The question row is written before its answer or match rows, and those rows
                    // carry the same question and quiz ids.
                    AppController.getDatabase().insertQuestion(pojoQuestions);
                    // Question types are compared with string resources, ignoring case. Trivia and
                    // image trivia store answers, text match and image match store pair rows, and
                    // fpio stores picture rows. Any other type stores only the question row.
                    if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                        if (quiz1Data.getAnswer() != null) {
                            if (quiz1Data.getAnswer().size() > 0) {
                                // Answers are shuffled in place with a fresh Random, so the
                                // insertion order changes from one load to the next.
                                Collections.shuffle(quiz1Data.getAnswer(), new Random());
                                for (int j = 0; j < quiz1Data.getAnswer().size(); j++) {
                                    PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                                    PojoBonusLearningModule.QuizQuestions.Quiz1.Answer answer = quiz1Data.getAnswer().get(j);
                                    // An empty answer id is stored as "0".
                                    String answerId = "0";
                                    pojoDatabaseAnswers.setQuestionId(questionId);
                                    if (!TextUtils.isEmpty(answer.getAnsId())) {
                                        answerId = answer.getAnsId();
                                    }
                                    pojoDatabaseAnswers.setAnsId(answerId);
                                    pojoDatabaseAnswers.setAnswer(answer.getAns());
                                    pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                                    pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                                    pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                                    pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                                    pojoDatabaseAnswers.setQuizId(quizId);
                                    AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        // Writes one row per text pair. Each row records where its two texts sit
                        // in the match1 and match2 display lists.
                        if (quiz1Data.getTextMatch() != null) {
                            if (quiz1Data.getTextMatch().size() > 0) {
                                for (int j = 0; j < quiz1Data.getTextMatch().size(); j++) {
                                    PojoBonusLearningModule.QuizQuestions.Quiz1.TextMatch textMatch = quiz1Data.getTextMatch().get(j);
                                    List<String> match1 = quiz1Data.getMatch1();
                                    List<String> match2 = quiz1Data.getMatch2();
                                    PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                                    pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                                    pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                                    pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                                    pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());

                                    // indexOf gives the position of the exact text. With match1
                                    // [Cat, Dog], match2 [Bark, Meow] and the pair (Cat, Meow),
                                    // the orders are 0 and 1. A text missing from its list gives
                                    // -1.
                                    int matchOneSequence = match1.indexOf(textMatch.getTextDesc1());
                                    int matchTwoSequence = match2.indexOf(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        // Writes one row per image-match entry. Row j takes match1[j] and
                        // match2[j] as its pair, so both lists need at least as many items as
                        // imageMatch, or get(j) throws.
                        if (quiz1Data.getImageMatch() != null) {
                            if (quiz1Data.getImageMatch().size() > 0) {
                                for (int j = 0; j < quiz1Data.getImageMatch().size(); j++) {
                                    PojoBonusLearningModule.QuizQuestions.Quiz1.ImageMatch imageMatch = quiz1Data.getImageMatch().get(j);
                                    List<String> match1 = quiz1Data.getMatch1();
                                    List<String> match2 = quiz1Data.getMatch2();
                                    PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                                    pojoDatabaseImageMatch.setImagematchOne(match1.get(j));
                                    pojoDatabaseImageMatch.setImagematchTwo(match2.get(j));
                                    // Scans every entry for a description equal to match2[j],
                                    // ignoring case. If several match, the last one's image path
                                    // is kept. If none match, the field is left unset.
                                    for (int k = 0; k < quiz1Data.getImageMatch().size(); k++) {
                                        if (quiz1Data.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                            pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz1Data.getImageMatch().get(k).getImagePath());
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                                    pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                                    // These orders come from the j-th imageMatch entry itself, not
                                    // from match1[j] and match2[j]. They are -1 when the path or
                                    // the description is missing from its list.
                                    int matchOneSequence = match1.indexOf(imageMatch.getImagePath());
                                    int matchTwoSequence = match2.indexOf(imageMatch.getDescription());
                                    pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(matchTwoSequence));

                                    // The match1[j] image is downloaded and saved the same way as
                                    // question images, with the same empty-path and unset-path
                                    // outcomes.
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(quiz1Data.getMatch1().get(j));
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseImageMatch.setImageInternalPath(path);
                                        } else {
                                            pojoDatabaseImageMatch.setImageInternalPath("");
                                        }
                                    }
                                    // The second internal image path is always stored empty; only
                                    // the first image of each pair is kept locally.
                                    pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                                    AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                        // Writes one row per picture. Each row stores the remote path and, when
                        // the download succeeds, a local copy named by the current time in
                        // milliseconds.
                        if (quiz1Data.getFourPicOneQuestion() != null) {
                            if (quiz1Data.getFourPicOneQuestion().size() > 0) {
                                for (int j = 0; j < quiz1Data.getFourPicOneQuestion().size(); j++) {
                                    PojoBonusLearningModule.QuizQuestions.Quiz1.FourPicOneQuestion fourPicOneQuestion = quiz1Data.getFourPicOneQuestion().get(j);
                                    PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                                    pojoDatabaseFPIO.setFpioQuizNo(quizId);
                                    pojoDatabaseFPIO.setFpioQustionNo(questionId);
                                    pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseFPIO.setFpioInternalPath(path);
                                        } else {
                                            pojoDatabaseFPIO.setFpioInternalPath("");
                                        }
                                    }
                                    AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                                }
                            }
                        }
                    }
                }
                // Added once, after all quiz 1 questions, and marked not complete, in step with
                // quizCount becoming 1.
                PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
                pojoInternalQuizNumber.setComplete(false);
                pojoInternalQuizNumber.setQuizNumber("1");
                appController.quizNumbers.add(pojoInternalQuizNumber);
            }
        }

    }

    /**
     * Handles clicks for the four views registered in setupClickListeners and ignores any other
     * view.
     */
    @Override
    public void onClick(View view) {
        if (view == playPauseButton) {
            // A paused player resumes from its current position. Otherwise the player is reset and
            // the source is prepared again, so playback starts from the beginning.
            if (!playing && paused) {
                mediaPlayer.start();
                playing = true;
                paused = false;
                playPauseButton.setImageResource(R.drawable.ic_video_pause);
            } else if (!playing) {
                // Set before preparing, so a second tap while loading takes the pause branch
                // instead of preparing twice.
                playing = true;
                mediaPlayer.reset();
                try {
                    // An IOException from setDataSource is caught and only logged.
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
                    // prepareAsync has only just begun, so the player is not playing yet and the
                    // loading text is shown.
                    if (!mediaPlayer.isPlaying()) {
                        loadingText.setVisibility(View.VISIBLE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The pause icon, the 0..100 seek-bar range and the progress updates are only set
                // up here if the player already reports that it is playing.
                if (mediaPlayer.isPlaying()) {
                    playPauseButton.setImageResource(R.drawable.ic_video_pause);
                    loadingText.setVisibility(View.GONE);
                    musicSeekBar.setProgress(0);
                    musicSeekBar.setMax(100);
                    scheduleProgressUpdate();
                }
            } else {
                // pause music
                paused = mediaPlayer.isPlaying();
                mediaPlayer.pause();
                playing = false;
                playPauseButton.setImageResource(R.drawable.ic_video_play);
            }
        } else if (view == continueButton) {
            if (learningType.equals(getString(R.string.text_video_constant)) || learningType.equals(getString(R.string.text_audio_constant)) || learningType.equals(getString(R.string.image_constant))) {
                appController.createLoader(activity);
                appController.showLoader();
                new LoadQuestionsTask().execute(quizQuestions);
                logLearningAdEvent();
            } else {
                AppUtils.showSnackbar(learningAdView, getString(R.string.no_learning_type));
            }
        } else if (view == skipButton) {
            // getbETitle is read inside the try, so a null payload only logs the exception.
            try {
                logBonusSkippedEvent(quizQuestions.getbETitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no payload, all three flags stay false, which leads straight to
            // checkLearningEnabled.
            boolean allTopicLocked = false, silverLearningLocked = false, bronzeLearningLocked = false;
            if (quizQuestions != null) {
                allTopicLocked = quizQuestions.isAllTopicLocked();
                silverLearningLocked = quizQuestions.isSilverLearningLocked();
                bronzeLearningLocked = quizQuestions.isBronzeLearningLocked();
            }

            if (allTopicLocked) {
                showBronzeMessageDialog();
            } else {
                if (session.getYupeesType().equals(getResources().getString(R.string.text_silver_constant))) {
                    if (silverLearningLocked) {
                        showSilverLockDialog();
                    } else {
                        checkLearningEnabled();
                    }
                } else if (session.getYupeesType().equals(getResources().getString(R.string.text_bronze_constant))) {
                    if (bronzeLearningLocked) {
                        showBronzeUnlockDialog();
                    } else {
                        checkLearningEnabled();
                    }
                } else {
                    checkLearningEnabled();
                }
            }
            logSkipBonusEvent();
        }else if(view == okButton){
            boolean allTopicLocked = quizQuestions.isAllTopicLocked();
            boolean silverLearningLocked = quizQuestions.isSilverLearningLocked();
            boolean bronzeLearningLocked = quizQuestions.isBronzeLearningLocked();

            if (allTopicLocked) {
                showBronzeMessageDialog();
            } else {
                if (session.getYupeesType().equals(getResources().getString(R.string.text_silver_constant))) {
                    if (silverLearningLocked) {
                        showSilverLockDialog();
                    } else {
                        checkLearningEnabled();
                    }
                } else if (session.getYupeesType().equals(getResources().getString(R.string.text_bronze_constant))) {
                    if (bronzeLearningLocked) {
                        showBronzeUnlockDialog();
                    } else {
                        checkLearningEnabled();
                    }
                } else {
                    checkLearningEnabled();
                }
            }
        }
    }

    /**
     * Each call posts a single run of progressUpdater after 100 ms.
     */
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 100);
    }

    /**
     * A recoverable error shows the YouTube service's own dialog with request code 1, and
     * onActivityResult answers that code by initializing again. Other errors are formatted into
     * error_player and shown as a toast.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.error_player), result.toString());
            AppUtils.showToast(ActivityLearningAd.this, errorMessage);
        }
    }

    /**
     * On a fresh start it loads the extracted video, keeps the player for orientation changes and
     * listens for state changes. When wasRestored is true nothing is stored, so youtubePlayer
     * keeps its previous value.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            // loadVideo also starts playback once the video is loaded, so the user does not have
            // to tap play.
            player.loadVideo(videoId);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            youtubePlayer = player;
            youtubePlayer.setPlayerStateChangeListener(this);
        }
    }

    /**
     * Any result for request code 1, whatever resultCode holds, retries initialization of the same
     * view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            getYoutubeView().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * Returns the YouTube view as its Provider interface, which is all that initialize needs.
     */
    private YouTubePlayer.Provider getYoutubeView() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    /**
     * Back is ignored while the bonus splash is visible. Otherwise the default back handling runs
     * and the card details screen opens for the card id from the response, which is empty if none
     * arrived.
     */
    @Override
    public void onBackPressed() {
        if (bonusSplashFrame.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            startActivity(new Intent(activity, ActivityCardDetails.class).putExtra(getString(R.string.bundleCard_Id), cardId));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The progress callback is removed before the player is released, so a queued run does not
        // reach a released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Stops progress updates while the user drags, so they do not move the thumb under the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // The bar's progress and the player's duration, in milliseconds, go through
        // timeUtils.scaleByPercent to produce the position passed to seekTo. Progress updates then
        // resume.
        int playPosition = timeUtils.scaleByPercent(seekBar.getProgress(),
                mediaPlayer.getDuration());
        mediaPlayer.seekTo(playPosition);
        scheduleProgressUpdate();
    }

    /**
     * Landscape puts the YouTube player into full screen and portrait takes it out. With no player
     * stored, rotation changes nothing here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (youtubePlayer != null) {
                youtubePlayer.setFullscreen(true);
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (youtubePlayer != null) {
                youtubePlayer.setFullscreen(false);
            }
        }
    }

    /**
     * When the track finishes, the player is reset to idle and both flags are cleared. The next
     * tap therefore takes the full setDataSource and prepare path from the start.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.pause();
        mediaPlayer.reset();
        playing = false;
        paused = false;
        playPauseButton.setImageResource(R.drawable.ic_video_play);
    }

    /**
     * Shows the bronze lock message. When the unlock amount parses above zero, the main button
     * offers the unlock and not-now is shown; otherwise the main button just says OK. Both buttons
     * get listeners, and the main one also receives the amount.
     */
    private void showBronzeUnlockDialog() {
        String message = "", bronzeUnlock = "0";
        if (!TextUtils.isEmpty(quizQuestions.getBronzeLockMessage())) {
            message = quizQuestions.getBronzeLockMessage();
        }
        if (!TextUtils.isEmpty(quizQuestions.getYupeesUnlock())) {
            bronzeUnlock = quizQuestions.getYupeesUnlock();
        }
        // Wrap-content params with zero weight, applied to the main button only when not-now is
        // hidden.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.weight = 0.0f;
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Every dialog here uses the same earning-time-up layout on a transparent window, so only
        // the layout's own content is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView headingText = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView coolBtn = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView btnNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        headingText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        headingText.setText(message);
        // With an unlock of "25" the button shows the unlock text and not-now is visible. With the
        // default "0" it shows OK. A non-numeric amount makes parseInt throw.
        if (Integer.parseInt(bronzeUnlock) > 0) {
            coolBtn.setText(getResources().getString(R.string.text_unlock_bronze));
            btnNotNow.setVisibility(View.VISIBLE);
        } else {
            coolBtn.setText(getResources().getString(R.string.ok));
            btnNotNow.setVisibility(View.GONE);
            coolBtn.setLayoutParams(params);
        }
        btnNotNow.setOnClickListener(new LearningAdClickListener2(this, dialog));
        // BronzeClickListener gets the dialog and the unlock amount, while
        // LearningAdClickListener2 gets only the dialog.
        coolBtn.setOnClickListener(new BronzeClickListener(this, dialog, bronzeUnlock));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the bronze lock text for a topic-wide lock. Not-now and the main button each get their
     * own listener, and the dialog can be dismissed with back or a touch outside it.
     */
    private void showBronzeMessageDialog() {
        String message = "";
        if (!TextUtils.isEmpty(quizQuestions.getBronzeLockMessage())) {
            message = quizQuestions.getBronzeLockMessage();
        }
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView timeUpdate = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView coolBtn = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView btnNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        timeUpdate.setText(message + "");
        timeUpdate.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        btnNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        btnNotNow.setOnClickListener(new DismissAndGoHomeListener(this, dialog));
        coolBtn.setOnClickListener(new LearningAdClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds the silver lock dialog directly from the payload, using locals that shadow the fields
     * with the same names.
     */
    private void showSilverLockDialog() {
        String bronzeRequiredForPouch = "", silverLockMessage = "";
        if (!TextUtils.isEmpty(quizQuestions.getBronzeRequiredForPouch())) {
            bronzeRequiredForPouch = quizQuestions.getBronzeRequiredForPouch();
        }
        if (!TextUtils.isEmpty(quizQuestions.getSilverLockMessage())) {
            silverLockMessage = quizQuestions.getSilverLockMessage();
        }
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textview_earning_time_up = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView textview_cool = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView textview_not_now = (TextView) dialog.findViewById(R.id.textview_not_now);
        textview_earning_time_up.setText(silverLockMessage + "");
        textview_earning_time_up.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        textview_cool.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_not_now.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        textview_not_now.setOnClickListener(new LearningAdContinueClickListener(this, dialog));
        // With an amount such as "50" the dialog offers yes and not-now. With "0" or an empty
        // amount it offers only OK.
        if (!bronzeRequiredForPouch.equals("0") && !TextUtils.isEmpty(bronzeRequiredForPouch)) {
            textview_not_now.setVisibility(View.VISIBLE);
            textview_cool.setText(activity.getResources().getString(R.string.yes));
        } else {
            textview_not_now.setVisibility(View.GONE);
            textview_cool.setText(activity.getResources().getString(R.string.text_ok));
        }
        // The main button's listener receives the not-now view as well as the amount.
        textview_cool.setOnClickListener(new LearningAdClickListener3(this, dialog, textview_not_now, bronzeRequiredForPouch));
        dialog.show();
    }

    /**
     * Asks the server whether learning is enabled for this user, sending only the user id. It
     * checks the network through AppController rather than NetworkUtils, and it creates and shows
     * the loader before sending.
     */
    final void checkLearningEnabled() {
        if (appController.isNetworkAvailable()) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    // The learning-enabled answer goes to LearningAdResultCallback. Send failures
                    // are only logged.
                    PostApiRequest.configure("/Registration/checklearningenabled?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LearningAdResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }

    }

    /**
     * Checks the network before requesting the ranking dashboard. When offline it only shows the
     * internet dialog.
     */
    final void refreshRanking() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadRankingDashboard();
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void loadRankingDashboard() {
        appController.createLoader(activity);
        appController.showLoader();
        // All three leaderboard lists are cleared before the request, so the response handler
        // appends into empty lists.
        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedParams = "";
        // buildUserCardJson builds the JSON afresh on each call, once for the empty check and once
        // for encryption. Both calls give the same user and card ids.
        if (!TextUtils.isEmpty(buildUserCardJson())) {
            try {
                encryptedParams = cryptoHelper.encrypt(buildUserCardJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedParams != null) {
            try {
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LearningAdResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loader, copies the non-empty connections, local and global lists into
     * AppController and opens the monthly ranking screen. A null response, a false result flag or
     * a missing contribution object each show the generic error instead.
     */
    final void handleLeaderboardResponse(String  response) {
        Gson gson = new Gson();
        PojoLeaderboard pojoLeaderboard = gson.fromJson(response, PojoLeaderboard.class);
        appController.hideLoader();
        if (pojoLeaderboard != null) {
            if (pojoLeaderboard.isResultFlag()) {
                if (pojoLeaderboard.getYtaxContribution() != null) {
                    if (pojoLeaderboard.getYtaxContribution().getConnections() != null) {
                        if (pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                            // An empty or missing list is skipped, so that leaderboard stays empty
                            // after the clear in loadRankingDashboard.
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
                    // The leaderboard name extra carries the response's success message. The card
                    // name comes from the session.
                    startActivity(new Intent(activity, ActivityMonthlyRanking.class).putExtra(getString(R.string.bundleCardName), session.getCardName())
                            .putExtra(getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                            .putExtra(getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                            .putExtra(getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
                } else {
                    showSomethingWrongError();
                }
            } else {
                showSomethingWrongError();
            }
        } else {
            showSomethingWrongError();
        }
    }


    /**
     * JSON with the session's user id and card id, used by the ranking request.
     */
    private String buildUserCardJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", session.getUserIdNew());
        jsonObject.addProperty("card_id", session.getCardId());
        return jsonObject.toString();
    }

    /**
     * Parses the learning-enabled answer and hides the loader. The success message is compared
     * with two string resources to store yes or no in the session, and any other message keeps the
     * stored value. That stored value then decides whether the game starts or, for a registered
     * guest, whether the linking dialog appears.
     */
    final void handleRegistrationResponse(String response) {
        Gson gson = new Gson();
        PojoRegistration pojoRegistration = gson.fromJson(response, PojoRegistration.class);
        appController.hideLoader();
        if (pojoRegistration.isResultFlag()) {
            String message = pojoRegistration.getSuccessMessage();
            if (message.equals(getString(R.string.text_learning_enabled))) {
                session.setLearningEnabled(getString(R.string.yes));
            } else if (message.equals(getString(R.string.text_learning_disabled))) {
                session.setLearningEnabled(getString(R.string.no));
            }
            // The stored value is compared with yes_constant, a different resource from the yes
            // string written above.
            if (session.getLearningEnabled().equals(getString(R.string.yes_constant))) {
                startSoloGameOrLock();
            } else {
                // When learning is disabled, anyone who is not a registered guest gets no further
                // action here.
                if (session.getIsGuest().equals(getString(R.string.yes_constant))) {
                    if (session.getGuestType().equals(getString(R.string.guest_type_registered))) {
                        ConfirmLinkingDialog.show(activity);
                    }
                }
            }
        } else {
            // A false result flag shows the server's error, or a generic message, and the game
            // does not start.
            if (!TextUtils.isEmpty(pojoRegistration.getErrorMessage())) {
                AppUtils.showSnackbar(learningAdView, pojoRegistration.getErrorMessage());
            } else {
                AppUtils.showSnackbar(learningAdView, getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * gameModeName and gameSource are cleared before loading. A silver session with silverLocked set gets the
     * time-up dialog instead of questions; every other case loads solo questions.
     */
    private void startSoloGameOrLock() {
        appController.gameModeName = "";
        appController.gameSource = "";
        if (session.getYupeesType().equals(getResources().getString(R.string.text_silver_constant))) {
            if (silverLocked) {
                showTimeUpDialog();
            } else {
                loadAllQuestions(getString(R.string.gametype_solo));
            }
        } else {
            loadAllQuestions(getString(R.string.gametype_solo));
        }
    }

    /**
     * Reports continue to Flurry with the item type and title, plus the user's location, age,
     * gender, date, name and id. The event name is the same resource as the type parameter key.
     */
    private void logLearningAdEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_lerning_ad_type), learningType);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_lerning_ad_title), learningTitle);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), (session.getLocation()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), (AppUtils.getAgeString(activity)));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), (session.getGender()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), (TimeFormatter.currentDate()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), (session.getFirstName() + " " + session.getLastName()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), (session.getUserIdNew()));
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_lerning_ad_type), articleParams);
    }

    /**
     * Same parameters as logLearningAdEvent, under the skip-bonus event name.
     */
    private void logSkipBonusEvent() {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(activity.getResources().getString(R.string.flurry_key_lerning_ad_type), learningType);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_lerning_ad_title), learningTitle);
        articleParams.put(activity.getResources().getString(R.string.flurry_key_location_small), (session.getLocation()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_age), (AppUtils.getAgeString(activity)));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_gender), (session.getGender()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_date), (TimeFormatter.currentDate()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_name), (session.getFirstName() + " " + session.getLastName()));
        articleParams.put(activity.getResources().getString(R.string.flurry_key_user_id), (session.getUserIdNew()));
        FlurryAgent.logEvent(activity.getResources().getString(R.string.flurry_key_skip_bonus), articleParams);
    }

    /**
     * Logged when an item is shown, with the bonus title as an extra parameter.
     */
    private void logBonusVisitedEvent(String bonusTitle) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), (session.getLocation()));
        articleParams.put(getResources().getString(R.string.flurry_key_age), (AppUtils.getAgeString(this)));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), (session.getGender()));
        articleParams.put(getResources().getString(R.string.flurry_key_date), (TimeFormatter.currentDate()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), (session.getFirstName() + " " + session.getLastName()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), (session.getUserIdNew()));
        articleParams.put(getResources().getString(R.string.flurry_param_bonus_intervation_name), bonusTitle);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_bonus_intervation_visited), articleParams);
    }

    /**
     * Logged at the start of skip, before the lock checks, with the bonus title.
     */
    private void logBonusSkippedEvent(String bonusTitle) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), (session.getLocation()));
        articleParams.put(getResources().getString(R.string.flurry_key_age), (AppUtils.getAgeString(this)));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), (session.getGender()));
        articleParams.put(getResources().getString(R.string.flurry_key_date), (TimeFormatter.currentDate()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), (session.getFirstName() + " " + session.getLastName()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), (session.getUserIdNew()));
        articleParams.put(getResources().getString(R.string.flurry_param_bonus_intervation_name), bonusTitle);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_bonus_skipped), articleParams);
    }

    /**
     * Logged only for tip and update items, with the title under its own parameter key.
     */
    private void logYtipViewedEvent(String title) {
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), (session.getLocation()));
        articleParams.put(getResources().getString(R.string.flurry_key_age), (AppUtils.getAgeString(this)));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), (session.getGender()));
        articleParams.put(getResources().getString(R.string.flurry_key_date), (TimeFormatter.currentDate()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), (session.getFirstName() + " " + session.getLastName()));
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), (session.getUserIdNew()));
        articleParams.put(getResources().getString(R.string.flurry_param_bonus_ytip_yupdate_name), title);
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_ytip_viewed), articleParams);
    }

    /**
     * Shows the generic error and undoes the in-progress state: the loader is hidden, the splash
     * is hidden so back works again, and loading is cleared.
     */
    final void showSomethingWrongError() {
        AppUtils.showSnackbar(learningAdView, getString(R.string.msg_something_wrong));
        appController.hideLoader();
        bonusSplashFrame.setVisibility(View.GONE);
        loading = false;
    }

    /**
     * Shown for a silver session when silver learning is locked. The text is the silverLockMessage
     * field set in showLearningContent.
     */
    private void showTimeUpDialog() {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        // Back and outside touches do not close this dialog, so the user has to choose one of its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView timeUpdate = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        final TextView coolBtn = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView btnNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);
        timeUpdate.setText(silverLockMessage + "");
        timeUpdate.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        coolBtn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        btnNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        // DismissAndOpenHomeClickListener and ConfirmPouchClickListener both receive the dialog.
        btnNotNow.setOnClickListener(new DismissAndOpenHomeClickListener(this, dialog));
        coolBtn.setOnClickListener(new ConfirmPouchClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Spends yupees to unlock play for the session's card, sending the user id, the card id and
     * the Unlock amount. Unlike the other requests, the encrypted payload travels in a form body
     * rather than in the query string. The callback keeps the amount.
     */
    final void purchasePouch(String yupeesUnlock) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.createLoader(activity);
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("card_id", session.getCardId());
            // Unlock carries the amount passed in, as a string.
            jsonObject.addProperty("Unlock", yupeesUnlock);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    PostApiRequest.configure("/Trivia/purchasepouch", new FormBody.Builder().add("requestParams", requestParams).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LearningAdCallback(this, yupeesUnlock));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }

    }

    /**
     * On success it stores any non-empty silver and bronze balances and goes straight on to the
     * full question download. A false flag shows the server's message or a generic one, and a null
     * parse result shows the generic error.
     */
    final void handlePurchasePouchResponse(String response) {
        PojoPurchasePouch pojoPurchasePouch = new Gson().fromJson(response, PojoPurchasePouch.class);
        appController.hideLoader();
        if (pojoPurchasePouch != null) {
            if (pojoPurchasePouch.isResultFlag()) {
                if (!TextUtils.isEmpty(pojoPurchasePouch.getSilverYupees())) {
                    session.setSilverYupees(pojoPurchasePouch.getSilverYupees());
                }
                if (!TextUtils.isEmpty(pojoPurchasePouch.getBronzeYupees())) {
                    session.setBronzeYupees(pojoPurchasePouch.getBronzeYupees());
                }
                // The purchase leads directly to the solo question request, with no dialog in
                // between.
                loadAllQuestions(getString(R.string.gametype_solo));
            } else {
                if (!TextUtils.isEmpty(pojoPurchasePouch.getErrorMessage())) {
                    AppUtils.showSnackbar(learningAdView, pojoPurchasePouch.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(learningAdView, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showSomethingWrongError();
        }
    }

    /**
     * Requests every quiz set for the topic in the given learning mode, with empty challenge ids.
     * It calls showLoader without createLoader, whereas checkLearningEnabled and purchasePouch
     * call both.
     */
    final void loadAllQuestions(String learningMode) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("challenge_user_id", "");
            jsonObject.addProperty("topic_id", session.getTopicId());
            jsonObject.addProperty("yupees_type", session.getYupeesType());
            jsonObject.addProperty("learning_mode", learningMode);
            jsonObject.addProperty("challenge_id", "");
            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestParams != null) {
                try {
                    // A query-string request like the bonus module request. The callback keeps the
                    // learning mode.
                    PostApiRequest.configure("/Trivia/getallquestions?requestParams=" + requestParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new LearningAdCallback2(this, learningMode));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Success needs both the result flag and a non-null quiz response. On success the loader stays
     * visible until LoadGameModeTask hides it; on failure it is hidden here and the error is
     * shown.
     */
    final void handleAllQuestionsResponse(String response) {
        Gson gson = new Gson();
        PojoGameMode pojoGameMode = gson.fromJson(response, PojoGameMode.class);
        if (pojoGameMode.isResultFlag() && pojoGameMode.getQuizResponse() != null) {
            // The same yelp-line and power-up updates as for the bonus module, here taken from the
            // full quiz response.
            appController.yelpLineEnabled = pojoGameMode.getQuizResponse().isYelpLine();
            session.setPowerUpLimit(pojoGameMode.getQuizResponse().getYelplineYupees());
            PojoGameMode.QuizQuestions quizResponse = pojoGameMode.getQuizResponse();
            if (quizResponse.getQuiz1() != null) {
                if (quizResponse.getQuiz1().size() > 0) {
                    session.setOpinion(quizResponse.getQuiz1().get(0).isOpinion());
                    session.setShowPlayerPoll(quizResponse.getQuiz1().get(0).isShowPlayerPoll());
                }
            }
            // Opinion is read from the first question of quiz 1, then quiz 2, then quiz 3, so the
            // last non-empty set wins. For example, quiz 1 false and quiz 3 true stores true.
            // Player poll comes from quiz 1 only.
            if (quizResponse.getQuiz2() != null) {
                if (quizResponse.getQuiz2().size() > 0) {
                    session.setOpinion(quizResponse.getQuiz2().get(0).isOpinion());
                }
            }
            if (quizResponse.getQuiz3() != null) {
                if (quizResponse.getQuiz3().size() > 0) {
                    session.setOpinion(quizResponse.getQuiz3().get(0).isOpinion());
                }
            }
            // The database rewrite runs on the background task.
            new LoadGameModeTask().execute(quizResponse);
        } else {
            appController.hideLoader();
            if (!TextUtils.isEmpty(pojoGameMode.getErrorMessage())) {
                AppUtils.showSnackbar(learningAdView, pojoGameMode.getErrorMessage());
            } else {
                AppUtils.showSnackbar(learningAdView, getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Player errors are ignored, and continue keeps whatever state it had.
     */
    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onLoaded(String s) {
        continueButton.setClickable(false);
        continueButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
    }

    @Override
    public void onLoading() {
        continueButton.setClickable(false);
        continueButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
    }

    @Override
    public void onAdStarted() {
        continueButton.setClickable(false);
        continueButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
    }

    @Override
    public void onVideoEnded() {
        // This is the only player callback that enables continue, and it swaps in the login
        // background. onLoaded, onLoading and onAdStarted disable continue and restore the rematch background.
        // onVideoStarted disables it without touching the background.
        continueButton.setClickable(true);
        continueButton.setBackgroundResource(R.drawable.ic_btn_login);
    }

    @Override
    public void onVideoStarted() {
        continueButton.setClickable(false);
    }

    /**
     * Shows the server's message when present, otherwise the generic one.
     */
    final void showErrorMessage(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showSnackbar(learningAdView, errorMessage);
        } else {
            AppUtils.showSnackbar(learningAdView, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Rebuilds the local quiz from up to three quiz sets of the full question response, inside
     * LoadGameModeTask.doInBackground. Each set is stored the way storeQuizQuestions stores the
     * bonus quiz, with its own quiz number. This path also puts the response's challenge id on
     * every question and may download a tip image.
     */
    private void applyQuizQuestions(PojoGameMode.QuizQuestions quiz) {
        List<PojoGameMode.QuizQuestions.Quiz1> quiz1 = quiz.getQuiz1();
        List<PojoGameMode.QuizQuestions.Quiz2> quiz2 = quiz.getQuiz2();
        List<PojoGameMode.QuizQuestions.Quiz3> quiz3 = quiz.getQuiz3();
        // The same six tables are cleared as in storeQuizQuestions, before any insert.
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();

        // getTipsUpdates() must be non-null. When "available" is empty, tipsAvailable, ytipImageUrl, tipsUpdatesId and
        // avatarBitmap keep whatever they held before, because this method does not clear them the
        // way storeQuizQuestions does.
        if (!TextUtils.isEmpty(quiz.getTipsUpdates().getAvailable())) {
            // tipsAvailable holds the raw value. Only "1" loads the tip image URL, the tip id and
            // the bitmap.
            appController.tipsAvailable = quiz.getTipsUpdates().getAvailable();
            if (appController.tipsAvailable.equals("1")) {
                appController.ytipImageUrl = quiz.getTipsUpdates().getyTipsImage();
                appController.tipsUpdatesId = quiz.getTipsUpdates().getyTipsUpdatesId();

                // The extension is the text after the last dot. A URL ending in tip.png gives png
                // and the image is downloaded; one ending in tip.PNG gives PNG and it is not. A
                // URL with no dot yields the whole URL. Any extension other than png leaves
                // avatarBitmap unchanged.
                String extension;
                extension = appController.ytipImageUrl.substring(appController.ytipImageUrl.lastIndexOf(".") + 1);
                if (extension.equals("png")) {
                    try {
                        // The stream is closed in finally, even when decoding fails. An
                        // IOException is only logged and leaves avatarBitmap as it was.
                        URL newurl = new URL(appController.ytipImageUrl);
                        InputStream inputStream = newurl.openConnection().getInputStream();
                        try {
                            appController.avatarBitmap = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // quizCount ends as the number of non-empty quiz sets, from 0 to 3. quizNumbers gets one
        // incomplete entry per such set, in the order "1", "2", "3".
        appController.quizCount = 0;
        appController.quizNumbers.clear();
        appController.retryCount = 0;
        appController.pageIndex = 0;
        appController.gameSource = "";
        appController.flagS = false;
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();
        if (quiz.getVariableLearning() != null) {
            if (quiz.getVariableLearning().size() > 0) {
                // split the range from 100 downwards into consecutive earning bands
                int startTime = 0, endTime = 100;
                // Same band layout as storeQuizQuestions: each entry's time, parsed as an integer,
                // spans downward from one below the previous band's start.
                for (int i = 0; i < quiz.getVariableLearning().size(); i++) {
                    PojoVariableLearning pojoVariableLearning = new PojoVariableLearning();
                    pojoVariableLearning.setTime(quiz.getVariableLearning().get(i).getTime());
                    if (i != 0) {
                        startTime = startTime - 1;
                        endTime = startTime;
                    }
                    startTime = endTime - Integer.parseInt(quiz.getVariableLearning().get(i).getTime());
                    pojoVariableLearning.setStartTime(startTime);
                    pojoVariableLearning.setEndTime(endTime);
                    pojoVariableLearning.setEarning(quiz.getVariableLearning().get(i).getEarning());
                    appController.variableLearnings.add(pojoVariableLearning);
                }
            }
        }
        if (quiz1 != null) {
            if (quiz1.size() > 0) {
                appController.quizCount = appController.quizCount + 1;
                for (int i = 0; i < quiz1.size(); i++) {
                    PojoGameMode.QuizQuestions.Quiz1 quiz1Data = quiz1.get(i);
                    PojoDatabaseQuestion pojoQuestions = new PojoDatabaseQuestion();
                    String questionId = "";
                    if (!TextUtils.isEmpty(quiz1Data.getQuestionID())) {
                        questionId = quiz1Data.getQuestionID();
                    }
                    String quizId = "0";
                    if (!TextUtils.isEmpty(quiz1Data.getQuizID())) {
                        quizId = quiz1Data.getQuizID();
                    }
                    // The challenge id comes from the response, is the same for every question in
                    // all three sets and is empty when absent.
                    String challengeId = "";
                    if (!TextUtils.isEmpty(quiz.getChallengeID())) {
                        challengeId = quiz.getChallengeID();
                    }
                    pojoQuestions.setChallengeId(challengeId);
                    pojoQuestions.setQuizId(quizId);
                    pojoQuestions.setQuestionType(quiz1Data.getQuestionType());
                    pojoQuestions.setTimeRequired(quiz1Data.getTimeRequired());
                    pojoQuestions.setQuestionId(questionId);
                    pojoQuestions.setQuestion(quiz1Data.getQuestion());
                    pojoQuestions.setAgentName(quiz1Data.getYAgentName());
                    String packageName = "";
                    if (!TextUtils.isEmpty(quiz1Data.getPackageName())) {
                        packageName = quiz1Data.getPackageName();
                    }
                    pojoQuestions.setPackageName(packageName);
                    // Quiz 1 questions carry quiz number "1", matching the quiz number entry added
                    // after this loop.
                    pojoQuestions.setQuizNumber("1");
                    pojoQuestions.setQueImage(quiz1Data.getQueImage());
                    pojoQuestions.setRandomStr(quiz1Data.getRandomStr());
                    pojoQuestions.setFpio(quiz1Data.getFourPicOneAnswer());

                    String fontSize = "14";
                    if (!TextUtils.isEmpty(quiz1Data.getQueFontSize())) {
                        fontSize = quiz1Data.getQueFontSize();
                    }
                    pojoQuestions.setFontSize(fontSize);
                    if (!TextUtils.isEmpty(quiz1Data.getQueImage())) {
                        Bitmap queBitmap = AppUtils.downloadBitmap(quiz1Data.getQueImage());
                        if (queBitmap != null) {
                            String queImagePath = String.valueOf(System.currentTimeMillis()) + ".png";
                            boolean result = AppUtils.saveBitmapToExternalStorage(queBitmap, queImagePath);
                            if (result) {
                                pojoQuestions.setQueImageInternal(queImagePath);
                            } else {
                                pojoQuestions.setQueImageInternal("");
                            }
                        }
                    } else {
                        pojoQuestions.setQueImageInternal("");
                    }
                    AppController.getDatabase().insertQuestion(pojoQuestions);
                    // The type dispatch matches storeQuizQuestions. Unknown types store only the
                    // question row.
                    if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                        if (quiz1Data.getAnswer() != null) {
                            if (quiz1Data.getAnswer().size() > 0) {
                                // Only quiz 1 answers are shuffled; quiz 2 and quiz 3 answers are
                                // stored in the order the response gives.
                                Collections.shuffle(quiz1Data.getAnswer(), new Random());
                                for (int j = 0; j < quiz1Data.getAnswer().size(); j++) {
                                    PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                                    PojoGameMode.QuizQuestions.Quiz1.Answer answer = quiz1Data.getAnswer().get(j);
                                    String answerId = "0";
                                    pojoDatabaseAnswers.setQuestionId(questionId);
                                    if (!TextUtils.isEmpty(answer.getAnsId())) {
                                        answerId = answer.getAnsId();
                                    }
                                    pojoDatabaseAnswers.setAnsId(answerId);
                                    pojoDatabaseAnswers.setAnswer(answer.getAns());
                                    pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                                    pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                                    pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                                    pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                                    pojoDatabaseAnswers.setQuizId(quizId);
                                    AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz1Data.getTextMatch() != null) {
                            if (quiz1Data.getTextMatch().size() > 0) {
                                for (int j = 0; j < quiz1Data.getTextMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz1.TextMatch textMatch = quiz1Data.getTextMatch().get(j);
                                    List<String> match1 = quiz1Data.getMatch1();
                                    List<String> match2 = quiz1Data.getMatch2();
                                    PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                                    pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                                    pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                                    pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                                    pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());

                                    int matchOneSequence = match1.indexOf(textMatch.getTextDesc1());
                                    int matchTwoSequence = match2.indexOf(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz1Data.getImageMatch() != null) {
                            if (quiz1Data.getImageMatch().size() > 0) {
                                for (int j = 0; j < quiz1Data.getImageMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz1.ImageMatch imageMatch = quiz1Data.getImageMatch().get(j);
                                    List<String> match1 = quiz1Data.getMatch1();
                                    List<String> match2 = quiz1Data.getMatch2();
                                    PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                                    pojoDatabaseImageMatch.setImagematchOne(match1.get(j));
                                    pojoDatabaseImageMatch.setImagematchTwo(match2.get(j));
                                    for (int k = 0; k < quiz1Data.getImageMatch().size(); k++) {
                                        if (quiz1Data.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                            pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz1Data.getImageMatch().get(k).getImagePath());
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                                    pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                                    int matchOneSequence = match1.indexOf(imageMatch.getImagePath());
                                    int matchTwoSequence = match2.indexOf(imageMatch.getDescription());
                                    pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    // The match1[j] image is saved locally under a millisecond
                                    // timestamp name, as in the bonus path.
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(quiz1Data.getMatch1().get(j));
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseImageMatch.setImageInternalPath(path);
                                        } else {
                                            pojoDatabaseImageMatch.setImageInternalPath("");
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                                    AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                                }
                            }
                        }
                    } else if (quiz1Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                        if (quiz1Data.getFourPicOneQuestion() != null) {
                            if (quiz1Data.getFourPicOneQuestion().size() > 0) {
                                for (int j = 0; j < quiz1Data.getFourPicOneQuestion().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz1.FourPicOneQuestion fourPicOneQuestion = quiz1Data.getFourPicOneQuestion().get(j);
                                    PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                                    pojoDatabaseFPIO.setFpioQuizNo(quizId);
                                    pojoDatabaseFPIO.setFpioQustionNo(questionId);
                                    pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseFPIO.setFpioInternalPath(path);
                                        } else {
                                            pojoDatabaseFPIO.setFpioInternalPath("");
                                        }
                                    }
                                    AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                                }
                            }
                        }
                    }
                }
                PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
                pojoInternalQuizNumber.setComplete(false);
                pojoInternalQuizNumber.setQuizNumber("1");
                appController.quizNumbers.add(pojoInternalQuizNumber);
            }
        }
        // Quiz 2 repeats the quiz 1 steps with quiz number "2" and adds one to quizCount when it
        // is non-empty.
        if (quiz2 != null) {
            if (quiz2.size() > 0) {
                appController.quizCount = appController.quizCount + 1;
                for (int i = 0; i < quiz2.size(); i++) {
                    PojoGameMode.QuizQuestions.Quiz2 quiz2Data = quiz2.get(i);
                    PojoDatabaseQuestion pojoQuestions = new PojoDatabaseQuestion();
                    String questionId = "";
                    if (!TextUtils.isEmpty(quiz2Data.getQuestionID())) {
                        questionId = quiz2Data.getQuestionID();
                    }
                    String quizId = "0";
                    if (!TextUtils.isEmpty(quiz2Data.getQuizID())) {
                        quizId = quiz2Data.getQuizID();
                    }
                    String challengeId = "";
                    if (!TextUtils.isEmpty(quiz.getChallengeID())) {
                        challengeId = quiz.getChallengeID();
                    }
                    pojoQuestions.setChallengeId(challengeId);
                    pojoQuestions.setQuizId(quizId);
                    pojoQuestions.setQuestionType(quiz2Data.getQuestionType());
                    pojoQuestions.setTimeRequired(quiz2Data.getTimeRequired());
                    pojoQuestions.setQuestionId(questionId);
                    pojoQuestions.setQuestion(quiz2Data.getQuestion());
                    pojoQuestions.setAgentName(quiz2Data.getYAgentName());
                    String packageName = "";
                    if (!TextUtils.isEmpty(quiz2Data.getPackageName())) {
                        packageName = quiz2Data.getPackageName();
                    }
                    pojoQuestions.setPackageName(packageName);
                    // Questions in this set are tagged "2", so they can be told apart from quiz 1
                    // rows in the same tables.
                    pojoQuestions.setQuizNumber("2");
                    pojoQuestions.setQueImage(quiz2Data.getQueImage());
                    pojoQuestions.setRandomStr(quiz2Data.getRandomStr());
                    pojoQuestions.setFpio(quiz2Data.getFourPicOneAnswer());

                    String fontSize = "14";
                    if (!TextUtils.isEmpty(quiz2Data.getQueFontSize())) {
                        fontSize = quiz2Data.getQueFontSize();
                    }
                    pojoQuestions.setFontSize(fontSize);
                    if (!TextUtils.isEmpty(quiz2Data.getQueImage())) {
                        Bitmap queBitmap = AppUtils.downloadBitmap(quiz2Data.getQueImage());
                        if (queBitmap != null) {
                            String queImagePath = String.valueOf(System.currentTimeMillis()) + ".png";
                            boolean result = AppUtils.saveBitmapToExternalStorage(queBitmap, queImagePath);
                            if (result) {
                                pojoQuestions.setQueImageInternal(queImagePath);
                            } else {
                                pojoQuestions.setQueImageInternal("");
                            }
                        }
                    } else {
                        pojoQuestions.setQueImageInternal("");
                    }
                    AppController.getDatabase().insertQuestion(pojoQuestions);
                    if (quiz2Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz2Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                        if (quiz2Data.getAnswer() != null) {
                            if (quiz2Data.getAnswer().size() > 0) {
                                // Answers keep the server's order here.
                                for (int j = 0; j < quiz2Data.getAnswer().size(); j++) {
                                    PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                                    PojoGameMode.QuizQuestions.Quiz2.Answer answer = quiz2Data.getAnswer().get(j);
                                    String answerId = "0";
                                    pojoDatabaseAnswers.setQuestionId(questionId);
                                    if (!TextUtils.isEmpty(answer.getAnsId())) {
                                        answerId = answer.getAnsId();
                                    }
                                    pojoDatabaseAnswers.setAnsId(answerId);
                                    pojoDatabaseAnswers.setAnswer(answer.getAns());
                                    pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                                    pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                                    pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                                    pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                                    pojoDatabaseAnswers.setQuizId(quizId);
                                    AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                                }
                            }
                        }
                    } else if (quiz2Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz2Data.getTextMatch() != null) {
                            if (quiz2Data.getTextMatch().size() > 0) {
                                for (int j = 0; j < quiz2Data.getTextMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz2.TextMatch textMatch = quiz2Data.getTextMatch().get(j);
                                    List<String> match1 = quiz2Data.getMatch1();
                                    List<String> match2 = quiz2Data.getMatch2();
                                    PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                                    pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                                    pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                                    pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                                    pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());

                                    int matchOneSequence = match1.indexOf(textMatch.getTextDesc1());
                                    int matchTwoSequence = match2.indexOf(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                                }
                            }
                        }
                    } else if (quiz2Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz2Data.getImageMatch() != null) {
                            if (quiz2Data.getImageMatch().size() > 0) {
                                for (int j = 0; j < quiz2Data.getImageMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz2.ImageMatch imageMatch = quiz2Data.getImageMatch().get(j);
                                    List<String> match1 = quiz2Data.getMatch1();
                                    List<String> match2 = quiz2Data.getMatch2();
                                    PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                                    pojoDatabaseImageMatch.setImagematchOne(match1.get(j));
                                    pojoDatabaseImageMatch.setImagematchTwo(match2.get(j));
                                    for (int k = 0; k < quiz2Data.getImageMatch().size(); k++) {
                                        if (quiz2Data.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                            pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz2Data.getImageMatch().get(k).getImagePath());
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                                    pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                                    int matchOneSequence = match1.indexOf(imageMatch.getImagePath());
                                    int matchTwoSequence = match2.indexOf(imageMatch.getDescription());
                                    pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(quiz2Data.getMatch1().get(j));
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseImageMatch.setImageInternalPath(path);
                                        } else {
                                            pojoDatabaseImageMatch.setImageInternalPath("");
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                                    AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                                }
                            }
                        }
                    } else if (quiz2Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                        if (quiz2Data.getFourPicOneQuestion() != null) {
                            if (quiz2Data.getFourPicOneQuestion().size() > 0) {
                                for (int j = 0; j < quiz2Data.getFourPicOneQuestion().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz2.FourPicOneQuestion fourPicOneQuestion = quiz2Data.getFourPicOneQuestion().get(j);
                                    PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                                    pojoDatabaseFPIO.setFpioQuizNo(quizId);
                                    pojoDatabaseFPIO.setFpioQustionNo(questionId);
                                    pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseFPIO.setFpioInternalPath(path);
                                        } else {
                                            pojoDatabaseFPIO.setFpioInternalPath("");
                                        }
                                    }
                                    AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                                }
                            }
                        }
                    }
                }
                // Entry "2" follows entry "1" only if quiz 1 was non-empty; with an empty quiz 1
                // it is the first entry.
                PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
                pojoInternalQuizNumber.setComplete(false);
                pojoInternalQuizNumber.setQuizNumber("2");
                appController.quizNumbers.add(pojoInternalQuizNumber);
            }
        }
        // Quiz 3 repeats the same steps with quiz number "3".
        if (quiz3 != null) {
            if (quiz3.size() > 0) {
                appController.quizCount = appController.quizCount + 1;
                for (int i = 0; i < quiz3.size(); i++) {
                    PojoGameMode.QuizQuestions.Quiz3 quiz3Data = quiz3.get(i);
                    PojoDatabaseQuestion pojoQuestions = new PojoDatabaseQuestion();
                    String questionId = "";
                    if (!TextUtils.isEmpty(quiz3Data.getQuestionID())) {
                        questionId = quiz3Data.getQuestionID();
                    }
                    String quizId = "0";
                    if (!TextUtils.isEmpty(quiz3Data.getQuizID())) {
                        quizId = quiz3Data.getQuizID();
                    }
                    String challengeId = "";
                    if (!TextUtils.isEmpty(quiz.getChallengeID())) {
                        challengeId = quiz.getChallengeID();
                    }
                    pojoQuestions.setChallengeId(challengeId);
                    pojoQuestions.setQuizId(quizId);
                    pojoQuestions.setQuestionType(quiz3Data.getQuestionType());
                    pojoQuestions.setTimeRequired(quiz3Data.getTimeRequired());
                    pojoQuestions.setQuestionId(questionId);
                    pojoQuestions.setQuestion(quiz3Data.getQuestion());
                    pojoQuestions.setAgentName(quiz3Data.getYAgentName());
                    String packageName = "";
                    if (!TextUtils.isEmpty(quiz3Data.getPackageName())) {
                        packageName = quiz3Data.getPackageName();
                    }
                    pojoQuestions.setPackageName(packageName);
                    // Questions in this set are tagged "3".
                    pojoQuestions.setQuizNumber("3");
                    pojoQuestions.setQueImage(quiz3Data.getQueImage());
                    pojoQuestions.setRandomStr(quiz3Data.getRandomStr());
                    pojoQuestions.setFpio(quiz3Data.getFourPicOneAnswer());

                    String fontSize = "14";
                    if (!TextUtils.isEmpty(quiz3Data.getQueFontSize())) {
                        fontSize = quiz3Data.getQueFontSize();
                    }
                    pojoQuestions.setFontSize(fontSize);
                    if (!TextUtils.isEmpty(quiz3Data.getQueImage())) {
                        Bitmap queBitmap = AppUtils.downloadBitmap(quiz3Data.getQueImage());
                        if (queBitmap != null) {
                            String queImagePath = String.valueOf(System.currentTimeMillis()) + ".png";
                            boolean result = AppUtils.saveBitmapToExternalStorage(queBitmap, queImagePath);
                            if (result) {
                                pojoQuestions.setQueImageInternal(queImagePath);
                            } else {
                                pojoQuestions.setQueImageInternal("");
                            }
                        }
                    } else {
                        pojoQuestions.setQueImageInternal("");
                    }
                    AppController.getDatabase().insertQuestion(pojoQuestions);
                    if (quiz3Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz3Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                        if (quiz3Data.getAnswer() != null) {
                            if (quiz3Data.getAnswer().size() > 0) {
                                // As in quiz 2, answers keep the server's order.
                                for (int j = 0; j < quiz3Data.getAnswer().size(); j++) {
                                    PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                                    PojoGameMode.QuizQuestions.Quiz3.Answer answer = quiz3Data.getAnswer().get(j);
                                    String answerId = "0";
                                    pojoDatabaseAnswers.setQuestionId(questionId);
                                    if (!TextUtils.isEmpty(answer.getAnsId())) {
                                        answerId = answer.getAnsId();
                                    }
                                    pojoDatabaseAnswers.setAnsId(answerId);
                                    pojoDatabaseAnswers.setAnswer(answer.getAns());
                                    pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                                    pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                                    pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                                    pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                                    pojoDatabaseAnswers.setQuizId(quizId);
                                    AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                                }
                            }
                        }
                    } else if (quiz3Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz3Data.getTextMatch() != null) {
                            if (quiz3Data.getTextMatch().size() > 0) {
                                for (int j = 0; j < quiz3Data.getTextMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz3.TextMatch textMatch = quiz3Data.getTextMatch().get(j);
                                    List<String> match1 = quiz3Data.getMatch1();
                                    List<String> match2 = quiz3Data.getMatch2();
                                    PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                                    pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                                    pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                                    pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                                    pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());

                                    int matchOneSequence = match1.indexOf(textMatch.getTextDesc1());
                                    int matchTwoSequence = match2.indexOf(textMatch.getTextDesc2());
                                    pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                                }
                            }
                        }
                    } else if (quiz3Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz3Data.getImageMatch() != null) {
                            if (quiz3Data.getImageMatch().size() > 0) {
                                for (int j = 0; j < quiz3Data.getImageMatch().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz3.ImageMatch imageMatch = quiz3Data.getImageMatch().get(j);
                                    List<String> match1 = quiz3Data.getMatch1();
                                    List<String> match2 = quiz3Data.getMatch2();
                                    PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                                    pojoDatabaseImageMatch.setImagematchOne(match1.get(j));
                                    pojoDatabaseImageMatch.setImagematchTwo(match2.get(j));
                                    for (int k = 0; k < quiz3Data.getImageMatch().size(); k++) {
                                        if (quiz3Data.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                            pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz3Data.getImageMatch().get(k).getImagePath());
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                                    pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);
                                    int matchOneSequence = match1.indexOf(imageMatch.getImagePath());
                                    int matchTwoSequence = match2.indexOf(imageMatch.getDescription());
                                    pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(matchOneSequence));
                                    pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(matchTwoSequence));
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(quiz3Data.getMatch1().get(j));
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseImageMatch.setImageInternalPath(path);
                                        } else {
                                            pojoDatabaseImageMatch.setImageInternalPath("");
                                        }
                                    }
                                    pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                                    AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                                }
                            }
                        }
                    } else if (quiz3Data.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                        if (quiz3Data.getFourPicOneQuestion() != null) {
                            if (quiz3Data.getFourPicOneQuestion().size() > 0) {
                                for (int j = 0; j < quiz3Data.getFourPicOneQuestion().size(); j++) {
                                    PojoGameMode.QuizQuestions.Quiz3.FourPicOneQuestion fourPicOneQuestion = quiz3Data.getFourPicOneQuestion().get(j);
                                    PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                                    pojoDatabaseFPIO.setFpioQuizNo(quizId);
                                    pojoDatabaseFPIO.setFpioQustionNo(questionId);
                                    pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                                    Bitmap match1Bitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                                    if (match1Bitmap != null) {
                                        String path = String.valueOf(System.currentTimeMillis()) + ".png";
                                        boolean result = AppUtils.saveBitmapToExternalStorage(match1Bitmap, path);
                                        if (result) {
                                            pojoDatabaseFPIO.setFpioInternalPath(path);
                                        } else {
                                            pojoDatabaseFPIO.setFpioInternalPath("");
                                        }
                                    }
                                    AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                                }
                            }
                        }
                    }
                }
                // This entry is added last and is marked not complete, like the others.
                PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
                pojoInternalQuizNumber.setComplete(false);
                pojoInternalQuizNumber.setQuizNumber("3");
                appController.quizNumbers.add(pojoInternalQuizNumber);
            }
        }
    }
}
