/*
 * Displays one contest pool's details, lets the user page through who has joined, and runs either
 * the join flow or, when opened to start play, the start-contest request. onCreate sets the locale
 * and layout, initViews binds views and reads the launching intent, and then fetchContestDetails
 * asks the server for the pool. Every server call builds a JSON object, encrypts it with
 * CryptoHelper, sends it with the four session credentials from AppPreferences, and hands the
 * reply to a listener object that receives this activity. The join path shares state across calls:
 * contestDetails, paymentOption, hasEnoughSilver and entryFeeAmount are set by one step and read
 * by later ones.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PutApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.widget.PaginateScrollView;

import app.ui.GenericListAdapter;
import app.ui.SponsorAdapter;
import app.ui.ViewHolder;
import app.config.ContestConstants;
import app.session.AppPreferences;
import com.paginate.Paginate;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements View.OnClickListener so that one onClick routes every tappable view by identity. It
 * implements Paginate.Callbacks so a pagination helper can ask isLoading and hasLoadedAllItems
 * before calling onLoadMore.
 */
public class ActivityContestDetails extends AppCompatActivity implements View.OnClickListener, Paginate.Callbacks {

    /**
     * Pool id read from the "contest_id" intent extra in initViews. fetchContestDetails does
     * nothing while it is empty, and loadEntries and joinContest send it as CONTEST_POOL_ID.
     */
    String contestPoolId = null;
    AppController appController;
    AppPreferences userSession;
    /**
     * Read by the join, tooltip-logging and payment paths without null checks, so it must hold
     * loaded details before any of those clicks are handled.
     */
    PojoContestDetails contestDetails;
    PojoStateList stateList;
    GenericListAdapter<PojoContestJoinUsers.User> joinUsersAdapter;
    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    RelativeLayout settingsHeader;
    TextView headerText;
    FrameLayout entriesContent;
    TextView buyButton;
    TextView buyWebsiteText;
    Dialog stateDialog;
    /**
     * Filled only by isStateValid when the typed name matches a state exactly. updateUserState
     * sends whatever it holds, including the initial empty string.
     */
    String selectedStateId = "";
    /**
     * Set to the CASH or SILVER PayoutMode label by the option clicks just before joinContest,
     * which sends it as PAYMENT_OPTION. handleJoinResponse compares it against the SILVER label,
     * so it must be set before a join reply is handled.
     */
    String paymentOption;
    /**
     * Milliseconds onLoadMore waits before posting loadMoreRunnable, so reaching the bottom
     * fetches the next page two seconds later.
     */
    protected long loadMoreDelay = 2000L;
    /**
     * With maxPage at 0 and currentPage at 1, hasLoadedAllItems reports true until maxPage is
     * raised above the current page.
     */
    protected int maxPage = 0;
    int currentPage = 1;
    /**
     * isLoadingEntries prevents overlapping page fetches. loadEntries and onLoadMore set it and
     * isLoading reports it. The expand paths call loadEntries only when it and entriesLoaded are
     * both false.
     */
    boolean isLoadingEntries = false;
    boolean entriesLoaded = false;
    boolean isJoinInProgress = false;

    private ImageView backButton, walletIcon;
    private CardView contestContainerCard;
    private LinearLayout encouragedByLayout;
    private TextView learningLText, learningEarnText, learningIngText, encouragedByText;
    private RecyclerView encouragedByList;
    private CardView contestDetailsCard;
    private TextView entriesLabel, entriesDetailsText, minToStartText;
    private ImageView entriesHintIcon;
    private TextView startTimeLabel, startTimeText, startDateText;
    private ImageView startTimeHintIcon;
    private TextView endTimeLabel, endTimeText, endDateText;
    private ImageView endTimeHintIcon;
    private CardView winningDetailsCard;
    private TextView winningPoolLabel, winningPoolValue, winnersLabel, winnersDetailsText;
    private ImageView winningPoolHintIcon, winningDetailsIcon;
    private CardView feeDetailsCard;
    private TextView entryFeeText, joinContestButton;
    private CardView contestHtmlCard;
    private WebView termsWebView;
    private RelativeLayout entriesHeader;
    private ImageView entriesArrow;
    private NonScrollListView entriesList;
    private TextView joinUserNameText;
    private RoundedImageView joinUserImage;
    /**
     * Handler created on the activity's thread; onLoadMore posts the delayed page fetch through
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Backing list shared with joinUsersAdapter. appendJoinUsers adds each page to it in place, so
     * pages accumulate rather than replace each other.
     */
    private List<PojoContestJoinUsers.User> joinUsers = new ArrayList<>();
    private TextView emptyEntriesText;
    private PaginateScrollView mainScrollView;
    private TextView contestIdText;

    private LinearLayout stateDialogLayout;
    private TextView stepAwayText, selectStateText;
    private AutoCompleteTextView locationInput;
    private ImageView stateDropIcon;
    private TextView stateErrorText, confirmStateButton;

    /**
     * True when launched with a "contest_pool_id" extra. It turns the join button into a start
     * button, selects STARTING_GAME in fetchContestDetails, and picks the start-earning note
     * instead of the rules text.
     */
    private boolean startingGame = false;
    private boolean stateUpdateInProgress = false;

    private ImageView homeWalletIcon, homeWalletArrow;
    private CardView walletIconCard, greenIconCard, rupeeIconCard, silverIconCard, goldIconCard;
    private LinearLayout themeColorIconLayout, learnerYupeesLayout, rupeeIconLayout, silverIconLayout, goldIconLayout;
    private ImageView greenIcon, rupeeIcon, silverIcon, goldIcon;
    private TextView greenIconText, rupeeIconText, silverIconText, goldIconText, clickToViewDetailsText;
    private String yupeeType = "";
    /**
     * Mirrors whether walletIconCard is visible. initViews hides the card, and toggleWalletCard
     * flips both together.
     */
    private boolean isWalletExpanded = false;

    private RelativeLayout termsHeader;
    private ImageView termsArrow;

    private RelativeLayout buySilverMainLayout;
    private TextView buySilverConfirmationText;
    private LinearLayout availableSilverLayout;
    private ImageView availableSilverIcon;
    private TextView availableSilverText;
    private View availableSilverLine;
    private LinearLayout entryFeeLayout;
    private ImageView silverEntryFeeIcon;
    private TextView entryFeeValueText, notEnoughYupeesText;
    private ImageView closeBuyDialogIcon;

    /**
     * Result of the silver check: the entry fee, twice COST, must be at most the stored silver
     * balance. The buy dialogs read it to choose between a Join label and a Buy label.
     */
    private boolean hasEnoughSilver = false;
    /**
     * These strings are recomputed each time a buy dialog opens. entryFeeAmount is also used by
     * handleJoinResponse to subtract the fee from the stored silver balance after a join.
     */
    private String shortfallAmount = "";
    private String buyAmount = "";
    private ImageView silverEntryFeeImage;
    private String entryFeeAmount = "";
    private String availableSilver = "";
    private String statusMessage = "";
    private LinearLayout rupeeOptionLayout, silverOptionLayout;

    private RelativeLayout buySilverWebsiteMainLayout;
    private TextView buySilverWebsiteConfirmationText;
    private LinearLayout availableSilverWebsiteLayout;
    private ImageView availableSilverWebsiteIcon;
    private TextView availableSilverWebsiteText;
    private View availableSilverWebsiteLine;
    private LinearLayout entryFeeWebsiteLayout;
    private ImageView silverEntryFeeWebsiteIcon;
    private TextView entryFeeWebsiteText;
    private View entryFeeWebsiteLine;
    private TextView notEnoughYupeesWebsiteText;
    private View requiredWebsiteText;
    private LinearLayout requiredSilverLayout;
    private ImageView requiredSilverIcon;
    private TextView requiredSilverText;
    private ImageView crossWebsiteIcon;

    private LinearLayout entryFeeInSilverLayout;
    private ImageView silverEntryFeeWebsiteImage;
    private TextView silverEntryFeeDetails;

    private CardView earningPoolCard;
    private RelativeLayout earningPoolHeader;
    private ImageView earningPoolArrow;
    private NonScrollListView winnersListView;
    private LinearLayout earningPoolBreakup;
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnersList = new ArrayList<>();

    private LinearLayout rewardRowContainer;
    private View rewardTopLine;
    private TextView rankText, priceText, silverEarningText;
    private FrameLayout firstRewardFrame, secondRewardFrame;
    private LinearLayout silverEarningsLayout;
    private ImageView silverEarningIcon;
    private TextView rupeeSymbolText, bronzeEarningText;
    private LinearLayout bronzeEarningLayout, voucherEarningLayout;
    private ImageView bronzeEarningIcon, voucherIcon, dealIcon;
    private TextView voucherValueText;

    /**
     * Registered in initViews for the "show_contest_list_page" action and unregistered in
     * onDestroy. showContestList sends that same action, so this activity receives its own
     * back-press broadcast.
     */
    private BroadcastReceiver refreshReceiver = new ContestDetailsFinishReceiver(this);
    /**
     * Posted by onLoadMore after loadMoreDelay; one instance is kept in a field and reused for
     * every scroll.
     */
    private Runnable loadMoreRunnable = new ContestDetailsFetchTask(this);

