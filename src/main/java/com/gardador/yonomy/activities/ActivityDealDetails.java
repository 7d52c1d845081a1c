/*
 * Shows one deal's details and drives joining it. onCreate applies the saved language and inflates
 * the layout, binds views and intent extras, then posts an encrypted details request whose reply
 * feeds bindDealDetails, which fills the cards, starts a countdown, builds the winners list and
 * requests the first page of joined users. Joining runs through checkEligibilityAndJoin, which
 * checks the stored state and contest flags and compares COST with the stored bronze or silver
 * balance, then either joins directly or opens a buy dialog. joinDeal posts the join, and
 * handleJoinResponse either starts a payment through PaytmPGService, opens the transaction screen
 * or offers another pool. Network replies arrive through small listener objects built with this
 * activity, and row adapters call the bind method pairs that keep row views in shared activity
 * fields.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.pojo.PojoDealDetails;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PutApiRequest;
import com.gardador.yonomy.widget.PaginateScrollView;

import app.config.ContestConstants;
import com.paginate.Paginate;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements View.OnClickListener so onClick can dispatch each registered view by identity, and
 * Paginate.Callbacks so the paging library can read isLoading and hasLoadedAllItems before it
 * calls onLoadMore.
 */
public class ActivityDealDetails extends AppCompatActivity implements View.OnClickListener, Paginate.Callbacks {

    /**
     * Holds at most one running timer: startCountdown and startEndsCountdown each cancel the
     * previous one before replacing it, and onDestroy cancels whatever is left.
     */
    CountDownTimer countDownTimer;
    /**
     * Starts as the contest_pool_id intent extra read in bindViews and is replaced by
     * CONTEST_POOL_ID from the server in bindDealDetails, so later join and entries requests send
     * the server value.
     */
    String contestPoolId = null;
    /**
     * When true, fetchDealDetails sends USER_ACTION STARTING_GAME instead of VIEWING_DETAILS,
     * bindDealDetails loads the start-earning note instead of the rules, and onJoinClicked does
     * nothing.
     */
    private boolean isStartingGame = false;
    private String selectedCurrency = "";
    /**
     * True while the wallet breakdown card is open; toggleExpandCard flips it, and the wallet icon
     * clicks read it to choose between refreshing balances and collapsing.
     */
    private boolean earningBreakupExpanded = false;
    private TextView contestIdText;
    AppController appController;

    /**
     * Milliseconds that onLoadMore waits before posting loadMoreRunnable, so 2000L puts two
     * seconds between a bottom-reached event and the next page request.
     */
    protected long loadMoreDelay = 2000L;
    /**
     * Compared with currentPage in hasLoadedAllItems; while it keeps its initial 0, any
     * currentPage of 1 or more reports that all items are loaded.
     */
    protected int totalPages = 0;
    /**
     * Page number that fetchJoinedUsers sends as PAGE; it starts at 1, which is the page requested
     * when the entries section first opens.
     */
    int currentPage = 1;
    /**
     * Raised as soon as a page request begins and lowered by setupEntriesAdapter or when no
     * network is found; onClick and bindDealDetails skip fetching while it is true, which stops
     * two requests for the same page.
     */
    boolean isLoading = false;
    private Handler handler = new Handler();
    private List<PojoContestJoinUsers.User> joinUsers = new ArrayList<>(); // responsible for storing joined users
    /**
     * When true, neither the entries header click nor bindDealDetails requests another page.
     */
    boolean noMorePages = false;

    /**
     * Result of the last balance check, written by checkEligibilityAndJoin and the silver option
     * click and read by both buy dialogs to choose between a Join label and a Buy label.
     */
    private boolean hasEnoughBalance = false;
    /**
     * Text forms of the float sums the buy dialogs compute; entryFee is also subtracted from the
     * stored silver balance in handleJoinResponse, so it must hold the fee that was actually
     * charged.
     */
    private String shortfallAmount = "";
    private String buyAmount = "";
    private String entryFee = "";
    private String availableBalance = "";
    boolean unusedFlag = false;
    private String unusedText = "";
    /**
     * Id of the state whose name matched in validateState; updateUserState sends it as state_id.
     */
    String selectedStateId = "";
    AppPreferences prefs;
    BroadcastHelper activityHelper;
    private boolean userJoined = false;
    /**
     * String flag, "1" when the intent carries IS_USER_HOMEPAGE; fetchDealDetails sends it and
     * uses it to choose CONTEST_ID over CONTEST_POOL_ID.
     */
    private String isUserHomepage = "0";
    private Context appContext;
    private RelativeLayout mainLayout;
    RelativeLayout settingsHeader;
    private View topLine;
    private ImageView backButton, walletIcon, homeWalletIcon, homeWalletArrow, bidAndEarnImage, productDetailsIcon, entriesArrow,
            termsArrow, entriesHint, winningPoolHint, startTimeHint, endTimeHint;
    private CardView contestCard, winningDetailsCard, feeDetailsCard, maxBidCard, contestHtmlCard, contestDetailsCard;
    TextView headerText;
    TextView timerText;
    private TextView bidAndEarnText, productDetailsText, winnersText, winnersDetailsText, entriesText,
            entryFeeText, maxBidAmount, maxBidDecimal, entriesDetails, entryFeeInSilver, startEndText;
    private LinearLayout centerLayout, dateTimeLayout;
    private TextView clickToViewDetails, emptyEntriesText;
    private TextView startTimeLabel, startTimeText, startDateText, endTimeLabel, endTimeText, endDateText, winningPoolText, winningPoolValue;
    private LinearLayout earningPoolLayout, productDetailsLayout;
    FrameLayout entriesContent;
    private RelativeLayout termsHeader, entriesHeader, earningPoolHeader;
    FrameLayout helpFrame;

    private TextView entryFeeWebsiteText, availableSilverWebsiteText, notEnoughYupeesWebsite, requiredSilverYupee, confirmationWebsiteText;
    private ImageView entryFeeWebsiteIcon, availableSilverWebsiteIcon, requiredSilverYupeeIcon, crossWebsite;
    private LinearLayout entryFeeWebsiteBox, availableSilverWebsiteLayout, requiredSilverYupeeLayout;
    private View availableWebsiteLine, entryFeeWebsiteLine, requiredWebsite;
    private RelativeLayout buySilverWebsiteLayout;
    TextView buyWebsiteButton;

    private RelativeLayout buySilverMain;
    private TextView confirmationText, availableSilverYupees, entryFeeValue, notEnoughYupees;
    private LinearLayout availableSilverYupeeLayout, entryFeeLayout;
    private ImageView availableSilverIcon, entryFeeSilverIcon, crossButton;
    private View availableSilverLine;
    TextView buyButton;

    private CardView earningPoolCard;
    private ImageView winningDetailsIcon, earningPoolIcon, entryFeeSilverImage, entryFeeWebsiteSilverImage;
    private LinearLayout entryFeeWebsiteLayout;
    private TextView cashContestTerms;

    private LinearLayout themeColorIconLayout, goldIconLayout, silverIconLayout, rupeeIconLayout, learnerYupeesLayout;
    private CardView greenIconCard, goldIconCard, silverIconCard, rupeeIconCard, expandIconCard, joinDealCard;
    private ImageView greenIcon, goldIcon, silverIcon, rupeeIcon;
    private TextView greenIconText, goldIconText, silverIconText, rupeeIconText;
    TextView joinDealButton;

    private LinearLayout rowContainer, voucherEarningLayout, bronzeEarningsLayout, silverEarningsLayout;
    private ImageView voucherIcon, bronzeEarningIcon, silverEarningIcon, dealImage;
    private TextView voucherValueText, bronzeEarningText, silverEarningText, rankText, priceText, textAndSymbol;
    private FrameLayout frame_first_frame, frame_second_frame;

    private LinearLayout earningTimeUpLayout;
    private ImageView stateDropIcon;
    private TextView stepAwayText, selectStateText, confirmButton, stateErrorText;
    private AutoCompleteTextView stateAutoComplete;
    /**
     * Read by validateState, so it must hold the state list before the state dialog's confirm
     * button is used.
     */
    PojoStateList stateList;
    Dialog stateDialog;
    GenericListAdapter<PojoContestJoinUsers.User> joinUsersAdapter; // joinUsersAdapter responsible for joined users data
    /**
     * Read by the join, buy and navigation paths, each of which dereferences getData(), so it must
     * be set before any of them run.
     */
    PojoDealDetails dealDetails;
    /**
     * Label sent as PAYMENT_OPTION by joinDeal; it must be set before each join, by
     * bindDealDetails for free deals or by the cash and silver option clicks.
     */
    String paymentOption;

    private NonScrollListView entriesList, winnersList;
    private WebView termsWebView;
    private PaginateScrollView mainScrollView;
    private LinearLayout earningPoolBreakup;
    private ImageView earningPoolArrow;
    private ImageView helpImage, closeHelpButton;
    private LinearLayout cashOptionLayout, silverOptionLayout;
    /**
     * Row view references set by bindJoinUserView and read by bindJoinUser, so the two calls must
     * run in that order for the same row.
     */
    private TextView joinUserName;
    private RoundedImageView joinUserPhoto;

    // Flags
    boolean helpShown = false;

    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    /**
     * Backing list for winnersAdapter; showWinners points it at the list from the server response.
     */
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnersData = new ArrayList<>();

    /**
     * Posted with a delay by onLoadMore and removed in onDestroy, so a pending page load does not
     * run after the activity is gone.
     */
    private Runnable loadMoreRunnable = new DealDetailsFetchRunnable(this);

    /**
     * Posts an empty request to the wallet endpoint with the stored authorization key, user id,
     * security hash and uuid, and hands the reply to DealDetailsWalletResponseListener.
     * onWalletRefreshed is the method here that stores new balances and opens the card. Without
     * network it shows the internet dialog and the card stays collapsed.
     */
    final void refreshWalletBalance() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            String url = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            urlBuilder.build().toString();
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(ActivityDealDetails.this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new DealDetailsWalletResponseListener(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Three outcomes: a user who already joined goes to the invite-friends screen with the
     * contest, set and pool ids; while isStartingGame is true nothing happens; otherwise
     * checkEligibilityAndJoin runs, and any exception from it, such as a NumberFormatException
     * from parsing COST or a balance, is printed and swallowed so the screen stays open.
     */
    final void onJoinClicked() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!userJoined) {
                if (!isStartingGame) {
                    try {
                        checkEligibilityAndJoin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    doNothing();
                }
            } else {
                startActivity(new Intent(ActivityDealDetails.this, ActivityContestInviteFriendsMyDeal.class).putExtra("contest_id", dealDetails.getData().getCONTEST_ID()).putExtra("contest_set_id", dealDetails.getData().getCONTEST_SET_ID()).putExtra("contest_pool_id", dealDetails.getData().getCONTEST_POOL_ID()).putExtra("click_from", "Contest list"));
            }
        } else {
            appController.showInternetDialog(this);
        }
    }


