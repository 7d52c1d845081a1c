/*
 * Lets the signed-in user pick a topic and start a quiz challenge against another user, whose
 * name, image and id arrive as intent extras. onCreate applies the saved language, shows both
 * avatars and posts the friendchallenge request; its reply becomes a list of topic cards in the
 * RecyclerView. A topic tap posts generatechallenge, and a usable challenge id leads to
 * invitefriendforchallenge, whose reply decides whether a game starts and whether it is online.
 * Starting a game runs SaveQuizTask, which resets the shared quiz state on appController and
 * writes each question with its answers, match pairs or pictures to the local database off the
 * main thread. It then opens ActivityGameMode and closes this screen; each request body is a JSON
 * object encrypted with CryptoHelper and posted as the single form field requestParams.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoFriendChallenge;
import com.gardador.yonomy.pojo.PojoFriendChallengeCards;
import com.gardador.yonomy.pojo.PojoGenerateChallenge;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoInviteChallenge;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.FriendChallengeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.FormBody;

/**
 * Acts as the click listener for the back and filter buttons and as the topic listener handed to
 * each FriendChallengeAdapter it builds, so a topic tap anywhere in the card list arrives in
 * onTopicSelected.
 */
public class ActivityChallengeThroughProfile extends AppCompatActivity implements View.OnClickListener, FriendChallengeAdapter.FriendChallengeTopicListener {

    /**
     * Both context and appController are assigned in bindViews, not at construction, so every
     * method that uses them depends on bindViews having run first in onCreate.
     */
    Context context;
    AppController appController;
    /**
     * Supplies the user id, the four values passed to each PostApiRequest and the current user's
     * name and image; onTopicSelected also writes the chosen topic into it.
     */
    private AppPreferences userSession;
    private ConstraintLayout mainLayout;
    private ImageView backButton;
    private RoundedImageView selfAvatar, opponentAvatar;
    private TextView headerText, selfNameText, opponentNameText, challengeText, noRecordText;
    private RecyclerView cardsRecycler;
    /**
     * Replaced by the searched user id extra in loadOpponentProfiles, then sent as
     * challenge_user_id in the card request and as opponent_id in the generate and invite
     * requests.
     */
    private String opponentId = "0";
    /**
     * Written by startChallengeGame before SaveQuizTask starts and read in that task's
     * onPostExecute, where it becomes the mode extra for the game screen; it is true only when the
     * invite reply matched neither PlayLater nor GoOffline.
     */
    private boolean onlineMode = false;
    ImageView filterButton;
    /**
     * Latest card list from a successful friendchallenge reply, handed to the filter screen; the
     * response handler empties it and replaces it only when the new list has entries.
     */
    ArrayList<PojoFriendChallengeCards> cards = new ArrayList<>();
    /**
     * Set when generatechallenge is sent. It is cleared when that call gives no usable response or
     * answers with a failure flag or an empty challenge id. Once a challenge id has been issued, further topic taps send
     * nothing.
     */
    boolean challengeInProgress = false;

    /**
     * One receiver instance serves both filter broadcasts registered in onCreate and is the one
     * unregistered in onDestroy.
     */
    private BroadcastReceiver filterReceiver = new ChallengeFilterReceiver(this);

