/*
 * Silver yupee transaction dashboard. onCreateView inflates the layout, finds the views and binds
 * one shared click listener to seven of them. It then fills the totals, a refund card, an HTML
 * information block and an earned-details list from appController.yupeeTransactionDetails. The
 * public methods open the bonus and learned-cards activities, toggle the earned-details list and
 * scroll back to the top. Rows of the earned-details list are filled through bindOfferViewHolder
 * and bindOfferItem, which pass the row's views between them in the shared cardsItem* fields.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityYupeeLearnedOnLearningCards;
import com.gardador.yonomy.activities.BonusTransactionActivity;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SilverYupeeTransactionFragment extends Fragment {

    private Context context;
    private AppController appController;
    /**
     * Set in onCreateView and used by findViews for every lookup, so findViews works only after
     * inflation.
     */
    private View rootView;
    ImageView arrowYupeeLearned;
    private ImageView onLearningCardsIcon, bonusYupeesIcon;
    private NonScrollListView offersList;
    private TextView totalYupeeLearned, totalYupeeOnLearningCards, totalYupeeBonus, totalYupeeSpent, totalYupeeTax, totalYupeeTransaction;
    LinearLayout onLearningCardsLayout, bonusYupeesLayout, yupeeLearnedLayout;
    private LinearLayout broughtLayout;
    private WebView earnInformationWebView;
    private ScrollView transactionScrollView;

    private CardView taxCard, broughtCard;
    /**
     * 0 means the earned-details list is collapsed and 1 means it is expanded. Only
     * toggleOffersList changes it, and only between these two values.
     */
    private int expandState = 0;
    /**
     * One instance is shared by all seven views bound in bindClickListeners.
     */
    View.OnClickListener clickListener = new SilverDashboardClickListener(this);

    private ImageView yupeeIcon, yupeesEarnedIcon, yupeeSpentIcon, yupeesTaxIcon, broughtIcon, broughtArrow;
    private TextView yupeesLearnedText, yupeesSpentText, yupeesTaxText, yupeesBalanceText, onLearningCardsText, bonusYupeesText, broughtText, totalBrought;
    LinearLayout buySilverContainer;
    private LinearLayout buySilverLayout;
    private String earnedDefault = "0", spentDefault = "0", balanceDefault = "0", boughtDefault = "0", refundDefault = "0", dashboardDefault = "0";
    TextView earnOnContestText;
    private TextView buySilverText;
    LinearLayout buySilverButton;

    public SilverYupeeTransactionFragment() {
    }


    // Variables for offers
    private TextView cardsItemName, cardsItemYupees;
    private ImageView cardsItemIcon, cardsItemArrow;
    GenericListAdapter<PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail> offersAdapter;
    /**
     * Starts empty. populateTransactionData replaces it with a fresh copy of the server list
     * before the adapter is built.
     */
    List<PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail> yupeesEarnedDetails = new ArrayList<>();

    /**
     * Called for populating Offers list
     */
    private void populateOffersList() {
        MessageLogger.log("okhttp==", "set y offers==1==" + yupeesEarnedDetails.size());

        // The adapter receives the list reference current at this moment, so a later reassignment
        // of yupeesEarnedDetails does not reach it.
        offersAdapter = new YupeeDetailsAdapter(this, getActivity(), yupeesEarnedDetails, R.layout.item_layout_bronze_yupee_transaction);

        offersList.setAdapter(offersAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_transaction_bronze_yupee, container, false);

        // findViews must run before the next two calls, because they dereference the view and
        // controller fields it assigns. In any other order they would throw a
        // NullPointerException.
        findViews();

        bindClickListeners();

        populateTransactionData();

        onPostSetup();

        return rootView;

    }

    private void onPostSetup() {
    }

    private void bindClickListeners() {

        onLearningCardsLayout.setOnClickListener(clickListener);

        bonusYupeesLayout.setOnClickListener(clickListener);

        yupeeLearnedLayout.setOnClickListener(clickListener);

        arrowYupeeLearned.setOnClickListener(clickListener);

        buySilverButton.setOnClickListener(clickListener);

        buySilverContainer.setOnClickListener(clickListener);

        earnOnContestText.setOnClickListener(clickListener);

    }

    private void findViews() {

        // The application object is cast to AppController, and populateTransactionData reads the
        // cached transaction details from it.
        appController = (AppController) getActivity().getApplicationContext();

        context = getActivity();

        arrowYupeeLearned = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_learned);
        onLearningCardsIcon = (ImageView) rootView.findViewById(R.id.iv_on_learning_cards);
        bonusYupeesIcon = (ImageView) rootView.findViewById(R.id.iv_bonus_yupees);

        onLearningCardsLayout = (LinearLayout) rootView.findViewById(R.id.ll_on_learning_cards);
        bonusYupeesLayout = (LinearLayout) rootView.findViewById(R.id.ll_bonus_yupees);

        totalYupeeLearned = (TextView) rootView.findViewById(R.id.tv_total_yupee_learned);
        totalYupeeOnLearningCards = (TextView) rootView.findViewById(R.id.tv_total_yupee_on_learning_cards);
        totalYupeeBonus = (TextView) rootView.findViewById(R.id.tv_total_yupee_bonus_yupees);
        totalYupeeSpent = (TextView) rootView.findViewById(R.id.tv_total_yupee_spent);
        totalYupeeTax = (TextView) rootView.findViewById(R.id.tv_total_yupee_contributed_on_tax);
        totalYupeeTransaction = (TextView) rootView.findViewById(R.id.tv_total_yupee_transaction);

        yupeeLearnedLayout = (LinearLayout) rootView.findViewById(R.id.rl_yupee_learned);

        yupeesLearnedText = (TextView) rootView.findViewById(R.id.textview_yupees_learned);
        yupeesSpentText = (TextView) rootView.findViewById(R.id.textview_yupees_spent);
        yupeesTaxText = (TextView) rootView.findViewById(R.id.textview_yupees_contributed_on_ytax);
        yupeesTaxIcon = (ImageView) rootView.findViewById(R.id.iv_yupees_contributed_on_ytax);
        yupeesBalanceText = (TextView) rootView.findViewById(R.id.textview_yupees_balance_bronze);

        onLearningCardsText = (TextView) rootView.findViewById(R.id.tv_on_learning_cards);
        bonusYupeesText = (TextView) rootView.findViewById(R.id.tv_bonus_yupees);

        taxCard = (CardView) rootView.findViewById(R.id.cv_yupee_contributed_on_tax);

        offersList = (NonScrollListView) rootView.findViewById(R.id.listview_offers);

        earnInformationWebView = (WebView) rootView.findViewById(R.id.textview_yupee_earn_information);

        buySilverText = (TextView) rootView.findViewById(R.id.tv_buy_siler_yupee);
        buySilverLayout = (LinearLayout) rootView.findViewById(R.id.ll_buy_silver_yupee);
        // buySilverLayout and buySilverContainer are looked up by the same id, so both refer to
        // one view.
        buySilverContainer = (LinearLayout) rootView.findViewById(R.id.ll_buy_silver_yupee);
        buySilverButton = (LinearLayout) rootView.findViewById(R.id.ll_buy_silver_yupee_button);
        
        // Overlay scrollbars take no layout width, and zero padding lets the HTML content reach
        // the view's edges.
        earnInformationWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        earnInformationWebView.setPadding(0, 0, 0, 0);

        yupeeIcon = (ImageView) rootView.findViewById(R.id.imageview_yupee_icon);
        yupeesEarnedIcon = (ImageView) rootView.findViewById(R.id.imageview_silver_bronze_icon_yupees_earned);
        yupeeSpentIcon = (ImageView) rootView.findViewById(R.id.imageview_yupee_spent);

        // The inflated layout is the bronze transaction layout, so the silver icon is set on all
        // three images in code.
        yupeeIcon.setImageResource(R.drawable.ic_silver_icon);
        yupeesEarnedIcon.setImageResource(R.drawable.ic_silver_icon);
        yupeeSpentIcon.setImageResource(R.drawable.ic_silver_icon);

        broughtCard = (CardView) rootView.findViewById(R.id.cv_yupee_brougt);
        broughtLayout = (LinearLayout) rootView.findViewById(R.id.rl_yupee_cv_yupee_brougt);
        broughtText = (TextView) rootView.findViewById(R.id.textview_yupees_cv_yupee_brougt);
        broughtIcon = (ImageView) rootView.findViewById(R.id.imageview_silver_bronze_icon_yupees_brougt);
        totalBrought = (TextView) rootView.findViewById(R.id.tv_total_yupee_brougt);
        broughtArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_brougt);

        transactionScrollView = (ScrollView) rootView.findViewById(R.id.sv_yupee_transaction);

        // Each newly created view starts scrolled to the top.
        transactionScrollView.scrollTo(0, 0);

        earnOnContestText = (TextView) rootView.findViewById(R.id.tv_earn_on_contest);

        // The label text and its white colour are set in code here rather than taken from the
        // layout.
        earnOnContestText.setText("Join Cash Contest");

        earnOnContestText.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));

    }

    /**
     * These hold the last totals written by populateTransactionData and start as empty strings.
     */
    private String yupeeEarned = "", yupeeSpent = "", placeholderText = "", yupeeBalance = "";

    private void populateTransactionData() {

        // Hidden first so that it reappears below only when a refund value is present.
        taxCard.setVisibility(View.GONE);

        yupeesBalanceText.setText(getResources().getString(R.string.text_yupees_balance_silver));

        PojoYupeeTransactionDetails details = appController.yupeeTransactionDetails;

        // When the result flag is false nothing else is filled, and the views keep their layout
        // text.
        if (details.isResultFlag()) {

            if (details.getLearnerYupeeTransaction().getSilverTransaction() != null) {

                // Null or empty values fall back to "0". For example, a yupeeEarned of "" is shown
                // as 0, while "120" is shown unchanged.
                yupeeEarned = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeEarned()) ? details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeEarned() : "0";
                yupeeSpent = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeSpent()) ? details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeSpent() : "0";
                yupeeBalance = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getSilverTransaction().getBalanceSilverYupee()) ? details.getLearnerYupeeTransaction().getSilverTransaction().getBalanceSilverYupee() : "0";

                totalYupeeLearned.setText(yupeeEarned);
                totalYupeeSpent.setText(yupeeSpent);
                totalYupeeTransaction.setText(yupeeBalance);

                // The bought amount is set exactly as returned, without the "0" fallback used for
                // the three totals above.
                totalBrought.setText(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeBought());

                // A non-empty refund reuses the tax card. Its label becomes the silver refunds
                // text, its icon becomes the silver icon, and the amount is shown in black.
                if (!TextUtils.isEmpty(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeRefund())) {
                    yupeesTaxText.setText(R.string.text_yupee_refunds_silver);
                    taxCard.setVisibility(View.VISIBLE);
                    yupeesTaxIcon.setImageResource(R.drawable.ic_silver_icon);
                    totalYupeeTax.setText(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeRefund());
                    totalYupeeTax.setTextColor(getActivity().getResources().getColor(android.R.color.black));
                } else {
                    taxCard.setVisibility(View.GONE);

                }

                // The dashboard HTML is loaded as UTF-8 with a null base URL. When the text is
                // empty, the web view keeps whatever it showed before.
                if (!TextUtils.isEmpty(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeDashboardText())) {
                    earnInformationWebView.loadDataWithBaseURL(null, details.getLearnerYupeeTransaction().getSilverTransaction().getYupeeDashboardText(), "text/html", "UTF-8", null);
                }

            }


            // Only a non-null, non-empty list is copied into a new ArrayList and bound. Otherwise
            // the list view gets no adapter and stays empty.
            if (details.getLearnerYupeeTransaction().getSilverTransaction() != null && details.getLearnerYupeeTransaction().getSilverTransaction().getYupeesEarnedDetails() != null && details.getLearnerYupeeTransaction().getSilverTransaction().getYupeesEarnedDetails().size() > 0) {
                yupeesEarnedDetails = new ArrayList<>();
                yupeesEarnedDetails.addAll(details.getLearnerYupeeTransaction().getSilverTransaction().getYupeesEarnedDetails());
                populateOffersList();
            }
        }
    }

    Intent bonusTransactionIntent, learnedCardsIntent;

    public void openBonusTransactions() {
        bonusTransactionIntent = new Intent(getActivity(), BonusTransactionActivity.class);
        // The yupee type extra is fixed to "Silver", keyed by the text_yupee_type string resource.
        bonusTransactionIntent.putExtra(getString(R.string.text_yupee_type), "Silver");
        getActivity().startActivity(bonusTransactionIntent);


    }

    public void toggleOffersList() {
        // Both branches hide the on-learning-cards and bonus layouts. Only the arrow icon and the
        // list's visibility differ between them.
        if (expandState == 0) {

            arrowYupeeLearned.setImageResource(R.drawable.ic_expand_less);

            onLearningCardsLayout.setVisibility(View.GONE);
            bonusYupeesLayout.setVisibility(View.GONE);
            offersList.setVisibility(View.VISIBLE);

            expandState = 1;
        } else if (expandState == 1) {

            arrowYupeeLearned.setImageResource(R.drawable.ic_expand_more);

            onLearningCardsLayout.setVisibility(View.GONE);
            bonusYupeesLayout.setVisibility(View.GONE);
            offersList.setVisibility(View.GONE);

            expandState = 0;
        }
    }


    public void scrollToTop() {
        transactionScrollView.scrollTo(0, 0);
    }

    public void openLearnedCards(String contestId, String areaId, String earned) {
        // The contest id, area id and earned amount are passed under the keys c_id, a_id and
        // earned, together with the yupee type "Silver".
        learnedCardsIntent = new Intent(getActivity(), ActivityYupeeLearnedOnLearningCards.class);
        learnedCardsIntent.putExtra("c_id", contestId);
        learnedCardsIntent.putExtra("a_id", areaId);
        learnedCardsIntent.putExtra(getString(R.string.text_yupee_type), "Silver");
        learnedCardsIntent.putExtra("earned", earned);
        getActivity().startActivity(learnedCardsIntent);
    }

    /**
     * Called to bind data to every item for the Offer list.
     */
    void bindOfferItem(PojoYupeeTransactionDetails.LearnerYupeeTransaction.SilverTransaction.YupeesEarnedDetail item) {

        // Fills the cardsItem* fields set by the latest bindOfferViewHolder call, so that call
        // must come first for the same row. An empty name or amount clears that text in the row.
        MessageLogger.log("okhttp==", "set y offers==2===" + item.getChannelName());

        if (!TextUtils.isEmpty(item.getChannelName())) {
            cardsItemName.setText(item.getChannelName());
        } else {
            cardsItemName.setText("");
        }

        if (!TextUtils.isEmpty(item.getYupeesEarned())) {
            cardsItemYupees.setText(item.getYupeesEarned());

        } else {
            cardsItemYupees.setText("");
        }

        // A value of "1" shows the detail arrow. Any other value makes the arrow INVISIBLE, which
        // still keeps its space in the row.
        if (item.isHasYupeeDetails().equals("1")) {
            cardsItemArrow.setVisibility(View.VISIBLE);
        } else {
            cardsItemArrow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Called to find view ids of each item in the offer list.
     */
    void bindOfferViewHolder(ViewHolder holder) {
        // These fields are overwritten for every row, so they point only at the views of the most
        // recently bound row.
        cardsItemName = (TextView) holder.findViewById(R.id.tv_cards_item);
        cardsItemIcon = (ImageView) holder.findViewById(R.id.iv_cards_item);
        cardsItemYupees = (TextView) holder.findViewById(R.id.tv_total_yupee_cards_item);
        cardsItemArrow = (ImageView) holder.findViewById(R.id.iv_arrow_yen_earning);

        // Every row gets the same large silver icon, and bindOfferItem never changes it.
        cardsItemIcon.setImageResource(R.drawable.ic_yupee_silver_large);
    }


}
