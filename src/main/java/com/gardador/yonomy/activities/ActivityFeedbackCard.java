/*
 * Shows feedback questions one at a time, each with five rating choices, and posts the chosen
 * rating for each question to the server. onCreate applies the saved language, binds the views and
 * requests the question list; onQuestionsReceived parses the reply and bindQuestion puts the first
 * question on the card. Tapping a selection image records that choice's rating id and type, and
 * the done image sends them through postRating. onRatingPosted then either loads the next question
 * or moves to a tell-us or thank-you screen. Once a question is shown, questionIndex points one
 * past it, and every later lookup subtracts one.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFeedBackRating;
import com.gardador.yonomy.pojo.PojoUserRating;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityFeedbackCard extends AppCompatActivity {

    /**
     * Source of the language setting, the request credentials and the user details sent with
     * analytics events.
     */
    AppPreferences session;
    AppController appController;
    @InjectView(R.id.imageview_selection_one)
    ImageView imageview_selection_one;
    @InjectView(R.id.imageview_selection_two)
    ImageView imageview_selection_two;
    @InjectView(R.id.imageview_selection_three)
    ImageView imageview_selection_three;
    @InjectView(R.id.imageview_selection_four)
    ImageView imageview_selection_four;
    @InjectView(R.id.imageview_selection_five)
    ImageView imageview_selection_five;
    @InjectView(R.id.imageview_emogi_one)
    ImageView imageview_emogi_one;
    @InjectView(R.id.imageview_emogi_two)
    ImageView imageview_emogi_two;
    @InjectView(R.id.imageview_emogi_three)
    ImageView imageview_emogi_three;
    @InjectView(R.id.imageview_emogi_four)
    ImageView imageview_emogi_four;
    @InjectView(R.id.imageview_emogi_five)
    ImageView imageview_emogi_five;
    @InjectView(R.id.textview_title_top)
    TextView textview_title_top;
    @InjectView(R.id.textview_title_bottom)
    TextView textview_title_bottom;
    @InjectView(R.id.textview_desc_top)
    TextView textview_desc_top;
    @InjectView(R.id.textview_desc_bottom)
    TextView textview_desc_bottom;
    @InjectView(R.id.imageview_feedback_back)
    ImageView imageview_feedback_back;
    @InjectView(R.id.textview_feedback)
    TextView textview_feedback;
    @InjectView(R.id.imageview_feedback_done)
    ImageView imageview_feedback_done;
    @InjectView(R.id.relative_feedback_card)
    LinearLayout relative_feedback_card;
    /**
     * Stays null until a successful question response is bound; afterwards it holds the full list,
     * which is walked through by questionIndex.
     */
    private List<PojoFeedBackRating.FeedBackQuestion> feedBackQuestions;

    /**
     * Rating ids for the current question's five choices, taken from positions 0 to 4 of its
     * rating data. Selection one maps to position 0 and selection five to position 4. They stay
     * empty until a question is bound.
     */
    String ratingIdOne = "";
    String ratingIdTwo = "";
    String ratingIdThree = "";
    String ratingIdFour = "";
    String ratingIdFive = "";
    /**
     * Index of the next question to show. With three questions it is 0 before binding, 1 while
     * question 0 is on screen, and 3 after the last one, so the question on screen is always
     * questionIndex - 1.
     */
    int questionIndex = 0;
    /**
     * Size of the fetched list; onRatingPosted compares questionIndex against it to decide whether
     * any question is left.
     */
    int questionCount = 0;
    /**
     * Rating id of the current choice. While it is empty, feedBackDone shows a prompt instead of
     * posting, and it is cleared again when the next question is loaded.
     */
    String selectedRatingId = "";
    /**
     * Type code of the current choice, running in reverse of the selection order: one gives "5",
     * two "4", three "3", four "2" and five "1".
     */
    String selectedRatingType = "";
    /**
     * Set to true in feedBackDone when the chosen type is "1" or "2". Nothing in this class sets
     * it back to false, so one low rating on any question sends the user to the tell-us screen
     * after the last post.
     */
    boolean needsTellUs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
        // Language codes 1, 2 and 3 select the en, hi and pt locales. Each branch updates the base
        // resources' configuration before calling setContentView, so the inflated layout resolves
        // its strings in that locale.
        if (session.getLanguageType() == 2) {
            // Language is hindi
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_card);
        } else if (session.getLanguageType() == 1) {
            // Language is English
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_card);
        }

        else if (session.getLanguageType() == 3) {
            // Language is Portuguese
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_card);
        }
        session = new AppPreferences(ActivityFeedbackCard.this);
        appController = (AppController) getApplicationContext();

        // Must follow setContentView: it fills the @InjectView fields from the inflated layout and
        // wires the @OnClick methods.
        ButterKnife.inject(this);

        // The loader has to be created before fetchQuestions and postRating call showLoader on it.
        appController.createLoader(this);

        // Every emoji starts hidden; each selection handler later shows only the emoji that
        // matches its choice.
        imageview_emogi_one.setVisibility(View.INVISIBLE);
        imageview_emogi_two.setVisibility(View.INVISIBLE);
        imageview_emogi_three.setVisibility(View.INVISIBLE);
        imageview_emogi_four.setVisibility(View.INVISIBLE);
        imageview_emogi_five.setVisibility(View.INVISIBLE);

        fetchQuestions();

        // Records the visit as soon as the screen is created, whether or not the question request
        // succeeds.
        logVisitEvent();
    }

    /**
     * Builds a parameter map whose keys are string resources and whose values come from the
     * session, age, current date and full name, then logs it as the feedback-visit event.
     */
    private void logVisitEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_bronze_yupee_count), session.getBronzeYupees());
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ActivityFeedbackCard.this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_feedback_visit), articleParams);
    }

    /**
     * Same parameters as the visit event, minus the bronze count. It runs after each successful
     * post, so it fires once per answered question.
     */
    private void logCompletedEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ActivityFeedbackCard.this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_feedback_completed_visit), articleParams);
    }

    /**
     * When offline, only the internet dialog is shown and no request is made. When online, the
     * loader is shown and a bodiless POST carries the session's authorization key, user id, hash
     * and uuid; the loader is hidden again in onQuestionsReceived or showError.
     */
    final void fetchQuestions() {
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            appController.showLoader();
            PostApiRequest.configure("/User_setting/feedbackquestions", null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new FeedbackResponseCallback(ActivityFeedbackCard.this));
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }

    }

    /**
     * Gson returns null for an empty body, and that case goes to showError; malformed JSON throws
     * from fromJson instead.
     */
    final void onQuestionsReceived(String response) {
        PojoFeedBackRating rating = new Gson().fromJson(response, PojoFeedBackRating.class);
        // The loader is hidden before the branches, so every parsed outcome clears it.
        appController.hideLoader();
        if (rating != null) {
            // Binds only when the result flag is set and the list is present. Otherwise it shows
            // the server's error message, or a generic one when the message is empty.
            if (rating.getResultFlag() && rating.getFeedBackQuestions() != null) {
                bindQuestion(rating);
            } else if (!TextUtils.isEmpty(rating.getErrorMessage())) {
                AppUtils.showSnackbar(relative_feedback_card, rating.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_feedback_card, getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * Generic failure path: snackbar on the card, and the loader is hidden.
     */
    final void showError() {
        AppUtils.showSnackbar(relative_feedback_card, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void bindQuestion(PojoFeedBackRating response) {
        feedBackQuestions = response.getFeedBackQuestions();
        // questionCount comes from the list size before any bounds checks; an empty list leaves
        // questionIndex at 0 and the card without text.
        questionCount = feedBackQuestions.size();
        if (feedBackQuestions.size() > 0) {
            if (feedBackQuestions != null) {
                textview_feedback.setText(feedBackQuestions.get(questionIndex).getFBQuestion());
                // Each question must carry at least five rating entries, or get(4) throws
                // IndexOutOfBoundsException.
                ratingIdOne = feedBackQuestions.get(questionIndex).getRatingData().get(0).getRatingID();
                ratingIdTwo = feedBackQuestions.get(questionIndex).getRatingData().get(1).getRatingID();
                ratingIdThree = feedBackQuestions.get(questionIndex).getRatingData().get(2).getRatingID();
                ratingIdFour = feedBackQuestions.get(questionIndex).getRatingData().get(3).getRatingID();
                ratingIdFive = feedBackQuestions.get(questionIndex).getRatingData().get(4).getRatingID();
                // Moves past the question just shown: 0 becomes 1, so the handlers read question
                // questionIndex - 1.
                questionIndex++;
            }
        }
    }

    /**
     * feedBackDone calls this only with a non-empty selectedRatingId. Because the rating id fields
     * gain values only when a question is bound, questionIndex is at least 1 here in the normal
     * flow.
     */
    final void postRating() {
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {

            appController.showLoader();

            JsonObject json = new JsonObject();
            AppPreferences appPrefs = new AppPreferences(this);
            json.addProperty("user_id", appPrefs.getUserIdNew());
            // questionIndex - 1 is the question currently on the card, whose id is paired with the
            // chosen rating id.
            json.addProperty("FBQuestionID", feedBackQuestions.get(questionIndex - 1).getFBQuestionID());
            json.addProperty("RatingID", selectedRatingId);

            // The JSON payload is encrypted and sent as the single form field requestParams. An
            // encryption exception is printed, and encResponse keeps its initial empty value.
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encResponse = "";
            try {
                if (!TextUtils.isEmpty(json.toString())) {
                    encResponse = cryptoHelper.encrypt(json.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (encResponse != null) {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encResponse)
                            .build();

                    // Same credential headers as the question fetch. The loader shown above is
                    // hidden again in onRatingPosted or showError.
                    PostApiRequest.configure("/User_setting/userrating", formBody, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new FeedbackCardCallback(ActivityFeedbackCard.this));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

    final void onRatingPosted(String response) {
        PojoUserRating rating = new Gson().fromJson(response, PojoUserRating.class);
        appController.hideLoader();
        if (rating != null) {
            if (rating.getResultFlag()) {
                AppUtils.showSnackbar(relative_feedback_card, "Posted Rating");
                logCompletedEvent();
                // Equivalent to questionIndex < questionCount. With three questions: after the
                // first post questionIndex is 1, so question 1 is shown; after the second it is 2,
                // so question 2 is shown; after the third it is 3, which fails the test and leaves
                // the screen.
                if (questionIndex <= questionCount - 1) {
                    // reset the card and show the next question
                    textview_title_top.setText("");
                    textview_title_bottom.setText("");
                    textview_desc_top.setText("");
                    textview_desc_bottom.setText("");
                    relative_feedback_card.setBackgroundColor(Color.parseColor("#f57d8b"));
                    imageview_selection_one.setImageResource(R.drawable.ic_amazing_circle);
                    imageview_selection_two.setImageResource(R.drawable.ic_amazing_circle);
                    imageview_selection_three.setImageResource(R.drawable.ic_amazing_circle);
                    imageview_selection_four.setImageResource(R.drawable.ic_amazing_circle);
                    imageview_selection_five.setImageResource(R.drawable.ic_amazing_circle);
                    imageview_emogi_one.setVisibility(View.INVISIBLE);
                    imageview_emogi_two.setVisibility(View.INVISIBLE);
                    imageview_emogi_three.setVisibility(View.INVISIBLE);
                    imageview_emogi_four.setVisibility(View.INVISIBLE);
                    imageview_emogi_five.setVisibility(View.INVISIBLE);
                    // Cleared so the next question needs a fresh choice before done will post.
                    // selectedRatingType is not cleared here.
                    selectedRatingId = "";
                    // Repeats bindQuestion's steps for the next index, with the same requirement
                    // of five rating entries per question.
                    if (feedBackQuestions.size() > 0) {
                        if (feedBackQuestions != null) {
                            textview_feedback.setText(feedBackQuestions.get(questionIndex).getFBQuestion());
                            ratingIdOne = feedBackQuestions.get(questionIndex).getRatingData().get(0).getRatingID();
                            ratingIdTwo = feedBackQuestions.get(questionIndex).getRatingData().get(1).getRatingID();
                            ratingIdThree = feedBackQuestions.get(questionIndex).getRatingData().get(2).getRatingID();
                            ratingIdFour = feedBackQuestions.get(questionIndex).getRatingData().get(3).getRatingID();
                            ratingIdFive = feedBackQuestions.get(questionIndex).getRatingData().get(4).getRatingID();
                            questionIndex++;
                        }
                    }
                } else if (needsTellUs) {
                    // Passes the rating id from the server response on to the tell-us screen.
                    // finish removes this card from the back stack.
                    startActivity(new Intent(ActivityFeedbackCard.this, ActivityFeedbackTellUs.class).putExtra(getString(R.string.bundleRatingId), rating.getRatingID()));
                    finish();
                } else {
                    // No low rating was seen on any question, so the flow ends on the thank-you
                    // screen.
                    startActivity(new Intent(ActivityFeedbackCard.this, ActivityFeedbackThankYou.class));
                    finish();
                }
            } else if (!TextUtils.isEmpty(rating.getErrorMessage())) {
                AppUtils.showSnackbar(relative_feedback_card, rating.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_feedback_card, getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }

    /**
     * Leaves without posting; ratings already posted for earlier questions stay on the server.
     */
    @OnClick(R.id.imageview_feedback_back)
    public void feedBackBack() {
        finish();
    }

    @OnClick(R.id.imageview_feedback_done)
    public void feedBackDone() {
        // the two lowest ratings lead to the tell-us screen at the end
        if (!TextUtils.isEmpty(selectedRatingType)) {
            // The type codes "1" and "2" come from selections five and four.
            if (selectedRatingType.equals("2") || selectedRatingType.equals("1")) {
                needsTellUs = true;
            }
        }

        // Any exception from postRating is caught and printed, so the screen stays open with no
        // message shown.
        try {
            if (!TextUtils.isEmpty(selectedRatingId)) {
                postRating();
            } else {
                AppUtils.showSnackbar(relative_feedback_card, getString(R.string.text_select_rating));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the fifth choice (rating position 4, type "1"). The choice and its colours are
     * recorded before the network check, so the selection still counts when offline; only the
     * label text depends on the connection.
     */
    @OnClick(R.id.imageview_selection_five)
    public void five() {
        imageview_emogi_one.setVisibility(View.INVISIBLE);
        imageview_emogi_two.setVisibility(View.INVISIBLE);
        imageview_emogi_three.setVisibility(View.INVISIBLE);
        imageview_emogi_four.setVisibility(View.INVISIBLE);
        imageview_emogi_five.setVisibility(View.VISIBLE);
        imageview_selection_one.setImageResource(R.drawable.ic_inappropriate_circle);
        imageview_selection_two.setImageResource(R.drawable.ic_inappropriate_circle);
        imageview_selection_three.setImageResource(R.drawable.ic_inappropriate_circle);
        imageview_selection_four.setImageResource(R.drawable.ic_inappropriate_circle);
        imageview_selection_five.setImageResource(R.drawable.ic_inappropriate_circle);
        relative_feedback_card.setBackgroundColor(Color.parseColor("#28377a"));
        selectedRatingId = ratingIdFive;
        selectedRatingType = "1";
        // Choices four and five show their label in the bottom title, and one to three use the top
        // title. Both description views are set to GONE.
        textview_title_top.setVisibility(View.INVISIBLE);
        textview_desc_top.setVisibility(View.GONE);
        textview_title_bottom.setVisibility(View.VISIBLE);
        textview_desc_bottom.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            if (feedBackQuestions != null && feedBackQuestions.size() > 0) {
                // questionIndex - 1 is the question on screen. The guard skips the labels before
                // any list is bound, when questionIndex would still be 0.
                textview_title_bottom.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(4).getRatingTitle());
                textview_desc_bottom.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(4).getRatingAlter());
            }
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

    /**
     * Selects the fourth choice (rating position 3, type "2"), with the same layout and offline
     * behaviour as five.
     */
    @OnClick(R.id.imageview_selection_four)
    public void four() {
        imageview_emogi_one.setVisibility(View.INVISIBLE);
        imageview_emogi_two.setVisibility(View.INVISIBLE);
        imageview_emogi_three.setVisibility(View.INVISIBLE);
        imageview_emogi_four.setVisibility(View.VISIBLE);
        imageview_emogi_five.setVisibility(View.INVISIBLE);
        imageview_selection_one.setImageResource(R.drawable.ic_boring_circle);
        imageview_selection_two.setImageResource(R.drawable.ic_boring_circle);
        imageview_selection_three.setImageResource(R.drawable.ic_boring_circle);
        imageview_selection_four.setImageResource(R.drawable.ic_boring_circle);
        imageview_selection_five.setImageResource(R.drawable.ic_boring_circle);
        relative_feedback_card.setBackgroundColor(Color.parseColor("#7a36a1"));
        selectedRatingId = ratingIdFour;
        selectedRatingType = "2";
        textview_title_top.setVisibility(View.INVISIBLE);
        textview_desc_top.setVisibility(View.GONE);
        textview_title_bottom.setVisibility(View.VISIBLE);
        textview_desc_bottom.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            if (feedBackQuestions != null && feedBackQuestions.size() > 0) {
                textview_title_bottom.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(3).getRatingTitle());
                textview_desc_bottom.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(3).getRatingAlter());
            }
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

    /**
     * Selects the first choice (rating position 0, type "5"). Its background and circle drawable
     * match the reset state applied between questions.
     */
    @OnClick(R.id.imageview_selection_one)
    public void one() {
        imageview_emogi_one.setVisibility(View.VISIBLE);
        imageview_emogi_two.setVisibility(View.INVISIBLE);
        imageview_emogi_three.setVisibility(View.INVISIBLE);
        imageview_emogi_four.setVisibility(View.INVISIBLE);
        imageview_emogi_five.setVisibility(View.INVISIBLE);
        imageview_selection_one.setImageResource(R.drawable.ic_amazing_circle);
        imageview_selection_two.setImageResource(R.drawable.ic_amazing_circle);
        imageview_selection_three.setImageResource(R.drawable.ic_amazing_circle);
        imageview_selection_four.setImageResource(R.drawable.ic_amazing_circle);
        imageview_selection_five.setImageResource(R.drawable.ic_amazing_circle);
        relative_feedback_card.setBackgroundColor(Color.parseColor("#f57d8b"));
        selectedRatingId = ratingIdOne;
        selectedRatingType = "5";
        textview_title_top.setVisibility(View.VISIBLE);
        textview_desc_top.setVisibility(View.GONE);
        textview_title_bottom.setVisibility(View.INVISIBLE);
        textview_desc_bottom.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            if (feedBackQuestions != null && feedBackQuestions.size() > 0) {
                textview_title_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(0).getRatingTitle());
                textview_desc_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(0).getRatingAlter());
            }
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

    /**
     * Selects the third choice (rating position 2, type "3"), shown in the top title.
     */
    @OnClick(R.id.imageview_selection_three)
    public void three() {
        imageview_emogi_one.setVisibility(View.INVISIBLE);
        imageview_emogi_two.setVisibility(View.INVISIBLE);
        imageview_emogi_three.setVisibility(View.VISIBLE);
        imageview_emogi_four.setVisibility(View.INVISIBLE);
        imageview_emogi_five.setVisibility(View.INVISIBLE);
        imageview_selection_one.setImageResource(R.drawable.ic_average_circle);
        imageview_selection_two.setImageResource(R.drawable.ic_average_circle);
        imageview_selection_three.setImageResource(R.drawable.ic_average_circle);
        imageview_selection_four.setImageResource(R.drawable.ic_average_circle);
        imageview_selection_five.setImageResource(R.drawable.ic_average_circle);
        relative_feedback_card.setBackgroundColor(Color.parseColor("#9b358c"));
        selectedRatingId = ratingIdThree;
        selectedRatingType = "3";
        textview_title_top.setVisibility(View.VISIBLE);
        textview_desc_top.setVisibility(View.GONE);
        textview_title_bottom.setVisibility(View.INVISIBLE);
        textview_desc_bottom.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            if (feedBackQuestions != null && feedBackQuestions.size() > 0) {
                textview_title_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(2).getRatingTitle());
                textview_desc_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(2).getRatingAlter());
            }
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

    /**
     * Selects the second choice (rating position 1, type "4"), shown in the top title; offline,
     * the choice is kept and the internet dialog appears.
     */
    @OnClick(R.id.imageview_selection_two)
    public void two() {
        imageview_emogi_one.setVisibility(View.INVISIBLE);
        imageview_emogi_two.setVisibility(View.VISIBLE);
        imageview_emogi_three.setVisibility(View.INVISIBLE);
        imageview_emogi_four.setVisibility(View.INVISIBLE);
        imageview_emogi_five.setVisibility(View.INVISIBLE);
        imageview_selection_one.setImageResource(R.drawable.ic_interesting_circle);
        imageview_selection_two.setImageResource(R.drawable.ic_interesting_circle);
        imageview_selection_three.setImageResource(R.drawable.ic_interesting_circle);
        imageview_selection_four.setImageResource(R.drawable.ic_interesting_circle);
        imageview_selection_five.setImageResource(R.drawable.ic_interesting_circle);
        relative_feedback_card.setBackgroundColor(Color.parseColor("#c44b6b"));
        selectedRatingId = ratingIdTwo;
        selectedRatingType = "4";
        textview_title_top.setVisibility(View.VISIBLE);
        textview_desc_top.setVisibility(View.GONE);
        textview_title_bottom.setVisibility(View.INVISIBLE);
        textview_desc_bottom.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackCard.this)) {
            if (feedBackQuestions != null && feedBackQuestions.size() > 0) {
                textview_title_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(1).getRatingTitle());
                textview_desc_top.setText(feedBackQuestions.get(questionIndex - 1).getRatingData().get(1).getRatingAlter());
            }
        } else {
            appController.showInternetDialog(ActivityFeedbackCard.this);
        }
    }

}
