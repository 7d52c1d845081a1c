/*
 * Shows the user's contests for one contest type under past, active and upcoming tabs, along with
 * a horizontal strip of contest types, wallet balances and a bottom navigation bar. onCreate sets
 * the localized layout, finds the views, prepares two paginated lists and requests the contest
 * types. showContestTypes then picks the starting tab, and each tab method resets paging and calls
 * loadContests, which sends an encrypted request tagged with the tab name. The handle...Response
 * methods parse a JSON reply and either show the empty message or fill one of three ListViews
 * through an adapter. Rows are bound in two steps: a bind...Holder method stores the row's views
 * in activity fields, then the matching data or card method writes the item into those fields.
 * Both paginators and all response handlers share currentPage, pageCount, loading, pastDeals and
 * liveInstantContests.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.ui.ContestTypeAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.config.ContestConstants;
import app.session.AppPreferences;
import com.paginate.Paginate;
import com.paginate.abslistview.AbsListViewPaginate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

/**
 * Serves as the click listener for every wired view and as the Paginate callbacks for both
 * paginated lists. Both lists therefore share one loading flag, one page counter and one page
 * total.
 */
public class ActivityMyContestGeneric extends AppCompatActivity implements View.OnClickListener, Paginate.Callbacks {


    /**
     * pastListView is filled from pastDeals and instantListView from liveInstantContests, and both
     * use adapters that are built once and then notified. liveListView gets a new adapter for
     * every active-tab reply.
     */
    ListView pastListView,liveListView,instantListView;
    private LinearLayout emptyLayout;
    /**
     * These row-level views hold the views of whichever row was bound last. Each bind...Holder
     * call overwrites them, so a data method only writes into the row whose holder was bound just
     * before it.
     */
    private TextView emptyTextView, emptyText, exploreText, headerTitle, activeQuestText,activeQuestionText,
            activeContestId,activeJoiningLabel,activeJoiningDate,activeJoiningTime
            ,activeWinningPoolDetail,activeWinnersLabel,activeWinnersDetails,activeEntryFeeLabel,activeEntryFeeDetails,
            activeEntriesLabel, activeEntriesDetails,activeCancelTag,activeBottomMessage,
            activeEntryFeeSilverDetails,pastWinnersLabel,pastEntryFeeLabel,pastWinningPoolDetail,pastWinnersDetails,
            pastEntryFeeDetails,pastStatusLabel,pastContestIdText,
            pastContestName,pastBottomMessage,pastResultDeclareText,pastEntryFeeSilverDetails,liveQuestionText,liveQuestText,liveContestIdText,liveJoiningLabel,liveJoiningDate,liveJoiningTime,
            liveWinnersLabel,liveWinnersDetails,liveEntryFeeLabel,liveEntryFeeDetails,liveEntriesLabel,liveEntriesDetails,
            liveRightButton,liveBottomMessage,liveCancelTag,liveTopPrizeLabel,liveTopPrizeDetails
            ,pastInstantContestId, pastInstantStatus, pastInstantWinningPool,pastInstantWinningDetail, pastInstantWinners,
            pastInstantWinnersDetails, pastInstantEntryFee,pastInstantEntryDetails, pastInstantClaimButton,
            pastInstantEarningsLabel, pastInstantLeaderboardLabel,pastInstantBottomMessage,pastInstantName,pastInstantResultDeclare;
    TextView activeWinningPoolLabel, activePlayButton, activeRightButton, pastWinningPoolLabel, pastLeaderboardLabel,
            pastEarningsLabel, pastClaimLabel, pastClaimNewLabel, livePlayButton, pastInstantClaimLabel;
    private ImageView walletIcon, walletArrow, silverImage, greenImage, goldImage, rupeeIcon, backButton,
            activeWinningPoolIcon,activeEntryFeeIcon,activeEntryFeeSilverIcon,activeEntryWebsiteIcon,
            pastWinningPoolIcon,pastFreeIcon,pastEntryFeeIcon,pastEntryFeeImageView,pastEntryWebsiteIcon,liveTopPrizeIcon,liveEntryFeeIcon,pastInstantWinningIcon,
            pastInstantFreeIcon,pastInstantEntryIcon,pastInstantWinningsIcon;
    /**
     * The wallet balance labels are first filled from the values cached in preferences, and are
     * refreshed by applyWalletDetails after a wallet reply.
     */
    private TextView rupeeLabel, silverLabel, greenLabel, goldLabel, viewDetailsText;
    private CardView walletCard, greenCard, goldCard, rupeeCard, silverCard,activeCard,pastCard,pastInstantCard,liveInstantCard,
            liveJoiningButton, pastLeaderboardCard, pastEarningsCard, pastClaimCard,
            pastClaimNewCard, activeJoiningButton,pastInstantClaimCard,pastInstantClaimCardOld,pastInstantEarningsCard,pastInstantLeaderboardCard;
    private LinearLayout tabContainer, learnerLayout, greenLayout, rupeeLayout, silverLayout, goldLayout,
            activeLabelLayout, activeCenterLayout,
            activeEntryFeeWebsiteLayout, activeBottomLayout,pastCenterLayout,pastBottomLayout,pastEntryFeeWebsiteLayout,
            liveLabelLayout,liveCenterLayout,liveBottomLayout,
            pastInstantCenter,pastInstantCenterParent,pastInstantBottom;
    /**
     * The tab and navigation containers are all routed through onClick by comparing the clicked
     * view against these references.
     */
    private RelativeLayout headerLayout, contestTab, playContestTab, homeTab,
            myDealsTab, resultsTab, activeTopBar, pastTopBar, liveInstantTopBar, pastInstantTopBar;
    private View activeDividerOne, activeDividerTwo, liveDividerOne, liveDividerTwo, pastInstantDividerOne, pastInstantDividerTwo;
    private ImageView resultsIcon, myDealsIcon, homeIcon, contestIcon, playContestIcon;
    private TextView resultsLabel, myDealsLabel, contestLabel, playContestLabel, homeLabel;
    private FrameLayout bottomContainer;

    private RecyclerView contestTypeList;

    private LinearLayout bottomBar;
    ContestTypeAdapter channelAdapter;
    /**
     * The 1-based page number sent as PAGE by loadContests. The tab methods, showContestTypes and
     * bindViews reset it to 1, and hasLoadedAllItems compares it with pageCount.
     */
    int currentPage = 1;
    AppController app;
    AppPreferences prefs;
    private Context context;
    /**
     * The delay in milliseconds that onLoadMore waits before running pastRefreshRunnable.
     */
    protected long refreshDelayMs = 2000;
    /**
     * The total number of pages, derived from a reply's total count and page interval. It stays 0
     * until the first successful past reply, so with currentPage at 1 hasLoadedAllItems returns
     * true before then.
     */
    protected int pageCount = 0;
    /**
     * Reported to Paginate through isLoading. onLoadMore sets it to true, and the two list setup
     * methods set it back to false.
     */
    boolean loading = false;
    /**
     * The contest-type list whose entries carry the default-active flag. showContestTypes,
     * selectInitialTab and selectContestType all read it and expect it to be set before they run.
     */
    PojoResultsGenericContestType contestTypeResults;
    /**
     * The backing list shared with pastDealsAdapter. applyPastDeals appends each page to it and
     * showPastTab clears it, so it must stay the same instance the adapter was built with.
     */
    private List<PojoMyDealPastList.Datum> pastDeals = new ArrayList<>();
    GenericListAdapter<PojoMyDealPastList.Datum> pastDealsAdapter;
    GenericListAdapter<PojoMyActivePools.Contest> activePoolsAdapter;
    GenericListAdapter<PojoMyContestInstantEarn.Data> pastInstantAdapter;
    GenericListAdapter<PojoMyContestInstantEarn.Data> liveInstantAdapter;
    /**
     * The backing list for pastInstantAdapter, created in setupLiveList. applyPastInstantContests
     * appends each page to it and showPastTab clears it.
     */
    List<PojoMyContestInstantEarn.Data> liveInstantContests= new ArrayList<>();

    /**
     * Handler() binds to the looper of the thread that constructs the activity, so posted
     * runnables run on that thread.
     */
    private Handler pastHandler = new Handler(), liveHandler=new Handler();
    /**
     * In this class only pastRefreshRunnable is ever posted, from onLoadMore. Each runnable is
     * removed again when its list is set up.
     */
    private Runnable pastRefreshRunnable = new MyContestRefreshTask(this), liveRefreshRunnable= new MyContestFetchTask(this);
    /**
     * This starts as the play-and-earn code, but bindViews replaces it with the value saved in
     * preferences. selectContestType later replaces it with the chosen entry's contest type id.
     */
    String contestTypeId = ContestConstants.ContestType.PLAY_EARN_CONTESTS.code;
    String contestPoolId = "";
    Locale locale;
    BroadcastHelper broadcastHelper;
    Configuration configuration;
    String languageCode;
    String selectedIndex = "0";
    private String selectedCurrency = "";
    /**
     * Tracks whether the wallet card is open. toggleWalletCards flips it, and onClick reads it to
     * decide between fetching balances and collapsing.
     */
    private boolean expanded = false;
    /**
     * These are kept so that setting up a list a second time can unbind the previous paginator
     * before binding a new one to the same ListView.
     */
    private Paginate pastPager, livePager;
    View pastTabIndicator,activeTabIndicator,upcomingTabIndicator;
    private TextView pastTabLabel,upcomingTabLabel,activeTabLabel;
    private RelativeLayout activeTab,pastTab,upcomingTab;
    /**
     * Chooses the starting tab in selectInitialTab: "1" is past, "2" is active and "3" is
     * upcoming. The default is past unless the launching intent carries a "tab" extra.
     */
    private String tabSelection="1";


