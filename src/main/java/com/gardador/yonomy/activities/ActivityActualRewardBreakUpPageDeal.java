/*
 * Shows the reward breakup for one contest pool. onCreate applies the stored language, inflates
 * the layout and hands over to initViews, which binds views and, when the intent carries a pool
 * id, posts an encrypted request whose reply returns through the static onRewardBreakUpLoaded
 * hook. showRewardBreakUp then fills a popup with the total pool and up to three tier cards, and
 * fills two tabbed lists, winners and rest. Adapter rows are bound in two steps through static
 * hooks: a row call caches that row's views in activity fields, then an item call writes into
 * those cached views, so the row call must come first for each row.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.session.AppPreferences;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The activity is its own click listener; onClick tells the tabs, the popup close icon and the
 * back icon apart by object identity, so each of those views must be registered through
 * setClickListeners.
 */
public class ActivityActualRewardBreakUpPageDeal extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts as "0" and is replaced by the "contest_pool_id" intent extra; without that extra
     * loadRewardBreakUp is never called from initViews, so this default is never sent.
     */
    private String poolId = "0";
    /**
     * Taken from getApplicationContext() in initViews; it owns the loader shown during the request
     * and hidden in showError, and the no-network dialog.
     */
    AppController appController;
    /**
     * Supplies the authorization key, user id, security hash and uuid that loadRewardBreakUp
     * passes to PostApiRequest along with the request path.
     */
    private AppPreferences sessionHelper;
    /**
     * Mixes popup images that are bound once (winnerImage, dealWinnerImage, restImage) with row
     * images that bindWinnerRow and bindRestRow reassign for every list row.
     */
    private ImageView backButton, winnerImage, winnerBronzeImage, winnerSilverImage, winnerVoucherImage, winnerDealImage, dealWinnerImage, restImage, restBronzeImage, restSilverImage, restVoucherImage, restDealImage, closeButton;
    RelativeLayout mainLayout;
    private RelativeLayout headerLayout, winnersLayout, restLayout, winnersTabLayout, popupLayout, restTabLayout;
    /**
     * The silver, bronze and voucher layouts here are per-row fields refreshed by the row binders;
     * the pool layouts belong to the popup and are shown or hidden by the size of the earning pool
     * detail list.
     */
    private LinearLayout listHeaderLayout, restBronzeEarning, restSilverEarnings, winnerSilverEarnings, winnerBronzeEarning, restVoucherEarning, winnerVoucherEarning, dealWinnerLayout, dealWinnerPoolLayout, winnerLayout, winnerPoolLayout, restPoolLayout, restContainer, totalEarningPoolLayout;
    /**
     * Popup texts are written once per response by bindFinalPool, while the row texts (silver,
     * bronze, voucher, text-and-symbol) always point at the views of the row bound most recently.
     */
    private TextView headerText, winnerSilverEarningText, winnerBronzeEarningText, winnerTextAndSymbol, winnerVoucherValue, restSilverEarningText, restBronzeEarningText, restTextAndSymbol, restVoucherValue, dealWinnerTitle, dealWinnerWorth, dealWinnerValue, dealWinnerValueDecimal, winnersTitle, winnerWorth, winnerValue, winnerValueDecimal, restTitle, restWorth, restRewardValue, restRewardValueDecimal, totalEarningPoolText, totalEarningPoolDetails, totalEarningPoolDecimal, restTab, winnerTab;
    private LinearLayout tabHeaderLayout;
    private View winnersTabIndicator, restTabIndicator;
    private ScrollView winningScroll;
    /**
     * Renders the server's notes as HTML; it is hidden whenever the response has no notes.
     */
    private WebView importantNoteView;
    private TextView noteText;
    private TextView dealWinnersRewardName, winnersRewardName, restRewardName;
    private CardView popupCard;

    /**
     * Every change to the popup's visibility goes through here: GONE at start-up and on the close
     * icon, VISIBLE from bindFinalPool only when it finds one, two or three pool details.
     */
    private void setPopupVisibility(int visibility) {
        popupLayout.setVisibility(visibility);
    }

    /**
     * Order matters: the controller and loader must exist before loadRewardBreakUp calls
     * showLoader, every view must be found before it is used, and listeners must be set before the
     * performClick at the end so that the click reaches onClick.
     */
    private void initViews() {
        // The cast means this screen only works when the application class is AppController; any
        // other type throws ClassCastException here.
        appController = (AppController) getApplicationContext();
        sessionHelper = new AppPreferences(ActivityActualRewardBreakUpPageDeal.this);
        // Creates the loader for this activity; showLoader in loadRewardBreakUp and hideLoader in
        // showError depend on this call having run.
        appController.createLoader(ActivityActualRewardBreakUpPageDeal.this);

        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);

        tabHeaderLayout = (LinearLayout) findViewById(R.id.ll_tab_header);

        listHeaderLayout = (LinearLayout) findViewById(R.id.ll_list_header);
        listContainer = (RelativeLayout) findViewById(R.id.fl_list_view);
        winningScroll = (ScrollView) findViewById(R.id.scroll_winning_breakup_container);

        winnersLayout = (RelativeLayout) findViewById(R.id.rl_winners);
        winnersList = (NonScrollListView) findViewById(R.id.nslv_winners);
        importantNoteView = (WebView) findViewById(R.id.webview_important_note);

        restLayout = (RelativeLayout) findViewById(R.id.rl_rest);
        restList = (NonScrollListView) findViewById(R.id.nslv_rest);

        noteText = (TextView) findViewById(R.id.tv_note);

        popupLayout = (RelativeLayout) findViewById(R.id.relative_popup_new);
        popupCard = (CardView) findViewById(R.id.cardview_container_popup_new);

        totalEarningPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_new);
        totalEarningPoolText = (TextView) findViewById(R.id.textview_total_earning_pool_new);
        totalEarningPoolDetails = (TextView) findViewById(R.id.tv_total_earning_pool_details_new);
        totalEarningPoolDecimal = (TextView) findViewById(R.id.tv_total_earning_pool_details_new_decimal);

        dealWinnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_deal_winner);
        dealWinnerLayout = (LinearLayout) findViewById(R.id.ll_deal_winner);
        dealWinnerTitle = (TextView) findViewById(R.id.textview_deal_winner_title);
        dealWinnerImage = (ImageView) findViewById(R.id.iv_deal_winner_image);
        dealWinnerWorth = (TextView) findViewById(R.id.tv_worth_deal_winner);
        dealWinnerValue = (TextView) findViewById(R.id.tv_deal_winner_value);

        winnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_winner);
        winnerLayout = (LinearLayout) findViewById(R.id.ll_winner);
        winnersTitle = (TextView) findViewById(R.id.textview_winners_title);
        winnerImage = (ImageView) findViewById(R.id.iv_winner_image);
        winnerWorth = (TextView) findViewById(R.id.tv_winner_worth);
        winnerValue = (TextView) findViewById(R.id.tv_winner_value);

        restPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_rest);
        restContainer = (LinearLayout) findViewById(R.id.ll_rest);
        restTitle = (TextView) findViewById(R.id.textview_rest_title);
        restImage = (ImageView) findViewById(R.id.iv_rest_image);
        restWorth = (TextView) findViewById(R.id.tv_rest_worth);
        restRewardValue = (TextView) findViewById(R.id.tv_reward_value);
        restRewardValueDecimal = (TextView) findViewById(R.id.tv_reward_value_decimal);
        winnerValueDecimal = (TextView) findViewById(R.id.tv_winner_value_decimal);


        restTab = (TextView) findViewById(R.id.tv_rest_tab);
        winnerTab = (TextView) findViewById(R.id.tv_winner_tab);
        dealWinnerValueDecimal = (TextView) findViewById(R.id.tv_deal_winner_value_decimal);

        closeButton = (ImageView) findViewById(R.id.iv_cross_value_new);

        winnersTabLayout = (RelativeLayout) findViewById(R.id.rl_winners_tab);
        winnersTabIndicator = findViewById(R.id.view_winners_tab);


        restTabLayout = (RelativeLayout) findViewById(R.id.rl_rest_tab);
        restTabIndicator = findViewById(R.id.view_rest_tab);

        dealWinnersRewardName = (TextView) findViewById(R.id.tv_reward_name_deal_winners);
        winnersRewardName = (TextView) findViewById(R.id.tv_reward_name_winners);
        restRewardName = (TextView) findViewById(R.id.tv_reward_name_rest);


        // The overlay scrollbar style keeps the scrollbar out of the padding; the 12-pixel padding
        // is in raw pixels, not dp, so its visual size depends on screen density.
        importantNoteView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        importantNoteView.setPadding(12, 12, 12, 12);
        // ActualRewardWebViewClient gets this activity at construction; page navigation inside the
        // notes view is handled by that client.
        importantNoteView.setWebViewClient(new ActualRewardWebViewClient(this));

        // Has to run before winnersTabLayout.performClick below, otherwise that click would find
        // no listener and the winners tab would not be selected.
        setClickListeners();
        // With no extra no request is made, and the screen stays on its inflated defaults with the
        // popup hidden.
        if (getIntent().hasExtra("contest_pool_id")) {
            poolId = getIntent().getStringExtra("contest_pool_id");
            loadRewardBreakUp();
        }
        // The popup stays hidden until bindFinalPool finds pool details and shows it.
        setPopupVisibility(View.GONE);
        // performClick calls onClick, which runs showWinnersTab, so the winners tab is selected at
        // start even if no data ever arrives.
        winnersTabLayout.performClick();
    }

    /**
     * Builds {"CONTEST_POOL_ID": poolId}, encrypts it with CryptoHelper, and sends it as the
     * requestParams query value on the deal reward breakup path; the reply listener is created
     * with this activity so it can reach the static hooks below.
     */
    final void loadRewardBreakUp() {
        // A null or empty pool id (for example an extra with a null value) skips everything
        // silently: no loader, no dialog, no request.
        if (!TextUtils.isEmpty(poolId)) {
            // With no network the loader is never shown and only the internet dialog appears;
            // nothing retries automatically.
            if (NetworkUtils.isNetworkAvailable(ActivityActualRewardBreakUpPageDeal.this)) {
                appController.showLoader();
                // The JSON key is CONTEST_POOL_ID and the value is the pool id string as received,
                // for example {"CONTEST_POOL_ID":"42"} for an extra of "42".
                JsonObject params = new JsonObject();
                params.addProperty("CONTEST_POOL_ID", poolId);

                CryptoHelper crypto = new CryptoHelper();
                String requestParam = "";

                // A JsonObject holding one property always serialises to a non-empty string, so in
                // practice this branch is always taken.
                if (!TextUtils.isEmpty(params.toString())) {
                    try {
                        // If encrypt throws, the stack trace is printed and requestParam stays the
                        // empty string, which still passes the null check below.
                        requestParam = crypto.encrypt(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The encrypted text is appended directly after requestParams=; the four session
                // values go as separate arguments to configure, and the listener is attached to
                // the object that send returns.
                if (requestParam != null) {
                    try {
                        PostApiRequest.configure("/deal/actualrewardbreak?requestParams=" + requestParam, null, sessionHelper.getAuthorizationKeyNew(), sessionHelper.getUserIdNew(), sessionHelper.getSecurityHashNew(), sessionHelper.getUuidNew()).send().setListener(new DealRewardBreakUpResponseHandler(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ((AppController) getApplicationContext()).showInternetDialog(ActivityActualRewardBreakUpPageDeal.this);
            }
        }
    }

    /**
     * Rebuilt in setRestItems every time a response carries rest entries; it is never reused
     * between responses.
     */
    GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> restAdapter;
    private List<PojoRewardBreakUpDeal.Data.REST> restItems = new ArrayList<>();
    /**
     * These rest-row fields hold the views of the row most recently passed to bindRestRow;
     * bindRestItem writes into them, so it must run right after bindRestRow for the same row.
     */
    private LinearLayout restRowContainer;
    private View restTopLine;
    private TextView restRank, restPrice;
    private FrameLayout restFirstFrame, restSecondFrame;
    private NonScrollListView restList;

    /**
     * Exactly these four views get the shared listener; a click on any other view never reaches
     * onClick.
     */
    private void setClickListeners() {
        restTabLayout.setOnClickListener(this);
        winnersTabLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Shows the rest list and hides the winners scroll. The selected tab gets full text alpha and
     * the accent indicator, the other gets half alpha and an indicator matching its background,
     * which makes that indicator disappear.
     */
    private void showRestTab() {
        // The visibility check only skips a redundant set; restLayout is forced to VISIBLE either
        // way.
        if (restLayout.getVisibility() == View.GONE) {
            restLayout.setVisibility(View.VISIBLE);
        }
        winningScroll.setVisibility(View.GONE);
        winnerTab.setAlpha(0.5f);
        restTab.setAlpha(1.0f);
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabIndicator.setBackgroundColor(Color.parseColor("#97a4d7"));
        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Mirror of showRestTab: shows winningScroll, hides restLayout, and moves the full alpha and
     * the accent indicator onto the winners tab.
     */
    private void showWinnersTab() {
        if (winningScroll.getVisibility() == View.GONE) {
            winningScroll.setVisibility(View.VISIBLE);
        }
        // Hiding restLayout here is why the rest list, even when showRewardBreakUp has made it
        // visible, stays out of sight until the rest tab is tapped.
        restLayout.setVisibility(View.GONE);
        winnerTab.setAlpha(1.0f);
        restTab.setAlpha(0.5f);
        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabIndicator.setBackgroundColor(Color.parseColor("#97a4d7"));
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Dispatch uses reference equality against the registered views, so it only works for the
     * exact instances found in initViews.
     */
    @Override
    public void onClick(View v) {
        if (v == restTabLayout) {
            showRestTab();
        } else if (v == winnersTabLayout) {
            showWinnersTab();
        } else if (v == closeButton) {
            // Closing only hides the popup; the data bound into it stays, and nothing else on the
            // screen shows it again.
            setPopupVisibility(View.GONE);
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    /**
     * The locale must be applied before setContentView so that the inflated layout and the strings
     * resolved during initViews use the chosen language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences sessionHelper = new AppPreferences(this);
        // Language type 1 maps to "en", 2 to "hi" and 3 to "pt"; any other stored value leaves the
        // device locale untouched.
        if (sessionHelper.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Locale.setDefault changes the process-wide default, and updateConfiguration rewrites
            // the base context's resources in place, so other screens that read resources
            // afterwards also see this locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } else if (sessionHelper.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (sessionHelper.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        // The layout must be inflated before initViews, because every findViewById in it would
        // return null without it.
        setContentView(R.layout.activity_reward_break_up_page_deal);
        initViews();
    }

    // Entry points for the response handler and the list adapters, which live outside this class.
    static void onRewardBreakUpLoaded(ActivityActualRewardBreakUpPageDeal activity, PojoRewardBreakUpDeal rewardBreakUp) {
        activity.showRewardBreakUp(rewardBreakUp);
    }

    /**
     * Called once per winner row before onBindWinnerItem; it caches that row's views in the winner
     * row fields.
     */
    static void onBindWinnerRow(ActivityActualRewardBreakUpPageDeal activity, ViewHolder viewHolder) {
        activity.bindWinnerRow(viewHolder);
    }

    /**
     * Called once per rest row before onBindRestItem; it caches that row's views in the rest row
     * fields.
     */
    static void onBindRestRow(ActivityActualRewardBreakUpPageDeal activity, ViewHolder viewHolder) {
        activity.bindRestRow(viewHolder);
    }

    /**
     * Fills the rest row cached by the last onBindRestRow call with this entry's rank and reward.
     */
    static void onBindRestItem(ActivityActualRewardBreakUpPageDeal activity, PojoRewardBreakUpDeal.Data.REST rest) {
        activity.bindRestItem(rest);
    }

    /**
     * Fills the winner row cached by the last onBindWinnerRow call with this entry's rank and
     * reward.
     */
    static void onBindWinnerItem(ActivityActualRewardBreakUpPageDeal activity, PojoRewardBreakUpDeal.Data.WINNER winner) {
        activity.bindWinnerItem(winner);
    }

    private RelativeLayout listContainer;
    /**
     * Receives the adapter built in setWinnerItems; it is shown or hidden by showRewardBreakUp
     * depending on whether the response has winners.
     */
    private NonScrollListView winnersList;

    /**
     * Rebuilt in setWinnerItems for each response that contains winners.
     */
    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnerItems = new ArrayList<>();
    /**
     * Like the rest-row fields, these point at the winner row last passed to bindWinnerRow, and
     * bindWinnerItem depends on them being current.
     */
    private LinearLayout winnerRowContainer;
    private TextView winnerRank, winnerPrice;
    private FrameLayout winnerFirstFrame, winnerSecondFrame;
    private View winnerTopLine;

    /**
     * Empties whatever list the field held before, then keeps a reference to the caller's list;
     * the new adapter receives that same list object, so later changes to it are seen by the
     * adapter.
     */
    private void setWinnerItems(List<PojoRewardBreakUpDeal.Data.WINNER> winnerItems) {
        this.winnerItems.clear();
        this.winnerItems = winnerItems;
        // Both adapters use the same row layout, which is why bindWinnerRow and bindRestRow look
        // up the same view ids.
        winnersAdapter = new RewardWinnerAdapter2(this, ActivityActualRewardBreakUpPageDeal.this, this.winnerItems, R.layout.row_layout_reward_breakup_deal);
        winnersList.setAdapter(winnersAdapter);
    }

    /**
     * Binds a parsed response. Nothing is shown unless the response, its data and its FINAL block
     * are all present; in that case it fills the popup, the footer note, both lists and the HTML
     * notes, in that order.
     */
    void showRewardBreakUp(PojoRewardBreakUpDeal rewardBreakUp) {
        // If any link in this chain is null, only the performClick at the end runs, which resets
        // the screen to the winners tab.
        if (rewardBreakUp != null)
            if (rewardBreakUp.getData() != null)
                if (rewardBreakUp.getData().getFINAL() != null) {
                    bindFinalPool(rewardBreakUp.getData().getFINAL());

                    // An empty footer leaves whatever text noteText already had, from the layout
                    // or from an earlier response.
                    if (!TextUtils.isEmpty(rewardBreakUp.getData().getFINAL().getEarningPoolFooter())) {
                        noteText.setText(rewardBreakUp.getData().getFINAL().getEarningPoolFooter());
                    }

                    // Null or empty winners hide the list without clearing its old adapter.
                    if (rewardBreakUp.getData().getWINNERS() != null && rewardBreakUp.getData().getWINNERS().size() > 0) {
                        winnersList.setVisibility(View.VISIBLE);
                        setWinnerItems(rewardBreakUp.getData().getWINNERS());
                    } else {
                        winnersList.setVisibility(View.GONE);
                    }


                    // With no rest entries the rest tab itself is hidden, so there is no way to
                    // switch to an empty list.
                    if (rewardBreakUp.getData().getREST() != null && rewardBreakUp.getData().getREST().size() > 0) {
                        restTabLayout.setVisibility(View.VISIBLE);
                        restLayout.setVisibility(View.VISIBLE);
                        restList.setVisibility(View.VISIBLE);
                        setRestItems(rewardBreakUp.getData().getREST());
                    } else {
                        restTabLayout.setVisibility(View.GONE);
                        restLayout.setVisibility(View.GONE);
                        restList.setVisibility(View.GONE);
                    }


                    // The notes are loaded as HTML markup with UTF-8 encoding and a null base URL,
                    // so relative links and images inside them have no base to resolve against.
                    if (!TextUtils.isEmpty(rewardBreakUp.getData().getNotes())) {
                        importantNoteView.setVisibility(View.VISIBLE);
                        importantNoteView.loadDataWithBaseURL(null, rewardBreakUp.getData().getNotes(), "text/html", "UTF-8", null);

                    } else {
                        importantNoteView.setVisibility(View.GONE);
                    }
                }
        // Runs in every case. After the rest section has been made visible above, this click calls
        // showWinnersTab, which hides restLayout again, so each response ends on the winners tab.
        winnersTabLayout.performClick();

    }

    /**
     * Looks up the views of one winner row from its ViewHolder and stores them in activity fields;
     * it sets no content itself.
     */
    void bindWinnerRow(ViewHolder viewHolder) {

        winnerRowContainer = (LinearLayout) viewHolder.findViewById(R.id.ll_row_container);
        winnerTopLine = viewHolder.findViewById(R.id.view_top_line);
        winnerRank = (TextView) viewHolder.findViewById(R.id.tv_rank);
        winnerFirstFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_first_frame);
        winnerPrice = (TextView) viewHolder.findViewById(R.id.tv_price);

        // The silver layout is the one bindWinnerItem uses for both silver and bronze amounts,
        // changing only its icon.
        winnerSilverEarnings = (LinearLayout) viewHolder.findViewById(R.id.ll_silver_earnings);
        winnerSilverImage = (ImageView) viewHolder.findViewById(R.id.iv_silver_earning);
        winnerSilverEarningText = (TextView) viewHolder.findViewById(R.id.tv_silver_earning);

        winnerTextAndSymbol = (TextView) viewHolder.findViewById(R.id.text_and_symbol);

        winnerSecondFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_second_frame);

        winnerBronzeEarning = (LinearLayout) viewHolder.findViewById(R.id.ll_bronze_earning);
        winnerBronzeImage = (ImageView) viewHolder.findViewById(R.id.iv_bronze_earning);
        winnerBronzeEarningText = (TextView) viewHolder.findViewById(R.id.tv_bronze_earning);

        winnerVoucherEarning = (LinearLayout) viewHolder.findViewById(R.id.ll_voucher_earning);
        winnerVoucherImage = (ImageView) viewHolder.findViewById(R.id.iv_voucher);
        winnerVoucherValue = (TextView) viewHolder.findViewById(R.id.tv_voucher_value);

        winnerDealImage = (ImageView) viewHolder.findViewById(R.id.iv_deal);

    }

    /**
     * Same flow as setWinnerItems: the previous list is cleared, the field takes the caller's
     * list, and a fresh adapter is set on restList.
     */
    private void setRestItems(List<PojoRewardBreakUpDeal.Data.REST> restItems) {
        this.restItems.clear();
        this.restItems = restItems;
        restAdapter = new RewardBreakUpDealAdapter(this, ActivityActualRewardBreakUpPageDeal.this, this.restItems, R.layout.row_layout_reward_breakup_deal);
        restList.setAdapter(restAdapter);
    }

    /**
     * Writes a winner entry into the row views cached by bindWinnerRow. The rank is always set;
     * the reward cell depends on the exact, case-sensitive REWARDTYPENAME.
     */
    void bindWinnerItem(PojoRewardBreakUpDeal.Data.WINNER winner) {
        // An empty end rank shows the start rank alone; otherwise the range is shown, so a start
        // of "4" and an end of "10" give "4 - 10".
        if (TextUtils.isEmpty(winner.getENDRANK())) {
            winnerRank.setText(winner.getSTARTRANK());
        } else {
            winnerRank.setText(winner.getSTARTRANK() + " - " + winner.getENDRANK());
        }

        // Without DETAILS only the rank changes, and the price, deal image and silver layout keep
        // whatever state the cached views already had.
        if (winner.getDETAILS() != null) {
            // Whenever DETAILS is present, the second frame and the text-and-symbol view are
            // hidden in every branch below.
            winnerSecondFrame.setVisibility(View.GONE);
            winnerTextAndSymbol.setVisibility(View.GONE);
            // Each branch sets the visibility of the price, the deal image and the silver layout
            // explicitly, so a row's look follows from its own type and value.
            if (winner.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDRUPEEVALUE())) {
                    // A REWARDRUPEEVALUE of "500" gives the rupee_symbol string, a space, then
                    // "500"; the deal image shows the local rupee icon instead of a product
                    // picture.
                    winnerPrice.setText(getResources().getString(R.string.rupee_symbol) + " " + winner.getDETAILS().getREWARDRUPEEVALUE());
                    winnerPrice.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    winnerDealImage.setImageResource(R.drawable.ruppe_black);

                    // These params use raw 8-pixel margins and right gravity and replace the
                    // price's layout params; they assume the price sits inside a FrameLayout.
                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    winnerPrice.setLayoutParams(firstFrameParams);

                    winnerSilverEarnings.setVisibility(View.GONE);

                } else {
                    // An empty value makes the price INVISIBLE, which keeps its space in the row,
                    // whereas the deal image and silver layout are GONE and take no space.
                    winnerPrice.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDVALUE())) {
                    winnerPrice.setText(winner.getDETAILS().getREWARDVALUE());
                    winnerPrice.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.VISIBLE);
                    winnerSilverImage.setImageResource(R.drawable.ic_silver_icon);
                    winnerSilverEarningText.setText(winner.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    winnerSilverEarnings.setLayoutParams(firstFrameParams);
                } else {
                    winnerPrice.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDVALUE())) {
                    winnerPrice.setText(winner.getDETAILS().getREWARDVALUE());
                    winnerPrice.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.VISIBLE);
                    winnerSilverEarningText.setText(winner.getDETAILS().getREWARDVALUE());
                    winnerSilverImage.setImageResource(R.drawable.ic_bronze_icon);

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    winnerSilverEarnings.setLayoutParams(firstFrameParams);
                } else {
                    winnerPrice.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDRUPEEVALUE())) {
                    winnerPrice.setText(getResources().getString(R.string.rupee_symbol) + " " + winner.getDETAILS().getREWARDRUPEEVALUE());
                    winnerPrice.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(winner.getDETAILS().getPRODUCTIMAGE());
                    requestImage.placeholder(R.drawable.no_image);
                    requestImage.error(R.drawable.no_image);
                    requestImage.into(winnerDealImage);

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    winnerPrice.setLayoutParams(firstFrameParams);

                    winnerSilverEarnings.setVisibility(View.GONE);

                } else {
                    winnerPrice.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else {
                winnerPrice.setVisibility(View.INVISIBLE);
                winnerDealImage.setVisibility(View.GONE);
                winnerSilverEarnings.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Counterpart of bindWinnerItem for rest rows, using the fields cached by bindRestRow; the
     * branch rules, examples and visibility choices are the same.
     */
    void bindRestItem(PojoRewardBreakUpDeal.Data.REST rest) {

        // Same rank rule as for winners: a start of "11" with an empty end shows just "11".
        if (TextUtils.isEmpty(rest.getENDRANK())) {
            restRank.setText(rest.getSTARTRANK());
        } else {
            restRank.setText(rest.getSTARTRANK() + " - " + rest.getENDRANK());
        }
        // A rest entry without DETAILS updates only the rank text.
        if (rest.getDETAILS() != null) {
            restSecondFrame.setVisibility(View.GONE);
            restTextAndSymbol.setVisibility(View.GONE);
            // Type names are matched exactly and case-sensitively here, unlike setTierImage, which
            // ignores case.
            if (rest.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(rest.getDETAILS().getREWARDRUPEEVALUE())) {
                    restPrice.setText(getResources().getString(R.string.rupee_symbol) + " " + rest.getDETAILS().getREWARDRUPEEVALUE());
                    restPrice.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    restDealImage.setImageResource(R.drawable.ruppe_black);

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    restPrice.setLayoutParams(firstFrameParams);
                    restSilverEarnings.setVisibility(View.GONE);

                } else {
                    restPrice.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(rest.getDETAILS().getREWARDVALUE())) {
                    restPrice.setText(rest.getDETAILS().getREWARDVALUE());
                    // Hidden, because silver amounts are shown only in the silver layout.
                    restPrice.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.VISIBLE);
                    restSilverImage.setImageResource(R.drawable.ic_silver_icon);
                    restSilverEarningText.setText(rest.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    restSilverEarnings.setLayoutParams(firstFrameParams);
                } else {
                    restPrice.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(rest.getDETAILS().getREWARDVALUE())) {
                    restPrice.setText(rest.getDETAILS().getREWARDVALUE());
                    restPrice.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.VISIBLE);
                    // As with winners, bronze rows reuse the silver layout and its text and change
                    // only the icon.
                    restSilverImage.setImageResource(R.drawable.ic_bronze_icon);
                    restSilverEarningText.setText(rest.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    restSilverEarnings.setLayoutParams(firstFrameParams);
                } else {
                    restPrice.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(rest.getDETAILS().getREWARDRUPEEVALUE())) {
                    restPrice.setText(getResources().getString(R.string.rupee_symbol) + " " + rest.getDETAILS().getREWARDRUPEEVALUE());
                    restPrice.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    // The product image is loaded asynchronously by Glide, so no_image is shown
                    // until the load finishes or fails.
                    DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(rest.getDETAILS().getPRODUCTIMAGE());
                    requestImage.placeholder(R.drawable.no_image);
                    requestImage.error(R.drawable.no_image);
                    requestImage.into(restDealImage);

                    FrameLayout.LayoutParams firstFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    firstFrameParams.gravity = Gravity.RIGHT;
                    firstFrameParams.setMargins(8, 8, 8, 8);
                    restPrice.setLayoutParams(firstFrameParams);
                    restSilverEarnings.setVisibility(View.GONE);

                } else {
                    restPrice.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else {
                restPrice.setVisibility(View.INVISIBLE);
                restDealImage.setVisibility(View.GONE);
                restSilverEarnings.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Caches the views of one rest row in activity fields for the next bindRestItem call; the ids
     * match bindWinnerRow because both lists inflate the same row layout.
     */
    void bindRestRow(ViewHolder viewHolder) {

        restRowContainer = (LinearLayout) viewHolder.findViewById(R.id.ll_row_container);
        restTopLine = viewHolder.findViewById(R.id.view_top_line);
        restRank = (TextView) viewHolder.findViewById(R.id.tv_rank);
        restFirstFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_first_frame);
        restPrice = (TextView) viewHolder.findViewById(R.id.tv_price);

        restSilverEarnings = (LinearLayout) viewHolder.findViewById(R.id.ll_silver_earnings);
        restSilverImage = (ImageView) viewHolder.findViewById(R.id.iv_silver_earning);
        restSilverEarningText = (TextView) viewHolder.findViewById(R.id.tv_silver_earning);

        restTextAndSymbol = (TextView) viewHolder.findViewById(R.id.text_and_symbol);

        restSecondFrame = (FrameLayout) viewHolder.findViewById(R.id.frame_second_frame);

        restBronzeEarning = (LinearLayout) viewHolder.findViewById(R.id.ll_bronze_earning);
        restBronzeImage = (ImageView) viewHolder.findViewById(R.id.iv_bronze_earning);
        restBronzeEarningText = (TextView) viewHolder.findViewById(R.id.tv_bronze_earning);

        restVoucherEarning = (LinearLayout) viewHolder.findViewById(R.id.ll_voucher_earning);
        restVoucherImage = (ImageView) viewHolder.findViewById(R.id.iv_voucher);
        restVoucherValue = (TextView) viewHolder.findViewById(R.id.tv_voucher_value);

        restDealImage = (ImageView) viewHolder.findViewById(R.id.iv_deal);

    }

    /**
     * Fills the popup: the total pool is split into a whole part and a decimal part, and then one
     * to three tier cards are filled by index from the earning pool details.
     */
    private void bindFinalPool(PojoRewardBreakUpDeal.Data.FINAL finalPool) {

        // "1250.50" splits into "1250" and "50", showing the rupee_symbol string followed by
        // "1250" and, separately, ".50".
        if (finalPool.getTOTALEARNINGPOOL().contains(".")) {
            // A value such as ".75" splits into "" and "75"; the empty whole part falls back to
            // the rupee_symbol string plus "00", and the decimal text shows ".75".
            totalEarningPoolDetails.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
            totalEarningPoolDecimal.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1]) ? "." + finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1] : ".00");
        } else {
            // Without a dot, "300" shows the rupee_symbol string plus "300" with ".00", and an
            // empty value shows the rupee_symbol string plus "00" with ".00".
            totalEarningPoolDetails.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL()) ? getResources().getString(R.string.rupee_symbol) + finalPool.getTOTALEARNINGPOOL() : (getResources().getString(R.string.rupee_symbol) + "00"));
            totalEarningPoolDecimal.setText(".00");
        }


        // The list's size decides how many tier cards appear: index 0 fills the deal winner card,
        // 1 the winners card, 2 the rest card.
        List<PojoRewardBreakUpDeal.Data.FINAL.EARNINGPOOLDETAIL> earningPoolDetails = finalPool.getEARNINGPOOLDETAILS();

        // Null or empty details bind nothing and leave the popup hidden; a list longer than three
        // also matches no branch and is ignored.
        if (earningPoolDetails == null || earningPoolDetails.size() <= 0) {

        } else if (earningPoolDetails.size() == 3) {

            // All three tier cards are shown; every text falls back to an empty string when its
            // field is empty.
            dealWinnerPoolLayout.setVisibility(View.VISIBLE);
            winnerPoolLayout.setVisibility(View.VISIBLE);
            restPoolLayout.setVisibility(View.VISIBLE);

            dealWinnerTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getTITAL()) ? earningPoolDetails.get(0).getTITAL() : "");
            winnersTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getTITAL()) ? earningPoolDetails.get(1).getTITAL() : "");
            restTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getTITAL()) ? earningPoolDetails.get(2).getTITAL() : "");

            dealWinnersRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDTITAL()) ? earningPoolDetails.get(0).getREWARDTITAL() : "");
            winnersRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDTITAL()) ? earningPoolDetails.get(1).getREWARDTITAL() : "");
            restRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getREWARDTITAL()) ? earningPoolDetails.get(2).getREWARDTITAL() : "");

            // An image is loaded only when its URL is non-empty; otherwise the ImageView keeps the
            // visibility and content it had before.
            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(0).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(dealWinnerImage);
                dealWinnerImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(1).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(winnerImage);
                winnerImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(2).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(2).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(restImage);
                restImage.setVisibility(View.VISIBLE);
            }

            dealWinnerWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getWORTH()) ? earningPoolDetails.get(0).getWORTH() : "");
            winnerWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getWORTH()) ? earningPoolDetails.get(1).getWORTH() : "");
            restWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getWORTH()) ? earningPoolDetails.get(2).getWORTH() : "");

            // Tier values use the same whole and decimal split as the total, so "99.9" shows the
            // rupee_symbol string with "99" and ".9".
            if (earningPoolDetails.get(0).getREWARDVALUE().contains(".")) {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(".00");
            }

            if (earningPoolDetails.get(1).getREWARDVALUE().contains(".")) {
                winnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                winnerValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                winnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(1).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                winnerValueDecimal.setText(".00");
            }

            if (earningPoolDetails.get(2).getREWARDVALUE().contains(".")) {
                restRewardValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(2).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                restRewardValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(2).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                restRewardValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(2).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(2).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                restRewardValueDecimal.setText(".00");
            }


            // When an identifier is present, setTierImage sets a local icon on the same view right
            // after any Glide request for that view was started.
            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(1).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(1).getIMAGEINDENTIFIER(), winnerImage);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(2).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(2).getIMAGEINDENTIFIER(), restImage);
            }

            // The popup becomes visible only in the one-, two- and three-entry branches.
            setPopupVisibility(View.VISIBLE);

        } else if (earningPoolDetails.size() == 2) {

            // Two entries fill the deal winner and winners cards and hide the rest card.
            dealWinnerPoolLayout.setVisibility(View.VISIBLE);
            winnerPoolLayout.setVisibility(View.VISIBLE);
            restPoolLayout.setVisibility(View.GONE);

            dealWinnerTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getTITAL()) ? earningPoolDetails.get(0).getTITAL() : "");
            winnersTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getTITAL()) ? earningPoolDetails.get(1).getTITAL() : "");

            dealWinnersRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDTITAL()) ? earningPoolDetails.get(0).getREWARDTITAL() : "");
            winnersRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDTITAL()) ? earningPoolDetails.get(1).getREWARDTITAL() : "");

            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(0).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(dealWinnerImage);
                dealWinnerImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(1).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(winnerImage);
                winnerImage.setVisibility(View.VISIBLE);
            }

            dealWinnerWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getWORTH()) ? earningPoolDetails.get(0).getWORTH() : "");
            winnerWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getWORTH()) ? earningPoolDetails.get(1).getWORTH() : "");


            // Same split as in the three-tier branch, applied to the first two entries only.
            if (earningPoolDetails.get(0).getREWARDVALUE().contains(".")) {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(".00");
            }

            if (earningPoolDetails.get(1).getREWARDVALUE().contains(".")) {
                winnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                winnerValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                winnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(1).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(1).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                winnerValueDecimal.setText(".00");
            }

            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
            }
            if (!TextUtils.isEmpty(earningPoolDetails.get(1).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(1).getIMAGEINDENTIFIER(), winnerImage);
            }

            setPopupVisibility(View.VISIBLE);

        } else if (earningPoolDetails.size() == 1) {
            // One entry fills only the deal winner card; the other two cards are hidden.
            dealWinnerPoolLayout.setVisibility(View.VISIBLE);
            winnerPoolLayout.setVisibility(View.GONE);
            restPoolLayout.setVisibility(View.GONE);

            dealWinnerTitle.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getTITAL()) ? earningPoolDetails.get(0).getTITAL() : "");

            dealWinnersRewardName.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDTITAL()) ? earningPoolDetails.get(0).getREWARDTITAL() : "");

            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDIMAGE())) {
                DrawableTypeRequest requestImage = Glide.with(ActivityActualRewardBreakUpPageDeal.this).load(earningPoolDetails.get(0).getREWARDIMAGE());
                requestImage.placeholder(R.drawable.no_image);
                requestImage.error(R.drawable.no_image);
                requestImage.into(dealWinnerImage);
                dealWinnerImage.setVisibility(View.VISIBLE);
            }

            dealWinnerWorth.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getWORTH()) ? earningPoolDetails.get(0).getWORTH() : "");
            if (earningPoolDetails.get(0).getREWARDVALUE().contains(".")) {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetails.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");
            } else {
                dealWinnerValue.setText(!TextUtils.isEmpty(earningPoolDetails.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetails.get(0).getREWARDVALUE() : (getResources().getString(R.string.rupee_symbol) + "00"));
                dealWinnerValueDecimal.setText(".00");
            }

            if (!TextUtils.isEmpty(earningPoolDetails.get(0).getIMAGEINDENTIFIER())) {
                setTierImage(earningPoolDetails.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
            }

            setPopupVisibility(View.VISIBLE);

        }

    }

    /**
     * Maps a tier name, ignoring case, to a local icon: BRONZE, RUPEE, SILVER and LUCKYCHARMS; any
     * other value leaves the view's current image unchanged.
     */
    private void setTierImage(String tierType, ImageView view) {
        if (tierType.equalsIgnoreCase("BRONZE")) {
            view.setImageResource(R.drawable.ic_bronze_icon);
        } else if (tierType.equalsIgnoreCase("RUPEE")) {
            view.setImageResource(R.drawable.ruppe_black);
        } else if (tierType.equalsIgnoreCase("SILVER")) {
            view.setImageResource(R.drawable.ic_silver_icon);
        } else if (tierType.equalsIgnoreCase("LUCKYCHARMS")) {
            view.setImageResource(R.drawable.ic_lucky_charm);
        }
    }

    /**
     * Shows the generic error snackbar on the root layout and hides the loader started in
     * loadRewardBreakUp.
     */
    final void showError() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

}