    /**
     * Order matters: the locale is applied before setContentView, bindViews comes before the other
     * steps because they read appController, context and userSession, and the receivers are
     * registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A separate AppPreferences instance is read for the language here because userSession is
        // not assigned until bindViews runs.
        AppPreferences preferences = new AppPreferences(this);
        // Language code 2 selects Hindi, 1 English and 3 Portuguese; the three branches differ
        // only in the tag passed to Locale.
        if (preferences.getLanguage() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Locale.setDefault changes the process-wide default, and updateConfiguration pushes
            // the same locale into the base context's resources before the layout is inflated.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile);
        } else if (preferences.getLanguage() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile);
        } else if (preferences.getLanguage() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_challenge_through_profile);
        }

        bindViews();
        setClickListeners();
        applyTypefaces();
        // loadOpponentProfiles ends by starting the card request, so it runs after views,
        // listeners and typefaces are ready.
        loadOpponentProfiles();

        // The same receiver is registered twice with separate filters, one per action; both action
        // names come from string resources, so the sender must broadcast exactly those strings.
        appController.getBroadcastManager().registerReceiver(filterReceiver, new IntentFilter(getResources().getString(R.string.bundleBackPressedFromCTPFilter)));
        appController.getBroadcastManager().registerReceiver(filterReceiver, new IntentFilter(getResources().getString(R.string.bundleFilterAppliedFromCTPFilter)));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops filter broadcasts from reaching an activity
        // that is being torn down.
        appController.getBroadcastManager().unregisterReceiver(filterReceiver);
        super.onDestroy();
    }

    /**
     * Besides looking up views, this sets context, appController and userSession and creates the
     * loader that later showLoader and hideLoader calls use, so it must run before any network
     * method.
     */
    private void bindViews() {
        context = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        userSession = new AppPreferences(this);

        mainLayout = findViewById(R.id.constraint_main_chall_through_profile);
        backButton = findViewById(R.id.imageview_chall_through_profile);
        filterButton = findViewById(R.id.imageview_filter);
        selfAvatar = findViewById(R.id.imageview_self);
        opponentAvatar = findViewById(R.id.imageview_opponent);
        headerText = findViewById(R.id.textview_chall_through_profile_header);
        selfNameText = findViewById(R.id.textview_self);
        opponentNameText = findViewById(R.id.textview_opponent);
        challengeText = findViewById(R.id.textview_chall_through_profile);
        cardsRecycler = findViewById(R.id.recycler_chall_through_profile);

        noRecordText = findViewById(R.id.textview_norecord_chall_through_profile);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    private void loadOpponentProfiles() {
        // getExtras is dereferenced directly, so this screen expects to be launched with an extras
        // bundle holding the name, image and searched user id.
        String opponentName = getIntent().getExtras().getString(context.getResources().getString(R.string.bundleUserName));
        String opponentImage = getIntent().getExtras().getString(context.getResources().getString(R.string.bundleUserImage));
        opponentId = getIntent().getExtras().getString(context.getResources().getString(R.string.bundleSearchedUserId));

        selfNameText.setText(userSession.getFirstName() + " " + userSession.getLastName());
        opponentNameText.setText(opponentName);

        // The self avatar loads from the stored profile image without animation, center-cropped,
        // showing no_image while loading and on error.
        DrawableTypeRequest<String> selfImageRequest = Glide.with(this).load(userSession.getProfileImage());
        selfImageRequest.dontAnimate();
        selfImageRequest.error(R.drawable.no_image);
        selfImageRequest
                .placeholder(R.drawable.no_image);
        selfImageRequest.centerCrop();
        selfImageRequest.into(selfAvatar);

        DrawableTypeRequest<String> opponentImageRequest = Glide.with(this).load(opponentImage);
        opponentImageRequest.dontAnimate();
        // Unlike the self avatar, the opponent request sets DiskCacheStrategy.SOURCE, which in
        // this Glide API keeps the fetched source data on disk rather than resized results.
        opponentImageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        opponentImageRequest.error(R.drawable.no_image);
        opponentImageRequest
                .placeholder(R.drawable.no_image);
        opponentImageRequest.centerCrop();
        opponentImageRequest.into(opponentAvatar);

        // The card request starts only after both names and avatars are set, so both players are
        // visible while the loader is up.
        fetchFriendChallenge();
    }

    /**
     * The header, both name views and the challenge text get the same bold typeface from the app
     * config; noRecordText keeps the layout's font.
     */
    private void applyTypefaces() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        selfNameText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        opponentNameText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        challengeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    /**
     * Dispatch compares view references with ==, so only the two views registered in
     * setClickListeners trigger anything here.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == filterButton) {
            // The filter screen receives the stored card list as a parcelable extra; before the
            // first successful fetch, or after one that returned no cards, that list is empty.
            Intent intent = new Intent(context, ActivityChallengeThroughProfileFilter.class);
            intent.putParcelableArrayListExtra(getResources().getString(R.string.bundle_card_list), cards);
            startActivity(intent);
        }
    }

    /**
     * Posts the current user id and the opponent id to friendchallenge. With a network it shows
     * the loader, which stays up until handleFriendChallengeResponse or showGenericError hides it;
     * without one it only shows the internet dialog and sends nothing.
     */
    final void fetchFriendChallenge() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController
                    .showLoader();
            // The JSON carries the id from getUserId, while the request headers use the separate
            // getUserIdNew value.
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("user_id", userSession.getUserId());
            jsonObj.addProperty("challenge_user_id", opponentId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptionString = "";
            if (!TextUtils.isEmpty(jsonObj.toString())) {
                try {
                    encryptionString = cryptoHelper.encrypt(jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The request goes out only when encryption yielded a non-null string; exceptions from
            // encrypt or from building and sending the request are printed and swallowed.
            if (encryptionString != null) {
                try {
                    FormBody body = new FormBody.Builder()
                            .add("requestParams", encryptionString)
                            .build();
                    // All four header values come from preferences; ChallengeProfileCallback is
                    // built with this activity, and handleFriendChallengeResponse expects the
                    // reply text in the shape of PojoFriendChallenge.
                    PostApiRequest.configure("/Trivia/friendchallenge", body, new AppPreferences(this).getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new ChallengeProfileCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController
                    .showInternetDialog(this);
        }
    }

    /**
     * Parses the reply and hides the loader before any branch, so every outcome clears it; Gson
     * returns null for null or empty text, and that case takes the generic error path.
     */
    final void handleFriendChallengeResponse(String result) {
        Gson gson = new Gson();

        PojoFriendChallenge pojoFriendChallenge = gson.fromJson(result, PojoFriendChallenge.class);
        appController
                .hideLoader();
        if (pojoFriendChallenge != null) {
            if (pojoFriendChallenge.isResultFlag()) {
                // This local list shadows the field. Each ChallengeDatum becomes one card holding
                // copies of its topics' id, name and image, with the selected flag true; a reply
                // with two cards of three and one topics yields two selected cards with those
                // topic lists.
                ArrayList<PojoFriendChallengeCards> cards = new ArrayList<>();
                for (int i = 0; i < pojoFriendChallenge.getChallengeData().size(); i++) {
                    ArrayList<PojoFriendChallengeCards.TopicDatum> tempTopicDataList = new ArrayList<>();
                    PojoFriendChallenge.ChallengeDatum tempChallengeData = pojoFriendChallenge.getChallengeData().get(i);
                    for (int j = 0; j < tempChallengeData.getTopicData().size(); j++) {
                        PojoFriendChallenge.ChallengeDatum.TopicDatum tempTopicData = tempChallengeData.getTopicData().get(j);
                        tempTopicDataList.add(new PojoFriendChallengeCards.TopicDatum(
                                tempTopicData.getTopicID(),
                                tempTopicData.getTopicName(),
                                tempTopicData.getTopicImage()));
                    }
                    cards.add(new PojoFriendChallengeCards(
                            tempChallengeData.getCardID(),
                            tempChallengeData.getCardName(),
                            tempChallengeData.getCardLevel(),
                            tempTopicDataList,
                            true));
                }
                // Every new card is marked selected, so showSelectedCards displays them all; it
                // runs before the field is updated and works from the local list.
                showSelectedCards(cards);
                // Clearing first means a reply with no cards leaves the field as an empty list
                // rather than the previous cards; a non-empty reply swaps in the new list object.
                this.cards.clear();
                if (cards.size() > 0) {
                    this.cards = cards;
                }
            } else {
                // A failure reply shows the server's error text when it has one and falls back to
                // the generic message otherwise.
                if (!TextUtils.isEmpty(pojoFriendChallenge.getErrorMessage())) {
                    appController
                            .hideLoader();
                    AppUtils.showSnackbar(mainLayout, pojoFriendChallenge.getErrorMessage());
                } else {
                    showGenericError();
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Package-private rather than private, so other classes in this package can redraw the list.
     * It keeps only cards flagged selected, builds a fresh adapter wired to this activity and
     * resets animator and layout manager on each call; three cards with one deselected show two
     * rows.
     */
    void showSelectedCards(ArrayList<PojoFriendChallengeCards> cardArrayList) {
        ArrayList<PojoFriendChallengeCards> cards = new ArrayList<>();
        for (int i = 0; i < cardArrayList.size(); i++) {
            if (cardArrayList.get(i).isCardSelected()) {
                cards.add(cardArrayList.get(i));
            }
        }
        FriendChallengeAdapter adapter = new FriendChallengeAdapter(this, cards);
        adapter.setListener(this);
        cardsRecycler.setItemAnimator(new DefaultItemAnimator());
        cardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardsRecycler.setAdapter(adapter);
        // With no selected cards the list is hidden and the no-record text shown instead; with at
        // least one the reverse.
        if (cards.size() > 0) {
            cardsRecycler.setVisibility(View.VISIBLE);
            noRecordText.setVisibility(View.GONE);
        } else {
            cardsRecycler.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the generic failure snackbar and hides the loader; callers rely on it for the loader
     * even when they have already hidden it.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController
                .hideLoader();
    }

    /**
     * The topic's id, name and image are saved to preferences on every tap, even while a challenge
     * request is pending; a second tap during a pending request updates the stored topic while
     * that request and its invite keep the first topic's id.
     */
    @Override
    public void onTopicSelected(PojoFriendChallengeCards.TopicDatum topicDatum) {
        userSession.setTopicId(topicDatum.getTopicID());
        userSession.setTopicName(topicDatum.getTopicName());
        userSession.setTopicImage(topicDatum.getTopicImage());
        if (!challengeInProgress) {
            generateChallenge(topicDatum);
        }
    }

    /**
     * Sets challengeInProgress before building the request so further taps are ignored while it is
     * pending; without a network the flag stays false and only the internet dialog appears.
     */
    final void generateChallenge(PojoFriendChallengeCards.TopicDatum topicDatum) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController
                    .showLoader();
            challengeInProgress = true;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserId());
            jsonObject.addProperty("opponent_id", opponentId);
            jsonObject.addProperty("topic_id", topicDatum.getTopicID());
            // The type is the fixed literal Bronze here and in buildInviteJson, so both requests
            // agree.
            jsonObject.addProperty("yupees_type", "Bronze");

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptionString = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptionString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptionString != null) {
                try {
                    FormBody body = new FormBody.Builder()
                            .add("requestParams", encryptionString)
                            .build();
                    // The topic object travels with the listener so its id is at hand for the
                    // invite once the challenge id arrives.
                    PostApiRequest.configure("/Trivia/generatechallenge", body, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new ChallengeResponseCallback(this, topicDatum));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController
                    .showInternetDialog(this);
        }
    }

    /**
     * Success needs a true result flag and a non-empty challenge id; any other reply clears
     * challengeInProgress so the user can tap a topic again. The loader is hidden before
     * branching, and the invite call that follows does not show it again.
     */
    final void handleGenerateChallengeResponse(String result, String topicId) {
        Gson gson = new Gson();

        PojoGenerateChallenge pojoGenerateChallenge = gson.fromJson(result, PojoGenerateChallenge.class);
        appController
                .hideLoader();
        if (pojoGenerateChallenge != null) {
            if (pojoGenerateChallenge.isResultFlag() && !TextUtils.isEmpty(pojoGenerateChallenge.getChallengeId())) {
                // Local quiz tables are wiped here on the main thread before the invite is sent,
                // and again in saveQuizQuestions, so no rows from an earlier game survive into
                // this one.
                clearQuizData();
                inviteFriendForChallenge(topicId, pojoGenerateChallenge.getChallengeId());
            } else {
                challengeInProgress = false;
                if (!TextUtils.isEmpty(pojoGenerateChallenge.getErrorMessage())) {
                    AppUtils.showSnackbar(mainLayout, pojoGenerateChallenge.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            challengeInProgress = false;
            showGenericError();
        }
    }

    /**
     * Posts the challenge id, opponent and topic to invitefriendforchallenge without showing a
     * loader; the listener keeps the topic and challenge ids alongside the reply.
     */
    final void inviteFriendForChallenge(String topicId, String challengeId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptionString = "";
            // buildInviteJson is called twice, once for this check and once for encryption; both
            // calls read the same preferences and arguments, so they produce the same text.
            if (!TextUtils.isEmpty(buildInviteJson(topicId, challengeId))) {
                try {
                    encryptionString = cryptoHelper.encrypt(buildInviteJson(topicId, challengeId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptionString != null) {
                try {
                    FormBody body = new FormBody.Builder()
                            .add("requestParams", encryptionString)
                            .build();
                    PostApiRequest.configure("/Trivia/invitefriendforchallenge", body, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new ChallengeThroughProfileResponseCallback(this, topicId, challengeId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController
                    .showInternetDialog(this);
        }
    }

    /**
     * Carries the generate request's fields plus challenge_id, with user_id from preferences and
     * opponent_id from the field set at launch.
     */
    private String buildInviteJson(String topicId, String challengeId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userSession.getUserId());
        jsonObject.addProperty("challenge_id", challengeId);
        jsonObject.addProperty("opponent_id", opponentId);
        jsonObject.addProperty("topic_id", topicId);
        jsonObject.addProperty("yupees_type", "Bronze");
        return jsonObject.toString();
    }

    /**
     * A usable invite reply needs a true flag, a non-empty success message and a non-empty invite
     * response, and the quiz questions object must be present before any state is written or a
     * game can start.
     */
    final void handleInviteChallengeResponse(String result) {
        Gson gson = new Gson();

        PojoInviteChallenge pojoInviteChallenge = gson.fromJson(result, PojoInviteChallenge.class);
        if (pojoInviteChallenge != null) {
            if (pojoInviteChallenge.isResultFlag() && !TextUtils.isEmpty(pojoInviteChallenge.getSuccessMessage())
                    && !TextUtils.isEmpty(pojoInviteChallenge.getInviteResponse())) {
                if (pojoInviteChallenge.getQuizQuestions() != null) {
                    // Copies a flag and a yupees amount from the quiz questions into appController
                    // and preferences before the game screen opens.
                    appController.yelpLineEnabled = pojoInviteChallenge.getQuizQuestions().isYelpLine();
                    userSession.setYelplineYupees(pojoInviteChallenge.getQuizQuestions().getYelplineYupees());
                    PojoInviteChallenge.QuizQuestions quizQuestions = pojoInviteChallenge.getQuizQuestions();
                    // The opinion preference is written from the first question of each non-empty
                    // quiz in turn, so the last non-empty quiz wins; with quiz1 and quiz2 filled
                    // and quiz3 empty, quiz2's first question sets it.
                    if (quizQuestions.getQuiz1() != null && quizQuestions.getQuiz1().size() > 0) {
                        userSession.setOpinion(quizQuestions.getQuiz1().get(0).isOpinion());
                    }
                    if (quizQuestions.getQuiz2() != null && quizQuestions.getQuiz2().size() > 0) {
                        userSession.setOpinion(quizQuestions.getQuiz2().get(0).isOpinion());
                    }
                    if (quizQuestions.getQuiz3() != null && quizQuestions.getQuiz3().size() > 0) {
                        userSession.setOpinion(quizQuestions.getQuiz3().get(0).isOpinion());
                    }
                    startChallengeGame(
                            pojoInviteChallenge.getSuccessMessage(),
                            pojoInviteChallenge.getInviteResponse(),
                            pojoInviteChallenge.getQuizQuestions());
                } else {
                    AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
                }
            } else {
                if (!TextUtils.isEmpty(pojoInviteChallenge.getErrorMessage())) {
                    AppUtils.showSnackbar(mainLayout, pojoInviteChallenge.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Chooses whether to play and in which mode. PlayLater, compared ignoring case, starts an
     * offline game; GoOffline starts an offline game only for the exact, case-sensitive rejection
     * message and otherwise starts nothing; any other response starts an online game.
     */
    private void startChallengeGame(String message, String inviteResponse, PojoInviteChallenge.QuizQuestions quizQuestions) {
        boolean startGame = false;
        if (inviteResponse.equalsIgnoreCase("PlayLater")) {
            startGame = true;
            onlineMode = false;
        } else if (inviteResponse.equalsIgnoreCase("GoOffline")) {
            // an offline opponent only leads to a game when the challenge was rejected
            if (message.equals("Opponent has rejected your challenge")) {
                startGame = true;
                onlineMode = false;
            } else {
                // No game starts on this path, and the screen stays open.
                onlineMode = false;
            }
        } else {
            startGame = true;
            onlineMode = true;
        }
        if (startGame) {
            // The network is checked again because saving downloads images; without it the dialog
            // appears and nothing is saved.
            if (NetworkUtils.isNetworkAvailable(this)) {
                clearQuizData();
                // The task takes the challenge id from the quiz questions object, not the id
                // returned by generatechallenge, and saves off the main thread before launching
                // the game.
                new SaveQuizTask(quizQuestions.getChallengeID()).execute(quizQuestions);
            } else {
                appController
                        .showInternetDialog(this);
            }
        }
    }

    /**
     * Empties the six local tables that hold a game's questions and their child rows; called
     * before the invite, before the save task and at the start of saveQuizQuestions.
     */
    private void clearQuizData() {
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();
    }

    /**
     * Inner, non-static AsyncTask, so it reaches the activity's appController, onlineMode and
     * intent; saving happens in doInBackground and the screen switch in onPostExecute on the main
     * thread.
     */
    private class SaveQuizTask extends AsyncTask<PojoInviteChallenge.QuizQuestions, Void, Void> {

        String challengeId = "";

        SaveQuizTask(String challengeId) {
            this.challengeId = challengeId;
        }

        @Override
        protected Void doInBackground(PojoInviteChallenge.QuizQuestions... quizQuestions) {
            // Only the first argument is used; execute is called with exactly one quiz questions
            // object.
            saveQuizQuestions(quizQuestions[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            appController
                    .hideLoader();
            // The challenge id is stored on appController and also put in the intent extras below.
            appController.currentChallengeId = challengeId;
            Intent intent = new Intent(ActivityChallengeThroughProfile.this, ActivityGameMode.class);
            intent.putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_challenge));
            intent.putExtra(getString(R.string.bundle_typeofmodeline), onlineMode);
            // Forwarded from this activity's own intent under bundleChallengeUserId, a different
            // key from the bundleSearchedUserId read in loadOpponentProfiles, so it is null unless
            // the caller set that key too.
            intent.putExtra(getString(R.string.bundleChallengeUserId),
                    getIntent().getStringExtra(getString(R.string.bundleChallengeUserId)));
            intent.putExtra(getString(R.string.bundleChallengeId), challengeId);
            startActivity(intent);
            // finish removes this screen, so leaving the game does not land back on the topic
            // list.
            finish();
        }

    }

    /**
     * Runs on SaveQuizTask's background thread and blocks on each image download. It clears the
     * tables, resets appController's game state, turns variable learning entries into time ranges,
     * then processes quiz1, quiz2 and quiz3 in order, inserting each question before its child
     * rows; with only quiz1 and quiz3 filled, quizCount ends at 2 and quizNumbers holds 1 and 3.
     */
    private void saveQuizQuestions(PojoInviteChallenge.QuizQuestions quizQuestions) {
        List<PojoInviteChallenge.QuizQuestions.Quiz1> quizList1 = quizQuestions.getQuiz1();
        List<PojoInviteChallenge.QuizQuestions.Quiz2> quizList2 = quizQuestions.getQuiz2();
        List<PojoInviteChallenge.QuizQuestions.Quiz3> quizList3 = quizQuestions.getQuiz3();

        clearQuizData();

        // Each per-game field on appController is reset so nothing from a previous game leaks in;
        // the lists are cleared in place rather than replaced.
        appController.quizCount = 0;
        appController.quizNumbers.clear();
        appController.retryCount = 0;
        appController.pageIndex = 0;
        appController.textOne = "";
        appController.hasOpponentAnswers = false;
        appController.textTwo = "";
        appController.textThree = "";
        appController.avatarBitmap = null;
        appController.textFour = "";
        appController.variableLearnings.clear();
        appController.opponentAnswers.clear();

        if (quizQuestions.getVariableLearning() != null && quizQuestions.getVariableLearning().size() > 0) {
            // consecutive time ranges counting down from 100, one below the previous range's start
            int start = 0;
            int end = 100;
            // For times 10 and 20, the first entry spans 90 to 100; for the second, start drops to
            // 89, end becomes 89 and start becomes 69, giving 69 to 89. Each time must parse as a
            // decimal integer or parseInt throws NumberFormatException.
            for (int i = 0; i < quizQuestions.getVariableLearning().size(); i++) {
                PojoVariableLearning pojoVariableLearning = new PojoVariableLearning();
                pojoVariableLearning.setTime(quizQuestions.getVariableLearning().get(i).getTime());
                if (i != 0) {
                    start--;
                    end = start;
                }
                start = end - Integer.parseInt(quizQuestions.getVariableLearning().get(i).getTime());
                pojoVariableLearning.setStartTime(start);
                pojoVariableLearning.setEndTime(end);
                pojoVariableLearning.setEarning(quizQuestions.getVariableLearning().get(i).getEarning());
                appController.variableLearnings.add(pojoVariableLearning);
            }
        }

        // The three quiz blocks follow the same steps and differ in the quiz number stored, the
        // entry appended to quizNumbers, and the answer shuffle, which only this first block does.
        if (quizList1 != null && quizList1.size() > 0) {

            // quizCount rises once per non-empty block, before its questions are written.
            appController.quizCount++;

            for (int i = 0; i < quizList1.size(); i++) {

                PojoInviteChallenge.QuizQuestions.Quiz1 quiz1 = quizList1.get(i);

                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                // A missing question id is stored as an empty string and a missing quiz id as 0;
                // each child row written for this question reuses these two values as its link.
                String questionId = "";
                if(!TextUtils.isEmpty(quiz1.getQuestionID())) {
                    questionId = quiz1.getQuestionID();
                }

                String quizId = "0";
                if(!TextUtils.isEmpty(quiz1.getQuizID())) {
                    quizId = quiz1.getQuizID();
                }

                // Each question carries the challenge id from the quiz questions object, or an
                // empty string when that is missing.
                pojoDatabaseQuestion.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz1.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz1.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz1.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz1.getYAgentName());
                pojoDatabaseQuestion.setPackageName(!TextUtils.isEmpty(quiz1.getPackageName()) ? quiz1.getPackageName() : "");
                pojoDatabaseQuestion.setQuizNumber("1");

                pojoDatabaseQuestion.setQueImage(quiz1.getQueImage());
                pojoDatabaseQuestion.setRandomStr(quiz1.getRandomStr());
                pojoDatabaseQuestion.setFpio(quiz1.getFourPicOneAnswer());
                // Font size falls back to 14 when the server sends none.
                if (!TextUtils.isEmpty(quiz1.getQueFontSize())) {
                    pojoDatabaseQuestion.setFontSize(quiz1.getQueFontSize());
                } else {
                    pojoDatabaseQuestion.setFontSize("14");
                }
                // The image is downloaded synchronously and saved under a name built from the
                // current time in milliseconds plus .png. The internal name is empty when there is
                // no image or saving fails, and left unset when the download returns null.
                if (!TextUtils.isEmpty(quiz1.getQueImage())) {
                    Bitmap questionImage = AppUtils.downloadBitmap(quiz1.getQueImage());
                    if (questionImage != null) {
                        String internalFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(questionImage, internalFileName)) {
                            pojoDatabaseQuestion.setQueImageInternal(internalFileName);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                // The question row is inserted before its answers or match rows, which point back
                // to it through questionId and quizId.
                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                // The type is matched case-insensitively against resource strings; trivia and
                // image trivia share the answer path, and a type matching none of the four
                // branches stores only the question row.
                if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quizList1.get(i).getAnswer() != null && quizList1.get(i).getAnswer().size() > 0) {
                        // Shuffling reorders the reply's answer list in place, so this block's
                        // answers are stored in random order, while quiz2 and quiz3 store answers
                        // in reply order.
                        Collections.shuffle(quizList1.get(i).getAnswer(), new Random());
                        for (int j = 0; j < quizList1.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz1.Answer answer = quizList1.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);
                            // An answer without an id is stored with id 0.
                            pojoDatabaseAnswers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);
                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    // Each pair stores both texts, the quiz and question link, its answer id and
                    // the positions of its texts in match1 and match2.
                    if (quiz1.getTextMatch() != null && quiz1.getTextMatch().size() > 0) {
                        for (int j = 0; j < quiz1.getTextMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz1.TextMatch textMatch = quiz1.getTextMatch().get(j);
                            List<String> match1List = quiz1.getMatch1();
                            List<String> match2List = quiz1.getMatch2();
                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());
                            // Orders come from indexOf, which uses exact equals and the first
                            // occurrence; with match1 holding A then B, a first text of B stores
                            // order 1, and a text missing from the list stores -1.
                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(match1List.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(match2List.indexOf(textMatch.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }
                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    // Row j takes the j-th entries of match1 and match2 by position, so both lists
                    // must be at least as long as the image match list or get throws
                    // IndexOutOfBoundsException.
                    if (quiz1.getImageMatch() != null && quiz1.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz1.getImageMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz1.ImageMatch imageMatch = quiz1.getImageMatch().get(j);
                            List<String> match1List = quiz1.getMatch1();
                            List<String> match2List = quiz1.getMatch2();
                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            pojoDatabaseImageMatch.setImagematchOne(match1List.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(match2List.get(j));

                            // Scans all image match entries for one whose description equals
                            // match2[j] ignoring case; when several match, the last one's image
                            // path is kept, and when none match the field stays unset.
                            for (int k = 0; k < quiz1.getImageMatch().size(); k++) {
                                if (quiz1.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2List.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz1.getImageMatch().get(k).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);

                            // Orders are indexOf positions, -1 when the image path or description
                            // is absent from its list.
                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(match1List.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(match2List.indexOf(imageMatch.getDescription())));

                            // The picture downloaded for this row is the j-th match1 entry, not
                            // the image match entry's own path; saving follows the same naming and
                            // empty-on-failure rule as question images.
                            Bitmap imageBitmap = AppUtils.downloadBitmap(quiz1.getMatch1().get(j));

                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseImageMatch.setImageInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            // This field is always stored empty.
                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                        }
                    }
                } else if (quiz1.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    // Each picture of a four-picture question becomes its own row holding the
                    // remote path and, when download and save succeed, the local file name.
                    if (quiz1.getFourPicOneQuestion() != null && quiz1.getFourPicOneQuestion().size() > 0) {
                        for (int j = 0; j < quiz1.getFourPicOneQuestion().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz1.FourPicOneQuestion fourPicOneQuestion = quiz1.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                            Bitmap imageBitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }

            }
            // After all of this block's questions, an incomplete entry for quiz 1 is appended, so
            // quizNumbers lists only blocks that had questions.
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            pojoInternalQuizNumber.setComplete(false);
            pojoInternalQuizNumber.setQuizNumber("1");
            appController.quizNumbers.add(pojoInternalQuizNumber);
        }

        // Second block: same steps as the first, with quiz number 2 and no answer shuffle.
        if (quizList2 != null && quizList2.size() > 0) {

            appController.quizCount++;

            for (int i = 0; i < quizList2.size(); i++) {

                PojoInviteChallenge.QuizQuestions.Quiz2 quiz2 = quizList2.get(i);

                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                String questionId = "";
                if(!TextUtils.isEmpty(quiz2.getQuestionID())) {
                    questionId = quiz2.getQuestionID();
                }

                String quizId = "0";
                if(!TextUtils.isEmpty(quiz2.getQuizID())) {
                    quizId = quiz2.getQuizID();
                }

                pojoDatabaseQuestion.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz2.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz2.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz2.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz2.getYAgentName());
                pojoDatabaseQuestion.setPackageName(!TextUtils.isEmpty(quiz2.getPackageName()) ? quiz2.getPackageName() : "");
                // Tags each question of this block with quiz number 2.
                pojoDatabaseQuestion.setQuizNumber("2");

                pojoDatabaseQuestion.setQueImage(quiz2.getQueImage());
                pojoDatabaseQuestion.setRandomStr(quiz2.getRandomStr());
                pojoDatabaseQuestion.setFpio(quiz2.getFourPicOneAnswer());
                if (!TextUtils.isEmpty(quiz2.getQueFontSize())) {
                    pojoDatabaseQuestion.setFontSize(quiz2.getQueFontSize());
                } else {
                    pojoDatabaseQuestion.setFontSize("14");
                }
                if (!TextUtils.isEmpty(quiz2.getQueImage())) {
                    Bitmap questionImage = AppUtils.downloadBitmap(quiz2.getQueImage());
                    if (questionImage != null) {
                        String internalFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(questionImage, internalFileName)) {
                            pojoDatabaseQuestion.setQueImageInternal(internalFileName);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    // Answers here keep the reply's order.
                    if (quizList2.get(i).getAnswer() != null && quizList2.get(i).getAnswer().size() > 0) {
                        for (int j = 0; j < quizList2.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz2.Answer answer = quizList2.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);
                            pojoDatabaseAnswers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);
                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz2.getTextMatch() != null && quiz2.getTextMatch().size() > 0) {
                        for (int j = 0; j < quiz2.getTextMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz2.TextMatch textMatch = quiz2.getTextMatch().get(j);
                            List<String> match1List = quiz2.getMatch1();
                            List<String> match2List = quiz2.getMatch2();
                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());
                            // Same indexOf order rule as the first block; -1 marks a text missing
                            // from its list.
                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(match1List.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(match2List.indexOf(textMatch.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    // Same positional precondition as the first block: match1 and match2 must hold
                    // at least as many entries as the image match list.
                    if (quiz2.getImageMatch() != null && quiz2.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz2.getImageMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz2.ImageMatch imageMatch = quiz2.getImageMatch().get(j);
                            List<String> match1List = quiz2.getMatch1();
                            List<String> match2List = quiz2.getMatch2();
                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            pojoDatabaseImageMatch.setImagematchOne(match1List.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(match2List.get(j));

                            for (int k = 0; k < quiz2.getImageMatch().size(); k++) {
                                if (quiz2.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2List.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz2.getImageMatch().get(k).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);

                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(match1List.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(match2List.indexOf(imageMatch.getDescription())));

                            Bitmap imageBitmap = AppUtils.downloadBitmap(quiz2.getMatch1().get(j));

                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseImageMatch.setImageInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                        }
                    }
                } else if (quiz2.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    // Four-picture rows are written exactly as in the first block, linked by this
                    // block's quiz and question ids.
                    if (quiz2.getFourPicOneQuestion() != null && quiz2.getFourPicOneQuestion().size() > 0) {
                        for (int j = 0; j < quiz2.getFourPicOneQuestion().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz2.FourPicOneQuestion fourPicOneQuestion = quiz2.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                            Bitmap imageBitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }

            }
            // Appended only when quiz2 had questions, after quiz 1's entry if that block ran.
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            pojoInternalQuizNumber.setComplete(false);
            pojoInternalQuizNumber.setQuizNumber("2");
            appController.quizNumbers.add(pojoInternalQuizNumber);
        }

        // Third block: same steps as the first, with quiz number 3 and no answer shuffle.
        if (quizList3 != null && quizList3.size() > 0) {

            appController.quizCount++;

            for (int i = 0; i < quizList3.size(); i++) {

                PojoInviteChallenge.QuizQuestions.Quiz3 quiz3 = quizList3.get(i);

                PojoDatabaseQuestion pojoDatabaseQuestion = new PojoDatabaseQuestion();

                String questionId = "";
                if(!TextUtils.isEmpty(quiz3.getQuestionID())) {
                    questionId = quiz3.getQuestionID();
                }

                String quizId = "0";
                if(!TextUtils.isEmpty(quiz3.getQuizID())) {
                    quizId = quiz3.getQuizID();
                }

                pojoDatabaseQuestion.setChallengeId(!TextUtils.isEmpty(quizQuestions.getChallengeID()) ? quizQuestions.getChallengeID() : "");
                pojoDatabaseQuestion.setQuizId(quizId);
                pojoDatabaseQuestion.setQuestionType(quiz3.getQuestionType());
                pojoDatabaseQuestion.setTimeRequired(quiz3.getTimeRequired());
                pojoDatabaseQuestion.setQuestionId(questionId);
                pojoDatabaseQuestion.setQuestion(quiz3.getQuestion());
                pojoDatabaseQuestion.setAgentName(quiz3.getYAgentName());
                pojoDatabaseQuestion.setPackageName(!TextUtils.isEmpty(quiz3.getPackageName()) ? quiz3.getPackageName() : "");
                // Tags each question of this block with quiz number 3.
                pojoDatabaseQuestion.setQuizNumber("3");

                pojoDatabaseQuestion.setQueImage(quiz3.getQueImage());
                pojoDatabaseQuestion.setRandomStr(quiz3.getRandomStr());
                pojoDatabaseQuestion.setFpio(quiz3.getFourPicOneAnswer());
                if (!TextUtils.isEmpty(quiz3.getQueFontSize())) {
                    pojoDatabaseQuestion.setFontSize(quiz3.getQueFontSize());
                } else {
                    pojoDatabaseQuestion.setFontSize("14");
                }
                if (!TextUtils.isEmpty(quiz3.getQueImage())) {
                    Bitmap questionImage = AppUtils.downloadBitmap(quiz3.getQueImage());
                    if (questionImage != null) {
                        String internalFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(questionImage, internalFileName)) {
                            pojoDatabaseQuestion.setQueImageInternal(internalFileName);
                        } else {
                            pojoDatabaseQuestion.setQueImageInternal("");
                        }
                    }
                } else {
                    pojoDatabaseQuestion.setQueImageInternal("");
                }

                AppController.getDatabase().insertQuestion(pojoDatabaseQuestion);

                if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        || quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    // Answers here keep the reply's order.
                    if (quizList3.get(i).getAnswer() != null && quizList3.get(i).getAnswer().size() > 0) {
                        for (int j = 0; j < quizList3.get(i).getAnswer().size(); j++) {
                            PojoDatabaseAnswers pojoDatabaseAnswers = new PojoDatabaseAnswers();
                            PojoInviteChallenge.QuizQuestions.Quiz3.Answer answer = quizList3.get(i).getAnswer().get(j);
                            pojoDatabaseAnswers.setQuestionId(questionId);
                            pojoDatabaseAnswers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                            pojoDatabaseAnswers.setAnswer(answer.getAns());
                            pojoDatabaseAnswers.setCorrectness(answer.getCorrect());
                            pojoDatabaseAnswers.setCorrectAns(answer.getCorrectAns());
                            pojoDatabaseAnswers.setVaporize(answer.getVapourize2());
                            pojoDatabaseAnswers.setPlayerPoll(answer.getPlayerPoll());
                            pojoDatabaseAnswers.setQuizId(quizId);
                            AppController.getDatabase().insertAnswer(pojoDatabaseAnswers);
                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                    if (quiz3.getTextMatch() != null && quiz3.getTextMatch().size() > 0) {
                        for (int j = 0; j < quiz3.getTextMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz3.TextMatch textMatch = quiz3.getTextMatch().get(j);
                            List<String> match1List = quiz3.getMatch1();
                            List<String> match2List = quiz3.getMatch2();
                            PojoDatabaseTextMatch pojoDatabaseTextMatch = new PojoDatabaseTextMatch();
                            pojoDatabaseTextMatch.setTextmatchOne(textMatch.getTextDesc1());
                            pojoDatabaseTextMatch.setTextmatchTwo(textMatch.getTextDesc2());
                            pojoDatabaseTextMatch.setTextmatchQuizNo(quizId);
                            pojoDatabaseTextMatch.setTextmatchQuesionNo(questionId);
                            pojoDatabaseTextMatch.setTextmatchAnswerId(textMatch.getAnsId());
                            pojoDatabaseTextMatch.setTextmatchQuestionOrder(String.valueOf(match1List.indexOf(textMatch.getTextDesc1())));
                            pojoDatabaseTextMatch.setTextmatchAnswerOrder(String.valueOf(match2List.indexOf(textMatch.getTextDesc2())));
                            AppController.getDatabase().insertTextMatch(pojoDatabaseTextMatch);
                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                    // Same positional precondition: match1 and match2 must be at least as long as
                    // the image match list.
                    if (quiz3.getImageMatch() != null && quiz3.getImageMatch().size() > 0) {
                        for (int j = 0; j < quiz3.getImageMatch().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz3.ImageMatch imageMatch = quiz3.getImageMatch().get(j);
                            List<String> match1List = quiz3.getMatch1();
                            List<String> match2List = quiz3.getMatch2();
                            PojoDatabaseImageMatch pojoDatabaseImageMatch = new PojoDatabaseImageMatch();
                            pojoDatabaseImageMatch.setImagematchOne(match1List.get(j));
                            pojoDatabaseImageMatch.setImagematchTwo(match2List.get(j));

                            for (int k = 0; k < quiz3.getImageMatch().size(); k++) {
                                if (quiz3.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2List.get(j))) {
                                    pojoDatabaseImageMatch.setImagematchTwoQuestion(quiz3.getImageMatch().get(k).getImagePath());
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchQuizNo(quizId);
                            pojoDatabaseImageMatch.setImagematchQuesionNo(questionId);

                            pojoDatabaseImageMatch.setImageMatchQuestionOrder(String.valueOf(match1List.indexOf(imageMatch.getImagePath())));
                            pojoDatabaseImageMatch.setImageMatchAnswerOrder(String.valueOf(match2List.indexOf(imageMatch.getDescription())));

                            Bitmap imageBitmap = AppUtils.downloadBitmap(quiz3.getMatch1().get(j));

                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseImageMatch.setImageInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseImageMatch.setImageInternalPath("");
                                }
                            }

                            pojoDatabaseImageMatch.setImagematchTwoQuestionInt("");
                            AppController.getDatabase().insertImageMatch(pojoDatabaseImageMatch);
                        }
                    }
                } else if (quiz3.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))) {
                    // Four-picture rows follow the first block's rule, one row per picture.
                    if (quiz3.getFourPicOneQuestion() != null && quiz3.getFourPicOneQuestion().size() > 0) {
                        for (int j = 0; j < quiz3.getFourPicOneQuestion().size(); j++) {
                            PojoInviteChallenge.QuizQuestions.Quiz3.FourPicOneQuestion fourPicOneQuestion = quiz3.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO pojoDatabaseFPIO = new PojoDatabaseFPIO();
                            pojoDatabaseFPIO.setFpioQuizNo(quizId);
                            pojoDatabaseFPIO.setFpioQustionNo(questionId);
                            pojoDatabaseFPIO.setFpioImages(fourPicOneQuestion.getImagePath());
                            Bitmap imageBitmap = AppUtils.downloadBitmap(fourPicOneQuestion.getImagePath());
                            if (imageBitmap != null) {
                                String imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(imageBitmap, imageFileName)) {
                                    pojoDatabaseFPIO.setFpioInternalPath(imageFileName);
                                } else {
                                    pojoDatabaseFPIO.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(pojoDatabaseFPIO);
                        }
                    }
                }

            }
            // Last possible entry; with all three blocks filled, quizNumbers holds 1, 2 and 3 in
            // that order and quizCount is 3.
            PojoInternalQuizNumber pojoInternalQuizNumber = new PojoInternalQuizNumber();
            pojoInternalQuizNumber.setComplete(false);
            pojoInternalQuizNumber.setQuizNumber("3");
            appController.quizNumbers.add(pojoInternalQuizNumber);
        }
    }
}
