/*
 * Shows the reward breakdown for one contest pool: it sends the pool id, encrypted, to the
 * "/deal/liverewardbrakup" endpoint and fills the screen from the parsed response. bindDeal is the
 * entry point for a response. It fills a popup summarising the earning pool, two row lists
 * (winners and rest) and an HTML notes panel. Two tabs swap between the scrolling winners panel
 * and the rest panel. The per-row binders share a set of activity fields, so bindWinnerRow must
 * run before bindWinner for a row, and bindRestRow before bindRest. The loader is shown before a
 * request and hidden in showErrorMessage.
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

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ActivityLiveRewardBreakUpPageDeal extends AppCompatActivity implements View.OnClickListener {
    /**
     * Pool id sent as CONTEST_POOL_ID. It keeps "0" unless the launching intent carries a
     * "contest_pool_id" extra. Without that extra, initViews never starts a request.
     */
    private String contestPoolId = "0";

    /**
     * Root layout, used as the anchor for the error snackbar in showErrorMessage.
     */
    RelativeLayout mainLayout;
    /**
     * Application object cast from getApplicationContext(). It owns the loader and the no-internet
     * dialog used by this screen.
     */
    AppController appController;
    /**
     * Source of the authorization key, user id, security hash and uuid sent with the breakdown
     * request.
     */
    private AppPreferences sessionHelper;

    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerText;
    private LinearLayout tabHeaderLayout;
    private LinearLayout listHeaderLayout;
    private RelativeLayout listFrame;
    private ScrollView scrollContainer;


    //rl_winners
    private RelativeLayout winnersLayout;
    /**
     * Holds one row per winner entry. bindDeal hides it when the response has no winners.
     */
    private NonScrollListView winnersListView;
    private TextView noteText;
    /**
     * Shows the response's notes as HTML. bindDeal hides it when the notes are empty.
     */
    private WebView notesWebView;
    /**
     * Rebuilt by setWinners on every response instead of being refreshed in place.
     */
    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    /**
     * Replaced by setWinners with the list from the response. The initial empty list only exists
     * until the first bind.
     */
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnersList = new ArrayList<>();


    //rl_rest
    private RelativeLayout restLayout;
    /**
     * Holds the rest rows inside restLayout. It is shown only when the response has REST entries.
     */
    private NonScrollListView restListView;


    GenericListAdapter<PojoRewardBreakUpDeal.Data.REST> restAdapter;
    private List<PojoRewardBreakUpDeal.Data.REST> restList = new ArrayList<>();

    /**
     * Earning-pool popup. initViews hides it, bindEarningPool shows it when there are one to three
     * pool entries, and the cross button hides it again.
     */
    private RelativeLayout popupLayout;
    private CardView popupCard;
    /**
     * Total earning pool block. The value is split into a whole part (totalEarningDetailsText) and
     * a decimal part (totalEarningDecimalText), so the two parts can be styled apart.
     */
    private LinearLayout totalEarningPoolLayout;
    private TextView totalEarningPoolText;
    private TextView totalEarningDetailsText;
    private TextView totalEarningDecimalText;


    /**
     * Column for the first earning-pool entry (index 0). It is visible whenever the pool list has
     * one to three entries.
     */
    private LinearLayout dealWinnerPoolLayout;
    private LinearLayout dealWinnerLayout;
    private TextView dealWinnerTitleText;
    private ImageView dealWinnerImage;
    private TextView dealWinnerWorthText;
    private TextView dealWinnerValueText;

    /**
     * Column for the second earning-pool entry (index 1). It is visible only when the list has two
     * or three entries.
     */
    private LinearLayout winnerPoolLayout;
    private LinearLayout winnerLayout;
    private TextView winnersTitleText;
    private ImageView winnerImage;
    private TextView winnerWorthText;
    private TextView winnerValueText;

    /**
     * Column for the third earning-pool entry (index 2). It is visible only when the list has
     * exactly three entries.
     */
    private LinearLayout restPoolLayout;
    private LinearLayout restContentLayout;
    private TextView restTitleText;
    private ImageView restImage;
    private TextView restWorthText;
    private TextView rewardValueText;
    /**
     * Closes the popup through onClick, which sets its visibility to GONE.
     */
    private ImageView crossButton;


    /**
     * Despite its name, this holds the decimal part of the third pool entry, next to
     * rewardValueText.
     */
    private TextView rewardDecimalText;
    private TextView winnerDecimalText;
    private TextView restTabText;
    private TextView winnerTabText;
    private TextView dealWinnerDecimalText;
    private RelativeLayout winnersTabLayout;
    /**
     * Coloured strip under the winners tab. The show*Tab methods mark the active tab with #97a4d7
     * and blank the inactive one with white.
     */
    private View winnersTabIndicator;
    private RelativeLayout restTabLayout;
    private View restTabIndicator;

    /**
     * Reward names for pool entries 0, 1 and 2, taken from REWARDTITAL.
     */
    private TextView dealWinnerRewardNameText;
    private TextView winnerRewardNameText;
    private TextView restRewardNameText;


    /**
     * Single place that toggles the popup, used on start, after binding the pool and on the cross
     * button.
     */
    private void setPopupVisibility(int visibility) {
        popupLayout.setVisibility(visibility);
    }


    /**
     * Looks up every view, wires the listeners, starts loading when a pool id was passed, then
     * selects the winners tab. onCreate must call setContentView before this, or every lookup
     * returns null.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        sessionHelper = new AppPreferences(this);
        // Creates the loader for this activity. This must happen before loadRewardBreakUp, which
        // calls showLoader.
        appController.createLoader(this);

        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);

        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        tabHeaderLayout = (LinearLayout) findViewById(R.id.ll_tab_header);
        listHeaderLayout = (LinearLayout) findViewById(R.id.ll_list_header);
        listFrame = (RelativeLayout) findViewById(R.id.fl_list_view);
        scrollContainer = (ScrollView) findViewById(R.id.scroll_winning_breakup_container);


        //rl_winners
        winnersLayout = (RelativeLayout) findViewById(R.id.rl_winners);
        winnersListView = (NonScrollListView) findViewById(R.id.nslv_winners);
        notesWebView = (WebView) findViewById(R.id.webview_important_note);

        //rl_rest
        restLayout = (RelativeLayout) findViewById(R.id.rl_rest);
        restListView = (NonScrollListView) findViewById(R.id.nslv_rest);
        noteText = (TextView) findViewById(R.id.tv_note);


        popupLayout = (RelativeLayout) findViewById(R.id.relative_popup_new);
        popupCard = (CardView) findViewById(R.id.cardview_container_popup_new);
        totalEarningPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_new);
        totalEarningPoolText = (TextView) findViewById(R.id.textview_total_earning_pool_new);
        totalEarningDetailsText = (TextView) findViewById(R.id.tv_total_earning_pool_details_new);
        totalEarningDecimalText = (TextView) findViewById(R.id.tv_total_earning_pool_details_new_decimal);

        dealWinnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_deal_winner);
        dealWinnerLayout = (LinearLayout) findViewById(R.id.ll_deal_winner);
        dealWinnerTitleText = (TextView) findViewById(R.id.textview_deal_winner_title);
        dealWinnerImage = (ImageView) findViewById(R.id.iv_deal_winner_image);
        dealWinnerWorthText = (TextView) findViewById(R.id.tv_worth_deal_winner);
        dealWinnerValueText = (TextView) findViewById(R.id.tv_deal_winner_value);

        winnerPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_winner);
        winnerLayout = (LinearLayout) findViewById(R.id.ll_winner);
        winnersTitleText = (TextView) findViewById(R.id.textview_winners_title);
        winnerImage = (ImageView) findViewById(R.id.iv_winner_image);
        winnerWorthText = (TextView) findViewById(R.id.tv_winner_worth);
        winnerValueText = (TextView) findViewById(R.id.tv_winner_value);
        restPoolLayout = (LinearLayout) findViewById(R.id.ll_total_earning_pool_rest);
        restContentLayout = (LinearLayout) findViewById(R.id.ll_rest);
        restTitleText = (TextView) findViewById(R.id.textview_rest_title);
        restImage = (ImageView) findViewById(R.id.iv_rest_image);
        restWorthText = (TextView) findViewById(R.id.tv_rest_worth);
        rewardValueText = (TextView) findViewById(R.id.tv_reward_value);
        rewardDecimalText = (TextView) findViewById(R.id.tv_reward_value_decimal);
        winnerDecimalText = (TextView) findViewById(R.id.tv_winner_value_decimal);
        restTabText = (TextView) findViewById(R.id.tv_rest_tab);
        winnerTabText = (TextView) findViewById(R.id.tv_winner_tab);
        dealWinnerDecimalText = (TextView) findViewById(R.id.tv_deal_winner_value_decimal);
        crossButton = (ImageView) findViewById(R.id.iv_cross_value_new);

        winnersTabLayout = (RelativeLayout) findViewById(R.id.rl_winners_tab);
        winnersTabIndicator = findViewById(R.id.view_winners_tab);
        restTabLayout = (RelativeLayout) findViewById(R.id.rl_rest_tab);
        restTabIndicator = findViewById(R.id.view_rest_tab);

        dealWinnerRewardNameText = (TextView) findViewById(R.id.tv_reward_name_deal_winners);
        winnerRewardNameText = (TextView) findViewById(R.id.tv_reward_name_winners);
        restRewardNameText = (TextView) findViewById(R.id.tv_reward_name_rest);

        // Scroll bars draw over the content. The padding below is in raw pixels.
        notesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        notesWebView.setPadding(12, 12, 12, 12);

        // Notes links and page events are handled by NotesWebViewClient, which receives this
        // activity.
        notesWebView.setWebViewClient(new NotesWebViewClient(this));

        // Listeners are attached before the performClick below. performClick only reaches onClick
        // when a listener is set, so swapping these steps would leave both tabs unstyled.
        setClickListeners();
        // hasExtra is true even for an extra stored as null. In that case getStringExtra returns
        // null, and the isEmpty guard in loadRewardBreakUp skips the request.
        if (getIntent().hasExtra("contest_pool_id")) {
            contestPoolId = getIntent().getStringExtra("contest_pool_id");
            loadRewardBreakUp();
        }
        // The popup starts hidden even though a request may already be in flight. bindEarningPool
        // shows it again once pool details are bound.
        setPopupVisibility(View.GONE);

        // Clicking the tab programmatically runs onClick, which calls showWinnersTab. This leaves
        // the screen on the winners panel with its styling applied.
        winnersTabLayout.performClick();

    }


    /**
     * Sends one breakdown request for contestPoolId. It does nothing for an empty or null id. With
     * no network, it shows the app's internet dialog instead and never shows the loader. Otherwise
     * the loader stays up until something hides it, for example showErrorMessage.
     */
    final void loadRewardBreakUp() {
        if (!TextUtils.isEmpty(contestPoolId)) {

            // The else branch shows the no-internet dialog through the application object, so no
            // loader is shown and no request is sent.
            if (NetworkUtils.isNetworkAvailable(this)) {
                appController.showLoader();

                // Request body before encryption. It has one property, for example CONTEST_POOL_ID
                // = "42" serialises as {"CONTEST_POOL_ID":"42"}.
                JsonObject params = new JsonObject();
                params.addProperty("CONTEST_POOL_ID", contestPoolId);

                // The request parameters are sent encrypted in the query string.
                String encryptedParams = "";
                // A new CryptoHelper is made for each request.
                CryptoHelper cryptoHelper = new CryptoHelper();
                if (!TextUtils.isEmpty(params.toString())) {
                    try {
                        // If encrypt throws, the stack trace is printed and encryptedParams keeps
                        // its initial empty value. The request below is then still sent with an
                        // empty requestParams.
                        encryptedParams = cryptoHelper.encrypt(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Guards against encrypt returning null. The empty initial value from a failed
                // encrypt still passes this check.
                if (encryptedParams != null) {
                    try {
                        // The encrypted payload is added to the query string unchanged. The four
                        // preference values go along with it, and DealBreakUpResponseCallback,
                        // given this activity, is set as the listener on the sent request. Any
                        // exception while building or sending is printed and swallowed, so the
                        // loader shown above is not hidden here.
                        PostApiRequest.configure("/deal/liverewardbrakup?requestParams=" + encryptedParams, null, sessionHelper.getAuthorizationKeyNew(),
                                sessionHelper.getUserIdNew(), sessionHelper.getSecurityHashNew(), sessionHelper.getUuidNew()).send().setListener(new DealBreakUpResponseCallback(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {
                ((AppController) getApplicationContext()).showInternetDialog(this);
            }
        }
    }

    /**
     * Routes all four clickable views to onClick on this activity, which tells them apart by
     * identity.
     */
    private void setClickListeners() {
        restTabLayout.setOnClickListener(this);
        winnersTabLayout.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Switches to the rest panel: it shows restLayout, hides the winners scroll container, dims
     * the winners tab text to half opacity and colours the rest indicator.
     */
    private void showRestTab() {
        // restLayout may be GONE from an earlier showWinnersTab call or from bindDeal when there
        // were no REST entries.
        if (restLayout.getVisibility() == View.GONE) {
            restLayout.setVisibility(View.VISIBLE);
        }
        scrollContainer.setVisibility(View.GONE);
        // Alpha 0.5 versus 1 is how the inactive and active tab labels differ.
        winnerTabText.setAlpha(0.5f);
        restTabText.setAlpha(1f);
        // Both tab backgrounds are white in either state, so only the indicator colour and text
        // alpha change between tabs.
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabIndicator.setBackgroundColor(Color.parseColor("#97a4d7"));

        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Mirror of showRestTab: it shows the winners scroll container, hides restLayout, brightens
     * the winners label and moves the #97a4d7 indicator to the winners tab.
     */
    private void showWinnersTab() {
        if (scrollContainer.getVisibility() == View.GONE) {
            scrollContainer.setVisibility(View.VISIBLE);
        }
        // Hidden unconditionally. This is why bindDeal must re-select the winners tab after making
        // restLayout visible.
        restLayout.setVisibility(View.GONE);
        winnerTabText.setAlpha(1f);
        restTabText.setAlpha(0.5f);
        winnersTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        winnersTabIndicator.setBackgroundColor(Color.parseColor("#97a4d7"));
        restTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        restTabIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * Single click handler for the two tabs, the popup cross and the header back button. The views
     * are compared by reference, so other views passed in are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == restTabLayout) {
            showRestTab();
        } else if (view == winnersTabLayout) {
            showWinnersTab();
        } else if (view == crossButton) {
            setPopupVisibility(View.GONE);
        } else if (view == backButton) {
            onBackPressed();
        }

    }


    /**
     * Applies the saved language before inflating the layout, then hands off to initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language type 2 selects Hindi, 1 English and 3 Portuguese. Any other value leaves the
        // current locale and configuration unchanged.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            // The configuration is updated on the base context's resources before setContentView.
            // This way the inflated layout and later getString calls resolve strings for the
            // chosen locale.
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }
        // The layout must be set before initViews, which finds every view by id in it.
        setContentView(R.layout.activity_reward_break_up_page_deal);
        initViews();

    }


    /**
     * Binds a new winners list by replacing the stored list and attaching a new adapter. The
     * adapter receives this activity twice and the shared row layout.
     */
    private void setWinners(List<PojoRewardBreakUpDeal.Data.WINNER> mWinnerList) {
        // The current list is cleared before the reference is replaced. A caller must therefore
        // pass a fresh list: passing the same instance again would empty it before it reaches the
        // adapter.
        winnersList.clear();
        winnersList = mWinnerList;
        // Winners and rest both use row_layout_reward_breakup_deal. This is why bindWinnerRow and
        // bindRestRow look up the same view ids.
        winnersAdapter = new RewardBreakUpWinnerAdapter(this, this, winnersList, R.layout.row_layout_reward_breakup_deal);
        winnersListView.setAdapter(winnersAdapter);
    }

    /**
     * Fans a parsed response out to the popup, the footer note, both row lists and the notes
     * panel. Nothing is bound unless both getData() and getFINAL() are non-null. The winners tab
     * is re-selected at the end in every case, including a null response.
     */
    void bindDeal(PojoRewardBreakUpDeal mPojoRewardBreakUpDeal) {
        if (mPojoRewardBreakUpDeal != null && mPojoRewardBreakUpDeal.getData() != null) {
            // FINAL gates the whole bind: without it, the lists and notes are left as they were,
            // even if present.
            if (mPojoRewardBreakUpDeal.getData().getFINAL() != null) {

                // Fills the earning-pool popup and may make it visible.
                bindEarningPool(mPojoRewardBreakUpDeal.getData().getFINAL());

                // An empty footer leaves noteText with whatever text it already had.
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDeal.getData().getFINAL().getEarningPoolFooter())) {
                    noteText.setText(mPojoRewardBreakUpDeal.getData().getFINAL().getEarningPoolFooter());
                }

                // The winners list is hidden, not cleared, when the response has no winners. Its
                // old adapter stays attached.
                if (mPojoRewardBreakUpDeal.getData().getWINNERS() != null && mPojoRewardBreakUpDeal.getData().getWINNERS().size() > 0) {
                    winnersListView.setVisibility(View.VISIBLE);
                    setWinners(mPojoRewardBreakUpDeal.getData().getWINNERS());
                } else {
                    winnersListView.setVisibility(View.GONE);
                }


                // With REST entries, the rest tab, panel and list are all made visible. This
                // temporarily shows restLayout until the performClick below hides it again.
                if (mPojoRewardBreakUpDeal.getData().getREST() != null && mPojoRewardBreakUpDeal.getData().getREST().size() > 0) {
                    restTabLayout.setVisibility(View.VISIBLE);
                    restLayout.setVisibility(View.VISIBLE);
                    restListView.setVisibility(View.VISIBLE);
                    setRests(mPojoRewardBreakUpDeal.getData().getREST());
                } else {
                    // With no REST entries, the rest tab itself is hidden, so the user cannot
                    // switch to an empty panel.
                    restTabLayout.setVisibility(View.GONE);
                    restLayout.setVisibility(View.GONE);
                    restListView.setVisibility(View.GONE);
                }

                // The notes are treated as an HTML fragment.
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDeal.getData().getNotes())) {
                    notesWebView.setVisibility(View.VISIBLE);
                    // The null base URL and null history URL mean the HTML loads with no origin
                    // and no history entry. It is decoded as UTF-8 text/html.
                    notesWebView.loadDataWithBaseURL(null, mPojoRewardBreakUpDeal.getData().getNotes(), "text/html", "UTF-8", null);
                } else {
                    notesWebView.setVisibility(View.GONE);
                }

            }
        }
        // Runs showWinnersTab through onClick. This returns to the winners panel and hides
        // restLayout, which the REST branch above may have just made visible.
        winnersTabLayout.performClick();
    }

    //ll_row_container
    private LinearLayout winnerRowContainer;

    //view_top_line
    private View winnerRowTopLine;

    //tv_rank
    private TextView winnerRankText;

    //frame_first_frame
    private FrameLayout winnerFirstFrame;

    //tv_price
    private TextView winnerPriceText;

    //ll_silver_earnings
    private LinearLayout winnerSilverLayout;

    //iv_silver_earning
    private ImageView winnerSilverIcon;


    //tv_silver_earning
    private TextView winnerSilverText;


    //text_and_symbol
    private TextView winnerSymbolText;

    //frame_second_frame
    private FrameLayout winnerSecondFrame;

    //ll_bronze_earning
    private LinearLayout winnerBronzeLayout;


    //iv_bronze_earning
    private ImageView winnerBronzeIcon;

    //tv_bronze_earning
    private TextView winnerBronzeText;

    //ll_voucher_earning
    private LinearLayout winnerVoucherLayout;

    //iv_voucher
    private ImageView winnerVoucherIcon;


    //tv_voucher_value
    private TextView winnerVoucherText;

    /**
     * Row image slot. RUPEE rows get the ruppe_black drawable and DEAL rows get the product image
     * through Glide.
     */
    private ImageView winnerDealImage;

    /**
     * Caches one winner row's views into the activity's winner* fields. These fields hold only the
     * most recently bound row, so bindWinner must be called right after this with that row's data.
     * The bronze and voucher views are looked up but bindWinner never writes to them.
     */
    void bindWinnerRow(ViewHolder holder) {

        winnerRowContainer = (LinearLayout) holder.findViewById(R.id.ll_row_container);

        //view_top_line
        winnerRowTopLine = holder.findViewById(R.id.view_top_line);
        //tv_rank
        winnerRankText = (TextView) holder.findViewById(R.id.tv_rank);

        //frame_first_frame
        winnerFirstFrame = (FrameLayout) holder.findViewById(R.id.frame_first_frame);

        //tv_price
        winnerPriceText = (TextView) holder.findViewById(R.id.tv_price);

        //ll_silver_earnings
        winnerSilverLayout = (LinearLayout) holder.findViewById(R.id.ll_silver_earnings);

        //iv_silver_earning
        winnerSilverIcon = (ImageView) holder.findViewById(R.id.iv_silver_earning);


        //tv_silver_earning
        winnerSilverText = (TextView) holder.findViewById(R.id.tv_silver_earning);


        //text_and_symbol
        winnerSymbolText = (TextView) holder.findViewById(R.id.text_and_symbol);

        //frame_second_frame
        winnerSecondFrame = (FrameLayout) holder.findViewById(R.id.frame_second_frame);

        //ll_bronze_earning
        winnerBronzeLayout = (LinearLayout) holder.findViewById(R.id.ll_bronze_earning);


        //iv_bronze_earning
        winnerBronzeIcon = (ImageView) holder.findViewById(R.id.iv_bronze_earning);

        //tv_bronze_earning
        winnerBronzeText = (TextView) holder.findViewById(R.id.tv_bronze_earning);

        //ll_voucher_earning
        winnerVoucherLayout = (LinearLayout) holder.findViewById(R.id.ll_voucher_earning);

        //iv_voucher
        winnerVoucherIcon = (ImageView) holder.findViewById(R.id.iv_voucher);


        //tv_voucher_value
        winnerVoucherText = (TextView) holder.findViewById(R.id.tv_voucher_value);


        winnerDealImage = (ImageView) holder.findViewById(R.id.iv_deal);


    }


    //ll_row_container
    private LinearLayout restRowContainer;

    //view_top_line
    private View restRowTopLine;

    //tv_rank
    private TextView restRankText;

    //frame_first_frame
    private FrameLayout restFirstFrame;

    //tv_price
    private TextView restPriceText;

    //ll_silver_earnings
    private LinearLayout restSilverLayout;

    //iv_silver_earning
    private ImageView restSilverIcon;


    //tv_silver_earning
    private TextView restSilverText;


    //text_and_symbol
    private TextView restSymbolText;

    //frame_second_frame
    private FrameLayout restSecondFrame;

    //ll_bronze_earning
    private LinearLayout restBronzeLayout;


    //iv_bronze_earning
    private ImageView restBronzeIcon;

    //tv_bronze_earning
    private TextView restBronzeText;

    //ll_voucher_earning
    private LinearLayout restVoucherLayout;

    //iv_voucher
    private ImageView restVoucherIcon;


    //tv_voucher_value
    private TextView restVoucherText;

    /**
     * Rest-row counterpart of winnerDealImage, set by bindRestRow and written by bindRest.
     */
    private ImageView restDealImage;


    /**
     * Rest-list twin of setWinners, with the same rule: the previous list is cleared before being
     * replaced, so a fresh list is expected.
     */
    private void setRests(List<PojoRewardBreakUpDeal.Data.REST> mRestList) {
        restList.clear();
        restList = mRestList;
        // Uses the same row layout as the winners adapter, so bindRestRow and bindWinnerRow share
        // view ids.
        restAdapter = new RewardBreakUpRestAdapter(this, this, restList, R.layout.row_layout_reward_breakup_deal);
        restListView.setAdapter(restAdapter);
    }


    /**
     * Writes one winner entry into the views cached by the last bindWinnerRow call. It chooses
     * what to show from DETAILS.REWARDTYPENAME, matched exactly and case-sensitively against four
     * names. When DETAILS is null, only the rank is written and the price views keep their
     * previous state.
     */
    void bindWinner(PojoRewardBreakUpDeal.Data.WINNER mPojoRewardBreakUpDealWinner) {
        // A single rank shows as the start rank alone, for example "1". A range joins both ends,
        // for example start "2" and end "5" give "2 - 5".
        if (TextUtils.isEmpty(mPojoRewardBreakUpDealWinner.getENDRANK())) {
            winnerRankText.setText(mPojoRewardBreakUpDealWinner.getSTARTRANK());
        } else {
            winnerRankText.setText(mPojoRewardBreakUpDealWinner.getSTARTRANK() + " - " + mPojoRewardBreakUpDealWinner.getENDRANK());
        }

        // When DETAILS is present, REWARDTYPENAME must be non-null, because equals is called on it
        // in each branch below.
        if (mPojoRewardBreakUpDealWinner.getDETAILS() != null) {
            // Both extra slots are hidden for every reward type, so each row shows at most the
            // price text, the deal image and the shared silver layout.
            winnerSecondFrame.setVisibility(View.GONE);
            winnerSymbolText.setVisibility(View.GONE);
            if (mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDRUPEEVALUE())) {
                    // Shows the rupee_symbol string, a space, then REWARDRUPEEVALUE. For example,
                    // value "500" gives the symbol followed by " 500".
                    winnerPriceText.setText(getResources().getString(R.string.rupee_symbol) + " " + mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDRUPEEVALUE());
                    winnerPriceText.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    winnerDealImage.setImageResource(R.drawable.ruppe_black);

                    // Replaces the price text's layout params with wrap-content, right gravity and
                    // 8-pixel margins on every side. The pixel values are raw, not density-scaled,
                    // and the params are FrameLayout params, matching a FrameLayout parent.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    winnerPriceText.setLayoutParams(lp);

                    winnerSilverLayout.setVisibility(View.GONE);
                } else {
                    // RUPEE with no rupee value: the price text becomes INVISIBLE, so its slot
                    // keeps its space while showing nothing. The image and silver layout are
                    // removed.
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverLayout.setVisibility(View.GONE);
                }
            } else if (mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                // SILVER YUPEES reads REWARDVALUE, not REWARDRUPEEVALUE.
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE())) {
                    winnerPriceText.setText(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE());
                    // The value is also stored in the price text, but that view is hidden. The
                    // visible amount is the one in winnerSilverText.
                    winnerPriceText.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);

                    winnerSilverIcon.setImageResource(R.drawable.ic_silver_icon);
                    winnerSilverLayout.setVisibility(View.VISIBLE);
                    winnerSilverText.setText(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    // These params go to the silver layout, which is the only visible value view
                    // in this branch.
                    winnerSilverLayout.setLayoutParams(lp);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverLayout.setVisibility(View.GONE);
                }
            } else if (mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                // BRONZE YUPEES reuses the silver layout and changes only its icon to
                // ic_bronze_icon. The dedicated bronze views stay untouched.
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE())) {
                    winnerPriceText.setText(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE());
                    winnerPriceText.setVisibility(View.GONE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverLayout.setVisibility(View.VISIBLE);
                    winnerSilverIcon.setImageResource(R.drawable.ic_bronze_icon);
                    winnerSilverText.setText(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    winnerSilverLayout.setLayoutParams(lp);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverLayout.setVisibility(View.GONE);
                }
            } else if (mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                // DEAL formats the price like RUPEE but loads the remote product image instead of
                // the fixed rupee drawable.
                if (!TextUtils.isEmpty(mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDRUPEEVALUE())) {
                    winnerPriceText.setText(getResources().getString(R.string.rupee_symbol) + " " + mPojoRewardBreakUpDealWinner.getDETAILS().getREWARDRUPEEVALUE());
                    winnerPriceText.setVisibility(View.VISIBLE);
                    winnerDealImage.setVisibility(View.VISIBLE);
                    // Glide shows no_image while loading and also if the load fails. When the
                    // image URL is empty, Glide's own handling applies.
                    DrawableTypeRequest request = Glide.with(this).load(mPojoRewardBreakUpDealWinner.getDETAILS().getPRODUCTIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(winnerDealImage);

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    winnerPriceText.setLayoutParams(lp);

                    winnerSilverLayout.setVisibility(View.GONE);
                } else {
                    winnerPriceText.setVisibility(View.INVISIBLE);
                    winnerDealImage.setVisibility(View.GONE);
                    winnerSilverLayout.setVisibility(View.GONE);
                }
            } else {
                // Any other type name, including a lowercase "rupee", shows no amount: the price
                // is INVISIBLE and the image and silver layout are GONE.
                winnerPriceText.setVisibility(View.INVISIBLE);
                winnerDealImage.setVisibility(View.GONE);
                winnerSilverLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Rest-row twin of bindWinner. It writes into the rest* fields cached by the last bindRestRow
     * call, with the same type names, value fields and fallbacks.
     */
    void bindRest(PojoRewardBreakUpDeal.Data.REST mPojoRewardBreakUpRest) {
        // Same rank rule as winners: start rank alone, or "start - end" when an end rank is
        // present.
        if (TextUtils.isEmpty(mPojoRewardBreakUpRest.getENDRANK())) {
            restRankText.setText(mPojoRewardBreakUpRest.getSTARTRANK());
        } else {
            restRankText.setText(mPojoRewardBreakUpRest.getSTARTRANK() + " - " + mPojoRewardBreakUpRest.getENDRANK());
        }

        // A null DETAILS leaves the row's price views as the previous bind left them.
        if (mPojoRewardBreakUpRest.getDETAILS() != null) {
            restSecondFrame.setVisibility(View.GONE);
            restSymbolText.setVisibility(View.GONE);
            // Case-sensitive match, so a type name has to arrive exactly as written here to be
            // shown.
            if (mPojoRewardBreakUpRest.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(mPojoRewardBreakUpRest.getDETAILS().getREWARDRUPEEVALUE())) {
                    restPriceText.setText(getResources().getString(R.string.rupee_symbol) + " " + mPojoRewardBreakUpRest.getDETAILS().getREWARDRUPEEVALUE());
                    restPriceText.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    restDealImage.setImageResource(R.drawable.ruppe_black);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    // Right gravity with raw 8-pixel margins, the same as the winner rows.
                    restPriceText.setLayoutParams(lp);

                    restSilverLayout.setVisibility(View.GONE);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.GONE);
                }

            } else if (mPojoRewardBreakUpRest.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE())) {
                    restPriceText.setText(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE());
                    // The silver layout carries the visible amount. The hidden price text only
                    // keeps a copy.
                    restPriceText.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.VISIBLE);
                    restSilverIcon.setImageResource(R.drawable.ic_silver_icon);
                    restSilverText.setText(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    restSilverLayout.setLayoutParams(lp);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.GONE);
                }
            } else if (mPojoRewardBreakUpRest.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE())) {
                    restPriceText.setText(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE());
                    restPriceText.setVisibility(View.GONE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.VISIBLE);
                    // The bronze icon is placed on the silver layout's image view.
                    restSilverIcon.setImageResource(R.drawable.ic_bronze_icon);
                    restSilverText.setText(mPojoRewardBreakUpRest.getDETAILS().getREWARDVALUE());

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    restSilverLayout.setLayoutParams(lp);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.GONE);
                }
            } else if (mPojoRewardBreakUpRest.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(mPojoRewardBreakUpRest.getDETAILS().getREWARDRUPEEVALUE())) {
                    restPriceText.setText(getResources().getString(R.string.rupee_symbol) + " " + mPojoRewardBreakUpRest.getDETAILS().getREWARDRUPEEVALUE());
                    restPriceText.setVisibility(View.VISIBLE);
                    restDealImage.setVisibility(View.VISIBLE);
                    // The remote product image uses the same placeholder and error drawable as the
                    // winner rows.
                    DrawableTypeRequest request = Glide.with(this).load(mPojoRewardBreakUpRest.getDETAILS().getPRODUCTIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(restDealImage);

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.RIGHT;
                    lp.setMargins(8, 8, 8, 8);
                    restPriceText.setLayoutParams(lp);

                    restSilverLayout.setVisibility(View.GONE);
                } else {
                    restPriceText.setVisibility(View.INVISIBLE);
                    restDealImage.setVisibility(View.GONE);
                    restSilverLayout.setVisibility(View.GONE);
                }
            } else {
                // An unknown type falls back to an invisible price and no image or silver layout.
                restPriceText.setVisibility(View.INVISIBLE);
                restDealImage.setVisibility(View.GONE);
                restSilverLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches one rest row's views into the rest* fields for the following bindRest call. Only the
     * most recent row's views are held.
     */
    void bindRestRow(ViewHolder holder) {
        restRowContainer = (LinearLayout) holder.findViewById(R.id.ll_row_container);

        //view_top_line
        restRowTopLine = holder.findViewById(R.id.view_top_line);
        //tv_rank
        restRankText = (TextView) holder.findViewById(R.id.tv_rank);

        //frame_first_frame
        restFirstFrame = (FrameLayout) holder.findViewById(R.id.frame_first_frame);

        //tv_price
        restPriceText = (TextView) holder.findViewById(R.id.tv_price);

        //ll_silver_earnings
        restSilverLayout = (LinearLayout) holder.findViewById(R.id.ll_silver_earnings);

        //iv_silver_earning
        restSilverIcon = (ImageView) holder.findViewById(R.id.iv_silver_earning);


        //tv_silver_earning
        restSilverText = (TextView) holder.findViewById(R.id.tv_silver_earning);


        //text_and_symbol
        restSymbolText = (TextView) holder.findViewById(R.id.text_and_symbol);

        //frame_second_frame
        restSecondFrame = (FrameLayout) holder.findViewById(R.id.frame_second_frame);

        //ll_bronze_earning
        restBronzeLayout = (LinearLayout) holder.findViewById(R.id.ll_bronze_earning);


        //iv_bronze_earning
        restBronzeIcon = (ImageView) holder.findViewById(R.id.iv_bronze_earning);

        //tv_bronze_earning
        restBronzeText = (TextView) holder.findViewById(R.id.tv_bronze_earning);

        //ll_voucher_earning
        restVoucherLayout = (LinearLayout) holder.findViewById(R.id.ll_voucher_earning);

        //iv_voucher
        restVoucherIcon = (ImageView) holder.findViewById(R.id.iv_voucher);


        //tv_voucher_value
        restVoucherText = (TextView) holder.findViewById(R.id.tv_voucher_value);


        restDealImage = (ImageView) holder.findViewById(R.id.iv_deal);


    }

    /**
     * Fills the popup from FINAL. It first splits TOTALEARNINGPOOL into whole and decimal text,
     * then fills one, two or three pool columns from EARNINGPOOLDETAILS in list order, then shows
     * the popup. TOTALEARNINGPOOL and each used entry's REWARDVALUE are read with contains()
     * before any empty check, so they must be non-null.
     */
    private void bindEarningPool(PojoRewardBreakUpDeal.Data.FINAL mExtraFinal) {
        // split takes a regex, so Pattern.quote makes "." match a literal dot rather than any
        // character.
        if (mExtraFinal.getTOTALEARNINGPOOL().contains(".")) {

            // For "1250.75", the whole part is "1250" and shows as the rupee symbol followed by
            // 1250. For ".75", the whole part is empty and falls back to the symbol followed by
            // "00".
            totalEarningDetailsText.setText(!TextUtils.isEmpty(mExtraFinal.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + mExtraFinal.getTOTALEARNINGPOOL().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
            // For "1250.75", the decimal part shows ".75". For "1250.5", it shows ".5", with no
            // padding to two digits.
            totalEarningDecimalText.setText(!TextUtils.isEmpty(mExtraFinal.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1]) ? "." + mExtraFinal.getTOTALEARNINGPOOL().split(Pattern.quote("."))[1] : ".00");

        } else {

            // No dot: for "1250", the symbol plus "1250" is shown with a fixed ".00". An empty
            // value becomes the symbol plus "00" with ".00".
            totalEarningDetailsText.setText(!TextUtils.isEmpty(mExtraFinal.getTOTALEARNINGPOOL()) ? getResources().getString(R.string.rupee_symbol) + mExtraFinal.getTOTALEARNINGPOOL() : getResources().getString(R.string.rupee_symbol) + "00");
            totalEarningDecimalText.setText(".00");
        }

        // Entries are used purely by position: index 0 feeds the deal-winner column, index 1 the
        // winner column and index 2 the rest column.
        List<PojoRewardBreakUpDeal.Data.FINAL.EARNINGPOOLDETAIL> earningPoolDetailList = mExtraFinal.getEARNINGPOOLDETAILS();

        // A null or empty list, or one with more than three entries, matches no branch. The
        // columns keep their previous state and the popup stays hidden.
        if (earningPoolDetailList != null && earningPoolDetailList.size() > 0) {

            // Three entries: all three columns are shown.
            if (earningPoolDetailList.size() == 3) {

                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.VISIBLE);
                restPoolLayout.setVisibility(View.VISIBLE);

                // Empty titles, reward names and worth texts become "", which clears any text from
                // an earlier bind.
                dealWinnerTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");
                winnersTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getTITAL()) ? earningPoolDetailList.get(1).getTITAL() : "");
                restTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getTITAL()) ? earningPoolDetailList.get(2).getTITAL() : "");

                dealWinnerRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");
                winnerRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDTITAL()) ? earningPoolDetailList.get(1).getREWARDTITAL() : "");
                restRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDTITAL()) ? earningPoolDetailList.get(2).getREWARDTITAL() : "");


                // An image view is made visible only when its entry has a REWARDIMAGE URL.
                // Otherwise its visibility is whatever it was before.
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(0).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(dealWinnerImage);
                    dealWinnerImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(1).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(winnerImage);
                    winnerImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(2).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(restImage);
                    restImage.setVisibility(View.VISIBLE);
                }

                // WORTH is shown as sent, with no currency symbol added.
                dealWinnerWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");
                winnerWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getWORTH()) ? earningPoolDetailList.get(1).getWORTH() : "");
                restWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getWORTH()) ? earningPoolDetailList.get(2).getWORTH() : "");


                // Same whole/decimal split as the total. For example, "300.50" shows the symbol
                // followed by 300 and ".50"; "300" shows the symbol followed by 300 and ".00".
                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(1).getREWARDVALUE().contains(".")) {

                    winnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    winnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(2).getREWARDVALUE().contains(".")) {

                    // The third entry's amount goes to rewardValueText and rewardDecimalText,
                    // which sit in the rest column.
                    rewardValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    rewardDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(2).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    rewardValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(2).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(2).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    rewardDecimalText.setText(".00");
                }

                // Runs after any Glide request for the same view. A known identifier sets a local
                // drawable on that image view, but does not change its visibility.
                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(1).getIMAGEINDENTIFIER(), winnerImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(2).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(2).getIMAGEINDENTIFIER(), restImage);
                }

                // Shown only after every visible column has been filled.
                setPopupVisibility(View.VISIBLE);

            } else if (earningPoolDetailList.size() == 2) {
                // Two entries: the third column is removed, and indexes 0 and 1 are bound exactly
                // as in the three-entry case.
                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.VISIBLE);
                // The rest column is GONE, not just emptied, so it takes no space in the popup.
                restPoolLayout.setVisibility(View.GONE);

                dealWinnerTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");
                winnersTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getTITAL()) ? earningPoolDetailList.get(1).getTITAL() : "");

                dealWinnerRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");
                winnerRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDTITAL()) ? earningPoolDetailList.get(1).getREWARDTITAL() : "");

                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(0).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(dealWinnerImage);
                    dealWinnerImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(1).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(winnerImage);
                    winnerImage.setVisibility(View.VISIBLE);
                }

                dealWinnerWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");
                winnerWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getWORTH()) ? earningPoolDetailList.get(1).getWORTH() : "");


                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(".00");
                }

                if (earningPoolDetailList.get(1).getREWARDVALUE().contains(".")) {

                    winnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(1).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    winnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(1).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(1).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    winnerDecimalText.setText(".00");
                }

                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
                }
                if (!TextUtils.isEmpty(earningPoolDetailList.get(1).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(1).getIMAGEINDENTIFIER(), winnerImage);
                }
                // The two-entry popup is shown once both columns are filled.
                setPopupVisibility(View.VISIBLE);
            } else if (earningPoolDetailList.size() == 1) {
                // One entry: only the deal-winner column remains, and the other two are GONE.
                dealWinnerPoolLayout.setVisibility(View.VISIBLE);
                winnerPoolLayout.setVisibility(View.GONE);
                restPoolLayout.setVisibility(View.GONE);

                dealWinnerTitleText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getTITAL()) ? earningPoolDetailList.get(0).getTITAL() : "");

                dealWinnerRewardNameText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDTITAL()) ? earningPoolDetailList.get(0).getREWARDTITAL() : "");


                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDIMAGE())) {
                    DrawableTypeRequest request = Glide.with(this).load(earningPoolDetailList.get(0).getREWARDIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(dealWinnerImage);
                    dealWinnerImage.setVisibility(View.VISIBLE);
                }
                dealWinnerWorthText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getWORTH()) ? earningPoolDetailList.get(0).getWORTH() : "");

                if (earningPoolDetailList.get(0).getREWARDVALUE().contains(".")) {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0]) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[0] : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1]) ? "." + earningPoolDetailList.get(0).getREWARDVALUE().split(Pattern.quote("."))[1] : ".00");

                } else {

                    dealWinnerValueText.setText(!TextUtils.isEmpty(earningPoolDetailList.get(0).getREWARDVALUE()) ? getResources().getString(R.string.rupee_symbol) + earningPoolDetailList.get(0).getREWARDVALUE() : getResources().getString(R.string.rupee_symbol) + "00");
                    dealWinnerDecimalText.setText(".00");
                }

                if (!TextUtils.isEmpty(earningPoolDetailList.get(0).getIMAGEINDENTIFIER())) {
                    setRewardIcon(earningPoolDetailList.get(0).getIMAGEINDENTIFIER(), dealWinnerImage);
                }

                // The popup also opens for a single pool entry.
                setPopupVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps an identifier, compared case-insensitively, to a bundled drawable: BRONZE, RUPEE,
     * SILVER or LUCKYCHARMS. For example, "silver" gives ic_silver_icon. Any other identifier
     * leaves the image as it was.
     */
    private void setRewardIcon(String mIconIdentifier, ImageView mImageView) {
        if (mIconIdentifier.equalsIgnoreCase("BRONZE")) {
            mImageView.setImageResource(R.drawable.ic_bronze_icon);
        } else if (mIconIdentifier.equalsIgnoreCase("RUPEE")) {
            mImageView.setImageResource(R.drawable.ruppe_black);
        } else if (mIconIdentifier.equalsIgnoreCase("SILVER")) {
            mImageView.setImageResource(R.drawable.ic_silver_icon);
        } else if (mIconIdentifier.equalsIgnoreCase("LUCKYCHARMS")) {
            mImageView.setImageResource(R.drawable.ic_lucky_charm);
        }
    }


    /**
     * Error path for the screen: it shows a generic message and hides the loader raised by
     * loadRewardBreakUp.
     */
    final void showErrorMessage() {
        // The snackbar is anchored on mainLayout, so it appears over the whole screen rather than
        // the popup.
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        // Hiding the loader here balances the showLoader call made before the request was sent.
        appController.hideLoader();

    }


}