    /**
     * The upcoming tab sends no request. It only highlights its label, hides all three lists and
     * shows the upcoming empty message, leaving currentPage and the shared lists as they are.
     */
    private void showUpcomingTab() {
        activeTabIndicator.setVisibility(View.INVISIBLE);
        pastTabIndicator.setVisibility(View.INVISIBLE);
        upcomingTabIndicator.setVisibility(View.VISIBLE);

        activeTabLabel.setTextColor(getResources().getColor(android.R.color.black));
        pastTabLabel.setTextColor(getResources().getColor(android.R.color.black));
        upcomingTabLabel.setTextColor(getResources().getColor(android.R.color.white));

        pastListView.setVisibility(View.GONE);
        instantListView.setVisibility(View.GONE);
        liveListView.setVisibility(View.GONE);

        emptyText.setText(R.string.empty_text_my_contest_upcoming_play);

        emptyText.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the activity's collaborators and inflates the layout under the language stored in
     * preferences.
     */
    private void applyLanguage() {

        // prefs and app are assigned here and used by bindViews, bindWalletViews and every request
        // method, so this has to run first in onCreate.
        prefs = new AppPreferences(ActivityMyContestGeneric.this);
        context = ActivityMyContestGeneric.this;
        app = (AppController) getApplicationContext();
        app.createLoader(ActivityMyContestGeneric.this);

        broadcastHelper = new BroadcastHelper();
        // Each language value sets the default Locale and updates the base resources'
        // configuration before inflating, so the strings in the layout resolve in that language.
        // Only values 1, 2 and 3 call setContentView here, and the view lookups in onCreate need a
        // layout to be set.
        if (prefs.getLanguage() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);

            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_generic);
        } else if (prefs.getLanguage() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);

            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_generic);
        }else if(prefs.getLanguage() == 3){
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);

            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_generic);
        }
    }

    /**
     * Rebinds the past play-and-earn list: it drops the old paginator and any pending refresh,
     * attaches a new adapter over pastDeals, and builds a new paginator.
     */
    private void setupPastList() {
        // Unbinding first keeps two paginators from listening to the same ListView when this
        // method runs again.
        if (pastPager != null) {
            pastPager.unbind();
        }
        // Cancels a refresh that is still pending from the previous binding, so it does not run
        // against the new adapter.
        pastHandler.removeCallbacks(pastRefreshRunnable);
        // The adapter keeps the pastDeals list object, so the later addAll and
        // notifyDataSetChanged in applyPastDeals show up in this list without a new adapter.
        pastDealsAdapter = new ContestPoolAdapter(ActivityMyContestGeneric.this,this,pastDeals,R.layout.row_item_my_past_play_earn_contest);
        pastListView.setAdapter(pastDealsAdapter);
        // Clears the flag so the new paginator is allowed to ask for more rows.
        loading = false;

        // A trigger threshold of 1 makes Paginate call onLoadMore once the list is scrolled to
        // within one item of its end, but only while isLoading and hasLoadedAllItems both return
        // false. addLoadingListItem(true) shows a loading row while loading is true.
        AbsListViewPaginate.Builder builder = Paginate.with(pastListView, this);
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        builder.setLoadingListItemCreator(null);
        pastPager = builder.build();
    }

    /**
     * Binds instantListView, not liveListView, to liveInstantContests using the past instant row
     * layout. It uses the same rebind steps as setupPastList.
     */
    private void setupLiveList() {
        if (livePager != null) {
            livePager.unbind();
        }
        liveHandler.removeCallbacks(liveRefreshRunnable);
        pastInstantAdapter = new MyContestGenericAdapter(ActivityMyContestGeneric.this,this,liveInstantContests,R.layout.row_item_my_instant_earn_contest_past);
        instantListView.setAdapter(pastInstantAdapter);
        loading = false;

        // This paginator also uses this activity as its callbacks, so scrolling either list calls
        // the same onLoadMore and posts the same runnable.
        AbsListViewPaginate.Builder builder = Paginate.with(instantListView, this);
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        builder.setLoadingListItemCreator(null);
        livePager = builder.build();
    }

    /**
     * Flips expanded and shows or hides walletCard, swapping the arrow icon to match the new
     * state.
     */
    private void toggleWalletCards() {
        if (!expanded) {
            expanded = true;
            walletCard.setVisibility(View.VISIBLE);
            walletArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            expanded = false;
            walletCard.setVisibility(View.GONE);
            walletArrow.setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Finds the clicked view by reference comparison. When one view matches several branches, only
     * the first matching branch runs.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == pastTab) {
            if (pastTabIndicator.getVisibility() == View.INVISIBLE) {
                showPastTab();
            }
        }else if (view == activeTab) {
            if (activeTabIndicator.getVisibility() == View.INVISIBLE) {
                showLiveTab();
            }
        }else if (view == upcomingTab) {
            if (upcomingTabIndicator.getVisibility() == View.INVISIBLE) {
                showUpcomingTab();
            }
        } else if (view == walletArrow) {
            if(!expanded) {
                fetchRupeesAndYupees();
            }else {
                toggleWalletCards();
            }
        } else if (view == walletIcon) {
            if(!expanded) {
                fetchRupeesAndYupees();
            }else {
                toggleWalletCards();
            }
        } else if(view == silverCard) {
            if (app.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_silver);
                app.fetchLearnerTransaction(ActivityMyContestGeneric.this, selectedCurrency);
            } else {
                app.showInternetDialog(ActivityMyContestGeneric.this);
            }
        }else if (view == rupeeCard) {
            if (app.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_rupee);
                app.fetchLearnerTransaction(ActivityMyContestGeneric.this, selectedCurrency);
            } else {
                app.showInternetDialog(ActivityMyContestGeneric.this);
            }
        }else if(view == goldCard) {
            if (app.isNetworkAvailable()) {
                selectedCurrency = getString(R.string.text_bronze);
                app.fetchLearnerTransaction(ActivityMyContestGeneric.this,selectedCurrency);
            }else{
                app.showInternetDialog(ActivityMyContestGeneric.this);
            }
        }else if(view == exploreText){
            startActivity(new Intent(ActivityMyContestGeneric.this,ActivityHomePage.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else if(view == resultsTab){
            // Saves the play-and-earn contest type code to preferences before opening the results
            // screen.
            prefs.setContestTypeId(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code);
            startActivity(new Intent(ActivityMyContestGeneric.this, ActivityResultGeneric.class));
        }
        else if(view == myDealsTab){

        }else if(view == homeTab){
                startActivity(new Intent(ActivityMyContestGeneric.this, ActivityHomePage.class).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
        }else if(view == playContestTab){
                startActivity(new Intent(ActivityMyContestGeneric.this, ActivityPlayEarnLandingPage.class));
        }else if(view == contestTab) {
                startActivity(new Intent(ActivityMyContestGeneric.this, ActivityEarnRupeeHomePage.class));
        }else if(view == backButton){
                startActivity(new Intent(ActivityMyContestGeneric.this,ActivityHomePage.class).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

        }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: applyLanguage sets prefs and the layout, bindViews finds the views
        // and reads contestTypeId, and the list setups need those ListViews.
        applyLanguage();

        bindViews();
        bindWalletViews();
        setupPastList();
        setupLiveList();
        bindClickListeners();
        // Runs last because it sends contestTypeId, which bindViews has just read from
        // preferences. Its reply drives the first tab load.
        loadChannels();
    }

    /**
     * Highlights the active tab and requests page 1 of "LIVE". The shared lists are not cleared
     * here because the active-tab apply methods build a new adapter from each reply instead of
     * appending.
     */
    private void showLiveTab() {
        activeTabIndicator.setVisibility(View.VISIBLE);
        pastTabIndicator.setVisibility(View.INVISIBLE);
        upcomingTabIndicator.setVisibility(View.INVISIBLE);

        activeTabLabel.setTextColor(getResources().getColor(android.R.color.white));
        pastTabLabel.setTextColor(getResources().getColor(android.R.color.black));
        upcomingTabLabel.setTextColor(getResources().getColor(android.R.color.black));

        currentPage = 1;
        loadContests("LIVE");
    }

    /**
     * Highlights the past tab, resets to page 1 and clears both shared lists before requesting
     * "PAST". Without the clear, the first page would be appended below rows from an earlier load.
     */
    private void showPastTab() {
        activeTabIndicator.setVisibility(View.INVISIBLE);
        pastTabIndicator.setVisibility(View.VISIBLE);
        upcomingTabIndicator.setVisibility(View.INVISIBLE);

        activeTabLabel.setTextColor(getResources().getColor(android.R.color.black));
        pastTabLabel.setTextColor(getResources().getColor(android.R.color.white));
        upcomingTabLabel.setTextColor(getResources().getColor(android.R.color.black));

        currentPage=1;
        pastDeals.clear();
        liveInstantContests.clear();
        loadContests("PAST");
    }

    /**
     * Sends a claim for one user lucky pool entry as an encrypted form post, and hands the reply
     * to ContestClaimCallback.
     */
    final void claimLuckyPool(String userLeaderboardId) {
        if (NetworkUtils.isNetworkAvailable(ActivityMyContestGeneric.this)) {
            app.showLoader();
            JsonObject object = new JsonObject();

            // The id is sent under the USER_LUCKY_POOL_ID key, inside a JSON object that is
            // encrypted as a whole.
            object.addProperty("USER_LUCKY_POOL_ID", userLeaderboardId);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String result = "";
            if (!TextUtils.isEmpty(object.toString())) {
                // If encrypt throws, the exception is printed and the request still goes out
                // carrying result as it was initialized.
                try {
                    result = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The encrypted payload goes in the POST body as the form field requestParams, whereas
            // loadContests and loadChannels put it in the request path.
            FormBody formBody = new FormBody.Builder().add("requestParams", result).build();
            try {
                // The four credential values come from preferences, and a new AppPreferences
                // instance is built for each one.
                PostApiRequest request = PostApiRequest.configure("/contest/claimluckyearning", formBody, new AppPreferences(ActivityMyContestGeneric.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyContestGeneric.this).getUserIdNew(),
                        new AppPreferences(ActivityMyContestGeneric.this).getSecurityHashNew(), new AppPreferences(ActivityMyContestGeneric.this).getUuidNew());
                request.send().setListener(new ContestClaimCallback(ActivityMyContestGeneric.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityMyContestGeneric.this);
        }

    }

    /**
     * Requests one page of the user's contests for a tab and the current contest type. The reply
     * goes to ContestTabResponseListener together with the tab name.
     */
    final void loadContests(final String activeTab) {

        if (NetworkUtils.isNetworkAvailable(ActivityMyContestGeneric.this)) {
            app.showLoader();
            JsonObject object = new JsonObject();

            object.addProperty("ACTIVE_TAB", activeTab);
            object.addProperty("CONTEST_TYPE_ID", contestTypeId);
            // With the default locale set to hi, en or pt by applyLanguage, this key becomes PAGE.
            // currentPage is sent as a string, for example "1".
            object.addProperty("page".toUpperCase(), String.valueOf(currentPage));

            CryptoHelper cryptoHelper = new CryptoHelper();
            String result = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    result = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    result = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The encrypted payload is appended to the path as the requestParams query value
                // with no body. The listener receives activeTab so that reply handling can pick
                // the empty message for that tab.
                PostApiRequest request = PostApiRequest.configure("/contest/bookedareas?requestParams=" + result, null, new AppPreferences(ActivityMyContestGeneric.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyContestGeneric.this).getUserIdNew(),
                        new AppPreferences(ActivityMyContestGeneric.this).getSecurityHashNew(), new AppPreferences(ActivityMyContestGeneric.this).getUuidNew());
                request.send().setListener(new ContestTabResponseListener(ActivityMyContestGeneric.this, activeTab));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityMyContestGeneric.this);
        }

    }

    /**
     * Shows a message in a modal dialog built from dialog_user_quit_challenge. The dialog is
     * closed only through the listener attached to its ok text.
     */
    final void showQuitChallengeDialog(String message) {
        Dialog dialog = new Dialog(ActivityMyContestGeneric.this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        // Both settings turn off back-key and outside-touch dismissal, so the ok listener is the
        // only way out of the dialog.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView okText = (TextView) dialog.findViewById(R.id.textview_ok);
        messageText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityMyContestGeneric.this));
        okText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityMyContestGeneric.this));
        messageText.setText(message);
        okText.setOnClickListener(new DialogDismissClickListener5(ActivityMyContestGeneric.this, dialog));
        // The dialog is shown only while the activity is not finishing, since adding a window for
        // a finishing activity can fail with a bad token error.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Sets loading before posting, so that Paginate does not call again while the delayed runnable
     * is pending. Both lists reach this method and post the same pastRefreshRunnable.
     */
    @Override
    public void onLoadMore() {
        loading = true;
        pastHandler.postDelayed(pastRefreshRunnable, refreshDelayMs);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Reports the end of the list once currentPage reaches pageCount. For example, with 45 rows at
     * 10 per page pageCount is 5, so paging stops when currentPage is 5. Before any reply
     * pageCount is 0, so this returns true.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return currentPage >= pageCount;
    }

    /**
     * These static forwarders pass their argument unchanged to the matching instance method of the
     * given activity, letting package classes that hold an activity reference reach the binding
     * and selection methods.
     */
    static void forwardBindPastContestHolder(ActivityMyContestGeneric activity, ViewHolder viewHolder) {
        activity.bindPastContestHolder(viewHolder);
    }

    static void forwardBindPastInstantHolder(ActivityMyContestGeneric activity, ViewHolder viewHolder) {
        activity.bindPastInstantHolder(viewHolder);
    }

    static void forwardBindPastDealCard(ActivityMyContestGeneric activity, PojoMyDealPastList.Datum pojoMyDeal) {
        activity.bindPastDealCard(pojoMyDeal);
    }

    static void forwardBindPastInstantData(ActivityMyContestGeneric activity, PojoMyContestInstantEarn.Data pastData) {
        activity.bindPastInstantData(pastData);
    }

    static void forwardBindLiveInstantData(ActivityMyContestGeneric activity, PojoMyContestInstantEarn.Data data) {
        activity.bindLiveInstantData(data);
    }

    static void forwardBindActivePoolCard(ActivityMyContestGeneric activity, PojoMyActivePools.Contest contest) {
        activity.bindActivePoolCard(contest);
    }

    static void forwardSelectContestType(ActivityMyContestGeneric activity, PojoResultsGenericContestType.Data type) {
        activity.selectContestType(type);
    }

    static void forwardWalletDetails(ActivityMyContestGeneric activity, PojoWalletDetails pojoWalletDetails) {
        activity.onWalletDetails(pojoWalletDetails);
    }

    /**
     * Parses an active-tab play-and-earn reply. On success it hides the empty layout and shows the
     * pools in liveListView; on failure it shows the tab's empty message.
     */
    final void handleActivePoolsResponse(final String response, String activeTab) {
        try {
            // Gson returns null for an empty response string, which is why null is checked
            // alongside the result flag.
            PojoMyActivePools pojoMyActivePool = new Gson().fromJson(response, PojoMyActivePools.class);
            if (pojoMyActivePool != null && pojoMyActivePool.isResultFlag()) {
                emptyText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                // An exception while building the list is printed, and the empty layout stays
                // hidden.
                try {
                    applyActivePools(pojoMyActivePool);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // On a null reply or a false flag, all three lists are hidden so that only the
                // empty message remains visible.
                pastListView.setVisibility(View.GONE);
                instantListView.setVisibility(View.GONE);
                liveListView.setVisibility(View.GONE);
                // A tab name other than the three listed leaves emptyText with whatever text it
                // already had.
                switch (activeTab) {
                    case "LIVE":
                        emptyText.setText(R.string.empty_text_my_contest_live_play);
                        break;
                    case "PAST":
                        emptyText.setText(R.string.empty_text_my_contest_past_play);
                        break;
                    case "UPCOMING":
                        emptyText.setText(R.string.empty_text_my_contest_upcoming_play);
                        break;
                }
                emptyText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the views of one live instant row into the live fields. bindLiveInstantData writes
     * into these fields, so for each row this has to run first.
     */
    final void bindLiveInstantHolder(ViewHolder viewHolder) {
        liveInstantCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest_live_ie);
        liveInstantTopBar = (RelativeLayout) viewHolder.findViewById(R.id.relative_top_live_ie);
        liveQuestionText = (TextView) viewHolder.findViewById(R.id.tv_question_details_live_ie);
        liveQuestText = (TextView) viewHolder.findViewById(R.id.text_quest_live_ie);
        liveContestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id_live_ie);
        liveLabelLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_label_text_live_ie);
        liveJoiningLabel = (TextView) viewHolder.findViewById(R.id.tv_joining_lable_text_live_ie);
        liveJoiningDate = (TextView) viewHolder.findViewById(R.id.tv_joining_date_live_ie);
        liveJoiningTime = (TextView) viewHolder.findViewById(R.id.tv_joining_time_live_ie);
        liveCancelTag = (TextView) viewHolder.findViewById(R.id.textview_cancle_tag_live_ie);
        liveCenterLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center_live_ie);
        liveTopPrizeLabel = (TextView) viewHolder.findViewById(R.id.tv_top_prize);
        liveTopPrizeIcon = (ImageView) viewHolder.findViewById(R.id.iv_top_prize);
        liveTopPrizeDetails = (TextView) viewHolder.findViewById(R.id.tv_top_prize_details);
        liveDividerOne = viewHolder.findViewById(R.id.view_vertical_one_live_ie);
        liveWinnersLabel = (TextView) viewHolder.findViewById(R.id.tv_winners_live_ie);
        liveWinnersDetails = (TextView) viewHolder.findViewById(R.id.tv_winners_details_live_ie);
        liveDividerTwo = viewHolder.findViewById(R.id.view_vertical_two_live_ie);
        liveEntryFeeLabel = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_live_ie);
        liveEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_live_ie);
        liveEntryFeeDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_live_ie);
        liveBottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom_live_ie);
        liveEntriesLabel = (TextView) viewHolder.findViewById(R.id.textview_entries_live_ie);
        liveEntriesDetails = (TextView) viewHolder.findViewById(R.id.tv_entrires_details_live_ie);
        liveJoiningButton = (CardView) viewHolder.findViewById(R.id.card_joining_button_live_ie);
        livePlayButton = (TextView) viewHolder.findViewById(R.id.tv_play_button_live_ie);
        liveRightButton = (TextView) viewHolder.findViewById(R.id.tv_right_button_live_ie);
        liveBottomMessage = (TextView) viewHolder.findViewById(R.id.tv_bottom_message_live_ie);
    }

    /**
     * Captures the views of one past instant row. bindPastInstantData reads every one of these
     * fields, so both calls must be made for the same row, in this order.
     */
    void bindPastInstantHolder(ViewHolder viewHolder) {
        pastInstantCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest_past_ie);
        pastInstantTopBar = (RelativeLayout) viewHolder.findViewById(R.id.relative_top_past_ie);
        pastInstantName = (TextView) viewHolder.findViewById(R.id.tv_contest_name_past_ie);
        pastInstantContestId = (TextView) viewHolder.findViewById(R.id.text_contest_id_past_ie);

        pastInstantClaimCard = (CardView) viewHolder.findViewById(R.id.card_button_claim_new_past_ie);
        pastInstantClaimLabel = (TextView) viewHolder.findViewById(R.id.tv_claim_new_button_past_ie);

        pastInstantStatus = (TextView) viewHolder.findViewById(R.id.tv_contest_status_past_ie);
        pastInstantCenter = (LinearLayout) viewHolder.findViewById(R.id.linear_center_past_ie);
        pastInstantWinningPool = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_past_ie);
        pastInstantWinningIcon = (ImageView) viewHolder.findViewById(R.id.iv_winning_pool_past_ie);
        pastInstantFreeIcon = (ImageView) viewHolder.findViewById(R.id.iv_contest_free_past_ie);
        pastInstantWinningDetail = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail_past_ie);
        pastInstantDividerOne = viewHolder.findViewById(R.id.view_vertical_one_past_ie);
        pastInstantWinners = (TextView) viewHolder.findViewById(R.id.tv_winners_past_ie);
        pastInstantWinningsIcon = (ImageView) viewHolder.findViewById(R.id.iv_winnings_past_ie);
        pastInstantWinnersDetails = (TextView) viewHolder.findViewById(R.id.tv_winners_details_past_ie);
        pastInstantDividerTwo = viewHolder.findViewById(R.id.view_vertical_two_past_ie);
        pastInstantEntryFee = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_past_ie);
        pastInstantEntryIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_past_ie);
        pastInstantEntryDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_past_ie);

        pastInstantCenterParent = (LinearLayout) viewHolder.findViewById(R.id.linear_center_parent_past_ie);
        pastInstantBottom = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom_past_ie);
        pastInstantResultDeclare = (TextView) viewHolder.findViewById(R.id.textview_result_declare_on_past_ie);
        pastInstantClaimCardOld = (CardView) viewHolder.findViewById(R.id.card_button_claim_past_ie);
        pastInstantClaimButton = (TextView) viewHolder.findViewById(R.id.tv_claim_button_past_ie);
        pastInstantEarningsCard = (CardView) viewHolder.findViewById(R.id.card_button_my_earnings_past_ie);
        pastInstantEarningsLabel = (TextView) viewHolder.findViewById(R.id.tv_my_earning_button_past_ie);
        pastInstantLeaderboardCard = (CardView) viewHolder.findViewById(R.id.card_button_view_leaderboard_past_ie);
        pastInstantLeaderboardLabel = (TextView) viewHolder.findViewById(R.id.tv_view_leaderboard_past_ie);
        pastInstantBottomMessage = (TextView) viewHolder.findViewById(R.id.tv_bottom_message_past_ie);
    }

    /**
     * Updates pageCount from the reply, appends its rows to liveInstantContests, and shows
     * instantListView while hiding pastListView.
     */
    private void applyPastInstantContests(PojoMyContestInstantEarn pojoMyContestsPastInstant) {

        MessageLogger.log("okhttp==","=======pojoMyActivePool");

        if (pojoMyContestsPastInstant.getData().size() > 0) {
            try {
                // pageCount is the total divided by the page interval, rounded up. For example,
                // total 23 with interval "10" gives 23 / 10 = 2, and remainder 3 adds one page,
                // making 3.
                pageCount = pojoMyContestsPastInstant.getTotalCount() / Integer.parseInt(pojoMyContestsPastInstant.getPageInterval());
                if (pojoMyContestsPastInstant.getTotalCount() % Integer.parseInt(pojoMyContestsPastInstant.getPageInterval()) > 0) {
                    pageCount++;
                }
            } catch (Exception e) {
            }
        }
        // The rows are appended rather than replaced so that later pages add to earlier ones.
        // liveListView's visibility is left as it was.
        liveInstantContests.addAll(pojoMyContestsPastInstant.getData());
        pastListView.setVisibility(View.GONE);
        instantListView.setVisibility(View.VISIBLE);
        pastInstantAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the three balances to preferences and then fills the labels by reading them back, so
     * the labels show exactly what was stored.
     */
    private void applyWalletDetails(PojoWalletDetails pojoWalletDetails) {
        prefs.setRupeeWinning(pojoWalletDetails.getData().getRupeeWinning());
        prefs.setSilverBalance(pojoWalletDetails.getData().getSilverBalance());
        prefs.setBronzeBalance(pojoWalletDetails.getData().getBonzeBalance());

        silverLabel.setText(prefs.getSilverBalance());
        goldLabel.setText(prefs.getBronzeBalance());
        rupeeLabel.setText(prefs.getRupeeWinning());
    }

    /**
     * Marks the tapped contest type as the only default-active entry, refreshes the strip, adopts
     * that entry's contest type id and reloads.
     */
    void selectContestType(PojoResultsGenericContestType.Data type) {
        // Because tabSelection is set to "2" before the loop below, picking a contest type always
        // opens the active tab.
        tabSelection="2";
        try {
            for (int i = 0; i < contestTypeResults.getData().size(); i++) {
                // Entries are matched by channel id. Every entry sharing the tapped id gets "1"
                // and all others get "0".
                if (contestTypeResults.getData().get(i).getChannelID().equals(type.getChannelID())) {
                    contestTypeResults.getData().get(i).setIsDeafaltActive("1");
                } else {
                    contestTypeResults.getData().get(i).setIsDeafaltActive("0");
                }
            }
            channelAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only the first entry marked "1" supplies contestTypeId, because of the break.
        for (int i = 0; i < contestTypeResults.getData().size(); i++) {
            if (contestTypeResults.getData().get(i).getIsDeafaltActive().equals("1")) {
                contestTypeId = contestTypeResults.getData().get(i).getContestTypeId();
                if(tabSelection.equalsIgnoreCase("3")){
                    showUpcomingTab();
                }else if(tabSelection.equalsIgnoreCase("2")){
                    showLiveTab();
                }else if(tabSelection.equalsIgnoreCase("1")){
                    showPastTab();
                }
                break;
            }
        }
    }


    /**
     * Captures the views of one past play-and-earn row, and resets the winning pool icon and the
     * result-declare text to GONE as defaults that bindPastDealCard may override.
     */
    void bindPastContestHolder(ViewHolder viewHolder) {
        pastCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest_past);
        pastTopBar = (RelativeLayout) viewHolder.findViewById(R.id.relative_top_bar);
        pastCenterLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center_past);
        pastWinningPoolLabel = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_past);
        pastWinnersLabel = (TextView) viewHolder.findViewById(R.id.tv_winners_past);
        pastEntryFeeLabel = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_past);
        pastBottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom_past);
        pastWinningPoolIcon = (ImageView) viewHolder.findViewById(R.id.iv_winning_pool_past);
        pastWinningPoolIcon.setVisibility(View.GONE);

        pastWinningPoolDetail = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail_past);
        pastWinnersDetails = (TextView) viewHolder.findViewById(R.id.tv_winners_details_past);
        pastEntryFeeDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_past);

        pastLeaderboardCard = (CardView) viewHolder.findViewById(R.id.card_button_view_leaderboard_past);
        pastLeaderboardLabel = (TextView) viewHolder.findViewById(R.id.tv_view_leaderboard_past);
        pastEarningsCard = (CardView) viewHolder.findViewById(R.id.card_button_my_earnings_past);
        pastEarningsLabel = (TextView) viewHolder.findViewById(R.id.tv_my_earning_button_past);

        pastStatusLabel = (TextView) viewHolder.findViewById(R.id.tv_contest_status_past);
        pastContestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id_past);
        pastContestName = (TextView) viewHolder.findViewById(R.id.tv_contest_name_past);
        pastBottomMessage = (TextView) viewHolder.findViewById(R.id.tv_bottom_message_past);
        pastResultDeclareText = (TextView) viewHolder.findViewById(R.id.textview_result_declare_on_past);
        pastResultDeclareText.setVisibility(View.GONE);
        pastClaimCard = (CardView) viewHolder.findViewById(R.id.card_button_claim_past);
        pastClaimLabel = (TextView) viewHolder.findViewById(R.id.tv_claim_button_past);

        pastClaimNewCard = (CardView) viewHolder.findViewById(R.id.card_button_claim_new_past);
        pastClaimNewLabel = (TextView) viewHolder.findViewById(R.id.tv_claim_new_button_past);
        pastEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_past);
        pastEntryFeeImageView = (ImageView) viewHolder.findViewById(R.id.imageview_entry_fee_past);
        pastEntryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_entry_fee_website_past);
        pastEntryWebsiteIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_website_past);

        pastFreeIcon = (ImageView) viewHolder.findViewById(R.id.iv_contest_free_past);
        pastEntryFeeSilverDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_in_silver_past);


    }

    /**
     * Fills the past row captured by bindPastContestHolder from one deal. Each later block can
     * override visibility or text set by an earlier one.
     */
    void bindPastDealCard(PojoMyDealPastList.Datum pojoMyDeal) {
        MessageLogger.log("okhttp==","=======pojoMyActivePool=======9");

        // The row starts with the single entry fee icon showing and the image and website fee
        // variants hidden.
        pastEntryFeeIcon.setVisibility(View.VISIBLE);
        pastEntryFeeImageView.setVisibility(View.GONE);
        pastEntryFeeWebsiteLayout.setVisibility(View.GONE);

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======10");

        if (!TextUtils.isEmpty(pojoMyDeal.getRESULTDECLAREON())) {
            pastResultDeclareText.setVisibility(View.VISIBLE);
            pastResultDeclareText.setText(pojoMyDeal.getRESULTDECLAREON());
        } else {
            pastResultDeclareText.setVisibility(View.GONE);
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======11");

        if (!TextUtils.isEmpty(pojoMyDeal.getCONTESTNAME())) {
            pastContestName.setText(pojoMyDeal.getCONTESTNAME());
            pastContestName.setVisibility(View.VISIBLE);
        } else {
            pastContestName.setVisibility(View.GONE);
        }

        // An empty winners value clears the text, so the row does not keep another item's value.
        if (!TextUtils.isEmpty(pojoMyDeal.getWINNERS())) {
            pastWinnersDetails.setText(pojoMyDeal.getWINNERS());
        } else {
            pastWinnersDetails.setText("");
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======12");

        // A free contest shows the cost as given with a bronze icon; any other contest shows twice
        // the cost with a silver icon. The value goes through float, then BigDecimal with trailing
        // zeros stripped: "12.50" free gives "12.5", and "50" not free gives 100.0, shown as
        // "100".
        if (!TextUtils.isEmpty(pojoMyDeal.getCOST())) {
            if (pojoMyDeal.getISCONTESTFREE()
                    .equalsIgnoreCase("1")) {
                pastEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                pastEntryFeeDetails.setText(new BigDecimal(String.valueOf(
                        Float.parseFloat(pojoMyDeal.getCOST()))).stripTrailingZeros().toPlainString());
            } else {
                pastEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
                pastEntryFeeDetails.setText(new BigDecimal(String.valueOf(
                        Float.parseFloat(pojoMyDeal.getCOST())*2)).stripTrailingZeros().toPlainString());
            }
        } else {
            pastEntryFeeDetails.setText("");
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======13");

        // The pool currency chooses the symbol and icon. Only RUPEES adds the rupee symbol and a
        // space, and every branch appends the asterisk string. Any other currency leaves this
        // row's pool text and icon unchanged.
        if (pojoMyDeal.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
            pastWinningPoolDetail.setText(getResources().getString(R.string.rupee_symbol) + " " + pojoMyDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            pastFreeIcon.setVisibility(View.VISIBLE);
            pastFreeIcon.setImageResource(R.drawable.ic_earning_pool);
        } else if(pojoMyDeal.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")){
            pastWinningPoolDetail.setText(pojoMyDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            pastFreeIcon.setVisibility(View.VISIBLE);
            pastFreeIcon.setImageResource(R.drawable.ic_bronze_icon);
        }else if(pojoMyDeal.getEarningPoolCurrency().equalsIgnoreCase("SILVER")){
            pastWinningPoolDetail.setText(pojoMyDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            pastFreeIcon.setVisibility(View.VISIBLE);
            pastFreeIcon.setImageResource(R.drawable.ic_silver_icon);
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======15");

        // The "Contest ID : " prefix is fixed text rather than a string resource.
        pastContestIdText.setText("Contest ID : " + pojoMyDeal.getCONTESTNAMEID());

        if (!TextUtils.isEmpty(pojoMyDeal.getMESSAGE())) {
            pastBottomMessage.setVisibility(View.VISIBLE);
            pastBottomMessage.setText(pojoMyDeal.getMESSAGE());
        } else {
            pastBottomMessage.setVisibility(View.GONE);
        }

        // The transaction-history label takes precedence over the leaderboard label, and with
        // neither flag set the card is hidden.
        pastLeaderboardCard.setVisibility(View.VISIBLE);
        if (pojoMyDeal.getVIEWTRANSACTIONHISTORY() == 1) {
            pastLeaderboardLabel.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        } else if (pojoMyDeal.getVIEWLEADERBOARD() == 1) {
            pastLeaderboardLabel.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
        }  else {
            pastLeaderboardCard.setVisibility(View.GONE);
        }

        pastClaimNewLabel.setVisibility(View.VISIBLE);
        // The new claim card stays hidden for a row that is neither cancelled nor won. Otherwise
        // ISMONEYTRANSFER decides: "0" shows an in-process label, "2" shows an orange claim
        // button, and "1" or any other value hides the card.
        if ((pojoMyDeal.getCANCELLED() == 0) && pojoMyDeal.getISWINNER().equalsIgnoreCase("0")) {
            pastClaimNewCard.setVisibility(View.GONE);
        } else {
            if(pojoMyDeal.getISMONEYTRANSFER().equalsIgnoreCase("0")){
                pastClaimNewCard.setVisibility(View.VISIBLE);
                pastClaimNewLabel.setText(ContestConstants.ButtonLabel.INPROCESS.label);
                pastClaimNewLabel.setBackgroundResource(0);
                pastClaimNewLabel.setTextColor(getResources().getColor(android.R.color.white));
                pastClaimNewLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));

            }else if(pojoMyDeal.getISMONEYTRANSFER().equalsIgnoreCase("1")){
                pastClaimNewCard.setVisibility(View.GONE);
            }else if(pojoMyDeal.getISMONEYTRANSFER().equalsIgnoreCase("2")){
                pastClaimNewCard.setVisibility(View.VISIBLE);
                pastClaimNewLabel.setText(ContestConstants.ButtonLabel.CLAIM.label);
                pastClaimNewLabel.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
                pastClaimNewLabel.setTextColor(getResources().getColor(android.R.color.black));
            }else{
                pastClaimNewCard.setVisibility(View.GONE);
            }
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======17");
        pastStatusLabel.setVisibility(View.VISIBLE);


        // Status precedence is winner first, then cancelled, then not attempted. A cancelled row
        // only gets REFUND or In Process text here, and with neither refund flag its text is left
        // unchanged.
        if (pojoMyDeal.getISWINNER()
                .equalsIgnoreCase("1")) {
            pastStatusLabel.setText("WINNER");
            pastStatusLabel.setBackgroundColor(Color.parseColor("#00A345"));
        } else if (pojoMyDeal.getCANCELLED() == 1) {
            pastStatusLabel.setBackgroundColor(Color.parseColor("#AB0000"));

            if(pojoMyDeal.getFULLREFUNDGIVEN() == 1){
                pastStatusLabel.setText("REFUND");
            }else if(pojoMyDeal.getREFUNDINPROGRESS() == 1){
                pastStatusLabel.setText("In Process");
            }
        } else if(pojoMyDeal.getNOTATTEMPTED() ==1) {
            pastStatusLabel.setVisibility(View.VISIBLE);
            pastStatusLabel.setText("NOT ATTEMPTED");
            pastStatusLabel.setBackgroundColor(getResources().getColor(R.color.not_attempted_color_code));
        } else {
            pastStatusLabel.setVisibility(View.INVISIBLE);
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======18");

        if (pojoMyDeal.getCANCELLED() == 1 || pojoMyDeal.getNOTATTEMPTED() ==1) {
            pastClaimCard.setVisibility(View.GONE);
        }else{
            pastClaimCard.setVisibility(View.GONE);
            pastClaimLabel.setText("My Bids");
            pastClaimLabel.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        }

        // For cancelled rows this block overrides the status above: the status text becomes
        // CANCELLED in its own color, even for a winner. The claim card shows Claim when
        // ISMONEYTRANSFER is "2" and In Process otherwise.
        if (pojoMyDeal.getCANCELLED() == 1) {
            pastStatusLabel.setText("CANCELLED");
            pastStatusLabel.setBackgroundColor(Color.parseColor("#C4623A"));
            pastClaimNewCard.setVisibility(View.VISIBLE);
            if(pojoMyDeal.getISMONEYTRANSFER().equalsIgnoreCase("2")){
                pastClaimNewLabel.setText(ContestConstants.ButtonLabel.CLAIM.label);
                pastClaimNewLabel.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
                pastClaimNewLabel.setTextColor(getResources().getColor(android.R.color.black));
            }else {
                pastClaimNewLabel.setText("In Process");
                pastClaimNewLabel.setBackgroundResource(0);
                pastClaimNewLabel.setTextColor(getResources().getColor(android.R.color.white));
                pastClaimNewLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
            }
            // A cancelled row with no refund in progress and no Claim label has its claim card
            // hidden. For example, REFUNDINPROGRESS 0 with ISMONEYTRANSFER "0" shows In Process
            // above and is then hidden here.
            if(pojoMyDeal.getREFUNDINPROGRESS() ==0 && !pastClaimNewLabel.getText().toString().equalsIgnoreCase(ContestConstants.ButtonLabel.CLAIM.label)){
                pastClaimNewLabel.setVisibility(View.GONE);
                pastClaimNewCard.setVisibility(View.GONE);
            }else{
                pastClaimNewLabel.setVisibility(View.VISIBLE);
                pastClaimNewCard.setVisibility(View.VISIBLE);
            }
        }

        // The earnings button appears only when MYEARNING is 1.
        if(pojoMyDeal.getMYEARNING() ==1){
            pastEarningsCard.setVisibility(View.VISIBLE);
            pastEarningsLabel.setText(ContestConstants.ButtonLabel.MY_EARNING.label);
        }else{
            pastEarningsCard.setVisibility(View.GONE);
        }

        MessageLogger.log("okhttp==","=======pojoMyActivePool=======20");
    }

    /**
     * Shows the generic error snackbar anchored to pastListView and hides the loader.
     */
    final void showLoadError() {
        AppUtils.showSnackbar(pastListView, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Stores and shows the new balances, then toggles the card. It is reached from the collapsed
     * click path, so the toggle opens the card.
     */
    void onWalletDetails(PojoWalletDetails pojoWalletDetails) {
        applyWalletDetails(pojoWalletDetails);
        toggleWalletCards();
    }

    /**
     * Captures the views of one active play-and-earn row.
     */
    final void bindActiveContestHolder(ViewHolder viewHolder) {
        activeCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest);
        activeTopBar = (RelativeLayout) viewHolder.findViewById(R.id.relative_top);
        activeQuestionText = (TextView) viewHolder.findViewById(R.id.tv_question_details);
        activeQuestText = (TextView) viewHolder.findViewById(R.id.text_quest);

        activeContestId = (TextView) viewHolder.findViewById(R.id.text_contest_id);

        activeLabelLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_label_text);
        activeJoiningLabel = (TextView) viewHolder.findViewById(R.id.tv_joining_lable_text);
        activeJoiningDate = (TextView) viewHolder.findViewById(R.id.tv_joining_date);
        activeJoiningTime = (TextView) viewHolder.findViewById(R.id.tv_joining_time);
        activeCancelTag = (TextView) viewHolder.findViewById(R.id.textview_cancle_tag);

        activeCenterLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center);

        activeWinningPoolLabel = (TextView) viewHolder.findViewById(R.id.tv_winning_pool);
        activeWinningPoolIcon = (ImageView) viewHolder.findViewById(R.id.iv_winning_pool);
        activeWinningPoolDetail = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail);
        activeDividerOne = viewHolder.findViewById(R.id.view_vertical_one);

        activeWinnersLabel = (TextView) viewHolder.findViewById(R.id.tv_winners);
        activeWinnersDetails = (TextView) viewHolder.findViewById(R.id.tv_winners_details);
        activeDividerTwo = viewHolder.findViewById(R.id.view_vertical_two);
        activeEntryFeeLabel = (TextView) viewHolder.findViewById(R.id.tv_entry_fee);

        activeEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.imageview_entry_fee);
        activeEntryFeeSilverIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee);
        activeEntryFeeDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details);

        activeEntryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_entry_fee_website);
        activeEntryWebsiteIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_website);
        activeEntryFeeSilverDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_in_silver);

        activeBottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom);

        activeEntriesLabel = (TextView) viewHolder.findViewById(R.id.textview_entries);
        activeEntriesDetails = (TextView) viewHolder.findViewById(R.id.tv_entrires_details);

        activeJoiningButton = (CardView) viewHolder.findViewById(R.id.card_joining_button);
        activePlayButton = (TextView) viewHolder.findViewById(R.id.tv_play_button);
        activeRightButton = (TextView) viewHolder.findViewById(R.id.tv_right_button);

        activeBottomMessage = (TextView) viewHolder.findViewById(R.id.tv_bottom_message);

        // By default a row starts with its play button invisible and its right button gone.
        // bindActivePoolCard makes them visible only when its data calls for it.
        activePlayButton.setVisibility(View.INVISIBLE);
        activeRightButton.setVisibility(View.GONE);
    }

    /**
     * Parses an active-tab instant reply and shows it in liveListView through a new adapter; on a
     * null reply or a false flag it shows the tab's empty message instead. The full response is
     * logged first.
     */
    final void handleLiveInstantResponse(final String response, String activeTab) {
        MessageLogger.log("okhttp===","===live pools response==="+response);
        try {
            PojoMyContestInstantEarn pojoMyContestsActiveTab = new Gson().fromJson(response, PojoMyContestInstantEarn.class);
            if (pojoMyContestsActiveTab != null && pojoMyContestsActiveTab.getResultflag()) {
                emptyText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                try {
                    applyLiveInstantContests(pojoMyContestsActiveTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pastListView.setVisibility(View.GONE);
                instantListView.setVisibility(View.GONE);
                liveListView.setVisibility(View.GONE);
                switch (activeTab) {
                    case "LIVE":
                        emptyText.setText(R.string.empty_text_my_contest_live_play);
                        break;
                    case "PAST":
                        emptyText.setText(R.string.empty_text_my_contest_past_play);
                        break;
                    case "UPCOMING":
                        emptyText.setText(R.string.empty_text_my_contest_upcoming_play);
                        break;
                }
                emptyText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a past play-and-earn reply. On success the rows are appended to pastDeals; otherwise
     * the tab's empty message is shown. Malformed JSON is only printed.
     */
    final void handleDealsResponse(final String response, String activeTab) {
        try {
            PojoMyDealPastList pojoMyDealPastList = new Gson().fromJson(response, PojoMyDealPastList.class);
            if (pojoMyDealPastList != null && pojoMyDealPastList.isResultFlag()) {
                emptyText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                try {
                    applyPastDeals(pojoMyDealPastList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                pastListView.setVisibility(View.GONE);
                instantListView.setVisibility(View.GONE);
                liveListView.setVisibility(View.GONE);
                switch (activeTab) {
                    case "LIVE":
                        emptyText.setText(R.string.empty_text_my_contest_live_play);
                        break;
                    case "PAST":
                        emptyText.setText(R.string.empty_text_my_contest_past_play);
                        break;
                    case "UPCOMING":
                        emptyText.setText(R.string.empty_text_my_contest_upcoming_play);
                        break;
                }
                emptyText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the past instant row captured by bindPastInstantHolder from one item.
     */
    void bindPastInstantData(PojoMyContestInstantEarn.Data pastData) {

        pastInstantEntryIcon.setVisibility(View.VISIBLE);
        // The result date is shown after a localized prefix and hidden when empty.
        if (!TextUtils.isEmpty(pastData.getResultDate())) {
            pastInstantResultDeclare.setVisibility(View.VISIBLE);
            pastInstantResultDeclare.setText(getResources().getString(R.string.text_result_date_ie)
                    + pastData.getResultDate());
        } else {
            pastInstantResultDeclare.setVisibility(View.GONE);
        }




        if (!TextUtils.isEmpty(pastData.getContestName())) {
            pastInstantName.setText(pastData.getContestName());
            pastInstantName.setVisibility(View.VISIBLE);
        } else {
            pastInstantName.setVisibility(View.GONE);
        }

        // The currency id chooses how the reward is shown: rupee with a symbol and no icon, or
        // bronze or silver with an icon. An empty id shows "-" with no icon. An unknown id, or an
        // empty reward in a known branch, leaves the winners text unchanged.
        if (!TextUtils.isEmpty(pastData.getCurrencyId())) {
            if (pastData.getCurrencyId().equals(ContestConstants.PrizeTier.RUPEE.code)) {
                if (!TextUtils.isEmpty(pastData.getRewardValue())) {
                    pastInstantWinnersDetails.setText(getString(R.string.rupee_symbol) + pastData.getRewardValue());
                }
               pastInstantWinningsIcon.setVisibility(View.GONE);
            } else if (pastData.getCurrencyId().equals(ContestConstants.PrizeTier.BRONZE.code)) {
                if (!TextUtils.isEmpty(pastData.getRewardValue())) {
                    pastInstantWinnersDetails.setText(pastData.getRewardValue());
                }
                pastInstantWinningsIcon.setVisibility(View.VISIBLE);
                pastInstantWinningsIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (pastData.getCurrencyId().equals(ContestConstants.PrizeTier.SILVER.code)) {
                if (!TextUtils.isEmpty(pastData.getRewardValue())) {
                    pastInstantWinnersDetails.setText(pastData.getRewardValue());
                }
                pastInstantWinningsIcon.setVisibility(View.VISIBLE);
                pastInstantWinningsIcon.setImageResource(R.drawable.ic_silver_icon);
            }
        } else {
            pastInstantWinningsIcon.setVisibility(View.GONE);
            pastInstantWinnersDetails.setText("-");
        }

        // The fee rule is the same as for past deals: free shows the cost, otherwise twice the
        // cost. An empty cost leaves the entry text unchanged here.
        if (!TextUtils.isEmpty(pastData.getCost())) {
            if (pastData.getIsContestFree().equalsIgnoreCase("1")) {
                pastInstantEntryIcon.setImageResource(R.drawable.ic_bronze_icon);
                pastInstantEntryDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(pastData.getCost()))).stripTrailingZeros().toPlainString());

            } else {
                pastInstantEntryIcon.setImageResource(R.drawable.ic_silver_icon);
                pastInstantEntryDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(pastData.getCost())*2)).stripTrailingZeros().toPlainString());
            }
        }

        pastInstantContestId.setText("Contest ID : " + pastData.getContestId());

        // isMoneyTransfer sets the claim card: "0" shows In Process, "2" shows Claim, and "1" or
        // any other value hides it.
        if (pastData.getIsMoneyTransfer().equalsIgnoreCase("0")) {
            pastInstantClaimCard.setVisibility(View.VISIBLE);
            pastInstantClaimLabel.setText(ContestConstants.ButtonLabel.INPROCESS.label);
            pastInstantClaimLabel.setBackgroundResource(0);
            pastInstantClaimLabel.setTextColor(getResources().getColor(android.R.color.white));
            pastInstantClaimLabel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));

        } else if (pastData.getIsMoneyTransfer().equalsIgnoreCase("1")) {
            pastInstantClaimCard.setVisibility(View.GONE);
        } else if (pastData.getIsMoneyTransfer().equalsIgnoreCase("2")) {
            pastInstantClaimCard.setVisibility(View.VISIBLE);
            pastInstantClaimLabel.setText(ContestConstants.ButtonLabel.CLAIM.label);
            pastInstantClaimLabel.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
            pastInstantClaimLabel.setTextColor(getResources().getColor(android.R.color.black));
        }else{
            pastInstantClaimCard.setVisibility(View.GONE);
        }

        // The status depends on the reward: a value above zero shows WINNER, zero or less hides
        // the label but keeps its space, and an empty reward shows NOT ATTEMPTED.
        if(!TextUtils.isEmpty(pastData.getRewardValue())){
            if(Float.parseFloat(pastData.getRewardValue()) > 0) {
                pastInstantStatus.setText("WINNER");
                pastInstantStatus.setBackgroundColor(Color.parseColor("#00A345"));
                pastInstantStatus.setVisibility(View.VISIBLE);
            }else{
                pastInstantStatus.setVisibility(View.INVISIBLE);
            }
        }else {
            pastInstantStatus.setVisibility(View.VISIBLE);
            pastInstantStatus.setText("NOT ATTEMPTED");
            pastInstantStatus.setBackgroundColor(getResources().getColor(R.color.not_attempted_color_code));
        }

        if (!TextUtils.isEmpty(pastData.getMessage())) {
            pastInstantBottomMessage.setText(pastData.getMessage());
            pastInstantBottomMessage.setVisibility(View.VISIBLE);
        } else {
            pastInstantBottomMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over the reply's own data list on every call, so each reply replaces
     * the active instant rows instead of adding to them.
     */
    private void applyLiveInstantContests(final PojoMyContestInstantEarn pojoMyContestsActiveTab) {
        liveInstantAdapter=new LiveInstantAdapter(ActivityMyContestGeneric.this,this,
                pojoMyContestsActiveTab.getData(),R.layout.row_item_my_instant_contest_live);
        liveListView.setAdapter(liveInstantAdapter);
        liveListView.setVisibility(View.VISIBLE);
        liveInstantAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the live instant row captured by bindLiveInstantHolder from one item.
     */
    void bindLiveInstantData(PojoMyContestInstantEarn.Data data) {
        if (!TextUtils.isEmpty(data.getContestName())) {
            liveQuestionText.setText(data.getContestName());
            liveQuestionText.setVisibility(View.VISIBLE);
        } else {
            liveQuestionText.setVisibility(View.GONE);
        }

        // Free contests show the cost with a bronze icon and others show twice the cost with a
        // silver icon. An empty cost clears the text.
        if (!TextUtils.isEmpty(data.getCost())) {
            if (data.getIsContestFree()
                    .equalsIgnoreCase("1")) {
                liveEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                liveEntryFeeDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(data.getCost()))).stripTrailingZeros().toPlainString());

            } else {
                liveEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
                liveEntryFeeDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(data.getCost())*2)).stripTrailingZeros().toPlainString());
            }
        } else {
            liveEntryFeeDetails.setText("");
        }
        if (!TextUtils.isEmpty(data.getContestId())) {
            liveContestIdText.setText("Contest ID : " + data.getContestId());
            liveContestIdText.setVisibility(View.VISIBLE);
        } else {
            liveContestIdText.setVisibility(View.GONE);
        }

        // The top prize currency chooses the icon, and rupee shows a symbol with no icon. An empty
        // or unknown currency id, or an empty prize, leaves the prize text unchanged.
        if(!TextUtils.isEmpty(data.getTopPrizeCurrencyId())){
            if (data.getTopPrizeCurrencyId().equals(ContestConstants.PrizeTier.BRONZE.code)) {
                liveTopPrizeIcon.setImageResource(R.drawable.ic_bronze_icon);
                liveTopPrizeIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getTopPrize())) {
                    liveTopPrizeDetails.setText(data.getTopPrize());
                }
            } else if (data.getTopPrizeCurrencyId().equals(ContestConstants.PrizeTier.SILVER.code)) {
                liveTopPrizeIcon.setVisibility(View.VISIBLE);
                liveTopPrizeIcon.setImageResource(R.drawable.ic_silver_icon);
                if (!TextUtils.isEmpty(data.getTopPrize())) {
                    liveTopPrizeDetails.setText(data.getTopPrize());
                }
            } else if (data.getTopPrizeCurrencyId().equals(ContestConstants.PrizeTier.RUPEE.code)) {
                liveTopPrizeIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getTopPrize())) {
                    liveTopPrizeDetails.setText(getResources().getString(R.string.rupee_symbol) +data.getTopPrize());
                }
            }
        }
        // The date label background is always set to red for live instant rows, with no check on
        // the label text.
        liveLabelLayout.setBackgroundColor(ContextCompat.getColor(ActivityMyContestGeneric.this,R.color.random_red));
        // The date and time use INVISIBLE rather than GONE when empty, so the label row keeps its
        // layout.
        if (!TextUtils.isEmpty(data.getDateLabel())) {
            liveJoiningDate.setText(data.getDateLabel());
            liveJoiningDate.setVisibility(View.VISIBLE);
        } else {
            liveJoiningDate.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getTimeLabel())) {
            liveJoiningTime.setText(data.getTimeLabel());
            liveJoiningTime.setVisibility(View.VISIBLE);
        } else {
            liveJoiningTime.setVisibility(View.INVISIBLE);
        }


        // Every live instant row shows the play button with the localized play text.
        livePlayButton.setText(getString(R.string.play));
        livePlayButton.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getMessage())) {
            liveBottomMessage.setText(data.getMessage());
            liveBottomMessage.setVisibility(View.VISIBLE);
        } else {
            liveBottomMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new adapter over the reply's contests on every call and shows liveListView, so each
     * reply replaces the active rows instead of appending.
     */
    private void applyActivePools(final PojoMyActivePools pojoMyActivePools) {
        activePoolsAdapter=new ContestListAdapter(ActivityMyContestGeneric.this,this,
                pojoMyActivePools.getData(),R.layout.row_item_my_play_contest_live);
        liveListView.setAdapter(activePoolsAdapter);
        liveListView.setVisibility(View.VISIBLE);
        activePoolsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the active row captured by bindActiveContestHolder from one contest. The cancelled
     * block runs after the play-button block, so its settings win.
     */
    void bindActivePoolCard(PojoMyActivePools.Contest pojoMyActivePool) {

        // The row starts with the silver fee icon shown, and the alternate fee image and website
        // layout hidden.
        activeEntryFeeSilverIcon.setVisibility(View.VISIBLE);
        activeEntryFeeIcon.setVisibility(View.GONE);
        activeEntryFeeWebsiteLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(pojoMyActivePool.getCONTESTNAME())) {
            activeQuestionText.setText(pojoMyActivePool.getCONTESTNAME());
            activeQuestionText.setVisibility(View.VISIBLE);
        } else {
            activeQuestionText.setVisibility(View.GONE);
        }

        // The id line is shown when CONTESTID is non-empty, and its text uses getContestNameId.
        if (!TextUtils.isEmpty(pojoMyActivePool.getCONTESTID())) {
            activeContestId.setText("Contest ID : " + pojoMyActivePool.getContestNameId());
            activeContestId.setVisibility(View.VISIBLE);
        } else {
            activeContestId.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pojoMyActivePool.getWINNERS())) {
            activeWinnersDetails.setText(pojoMyActivePool.getWINNERS());
        } else {
            activeWinnersDetails.setText("");
        }


        // Free contests show the cost with a bronze icon and others show twice the cost with a
        // silver icon, so "7.5" not free shows 15.0, displayed as "15".
        if (!TextUtils.isEmpty(pojoMyActivePool.getCOST())) {
            if (pojoMyActivePool.getIS_CONTEST_FREE().equalsIgnoreCase("1")) {
                activeEntryFeeSilverIcon.setImageResource(R.drawable.ic_bronze_icon);
                activeEntryFeeDetails.setText(new BigDecimal(String.valueOf(Float.parseFloat(pojoMyActivePool.getCOST()))).stripTrailingZeros().toPlainString());

            } else {
                activeEntryFeeSilverIcon.setImageResource(R.drawable.ic_silver_icon);
                activeEntryFeeDetails.setText(new BigDecimal(String.valueOf(
                        Float.parseFloat(pojoMyActivePool.getCOST())*2)).stripTrailingZeros().toPlainString());
            }
        } else {
            activeEntryFeeDetails.setText("");
        }

        // Only RUPEES gets the rupee symbol. Bronze and silver get their icons, and any other
        // currency leaves the pool text and icon unchanged.
        if (pojoMyActivePool.getEarningPoolcurrency().equalsIgnoreCase("RUPEES")) {
            activeWinningPoolDetail.setText(getResources().getString(R.string.rupee_symbol) + " " + pojoMyActivePool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            activeWinningPoolIcon.setVisibility(View.VISIBLE);
            activeWinningPoolIcon.setImageResource(R.drawable.ic_earning_pool);
        } else if(pojoMyActivePool.getEarningPoolcurrency().equalsIgnoreCase("BRONZE")){
            activeWinningPoolDetail.setText(pojoMyActivePool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            activeWinningPoolIcon.setVisibility(View.VISIBLE);
            activeWinningPoolIcon.setImageResource(R.drawable.ic_bronze_icon);
        }else if(pojoMyActivePool.getEarningPoolcurrency().equalsIgnoreCase("SILVER")) {
            activeWinningPoolDetail.setText(pojoMyActivePool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            activeWinningPoolIcon.setVisibility(View.VISIBLE);
            activeWinningPoolIcon.setImageResource(R.drawable.ic_silver_icon);
        }

        // The label turns red when it equals "Ends at" or "Ends on" ignoring case, or contains
        // "End"; otherwise it is green. For example, "Ends at" gives red, "Starts at" gives green,
        // and "ends soon" gives green because the contains check is case-sensitive.
        if (!TextUtils.isEmpty(pojoMyActivePool.getJOININGLABELTEXT())) {
            activeJoiningLabel.setText(pojoMyActivePool.getJOININGLABELTEXT());
            activeJoiningLabel.setVisibility(View.VISIBLE);
            activeLabelLayout.setVisibility(View.VISIBLE);
            if (pojoMyActivePool.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") ||
                    pojoMyActivePool.getJOININGLABELTEXT().equalsIgnoreCase("Ends on") ||
                    pojoMyActivePool.getJOININGLABELTEXT().contains("End") ||
                    pojoMyActivePool.getJOININGLABELTEXT().contains("Ends")) {

                activeLabelLayout.setBackgroundColor(ContextCompat.getColor(ActivityMyContestGeneric.this,R.color.random_red));
            } else {
                activeLabelLayout.setBackgroundColor(ContextCompat.getColor(ActivityMyContestGeneric.this,R.color.green_new));
            }
        } else {
            activeJoiningLabel.setVisibility(View.INVISIBLE);
            activeLabelLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pojoMyActivePool.getjOININGLABELDATE())) {
            activeJoiningDate.setText(pojoMyActivePool.getjOININGLABELDATE());
            activeJoiningDate.setVisibility(View.VISIBLE);
        } else {
            activeJoiningDate.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojoMyActivePool.getjOININGLABELTIME())) {
            activeJoiningTime.setText(pojoMyActivePool.getjOININGLABELTIME());
            activeJoiningTime.setVisibility(View.VISIBLE);
        } else {
            activeJoiningTime.setVisibility(View.INVISIBLE);
        }

        // The status string is compared with the ActionButton labels. HIDE_BUTTON hides the
        // button, PLAY and PLAY_AGAIN set their texts, and any other value keeps the INVISIBLE
        // default from bindActiveContestHolder.
        if (pojoMyActivePool.getPLAY_BUTTON_STATUS().equals(ContestConstants.ActionButton.HIDE_BUTTON.label)) {
            activePlayButton.setVisibility(View.INVISIBLE);
            MessageLogger.log("okhttp===","===play button===1");
        }else if(pojoMyActivePool.getPLAY_BUTTON_STATUS().equals(ContestConstants.ActionButton.PLAY.label)){
            activePlayButton.setText(getString(R.string.play));
            activePlayButton.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp===","===play button===2");
        }else if(pojoMyActivePool.getPLAY_BUTTON_STATUS().equals(ContestConstants.ActionButton.PLAY_AGAIN.label)){
            activePlayButton.setText(getString(R.string.play_again));
            activePlayButton.setVisibility(View.VISIBLE);
            MessageLogger.log("okhttp===","===play button===3");
        }

        // Transaction history takes precedence over leaderboard for the right button, which is
        // hidden when neither flag is 1.
        if (pojoMyActivePool.getVIEWTRANSACTIONHISTORY() == 1) {
            activeRightButton.setVisibility(View.VISIBLE);
            activeRightButton.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        } else if (pojoMyActivePool.getVIEWLEADERBOARD() == 1) {
            activeRightButton.setVisibility(View.VISIBLE);
            activeRightButton.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
        } else  {
            activeRightButton.setVisibility(View.GONE);
        }


        // A cancelled contest shows its tag and replaces the play button: refund in progress takes
        // precedence over full refund given, and with neither flag the button is removed. The
        // button's background drawable is cleared so the plain color applies.
        if (pojoMyActivePool.getCANCELLED() == 1) {
            activeCancelTag.setVisibility(View.VISIBLE);
            activeCancelTag.setText("CANCELLED");
            if(pojoMyActivePool.getREFUNDINPROGRESS() ==1) {
                activePlayButton.setText(ContestConstants.ButtonLabel.REFUND_IN_PROGRESS.label);
                activePlayButton.setVisibility(View.VISIBLE);
                activePlayButton.setBackgroundResource(0);
                activePlayButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
            }else if(pojoMyActivePool.getFULLREFUNDGIVEN() == 1){
                activePlayButton.setText(ContestConstants.ButtonLabel.FULL_REFUND_GIVEN.label);
                activePlayButton.setVisibility(View.VISIBLE);
                activePlayButton.setBackgroundResource(0);
                activePlayButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
            }else {
                activePlayButton.setVisibility(View.GONE);
            }
        } else {
            activeCancelTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pojoMyActivePool.getMESSAGE())) {
            activeBottomMessage.setVisibility(View.VISIBLE);
            activeBottomMessage.setText(pojoMyActivePool.getMESSAGE());
            // The match on "cancelled" is case-sensitive. A matching message gets white background
            // with black text, and any other message gets dark background with white text.
            if (pojoMyActivePool.getMESSAGE().contains("cancelled")) {
                activeBottomMessage.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                activeBottomMessage.setTextColor(getResources().getColor(android.R.color.black));
            } else {
                activeBottomMessage.setBackgroundColor(getResources().getColor(R.color.primaryDark));
                activeBottomMessage.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            activeBottomMessage.setVisibility(View.GONE);
        }

        // Entries are shown as joined/total, so "3" and "10" give "3/10". Both values must be
        // integer strings for Integer.parseInt, and if either is empty the text is made invisible.
        if (!TextUtils.isEmpty(pojoMyActivePool.getNUMBEROFSPOTSJOIN())
                && !TextUtils.isEmpty(pojoMyActivePool.getNUMBEROFSPOTS())) {
            int curSpots = Integer.parseInt(pojoMyActivePool.getNUMBEROFSPOTSJOIN());
            int totalSpots = Integer.parseInt(pojoMyActivePool.getNUMBEROFSPOTS());
            activeEntriesDetails.setText(curSpots + "/" + totalSpots);
            activeEntriesDetails.setVisibility(View.VISIBLE);
        } else {
            activeEntriesDetails.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Parses a past instant reply, appends its rows through applyPastInstantContests, or shows the
     * tab's empty message. The full response is logged first.
     */
    final void handlePastInstantResponse(final String response, String activeTab) {
        MessageLogger.log("okhttp===","===past pools response==="+response);
        try {
            PojoMyContestInstantEarn pojoMyContestsPastInstant = new Gson().fromJson(response, PojoMyContestInstantEarn.class);
            if (pojoMyContestsPastInstant != null && pojoMyContestsPastInstant.getResultflag()) {
                emptyText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                try {
                    applyPastInstantContests(pojoMyContestsPastInstant);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                pastListView.setVisibility(View.GONE);
                instantListView.setVisibility(View.GONE);
                liveListView.setVisibility(View.GONE);
                switch (activeTab) {
                    case "LIVE":
                        emptyText.setText(R.string.empty_text_my_contest_live_play);
                        break;
                    case "PAST":
                        emptyText.setText(R.string.empty_text_my_contest_past_play);
                        break;
                    case "UPCOMING":
                        emptyText.setText(R.string.empty_text_my_contest_upcoming_play);
                        break;
                }
                emptyText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates pageCount from the first row and appends the reply's rows to pastDeals, then shows
     * pastListView and hides instantListView.
     */
    private void applyPastDeals(final PojoMyDealPastList pojoMyDealPastList) {
        MessageLogger.log("okhttp==","=======pojoMyActivePool");

        if (pojoMyDealPastList.getData().size() > 0) {
            try {
                MessageLogger.log("okhttp==","=======pojoMyActivePool=======1");
                // The page total and interval are read from the first row only. For example,
                // TOTALCOUNT 45 with PAGEINTERVAL 10 gives 4, and remainder 5 makes it 5. An
                // exception here is ignored and pageCount keeps its old value.
                pageCount = pojoMyDealPastList.getData().get(0).getTOTALCOUNT() / pojoMyDealPastList.getData().get(0).getPAGEINTERVAL();
                if (pojoMyDealPastList.getData().get(0).getTOTALCOUNT() % pojoMyDealPastList.getData().get(0).getPAGEINTERVAL() > 0) {
                    pageCount++;
                }
            } catch (Exception e) {
            }
        }
        MessageLogger.log("okhttp==","=======pojoMyActivePool=======2");
        // The rows are appended so that each new page follows the previous ones in the same
        // adapter.
        pastDeals.addAll(pojoMyDealPastList.getData());
        MessageLogger.log("okhttp==","=======pojoMyActivePool=======3");
        pastListView.setVisibility(View.VISIBLE);
        instantListView.setVisibility(View.GONE);
        MessageLogger.log("okhttp==","=======pojoMyActivePool=======4");
        pastDealsAdapter.notifyDataSetChanged();
        MessageLogger.log("okhttp==","=======pojoMyActivePool=======5");
    }

    /**
     * Attaches the contest-type strip and opens the tab chosen by tabSelection, once for every
     * entry marked default-active. contestTypeId is not changed here.
     */
    private void selectInitialTab() {
        contestTypeList.setAdapter(channelAdapter);
        for (int i = 0; i < contestTypeResults.getData().size(); i++) {
            if (contestTypeResults.getData().get(i).getIsDeafaltActive().equals("1")) {
                if(tabSelection.equalsIgnoreCase("3")){
                    showUpcomingTab();
                }else if(tabSelection.equalsIgnoreCase("2")){
                    showLiveTab();
                }else if(tabSelection.equalsIgnoreCase("1")){
                    showPastTab();
                }
            }
        }
    }

    /**
     * Finds the header, tab, list, empty-state and bottom navigation views, and prepares the
     * initial paging state and tab choice.
     */
    private void bindViews() {
        headerLayout = findViewById(R.id.relative_header);
        backButton = findViewById(R.id.imageview_back);
        headerTitle = findViewById(R.id.textview_header_my_contest);

        contestTypeList = findViewById(R.id.relative_ct_list_generic);
        contestTypeList.setItemAnimator(new DefaultItemAnimator());

        // A horizontal LinearLayoutManager lays the contest types out as one scrolling row.
        contestTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabContainer = findViewById(R.id.linear_tab_container_generic);

        pastTab = findViewById(R.id.relative_past_tab_generic);
        pastTabLabel = findViewById(R.id.tv_past_tab_generic);
        pastTabIndicator = findViewById(R.id.view_past_tab_bottom_generic);

        activeTab = findViewById(R.id.relative_active_tab_generic);
        activeTabLabel = findViewById(R.id.tv_active_tab_generic);
        activeTabIndicator = findViewById(R.id.view_active_tab_bottom_generic);

        upcomingTab = findViewById(R.id.relative_upcoming_tab_generic);
        upcomingTabLabel = findViewById(R.id.tv_upcoming_tab_generic);
        upcomingTabIndicator = findViewById(R.id.view_upcoming_tab_bottom_generic);

        pastListView=findViewById(R.id.listView_my_contest);
        instantListView = findViewById(R.id.listView_my_contest_ie);
        liveListView = findViewById(R.id.listView_my_contest_live);

        // All lists start hidden, and a reply handler makes the matching one visible.
        liveListView.setVisibility(View.GONE);
        pastListView.setVisibility(View.GONE);
        instantListView.setVisibility(View.GONE);

        emptyTextView = findViewById(R.id.textview_empty);
        emptyLayout = findViewById(R.id.ll_empty_my_deal);
        emptyLayout.setVisibility(View.GONE);
        emptyText = findViewById(R.id.textview_empty_my_deal);
        exploreText = findViewById(R.id.textview_explore);
        // The explore text gets its listener here, while the other tabs get theirs in
        // bindClickListeners.
        exploreText.setOnClickListener(this);

        bottomContainer = findViewById(R.id.frame_main_bottom_container);

        resultsTab = findViewById(R.id.relative_results); //results tab
        resultsIcon = findViewById(R.id.imageview_results);
        resultsLabel = findViewById(R.id.textview_results);
        myDealsTab = findViewById(R.id.relative_my_deals);
        myDealsIcon = findViewById(R.id.imageview_my_deals);
        myDealsLabel = findViewById(R.id.textview_my_deals);

        playContestTab = findViewById(R.id.relative_play_contest);
        playContestIcon = findViewById(R.id.imageview_play_contests);
        playContestLabel = findViewById(R.id.textview_play_contests);

        contestTab = findViewById(R.id.relative_contest);
        contestIcon = findViewById(R.id.imageview_contest);
        contestLabel = findViewById(R.id.textview_contest);

        bottomBar = findViewById(R.id.ll_circle_bottom_bar);
        homeTab = findViewById(R.id.relative_home);
        homeIcon = findViewById(R.id.imageview_home);
        homeLabel = findViewById(R.id.textview_home);

        // Resets paging and the past rows before the first request is sent.
        currentPage = 1;
        pastDeals.clear();
        // Replaces the field's default with the contest type saved in preferences. This needs
        // prefs, which applyLanguage has already set.
        contestTypeId = prefs.getContestTypeId();


        // A "tab" extra in the launching intent overrides the default "1". Its value is compared
        // in selectInitialTab.
        if(getIntent().hasExtra("tab")) {
            tabSelection=getIntent().getStringExtra("tab");
        }

    }

    /**
     * Finds the wallet views, routes their clicks through onClick, and shows the balances cached
     * in preferences until a fresh fetch replaces them.
     */
    private void bindWalletViews() {
        walletIcon = findViewById(R.id.imageview_home_wallet);
        walletArrow = findViewById(R.id.imageview_home_wallet_arrow);
        walletCard = findViewById(R.id.cv_icon);
        greenCard=findViewById(R.id.cv_green_icon);
        greenLayout = findViewById(R.id.ll_text_theme_color_icon);
        greenImage = findViewById(R.id.iv_green_icon);
        greenLabel = findViewById(R.id.tv_green_icon);
        learnerLayout = findViewById(R.id.ll_learner_yupees);
        rupeeCard = findViewById(R.id.cv_rupee_icon);
        rupeeLayout = findViewById(R.id.ll_rupee_icon);
        rupeeIcon = findViewById(R.id.iv_rupee_icon);
        rupeeLabel = findViewById(R.id.tv_rupee_icon);
        silverCard = findViewById(R.id.cv_silver_icon);
        silverLayout = findViewById(R.id.ll_silver_icon);
        silverImage = findViewById(R.id.iv_silver_icon);
        silverLabel = findViewById(R.id.tv_silver_icon);
        goldCard = findViewById(R.id.cv_gold_icon);
        goldLayout = findViewById(R.id.ll_gold_icon);
        goldImage = findViewById(R.id.iv_gold_icon);
        goldLabel = findViewById(R.id.tv_gold_icon);
        viewDetailsText=findViewById(R.id.textview_click_to_view_details);

        walletArrow.setOnClickListener(this);
        walletIcon.setOnClickListener(this);
        silverCard.setOnClickListener(this);
        rupeeCard.setOnClickListener(this);
        greenCard.setOnClickListener(this);
        goldCard.setOnClickListener(this);


        silverLabel.setText(prefs.getSilverBalance());
        goldLabel.setText(prefs.getBronzeBalance());
        rupeeLabel.setText(prefs.getRupeeWinning());

    }

    /**
     * Routes the back button, the three tabs and the bottom navigation through onClick.
     */
    private void bindClickListeners(){
        backButton.setOnClickListener(this);
        pastTab.setOnClickListener(this);
        activeTab.setOnClickListener(this);
        upcomingTab.setOnClickListener(this);
        resultsTab.setOnClickListener(this);
        contestTab.setOnClickListener(this);
        playContestTab.setOnClickListener(this);
        myDealsTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
    }

    /**
     * Builds the contest-type adapter from contestTypeResults and opens the starting tab. When the
     * list is null or empty, no adapter is attached and no tab is loaded.
     */
    final void showContestTypes() {
        MessageLogger.log("okhttp","=======generic===+0");

        if (contestTypeResults.getData() != null && contestTypeResults.getData().size() > 0) {
            channelAdapter = new ContestTypeAdapter(ActivityMyContestGeneric.this, contestTypeResults.getData());
            // The selection callback holds this activity, so tapping a contest type reaches the
            // activity's selection logic.
            channelAdapter.setSelectionCallback(new ContestTypeClickHandler(this));
            currentPage = 1;
            selectInitialTab();
        }

    }

    /**
     * Loads the channels for the current contest type.
     */
    final void loadChannels() {

        // Requests the contest types for contestTypeId, using an encrypted payload in the path,
        // and hands the reply to MyContestGenericResponseCallback.
        if (app.isNetworkAvailable()) {
            app.showLoader();
            JsonObject object = new JsonObject();

            object.addProperty("CONTEST_TYPE_ID", contestTypeId);

            CryptoHelper cryptoHelper = new CryptoHelper();
            String result = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    result = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The request is skipped only when encrypt returned null. A thrown exception leaves
            // result as initialized, and the request is still sent.
            if (result != null) {
                try {

                    PostApiRequest request = PostApiRequest.configure("/contest/channels?requestParams=" + result, null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(),
                            prefs.getSecurityHashNew(), prefs.getUuidNew());
                    request.send().setListener(new MyContestGenericResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityMyContestGeneric.this);
        }
    }

    /**
     * Requests the wallet balances with no body and hands the reply to
     * MyContestGenericWalletCallback. onWalletDetails then stores them and opens the card.
     */
    final void fetchRupeesAndYupees(){
        if(NetworkUtils.isNetworkAvailable(ActivityMyContestGeneric.this)){
            app.showLoader();
            // The built URL is not used; the request below goes by path.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(getString(R.string.server_base_url) + "/registration/rupeesandyupees").newBuilder();
            final String url = (urlBuilder.build()).toString();
            PostApiRequest request = PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(ActivityMyContestGeneric.this).getAuthorizationKeyNew(), new AppPreferences(ActivityMyContestGeneric.this).getUserIdNew(),
                    new AppPreferences(ActivityMyContestGeneric.this).getSecurityHashNew(), new AppPreferences(ActivityMyContestGeneric.this).getUuidNew());
            request.send().setListener(new MyContestGenericWalletCallback(this));
        }else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityMyContestGeneric.this);
        }
    }

}
