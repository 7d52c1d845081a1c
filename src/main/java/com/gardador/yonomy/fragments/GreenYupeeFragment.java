/*
 * Shows a green yupee summary from the first entry of the app controller's enabler transactions.
 * onCreateView inflates the layout, looks up the views, attaches one shared click listener to four
 * views, fills in the amounts and sets a single typeface on labels and values. Missing or empty
 * fields become "0". The learned and spent totals are sums of two parsed integers. toggleDetails
 * flips the two breakdown rows between shown and hidden, and two public methods open the bonus and
 * learned-on-cards activities with the type extra "Green".
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.BonusTransactionActivity;
import com.gardador.yonomy.activities.ActivityYupeeLearnedOnLearningCards;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTransactionEnabler;

import java.util.List;

public class GreenYupeeFragment extends Fragment {

    private View rootView;
    private Context context;
    ImageView arrowImage;
    LinearLayout onLearningCardsLayout;
    LinearLayout bonusYupeesLayout;
    private TextView totalLearnedText;
    private TextView onLearningCardsText;
    private TextView bonusYupeesText;
    private TextView totalSpentText;
    private TextView taxContributionText;
    private TextView transactionText;
    private TextView learnedText;
    private TextView spentText;
    private TextView taxLabelText;
    private TextView balanceText;
    private TextView onLearningCardsLabel;
    private TextView bonusYupeesLabel;
    RelativeLayout learnedRow;
    /**
     * These hold raw string amounts copied from the first transaction in bindData, each "0" when
     * absent or empty. The four that are summed must parse as int, or bindData throws
     * NumberFormatException.
     */
    private String greenYupees;
    private String bonusYupees;
    private String onLearningCardsSpent;
    private String bonusYupeesSpent;
    private String taxContribution;
    private String availableGreenYupees;
    private int arrowState=0; // 0-collapse, 1-expand
    private AppController appController;


    public GreenYupeeFragment() {
    }

    /**
     * A single listener instance is built with this fragment when the fragment is constructed,
     * before any view exists, and is shared by all four views set in setClickListeners.
     */
    View.OnClickListener toggleListener = new ViewClickDispatcher(this);

    /**
     * Must run after findViews, because it dereferences the view fields that method assigns.
     */
    private void setClickListeners() {
        onLearningCardsLayout.setOnClickListener(toggleListener);
        bonusYupeesLayout.setOnClickListener(toggleListener);
        learnedRow.setOnClickListener(toggleListener);
        arrowImage.setOnClickListener(toggleListener);
    }

    private void findViews() {
        // context and appController both come from getActivity, so the fragment must be attached;
        // the cast requires the application context to be an AppController.
        context = getActivity();
        appController=(AppController)getActivity().getApplicationContext();
        arrowImage = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_learned);
        onLearningCardsLayout = (LinearLayout) rootView.findViewById(R.id.ll_on_learning_cards);
        bonusYupeesLayout = (LinearLayout) rootView.findViewById(R.id.ll_bonus_yupees);
        totalLearnedText = (TextView) rootView.findViewById(R.id.tv_total_yupee_learned);
        onLearningCardsText = (TextView) rootView.findViewById(R.id.tv_total_yupee_on_learning_cards);
        bonusYupeesText = (TextView) rootView.findViewById(R.id.tv_total_yupee_bonus_yupees);
        totalSpentText = (TextView) rootView.findViewById(R.id.tv_total_yupee_spent);
        taxContributionText = (TextView) rootView.findViewById(R.id.tv_total_yupee_contributed_on_tax);
        transactionText = (TextView) rootView.findViewById(R.id.tv_total_yupee_transaction);
        learnedRow = (RelativeLayout) rootView.findViewById(R.id.rl_yupee_learned);
        learnedText = (TextView) rootView.findViewById(R.id.textview_yupees_learned);
        spentText = (TextView) rootView.findViewById(R.id.textview_yupees_spent);
        taxLabelText = (TextView) rootView.findViewById(R.id.textview_yupees_contributed_on_ytax);
        balanceText = (TextView) rootView.findViewById(R.id.textview_yupees_balance_green);
        onLearningCardsLabel = (TextView) rootView.findViewById(R.id.tv_on_learning_cards);
        bonusYupeesLabel = (TextView) rootView.findViewById(R.id.tv_bonus_yupees);
    }

    private void bindData() {
        List<PojoTransactionEnabler.EnablerYupeeTransaction> yupeeTransactions = appController.enablerTransactions;
        // Only the first transaction is read; a null or empty list sets every amount to "0".
        if (yupeeTransactions != null && yupeeTransactions.size() > 0) {
            PojoTransactionEnabler.EnablerYupeeTransaction transaction = yupeeTransactions.get(0);
            greenYupees = (!TextUtils.isEmpty(transaction.getGreenYupees()) ? transaction.getGreenYupees() : "0");
            bonusYupees = (!TextUtils.isEmpty(transaction.getBonusYupees()) ? transaction.getBonusYupees() : "0");
            onLearningCardsSpent = (!TextUtils.isEmpty(transaction.getGOnLeaningCardSpent()) ? transaction.getGOnLeaningCardSpent() : "0");
            bonusYupeesSpent = (!TextUtils.isEmpty(transaction.getGBonusYupeesSpent()) ? transaction.getGBonusYupeesSpent() : "0");
            taxContribution = (!TextUtils.isEmpty(transaction.getContributionONTax()) ? transaction.getContributionONTax() : "0");
            availableGreenYupees = (!TextUtils.isEmpty(transaction.getGAvailableGreenYupees()) ? transaction.getGAvailableGreenYupees() : "0");
        } else {
            greenYupees = bonusYupees = onLearningCardsSpent = bonusYupeesSpent = taxContribution = availableGreenYupees = "0";
        }
        // Sums as integers, for example greenYupees "12" and bonusYupees "5" show "17". A
        // non-numeric or decimal string such as "12.5" throws NumberFormatException here.
        totalLearnedText.setText("" + (Integer.parseInt(greenYupees)+Integer.parseInt(bonusYupees)));
        onLearningCardsText.setText(greenYupees);
        bonusYupeesText.setText(bonusYupees);
        // Reads back the text just set, so only a sum of exactly 0 hides the arrow and makes the
        // arrow and learned row unclickable. For example 3 and -3 give "0", while any other sum,
        // negative ones included, keeps them visible and clickable.
        if (totalLearnedText.getText().toString().equals("0")) {
            arrowImage.setVisibility(View.INVISIBLE);
            arrowImage.setClickable(false);
            learnedRow.setClickable(false);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            arrowImage.setClickable(true);
            learnedRow.setClickable(true);
        }
        // Uses the same integer parsing and failure rule as the learned total; for example "4" and
        // "6" show "10".
        totalSpentText.setText("" + (Integer.parseInt(onLearningCardsSpent) + Integer.parseInt(bonusYupeesSpent)));
        taxContributionText.setText(taxContribution);
        transactionText.setText(availableGreenYupees);
    }

    private void applyTypeface() {
        // getTypeface is called once per view with the same font name and context, so every listed
        // view ends up with the same typeface.
        learnedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        spentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        taxLabelText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        balanceText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        totalLearnedText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        totalSpentText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        taxContributionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        transactionText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        onLearningCardsText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        bonusYupeesText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        onLearningCardsLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        bonusYupeesLabel.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it to the container.
        rootView = inflater.inflate(R.layout.fragment_transaction_green_yupee, container, false);
        // The order matters: the later steps use view fields and appController that findViews
        // assigns, and would hit null without it.
        findViews();
        setClickListeners();
        bindData();
        applyTypeface();

        return rootView;
    }

    /**
     * Both launchers pass "Green" under the key from the text_yupee_type string resource. They
     * call getActivity, so they work only while the fragment is attached.
     */
    public void openBonusYupeeTransactions() {
        Intent intentBonusYupee = new Intent(getActivity(), BonusTransactionActivity.class);
        intentBonusYupee.putExtra(getString(R.string.text_yupee_type), "Green");
        getActivity().startActivity(intentBonusYupee);
    }

    public void openLearnedOnLearningCards() {
        Intent intentYupeeLearnedOnLearningCard = new Intent(getActivity(), ActivityYupeeLearnedOnLearningCards.class);
        intentYupeeLearnedOnLearningCard.putExtra(getString(R.string.text_yupee_type), "Green");
        getActivity().startActivity(intentYupeeLearnedOnLearningCard);
    }

    public void toggleDetails() {
        // Each call flips between expanded (up arrow, rows visible) and collapsed (down arrow,
        // rows gone). Any arrowState other than 0 or 1 makes it a no-op.
        if (arrowState == 0) {
            arrowImage.setImageResource(R.drawable.ic_green_arrow_top);
            onLearningCardsLayout.setVisibility(View.VISIBLE);
            bonusYupeesLayout.setVisibility(View.VISIBLE);
            arrowState = 1;
        } else if (arrowState == 1) {
            arrowImage.setImageResource(R.drawable.ic_green_arrow_down);
            onLearningCardsLayout.setVisibility(View.GONE);
            bonusYupeesLayout.setVisibility(View.GONE);
            arrowState = 0;
        }
    }

}
