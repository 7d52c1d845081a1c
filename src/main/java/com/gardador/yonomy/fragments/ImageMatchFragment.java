/*
 * Runs one round of a four-pair matching game. The player drags four question images onto four
 * labelled answer slots, or places them with the pin button. onCreateView binds the views and
 * registers a time-up receiver, may show a tooltip, then calls setupRound, which reads the current
 * question from ActivityGameMode; loadImageMatchData then fills the images and labels from row
 * data. onTouch and onDrag, autoPlaceAnswer and onClick all move images through moveAnswerView,
 * which records each placement in placedAnswers and answeredCount. The fourth placement triggers
 * showRoundResult, which marks each slot right or wrong and sends wrong images home; a full match
 * runs completeRound.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import app.config.ContestConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Image Match fragment represents a game mode YONOMY.
 */
public class ImageMatchFragment extends Fragment implements View.OnTouchListener, View.OnDragListener, View.OnClickListener {

    /**
     * Inflated layout that bindViews searches for every view; onCreateView returns it.
     */
    private View rootView;
    /**
     * Host activity, cast in onCreateView. The busy flag, timer, question list and yupee balances
     * are read and written through it, so a host other than ActivityGameMode makes the cast throw
     * ClassCastException.
     */
    ActivityGameMode gameModeActivity;
    AppController appController;

    private ImageView enlargedImage;

    /**
     * Draggable question images. The view for index k shows row k's image, and moveAnswerView and
     * onClick turn its resource id back into index k.
     */
    ImageView questionViewOne;
    ImageView questionViewTwo;
    ImageView questionViewThree;
    ImageView questionViewFour;

    /**
     * Images of the correct-answer panel (correctLayout), filled by loadCorrectImage at positions
     * 0 to 3.
     */
    private ImageView correctOneImage;
    private ImageView correctTwoImage;
    private ImageView correctThreeImage;
    private ImageView correctFourImage;

    private TextView powerUpScore;

    /**
     * Drop targets whose labels show answerTexts 0 to 3. A slot with one child counts as empty; a
     * placed question image is inserted as child 0, so a filled slot has at least two children.
     */
    private RelativeLayout answerSlotOne;
    private RelativeLayout answerSlotTwo;
    private RelativeLayout answerSlotThree;
    private RelativeLayout answerSlotFour;

    /**
     * Home containers that question images go back to when they are unplaced or judged wrong.
     */
    RelativeLayout questionContainerOne;
    RelativeLayout questionContainerTwo;
    RelativeLayout questionContainerThree;
    RelativeLayout questionContainerFour;

    /**
     * Right/wrong overlays for slots 0 to 3; bindViews hides them and showRoundResult shows them.
     */
    RelativeLayout resultOne;
    RelativeLayout resultTwo;
    RelativeLayout resultThree;
    RelativeLayout resultFour;

    PercentRelativeLayout imageMatchLayout;
    PercentRelativeLayout correctLayout;

    /**
     * Set when onTouch starts a drag and cleared on touch up or drag end, so one gesture starts at
     * most one drag.
     */
    boolean isDragging = false;
    /**
     * Position of the current question in questions, copied from the activity in loadQuestionData.
     */
    int questionIndex = 0;
    /**
     * Number of placed images minus one: -1 with none placed and 3 with all four. The value 3
     * triggers showRoundResult and stops handlePinClick.
     */
    private int answeredCount = -1;
    /**
     * Time of the last ACTION_DOWN in milliseconds; onTouch measures its 100 ms tap and drag
     * window from it.
     */
    private long touchDownTime = System.currentTimeMillis();
    ArrayList<PojoDatabaseQuestion> questions = new ArrayList<>();
    /**
     * Rows of the current question. The lists below are filled from it in row order, so index k in
     * each of them refers to row k.
     */
    private List<PojoDatabaseImageMatch> imageMatchRows = new ArrayList<>();

    private List<String> questionTwoTexts = new ArrayList<>();
    private List<String> questionTwoImages = new ArrayList<>();

    private List<String> questionOneTexts = new ArrayList<>();
    private List<String> answerTexts = new ArrayList<>();
    private List<String> questionOneImages = new ArrayList<>();
    /**
     * Order values parsed from each row. questionOrders.indexOf(j) finds the row whose question
     * order is j, and answerOrders.indexOf(i) finds the row whose answer order is i;
     * autoPlaceAnswer pairs images with slots through these lookups.
     */
    private List<Integer> questionOrders = new ArrayList<>();
    private List<Integer> answerOrders = new ArrayList<>();
    /**
     * Maps a question image index, taken from its view id, to the index of the slot it sits in. An
     * entry is added on placing and removed when the image goes back.
     */
    HashMap<Integer, Integer> placedAnswers = new HashMap<>();

    private TextView answerOneText;
    private TextView answerTwoText;
    private TextView answerThreeText;
    private TextView answerFourText;

    private TextView correctOneText;
    private TextView correctTwoText;
    private TextView correctThreeText;
    private TextView correctFourText;

    private TextView pinText;
    private TextView labelText;
    private TextView authorText;

    RelativeLayout pinContainer;
    private ImageView pinImage;

    SharedPreferences tooltipPrefs;
    SharedPreferences.Editor tooltipEditor;
    private LocalBroadcastManager broadcastManager;

    private ImageView powerUpIcon;

    View.OnClickListener pinClickListener = new ContributionButtonClickListener(this);

    /**
     * Built once by initImageDialog and reused for every tap on a question image.
     */
    Dialog enlargeDialog;

    /**
     * Holds only the enlarge tooltip; showPinShowcase keeps its own local view.
     */
    ShowcaseView showcaseView;

    private AppPreferences prefs;

