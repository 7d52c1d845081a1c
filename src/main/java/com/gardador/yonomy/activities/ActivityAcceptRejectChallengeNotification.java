/*
 * Shows a received challenge invitation and lets the user accept it, postpone it or reject it,
 * each by sending the challenge id from the intent, encrypted with CryptoHelper, to a trivia
 * endpoint. onCreate applies the stored language and inflates the layout, then bindViews fills the
 * sender and topic views from the "bundleChallengeNotAdditional" JSON extra and keeps the sender's
 * name and image for later. onClick starts a request only while request_inprocess is false, so
 * extra taps during a request are ignored. On a successful quiz reply handleQuizResponse starts
 * LoadQuizTask, whose background storeQuizQuestions clears and refills the local database and the
 * shared AppController game state before ActivityGameMode opens and this screen finishes.
 * handleStatusResponse finishes the screen when a status reply reports success.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.pojo.PojoChallengeUserData;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoGameMode;
import com.gardador.yonomy.pojo.PojoGameModeOpponentAnswer;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener, so all three buttons share one onClick that tells
 * them apart by comparing view references.
 */
public class ActivityAcceptRejectChallengeNotification extends AppCompatActivity implements View.OnClickListener {


    /**
     * The locale, its Configuration and the language code are written only in onCreate, from the
     * language type stored in preferences.
     */
    Locale myLocale;
    Configuration config;
    private String strLang;

    /**
     * Set in bindViews to this activity; it is the context for the loader and for the game-mode
     * intent, which LoadQuizTask builds after its background work.
     */
    private Activity activity;
    private AppPreferences appPreferences;
    /**
     * Set true when any of the three requests starts. It is cleared by showGenericError, by
     * handleStatusResponse and by the failure paths of handleQuizResponse, and onClick ignores
     * every button while it is true.
     */
    private boolean request_inprocess = false;
    private RoundedImageView profileImage, topicImageRI;
    private TextView tvMainTitle, tvMiddleTitle, tvBottomTitle;
    private Button btnAccept, btnRemindLater, btnReject;
    /**
     * The application object, cast in bindViews. It owns the loader and the shared game state
     * (challengeUsers, quizNumbers, opponentAnswers, variableLearnings and counters) that
     * acceptChallengeRequest and storeQuizQuestions rewrite.
     */
    AppController appController;
    /**
     * Root layout of the screen; every snackbar in this activity is attached to it.
     */
    private RelativeLayout relative_base_layout;
    /**
     * Both start empty and are filled by bindViews only when the extra JSON carries a non-empty
     * SenderName or SenderImage; acceptChallengeRequest copies them into the sender's challenge
     * user entry, so they stay empty there when the extra lacks them.
     */
    private String senderName = "", senderImage = "";

    @Override
    public void onClick(View v) {
        // A view that is none of the three bound buttons falls through every branch and does
        // nothing.
        if (v == btnAccept) {
            if (!request_inprocess) {
                acceptChallengeRequest();
            }
        } else if (v == btnReject) {
            if (!request_inprocess) {
                rejectChallengeRequest();
            }
        } else if (v == btnRemindLater) {
            if (!request_inprocess) {
                remindLaterChallengeRequest();
            }
        }
    }

    /**
     * Builds the status payload shared by reject and remind-later: an object with challenge_id
     * taken from the "bundleChallengeNotCUserId" extra and status set to the given type, so
     * "Reject" yields challenge_id plus status "Reject".
     */
    private String buildChallengeStatusJson(String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("challenge_id", getIntent().getStringExtra("bundleChallengeNotCUserId"));
        jsonObject.addProperty("status", type);
        return jsonObject.toString();
    }