    /**
     * Sends the same wallet request as refreshWalletBalance but hands the reply to
     * DealDetailsResponseHandler2; the join button's click arrives here, so what happens after the
     * balances return is decided by that handler.
     */
    void applyLanguage() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            String url = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            urlBuilder.build().toString();
            PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(ActivityDealDetails.this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new DealDetailsResponseHandler2(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    String languageCode;
    Locale locale;
    Configuration configuration;

    /**
     * Must run first in onCreate: it creates prefs, appContext and appController, which bindViews
     * and every request method use, and it calls setContentView only after forcing the locale, so
     * the inflated layout resolves its strings in the saved language.
     */
    private void applyLocale() {
        prefs = new AppPreferences(this);
        appContext = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        activityHelper = new BroadcastHelper();

        // Language type: 2 = Hindi, 1 = English, 3 = Portuguese
        if (prefs.getLanguageType() == 2) {
            // Each branch sets the default locale and pushes a fresh Configuration into the base
            // context's resources before inflating; the three branches differ only in the language
            // code.
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_details);

        } else if (prefs.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_details);

        } else if (prefs.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_deal_details);

        }
    }


    /**
     * Creates the entries adapter over the shared joinUsers list, so appendJoinUsers only has to
     * add items and notify. Callers create it once behind a null check, and it clears isLoading.
     */
    private void setupEntriesAdapter() {
        joinUsersAdapter = new ContestUsersAdapter(this, this, joinUsers, R.layout.row_item_contest_join_user);
        entriesList.setAdapter(joinUsersAdapter);
        isLoading = false;
    }

    /**
     * Shown from checkEligibilityAndJoin when the stored contest-allowed flag is "0"; it reuses
     * showMessageDialog, so its OK button simply dismisses it.
     */
    private void showStateLawDialog() {
        showMessageDialog("Uh-oh! Your State Government Laws currently \ndo not permit participation in \nPaid Cash Contests.\n\nYNot enjoy \"Earning Yupees\" from Practice section?!");
    }


    /**
     * Computes the fees from COST and the stored silver balance. With COST "15" and a balance of
     * "20": entryFee is 30.0, shortfallAmount is 30 - 20 = 10.0 and buyAmount is 10 / 2 = 5.0, so
     * the button reads Buy for, the rupee symbol, then 5.0. When hasEnoughBalance is true the
     * button says Join and the not-enough text is hidden; the shortfall is then zero or negative
     * but is not displayed here.
     */
    private void showBuySilverYupeeDialog() {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        buySilverMain = dialog.findViewById(R.id.relative_buy_silver_main);
        confirmationText = dialog.findViewById(R.id.textview_confirmation);

        availableSilverYupeeLayout = dialog.findViewById(R.id.ll_ava_silver_yupee);
        availableSilverIcon = dialog.findViewById(R.id.iv_silver_icon_avail_yupees);
        availableSilverYupees = dialog.findViewById(R.id.tv_ava_silver_yupees);
        availableSilverLine = dialog.findViewById(R.id.view_line_avail_silver_yupees);

        entryFeeLayout = dialog.findViewById(R.id.ll_entry_fee);
        entryFeeSilverIcon = dialog.findViewById(R.id.iv_silver_icon_entry_fee);
        entryFeeValue = dialog.findViewById(R.id.tv_entry_fee);

        notEnoughYupees = dialog.findViewById(R.id.tv_not_enough_yupees);
        buyButton = dialog.findViewById(R.id.tv_buy);
        crossButton = dialog.findViewById(R.id.iv_cross);

        // Float.parseFloat throws if COST or the stored balance is empty or not numeric; the try
        // block around the call in checkEligibilityAndJoin catches that.
        shortfallAmount = String.valueOf((Float.parseFloat(dealDetails.getData().getCOST()) * 2) - Float.parseFloat(prefs.getSilverYupees()));
        buyAmount = String.valueOf(Float.parseFloat(shortfallAmount) / 2);
        entryFee = String.valueOf((Float.parseFloat(dealDetails.getData().getCOST()) * 2));

        availableBalance = prefs.getSilverYupees();

        // binding data

        entryFeeValue.setText(entryFee);
        availableSilverYupees.setText(availableBalance);

        if (hasEnoughBalance) {
            buyButton.setText("Join");
            notEnoughYupees.setVisibility(View.GONE);
        } else {
            buyButton.setText("Buy for " + this.getResources().getString(R.string.rupee_symbol) + " " + buyAmount);
        }


        // Both listeners receive the dialog instance, which lets them dismiss it; what the buy
        // button triggers is decided in JoinDealClickListener2.
        crossButton.setOnClickListener(new DealDetailsDismissClickListener(this, dialog));

        buyButton.setOnClickListener(new JoinDealClickListener2(this, dialog));


        // A dialog needs a live activity window, so it is shown only while the activity is not
        // finishing and the dialog is not already visible.
        if (isFinishing()) {
            // Do nothing
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Same arithmetic as showBuySilverYupeeDialog, but this dialog ignores back and outside
     * touches and also shows the shortfall. It is opened from the silver option click only when
     * twice COST exceeds the balance, so the shortfall is positive there: COST "15" with a balance
     * of "25" shows 5.0 required and a button reading Buy Paying, the rupee symbol, 2.5.
     */
    private void showBuyWebsiteDialog() {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee_website);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        buySilverWebsiteLayout = dialog.findViewById(R.id.relative_buy_silver_main_website);
        confirmationWebsiteText = dialog.findViewById(R.id.textview_confirmation_website);

        availableSilverWebsiteLayout = dialog.findViewById(R.id.ll_ava_silver_yupee_website);
        availableSilverWebsiteIcon = dialog.findViewById(R.id.iv_silver_icon_avail_yupees_website);
        availableSilverWebsiteText = dialog.findViewById(R.id.tv_ava_silver_yupees_website);
        availableWebsiteLine = dialog.findViewById(R.id.view_line_avail_silver_yupees_website);

        entryFeeWebsiteBox = dialog.findViewById(R.id.ll_entry_fee_website);
        entryFeeWebsiteIcon = dialog.findViewById(R.id.iv_silver_icon_entry_fee_website);
        entryFeeWebsiteText = dialog.findViewById(R.id.tv_entry_fee_website);
        entryFeeWebsiteLine = dialog.findViewById(R.id.view_enry_fee_website);

        notEnoughYupeesWebsite = dialog.findViewById(R.id.tv_not_enough_yupees_website);
        requiredWebsite = dialog.findViewById(R.id.tv_requried_website);
        requiredSilverYupeeLayout = dialog.findViewById(R.id.ll_required_silver_yupee);
        requiredSilverYupeeIcon = dialog.findViewById(R.id.iv_required_silver_yupee);
        requiredSilverYupee = dialog.findViewById(R.id.tv_required_silver_yupee);

        buyWebsiteButton = dialog.findViewById(R.id.tv_buy_website);
        crossWebsite = dialog.findViewById(R.id.iv_cross_website);

        shortfallAmount = String.valueOf((Float.parseFloat(dealDetails.getData().getCOST()) * 2) - Float.parseFloat(prefs.getSilverYupees()));
        buyAmount = String.valueOf(Float.parseFloat(shortfallAmount) / 2);
        entryFee = String.valueOf((Float.parseFloat(dealDetails.getData().getCOST()) * 2));

        availableBalance = prefs.getSilverYupees();

        // binding data

        entryFeeWebsiteText.setText(entryFee);
        availableSilverWebsiteText.setText(availableBalance);
        requiredSilverYupee.setText(shortfallAmount);

        if (hasEnoughBalance) {
            buyWebsiteButton.setText("Join");
            notEnoughYupeesWebsite.setVisibility(View.GONE);
        } else {
            buyWebsiteButton.setText("Buy Paying " + this.getResources().getString(R.string.rupee_symbol) + " " + buyAmount);
        }


        crossWebsite.setOnClickListener(new DealDetailsDismissListener2(this, dialog));

        buyWebsiteButton.setOnClickListener(new JoinDealClickListener(this, dialog));


        if (isFinishing()) {
            // Do nothing
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Opened when no state is stored, and it closes only through its own buttons. The views are
     * looked up after show, which works because setContentView already inflated them.
     * validateState and populateStateList read stateAutoComplete and stateErrorText assigned here,
     * so this dialog must exist before either runs.
     */
    final void showStateInputDialog() {
        stateDialog = new Dialog(this);
        stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stateDialog.setContentView(R.layout.dialog_state_input);
        stateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stateDialog.setCanceledOnTouchOutside(false);
        stateDialog.setCancelable(false);
        if (isFinishing()) {
            // Do nothing
        } else {
            stateDialog.show();
        }
        earningTimeUpLayout = stateDialog.findViewById(R.id.linear_earning_time_up);
        stepAwayText = stateDialog.findViewById(R.id.textview_step_away);
        selectStateText = stateDialog.findViewById(R.id.textview_select_state);
        stateAutoComplete = stateDialog.findViewById(R.id.auto_complete_location);
        stateDropIcon = stateDialog.findViewById(R.id.imageview_state_drope);
        stateErrorText = stateDialog.findViewById(R.id.tv_state_error);
        confirmButton = stateDialog.findViewById(R.id.textview_confirm);
        confirmButton.setOnClickListener(new DealDetailsClickListener(this));
    }

    /**
     * Counterpart of appendJoinUsers: hides the list and shows the empty-entries text.
     */
    final void showEmptyEntries() {
        entriesList.setVisibility(View.GONE);
        emptyEntriesText.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one of three timer layouts from the display-time code. Date-time mode shows start and
     * end date and time, making each field invisible while keeping its space when the server sends
     * it empty. Starts-in and ends-in modes show the center timer with a label and parse the
     * remaining time as a long; an empty value prints 00:00:00 and, in ends-in mode, also hides
     * the join button. A code matching none of the three leaves both layouts as they are.
     */
    private void bindDisplayTime() {
        if (dealDetails.getData().getDisplayTimeType().equalsIgnoreCase(ContestConstants.TimerDisplay.SHOW_DATE_TIME.code)) {
            dateTimeLayout.setVisibility(View.VISIBLE);
            centerLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dealDetails.getData().getSTART_TIME())) {
                startTimeText.setText(dealDetails.getData().getSTART_TIME());
            } else {
                startTimeText.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(dealDetails.getData().getEND_TIME())) {
                endTimeText.setText(dealDetails.getData().getEND_TIME());
            } else {
                endTimeText.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(dealDetails.getData().getSTART_DATE())) {
                startDateText.setText(dealDetails.getData().getSTART_DATE());
            } else {
                startDateText.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(dealDetails.getData().getEND_DATE())) {
                endDateText.setText(dealDetails.getData().getEND_DATE());
            } else {
                endDateText.setVisibility(View.INVISIBLE);
            }
        } else if (dealDetails.getData().getDisplayTimeType().equalsIgnoreCase(ContestConstants.TimerDisplay.SHOW_STARTS_IN.code)) {
            dateTimeLayout.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            startEndText.setText(getResources().getString(R.string.text_starts_in));


            if (!TextUtils.isEmpty(dealDetails.getData().getDealStartsIn())) {
                // Long.parseLong throws on non-numeric text, and startCountdown ignores zero or
                // negative values, so "0" leaves the timer text as the layout set it.
                startCountdown(Long.parseLong(dealDetails.getData().getDealStartsIn()));
            } else {
                timerText.setText("00:00:00");
            }


        } else if (dealDetails.getData().getDisplayTimeType().equalsIgnoreCase(ContestConstants.TimerDisplay.SHOW_ENDS_IN.code)) {
            dateTimeLayout.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            startEndText.setText(getResources().getString(R.string.text_ends_in));

            if (!TextUtils.isEmpty(dealDetails.getData().getDEALS_ENDS_IN())) {
                // Unlike the starts-in case, a zero or negative value here reaches the else branch
                // of startEndsCountdown and hides the join button.
                startEndsCountdown(Long.parseLong(dealDetails.getData().getDEALS_ENDS_IN()));
            } else {
                timerText.setText("00:00:00");
                joinDealButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Flips the wallet card and its arrow icon. Opening happens through onWalletRefreshed after
     * fresh balances arrive, while closing is called straight from the wallet icon clicks, so the
     * expanded card shows the balances just fetched.
     */
    private void toggleExpandCard() {
        if (!earningBreakupExpanded) {
            earningBreakupExpanded = true;
            expandIconCard.setVisibility(View.VISIBLE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            earningBreakupExpanded = false;
            expandIconCard.setVisibility(View.GONE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Accepts the typed text only if it equals a state name in stateList exactly. Emptiness is
     * checked on the trimmed text but the comparison uses the raw text, so "Goa " with a trailing
     * space fails while "Goa" matches and stores that entry's id in selectedStateId. A mismatch
     * shows the error, swaps in the error background and clears the field; empty input shows the
     * error and also swaps the side icons to their error versions without clearing.
     */
    final boolean validateState() {
        if (!TextUtils.isEmpty(stateAutoComplete.getText().toString().trim())) {
            boolean isExist = false;
            // check if value entered by user is present in default adapter
            for (int i = 0; i < stateList.getData().size(); i++) {
                if (stateAutoComplete.getText().toString().equals(stateList.getData().get(i).getStateName())) {
                    isExist = true;
                    selectedStateId = stateList.getData().get(i).getStateId();
                    break;
                }
            }
            if (isExist) {
                stateErrorText.setVisibility(View.GONE);
                stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                return true;
            } else {
                stateErrorText.setVisibility(View.VISIBLE);
                stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                stateAutoComplete.setText("");
                return false;
            }
        } else {
            stateErrorText.setVisibility(View.VISIBLE);
            stateAutoComplete.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            stateAutoComplete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, R.drawable.ic_drop_down_arrow_error, 0);
            return false;
        }


    }

    /**
     * Wraps the base context with Calligraphy so the fonts declared for views are applied when the
     * layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The broadcast goes out after super has finished the activity; LocalBroadcastManager
        // delivers show_deal_list_page only to receivers registered in this process.
        super.onBackPressed();

        Intent intent = new Intent("show_deal_list_page");
        LocalBroadcastManager.getInstance(ActivityDealDetails.this).sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with the stored references, so a view must be
        // assigned in bindViews and registered in bindViews or setClickListeners to reach any
        // branch here.
        if (v == backButton) {
            onBackPressed();
        } else if (v == entriesHeader) {
            // Toggle join entries area
            if (entriesContent.getVisibility() == View.VISIBLE) {
                entriesContent.setVisibility(View.GONE);
                entriesArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                entriesContent.setVisibility(View.VISIBLE);
                entriesArrow.setImageResource(R.drawable.ic_expand_less);
                // The adapter is created lazily the first time the section opens, and a page is
                // fetched only if no request is running and paging has not ended; bindDealDetails
                // runs the same checks when it opens this section itself.
                if (joinUsersAdapter == null) {
                    setupEntriesAdapter();
                }
                if (!isLoading && !noMorePages) {
                    fetchJoinedUsers(currentPage);
                }
            }
        } else if (v == termsHeader) {
            if (termsWebView.getVisibility() == View.VISIBLE) {
                termsWebView.setVisibility(View.GONE);
                termsArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                termsWebView.setVisibility(View.VISIBLE);
                termsArrow.setImageResource(R.drawable.ic_expand_less);
            }
        } else if (v == earningPoolHeader) {
            if (earningPoolBreakup.getVisibility() == View.VISIBLE) {
                earningPoolBreakup.setVisibility(View.GONE);
                earningPoolArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                earningPoolBreakup.setVisibility(View.VISIBLE);
                earningPoolArrow.setImageResource(R.drawable.ic_expand_less);
            }
        } else if (v == entriesHint) {
            AppUtils.showTooltip(ActivityDealDetails.this, entriesText, "Total number of entries joined the contest", true);
        } else if (v == startTimeHint) {
            AppUtils.showTooltip(ActivityDealDetails.this, startTimeHint, "Contest will start at this time", true);
        } else if (v == endTimeHint) {
            AppUtils.showTooltip(ActivityDealDetails.this, endTimeHint, "Contest will end at this time", true);
        } else if (v == winningPoolHint) {
            AppUtils.showTooltip(ActivityDealDetails.this, winningPoolHint, "This is total earnings to be won for all the winners combined", true);
        } else if (v == homeWalletArrow) {
            // Both wallet views behave alike: when the card is closed they fetch fresh balances,
            // and onWalletRefreshed opens it once they arrive; when it is open they close it
            // without a request.
            if (!earningBreakupExpanded) {
                refreshWalletBalance();
            } else {
                toggleExpandCard();
            }
        } else if (v == homeWalletIcon) {
            if (!earningBreakupExpanded) {
                refreshWalletBalance();
            } else {
                toggleExpandCard();
            }

        } else if (v == silverIconCard) {
            // Each currency card stores its label in selectedCurrency and asks appController to
            // load that currency's learner transactions, or shows the internet dialog when
            // offline.
            if (appController.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_silver);
                appController.fetchLearnerTransaction(ActivityDealDetails.this, selectedCurrency);
            } else {
                appController.showInternetDialog(ActivityDealDetails.this);
            }
        } else if (v == rupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_rupee);
                appController.fetchLearnerTransaction(ActivityDealDetails.this, selectedCurrency);
            } else {
                appController.showInternetDialog(ActivityDealDetails.this);
            }
        } else if (v == goldIconCard) {
            if (appController.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_bronze);
                appController.fetchLearnerTransaction(ActivityDealDetails.this, selectedCurrency);
            } else {
                appController.showInternetDialog(ActivityDealDetails.this);
            }
        } else if (v == joinDealButton) {
            // The join button goes through the wallet request in applyLanguage rather than
            // straight to checkEligibilityAndJoin.
            applyLanguage();
        } else if (v == cashOptionLayout) {
            // Cash joins skip any balance check and send the CASH label; exceptions from joinDeal
            // are printed.
            try {
                paymentOption = ContestConstants.PayoutMode.CASH.label;
                joinDeal(dealDetails.getData(), contestPoolId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == silverOptionLayout) {
            // Silver entry needs twice COST: COST "15" with a balance of "40" gives 30 <= 40, so
            // entryFee becomes 30.0 and the join is sent; with a balance of "25" the website buy
            // dialog opens instead.
            hasEnoughBalance = (Float.parseFloat(dealDetails.getData().getCOST()) * 2 <= Float.parseFloat(prefs.getSilverYupees()));

            if (hasEnoughBalance) {
                try {
                    entryFee = String.valueOf(Float.parseFloat(dealDetails.getData().getCOST()) * 2);
                    paymentOption = ContestConstants.PayoutMode.SILVER.label;
                    joinDeal(dealDetails.getData(), contestPoolId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showBuyWebsiteDialog();
            }
        } else if (v == earningPoolLayout) {
            // Logs the click, then opens the reward breakup for the contest set, sending "0" when
            // the set id is empty.
            if (dealDetails != null) {
                logEarningPoolClick(dealDetails.getData().getCardName());
                startActivity(new Intent(ActivityDealDetails.this, ActivityRewardBreakUpPageDeal.class).putExtra("contest_set_id", !TextUtils.isEmpty(dealDetails.getData().getCONTEST_SET_ID()) ? dealDetails.getData().getCONTEST_SET_ID() : "0"));
            }
        } else if (v == productDetailsLayout) {
            startActivity(new Intent(ActivityDealDetails.this, ActivityProductDetails.class).putExtra("contest_id", dealDetails.getData().getCARD_ID()));
        } else if (v == closeHelpButton) {
            // helpShown is cleared before the request, so the help image is reported as seen at
            // most once each time the flag is set.
            if (helpShown) {
                helpShown = false;
                markHelpImageSeen();
            }
            helpFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: applyLocale creates prefs and appController and sets the layout,
        // bindViews needs both and reads the pool id extras, setClickListeners needs the bound
        // views, and fetchDealDetails sends the extras bindViews stored.
        super.onCreate(savedInstanceState);
        applyLocale();
        bindViews();
        setClickListeners();
        fetchDealDetails();

    }

    @Override
    protected void onDestroy() {
        // Removes the pending page load and stops the countdown, so neither touches views after
        // destroy.
        handler.removeCallbacks(loadMoreRunnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests all states with no body; checkEligibilityAndJoin calls it when no state id is
     * stored. The reply goes to DealDetailsResultCallback, and populateStateList is the method
     * here that turns a state list into suggestions.
     */
    final void fetchStates() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure("/Registration/getallstates", null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new DealDetailsResultCallback(ActivityDealDetails.this));
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Sends selectedStateId, set by validateState, as an encrypted JSON object in a PUT form field
     * named requestParams. If encryption throws, the error is printed and the payload stays an
     * empty string, which is still sent.
     */
    final void updateUserState() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject data = new JsonObject();
            data.addProperty("state_id", selectedStateId);
            String encryptedPayload = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(data.toString())) {
                try {
                    encryptedPayload = cryptoHelper.encrypt(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedPayload != null) {
                try {
                    RequestBody body = new FormBody.Builder().add("requestParams", encryptedPayload).build();
                    PutApiRequest.configure("/Registration/UpdateUsersState", body, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new DealDetailsResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }


    final void fetchJoinedUsers(int page) {
        // isLoading is raised before the network check so overlapping calls are refused, and it is
        // lowered here only in the offline branch; otherwise clearing it is left to the code that
        // handles the reply. The payload carries CONTEST_POOL_ID and PAGE, since
        // "page".toUpperCase() gives the key PAGE, and the encrypted text travels in the
        // requestParams query parameter rather than in a body.
        isLoading = true;
        MessageLogger.log("ActivityDetails::::", "NetworkCallForEntries" + "--" + page + "====" + isLoading);
        if (NetworkUtils.isNetworkAvailable(ActivityDealDetails.this)) {
            appController.showLoader();
            String encryptedPayload = "";
            JsonObject payload = new JsonObject();
            payload.addProperty("CONTEST_POOL_ID", contestPoolId);
            payload.addProperty("page".toUpperCase(), String.valueOf(page));
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(payload.toString())) {
                try {
                    encryptedPayload = cryptoHelper.encrypt(payload.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedPayload != null) {
                try {
                    PostApiRequest.configure("/cash/joinuserslist?requestParams=" + encryptedPayload, null, new AppPreferences(ActivityDealDetails.this).getAuthorizationKeyNew(), new AppPreferences(ActivityDealDetails.this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new ContestJoinUsersCallback(ActivityDealDetails.this, page));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isLoading = false;
            ((AppController) getApplicationContext()).showInternetDialog(ActivityDealDetails.this);
        }
    }


    /**
     * Builds a Flurry event map of the stored profile fields plus the deal card name, with keys
     * taken from string resources. Any exception is printed, so a failure here does not stop the
     * navigation that follows in onClick.
     */
    private void logEarningPoolClick(String contestName) {
        try {
            if (appContext != null) {
                AppPreferences prefs = new AppPreferences(appContext);
                Map<String, String> parameterValuesMap = new HashMap<>();
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(appContext));
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
                parameterValuesMap.put("Deal Card name", contestName);
                FlurryAgent.logEvent("Earning Pool Clicked from Deal detail page", parameterValuesMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and fonts as showMessageDialog, but it shows even an empty message and closes
     * through DealDialogClickListener instead of the plain dismiss listener.
     */
    final void showQuitChallengeDialog(String messageText) {
        Dialog dialog = new Dialog(ActivityDealDetails.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView alertMessage, alertOkButton;
        alertMessage = dialog.findViewById(R.id.textview_quit_challenge);
        alertOkButton = dialog.findViewById(R.id.textview_ok);

        // Bind data to view

        alertMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityDealDetails.this));
        alertOkButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityDealDetails.this));
        alertMessage.setText(messageText);
        alertOkButton.setOnClickListener(new DealDialogClickListener(ActivityDealDetails.this, dialog));

        if (isFinishing()) {
            // Do nothing
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    // Load help image
    final void loadHelpImage(String urlString) {
        // Loads the URL into the help overlay image with Glide, showing no_image while loading and
        // on failure.
        DrawableTypeRequest request = Glide.with(appContext).load(urlString);
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(helpImage);
    }

    private void showMessageDialog(String messageText) {
        // Empty or null text shows nothing; otherwise a non-cancelable dialog is shown whose OK
        // button dismisses it.
        if (!TextUtils.isEmpty(messageText)) {
            Dialog dialog = new Dialog(ActivityDealDetails.this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView alertMessage, alertOkButton;
            alertMessage = dialog.findViewById(R.id.textview_quit_challenge);
            alertOkButton = dialog.findViewById(R.id.textview_ok);

            // Bind data to view

            alertMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityDealDetails.this));
            alertOkButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityDealDetails.this));
            alertMessage.setText(messageText);

            alertOkButton.setOnClickListener(new DealDetailsDismissClickListener(ActivityDealDetails.this, dialog));

            if (isFinishing()) {
                // Do nothing
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }


    /**
     * Unlike the other dialogs, this one can be dismissed by back or an outside touch, and its
     * show call is guarded by a try block rather than an isFinishing check.
     */
    private void showContestErrorDialog(String errorMessage) {
        Dialog dialog = new Dialog(ActivityDealDetails.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_contest_error);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView alertMessage, alertOkButton;

        alertMessage = dialog.findViewById(R.id.textview_my_contest_message);
        alertMessage.setText(errorMessage);
        alertOkButton = dialog.findViewById(R.id.textview_ok);

        // Bind data to view

        alertMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityDealDetails.this));
        alertOkButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityDealDetails.this));

        alertOkButton.setOnClickListener(new DealContestsClickListener(ActivityDealDetails.this, dialog));

        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the views that bindViews does not already register; both sets route to onClick.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        termsHeader.setOnClickListener(this);
        entriesHeader.setOnClickListener(this);
        earningPoolHeader.setOnClickListener(this);
        joinDealButton.setOnClickListener(this);
        productDetailsLayout.setOnClickListener(this);
        startTimeHint.setOnClickListener(this);
        endTimeHint.setOnClickListener(this);
        winningPoolHint.setOnClickListener(this);
        entriesHint.setOnClickListener(this);
    }

    /**
     * Flashes the join card for 700 ms, repeated twice, once the views are bound.
     */
    private void animateJoinButton() {
        YoYo.with(Techniques.Flash)
                .duration(700)
                .repeat(2)
                .playOn(findViewById(R.id.card_join_the_deal));
    }

    /**
     * Pulses the winning details icon for 700 ms, repeated once.
     */
    private void animatePulseIcon() {
        YoYo.with(Techniques.Pulse)
                .duration(700)
                .repeat(1)
                .playOn(winningDetailsIcon);
    }


    /**
     * Eligibility needs a stored state id and a contest-allowed flag of "1". Then an IS_ADULT
     * other than 1 shows ADULT_ERROR_MESSAGE, a locked deal shows LOCK_MESSAGE, a free deal joins
     * at once if COST fits the bronze balance (COST "5" against "3" shows a toast instead), and a
     * paid deal records whether twice COST fits the silver balance and opens the buy dialog either
     * way. If not eligible, a missing state starts the state fetch, a flag of "0" shows the law
     * dialog, and any other flag does nothing.
     */
    final void checkEligibilityAndJoin() {
        MessageLogger.log("okhttp==", "state id=" + prefs.getStateId() + "=contestallowed=" + prefs.getContestAllowed() + "=isAdult=");
        boolean isEligible = !TextUtils.isEmpty(prefs.getStateId()) && prefs.getContestAllowed().equals("1");
        if (isEligible) {

            if (dealDetails.getData().getIS_ADULT() == 1) {
                if (dealDetails.getData().getIS_LOCK() == 1) {
                    showMessageDialog(dealDetails.getData().getLOCK_MESSAGE());
                } else {
                    if (dealDetails.getData().getIS_CONTEST_FREE().equals("1")) {
                        hasEnoughBalance = (Float.parseFloat(dealDetails.getData().getCOST()) <= Float.parseFloat(prefs.getBronzeYupees()));
                        if (hasEnoughBalance) {
                            joinDeal(dealDetails.getData(), contestPoolId);
                        } else {
                            // No balance message
                            Toast.makeText(ActivityDealDetails.this, "You don't have enough bronze Yupee", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        hasEnoughBalance = ((Float.parseFloat(dealDetails.getData().getCOST()) * 2) <= Float.parseFloat(prefs.getSilverYupees()));

                        try {
                            showBuySilverYupeeDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // display contest restriction dialog
                showMessageDialog(dealDetails.getData().getADULT_ERROR_MESSAGE());
            }
        } else {
            MessageLogger.log("okhttp contest is not allowed==", "==" + prefs.getContestAllowed());
            if (TextUtils.isEmpty(prefs.getStateId())) {
                fetchStates();
            } else if (prefs.getContestAllowed().equals("0")) {
                showStateLawDialog();
            }
        }
    }

    /**
     * Looks up every view from the layout set in applyLocale, wires the wallet and earning pool
     * clicks, fills balances from prefs and hides the scroll view until details arrive. It also
     * reads contest_pool_id and the presence of IS_USER_HOMEPAGE from the intent, which
     * fetchDealDetails then sends.
     */
    private void bindViews() {
        mainLayout = findViewById(R.id.ll_contest_details_main);
        settingsHeader = findViewById(R.id.relative_settings_header);
        backButton = findViewById(R.id.imageview_back);
        headerText = findViewById(R.id.textview_header);
        startEndText = findViewById(R.id.textview_start_end_text);
        walletIcon = findViewById(R.id.iv_wallet);
        homeWalletIcon = findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = findViewById(R.id.imageview_home_wallet_arrow);

        // Bind contest card views.
        contestIdText = findViewById(R.id.textview_contest_id);
        contestCard = findViewById(R.id.cardview_container_contest);
        productDetailsLayout = findViewById(R.id.ll_product_details);
        bidAndEarnImage = findViewById(R.id.imageview_bid_n_earn);
        bidAndEarnText = findViewById(R.id.tv_bid_and_earn_item);
        productDetailsText = findViewById(R.id.tv_product_details_text);
        productDetailsIcon = findViewById(R.id.iv_product_details);
        // Bind Contest Panel views
        contestDetailsCard = findViewById(R.id.cardview_contest_details);
        centerLayout = findViewById(R.id.linear_center);
        timerText = findViewById(R.id.tv_timer);
        winningDetailsCard = findViewById(R.id.cardview_winning_details);
        winnersText = findViewById(R.id.textview_winners);
        winnersDetailsText = findViewById(R.id.textview_winners_details);
        winningPoolText = findViewById(R.id.textview_winnig_pool);
        winningPoolHint = findViewById(R.id.iv_hint_winning_pool);
        winningPoolValue = findViewById(R.id.textview_winning_pool_value);
        winningDetailsIcon = findViewById(R.id.iv_winning_details);
        feeDetailsCard = findViewById(R.id.cardview_fee_details);
        entriesText = findViewById(R.id.textview_entries);
        entriesHint = findViewById(R.id.iv_entries_hint);
        entriesDetails = findViewById(R.id.tv_entrires_details);
        entryFeeSilverImage = findViewById(R.id.image_silver_entry_fee);
        entryFeeText = findViewById(R.id.textview_entry_fee);
        entryFeeWebsiteLayout = findViewById(R.id.linear_entry_fee_website);
        entryFeeWebsiteSilverImage = findViewById(R.id.image_silver_entry_fee_website);
        entryFeeInSilver = findViewById(R.id.tv_entry_fee_details_in_silver);
        maxBidCard = findViewById(R.id.cardview_max_bid_amount);
        maxBidAmount = findViewById(R.id.tv_max_bid_amount);
        maxBidDecimal = findViewById(R.id.tv_max_bid_amount_decimal);
        contestHtmlCard = findViewById(R.id.cardview_contest_html_details);
        termsHeader = findViewById(R.id.relative_terms_header);
        termsArrow = findViewById(R.id.imageview_dropdown_arrow_tearms);
        termsWebView = findViewById(R.id.webview_tearms);
        entriesHeader = findViewById(R.id.relative_entries_header);
        entriesArrow = findViewById(R.id.imageview_dropdown_arrow);
        entriesArrow.setImageResource(R.drawable.ic_expand_more);
        entriesContent = (FrameLayout) findViewById(R.id.frame_entries_content);
        entriesList = findViewById(R.id.list_view_entries);

        // Join deal card components
        joinDealCard = findViewById(R.id.card_join_the_deal);
        joinDealButton = findViewById(R.id.textview_join_the_deal);

        // home wallet views
        expandIconCard = findViewById(R.id.cv_icon);
        greenIconCard = findViewById(R.id.cv_green_icon);
        themeColorIconLayout = findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = findViewById(R.id.iv_green_icon);
        greenIconText = findViewById(R.id.tv_green_icon);
        learnerYupeesLayout = findViewById(R.id.ll_learner_yupees);

        rupeeIconCard = findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = findViewById(R.id.ll_rupee_icon);
        rupeeIcon = findViewById(R.id.iv_rupee_icon);
        rupeeIconText = findViewById(R.id.tv_rupee_icon);

        silverIconCard = findViewById(R.id.cv_silver_icon);
        silverIconLayout = findViewById(R.id.ll_silver_icon);
        silverIcon = findViewById(R.id.iv_silver_icon);
        silverIconText = findViewById(R.id.tv_silver_icon);

        goldIconCard = findViewById(R.id.cv_gold_icon);
        goldIconLayout = findViewById(R.id.ll_gold_icon);
        goldIcon = findViewById(R.id.iv_gold_icon);
        goldIconText = findViewById(R.id.tv_gold_icon);

        clickToViewDetails = findViewById(R.id.textview_click_to_view_details);

        earningPoolLayout = findViewById(R.id.ll_earning_pool);
        dateTimeLayout = findViewById(R.id.linear_center_date_time);
        startTimeLabel = findViewById(R.id.textview_start_time);
        startTimeHint = findViewById(R.id.iv_start_time_hint);
        startTimeText = findViewById(R.id.tv_start_time);
        startDateText = findViewById(R.id.tv_start_date);
        endTimeLabel = findViewById(R.id.textview_end_time);
        endTimeHint = findViewById(R.id.iv_end_time_hint);
        earningPoolIcon = findViewById(R.id.iv_earning_pool);
        endTimeText = findViewById(R.id.tv_end_time);
        endDateText = findViewById(R.id.tv_end_date);
        cashContestTerms = findViewById(R.id.tv_cash_contest_tearms);
        earningPoolCard = findViewById(R.id.cardview_earning_pool);
        earningPoolHeader = findViewById(R.id.relative_earning_pool);
        earningPoolArrow = findViewById(R.id.imageview_dropdown_earning_pool);
        winnersList = findViewById(R.id.nslv_winners);

        earningPoolBreakup = findViewById(R.id.ll_earning_pool_breakup);
        earningPoolBreakup.setVisibility(View.GONE);


        // set click listener
        homeWalletArrow.setOnClickListener(this);
        homeWalletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        earningPoolLayout.setOnClickListener(this);


        // These balances come from prefs and can be stale until refreshWalletBalance replaces
        // them.
        silverIconText.setText(prefs.getSilverYupees());
        goldIconText.setText(prefs.getBronzeYupees());
        rupeeIconText.setText(prefs.getRupeesInWallet());


        // The terms WebView starts hidden; its header click toggles it.
        termsWebView = (WebView) findViewById(R.id.webview_tearms);
        termsWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        termsWebView.setPadding(12, 12, 12, 12);
        termsWebView.setVisibility(View.GONE);

        emptyEntriesText = findViewById(R.id.tv_empty_entries);
        mainScrollView = findViewById(R.id.sv_main);
        // Hidden until bindDealDetails fills the page, so partly bound cards are not shown.
        mainScrollView.setVisibility(View.GONE);
        mainScrollView.setSmoothScrollingEnabled(true);
        helpFrame = findViewById(R.id.frame_help);
        helpImage = findViewById(R.id.iv_help);
        closeHelpButton = findViewById(R.id.imageview_close_help);

        closeHelpButton.setOnClickListener(this);

        headerText.setVisibility(View.GONE);

        termsWebView.setWebViewClient(new DealDetailsWebViewClient(this));

        // Grab data passed through
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contestPoolId = extras.getString("contest_pool_id");
            // Only the presence of IS_USER_HOMEPAGE matters here; its value is not read.
            if (getIntent().hasExtra("IS_USER_HOMEPAGE")) {
                isUserHomepage = "1";
            }
        }

        entryFeeSilverImage.setVisibility(View.VISIBLE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);

        // handle scroll to enable pagination
        mainScrollView.setOnBottomReachedListener(new DealDetailsScrollCallback(this));

        // view animations
        animateJoinButton();
        animatePulseIcon();
    }

    /**
     * Builds the details request from isUserHomepage and isStartingGame. From the homepage it
     * sends the contest_id extra as CONTEST_ID, otherwise contestPoolId as CONTEST_POOL_ID, and
     * USER_ACTION is VIEWING_DETAILS unless a game is starting. The encrypted text goes in the
     * query string, and the reply goes to DealDetailsCallback; bindDealDetails and showLoadError
     * are the methods here that consume a result or a failure.
     */
    final void fetchDealDetails() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            String encryptedPayload = "";
            // Payload must include contest pool id and user action
            JsonObject payload = new JsonObject();
            payload.addProperty("IS_USER_HOMEPAGE", isUserHomepage);
            if (isUserHomepage.equals("1")) {
                payload.addProperty("CONTEST_ID", getIntent().getStringExtra("contest_id"));
            } else {
                payload.addProperty("CONTEST_POOL_ID", contestPoolId);
            }
            if (!isStartingGame) {
                payload.addProperty("USER_ACTION", "VIEWING_DETAILS");
            } else {
                payload.addProperty("USER_ACTION", "STARTING_GAME");
            }
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(payload.toString())) {
                try {
                    encryptedPayload = cryptoHelper.encrypt(payload.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedPayload != null) {
                try {
                    PostApiRequest.configure("/deal/dealdetails?requestParams=" + encryptedPayload, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(ActivityDealDetails.this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new DealDetailsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Posts an encrypted screen_id form field and hands the reply to DealDetailsNoOpCallback. When
     * offline it does nothing and shows no dialog, unlike the other requests.
     */
    private void markHelpImageSeen() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedPayload = "";
            JsonObject payload = new JsonObject();
            payload.addProperty("screen_id", "1");
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(payload.toString())) {
                try {
                    encryptedPayload = cryptoHelper.encrypt(payload.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RequestBody body = new FormBody.Builder().add("requestParams", encryptedPayload).build();
            try {
                PostApiRequest.configure("/deal/helpimagesaw", body, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(ActivityDealDetails.this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new DealDetailsNoOpCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Paginate calls this near the list end; marking loading at once makes isLoading, which
        // Paginate reads, report true during the delay before the runnable fires.
        isLoading = true;
        MessageLogger.log("ActivityDetails::::", "OnLoadMore" + "--" + currentPage + "--" + "loading" + isLoading);
        handler.postDelayed(loadMoreRunnable, loadMoreDelay);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Zero or negative time starts nothing. Otherwise any running timer is cancelled first, so the
     * shared countDownTimer field never leaves an older timer running, and a
     * DealDetailsCountdownTimer is started with timeLeft and 1000.
     */
    private void startCountdown(long timeLeft) {
        if (timeLeft > 0) {
            MessageLogger.log("okhttp==", "===" + timeLeft);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new DealDetailsCountdownTimer(this, timeLeft, 1000);
            countDownTimer.start();
        }
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With totalPages 3, pages 1 and 2 report more to load and page 3 reports done; with
        // totalPages still 0 it reports done from the start.
        return currentPage >= totalPages;
    }

    /**
     * Stores the row's views in activity fields that bindJoinUser then fills, so each row must be
     * bound by this call followed by bindJoinUser before the next row starts.
     */
    void bindJoinUserView(ViewHolder holder) {
        joinUserName = (TextView) holder.findViewById(R.id.tv_item_join_user_name);
        joinUserPhoto = (RoundedImageView) holder.findViewById(R.id.riv_item_join);
    }

    /**
     * Writes the three balances from the wallet reply into prefs and then shows the stored values,
     * so the text matches what later balance checks read.
     */
    private void updateWalletBalances(PojoWalletDetails walletDetails) {
        prefs.setRupeesInWallet(walletDetails.getData().getRupeeWinning());
        prefs.setSilverYupees(walletDetails.getData().getSilverBalance());
        prefs.setBronzeYupees(walletDetails.getData().getBonzeBalance());
        silverIconText.setText(prefs.getSilverYupees());
        goldIconText.setText(prefs.getBronzeYupees());
        rupeeIconText.setText(prefs.getRupeesInWallet());
    }

    /**
     * Fills the page from a details reply. It takes the pool id from the reply, sets the header
     * and card texts, entry count, prize currency icon and value, entry fee, rules HTML, timer and
     * winners, then opens the entries section and fetches its first page. Finally it switches the
     * button to invite when launched from a card page with a joined flag of "1", and logs the
     * view.
     */
    void bindDealDetails(PojoDealDetails pojoDealDetails) {
        /*contest card*/
        contestPoolId = pojoDealDetails.getData().getCONTEST_POOL_ID();
        if (!TextUtils.isEmpty(pojoDealDetails.getData().getCardName())) {
            headerText.setText(pojoDealDetails.getData().getCardName());
        } else {
            headerText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojoDealDetails.getData().getCardName())) {
            bidAndEarnText.setText(pojoDealDetails.getData().getCardName());
            bidAndEarnText.setVisibility(View.VISIBLE);
        } else {
            bidAndEarnText.setVisibility(View.INVISIBLE);
        }

        // The amount is split at the dot into whole and decimal views: "125.50" shows 125 and .50;
        // "125." splits into one part, so the decimal view shows only the dot; a value without a
        // dot hides the decimal view.
        if (!TextUtils.isEmpty(pojoDealDetails.getData().getMaxBidAmount())) {
            maxBidCard.setVisibility(View.VISIBLE);
            if (pojoDealDetails.getData().getMaxBidAmount().contains(".")) {
                maxBidDecimal.setVisibility(View.VISIBLE);
                String[] numbers = pojoDealDetails.getData().getMaxBidAmount().split(Pattern.quote("."));
                maxBidAmount.setText(numbers[0]);
                maxBidDecimal.setText("." + (numbers.length > 1 ? numbers[1] : ""));
            } else {
                maxBidDecimal.setVisibility(View.GONE);
                maxBidAmount.setText(pojoDealDetails.getData().getMaxBidAmount());
            }
        } else {
            maxBidCard.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(pojoDealDetails.getData().getImage())) {
            DrawableTypeRequest request = Glide.with(appContext).load(pojoDealDetails.getData().getImage());
            request.placeholder(R.drawable.no_image);
            request.error(R.drawable.no_image);
            request.into(bidAndEarnImage);
        }

        // Both counts must be present; 12 joined of 50 reads 12/50. A non-integer value makes
        // Integer.parseInt throw.
        if (!TextUtils.isEmpty(pojoDealDetails.getData().getNUMBER_OF_SPOTS_JOIN()) && !TextUtils.isEmpty(pojoDealDetails.getData().getNUMBER_OF_SPOTS())) {
            int userJoin = Integer.parseInt(pojoDealDetails.getData().getNUMBER_OF_SPOTS_JOIN());
            int totalEntries = Integer.parseInt(pojoDealDetails.getData().getNUMBER_OF_SPOTS());
            entriesDetails.setText(userJoin + "/" + totalEntries);
        } else {
            entriesDetails.setVisibility(View.INVISIBLE);
        }


        // The prize currency code picks the icon; only the rupee code prefixes the value with the
        // rupee symbol and shows the cash terms line. A code matching none of the three leaves the
        // icon, value and terms untouched.
        if (pojoDealDetails.getData().getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.BRONZE.code)) {
            earningPoolIcon.setImageResource(R.drawable.ic_bronze_icon);
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getWINNING_POOL())) {
                winningPoolValue.setText(pojoDealDetails.getData().getWINNING_POOL());
            } else {
                winningPoolValue.setVisibility(View.INVISIBLE);
            }

            cashContestTerms.setVisibility(View.GONE);
        } else if (pojoDealDetails.getData().getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.SILVER.code)) {
            earningPoolIcon.setImageResource(R.drawable.ic_silver_icon);
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getWINNING_POOL())) {
                winningPoolValue.setText(pojoDealDetails.getData().getWINNING_POOL());
            } else {
                winningPoolValue.setVisibility(View.INVISIBLE);
            }
            cashContestTerms.setVisibility(View.GONE);
        } else if (pojoDealDetails.getData().getEarningPoolcurrency().equals(ContestConstants.PrizeCurrency.RUPEE.code)) {
            earningPoolIcon.setImageResource(R.drawable.ic_earning_pool);
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getWINNING_POOL())) {
                winningPoolValue.setText(this.getResources().getString(R.string.rupee_symbol) + pojoDealDetails.getData().getWINNING_POOL());
            } else {
                winningPoolValue.setVisibility(View.INVISIBLE);
            }
            cashContestTerms.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(pojoDealDetails.getData().getDEFAULT_WINNERS())) {
            winnersDetailsText.setText(pojoDealDetails.getData().getDEFAULT_WINNERS());
        } else {
            winnersDetailsText.setVisibility(View.INVISIBLE);
        }


        // Free deals are paid in bronze at COST and set the BRONZE label; paid deals show twice
        // COST in silver. The float passes through BigDecimal and stripTrailingZeros, so COST "10"
        // displays 10 rather than 10.0 and a paid COST of "7.5" displays 15.
        if (pojoDealDetails.getData().getIS_CONTEST_FREE().equals("1")) {
            paymentOption = ContestConstants.PayoutMode.BRONZE.label;
            entryFeeSilverImage.setImageResource(R.drawable.ic_bronze_icon);
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getCOST())) {
                BigDecimal bronze = new BigDecimal(String.valueOf(Float.parseFloat(pojoDealDetails.getData().getCOST())));
                entryFeeText.setText(bronze.stripTrailingZeros().toPlainString());
            }
        } else {
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getCOST())) {
                BigDecimal silver = new BigDecimal(String.valueOf((Float.parseFloat(pojoDealDetails.getData().getCOST()) * 2)));
                entryFeeText.setText(silver.stripTrailingZeros().toPlainString());
            }
            entryFeeSilverImage.setImageResource(R.drawable.ic_silver_icon);
        }

        // Before a game starts the card shows RULES_TEXT, otherwise START_EARNING_NOTE_TEXT,
        // loaded as UTF-8 HTML with no base URL; an empty text hides the card.
        if (!isStartingGame) {
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getRULES_TEXT())) {
                contestHtmlCard.setVisibility(View.VISIBLE);
                termsWebView.loadDataWithBaseURL(null, pojoDealDetails.getData().getRULES_TEXT(), "text/html", "UTF-8", null);
            } else {
                // Hide terms view
                termsWebView.setVisibility(View.GONE);
                contestHtmlCard.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(pojoDealDetails.getData().getSTART_EARNING_NOTE_TEXT())) {
                contestHtmlCard.setVisibility(View.VISIBLE);
                termsWebView.loadDataWithBaseURL(null, pojoDealDetails.getData().getSTART_EARNING_NOTE_TEXT(), "text/html", "UTF-8", null);
            } else {
                // Hide terms view
                termsWebView.setVisibility(View.GONE);
                contestHtmlCard.setVisibility(View.GONE);
            }
        }

        // Whatever was loaded, the WebView is collapsed afterwards, so the terms stay closed until
        // the header is tapped.
        termsWebView.setVisibility(View.GONE);
        termsArrow.setImageResource(R.drawable.ic_expand_more);

        contestIdText.setText("ID : " + pojoDealDetails.getData().getCONTEST_NAME_ID());
        // The loader is hidden and the page revealed before the timer and lists are bound.
        appController.hideLoader();
        mainScrollView.setVisibility(View.VISIBLE);

        // bind display time now
        bindDisplayTime();

        // show winners
        if (pojoDealDetails.getData().getwINNERS() != null && pojoDealDetails.getData().getwINNERS().size() > 0) {
            // A non-empty winners list is shown with its breakup opened; otherwise the whole
            // earning pool card is hidden.
            winnersList.setVisibility(View.VISIBLE);
            showWinners(pojoDealDetails.getData().getwINNERS());

            earningPoolBreakup.setVisibility(View.VISIBLE);
            earningPoolArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            earningPoolCard.setVisibility(View.GONE);
        }

        // The entries section opens automatically here, with the same lazy adapter creation and
        // fetch guards as the entries header click.
        entriesContent.setVisibility(View.VISIBLE);
        entriesArrow.setImageResource(R.drawable.ic_expand_less);
        if (joinUsersAdapter == null) {
            setupEntriesAdapter();
        }
        if (!isLoading && !noMorePages) {
            fetchJoinedUsers(currentPage);
        }

        // Update join deal button text to INVITE if user already joined this contest.
        if ((getIntent().hasExtra("is_from_card_page") && pojoDealDetails.getData().getUserHasJoined().equals("1"))) {
            // The button turns into invite only when the intent came from a card page; userJoined
            // then makes onJoinClicked open the invite screen instead of joining.
            joinDealButton.setText(R.string.text_invite);
            userJoined = true;
        }

        if (getIntent().hasExtra("clicked_from")) {
            // clicked_from is logged as the source; without it an empty source is logged.
            logDealViewed(getIntent().getStringExtra("clicked_from"), pojoDealDetails.getData().getCardName(), pojoDealDetails.getData().getCOST());
        } else {
            logDealViewed("", pojoDealDetails.getData().getCardName(), pojoDealDetails.getData().getCOST());
        }

    }

    /**
     * Offered when a join fails but another pool is available, with the server's message as the
     * description. Cancel dismisses it through DialogDismissListener3, and confirm hands
     * contestData to DealDetailsClickListener2. The dialog is shown before its views are looked
     * up, and the show call is wrapped in a try block.
     */
    void showConfirmJoinDialog(final PojoDealDetails.Data contestData, String description) {
        // Show confirmation dialog

        Dialog joinNextPool = new Dialog(ActivityDealDetails.this);
        joinNextPool.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinNextPool.setContentView(R.layout.dialog_confirm_join_contest);
        joinNextPool.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        joinNextPool.setCanceledOnTouchOutside(false);
        joinNextPool.setCancelable(false);
        try {
            if (isFinishing()) {
                // Do nothing
            } else {
                joinNextPool.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageButton cancelJoin = (ImageButton) joinNextPool.findViewById(R.id.ib_cancel);
        final ImageButton confirmJoin = (ImageButton) joinNextPool.findViewById(R.id.ib_ok);
        TextView confirmLinking = (TextView) joinNextPool.findViewById(R.id.tv_confirm_linking);
        TextView descriptionText = (TextView) joinNextPool.findViewById(R.id.tv_description);

        descriptionText.setText(description);

        confirmLinking.setVisibility(View.GONE);
        cancelJoin.setOnClickListener(new DialogDismissListener3(ActivityDealDetails.this, joinNextPool));

        confirmJoin.setOnClickListener(new DealDetailsClickListener2(this, contestData));
    }

    /**
     * Same profile map as logEarningPoolClick plus source, card name and entry fee; only a missing
     * string resource is caught here, so other exceptions reach bindDealDetails.
     */
    private void logDealViewed(String clickedFrom, String dealName, String amount) {
        try {
            if (appContext != null) {
                AppPreferences prefs = new AppPreferences(appContext);
                Map<String, String> parameterValuesMap = new HashMap<>();
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_location_small), prefs.getLocation());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(appContext));
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_gender), prefs.getGender());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_user_name), prefs.getFirstName() + " " + prefs.getLastName());
                parameterValuesMap.put(appContext.getResources().getString(R.string.flurry_key_user_id), prefs.getUserIdNew());
                parameterValuesMap.put("Clicked from", clickedFrom);
                parameterValuesMap.put("Deal Card name", dealName);
                parameterValuesMap.put("Entry fees", amount);
                FlurryAgent.logEvent("Deal Details page viewed", parameterValuesMap);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replace-then-start pattern as startCountdown, using a DealCountdownTimer; a time of
     * zero or less hides the join button instead.
     */
    private void startEndsCountdown(long timeLeft) {
        if (timeLeft > 0) {
            MessageLogger.log("okhttp==", "===" + timeLeft);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new DealCountdownTimer(this, timeLeft, 1000);
            countDownTimer.start();
        } else {
            joinDealButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a snackbar on the header and hides the loader that the request methods showed.
     */
    final void showLoadError() {
        AppUtils.showSnackbar(settingsHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
    // Populate autocomplete values

    void populateStateList(PojoStateList stateData) {
        // Fills the state autocomplete with names; a threshold of 1 makes suggestions appear after
        // the first typed character. A null reply shows the load error, while an empty list leaves
        // the field without suggestions. stateAutoComplete comes from showStateInputDialog, which
        // must have run first.
        if (stateData != null) {
            List<PojoStateList.Datum> sponsors = stateData.getData();
            List<String> sponsorName = new ArrayList<>();
            if (sponsors != null && sponsors.size() > 0) {
                for (int i = 0; i < sponsors.size(); i++) {
                    sponsorName.add(sponsors.get(i).getStateName());
                }
                ArrayAdapter<String> adapterSponsor;
                adapterSponsor = new ArrayAdapter<String>(ActivityDealDetails.this, android.R.layout.simple_list_item_1, sponsorName);
                stateAutoComplete.setAdapter(adapterSponsor);
                stateAutoComplete.setThreshold(1);
            }
        } else {
            showLoadError();
        }
    }


    /**
     * Join a contest using available currency
     *
     * @param contestData : Contest row that user taps on in the UI
     * @param poolId      : current joinable pool id
     */
    void joinDeal(PojoDealDetails.Data contestData, String poolId) {

        // Nothing is sent unless CARD_ID and CONTEST_SET_ID are present. The contest, set and pool
        // ids are saved in prefs before the network check, so they are stored even when offline.
        // The ids come from the dealDetails field, while contestData and poolId are handed to
        // DealJoinResponseListener along with the reply.
        if (!TextUtils.isEmpty(dealDetails.getData().getCARD_ID()) && !TextUtils.isEmpty(dealDetails.getData().getCONTEST_SET_ID())) {
            AppPreferences joinPrefs = new AppPreferences(ActivityDealDetails.this);
            joinPrefs.setJoinContestId(dealDetails.getData().getCONTEST_ID());
            joinPrefs.setJoinContestSetId(dealDetails.getData().getCONTEST_SET_ID());
            joinPrefs.setJoinContestPoolId(poolId);
            if (NetworkUtils.isNetworkAvailable(this)) {
                appController.showLoader();
                String encryptedPayload = "";
                JsonObject payload = new JsonObject();
                payload.addProperty("CONTEST_ID", dealDetails.getData().getCONTEST_ID());
                payload.addProperty("CONTEST_SET_ID", dealDetails.getData().getCONTEST_SET_ID());
                payload.addProperty("CONTEST_POOL_ID", poolId);
                // The label is whatever paymentOption holds at this moment, as set by
                // bindDealDetails or the option clicks.
                payload.addProperty("PAYMENT_OPTION", paymentOption);

                CryptoHelper cryptoHelper = new CryptoHelper();
                if (!TextUtils.isEmpty(payload.toString())) {
                    try {
                        encryptedPayload = cryptoHelper.encrypt(payload.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (encryptedPayload != null) {
                    try {
                        RequestBody body = new FormBody.Builder().add("requestParams", encryptedPayload).build();
                        PostApiRequest.configure("/deal/joindeal", body, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new DealJoinResponseListener(this, contestData, poolId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                appController.showInternetDialog(this);
            }
        }
    }

    /**
     * Adds one page of users to the list the adapter already wraps and reveals the list; the
     * adapter must exist, and setupEntriesAdapter creates it before any page is requested.
     */
    void appendJoinUsers(PojoContestJoinUsers pojoContestJoinUsers) {

        // Append joined users to the existing list and notify adapter
        joinUsers.addAll(pojoContestJoinUsers.getData());
        entriesList.setVisibility(View.VISIBLE);
        emptyEntriesText.setVisibility(View.GONE);
        joinUsersAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the row views stored by bindJoinUserView. The photo is sized to a ninth of the screen
     * width: a screen 1080 px wide gives 120 by 120 px. Glide caches the source image on disk and
     * shows no_image while loading or on error.
     */
    void bindJoinUser(PojoContestJoinUsers.User data) {
        joinUserName.setText(data.getUSERNAME());
        DrawableTypeRequest loadedImageRequest = Glide.with(ActivityDealDetails.this).load(data.getPROFILEPIC());
        loadedImageRequest.dontAnimate();
        loadedImageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        loadedImageRequest.error(R.drawable.no_image);
        loadedImageRequest.placeholder(R.drawable.no_image);
        loadedImageRequest.fitCenter();
        loadedImageRequest.into(joinUserPhoto);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int columnWidth = metrics.widthPixels / 9;
        joinUserPhoto.getLayoutParams().height = columnWidth;
        joinUserPhoto.getLayoutParams().width = columnWidth;
    }

    /**
     * Stores the new balances, then toggles the card; refreshWalletBalance runs only while the
     * card is closed, so this toggle opens it.
     */
    void onWalletRefreshed(PojoWalletDetails walletDetails) {
        updateWalletBalances(walletDetails);
        toggleExpandCard();
    }

    /**
     * Branches on the result flag and on whether a payment response page is wanted, with "0"
     * meaning no page. A successful join with a success message and no page starts a payment with
     * the reply's checksum and amount. With a page, the transaction screen opens with status 1 or
     * 2 and this activity finishes. A failed join with no page offers the next pool when next-pool
     * is 1, shows the error dialog when it is 0, and does nothing for other values.
     */
    void handleJoinResponse(PojoContestJoinResponse pojoContestJoinResponse, PojoDealDetails.Data contestData, String poolId) {

        if (pojoContestJoinResponse.isResultFlag()) {

            if (pojoContestJoinResponse.getShowpaymentresponsepage().equals("0")) {
                // Join contest success
                if (!TextUtils.isEmpty(pojoContestJoinResponse.getSuccessMessage())) {
                    paymentOption.equals(ContestConstants.PayoutMode.SILVER.label);
                    try {
                        startPaytmPayment(pojoContestJoinResponse.getData().getCHECKSUM(), pojoContestJoinResponse.getData().getTXNAMOUNT(), pojoContestJoinResponse.getData().getTXNAMOUNT(), poolId, pojoContestJoinResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Both contest_id and contest_pool_id carry poolId; the name and fee come from
                // dealDetails.
                Intent intent = new Intent(ActivityDealDetails.this, ActivityDealTransaction.class);
                intent.putExtra("is_live", pojoContestJoinResponse.getIslive());
                intent.putExtra("contest_id", poolId);
                intent.putExtra("contest_pool_id", poolId);
                intent.putExtra("contest_name", dealDetails.getData().getCONTEST_NAME());
                intent.putExtra("entry_fee", dealDetails.getData().getCOST());

                if (pojoContestJoinResponse.isResultFlag()) {
                    AppUtils.showToast(ActivityDealDetails.this, "Transaction successful");
                    // Balances are reduced locally after success, silver by entryFee and bronze by
                    // COST, and clamped at 0: a silver balance of "20" less entryFee "30.0" gives
                    // -10.0, stored as 0. Only the silver change is broadcast to other screens.
                    if (paymentOption.equals(ContestConstants.PayoutMode.SILVER.label)) {
                        // Deduct silver after call completes
                        prefs.setSilverYupees(String.valueOf(Float.parseFloat(prefs.getSilverYupees()) - Float.parseFloat(entryFee)));
                        if (Float.parseFloat(prefs.getSilverYupees()) < 0) {
                            prefs.setSilverYupees("0");
                        }
                        silverIconText.setText(prefs.getSilverYupees());
                        new BroadcastHelper().sendRefreshSilverOnContestPurchase(this);
                    } else if (paymentOption.equals(ContestConstants.PayoutMode.BRONZE.label)) {
                        prefs.setBronzeYupees(String.valueOf(Float.parseFloat(prefs.getBronzeYupees()) - Float.parseFloat(dealDetails.getData().getCOST())));
                        if (Float.parseFloat(prefs.getBronzeYupees()) < 0) {
                            prefs.setBronzeYupees("0");
                        }
                        goldIconText.setText(prefs.getBronzeYupees());
                    }
                    intent.putExtra("msg", pojoContestJoinResponse.getSuccessMessage());
                    intent.putExtra("status", "1");
                } else {
                    AppUtils.showToast(ActivityDealDetails.this, "Transaction Failed");
                    intent.putExtra("msg", pojoContestJoinResponse.getErrorMessage());
                    intent.putExtra("status", "2");
                }

                startActivity(intent);
                // finish closes this screen, so going back from the transaction page does not
                // return here.
                finish();


            }
        } else {

            if (pojoContestJoinResponse.getShowpaymentresponsepage().equals("0")) {
                if (pojoContestJoinResponse.getNextPoolAvailable() == 1) {
                    // Next pool available, show confirm pool dialog
                    try {
                        showConfirmJoinDialog(contestData, pojoContestJoinResponse.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (pojoContestJoinResponse.getNextPoolAvailable() == 0) {
                    try {
                        showContestErrorDialog(pojoContestJoinResponse.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // show failed page

                Intent intent = new Intent(ActivityDealDetails.this, ActivityDealTransaction.class);
                // The same extras as the success path, with the status and message chosen by the
                // result flag.
                intent.putExtra("is_live", pojoContestJoinResponse.getIslive());
                intent.putExtra("contest_id", poolId);
                intent.putExtra("contest_pool_id", poolId);
                intent.putExtra("contest_name", dealDetails.getData().getCONTEST_NAME());
                intent.putExtra("entry_fee", dealDetails.getData().getCOST());

                if (pojoContestJoinResponse.isResultFlag()) {
                    prefs.setSilverYupees(String.valueOf(Float.parseFloat(prefs.getSilverYupees()) - Float.parseFloat(entryFee)));
                    intent.putExtra("msg", pojoContestJoinResponse.getSuccessMessage());
                    intent.putExtra("status", "1");
                    AppUtils.showToast(ActivityDealDetails.this, "Transaction successful");

                } else {
                    intent.putExtra("msg", pojoContestJoinResponse.getErrorMessage());
                    intent.putExtra("status", "2");
                    AppUtils.showToast(ActivityDealDetails.this, "Transaction Failed");
                }

                startActivity(intent);
                finish();

            }

        }
    }

    /**
     * A PAYTMPAYMENTSERVER of "0" picks the staging service and any other value production. The
     * order map takes merchant, website, channel, order, industry and callback values from the
     * reply, the stored user id as customer id, txnAmount as the amount and the first argument as
     * CHECKSUMHASH; handleJoinResponse passes the reply's CHECKSUM there. The outcome goes to
     * PaytmPaymentCallback along with the reply and pool id.
     */
    public void startPaytmPayment(String appType, String productdata, String txnAmount, String poolId, PojoContestJoinResponse pojoContestJoinResponse) {

        PaytmPGService Service;

        if (pojoContestJoinResponse.getData().getPAYTMPAYMENTSERVER().equals("0")) {
            Service = PaytmPGService.getStagingService();
        } else {
            Service = PaytmPGService.getProductionService();
        }

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", pojoContestJoinResponse.getData().getMID());
        paramMap.put("WEBSITE", pojoContestJoinResponse.getData().getWEBSITE());
        paramMap.put("CHANNEL_ID", pojoContestJoinResponse.getData().getCHANNELID());
        paramMap.put("ORDER_ID", pojoContestJoinResponse.getData().getORDERID());
        paramMap.put("CUST_ID", prefs.getUserIdNew());
        paramMap.put("INDUSTRY_TYPE_ID", pojoContestJoinResponse.getData().getINDUSTRYTYPEID());
        paramMap.put("TXN_AMOUNT", txnAmount);
        paramMap.put("CALLBACK_URL", pojoContestJoinResponse.getData().getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", appType);
        MessageLogger.log("okhttp: paytm param==", "" + paramMap.toString());

        PaytmOrder Order = new PaytmOrder(paramMap);

        // The order is given to the service with initialize before startPaymentTransaction runs on
        // that same service.
        Service.initialize(Order, null);

        Service.startPaymentTransaction(this, true, true, new PaytmPaymentCallback(this, pojoContestJoinResponse, poolId));
    }


    /**
     * Posts the transaction GUID and pool id, encrypted in requestParams, to the confirm-payment
     * endpoint; DealPaymentCallback receives the reply along with both values.
     */
    void confirmCashPayment(String transactionGuid, String poolId) {
        appController.showLoader();
        String encryptedPayload = "";
        JsonObject payload = new JsonObject();
        payload.addProperty("TRANSACTION_GUID", transactionGuid);
        payload.addProperty("CONTEST_POOL_ID", poolId);

        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(payload.toString())) {
            try {
                encryptedPayload = cryptoHelper.encrypt(payload.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedPayload != null) {
            try {
                RequestBody body = new FormBody.Builder().add("requestParams", encryptedPayload).build();
                PostApiRequest.configure("/cash/confirmpayment", body, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new DealPaymentCallback(this, poolId, transactionGuid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Points winnersData at the server list and builds a new adapter over it on each call, so the
     * winners list shows exactly that list.
     */
    private void showWinners(List<PojoRewardBreakUpDeal.Data.WINNER> winnersData) {
        this.winnersData.clear();
        this.winnersData = winnersData;

        winnersAdapter = new RewardBreakUpWinnersAdapter(ActivityDealDetails.this, ActivityDealDetails.this, this.winnersData, R.layout.row_layout_reward_breakup_deal);
        winnersList.setAdapter(winnersAdapter);
    }

    /**
     * Stores one row's views in activity fields for bindWinnerReward, so each row must run this
     * and then bindWinnerReward before the next row.
     */
    void bindWinnerRowView(ViewHolder holder) {
        rowContainer = (LinearLayout) holder.findViewById(R.id.ll_row_container);
        topLine = holder.findViewById(R.id.view_top_line);
        rankText = (TextView) holder.findViewById(R.id.tv_rank);
        frame_first_frame = (FrameLayout) holder.findViewById(R.id.frame_first_frame);
        priceText = (TextView) holder.findViewById(R.id.tv_price);
        silverEarningsLayout = (LinearLayout) holder.findViewById(R.id.ll_silver_earnings);
        silverEarningIcon = (ImageView) holder.findViewById(R.id.iv_silver_earning);
        silverEarningText = (TextView) holder.findViewById(R.id.tv_silver_earning);
        textAndSymbol = (TextView) holder.findViewById(R.id.text_and_symbol);
        frame_second_frame = (FrameLayout) holder.findViewById(R.id.frame_second_frame);
        bronzeEarningsLayout = (LinearLayout) holder.findViewById(R.id.ll_bronze_earning);
        bronzeEarningIcon = (ImageView) holder.findViewById(R.id.iv_bronze_earning);
        bronzeEarningText = (TextView) holder.findViewById(R.id.tv_bronze_earning);
        voucherEarningLayout = (LinearLayout) holder.findViewById(R.id.ll_voucher_earning);
        voucherIcon = (ImageView) holder.findViewById(R.id.iv_voucher);
        voucherValueText = (TextView) holder.findViewById(R.id.tv_voucher_value);
        dealImage = (ImageView) holder.findViewById(R.id.iv_deal);
    }

    /**
     * A rank range prints both ends, so start 4 and end 10 give 4 - 10, while an empty end prints
     * only the start. With details present, the second frame and separator are hidden and the
     * reward type picks the display; with no details only the rank and top line change, and the
     * other views keep their earlier state.
     */
    void bindWinnerReward(PojoRewardBreakUpDeal.Data.WINNER data) {
        topLine.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.getENDRANK())) {
            rankText.setText(data.getSTARTRANK());
        } else {
            rankText.setText(data.getSTARTRANK() + " - " + data.getENDRANK());
        }

        // check reward type
        if (data.getDETAILS() != null) {
            frame_second_frame.setVisibility(View.GONE);
            textAndSymbol.setVisibility(View.GONE);
            // Rupee and DEAL rewards show the rupee value in priceText beside an image pinned
            // right with 8 px margins, a fixed rupee drawable here and the product image for
            // deals; an empty value hides the price and image.
            if (data.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(data.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + data.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealImage.setVisibility(View.VISIBLE);
                    dealImage.setImageResource(R.drawable.ruppe_black);
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.RIGHT;
                    p.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(p);
                    silverEarningsLayout.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (data.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                // Silver and bronze rewards share the silver layout and differ only in the icon;
                // the value is still written to priceText, which stays hidden.
                if (!TextUtils.isEmpty(data.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(data.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                    silverEarningsLayout.setVisibility(View.VISIBLE);
                    silverEarningText.setText(data.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.RIGHT;
                    p.setMargins(8, 8, 8, 8);
                    silverEarningsLayout.setLayoutParams(p);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (data.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(data.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(data.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.VISIBLE);
                    silverEarningIcon.setImageResource(R.drawable.ic_bronze_icon);
                    silverEarningText.setText(data.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.RIGHT;
                    p.setMargins(8, 8, 8, 8);
                    silverEarningsLayout.setLayoutParams(p);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (data.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(data.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + data.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealImage.setVisibility(View.VISIBLE);
                    DrawableTypeRequest loadedImageRequest = Glide.with(ActivityDealDetails.this).load(data.getDETAILS().getPRODUCTIMAGE());
                    loadedImageRequest.placeholder(R.drawable.no_image);
                    loadedImageRequest.error(R.drawable.no_image);
                    loadedImageRequest.into(dealImage);
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.RIGHT;
                    p.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(p);
                    silverEarningsLayout.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealImage.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else {
                // Any other reward type, matched case-sensitively, hides the price, image and coin
                // layout.
                priceText.setVisibility(View.INVISIBLE);
                dealImage.setVisibility(View.GONE);
                silverEarningsLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Target of the onJoinClicked branch taken while a game is starting; it has no effect.
     */
    private void doNothing() {
    }
}