    /**
     * This method prepares the layout of the game and start the game.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        rootView = inflater.inflate(R.layout.layout_gamemode_imagematch, container, false);
        gameModeActivity = (ActivityGameMode) getActivity();
        appController = (AppController) getActivity().getApplicationContext();
        // The order matters. bindViews sets every view field and prefs, which the tooltip,
        // typeface and listener setup use. initTooltipPrefs may pause the game timer and disable
        // the images before loadQuestionData fills them through setupRound.
        bindViews();
        initTooltipPrefs();
        applyTypefaces();
        bindListeners();
        loadQuestionData();
        // The dialog is built last. loadPinImage builds it itself if a tap arrives while
        // enlargedImage is still null.
        initImageDialog();
        return rootView;
    }

    /**
     * This method unregisters the broadcast receiver for the timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in bindViews. onCreateView registers again for every new
        // view, so this pairing keeps one registration per view.
        broadcastManager.unregisterReceiver(timeUpReceiver);
    }

    /**
     * This method handles touches on the question images.
     * A quick move right after touching down starts dragging the image, while a quick tap
     * shows the image enlarged in a dialog.
     *
     * @param view         The view that is touched
     * @param motionEvent  The touch event
     * @return true if the event was consumed
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event is what makes the view receive the MOVE and UP
                // events that follow.
                touchDownTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                // Whether or not a drag started, the image is shown again, because starting a drag
                // hides it.
                isDragging = false;
                view.setVisibility(View.VISIBLE);
                // A gap under 100 ms between down and up counts as a tap. For example, down at
                // 1000 and up at 1080 opens the dialog, while up at 1150 does nothing more.
                if ((System.currentTimeMillis() - touchDownTime) < 100) {
                    // The tapped view's id picks the row index whose image goes into the dialog.
                    switch (view.getId()) {
                        case R.id.round_game_que_one:
                            loadPinImage(0);
                            break;

                        case R.id.round_game_que_two:
                            loadPinImage(1);
                            break;

                        case R.id.round_game_que_three:
                            loadPinImage(2);
                            break;

                        case R.id.round_game_que_four:
                            loadPinImage(3);
                            break;
                    }
                    showEnlargeDialog();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a move within 100 ms of touching down starts a drag; for example, down at
                // 1000 and a move at 1060. A slower press never drags, and isDragging stops later
                // moves of the same gesture from starting a second drag.
                if ((System.currentTimeMillis() - touchDownTime) < 100 && !isDragging) {
                    // The view itself is the drag's local state; onDrag reads it back to know
                    // which image to move.
                    view.startDrag(null, new View.DragShadowBuilder(view), view, 0);
                    // Only the drag shadow shows while dragging; ACTION_DRAG_ENDED in onDrag makes
                    // the image visible again.
                    view.setVisibility(View.INVISIBLE);
                    isDragging = true;
                }
                break;
        }
        return false;
    }

    /**
     * This method is the click listener for the label images.
     * It makes the label shift back to its position after the user clicks on it.
     *
     * @param view  The view from which the click is fired
     */
    @Override
    public void onClick(View view) {
        // Placed images carry this click listener, set by moveAnswerView when placing. A click
        // sends the image back to the container that matches its own id.
        ViewGroup owner = (ViewGroup) view.getParent();
        switch (view.getId()) {
            case R.id.round_game_que_one:
                // With placing false, moveAnswerView puts the view in its home container, drops
                // its placedAnswers entry, lowers answeredCount and makes the image draggable
                // again.
                moveAnswerView(false, questionContainerOne, view);
                owner.removeView(view);
                break;

            case R.id.round_game_que_two:
                moveAnswerView(false, questionContainerTwo, view);
                owner.removeView(view);
                break;

            case R.id.round_game_que_three:
                moveAnswerView(false, questionContainerThree, view);
                owner.removeView(view);
                break;

            case R.id.round_game_que_four:
                moveAnswerView(false, questionContainerFour, view);
                owner.removeView(view);
                break;
        }
    }

    /**
     * This method handles the drag events on the answer slots.
     * A dragged image dropped on an empty answer slot is placed there, and the dragged image
     * becomes visible again when the drag ends.
     *
     * @param dragEvent  The event that is associated with the drag operation.
     * @return true if no more operation of this type is requested
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int dragAction = dragEvent.getAction();
        // This is the view passed to startDrag in onTouch.
        View draggedView = (View) dragEvent.getLocalState();
        // The cast holds because only the four answer slots get this listener, in
        // loadImageMatchData.
        RelativeLayout dropReceiver = (RelativeLayout) view;

        switch (dragAction) {
            case DragEvent.ACTION_DROP:
                if (dropReceiver.getId() == R.id.round_game_ans_one ||
                        dropReceiver.getId() == R.id.round_game_ans_two ||
                        dropReceiver.getId() == R.id.round_game_ans_three ||
                        dropReceiver.getId() == R.id.round_game_ans_four) {
                    // One child means the slot holds only its own content. An occupied slot has
                    // the placed image as an extra child, so a drop on it is ignored and the image
                    // reappears in its container when the drag ends.
                    if (dropReceiver.getChildCount() == 1) {
                        moveAnswerView(true, dropReceiver, draggedView);
                    }
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Runs for a drop and for a cancelled drag alike, so the hidden image always comes
                // back.
                draggedView.setVisibility(View.VISIBLE);
                isDragging = false;
                break;
        }
        // Returning true for every action, ACTION_DRAG_STARTED included, keeps each slot receiving
        // the events of the drag, the drop among them.
        return true;
    }

    /**
     * This receiver listens to the update call from the timer and executes a time's up event based
     * on it.
     */
    private BroadcastReceiver timeUpReceiver = new GameTimeUpReceiver(this);

    /**
     * This method automatically places an answer if the user clicks on the PIN button.
     * It takes all the freely available labels and answers, and tries to put them together if
     * their position values are equal.
     *
     * @return true if an answer was successfully moved, false otherwise
     */
    private boolean autoPlaceAnswer() {
        // Each call moves at most one image and returns as soon as it does.
        boolean moved = false;
        // Index i is skipped when placedAnswers already has key i.
        for (int i = 0; i < 4; i++) {
            if (!placedAnswers.containsKey(i)) {
                for (int j = 0; j < 4; j++) {
                    // The row whose answer order is i must be the row whose question order is j.
                    // For example, with questionOrders [2,0,3,1] and answerOrders [1,3,0,2] and i
                    // = 0: answerOrders.indexOf(0) is 2 and questionOrders.indexOf(3) is 2. So j
                    // is 3, and questionViewFour goes to answerSlotOne.
                    if (questionOrders.indexOf(j) == answerOrders.indexOf(i)) {
                        RelativeLayout slot = answerSlotOne;
                        ImageView question = questionViewOne;
                        switch (i) {
                            case 0:
                                slot = answerSlotOne;
                                break;
                            case 1:
                                slot = answerSlotTwo;
                                break;
                            case 2:
                                slot = answerSlotThree;
                                break;
                            case 3:
                                slot = answerSlotFour;
                                break;
                        }

                        switch (j) {
                            case 0:
                                question = questionViewOne;
                                break;
                            case 1:
                                question = questionViewTwo;
                                break;
                            case 2:
                                question = questionViewThree;
                                break;
                            case 3:
                                question = questionViewFour;
                                break;
                        }

                        // If the slot holds a different image, clicking that image runs onClick
                        // and sends it home first. If it already holds image j there is nothing to
                        // do, and the search goes on.
                        moved = true;
                        if (slot.getChildCount() > 1) {
                            if (slot.getChildAt(0) != question) {
                                slot.getChildAt(0).performClick();
                            } else {
                                moved = false;
                            }
                        }
                        if (moved) {
                            // When image j sits in another slot, clicking it first returns it
                            // home. That return takes one off answeredCount before the placement
                            // below adds one.
                            if (placedAnswers.containsKey(j)) {
                                question.performClick();
                            }
                            moveAnswerView(true, slot, question);
                            return moved;
                        }
                    }
                }
            }
        }
        // false when no pair needed or allowed a move.
        return moved;
    }

