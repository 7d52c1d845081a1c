/*
 * Runs one trivia question screen inside ActivityGameMode. It copies the activity's question list
 * and question index, fills in either a text question or an image question with four option rows,
 * and handles taps on the options and on three power ups: Double Dip, Player Poll and Vaporize.
 * onCreateView binds the views, routes every tappable view to the single onClick dispatcher and
 * calls loadQuestions, which leads to prepareQuestion. An option tap goes to onOptionSelected,
 * which reports the result to the activity and then either shows the answer screen or hands
 * control back to the activity. The fragment and activity share state through the activity's
 * public fields (isBusy, isLocked, isRequestPending, powerUpUsed, powerUpQuantity, questionIndex,
 * gameTimer), so both sides must keep them consistent.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ContestConstants;
import app.session.AppPreferences;

import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Fragment that shows trivia questions, their options and power ups
 */
public class TriviaFragment extends Fragment implements View.OnClickListener {

    /**
     * Left and right rounded images of each option row. hideLeftImagesExcept and
     * hideRightImagesExcept make every image on one side INVISIBLE and then show only the view
     * passed in.
     */
    RoundedImageView optionOneLeftImage, optionOneRightImage;
    RoundedImageView optionTwoLeftImage, optionTwoRightImage;
    RoundedImageView optionThreeLeftImage, optionThreeRightImage;
    RoundedImageView optionFourLeftImage, optionFourRightImage;
    private LinearLayout imageTriviaQuestionLayout;
    /**
     * Container of the online option rows, whose texts populateQuestion fills with the same
     * answers as the offline rows.
     */
    LinearLayout onlineOptionsLayout;

    /**
     * Initializing Views
     */
    PercentRelativeLayout triviaPercentLayout;
    /**
     * The four tappable option rows. In onClick, a tap on a row, its poll image or its text maps
     * to the same option index. Their backgrounds switch between the white, right-answer and
     * wrong-answer drawables.
     */
    public RelativeLayout optionOneLayout, optionTwoLayout, optionThreeLayout, optionFourLayout;
    /**
     * Online counterparts of the option rows. bindClickListeners attaches no listener to them.
     */
    public RelativeLayout optionOneOnlineLayout, optionTwoOnlineLayout,
            optionThreeOnlineLayout, optionFourOnlineLayout;
    /**
     * Root layout that anchors every snackbar message this fragment shows.
     */
    public RelativeLayout mainLayout;

    /**
     * Cost icons beside each power up. setupPowerUpIcons swaps them between gold and bronze
     * artwork depending on the user type.
     */
    private ImageView playerPollScoreIcon, doubleDipScoreIcon, vaporizeScoreIcon;

    /**
     * Every one of these is bound through findTextView, so each gets a ScrollingMovementMethod and
     * keeps its own scroll offset between questions.
     */
    private TextView doubleDipText, playerPollText, vaporizeText,
            doubleDipScoreText, playerPollScoreText, vaporizeScoreText, continueLearningText,
            authorNameText, questionText, correctAnswerLabel, wrongAnswerText,
            correctChoiceText, wrongAnswerTwoText, imageQuestionText,
            correctnessText, imageTriviaLabel, reportText;

    /**
     * Inflated layout that all find* helpers search, so bindViews can only run after onCreateView
     * has assigned it.
     */
    private View rootView;

    /**
     * Percent labels that only Player Poll fills and shows; setOptionsVisibility hides them again
     * for each new question.
     */
    private TextView optionOnePercentText, optionTwoPercentText, optionThreePercentText, optionFourPercentText;
    private TextView optionOneText, optionTwoText, optionThreeText, optionFourText;
    private TextView optionOneOnlineText, optionTwoOnlineText, optionThreeOnlineText, optionFourOnlineText;

    private LinearLayout doubleDipLayout, playerPollLayout, vaporizeLayout;
    LinearLayout answerLayout, optionsLayout;
    LinearLayout bottomStripLayout, footerLinearLayout;
    private RelativeLayout footerRelativeLayout;

    private RoundedImageView triviaImage;
    private ImageView dialogImageView;
    /**
     * Full-screen preview dialog for the trivia image. initImageDialog creates it on the first tap
     * of the image, and later taps reuse it.
     */
    Dialog imageDialog;

    private ImageView optionOnePollImage, optionTwoPollImage, optionThreePollImage, optionFourPollImage;

    /**
     * Background image behind the first poll bar. bindViews attaches a layout listener to its view
     * tree, and applyPlayerPoll sets its gray artwork.
     */
    ImageView optionOnePollDummy;

    // Declaring Class members
    Context context;
    /**
     * Application object that supplies the broadcast manager, typefaces, loader dialogs,
     * opponentAnswers and the yelpLineEnabled switch used for power ups.
     */
    AppController appController;
    AppPreferences userSession;
    private LocalBroadcastManager localBroadcastManager;
    ActivityGameMode gameActivity;
    /**
     * Copy of the activity's questions made by loadQuestions and indexed by currentIndex.
     */
    ArrayList<PojoDatabaseQuestion> questions = new ArrayList<>();
    /**
     * Answers of the current question, replaced by gameActivity.loadAnswers() on each
     * populateQuestion. Positions 0 to 3 map to option rows one to four.
     */
    ArrayList<PojoDatabaseAnswers> answers = new ArrayList<>();

    /**
     * Declaring class level variables
     */
    boolean powerUpAvailable;
    /**
     * currentIndex moves in step with gameActivity.questionIndex, and nextQuestion increments
     * both. correctIndex stays -1 until a wrong pick finds the answer marked "1". doubleDipStep
     * counts wrong picks while Double Dip is on: 0 after activation, 1 after the first miss, 2
     * ends it.
     */
    int currentIndex = 0, correctIndex = -1, doubleDipStep;
    /**
     * While true, onOptionSelected leaves the options clickable after a wrong pick so that a
     * second option can be tried.
     */
    boolean doubleDipActive = false;

    /**
     * Per-option guards that onClick sets before calling onOptionSelected. Because the text and
     * poll views stay tappable even when the row layouts are not, these flags keep each option
     * from counting twice in one question. prepareQuestion clears them.
     */
    private boolean optionOneUsed = false;
    private boolean optionTwoUsed = false;
    private boolean optionThreeUsed = false;
    private boolean optionFourUsed = false;

    /**
     * Values that showAnswerResult reads; an empty string hides the matching label.
     * correctAnswerText is set only on a wrong pick and otherwise keeps its earlier value unless
     * onDoubleDipClicked clears it.
     */
    private String firstWrongAnswer = "", secondWrongAnswer = "", correctAnswerText = "", correctAnswerValue = "";
    /**
     * Created in the constructor so that the same instances exist when bindViews registers them
     * and when onDestroyView unregisters them.
     */
    private BroadcastReceiver onlineBroadcastReceiver, timeUpReceiver;

    /**
     * Incremented on each correct pick. prepareQuestion does not reset it, so it counts across
     * every question this fragment instance shows.
     */
    private int correctAnswerCount = 0;

    /**
     * Class lifecycle methods
     */
    public TriviaFragment() {
        super();
        // Both receivers are given this fragment at construction, before any view exists, so they
        // must not touch views until bindViews has run.
        onlineBroadcastReceiver = new TriviaAnswerReceiver(this);

        timeUpReceiver = new CorrectAnswerReceiver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.layout_gamemode_trivia, container, false);

        // Get reference to parent activity
        gameActivity = (ActivityGameMode) getActivity();
        // Casts require the host to be an ActivityGameMode whose application is an AppController;
        // any other host throws ClassCastException here.
        appController = ((AppController) gameActivity.getApplicationContext());

