/*
 * Shows the two challenge players and the chosen topic while it sends an encrypted invite request,
 * then turns the server's reply into local quiz data and opens the game screen. onCreate applies
 * the saved language and then runs initViews, bindPlayerInfo and sendInviteRequest in that order;
 * all of them read the shared AppController and the app preferences. onInviteResponse parses a
 * reply string, checks its flags, stores the yelp line and opinion settings, and hands the status
 * to processResponseStatus, which decides whether to continue. Continuing starts StartGameTask.
 * Its background step, saveQuizData, resets the shared challenge state and writes questions,
 * answers, matches and downloaded images to the database. Its UI step then launches
 * ActivityGameMode and finishes this activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoInviteChallenge;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.FormBody;

/**
 * Screen that stays open only until the invite round trip and the quiz download finish. Every path
 * that continues ends in StartGameTask.onPostExecute, which starts the game activity and finishes
 * this one.
 */
public class ActivityGameModeGoFirst extends AppCompatActivity
{
    /// views
    RelativeLayout rootLayout;
    /**
     * Shows the topic picture, which bindPlayerInfo loads only when topicImageUrl is not empty.
     */
    private ImageView topicImageView;
    /**
     * Avatars for the first and second entries of appController.challengeUsers, which
     * bindPlayerInfo loads.
     */
    private RoundedImageView userOneImageView, userTwoImageView;
    /**
     * Player, topic and card labels, filled by bindPlayerInfo from challengeUsers and preferences.
     */
    private TextView userOneNameView, userTwoNameView, topicNameView, cardNameView;

    //// objects
    app.session.AppPreferences userPreferences;
    /**
     * Application object cast in onCreate. It holds the loader, the challenge user list and the
     * challenge state that saveQuizData resets and fills for the next screen.
     */
    AppController appController;

    /// others
    long startTimeMillis;
    /**
     * Both are read from preferences in initViews. The empty defaults let the TextUtils.isEmpty
     * checks in bindPlayerInfo skip the topic label and image when nothing was saved.
     */
    private String topicName = "", topicImageUrl = "";
    /**
     * Set by processResponseStatus from the invite status: true for any status other than
     * PlayLater or GoOffline. onPostExecute reads it and forwards it to the game screen as the
     * mode-line extra.
     */
    private boolean yelpLineMode = false;

    /**
     * Applies the stored language before inflating the layout, then wires the views, shows the
     * players and sends the invite. Each later step depends on the one before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //////////////// chnage language code
        app.session.AppPreferences preferences = new app.session.AppPreferences(this);
        // Language codes map as 1 to English, 2 to Hindi and 3 to Portuguese. Each branch changes
        // the default locale and the base resources' configuration before calling setContentView.
        if (preferences.getLanguageType() == 2)
        {
            //Changing local language as "hi" = Hindi
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // The configuration must be updated before setContentView, so that the layout inflated
            // next resolves its strings for the new locale.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_accept_challenge_go_first);
        }
        else if (preferences.getLanguageType() == 1)
        {
            //Changing local language as "en"
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_accept_challenge_go_first);
        }
        else if (preferences.getLanguageType() == 3)
        {
            //Changing local language as "pt" = Portuguese
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_accept_challenge_go_first);
        }

        // This must be assigned before initViews runs, because initViews calls
        // appController.createLoader and showLoader.
        appController = (AppController) getApplicationContext();

        // The order matters: bindPlayerInfo writes into views that initViews looks up, and it uses
        // topicName and topicImageUrl, which initViews loads from preferences.
        initViews();
        bindPlayerInfo();
        sendInviteRequest();
    }

    private void initViews()
    {
        // The view IDs come from the go-first challenge layout inflated in onCreate.
        userOneImageView = (RoundedImageView) findViewById(R.id.roundimage_chall_userone);
        userTwoImageView = (RoundedImageView) findViewById(R.id.roundimage_chall_usertwo);
        topicImageView = (ImageView) findViewById(R.id.imageview_topic);

        userOneNameView = (TextView) findViewById(R.id.textview_chall_gofirst_userone);
        userTwoNameView = (TextView) findViewById(R.id.textview_chall_gofirst_usertwo);
        topicNameView = (TextView) findViewById(R.id.textview_topic_name);
        cardNameView = (TextView) findViewById(R.id.textview_card_name);

        rootLayout = (RelativeLayout) findViewById(R.id.relative_game_mode_gofirst);

        // This second preferences instance is kept in a field so that later methods can read the
        // topic, card, user and auth values.
        userPreferences = new app.session.AppPreferences(this);

        // Records a monotonic start time. elapsedRealtime is not affected when the wall clock
        // changes.
        startTimeMillis = SystemClock.elapsedRealtime();

        topicName = userPreferences.getTopicName();
        topicImageUrl = userPreferences.getTopicImage();

        // The loader shown here stays up until a failure path in onInviteResponse or
        // processResponseStatus hides it, or until StartGameTask finishes.
        appController.createLoader(this);
        appController.showLoader();
    }

    /**
     * Fills the two player slots and the topic header. Names and avatar URLs come from the shared
     * challenge user list, at index 0 for player one and index 1 for player two.
     */
    private void bindPlayerInfo()
    {
        String urlOne = "", urlTwo = "";
        String nameOne = "", nameTwo = "";

        // When the list is null or empty, the URLs and names keep their empty values. The topic
        // and card labels are then left as the layout set them, and the avatars are requested with
        // an empty URL.
        if (appController.challengeUsers != null && appController.challengeUsers.size() > 0)
        {
            List<PojoChallengeUserData> mServingUsers = appController.challengeUsers;
            // Null and empty URLs are both normalised to "" so that Glide always receives a
            // non-null string.
            urlOne = !TextUtils.isEmpty(mServingUsers.get(0).getUrl()) ? mServingUsers.get(0).getUrl() : "";
            urlTwo = !TextUtils.isEmpty(mServingUsers.get(1).getUrl()) ? mServingUsers.get(1).getUrl() : "";

            if (!TextUtils.isEmpty(topicName))
                topicNameView.setText(topicName);

            if (!TextUtils.isEmpty(userPreferences.getCardName()))
                cardNameView.setText("(" + userPreferences.getCardName() + ")");

            if (!TextUtils.isEmpty(topicImageUrl))
            {
                // The topic image uses no_image both while loading and on failure, and skips
                // Glide's fade animation.
                com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).load(topicImageUrl);
                request.dontAnimate();
                request.error(R.drawable.no_image);
                request.placeholder(R.drawable.no_image);
                request.into(topicImageView);
            }

            nameOne = mServingUsers.get(0).getName();
            nameTwo = mServingUsers.get(1).getName();
        }