    /**
     * Asks the server to begin the contest when the screen was opened to start play. The JSON
     * takes both ids from the launching intent's extras and sets IS_FROM_SUMMARY to "0". The
     * encrypted text goes in a form body field named requestParams, and the reply goes to
     * ContestDetailsResponseListener. When offline, only the internet dialog is shown and no
     * loader appears.
     */
    final void startContest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("CONTEST_ID", getIntent().getStringExtra("contest_pool_id"));
            object.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_id"));
            object.addProperty("IS_FROM_SUMMARY", "0");
            String encryptedData = "";
            CryptoHelper crypto = new CryptoHelper();
            // JsonObject.toString yields at least "{}", so the encryption always runs. If
            // encryption throws, the exception is printed and the empty string is sent on.
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encryptedData = crypto.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData == null) return;
            try {
                PostApiRequest.configure(
                                "/cash/startcontestmodule",
                                new FormBody.Builder()
                                        .add("requestParams", encryptedData)
                                        .build(),
                                userSession.getAuthorizationKeyNew(),
                                userSession.getUserIdNew(),
                                userSession.getSecurityHashNew(),
                                userSession.getUuidNew()
                        )
                        .send()
                        .setListener(new ContestDetailsResponseListener(this));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends the state chosen in the state dialog with a PUT to the registration service. It relies
     * on isStateValid having stored selectedStateId first. The reply goes to
     * ContestDetailsUpdateCallback.
     */
    final void updateUserState() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject data = new JsonObject();
            data.addProperty("state_id", selectedStateId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedText = "";
            if (!TextUtils.isEmpty(data.toString())) {
                try {
                    encryptedText = cryptoHelper.encrypt(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedText == null) return;
            try {
                PutApiRequest.configure(
                        "/Registration/UpdateUsersState",
                        new FormBody.Builder().add("requestParams", encryptedText).build(),
                        userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(),
                        userSession.getSecurityHashNew(),
                        userSession.getUuidNew()
                    )
                    .send()
                    .setListener(new ContestDetailsUpdateCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fetches the rupee and yupee balances in order to expand the wallet card. The request has no
     * body, only the session credentials, and the reply goes to ContestWalletCallback.
     * fetchRupeesAndYupeesToJoin sends the same request but routes the reply to a different
     * listener, so the two are not interchangeable.
     */
    final void fetchRupeesAndYupees() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            String url = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
            url = HttpUrl.parse(url).newBuilder().build().toString();

            PostApiRequest.configure(
                "/registration/rupeesandyupees",
                null,
                new AppPreferences(this).getAuthorizationKeyNew(),
                new AppPreferences(this).getUserIdNew(),
                new AppPreferences(this).getSecurityHashNew(),
                new AppPreferences(this).getUuidNew()
                )
                .send()
                .setListener(new ContestWalletCallback(this));
        } else
            ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    /**
     * Logs the join tap to Flurry and then runs the eligibility checks. Each step has its own try,
     * so an exception while logging does not skip the checks.
     */
    final void onJoinContestClicked() {
        try {
            logContestJoinEvent(this, "join the contest clicked", contestDetails.getData().getCONTESTNAME(), "", contestDetails.getData().getCOST());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            checkJoinEligibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back navigation does not finish the activity here. It broadcasts "show_contest_list_page"
     * locally, which reaches refreshReceiver, registered by this same activity.
     */
    private void showContestList() {

        Intent intent = new Intent("show_contest_list_page");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    /**
     * Same balance request as fetchRupeesAndYupees, issued from the join tap, with its reply sent
     * to ContestDetailsResponseCallback. onClick calls onJoinContestClicked immediately afterwards
     * without waiting, so the eligibility check reads the balance already stored in
     * AppPreferences.
     */
    void fetchRupeesAndYupeesToJoin() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            String url = getString(R.string.server_base_url) + "/registration/rupeesandyupees";
            url = HttpUrl.parse(url).newBuilder().build().toString();

            PostApiRequest.configure(
                "/registration/rupeesandyupees",
                null,
                new AppPreferences(this).getAuthorizationKeyNew(),
                new AppPreferences(this).getUserIdNew(),
                new AppPreferences(this).getSecurityHashNew(),
                new AppPreferences(this).getUuidNew()
            )
                    .send()
                    .setListener(new ContestDetailsResponseCallback(this));
        } else
            ((AppController) getApplicationContext()).showInternetDialog(this);
    }

    /**
     * Wires the views that exist from onCreate to onClick. The wallet and earning-pool views are
     * wired in initViews instead.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        winningDetailsCard.setOnClickListener(this);
        joinContestButton.setOnClickListener(this);
        entriesHeader.setOnClickListener(this);
        termsHeader.setOnClickListener(this);
        startTimeHintIcon.setOnClickListener(this);
        endTimeHintIcon.setOnClickListener(this);
        winningPoolHintIcon.setOnClickListener(this);
        entriesHintIcon.setOnClickListener(this);

    }


    /**
     * Creates the adapter over the shared joinUsers list and clears the loading flag. Callers
     * check joinUsersAdapter for null first, so the list keeps a single adapter.
     */
    private void setupJoinUsersAdapter() {
        joinUsersAdapter = new ContestJoinUsersAdapter(this, this, joinUsers, R.layout.row_item_contest_join_user);
        entriesList.setAdapter(joinUsersAdapter);
        isLoadingEntries = false;
    }

    /**
     * The message text is fixed and goes through showAlertDialog, which displays only non-empty
     * text.
     */
    private void showStateRestrictedDialog() {
        showAlertDialog("Uh-oh! Your State Government Laws currenty \ndo not permit participation in \nPaid Cash Contests.\n\nYNot enjoy \"Earning Yupees\" from Practice section?!");
    }

    /**
     * Builds the non-cancellable buy-silver dialog opened by checkJoinEligibility. It recomputes
     * the fee, shortfall and rupee price from COST and the stored silver balance, then labels the
     * button Join when hasEnoughSilver is already true. Both listener objects receive this dialog.
     */
    private void showBuySilverYupeeDialog() {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buySilverMainLayout = (RelativeLayout) dialog.findViewById(R.id.relative_buy_silver_main);
        buySilverConfirmationText = (TextView) dialog.findViewById(R.id.textview_confirmation);
        availableSilverLayout = (LinearLayout) dialog.findViewById(R.id.ll_ava_silver_yupee);
        availableSilverIcon = (ImageView) dialog.findViewById(R.id.iv_silver_icon_avail_yupees);
        availableSilverText = (TextView) dialog.findViewById(R.id.tv_ava_silver_yupees);
        availableSilverLine = dialog.findViewById(R.id.view_line_avail_silver_yupees);
        entryFeeLayout = (LinearLayout) dialog.findViewById(R.id.ll_entry_fee);
        silverEntryFeeIcon = (ImageView) dialog.findViewById(R.id.iv_silver_icon_entry_fee);
        entryFeeValueText = (TextView) dialog.findViewById(R.id.tv_entry_fee);
        notEnoughYupeesText = (TextView) dialog.findViewById(R.id.tv_not_enough_yupees);
        buyButton = (TextView) dialog.findViewById(R.id.tv_buy);
        closeBuyDialogIcon = (ImageView) dialog.findViewById(R.id.iv_cross);

        // Entry fee in silver yupees is twice the contest cost; rupees buy silver at half the shortfall
        shortfallAmount = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2 - Float.parseFloat(userSession.getSilverBalance()));
        // For example, COST "50" and balance "30" give an entry fee of 100.0, a shortfall of 70.0
        // and a price of 35.0. When silver covers the fee the shortfall is zero or negative (a
        // balance of 120 gives -20.0), but in that case the Join label replaces the price.
        buyAmount = String.valueOf(Float.parseFloat(shortfallAmount) / 2);
        entryFeeAmount = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
        availableSilver = userSession.getSilverBalance();

        entryFeeValueText.setText(entryFeeAmount);
        availableSilverText.setText(availableSilver);

        if (hasEnoughSilver) {
            buyButton.setText("Join");
            notEnoughYupeesText.setVisibility(View.GONE);
        } else {
            buyButton.setText("Buy for " + getResources().getString(R.string.rupee_symbol) + " " + buyAmount);
        }

        closeBuyDialogIcon.setOnClickListener(new ContestDetailsDismissListener(this, dialog));
        buyButton.setOnClickListener(new ContestJoinClickListener(this, dialog));

        // Dialog.show on a finishing activity can throw, so showing is skipped in that case and
        // when the dialog is already up.
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Variant opened from the silver payment option when silver is short. Besides the fee and
     * balance, it shows the shortfall as the required silver amount, and its button reads "Buy
     * Paying" followed by the rupee price. Its listeners are different classes from those of
     * showBuySilverYupeeDialog.
     */
    private void showBuySilverYupeeWebsiteDialog() {


        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee_website);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        buySilverWebsiteMainLayout = (RelativeLayout) dialog.findViewById(R.id.relative_buy_silver_main_website);
        buySilverWebsiteConfirmationText = (TextView) dialog.findViewById(R.id.textview_confirmation_website);
        availableSilverWebsiteLayout = (LinearLayout) dialog.findViewById(R.id.ll_ava_silver_yupee_website);
        availableSilverWebsiteIcon = (ImageView) dialog.findViewById(R.id.iv_silver_icon_avail_yupees_website);
        availableSilverWebsiteText = (TextView) dialog.findViewById(R.id.tv_ava_silver_yupees_website);
        availableSilverWebsiteLine = dialog.findViewById(R.id.view_line_avail_silver_yupees_website);

        entryFeeWebsiteLayout = (LinearLayout) dialog.findViewById(R.id.ll_entry_fee_website);
        silverEntryFeeWebsiteIcon = (ImageView) dialog.findViewById(R.id.iv_silver_icon_entry_fee_website);
        entryFeeWebsiteText = (TextView) dialog.findViewById(R.id.tv_entry_fee_website);

        entryFeeWebsiteLine = dialog.findViewById(R.id.view_enry_fee_website);
        notEnoughYupeesWebsiteText = (TextView) dialog.findViewById(R.id.tv_not_enough_yupees_website);
        requiredWebsiteText = dialog.findViewById(R.id.tv_requried_website);
        requiredSilverLayout = (LinearLayout) dialog.findViewById(R.id.ll_required_silver_yupee);
        requiredSilverIcon = (ImageView) dialog.findViewById(R.id.iv_required_silver_yupee);
        requiredSilverText = (TextView) dialog.findViewById(R.id.tv_required_silver_yupee);
        buyWebsiteText = (TextView) dialog.findViewById(R.id.tv_buy_website);
        crossWebsiteIcon = (ImageView) dialog.findViewById(R.id.iv_cross_website);
        // Same arithmetic as the other buy dialog: COST "20" and balance "10" give an entry of
        // 40.0, a required amount of 30.0 and a price of 15.0. Float.parseFloat throws on an empty
        // or non-numeric COST or balance, which stops the dialog from being built or shown.
        shortfallAmount = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2 - Float.parseFloat(userSession.getSilverBalance()));
        buyAmount = String.valueOf(Float.parseFloat(shortfallAmount) / 2);
        entryFeeAmount = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
        availableSilver = userSession.getSilverBalance();

        entryFeeWebsiteText.setText(entryFeeAmount);
        availableSilverWebsiteText.setText(availableSilver);
        requiredSilverText.setText(shortfallAmount);
        if (hasEnoughSilver) {
            buyWebsiteText.setText("Join");
            notEnoughYupeesWebsiteText.setVisibility(View.GONE);
        } else {
            buyWebsiteText.setText("Buy Paying " + getResources().getString(R.string.rupee_symbol) + " " + buyAmount);
        }
        crossWebsiteIcon.setOnClickListener(new ContestDetailsDismissClickListener(this, dialog));
        buyWebsiteText.setOnClickListener(new JoinContestClickListener(this, dialog));

        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Creates and shows the non-cancellable state prompt, then looks up its views. locationInput
     * offers no suggestions until setStateSuggestions attaches an adapter. The confirm button goes
     * to ContestDetailsClickListener2.
     */
    final void showStateInputDialog() {
        stateDialog = new Dialog(this);
        stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stateDialog.setContentView(R.layout.dialog_state_input);
        stateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stateDialog.setCanceledOnTouchOutside(false);
        stateDialog.setCancelable(false);
        stateDialog.show();
        stateDialogLayout = (LinearLayout) stateDialog.findViewById(R.id.linear_earning_time_up);
        stepAwayText = (TextView) stateDialog.findViewById(R.id.textview_step_away);
        selectStateText = (TextView) stateDialog.findViewById(R.id.textview_select_state);
        locationInput = (AutoCompleteTextView) stateDialog.findViewById(R.id.auto_complete_location);
        stateDropIcon = (ImageView) stateDialog.findViewById(R.id.imageview_state_drope);
        stateErrorText = (TextView) stateDialog.findViewById(R.id.tv_state_error);
        confirmStateButton = (TextView) stateDialog.findViewById(R.id.textview_confirm);
        confirmStateButton.setOnClickListener(new ContestDetailsClickListener2(this));
    }

    /**
     * Swaps the entries list for the empty-entries message; appendJoinUsers does the reverse when
     * a page arrives.
     */
    final void hideEntries() {
        entriesList.setVisibility(View.GONE);
        emptyEntriesText.setVisibility(View.VISIBLE);
    }


    private void startContestFromEarning() {
        startContest();
    }

    /**
     * Flips isWalletExpanded together with the card visibility and the arrow icon, so the flag and
     * the screen stay in step.
     */
    private void toggleWalletCard() {
        if (!isWalletExpanded) {
            isWalletExpanded = true;
            walletIconCard.setVisibility(View.VISIBLE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            isWalletExpanded = false;
            walletIconCard.setVisibility(View.GONE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_more);
        }


    }

    /**
     * Validates the typed state against the stateList field and records its id, so that field must
     * be loaded first. Blank input shows the error styling. Otherwise the untrimmed text must
     * equal a state name exactly, case and spaces included, because the loop uses String.equals:
     * "Kerala" matches a name "Kerala", but "kerala" or "Kerala " do not. A miss also clears the
     * input.
     */
    final boolean isStateValid() {
        if (TextUtils.isEmpty(locationInput.getText().toString().trim())) {
            stateErrorText.setVisibility(View.VISIBLE);
            locationInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            locationInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, R.drawable.ic_drop_down_arrow_error, 0);
            return false;
        } else {
            boolean flag = false;
            for (int i = 0; i < stateList.getData().size(); i++) {
                if (locationInput.getText().toString().equals(stateList.getData().get(i).getStateName())) {
                    flag = true;
                    selectedStateId = stateList.getData().get(i).getStateId();
                    break;
                }
            }
            if (flag) {
                stateErrorText.setVisibility(View.GONE);
                locationInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                return true;
            } else {
                stateErrorText.setVisibility(View.VISIBLE);
                locationInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                locationInput.setText("");
                return false;
            }
        }
    }

    /**
     * Wraps the base context with Calligraphy so custom fonts apply to views inflated by this
     * activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Replaces the default back behaviour with the list broadcast; finish is not called here.
     */
    @Override
    public void onBackPressed() {
        showContestList();
    }

    /**
     * Routes every click by view identity. The join button starts the contest in start mode;
     * otherwise it fires the balance request and the eligibility check together. The silver option
     * recomputes hasEnoughSilver and either joins with silver or opens the website buy dialog. The
     * section headers toggle visibility and arrow icons, hint icons log an event and show a
     * tooltip, and wallet views expand via a fetch or collapse locally.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == winningDetailsCard) {
            AppUtils.logDetailedEvent(this, "Earning pool split viewed", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "Contest Detail", contestDetails.getData().getWINNINGPOOL(), "PEP", "");
            startActivity(new Intent(this, ActivityRewardBreakUpPage.class)
                    .putExtra("contest_set_id", contestDetails.getData().getCONTESTSETID()));
        } else if (v == joinContestButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (startingGame) {
                    startContestFromEarning();
                } else {
                    fetchRupeesAndYupeesToJoin();
                    onJoinContestClicked();
                }
            } else {
                appController.showInternetDialog(this);
            }
        } else if (v == rupeeOptionLayout) {
            try {
                AppUtils.logEvent(this, "click on rupee from rupee/silver pop-up");
                paymentOption = ContestConstants.PayoutMode.CASH.label;
                joinContest(contestDetails.getData(), contestPoolId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == silverOptionLayout) {
            AppUtils.logEvent(this, "click on silver from rupee/silver pop-up");
            // Same fee rule as checkJoinEligibility: COST "50" needs 100 silver, so a balance of
            // "100" passes and "99.5" does not.
            hasEnoughSilver = Float.parseFloat(contestDetails.getData().getCOST()) * 2 <= Float.parseFloat(userSession.getSilverBalance()) ? true : false;
            if (hasEnoughSilver) {
                try {
                    // Set here because handleJoinResponse later subtracts this value from the
                    // stored silver balance. Without this line, the value left by an earlier buy
                    // dialog would be used.
                    entryFeeAmount = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
                    paymentOption = ContestConstants.PayoutMode.SILVER.label;
                    joinContest(contestDetails.getData(), contestPoolId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showBuySilverYupeeWebsiteDialog();
            }


        } else if (v == entriesHeader) {
            // Expanding the entries section creates the adapter on first use and fetches the
            // current page only if no fetch is running and nothing has been loaded yet. Collapsing
            // only hides the section.
            if (entriesContent.getVisibility() == View.VISIBLE) {
                entriesContent.setVisibility(View.GONE);
                entriesArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                entriesContent.setVisibility(View.VISIBLE);
                entriesArrow.setImageResource(R.drawable.ic_expand_less);
                if (joinUsersAdapter == null)
                    setupJoinUsersAdapter();
                if (!isLoadingEntries && !entriesLoaded) {
                    loadEntries(currentPage);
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
        } else if (v == startTimeHintIcon) {
            AppUtils.showTooltip(this, startTimeHintIcon, "Contest will start at this time", true);
            AppUtils.logDetailedEvent(this, "Question marks", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "", "", "", "Start Time");

        } else if (v == endTimeHintIcon) {
            AppUtils.logDetailedEvent(this, "Question marks", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "", "", "", "End Time");
            AppUtils.showTooltip(this, endTimeHintIcon, "Contest will end at this time", true);

        } else if (v == winningPoolHintIcon) {
            AppUtils.logDetailedEvent(this, "Question marks", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "", "", "", "Earning Pool");
            AppUtils.showTooltip(this, winningPoolHintIcon, "This is total earnings to be won for all the winners combined", true);

        } else if (v == entriesHintIcon) {
            AppUtils.logDetailedEvent(this, "Question marks", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "", "", "", "Entries");
            AppUtils.showTooltip(this, entriesHintIcon, "Total number of entries joined the contest", true);

        } else if (v == homeWalletArrow) {
            // Collapsing is done locally. Expanding never toggles directly; it only issues the
            // balance request.
            if (!isWalletExpanded)
                fetchRupeesAndYupees();
            else
                toggleWalletCard();
        } else if (v == homeWalletIcon) {
            if (!isWalletExpanded)
                fetchRupeesAndYupees();
            else
                toggleWalletCard();
        } else if (v == silverIconCard) {
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_silver);
                startLearnerYupeeTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (v == rupeeIconCard) {
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_rupee);
                startLearnerYupeeTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        } else if (v == goldIconCard) {
            if (appController.isNetworkAvailable()) {
                yupeeType = getString(R.string.text_bronze);
                startLearnerYupeeTransaction();
            } else {
                appController.showInternetDialog(this);
            }
        }
    }

    /**
     * Applies the saved language before inflating the layout, so strings resolve from the updated
     * configuration: codes 1, 2 and 3 select English, Hindi and Portuguese. initViews,
     * setClickListeners and fetchContestDetails then run in that order. The listeners need bound
     * views, and the fetch needs contestPoolId and startingGame from initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);
        if (appPreferences.getLanguage() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_details);

        } else if (appPreferences.getLanguage() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_details);
        } else if (appPreferences.getLanguage() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_details);
        }


        initViews();


        setClickListeners();

        fetchContestDetails();

    }

    /**
     * Unregisters the receiver added in initViews so the local broadcast manager keeps no
     * reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Requests the full state list when the user has no stored state; the reply goes to
     * ContestStateResponseListener.
     */
    final void fetchStates() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest.configure(
                "/Registration/getallstates",
                null,
                userSession.getAuthorizationKeyNew(),
                userSession.getUserIdNew(),
                userSession.getSecurityHashNew(),
                userSession.getUuidNew()
            )
                    .send()
                    .setListener(new ContestStateResponseListener(this));
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Fetches one page of joined users. The loading flag is raised before the network check and
     * lowered again when offline, so a failed offline attempt does not block later ones. The key
     * becomes "PAGE" through toUpperCase, and the encrypted JSON travels in the query string
     * rather than a form body. ContestJoinUsersCallback2 receives the page number along with the
     * reply.
     */
    final void loadEntries(int page) {
        isLoadingEntries = true;
        MessageLogger.log("ActivityDetails::::", "NetworkCallForEntries--" + page + "====" + isLoadingEntries);
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("CONTEST_POOL_ID", contestPoolId);
            object.addProperty("page".toUpperCase(), String.valueOf(page));
            String encryptedData = "";
            CryptoHelper crypto = new CryptoHelper();
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encryptedData = crypto.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData == null) return;
            try {
                PostApiRequest.configure(
                        "/cash/joinuserslist?requestParams=" + encryptedData,
                            null,
                            new AppPreferences(this).getAuthorizationKeyNew(),
                            new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(),
                            new AppPreferences(this).getUuidNew()
                        )
                        .send()
                        .setListener(new ContestJoinUsersCallback2(this, page));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            isLoadingEntries = false;
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Parses the yupee transaction reply. When resultFlag is set and a transaction list is
     * present, it stores the reply on AppController and opens ActivityYupeeTransaction with the
     * selected yupeeType. A false flag or a missing list shows the generic error. A null parse
     * result, as Gson gives for empty input, only hides the loader.
     */
    final void handleYupeeTransactionResponse(String response) {
        try {
            PojoYupeeTransactionDetails details = new Gson().fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (details != null) {
                if (details.isResultFlag() && details.getLearnerYupeeTransaction() != null) {
                    appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                    appController.yupeeTransactionDetails = details;
                    Intent intent = new Intent(this, ActivityYupeeTransaction.class);
                    intent.putExtra("yupeeType", yupeeType);
                    startActivity(intent);
                } else {
                    showGenericError();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows msg in the shared one-button dialog even when msg is empty; showAlertDialog is the
     * variant that skips empty text. OK is handled by ContestDetailsDialogDismissListener, which
     * receives the dialog.
     */
    final void showMessageDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
        tv.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv.setText(msg);
        tvOk.setOnClickListener(new ContestDetailsDialogDismissListener(this, dialog));
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Same layout and listener as showMessageDialog, but nothing is shown for a null or empty msg,
     * so server messages that may be blank can be passed straight in.
     */
    private void showAlertDialog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
            tv.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            tv.setText(msg);
            tvOk.setOnClickListener(new ContestDetailsDialogDismissListener(this, dialog));
            if (!isFinishing() && !dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Unlike the other message dialogs, this one can be cancelled with back or an outside touch.
     * show is wrapped in try because there is no isFinishing check.
     */
    private void showContestErrorDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_contest_error);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv = (TextView) dialog.findViewById(R.id.textview_my_contest_message);
        tv.setText(msg);
        TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
        tv.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tvOk.setOnClickListener(new ContestDetailsClickListener(this, dialog));
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays a 700 ms flash on the join card with a repeat count of 2. initViews calls it only when
     * the screen opens for joining.
     */
    private void flashJoinContestCard() {
        YoYo.with(Techniques.Flash).duration(700L).repeat(2).playOn(findViewById(R.id.card_join_the_contest));
    }

    /**
     * Plays a 700 ms pulse on the winning-details icon with a repeat count of 1; initViews calls
     * it on every open.
     */
    private void pulseWinningDetailsIcon() {
        YoYo.with(Techniques.Pulse).duration(700L).repeat(1).playOn(winningDetailsIcon);
    }

    /**
     * Decides what a join tap leads to. With a stored state and cash contests allowed ("1"), a
     * locked adult contest shows its lock message, and an unlocked one opens the buy-silver dialog
     * after computing hasEnoughSilver. A non-adult contest shows the adult error instead. Without
     * a state, the state list is fetched. With the flag "0", the restriction dialog appears. Any
     * other flag value with a stored state does nothing.
     */
    final void checkJoinEligibility() {
        // Paid contests need a known state that allows them
        if (!TextUtils.isEmpty(userSession.getStateId()) && userSession.getCashContestAllowed().equals("1")) {
            int isAdult = contestDetails.getData().getIsAdult();
            if (isAdult == 1) {
                if (contestDetails.getData().getISLOCK() == 1) {
                    showAlertDialog(contestDetails.getData().getLockMessage());
                } else {
                    // For example, COST "25" needs 50 silver, so a stored balance of "60" sets
                    // hasEnoughSilver and the dialog button reads Join.
                    hasEnoughSilver = Float.parseFloat(contestDetails.getData().getCOST()) * 2 <= Float.parseFloat(userSession.getSilverBalance());
                    try {
                        showBuySilverYupeeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showAlertDialog(contestDetails.getData().getAdultErrorMessage());
            }
        } else {
            MessageLogger.log("okhttp contest is not allowed==", "==" + userSession.getCashContestAllowed());
            if (TextUtils.isEmpty(userSession.getStateId())) {
                fetchStates();
            } else if (userSession.getCashContestAllowed().equals("0")) {
                showStateRestrictedDialog();
            }
        }
    }

    /**
     * Binds views, creates the controller loader and session, registers the list receiver and
     * reads the intent. The main scroll view stays hidden until populateContestDetails shows it.
     * The wallet card starts collapsed to match isWalletExpanded.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        userSession = new AppPreferences(this);
        appController.createLoader(this);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        walletIcon = (ImageView) findViewById(R.id.iv_wallet);
        contestContainerCard = (CardView) findViewById(R.id.cardview_container_contest);
        encouragedByLayout = (LinearLayout) findViewById(R.id.linear_encourged_by);
        learningLText = (TextView) findViewById(R.id.textview_l);
        learningEarnText = (TextView) findViewById(R.id.textview_earn);
        learningIngText = (TextView) findViewById(R.id.textview_ing);
        encouragedByText = (TextView) findViewById(R.id.textview_encourage_by);
        encouragedByList = (RecyclerView) findViewById(R.id.hlv_encouraged_by);
        contestDetailsCard = (CardView) findViewById(R.id.cardview_contest_details);
        entriesLabel = (TextView) findViewById(R.id.textview_entries);
        entriesHintIcon = (ImageView) findViewById(R.id.iv_entries_hint);
        entriesDetailsText = (TextView) findViewById(R.id.tv_entrires_details);
        minToStartText = (TextView) findViewById(R.id.tv_min_to_start);
        startTimeLabel = (TextView) findViewById(R.id.textview_start_time);
        startTimeHintIcon = (ImageView) findViewById(R.id.iv_start_time_hint);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        startDateText = (TextView) findViewById(R.id.tv_start_date);
        endTimeLabel = (TextView) findViewById(R.id.textview_end_time);
        endTimeHintIcon = (ImageView) findViewById(R.id.iv_end_time_hint);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        endDateText = (TextView) findViewById(R.id.tv_end_date);
        winningDetailsCard = (CardView) findViewById(R.id.cardview_winning_details);
        winningPoolLabel = (TextView) findViewById(R.id.textview_winnig_pool);
        winningPoolHintIcon = (ImageView) findViewById(R.id.iv_hint_winning_pool);
        winningPoolValue = (TextView) findViewById(R.id.textview_winning_pool_value);
        winnersLabel = (TextView) findViewById(R.id.textview_winners);
        winnersDetailsText = (TextView) findViewById(R.id.textview_winners_details);
        winningDetailsIcon = (ImageView) findViewById(R.id.iv_winning_details);
        feeDetailsCard = (CardView) findViewById(R.id.cardview_fee_details);
        entryFeeText = (TextView) findViewById(R.id.textview_entry_fee);
        joinContestButton = (TextView) findViewById(R.id.textview_join_the_contest);
        contestHtmlCard = (CardView) findViewById(R.id.cardview_contest_html_details);
        entriesHeader = (RelativeLayout) findViewById(R.id.relative_entries_header);
        entriesContent = (FrameLayout) findViewById(R.id.frame_entries_content);
        entriesArrow = (ImageView) findViewById(R.id.imageview_dropdown_arrow);
        entriesList = (NonScrollListView) findViewById(R.id.list_view_entries);
        emptyEntriesText = (TextView) findViewById(R.id.tv_empty_entries);
        mainScrollView = (PaginateScrollView) findViewById(R.id.sv_main);
        mainScrollView.setVisibility(View.GONE);
        mainScrollView.setSmoothScrollingEnabled(true);
        termsHeader = (RelativeLayout) findViewById(R.id.relative_terms_header);
        termsArrow = (ImageView) findViewById(R.id.imageview_dropdown_arrow_tearms);
        silverEntryFeeImage = (ImageView) findViewById(R.id.image_silver_entry_fee);
        entryFeeInSilverLayout = (LinearLayout) findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteImage = (ImageView) findViewById(R.id.image_silver_entry_fee_website);
        silverEntryFeeDetails = (TextView) findViewById(R.id.tv_entry_fee_details_in_silver);
        silverEntryFeeImage.setVisibility(View.VISIBLE);
        entryFeeInSilverLayout.setVisibility(View.GONE);
        // Bottom-of-scroll events from the main scroll view go to ContestDetailsScrollListener.
        mainScrollView.setOnBottomReachedListener(new ContestDetailsScrollListener(this));
        contestIdText = (TextView) findViewById(R.id.textview_contest_id);
        termsWebView = (WebView) findViewById(R.id.webview_tearms);
        termsWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        termsWebView.setPadding(12, 12, 12, 12);
        termsWebView.setVisibility(View.GONE);
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("show_contest_list_page"));
        termsWebView.setWebViewClient(new ContestWebViewClient(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contestPoolId = extras.getString("contest_id");
            // The extras are checked in order, so "purpose" wins over "contest_pool_id" when both
            // are present. With no extras at all, startingGame stays false, contestPoolId stays
            // null and the card does not flash.
            if (getIntent().hasExtra("purpose")) {
                joinContestButton.setVisibility(View.GONE);
            } else if (getIntent().hasExtra("contest_pool_id")) {
                startingGame = true;
                joinContestButton.setText("Start Earning");
            } else {
                startingGame = false;
                flashJoinContestCard();
            }
        }
        pulseWinningDetailsIcon();
        homeWalletIcon = (ImageView) findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = (ImageView) findViewById(R.id.imageview_home_wallet_arrow);
        walletIconCard = (CardView) findViewById(R.id.cv_icon);
        greenIconCard = (CardView) findViewById(R.id.cv_green_icon);
        themeColorIconLayout = (LinearLayout) findViewById(R.id.ll_text_theme_color_icon);
        greenIcon = (ImageView) findViewById(R.id.iv_green_icon);
        greenIconText = (TextView) findViewById(R.id.tv_green_icon);
        learnerYupeesLayout = (LinearLayout) findViewById(R.id.ll_learner_yupees);
        rupeeIconCard = (CardView) findViewById(R.id.cv_rupee_icon);
        rupeeIconLayout = (LinearLayout) findViewById(R.id.ll_rupee_icon);
        rupeeIcon = (ImageView) findViewById(R.id.iv_rupee_icon);
        rupeeIconText = (TextView) findViewById(R.id.tv_rupee_icon);
        silverIconCard = (CardView) findViewById(R.id.cv_silver_icon);
        silverIconLayout = (LinearLayout) findViewById(R.id.ll_silver_icon);
        silverIcon = (ImageView) findViewById(R.id.iv_silver_icon);
        silverIconText = (TextView) findViewById(R.id.tv_silver_icon);
        goldIconCard = (CardView) findViewById(R.id.cv_gold_icon);
        goldIconLayout = (LinearLayout) findViewById(R.id.ll_gold_icon);
        goldIcon = (ImageView) findViewById(R.id.iv_gold_icon);
        goldIconText = (TextView) findViewById(R.id.tv_gold_icon);
        clickToViewDetailsText = (TextView) findViewById(R.id.textview_click_to_view_details);
        homeWalletArrow.setOnClickListener(this);
        homeWalletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);
        earningPoolCard = (CardView) findViewById(R.id.cardview_earning_pool);
        earningPoolHeader = (RelativeLayout) findViewById(R.id.relative_earning_pool);
        earningPoolArrow = (ImageView) findViewById(R.id.imageview_dropdown_earning_pool);
        winnersListView = (NonScrollListView) findViewById(R.id.nslv_winners);
        earningPoolBreakup = (LinearLayout) findViewById(R.id.ll_earning_pool_breakup);
        earningPoolBreakup.setVisibility(View.GONE);
        earningPoolHeader.setOnClickListener(this);
        // The initial wallet figures come from AppPreferences; updateWalletBalances overwrites
        // both the preferences and these labels after a fetch.
        silverIconText.setText(userSession.getSilverBalance());
        goldIconText.setText(userSession.getBronzeBalance());
        rupeeIconText.setText(userSession.getRupeeWinning());
        walletIconCard.setVisibility(View.GONE);
    }

    /**
     * Builds a JSON object holding only the stored user id under "user_id";
     * startLearnerYupeeTransaction encrypts it.
     */
    private String buildUserIdJson() {
        final String BUNDLE_USER_ID = "user_id";
        JsonObject data = new JsonObject();
        data.addProperty(BUNDLE_USER_ID, userSession.getUserId());
        return data.toString();
    }

    /**
     * Requests the pool's details, tagged VIEWING_DETAILS or STARTING_GAME from startingGame, so
     * initViews must have run first. An empty contestPoolId skips everything, with no loader or
     * message. The encrypted JSON is placed in the query string, and the reply goes to
     * ContestDetailsResultCallback.
     */
    final void fetchContestDetails() {
        if (!TextUtils.isEmpty(contestPoolId)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                appController.showLoader();
                JsonObject object = new JsonObject();
                object.addProperty("CONTEST_POOL_ID", contestPoolId);
                if (!startingGame)
                    object.addProperty("USER_ACTION", "VIEWING_DETAILS");
                else
                    object.addProperty("USER_ACTION", "STARTING_GAME");
                String encryptedData = "";
                CryptoHelper crypto = new CryptoHelper();
                if (!TextUtils.isEmpty(object.toString())) {
                    try {
                        encryptedData = crypto.encrypt(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (encryptedData == null) return;
                try {
                    PostApiRequest.configure(
                                "/cash/contestdetails?requestParams=" + encryptedData,
                                    null,
                                    new AppPreferences(this).getAuthorizationKeyNew(),
                                    new AppPreferences(this).getUserIdNew(),
                                    new AppPreferences(this).getSecurityHashNew(),
                                    new AppPreferences(this).getUuidNew()
                                )
                            .send()
                            .setListener(new ContestDetailsResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Requests the learner yupee transaction history for the stored user; the reply goes to
     * ContestDetailsResponseListener2. buildUserIdJson is called twice, once for the emptiness
     * test and once for encryption, and returns the same text both times.
     */
    final void startLearnerYupeeTransaction() {
        // There is no connectivity check here. The wallet card clicks check
        // appController.isNetworkAvailable() before calling.
        appController.showLoader();
        String encryptedData = "";
        CryptoHelper crypto = new CryptoHelper();
        if (!TextUtils.isEmpty(buildUserIdJson())) {
            try {
                encryptedData = crypto.encrypt(buildUserIdJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedData == null) return;
        try {
            PostApiRequest.configure(
                        "/Registration/newlearneryupeetransaction?requestParams=" + encryptedData,
                            null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                        )
                    .send()
                    .setListener(new ContestDetailsResponseListener2(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the pagination helper. It raises the loading flag at once, so isLoading blocks
     * repeat calls during the two-second delay, and then posts loadMoreRunnable.
     */
    @Override
    public void onLoadMore() {
        isLoadingEntries = true;
        MessageLogger.log("ActivityDetails::::", "OnLoadMore--" + currentPage + "--loading" + isLoadingEntries);
        handler.postDelayed(loadMoreRunnable, loadMoreDelay);
    }

    /**
     * Compares only the page counters: currentPage 3 with maxPage 3 reports everything loaded.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return currentPage >= maxPage;
    }

    @Override
    public boolean isLoading() {
        return isLoadingEntries;
    }

    /**
     * Shown when the start request reports that time is over. Like showAlertDialog, it skips empty
     * text, but its OK button uses DialogDismissClickListener3.
     */
    private void showTimeOverDialog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            TextView tvTimeUpOk = (TextView) dialog.findViewById(R.id.textview_ok);
            tv.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            tvTimeUpOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityContestDetails.this));
            tv.setText(msg);
            tvTimeUpOk.setOnClickListener(new DialogDismissClickListener3(this, dialog));
            if (!isFinishing() && !dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Shows the sponsor card with a horizontal list only when the sponsor list is non-null and
     * non-empty. Otherwise the whole container card is hidden.
     */
    private void showSponsors(PojoContestDetails contestDetailsFromServer) {

        if (contestDetailsFromServer.getData().getSPONSERS() != null) {
            if (contestDetailsFromServer.getData().getSPONSERS().size() > 0) {
                contestContainerCard.setVisibility(View.VISIBLE);
                encouragedByList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                encouragedByList.setVisibility(View.VISIBLE);
                SponsorAdapter sponsorAdapter = new SponsorAdapter(this, contestDetailsFromServer.getData().getSPONSERS());
                encouragedByList.setAdapter(sponsorAdapter);
            } else {
                contestContainerCard.setVisibility(View.GONE);
            }
        } else {
            contestContainerCard.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the row's name and image views in activity fields. showJoinUser writes into whichever
     * views were bound last, so for each row bindJoinUserViews must run before showJoinUser.
     */
    void bindJoinUserViews(ViewHolder holder) {
        joinUserNameText = (TextView) holder.findViewById(R.id.tv_item_join_user_name);
        joinUserImage = (RoundedImageView) holder.findViewById(R.id.riv_item_join);
    }

    /**
     * Offers another pool when a join fails and one is available. The dialog is shown before its
     * views are looked up, which works because setContentView has already inflated them. Cancel
     * goes to DismissDialogClickListener3, and OK goes to ContestDetailsShareListener together
     * with the contest data.
     */
    private void showConfirmJoinDialog(PojoContestDetails.Data data, String msg) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_join_contest);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        try {
            if (!isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageButton cancel = (ImageButton) dialog.findViewById(R.id.ib_cancel);
        ImageButton ok = (ImageButton) dialog.findViewById(R.id.ib_ok);
        TextView confirmLinking = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);

        tv_description.setText(msg);
        confirmLinking.setVisibility(View.GONE);
        cancel.setOnClickListener(new DismissDialogClickListener3(this, dialog));
        ok.setOnClickListener(new ContestDetailsShareListener(this, data));
    }

    /**
     * Renders a details reply. Each empty text field becomes INVISIBLE, which keeps its space in
     * the layout. The terms web view gets the rules HTML, or the start-earning note in start mode,
     * but is collapsed at the end either way. The entries section is expanded and its first page
     * requested. The reward breakup is expanded when winners exist, and its card is hidden
     * otherwise.
     */
    void populateContestDetails(final PojoContestDetails contestDetailsFromServer) {

        try {
            showSponsors(contestDetailsFromServer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty name hides the header text but keeps its space.
        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getCONTESTNAME())) {
            headerText.setVisibility(View.INVISIBLE);
        } else {
            headerText.setText(contestDetailsFromServer.getData().getCONTESTNAME());
        }


        // Both counts must be present: "12" and "50" display "12/50". Integer.parseInt throws on
        // non-numeric values, which ends rendering at this point.
        if (!TextUtils.isEmpty(contestDetailsFromServer.getData().getNUMBEROFSPOTSJOIN()) && !TextUtils.isEmpty(contestDetailsFromServer.getData().getNUMBEROFSPOTS())) {
            int joinedSpots = Integer.parseInt(contestDetailsFromServer.getData().getNUMBEROFSPOTSJOIN());
            int totalSpots = Integer.parseInt(contestDetailsFromServer.getData().getNUMBEROFSPOTS());
            entriesDetailsText.setText(joinedSpots + "/" + totalSpots);
        } else {
            entriesDetailsText.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getDEFAULTMINIMUMSPOTS())) {

            minToStartText.setVisibility(View.INVISIBLE);
        } else {
            minToStartText.setText(contestDetailsFromServer.getData().getDEFAULTMINIMUMSPOTS());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getSTARTTIME())) {
            startTimeText.setVisibility(View.INVISIBLE);
        } else {
            startTimeText.setText(contestDetailsFromServer.getData().getSTARTTIME());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getENDTIME())) {
            endTimeText.setVisibility(View.INVISIBLE);
        } else {
            endTimeText.setText(contestDetailsFromServer.getData().getENDTIME());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getSTARTDATE())) {
            startDateText.setVisibility(View.INVISIBLE);
        } else {
            startDateText.setText(contestDetailsFromServer.getData().getSTARTDATE());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getENDDATE())) {
            endDateText.setVisibility(View.INVISIBLE);
        } else {
            endDateText.setText(contestDetailsFromServer.getData().getENDDATE());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getWINNINGPOOL())) {
            winningPoolValue.setVisibility(View.INVISIBLE);
        } else {
            winningPoolValue.setText(getResources().getString(R.string.rupee_symbol) + contestDetailsFromServer.getData().getWINNINGPOOL());
        }

        if (TextUtils.isEmpty(contestDetailsFromServer.getData().getDEFAULTWINNERS())) {
            winnersDetailsText.setVisibility(View.INVISIBLE);
        } else {
            winnersDetailsText.setText(contestDetailsFromServer.getData().getDEFAULTWINNERS());
        }

        // The fee is shown in silver, twice COST, with trailing zeros removed. COST "50" gives
        // 100.0, shown as "100", and COST "12.5" gives 25.0, shown as "25".
        if (!TextUtils.isEmpty(contestDetailsFromServer.getData().getCOST()))
            entryFeeText.setText(new BigDecimal(String.valueOf(Float.parseFloat(contestDetailsFromServer.getData().getCOST()) * 2)).stripTrailingZeros().toPlainString());

        if (!startingGame) {
            if (!TextUtils.isEmpty(contestDetailsFromServer.getData().getRULESTEXT())) {
                contestHtmlCard.setVisibility(View.VISIBLE);
                // With a null base URL, the HTML loads as inline data with UTF-8 encoding.
                termsWebView.loadDataWithBaseURL(null, contestDetailsFromServer.getData().getRULESTEXT(), "text/html", "UTF-8", null);

            } else {
                termsWebView.setVisibility(View.GONE);
                contestHtmlCard.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(contestDetailsFromServer.getData().getStartEarningNoteText())) {
                contestHtmlCard.setVisibility(View.VISIBLE);
                termsWebView.loadDataWithBaseURL(null, contestDetailsFromServer.getData().getStartEarningNoteText(), "text/html", "UTF-8", null);

            } else {
                termsWebView.setVisibility(View.GONE);
                contestHtmlCard.setVisibility(View.GONE);
            }
        }

        contestIdText.setText("Contest ID : " + contestDetailsFromServer.getData().getContestNameId());


        // The loader is hidden and the screen revealed before loadEntries runs, and loadEntries
        // shows the loader again for the page request.
        appController.hideLoader();
        mainScrollView.setVisibility(View.VISIBLE);
        entriesContent.setVisibility(View.VISIBLE);
        entriesArrow.setImageResource(R.drawable.ic_expand_less);
        if (joinUsersAdapter == null)
            setupJoinUsersAdapter();
        if (!isLoadingEntries && !entriesLoaded) {
            loadEntries(currentPage);
        }
        termsWebView.setVisibility(View.GONE);
        termsArrow.setImageResource(R.drawable.ic_expand_more);

        // A non-empty winners list is rendered with the breakup expanded. A null or empty list
        // hides the earning-pool card entirely.
        if (contestDetailsFromServer.getData().getwINNERS() != null) {
            if (contestDetailsFromServer.getData().getwINNERS().size() > 0) {
                winnersListView.setVisibility(View.VISIBLE);
                showWinners(contestDetailsFromServer.getData().getwINNERS());
                earningPoolBreakup.setVisibility(View.VISIBLE);
                earningPoolArrow.setImageResource(R.drawable.ic_expand_less);
            } else {
                earningPoolCard.setVisibility(View.GONE);
            }
        } else {
            earningPoolCard.setVisibility(View.GONE);
        }

        // Each of these extras logs its own analytics event. Several can be present together, and
        // every one present is logged.
        if (getIntent().hasExtra("redirection_rupee")) {
            AppUtils.logDetailedEvent(this, "Contest Detail page viewed", contestDetailsFromServer.getData().getCONTESTNAME(), "", "", contestDetailsFromServer.getData().getCOST(), "Trending Area", "", "", "");
        }

        if (getIntent().hasExtra("coming_from")) {
            AppUtils.logDetailedEvent(this, "Contest Detail page viewed", contestDetailsFromServer.getData().getCONTESTNAME(), "", "", contestDetailsFromServer.getData().getCOST(), "Alerts", "", "", "");
        }

        if (getIntent().hasExtra("log_flurry_retry")) {
            logContestJoinEvent(this, "Try again after payment failure", contestDetailsFromServer.getData().getCONTESTNAME(), "", contestDetailsFromServer.getData().getCOST());
        }

    }

    /**
     * Copies the three balances from a wallet reply into AppPreferences and then refreshes the
     * wallet labels from the stored values.
     */
    void updateWalletBalances(PojoWalletDetails response) {
        userSession.setRupeeWinning(response.getData().getRupeeWinning());
        userSession.setSilverBalance(response.getData().getSilverBalance());
        userSession.setBronzeBalance(response.getData().getBonzeBalance());

        silverIconText.setText(userSession.getSilverBalance());
        goldIconText.setText(userSession.getBronzeBalance());
        rupeeIconText.setText(userSession.getRupeeWinning());


    }

    /**
     * Shows the generic failure snackbar anchored to the header and hides the loader, so it can
     * end any request path.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(settingsHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Appends a page to the shared list and shows the list in place of the empty message. The
     * adapter must already exist, which the expand paths ensure before calling loadEntries.
     */
    void appendJoinUsers(PojoContestJoinUsers joinUsers) {
        this.joinUsers.addAll(joinUsers.getData());
        entriesList.setVisibility(View.VISIBLE);
        emptyEntriesText.setVisibility(View.GONE);

        joinUsersAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the last-bound row: the name text first, then the profile picture through Glide with
     * no animation, source-level disk caching and a placeholder image for both loading and error.
     */
    void showJoinUser(final PojoContestJoinUsers.User joinUser) {
        joinUserNameText.setText(joinUser.getUSERNAME());
        DrawableTypeRequest request = Glide.with(this).load(joinUser.getPROFILEPIC());
        request.dontAnimate();
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.fitCenter();
        request.into(joinUserImage);

        /*Get width of the screen*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Each avatar is a square one ninth of the screen width, so a 1080-pixel-wide display
        // gives 120 by 120 pixels.
        int imageSize = width / 9;

        joinUserImage.getLayoutParams().height = imageSize;
        joinUserImage.getLayoutParams().width = imageSize;

    }

    /**
     * Sends the join request for the loaded contest, reading the ids from the contestDetails
     * field. If CONTESTID or CONTESTSETID is missing, it returns silently. The three ids are
     * stored in AppPreferences before the connectivity check, so they are stored even when
     * offline. data and contestPoolId are passed on to ContestJoinCallback.
     */
    void joinContest(PojoContestDetails.Data data, String contestPoolId) {

        if (TextUtils.isEmpty(contestDetails.getData().getCONTESTID()) || TextUtils.isEmpty(contestDetails.getData().getCONTESTSETID()))
            return;

        AppPreferences appPreferences = new AppPreferences(this);
        appPreferences.setJoinContestId(contestDetails.getData().getCONTESTID());
        appPreferences.setJoinContestSetId(contestDetails.getData().getCONTESTSETID());
        appPreferences.setJoinContestPoolId(contestPoolId);

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject object = new JsonObject();
            object.addProperty("CONTEST_ID", contestDetails.getData().getCONTESTID());
            object.addProperty("CONTEST_SET_ID", contestDetails.getData().getCONTESTSETID());
            object.addProperty("CONTEST_POOL_ID", contestPoolId);
            object.addProperty("PAYMENT_OPTION", paymentOption);

            String encryptedData = "";
            CryptoHelper crypto = new CryptoHelper();
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encryptedData = crypto.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedData == null) return;
            try {
                PostApiRequest.configure(
                        "/cash/joincontest",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedData)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                        )
                        .send()
                        .setListener(new ContestJoinCallback(this, data, contestPoolId));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Acts on a join reply. On success with showpaymentresponsepage "0" and a success message,
     * Paytm checkout starts. With any other value, the silver balance is reduced, a refresh
     * broadcast goes out, and ActivityContestTransaction opens with status "1" before this screen
     * finishes. On failure with "0", nextPoolAvailable 1 offers the next pool and 0 shows the
     * error dialog. Other failures open the transaction screen.
     */
    void handleJoinResponse(PojoContestJoinResponse joinResponse, PojoContestDetails.Data data, String contestPoolId) {
        if (joinResponse.isResultFlag()) {
            if (joinResponse.getShowpaymentresponsepage().equals("0")) {
                if (!TextUtils.isEmpty(joinResponse.getSuccessMessage())) {
                    if (paymentOption.equals(ContestConstants.PayoutMode.SILVER.label))
                        AppUtils.logEventWithSource(this, getString(R.string.flurry_event_buy_silver_yupee), getString(R.string.flurry_param_value_clicked_from_contest_join));
                    try {
                        // Both amount arguments receive TXNAMOUNT. An exception while starting
                        // checkout is printed, and the screen stays as it was.
                        startPaytmPayment(joinResponse.getData().getCHECKSUM(), joinResponse.getData().getTXNAMOUNT(), joinResponse.getData().getTXNAMOUNT(), contestPoolId, joinResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Intent intent = new Intent(this, ActivityContestTransaction.class);
                intent.putExtra("is_live", joinResponse.getIslive());
                intent.putExtra("contest_id", this.contestPoolId);
                intent.putExtra("contest_pool_id", contestPoolId);
                intent.putExtra("contest_name", contestDetails.getData().getCONTESTNAME());
                intent.putExtra("entry_fee", contestDetails.getData().getCOST());
                if (joinResponse.isResultFlag()) {
                    // A stored balance of "150" and an entryFeeAmount of "100.0" leave "50.0"
                    // stored and displayed.
                    userSession.setSilverBalance(String.valueOf(Float.parseFloat(userSession.getSilverBalance()) - Float.parseFloat(entryFeeAmount)));
                    silverIconText.setText(userSession.getSilverBalance());
                    new BroadcastHelper().sendRefreshSilverOnContestPurchase(this);
                    intent.putExtra("msg", joinResponse.getSuccessMessage());
                    intent.putExtra("status", "1");
                } else {
                    intent.putExtra("msg", joinResponse.getErrorMessage());
                    intent.putExtra("status", "2");

                }
                startActivity(intent);
                finish();
            }
        } else {
            if (joinResponse.getShowpaymentresponsepage().equals("0")) {
                if (joinResponse.getNextPoolAvailable() == 1)  //If pool available to join
                    showConfirmJoinDialog(data, joinResponse.getErrorMessage());
                else if (joinResponse.getNextPoolAvailable() == 0)  //If pool not available to join
                    showContestErrorDialog(joinResponse.getErrorMessage());
            } else {


                Intent intent = new Intent(this, ActivityContestTransaction.class);
                intent.putExtra("is_live", joinResponse.getIslive());
                intent.putExtra("contest_id", this.contestPoolId);
                intent.putExtra("contest_pool_id", contestPoolId);
                intent.putExtra("contest_name", contestDetails.getData().getCONTESTNAME());
                intent.putExtra("entry_fee", contestDetails.getData().getCOST());
                if (joinResponse.isResultFlag()) {
                    userSession.setSilverBalance(String.valueOf(Float.parseFloat(userSession.getSilverBalance()) - Float.parseFloat(entryFeeAmount)));
                    intent.putExtra("msg", joinResponse.getSuccessMessage());
                    intent.putExtra("status", "1");
                } else {
                    intent.putExtra("msg", joinResponse.getErrorMessage());
                    intent.putExtra("status", "2");

                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Builds the Paytm order map from the join reply and the session, then starts the transaction.
     * Results go to PaytmContestPaymentCallback together with the join reply and the pool id.
     * TXN_AMOUNT comes from amount, and CUST_ID is the stored user id rather than a reply field.
     * No server call happens here; confirmPayment is the separate step that reports a transaction
     * id.
     */
    public void startPaytmPayment(String checksumHash, String txnAmount, String amount, String contestPoolId, PojoContestJoinResponse data) {


        PaytmPGService Service = null;
        // PAYTMPAYMENTSERVER from the join response picks the service instance: "0" uses
        // PaytmPGService.getStagingService(), and every other value uses getProductionService().
        if (data.getData().getPAYTMPAYMENTSERVER().equals("0")) {
            Service = PaytmPGService.getStagingService();
        } else {
            Service = PaytmPGService.getProductionService();
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", data.getData().getMID());
        paramMap.put("WEBSITE", data.getData().getWEBSITE());
        paramMap.put("CHANNEL_ID", data.getData().getCHANNELID());
        paramMap.put("ORDER_ID", data.getData().getORDERID());
        paramMap.put("CUST_ID", userSession.getUserId());
        paramMap.put("INDUSTRY_TYPE_ID", data.getData().getINDUSTRYTYPEID());
        paramMap.put("TXN_AMOUNT", amount);
        paramMap.put("CALLBACK_URL", data.getData().getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", checksumHash);
        MessageLogger.log("okhttp: paytm param==", "" + paramMap.toString());
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order,
                null);

        Service.startPaymentTransaction(this,
                true,
                true,
                new PaytmContestPaymentCallback(this, data, contestPoolId));


    }

    /**
     * Reports a finished transaction id with its pool id to the confirm-payment service. Unlike
     * the other request methods, it shows the loader without a connectivity check. The reply goes
     * to ContestPaymentResponseCallback with both ids.
     */
    void confirmPayment(String transactionId, String contestPoolId) {
        appController.showLoader();
        JsonObject object = new JsonObject();
        String TRANSACTION_GUID = "TRANSACTION_GUID";
        object.addProperty(TRANSACTION_GUID, transactionId);
        String CONTEST_POOL_ID = "CONTEST_POOL_ID";
        object.addProperty(CONTEST_POOL_ID, contestPoolId);
        String encryptedData = "";
        CryptoHelper crypto = new CryptoHelper();
        if (!TextUtils.isEmpty(object.toString())) {
            try {
                encryptedData = crypto.encrypt(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedData == null) return;
        try {
            PostApiRequest.configure(
                    "/cash/confirmpayment",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedData)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                        )
                        .send()
                        .setListener(new ContestPaymentResponseCallback(this, contestPoolId, transactionId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds state names to the location input. A null reply shows the generic error. A null or
     * empty list returns without attaching an adapter, so the input has no suggestions. A
     * threshold of 1 makes suggestions appear after one typed character.
     */
    void setStateSuggestions(PojoStateList states) {
        if (states == null) {
            showGenericError();
            return;
        }

        List<PojoStateList.Datum> stateList = states.getData();
        List<String> stateNames = new ArrayList<>();
        if (stateList == null || stateList.size() <= 0) return;
        for (int i = 0; i < stateList.size(); i++) {
            stateNames.add(stateList.get(i).getStateName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stateNames);
        locationInput.setAdapter(adapter);
        locationInput.setThreshold(1);
    }

    /**
     * Stores the start reply on AppController whatever its result. Success opens
     * ActivityGameModeCashTrivia in a new task with both ids and finishes this screen. Failure
     * shows the time-over dialog when isTimeOver is "1", a snackbar with the error otherwise, and
     * the generic error when no message is given.
     */
    void handleStartContestResponse(PojoStartContest response, String contestPoolId, String contestId) {
        appController.startContest = response;
        if (response.isResultFlag()) {
            try {
                startActivity(new Intent(this, ActivityGameModeCashTrivia.class)
                        .putExtra("contest_pool_id", contestPoolId)
                        .putExtra("contest_id", contestId)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    if (!TextUtils.isEmpty(response.getIsTimeOver())) {
                        if (response.getIsTimeOver().equals("1")) {
                            showTimeOverDialog(response.getErrorMessage());
                        } else {
                            AppUtils.showSnackbar(backButton, response.getErrorMessage());
                        }
                    } else {
                        AppUtils.showSnackbar(backButton, response.getErrorMessage());
                    }

                } else {
                    showGenericError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the Flurry parameter map from stored profile fields, the current date, and the
     * contest name and cost, then logs it under eventName.
     */
    public static void logContestJoinEvent(Context context, String eventName, String contestName, String referralBonus, String contestCost) {
        AppPreferences appPreferences = new AppPreferences(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), appPreferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), appPreferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), appPreferences.getFirstName() + " " + appPreferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id), appPreferences.getUserId());
        params.put(context.getResources().getString(R.string.flurry_key_contest_name), contestName);
        params.put(context.getResources().getString(R.string.flurry_key_entry_fee), contestCost);
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * Uses the same profile parameters as logContestJoinEvent, with an error code in place of the
     * contest fields.
     */
    public static void logErrorEvent(Context context, String eventName, String ERROR_CODE) {
        AppPreferences appPreferences = new AppPreferences(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put(context.getResources().getString(R.string.flurry_key_location_small), appPreferences.getLocation());
        params.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        params.put(context.getResources().getString(R.string.flurry_key_gender), appPreferences.getGender());
        params.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(context.getResources().getString(R.string.flurry_key_user_name), appPreferences.getFirstName() + " " + appPreferences.getLastName());
        params.put(context.getResources().getString(R.string.flurry_key_user_id), appPreferences.getUserId());
        params.put(context.getResources().getString(R.string.flurry_key_error_code), ERROR_CODE);
        FlurryAgent.logEvent(eventName, params);
    }

    /**
     * Stores the new balances first and then toggles the wallet card, so a card opening from
     * collapsed shows current figures.
     */
    void onWalletDetailsLoaded(PojoWalletDetails response) {

        updateWalletBalances(response);
        toggleWalletCard();

    }

    /**
     * Points winnersList at the given list and gives the winners list view a new
     * ContestWinnerAdapter over it.
     */
    private void showWinners(List<PojoRewardBreakUpDeal.Data.WINNER> winners) {
        winnersList.clear();
        winnersList = winners;

        winnersAdapter = new ContestWinnerAdapter(this, this, winnersList, R.layout.row_layout_reward_breakup_deal);
        winnersListView.setAdapter(winnersAdapter);

    }

    /**
     * Same pattern as bindJoinUserViews: the reward row's views go into activity fields, and
     * showRewardRow writes into the most recently bound set.
     */
    void bindRewardRowViews(ViewHolder holder) {
        rewardRowContainer = (LinearLayout) holder.findViewById(R.id.ll_row_container);
        rewardTopLine = holder.findViewById(R.id.view_top_line);
        rankText = (TextView) holder.findViewById(R.id.tv_rank);


        firstRewardFrame = (FrameLayout) holder.findViewById(R.id.frame_first_frame);
        priceText = (TextView) holder.findViewById(R.id.tv_price);
        silverEarningsLayout = (LinearLayout) holder.findViewById(R.id.ll_silver_earnings);
        silverEarningIcon = (ImageView) holder.findViewById(R.id.iv_silver_earning);
        silverEarningText = (TextView) holder.findViewById(R.id.tv_silver_earning);
        rupeeSymbolText = (TextView) holder.findViewById(R.id.text_and_symbol);

        secondRewardFrame = (FrameLayout) holder.findViewById(R.id.frame_second_frame);
        bronzeEarningLayout = (LinearLayout) holder.findViewById(R.id.ll_bronze_earning);
        bronzeEarningIcon = (ImageView) holder.findViewById(R.id.iv_bronze_earning);
        bronzeEarningText = (TextView) holder.findViewById(R.id.tv_bronze_earning);
        voucherEarningLayout = (LinearLayout) holder.findViewById(R.id.ll_voucher_earning);
        voucherIcon = (ImageView) holder.findViewById(R.id.iv_voucher);
        voucherValueText = (TextView) holder.findViewById(R.id.tv_voucher_value);
        dealIcon = (ImageView) holder.findViewById(R.id.iv_deal);
    }

    /**
     * Fills the last-bound reward row. Rank shows a single value when ENDRANK is empty and a range
     * otherwise: start "4" and end "10" give "4 - 10". With DETAILS present, the second frame and
     * the symbol text are hidden and REWARDTYPENAME picks the layout. With DETAILS null, only the
     * rank is written, so the other views keep whatever state they had.
     */
    void showRewardRow(PojoRewardBreakUpDeal.Data.WINNER response) {
        rewardTopLine.setVisibility(View.GONE);

        if (TextUtils.isEmpty(response.getENDRANK())) {
            rankText.setText(response.getSTARTRANK());
        } else {
            rankText.setText(response.getSTARTRANK() + " - " + response.getENDRANK());
        }

        if (response.getDETAILS() != null) {
            secondRewardFrame.setVisibility(View.GONE);
            rupeeSymbolText.setVisibility(View.GONE);
            // RUPEE and DEAL show the rupee value in priceText with dealIcon, right-aligned with
            // 8-pixel margins. The two yupee types instead show REWARDVALUE in the silver earnings
            // layout, changing only its icon. Empty values and unknown type names hide the price
            // and the icons.
            if (response.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(response.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + response.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealIcon.setVisibility(View.VISIBLE);
                    dealIcon.setImageResource(R.drawable.ruppe_black);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(params);
                    silverEarningsLayout.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (response.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                if (!TextUtils.isEmpty(response.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(response.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                    silverEarningsLayout.setVisibility(View.VISIBLE);
                    silverEarningText.setText(response.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(8, 8, 8, 8);
                    silverEarningsLayout.setLayoutParams(params);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (response.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(response.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(response.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.VISIBLE);
                    silverEarningIcon.setImageResource(R.drawable.ic_bronze_icon);
                    silverEarningText.setText(response.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(8, 8, 8, 8);
                    silverEarningsLayout.setLayoutParams(params);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else if (response.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(response.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + response.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealIcon.setVisibility(View.VISIBLE);
                    // For deals, the icon is the product image from the reply, with the no-image
                    // drawable as placeholder and error image.
                    DrawableTypeRequest request = Glide.with(this).load(response.getDETAILS().getPRODUCTIMAGE());
                    request.placeholder(R.drawable.no_image);
                    request.error(R.drawable.no_image);
                    request.into(dealIcon);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(params);
                    silverEarningsLayout.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningsLayout.setVisibility(View.GONE);
                }
            } else {
                priceText.setVisibility(View.INVISIBLE);
                dealIcon.setVisibility(View.GONE);
                silverEarningsLayout.setVisibility(View.GONE);
            }
        }
    }


}