        // Get context
        context = getActivity();

        // Order matters: bindViews assigns the fields that bindClickListeners dereferences, and
        // loadQuestions ends in prepareQuestion, which writes to those views.
        bindViews();
        bindClickListeners();
        loadQuestions();

        return rootView;
    }


    /**
     * Lifecycle Methods
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the two registrations in bindViews. Because bindViews runs on every
        // onCreateView, each view lifetime registers and unregisters each receiver once.
        localBroadcastManager.unregisterReceiver(onlineBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(timeUpReceiver);
    }

    /**
     * Utility Methods
     */
    private void bindViews() {

        // Each find helper casts the result to the expected widget type. A layout element of a
        // different type throws ClassCastException.
        playerPollScoreIcon = findImageView(R.id.imageview_game_playerpoll_score);
        doubleDipScoreIcon = findImageView(R.id.imageview_game_doubledip_score);
        vaporizeScoreIcon = findImageView(R.id.imageview_game_vapourize_score);

        optionOnePollDummy = findImageView(R.id.imageview_game_optionone_poll_dummy);
        optionOnePollImage = findImageView(R.id.imageview_game_optionone_poll);
        optionTwoPollImage = findImageView(R.id.imageview_game_optiontwo_poll);
        optionThreePollImage = findImageView(R.id.imageview_game_optionthree_poll);
        optionFourPollImage = findImageView(R.id.imageview_game_optionfour_poll);

        // Kept as a PercentRelativeLayout so that setupQuestionScreen can make the whole trivia
        // area visible again.
        triviaPercentLayout = (PercentRelativeLayout) rootView.findViewById(R.id.percent_game_trivia);

        optionOneLayout = findRelativeLayout(R.id.relative_game_optionone);
        optionTwoLayout = findRelativeLayout(R.id.relative_game_optiontwo);
        optionThreeLayout = findRelativeLayout(R.id.relative_game_optionthree);
        optionFourLayout = findRelativeLayout(R.id.relative_game_optionfour);

        optionOneOnlineLayout = findRelativeLayout(R.id.relative_game_optionone_online);
        optionTwoOnlineLayout = findRelativeLayout(R.id.relative_game_optiontwo_online);
        optionFourOnlineLayout = findRelativeLayout(R.id.relative_game_optionfour_online);
        optionThreeOnlineLayout = findRelativeLayout(R.id.relative_game_optionthree_online);

        mainLayout = findRelativeLayout(R.id.relative_trivia_main);

        doubleDipText = findTextView(R.id.textview_game_doubledip);
        playerPollText = findTextView(R.id.textview_game_playerpoll);
        vaporizeText = findTextView(R.id.textview_game_vapourize);

        doubleDipScoreText = findTextView(R.id.textview_game_doubledip_score);
        playerPollScoreText = findTextView(R.id.textview_game_playerpoll_score);
        vaporizeScoreText = findTextView(R.id.textview_game_vapourize_score);

        continueLearningText = findTextView(R.id.textview_game_continue_learning);
        reportText = findTextView(R.id.textview_game_report);

        imageTriviaLabel = findTextView(R.id.textview_game_imagetrivia_label);

        bottomStripLayout = findLinearLayout(R.id.linear_game_bottom_strip);

        authorNameText = findTextView(R.id.textview_game_author_name);
        questionText = findTextView(R.id.textview_game_question);
        correctAnswerLabel = findTextView(R.id.textview_game_correct_answer);
        correctChoiceText = findTextView(R.id.textview_game_correct_choice);
        wrongAnswerText = findTextView(R.id.textview_game_wrong_answer);
        wrongAnswerTwoText = findTextView(R.id.textview_game_wrong_answer_two);
        correctnessText = findTextView(R.id.textview_game_correctness);

        // Percent labels beside each option. Note that the third id is spelled differently from
        // the others and must match the layout resource exactly.
        optionOnePercentText = findTextView(R.id.textview_game_optionone_percent);
        optionTwoPercentText = findTextView(R.id.textview_game_optiontwo_percent);
        optionThreePercentText = findTextView(R.id.textview_game_optithree_percent);
        optionFourPercentText = findTextView(R.id.textview_game_optionfour_percent);

        optionOneText = findTextView(R.id.textview_game_optionone);
        optionTwoText = findTextView(R.id.textview_game_optiontwo);
        optionThreeText = findTextView(R.id.textview_game_optionthree);
        optionFourText = findTextView(R.id.textview_game_optionfour);

        imageQuestionText = findTextView(R.id.textview_game_image_question);
        optionOneOnlineText = findTextView(R.id.textview_game_optionone_online);
        optionTwoOnlineText = findTextView(R.id.textview_game_optiontwo_online);
        optionThreeOnlineText = findTextView(R.id.textview_game_optionthree_online);
        optionFourOnlineText = findTextView(R.id.textview_game_optionfour_online);

        doubleDipLayout = findLinearLayout(R.id.linear_game_doubledip);
        playerPollLayout = findLinearLayout(R.id.linear_game_playerpoll);
        vaporizeLayout = findLinearLayout(R.id.linear_game_vapourize);

        answerLayout = findLinearLayout(R.id.linear_game_answer);
        optionsLayout = findLinearLayout(R.id.linear_game_options);
        imageTriviaQuestionLayout = findLinearLayout(R.id.linear_game_image_trivia_question);
        onlineOptionsLayout = findLinearLayout(R.id.linear_game_options_online);

        triviaImage = findRoundedImage(R.id.imageview_game_trivia);

        optionOneLeftImage = findRoundedImage(R.id.roundimage_game_option_one_left);
        optionOneRightImage = findRoundedImage(R.id.roundimage_game_option_one_right);
        optionTwoLeftImage = findRoundedImage(R.id.roundimage_game_option_two_left);
        optionTwoRightImage = findRoundedImage(R.id.roundimage_game_option_two_right);
        optionThreeLeftImage = findRoundedImage(R.id.roundimage_game_option_three_left);
        optionThreeRightImage = findRoundedImage(R.id.roundimage_game_option_three_right);
        optionFourLeftImage = findRoundedImage(R.id.roundimage_game_option_four_left);
        optionFourRightImage = findRoundedImage(R.id.roundimage_game_option_four_right);

        footerRelativeLayout = findRelativeLayout(R.id.relative_game_footer);
        footerLinearLayout = findLinearLayout(R.id.linear_game_footer);

        // Apply Typeface
        applyTypefaces();

        // Initialize user session
        userSession = new AppPreferences(gameActivity);

        // Attaches a global layout listener, built with this fragment, to the poll dummy image's
        // view tree.
        optionOnePollDummy.getViewTreeObserver().addOnGlobalLayoutListener(new RemoveLayoutListener(this));


        // Kept in a field so that onDestroyView unregisters from the same manager these receivers
        // were registered with.
        localBroadcastManager = appController.getBroadcastManager();

        // Each receiver listens for one action string taken from resources: the game time-up
        // action and the online trivia action.
        localBroadcastManager.registerReceiver(timeUpReceiver,
                new IntentFilter(context.getResources()
                        .getString(R.string.broadcastGameTimeUp)));

        localBroadcastManager.registerReceiver(onlineBroadcastReceiver,
                new IntentFilter(gameActivity.getResources()
                        .getString(R.string.broadcast_trivia_online)));

    }

    /**
     * Returns null when the id is absent from rootView; the caller's first use then throws
     * NullPointerException.
     */
    private ImageView findImageView(int resId) {
        return (ImageView) rootView.findViewById(resId);
    }

    private RoundedImageView findRoundedImage(int resId) {
        return (RoundedImageView) rootView.findViewById(resId);
    }

    private RelativeLayout findRelativeLayout(int resId) {
        return (RelativeLayout) rootView.findViewById(resId);
    }

    private LinearLayout findLinearLayout(int resId) {
        return (LinearLayout) rootView.findViewById(resId);
    }

    /**
     * ScrollingMovementMethod lets long text scroll inside a fixed-height TextView. That is why
     * callers reset the offset with scrollTo(0, 0) before setting new text. Unlike the other
     * helpers, this one dereferences the view, so a missing id fails here at bind time.
     */
    private TextView findTextView(int resId) {
        TextView textView = (TextView) rootView.findViewById(resId);
        textView.setMovementMethod(new ScrollingMovementMethod());
        return textView;
    }

    /**
     * A single listener, this fragment, serves every view. onClick tells the views apart by
     * reference comparison, so a view added here must also get a branch there or its taps are
     * ignored.
     */
    private void bindClickListeners() {
        optionOneLayout.setOnClickListener(this);
        optionTwoLayout.setOnClickListener(this);
        optionThreeLayout.setOnClickListener(this);
        optionFourLayout.setOnClickListener(this);

        doubleDipLayout.setOnClickListener(this);
        playerPollLayout.setOnClickListener(this);
        vaporizeLayout.setOnClickListener(this);

        continueLearningText.setOnClickListener(this);
        optionOnePollImage.setOnClickListener(this);
        optionTwoPollImage.setOnClickListener(this);
        optionThreePollImage.setOnClickListener(this);
        optionFourPollImage.setOnClickListener(this);

        optionOneText.setOnClickListener(this);
        optionTwoText.setOnClickListener(this);
        optionThreeText.setOnClickListener(this);
        optionFourText.setOnClickListener(this);

        doubleDipScoreIcon.setOnClickListener(this);
        doubleDipScoreText.setOnClickListener(this);
        doubleDipText.setOnClickListener(this);

        playerPollScoreIcon.setOnClickListener(this);
        playerPollScoreText.setOnClickListener(this);
        playerPollText.setOnClickListener(this);

        vaporizeScoreIcon.setOnClickListener(this);
        vaporizeScoreText.setOnClickListener(this);
        vaporizeText.setOnClickListener(this);

        triviaImage.setOnClickListener(this);

        reportText.setOnClickListener(this);
    }

    /**
     * Asks AppConfig for the bold font for every label. The author name is the only label that
     * gets the regular font, requested with a different path form.
     */
    private void applyTypefaces() {

        questionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        imageQuestionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        correctAnswerLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        wrongAnswerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        wrongAnswerTwoText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        correctChoiceText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        correctnessText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        authorNameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        doubleDipText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        playerPollText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        vaporizeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));


        doubleDipScoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        playerPollScoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        vaporizeScoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        continueLearningText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        reportText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        imageTriviaLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        optionOnePercentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionTwoPercentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionThreePercentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionFourPercentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        optionOneText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionTwoText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionThreeText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionFourText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        imageQuestionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionOneOnlineText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionTwoOnlineText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionThreeOnlineText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        optionFourOnlineText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));

    }

    /**
     * Handles a selected option. A correct answer is saved and the game moves on after a delay.
     * A wrong answer is saved; with Double Dip active a second option may be chosen first.
     * Then the answer screen is shown or the game moves on.
     *
     * @param optionIndex - zero based index of selected option
     */
    private void onOptionSelected(int optionIndex) {

        // Set by the index switch below. It is null for any index outside 0 to 3, in which case no
        // background changes.
        RelativeLayout currentLayout;

        // Drawable resource for the picked row: the wrong-answer border or the right-answer
        // border.
        int color;

        // Check if selected answer is correct
        if (answers.get(optionIndex).getCorrectness().equalsIgnoreCase("0")) {

            color = R.drawable.drawable_bordered_wrong_ans;

                        /* Select the correct answer text and index.
                           This is used when displaying review screen */
            for (int j = 0; j < answers.size(); j++) {
                if (answers.get(j).getCorrectness().equalsIgnoreCase("1")) {
                    correctAnswerText = answers.get(j).getAnswer();
                    correctIndex = j;
                    break;
                }
            }

            // Called once per wrong pick, so a Double Dip that misses twice calls it twice.
            gameActivity.awardYupees(false);

            gameActivity.playWrongSafely();
            gameActivity.markPlayerOneWrong(currentIndex);

            // Double Dip path. The first miss (step 1) records its text and leaves the options
            // open. The second miss (step 2) records its text, closes the options, ends Double
            // Dip, stops the timer, advances and only then saves the answer. The first miss is not
            // passed to saveAnswer.
            if (doubleDipActive) {
                doubleDipStep++;

                // allow next option to be chosen
                setOptionsClickable(true);

                if (doubleDipStep == 1) {
                    firstWrongAnswer = answers.get(optionIndex).getAnswer();
                    correctAnswerValue = answers.get(optionIndex).getCorrectAns();

                } else if (doubleDipStep == 2) {
                    secondWrongAnswer = answers.get(optionIndex).getAnswer();
                    correctAnswerValue = answers.get(optionIndex).getCorrectAns();

                    setOptionsClickable(false);

                    // turn off double dip
                    doubleDipActive = false;

                    // Cancel timer just in case its still running
                    if (gameActivity.gameTimer != null)
                        gameActivity.gameTimer.cancel();

                    advanceAfterAnswer();

                    gameActivity.saveAnswer(answers.get(optionIndex).getAnsId(),
                            answers.get(optionIndex).getCorrectness());
                }
            } else {
                // Plain wrong pick: the answer is saved once, and the timer is stopped so that a
                // time-up broadcast does not act on a question that is already answered.
                gameActivity.saveAnswer(answers.get(optionIndex).getAnsId(),
                        answers.get(optionIndex).getCorrectness());

                // Cancel timer just in case its still running
                if (gameActivity.gameTimer != null)
                    gameActivity.gameTimer.cancel();

                // Cleared so that the answer screen shows only one wrong answer when Double Dip
                // was not used.
                secondWrongAnswer = "";
                firstWrongAnswer = answers.get(optionIndex).getAnswer();
                correctAnswerValue = answers.get(optionIndex).getCorrectAns();
                advanceAfterAnswer();
            }
        } else {

            // Correct path. It does not call showAnswerResult; instead GameAdvanceRunnable is
            // posted after 2000 ms.
            correctAnswerCount++;

            color = R.drawable.drawable_bordered_right_ans;

            gameActivity.playCorrectSafely();
            gameActivity.markPlayerOneRight(currentIndex);

            // Cancel timer just in case its still running
            if (gameActivity.gameTimer != null)
                gameActivity.gameTimer.cancel();

            gameActivity.awardYupees(true);
            // isBusy set to true makes onClick ignore option and power-up taps during the
            // two-second delay before the posted runnable runs.
            gameActivity.isBusy = true;

            gameActivity.saveAnswer(answers.get(optionIndex).getAnsId(),
                    answers.get(optionIndex).getCorrectness());

            // Handler() binds to the calling thread's looper, here the main thread, so the
            // runnable runs on the UI thread about two seconds later.
            new Handler().postDelayed(new GameAdvanceRunnable(this), 2000L);
        }

        // Maps the zero-based index to its row. For example, optionIndex 2 colors
        // optionThreeLayout.
        switch (optionIndex) {

            case 0:
                currentLayout = optionOneLayout;
                break;
            case 1:
                currentLayout = optionTwoLayout;
                break;
            case 2:
                currentLayout = optionThreeLayout;
                break;
            case 3:
                currentLayout = optionFourLayout;
                break;
            default:
                currentLayout = null;
                break;

        }
        if (currentLayout != null) {
            currentLayout.setBackgroundResource(color);
        }

        // don't let answers be selected more than once (Double Dip 2x)
        if (!doubleDipActive) {
            setOptionsClickable(false);
        }
    }

    /**
     * Online games set isBusy and hand control to the activity: finishRound after the last
     * question, submitOnlineChallenge otherwise. For example, with 10 questions and currentIndex
     * 9, 9 + 1 == 10 finishes the round. Offline games show the answer screen instead.
     */
    private void advanceAfterAnswer() {
        if (gameActivity.isOnline) {
            gameActivity.isBusy = true;

            if (currentIndex + 1 == questions.size()) {
                gameActivity.finishRound();
            } else {
                gameActivity.submitOnlineChallenge();
            }
        } else {
            showAnswerResult();
        }
    }

    // Check user score to play trivia
    private boolean hasEnoughYupees() {
        // Picks the balance to test: the number shown in bronzeScoreView for solo Learner users,
        // the session's green balance for other solo users, and playerOneYupees for other game
        // types. Each must be positive and at least the power-up limit. With limit 20, a balance
        // of 30 passes (30 - 20 = 10), while 10 fails (10 - 20 = -10).
        boolean hasYupees = false;

        if (gameActivity.gameType.equalsIgnoreCase(getString(R.string.gametype_solo))) {
            if (userSession.getUserType().equalsIgnoreCase("Learner")) {
                // Integer.parseInt throws NumberFormatException if the score view or the limit
                // holds non-numeric text.
                if (Integer.parseInt(gameActivity.bronzeScoreView.getText().toString()) > 0 &&
                        Integer.parseInt(gameActivity.bronzeScoreView.getText().toString()) - Integer.parseInt(userSession.getPowerUpLimit()) >= 0) {
                    hasYupees = true;
                } else {
                    hasYupees = false;
                }
            } else {
                if (Integer.parseInt(userSession.getGreenYupees()) > 0 &&
                        Integer.parseInt(userSession.getGreenYupees()) - Integer.parseInt(userSession.getPowerUpLimit()) >= 0) {

                    hasYupees = true;
                } else {
                    hasYupees = false;
                }
            }
        } else {
            if (gameActivity.playerOneYupees > 0 && gameActivity.playerOneYupees -
                    Integer.parseInt(userSession.getPowerUpLimit()) >= 0) {

                hasYupees = true;
            } else {
                hasYupees = false;
            }
        }

        // Side effect: every call also enables or disables the power-up buttons. onClick can call
        // this twice in one tap, and each call reapplies the state.
        setPowerUpButtonsEnabled(hasYupees);

        return hasYupees;
    }

    /**
     * Restores the question view after the answer screen: transparent power-up backgrounds, all
     * rows shown, poll bars hidden, answer screen and bottom strip hidden, footer and options
     * shown, white row borders. nextQuestion calls it before prepareQuestion.
     */
    private void resetLayoutForNext() {

        // Reset color of powerup layouts
        doubleDipLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));
        playerPollLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));
        vaporizeLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));

        //Reset options visibility
        showAllOptions();

        // Hide player poll percents & bars
        setOptionsVisibility(View.GONE);

        // Hide answer layout
        answerLayout.setVisibility(View.GONE);

        // hide bottom strip of correct answer etc
        bottomStripLayout.setVisibility(View.GONE);

        // Show footer
        footerLinearLayout.setVisibility(View.VISIBLE);

        // Show options
        optionsLayout.setVisibility(View.VISIBLE);

        resetOptionBackgrounds();
    }

    /**
     * Builds the preview dialog once: no title, a transparent window, cancelable by back or by an
     * outside touch, and sized to the full display width and height in pixels.
     */
    private void initImageDialog() {
        if (imageDialog == null) {
            imageDialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            imageDialog.setContentView(R.layout.image_popup_layout);
            imageDialog.setCanceledOnTouchOutside(true);
            imageDialog.setCancelable(true);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogImageView = (ImageView) imageDialog.findViewById(R.id.image);
            // Display metrics give the screen size in pixels, so the dialog window covers the
            // whole screen.
            int dialogHeight = (getResources().getDisplayMetrics().heightPixels);
            int dialogWidth = (getResources().getDisplayMetrics().widthPixels);
            imageDialog.getWindow().setLayout(dialogWidth, dialogHeight);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    /**
     * Starts from the activity's questionIndex, so a recreated fragment resumes at the same
     * question. Clearing first keeps a second call from duplicating the list.
     */
    private void loadQuestions() {
        questions.clear();
        currentIndex = gameActivity.questionIndex;
        questions.addAll(gameActivity.getQuestions());
        prepareQuestion();
    }

    /**
     * Executes when Image trivia preview button is clicked
     */
    private void logImageEnlargeEvent() {

        // Guards against running while detached, since every key lookup below needs the context's
        // resources.
        if (isAdded() && getActivity() != null) {

            // Event parameters: question id, topic name and id, location, age, gender, current
            // date, user name and user id, each under a key read from string resources.
            Map<String, String> articleParams = new HashMap<>();

            articleParams.put(context.getResources().getString(R.string.flurry_key_question_id),
                    questions.get(currentIndex).getQuestionId());

            articleParams.put(context.getResources().getString(R.string.flurry_key_topic_small),
                    userSession.getTopicName());

            articleParams.put(context.getResources().getString(R.string.flurry_key_topic_id),
                    userSession.getTopicId());

            articleParams.put(context.getResources().getString(R.string.flurry_key_location_small),
                    userSession.getLocation());

            articleParams.put(context.getResources().getString(R.string.flurry_key_age),
                    AppUtils.getAgeString(context));

            articleParams.put(context.getResources().getString(R.string.flurry_key_gender),
                    userSession.getGender());


            articleParams.put(context.getResources().getString(R.string.flurry_key_date),
                    TimeFormatter.currentDate());

            articleParams.put(context.getResources().getString(R.string.flurry_key_user_name),
                    userSession.getFirstName() + " " + userSession.getLastName());

            articleParams.put(context.getResources().getString(R.string.flurry_key_user_id),
                    userSession.getUserIdNew());

            FlurryAgent.logEvent(context.getResources().getString(R.string.flurry_key_enlarge_image_trivia),
                    articleParams);
        }
    }

    /**
     * Will populate UI elements with question and options info
     * respectively depending on question type
     */
    private void populateQuestion() {
        // The field is reassigned to whatever loadAnswers returns, so later reads by
        // onOptionSelected, Vaporize and Player Poll all use that list.
        answers.clear();
        answers = gameActivity.loadAnswers();

        // Check question type (image trivia or trivia)
        if (gameActivity.questionType.equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))) {

            // A locally stored image, resolved as a file under ContestConstants.defaultName, takes
            // priority. Otherwise the question's image reference is loaded.
            if (!TextUtils.isEmpty(questions.get(currentIndex).getQueImageInternal())) {

                com.bumptech.glide.DrawableTypeRequest image = com.bumptech.glide.Glide.with(gameActivity).fromUri();
                image.load(Uri.fromFile(new File(ContestConstants.defaultName,
                        questions.get(currentIndex).getQueImageInternal())));

                // Glide options: no fade, the source image cached on disk, the no_image drawable
                // as placeholder and error image, and corners rounded by the margin_twelve
                // dimension.
                image.dontAnimate();
                image.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                image.error(R.drawable.no_image);
                image.placeholder(R.drawable.no_image);

                image.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                        gameActivity, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});

                image.into(triviaImage);

            } else {

                com.bumptech.glide.DrawableTypeRequest image = com.bumptech.glide.Glide.with(gameActivity).load(questions.get(currentIndex).getQueImage());
                image.dontAnimate();
                image.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                image.error(R.drawable.no_image);
                image.placeholder(R.drawable.no_image);

                image.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                        gameActivity, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});

                image.into(triviaImage);
            }

            // Resets the scroll offset left from the previous question, because the movement
            // method keeps it across setText calls.
            imageQuestionText.scrollTo(0, 0);
            imageQuestionText.setText(questions.get(currentIndex).getQuestion());
            questionText.scrollTo(0, 0);
            questionText.setText("");


            imageTriviaQuestionLayout.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.GONE);
            imageTriviaLabel.setVisibility(View.VISIBLE);

        } else {

            // Set question text
            questionText.scrollTo(0, 0);
            questionText.setText(questions.get(currentIndex).getQuestion());
            // The question's font size is parsed as whole sp. A non-numeric or missing value falls
            // back to 14 sp.
            try {
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(questions.get(currentIndex).getFontSize()));
            } catch (Exception ex) {
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ex.printStackTrace();
            }
            questionText.setVisibility(View.VISIBLE);

            imageQuestionText.scrollTo(0, 0);
            imageQuestionText.setText("");
            imageTriviaQuestionLayout.setVisibility(View.GONE);
            imageTriviaLabel.setVisibility(View.GONE);
        }

        /*
         * Populate options text for both
         * Offline and Online modes
         */

        if (this.answers != null && this.answers.size() > 0) {
            optionOneText.setText(this.answers.get(0).getAnswer());
            optionTwoText.setText(this.answers.get(1).getAnswer());
            optionThreeText.setText(this.answers.get(2).getAnswer());
            optionFourText.setText(this.answers.get(3).getAnswer());

            optionOneOnlineText.setText(this.answers.get(0).getAnswer());
            optionTwoOnlineText.setText(this.answers.get(1).getAnswer());
            optionThreeOnlineText.setText(this.answers.get(2).getAnswer());
            optionFourOnlineText.setText(this.answers.get(3).getAnswer());
        }

    }

    /**
     * Used to prepare the screen for next question
     * Shows the options layout again and resets power up state
     */
    private void setupQuestionScreen() {

        // Re-shows the trivia area and the options, hides the answer screen, clears the
        // per-question power-up counters, re-opens options and power ups, and hides poll bars.
        triviaPercentLayout.setVisibility(View.VISIBLE);

        // hide answer layout / show options layout
        answerLayout.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.VISIBLE);

        // reset values
        gameActivity.powerUpQuantity = 0;
        gameActivity.powerUpUsed = false;

        // This enables the power ups unconditionally. setupPowerUpIcons then sets their final
        // clickable state from the user's balance.
        setPowerUpsEnabled(true);
        setOptionsClickable(true);

        // reset options
        resetOptions();
        setOptionsVisibility(View.GONE);

        // setupPowerUpIcons calls getString, which needs the fragment to be attached, so it is
        // skipped when it is not.
        if (isAdded()) {
            setupPowerUpIcons();
        }
    }

    /**
     * Applies one visibility to the four poll bars, their percent labels and the bars' parent
     * containers. Hiding the parents removes each whole poll row, not just the bar.
     */
    final void setOptionsVisibility(int visibility) {
        optionOnePollImage.setVisibility(visibility);
        optionTwoPollImage.setVisibility(visibility);
        optionThreePollImage.setVisibility(visibility);
        optionFourPollImage.setVisibility(visibility);

        optionOnePercentText.setVisibility(visibility);
        optionTwoPercentText.setVisibility(visibility);
        optionThreePercentText.setVisibility(visibility);
        optionFourPercentText.setVisibility(visibility);

        // Each poll image's parent is cast to ViewGroup, so each bar must sit directly inside a
        // container view in the layout.
        ViewGroup parent = (ViewGroup) optionOnePollImage.getParent();
        parent.setVisibility(visibility);

        parent = (ViewGroup) optionTwoPollImage.getParent();
        parent.setVisibility(visibility);

        parent = (ViewGroup) optionThreePollImage.getParent();
        parent.setVisibility(visibility);

        parent = (ViewGroup) optionFourPollImage.getParent();
        parent.setVisibility(visibility);
    }

    /**
     * Undoes both Vaporize (hidden rows) and answer coloring (row borders).
     */
    final void resetOptions() {
        resetOptionBackgrounds();
        showAllOptions();
    }

    private void resetOptionBackgrounds() {
        // Reset background of options layouts
        optionOneLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionTwoLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionThreeLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
        optionFourLayout.setBackgroundResource(R.drawable.drawable_bordered_white);
    }

    /**
     * Checks to see which power ups are available or not
     * Updates power ups UI accordingly
     */
    final void setupPowerUpIcons() {

        // Only Learner and Enabler user types can set this to true. Any other type leaves the
        // power ups disabled.
        powerUpAvailable = false;

        if (userSession.getUserType().equalsIgnoreCase(getString(R.string.usertype_learner))) {

            playerPollScoreIcon.setImageResource(R.drawable.ic_gold_icon_bottom);
            vaporizeScoreIcon.setImageResource(R.drawable.ic_gold_icon_bottom);
            doubleDipScoreIcon.setImageResource(R.drawable.ic_gold_icon_bottom);

            // An empty stored balance is treated as "0" so that parseInt does not fail on it; a
            // non-numeric value still throws.
            String bronzeYupeesStr = !TextUtils.isEmpty(userSession.getBronzeYupees()) ?
                    userSession.getBronzeYupees() : "0";

            if (Integer.parseInt(bronzeYupeesStr) > 0) {
                powerUpAvailable = true;
            }
        } else if (userSession.getUserType().equalsIgnoreCase(getString(R.string.usertype_enabler))) {

            playerPollScoreIcon.setImageResource(R.drawable.ic_bronze_icon);
            vaporizeScoreIcon.setImageResource(R.drawable.ic_bronze_icon);
            doubleDipScoreIcon.setImageResource(R.drawable.ic_bronze_icon);

            String greenYupeesStr = !TextUtils.isEmpty(userSession.getGreenYupees()) ?
                    userSession.getGreenYupees() : "0";

            if (Integer.parseInt(greenYupeesStr) > 0) {
                powerUpAvailable = true;
            }
        }

        // The one power-up limit from the session is shown as the cost of all three power ups.
        String doubleDipLimit = userSession.getPowerUpLimit();

        doubleDipScoreText.setText(doubleDipLimit);
        playerPollScoreText.setText(doubleDipLimit);
        vaporizeScoreText.setText(doubleDipLimit);

        // Together with the earlier hasEnoughYupees call in prepareQuestion, the final clickable
        // state comes from here, while the enabled state comes from hasEnoughYupees.
        setPowerUpsEnabled(powerUpAvailable);

        // Reset powerups backgrounds
        doubleDipLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));
        playerPollLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));
        vaporizeLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, android.R.color.transparent));
    }

    /**
     * Prepares current question [text & options] to display
     */
    final void prepareQuestion() {

        // Refresh power up availability
        hasEnoughYupees();

        // Per-question reset. Double Dip and the used flags start fresh, and clearing isBusy and
        // isRequestPending lets option taps and Continue Learning work again.
        correctIndex = -1; // 0, 1, 2, 3
        doubleDipActive = false;
        optionOneUsed = false;
        optionTwoUsed = false;
        optionThreeUsed = false;
        optionFourUsed = false;

        gameActivity.isBusy = false;
        gameActivity.isRequestPending = false;

        gameActivity.powerUpQuantity = 0; // always set this to zero
        gameActivity.powerUpUsed = false;

        gameActivity.questionType = questions.get(currentIndex).getQuestionType();
        // An empty time requirement is stored as "0" so that the activity always receives a
        // non-empty string.
        gameActivity.timeRequired = !TextUtils.isEmpty(questions.get(currentIndex).getTimeRequired()) ?
                questions.get(currentIndex).getTimeRequired() : "0";

        // update authors name
        if (!TextUtils.isEmpty(questions.get(currentIndex).getAgentName())) {

            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.text_authorname)).
                    append(" ").
                    append(questions.get(currentIndex).getAgentName());

            authorNameText.setText(builder.toString());
            authorNameText.setVisibility(View.VISIBLE);

        } else {
            authorNameText.setVisibility(View.GONE);
        }

        // hide bottom strip of correct answer etc
        bottomStripLayout.setVisibility(View.GONE);

        // Show footer
        footerLinearLayout.setVisibility(View.VISIBLE);

        setupQuestionScreen();
        populateQuestion();
        // Called again after populateQuestion so that poll bars from a previous Player Poll stay
        // hidden on the new question.
        setOptionsVisibility(View.GONE);

        if(appController.opponentAnswers.size()>0){
            for(int i=0; i<appController.opponentAnswers.size();i++){
                if(appController.opponentAnswers.get(i).getQuestionID()
                        .equalsIgnoreCase(questions.get(currentIndex).getQuestionId())){
                    break;
                }
            }

        }
    }

    /**
     * Resets request state and shows a generic error message
     */
    final void onRequestFailed() {
        gameActivity.isBusy = false;
        gameActivity.isRequestPending = false;
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Reports the current question to the server
     */
    final void onReportClicked(){
        // Sends a JSON object holding user, card, topic, question id and question type.
        // CryptoHelper encrypts it, and the result is posted as the form field requestParams to
        // the report endpoint. The session's authorization key, user id, security hash and uuid go
        // to PostApiRequest.configure. Without a network, the internet dialog is shown instead.
        if (NetworkUtils.isNetworkAvailable(context)) {

            // The loader is shown before sending. onRequestFailed hides it on failure; the success
            // path is handled by the callback given this fragment.
            appController.showLoader();

            JsonObject jo = new JsonObject();

            jo.addProperty("user_id", userSession.getUserIdNew());
            jo.addProperty("card_id", userSession.getCardId());
            jo.addProperty("topic_id", userSession.getTopicId());
            jo.addProperty("question_id", questions.get(currentIndex).getQuestionId());
            jo.addProperty("question_type", questions.get(currentIndex).getQuestionType());


            CryptoHelper crypto = new CryptoHelper();

            String encryptedInput = "";

            try {
                // If encryption throws, the exception is logged and encryptedInput keeps its
                // initial empty value.
                if (!TextUtils.isEmpty(jo.toString())) {
                    encryptedInput = crypto.encrypt(jo.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptedInput != null) {
                try {

                    String url = "/Trivia/reportquestion";

                    FormBody body = new FormBody.Builder()
                            .add("requestParams", encryptedInput)
                            .build();

                    PostApiRequest report = PostApiRequest.configure(url, body,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew());

                    report.send().setListener(new RegistrationCallback2(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(getActivity());
        }
    }

    /**
     * The view passed in is made visible after all four right images are hidden, so it is normally
     * one of them.
     */
    void hideRightImagesExcept(View view) {
        optionOneRightImage.setVisibility(View.INVISIBLE);
        optionTwoRightImage.setVisibility(View.INVISIBLE);
        optionThreeRightImage.setVisibility(View.INVISIBLE);
        optionFourRightImage.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    void hideLeftImagesExcept(View view) {
        optionOneLeftImage.setVisibility(View.INVISIBLE);
        optionTwoLeftImage.setVisibility(View.INVISIBLE);
        optionThreeLeftImage.setVisibility(View.INVISIBLE);
        optionFourLeftImage.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Click Event Handlers
     */
    @Override
    public void onClick(View view) {

        // Each option counts only if the activity is neither busy nor locked and this option has
        // not been used on the current question. Its used flag is set before onOptionSelected
        // runs.
        if (view == optionOneLayout || view == optionOnePollImage || view == optionOneText) {

            if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                    !optionOneUsed) {
                optionOneUsed = true;
                onOptionSelected(0);
            }
        } else if (view == optionTwoLayout || view == optionTwoPollImage || view == optionTwoText) {

            if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                    !optionTwoUsed) {
                optionTwoUsed = true;
                onOptionSelected(1);
            }
        } else if (view == optionThreeLayout || view == optionThreePollImage || view == optionThreeText) {

            if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                    !optionThreeUsed) {
                optionThreeUsed = true;
                onOptionSelected(2);
            }
        } else if (view == optionFourLayout || view == optionFourPollImage || view == optionFourText) {

            if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                    !optionFourUsed) {
                optionFourUsed = true;
                onOptionSelected(3);
            }
        } else if (view == doubleDipLayout || view == doubleDipScoreIcon ||
                view == doubleDipScoreText || view == doubleDipText) {

            // Power ups first require appController.yelpLineEnabled. The "not enough" message
            // appears only when the balance check fails. A tap while busy, locked or after a power
            // up was already used does nothing and shows no message.
            if (appController.yelpLineEnabled == true) {
                if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                        !gameActivity.powerUpUsed && hasEnoughYupees()) {
                    onDoubleDipClicked();
                } else if (!hasEnoughYupees()) {
                    AppUtils.
                            showSnackbar(mainLayout, getString(R.string.text_not_enough_yupees));
                }
            } else {
                AppUtils.
                        showSnackbar(mainLayout, getString(R.string.text_yelpline_not_allowed));
            }


        } else if (view == playerPollLayout || view == playerPollScoreIcon ||
                view == playerPollScoreText || view == playerPollText) {

            if (appController.yelpLineEnabled == true) {
                if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                        !gameActivity.powerUpUsed && hasEnoughYupees()) {
                    applyPlayerPoll();
                } else if (!hasEnoughYupees()) {
                    AppUtils.
                            showSnackbar(mainLayout, getString(R.string.text_not_enough_yupees));
                }
            } else {
                AppUtils.
                        showSnackbar(mainLayout, getString(R.string.text_yelpline_not_allowed));
            }

        } else if (view == vaporizeLayout || view == vaporizeScoreIcon ||
                view == vaporizeScoreText || view == vaporizeText) {

            if (appController.yelpLineEnabled == true) {
                if (!gameActivity.isBusy && !((ActivityGameMode) getActivity()).isLocked &&
                        !gameActivity.powerUpUsed && hasEnoughYupees()) {
                    onVaporizeClicked();
                } else if (!hasEnoughYupees()) {
                    AppUtils.
                            showSnackbar(mainLayout, getString(R.string.text_not_enough_yupees));
                }
            } else{
                AppUtils.
                        showSnackbar(mainLayout, getString(R.string.text_yelpline_not_allowed));
            }
        } else if (view == continueLearningText) {

            // isRequestPending, which nextQuestion sets at once, makes a second tap wait until
            // prepareQuestion or onRequestFailed clears it.
            if (getActivity() != null && isAdded()) {
                if (!gameActivity.isRequestPending) {

                    nextQuestion();

                }
            }

        } else if (view == triviaImage) {

            // The dialog and its image view are created lazily on the first image tap.
            if (dialogImageView == null) {
                initImageDialog();
            }
            try {

                // Loads the same source into the preview as populateQuestion used: the local file
                // when one is named, otherwise the question's image reference.
                if (!TextUtils.isEmpty(questions.get(currentIndex).getQueImageInternal())) {

                    com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).fromUri();

                    imageRequest.load(Uri.fromFile(new File(ContestConstants.defaultName,
                            questions.get(currentIndex).getQueImageInternal())));
                    imageRequest.dontAnimate();
                    imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    imageRequest.error(R.drawable.no_image);
                    imageRequest.placeholder(R.drawable.no_image);
                    imageRequest.into(dialogImageView);

                } else {

                    com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).
                            load(questions.get(currentIndex).getQueImage());
                    imageRequest.dontAnimate();
                    imageRequest.dontAnimate();
                    imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                    imageRequest.error(R.drawable.no_image);
                    imageRequest.placeholder(R.drawable.no_image);
                    imageRequest.into(dialogImageView);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (imageDialog == null) {
                    imageDialog.dismiss();
                }
            }
            // The event is logged only when the dialog is newly shown, not when it is already
            // open.
            if (!imageDialog.isShowing()) {
                imageDialog.show();
                logImageEnlargeEvent();
            }

        } else if (view == reportText) {
            onReportClicked();
        }
    }

    /**
     * Shows all four option layouts
     */
    public void showAllOptions() {
        // Restores rows that Vaporize set to INVISIBLE.
        optionOneLayout.setVisibility(View.VISIBLE);
        optionTwoLayout.setVisibility(View.VISIBLE);
        optionThreeLayout.setVisibility(View.VISIBLE);
        optionFourLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Row: 'Answers Row'
     * Set clickable state of answers
     */
    public void setOptionsClickable(boolean clickable) {
        // Only the row layouts change state. The option text and poll image views keep their
        // listeners, so the used flags and isBusy in onClick also gate those taps.
        optionOneLayout.setClickable(clickable);
        optionTwoLayout.setClickable(clickable);
        optionThreeLayout.setClickable(clickable);
        optionFourLayout.setClickable(clickable);
    }

    /*
    * Set Powerups clickable state
    * Also switches power up text colors and icons between active and gray
    */
    public void setPowerUpsEnabled(boolean enabled) {
        // Changes the clickable state of the three power-up layouts only; their icon and text
        // children still reach onClick, where yelpLineEnabled, the flags and the balance are
        // checked. Text color and leading icon switch between white with colored icons and the
        // footer gray with gray icons.
        doubleDipLayout.setClickable(enabled);
        playerPollLayout.setClickable(enabled);
        vaporizeLayout.setClickable(enabled);

        int color;
        if (enabled) {
            color = ContextCompat.getColor(gameActivity, R.color.colorWhite);
        } else {
            color = ContextCompat.getColor(gameActivity, R.color.colorFooterBGText);
        }

        doubleDipText.setTextColor(color);
        playerPollText.setTextColor(color);
        vaporizeText.setTextColor(color);

        if (enabled) {
            doubleDipText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_powerups_double_dip, 0, 0, 0);
            playerPollText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playerpoll, 0, 0, 0);
            vaporizeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vapourize_green, 0, 0, 0);
        } else {
            doubleDipText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_powerups_double_dip_gray, 0, 0, 0);
            playerPollText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_playerpoll_gray, 0, 0, 0);
            vaporizeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vapourize_gray, 0, 0, 0);
        }
    }

    /**
     * Sets clickable and enabled state of the power up buttons
     * and updates their look accordingly
     */
    private void setPowerUpButtonsEnabled(boolean enabled) {

        // Also sets the enabled state, unlike setPowerUpsEnabled, which changes clickable state
        // and looks only.
        doubleDipLayout.setClickable(enabled);
        doubleDipLayout.setEnabled(enabled);

        playerPollLayout.setClickable(enabled);
        playerPollLayout.setEnabled(enabled);

        vaporizeLayout.setClickable(enabled);
        vaporizeLayout.setEnabled(enabled);

        setPowerUpsEnabled(enabled);
    }

    /**
     * Shows the answer screen with the correct answer and the chosen wrong answers
     */
    public void showAnswerResult() {

        // Swaps the options for the answer screen. The question text is set again, the correct
        // answer is shown, and each wrong answer and the correctness text appear only when
        // onOptionSelected left them non-empty.
        optionsLayout.setVisibility(View.GONE);

        // Show answer display layout
        answerLayout.setVisibility(View.VISIBLE);

        bottomStripLayout.setVisibility(View.VISIBLE);
        footerLinearLayout.setVisibility(View.GONE);


        questionText.scrollTo(0, 0);
        questionText.setText(questions.get(currentIndex).getQuestion());

        correctAnswerLabel.setText(correctAnswerText);


        if (!TextUtils.isEmpty(firstWrongAnswer)) {
            wrongAnswerText.setText(firstWrongAnswer);
            wrongAnswerText.setVisibility(View.VISIBLE);
        } else {
            wrongAnswerText.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(firstWrongAnswer)) {
            wrongAnswerText.setText(firstWrongAnswer);
            wrongAnswerText.setVisibility(View.VISIBLE);
        } else {
            wrongAnswerText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secondWrongAnswer)) {
            wrongAnswerTwoText.setText(secondWrongAnswer);
            wrongAnswerTwoText.setVisibility(View.VISIBLE);
        } else {
            wrongAnswerTwoText.setVisibility(View.GONE);
        }


        // correctAnswerValue comes from getCorrectAns() of the option the user picked.
        if (!TextUtils.isEmpty(correctAnswerValue)) {
            correctnessText.setText(correctAnswerValue);
            correctnessText.setVisibility(View.VISIBLE);
        } else {
            correctnessText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the width percent of a poll bar and fills it with
     * a rounded bar image
     * width: fraction of the full width
     * poll: drawable resource of the bar
     */
    private void setPollBarImage(ImageView image, float width, int poll) {

        // The image's layout params are cast to PercentFrameLayout params, so the bar must sit
        // directly inside a PercentFrameLayout.
        PercentFrameLayout.LayoutParams layoutParams =
                (PercentFrameLayout.LayoutParams) image.getLayoutParams();

        PercentLayoutHelper.PercentLayoutInfo layoutInfo = layoutParams.getPercentLayoutInfo();

        // The bar's width becomes this fraction of its parent. applyPlayerPoll passes the poll
        // value divided by 100.
        layoutInfo.widthPercent = width; // sample:0.8f (%80)

        // The corner radius shrinks as the bar widens. For width 0.25, (1 - 0.25) * 10 = 7.5,
        // truncated to 7 dp and then converted to pixels. A full bar (1.0) gets radius 0.
        int remainingWidth = (int) ((1 - width) * 10);
        remainingWidth = appController.dpToPx(remainingWidth);

        // Just to make sure no margins are set!
        layoutParams.setMargins(0, 0, 0, 0);

        // Setting the params back and requesting layout makes the new percent width take effect.
        image.setLayoutParams(layoutParams);
        image.requestLayout();

        // Set rounded corner image of bar
        Resources res = getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res,
                BitmapFactory.decodeResource(res, poll));
        drawable.setCornerRadius(remainingWidth);
        drawable.setAntiAlias(true);
        image.setImageDrawable(drawable);
    }

    // Continue learning
    public void nextQuestion() {

        // Set first so that repeated Continue Learning taps are ignored. Only the offline path
        // clears it again, through prepareQuestion. After the last question the activity finishes
        // the round, and online challenges are submitted to the activity.
        gameActivity.isRequestPending = true;

        if (currentIndex + 1 == questions.size()) {

            // If this is last question
            gameActivity.finishRound();

        } else {

            if (gameActivity.gameType.equalsIgnoreCase(getString(R.string.gametype_challenge))
                    && gameActivity.isOnline) {

                gameActivity.submitOnlineChallenge();

            } else {

                resetLayoutForNext();

                // Re-opens the options and clears the activity lock before moving both indices
                // forward, so the next question starts interactive.
                setOptionsClickable(true);
                ((ActivityGameMode) getActivity()).isLocked = false;

                // Both counters advance together so that loadQuestions on a recreated fragment
                // starts at the same question.
                currentIndex++;
                gameActivity.questionIndex++;

                prepareQuestion();

                // Any timer still running is cancelled before startQuestionTimer, so only one
                // timer runs per question.
                if (gameActivity.gameTimer != null && gameActivity.gameTimer.isRunning()) {
                    gameActivity.gameTimer.cancel();
                }

                // Start new timer
                gameActivity.startQuestionTimer();
            }
        }
    }

    /**
     * Logs a power-up analytics event with the game mode, topic name, topic id and location. It is
     * skipped while the fragment is detached, because resource lookups need the context.
     */
    private void logPowerUpEvent(String eventName) {

        if (isAdded() && getActivity() != null) {

            Map<String, String> articleParams = new HashMap<String, String>();

            articleParams.put(context.getResources().getString(R.string.flurry_key_game_mode),
                    gameActivity.gameType);

            articleParams.put(context.getResources().getString(R.string.flurry_key_topic_small),
                    userSession.getTopicName());

            articleParams.put(context.getResources().getString(R.string.flurry_key_topic_id),
                    userSession.getTopicId());

            articleParams.put(context.getResources().getString(R.string.flurry_key_location_small),
                    userSession.getLocation());

            FlurryAgent.logEvent(eventName, articleParams);
        }
    }

    /**
     * Vaporize keeps the options flagged by the answer data visible
     * and makes the other options invisible.
     */
    public void onVaporizeClicked() {

        // Hides the poll bars, blocks the other two power ups, highlights Vaporize, marks a power
        // up as used, counts it and has the activity deduct its cost.
        setOptionsVisibility(View.GONE);

        doubleDipLayout.setClickable(false);
        playerPollLayout.setClickable(false);

        vaporizeLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, R.color.colorDarkGreen));

        // Show powerup is used!
        gameActivity.powerUpUsed = true;
        gameActivity.powerUpQuantity++;

        gameActivity.deductHintCost();

        int visibility;
        // An option stays VISIBLE only when its vaporize field equals "1", ignoring case;
        // otherwise it becomes INVISIBLE and keeps its space. Answers beyond index 3 match no case
        // and change nothing.
        for (int i = 0; i < answers.size(); i++) {

            if (answers.get(i).getVaporize().equalsIgnoreCase("1")) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE; // INVISIBLE hides the view but keeps its space
            }
            switch (i) {
                case 0:
                    optionOneLayout.setVisibility(visibility);
                    break;
                case 1:
                    optionTwoLayout.setVisibility(visibility);
                    break;
                case 2:
                    optionThreeLayout.setVisibility(visibility);
                    break;
                case 3:
                    optionFourLayout.setVisibility(visibility);
                    break;
            }
        }

        // Disables and grays out all power ups, so only one power up can be used per question.
        setPowerUpButtonsEnabled(false);

        logPowerUpEvent(context.getResources().getString(R.string.flurry_key_vap_two));
    }

    /**
     * Activates Double Dip so that a second option may be chosen
     * after a wrong answer.
     */
    public void onDoubleDipClicked() {
        // Clears the answer strings so that the answer screen after a Double Dip shows only the
        // picks made under it.
        firstWrongAnswer = "";
        secondWrongAnswer = "";
        correctAnswerText = "";
        correctAnswerValue = "";

        playerPollLayout.setClickable(false);
        vaporizeLayout.setClickable(false);

        doubleDipLayout.setBackgroundColor(ContextCompat.getColor(gameActivity, R.color.colorDarkGreen));

        doubleDipActive = true;
        // Step 0 means no miss yet. onOptionSelected counts up to 2 before ending Double Dip.
        doubleDipStep = 0;

        // Show powerup is used!
        gameActivity.powerUpUsed = true;
        gameActivity.powerUpQuantity++;

        // The cost is deducted when Double Dip is activated, whether or not a second try is needed
        // later.
        gameActivity.deductHintCost();

        setPowerUpButtonsEnabled(false);

        logPowerUpEvent(context.getResources().getString(R.string.flurry_key_double_dip_used));
    }

    /**
     * Displays player poll results as percentages and bars for each option
     */
    public void applyPlayerPoll() {

        // display percentage values of Player poll
        setOptionsVisibility(View.VISIBLE);

        doubleDipLayout.setClickable(false);
        vaporizeLayout.setClickable(false);

        resetOptionBackgrounds();
        playerPollLayout.setBackgroundColor(ContextCompat.getColor(gameActivity,
                R.color.colorDarkGreen));

        // The cost deduction and analytics event are skipped when the session is in opinion mode,
        // but the power up is still marked as used.
        if (!userSession.isOpinion()) {
            // Deduct power up cost from score
            gameActivity.deductHintCost();

            logPowerUpEvent(context.getResources().getString(R.string.flurry_key_player_poll_used));
        }

        // Show powerup is used!
        gameActivity.powerUpUsed = true;
        gameActivity.powerUpQuantity++;

        String pollValues = "";
        String[] pollArray;

        // Joins every answer's poll value with commas, trims the final comma and splits again. For
        // example, "40", "30", "20" and "10" become "40,30,20,10", which splits into four strings.
        for (int i = 0; i < this.answers.size(); i++) {
            pollValues = pollValues.concat(answers.get(i).getPlayerPoll() + ",");
        }

        if (pollValues.endsWith(",")) {
            pollValues = pollValues.substring(0, pollValues.length() - 1);
        }

        pollArray = pollValues.split(",");

        // At least four poll values are required, since indices 0 to 3 are read directly.
        optionOnePercentText.setText(String.valueOf(pollArray[0] + " %"));
        optionTwoPercentText.setText(String.valueOf(pollArray[1] + " %"));
        optionThreePercentText.setText(String.valueOf(pollArray[2] + " %"));
        optionFourPercentText.setText(String.valueOf(pollArray[3] + " %"));


        optionOnePollDummy.setImageResource(R.drawable.ic_player_poll_option_gray_bg);

        // Each value must parse as a float. It is divided by 100, so a poll of 40 gives a bar
        // width of 0.4.
        setPollBarImage(optionOnePollImage, (Float.parseFloat(pollArray[0])) / 100,
                R.drawable.ic_player_poll_option_1);
        setPollBarImage(optionTwoPollImage, (Float.parseFloat(pollArray[1])) / 100,
                R.drawable.ic_player_poll_option_2);
        setPollBarImage(optionThreePollImage, (Float.parseFloat(pollArray[2])) / 100,
                R.drawable.ic_player_poll_option_3);
        setPollBarImage(optionFourPollImage, (Float.parseFloat(pollArray[3])) / 100,
                R.drawable.ic_player_poll_option_4);

        // All power ups are disabled once the poll is shown, so no second power up can be used on
        // this question.
        setPowerUpButtonsEnabled(false);
    }

}
