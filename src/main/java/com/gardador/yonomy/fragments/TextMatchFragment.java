/*
 * Runs text-match questions for a game round. The host ActivityGameMode supplies the questions,
 * the current index and the rows, which are placed into a left and a right list by their order
 * fields. The player taps a left item, then a right one. Pairs with equal answer ids move to the
 * top of both lists, four matched pairs win the question, and mismatches use up attempt icons. The
 * index, the busy, locked and pending flags, and the game timer are shared with the activity.
 * onCreateView binds views, registers a time-up receiver and loads the first question, and
 * nextQuestion advances or ends the round.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.DefaultItemAnimator;
import app.session.AppPreferences;
import app.ui.TextMatchAdapter;
import app.ui.TextMatchAdapter2;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoTextMatchQues;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

// all text match game related code contained in this class
public class TextMatchFragment extends Fragment implements TextMatchAdapter.OnItemClickListener {

    // user state: question index and selected question
    int questionIndex = 0;
    /**
     * Adapter position of the currently selected left item, or -1 when nothing is selected. It is
     * reset to -1 after every successful match and when an already matched row is tapped.
     */
    int selectedQuestionPosition = -1;

    // match progress: last matched position and wrong count
    private int matchedCount = -1;
    /**
     * Mismatches on the current question. Values 1, 2 and 3 gray out the attempt icons one by one,
     * and showCurrentQuestion sets it back to 0.
     */
    int wrongAttempts = 0;

    // answer id and text of the selected question
    private String selectedAnswerId = "";
    /**
     * Text of the selected left item, kept so that the matched row can be rebuilt after the
     * original item is removed from the list.
     */
    private String selectedQuestionText = "";

    // ui
    private View rootView;
    private LinearLayout textMatchLayout;
    LinearLayout bottomStrip;
    private RecyclerView questionRecycler;
    private RecyclerView answerRecycler;
    private TextView authorText;
    RelativeLayout attemptsFooter;
    private RelativeLayout gameModeLayout;
    TextView continueLearningButton;
    private TextView reportButton;
    private TextView packageLabel;
    private TextView attemptsLeftLabel;
    private ImageView attemptIconOne;
    private ImageView attemptIconTwo;
    private ImageView attemptIconThree;

    // preferences and singleton refs
    Context context;
    AppController appController;
    private AppPreferences preferences;
    private LocalBroadcastManager broadcastManager;
    SharedPreferences tooltipPrefs; // showcase tooltip state
    SharedPreferences.Editor tooltipEditor;

    // data structures
    ArrayList<PojoDatabaseQuestion> questions = new ArrayList<>();
    /**
     * Row models bound to the left list in on-screen order. Matched rows are moved to the front,
     * positions 0 to matchedCount.
     */
    List<PojoTextMatchQues> questionItems = new ArrayList<>();
    List<PojoTextMatchQues> answerItems = new ArrayList<>();
    /**
     * Raw left texts in data-row order. Together with answerTexts and answerIds they form parallel
     * lists where index i of each comes from the same row, and this is how a tapped text is mapped
     * to its answer id.
     */
    private List<String> questionTexts = new ArrayList<>();
    private List<String> answerTexts = new ArrayList<>();
    private List<String> answerIds = new ArrayList<>();
    /**
     * Rows for the current question. The list is replaced by the activity's result on each load,
     * not merely refilled.
     */
    private List<PojoDatabaseTextMatch> textMatchRows = new ArrayList<>();

    // adapters
    TextMatchAdapter questionAdapter;
    TextMatchAdapter answerAdapter;

    // textmatch game flags
    boolean showcaseShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Views must be bound before typefaces and listeners are applied.
        // loadQuestions comes last because showCurrentQuestion reads the question at questionIndex
        // and fills the bound views.
        rootView = inflater.inflate(R.layout.layout_gamemode_textmatch, container, false);
        context = getActivity();
        appController = (AppController) getActivity().getApplicationContext();
        preferences = new AppPreferences(getActivity());
        bindViews();
        applyTypefaces();
        setClickListeners();
        loadQuestions();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the time-up receiver registered in bindViews, so broadcasts sent after the view
        // is destroyed no longer reach this fragment.
        broadcastManager.unregisterReceiver(timeUpReceiver);
    }

    // report the current question to the server
    final void reportQuestion() {
        // The request sends the user, card, topic, and the current question's id and type as one
        // JSON object. CryptoHelper encrypts it into a single requestParams form field, and
        // RegistrationCallback handles the reply. Without network, the app's internet dialog is
        // shown instead and nothing is sent.
        if (NetworkUtils.isNetworkAvailable(context)) {
            appController.showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", preferences.getUserIdNew());
            params.addProperty("card_id", preferences.getCardId());
            params.addProperty("topic_id", preferences.getTopicId());
            params.addProperty("question_id", questions.get(questionIndex).getQuestionId());
            params.addProperty("question_type", questions.get(questionIndex).getQuestionType());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    // The stored authorization key, user id, security hash and uuid go along as
                    // request credentials. Exceptions while building or sending are printed, not
                    // shown to the user.
                    PostApiRequest
                            .configure("/Trivia/reportquestion", new FormBody.Builder().add(
                                    "requestParams", encryptedParams).build(),
                                    preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(),
                                    preferences.getSecurityHashNew(), preferences.getUuidNew()).send()
                            .setListener(new RegistrationCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(getActivity());
        }
    }

    // set click listeners for buttons in textmatch mode
    private void setClickListeners() {
        // Each button gets its own listener object holding this fragment, so the listeners can
        // call back into it.
        continueLearningButton.setOnClickListener(new GameModeClickListener(this));
        reportButton.setOnClickListener(new GameClickListener(this));
    }

    // stop the timer and show the texts as plain, non-interactive lists
    final void onGameTimeUp() {
        ((ActivityGameMode) getActivity()).gameTimer.cancel();
        // The clickable row models are replaced by TextMatchAdapter2 lists built from the raw
        // texts in data-row order. Those adapters are not given this fragment as click listener.
        questionRecycler.setAdapter(new TextMatchAdapter2(context, questionTexts));
        answerRecycler.setAdapter(new TextMatchAdapter2(context, answerTexts));
        packageLabel.setVisibility(View.INVISIBLE);
    }

    // load questions from the activity
    private void loadQuestions() {
        // Clearing first keeps repeated loads from duplicating questions. The index is copied from
        // the activity so both start on the same question.
        questions.clear();
        questionIndex = ((ActivityGameMode) getActivity()).questionIndex;
        questions.addAll(((ActivityGameMode) getActivity()).getQuestions());
        showCurrentQuestion();
    }

    // view binding through findviewbyid
    private void bindViews() {
        textMatchLayout = (LinearLayout) rootView.findViewById(R.id.linear_game_textmatch);
        bottomStrip = (LinearLayout) rootView.findViewById(R.id.linear_game_textmatch_bottom_strip);
        questionRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_game_textmatch_question);
        answerRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_game_textmatch_answer);
        authorText = (TextView) rootView.findViewById(R.id.textview_game_author_name);
        attemptsFooter = (RelativeLayout) rootView.findViewById(R.id.relative_game_textmatch_footer_attempts);
        attemptIconOne = (ImageView) rootView.findViewById(R.id.imageview_game_attempts_left_one);
        attemptIconTwo = (ImageView) rootView.findViewById(R.id.imageview_game_attempts_left_two);
        attemptIconThree = (ImageView) rootView.findViewById(R.id.imageview_game_attempts_left_three);
        continueLearningButton = (TextView) rootView.findViewById(R.id.textview_game_textmatch_continue_learning);
        reportButton = (TextView) rootView.findViewById(R.id.textview_game_textmatch_report);
        packageLabel = (TextView) rootView.findViewById(R.id.textview_game_textmatch_label);
        attemptsLeftLabel = (TextView) rootView.findViewById(R.id.textview_game_attempts_left);
        gameModeLayout = (RelativeLayout) rootView.findViewById(R.id.relative_gamemode_textmatch);
        // The time-up receiver is registered here, during onCreateView, and removed in
        // onDestroyView. Its action name comes from a string resource.
        broadcastManager = ((AppController) getActivity().getApplicationContext()).getBroadcastManager();
        broadcastManager.registerReceiver(timeUpReceiver, new IntentFilter(context.getResources().getString(R.string.broadcastGameTimeUp)));
    }

    // clear and load the data structures for initial load of adapters
    private void loadTextMatchData() {
        // Everything is reset before reading. Setting matchedCount back to -1 means no row counts
        // as matched and every position can be tapped.
        textMatchRows.clear();
        questionItems.clear();
        answerItems.clear();
        questionTexts.clear();
        answerTexts.clear();
        answerIds.clear();
        selectedAnswerId = "";
        matchedCount = -1;
        // If the activity returns null or an empty list, nothing below runs and no new adapters
        // are bound.
        textMatchRows = ((ActivityGameMode) getActivity()).loadTextMatchData();
        if (textMatchRows != null && textMatchRows.size() > 0) {
            // Both item lists are first filled with placeholders so that every order index exists
            // and can be replaced in place. Example: with 4 rows each list holds 4 placeholders,
            // and a row whose question order is 2 replaces left placeholder 2. List positions
            // therefore follow the order fields, not the row order.
            for (int i = 0; i < textMatchRows.size(); ++i) {
                questionItems.add(new PojoTextMatchQues());
                answerItems.add(new PojoTextMatchQues());
            }
            for (int i = 0; i < textMatchRows.size(); ++i) {
                if (!TextUtils.isEmpty(questions.get(questionIndex).getAgentName())) {
                    String agentName = getString(R.string.text_authorname) + " " + questions.get(questionIndex).getAgentName();
                    authorText.setText(agentName);
                    authorText.setVisibility(View.VISIBLE);
                } else {
                    authorText.setVisibility(View.GONE);
                }
                // The three parallel text and id lists keep data-row order. Only the item lists
                // below are rearranged.
                questionTexts.add(textMatchRows.get(i).getTextmatchOne());
                answerTexts.add(textMatchRows.get(i).getTextmatchTwo());
                answerIds.add(textMatchRows.get(i).getTextmatchAnswerId());
                PojoTextMatchQues questionItem = new PojoTextMatchQues();
                questionItem.setTitle(textMatchRows.get(i).getTextmatchOne());
                questionItem.setInitial(true);
                questionItem.setSelected(false);
                questionItem.setQuestion(true);
                // Order fields are parsed as integers. A non-numeric value, or one outside 0 to
                // rows minus one, throws here, and showCurrentQuestion catches and prints the
                // exception with the lists only partly filled.
                questionItems.remove(Integer.parseInt(textMatchRows.get(i).getTextmatchQuestionOrder()));
                questionItems.add(Integer.parseInt(textMatchRows.get(i).getTextmatchQuestionOrder()), questionItem);
                PojoTextMatchQues answerItem = new PojoTextMatchQues();
                answerItem.setTitle(textMatchRows.get(i).getTextmatchTwo());
                answerItem.setInitial(true);
                answerItem.setSelected(false);
                answerItem.setQuestion(false);
                answerItems.remove(Integer.parseInt(textMatchRows.get(i).getTextmatchAnswerOrder()));
                answerItems.add(Integer.parseInt(textMatchRows.get(i).getTextmatchAnswerOrder()), answerItem);
            }
            // Both lists get fresh adapters with this fragment as click listener. Taps from either
            // side arrive in onItemClick and are told apart by its isQuestion argument.
            questionAdapter = new TextMatchAdapter(context, questionItems);
            questionRecycler.setItemAnimator(new DefaultItemAnimator());
            questionRecycler.setLayoutManager(new LinearLayoutManager(context));
            questionRecycler.setAdapter(questionAdapter);
            questionAdapter.setOnItemClickListener(this);
            answerAdapter = new TextMatchAdapter(context, answerItems);
            answerRecycler.setLayoutManager(new LinearLayoutManager(context));
            answerRecycler.setItemAnimator(new DefaultItemAnimator());
            answerRecycler.setAdapter(answerAdapter);
            answerAdapter.setOnItemClickListener(this);
        }
    }

    // apply distinct typefaces to the buttons and labels
    private void applyTypefaces() {
        packageLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        continueLearningButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        reportButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        authorText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        attemptsLeftLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    // reset state and UI, then present the current question
    final void showCurrentQuestion() {
        // The activity's busy, pending-request and power-up state is cleared for the new question,
        // but only while the fragment is attached.
        if (isAdded() && getActivity() != null) {
            ((ActivityGameMode) getActivity()).isBusy = false;
            ((ActivityGameMode) getActivity()).isRequestPending = false;
            ((ActivityGameMode) getActivity()).powerUpQuantity = 0;
            ((ActivityGameMode) getActivity()).powerUpUsed = false;
        }
        bottomStrip.setVisibility(View.GONE);
        attemptsFooter.setVisibility(View.VISIBLE);
        attemptsFooter.setVisibility(View.VISIBLE);
        // Runs for every question. It may pause the game timer and set showcaseShown, which makes
        // onItemClick ignore taps.
        showTooltipIfNeeded();
        packageLabel.setVisibility(View.VISIBLE);
        packageLabel.setText(!TextUtils.isEmpty(questions.get(questionIndex).getPackageName()) ? questions.get(questionIndex).getPackageName() : "");
        // All three attempt icons return to green for the new question, matching the wrong-attempt
        // count reset to zero.
        attemptIconThree.setImageResource(R.drawable.ic_attempts_left_three_green);
        attemptIconTwo.setImageResource(R.drawable.ic_attempts_left_two_green);
        attemptIconOne.setImageResource(R.drawable.ic_attempts_left_one_green);
        wrongAttempts = 0;
        ((ActivityGameMode) getActivity()).questionType = questions.get(questionIndex).getQuestionType();
        ((ActivityGameMode) getActivity()).timeRequired = !TextUtils.isEmpty(questions.get(questionIndex).getTimeRequired()) ? questions.get(questionIndex).getTimeRequired() : "0";
        if (!TextUtils.isEmpty(questions.get(questionIndex).getAgentName())) {
            String agentName = getString(R.string.text_authorname) + " " + questions.get(questionIndex).getAgentName();
            authorText.setText(agentName);
            authorText.setVisibility(View.VISIBLE);
        } else {
            authorText.setVisibility(View.GONE);
        }
        textMatchLayout.setVisibility(View.VISIBLE);
        // Loading exceptions are printed, not rethrown, so the question stays on screen with
        // whatever was bound before the failure.
        try {
            loadTextMatchData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // reset the activity flags and show an error message
    final void showLoadError() {
        ((ActivityGameMode) getActivity()).isBusy = false;
        ((ActivityGameMode) getActivity()).isRequestPending = false;
        // Clears the activity's busy and pending flags so taps and requests are accepted again,
        // then shows a generic snackbar and hides the loader.
        AppUtils.showSnackbar(gameModeLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    // show a showcase pointing at the attempts footer
    private void showShowcase() {
        try {
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The got-it button sits bottom-right with a 12 dp side margin, computed as density ×
            // 12, so on a density-2 screen it is 24 px. The bottom margin comes from a dimension
            // resource.
            int margin = Float.valueOf(getResources().getDisplayMetrics().density * 12).intValue();
            lps.setMargins(margin, margin, margin, (int) getResources().getDimension(R.dimen.margin_eightyeight));
            ShowcaseView sv = new ShowcaseView.Builder(getActivity())
                    .setTarget(new ViewTarget(attemptsFooter))
                    .setContentTitle(R.string.showcase_pinaword_title)
                    .setContentText(R.string.showcase_textmatch_descriptor)
                    .setShowcaseDrawer(new GameShowcaseDrawer(getResources()))
                    .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                    .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                    .setStyle(R.style.CustomShowcaseTheme2)
                    .setShowcaseEventListener(new ShowcaseDismissListener2(this))
                    .build();
            // When the showcase appears, the game timer is paused if one exists and the footer
            // background turns transparent so the highlight shows through. showcaseShown is set so
            // that taps are blocked.
            if (sv.isShowing()) {
                if (((ActivityGameMode) getActivity()).gameTimer != null) {
                    ((ActivityGameMode) getActivity()).gameTimer.pause();
                }
                attemptsFooter.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                showcaseShown = true;
            }
            sv.setButtonText(getString(R.string.text_got_it));
            sv.setButtonPosition(lps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // show the showcase unless the tooltip preference is already set to true
    private void showTooltipIfNeeded() {
        tooltipPrefs = getActivity().getSharedPreferences(getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
        tooltipEditor = tooltipPrefs.edit();
        // The showcase appears when the key is absent or its stored string differs from the true
        // string resource. A stored value that is not a string falls back to the nil string, which
        // also differs.
        if (tooltipPrefs.contains(getString(R.string.pref_text_match))) {
            if (!tooltipPrefs.getString(getString(R.string.pref_text_match), getString(R.string.text_nil)).equals(getString(R.string.text_true))) {
                showShowcase();
            }
        } else {
            showShowcase();
        }
    }

    // select a question item to be matched
    // if any question is already selected, place it back
    private void selectQuestionItem(String item, int position) {
        // Positions up to matchedCount hold matched pairs, so only later positions can be
        // selected. Example: with two pairs matched, matchedCount is 1, so taps at 0 or 1 only
        // clear the selection while taps at 2 or 3 select.
        if (position > matchedCount) {
            if (selectedQuestionPosition != -1) {
                // reset the selected item to initial state
                questionItems.get(selectedQuestionPosition).setInitial(true);
                questionItems.get(selectedQuestionPosition).setSelected(false);
                questionAdapter.notifyItemChanged(selectedQuestionPosition);
            }
            // set this as the new item
            selectedQuestionText = item;
            // The id is found through the text's index in questionTexts, so duplicate left texts
            // resolve to the id of the first one.
            selectedAnswerId = answerIds.get(questionTexts.indexOf(item));
            selectedQuestionPosition = position;
            questionItems.get(position).setInitial(false);
            questionItems.get(position).setSelected(true);
            questionAdapter.notifyItemChanged(position);
        } else {
            // the item is already matched: clear the selection
            selectedQuestionPosition = -1;
        }
    }

    // listener for when the user clicks on a question or answer item in the matchup layout
    @Override
    public void onItemClick(String item, int position, boolean isQuestion) {
        // Taps are ignored while the fragment is detached, while the activity is busy or locked,
        // or while the showcase is up. matchAnswer sets busy during both the post-win and the
        // mismatch delays. Left taps only change the selection, and right taps try to complete a
        // match.
        if (isAdded() && getActivity() != null && !((ActivityGameMode) getActivity()).isBusy && !((ActivityGameMode) getActivity()).isLocked && !showcaseShown) {
            if (isQuestion) {
                try {
                    // make any existing selected item unselected and select the new item
                    selectQuestionItem(item, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                matchAnswer(item, position);
            }
        }
    }

    // match right two texts and mark them visually over the UI
    private void matchAnswer(String item, int position) {
        // Only unmatched right rows count. The tapped text's id is found through its index in
        // answerTexts and compared with the selected question's id. An empty stored id means no
        // left item has been chosen since loading.
        if (position > matchedCount) {
            if (!TextUtils.isEmpty(selectedAnswerId) && answerIds.get(answerTexts.indexOf(item)).equals(selectedAnswerId)) {
                // If the selected answer code is same as the curr answer code
                if (selectedQuestionPosition != -1) {
                    // A match moves both rows into the next matched slot. matchedCount grows by
                    // one, and each item is removed and reinserted, selected, at that index.
                    // Example: the first match with the question at 2 and the answer at 3 puts
                    // both at 0, and the rows that were above them shift down one place.
                    matchedCount++;
                    questionItems.remove(selectedQuestionPosition);
                    questionAdapter.notifyItemRemoved(selectedQuestionPosition);
                    PojoTextMatchQues questionItem = new PojoTextMatchQues();
                    questionItem.setInitial(false);
                    questionItem.setTitle(selectedQuestionText);
                    questionItem.setSelected(true);
                    questionItem.setQuestion(true);
                    questionItems.add(matchedCount, questionItem);
                    questionAdapter.notifyItemInserted(matchedCount);
                    answerItems.remove(position);
                    answerAdapter.notifyItemRemoved(position);
                    PojoTextMatchQues answerItem = new PojoTextMatchQues();
                    answerItem.setInitial(false);
                    answerItem.setTitle(item);
                    answerItem.setSelected(true);
                    answerItem.setQuestion(false);
                    answerItems.add(matchedCount, answerItem);
                    answerAdapter.notifyItemInserted(matchedCount);
                    selectedQuestionPosition = -1;
                    // matchedCount 3 means four pairs are matched, so the question is won. The
                    // correct sound plays, the activity records, saves and awards the answer and
                    // stops the timer, and busy stays set until NextQuestionTask runs 1000 ms
                    // later.
                    if (matchedCount == 3) {
                        ((ActivityGameMode) getActivity()).playCorrectSafely();
                        if (isAdded() && getActivity() != null) {
                            ((ActivityGameMode) getActivity()).markPlayerOneRight(questionIndex);
                            ((ActivityGameMode) getActivity()).awardYupees(true);
                            ((ActivityGameMode) getActivity()).saveAnswer("", "1");
                            ((ActivityGameMode) getActivity()).gameTimer.cancel();
                            ((ActivityGameMode) getActivity()).isBusy = true;
                        }
                        new Handler().postDelayed(new NextQuestionTask(this), 1000);
                    }
                }
            } else {
                // A mismatch while a left item is selected counts one wrong attempt and shows both
                // tapped rows unselected and not in their initial look. Busy blocks further taps,
                // and ResetItemsRunnable is posted for 2000 ms later with the answer position.
                if (selectedQuestionPosition != -1) {
                    wrongAttempts++;
                    questionItems.get(selectedQuestionPosition).setInitial(false);
                    questionItems.get(selectedQuestionPosition).setSelected(false);
                    questionAdapter.notifyItemChanged(selectedQuestionPosition);
                    answerItems.get(position).setInitial(false);
                    answerItems.get(position).setSelected(false);
                    answerAdapter.notifyItemChanged(position);
                    if (isAdded() && getActivity() != null) {
                        ((ActivityGameMode) getActivity()).isBusy = true;
                    }
                    // Wrong attempts 1, 2 and 3 gray out the icons from three down to one. Any
                    // count above 3 leaves the icons unchanged.
                    if (wrongAttempts == 1) {
                        attemptIconThree.setImageResource(R.drawable.ic_attempts_left_three_gray);
                        attemptIconTwo.setImageResource(R.drawable.ic_attempts_left_two_green);
                        attemptIconOne.setImageResource(R.drawable.ic_attempts_left_one_green);
                    }
                    if (wrongAttempts == 2) {
                        attemptIconThree.setImageResource(R.drawable.ic_attempts_left_three_gray);
                        attemptIconTwo.setImageResource(R.drawable.ic_attempts_left_two_gray);
                        attemptIconOne.setImageResource(R.drawable.ic_attempts_left_one_green);
                    }
                    if (wrongAttempts == 3) {
                        attemptIconThree.setImageResource(R.drawable.ic_attempts_left_three_gray);
                        attemptIconTwo.setImageResource(R.drawable.ic_attempts_left_two_gray);
                        attemptIconOne.setImageResource(R.drawable.ic_attempts_left_one_gray);
                    }
                    new Handler().postDelayed(new ResetItemsRunnable(this, position), 2000);
                }
            }
        }
    }

    // go to next question or if round over, finish the round
    public void nextQuestion() {
        ((ActivityGameMode) getActivity()).isRequestPending = true;
        // The request-pending flag is set first. With 5 questions, index 4 is the last, so the
        // round finishes. An online challenge submits through the activity instead of advancing.
        // Any other case advances, reloads the screen and restarts the question timer.
        if (questionIndex + 1 == questions.size()) {
            ((ActivityGameMode) getActivity()).finishRound();
        } else {
            // in an online challenge, submit the challenge instead
            if (((ActivityGameMode) getActivity()).gameType.equalsIgnoreCase(getString(R.string.gametype_challenge))) {
                if (((ActivityGameMode) getActivity()).isOnline) {
                    ((ActivityGameMode) getActivity()).submitOnlineChallenge();
                } else {
                    // The fragment's copy and the activity's index are both incremented so they
                    // stay in step with the value copied in loadQuestions.
                    ++questionIndex;
                    ++((ActivityGameMode) getActivity()).questionIndex;
                    showCurrentQuestion();
                    ((ActivityGameMode) getActivity()).startQuestionTimer();
                }
            } else {
                ++questionIndex;
                ++((ActivityGameMode) getActivity()).questionIndex;
                showCurrentQuestion();
                ((ActivityGameMode) getActivity()).startQuestionTimer();
            }
        }
    }

    // receiver for the game time-up broadcast
    private BroadcastReceiver timeUpReceiver = new DelayedRefreshReceiver(this);

    // draws a full-width rectangular highlight for the showcase
    private class GameShowcaseDrawer implements ShowcaseDrawer {
        /**
         * The highlight is a band as wide as the screen and as tall as a dimension resource,
         * centred on the showcase target point.
         */
        private final float showcaseHeight;
        private float screenWidth;

        private Paint eraserPaint;
        private final Paint drawPaint;

        private final int backgroundColor;

        public GameShowcaseDrawer(Resources resources) {
            DisplayMetrics dm = new DisplayMetrics();
            // Reads the display width from the activity's window, so the drawer has to be built
            // while the fragment is attached.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            showcaseHeight = resources.getDimension(R.dimen.margin_forty);
            // Drawing a fully transparent colour in MULTIPLY mode multiplies the buffer's alpha
            // and colour by zero, which cuts the band out of the tinted background.
            PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            eraserPaint = new Paint();
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            eraserPaint.setAlpha(0);
            eraserPaint.setXfermode(clearMode);
            eraserPaint.setAntiAlias(true);
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
        }

        /**
         * A single rectangle is reused for every draw call.
         */
        private final RectF highlightRect;

        {
            highlightRect = new RectF();
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            // Example: on a 1080 px wide screen with the target at x 540, the band spans 0 to
            // 1080. A target at x 900 shifts it to 360 to 1440, so part of it falls off screen.
            highlightRect.left = x - screenWidth / 2;
            highlightRect.right = x + screenWidth / 2;
            highlightRect.top = y - showcaseHeight / 2;
            highlightRect.bottom = y + showcaseHeight / 2;
            bufferCanvas.drawRect(highlightRect, eraserPaint);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            // The prepared buffer, with its background and cut-out band, is copied onto the screen
            // canvas at the origin.
            canvas.drawBitmap(bitmapBuffer, 0, 0, drawPaint);
        }

        @Override
        public void setShowcaseColour(int showcaseColour) {
            // The requested colour is ignored and the eraser stays transparent, so the band
            // remains a cut-out.
            eraserPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        @Override
        public void setBackgroundColour(int backgroundColour) {
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            // Each redraw starts by filling the whole buffer with the resource background colour
            // before the band is cut out.
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public float getBlockedRadius() {
            // The blocked radius and the showcase width both report the screen width, while the
            // height reports the band height.
            return screenWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) screenWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) showcaseHeight;
        }
    }
}