        // The avatar requests run outside the guard. They load even when the user list was
        // missing, and they fall back to the no_image drawable.
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this).load(urlOne);
        request.dontAnimate();
        // SOURCE caches the originally downloaded data on disk, so the cropped avatars can be
        // rebuilt without fetching them again.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.centerCrop();
        request.into(userOneImageView);

        // Same request setup as player one, but for the second avatar view.
        com.bumptech.glide.DrawableTypeRequest userTwoRequest = com.bumptech.glide.Glide.with(this).load(urlTwo);
        userTwoRequest.dontAnimate();
        userTwoRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        userTwoRequest.error(R.drawable.no_image);
        userTwoRequest.placeholder(R.drawable.no_image);
        userTwoRequest.centerCrop();
        userTwoRequest.into(userTwoImageView);

        // The names are set last, so that an empty user list leaves both labels blank.
        userOneNameView.setText(nameOne);
        userTwoNameView.setText(nameTwo);
    }

    /**
     * Builds the plain JSON body that sendInviteRequest encrypts. It holds the user, challenge,
     * opponent, topic and yupees type, for example {"user_id":"7","challenge_id":"c1",...}.
     */
    private String buildInviteParams()
    {
        JsonObject object = new JsonObject();

        object.addProperty("user_id", userPreferences.getUserIdNew());
        // The challenge and opponent IDs come from intent extras whose keys are string resources.
        // The same opponent key is forwarded again in onPostExecute.
        object.addProperty("challenge_id", getIntent().getStringExtra(getString(R.string.bundleChallengeId)));
        object.addProperty("opponent_id", getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
        object.addProperty("topic_id", userPreferences.getTopicId());
        object.addProperty("yupees_type", userPreferences.getYupeesType());

        return object.toString();
    }

    /**
     * Sends the invite to the invitefriendforchallenge endpoint when a network is available;
     * otherwise it only shows the internet dialog. The JSON from buildInviteParams is encrypted
     * and posted as the single form field requestParams.
     */
    final void sendInviteRequest()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            CryptoHelper cryptoHelper = new CryptoHelper();
            // Starts empty. If encryption throws, the exception is printed and the request is
            // still built with this empty value.
            String postString = "";

            // buildInviteParams is called twice, once for this emptiness check and once to
            // encrypt. Both calls build the same JSON from the same preferences and intent.
            if (!TextUtils.isEmpty(buildInviteParams()))
            {
                try
                {
                    postString = cryptoHelper.encrypt(buildInviteParams());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (postString != null)
            {
                try
                {
                    // The encrypted body travels with the authorization key, user ID, security
                    // hash and UUID from preferences. Any exception thrown while configuring or
                    // sending is printed and not passed on.
                    PostApiRequest.configure("/Trivia/invitefriendforchallenge"
                            , new FormBody
                                    .Builder()
                                    .add("requestParams", postString)
                                    .build()
                            ,userPreferences.getAuthorizationKeyNew()
                            ,userPreferences.getUserIdNew()
                            ,userPreferences.getSecurityHashNew()
                            ,userPreferences.getUuidNew()).send().
                            setListener(new GoFirstResponseCallback(this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
            appController.showInternetDialog(this);
    }

    /**
     * Parses the invite reply with Gson and sorts it into three outcomes: success with quiz data,
     * which goes on to processResponseStatus; a server error message, which is shown; or a generic
     * error. Every outcome except the successful path hides the loader.
     */
    final void onInviteResponse(String response)
    {
        PojoInviteChallenge pojoInviteChallenge;

        Gson gson = new Gson();
        // Gson returns null for a null or empty string. That case falls through to showError.
        pojoInviteChallenge = gson.fromJson(response, PojoInviteChallenge.class);

        if (pojoInviteChallenge != null)
        {
            // Success needs all three: a true result flag, a non-empty success message and a
            // non-empty invite status. If any one is missing, the error branches below are
            // checked.
            if (pojoInviteChallenge.isResultFlag() && !TextUtils.isEmpty(pojoInviteChallenge.getSuccessMessage()) && !TextUtils.isEmpty(pojoInviteChallenge.getInviteResponse()))
            {
                if (pojoInviteChallenge.getQuizQuestions() != null)
                {
                    // These settings are saved before any quiz rows are written, so the game
                    // screen can read the yelp line flag and the power-up limit from the shared
                    // state.
                    appController.yelpLineEnabled = pojoInviteChallenge.getQuizQuestions().isYelpLine();
                    userPreferences.setPowerUpLimit(pojoInviteChallenge.getQuizQuestions().getYelplineYupees());

                    PojoInviteChallenge.QuizQuestions quizQuestions = pojoInviteChallenge.getQuizQuestions();

                    // The opinion flag is taken from the first question of each non-empty part.
                    // Parts 2 and 3 overwrite part 1, so the last non-empty part decides the
                    // value. For example, if part 1 is true and part 3 is false, the result is
                    // false.
                    if (quizQuestions.getQuiz1() != null && quizQuestions.getQuiz1().size() > 0)
                    {
                        List<PojoInviteChallenge.QuizQuestions.Quiz1> mList = quizQuestions.getQuiz1();
                        userPreferences.setOpinion(mList.get(0).isOpinion());
                    }

                    if (quizQuestions.getQuiz2() != null && quizQuestions.getQuiz2().size() > 0)
                    {
                        List<PojoInviteChallenge.QuizQuestions.Quiz2> mList = quizQuestions.getQuiz2();
                        userPreferences.setOpinion(mList.get(0).isOpinion());
                    }

                    if (quizQuestions.getQuiz3() != null && quizQuestions.getQuiz3().size() > 0)
                    {
                        List<PojoInviteChallenge.QuizQuestions.Quiz3> mList = quizQuestions.getQuiz3();
                        userPreferences.setOpinion(mList.get(0).isOpinion());
                    }

                    // The success message, the invite status and the question bundle are passed on
                    // so the status decides whether to continue.
                    processResponseStatus(pojoInviteChallenge.getSuccessMessage()
                            , pojoInviteChallenge.getInviteResponse()
                            , pojoInviteChallenge.getQuizQuestions());
                }
                else
                {
                    // A successful reply that carries no quiz questions is treated as a generic
                    // failure.
                    AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
                    appController.hideLoader();
                }
            }
            else if (!TextUtils.isEmpty(pojoInviteChallenge.getErrorMessage()))
            {
                // The server's own error text is shown as it is when the reply is not a success.
                AppUtils.showSnackbar(rootLayout, pojoInviteChallenge.getErrorMessage());
                appController.hideLoader();
            }
            else
            {
                AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
                appController.hideLoader();
            }
        }
        else
            showError();
    }

    /**
     * Shared fallback for a reply that cannot be parsed. It shows the generic message and hides
     * the loader so the screen is not left blocked.
     */
    final void showError()
    {
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Chooses whether to start the game and in which mode. PlayLater continues without yelp line,
     * and GoOffline continues only for the exact rejection message. Any other status, including
     * one that differs only in case from neither, continues with yelpLineMode true.
     */
    private void processResponseStatus(String msg, String status, PojoInviteChallenge.QuizQuestions questions)
    {
        boolean proceed = false;

        // The status comparisons ignore case, but the GoOffline message check below uses exact
        // equals, so any change to that server text stops the game from starting.
        if (status.equalsIgnoreCase("PlayLater"))
        {
            proceed = true;
            yelpLineMode = false;
        }
        else if (status.equalsIgnoreCase("GoOffline"))
        {
            if (msg.equals("Opponent has rejected your challenge"))
            {
                proceed = true;
                yelpLineMode = false;
            }
            else
            {
                // A GoOffline reply with any other message ends the flow here. The loader is
                // hidden and the user stays on this screen.
                yelpLineMode = false;
                appController.hideLoader();
            }
        }
        else
        {
            proceed = true;
            yelpLineMode = true;
        }

        if (proceed)
        {
            // Network availability is checked again, because the background task downloads
            // question and match images.
            if (NetworkUtils.isNetworkAvailable(this))
            {
                // resetGameState ends by hiding the loader, so showLoader must come after it to
                // keep the loader visible while the task runs.
                resetGameState();
                appController.showLoader();
                // The challenge ID is captured when the task is built, so onPostExecute can store
                // and forward it after the database work is done.
                new StartGameTask(questions.getChallengeID()).execute(questions);
            }
            else
                appController.showInternetDialog(this);
        }
    }

    /**
     * Moves saveQuizData off the UI thread, because it downloads bitmaps and inserts database rows
     * one after another. Navigation then happens back on the UI thread.
     */
    private class StartGameTask extends AsyncTask<PojoInviteChallenge.QuizQuestions, Void, Void>
    {
        /**
         * Starts empty and is replaced by the constructor argument, which is the challenge ID from
         * the reply.
         */
        String challengeId = "";

        StartGameTask(String challenge)
        {
            this.challengeId = challenge;
        }

        @Override
        protected Void doInBackground(PojoInviteChallenge.QuizQuestions... quizQuestions)
        {
            // Only the first argument is used. processResponseStatus always passes exactly one
            // QuizQuestions object.
            saveQuizData(quizQuestions[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Runs after every row and image has been written, so the next screen finds complete
            // data.
            appController.hideLoader();

            // Published on the shared controller so that other screens can see which challenge is
            // active.
            appController.currentChallengeId = challengeId;

            Intent intent = new Intent(ActivityGameModeGoFirst.this, ActivityGameMode.class);
            // The game type is set to challenge so that ActivityGameMode handles this as a
            // challenge game.
            intent.putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge));
            // Forwards the mode chosen in processResponseStatus. The field is read here, after the
            // background work, and not when the task was built.
            intent.putExtra(getString(R.string.bundle_typeofmodeline), yelpLineMode);
            intent.putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
            intent.putExtra(getString(R.string.bundleChallengeId), challengeId);
            startActivity(intent);
            // Finishing removes this screen, so Back from the game does not return to the invite
            // flow.
            finish();
        }
    }

    /**
     * Called on the UI thread before the task starts.
     */
    private void resetGameState()
    {
        // These calls run in order on the shared singleton. The last one hides the loader, which
        // is why processResponseStatus calls showLoader right after this method.
        AppController.getInstance().getBroadcastManager();
        AppController.getInstance().dismissInternetDialog();
        AppController.getInstance().isNetworkAvailable();
        AppController.getInstance().hideDetailsLoader();
        AppController.getInstance().getAppConfig();
        AppController.getInstance().hideLoader();
    }

    /**
     * Writes one challenge's quiz into the database for up to three parts. Quiz1, Quiz2 and Quiz3
     * are handled the same way, each tagged with its part number. A part that is null or empty
     * adds no rows and no entry in quizNumbers.
     */
    private void saveQuizData(PojoInviteChallenge.QuizQuestions questions)
    {
        List<PojoInviteChallenge.QuizQuestions.Quiz1> mQuiz1 = questions.getQuiz1();
        List<PojoInviteChallenge.QuizQuestions.Quiz2> mQuiz2 = questions.getQuiz2();
        List<PojoInviteChallenge.QuizQuestions.Quiz3> mQuiz3 = questions.getQuiz3();

        // This runs on the background thread. The appController fields below are reset here,
        // before any rows are written, rather than in onPostExecute.
        //Insert Questions and Answers data
        appController.quizCount = 0;
        // quizCount and quizNumbers are rebuilt from zero. For example, if parts 1 and 3 have
        // questions, quizCount ends at 2 and quizNumbers holds entries "1" and "3".
        appController.quizNumbers.clear();

        appController.retryCount = 0;
        appController.pageIndex = 0;
        // The text fields, the avatar bitmap, the retry and page counters and the opponent answers
        // are cleared, so that nothing from an earlier challenge leaks into this one.
        appController.textOne = "";
        appController.hasOpponentAnswers = false;
        appController.textTwo = "";
        appController.textThree = "";
        appController.avatarBitmap = null;
        appController.textFour = "";
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();

        // Turns the list of durations into back-to-back ranges counting down from 100. Each
        // range's start is its end minus its time.
        if (questions.getVariableLearning() != null && questions.getVariableLearning().size() > 0)
        {
            PojoVariableLearning variableLearning = null;

            // Worked example with times "20" then "30": entry 0 gets end 100 and start 80, and
            // entry 1 gets end 79 and start 49.
            int startTime = 0, endTime = 100;

            // Each range ends one below the start of the previous one
            for (int i = 0; i < questions.getVariableLearning().size(); i++)
            {
                variableLearning = new PojoVariableLearning();
                variableLearning.setTime(questions.getVariableLearning().get(i).getTime());

                if (i != 0)
                    endTime = startTime - 1;

                // The time string is parsed with Integer.parseInt. A non-numeric value throws
                // NumberFormatException on the background thread and stops the save.
                startTime = endTime - Integer.parseInt(questions.getVariableLearning().get(i).getTime());

                variableLearning.setStartTime(startTime);
                variableLearning.setEndTime(endTime);
                variableLearning.setEarning(questions.getVariableLearning().get(i).getEarning());

                appController.variableLearnings.add(variableLearning);
            }
        }

        // Part 1: quizCount goes up once for the part, not once per question. Each question row is
        // written before the rows for its answers or matches.
        if (mQuiz1 != null && mQuiz1.size() > 0)
        {
            appController.quizCount++;
            PojoInternalQuizNumber mQuizNumber = null;

            for (int i = 0; i < mQuiz1.size(); i++)
            {
                PojoDatabaseQuestion mQuestion = new PojoDatabaseQuestion();
                String questionId = "", quizId = "", challengeId = "", packageName = "", fourPicOneAnswer = "";

                PojoInviteChallenge.QuizQuestions.Quiz1 mQuizData = mQuiz1.get(i);

                // Missing IDs fall back to "" for the question and "0" for the quiz. The dependent
                // rows below use the same values, so they stay linked to this question.
                questionId = !TextUtils.isEmpty(mQuizData.getQuestionID()) ? mQuizData.getQuestionID() : "";
                quizId = !TextUtils.isEmpty(mQuizData.getQuizID()) ? mQuizData.getQuizID() : "0";
                challengeId = !TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "";
                packageName = !TextUtils.isEmpty(mQuizData.getPackageName()) ? mQuizData.getPackageName() : "";
                fourPicOneAnswer = mQuizData.getFourPicOneAnswer();

                //Generally Question table to be inserted first
                mQuestion.setChallengeId(challengeId);
                mQuestion.setQuizId(quizId);
                mQuestion.setQuestionType(mQuizData.getQuestionType());
                mQuestion.setTimeRequired(mQuizData.getTimeRequired());
                mQuestion.setQuestionId(questionId);
                mQuestion.setQuestion(mQuizData.getQuestion());
                mQuestion.setAgentName(mQuizData.getYAgentName());
                mQuestion.setPackageName(packageName);
                // The part number is stored as a string ("1" here, "2" and "3" in the other parts)
                // so each question can be traced back to its part.
                mQuestion.setQuizNumber(String.valueOf(1));
                mQuestion.setQueImage(mQuizData.getQueImage());
                mQuestion.setRandomStr(mQuizData.getRandomStr());
                mQuestion.setFpio(fourPicOneAnswer);

                // A question without a font size gets "14".
                if (!TextUtils.isEmpty(mQuizData.getQueFontSize()))
                    mQuestion.setFontSize(mQuizData.getQueFontSize());
                else
                    mQuestion.setFontSize("14");

                if (!TextUtils.isEmpty(mQuizData.getQueImage()))
                {
                    // The image is downloaded synchronously; this is allowed only because the
                    // method runs off the UI thread. If the download returns null, no internal
                    // image name is set for this question.
                    Bitmap bitmap = AppUtils.downloadBitmap(mQuizData.getQueImage());

                    if (bitmap != null)
                    {
                        // The saved file is named from the current millisecond, for example
                        // 1700000000000.png. That name, not a full path, is what gets stored.
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                        if (saved)
                            mQuestion.setQueImageInternal(fileName);
                        else
                            mQuestion.setQueImageInternal("");
                    }
                }
                else
                    mQuestion.setQueImageInternal("");

                //Insert Questions Now
                AppController.getDatabase().insertQuestion(mQuestion);

                // The question type, compared without regard to case against string resources,
                // decides which child table is filled. A type that matches none of the four
                // branches stores only the question row.
                if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia)))
                {
                    if (mQuizData.getAnswer() != null && mQuizData.getAnswer().size() > 0)
                    {
                        // The answer list is shuffled in place with a new Random before insertion,
                        // so the stored order of part 1's answers differs from the server's order.
                        Collections.shuffle(mQuiz1.get(i).getAnswer(), new Random());

                        for (int j = 0; j < mQuiz1.get(i).getAnswer().size(); j++)
                        {
                            PojoDatabaseAnswers mAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz1.Answer answerData = mQuiz1.get(i).getAnswer().get(j);

                            mAnswers.setQuestionId(questionId);
                            // An empty answer ID is stored as "0". The question and quiz IDs link
                            // each answer back to its question.
                            mAnswers.setAnsId(!TextUtils.isEmpty(answerData.getAnsId()) ? answerData.getAnsId() : "0");
                            mAnswers.setAnswer(answerData.getAns());
                            mAnswers.setCorrectness(answerData.getCorrect());
                            mAnswers.setCorrectAns(answerData.getCorrectAns());
                            mAnswers.setVaporize(answerData.getVapourize2());
                            mAnswers.setPlayerPoll(answerData.getPlayerPoll());
                            mAnswers.setQuizId(quizId);

                            //Answer Data is inserted here
                            AppController.getDatabase().insertAnswer(mAnswers);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch)))
                {
                    // Text match stores one row per pair. The two order fields record where each
                    // side appears in the match1 and match2 lists.
                    if (mQuizData.getTextMatch() != null && mQuizData.getTextMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getTextMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz1.TextMatch matchData = mQuizData.getTextMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseTextMatch mTextMatch = new PojoDatabaseTextMatch();
                            mTextMatch.setTextmatchOne(matchData.getTextDesc1());
                            mTextMatch.setTextmatchTwo(matchData.getTextDesc2());
                            mTextMatch.setTextmatchQuizNo(quizId);
                            mTextMatch.setTextmatchQuesionNo(questionId);
                            mTextMatch.setTextmatchAnswerId(matchData.getAnsId());
                            // indexOf returns the first position of the text, or -1 if it is
                            // absent. For example, if match1 is ["a","b"] and textDesc1 is "b",
                            // the stored order is "1".
                            mTextMatch.setTextmatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getTextDesc1())));
                            mTextMatch.setTextmatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(mTextMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia)))
                {
                    // Image match builds one row per entry. It pairs match1 and match2 by the same
                    // index j, so both lists are read at every position that getImageMatch has.
                    if (mQuizData.getImageMatch() != null && mQuizData.getImageMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getImageMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz1.ImageMatch matchData = mQuizData.getImageMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseImageMatch mImagewMatch = new PojoDatabaseImageMatch();
                            // The left and right values are taken by position j, not from
                            // matchData. matchData is used only for the order fields below.
                            mImagewMatch.setImagematchOne(mLeftText.get(j));
                            mImagewMatch.setImagematchTwo(mRightText.get(j));

                            // This scans every entry whose description equals the right-side text,
                            // ignoring case. The scan does not stop early, so when several entries
                            // match, the last one's image path is kept.
                            for (int k = 0; k < mQuizData.getImageMatch().size(); k++)
                            {
                                if (mQuizData.getImageMatch().get(k).getDescription().equalsIgnoreCase(mRightText.get(j)))
                                    mImagewMatch.setImagematchTwoQuestion(mQuizData.getImageMatch().get(k).getImagePath());
                            }

                            mImagewMatch.setImagematchQuizNo(quizId);
                            mImagewMatch.setImagematchQuesionNo(questionId);
                            // The question order is the position of this entry's image path in
                            // match1, and the answer order is the position of its description in
                            // match2. Either is -1 when the value is absent.
                            mImagewMatch.setImageMatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getImagePath())));
                            mImagewMatch.setImageMatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getDescription())));

                            // The bitmap is downloaded from the match1 entry at position j, the
                            // same value stored as imagematchOne above.
                            Bitmap bitmap = AppUtils.downloadBitmap(mQuiz1.get(i).getMatch1().get(j));

                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    mImagewMatch.setImageInternalPath(fileName);
                                else
                                    mImagewMatch.setImageInternalPath("");
                            }
                            // The internal image field for the right side is always set to ""
                            // here.
                            mImagewMatch.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(mImagewMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio)))
                {
                    // The four-pictures type stores one row per picture, each with its remote path
                    // and, when the download and save both succeed, the local file name.
                    if (mQuizData.getFourPicOneQuestion() != null && mQuizData.getFourPicOneQuestion().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getFourPicOneQuestion().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz1.FourPicOneQuestion matchData = mQuizData.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();

                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            // The remote path is kept even when the download fails, so the row
                            // still points at its source image.
                            pojoDatabaseFPIO.setFpioImages(matchData.getImagePath());

                            Bitmap bitmap = AppUtils.downloadBitmap(matchData.getImagePath());
                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    pojoDatabaseFPIO.setFpioInternalPath(fileName);
                                else
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }
            // Quiz part 1 starts out not complete
            mQuizNumber = new PojoInternalQuizNumber();
            mQuizNumber.setComplete(false);
            mQuizNumber.setQuizNumber("1");

            // The part is listed as not complete only after all its questions are written, so
            // quizNumbers never names a part with no rows.
            appController.quizNumbers.add(mQuizNumber);//Updated Questions number in list
        }

        // Part 2 repeats part 1's steps with quiz number "2". Its quizCount increment stacks on
        // top of part 1's.
        if (mQuiz2 != null && mQuiz2.size() > 0)
        {
            appController.quizCount++;
            PojoInternalQuizNumber mQuizNumber = null;

            for (int i = 0; i < mQuiz2.size(); i++)
            {
                PojoDatabaseQuestion mQuestion = new PojoDatabaseQuestion();

                String questionId = "", quizId = "", challengeId = "", packageName = "", fourPicOneAnswer = "";
                PojoInviteChallenge.QuizQuestions.Quiz2 mQuizData = mQuiz2.get(i);

                questionId = !TextUtils.isEmpty(mQuizData.getQuestionID()) ? mQuizData.getQuestionID() : "";
                quizId = !TextUtils.isEmpty(mQuizData.getQuizID()) ? mQuizData.getQuizID() : "0";
                challengeId = !TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "";
                packageName = !TextUtils.isEmpty(mQuizData.getPackageName()) ? mQuizData.getPackageName() : "";
                fourPicOneAnswer = mQuizData.getFourPicOneAnswer();

                //Generally Question table to be inserted first
                mQuestion.setChallengeId(challengeId);
                mQuestion.setQuizId(quizId);
                mQuestion.setQuestionType(mQuizData.getQuestionType());
                mQuestion.setTimeRequired(mQuizData.getTimeRequired());
                mQuestion.setQuestionId(questionId);
                mQuestion.setQuestion(mQuizData.getQuestion());
                mQuestion.setAgentName(mQuizData.getYAgentName());
                mQuestion.setPackageName(packageName);
                // Part 2 questions are stored with quiz number "2", which separates them from part
                // 1 rows that may share a quiz ID.
                mQuestion.setQuizNumber(String.valueOf(2));
                mQuestion.setQueImage(mQuizData.getQueImage());
                mQuestion.setRandomStr(mQuizData.getRandomStr());
                mQuestion.setFpio(fourPicOneAnswer);

                if (!TextUtils.isEmpty(mQuizData.getQueFontSize()))
                    mQuestion.setFontSize(mQuizData.getQueFontSize());
                else
                    mQuestion.setFontSize("14");

                if (!TextUtils.isEmpty(mQuizData.getQueImage()))
                {
                    Bitmap bitmap = AppUtils.downloadBitmap(mQuizData.getQueImage());
                    if (bitmap != null)
                    {
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                        if (saved)
                            mQuestion.setQueImageInternal(fileName);
                        else
                            mQuestion.setQueImageInternal("");
                    }
                }
                else
                    mQuestion.setQueImageInternal("");

                AppController.getDatabase().insertQuestion(mQuestion);

                if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia)))
                {
                    if (mQuizData.getAnswer() != null && mQuizData.getAnswer().size() > 0)
                    {
                        // Unlike part 1, part 2 stores its answers in the order the server sent
                        // them, without shuffling.
                        for (int j = 0; j < mQuiz2.get(i).getAnswer().size(); j++)
                        {
                            PojoDatabaseAnswers mAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz2.Answer answerData = mQuiz2.get(i).getAnswer().get(j);

                            mAnswers.setQuestionId(questionId);
                            mAnswers.setAnsId(!TextUtils.isEmpty(answerData.getAnsId()) ? answerData.getAnsId() : "0");
                            mAnswers.setAnswer(answerData.getAns());
                            mAnswers.setCorrectness(answerData.getCorrect());
                            mAnswers.setCorrectAns(answerData.getCorrectAns());
                            mAnswers.setVaporize(answerData.getVapourize2());
                            mAnswers.setPlayerPoll(answerData.getPlayerPoll());
                            mAnswers.setQuizId(quizId);

                            AppController.getDatabase().insertAnswer(mAnswers);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch)))
                {
                    if (mQuizData.getTextMatch() != null && mQuizData.getTextMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getTextMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz2.TextMatch matchData = mQuizData.getTextMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseTextMatch mTextMatch = new PojoDatabaseTextMatch();
                            mTextMatch.setTextmatchOne(matchData.getTextDesc1());
                            mTextMatch.setTextmatchTwo(matchData.getTextDesc2());
                            mTextMatch.setTextmatchQuizNo(quizId);
                            mTextMatch.setTextmatchQuesionNo(questionId);
                            mTextMatch.setTextmatchAnswerId(matchData.getAnsId());
                            mTextMatch.setTextmatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getTextDesc1())));
                            mTextMatch.setTextmatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(mTextMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia)))
                {
                    if (mQuizData.getImageMatch() != null && mQuizData.getImageMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getImageMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz2.ImageMatch matchData = mQuizData.getImageMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseImageMatch mImagewMatch = new PojoDatabaseImageMatch();
                            mImagewMatch.setImagematchOne(mLeftText.get(j));
                            mImagewMatch.setImagematchTwo(mRightText.get(j));

                            // Same last-match-wins scan as part 1: the right-side image path comes
                            // from the final entry whose description equals match2 at position j.
                            for (int k = 0; k < mQuizData.getImageMatch().size(); k++)
                            {
                                if (mQuizData.getImageMatch().get(k).getDescription().equalsIgnoreCase(mRightText.get(j)))
                                    mImagewMatch.setImagematchTwoQuestion(mQuizData.getImageMatch().get(k).getImagePath());
                            }

                            mImagewMatch.setImagematchQuizNo(quizId);
                            mImagewMatch.setImagematchQuesionNo(questionId);
                            mImagewMatch.setImageMatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getImagePath())));
                            mImagewMatch.setImageMatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getDescription())));

                            // The left-side picture at index j of match1 is downloaded and saved
                            // under a name based on the current millisecond.
                            Bitmap bitmap = AppUtils.downloadBitmap(mQuiz2.get(i).getMatch1().get(j));

                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    mImagewMatch.setImageInternalPath(fileName);
                                else
                                    mImagewMatch.setImageInternalPath("");
                            }

                            mImagewMatch.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(mImagewMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio)))
                {
                    if (mQuizData.getFourPicOneQuestion() != null && mQuizData.getFourPicOneQuestion().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getFourPicOneQuestion().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz2.FourPicOneQuestion matchData = mQuizData.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();

                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(matchData.getImagePath());

                            Bitmap bitmap = AppUtils.downloadBitmap(matchData.getImagePath());
                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    pojoDatabaseFPIO.setFpioInternalPath(fileName);
                                else
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }

            // Quiz part 2 starts out not complete
            mQuizNumber = new PojoInternalQuizNumber();
            mQuizNumber.setComplete(false);
            mQuizNumber.setQuizNumber("2");

            // The entry "2" is added after entry "1" whenever part 1 was present, so the order of
            // quizNumbers follows the part numbers.
            appController.quizNumbers.add(mQuizNumber);//Updated Questions number in list
        }

        // Part 3 repeats the same steps with quiz number "3". Together the three blocks can raise
        // quizCount to at most 3.
        if (mQuiz3 != null && mQuiz3.size() > 0)
        {
            appController.quizCount++;
            PojoInternalQuizNumber mQuizNumber = null;

            for (int i = 0; i < mQuiz3.size(); i++)
            {
                PojoDatabaseQuestion mQuestion = new PojoDatabaseQuestion();
                String questionId = "", quizId = "", challengeId = "", packageName = "", fourPicOneAnswer = "";
                PojoInviteChallenge.QuizQuestions.Quiz3 mQuizData = mQuiz3.get(i);

                questionId = !TextUtils.isEmpty(mQuizData.getQuestionID()) ? mQuizData.getQuestionID() : "";
                quizId = !TextUtils.isEmpty(mQuizData.getQuizID()) ? mQuizData.getQuizID() : "0";
                challengeId = !TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "";
                packageName = !TextUtils.isEmpty(mQuizData.getPackageName()) ? mQuizData.getPackageName() : "";
                fourPicOneAnswer = mQuizData.getFourPicOneAnswer();

                //Generally Question table to be inserted first
                mQuestion.setChallengeId(challengeId);
                mQuestion.setQuizId(quizId);
                mQuestion.setQuestionType(mQuizData.getQuestionType());
                mQuestion.setTimeRequired(mQuizData.getTimeRequired());
                mQuestion.setQuestionId(questionId);
                mQuestion.setQuestion(mQuizData.getQuestion());
                mQuestion.setAgentName(mQuizData.getYAgentName());
                mQuestion.setPackageName(packageName);
                // Part 3 questions are stored with quiz number "3".
                mQuestion.setQuizNumber(String.valueOf(3));
                mQuestion.setQueImage(mQuizData.getQueImage());
                mQuestion.setRandomStr(mQuizData.getRandomStr());
                mQuestion.setFpio(fourPicOneAnswer);

                if (!TextUtils.isEmpty(mQuizData.getQueFontSize()))
                    mQuestion.setFontSize(mQuizData.getQueFontSize());
                else
                    mQuestion.setFontSize("14");

                if (!TextUtils.isEmpty(mQuizData.getQueImage()))
                {
                    Bitmap bitmap = AppUtils.downloadBitmap(mQuizData.getQueImage());

                    if (bitmap != null)
                    {
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                        if (saved)
                            mQuestion.setQueImageInternal(fileName);
                        else
                            mQuestion.setQueImageInternal("");
                    }
                }
                else
                    mQuestion.setQueImageInternal("");

                AppController.getDatabase().insertQuestion(mQuestion);

                if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia)))
                {
                    if (mQuizData.getAnswer() != null && mQuizData.getAnswer().size() > 0)
                    {
                        // Like part 2, part 3 stores its answers in the order received, without
                        // shuffling.
                        for (int j = 0; j < mQuiz3.get(i).getAnswer().size(); j++)
                        {
                            PojoDatabaseAnswers mAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz3.Answer answerData = mQuiz3.get(i).getAnswer().get(j);

                            mAnswers.setQuestionId(questionId);
                            mAnswers.setAnsId(!TextUtils.isEmpty(answerData.getAnsId()) ? answerData.getAnsId() : "0");
                            mAnswers.setAnswer(answerData.getAns());
                            mAnswers.setCorrectness(answerData.getCorrect());
                            mAnswers.setCorrectAns(answerData.getCorrectAns());
                            mAnswers.setVaporize(answerData.getVapourize2());
                            mAnswers.setPlayerPoll(answerData.getPlayerPoll());
                            mAnswers.setQuizId(quizId);

                            AppController.getDatabase().insertAnswer(mAnswers);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch)))
                {
                    if (mQuizData.getTextMatch() != null && mQuizData.getTextMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getTextMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz3.TextMatch matchData = mQuizData.getTextMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseTextMatch mTextMatch = new PojoDatabaseTextMatch();
                            mTextMatch.setTextmatchOne(matchData.getTextDesc1());
                            mTextMatch.setTextmatchTwo(matchData.getTextDesc2());
                            mTextMatch.setTextmatchQuizNo(quizId);
                            mTextMatch.setTextmatchQuesionNo(questionId);
                            mTextMatch.setTextmatchAnswerId(matchData.getAnsId());
                            mTextMatch.setTextmatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getTextDesc1())));
                            mTextMatch.setTextmatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getTextDesc2())));

                            AppController.getDatabase().insertTextMatch(mTextMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia)))
                {
                    if (mQuizData.getImageMatch() != null && mQuizData.getImageMatch().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getImageMatch().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz3.ImageMatch matchData = mQuizData.getImageMatch().get(j);
                            List<String> mLeftText = mQuizData.getMatch1();
                            List<String> mRightText = mQuizData.getMatch2();

                            PojoDatabaseImageMatch mImagewMatch = new PojoDatabaseImageMatch();
                            mImagewMatch.setImagematchOne(mLeftText.get(j));
                            mImagewMatch.setImagematchTwo(mRightText.get(j));

                            for (int k = 0; k < mQuizData.getImageMatch().size(); k++)
                            {
                                if (mQuizData.getImageMatch().get(k).getDescription().equalsIgnoreCase(mRightText.get(j)))
                                    mImagewMatch.setImagematchTwoQuestion(mQuizData.getImageMatch().get(k).getImagePath());
                            }

                            mImagewMatch.setImagematchQuizNo(quizId);
                            mImagewMatch.setImagematchQuesionNo(questionId);
                            // The order fields use indexOf, so a value that appears twice in a
                            // list always maps to its first position.
                            mImagewMatch.setImageMatchQuestionOrder(String.valueOf(mLeftText.indexOf(matchData.getImagePath())));
                            mImagewMatch.setImageMatchAnswerOrder(String.valueOf(mRightText.indexOf(matchData.getDescription())));

                            Bitmap bitmap = AppUtils.downloadBitmap(mQuiz3.get(i).getMatch1().get(j));

                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    mImagewMatch.setImageInternalPath(fileName);
                                else
                                    mImagewMatch.setImageInternalPath("");
                            }

                            mImagewMatch.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(mImagewMatch);
                        }
                    }
                }
                else if (mQuizData.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio)))
                {
                    if (mQuizData.getFourPicOneQuestion() != null && mQuizData.getFourPicOneQuestion().size() > 0)
                    {
                        for (int j = 0; j < mQuizData.getFourPicOneQuestion().size(); j++)
                        {
                            PojoInviteChallenge.QuizQuestions.Quiz3.FourPicOneQuestion matchData = mQuizData.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();

                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(matchData.getImagePath());

                            // Each picture is fetched on this background thread. When the download
                            // returns null, only the remote path is stored for that row.
                            Bitmap bitmap = AppUtils.downloadBitmap(matchData.getImagePath());
                            if (bitmap != null)
                            {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                boolean saved = AppUtils.saveBitmapToExternalStorage(bitmap, fileName);

                                if (saved)
                                    pojoDatabaseFPIO.setFpioInternalPath(fileName);
                                else
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }

            // Quiz part 3 starts out not complete
            mQuizNumber = new PojoInternalQuizNumber();
            mQuizNumber.setComplete(false);
            mQuizNumber.setQuizNumber("3");

            // This is the last step of saveQuizData. onPostExecute runs after it returns, so the
            // game screen sees the completed quizNumbers list.
            appController.quizNumbers.add(mQuizNumber);//Updated Questions number in list
        }
    }
}