    /**
     * Shows the generic failure snackbar, hides the loader and clears request_inprocess so the
     * buttons respond again. Both response handlers call it when Gson yields no object, as it does
     * for a null or empty response string.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(relative_base_layout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
        request_inprocess = false;
    }

    /**
     * Prefers the server's message and falls back to the generic text when that message is null or
     * empty. Unlike showGenericError it touches neither the loader nor request_inprocess, so its
     * callers do both themselves.
     */
    private void showErrorMessage(final String updateMsg) {
        if (!TextUtils.isEmpty(updateMsg)) {
            AppUtils.showSnackbar(relative_base_layout, updateMsg);
        } else {
            AppUtils.showSnackbar(relative_base_layout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Parses a status reply into PojoChallengeNotificationStatus. The loader is hidden before
     * branching, so it goes away on every outcome. A true result flag finishes the screen; a false
     * flag shows the server's message and keeps the screen open so the user can choose again.
     */
    final void handleStatusResponse(final String responseString) {
        PojoChallengeNotificationStatus statusResponse;
        statusResponse = new Gson().fromJson(responseString, PojoChallengeNotificationStatus.class);
        appController.hideLoader();
        if (statusResponse != null) {
            if (statusResponse.isResultFlag()) {
                finish();
            } else {
                showErrorMessage(statusResponse.getErrorMessage());
            }
        } else {
            showGenericError();
        }
        // Cleared on every path, including after showGenericError has already cleared it.
        request_inprocess = false;
    }

    /**
     * Parses a quiz reply into PojoGameMode. Storing starts only when the result flag is true and
     * the quiz response is present; a true flag with a null quiz response falls into the error
     * branch and shows the server's message or the generic one.
     */
    final void handleQuizResponse(final String responseString) {
        PojoGameMode gameModeObject;
        gameModeObject = new Gson().fromJson(responseString, PojoGameMode.class);
        appController.hideLoader();
        if (gameModeObject != null) {
            if (gameModeObject.isResultFlag() && gameModeObject.getQuizResponse()!=null) {
                // The yelpLine flag goes into shared application state and the yelplineYupees
                // value into the power-up limit preference before any question is stored.
                appController.yelpLineEnabled = gameModeObject.getQuizResponse().isYelpLine();
                appPreferences.setPowerUpLimit(gameModeObject.getQuizResponse().getYelplineYupees());
                PojoGameMode.QuizQuestions quizQuestions = gameModeObject.getQuizResponse();
                // Each non-empty quiz list overwrites the opinion preference with its first
                // question's flag, so the last non-empty list decides: with quiz1 and quiz3 filled
                // and quiz2 empty, the stored value comes from the first question of quiz3.
                if (quizQuestions.getQuiz1() != null && quizQuestions.getQuiz1().size() > 0) {
                    appPreferences.setOpinion((quizQuestions.getQuiz1().get(0)).isOpinion());
                }

                if (quizQuestions.getQuiz2() != null && quizQuestions.getQuiz2().size() > 0) {
                    appPreferences.setOpinion((quizQuestions.getQuiz2().get(0)).isOpinion());
                }

                if (quizQuestions.getQuiz3() != null && quizQuestions.getQuiz3().size() > 0) {
                    appPreferences.setOpinion((quizQuestions.getQuiz3().get(0)).isOpinion());
                }
                // The challenge id handed to the task comes from the server reply, not from the
                // intent. Storing downloads images and writes the database, so it runs on the
                // task's background thread instead of here.
                new LoadQuizTask(gameModeObject.getQuizResponse().getChallengeID()).execute(gameModeObject.getQuizResponse());
                return;
            } else {
                showErrorMessage(gameModeObject.getErrorMessage());
            }
        } else {
            showGenericError();
        }
        // Cleared once a failed response is handled. A started LoadQuizTask keeps it set.
        request_inprocess = false;
    }

    /**
     * Accepting asks the server for the challenge's quiz. With no network only the internet dialog
     * is shown and request_inprocess stays false. Otherwise the flag is set, the loader appears
     * and challengeUsers is rebuilt before the request is sent.
     */
    final void acceptChallengeRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            request_inprocess = true;
            appController.createLoader(activity);
            appController.showLoader();
            // Clearing first keeps challengeUsers at exactly the two entries added below, however
            // often accept is pressed.
            appController.challengeUsers.clear();

            // Entry 0 is the current user from preferences; the name joins first and last name
            // with one space, so first name "A" and last name "B" give "A B".
            PojoChallengeUserData userDataOther = new PojoChallengeUserData();
            userDataOther.setName(appPreferences.getFirstName() + " " + appPreferences.getLastName());
            userDataOther.setUrl(appPreferences.getProfileString());
            userDataOther.setUserId(appPreferences.getUserIdNew());
            appController.challengeUsers.add(userDataOther);


            // Entry 1 is the sender, with the name and image read in bindViews and an empty user
            // id, since this activity reads no sender id.
            PojoChallengeUserData userDataSender = new PojoChallengeUserData();
            userDataSender.setName(senderName);
            userDataSender.setUrl(senderImage);
            userDataSender.setUserId("");
            appController.challengeUsers.add(userDataSender);


            // The quiz request carries both the challenge id and the notification id from the
            // intent extras.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("challenge_id", getIntent().getStringExtra("bundleChallengeNotCUserId"));
            jsonObject.addProperty("notification_id", getIntent().getStringExtra("bundleNotificationId"));

            // requestParam starts as an empty string; if encrypt throws, the stack trace is
            // printed and the empty string remains.
            String requestParam = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString()))
                try {
                    requestParam = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (requestParam != null) {
                try {
                    // Unlike reject and remind-later, this call puts the encrypted parameter into
                    // the query string of getuserquiz and passes a null body. The authorization
                    // key, user id, security hash and uuid come from preferences in the same order
                    // for all three calls.
                    PostApiRequest.configure("/Trivia/getuserquiz?requestParams=" + (requestParam),
                            null,
                            appPreferences.getAuthorizationKeyNew(),
                            appPreferences.getUserIdNew(),
                            appPreferences.getSecurityHashNew(),
                            appPreferences.getUuidNew()).send()
                            .setListener(new ChallengeNotificationResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Tells the server the user will play later by sending status "PlayLater". The network check,
     * the request_inprocess flag and the loader follow the same steps as accept and reject.
     */
    final void remindLaterChallengeRequest() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            request_inprocess = true;
            appController.createLoader(activity);
            appController.showLoader();


            String jsonString = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // buildChallengeStatusJson builds the same string on both calls.
            if (!TextUtils.isEmpty(buildChallengeStatusJson("PlayLater"))) {
                try {
                    jsonString = cryptoHelper.encrypt(buildChallengeStatusJson("PlayLater"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonString != null) {
                try {

                    // The encrypted JSON travels as the single form field requestParams in the
                    // request body.
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", jsonString)
                            .build();

                    // Remind-later and reject post to the same sendchallengeresponse path; they
                    // differ only in the status value and in the listener class attached to the
                    // reply.
                    PostApiRequest.configure("/Trivia/sendchallengeresponse",
                            requestBody,
                            appPreferences.getAuthorizationKeyNew(),
                            appPreferences.getUserIdNew(),
                            appPreferences.getSecurityHashNew(),
                            appPreferences.getUuidNew()).send()
                            .setListener(new ChallengeNotificationResponseCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Rejects the challenge with status "Reject", in the same form-body shape as
     * remindLaterChallengeRequest, and attaches a ChallengeNotificationCallback2 listener to the
     * reply.
     */
    final void rejectChallengeRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            request_inprocess = true;
            appController.createLoader(activity);
            appController.showLoader();

            String requestParam = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(buildChallengeStatusJson("Reject"))) {
                try {
                    requestParam = cryptoHelper.encrypt(buildChallengeStatusJson("Reject"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParam != null) {
                try {
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", requestParam)
                            .build();

                    PostApiRequest.configure("/Trivia/sendchallengeresponse",
                            requestBody,
                            appPreferences.getAuthorizationKeyNew(),
                            appPreferences.getUserIdNew(),
                            appPreferences.getSecurityHashNew(),
                            appPreferences.getUuidNew()).send()
                            .setListener(new ChallengeNotificationCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Registers this activity as the listener of all three buttons. It must run after bindViews,
     * which assigns the button fields; before that they are null.
     */
    private void setClickListeners() {
        btnAccept.setOnClickListener(this);
        btnRemindLater.setOnClickListener(this);
        btnReject.setOnClickListener(this);
    }

    /**
     * Runs storeQuizQuestions on a background thread, then, back on the main thread, opens
     * ActivityGameMode and closes this screen. It holds the server's challenge id for the next
     * screen.
     */
    private class LoadQuizTask extends AsyncTask<PojoGameMode.QuizQuestions, Void, Void> {
        String challengeId = "";

        public LoadQuizTask(String challengeId) {
            this.challengeId = challengeId;
        }


        @Override
        protected Void doInBackground(PojoGameMode.QuizQuestions... params) {
            // Only the first argument is read; handleQuizResponse passes exactly one QuizQuestions
            // object.
            storeQuizQuestions(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // ActivityGameMode receives two ids: the intent's "bundleChallengeNotCUserId" extra
            // under bundleChallengeUserId and the server's challenge id under bundleChallengeId,
            // plus the challenge game type and true under bundle_typeofmodeline.
            startActivity(new Intent(activity, ActivityGameMode.class)
                    .putExtra(getString(R.string.bundleChallengeUserId), getIntent().getStringExtra("bundleChallengeNotCUserId"))
                    .putExtra(getString(R.string.bundleChallengeId), challengeId)
                    .putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge))
                    .putExtra(getString(R.string.bundle_typeofmodeline), true));
            // Finishing removes the invitation from the back stack, so leaving the game does not
            // return to it.
            finish();
        }
    }

    /**
     * Replaces all locally stored quiz data with the given quiz. It empties six database tables,
     * resets the shared game state in AppController, loads opponent data, builds the
     * variable-learning time bands, then stores quiz1, quiz2 and quiz3 in turn. Each non-empty
     * list adds one to quizCount and appends a not-complete entry numbered "1", "2" or "3" to
     * quizNumbers, so with only quiz1 and quiz3 present quizCount is 2 and quizNumbers holds "1"
     * then "3". Image downloads block, so it must run off the main thread.
     */
    private void storeQuizQuestions(final PojoGameMode.QuizQuestions quizQuestions) {
        List<PojoGameMode.QuizQuestions.Quiz1> quiz1;
        List<PojoGameMode.QuizQuestions.Quiz2> quiz2;
        List<PojoGameMode.QuizQuestions.Quiz3> quiz3;

        quiz1 = quizQuestions.getQuiz1();
        quiz2 = quizQuestions.getQuiz2();
        quiz3 = quizQuestions.getQuiz3();

        // The tables are emptied before any insert so rows from an earlier quiz never mix with
        // this one's.
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();


        // Shared game state goes back to its starting values; pageIndex and hasOpponentAnswers may
        // be set again from the opponent's round-1 data below.
        appController.quizCount = 0;
        appController.quizNumbers.clear();
        appController.retryCount = 0;
        appController.pageIndex = 0;
        appController.textOne = "";
        appController.hasOpponentAnswers = false;
        appController.textTwo = "";
        appController.textThree = "";
        appController.textFour = "";
        appController.avatarBitmap = null;
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();

        // YUPEES EARNED BY OPPONENT
        if (quizQuestions.getOpponentData() != null) {

            appController.opponentAnswerValues.clear();

            // OPPONENT ANSWERS
            if (quizQuestions.getOpponentData().getOpponentRound() != null) {
                // Each level of the opponent data is null-checked before round 1 is read.
                if (quizQuestions.getOpponentData().getOpponentRound().getRound1() != null) {
                    // Opponent answers are read only when round 1 reports quiz status "1",
                    // compared ignoring case. Any other status leaves opponentAnswers empty and
                    // hasOpponentAnswers false.
                    if (quizQuestions.getOpponentData().getOpponentRound().getRound1().getQuizStatus().equalsIgnoreCase("1")) {

                        // The opponent's round-1 Yupees, when non-empty, set hasOpponentAnswers
                        // and are parsed into pageIndex, so "35" gives pageIndex 35.
                        if (!TextUtils.isEmpty(quizQuestions.getOpponentData().getOpponentRound().getRound1().getYupeesEarned())) {
                            appController.hasOpponentAnswers = true;
                            appController.pageIndex = Integer.parseInt(quizQuestions.getOpponentData().getOpponentRound().getRound1().getYupeesEarned());
                        }
                        if (quizQuestions.getOpponentSummary() != null && quizQuestions.getOpponentSummary().size() > 0) {
                            for (int i = 0; i < quizQuestions.getOpponentSummary().size(); i++) {
                                // Each summary row becomes a fresh PojoGameModeOpponentAnswer
                                // holding its quiz id, answer, given answer and question id, in
                                // server order.
                                PojoGameModeOpponentAnswer pojoGameModeOpponentAnswer = new PojoGameModeOpponentAnswer();

                                pojoGameModeOpponentAnswer.setQuizID(quizQuestions.getOpponentSummary().get(i).getQuizID());
                                pojoGameModeOpponentAnswer.setAnswer(quizQuestions.getOpponentSummary().get(i).getAnswer());
                                pojoGameModeOpponentAnswer.setGivenAnswer(quizQuestions.getOpponentSummary().get(i).getGivenAnswer());
                                pojoGameModeOpponentAnswer.setQuestionID(quizQuestions.getOpponentSummary().get(i).getQuestionID());
                                appController.opponentAnswers.add(pojoGameModeOpponentAnswer);
                                // One entry is added per summary row, so opponentAnswerValues
                                // stays index-aligned with opponentAnswers. Rows with an empty
                                // given answer get the literal "2" instead of the answer.
                                if (!TextUtils.isEmpty(quizQuestions.getOpponentSummary().get(i).getGivenAnswer())) {
                                    appController.opponentAnswerValues.add(quizQuestions.getOpponentSummary().get(i).getAnswer());
                                } else {
                                    appController.opponentAnswerValues.add("2");
                                }
                            }
                        }
                    }
                }
            }
        }


        // Splits a countdown from 100 into consecutive bands, one per entry, each as wide as its
        // time value, the next ending one below the previous band's start. With times "20" then
        // "30" the bands run from 100 down to 80 and from 79 down to 49, stored as endTime and
        // startTime with each entry's earning.
        if (quizQuestions.getVariableLearning() != null && quizQuestions.getVariableLearning().size() > 0) {
            int startTime = 100, endTime = 0;
            for (int i = 0; i < quizQuestions.getVariableLearning().size(); i++) {
                PojoVariableLearning pojoVariableLearning = new PojoVariableLearning();
                pojoVariableLearning.setTime(quizQuestions.getVariableLearning().get(i).getTime());

                // The first band ends at 100; every later band ends one below the start of the
                // band before it.
                if (i == 0) {
                    endTime = 100;
                } else {
                    endTime = startTime - 1;
                }
                startTime = endTime - Integer.parseInt(quizQuestions.getVariableLearning().get(i).getTime());

                pojoVariableLearning.setStartTime(startTime);
                pojoVariableLearning.setEndTime(endTime);
                pojoVariableLearning.setEarning(quizQuestions.getVariableLearning().get(i).getEarning());
                appController.variableLearnings.add(pojoVariableLearning);
            }
        }


        // Every question row is inserted before its answer, match or image rows, and all of them
        // share its queID and queNumber keys.
        if (quiz1 != null && quiz1.size() > 0) {

            appController.quizCount++;
            for (int i = 0; i < quiz1.size(); i++) {

                PojoGameMode.QuizQuestions.Quiz1 quiz1Item = quiz1.get(i);
                PojoDatabaseQuestion question = new PojoDatabaseQuestion();


                // Missing ids fall back to an empty question id and quiz id "0", and the rows
                // stored below for this question receive the same fallback keys.
                String queID = "", queNumber = "0";

                if (!TextUtils.isEmpty(quiz1Item.getQuestionID())) {
                    queID = quiz1Item.getQuestionID();
                }

                if (!TextUtils.isEmpty(quiz1Item.getQuizID())) {
                    queNumber = quiz1Item.getQuizID();
                }

                // The challenge id comes from the server's quiz response and is stored as an empty
                // string when missing; the quiz number is fixed at "1" for this list.
                question.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                question.setQuizId(queNumber);
                question.setQuestionType(quiz1Item.getQuestionType());
                question.setTimeRequired(quiz1Item.getTimeRequired());
                question.setQuestionId(queID);
                question.setQuestion(quiz1Item.getQuestion());
                question.setAgentName(quiz1Item.getYAgentName());

                // A null or empty package name is stored as an empty string.
                question.setPackageName(!TextUtils.isEmpty(quiz1Item.getPackageName()) ? quiz1Item.getPackageName() : "");
                question.setQuizNumber("1");

                question.setQueImage(quiz1Item.getQueImage());
                question.setRandomStr(quiz1Item.getRandomStr());
                question.setFpio(quiz1Item.getFourPicOneAnswer());


                // A question image is downloaded and saved under the current time in milliseconds
                // plus ".png", so a time of N ms gives "N.png". A failed save or an absent image
                // stores an empty name; a null download leaves the internal name unset.
                Bitmap queImgBm;
                if (!TextUtils.isEmpty(quiz1Item.getQueImage())) {
                    queImgBm = AppUtils.downloadBitmap(quiz1Item.getQueImage());

                    if (queImgBm != null) {
                        String imageName = String.valueOf(System.currentTimeMillis());
                        imageName += ".png";
                        if (AppUtils.saveBitmapToExternalStorage(queImgBm, imageName)) {
                            question.setQueImageInternal(imageName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }

                // The question row is written even when its type matches none of the branches
                // below; such a question then has no answer rows.
                AppController.getDatabase().insertQuestion(question);


                // Types are compared with string resources ignoring case; trivia and image trivia
                // both store multiple-choice answer rows.
                if (quiz1Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz1Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz1.get(i).getAnswer() != null && quiz1.get(i).getAnswer().size() > 0) {
                        // Only quiz1's answers are shuffled before insertion, which also reorders
                        // the list inside the response object; their stored order therefore
                        // differs from load to load.
                        Collections.shuffle(quiz1.get(i).getAnswer(), new Random());
                        for (int k = 0; k < quiz1.get(i).getAnswer().size(); k++) {

                            PojoDatabaseAnswers answer = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz1.Answer pojoAnswer = quiz1.get(i).getAnswer().get(k);
                            answer.setQuestionId(queID);
                            // A missing answer id is stored as "0".
                            answer.setAnsId(!TextUtils.isEmpty(pojoAnswer.getAnsId()) ? pojoAnswer.getAnsId() : "0");
                            answer.setAnswer(pojoAnswer.getAns());
                            answer.setCorrectness(pojoAnswer.getCorrect());
                            answer.setCorrectAns(pojoAnswer.getCorrectAns());
                            answer.setVaporize(pojoAnswer.getVapourize2());
                            answer.setPlayerPoll(pojoAnswer.getPlayerPoll());
                            answer.setQuizId(queNumber);
                            AppController.getDatabase().insertAnswer(answer);

                        }
                    }
                } else if (quiz1Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz1Item.getTextMatch() != null && quiz1Item.getTextMatch().size() > 0) {

                        for (int k = 0; k < quiz1Item.getTextMatch().size(); k++) {

                            PojoGameMode.QuizQuestions.Quiz1.TextMatch pojoAnswer = quiz1Item.getTextMatch().get(k);
                            // Order fields are each side's index, found by text, in match1 and
                            // match2; with match1 ["A","B"] and textDesc1 "B" the question order
                            // is "1", and text absent from its list gives "-1".
                            List<String> leftTitles = quiz1Item.getMatch1();
                            List<String> rightTitles = quiz1Item.getMatch2();

                            PojoDatabaseTextMatch answer = new PojoDatabaseTextMatch();
                            answer.setTextmatchOne(pojoAnswer.getTextDesc1());
                            answer.setTextmatchTwo(pojoAnswer.getTextDesc2());
                            answer.setTextmatchQuizNo(queNumber);
                            answer.setTextmatchQuesionNo(queID);
                            answer.setTextmatchAnswerId(pojoAnswer.getAnsId());
                            answer.setTextmatchQuestionOrder(String.valueOf(leftTitles.indexOf(pojoAnswer.getTextDesc1())));
                            answer.setTextmatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(answer);
                        }
                    }
                } else if (quiz1Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz1Item.getImageMatch() != null && quiz1Item.getImageMatch().size() > 0) {
                        for (int l = 0; l < quiz1Item.getImageMatch().size(); l++) {

                            // Image-match rows pair the l-th entries of match1 and match2 by
                            // position, so both lists need at least as many entries as imageMatch.
                            PojoGameMode.QuizQuestions.Quiz1.ImageMatch pojoAnswer = quiz1Item.getImageMatch().get(l);
                            List<String> leftImages = quiz1Item.getMatch1();
                            List<String> rightTitles = quiz1Item.getMatch2();


                            PojoDatabaseImageMatch answer = new PojoDatabaseImageMatch();

                            answer.setImagematchOne(leftImages.get(l));
                            answer.setImagematchTwo(rightTitles.get(l));


                            // Looks up the image path whose description equals the l-th right
                            // title, ignoring case; when several match, the last one wins, and
                            // when none match the field is left unset.
                            for (int m = 0; m < quiz1Item.getImageMatch().size(); m++) {
                                if ((quiz1Item.getImageMatch().get(m)).getDescription().equalsIgnoreCase(rightTitles.get(l))) {
                                    answer.setImagematchTwoQuestion((quiz1Item.getImageMatch().get(m)).getImagePath());
                                }
                            }


                            answer.setImagematchQuizNo(queNumber);
                            answer.setImagematchQuesionNo(queID);
                            // Both orders use indexOf, which compares case-sensitively, unlike the
                            // lookup above; a path or description absent from its list gives "-1".
                            answer.setImageMatchQuestionOrder(String.valueOf(leftImages.indexOf(pojoAnswer.getImagePath())));
                            answer.setImageMatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getDescription())));


                            // The l-th left image is downloaded and saved under a
                            // millisecond-based ".png" name; a null download leaves the internal
                            // path unset.
                            Bitmap fpioBM = AppUtils.downloadBitmap(quiz1Item.getMatch1().get(l));
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";

                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    answer.setImageInternalPath(imageName);
                                } else {
                                    answer.setImageInternalPath("");
                                }
                            }

                            // The internal value for the right side is always stored empty; only
                            // the left image is saved locally.
                            answer.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(answer);
                        }
                    }
                } else if (quiz1Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    // Every picture of the question gets its own row, keyed by queNumber and
                    // queID, holding the remote path and, after a successful save, the local file
                    // name.
                    if (quiz1Item.getFourPicOneQuestion() != null && quiz1Item.getFourPicOneQuestion().size() > 0) {

                        for (int l = 0; l < quiz1Item.getFourPicOneQuestion().size(); l++) {
                            PojoGameMode.QuizQuestions.Quiz1.FourPicOneQuestion fpioQues = quiz1Item.getFourPicOneQuestion().get(l);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(queNumber);
                            pojoDatabaseFPIO.setFpioQustionNo(queID);
                            pojoDatabaseFPIO.setFpioImages(fpioQues.getImagePath());
                            Bitmap fpioBM = AppUtils.downloadBitmap(fpioQues.getImagePath());
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";

                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }

            }
            // Added only after all quiz1 questions are stored, so quizNumbers lists the present
            // quizzes in the order 1, 2, 3.
            PojoInternalQuizNumber quizNumber = new PojoInternalQuizNumber();
            quizNumber.setComplete(false);
            quizNumber.setQuizNumber("1");
            appController.quizNumbers.add(quizNumber);
        }


        // Stores quiz2 with the same steps as quiz1 under quiz number "2".
        if (quiz2 != null && quiz2.size() > 0) {
            appController.quizCount++;
            for (int i = 0; i < quiz2.size(); i++) {

                PojoGameMode.QuizQuestions.Quiz2 quiz2Item = quiz2.get(i);
                PojoDatabaseQuestion question = new PojoDatabaseQuestion();
                String queID = "", queNumber = "0";

                if (!TextUtils.isEmpty(quiz2Item.getQuestionID())) {
                    queID = quiz2Item.getQuestionID();
                }

                if (!TextUtils.isEmpty(quiz2Item.getQuizID())) {
                    queNumber = quiz2Item.getQuizID();
                }
                question.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                question.setQuizId(queNumber);
                question.setQuestionType(quiz2Item.getQuestionType());
                question.setTimeRequired(quiz2Item.getTimeRequired());
                question.setQuestionId(queID);
                question.setQuestion(quiz2Item.getQuestion());
                question.setAgentName(quiz2Item.getYAgentName());
                question.setPackageName(!TextUtils.isEmpty(quiz2Item.getPackageName()) ? quiz2Item.getPackageName() : "");
                // This fixed "2" is what separates quiz2 questions from the others in the shared
                // questions table.
                question.setQuizNumber("2");
                question.setQueImage(quiz2Item.getQueImage());
                question.setRandomStr(quiz2Item.getRandomStr());
                question.setFpio(quiz2Item.getFourPicOneAnswer());


                Bitmap queImgBm;
                if (!TextUtils.isEmpty(quiz2Item.getQueImage())) {
                    queImgBm = AppUtils.downloadBitmap(quiz2Item.getQueImage());

                    if (queImgBm != null) {
                        String imageName = String.valueOf(System.currentTimeMillis());
                        imageName += ".png";
                        if (AppUtils.saveBitmapToExternalStorage(queImgBm, imageName)) {
                            question.setQueImageInternal(imageName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }


                AppController.getDatabase().insertQuestion(question);

                if (quiz2Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz2Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz2.get(i).getAnswer() != null && quiz2.get(i).getAnswer().size() > 0) {

                        // Unlike quiz1, answers are inserted in the order the server sent them.
                        for (int k = 0; k < quiz2.get(i).getAnswer().size(); k++) {
                            PojoDatabaseAnswers answer = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz2.Answer pojoAnswer = quiz2.get(i).getAnswer().get(k);
                            answer.setQuestionId(queID);
                            answer.setAnsId(!TextUtils.isEmpty(pojoAnswer.getAnsId()) ? pojoAnswer.getAnsId() : "0");
                            answer.setAnswer(pojoAnswer.getAns());
                            answer.setCorrectness(pojoAnswer.getCorrect());
                            answer.setCorrectAns(pojoAnswer.getCorrectAns());
                            answer.setVaporize(pojoAnswer.getVapourize2());
                            answer.setPlayerPoll(pojoAnswer.getPlayerPoll());
                            answer.setQuizId(queNumber);
                            AppController.getDatabase().insertAnswer(answer);

                        }
                    }
                } else if (quiz2Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {

                    if (quiz2Item.getTextMatch() != null && quiz2Item.getTextMatch().size() > 0) {

                        for (int k = 0; k < quiz2Item.getTextMatch().size(); k++) {

                            PojoGameMode.QuizQuestions.Quiz2.TextMatch pojoAnswer = quiz2Item.getTextMatch().get(k);
                            List<String> leftTitles = quiz2Item.getMatch1();
                            List<String> rightTitles = quiz2Item.getMatch2();

                            PojoDatabaseTextMatch answer = new PojoDatabaseTextMatch();

                            answer.setTextmatchOne(pojoAnswer.getTextDesc1());
                            answer.setTextmatchTwo(pojoAnswer.getTextDesc2());
                            answer.setTextmatchQuizNo(queNumber);
                            answer.setTextmatchQuesionNo(queID);
                            answer.setTextmatchAnswerId(pojoAnswer.getAnsId());

                            // With match2 ["X","Y","Z"] and textDesc2 "Z", the stored answer order
                            // is "2".
                            answer.setTextmatchQuestionOrder(String.valueOf(leftTitles.indexOf(pojoAnswer.getTextDesc1())));
                            answer.setTextmatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(answer);
                        }
                    }
                } else if (quiz2Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz2Item.getImageMatch() != null && quiz2Item.getImageMatch().size() > 0) {
                        for (int l = 0; l < quiz2Item.getImageMatch().size(); l++) {

                            PojoGameMode.QuizQuestions.Quiz2.ImageMatch pojoAnswer = quiz2Item.getImageMatch().get(l);
                            List<String> leftImages = quiz2Item.getMatch1();
                            List<String> rightTitles = quiz2Item.getMatch2();
                            PojoDatabaseImageMatch answer = new PojoDatabaseImageMatch();
                            answer.setImagematchOne(leftImages.get(l));
                            answer.setImagematchTwo(rightTitles.get(l));

                            for (int m = 0; m < quiz2Item.getImageMatch().size(); m++) {
                                if ((quiz2Item.getImageMatch().get(m)).getDescription().equalsIgnoreCase(rightTitles.get(l))) {
                                    answer.setImagematchTwoQuestion((quiz2Item.getImageMatch().get(m)).getImagePath());
                                }
                            }


                            answer.setImagematchQuizNo(queNumber);
                            answer.setImagematchQuesionNo(queID);
                            answer.setImageMatchQuestionOrder(String.valueOf(leftImages.indexOf(pojoAnswer.getImagePath())));
                            answer.setImageMatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getDescription())));


                            // The image saved locally is always the left-side entry at the same
                            // position l.
                            Bitmap fpioBM = AppUtils.downloadBitmap(quiz2Item.getMatch1().get(l));
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";

                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    answer.setImageInternalPath(imageName);
                                } else {
                                    answer.setImageInternalPath("");
                                }
                            }

                            answer.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(answer);
                        }
                    }
                } else if (quiz2Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    if (quiz2Item.getFourPicOneQuestion() != null && quiz2Item.getFourPicOneQuestion().size() > 0) {

                        for (int l = 0; l < quiz2Item.getFourPicOneQuestion().size(); l++) {
                            PojoGameMode.QuizQuestions.Quiz2.FourPicOneQuestion fpioQues = quiz2Item.getFourPicOneQuestion().get(l);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(queNumber);
                            pojoDatabaseFPIO.setFpioQustionNo(queID);
                            pojoDatabaseFPIO.setFpioImages(fpioQues.getImagePath());

                            Bitmap fpioBM = AppUtils.downloadBitmap(fpioQues.getImagePath());
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";
                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }

                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }
            // Follows the "1" entry when quiz1 was present; otherwise it becomes the first entry.
            PojoInternalQuizNumber quizNumber = new PojoInternalQuizNumber();
            quizNumber.setComplete(false);
            quizNumber.setQuizNumber("2");
            appController.quizNumbers.add(quizNumber);
        }

        // Stores quiz3 with the same steps under quiz number "3", also without shuffling answers.
        if (quiz3 != null && quiz3.size() > 0) {
            appController.quizCount++;
            for (int i = 0; i < quiz3.size(); i++) {

                PojoGameMode.QuizQuestions.Quiz3 quiz3Item = quiz3.get(i);

                PojoDatabaseQuestion question = new PojoDatabaseQuestion();

                String queID = "", queNumber = "0";

                if (!TextUtils.isEmpty(quiz3Item.getQuestionID())) {
                    queID = quiz3Item.getQuestionID();
                }

                if (!TextUtils.isEmpty(quiz3Item.getQuizID())) {
                    queNumber = quiz3Item.getQuizID();
                }


                question.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                question.setQuizId(queNumber);
                question.setQuestionType(quiz3Item.getQuestionType());
                question.setTimeRequired(quiz3Item.getTimeRequired());
                question.setQuestionId(queID);
                question.setQuestion(quiz3Item.getQuestion());
                question.setAgentName(quiz3Item.getYAgentName());
                question.setPackageName(!TextUtils.isEmpty(quiz3Item.getPackageName()) ? quiz3Item.getPackageName() : "");
                // The fixed "3" marks quiz3 questions in the shared questions table.
                question.setQuizNumber("3");

                question.setQueImage(quiz3Item.getQueImage());
                question.setRandomStr(quiz3Item.getRandomStr());
                question.setFpio(quiz3Item.getFourPicOneAnswer());

                if (!TextUtils.isEmpty(quiz3Item.getQueImage())) {
                    Bitmap queImgBm = AppUtils.downloadBitmap(quiz3Item.getQueImage());

                    if (queImgBm != null) {
                        String imageName = String.valueOf(System.currentTimeMillis());
                        imageName += ".png";
                        if (AppUtils.saveBitmapToExternalStorage(queImgBm, imageName)) {
                            question.setQueImageInternal(imageName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }


                AppController.getDatabase().insertQuestion(question);

                // Any type outside the four compared here stores only the question row.
                if (quiz3Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia)) || quiz3Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz3.get(i).getAnswer() != null && quiz3.get(i).getAnswer().size() > 0) {
                        for (int k = 0; k < quiz3.get(i).getAnswer().size(); k++) {

                            PojoDatabaseAnswers answer = new PojoDatabaseAnswers();
                            PojoGameMode.QuizQuestions.Quiz3.Answer pojoAnswer = quiz3.get(i).getAnswer().get(k);
                            answer.setQuestionId(queID);
                            answer.setAnsId(!TextUtils.isEmpty(pojoAnswer.getAnsId()) ? pojoAnswer.getAnsId() : "0");
                            answer.setAnswer(pojoAnswer.getAns());
                            answer.setCorrectness(pojoAnswer.getCorrect());
                            answer.setCorrectAns(pojoAnswer.getCorrectAns());
                            answer.setVaporize(pojoAnswer.getVapourize2());
                            answer.setPlayerPoll(pojoAnswer.getPlayerPoll());
                            answer.setQuizId(queNumber);
                            AppController.getDatabase().insertAnswer(answer);

                        }
                    }
                } else if (quiz3Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz3Item.getTextMatch() != null && quiz3Item.getTextMatch().size() > 0) {

                        for (int k = 0; k < quiz3Item.getTextMatch().size(); k++) {

                            PojoGameMode.QuizQuestions.Quiz3.TextMatch pojoAnswer = quiz3Item.getTextMatch().get(k);
                            List<String> leftTitles = quiz3Item.getMatch1();
                            List<String> rightTitles = quiz3Item.getMatch2();


                            PojoDatabaseTextMatch answer = new PojoDatabaseTextMatch();
                            answer.setTextmatchOne(pojoAnswer.getTextDesc1());
                            answer.setTextmatchTwo(pojoAnswer.getTextDesc2());
                            answer.setTextmatchQuizNo(queNumber);
                            answer.setTextmatchQuesionNo(queID);
                            answer.setTextmatchAnswerId(pojoAnswer.getAnsId());
                            // A textDesc1 missing from match1 is stored with question order "-1".
                            answer.setTextmatchQuestionOrder(String.valueOf(leftTitles.indexOf(pojoAnswer.getTextDesc1())));
                            answer.setTextmatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(answer);
                        }
                    }
                } else if (quiz3Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    if (quiz3Item.getImageMatch() != null && quiz3Item.getImageMatch().size() > 0) {
                        for (int l = 0; l < quiz3Item.getImageMatch().size(); l++) {

                            PojoGameMode.QuizQuestions.Quiz3.ImageMatch pojoAnswer = quiz3Item.getImageMatch().get(l);
                            List<String> leftImages = quiz3Item.getMatch1();
                            List<String> rightTitles = quiz3Item.getMatch2();

                            PojoDatabaseImageMatch answer = new PojoDatabaseImageMatch();

                            answer.setImagematchOne(leftImages.get(l));
                            answer.setImagematchTwo(rightTitles.get(l));

                            // If two image-match entries share a description matching this title,
                            // the later entry's path is kept.
                            for (int m = 0; m < quiz3Item.getImageMatch().size(); m++) {
                                if ((quiz3Item.getImageMatch().get(m)).getDescription().equalsIgnoreCase(rightTitles.get(l))) {
                                    answer.setImagematchTwoQuestion((quiz3Item.getImageMatch().get(m)).getImagePath());
                                }
                            }

                            answer.setImagematchQuizNo(queNumber);
                            answer.setImagematchQuesionNo(queID);
                            answer.setImageMatchQuestionOrder(String.valueOf(leftImages.indexOf(pojoAnswer.getImagePath())));
                            answer.setImageMatchAnswerOrder(String.valueOf(rightTitles.indexOf(pojoAnswer.getDescription())));

                            Bitmap fpioBM = AppUtils.downloadBitmap(quiz3Item.getMatch1().get(l));
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";

                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    answer.setImageInternalPath(imageName);
                                } else {
                                    answer.setImageInternalPath("");
                                }
                            }

                            answer.setImagematchTwoQuestionInt("");

                            AppController.getDatabase().insertImageMatch(answer);
                        }
                    }
                } else if (quiz3Item.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {

                    if (quiz3Item.getFourPicOneQuestion() != null && quiz3Item.getFourPicOneQuestion().size() > 0) {

                        for (int l = 0; l < quiz3Item.getFourPicOneQuestion().size(); l++) {
                            PojoGameMode.QuizQuestions.Quiz3.FourPicOneQuestion fpioQues = quiz3Item.getFourPicOneQuestion().get(l);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(queNumber);
                            pojoDatabaseFPIO.setFpioQustionNo(queID);
                            pojoDatabaseFPIO.setFpioImages(fpioQues.getImagePath());

                            // A null download leaves the local path unset while the remote path is
                            // still stored.
                            Bitmap fpioBM = AppUtils.downloadBitmap(fpioQues.getImagePath());
                            if (fpioBM != null) {
                                String imageName = String.valueOf(System.currentTimeMillis());
                                imageName += ".png";
                                if (AppUtils.saveBitmapToExternalStorage(fpioBM, imageName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }
            }
            // Appended last; because quizCount and quizNumbers grow under the same conditions,
            // quizNumbers.size() equals quizCount after all three blocks.
            PojoInternalQuizNumber quizNumber = new PojoInternalQuizNumber();
            quizNumber.setComplete(false);
            quizNumber.setQuizNumber("3");
            appController.quizNumbers.add(quizNumber);
        }
    }

    /**
     * Applies the stored language before inflating the layout, so its strings load in that
     * language: type 1 gives "en", 2 gives "hi" and 3 gives "pt". bindViews then runs before
     * setClickListeners, which needs the buttons it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreferences = new AppPreferences(this);


        // Each branch sets the default locale, updates the base context's resource configuration
        // and inflates the same layout; only the language code differs.
        if (appPreferences.getLanguageType() == 2) {
            strLang = "hi";
            myLocale = new Locale(strLang);
            Locale.setDefault(myLocale);
            config = new Configuration();
            config.locale = myLocale;
            // The configuration is updated before setContentView because views read their string
            // resources while they are inflated.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_accept_reject_challenge_notification);
        } else if (appPreferences.getLanguageType() == 1) {
            strLang = "en";
            myLocale = new Locale(strLang);
            Locale.setDefault(myLocale);
            config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_accept_reject_challenge_notification);
        } else if (appPreferences.getLanguageType() == 3) {
            strLang = "pt";
            myLocale = new Locale(strLang);
            Locale.setDefault(myLocale);
            config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_accept_reject_challenge_notification);
        }
        bindViews();
        setClickListeners();
    }

    /**
     * Assigns activity and appController, finds the views, then fills them from the optional
     * "bundleChallengeNotAdditional" JSON extra. Without that extra the views keep their layout
     * defaults and senderName and senderImage stay empty. A JSONException is caught and printed,
     * and anything set before it stays set.
     */
    private void bindViews() {
        activity = ActivityAcceptRejectChallengeNotification.this;
        appController = (AppController) getApplicationContext();
        profileImage = (RoundedImageView) findViewById(R.id.riv_profile_photo);
        topicImageRI = (RoundedImageView) findViewById(R.id.riv_topic);
        tvMainTitle = (TextView) findViewById(R.id.tv_name_surname);
        tvMiddleTitle = (TextView) findViewById(R.id.tv_name_challenge_label);
        tvBottomTitle = (TextView) findViewById(R.id.tv_topic_name);
        btnAccept = (Button) findViewById(R.id.btn_accept_challenge);
        btnRemindLater = (Button) findViewById(R.id.btn_play_later);
        btnReject = (Button) findViewById(R.id.btn_reject_request);
        relative_base_layout = (RelativeLayout) findViewById(R.id.relative_accept_reject_chall_notification);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("bundleChallengeNotAdditional"))) {
            try {
                JSONObject response = new JSONObject(getIntent().getStringExtra("bundleChallengeNotAdditional"));

                // Each text field is shown for a present, non-empty value and hidden otherwise, so
                // an empty TopicTitle hides the topic line.
                if (response.has("TopicTitle")) {
                    if (!TextUtils.isEmpty(response.getString("TopicTitle"))) {
                        tvBottomTitle.setText(response.getString("TopicTitle"));
                        tvBottomTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvBottomTitle.setVisibility(View.GONE);
                    }
                } else {
                    tvBottomTitle.setVisibility(View.GONE);
                }

                // SenderName fills the title and is also kept for the challenge user list built on
                // accept; the label line is shown and hidden together with it.
                if (response.has("SenderName")) {
                    if (!TextUtils.isEmpty(response.getString("SenderName"))) {
                        senderName = response.getString("SenderName");
                        tvMainTitle.setText(response.getString("SenderName"));
                        tvMiddleTitle.setText("has challenged you for lEARNing on");
                        tvMainTitle.setVisibility(View.VISIBLE);
                        tvMiddleTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvMainTitle.setVisibility(View.GONE);
                        tvMiddleTitle.setVisibility(View.GONE);
                    }
                } else {
                    tvMainTitle.setVisibility(View.GONE);
                    tvMiddleTitle.setVisibility(View.GONE);
                }


                // Images load through Glide with no_image as placeholder and as error image; an
                // absent or empty TopicImage leaves the view as laid out rather than hiding it.
                if (response.has("TopicImage")) {
                    if (!TextUtils.isEmpty(response.getString("TopicImage"))) {
                        DrawableTypeRequest request = Glide.with(this).load(response.getString("TopicImage"));
                        request.dontAnimate();
                        request.error(R.drawable.no_image);
                        request.placeholder(R.drawable.no_image);
                        request.centerCrop();
                        request.into(topicImageRI);
                    }
                }

                // SenderImage is kept for acceptChallengeRequest before its load into the profile
                // view starts.
                if (response.has("SenderImage")) {
                    if (!TextUtils.isEmpty(response.getString("SenderImage"))) {
                        senderImage = response.getString("SenderImage");
                        DrawableTypeRequest request = Glide.with(this).load(response.getString("SenderImage"));
                        request.dontAnimate();
                        request.error(R.drawable.no_image);
                        request.placeholder(R.drawable.no_image);
                        request.centerCrop();
                        request.into(profileImage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
