/*
 * Shows the bronze yupee totals, a per-channel earned list and an HTML info panel, all read from
 * transaction details the application object already holds, with no network call here.
 * onCreateView runs findViews, bindClickListeners and loadTransactionData in that order: findViews
 * resolves the views and the AppController that loadTransactionData reads, and bindClickListeners
 * attaches the shared toggleListener. List rows go through a YupeeTransactionAdapter that receives
 * this fragment; bindCardItemViews stores one row's views in fields and bindEarnedDetail then
 * writes one entry into them. toggleOffersList shows or hides the list, and the open methods start
 * the learned-cards and bonus screens with a bronze type extra.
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

public class BronzeYupeeTransactionFragment extends Fragment {

    /**
     * Expansion state of the earned list: 0 means collapsed and 1 expanded. toggleOffersList only
     * ever sets these two values, and it would do nothing for any other value.
     */
    private int toggleState = 0;
    /**
     * Both intents are rebuilt on every open call, so extras from an earlier tap never carry over
     * to a later one.
     */
    Intent learnedCardsIntent,bonusTransactionIntent;
    TextView earnOnContestButton;
    private View rootView;
    private TextView learnedText, spentText, contributedText, balanceBronzeText, onLearningCardsText,
            bonusYupeesText,broughtYupeesText,
            totalLearnedText, totalSpentText, totalContributedText, totalTransactionText,
            totalOnLearningCardsText, totalBonusYupeesText,totalBroughtText,
            totalPrepEarnText, totalQuizEarnText, totalViewEarnText, totalShareEarnText, totalExpressEarnText, totalShopEarnText,
            prepEarnCardsText, quizEarnText, viewEarnText, shareEarnText, expressEarnText, shopEarnText, channelNameText, cardsItemYupeesText, buySilverYupeeText;
    /**
     * Arrow image beside the learned total. loadTransactionData hides it and turns off its clicks
     * when the total is "0", and toggleOffersList swaps its icon between expand-more and
     * expand-less.
     */
    ImageView onLearningCardsIcon;
    private ImageView learnedArrow, broughtArrow, bonusYupeesIcon, yupeeIcon, yupeesEarnedIcon, yupeeSpentIcon, broughtIcon,
            prepEarnCardsIcon, quizEarnIcon, viewEarnIcon, shareEarnIcon, expressEarnIcon, shopEarnIcon,
            prepEarnArrow, quizEarnArrow, viewEarnArrow, shareEarnArrow, expressEarnArrow, shopEarnArrow, cardsItemIcon, cardsItemArrow;

    LinearLayout onLearningCardsLayout,  learnedLayout,  bonusYupeesLayout;
    private LinearLayout prepEarnCardsLayout,  quizEarnLayout,  viewEarnLayout,  shareEarnLayout,  expressEarnLayout,  shopEarnLayout,broughtLayout,buySilverYupeeLayout;
    private ScrollView transactionScroll;
    /**
     * The list that toggleOffersList shows and hides. It gets an adapter only when the server sent
     * at least one earned detail.
     */
    private NonScrollListView offersListView;
    GenericListAdapter<PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail> offersAdapter;
    private WebView earnInformationWebView;
    private Context context;
    /**
     * Application object that holds the already-fetched yupeeTransactionDetails. It is assigned in
     * findViews, so nothing may read it before onCreateView has run findViews.
     */
    private AppController appController;
    private String yupeesEarnedValue = "", yupeesSpentValue = "", taxContributionValue = "", balanceValue = "",broughtCardText = "",broughtYupeesValue = "", bonusCardText = "", bonusYupeesValue = "",cardsValue = "", learnedValue = "", toggleValue = "", spentValue = "";

    /**
     * Backing list for the adapter. loadTransactionData replaces it with a fresh list filled by
     * addAll, so the adapter never holds the server's own list object.
     */
    List<PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail> earnedDetails = new ArrayList<>();
    /**
     * Display strings for the four totals. Each one falls back to "0" when the server value is
     * null or empty.
     */
    private String earnedText = "", spentText2 = "", contributionText = "", balanceText = "";

    private CardView contributedCard,broughtCard;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment from
     * saved state.
     */
    public BronzeYupeeTransactionFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_transaction_bronze_yupee, container, false);

        // Order matters here. findViews sets appController and every view the next two calls
        // touch, so running either of them first would hit null fields.
        findViews();
        bindClickListeners();
        loadTransactionData();

        initEmptyState();

        return rootView;
    }

    /**
     * Fills the totals, the earned list and the info panel from
     * appController.yupeeTransactionDetails. Nothing is shown when the result flag is false. Each
     * block below checks the bronze transaction for null on its own, so a missing bronze section
     * leaves every view at its layout default.
     */
    private void loadTransactionData() {
        PojoYupeeTransactionDetails details = appController.yupeeTransactionDetails;
        if (details.isResultFlag()) {
            if (details.getLearnerYupeeTransaction().getBonzeTransaction() != null) {
                // An empty or null earned value becomes "0". For example, an earned value of ""
                // shows 0 and then hides the learned arrow below, while "25" shows 25 and keeps
                // the arrow.
                earnedText = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeEarned()) ? details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeEarned() : "0";
                spentText2 = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeSpent()) ? details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeSpent() : "0";
                contributionText = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeContributionOnYtax()) ? details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeContributionOnYtax() : "0";
                balanceText = !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getBonzeTransaction().getBalanceBronzeYupee()) ? details.getLearnerYupeeTransaction().getBonzeTransaction().getBalanceBronzeYupee() : "0";

                totalLearnedText.setText(earnedText);
                totalSpentText.setText(spentText2);
                totalContributedText.setText(contributionText);
                totalTransactionText.setText(balanceText);



                // The check compares text, not numbers, so only the exact string "0" counts as
                // zero. A value such as "0.0" keeps the arrow visible and clickable.
                if (totalLearnedText.getText().toString().equals("0")){
                    // INVISIBLE rather than GONE keeps the arrow's space in the row. While the
                    // total is zero, neither the arrow nor its row responds to taps.
                    onLearningCardsIcon.setVisibility(View.INVISIBLE);
                    onLearningCardsIcon.setClickable(false);
                    learnedLayout.setClickable(false);
                }else{
                    onLearningCardsIcon.setVisibility(View.VISIBLE);
                    onLearningCardsIcon.setClickable(true);
                    learnedLayout.setClickable(true);
                }

            }
            // The adapter is created only for a non-empty detail list. With an empty or missing
            // list, the list view keeps no adapter and shows nothing.
            if (details.getLearnerYupeeTransaction().getBonzeTransaction() != null && details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeesEarnedDetails() != null && details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeesEarnedDetails().size() > 0) {
                earnedDetails = new ArrayList<>();
                earnedDetails.addAll(details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeesEarnedDetails());
                bindEarnedAdapter();
            }
            if (details.getLearnerYupeeTransaction().getBonzeTransaction() != null && !TextUtils.isEmpty(details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeDashboardText())) {
                // The dashboard text is loaded as HTML with a null base URL, so relative links and
                // resources in it have no base to resolve against.
                earnInformationWebView.loadDataWithBaseURL(null, details.getLearnerYupeeTransaction().getBonzeTransaction().getYupeeDashboardText(), "text/html", "UTF-8", null);
            }
        }
    }

    private void bindEarnedAdapter() {
        // Builds a new adapter on every call, bound to the current earnedDetails list and the
        // bronze row layout. The fragment itself is passed in as well.
        offersAdapter = new YupeeTransactionAdapter(this,getActivity(), earnedDetails, R.layout.item_layout_bronze_yupee_transaction);
        offersListView.setAdapter(offersAdapter);
    }

    private void bindClickListeners() {
        // All five views share toggleListener, so any behaviour that differs per view lives in
        // that one listener.
        onLearningCardsLayout.setOnClickListener(toggleListener);
        bonusYupeesLayout.setOnClickListener(toggleListener);
        learnedLayout.setOnClickListener(toggleListener);
        onLearningCardsIcon.setOnClickListener(toggleListener);
        earnOnContestButton.setOnClickListener(toggleListener);
    }

    /**
     * Created in a field initializer, so it already exists when onCreateView calls
     * bindClickListeners. It receives this fragment so it can call back into it.
     */
    View.OnClickListener toggleListener = new HomeClickListener(this);

    final void releaseResources() {

    }

    private void findViews() {

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        // Both context and appController depend on it.
        context = getActivity();
        appController = (AppController) getActivity().getApplicationContext();
        onLearningCardsIcon = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_learned);
        learnedArrow = (ImageView) rootView.findViewById(R.id.iv_on_learning_cards);
        bonusYupeesIcon = (ImageView) rootView.findViewById(R.id.iv_bonus_yupees);
        onLearningCardsLayout = (LinearLayout) rootView.findViewById(R.id.ll_on_learning_cards);
        bonusYupeesLayout = (LinearLayout) rootView.findViewById(R.id.ll_bonus_yupees);
        totalLearnedText = (TextView) rootView.findViewById(R.id.tv_total_yupee_learned);
        totalOnLearningCardsText = (TextView) rootView.findViewById(R.id.tv_total_yupee_on_learning_cards);
        totalBonusYupeesText = (TextView) rootView.findViewById(R.id.tv_total_yupee_bonus_yupees);
        earnInformationWebView = (WebView) rootView.findViewById(R.id.textview_yupee_earn_information);
        totalSpentText = (TextView) rootView.findViewById(R.id.tv_total_yupee_spent);
        totalContributedText = (TextView) rootView.findViewById(R.id.tv_total_yupee_contributed_on_tax);
        totalTransactionText = (TextView) rootView.findViewById(R.id.tv_total_yupee_transaction);
        learnedLayout = (LinearLayout) rootView.findViewById(R.id.rl_yupee_learned);
        learnedText = (TextView) rootView.findViewById(R.id.textview_yupees_learned);
        spentText = (TextView) rootView.findViewById(R.id.textview_yupees_spent);
        contributedText = (TextView) rootView.findViewById(R.id.textview_yupees_contributed_on_ytax);
        balanceBronzeText = (TextView) rootView.findViewById(R.id.textview_yupees_balance_bronze);
        onLearningCardsText = (TextView) rootView.findViewById(R.id.tv_on_learning_cards);
        bonusYupeesText = (TextView) rootView.findViewById(R.id.tv_bonus_yupees);
        contributedCard = (CardView) rootView.findViewById(R.id.cv_yupee_contributed_on_tax);
        offersListView = (NonScrollListView) rootView.findViewById(R.id.listview_offers);
        prepEarnCardsLayout = (LinearLayout) rootView.findViewById(R.id.ll_prep_earn_cards);
        prepEarnCardsText = (TextView) rootView.findViewById(R.id.tv_prep_earn_cards);
        prepEarnCardsIcon = (ImageView) rootView.findViewById(R.id.iv_prep_earn_cards);
        totalPrepEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_prep_earn_cards);
        prepEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_prep_earn_cards);
        quizEarnLayout = (LinearLayout) rootView.findViewById(R.id.ll_quiz_earn_cards);
        quizEarnText = (TextView) rootView.findViewById(R.id.tv_quiz_earn_cards);
        quizEarnIcon = (ImageView) rootView.findViewById(R.id.iv_quiz_earn_cards);
        totalQuizEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_quiz_earn_cards);
        quizEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_quiz_earn_cards);
        viewEarnLayout = (LinearLayout) rootView.findViewById(R.id.ll_view_earn_cards);
        viewEarnText = (TextView) rootView.findViewById(R.id.tv_view_earn_cards);
        viewEarnIcon = (ImageView) rootView.findViewById(R.id.iv_view_earn_cards);
        totalViewEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_view_earn_cards);
        viewEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_view_earn_cards);
        shareEarnLayout = (LinearLayout) rootView.findViewById(R.id.ll_share_earn_cards);
        shareEarnText = (TextView) rootView.findViewById(R.id.tv_share_earn_cards);
        shareEarnIcon = (ImageView) rootView.findViewById(R.id.iv_share_earn_cards);
        totalShareEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_share_earn_cards);
        shareEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_share_earn_cards);
        expressEarnLayout = (LinearLayout) rootView.findViewById(R.id.ll_express_earn_cards);
        expressEarnText = (TextView) rootView.findViewById(R.id.tv_express_earn_cards);
        expressEarnIcon = (ImageView) rootView.findViewById(R.id.iv_express_earn_cards);
        totalExpressEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_express_earn_cards);
        expressEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_express_earn_cards);
        shopEarnLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_earn_cards);
        shopEarnText = (TextView) rootView.findViewById(R.id.tv_shop_earn_cards);
        shopEarnIcon = (ImageView) rootView.findViewById(R.id.iv_shop_earn_cards);
        totalShopEarnText = (TextView) rootView.findViewById(R.id.tv_total_yupee_shop_earn_cards);
        shopEarnArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_shop_earn_cards);
        transactionScroll = (ScrollView) rootView.findViewById(R.id.sv_yupee_transaction);
        // Resets the scroll position so the screen opens at the top.
        transactionScroll.scrollTo(0, 0);
        buySilverYupeeText=(TextView)rootView.findViewById(R.id.tv_buy_siler_yupee);
        buySilverYupeeLayout=(LinearLayout)rootView.findViewById(R.id.ll_buy_silver_yupee);
        // The buy-silver row and, further down, the brought card are set to GONE, so they take no
        // space on this screen.
        buySilverYupeeLayout.setVisibility(View.GONE);
        earnInformationWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        earnInformationWebView.setPadding(0, 0, 0, 0);
        yupeeIcon = (ImageView) rootView.findViewById(R.id.imageview_yupee_icon);
        yupeesEarnedIcon = (ImageView) rootView.findViewById(R.id.imageview_silver_bronze_icon_yupees_earned);
        yupeeSpentIcon = (ImageView) rootView.findViewById(R.id.imageview_yupee_spent);
        // All three yupee image slots get the bronze icon.
        yupeeIcon.setImageResource(R.drawable.ic_bronze_icon);
        yupeesEarnedIcon.setImageResource(R.drawable.ic_bronze_icon);
        yupeeSpentIcon.setImageResource(R.drawable.ic_bronze_icon);
        broughtCard = (CardView) rootView.findViewById(R.id.cv_yupee_brougt);
        broughtLayout=(LinearLayout)rootView.findViewById(R.id.rl_yupee_cv_yupee_brougt);
        broughtYupeesText=(TextView)rootView.findViewById(R.id.textview_yupees_cv_yupee_brougt);
        broughtIcon = (ImageView) rootView.findViewById(R.id.imageview_silver_bronze_icon_yupees_brougt);
        totalBroughtText = (TextView) rootView.findViewById(R.id.tv_total_yupee_brougt);
        broughtArrow = (ImageView) rootView.findViewById(R.id.iv_arrow_yupee_brougt);
        broughtCard.setVisibility(View.GONE);
        earnOnContestButton = (TextView) rootView.findViewById(R.id.tv_earn_on_contest);
        // The contest button is relabelled and restyled in code, which overrides whatever the
        // layout sets, but its clicks still go to toggleListener.
        earnOnContestButton.setText("Buy Lucky Charms");
        earnOnContestButton.setBackgroundResource(R.drawable.selector_btn_orange_big);
    }

    /**
     * Starts the bonus transaction screen with the type extra set to "Bronze". The extra's key
     * comes from a string resource, so any reader must look it up through the same resource.
     */
    public void openBonusYupeeTransactions(){

        bonusTransactionIntent = new Intent(getActivity(),BonusTransactionActivity.class);
        bonusTransactionIntent.putExtra(getString(R.string.text_yupee_type),"Bronze");
        getActivity().startActivity(bonusTransactionIntent);

    }

    /**
     * From state 0, a tap shows the list, sets the arrow to expand-less and moves to 1. The next
     * tap hides the list, sets expand-more and returns to 0. Both branches keep the learning-cards
     * row, the bonus row and the six earn-category rows GONE, so the list is the only view whose
     * visibility changes.
     */
    public void toggleOffersList() {

        if (toggleState == 0) {

            onLearningCardsIcon.setImageResource(R.drawable.ic_expand_less);
            onLearningCardsLayout.setVisibility(View.GONE);
            offersListView.setVisibility(View.VISIBLE);
            bonusYupeesLayout.setVisibility(View.GONE);
            expressEarnLayout.setVisibility(View.GONE);
            prepEarnCardsLayout.setVisibility(View.GONE);
            quizEarnLayout.setVisibility(View.GONE);
            shareEarnLayout.setVisibility(View.GONE);
            shopEarnLayout.setVisibility(View.GONE);
            viewEarnLayout.setVisibility(View.GONE);




            toggleState = 1;
        } else if (toggleState == 1) {
            onLearningCardsIcon.setImageResource(R.drawable.ic_expand_more);
            onLearningCardsLayout.setVisibility(View.GONE);
            offersListView.setVisibility(View.GONE);
            bonusYupeesLayout.setVisibility(View.GONE);
            toggleState = 0;
            expressEarnLayout.setVisibility(View.GONE);
            prepEarnCardsLayout.setVisibility(View.GONE);
            quizEarnLayout.setVisibility(View.GONE);
            shareEarnLayout.setVisibility(View.GONE);
            shopEarnLayout.setVisibility(View.GONE);
            viewEarnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls the outer scroll view back to its top, the same reset findViews applies on creation.
     */
    public void scrollTransactionsToTop() {
        transactionScroll.scrollTo(0, 0);
    }

    /**
     * Opens the learned-on-learning-cards screen for one channel and area. It passes the given
     * values under the keys c_id, a_id and earned, plus the bronze type extra under the resource
     * key.
     */
    public void openLearnedCardsScreen(String channelId, String areaId, String earned){
        MessageLogger.log("112","====");

        learnedCardsIntent = new Intent(getActivity(),ActivityYupeeLearnedOnLearningCards.class);
        learnedCardsIntent.putExtra(getString(R.string.text_yupee_type),"Bronze");
        learnedCardsIntent.putExtra("c_id",channelId);
        learnedCardsIntent.putExtra("a_id",areaId);
        learnedCardsIntent.putExtra("earned",earned);
        MessageLogger.log("113","====");

        getActivity().startActivity(learnedCardsIntent);
        MessageLogger.log("114","====");

    }

   /**
    * Writes one earned entry into the row views last stored by bindCardItemViews, so it must
    * follow that call for the same row. An empty channel name or amount leaves the view's current
    * text untouched. The arrow shows only when the has-details flag is the exact string "1"; for
    * example, "0" or "true" leaves it invisible.
    */
   void bindEarnedDetail(PojoYupeeTransactionDetails.LearnerYupeeTransaction.BonzeTransaction.YupeesEarnedDetail cardDetail) {
        if (!TextUtils.isEmpty(cardDetail.getChannelName())) {
            channelNameText.setText(cardDetail.getChannelName());
        }
        if (!TextUtils.isEmpty(cardDetail.getYupeesEarned())) {
            cardsItemYupeesText.setText(cardDetail.getYupeesEarned());
        }
       if (cardDetail.isHasYupeeDetails().equals("1")) {


           cardsItemArrow.setVisibility(View.VISIBLE);

        } else {
           cardsItemArrow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stores the four views of one list row in fragment fields. The fields hold only the latest
     * row and are overwritten each time another row is bound.
     */
    void bindCardItemViews(ViewHolder holder) {
         channelNameText = (TextView) holder.findViewById(R.id.tv_cards_item);
         cardsItemIcon = (ImageView) holder.findViewById(R.id.iv_cards_item);
         cardsItemYupeesText = (TextView) holder.findViewById(R.id.tv_total_yupee_cards_item);
         cardsItemArrow = (ImageView) holder.findViewById(R.id.iv_arrow_yen_earning);
    }


    private void initEmptyState() {
    }
}
