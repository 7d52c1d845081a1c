/*
 * Shows the detail screen of one free or paid contest and drives joining it. onCreate applies the
 * locale from the stored language type and inflates the layout, then runs initViews,
 * bindClickListeners and fetchContestDetails in that order; the details request carries an
 * encrypted JSON holding the pool id and the user action. Network replies go to listener objects
 * built with this activity, and package-private methods such as populateContestDetails,
 * addJoinUsers, onWalletLoaded, populateStates and handleJoinResponse take parsed payloads and
 * update the views. A join starts with a wallet refresh, passes through checkContestEligibility to
 * joinDeal, and can end in a Paytm payment or a move to the tutorials or transaction screen.
 * Fields such as contestDetails, paymentOption, totalCost and canJoinWithWallet carry state
 * between these steps, and wallet balances are kept as strings in AppPreferences.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.pojo.PojoWalletDetails;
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
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registers itself as the click listener for most views. onClick tells them apart by comparing the
 * clicked view with the stored field references, so a view is handled only if its field was
 * assigned before its listener was set.
 */
public class ActivityGameConfusedColorsDetails extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    TextView headerText;
    private Context context;
    AppController app;
    private CardView containerCard, contestDetailsCard;
    private CardView earningPoolCard;
    private RelativeLayout earningPoolLayout;
    private ImageView earningPoolArrow;
    private LinearLayout earningPoolBreakup;
    /**
     * Created by startCountDown; onDestroy cancels it so the timer stops ticking once the activity
     * is destroyed.
     */
    CountDownTimer countDownTimer;
    private NonScrollListView winnersList;
    GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> winnersAdapter;
    private RoundedImageView joinUserImage;
    private TextView contestIdText;
    private TextView entriesText;
    private TextView clickToViewDetails;
    /**
     * When true, fetchContestDetails sends USER_ACTION STARTING_GAME, populateContestDetails loads
     * the start-earning note instead of the rules text, and tryJoinContest skips the eligibility
     * check.
     */
    private boolean isStartingGame = false;
    private CardView feeDetailsCard, termsCard, winningDetailsCard;
    private ImageView entriesHintIcon;
    private RelativeLayout entriesHeader, termsHeader;
    FrameLayout entriesContent;
    private ImageView entriesArrow;
    RelativeLayout settingsHeader;
    private NonScrollListView entriesList;
    private TextView emptyEntriesText;
    private PaginateScrollView mainScroll;
    private LinearLayout rowContainer;
    private View topLine;
    private TextView roundText;
    private TextView rankText;
    private FrameLayout firstFrame;
    private TextView priceText;
    private LinearLayout silverEarnings, entryFeeLayout, entryFeeWebsiteLayout;
    private ImageView silverEarningIcon, entryFeeSilverIcon, availSilverIcon, crossIcon, crossWebsiteIcon, entryFeeWebsiteIcon, requiredSilverIcon;
    private TextView silverEarningText;
    private TextView symbolText;
    private FrameLayout secondFrame;
    private LinearLayout bronzeEarning, voucherEarning, availSilverLayout, availSilverWebsiteLayout, requiredSilverLayout;
    private ImageView bronzeEarningIcon, voucherIcon, dealIcon, availSilverWebsiteIcon;
    private TextView bronzeEarningText, voucherValue, entryFeeText, availSilverText, notEnoughText, entryFeeWebsiteText, entryFeeInSilver, requiredSilverText, notEnoughWebsiteText, availSilverWebsiteText;
    private TextView entriesDetails;
    private View availSilverLine, entryFeeWebsiteLine, availSilverWebsiteLine, requiredWebsiteView;
    AppPreferences userSession;
    private TextView winningPoolLabel, winningPoolValue, winnersLabel, winnersDetails, startTimeLabel,
            endTimeLabel, startTime, endTime, startDate, endDate;
    private ImageView winningDetailsIcon, startTimeHint, endTimeHint, winningPoolHint;
    BroadcastHelper walletHelper;
    private LinearLayout goldIconLayout, silverIconLayout, rupeeIconLayout, learnerYupeesLayout, themeColorLayout, dateTimeLayout, centerLayout;
    private ImageView goldIcon, rupeeIcon, silverIcon, greenIcon, walletIcon, homeWalletIcon, homeWalletArrow, bidEarnImage, silverEntryFeeImage, silverEntryFeeWebsiteImage;
    private TextView goldIconText, rupeeIconText, silverIconText, greenIconText;
    TextView joinButton, buyButton, buyWebsiteButton;
    private TextView joinUserName;
    TextView timerText;
    private LinearLayout productDetailsLayout, entryFeeWebsiteContainer, cashOptionLayout, silverOptionLayout;
    private TextView bidEarnItemText, startEndText;
    private TextView entryFee;
    private CardView goldIconCard, silverIconCard, rupeeIconCard, greenIconCard, homeWalletCard;
    private WebView termsWebView;
    private ImageView termsArrow;
    private String walletBalance = "";
    private String stateName = null;
    protected long refreshDelay = 2000;
    protected int errorCount = 0;
    private TextView minToStart;
    /**
     * Page number passed to loadJoinedUsers; it starts at 1 and no code in this class changes it.
     */
    int currentPage = 1;
    /**
     * Together with isEntriesLoaded, decides whether a page request may start: onClick and
     * populateContestDetails call loadJoinedUsers only when both are false.
     */
    boolean isLoadingEntries = false;
    boolean isEntriesLoaded = false;
    int totalPages = 0;
    private Handler handler = new Handler();
    /**
     * Holds the localized currency label (the silver, rupee or bronze string resource) that is
     * passed to fetchLearnerTransaction, so its text follows the locale chosen in onCreate.
     */
    private String selectedCurrency = "";
    /**
     * Tracks whether homeWalletCard, the balance card, is expanded; toggleEarningPool is the only
     * method here that changes it.
     */
    private boolean earningPoolOpen = false;
    private boolean isVerified = false;
    /**
     * Silver entry price, twice the contest COST, in the form String.valueOf(float) produces: COST
     * "30" gives "60.0". After a silver join, handleJoinResponse subtracts it from the stored
     * silver balance.
     */
    private String totalCost = "";
    boolean isDataLoaded = false;
    private String pendingMessage = "";
    private List<PojoRewardBreakUpDeal.Data.WINNER> winnerList = new ArrayList<>();
    /**
     * Becomes "1" when the launching intent has an IS_USER_HOMEPAGE extra, whatever its value;
     * fetchContestDetails then names the contest by the contest_id extra instead of the pool id.
     */
    private String isUserHomepage = "0";
    Dialog stateDialog;
    private AutoCompleteTextView stateInput;
    private ImageView stateDropIcon;
    PojoStateList stateList;
    /**
     * Set by both buy dialogs: remainingAmount is the silver shortfall (twice COST minus the
     * balance) and halfCost is half of that, shown as the rupee price.
     */
    private String remainingAmount = "", halfCost = "";
    /**
     * Id of the state whose name validateState matched; updateUserState sends it as state_id.
     */
    String stateId = "";
    private LinearLayout earningTimeUpLayout;
    private TextView stepAwayText, selectStateText;
    private TextView confirmButton, stateErrorText;
    private RelativeLayout buySilverMain, buySilverWebsiteMain;
    private TextView buySilverConfirmation, buySilverWebsiteConfirmation;
    /**
     * True when the relevant balance covers the entry price. In the buy dialogs it turns the
     * button text into "Join" and hides the not-enough note.
     */
    private boolean canJoinWithWallet = false;
    /**
     * Rows for the entries list; addJoinUsers appends each page it receives here before it
     * notifies entriesAdapter.
     */
    private List<PojoContestJoinUsers.User> joinedUsers = new ArrayList<>();
    PojoContestDetails contestDetails;
    GenericListAdapter<PojoContestJoinUsers.User> entriesAdapter;
    /**
     * A ContestConstants.PayoutMode label that must be set before joinDeal, which sends it as
     * PAYMENT_OPTION. handleJoinResponse compares it with the SILVER and BRONZE labels to choose
     * which local balance to debit.
     */
    String paymentOption;
    /**
     * Read from the contest_pool_id extra in initViews and left null when the intent has no
     * extras. It is sent with the details, entries, join and payment requests.
     */
    String contestPoolId = null;
    /**
     * When true, tryJoinContest does not run the eligibility check.
     */
    boolean joinBlocked = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the fonts it configures apply to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // The null check covers contests whose timer never started because DEALS_ENDS_IN was empty
        // or not positive.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Compares the clicked view with each field in turn; the first matching branch runs and the
     * rest are skipped.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();

        }
        else if (view == entriesHeader) {
            // Expanding the entries section creates the adapter on first use. It asks for the
            // first page only when no request is running and the entries are not yet loaded, so
            // repeated taps do not send duplicate requests.
            if (entriesContent.getVisibility() == View.VISIBLE) {
                entriesContent.setVisibility(View.GONE);
                entriesArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                entriesContent.setVisibility(View.VISIBLE);
                entriesArrow.setImageResource(R.drawable.ic_expand_less);
                if (entriesAdapter == null) {
                    setupEntriesAdapter();
                }
                if (!isLoadingEntries && !isEntriesLoaded) {
                    loadJoinedUsers(currentPage);
                }
            }
        }
       else if (view == termsHeader) {
            if (termsWebView.getVisibility() == View.VISIBLE) {
                termsWebView.setVisibility(View.GONE);
                termsArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                termsWebView.setVisibility(View.VISIBLE);
                termsArrow.setImageResource(R.drawable.ic_expand_less);
            }
        }
        else if (view == earningPoolLayout) {
            if (earningPoolBreakup.getVisibility() == View.VISIBLE) {
                earningPoolBreakup.setVisibility(View.GONE);
                earningPoolArrow.setImageResource(R.drawable.ic_expand_more);
            } else {
                earningPoolBreakup.setVisibility(View.VISIBLE);
                earningPoolArrow.setImageResource(R.drawable.ic_expand_less);


            }
        }
        else if (view == entriesHintIcon) {
            AppUtils.showTooltip(ActivityGameConfusedColorsDetails.this, entriesText, "Total number of entries joined the contest", true);

        }
        else if (view == startTimeHint) {
            AppUtils.showTooltip(ActivityGameConfusedColorsDetails.this, startTimeHint, "Contest will start at this time", true);
        }
        else if (view == endTimeHint) {
            AppUtils.showTooltip(ActivityGameConfusedColorsDetails.this, endTimeHint, "Contest will end at this time", true);
        }
        else if (view == winningPoolHint) {
            AppUtils.showTooltip(ActivityGameConfusedColorsDetails.this, winningPoolHint, "This is total earnings to be won for all the winners combined", true);
        }
        else if (view == homeWalletArrow) {
            // While the balance card is closed, a tap refreshes the balances from the server
            // instead of opening the card at once. While it is open, the card collapses locally
            // with no request. The wallet icon below behaves the same way.
            if (!earningPoolOpen) {
                loadRupeesAndYupees();
            } else {
                toggleEarningPool();
            }
        } else if (view == homeWalletIcon) {
            if (!earningPoolOpen) {
                loadRupeesAndYupees();
            } else {
                toggleEarningPool();
            }
        } else if (view == productDetailsLayout) {
            if (contestDetails != null) {
                Intent tutorialsIntent = new Intent(context, ActivityTutorialsConfusedColors.class);
                // The whole contest is handed over as a Gson JSON string; the pool id and the
                // contest type id also travel as separate extras.
                tutorialsIntent.putExtra("tutorials_details", new Gson().toJson(contestDetails));
                tutorialsIntent.putExtra("show_toolbar", "1");
                tutorialsIntent.putExtra("contest_pool_id", contestPoolId);
                tutorialsIntent.putExtra("contest_type_id", contestDetails.getData().getContestTypeId());
                context.startActivity(tutorialsIntent);
            }
        } else if (view == silverIconCard) {
            // Each currency card needs a network connection. The localized label chosen here is
            // stored in selectedCurrency and passed to fetchLearnerTransaction.
            if (app.isNetworkAvailable()) {
                selectedCurrency = ActivityGameConfusedColorsDetails.this.getString(R.string.text_silver);
                app.fetchLearnerTransaction(ActivityGameConfusedColorsDetails.this, selectedCurrency);

            } else {
                app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
            }
        } else if (view == rupeeIconCard) {
            if (app.isNetworkAvailable()) {
                selectedCurrency = ActivityGameConfusedColorsDetails.this.getString(R.string.text_rupee);
                app.fetchLearnerTransaction(ActivityGameConfusedColorsDetails.this, selectedCurrency);
            } else {
                app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
            }
        } else if (view == goldIconCard) {
            if (app.isNetworkAvailable()) {
                // The gold card is labelled with the bronze string resource, not a gold one.
                selectedCurrency = ActivityGameConfusedColorsDetails.this.getString(R.string.text_bronze);
                app.fetchLearnerTransaction(ActivityGameConfusedColorsDetails.this, selectedCurrency);
            } else {
                app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
            }
        } else if (view == joinButton) {
                // The join button does not start a join directly. The wallet balances are
                // refreshed first, and that reply goes to ConfusedColorsResponseHandler.
                refreshWalletBeforeJoin();
        } else if (view == cashOptionLayout) {
            try {
                // Any exception from joinDeal is printed and swallowed, including one thrown
                // because contestDetails has not been set.
                paymentOption = ContestConstants.PayoutMode.CASH.label;
                joinDeal(contestDetails.getData(), contestPoolId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == silverOptionLayout) {
            // A silver entry costs twice COST. With COST "25" and a silver balance of "40", 50 is
            // more than 40, so canJoinWithWallet becomes false and the website buy dialog opens.
            // These parses sit outside the try, so a COST or balance that is not numeric throws
            // out of onClick.
            if (Float.parseFloat(contestDetails.getData().getCOST()) * 2 <= Float.parseFloat(userSession.getSilverYupees())) {
                canJoinWithWallet = true;
            } else {
                canJoinWithWallet = false;
            }
            if (canJoinWithWallet) {
                try {
                    // totalCost is set before joinDeal so that handleJoinResponse can later
                    // subtract the same amount from the stored silver balance.
                    totalCost = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
                    paymentOption = ContestConstants.PayoutMode.SILVER.label;

                    joinDeal(contestDetails.getData(), contestPoolId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showWebsiteBuyDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            userSession = new AppPreferences(ActivityGameConfusedColorsDetails.this);
            // Language type 2 selects Hindi, 1 English and 3 Portuguese. Each branch sets the
            // default locale and the resource configuration before setContentView, so the layout
            // inflates with that locale's strings. setContentView is called only inside these
            // three branches.
            if (userSession.getLanguageType()==2) {
                Locale myLocale = new Locale("hi");
                Locale.setDefault(myLocale);
                android.content.res.Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

                setContentView(R.layout.activity_confused_colors_details);
            }
            else if (userSession.getLanguageType()==1) {
                Locale myLocale = new Locale("en");
                Locale.setDefault(myLocale);
                android.content.res.Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

                setContentView(R.layout.activity_confused_colors_details);
            }
            else if (userSession.getLanguageType()==3) {
                Locale myLocale = new Locale("pt");
                Locale.setDefault(myLocale);
                android.content.res.Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

                setContentView(R.layout.activity_confused_colors_details);
            }



        // Order matters: initViews finds the views and reads contestPoolId and isUserHomepage from
        // the intent, bindClickListeners needs those views, and fetchContestDetails needs those
        // values.
        initViews();
        bindClickListeners();
        fetchContestDetails();

    }

    /**
     * Without a network it shows the internet dialog. With one it runs checkContestEligibility
     * only when joining is not blocked and no game is starting, and any exception from the check
     * is printed and swallowed.
     */
    final void tryJoinContest() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            if (!joinBlocked && !isStartingGame) {
                try {
                    checkContestEligibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    // Refreshes the wallet balances before the join flow continues.
    private void refreshWalletBeforeJoin() {
        // The request has no body; the authorization key, user id, security hash and uuid are read
        // from AppPreferences and passed to PostApiRequest.configure.
        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();
            HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees")
                    .newBuilder().build().toString();

            // Same endpoint and credentials as loadRupeesAndYupees. Only the listener differs, and
            // that is what makes this reply continue the join flow instead of opening the balance
            // card.
            PostApiRequest.configure("/registration/rupeesandyupees",
                    null,
                    new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(),
                    new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew())
                    .send()
                    .setListener(new ConfusedColorsResponseHandler(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    /**
     * Covers the header, join and hint views. The wallet, currency-card, earning-pool and
     * product-details listeners are attached in initViews instead.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        winningDetailsCard.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        entriesHeader.setOnClickListener(this);
        termsHeader.setOnClickListener(this);
        startTimeHint.setOnClickListener(this);
        endTimeHint.setOnClickListener(this);
        winningPoolHint.setOnClickListener(this);
        entriesHintIcon.setOnClickListener(this);

    }

    /**
     * Builds the entries adapter over joinedUsers with the join-user row layout and attaches it to
     * the list; it also clears isLoadingEntries.
     */
    private void setupEntriesAdapter() {
        entriesAdapter = new ConfusedColorsUserAdapter(ActivityGameConfusedColorsDetails.this, ActivityGameConfusedColorsDetails.this, joinedUsers, R.layout.row_item_contest_join_user);
        entriesList.setAdapter(entriesAdapter);
        isLoadingEntries = false;
    }

    /**
     * Shown by checkContestEligibility when the stored contest-allowed flag is "0". The text goes
     * through showInfoDialog, whose OK button only dismisses.
     */
    private void showStateRestrictedMessage() {
        String msg = "Uh-oh! Your State Government Laws currently \n" +
                "do not permit participation in \n" +
                "Paid Cash Contests.\n\nYNot enjoy \"Earning Yupees\" from Practice section?!";
        showInfoDialog(msg);
    }

    /**
     * Shows the silver entry dialog. Its views are kept in activity fields, so each call points
     * those fields at the newest dialog.
     */
    private void showSilverYupeeBuyDialog() {
        final Dialog dialog = new Dialog((ActivityGameConfusedColorsDetails.this), R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buySilverMain = dialog.findViewById(R.id.relative_buy_silver_main);
        buySilverConfirmation = dialog.findViewById(R.id.textview_confirmation);
        availSilverLayout = dialog.findViewById(R.id.ll_ava_silver_yupee);
        availSilverIcon = dialog.findViewById(R.id.iv_silver_icon_avail_yupees);
        availSilverText = dialog.findViewById(R.id.tv_ava_silver_yupees);
        availSilverLine = dialog.findViewById(R.id.view_line_avail_silver_yupees);
        entryFeeLayout = dialog.findViewById(R.id.ll_entry_fee);
        entryFeeSilverIcon = dialog.findViewById(R.id.iv_silver_icon_entry_fee);
        entryFeeText = dialog.findViewById(R.id.tv_entry_fee);
        notEnoughText = dialog.findViewById(R.id.tv_not_enough_yupees);
        buyButton = dialog.findViewById(R.id.tv_buy);
        crossIcon = dialog.findViewById(R.id.iv_cross);

        // Example: COST "30" and a silver balance of "45" give totalCost "60.0", remainingAmount
        // "15.0" and halfCost "7.5", so the button reads the rupee symbol followed by 7.5. When
        // the balance covers the price the shortfall goes negative, but canJoinWithWallet is then
        // true and the button reads "Join".
        remainingAmount = String.valueOf((Float.parseFloat(contestDetails.getData().getCOST()) * 2) - Float.parseFloat(userSession.getSilverYupees()));
        halfCost = String.valueOf((Float.parseFloat(remainingAmount) / 2));
        totalCost = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
        walletBalance = userSession.getSilverYupees();
        entryFeeText.setText(totalCost);
        availSilverText.setText(walletBalance);
        if (canJoinWithWallet) {
            buyButton.setText("Join");
            notEnoughText.setVisibility(View.GONE);
        } else {
            buyButton.setText("Buy for " + ActivityGameConfusedColorsDetails.this.getResources().getString(R.string.rupee_symbol) + " " + halfCost);
        }

        // The cross closes the dialog through DialogDismissClickListener4. The buy button goes to
        // GameConfusedColorsJoinClickListener, which is given the dialog.
        crossIcon.setOnClickListener(new DialogDismissClickListener4(ActivityGameConfusedColorsDetails.this, dialog));
        buyButton.setOnClickListener(new GameConfusedColorsJoinClickListener(ActivityGameConfusedColorsDetails.this, dialog));

        // The dialog is not shown while the activity is finishing, so no window is attached to an
        // activity that is going away.
        if (!isFinishing() && (!dialog.isShowing()))
            dialog.show();

    }

    /**
     * Buy dialog used from the silver option when the wallet falls short. Unlike
     * showSilverYupeeBuyDialog, back cannot cancel it, and it also shows the full shortfall in
     * requiredSilverText.
     */
    private void showWebsiteBuyDialog() {
        final Dialog dialog = new Dialog((ActivityGameConfusedColorsDetails.this), R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_silver_yupee_website);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buySilverWebsiteMain = dialog.findViewById(R.id.relative_buy_silver_main_website);
        buySilverWebsiteConfirmation = dialog.findViewById(R.id.textview_confirmation_website);
        availSilverWebsiteLayout = dialog.findViewById(R.id.ll_ava_silver_yupee_website);
        availSilverWebsiteIcon = dialog.findViewById(R.id.iv_silver_icon_avail_yupees_website);
        availSilverWebsiteText = dialog.findViewById(R.id.tv_ava_silver_yupees_website);
        availSilverWebsiteLine = dialog.findViewById(R.id.view_line_avail_silver_yupees_website);
        entryFeeWebsiteLayout = dialog.findViewById(R.id.ll_entry_fee_website);
        entryFeeWebsiteIcon = dialog.findViewById(R.id.iv_silver_icon_entry_fee_website);
        entryFeeWebsiteText = dialog.findViewById(R.id.tv_entry_fee_website);
        entryFeeWebsiteLine = dialog.findViewById(R.id.view_enry_fee_website);
        notEnoughWebsiteText = dialog.findViewById(R.id.tv_not_enough_yupees_website);
        requiredWebsiteView = dialog.findViewById(R.id.tv_requried_website);
        requiredSilverLayout = dialog.findViewById(R.id.ll_required_silver_yupee);
        requiredSilverIcon = dialog.findViewById(R.id.iv_required_silver_yupee);
        requiredSilverText = dialog.findViewById(R.id.tv_required_silver_yupee);
        buyWebsiteButton = dialog.findViewById(R.id.tv_buy_website);
        crossWebsiteIcon = dialog.findViewById(R.id.iv_cross_website);

        remainingAmount = String.valueOf((Float.parseFloat(contestDetails.getData().getCOST()) * 2) - Float.parseFloat(userSession.getSilverYupees()));
        halfCost = String.valueOf((Float.parseFloat(remainingAmount) / 2));
        totalCost = String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2);
        walletBalance = userSession.getSilverYupees();
        entryFeeWebsiteText.setText(totalCost);
        availSilverWebsiteText.setText(walletBalance);
        // The required line shows the full shortfall while the button offers halfCost: COST "25"
        // with a balance of "40" shows "10.0" required and a price of 5.0.
        requiredSilverText.setText(remainingAmount);
        if (canJoinWithWallet) {
            buyWebsiteButton.setText("Join");
            notEnoughWebsiteText.setVisibility(View.GONE);
        } else {
            buyWebsiteButton.setText("Buy Paying " + ActivityGameConfusedColorsDetails.this.getResources().getString(R.string.rupee_symbol) + " " + halfCost);
        }

        crossWebsiteIcon.setOnClickListener(new DialogDismissClickListener4(ActivityGameConfusedColorsDetails.this, dialog));
        // The buy button goes to ConfusedColorsJoinListener, which is given the dialog, and the
        // cross only dismisses.
        buyWebsiteButton.setOnClickListener(new ConfusedColorsJoinListener(ActivityGameConfusedColorsDetails.this, dialog));

        if (!isFinishing() && (!dialog.isShowing()))
            dialog.show();
    }

    /**
     * Builds the state picker, keeps it in stateDialog so other code can reach it, and makes it
     * impossible to dismiss with back or an outside tap.
     */
    final void showStateInputDialog() {

            stateDialog = new Dialog(this);
            stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            stateDialog.setContentView(R.layout.dialog_state_input);
            stateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            stateDialog.setCanceledOnTouchOutside(false);
            stateDialog.setCancelable(false);
            if (!isFinishing()) {
                stateDialog.show();
            }

            // The views are looked up after show(); findViewById finds them either way, because
            // the content view was set above.
            earningTimeUpLayout = stateDialog.findViewById(R.id.linear_earning_time_up);
            stepAwayText = stateDialog.findViewById(R.id.textview_step_away);
            selectStateText = stateDialog.findViewById(R.id.textview_select_state);
            stateInput = stateDialog.findViewById(R.id.auto_complete_location);
            stateDropIcon = stateDialog.findViewById(R.id.imageview_state_drope);
            stateErrorText = stateDialog.findViewById(R.id.tv_state_error);
            confirmButton = stateDialog.findViewById(R.id.textview_confirm);

            // Confirm taps go to ConfusedColorsClickListener. stateInput gets its suggestions from
            // populateStates, and validateState reads its text.
            confirmButton.setOnClickListener(new ConfusedColorsClickListener(this));
    }

    /**
     * Hides the entries list and shows the empty-entries text in its place.
     */
    final void showEntriesList() {
        entriesList.setVisibility(View.GONE);
        emptyEntriesText.setVisibility(View.VISIBLE);
    }


    /**
     * Swaps the date and time block for the "ends in" countdown. It reads the contestDetails
     * field, so that field must be set before this runs.
     */
    private void showEndsInTimer() {
        dateTimeLayout.setVisibility(View.GONE);
        centerLayout.setVisibility(View.VISIBLE);
        startEndText.setText(getResources().getString(R.string.text_ends_in));
        // DEALS_ENDS_IN is parsed with Long.parseLong and must be a whole number. When it is
        // empty, the timer reads 00:00:00 and the join button is hidden.
        if (!TextUtils.isEmpty(contestDetails.getData().getDEALS_ENDS_IN())) {
            startCountDown(Long.parseLong(contestDetails.getData().getDEALS_ENDS_IN()));
        } else {

            timerText.setText("00:00:00");
            joinButton.setVisibility(View.GONE);
        }
    }

    // Expands or collapses the wallet balance card.
    private void toggleEarningPool() {
        // Flips earningPoolOpen and shows or hides homeWalletCard together with the matching arrow
        // icon.
        if (!earningPoolOpen) {
            earningPoolOpen = true;

            homeWalletCard.setVisibility(View.VISIBLE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_less);

        } else {
            earningPoolOpen = false;
            homeWalletCard.setVisibility(View.GONE);
            homeWalletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Returns true only when the typed text matches a state name in stateList, and stores that
     * state's id in stateId.
     */
    final boolean validateState() {

        boolean isStateFound = false, isValid = false;
        // The emptiness check trims the text, but the comparison below uses the untrimmed text and
        // a case-sensitive equals, so "Kerala " or "kerala" finds no match.
        if (!TextUtils.isEmpty(stateInput.getText().toString().trim())) {
            for (int i = 0; i < stateList.getData().size(); i++) {
                // The first entry with an equal name wins and the loop stops.
                if (stateInput.getText().toString().equals(stateList.getData().get(i).getStateName())) {
                    isStateFound = true;
                    stateId = stateList.getData().get(i).getStateId();
                    break;
                }
            }
            if (isStateFound) {
                stateErrorText.setVisibility(View.GONE);
                stateInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
                isValid = true;
            } else {
                // A name with no match shows the error, switches to the error border and clears
                // the field.
                stateErrorText.setVisibility(View.VISIBLE);
                stateInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                stateInput.setText("");
            }


        } else {

            // Empty input also swaps in the error versions of the left and right icons; the
            // success path in this method changes only the background.
            stateErrorText.setVisibility(View.VISIBLE);
            stateInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            stateInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, R.drawable.ic_drop_down_arrow_error, 0);

        }

        return isValid;
    }

    /**
     * Requests one page of the users who joined this pool.
     */
    final void loadJoinedUsers(int pageNumber) {

        // The flag is set before the network check so no other trigger starts a second request in
        // the meantime. In this class it is cleared again only when there is no network or in
        // setupEntriesAdapter.
        isLoadingEntries = true;
        MessageLogger.log("ActivityDetails::::", "NetworkCallForEntries--" + pageNumber + "====" + isLoadingEntries);

        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();

            JsonObject mJsonObject = new JsonObject();
            mJsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
            // "page".toUpperCase() gives the key PAGE, and the page number is sent as a string.
            mJsonObject.addProperty("page".toUpperCase(), String.valueOf(pageNumber));

            String base64 = "";

            CryptoHelper cryptoHelper = new CryptoHelper();

            // The JSON is encrypted with CryptoHelper and placed in the query string as
            // requestParams, with a null body. If encrypt throws, base64 keeps its initial empty
            // value, which passes the null check, so the request is still sent.
            if (!TextUtils.isEmpty(mJsonObject.toString())) {
                try {
                    base64 = cryptoHelper.encrypt(mJsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (base64 != null) {
                try {
                    // The page number is handed to UsersPageResponseHandler along with this
                    // activity.
                    PostApiRequest.configure("/cash/joinuserslist?requestParams=" + base64,
                            null,
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getUserIdNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getSecurityHashNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getUuidNew())
                            .send()
                            .setListener(new UsersPageResponseHandler(this, pageNumber));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            isLoadingEntries = false;
            ((AppController) getApplicationContext()).showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    /**
     * Uses the same layout as showInfoDialog, but its OK button goes to
     * ConfusedColorsDialogClickListener instead of a dismiss listener, and the message is shown
     * even when empty.
     */
    final void showQuitChallengeDialog(String message) {
        final Dialog dialog = new Dialog((ActivityGameConfusedColorsDetails.this), R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = dialog.findViewById(R.id.textview_quit_challenge);
        TextView okText = dialog.findViewById(R.id.textview_ok);
        messageText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameConfusedColorsDetails.this));
        okText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameConfusedColorsDetails.this));
        messageText.setText(message);
        okText.setOnClickListener(new ConfusedColorsDialogClickListener(ActivityGameConfusedColorsDetails.this, dialog));

        if (!isFinishing() && (!dialog.isShowing()))
            dialog.show();
    }

    /**
     * Shows nothing for a null or empty message, so an empty lock or adult text from the server
     * produces no dialog.
     */
    private void showInfoDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            final Dialog dialog = new Dialog((ActivityGameConfusedColorsDetails.this), R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView messageText = dialog.findViewById(R.id.textview_quit_challenge);
            TextView okText = dialog.findViewById(R.id.textview_ok);
            messageText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameConfusedColorsDetails.this));
            okText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameConfusedColorsDetails.this));
            messageText.setText(message);
            okText.setOnClickListener(new DialogDismissClickListener4(ActivityGameConfusedColorsDetails.this, dialog));

            if (!isFinishing() && (!dialog.isShowing()))
                dialog.show();
        }
    }

    /**
     * Unlike the other dialogs, this one closes on back or an outside tap. show() sits in a try
     * and there is no isFinishing check; OK goes to ConfusedColorsCloseListener.
     */
    private void showContestErrorDialog(String message) {
        final Dialog dialogInternet = new Dialog((ActivityGameConfusedColorsDetails.this), R.style.appCompatDialogWithoutTitle);
        dialogInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogInternet.setContentView(R.layout.dialog_my_contest_error);
        dialogInternet.setCanceledOnTouchOutside(true);
        dialogInternet.setCancelable(true);
        dialogInternet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = dialogInternet.findViewById(R.id.textview_my_contest_message);
        messageText.setText(message);
        TextView ok = dialogInternet.findViewById(R.id.textview_ok);
        messageText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameConfusedColorsDetails.this));
        ok.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameConfusedColorsDetails.this));
        ok.setOnClickListener(new ConfusedColorsCloseListener(ActivityGameConfusedColorsDetails.this, dialogInternet));
        if (!dialogInternet.isShowing())
            try {
                dialogInternet.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Runs a 700 ms pulse with one repeat on the winning-details icon, once during initViews.
     */
    private void playPulseAnimation() {
        YoYo.with(Techniques.Pulse).duration(700).repeat(1).playOn(winningDetailsIcon);
    }

    /**
     * Decides how a join proceeds, and reads the contestDetails field and the balances stored in
     * userSession.
     */
    final void checkContestEligibility() {
        MessageLogger.log("okhttp==", "state id=" + userSession.getStateId() + "=contestallowed=" + userSession.getContestAllowed() + "=isAdult=");
        // Both conditions must hold: a non-empty stored state id and a contest-allowed flag of
        // "1".
        if (!(TextUtils.isEmpty(userSession.getStateId())) && userSession.getContestAllowed().equals("1")) {
            // The contest must report the adult flag as 1; otherwise its adult error message is
            // shown through showInfoDialog.
            if (contestDetails.getData().getIsAdult() == 1) {
                // A locked contest shows its lock message and goes no further.
                if (contestDetails.getData().getISLOCK() == 1) {
                    showInfoDialog(contestDetails.getData().getLockMessage());
                } else {
                    if ((contestDetails.getData().getIS_CONTEST_FREE()).equals("1")) {
                        // Free contests are paid in bronze at COST once. COST "10" with a bronze
                        // balance of "8" fails the test, so only a toast appears and joinDeal is
                        // not called. populateContestDetails set paymentOption to the bronze label
                        // for this path.
                        if (Float.parseFloat(contestDetails.getData().getCOST()) <= Float.parseFloat(userSession.getBronzeYupees())) {
                            canJoinWithWallet = true;
                        } else {
                            canJoinWithWallet = false;
                        }

                        if (canJoinWithWallet) {
                            joinDeal(contestDetails.getData(), contestPoolId);

                        } else {
                            Toast.makeText(this, "You don't have enough bronze Yupee", Toast.LENGTH_LONG).show();

                        }


                    } else {
                        // Paid contests are priced in silver at twice COST. The buy dialog opens
                        // either way; canJoinWithWallet only decides whether it offers "Join" or a
                        // rupee top-up.
                        if (Float.parseFloat(contestDetails.getData().getCOST()) * 2 <= Float.parseFloat(userSession.getSilverYupees())) {
                            canJoinWithWallet = true;
                        } else {
                            canJoinWithWallet = false;
                        }

                        try {
                            showSilverYupeeBuyDialog();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                showInfoDialog(contestDetails.getData().getAdultErrorMessage());
            }
        } else {
            MessageLogger.log("okhttp contest is not allowed==", "==" + userSession.getContestAllowed());
            // With no state id, the state list is fetched so one can be chosen. With a state id
            // and an allowed flag of "0", the restriction message is shown. Any other allowed
            // value leads to no action.
            if (TextUtils.isEmpty(userSession.getStateId())) {
                fetchStates();
            } else if (userSession.getContestAllowed().equals("0")) {
                showStateRestrictedMessage();
            }
        }
    }

    private void initViews() {
        MessageLogger.log("okhttp==", "===play & earn details api=====1");

        context = ActivityGameConfusedColorsDetails.this;
        // app and its loader are set up here, and every request method uses both, so initViews
        // must run before any request.
        app = (AppController) getApplicationContext();
        app.createLoader(ActivityGameConfusedColorsDetails.this);
        walletHelper = new BroadcastHelper();

        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        walletIcon = (ImageView) findViewById(R.id.iv_wallet);
        containerCard = (CardView) findViewById(R.id.cardview_container_contest);
        contestDetailsCard = (CardView) findViewById(R.id.cardview_contest_details);
        entriesText = (TextView) findViewById(R.id.textview_entries);
        entriesHintIcon = findViewById(R.id.iv_entries_hint);
        entriesDetails = findViewById(R.id.tv_entrires_details);
        minToStart = findViewById(R.id.tv_min_to_start);
        startTimeLabel = findViewById(R.id.textview_start_time);
        startTimeHint = findViewById(R.id.iv_start_time_hint);
        startTime = findViewById(R.id.tv_start_time);
        startDate = findViewById(R.id.tv_start_date);
        endTimeLabel = findViewById(R.id.textview_end_time);
        endTimeHint = findViewById(R.id.iv_end_time_hint);
        endTime = findViewById(R.id.tv_end_time);
        endDate = findViewById(R.id.tv_end_date);
        winningDetailsCard = findViewById(R.id.cardview_winning_details);
        winningPoolLabel = findViewById(R.id.textview_winnig_pool);
        winningPoolHint = findViewById(R.id.iv_hint_winning_pool);
        winningPoolValue = findViewById(R.id.textview_winning_pool_value);
        winnersLabel = findViewById(R.id.textview_winners);
        winnersDetails = findViewById(R.id.textview_winners_details);
        winningDetailsIcon = findViewById(R.id.iv_winning_details);
        feeDetailsCard = findViewById(R.id.cardview_fee_details);
        entryFee = findViewById(R.id.textview_entry_fee);
        joinButton = findViewById(R.id.textview_join_the_contest);
        termsCard = findViewById(R.id.cardview_contest_html_details);
        entriesHeader = findViewById(R.id.relative_entries_header);
        entriesContent = findViewById(R.id.frame_entries_content);
        entriesArrow = findViewById(R.id.imageview_dropdown_arrow);
        entriesList = findViewById(R.id.list_view_entries);
        emptyEntriesText = findViewById(R.id.tv_empty_entries);
        mainScroll = findViewById(R.id.sv_main);
        // The scroll view stays hidden until populateContestDetails makes it visible.
        mainScroll.setVisibility(View.GONE);
        mainScroll.setSmoothScrollingEnabled(true);
        termsHeader = findViewById(R.id.relative_terms_header);
        termsArrow = findViewById(R.id.imageview_dropdown_arrow_tearms);
        silverEntryFeeImage = findViewById(R.id.image_silver_entry_fee);
        timerText = findViewById(R.id.tv_timer);
        entryFeeWebsiteContainer = findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteImage = findViewById(R.id.image_silver_entry_fee_website);
        entryFeeInSilver = findViewById(R.id.tv_entry_fee_details_in_silver);
        dateTimeLayout = findViewById(R.id.linear_center_date_time);
        centerLayout = findViewById(R.id.linear_center);
        startEndText = findViewById(R.id.textview_start_end_text);
        roundText = findViewById(R.id.tv_round);

        silverEntryFeeImage.setVisibility(View.VISIBLE);
        entryFeeWebsiteContainer.setVisibility(View.GONE);
        // Reaching the bottom of the scroll view is reported to ConfusedColorsScrollListener,
        // which is given this activity.
        mainScroll.setOnBottomReachedListener(new ConfusedColorsScrollListener(this));

        contestIdText = (TextView) findViewById(R.id.textview_contest_id);
        termsWebView = (WebView) findViewById(R.id.webview_tearms);
        termsWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The padding values are in pixels.
        termsWebView.setPadding(12, 12, 12, 12);
        termsWebView.setVisibility(View.GONE);
        termsWebView.setWebViewClient(new LinkClickWebClient(ActivityGameConfusedColorsDetails.this));
        // Without extras, contestPoolId stays null. IS_USER_HOMEPAGE is checked only for presence;
        // its value is never read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contestPoolId = bundle.getString("contest_pool_id");
            if (getIntent().hasExtra("IS_USER_HOMEPAGE"))
                isUserHomepage = "1";
        }

        MessageLogger.log("okhttp==", "===play & earn details api=====2");
        playPulseAnimation();
        homeWalletIcon = findViewById(R.id.imageview_home_wallet);
        homeWalletArrow = findViewById(R.id.imageview_home_wallet_arrow);
        homeWalletCard = findViewById(R.id.cv_icon);
        greenIconCard = findViewById(R.id.cv_green_icon);
        themeColorLayout = findViewById(R.id.ll_text_theme_color_icon);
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

        homeWalletArrow.setOnClickListener(this);
        homeWalletIcon.setOnClickListener(this);
        silverIconCard.setOnClickListener(this);
        rupeeIconCard.setOnClickListener(this);
        greenIconCard.setOnClickListener(this);
        goldIconCard.setOnClickListener(this);

        earningPoolCard = (CardView) findViewById(R.id.cardview_earning_pool);
        earningPoolLayout = (RelativeLayout) findViewById(R.id.relative_earning_pool);
        earningPoolArrow = (ImageView) findViewById(R.id.imageview_dropdown_earning_pool);
        winnersList = (NonScrollListView) findViewById(R.id.nslv_winners);
        earningPoolBreakup = (LinearLayout) findViewById(R.id.ll_earning_pool_breakup);
        earningPoolBreakup.setVisibility(View.GONE);
        earningPoolLayout.setOnClickListener(this);
        // Shows the balances cached in AppPreferences straight away; updateWalletViews replaces
        // them after a server refresh.
        silverIconText.setText(userSession.getSilverYupees());
        goldIconText.setText(userSession.getBronzeYupees());
        rupeeIconText.setText(userSession.getRupeesInWallet());

        // The balance card starts collapsed, which matches earningPoolOpen starting false.
        homeWalletCard.setVisibility(View.GONE);

        productDetailsLayout = findViewById(R.id.ll_product_details);
        bidEarnImage = findViewById(R.id.imageview_bid_n_earn);
        bidEarnItemText = findViewById(R.id.tv_bid_and_earn_item);
        MessageLogger.log("okhttp==", "===play & earn details api=====3");

        productDetailsLayout.setOnClickListener(this);
    }

    final void fetchContestDetails() {
        MessageLogger.log("okhttp==", "===play & earn details api==");
        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();

            JsonObject mJsonObject = new JsonObject();
            // The JSON holds IS_USER_HOMEPAGE, then either CONTEST_ID from the contest_id extra or
            // CONTEST_POOL_ID, then USER_ACTION, which is VIEWING_DETAILS unless isStartingGame is
            // true.
            mJsonObject.addProperty("IS_USER_HOMEPAGE", isUserHomepage);

            if (isUserHomepage.equals("1")) {
                MessageLogger.log("okhttp==", "===play & earn details api==4");
                mJsonObject.addProperty("CONTEST_ID", (getIntent().getStringExtra("contest_id")));
            } else {
                MessageLogger.log("okhttp==", "===play & earn details api==5");
                mJsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
            }


            if (!isStartingGame) {
                MessageLogger.log("okhttp==", "===play & earn details api==6");
                mJsonObject.addProperty("USER_ACTION", "VIEWING_DETAILS");
            } else {
                MessageLogger.log("okhttp==", "===play & earn details api==7");
                mJsonObject.addProperty("USER_ACTION", "STARTING_GAME");
            }

            String base64 = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(mJsonObject.toString())) {
                try {
                    MessageLogger.log("okhttp==", "===play & earn details api==8");
                    base64 = cryptoHelper.encrypt(mJsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (base64 != null) {
                try {
                    // As in loadJoinedUsers, the encrypted parameters travel in the query string
                    // with a null body; the reply goes to GameDetailsResponseHandler.
                    PostApiRequest.configure("/cash/playandearndetails?requestParams=" + base64,
                            null,
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getUserIdNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getSecurityHashNew(),
                            new AppPreferences(ActivityGameConfusedColorsDetails.this).getUuidNew())
                            .send()
                            .setListener(new GameDetailsResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    final void fetchStates() {

        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();

            // Called from checkContestEligibility when no state id is stored. It posts with no
            // body, takes its credentials from userSession, and hands the reply to
            // ConfusedColorsResultCallback.
            PostApiRequest.configure("/Registration/getallstates",
                    null,
                    userSession.getAuthorizationKeyNew(),
                    userSession.getUserIdNew(),
                    userSession.getSecurityHashNew(),
                    userSession.getUuidNew()).send()
                    .setListener(new ConfusedColorsResultCallback(this));

        } else {

            app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    /**
     * Sends stateId, which stays empty until validateState has matched a state.
     */
    final void updateUserState() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();

            JsonObject mJsonObject = new JsonObject();
            mJsonObject.addProperty("state_id", stateId);

            String base64 = "";

            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(mJsonObject.toString())) {
                try {
                    base64 = cryptoHelper.encrypt(mJsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (base64 != null) {
                try {
                    // Unlike the details and entries requests, this is a PUT whose encrypted JSON
                    // travels in a form-body field named requestParams; the reply goes to
                    // ConfusedColorsUpdateCallback.
                    PutApiRequest.configure("/Registration/UpdateUsersState",
                            new FormBody.Builder()
                                    .add("requestParams", base64)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew())
                            .send()
                            .setListener(new ConfusedColorsUpdateCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {

            app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    final void loadRupeesAndYupees() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
            app.showLoader();
            HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees")
                    .newBuilder().build().toString();

            // Same request as refreshWalletBeforeJoin, but the reply goes to
            // WalletDetailsResponseListener; onWalletLoaded is the method here that applies a
            // wallet payload and then toggles the card.
            PostApiRequest.configure("/registration/rupeesandyupees",
                    null,
                    new AppPreferences(this).getAuthorizationKeyNew(),
                    new AppPreferences(this).getUserIdNew(),
                    new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew())
                    .send()
                    .setListener(new WalletDetailsResponseListener(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityGameConfusedColorsDetails.this);
        }
    }

    /**
     * Keeps one row's name and image views in activity fields. bindJoinUser writes into whatever
     * those fields hold, so each row must go through this method right before bindJoinUser is
     * called for it.
     */
    void bindJoinUserRow(ViewHolder holder) {
        joinUserName = (TextView) holder.findViewById(R.id.tv_item_join_user_name);
        joinUserImage = (RoundedImageView) holder.findViewById(R.id.riv_item_join);
    }

    private void updateWalletViews(PojoWalletDetails walletDetails) {
        // The server balances are saved to AppPreferences first and then read back for display, so
        // the card shows exactly what was stored.
        userSession.setRupeesInWallet(walletDetails.getData().getRupeeWinning());
        userSession.setSilverYupees(walletDetails.getData().getSilverBalance());
        userSession.setBronzeYupees(walletDetails.getData().getBonzeBalance());
        silverIconText.setText(userSession.getSilverYupees());
        goldIconText.setText(userSession.getBronzeYupees());
        rupeeIconText.setText(userSession.getRupeesInWallet());
    }

    /**
     * Asks the user to confirm a join after the server declined the current pool but reported a
     * next pool, with the server's error text as the description.
     */
    private void showConfirmJoinDialog(PojoContestDetails.Data data, String msg) {
        final Dialog dialog = new Dialog(ActivityGameConfusedColorsDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_join_contest);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        try {
            // The dialog is shown before its views are looked up, and a failure to show it is
            // printed and swallowed.
            if (!ActivityGameConfusedColorsDetails.this.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageButton ibCancel, ibOk;
        TextView tvConfirmLinking, tvDescription;
        ibCancel = (ImageButton) dialog.findViewById(R.id.ib_cancel);
        ibOk = (ImageButton) dialog.findViewById(R.id.ib_ok);
        tvConfirmLinking = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        tvDescription = dialog.findViewById(R.id.tv_description);
        tvDescription.setText(msg);
        // The linking confirmation line is hidden; cancel goes to DetailsDismissClickListener and
        // OK goes to ConfusedColorDetailsClickListener, which carries data.
        tvConfirmLinking.setVisibility(View.GONE);
        ibCancel.setOnClickListener(new DetailsDismissClickListener(ActivityGameConfusedColorsDetails.this, dialog));


        ibOk.setOnClickListener(new ConfusedColorDetailsClickListener(ActivityGameConfusedColorsDetails.this, data));
    }

    /**
     * Shows the generic error snackbar anchored on the header and hides the loader that the
     * request methods showed.
     */
    final void showSomethingWrongError() {
        AppUtils.showSnackbar(settingsHeader, ActivityGameConfusedColorsDetails.this.getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Fills the screen from a contest payload. The parameter hides the contestDetails field, so
     * everything here reads the parameter except showEndsInTimer at the end, which reads the
     * field.
     */
    void populateContestDetails(PojoContestDetails contestDetails) {
        if (!TextUtils.isEmpty(contestDetails.getData().getCardName())) {
            bidEarnItemText.setText(contestDetails.getData().getCardName());
            bidEarnItemText.setVisibility(View.VISIBLE);
        } else
            bidEarnItemText.setVisibility(View.INVISIBLE);


        if (!TextUtils.isEmpty(contestDetails.getData().getImage())) {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context).load(contestDetails.getData().getImage());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(bidEarnImage);

        }
        if (!TextUtils.isEmpty(contestDetails.getData().getCONTESTNAME())) {
            headerText.setText(contestDetails.getData().getCONTESTNAME());

        } else
            headerText.setVisibility(View.INVISIBLE);

        // Both spot counts go through parseInt and must be whole numbers: "12" and "50" show as
        // "12/50".
        if (!TextUtils.isEmpty(contestDetails.getData().getNUMBEROFSPOTSJOIN()) && (!TextUtils.isEmpty(contestDetails.getData().getNUMBEROFSPOTS()))) {
            int filled = Integer.parseInt(contestDetails.getData().getNUMBEROFSPOTSJOIN());
            int total = Integer.parseInt(contestDetails.getData().getNUMBEROFSPOTS());
            entriesDetails.setText(filled + "/" + total);
        } else
            entriesDetails.setVisibility(View.INVISIBLE);

        if (!(TextUtils.isEmpty(contestDetails.getData().getDEFAULTMINIMUMSPOTS())))
            minToStart.setText(contestDetails.getData().getDEFAULTMINIMUMSPOTS());
        else
            minToStart.setVisibility(View.INVISIBLE);

        if (!(TextUtils.isEmpty(contestDetails.getData().getSTARTTIME())))
            startTime.setText(contestDetails.getData().getSTARTTIME());
        else
            startTime.setVisibility(View.INVISIBLE);

        if (!(TextUtils.isEmpty(contestDetails.getData().getENDTIME())))
            endTime.setText(contestDetails.getData().getENDTIME());
        else
            endTime.setVisibility(View.INVISIBLE);

        if (!(TextUtils.isEmpty(contestDetails.getData().getSTARTDATE())))
            startDate.setText(contestDetails.getData().getSTARTDATE());
        else
            startDate.setVisibility(View.INVISIBLE);

        if (!(TextUtils.isEmpty(contestDetails.getData().getENDDATE())))
            endDate.setText(contestDetails.getData().getENDDATE());
        else
            endDate.setVisibility(View.INVISIBLE);

        // The winning pool is shown as the rupee symbol string directly followed by the value,
        // with no space.
        if (!(TextUtils.isEmpty(contestDetails.getData().getWINNINGPOOL()))) {
            winningPoolValue.setText(getResources().getString(R.string.rupee_symbol) + contestDetails.getData().getWINNINGPOOL());

        } else {
            winningPoolValue.setVisibility(View.INVISIBLE);
        }

        if (!(TextUtils.isEmpty(contestDetails.getData().getDEFAULTWINNERS())))
            winnersDetails.setText(contestDetails.getData().getDEFAULTWINNERS());
        else
            winnersDetails.setVisibility(View.INVISIBLE);

        // A free contest ("1") sets paymentOption to the bronze label and shows COST as it is. A
        // paid one shows twice COST with the silver icon and leaves paymentOption unchanged.
        if ((contestDetails.getData().getIS_CONTEST_FREE()).equals("1")) {
            paymentOption = ContestConstants.PayoutMode.BRONZE.label;
            silverEntryFeeImage.setImageResource(R.drawable.ic_bronze_icon);
            if (!TextUtils.isEmpty(contestDetails.getData().getCOST())) {
                // The cost goes from float to string to BigDecimal with trailing zeros stripped:
                // COST "25" becomes "25.0" and then "25", and "7.50" becomes "7.5".
                entryFee.setText(new BigDecimal(String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()))).stripTrailingZeros().toPlainString());

            }
        } else {
            if (!TextUtils.isEmpty(contestDetails.getData().getCOST())) {
                // COST "25" gives 50.0. stripTrailingZeros alone would give 5E+1, and
                // toPlainString turns that back into "50".
                entryFee.setText(new BigDecimal(String.valueOf(Float.parseFloat(contestDetails.getData().getCOST()) * 2)).stripTrailingZeros().toPlainString());

            }
            silverEntryFeeImage.setImageResource(R.drawable.ic_silver_icon);
        }

        // When the game is starting, the start-earning note is shown; otherwise the rules. Either
        // is loaded as HTML with no base URL, and an empty text hides the whole terms card.
        if (isStartingGame) {
            if (!TextUtils.isEmpty(contestDetails.getData().getStartEarningNoteText())) {

                termsCard.setVisibility(View.VISIBLE);
                termsWebView.loadDataWithBaseURL(null, contestDetails.getData().getStartEarningNoteText(), "text/html", "UTF-8", null);

            } else {
                termsWebView.setVisibility(View.GONE);
                termsCard.setVisibility(View.GONE);
            }


        } else {
            if (!TextUtils.isEmpty(contestDetails.getData().getRULESTEXT())) {
                termsCard.setVisibility(View.VISIBLE);
                termsWebView.loadDataWithBaseURL(null, contestDetails.getData().getRULESTEXT(), "text/html", "UTF-8", null);

            } else {
                termsWebView.setVisibility(View.GONE);
                termsCard.setVisibility(View.GONE);
            }
        }
        // The loader is hidden and the scroll view shown only after all the fields above are
        // filled.
        contestIdText.setText("Contest ID : " + contestDetails.getData().getContestNameId());
        app.hideLoader();
        mainScroll.setVisibility(View.VISIBLE);

        // The entries section opens automatically, and the first page is requested under the same
        // guards as a tap on its header.
        entriesContent.setVisibility(View.VISIBLE);
        entriesArrow.setImageResource(R.drawable.ic_expand_less);
        if (entriesAdapter == null) {
            setupEntriesAdapter();
        }

        if (!isLoadingEntries && !isEntriesLoaded) {
            loadJoinedUsers(currentPage);
        }

        // The terms web view is collapsed whatever was loaded above; tapping termsHeader expands
        // it.
        termsWebView.setVisibility(View.GONE);
        termsArrow.setImageResource(R.drawable.ic_expand_more);

        // With at least one winner tier, the breakup list is filled and expanded; with none, the
        // whole earning-pool card is hidden.
        if (contestDetails.getData().getwINNERS() != null && contestDetails.getData().getwINNERS().size() > 0) {
            winnersList.setVisibility(View.VISIBLE);
            showWinners(contestDetails.getData().getwINNERS());
            earningPoolBreakup.setVisibility(View.VISIBLE);
            earningPoolArrow.setImageResource(R.drawable.ic_expand_less);

        } else {
            earningPoolCard.setVisibility(View.GONE);
        }

        AppUtils.logDetailedEvent(ActivityGameConfusedColorsDetails.this, "Play - Contest Detail page viewed", contestDetails.getData().getCONTESTNAME(), "", "", contestDetails.getData().getCOST(), "", "", "", "");
        getIntent().hasExtra("log_flurry_retry");

        // Runs last and reads the contestDetails field, not the parameter, so that field must
        // already hold the contest.
        showEndsInTimer();


    }

    private void startCountDown(long dealsEndsIn) {
        // A value of zero or below hides the join button and starts no timer.
        if (dealsEndsIn > 0) {
            MessageLogger.log("okhttp==", "===" + dealsEndsIn);
            // ConfusedColorsCountDownTimer is built with a 1000 interval and kept in
            // countDownTimer so onDestroy can cancel it.
            countDownTimer = new ConfusedColorsCountDownTimer(this, dealsEndsIn, 1000).start();
        } else {
            joinButton.setVisibility(View.GONE);
        }

    }

    private void showWinners(List<PojoRewardBreakUpDeal.Data.WINNER> winners) {
        // clear() empties whatever list the field held before, including a list passed in an
        // earlier call; the field then points at winners itself, and a new WinnerAdapter is built
        // each time.
        winnerList.clear();
        winnerList = winners;
        winnersAdapter = new WinnerAdapter(ActivityGameConfusedColorsDetails.this, ActivityGameConfusedColorsDetails.this, winnerList, R.layout.row_layout_reward_breakup_deal);
        winnersList.setAdapter(winnersAdapter);
    }


    /**
     * Works like bindJoinUserRow: it keeps one reward row's views in fields for bindRewardBreakup
     * to fill, so the two calls must be paired for each row.
     */
    void bindRewardRow(ViewHolder holder) {
        rowContainer = (LinearLayout) holder.findViewById(R.id.ll_row_container);
        topLine = (View) holder.findViewById(R.id.view_top_line);
        rankText = (TextView) holder.findViewById(R.id.tv_rank);

        firstFrame = (FrameLayout) holder.findViewById(R.id.frame_first_frame);
        priceText = (TextView) holder.findViewById(R.id.tv_price);
        silverEarnings = (LinearLayout) holder.findViewById(R.id.ll_silver_earnings);
        silverEarningIcon = (ImageView) holder.findViewById(R.id.iv_silver_earning);
        silverEarningText = (TextView) holder.findViewById(R.id.tv_silver_earning);
        symbolText = (TextView) holder.findViewById(R.id.text_and_symbol);

        secondFrame = (FrameLayout) holder.findViewById(R.id.frame_second_frame);
        bronzeEarning = (LinearLayout) holder.findViewById(R.id.ll_bronze_earning);
        bronzeEarningIcon = (ImageView) holder.findViewById(R.id.iv_bronze_earning);
        bronzeEarningText = (TextView) holder.findViewById(R.id.tv_bronze_earning);
        voucherEarning = (LinearLayout) holder.findViewById(R.id.ll_voucher_earning);
        voucherIcon = (ImageView) holder.findViewById(R.id.iv_voucher);
        voucherValue = (TextView) holder.findViewById(R.id.tv_voucher_value);
        dealIcon = (ImageView) holder.findViewById(R.id.iv_deal);

    }


    void bindRewardBreakup(PojoRewardBreakUpDeal.Data.WINNER winner) {
        topLine.setVisibility(View.GONE);

        // With no end rank only the start rank shows; a start of "2" and an end of "5" show "2 -
        // 5".
        if (TextUtils.isEmpty(winner.getENDRANK()))
            rankText.setText(winner.getSTARTRANK());
        else
            rankText.setText(winner.getSTARTRANK() + " - " + winner.getENDRANK());

        // When DETAILS is null, only the rank text changes and the other views keep whatever state
        // they had.
        if (winner.getDETAILS() != null) {
            secondFrame.setVisibility(View.GONE);
            symbolText.setVisibility(View.GONE);
            // Type names must match exactly. RUPEE and DEAL show a rupee amount in priceText;
            // SILVER YUPEES and BRONZE YUPEES show REWARDVALUE in the shared silverEarnings block
            // with their own icon; any other type hides the reward.
            if (winner.getDETAILS().getREWARDTYPENAME().equals("RUPEE")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + winner.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealIcon.setVisibility(View.VISIBLE);
                    dealIcon.setImageResource(R.drawable.ruppe_black);
                    // The amount is placed at the right of its frame with 8-pixel margins on every
                    // side.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(layoutParams);
                    silverEarnings.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarnings.setVisibility(View.GONE);
                }


            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("SILVER YUPEES")) {
                // priceText is filled but hidden here; the visible value is silverEarningText next
                // to the silver icon.
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(winner.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarningIcon.setImageResource(R.drawable.ic_silver_icon);
                    silverEarnings.setVisibility(View.VISIBLE);
                    silverEarningText.setText(winner.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    silverEarnings.setLayoutParams(layoutParams);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarnings.setVisibility(View.GONE);
                }


            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("BRONZE YUPEES")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDVALUE())) {
                    priceText.setText(winner.getDETAILS().getREWARDVALUE());
                    priceText.setVisibility(View.GONE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarnings.setVisibility(View.VISIBLE);
                    silverEarningIcon.setImageResource(R.drawable.ic_bronze_icon);
                    silverEarningText.setText(winner.getDETAILS().getREWARDVALUE());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    silverEarnings.setLayoutParams(layoutParams);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarnings.setVisibility(View.GONE);
                }


            } else if (winner.getDETAILS().getREWARDTYPENAME().equals("DEAL")) {
                if (!TextUtils.isEmpty(winner.getDETAILS().getREWARDRUPEEVALUE())) {
                    priceText.setText(getResources().getString(R.string.rupee_symbol) + " " + winner.getDETAILS().getREWARDRUPEEVALUE());
                    priceText.setVisibility(View.VISIBLE);
                    dealIcon.setVisibility(View.VISIBLE);
                    // A deal shows its product image in dealIcon through Glide, with no_image used
                    // as placeholder and on error.
                    com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(winner.getDETAILS().getPRODUCTIMAGE());
                    imageRequest.placeholder(R.drawable.no_image);
                    imageRequest.error(R.drawable.no_image);
                    imageRequest.into(dealIcon);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(8, 8, 8, 8);
                    priceText.setLayoutParams(layoutParams);
                    silverEarnings.setVisibility(View.GONE);

                } else {
                    priceText.setVisibility(View.INVISIBLE);
                    dealIcon.setVisibility(View.GONE);
                    silverEarnings.setVisibility(View.GONE);
                }


            } else {

                priceText.setVisibility(View.INVISIBLE);
                dealIcon.setVisibility(View.GONE);
                silverEarnings.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Appends a page of users without removing duplicates, shows the list and refreshes the
     * adapter. entriesAdapter must already exist; in this class setupEntriesAdapter always runs
     * before a page is requested.
     */
    void addJoinUsers(PojoContestJoinUsers contestJoinUsers) {
        joinedUsers.addAll(contestJoinUsers.getData());
        entriesList.setVisibility(View.VISIBLE);
        emptyEntriesText.setVisibility(View.GONE);

        entriesAdapter.notifyDataSetChanged();
    }

    void bindJoinUser(PojoContestJoinUsers.User user) {
        joinUserName.setText(user.getUSERNAME());

        // Loads the profile picture without animation, caches the source data on disk, and falls
        // back to no_image.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(user.getPROFILEPIC());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.fitCenter();
        imageRequest.into(joinUserImage);


        // The avatar side is one ninth of the screen width in pixels, so a 1080 px wide screen
        // gives a 120 px square; the display metrics are read again for every row.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int squareImageWidth = displaymetrics.widthPixels / 9;
        joinUserImage.getLayoutParams().height = squareImageWidth;
        joinUserImage.getLayoutParams().width = squareImageWidth;


    }

    /**
     * Saves and shows the new balances, then flips the card, so a call made while the card is
     * closed opens it.
     */
    void onWalletLoaded(PojoWalletDetails walletDetails) {
        updateWalletViews(walletDetails);
        toggleEarningPool();

    }

    /**
     * Fills the state autocomplete with state names. A null payload shows the generic error, and
     * an empty or null list leaves the adapter untouched; this method does not write the stateList
     * field that validateState reads.
     */
    void populateStates(PojoStateList pojoStateList) {
        if (pojoStateList != null) {
            List<PojoStateList.Datum> stateArray = pojoStateList.getData();
            ArrayList<String> states = new ArrayList<>();
            if (stateArray != null && stateArray.size() > 0) {
                for (int i = 0; i < stateArray.size(); i++) {
                    states.add(stateArray.get(i).getStateName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ActivityGameConfusedColorsDetails.this, android.R.layout.simple_list_item_1, states);
                // stateInput is assigned only in showStateInputDialog; the try catches the failure
                // if that dialog has not been built yet.
                try {
                    stateInput.setAdapter(adapter);
                    // A threshold of 1 starts suggestions after the first typed character.
                    stateInput.setThreshold(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showSomethingWrongError();
        }
    }

    void joinDeal(final PojoContestDetails.Data data, final String contestPoolId) {

        // Does nothing at all when CONTESTSETID is empty. The ids sent come from the
        // contestDetails field; data and the pool id are only passed on to the callback.
        if (!TextUtils.isEmpty(contestDetails.getData().getCONTESTSETID())) {
            // The join ids are saved to AppPreferences before the network check, so they are
            // stored even when no request goes out.
            AppPreferences appPreferences = new AppPreferences(ActivityGameConfusedColorsDetails.this);
            appPreferences.setJoinContestId(contestDetails.getData().getCONTESTID());
            appPreferences.setJoinContestSetId(contestDetails.getData().getCONTESTSETID());
            appPreferences.setJoinContestPoolId((contestPoolId));

            if (NetworkUtils.isNetworkAvailable(ActivityGameConfusedColorsDetails.this)) {
                app.showLoader();

                String base64 = "";
                JsonObject mJsonObject = new JsonObject();
                mJsonObject.addProperty("CONTEST_ID", contestDetails.getData().getCONTESTID());
                mJsonObject.addProperty("CONTEST_SET_ID", contestDetails.getData().getCONTESTSETID());
                mJsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
                // paymentOption must be set by the caller; if it is still null, Gson's addProperty
                // stores it as JSON null.
                mJsonObject.addProperty("PAYMENT_OPTION", paymentOption);


                CryptoHelper cryptoHelper = new CryptoHelper();

                if (!TextUtils.isEmpty(mJsonObject.toString())) {
                    try {
                        base64 = cryptoHelper.encrypt(mJsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (base64 != null) {
                    try {
                        // A POST with the encrypted JSON in a requestParams form field; the reply
                        // goes to ContestJoinCallback3 with data and the pool id.
                        PostApiRequest.configure("/deal/joindeal",
                                new FormBody.Builder()
                                        .add("requestParams", base64)
                                        .build(),
                                userSession.getAuthorizationKeyNew(),
                                userSession.getUserIdNew(),
                                userSession.getSecurityHashNew(),
                                userSession.getUuidNew())
                                .send()
                                .setListener(new ContestJoinCallback3(this, data, contestPoolId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                app.showInternetDialog(ActivityGameConfusedColorsDetails.this);
            }
        }
    }


    /**
     * Branches on the result flag first and then on the payment-response-page flag.
     */
    final void handleJoinResponse(PojoContestJoinResponse pojoDealDetailsConfusedColors, PojoContestDetails.Data data, String contestPoolId) {


        boolean isResultFlag = pojoDealDetailsConfusedColors.isResultFlag();
        if (isResultFlag) {
            // On success with a page flag of "0", a non-empty success message starts a Paytm
            // payment with the server's checksum and TXNAMOUNT; an empty message does nothing.
            if (pojoDealDetailsConfusedColors.getShowpaymentresponsepage().equals("0")) {
                if (!TextUtils.isEmpty(pojoDealDetailsConfusedColors.getSuccessMessage())) {
                    paymentOption.equals(ContestConstants.PayoutMode.SILVER.label);
                    try {
                        startPaytmPayment(pojoDealDetailsConfusedColors.getData().getCHECKSUM(), pojoDealDetailsConfusedColors.getData().getTXNAMOUNT(), pojoDealDetailsConfusedColors.getData().getTXNAMOUNT(), contestPoolId, pojoDealDetailsConfusedColors);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other page flag builds a transaction intent and a tutorials intent, using
                // the pool id as both contest_id and contest_pool_id.
                Intent gameIntent = new Intent(ActivityGameConfusedColorsDetails.this, ActivityDealTransaction.class);
                Intent tutorialsIntent = new Intent(ActivityGameConfusedColorsDetails.this, ActivityTutorialsConfusedColors.class);
                gameIntent.putExtra("is_live", pojoDealDetailsConfusedColors.getIslive());
                gameIntent.putExtra("contest_id", contestPoolId);
                gameIntent.putExtra("contest_pool_id", contestPoolId);
                tutorialsIntent.putExtra("contest_pool_id", contestPoolId);
                tutorialsIntent.putExtra("tutorials_details", new Gson().toJson(contestDetails));
                tutorialsIntent.putExtra("contest_type_id", contestDetails.getData().getContestTypeId());
                gameIntent.putExtra("contest_name", contestDetails.getData().getCONTESTNAME());
                gameIntent.putExtra("entry_fee", contestDetails.getData().getCOST());
                // On this success path the toast shows, the local balance is debited, and the
                // tutorials screen starts before this activity finishes; gameIntent gets its msg
                // and status extras but is not started here.
                if (pojoDealDetailsConfusedColors.isResultFlag()) {
                    AppUtils.showToast(ActivityGameConfusedColorsDetails.this, "Transaction successful");
                    if (paymentOption.equals(ContestConstants.PayoutMode.SILVER.label)) {
                        // Silver is debited by totalCost: a stored "100" minus "60.0" gives
                        // "40.0", a result below zero is stored as "0", and a refresh broadcast is
                        // sent.
                        userSession.setSilverYupees(String.valueOf(Float.parseFloat(userSession.getSilverYupees()) - Float.parseFloat(totalCost)));
                        if (Float.parseFloat(userSession.getSilverYupees()) < 0)
                            userSession.setSilverYupees("0");

                        silverIconText.setText(userSession.getSilverYupees());
                        BroadcastHelper broadcastHelper = new BroadcastHelper();
                        broadcastHelper.sendRefreshSilverOnContestPurchase(this);

                    } else if (paymentOption.equals(ContestConstants.PayoutMode.BRONZE.label)) {
                        // Bronze is debited by COST once and also clamped at zero; no broadcast is
                        // sent for bronze.
                        userSession.setBronzeYupees(String.valueOf(Float.parseFloat(userSession.getBronzeYupees()) - Float.parseFloat(contestDetails.getData().getCOST())));
                        if (Float.parseFloat(userSession.getBronzeYupees()) < 0)
                            userSession.setBronzeYupees("0");
                        goldIconText.setText(userSession.getBronzeYupees());
                    }

                    gameIntent.putExtra("msg", pojoDealDetailsConfusedColors.getSuccessMessage());

                    gameIntent.putExtra("status", "1");
                    startActivity(tutorialsIntent);
                    finish();
                } else {
                    AppUtils.showToast(ActivityGameConfusedColorsDetails.this, "Transaction Failed");
                    gameIntent.putExtra("msg", pojoDealDetailsConfusedColors.getErrorMessage());

                    gameIntent.putExtra("status", "2");
                    gameIntent.putExtra("game_mode", "1");
                    startActivity(gameIntent);
                    finish();
                }
            }
        } else {
            // On failure with a page flag of "0": a next-pool value of 1 offers joining the next
            // pool with the server's message, 0 shows the error dialog, and any other value does
            // nothing.
            if (pojoDealDetailsConfusedColors.getShowpaymentresponsepage().equals("0")) {
                if ((pojoDealDetailsConfusedColors.getNextPoolAvailable()) == 1) {
                    try {

                        showConfirmJoinDialog(data, pojoDealDetailsConfusedColors.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ((pojoDealDetailsConfusedColors.getNextPoolAvailable()) == 0) {
                    try {
                        showContestErrorDialog(pojoDealDetailsConfusedColors.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // On failure with another page flag: isResultFlag is false here, so the check
                // below takes its else branch, which shows the failure toast, adds status "2" and
                // game_mode "1", opens the transaction screen and finishes.
                Intent gameIntent = new Intent(ActivityGameConfusedColorsDetails.this, ActivityDealTransaction.class);
                Intent tutorialsIntent = new Intent(ActivityGameConfusedColorsDetails.this, ActivityTutorialsConfusedColors.class);
                gameIntent.putExtra("is_live", pojoDealDetailsConfusedColors.getIslive());
                gameIntent.putExtra("contest_id", contestPoolId);
                gameIntent.putExtra("contest_pool_id", contestPoolId);
                tutorialsIntent.putExtra("contest_pool_id", contestPoolId);
                tutorialsIntent.putExtra("tutorials_details", new Gson().toJson(contestDetails));
                tutorialsIntent.putExtra("contest_type_id", contestDetails.getData().getContestTypeId());
                gameIntent.putExtra("contest_name", contestDetails.getData().getCONTESTNAME());
                gameIntent.putExtra("entry_fee", contestDetails.getData().getCOST());
                if (pojoDealDetailsConfusedColors.isResultFlag()) {
                    userSession.setSilverYupees(String.valueOf(Float.parseFloat(userSession.getSilverYupees()) - Float.parseFloat(totalCost)));
                    gameIntent.putExtra("msg", pojoDealDetailsConfusedColors.getSuccessMessage());
                    gameIntent.putExtra("status", "1");
                    startActivity(tutorialsIntent);
                    finish();
                    AppUtils.showToast(ActivityGameConfusedColorsDetails.this, "Transaction successful");

                } else {
                    gameIntent.putExtra("msg", pojoDealDetailsConfusedColors.getErrorMessage());
                    gameIntent.putExtra("status", "2");
                    AppUtils.showToast(ActivityGameConfusedColorsDetails.this, "Transaction Failed");
                    gameIntent.putExtra("game_mode", "1");
                    startActivity(gameIntent);
                    finish();


                }
            }
        }


    }

    public void startPaytmPayment(String checkSum, String amount, String txnAmount, String contestPoolId, PojoContestJoinResponse pojoDealDetailsConfusedColors) {
        com.paytm.pgsdk.PaytmPGService Service;
        // A PAYTMPAYMENTSERVER value of "0" picks the staging service; any other value picks
        // production.
        if ((pojoDealDetailsConfusedColors.getData().getPAYTMPAYMENTSERVER()).equals("0")) {
            Service = com.paytm.pgsdk.PaytmPGService.getStagingService();
        } else {
            Service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        }
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", pojoDealDetailsConfusedColors.getData().getMID());
        paramMap.put("WEBSITE", pojoDealDetailsConfusedColors.getData().getWEBSITE());
        paramMap.put("CHANNEL_ID", pojoDealDetailsConfusedColors.getData().getCHANNELID());
        paramMap.put("ORDER_ID", pojoDealDetailsConfusedColors.getData().getORDERID());
        // Every order parameter comes from the join response except CUST_ID, which is the stored
        // user id, and TXN_AMOUNT and CHECKSUMHASH, which come from the arguments.
        paramMap.put("CUST_ID", userSession.getUserIdNew());
        paramMap.put("INDUSTRY_TYPE_ID", pojoDealDetailsConfusedColors.getData().getINDUSTRYTYPEID());
        paramMap.put("TXN_AMOUNT", txnAmount);
        paramMap.put("CALLBACK_URL", pojoDealDetailsConfusedColors.getData().getCALLBACKURL());
        paramMap.put("CHECKSUMHASH", checkSum);

        MessageLogger.log("okhttp: paytm param==", "" + paramMap.toString());

        // The service is initialized with this order and a null second argument before the
        // transaction starts.
        com.paytm.pgsdk.PaytmOrder Order = new com.paytm.pgsdk.PaytmOrder(paramMap);
        Service.initialize(Order, null);

        // The transaction outcome is handed to PaytmCallbackAdapter, which is given the join
        // response and the pool id.
        Service.startPaymentTransaction(ActivityGameConfusedColorsDetails.this, true, true,
                new PaytmCallbackAdapter(this, pojoDealDetailsConfusedColors, contestPoolId));

    }

    void confirmPayment(String transactionGuid, String contestPoolId) {
        // Unlike the other request methods, this one has no network check: it shows the loader and
        // sends at once.
        app.showLoader();
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("TRANSACTION_GUID", transactionGuid);
        mJsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);

        CryptoHelper cryptoHelper = new CryptoHelper();
        String base64 = "";
        if (!TextUtils.isEmpty(mJsonObject.toString())) {
            try {
                base64 = cryptoHelper.encrypt(mJsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (base64 != null) {
            try {
                // Posts TRANSACTION_GUID and CONTEST_POOL_ID as encrypted form data; the reply
                // goes to PaymentConfirmCallback with the pool id and the transaction guid.
                PostApiRequest.configure("/cash/confirmpayment",
                        new FormBody.Builder().add("requestParams", base64).build(),
                        userSession.getAuthorizationKeyNew(),
                        userSession.getUserIdNew(),
                        userSession.getSecurityHashNew(),
                        userSession.getUuidNew())
                        .send()
                        .setListener(new PaymentConfirmCallback(this, contestPoolId, transactionGuid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
