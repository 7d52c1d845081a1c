/*
 * Runs one round of a picture word puzzle: four images are shown, the round's scrambled letters
 * become tappable tiles, and the player fills one slot per letter of the target word. onCreateView
 * binds the views, wires the footer and calls loadRoundData, which copies the question list and
 * index from the hosting ActivityGameMode and then calls resetRound. resetRound rebuilds the tiles
 * through loadImages and addAnswerViews. Taps (onClick) and hints (revealHintLetter) write into
 * typedLetters, and each change goes through isRoundComplete. That method either ends the round on
 * the activity or clears the wrong slots and offers their letters again. The footer's enabled
 * state follows hasEnoughCoins, which is checked at each reset.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;

import app.config.ContestConstants;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.utils.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FpioGameFragment extends Fragment
        implements View.OnClickListener {

    RelativeLayout mainLayout, footerLayout;

    private ImageView leftImageOne, leftImageTwo, leftImageThree;

    private ActivityGameMode gameModeActivity;
    private Context context;

    private AppPreferences userSession;

    private View rootView;

    /**
     * Index into questions for the current round, copied from the activity's questionIndex when
     * the view is created.
     */
    int roundIndex = 0;

    /**
     * Copy of the activity's question list; only the entry at roundIndex is read.
     */
    ArrayList<PojoDatabaseQuestion> questions = new ArrayList<>();
    /**
     * Image entries for the round; loadImages reads entries 0 to 3, so it needs at least four.
     */
    private List<PojoDatabaseFPIO> fpioList = new ArrayList<>();

    private FlowLayout answerLayout;
    private FlowLayout questionLayout;
    private ImageView questionImageOne;
    private ImageView questionImageTwo;
    private ImageView questionImageThree;
    private ImageView questionImageFour;
    private TextView authorNameView;

    /**
     * Scrambled letters, one per answer tile, where a tile's tag is its index here; a letter
     * becomes "" once it sits in a correct slot, and its tile then shows blank.
     */
    ArrayList<String> answerLetters = new ArrayList<>();
    /**
     * Letters of the target word, one per slot in questionLayout, in order.
     */
    ArrayList<String> fpioLetters = new ArrayList<>();
    /**
     * The player's letters, parallel to fpioLetters by index, where "" marks an empty slot;
     * addAnswerViews appends one "" per target letter.
     */
    ArrayList<String> typedLetters = new ArrayList<>();

    private PercentRelativeLayout gameLayout;

    /**
     * Blanks every answer tile, which on a solved round hides the letters left unused. Each tile
     * is expected to be a LinearLayout whose first child is the TextView; a child of another shape
     * throws, and the exception is logged and that child skipped.
     */
    private void clearAnswerTexts() {
        for (int x = 0; x < answerLayout.getChildCount(); x++) {
            try {
                LinearLayout ll = (LinearLayout) answerLayout.getChildAt(x);
                TextView textView = (TextView) ll.getChildAt(0);
                textView.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadRoundData() {

        // Cleared before refilling so that a repeated load does not append a second copy of the
        // questions.
        questions.clear();
        roundIndex = ((ActivityGameMode)getActivity()).questionIndex;
        questions.addAll(((ActivityGameMode)getActivity()).getQuestions());

        // resetRound reads questions.get(roundIndex), so both fields must be set before this call.
        resetRound();
    }

    private void bindViews() {

        questionImageOne = (ImageView) rootView.findViewById(R.id.round_game_fpio_que_one);
        questionImageTwo = (ImageView) rootView.findViewById(R.id.round_game_fpio_que_two);
        questionImageThree = (ImageView) rootView.findViewById(R.id.round_game_fpio_que_three);
        questionImageFour = (ImageView) rootView.findViewById(R.id.round_game_fpio_que_four);
        answerLayout = (FlowLayout) rootView.findViewById(R.id.linear_gamemode_fpic_answer);
        questionLayout = (FlowLayout) rootView.findViewById(R.id.linear_gamemode_fpic_question);

        footerLayout = (RelativeLayout) rootView.findViewById(R.id.relative_game_fpio_footer);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.relative_fpio_main);

        leftImageOne = (ImageView) rootView.findViewById(R.id.imageview_game_fpio_left_one);
        leftImageTwo = (ImageView) rootView.findViewById(R.id.imageview_game_fpio_left_two);
        leftImageThree = (ImageView) rootView.findViewById(R.id.imageview_game_fpio_left_three);

        gameLayout = (PercentRelativeLayout) rootView.findViewById(R.id.linear_gamemode_fpio);
        authorNameView = (TextView) rootView.findViewById(R.id.textview_game_author_name);

        // context must already hold the activity; onCreateView sets it before calling bindViews.
        userSession = new AppPreferences(context);
    }

    /**
     * Inflates one tile per scrambled letter and one slot per target letter, tagging each with its
     * index; tiles get this fragment as click listener, slots get none. Text is written later by
     * showRandomLetters. For target "CAT" scrambled as "TCAX", four tiles tagged 0 to 3 and three
     * slots tagged 0 to 2 are added.
     */
    private void addAnswerViews() {

        for (int x = 0; x < answerLetters.size(); x++) {
            View inflatedLayout = LayoutInflater.from(context).inflate(R.layout.text_view_square, answerLayout, false);
            inflatedLayout.setTag(x);
            inflatedLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans_square);
            inflatedLayout.setOnClickListener(this);
            answerLayout.addView(inflatedLayout);
        }

        for (int r = 0; r < fpioLetters.size(); r++) {
            View inflatedLayout = LayoutInflater.from(context).inflate(R.layout.text_view_square, questionLayout, false);
            inflatedLayout.setTag(r);
            inflatedLayout.setBackgroundResource(R.drawable.drawable_bordered_white_question_square);
            questionLayout.addView(inflatedLayout);
            // Keeps typedLetters at one entry per slot so isRoundComplete can compare it index by
            // index with fpioLetters.
            typedLetters.add("");
        }
    }

    /**
     * Binds the first four image entries to the four image views, then splits the current
     * question's strings into letters and builds the tiles. fpioList is taken fresh from the
     * activity on each call.
     */
    private void loadImages() {

        fpioList.clear();
        fpioList = ((ActivityGameMode)getActivity()).loadFpioData();

        // SOURCE keeps the original image data in the disk cache rather than the transformed
        // result.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.SOURCE;
        // A non-empty internal path is loaded as a file under ContestConstants.defaultName;
        // otherwise the entry's getFpioImages value is passed to Glide directly. The same choice
        // repeats for entries 1 to 3.
        if (!TextUtils.isEmpty(fpioList.get(0).getFpioInternalPath())) {

            Uri imageUri = Uri.fromFile(new File(ContestConstants.defaultName, fpioList.get(0).getFpioInternalPath()));
            DrawableTypeRequest loader = Glide.with(context).fromUri();
            loader.load(imageUri);
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            // The no_image drawable serves as both placeholder and error image, and corners are
            // rounded with a radius of margin_twelve pixels.
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageOne);
        }
        else {
            DrawableTypeRequest loader = Glide.with(context).load(fpioList.get(0).getFpioImages());
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageOne);
        }

        if (!TextUtils.isEmpty(fpioList.get(1).getFpioInternalPath())) {

            Uri imageUri = Uri.fromFile(new File(ContestConstants.defaultName, fpioList.get(1).getFpioInternalPath()));
            DrawableTypeRequest loader = Glide.with(context).fromUri();
            loader.load(imageUri);
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageTwo);
        }
        else {
            DrawableTypeRequest loader = Glide.with(context).load(fpioList.get(1).getFpioImages());
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageTwo);
        }

        if (!TextUtils.isEmpty(fpioList.get(2).getFpioInternalPath())) {

            Uri imageUri = Uri.fromFile(new File(ContestConstants.defaultName, fpioList.get(2).getFpioInternalPath()));
            DrawableTypeRequest loader = Glide.with(context).fromUri();
            loader.load(imageUri);
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageThree);
        }
        else {
            DrawableTypeRequest loader = Glide.with(context).load(fpioList.get(2).getFpioImages());
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageThree);
        }

        if (!TextUtils.isEmpty(fpioList.get(3).getFpioInternalPath())) {

            Uri imageUri = Uri.fromFile(new File(ContestConstants.defaultName, fpioList.get(3).getFpioInternalPath()));
            DrawableTypeRequest loader = Glide.with(context).fromUri();
            loader.load(imageUri);
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageFour);
        }
        else {
            DrawableTypeRequest loader = Glide.with(context).load(fpioList.get(3).getFpioImages());
            loader.dontAnimate();
            loader.diskCacheStrategy(diskCacheStrategy);
            loader.error(R.drawable.no_image);
            loader.placeholder(R.drawable.no_image);
            loader.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, getResources().getDimensionPixelSize(R.dimen.margin_twelve), 0)});
            loader.into(questionImageFour);
        }

        // Each character becomes one tile; for "TCA" the list ends up as T, C and A after the
        // removal below.
        String[] stringArray = questions.get(roundIndex).getRandomStr().split("");
        answerLetters = new ArrayList<>(Arrays.asList(stringArray));
        // Drops the leading empty string that an empty-pattern split gives on older runtimes; newer
        // ones give none, and the first letter stays.
        answerLetters.remove("");

        String[] stringArray1 = questions.get(roundIndex).getFpio().split("");
        fpioLetters = new ArrayList<>(Arrays.asList(stringArray1));
        // Same cleanup as for answerLetters; List.remove(Object) removes only the first "".
        fpioLetters.remove("");

        // Tiles must exist before showRandomLetters runs, because it writes text into existing
        // children by index.
        addAnswerViews();
        showRandomLetters();
    }

    // Moves the first remaining answer letter that fits an empty slot into that slot
    final void revealHintLetter() {

        // Resets the three side images when powerUpQuantity is 1, 2 or 3; other values leave them
        // as they are.
        if (((ActivityGameMode)getActivity()).powerUpQuantity == 1) {
            leftImageOne.setImageResource(R.drawable.ic_add_user);
            leftImageTwo.setImageResource(R.drawable.ic_add_user);
            leftImageThree.setImageResource(R.drawable.ic_add_user);
        } else if (((ActivityGameMode)getActivity()).powerUpQuantity == 2) {
            leftImageOne.setImageResource(R.drawable.ic_add_user);
            leftImageTwo.setImageResource(R.drawable.ic_add_user);
            leftImageThree.setImageResource(R.drawable.ic_add_user);
        } else if (((ActivityGameMode)getActivity()).powerUpQuantity == 3) {
            leftImageOne.setImageResource(R.drawable.ic_add_user);
            leftImageTwo.setImageResource(R.drawable.ic_add_user);
            leftImageThree.setImageResource(R.drawable.ic_add_user);
        }

        // Scans tiles in order and stops after one placement, so each call reveals at most one
        // letter. For target "CAT" with slot 0 already holding "C" and tiles showing "T" then "A",
        // the "T" tile matches slot 2 and goes there.
        for (int x = 0; x < answerLetters.size(); x++) {
            LinearLayout ll = (LinearLayout) answerLayout.getChildAt(x);
            TextView textView = (TextView) ll.getChildAt(0);
            String letter = String.valueOf(textView.getText());

            if (!TextUtils.isEmpty(letter)) {
                for (int y = 0; y < fpioLetters.size(); y++) {
                    // A slot qualifies only if it is empty and its target letter equals the tile's
                    // letter, so a hinted letter always lands in a matching slot.
                    if (fpioLetters.get(y).equals(letter) && TextUtils.isEmpty(typedLetters.get(y))) {
                        typedLetters.set(y, letter);
                        textView.setText("");
                        // Detaching the listener keeps the now blank tile from being tapped into
                        // another slot.
                        ll.setOnClickListener(null);
                        LinearLayout linearLayout = (LinearLayout) questionLayout.getChildAt(y);
                        TextView slotText = (TextView) linearLayout.getChildAt(0);
                        slotText.setText(typedLetters.get(y));
                        // Lets a hint that fills the last slot end the round like a tap would.
                        isRoundComplete();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Starts a round: clears the activity's per-round flags, copies the question's type and time
     * requirement (a blank time is stored as "0"), rebuilds the author line and the letter views,
     * then loads the images and tiles.
     */
    final void resetRound() {

        // Sets the footer's enabled state from the current balance before the round starts.
        hasEnoughCoins();
        ((ActivityGameMode)getActivity()).isBusy = false;
        ((ActivityGameMode)getActivity()).powerUpQuantity = 0;
        ((ActivityGameMode)getActivity()).powerUpUsed = false;
        ((ActivityGameMode)getActivity()).questionType = questions.get(roundIndex).getQuestionType();

        ((ActivityGameMode)getActivity()).timeRequired = !TextUtils.isEmpty(questions.get(roundIndex).getTimeRequired())?
                questions.get(roundIndex).getTimeRequired() : "0";

        //authorNameView
        if (!TextUtils.isEmpty(questions.get(roundIndex).getAgentName())) {
            // The author line is the text_authorname string and the agent name joined by a space;
            // with no agent name the view is set to GONE.
            String agentName = getString(R.string.text_authorname) + " " + questions.get(roundIndex).getAgentName();
            authorNameView.setText(agentName);
            authorNameView.setVisibility(View.VISIBLE);
        } else
            authorNameView.setVisibility(View.GONE);

        gameLayout.setVisibility(View.VISIBLE);

        footerLayout.setVisibility(View.VISIBLE);

        // Old slots and tiles must go before loadImages inflates new ones, or both rounds' views
        // would sit together and child indexes would stop matching the letter lists.
        questionLayout.removeAllViews();
        answerLayout.removeAllViews();

        leftImageOne.setImageResource(R.drawable.ic_add_user);
        leftImageTwo.setImageResource(R.drawable.ic_add_user);
        leftImageThree.setImageResource(R.drawable.ic_add_user);

        loadImages();
    }

    /**
     * Moves the tapped tile's letter into the first empty slot, blanks the tile and detaches its
     * listener so it cannot be used twice, then checks the round. The tag set in addAnswerViews
     * gives the tile's index into answerLetters.
     */
    @Override
    public void onClick(View v) {

        int textViewIndex = (int) v.getTag();
        String letter = answerLetters.get(textViewIndex);

        //to empty the answerLayout
        LinearLayout ll = (LinearLayout) answerLayout.getChildAt((Integer) v.getTag());
        TextView textView = (TextView) ll.getChildAt(0);
        textView.setText("");

        answerLayout.getChildAt((Integer) v.getTag()).setOnClickListener(null);

        // Slots fill from left to right; if none is empty the letter is not placed.
        for (int x = 0; x < (typedLetters.size()); x++) {

            if (TextUtils.isEmpty(typedLetters.get(x))) {
                try {
                    typedLetters.set(x, letter);
                    LinearLayout linearLayout = (LinearLayout) questionLayout.getChildAt(x);
                    TextView slotText = (TextView) linearLayout.getChildAt(0);
                    slotText.setText(typedLetters.get(x));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Runs after every tap, whether or not a slot took the letter.
        isRoundComplete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // bindViews uses context, registerListeners uses the footerLayout that bindViews finds,
        // and loadRoundData uses the bound views, so these calls must stay in this order.
        rootView = inflater.inflate(R.layout.layout_gamemode_fpio, parent, false);
        context = getActivity();

        gameModeActivity = (ActivityGameMode) getActivity();

        bindViews();
        registerListeners();
        loadRoundData();

        return rootView;
    }

    private void registerListeners() {
        footerLayout.setOnClickListener(footerClickListener);
    }

    /**
     * Footer clicks go to GameStartClickListener, which is given this fragment; setFooterEnabled
     * turns them on and off.
     */
    View.OnClickListener footerClickListener = new GameStartClickListener(FpioGameFragment.this);

    /**
     * Writes each answerLetters entry onto its tile and reattaches this fragment as listener on
     * every tile, including those whose letter is now "". After a wrong attempt this puts the
     * wrongly placed letters back on their tiles.
     */
    private void showRandomLetters() {
        for (int x = 0; x < (answerLetters.size()); x++) {
            try {
                LinearLayout linearLayout = (LinearLayout) answerLayout.getChildAt(x);
                TextView textView = (TextView) linearLayout.getChildAt(0);
                textView.setText(answerLetters.get(x));
                answerLayout.getChildAt(x).setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the slot texts from typedLetters; after a wrong attempt only the correct letters
     * that were kept remain.
     */
    private void restoreTypedLetters() {
        for (int x = 0; x < (typedLetters.size()); x++) {
            try {
                LinearLayout linearLayout = (LinearLayout) questionLayout.getChildAt(x);
                TextView textView = (TextView) linearLayout.getChildAt(0);
                textView.setText(typedLetters.get(x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true once every slot is filled, whether or not the answer is right. A full answer is
     * then checked slot by slot: correct letters stay and blank the first tile holding the same
     * letter in answerLetters, and wrong ones are emptied. For target "CAT" typed as "CTA", C
     * stays in slot 0, slots 1 and 2 are emptied, and the next tap fills slot 1.
     */
    private boolean isRoundComplete() {

        boolean result = true;

        for (int x = 0; x < typedLetters.size(); x++)
            if (TextUtils.isEmpty(typedLetters.get(x)))
                result = false;

        if (result) {
            // Holds the last wrong slot index, or -1 if every slot matched.
            int incorrectLetterIndex = -1;
            for (int y = 0; y < typedLetters.size(); ++y) {
                if (typedLetters.get(y).equals(fpioLetters.get(y))) {
                    // indexOf finds the first occurrence, so with repeated letters the leftmost
                    // tile holding that letter is blanked, not necessarily the one that was
                    // tapped.
                    int answerIndex = answerLetters.indexOf(typedLetters.get(y));
                    if (answerIndex != -1)
                        answerLetters.set(answerIndex, "");
                }
                else{
                    typedLetters.set(y, "");
                    incorrectLetterIndex = y;
                }
            }

            // All slots correct: blank the tiles, tell the activity the player was right, stop its
            // timer, award yupees, save the answer with "1" and mark the activity busy.
            if (incorrectLetterIndex == -1) {

                clearAnswerTexts();

                ((ActivityGameMode)getActivity()).markPlayerOneRight(roundIndex);
                ((ActivityGameMode)getActivity()).gameTimer.cancel();
                ((ActivityGameMode)getActivity()).awardYupees(true);

                ((ActivityGameMode)getActivity()).saveAnswer("", "1");
                ((ActivityGameMode)getActivity()).isBusy = true;
                // NextQuestionRunnable runs for this fragment after a 400 ms delay; isBusy stays
                // true until resetRound sets it back to false.
                new Handler().postDelayed(new NextQuestionRunnable(FpioGameFragment.this), 400);

            }else {
                // Clearing first and then restoring leaves the slots showing only the kept correct
                // letters.
                clearQuestionTexts();
                restoreTypedLetters();
                showRandomLetters();
            }
        }

        return result;
    }

    /**
     * Returns whether the balance covers the power-up limit and sets the footer to match. Solo
     * Learners are checked against the number shown in the activity's bronze score view, other
     * solo users against the green yupees in AppPreferences, and non-solo games against the
     * activity's playerOneYupees. Integer.parseInt throws NumberFormatException if any of these
     * strings is not a whole number.
     */
    final boolean hasEnoughCoins() {

        boolean result = true;

        if (((ActivityGameMode)getActivity()).gameType.equalsIgnoreCase(getString(R.string.gametype_solo))) {
            if (userSession.getUserType().equalsIgnoreCase("Learner")) {
                // Learners may spend down to zero: a bronze score of 5 with a limit of 5 leaves 0,
                // which passes the ">= 0" test.
                if (Integer.parseInt(gameModeActivity.bronzeScoreView.getText().toString()) > 0 &&
                        (Integer.parseInt(gameModeActivity.bronzeScoreView.getText().toString()) -
                                Integer.parseInt(userSession.getPowerUpLimit())) >= 0)
                    setFooterEnabled(true);
                else {
                    result = false;
                    setFooterEnabled(false);
                }
            }else {
                // Here the remainder must stay above zero: 5 green yupees with a limit of 5 leaves
                // 0 and disables the footer.
                if (Integer.parseInt(userSession.getGreenYupees()) > 0 &&
                        (Integer.parseInt(userSession.getGreenYupees()) -
                                Integer.parseInt(userSession.getPowerUpLimit())) > 0)
                    setFooterEnabled(true);
                else {
                    result = false;
                    setFooterEnabled(false);
                }
            }

        }else {
            // The same strict rule applies to the activity's playerOneYupees.
            if (((ActivityGameMode)getActivity()).playerOneYupees > 0 &&
                    (((ActivityGameMode)getActivity()).playerOneYupees -
                            Integer.parseInt(userSession.getPowerUpLimit())) > 0)
                setFooterEnabled(true);
            else {
                result = false;
                setFooterEnabled(false);
            }
        }
        return result;
    }

    private void clearQuestionTexts() {
        for (int x = 0; x < questionLayout.getChildCount(); x++) {
            try {
                LinearLayout ll = (LinearLayout) questionLayout.getChildAt(x);
                TextView textView = (TextView) ll.getChildAt(0);
                textView.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both flags are set so that a disabled footer neither takes clicks nor draws itself as
     * enabled.
     */
    private void setFooterEnabled(boolean enabled) {
        footerLayout.setClickable(enabled);
        footerLayout.setEnabled(enabled);
    }
}