    /**
     * This method binds the listeners to the buttons.
     * The events for the buttons are added in their respective methods.
     */
    private void bindListeners() {
        pinContainer.setOnClickListener(pinClickListener);
    }

    /**
     * This method initializes all the important variables of the fragment.
     */
    private void bindViews() {
        questionViewOne = (ImageView) rootView.findViewById(R.id.round_game_que_one);
        questionViewTwo = (ImageView) rootView.findViewById(R.id.round_game_que_two);
        questionViewThree = (ImageView) rootView.findViewById(R.id.round_game_que_three);
        questionViewFour = (ImageView) rootView.findViewById(R.id.round_game_que_four);

        correctOneImage = (ImageView) rootView.findViewById(R.id.imageview_game_ans_one_correct);
        correctTwoImage = (ImageView) rootView.findViewById(R.id.imageview_game_ans_two_correct);
        correctThreeImage = (ImageView) rootView.findViewById(R.id.imageview_game_ans_three_correct);
        correctFourImage = (ImageView) rootView.findViewById(R.id.imageview_game_ans_four_correct);

        answerSlotOne = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_one);
        answerSlotTwo = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_two);
        answerSlotThree = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_three);
        answerSlotFour = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_four);

        questionContainerOne = (RelativeLayout) rootView.findViewById(R.id.relative_game_que_one);
        questionContainerTwo = (RelativeLayout) rootView.findViewById(R.id.relative_game_que_two);
        questionContainerThree = (RelativeLayout) rootView.findViewById(R.id.relative_game_que_three);
        questionContainerFour = (RelativeLayout) rootView.findViewById(R.id.relative_game_que_four);

        resultOne = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_one_right_wrong);
        resultTwo = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_two_right_wrong);
        resultThree = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_three_right_wrong);
        resultFour = (RelativeLayout) rootView.findViewById(R.id.round_game_ans_four_right_wrong);

        answerOneText = (TextView) rootView.findViewById(R.id.textview_game_ans_one);
        answerTwoText = (TextView) rootView.findViewById(R.id.textview_game_ans_two);
        answerThreeText = (TextView) rootView.findViewById(R.id.textview_game_ans_three);
        answerFourText = (TextView) rootView.findViewById(R.id.textview_game_ans_four);

        correctOneText = (TextView) rootView.findViewById(R.id.textview_game_ans_one_correct);
        correctTwoText = (TextView) rootView.findViewById(R.id.textview_game_ans_two_correct);
        correctThreeText = (TextView) rootView.findViewById(R.id.textview_game_ans_three_correct);
        correctFourText = (TextView) rootView.findViewById(R.id.textview_game_ans_four_correct);

        pinContainer = (RelativeLayout) rootView.findViewById(R.id.relative_game_pin_image);
        pinImage = (ImageView) rootView.findViewById(R.id.imageview_game_pin_image);
        authorText = (TextView) rootView.findViewById(R.id.textview_game_author_name);

        powerUpIcon = (ImageView) rootView.findViewById(R.id.imageview_game_imagematch_powerup);
        powerUpScore = (TextView) rootView.findViewById(R.id.textview_game_imagematch_powerup_score);
        imageMatchLayout = (PercentRelativeLayout) rootView.findViewById(R.id.percent_game_imagematch);
        correctLayout = (PercentRelativeLayout) rootView.findViewById(R.id.percent_game_imagematch_correct);

        labelText = (TextView) rootView.findViewById(R.id.textview_game_imagematch_label);
        pinText = (TextView) rootView.findViewById(R.id.textview_game_pin_image);

        // prefs is built here because setupRound later reads it through applyPowerUpIcon and
        // hasEnoughCoins.
        prefs = new AppPreferences(gameModeActivity);
        // Registers for the broadcast whose action is the broadcastGameTimeUp string;
        // onDestroyView unregisters it.
        broadcastManager = ((AppController) getActivity().getApplicationContext()).getBroadcastManager();
        broadcastManager.registerReceiver(timeUpReceiver,
                new IntentFilter(gameModeActivity.getResources().getString(R.string.broadcastGameTimeUp)));

        // The result overlays stay hidden until showRoundResult.
        resultOne.setVisibility(View.GONE);
        resultTwo.setVisibility(View.GONE);
        resultThree.setVisibility(View.GONE);
        resultFour.setVisibility(View.GONE);

        resetAnswerColors();
    }

    /**
     * This method is called for every round and it loads the associated question data to
     * the layout.
     * It places the question image, the answer labels, and the answer images in their
     * respective positions.
     */
    private void loadImageMatchData() {
        // At the start of every round the matching area is shown and the correct-answer panel is
        // hidden.
        imageMatchLayout.setVisibility(View.VISIBLE);
        correctLayout.setVisibility(View.GONE);

        // Touch and drag listeners are attached again each round, because moveAnswerView swaps
        // them while images move.
        questionViewOne.setOnTouchListener(this);
        questionViewTwo.setOnTouchListener(this);
        questionViewThree.setOnTouchListener(this);
        questionViewFour.setOnTouchListener(this);

        answerSlotOne.setOnDragListener(this);
        answerSlotTwo.setOnDragListener(this);
        answerSlotThree.setOnDragListener(this);
        answerSlotFour.setOnDragListener(this);

        // The lists are emptied before refilling so that no entries from the previous round
        // remain; the loop below appends in row order.
        imageMatchRows.clear();
        questionOneTexts.clear();
        answerTexts.clear();
        questionOrders.clear();
        answerOrders.clear();
        questionOneImages.clear();
        questionTwoTexts.clear();
        questionTwoImages.clear();

        // A null or empty result leaves the lists empty and every view showing what it already
        // had.
        imageMatchRows = gameModeActivity.loadImageMatchData();
        if (imageMatchRows != null && imageMatchRows.size() > 0) {
            for (int i = 0 ; i < imageMatchRows.size() ; i++) {
                questionOneTexts.add(imageMatchRows.get(i).getImagematchOne());
                answerTexts.add(imageMatchRows.get(i).getImagematchTwo());
                // Order values are stored as text and parsed here; a value that is not a number
                // throws NumberFormatException.
                questionOrders.add(Integer.valueOf(imageMatchRows.get(i).getImageMatchQuestionOrder()));
                answerOrders.add(Integer.valueOf(imageMatchRows.get(i).getImageMatchAnswerOrder()));
                questionOneImages.add(imageMatchRows.get(i).getImageInternalPath());
                questionTwoTexts.add(imageMatchRows.get(i).getImagematchTwoQuestion());
            }

            // For each row's second-question text, this takes the image of the first row whose
            // first text matches, ignoring case. A text with no matching row keeps an empty name,
            // so index i still refers to row i and its image is loaded from the text itself.
            for (int i = 0 ; i < questionTwoTexts.size() ; i++) {
                questionTwoImages.add("");
                for (int j = 0 ; j < imageMatchRows.size() ; j++) {
                    if (questionTwoTexts.get(i).equalsIgnoreCase(imageMatchRows.get(j).getImagematchOne())) {
                        questionTwoImages.set(i, imageMatchRows.get(j).getImageInternalPath());
                        break;
                    }
                }
            }

            // Each question view loads in its own try. A missing row, for example when there are
            // only three rows, leaves just that view unchanged while the others still load.
            try {
                loadQuestionImage(0, questionViewOne);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                loadQuestionImage(1, questionViewTwo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                loadQuestionImage(2, questionViewThree);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                loadQuestionImage(3, questionViewFour);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or empty answer text becomes an empty label.
            try {
                answerOneText.setText(!TextUtils.isEmpty(answerTexts.get(0)) ? answerTexts.get(0) : "");
                answerTwoText.setText(!TextUtils.isEmpty(answerTexts.get(1)) ? answerTexts.get(1) : "");
                answerThreeText.setText(!TextUtils.isEmpty(answerTexts.get(2)) ? answerTexts.get(2) : "");
                answerFourText.setText(!TextUtils.isEmpty(answerTexts.get(3)) ? answerTexts.get(3) : "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For position k, the correct-answer panel shows the image found for row k's
            // second-question text, together with row k's answer text.
            loadCorrectImage(0, correctOneImage);
            loadCorrectImage(1, correctTwoImage);
            loadCorrectImage(2, correctThreeImage);
            loadCorrectImage(3, correctFourImage);
            correctOneText.setText(!TextUtils.isEmpty(answerTexts.get(0)) ? answerTexts.get(0) : "");
            correctTwoText.setText(!TextUtils.isEmpty(answerTexts.get(1)) ? answerTexts.get(1) : "");
            correctThreeText.setText(!TextUtils.isEmpty(answerTexts.get(2)) ? answerTexts.get(2) : "");
            correctFourText.setText(!TextUtils.isEmpty(answerTexts.get(3)) ? answerTexts.get(3) : "");
        }
    }

    /**
     * This method executes whenever a user clicks on a pin image.
     * The moment it is executed, it automatically places the correct label with the answer
     * image.
     */
    void handlePinClick() {
        // While answeredCount is under 3, meaning fewer than four images are placed, the pin turns
        // grey and one image is auto-placed. setupRound sets the pin back to green for the next
        // round.
        if (answeredCount < 3) {
            pinImage.setImageResource(R.drawable.ic_game_footer_pin_grey);
            autoPlaceAnswer();
            if (isAdded() && getActivity() != null) {
                logPinImageEvent();
            }
        }
    }

    /**
     * This method applies the needful typefaces to the views of this layout.
     */
    private void applyTypefaces() {
        // Bold labels (title, pin text and powerup score) and the regular answer, correct and
        // author texts get their typefaces from the app config by file path.
        labelText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", gameModeActivity));
        answerOneText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        correctOneText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        answerTwoText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        correctTwoText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        answerThreeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        correctThreeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        answerFourText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        correctFourText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        authorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", gameModeActivity));
        pinText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", gameModeActivity));
        powerUpScore.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", gameModeActivity));
    }

    /**
     * This method applies the correct power up icon for the fragment, ensuring that a Learner
     * has a golden powerup icon, while the Enabler has a bronze powerup icon.
     */
    private void applyPowerUpIcon() {
        // A user type that matches neither string keeps the icon from the layout.
        if (prefs.getUserType().equalsIgnoreCase(getString(R.string.usertype_learner))) {
            powerUpIcon.setImageResource(R.drawable.ic_gold_icon_bottom);
        } else if (prefs.getUserType().equalsIgnoreCase(getString(R.string.usertype_enabler))) {
            powerUpIcon.setImageResource(R.drawable.ic_bronze_icon);
        }
        // The score text shows the powerup limit itself, the same value hasEnoughCoins subtracts
        // from the balance.
        powerUpScore.setText(prefs.getPowerUpLimit());
    }

    /**
     * This method resets the colors of the answer labels to the default dark grey.
     */
    void resetAnswerColors() {
        // #414042 is the dark grey that showRoundResult also gives right answers; wrong answers
        // turn white.
        answerOneText.setTextColor(Color.parseColor("#414042"));
        answerTwoText.setTextColor(Color.parseColor("#414042"));
        answerThreeText.setTextColor(Color.parseColor("#414042"));
        answerFourText.setTextColor(Color.parseColor("#414042"));
    }

    /**
     * This method sets up the data for a new round of Image Match.
     */
    void setupRound() {
        // hasEnoughCoins parses balances with Integer.parseInt, so a non-numeric balance or limit
        // throws NumberFormatException out of setupRound.
        hasEnoughCoins();
        // The pin starts green each round; handlePinClick turns it grey.
        pinImage.setImageResource(R.drawable.ic_game_footer_pin_green);

        // Per-round activity state is reset before the new question's type and time are copied
        // over.
        gameModeActivity.isBusy = false;
        gameModeActivity.powerUpQuantity = 0;
        gameModeActivity.powerUpUsed = false;
        // Requires questions to hold an entry at questionIndex; an empty list throws
        // IndexOutOfBoundsException here.
        gameModeActivity.questionType = questions.get(questionIndex).getQuestionType();
        // timeRequired stays text; a null or empty value becomes "0".
        gameModeActivity.timeRequired = !TextUtils.isEmpty(questions.get(questionIndex).getTimeRequired())
                ? questions.get(questionIndex).getTimeRequired() : "0";

        // The author line is shown only when the question names an agent; otherwise it is removed
        // from the layout.
        if (!TextUtils.isEmpty(questions.get(questionIndex).getAgentName())) {
            authorText.setText(getString(R.string.text_authorname) + " " + questions.get(questionIndex).getAgentName());
            authorText.setVisibility(View.VISIBLE);
        } else {
            authorText.setVisibility(View.GONE);
        }

        // The icon and score are set before the row data loads; loadImageMatchData then fills the
        // four images and labels.
        applyPowerUpIcon();
        loadImageMatchData();
    }

    /**
     * This method checks if the user has enough yupees to use the powerup in the current
     * situation.
     *
     * In solo mode a Learner's balance is read from the score view and an Enabler's from the
     * green yupees; in other modes the first player's yupees are used. The balance is then
     * compared with the powerup limit.
     *
     * @return true if the user has enough yupee balance to try and use a powerup
     */
    final boolean hasEnoughCoins() {
        boolean hasEnough;

        // Solo games check the player's own balance by user type; any other game type checks
        // playerOneYupees.
        if (gameModeActivity.gameType.equalsIgnoreCase(getString(R.string.gametype_solo))) {
            if (prefs.getUserType().equalsIgnoreCase("Learner")) {
                // Learner: the balance shown in bronzeScoreView must be positive and at least the
                // limit. For example, 5 with limit 5 passes.
                hasEnough = Integer.parseInt(gameModeActivity.bronzeScoreView.getText().toString()) > 0 &&
                        Integer.parseInt(gameModeActivity.bronzeScoreView.getText().toString()) - Integer.parseInt(prefs.getPowerUpLimit()) >= 0;
            } else {
                // Every other user type uses green yupees, which must be strictly above the limit.
                // For example, 5 with limit 5 fails and 6 passes.
                hasEnough = Integer.parseInt(prefs.getGreenYupees()) > 0 &&
                        Integer.parseInt(prefs.getGreenYupees()) - Integer.parseInt(prefs.getPowerUpLimit()) > 0;
            }
        } else {
            // Non-solo games also require the first player's yupees to be strictly above the
            // limit.
            hasEnough = gameModeActivity.playerOneYupees > 0 &&
                    ((ActivityGameMode)getActivity()).playerOneYupees - Integer.parseInt(prefs.getPowerUpLimit()) > 0;
        }

        return hasEnough;
    }

    /**
     * This method reveals the result of an image match question.
     * For every placed label it compares the placed answer with the expected one, marks the
     * slot as right or wrong, and sends wrong labels back to their question containers.
     * When all four labels are right, the round is completed.
     */
    private void showRoundResult() {
        // The overlays become visible before each one is given a right or wrong background below.
        resultOne.setVisibility(View.VISIBLE);
        resultTwo.setVisibility(View.VISIBLE);
        resultThree.setVisibility(View.VISIBLE);
        resultFour.setVisibility(View.VISIBLE);

        // i is a question image index, and placedAnswers.get(i) is the slot it was dropped on.
        for (int i = 0; i <= 3; i++) {
            if (placedAnswers.get(i) != null) {
                int answerIndex = placedAnswers.get(i);
                // Slot k shows answerTexts k, which is row k's text, so answerOrders.get(k) is the
                // answer order of the label under this image.
                int answerOrder = answerOrders.get(answerIndex);

                String imageInternalPath = "";
                // Takes getImagematchTwo of the first row with that answer order, which is the
                // label text the image was matched with.
                for (int j = 0 ; j < imageMatchRows.size() ; j++) {
                    if (Integer.parseInt(imageMatchRows.get(j).getImageMatchAnswerOrder()) == answerOrder) {
                        imageInternalPath = imageMatchRows.get(j).getImagematchTwo();
                        break;
                    }
                }

                String questionOneText = questionOneTexts.get(i);
                String answerText = "";
                // The expected text is getImagematchTwo of the first row whose
                // getImagematchTwoQuestion equals question i's first text, compared exactly with
                // case included. With no such row it stays empty, and a non-empty placed text then
                // counts as wrong.
                for (int j = 0 ; j < imageMatchRows.size() ; j++) {
                    if (imageMatchRows.get(j).getImagematchTwoQuestion().equals(questionOneText)) {
                        answerText = imageMatchRows.get(j).getImagematchTwo();
                        break;
                    }
                }

                // For example, question 1 placed on slot 2 is right only when the text under slot
                // 2 equals the answer expected for question 1's first text.
                if (!imageInternalPath.equals(answerText)) {
                    // Child 0 of the slot is the image moveAnswerView inserted there, which is the
                    // one sent back.
                    View correctView = null;
                    switch (placedAnswers.get(i)) {
                        case 0:
                            answerOneText.setTextColor(Color.parseColor("#FFFFFF"));
                            resultOne.setBackgroundResource(R.drawable.drawable_imagematch_background_wrong_ans);
                            correctView = answerSlotOne.getChildAt(0);
                            break;
                        case 1:
                            answerTwoText.setTextColor(Color.parseColor("#FFFFFF"));
                            resultTwo.setBackgroundResource(R.drawable.drawable_imagematch_background_wrong_ans);
                            correctView = answerSlotTwo.getChildAt(0);
                            break;
                        case 2:
                            answerThreeText.setTextColor(Color.parseColor("#FFFFFF"));
                            resultThree.setBackgroundResource(R.drawable.drawable_imagematch_background_wrong_ans);
                            correctView = answerSlotThree.getChildAt(0);
                            break;
                        case 3:
                            answerFourText.setTextColor(Color.parseColor("#FFFFFF"));
                            resultFour.setBackgroundResource(R.drawable.drawable_imagematch_background_wrong_ans);
                            correctView = answerSlotFour.getChildAt(0);
                            break;
                    }

                    // The home container is the first question index with the same first text.
                    // That is i unless two rows share the text, in which case the image goes to
                    // the first one's container.
                    int slotIndex = 0;
                    for (int j = 0 ; j < questionOneTexts.size() ; j++) {
                        if (questionOneTexts.get(j).equals(questionOneText)) {
                            slotIndex = j;
                            break;
                        }
                    }
                    RelativeLayout relativeLayout = slotIndex == 0 ?
                            questionContainerOne : slotIndex == 1 ?
                            questionContainerTwo : slotIndex == 2 ?
                            questionContainerThree : questionContainerFour;
                    // returnAnswerView lowers answeredCount and removes key i, so any wrong answer
                    // leaves the count below 3 at the check after the loop.
                    returnAnswerView(relativeLayout, correctView);
                } else {
                    switch (placedAnswers.get(i)) {
                        case 0:
                            answerOneText.setTextColor(Color.parseColor("#414042"));
                            resultOne.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
                            break;
                        case 1:
                            answerTwoText.setTextColor(Color.parseColor("#414042"));
                            resultTwo.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
                            break;
                        case 2:
                            answerThreeText.setTextColor(Color.parseColor("#414042"));
                            resultThree.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
                            break;
                        case 3:
                            answerFourText.setTextColor(Color.parseColor("#414042"));
                            resultFour.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
                            break;
                    }
                }
            }
        }

        // answeredCount stays 3 only when no image went back, and then the round completes.
        // Otherwise the wrong sound plays, and the right images stay in their slots while the
        // wrong ones wait to be placed again.
        if (answeredCount == 3) {
            resetAnswerColors();
            resultOne.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
            resultTwo.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
            resultThree.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
            resultFour.setBackgroundResource(R.drawable.drawable_imagematch_background_right_ans);
            completeRound();
        } else {
            gameModeActivity.playWrongSafely();
        }
    }

    /**
     * This method executes the actions that take place when a round is completed during a
     * YONOMY Image Match.
     */
    private void completeRound() {
        // Sound, scoring, timer stop and answer save run in this order on the activity. isBusy
        // then stays true until setupRound clears it.
        gameModeActivity.playCorrectSafely();
        gameModeActivity.markPlayerOneRight(questionIndex);
        gameModeActivity.gameTimer.cancel();
        gameModeActivity.awardYupees(true);
        gameModeActivity.saveAnswer("", "1");
        gameModeActivity.isBusy = true;
        // The 2000 ms delay keeps the right-answer backgrounds on screen before the runnable built
        // with this fragment runs on the current thread's Handler.
        new Handler().postDelayed(new AdvanceRunnable(this), 2000L);
    }

    /**
     * This method initiates the enlarged preview dialog by preparing the layout and the variables
     * that get initialized.
     */
    private void initImageDialog() {
        // The null check makes repeated calls reuse the same dialog.
        if (enlargeDialog == null) {
            enlargeDialog = new Dialog(gameModeActivity, R.style.appCompatDialogWithoutTitle);
            enlargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            enlargeDialog.setContentView(R.layout.image_popup_layout);
            // A touch outside the image or the back key closes the dialog.
            enlargeDialog.setCanceledOnTouchOutside(true);
            enlargeDialog.setCancelable(true);
            enlargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            enlargedImage = (ImageView) enlargeDialog.findViewById(R.id.image);
            // The window is sized to the full display in pixels, for example 1080 by 1920, so the
            // transparent background surrounds the enlarged image.
            int height = getResources().getDisplayMetrics().heightPixels;
            int width = getResources().getDisplayMetrics().widthPixels;
            enlargeDialog.getWindow().setLayout(width, height);
            enlargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * This method loads the question data for this round to be applied onto the
     * layout.
     */
    private void loadQuestionData() {
        // The list is copied from the activity when the view is created; setupRound then reads the
        // entry at questionIndex.
        questions.clear();
        questionIndex = gameModeActivity.questionIndex;
        questions.addAll(gameModeActivity.getQuestions());
        setupRound();
    }

    /**
     * This method logs information about Enlarging of a columns.
     */
    private void logEnlargeImageEvent() {
        if (isAdded() && getActivity() != null) {
            // Each key is a string resource, and each value comes from the current question or the
            // user's stored preferences. The map is logged under the enlarge-image event name.
            Map<String, String> eventParams = new HashMap<String, String>();

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_question_id), questions.get(questionIndex).getQuestionId());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_topic_small), prefs.getTopicName());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_topic_id), prefs.getTopicId());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_location_small), prefs.getLocation());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_age), AppUtils.getAgeString(gameModeActivity));

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_gender), prefs.getGender());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_date), TimeFormatter.currentDate());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_user_id), prefs.getUserIdNew());

            FlurryAgent.logEvent(gameModeActivity.getResources().getString(
                    R.string.flurry_key_enlarge_image_match), eventParams);
        }
    }

    /**
     * This method logs information related to the pin activity of a user.
     */
    private void logPinImageEvent() {
        if (isAdded() && getActivity() != null) {
            // Holds the same parameters as the enlarge event, with the game mode in place of the
            // question id.
            Map<String, String> eventParams = new HashMap<String, String>();
            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_game_mode), gameModeActivity.gameType);

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_topic_small), prefs.getTopicName());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_topic_id), prefs.getTopicId());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_location_small), prefs.getLocation());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_age), AppUtils.getAgeString(gameModeActivity));

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_gender), prefs.getGender());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_date), TimeFormatter.currentDate());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());

            eventParams.put(gameModeActivity.getResources().getString(
                    R.string.flurry_key_user_id), prefs.getUserIdNew());

            FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_pin_image), eventParams);
        }
    }

    /**
     * This method loads the question image matched with the associated answer images.
     *
     * @param index      The index of the question image in the associated array set
     * @param questionId The ImageView unit of the question in the layout
     */
    private void loadQuestionImage(int index, ImageView questionId) {
        // A stored file name takes precedence and is resolved under ContestConstants.defaultName.
        // Otherwise the question's first text at the same index is passed as the source, or "" when that
        // text is empty.
        if (questionOneImages.get(index) != null && !TextUtils.isEmpty(questionOneImages.get(index))) {
            // Both branches set the same request options and differ only in the source. The image
            // is kept in the disk cache as its source, no_image shows while loading or on failure,
            // and corners are rounded.
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).fromUri();
            imageRequest.load(Uri.fromFile(new File(ContestConstants.defaultName, questionOneImages.get(index))));
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            // The corner radius is margin_twelve converted to pixels, with a margin of 0.
            imageRequest.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(gameModeActivity,
                    getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            imageRequest.into(questionId);
        } else {
            String uri = questionOneTexts.get(index) != null && !TextUtils.isEmpty(questionOneTexts.get(index)) ? questionOneTexts.get(index) : "";
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).load(uri);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(gameModeActivity,
                    getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            imageRequest.into(questionId);
        }
    }

    /**
     * This method loads a question image into the enlarged preview dialog.
     * It is called when the user taps on one of the question images.
     *
     * @param index The index of the tapped image in an array set
     */
    private void loadPinImage(int index) {
        // enlargedImage is set only inside initImageDialog, so null here means the dialog has not
        // been built yet.
        if (enlargedImage == null) {
            initImageDialog();
        }
        try {
            // An index past the end of the lists throws IndexOutOfBoundsException. The catch below
            // prints it and dismisses the dialog.
            if (questionOneImages != null && questionOneImages.size() > 0 &&
                    !TextUtils.isEmpty(questionOneImages.get(index))) {
                // Unlike loadQuestionImage, the dialog image gets no rounded-corner
                // transformation.
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).fromUri();
                imageRequest.load(Uri.fromFile(new File(ContestConstants.defaultName, questionOneImages.get(index))));
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.into(enlargedImage);
            } else if (questionOneTexts != null && questionOneTexts.size() > 0) {
                // With no file name, the row's first text itself is the source, even when it is
                // empty.
                String uri = questionOneTexts.get(index);
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).load(uri);
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.into(enlargedImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (enlargeDialog != null) {
                enlargeDialog.dismiss();
            }
        }
    }

    /**
     * This method shows the enlarged image dialog if it is not showing yet, and logs the event.
     */
    private void showEnlargeDialog() {
        // The dialog shows and the event logs only when the dialog is closed, so taps while it is
        // open are not logged again. The dialog exists by now because onCreateView or loadPinImage
        // built it.
        if (!enlargeDialog.isShowing()) {
            enlargeDialog.show();
            logEnlargeImageEvent();
        }
    }

    /**
     * This method is called when a label is moved around, either clicked or dragged.
     * It takes the type of action (placing or returning) and then puts the view in its new
     * place, updating the placed answers and the number of answered slots.
     *
     * @param placing  true, if the user is trying to place the label, false otherwise.
     * @param query    The layout that receives the moved view
     * @param queView  The question image view that is being moved
     */
    void moveAnswerView(boolean placing, RelativeLayout query, View queView) {
        // The view must already have a parent. It is detached first because a view can have only
        // one parent, and addView would otherwise throw IllegalStateException.
        ViewGroup ownerView = (ViewGroup) queView.getParent();
        ownerView.removeView(queView);
        // Index 0 matters: the child count check in onDrag and the getChildAt(0) reads in
        // autoPlaceAnswer and showRoundResult all expect the placed image first.
        query.addView(queView, 0);

        // The question index comes from the view id; an unknown id falls to 0.
        int posY = 0;
        switch (queView.getId()) {
            case R.id.round_game_que_one:
                posY = 0;
                break;

            case R.id.round_game_que_two:
                posY = 1;
                break;

            case R.id.round_game_que_three:
                posY = 2;
                break;

            case R.id.round_game_que_four:
                posY = 3;
                break;
        }

        // Placing records which slot holds the question. For example, que_three dropped on ans_one
        // stores 2 mapped to 0, and any earlier entry for that question is replaced.
        if (placing) {
            switch (query.getId()) {
                case R.id.round_game_ans_one:
                    placedAnswers.put(posY, 0);
                    break;
                case R.id.round_game_ans_two:
                    placedAnswers.put(posY, 1);
                    break;
                case R.id.round_game_ans_three:
                    placedAnswers.put(posY, 2);
                    break;
                case R.id.round_game_ans_four:
                    placedAnswers.put(posY, 3);
                    break;
            }

            // A placed image stops being draggable and becomes click-to-return, and the drag
            // listener of its former parent is cleared.
            answeredCount++;
            queView.setOnTouchListener(null);
            queView.setOnClickListener(this);
            ownerView.setOnDragListener(null);
        } else {
            // When returning, the former parent is the slot, so its drop listener comes back and
            // the image can be dragged again.
            answeredCount--;
            queView.setOnTouchListener(this);
            queView.setOnClickListener(null);
            ownerView.setOnDragListener(this);
            placedAnswers.remove((Integer) posY);
        }

        // Starting from -1, answeredCount reaches 3 after four placements, which starts judging.
        // Exceptions during judging are printed and ignored, so the move itself stands.
        if (answeredCount == 3) {
            try {
                showRoundResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method returns an answer view to its original state.
     * It is called only when the result of the columns are compared after the user selects
     * an answer column in the game.
     *
     * @param query    The question container that receives the view
     * @param queView  The view that is being moved back
     */
    private void returnAnswerView(RelativeLayout query, View queView) {
        // Does the same move and bookkeeping as moveAnswerView with placing false, except that
        // answeredCount is not checked afterwards. showRoundResult calls this while it is still
        // walking placedAnswers by index.
        ViewGroup ownerView = (ViewGroup) queView.getParent();
        ownerView.removeView(queView);
        query.addView(queView, 0);

        int posY = 0;
        switch (queView.getId()) {
            case R.id.round_game_que_one:
                posY = 0;
                break;

            case R.id.round_game_que_two:
                posY = 1;
                break;

            case R.id.round_game_que_three:
                posY = 2;
                break;

            case R.id.round_game_que_four:
                posY = 3;
                break;
        }

        answeredCount--;
        queView.setOnTouchListener(this);
        queView.setOnClickListener(null);
        ownerView.setOnDragListener(this);
        placedAnswers.remove((Integer) posY);
    }

    /**
     * This method enables or disables all images and columns in the layout of this file.
     *
     * @param enable  true, if the entire layout must be enabled, false otherwise
     */
    void setAnswersEnabled(boolean enable) {
        // Called with false while a tooltip covers the screen, so images and slots take no focus
        // or input.
        questionViewOne.setFocusable(enable);
        questionViewTwo.setFocusable(enable);
        questionViewThree.setFocusable(enable);
        questionViewFour.setFocusable(enable);

        answerSlotOne.setFocusable(enable);
        answerSlotTwo.setFocusable(enable);
        answerSlotThree.setFocusable(enable);
        answerSlotFour.setFocusable(enable);

        questionViewOne.setEnabled(enable);
        questionViewTwo.setEnabled(enable);
        questionViewThree.setEnabled(enable);
        questionViewFour.setEnabled(enable);

        answerSlotOne.setEnabled(enable);
        answerSlotTwo.setEnabled(enable);
        answerSlotThree.setEnabled(enable);
        answerSlotFour.setEnabled(enable);
    }

    /**
     * This method shows the tooltip that highlights the first question image and tells the
     * user that the images can be enlarged.
     */
    private void showEnlargeShowcase() {
        // Targets the first question image; a click on the tooltip goes to
        // ShowcaseDismissListener, built with this fragment.
        showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(questionViewOne))
                .setContentTitle(getString(R.string.showcase_text_image_enlarge))
                .setShowcaseDrawer(new ImageTooltipDrawer(getResources()))
                .setOnClickListener(new ShowcaseDismissListener(this))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .build();
        // Only while the tooltip shows, the game timer pauses if one exists, the pin container's
        // background turns transparent, and images and slots are disabled.
        if (showcaseView.isShowing()) {
            CountdownTimer gameTimer = gameModeActivity.gameTimer;
            if (gameTimer != null) {
                gameTimer.pause();
            }
            pinContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            setAnswersEnabled(false);
        }
        // The tooltip's button text is set after the pause and disable steps, whether or not it is
        // showing.
        showcaseView.setButtonText(getString(R.string.text_got_it));
    }

    /**
     * This method displays the layout that informs the user about the rules of the pin
     * button, or auto-place button for the Image Match.
     */
    void showPinShowcase() {
        // The button sits in the bottom-right corner, with 12 dp side and top margins and a
        // margin_eightyeight bottom margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Multiplying the density by 12 turns 12 dp into pixels; for example, density 2.0 gives 24
        // px, with the cast truncating any fraction.
        int dimen = (int) (getResources().getDisplayMetrics().density * 12.0F);
        int bottomDimen = (int) getResources().getDimension(R.dimen.margin_eightyeight);
        params.setMargins(dimen, dimen, dimen, bottomDimen);

        // This local view is separate from the showcaseView field, which keeps referring to the
        // enlarge tooltip.
        ShowcaseView showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(pinContainer))
                .setContentTitle(R.string.showcase_pinaword_title)
                .setContentText(R.string.showcase_pinaword_descriptor)
                .setShowcaseDrawer(new PinTooltipDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setShowcaseEventListener(new FooterShowcaseListener(this))
                .build();
        // Same pause and disable steps as the enlarge tooltip, applied only while this one shows.
        if (showcaseView.isShowing()) {
            CountdownTimer gameTimer = gameModeActivity.gameTimer;
            if (gameTimer != null) {
                gameTimer.pause();
            }
            pinContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            setAnswersEnabled(false);
        }
        showcaseView.setButtonText(getString(R.string.text_got_it));
        // The button position is applied last, using the layout parameters built above.
        showcaseView.setButtonPosition(params);
    }

    /**
     * This method initiates the shared preferences of the tooltips.
     * It checks if the tooltip for a specific layout has already been seen, and then displays
     * the tooltip based on that.
     */
    private void initTooltipPrefs() {
        // Uses a private preferences file named by pref_file_tooltip.
        tooltipPrefs = getActivity()
                .getSharedPreferences(getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
        tooltipEditor = tooltipPrefs.edit();

        // The enlarge tooltip shows when the key is missing, or when its value is anything other
        // than the text_true string. A stored value is read with text_nil as the default.
        if (tooltipPrefs.contains(getString(R.string.pref_image_match))) {
            String imageMatch = tooltipPrefs.getString(
                    getString(R.string.pref_image_match), getString(R.string.text_nil));

            if (!imageMatch.equals(getString(R.string.text_true))) {
                showEnlargeShowcase();
            }
        } else {
            showEnlargeShowcase();
        }
    }

    /**
     * This method loads the image of the correct answer for the given position, either from
     * the stored file or from the question text.
     *
     * @param position     The index of the answer in the associated array set
     * @param correctImage The ImageView that displays the image
     */
    private void loadCorrectImage(int position, ImageView correctImage) {
        // Mirrors loadQuestionImage for the second-question lists. A file name from
        // questionTwoImages wins; otherwise the second-question text is loaded directly, or ""
        // when it is empty.
        if (questionTwoImages.get(position) != null && !TextUtils.isEmpty(questionTwoImages.get(position))) {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).fromUri();
            imageRequest.load(Uri.fromFile(new File(ContestConstants.defaultName, questionTwoImages.get(position))));
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(gameModeActivity,
                    getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            imageRequest.into(correctImage);
        } else {
            String uri = questionTwoTexts.get(position) != null && !TextUtils.isEmpty(questionTwoTexts.get(position)) ? questionTwoTexts.get(position) : "";
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(gameModeActivity).load(uri);
            imageRequest.dontAnimate();
            imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(gameModeActivity,
                    getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            imageRequest.into(correctImage);
        }
    }

    /**
     * The showcase drawer for the game footer
     */
    private class PinTooltipDrawer implements ShowcaseDrawer {

        /**
         * backgroundColor fills the dimmed layer, eraserPaint cuts the window, drawPaint copies
         * the buffer, and blockRect is reused for every draw.
         */
        private final int backgroundColor;
        private final Paint eraserPaint;
        private final Paint drawPaint;
        private final RectF blockRect;

        private final float blockWidth;
        private final float blockHeight;

        /**
         * The window spans the full display width and is margin_forty tall, centred on the target.
         */
        public PinTooltipDrawer(Resources resources) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(displayMetrics);

            blockWidth = displayMetrics.widthPixels;
            blockHeight = resources.getDimension(R.dimen.margin_forty);

            // Porter-Duff MULTIPLY gives result alpha Sa times Da. With a source alpha of 0 that
            // is 0, so drawing with this paint clears the rectangle in the dimmed buffer and
            // leaves a see-through window over the target.
            PorterDuffXfermode PDXMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

            eraserPaint = new Paint();
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            eraserPaint.setAlpha(0);
            eraserPaint.setXfermode(PDXMode);
            eraserPaint.setAntiAlias(true);

            // The colour comes from custom_showcase_bg. setBackgroundColour below ignores the
            // builder's colour, so this one is the colour erase uses.
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            blockRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            // The requested colour is ignored, so the eraser stays transparent.
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            // Each draw wraps the buffer in a new Canvas, and scaleMultiplier is unused, so the
            // window keeps its size. For example, at x 540 with a width of 1080 the window spans 0
            // to 1080.
            Canvas bufferCanvas = new Canvas(buffer);
            blockRect.left = x - blockWidth / 2;
            blockRect.right = x + blockWidth / 2;
            blockRect.top = y - blockHeight / 2;
            blockRect.bottom = y + blockHeight / 2;
            bufferCanvas.drawRect(blockRect, eraserPaint);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmap) {
            // Copies the prepared buffer onto the screen canvas at the origin.
            canvas.drawBitmap(bitmap, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            // Refills the whole buffer with the background, so the window is cut into a fresh
            // dimmed layer each time.
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public float getBlockedRadius() {
            // Reports the window width as the blocked radius.
            return blockWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) blockWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) blockHeight;
        }
    }

    /**
     * The showcase drawer for the question image
     */
    private class ImageTooltipDrawer implements ShowcaseDrawer {

        /**
         * Same roles as in PinTooltipDrawer; only the window size differs.
         */
        private final int backgroundColor;
        private final Paint eraserPaint;
        private final Paint drawPaint;
        private final RectF blockRect;

        private final float blockWidth;
        private final float blockHeight;

        public ImageTooltipDrawer(Resources resources) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(displayMetrics);

            // widthPixels and heightPixels are ints, so the division truncates before the float
            // store. A 1080 by 1920 display gives a window 270 wide and 320 - 32 = 288 tall.
            blockWidth = displayMetrics.widthPixels / 4;
            blockHeight = (displayMetrics.heightPixels / 6) - 32;

            // This is the same clearing paint as in PinTooltipDrawer: a transparent source under
            // MULTIPLY leaves alpha 0 inside the rectangle.
            PorterDuffXfermode PDXMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

            eraserPaint = new Paint();
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            eraserPaint.setAlpha(0);
            eraserPaint.setXfermode(PDXMode);
            eraserPaint.setAntiAlias(true);

            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            blockRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            // The window is centred on the target's x and y. For example, with x at 200 and a
            // width of 270 it spans 65 to 335.
            Canvas bufferCanvas = new Canvas(buffer);
            blockRect.left = x - blockWidth / 2;
            blockRect.right = x + blockWidth / 2;
            blockRect.top = y - blockHeight / 2;
            blockRect.bottom = y + blockHeight / 2;
            bufferCanvas.drawRect(blockRect, eraserPaint);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmap) {
            canvas.drawBitmap(bitmap, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            // Refills the whole buffer with the background before drawShowcase cuts the window
            // again.
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public float getBlockedRadius() {
            // Reports the window width as the blocked radius, the same as the pin drawer.
            return blockWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) blockWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) blockHeight;
        }
    }
}
