/*
 * Shows the reward break-up of one contest set. onCreate applies the saved language, inflates the
 * layout and looks up the views, then sends an encrypted request for the contest set id when the
 * intent carries one. The reply comes back through RewardBreakUpDealCallback, which parses it with
 * Gson and passes a successful result to renderReward. renderReward fills a popup summarising the
 * earning pool, gives the winner and rest entries to two list adapters, and loads HTML notes into
 * a WebView. Each list row is drawn in two steps that share activity fields: a bind method stores
 * the row's views in those fields, and a render method then fills them, so the two must run back
 * to back for the same row.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Acts as the one click listener for the two tabs, the popup's cross icon and the back arrow;
 * onClick tells them apart by object identity.
 */
public class ActivityRewardBreakUpPageDeal extends AppCompatActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView headerText;
    RelativeLayout mainLayout;
    private RelativeLayout headerLayout;

    private LinearLayout tabHeaderLayout, listHeaderLayout;
    private RelativeLayout listFrame;
    private ScrollView scrollView;
    private RelativeLayout winnersLayout;
    private NonScrollListView winnersList;
    private WebView noteWebView;
    private RelativeLayout restLayout;
    private NonScrollListView restList;
    private TextView noteText;

    private RelativeLayout popupLayout;
    private CardView popupCard;
    private LinearLayout totalPoolLayout;

    /**
     * The whole and fractional parts of the total pool amount sit in separate TextViews;
     * renderEarningPool splits the value at its dots and writes the first two pieces here.
     */
    private TextView poolTotalText, poolAmountText, poolAmountDecimalText;
    /**
     * Popup panel filled from position 0 of the earning pool detail list. The panels at 72 and 78
     * take positions 1 and 2.
     */
    private LinearLayout dealWinnerPoolLayout;
    private LinearLayout dealWinnerLayout;
    private TextView dealWinnerTitleText;
    private ImageView dealImage;
    private TextView dealDecimalText;

    private TextView dealWorthText, dealValueText;
    /**
     * Popup panel filled from position 1 of the earning pool detail list. It is shown only when
     * that list has two or three entries.
     */
    private LinearLayout winnerPoolLayout;
    private LinearLayout winnerLayout;
    private TextView winnersTitleText;
    private ImageView winnerImage;
    private TextView winnerWorthText, winnerValueText, winnerDecimalText;

    /**
     * Popup panel filled from position 2 of the earning pool detail list. It is shown only when
     * the list has exactly three entries, and its amount is written to rewardValueText and
     * rewardValueDecimalText.
     */
    private LinearLayout restPoolLayout;
    private LinearLayout restLayoutInner;
    private TextView restTitleText;
    private ImageView restImage;
    private TextView restWorthText, rewardValueText, rewardValueDecimalText;

    /**
     * Tab views restyled by showRestTab and showWinnersTab. The active tab's text has alpha 1 and
     * its underline gets the highlight colour. The other tab's text has alpha 0.5 and its
     * underline is set to white.
     */
    private TextView restTabText, winnersTabText;
    private ImageView crossIcon;
    private RelativeLayout winnersTabLayout;
    private View winnersTabLine;
    private RelativeLayout restTabLayout;
    private View restTabLine;
    /**
     * Reward names for the three popup panels, taken from REWARDTITAL of list positions 0, 1 and
     * 2.
     */
    private TextView dealRewardNameText, winnersRewardNameText, restRewardNameText;

    /**
     * Views of the list row currently being bound
     */

    private LinearLayout winnerRowContainer, restRowContainer;
    /**
     * These fields are overwritten each time an adapter binds a row, and renderWinner and
     * renderRest read only them. Their values are valid only between a bindWinnerRow or
     * bindRestRow call and the render call that follows it.
     */
    private View winnerTopLine, restTopLine;
    private TextView winnerRankText, restRankText;
    private TextView winnerPriceText, restPriceText;
    private LinearLayout winnerSilverEarnings, restSilverEarnings;
    private ImageView winnerSilverIcon, restSilverIcon;
    private TextView winnerSilverText, restSilverText;
    private TextView winnerSymbolText, restSymbolText;
    private LinearLayout winnerBronzeEarning, restBronzeEarning;
    private ImageView winnerBronzeIcon, restBronzeIcon;
    private TextView winnerBronzeText, restBronzeText;
    private LinearLayout winnerVoucherLayout, restVoucherEarning;
    private ImageView winnerVoucherIcon, restVoucherIcon;
    private TextView winnerVoucherText, restVoucherText;
    private ImageView winnerDealImage, restDealImage;
    private FrameLayout winnerFirstFrame, winnerSecondFrame, restFirstFrame, restSecondFrame;

    /**
     * Starts as "0" and is replaced by the "contest_set_id" intent extra. initViews sends a
     * request only when that extra is present.
     */
    private String contestSetId = "0";

    /**
     * Controllers and Adapters
     */

    AppController appController;
    /**
     * A new adapter is built on every render, wrapping the list that came in the response.
     */
    GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> restAdapter;
    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    private AppPreferences requestHelper;

    /**
     * Replaced by the response's lists in showWinners and showRests rather than filled in place.
     */
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnerItems = new ArrayList<>();
    private List<PojoRewardBreakUpDeal.Data.REST> restItems = new ArrayList<>();

    /**
     * The popup is hidden at start-up and by the cross icon. renderEarningPool shows it only when
     * the earning pool detail list has one, two or three entries.
     */
    private void setPopupVisibility(int visibility) {
        popupLayout.setVisibility(visibility);
    }

    /**
     * Order matters here: the controller and preferences must exist before the loader is created,
     * and the views must be looked up before listeners are bound. The listeners must be bound
     * before the final performClick, so that the click reaches onClick and draws the winners tab
     * as selected.
     */
    private void initViews() {

        appController = (AppController) getApplicationContext();
        requestHelper = new AppPreferences(this);
        // The loader has to be created here, before loadRewardBreakUp calls showLoader on the same
        // controller.
        appController.createLoader(this);

        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        tabHeaderLayout = (LinearLayout) findViewById(R.id.ll_tab_header);
        listHeaderLayout = (LinearLayout) findViewById(R.id.ll_list_header);
        listFrame = (RelativeLayout) findViewById(R.id.fl_list_view);
        scrollView = (ScrollView) findViewById(R.id.scroll_winning_breakup_container);
        winnersLayout = (RelativeLayout) findViewById(R.id.rl_winners);
        winnersList = (NonScrollListView) findViewById(R.id.nslv_winners);
        noteWebView = (WebView) findViewById(R.id.webview_important_note);
        restLayout = (RelativeLayout) findViewById(R.id.rl_rest);
        restList = (NonScrollListView) findViewById(R.id.nslv_rest);
        noteText = (TextView) findViewById(R.id.tv_note);

        popupLayout = (RelativeLayout) findViewById(R.id.relative_popup_new);
        popupCard = (CardView) findViewById(R.id.cardview_container_popup_new);
        totalPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_new);
        poolTotalText = (TextView) findViewById(R.id.textview_total_earning_pool_new);
        poolAmountText = (TextView) findViewById(R.id.tv_total_earning_pool_details_new);
        poolAmountDecimalText = (TextView) findViewById(R.id.tv_total_earning_pool_details_new_decimal);
        dealWinnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_deal_winner);
        dealWinnerLayout = (LinearLayout) findViewById(R.id.ll_deal_winner);
        dealWinnerTitleText = (TextView) findViewById(R.id.textview_deal_winner_title);
        dealImage = (ImageView) findViewById(R.id.iv_deal_winner_image);
        dealWorthText = (TextView) findViewById(R.id.tv_worth_deal_winner);
        dealValueText = (TextView) findViewById(R.id.tv_deal_winner_value);

        winnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_winner);
        winnerLayout = (LinearLayout) findViewById(R.id.ll_winner);
        winnersTitleText = (TextView) findViewById(R.id.textview_winners_title);
        winnerImage = (ImageView) findViewById(R.id.iv_winner_image);
        winnerWorthText = (TextView) findViewById(R.id.tv_winner_worth);
        winnerValueText = (TextView) findViewById(R.id.tv_winner_value);

        restPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_rest);
        restLayoutInner = (LinearLayout) findViewById(R.id.ll_rest);
        restTitleText = (TextView) findViewById(R.id.textview_rest_title);
        restImage = (ImageView) findViewById(R.id.iv_rest_image);
        restWorthText = (TextView) findViewById(R.id.tv_rest_worth);
        rewardValueText = (TextView) findViewById(R.id.tv_reward_value);
        rewardValueDecimalText = (TextView) findViewById(R.id.tv_reward_value_decimal);
        winnerDecimalText = (TextView) findViewById(R.id.tv_winner_value_decimal);
        restTabText = (TextView) findViewById(R.id.tv_rest_tab);
        winnersTabText = (TextView) findViewById(R.id.tv_winner_tab);
        dealDecimalText = (TextView) findViewById(R.id.tv_deal_winner_value_decimal);
        crossIcon = (ImageView) findViewById(R.id.iv_cross_value_new);
        winnersTabLayout = (RelativeLayout) findViewById(R.id.rl_winners_tab);
        winnersTabLine = findViewById(R.id.view_winners_tab);
        restTabLayout = (RelativeLayout) findViewById(R.id.rl_rest_tab);
        restTabLine = findViewById(R.id.view_rest_tab);
        dealRewardNameText = (TextView) findViewById(R.id.tv_reward_name_deal_winners);
        winnersRewardNameText = (TextView) findViewById(R.id.tv_reward_name_winners);
        restRewardNameText = (TextView) findViewById(R.id.tv_reward_name_rest);

        // Adds 12-pixel padding to the notes WebView and routes its link clicks and load errors
        // through WebLinkClient.
        noteWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        noteWebView.setPadding(12, 12, 12, 12);
        noteWebView.setWebViewClient(new WebLinkClient(this));

        bindClickListeners();

        // getStringExtra can return null. In that case loadRewardBreakUp's emptiness check skips
        // the request. The popup is hidden and the winners tab selected whether or not a request
        // was sent.
        if (getIntent().hasExtra("contest_set_id")) {
            contestSetId = getIntent().getStringExtra("contest_set_id");
            loadRewardBreakUp();
        }
        setPopupVisibility(View.GONE);
        winnersTabLayout.performClick();
    }

    /**
     * Builds the JSON {"CONTEST_SET_ID": id}, encrypts it with CryptoHelper and sends it as the
     * requestParams value of /deal/rewardbreak, together with the authorization key, user id,
     * security hash and uuid from AppPreferences. The reply is handled by
     * RewardBreakUpDealCallback. With an empty id it does nothing. With no network it shows the
     * internet dialog and never shows the loader.
     */
    final void loadRewardBreakUp() {

        if (!TextUtils.isEmpty(contestSetId)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The loader shown here is hidden by the callback's onResult or by
                // showErrorMessage.
                appController.showLoader();
                JsonObject params = new JsonObject();
                params.addProperty("CONTEST_SET_ID", contestSetId);
                CryptoHelper cryptoHelper = new CryptoHelper();

                String requestString = "";

                // A Gson JsonObject always prints at least its braces, so this check passes and
                // encryption is always attempted.
                if (!TextUtils.isEmpty(params.toString())) {
                    try {
                        requestString = cryptoHelper.encrypt(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestString = "";
                    }
                }

                if (requestString != null) {
                    String url = "/deal/rewardbreak?requestParams=" + requestString;
                    try {
                        // The callback keeps a reference to this activity and calls renderReward
                        // or showErrorMessage on it when the reply arrives.
                        PostApiRequest.configure(url,
                                null,
                                requestHelper.getAuthorizationKeyNew(),
                                requestHelper.getUserIdNew(),
                                requestHelper.getSecurityHashNew(),
                                requestHelper.getUuidNew())
                                .send()
                                .setListener(new com.gardador.yonomy.activities.RewardBreakUpDealCallback(this));
                    } catch (Exception e) {
                        // Exceptions from configuring or sending the request are printed and not
                        // rethrown.
                        e.printStackTrace();
                    }
                }

            } else {
                ((AppController) getApplicationContext()).showInternetDialog(this);
            }
        }
    }

    /**
     * Routes all four interactive views to this activity's onClick.
     */
    private void bindClickListeners() {
        restTabLayout.setOnClickListener(this);
        winnersTabLayout.setOnClickListener(this);
        crossIcon.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    /**
     * Hides the scroll area, which holds the winners list and the notes, and shows the rest
     * layout. It dims the winners tab text to half alpha and moves the highlight colour to the
     * rest tab's underline. Both tab backgrounds are set to white.
     */
    private void showRestTab() {
        if (restLayout.getVisibility() == View.GONE) {
            restLayout.setVisibility(View.VISIBLE);
        }

        scrollView.setVisibility(View.GONE);
        winnersTabText.setAlpha(0.5f);
        restTabText.setAlpha(1.0f);
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabLine.setBackgroundColor(Color.parseColor("#97a4d7"));
        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabLine.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Mirrors showRestTab: it shows the scroll area, hides the rest layout and moves the highlight
     * to the winners tab's underline.
     */
    private void showWinnersTab() {
        if (scrollView.getVisibility() == View.GONE) {
            scrollView.setVisibility(View.VISIBLE);
        }
        restLayout.setVisibility(View.GONE);
        winnersTabText.setAlpha(1.0f);
        restTabText.setAlpha(0.5f);
        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabLine.setBackgroundColor(Color.parseColor("#97a4d7"));
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabLine.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Compares the clicked view by identity against the four views registered in
     * bindClickListeners. Any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == restTabLayout) {
            showRestTab();
        } else if (view == winnersTabLayout) {
            showWinnersTab();
        } else if (view == crossIcon) {
            setPopupVisibility(View.GONE);
        } else if (view == backImage) {
            onBackPressed();
        }
    }

    /**
     * Keeps link navigation inside the notes WebView and reports page load errors as toasts.
     */
    private class WebLinkClient extends WebViewClient {
        Context context;

        WebLinkClient(Context context) {
            this.context = context;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    AppUtils.showToast(context, description);
                } else {
                    AppUtils.showToast(context, getString(R.string.no_data_connection_label));
                }

            } finally {
                // Runs in finally so the WebViewClient's default handling still happens even if
                // showing the toast throws.
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The language has to be applied before setContentView so that strings in the inflated layout
     * resolve in the chosen locale.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppPreferences session = new AppPreferences(this);
        // Language id 2 selects Hindi, 1 English and 3 Portuguese. Any other id leaves the current
        // configuration alone. Locale.setDefault also changes the process-wide default locale, not
        // just this activity's resources.
        if (session.getLanguageId() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (session.getLanguageId() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else if (session.getLanguageId() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_reward_break_up_page_deal);
        initViews();
    }

    /**
     * Empties the previous list, then points winnerItems at the response's list and builds a new
     * adapter for it. Each response therefore replaces the rows instead of adding to them.
     */
    private void showWinners(List<PojoRewardBreakUpDeal.Data.WINNER> winners) {
        winnerItems.clear();
        winnerItems = winners;
        winnersAdapter = new RewardWinnerAdapter(this,
                this,
                winnerItems,
                R.layout.row_layout_reward_breakup_deal);
        winnersList.setAdapter(winnersAdapter);
    }

    /**
     * Renders only when the response, its data and its FINAL block are all non-null. Otherwise
     * only the tab click at the end runs. The earning pool popup is filled before the lists and
     * the notes.
     */
    void renderReward(PojoRewardBreakUpDeal rewardBreakUp) {
        if (rewardBreakUp != null && rewardBreakUp.getData() != null
                && rewardBreakUp.getData().getFINAL() != null) {
            renderEarningPool(rewardBreakUp.getData().getFINAL());
            // The footer replaces the note text only when it is non-empty; otherwise the text from
            // the layout stays.
            if (!TextUtils.isEmpty(rewardBreakUp.getData().getFINAL().getEarningPoolFooter())) {
                noteText.setText(rewardBreakUp.getData().getFINAL().getEarningPoolFooter());
            }

            // A null or empty winners list only hides the list view; the existing adapter is left
            // in place.
            if (rewardBreakUp.getData().getWINNERS() != null && rewardBreakUp.getData().getWINNERS().size() > 0) {
                winnersList.setVisibility(View.VISIBLE);
                showWinners(rewardBreakUp.getData().getWINNERS());
            } else {
                winnersList.setVisibility(View.GONE);
            }

            // When there are no rest entries, the rest tab is hidden as well, so the user cannot
            // switch to an empty tab.
            if (rewardBreakUp.getData().getREST() != null && rewardBreakUp.getData().getREST().size() > 0) {
                restTabLayout.setVisibility(View.VISIBLE);
                restLayout.setVisibility(View.VISIBLE);
                restList.setVisibility(View.VISIBLE);
                showRests(rewardBreakUp.getData().getREST());
            } else {
                restTabLayout.setVisibility(View.GONE);
                restLayout.setVisibility(View.GONE);
                restList.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rewardBreakUp.getData().getNotes())) {
                noteWebView.setVisibility(View.VISIBLE);
                // The notes are HTML and are loaded with no base URL, as UTF-8.
                noteWebView.loadDataWithBaseURL(null,
                        rewardBreakUp.getData().getNotes(),
                        "text/html",
                        "UTF-8",
                        null);
            } else {
                noteWebView.setVisibility(View.GONE);
            }

        }
        // Selects the winners tab after every render, including when the response carried nothing
        // to render.
        winnersTabLayout.performClick();
    }

    // Looks up the views of a winners list row.
    void bindWinnerRow(ViewHolder v) {

        // The views are found by ids in row_layout_reward_breakup_deal, which the rest rows use
        // too. They are stored in the winner fields instead of being returned. renderWinner reads
        // those fields, so each bind must call this method first.
        winnerRowContainer = (LinearLayout) v.findViewById(R.id.ll_row_container);
        winnerTopLine = v.findViewById(R.id.view_top_line);
        winnerRankText = (TextView) v.findViewById(R.id.tv_rank);
        winnerFirstFrame = (FrameLayout) v.findViewById(R.id.frame_first_frame);
        winnerPriceText = (TextView) v.findViewById(R.id.tv_price);
        winnerSilverEarnings = (LinearLayout) v.findViewById(R.id.ll_silver_earnings);
        winnerSilverIcon = (ImageView) v.findViewById(R.id.iv_silver_earning);
        winnerSilverText = (TextView) v.findViewById(R.id.tv_silver_earning);
        winnerSymbolText = (TextView) v.findViewById(R.id.text_and_symbol);
        winnerSecondFrame = (FrameLayout) v.findViewById(R.id.frame_second_frame);
        winnerBronzeEarning = (LinearLayout) v.findViewById(R.id.ll_bronze_earning);
        winnerBronzeIcon = (ImageView) v.findViewById(R.id.iv_bronze_earning);
        winnerBronzeText = (TextView) v.findViewById(R.id.tv_bronze_earning);
        winnerVoucherLayout = (LinearLayout) v.findViewById(R.id.ll_voucher_earning);
        winnerVoucherIcon = (ImageView) v.findViewById(R.id.iv_voucher);
        winnerVoucherText = (TextView) v.findViewById(R.id.tv_voucher_value);
        winnerDealImage = (ImageView) v.findViewById(R.id.iv_deal);

    }

    /**
     * Works like showWinners for the rest entries, using the same row layout as the winner rows.
     */
    private void showRests(List<PojoRewardBreakUpDeal.Data.REST> rests) {

        restItems.clear();
        restItems = rests;
        restAdapter = new RewardBreakUpAdapter(this, this,
                restItems,
                R.layout.row_layout_reward_breakup_deal);
        restList.setAdapter(restAdapter);

    }

    /**
     * Fills the winner fields set by the last bindWinnerRow call. The reward is drawn one of four
     * ways, chosen by REWARDTYPENAME.
     */
    void renderWinner(PojoRewardBreakUpDeal.Data.WINNER winner) {

        // Example: STARTRANK "4" with ENDRANK "10" gives "4 - 10". With an empty ENDRANK the text
        // is just "4".
        if (TextUtils.isEmpty(winner.getENDRANK())) {
            winnerRankText.setText(winner.getSTARTRANK());
        } else {
            winnerRankText.setText(winner.getSTARTRANK() + " - " + winner.getENDRANK());
        }
        // With no DETAILS, only the rank text changes, and the row's other views keep whatever
        // state they already had.
        if (winner.getDETAILS() != null) {
            // When details exist, the second frame and the symbol text are always hidden, so a row
            // shows one reward at most.
            winnerSecondFrame.setVisibility(View.GONE);
            winnerSymbolText.setVisibility(View.GONE);
            // Type names are matched exactly and case-sensitively here, unlike setTypeIcon, which
            // ignores case.
            if (winner.getDETAILS().getREWARDTYPENAME()
                    .equals("RUPEE")) {
                // The RUPEE type uses REWARDRUPEEVALUE. Example: "500" becomes the rupee_symbol
                // string, a space and "500". The deal image then shows the fixed rupee drawable.
                if (!TextUtils.isEmpty(winner.getDETAILS()
                        .getREWARDRUPEEVALUE())) {
                    winnerPriceText.setText(getResources()
                            .getString(R.string.rupee_symbol) +
                            " " +
                            winner.getDETAILS()
                                    .getREWARDRUPEEVALUE());
                    winnerPriceText.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    winnerDealImage.setImageResource(R.drawable.ruppe_black);
                    // Fresh layout params are built on every bind: wrap content, right gravity and
                    // 8-pixel margins on every side.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    winnerPriceText.setLayoutParams(layoutParams);
                    winnerSilverEarnings.setVisibility(View.GONE);
                } else {
                    // An empty value makes the price INVISIBLE, which keeps its space in the row,
                    // while the image and the earnings panel are removed.
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("SILVER YUPEES")) {
                // The SILVER YUPEES type uses REWARDVALUE, not the rupee value. The price text is
                // filled but hidden, and the value appears in the earnings panel next to the
                // silver icon.
                if (!TextUtils.isEmpty(winner.getDETAILS()
                        .getREWARDVALUE())) {
                    winnerPriceText.setText(winner.getDETAILS()
                            .getREWARDVALUE()
                    );
                    winnerPriceText.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverIcon.setImageResource(R.drawable.ic_silver_icon);
                    winnerSilverEarnings.setVisibility(View.VISIBLE);
                    winnerSilverText.setText(winner.getDETAILS()
                            .getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    winnerSilverEarnings.setLayoutParams(layoutParams);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("BRONZE YUPEES")) {
                // The BRONZE YUPEES type reuses the silver earnings panel, only swapping its icon.
                // The separate bronze views are not touched here.
                if (!TextUtils.isEmpty(winner.getDETAILS()
                        .getREWARDVALUE())) {
                    winnerPriceText.setText(winner.getDETAILS()
                            .getREWARDVALUE());
                    winnerPriceText.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.VISIBLE);
                    winnerSilverIcon.setImageResource(R.drawable.ic_bronze_icon);
                    winnerSilverText.setText(winner.getDETAILS()
                            .getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    winnerSilverEarnings.setLayoutParams(layoutParams);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else if (winner.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("DEAL")) {
                // The DEAL type shows the rupee value and loads the product image with Glide,
                // using no_image both while it loads and if loading fails.
                if (!TextUtils.isEmpty(winner.getDETAILS()
                        .getREWARDRUPEEVALUE())) {
                    winnerPriceText.setText(getResources()
                            .getString(R.string.rupee_symbol) +
                            " " +
                            winner.getDETAILS()
                                    .getREWARDRUPEEVALUE()
                    );
                    winnerPriceText.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(winner.getDETAILS()
                                    .getPRODUCTIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(winnerDealImage);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    winnerPriceText.setLayoutParams(layoutParams);
                    winnerSilverEarnings.setVisibility(View.GONE);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverEarnings.setVisibility(View.GONE);
                }
            } else {
                // An unrecognised type name hides the reward exactly as an empty value does.
                winnerPriceText.setVisibility(View.INVISIBLE);
                winnerDealImage.setVisibility(View.GONE);
                winnerSilverEarnings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same rules as renderWinner to the rest fields set by bindRestRow. A change to
     * one method's per-type handling has to be repeated in the other to keep the two lists
     * consistent.
     */
    void renderRest(PojoRewardBreakUpDeal.Data.REST rest) {

        // Example: STARTRANK "11" with ENDRANK "50" gives "11 - 50". With an empty ENDRANK the
        // text is just "11".
        if (TextUtils.isEmpty(rest.getENDRANK())) {
            restRankText.setText(rest.getSTARTRANK());
        } else {
            restRankText.setText(rest.getSTARTRANK() + " - " + rest.getENDRANK());
        }
        if (rest.getDETAILS() != null) {
            restSecondFrame.setVisibility(View.GONE);
            restSymbolText.setVisibility(View.GONE);
            // The match is exact and case-sensitive, so a name such as "Rupee" falls through to
            // the final else and hides the reward.
            if (rest.getDETAILS().getREWARDTYPENAME()
                    .equals("RUPEE")) {
                if (!TextUtils.isEmpty(rest.getDETAILS()
                        .getREWARDRUPEEVALUE())) {
                    restPriceText.setText(getResources()
                            .getString(R.string.rupee_symbol) +
                            " " +
                            rest.getDETAILS()
                                    .getREWARDRUPEEVALUE());
                    restPriceText.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    restDealImage.setImageResource(R.drawable.ruppe_black);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    restPriceText.setLayoutParams(layoutParams);
                    restSilverEarnings.setVisibility(View.GONE);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(rest.getDETAILS()
                        .getREWARDVALUE())) {
                    restPriceText.setText(rest.getDETAILS()
                            .getREWARDVALUE()
                    );
                    restPriceText.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.VISIBLE);
                    restSilverIcon.setImageResource(R.drawable.ic_silver_icon);
                    restSilverText.setText(rest.getDETAILS()
                            .getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    restSilverEarnings.setLayoutParams(layoutParams);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(rest.getDETAILS()
                        .getREWARDVALUE())) {
                    restPriceText.setText(rest.getDETAILS()
                            .getREWARDVALUE());
                    restPriceText.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.VISIBLE);
                    restSilverIcon.setImageResource(R.drawable.ic_bronze_icon);
                    restSilverText.setText(rest.getDETAILS()
                            .getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    restSilverEarnings.setLayoutParams(layoutParams);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else if (rest.getDETAILS()
                    .getREWARDTYPENAME()
                    .equals("DEAL")) {
                // As in renderWinner, the DEAL type loads the product image with no_image as both
                // placeholder and error image.
                if (!TextUtils.isEmpty(rest.getDETAILS()
                        .getREWARDRUPEEVALUE())) {
                    restPriceText.setText(getResources()
                            .getString(R.string.rupee_symbol) +
                            " " +
                            rest.getDETAILS()
                                    .getREWARDRUPEEVALUE()
                    );
                    restPriceText.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(rest.getDETAILS()
                                    .getPRODUCTIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(restDealImage);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout
                            .LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    restPriceText.setLayoutParams(layoutParams);
                    restSilverEarnings.setVisibility(View.GONE);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverEarnings.setVisibility(View.GONE);
                }
            } else {
                restPriceText.setVisibility(View.INVISIBLE);
                restDealImage.setVisibility(View.GONE);
                restSilverEarnings.setVisibility(View.GONE);
            }
        }
    }

    // Looks up the views of a rest list row.
    void bindRestRow(ViewHolder v) {

        // Fills the rest fields that renderRest reads, so each rest row's bindView must call this
        // method before renderRest.
        restRowContainer = (LinearLayout) v.findViewById(R.id.ll_row_container);
        restTopLine = v.findViewById(R.id.view_top_line);
        restRankText = (TextView) v.findViewById(R.id.tv_rank);
        restFirstFrame = (FrameLayout) v.findViewById(R.id.frame_first_frame);
        restPriceText = (TextView) v.findViewById(R.id.tv_price);
        restSilverEarnings = (LinearLayout) v.findViewById(R.id.ll_silver_earnings);
        restSilverIcon = (ImageView) v.findViewById(R.id.iv_silver_earning);
        restSilverText = (TextView) v.findViewById(R.id.tv_silver_earning);
        restSymbolText = (TextView) v.findViewById(R.id.text_and_symbol);
        restSecondFrame = (FrameLayout) v.findViewById(R.id.frame_second_frame);
        restBronzeEarning = (LinearLayout) v.findViewById(R.id.ll_bronze_earning);
        restBronzeIcon = (ImageView) v.findViewById(R.id.iv_bronze_earning);
        restBronzeText = (TextView) v.findViewById(R.id.tv_bronze_earning);
        restVoucherEarning = (LinearLayout) v.findViewById(R.id.ll_voucher_earning);
        restVoucherIcon = (ImageView) v.findViewById(R.id.iv_voucher);
        restVoucherText = (TextView) v.findViewById(R.id.tv_voucher_value);
        restDealImage = (ImageView) v.findViewById(R.id.iv_deal);

    }

    /**
     * Writes the total pool amount and the one to three reward panels, then shows the popup.
     * Positions 0, 1 and 2 of the detail list feed the deal winner, winners and rest panels, in
     * that order.
     */
    private void renderEarningPool(PojoRewardBreakUpDeal.Data.FINAL finalPool) {
        // Example: "1250.50" splits into "1250" and "50", giving the rupee_symbol string with
        // "1250", and ".50". ".75" has an empty whole part, so it gives the symbol with "00", and
        // ".75".
        if (finalPool.getTOTALEARNINGPOOL().contains(".")) {
            poolAmountText.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0]) ?
                    getResources().getString(R.string.rupee_symbol) + finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0] :
                    getResources().getString(R.string.rupee_symbol) + "00");
            poolAmountDecimalText.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1]) ?
                    "." + finalPool.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1] :
                    ".00");
        } else {
            // Without a dot, "300" gives the symbol with "300", and ".00". An empty total gives
            // the symbol with "00", and ".00".
            poolAmountText.setText(!TextUtils.isEmpty(finalPool.getTOTALEARNINGPOOL()) ?
                    getResources().getString(R.string.rupee_symbol) + finalPool.getTOTALEARNINGPOOL() :
                    getResources().getString(R.string.rupee_symbol) + "00");
            poolAmountDecimalText.setText(".00");
        }
        List<PojoRewardBreakUpDeal.Data.FINAL.EARNINGPOOLDETAIL> earningPoolDetailList =
                finalPool.getEARNINGPOOLDETAILS();
        if (earningPoolDetailList != null && earningPoolDetailList.size() > 0) {
            // Three entries show all three panels. Each image is loaded only when its URL is
            // non-empty.
            if (earningPoolDetailList.size() == 3) {
                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.VISIBLE);
                restPoolLayout.setVisibility(View.VISIBLE);
                dealWinnerTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");
                winnersTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getTITAL()) ? earningPoolDetailList.get(1).getTITAL() : "");
                restTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(2).getTITAL()) ? earningPoolDetailList.get(2).getTITAL() : "");
                dealRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");
                winnersRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getREWARDTITAL()) ? earningPoolDetailList.get(1).getREWARDTITAL() : "");
                restRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(2).getREWARDTITAL()) ? earningPoolDetailList.get(2).getREWARDTITAL() : "");
                // An empty REWARDIMAGE skips both the load and the visibility change, so the
                // ImageView keeps its state from the layout.
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(0).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(dealImage);
                    dealImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(1).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(winnerImage);
                    winnerImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(2).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(restImage);
                    restImage.setVisibility(View.VISIBLE);
                }
                dealWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");
                winnerWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getWORTH()) ? earningPoolDetailList.get(1).getWORTH() : "");
                restWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(2).getWORTH()) ? earningPoolDetailList.get(2).getWORTH() : "");

                // Each panel value is split the same way as the total pool. Example: "99.9" gives
                // the symbol with "99", and ".9".
                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(1).getREWARDVALUE().contains(".")) {
                    winnerValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    winnerValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(2).getREWARDVALUE().contains(".")) {
                    rewardValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    rewardValueDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    rewardValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(2).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(2).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    rewardValueDecimalText.setText(".00");
                }

                // A non-empty IMAGEINDENTIFIER sets a fixed icon through setTypeIcon after the
                // Glide request has been made for the same ImageView.
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(0).getIMAGEINDENTIFIER(),
                            dealImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(1).getIMAGEINDENTIFIER(),
                            winnerImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(2).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(2).getIMAGEINDENTIFIER(),
                            restImage);
                }
                // The popup becomes visible only in the three size branches. With zero entries, or
                // more than three, the total pool text is still written but the popup stays
                // hidden.
                setPopupVisibility(View.VISIBLE);
            } else if (earningPoolDetailList.size() == 2) {
                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.VISIBLE);
                restPoolLayout.setVisibility(View.GONE);
                dealWinnerTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");
                winnersTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getTITAL()) ? earningPoolDetailList.get(1).getTITAL() : "");
                dealRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");
                winnersRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getREWARDTITAL()) ? earningPoolDetailList.get(1).getREWARDTITAL() : "");
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(0).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(dealImage);
                    dealImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(1).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(winnerImage);
                    winnerImage.setVisibility(View.VISIBLE);
                }
                dealWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");
                winnerWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(1).getWORTH()) ? earningPoolDetailList.get(1).getWORTH() : "");


                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(1).getREWARDVALUE().contains(".")) {
                    winnerValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    winnerValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(1).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(".00");
                }

                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(0).getIMAGEINDENTIFIER(),
                            dealImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(1).getIMAGEINDENTIFIER(),
                            winnerImage);
                }
                setPopupVisibility(View.VISIBLE);
            } else if (earningPoolDetailList.size() == 1) {
                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.GONE);
                restPoolLayout.setVisibility(View.GONE);
                dealWinnerTitleText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");
                dealRewardNameText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    Glide.with(ActivityRewardBreakUpPageDeal.this)
                            .load(earningPoolDetailList.get(0).getREWARDIMAGE())
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .into(dealImage);
                    dealImage.setVisibility(View.VISIBLE);
                }
                dealWorthText.setText(!TextUtils.isEmpty(
                        earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");

                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] :
                            getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ?
                            "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] :
                            ".00");
                } else {
                    dealValueText.setText(!TextUtils.isEmpty(
                            earningPoolDetailList.get(0).getREWARDVALUE()) ?
                            getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE()
                            : getResources().getString(R.string.rupee_symbol) + "00");
                    dealDecimalText.setText(".00");
                }

                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setTypeIcon(
                            earningPoolDetailList.get(0).getIMAGEINDENTIFIER(),
                            dealImage);
                }
                setPopupVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Matches the identifier ignoring case, so "bronze" and "BRONZE" both select the bronze icon.
     * Any other identifier leaves the ImageView's current image alone.
     */
    private void setTypeIcon(String type, ImageView typeImage) {
        if (type.equalsIgnoreCase("BRONZE")) {
            typeImage.setImageResource(R.drawable.ic_bronze_icon);
        } else if (type.equalsIgnoreCase("RUPEE")) {
            typeImage.setImageResource(R.drawable.ruppe_black);
        } else if (type.equalsIgnoreCase("SILVER")) {
            typeImage.setImageResource(R.drawable.ic_silver_icon);
        } else if (type.equalsIgnoreCase("LUCKYCHARMS")) {
            typeImage.setImageResource(R.drawable.ic_lucky_charm);
        }
    }

    /**
     * Also hides the progress indicator, so any failure path after showLoader can use it.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    // Receives the reward break-up response and renders it on the activity.
    static class RewardBreakUpDealCallback implements PostApiRequest.ResponseCallback {

        /**
         * The callback holds the activity directly and reads its appController and mainLayout
         * fields.
         */
        private final ActivityRewardBreakUpPageDeal activity;

        RewardBreakUpDealCallback(ActivityRewardBreakUpPageDeal activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean requestStatusCode, String jsonResponse) {
            // Hides the loader first, so it disappears on every outcome, whether success, refusal
            // or a failed request.
            activity.appController.hideLoader();
            if (requestStatusCode) {
                // Gson returns null for an empty response body. That case goes to
                // showErrorMessage.
                PojoRewardBreakUpDeal result = new Gson().fromJson(jsonResponse, PojoRewardBreakUpDeal.class);
                if (result == null) {
                    activity.showErrorMessage();
                } else if (result.isResultFlag()) {
                    // Only a true result flag is rendered; any other reply shows the server's
                    // message instead.
                    activity.renderReward(result);
                } else {
                    // A reply whose result flag is false shows the text from getSuccessMessage in
                    // a snackbar.
                    AppUtils.showSnackbar(activity.mainLayout, result.getSuccessMessage());
                }
            } else {
                // A failed request shows the response string itself as the snackbar message.
                AppUtils.showSnackbar(activity.mainLayout, jsonResponse);
            }
        }

    }

    /**
     * Draws winner rows with the shared row layout. The second context argument is accepted but
     * not passed on.
     */
    class RewardWinnerAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {

        RewardWinnerAdapter(Context context, Context mainContext,
                            List<PojoRewardBreakUpDeal.Data.WINNER> beans,
                            int rowLayoutId) {
            super(context, beans, rowLayoutId);
        }

        @Override
        public void bindView(ViewHolder v,
                                PojoRewardBreakUpDeal.Data.WINNER winner) {
            // bindWinnerRow must run before renderWinner, because renderWinner draws into the
            // fields that bindWinnerRow has just set for this row.
            bindWinnerRow(v);
            renderWinner(winner);
        }
    }

    /**
     * Draws rest rows with the same row layout as the winner rows, through the rest fields.
     */
    class RewardBreakUpAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> {

        RewardBreakUpAdapter(Context context, Context mainContext,
                             List<PojoRewardBreakUpDeal.Data.REST> beans,
                             int rowLayoutId) {
            super(context, beans, rowLayoutId);
        }

        @Override
        public void bindView(ViewHolder v,
                                PojoRewardBreakUpDeal.Data.REST deal) {
            // bindRestRow must run before renderRest, because renderRest reads the rest fields
            // that bindRestRow has just set for this row.
            bindRestRow(v);
            renderRest(deal);
        }
    }
}
