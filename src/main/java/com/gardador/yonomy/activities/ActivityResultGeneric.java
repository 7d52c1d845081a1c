/*
 * Shows a user's contest results screen: a horizontal row of contest channels, a row of result
 * dates for the chosen channel, and a list of result cards for the chosen date. onCreate sets the
 * locale and layout, binds views and requests the channel list. Each response goes to a listener
 * object, and setupChannels, setupDates and the show methods then read the response models held in
 * this activity's fields. Choosing a channel requests its dates, and choosing a date (the first
 * one is chosen automatically) requests that date's contests. Three row kinds exist (quiz pools,
 * instant-earn contests and per-user bid deals), each with a bind...Views method that captures a
 * row's widgets into shared fields and a bind...Item method that fills them.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.pojo.PojoResultDate;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants.ButtonLabel;
import app.config.ContestConstants.ContestType;
import app.config.ContestConstants.PrizeTier;
import app.session.AppPreferences;
import app.ui.ContestTypeAdapter;
import app.ui.GenericListAdapter;
import app.ui.ResultDateAdapter;
import app.ui.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own date listener and click listener, so onDateSelected and onClick are
 * where those two user actions enter. The per-row widget fields declared here hold only the row
 * most recently bound; they are overwritten on every bind rather than kept per row.
 */
public class ActivityResultGeneric extends AppCompatActivity implements ResultDateAdapter.ResultDateListener, View.OnClickListener {

    /**
     * Set in applyLanguage to the locale chosen from the stored language and kept only as fields.
     */
    Configuration configuration;
    Locale locale;
    String language;
    /**
     * Created in applyLanguage, which runs before bindViews and every request. It supplies the
     * language, the initial contest type and the four credential values sent with each request.
     */
    private AppPreferences preferences;
    private ResultDateAdapter dateAdapter;
    private List<PojoMyContestPastCards.Card.AdBanner> adBanners = new ArrayList<>();
    private LinearLayout emptyContainer;
    TextView bidWinningPoolText, bidClaimText, bidMyEarningsText, bidLeaderboardText;
    private TextView bidWinnersText, bidEntryFeeText;
    private RecyclerView contestTypeList;
    BroadcastHelper broadcastHelper;
    private ImageView backButton;
    private FrameLayout resultFrame, resultsFrame;
    private RelativeLayout bidTopLayout, pastTopLayout;
    private CardView bidClaimCard, bidMyEarningsCard, bidLeaderboardCard, bidCardContainer, pastMyEarningsCard, pastLeaderboardCard, pastContestCard, pastClaimNewCard, pastClaimCard;
    AppController appController;
    private Context context;
    RecyclerView dateList;
    private RelativeLayout headerLayout;
    private TextView headerText, pastMyEarningsText, pastLeaderboardText;
    private ListView resultsList;
    /**
     * Last date passed to onDateSelected; it stays empty until a date is picked or auto-selected
     * by setupDates.
     */
    private String selectedDate = "";
    /**
     * Sent as CONTEST_TYPE_ID by fetchChannels. The enum default is replaced in bindViews by the
     * stored preference, and later by selectChannel when the user picks a channel.
     */
    String contestTypeId = ContestType.PLAY_EARN_CONTESTS.code;
    /**
     * Sent as CONTEST_POOL_ID by fetchMyBids. No method here changes it, so the bids request sends
     * "0" unless code in the same package assigns the field first.
     */
    String contestPoolId = "0";
    ContestTypeAdapter channelAdapter;
    /**
     * Parsed response models read by showContestPools and setupDates/onDateSelected; each must
     * hold data before its reader runs.
     */
    PojoResultContest resultContest;
    PojoResultDate resultDates;
    private LinearLayout bidBottomLayout, bidCenterLayout, bidEntryFeeWebsiteLayout, pastCenterParentLayout, pastBottomLayout, pastCenterLayout;
    private TextView winningPoolDetailText, entryFeeDetailsText, winnersDetailsText, entryFeeSilverText, bidEntryFeeSilverText, pastDeclareOnText,pastWinningPoolText, pastWinningPoolDetailText, pastWinnersText, pastEntryFeeText, pastWinnersDetailsText, pastContestNameText, pastContestIdText, pastEntryFeeDetailsText, pastClaimNewText, bidEntryFeeDetailsText, bidWinningPoolDetailText, bidWinnersDetailsText, bidContestNameText, bidCardNameText, cardNameText, bidContestIdText, contestIdText, statusText, bidStatusText, pastStatusText, pastClaimText;
    TextView winningPoolText;
    private RelativeLayout topLayout;
    private LinearLayout entryFeeWebsiteLayout;
    private ImageView entryFeeWebsiteIcon, bidEntryFeeIcon, winningPoolIcon, pastWinningPoolIcon, bidWinningPoolIcon, entryFeeIcon, silverEntryFeeIcon, bidSilverEntryFeeIcon, bronzeIcon, bidBronzeIcon, bidEntryFeeWebsiteIcon, pastContestFreeIcon, pastEntryFeeIcon, pastWinningsIcon;
    private View pastDividerOne, pastDividerTwo, bidDividerOne, bidDividerTwo;
    private LinearLayout dateContainer;
    TextView myEarningsText, leaderboardText;
    private TextView claimText;
    private CardView myEarningsCard, claimCard, leaderboardCard;
    private TextView contestNameText;
    private RelativeLayout resultRelative;

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so any other view reaching here
        // does nothing.
        if (view == backButton) {
            ActivityResultGeneric.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: applyLanguage sets the content view and creates preferences and
        // appController, which bindViews and fetchChannels both use immediately.
        super.onCreate(savedInstanceState);
        applyLanguage();
        bindViews();
        fetchChannels();
    }

    /**
     * Besides the locale, this creates the shared helpers (preferences, context, appController
     * with its loader, broadcastHelper) that the rest of the activity depends on.
     */
    private void applyLanguage() {
        preferences = new AppPreferences(this);
        context = this;
        appController = ((AppController) getApplicationContext());
        appController.createLoader(this);
        broadcastHelper = new BroadcastHelper();
        // Stored language 1 maps to "en", 2 to "hi" and 3 to "pt". The locale is applied to the
        // base resources before setContentView, so the layout inflates with that language's
        // strings. Only these three values set a layout, and bindViews needs one to find its
        // views.
        if (preferences.getLanguage() == 2) {
            language = "hi";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_play_earn_landing_page);
        } else if (preferences.getLanguage() == 1) {
            language = "en";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_play_earn_landing_page);
        } else if (preferences.getLanguage() == 3) {
            language = "pt";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_play_earn_landing_page);
        }
    }

    @Override
    public void onDateSelected(String date) {
        // Remembered so the current selection is known; the request below uses the argument
        // directly.
        selectedDate = date;
        try {
            // Marks exactly the entries whose DATE equals the chosen one as active and clears the
            // rest. With dates A, B and C and B chosen, only B ends up active. A failure here,
            // such as resultDates not yet loaded, is caught and printed, so the results request
            // below still goes out.
            for (int i = 0; i < resultDates.getData().size(); i++) {

                if (resultDates.getData().get(i).getDATE().equals(date)) {
                    resultDates.getData().get(i).setActive(true);
                } else {
                    resultDates.getData().get(i).setActive(false);
                }
            }
            dateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always requests results for the chosen date with the current contestTypeId, even if the
        // highlight update above failed.
        fetchContestResults(date, contestTypeId);
    }

    /**
     * Looks up the screen-level views from the layout set in applyLanguage, so it must run after
     * applyLanguage.
     */
    private void bindViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header_play_and_earn);
        resultsFrame = (FrameLayout) findViewById(R.id.frame_results_generic);
        // The results frame is forced visible at start so the date and result areas can show once
        // data arrives.
        resultsFrame.setVisibility(View.VISIBLE);
        resultRelative = (RelativeLayout) findViewById(R.id.relative_result_generic);
        contestTypeList = (RecyclerView) findViewById(R.id.relative_ct_list_generic);
        dateContainer = (LinearLayout) findViewById(R.id.linear_result_date_container_generic);
        dateList = (RecyclerView) findViewById(R.id.recyclerview_result_dates_generic);
        contestTypeList.setItemAnimator(new DefaultItemAnimator());
        // Channels scroll sideways, one chip after another, in reading order.
        contestTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        resultFrame = (FrameLayout) findViewById(R.id.linear_result_generic);
        emptyContainer = (LinearLayout) findViewById(R.id.linear_result_empty_container_generic);
        resultsList = (ListView) findViewById(R.id.list_view_results_contest_cards_generic);
        headerText.setText(getString(R.string.text_results));
        backButton.setOnClickListener(this);
        // Loads the last stored contest type so the first channel request, made right after this
        // in onCreate, asks for that type.
        contestTypeId = preferences.getContestTypeId();
    }

    /**
     * The date row stays visible so the user can still pick another date; only the list is
     * replaced by the empty message.
     */
    final void showEmptyState() {
        dateContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.GONE);
    }

    /**
     * Requests the channel list for contestTypeId. Offline, it shows the internet dialog instead
     * and sends nothing.
     */
    final void fetchChannels() {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject local = new JsonObject();
            local.addProperty("CONTEST_TYPE_ID", contestTypeId);
            CryptoHelper helper = new CryptoHelper();
            // Starts as an empty string, so if encryption throws, the request still goes out with
            // an empty requestParams value.
            String cypherText = "";
            if (!TextUtils.isEmpty(local.toString())) {
                try {
                    cypherText = helper.encrypt(local.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The request is skipped only if encrypt returned null; the empty string from a failed
            // encryption still passes this check.
            if (cypherText != null) {

                try {
                    // GenericResultCallback gets this activity so it can act on the response; the
                    // loader shown above is left for the response path to hide.
                    PostApiRequest.configure("/contest/channels?requestParams=" + cypherText, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new GenericResultCallback(ActivityResultGeneric.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Builds the channel adapter only when the response has at least one channel; a null or empty
     * list leaves the channel row without an adapter. The adapter's selection callback routes a
     * tapped channel back into this activity.
     */
    final void setupChannels() {
        MessageLogger.log("okhttp", "=======generic===+0");
        if (genericContestTypes.getData() != null && genericContestTypes.getData().size() > 0) {
            channelAdapter = new ContestTypeAdapter(ActivityResultGeneric.this, genericContestTypes.getData());
            channelAdapter.setSelectionCallback(new VouchersViewedListener(this));
            // selectedFlag starts as "1", so on the first load the default channel is applied
            // unless package code changes the flag first.
            if (selectedFlag.equals("1")) {
                MessageLogger.log("okhttp", "=======generic===+1");
                selectDefaultChannel();
            }
        }
    }

    /**
     * Channel response model read by setupChannels, selectDefaultChannel and selectChannel.
     */
    PojoResultsGenericContestType genericContestTypes;
    String selectedFlag = "1";

    /**
     * Attaches the adapter, then fetches dates once if any channel is flagged default-active. If
     * none is flagged, the channel row shows but no dates are requested.
     */
    private void selectDefaultChannel() {
        contestTypeList.setAdapter(channelAdapter);
        for (int i = 0; i < genericContestTypes.getData().size(); i++) {
            if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                // Dates are fetched for the current contestTypeId (from preferences at start), not
                // for the contest type of the flagged channel.
                fetchResultDates(contestTypeId);
                return;
            }
        }
    }

    /**
     * Called when a channel is chosen. It first makes the chosen channel the only active one by
     * channel ID, then finds the active entry again to take its contest type and fetch its dates.
     */
    void selectChannel(PojoResultsGenericContestType.Data contestType) {
        try {
            for (int i = 0; i < genericContestTypes.getData().size(); i++) {
                // Every entry whose channel ID matches is marked "1". If two entries share an ID,
                // both become active and the loop below takes the first.
                if (genericContestTypes.getData().get(i).getChannelID().equals(contestType.getChannelID())) {
                    genericContestTypes.getData().get(i).setIsDeafaltActive("1");
                } else {
                    genericContestTypes.getData().get(i).setIsDeafaltActive("0");
                }
            }
            channelAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The active entry's contest type becomes contestTypeId, so later date taps use the new
        // channel. If the chosen channel's ID matched nothing, no entry is active and no request
        // is made.
        for (int i = 0; i < genericContestTypes.getData().size(); i++) {
            if (genericContestTypes.getData().get(i).getIsDeafaltActive().equals("1")) {
                contestTypeId = genericContestTypes.getData().get(i).getContestTypeId();
                fetchResultDates(contestTypeId);
                return;
            }
        }
    }

    /**
     * Requests the result dates for the given contest type. The type is also handed to
     * ResultDateResponseListener, so the response is tied to the type that was asked for.
     */
    final void fetchResultDates(String typeId) {
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject local = new JsonObject();
            local.addProperty("CONTEST_TYPE_ID", typeId);
            CryptoHelper helper = new CryptoHelper();
            String cypherText = "";
            if (!TextUtils.isEmpty(local.toString())) {
                try {
                    cypherText = helper.encrypt(local.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No null check on cypherText here, unlike the channel and contest requests; an empty
            // value from a failed encryption is sent as is.
            PostApiRequest.configure("/contest/resultdate?requestParams=" + cypherText, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                    .send().setListener(new ResultDateResponseListener(ActivityResultGeneric.this, typeId));
        } else {
            appController.showInternetDialog(this);
        }

    }

    /**
     * Requests the contests for one date and contest type, sending both DATE and CONTEST_TYPE_ID
     * in the encrypted body.
     */
    final void fetchContestResults(String currentDate, String typeId) {
        // Clears the current list before anything else, so rows from the previous date disappear
        // even when the device is offline and no request is sent.
        clearAdapter();
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            JsonObject local = new JsonObject();
            local.addProperty("DATE", currentDate);
            local.addProperty("CONTEST_TYPE_ID", typeId);
            CryptoHelper helper = new CryptoHelper();
            String cypherText = "";
            if (!TextUtils.isEmpty(local.toString())) {
                try {
                    cypherText = helper.encrypt(local.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cypherText != null) {

                try {
                    // The callback is given the type and date so the response can be matched to
                    // this request.
                    PostApiRequest.configure("/contest/resultcontest?requestParams=" + cypherText, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new ResultGenericCallback(ActivityResultGeneric.this, typeId, currentDate));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Wraps the loaded dates in an adapter, registers this activity as its listener and shows the
     * date row.
     */
    final void setupDates() {
        MessageLogger.log("MyContestResults--", "manipulateDates");
        dateAdapter = new ResultDateAdapter(this, resultDates.getData());
        dateAdapter.setListener(this);
        setDateAdapter(dateAdapter);
        // Auto-selects the first date, which marks it active and starts its results request. With
        // no dates, the row shows empty and no results are requested.
        if (resultDates.getData().size() > 0) {
            onDateSelected(resultDates.getData().get(0).getDATE());
        }
    }

    /**
     * Shows the date row and hides the empty message before attaching the adapter, so a previous
     * empty state does not stay on top.
     */
    public void setDateAdapter(ResultDateAdapter mAdapter) {
        dateContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        dateList.setAdapter(mAdapter);
    }

    public void clearAdapter() {
        // Null-guarded because it runs at the start of every results request, and the list may not
        // be bound yet.
        if (resultsList != null) resultsList.setAdapter(null);
    }

    final void showContestPools() {
        // Only the first template's pools are listed; any further entries in the response are not
        // shown. An empty response switches to the empty state.
        if (resultContest.getData().size() > 0) {
            showQuizPools(resultContest.getData().get(0).getPOOLS());
        } else {
            showEmptyState();
        }
    }

    /**
     * Adapter for quiz pool rows; it calls back into bindQuizViews and bindQuizItem with this
     * activity.
     */
    GenericListAdapter<PojoResultContest.TEMPLATE.POOL> quizPoolAdapter;

    private void showQuizPools(List<PojoResultContest.TEMPLATE.POOL> datum) {
        // Uses the quiz row layout; a new adapter is built for each result, so no row state
        // carries over between dates.
        quizPoolAdapter = new ResultGenericPoolAdapter(this, this, datum, R.layout.row_item_results_quiz_contest);
        showPoolAdapter(quizPoolAdapter);
        quizPoolAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the list, date row and result frame, and hides the empty message, so a result replaces
     * any earlier empty state.
     */
    public void showPoolAdapter(GenericListAdapter<PojoResultContest.TEMPLATE.POOL> mAdapter) {
        resultsList.setAdapter(mAdapter);
        dateContainer.setVisibility(View.VISIBLE);
        resultFrame.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Captures one quiz row's widgets into the shared fields. bindQuizItem writes into whatever
     * this call captured last, so both must run in that order for the same row.
     */
    void bindQuizViews(ViewHolder viewHolder) {
        topLayout = (RelativeLayout) viewHolder.findViewById(R.id.relative_top);
        contestNameText = (TextView) viewHolder.findViewById(R.id.tv_contest_name);
        winningPoolText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool);
        bronzeIcon = (ImageView) viewHolder.findViewById(R.id.iv_bronze);
        winningPoolDetailText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetailsText = (TextView) viewHolder.findViewById(R.id.tv_winners_details);
        entryFeeDetailsText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details);
        myEarningsCard = (CardView) viewHolder.findViewById(R.id.card_button_my_earnings);
        claimCard = (CardView) viewHolder.findViewById(R.id.card_button_claim);
        // The claim button is hidden on every quiz row; nothing in bindQuizItem shows it again.
        claimCard.setVisibility(View.GONE);
        myEarningsText = (TextView) viewHolder.findViewById(R.id.tv_my_earning_button);
        claimText = (TextView) viewHolder.findViewById(R.id.tv_claim_button);
        leaderboardCard = (CardView) viewHolder.findViewById(R.id.card_button_view_leaderboard);
        leaderboardText = (TextView) viewHolder.findViewById(R.id.tv_view_leaderboard);
        statusText = (TextView) viewHolder.findViewById(R.id.tv_contest_status);
        contestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id);
        cardNameText = (TextView) viewHolder.findViewById(R.id.tv_card_name);
        silverEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee);
        entryFeeIcon = (ImageView) viewHolder.findViewById(R.id.imageview_entry_fee);
        winningPoolIcon = (ImageView) viewHolder.findViewById(R.id.iv_winning_pool);
        winningPoolIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_entry_fee_website);
        entryFeeWebsiteIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_website);
        entryFeeSilverText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_in_silver);
    }

    /**
     * Fills the row captured by bindQuizViews from one pool. Text fields that are empty are
     * hidden: GONE for names, so they take no space, and INVISIBLE for winners, so the column
     * keeps its width.
     */
    void bindQuizItem(final PojoResultContest.TEMPLATE.POOL entryPool) {
        silverEntryFeeIcon.setVisibility(View.VISIBLE);
        entryFeeIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);
        // The fee icon is set here and again in the fee block below. For the value "1" both checks
        // agree, so the later one decides what shows.
        if (entryPool.getiSCONTESTFREE().equalsIgnoreCase("1")) {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        if (!TextUtils.isEmpty(entryPool.getCONTESTNAME())) {
            contestNameText.setText("(" + entryPool.getCONTESTNAME() + ")");
            contestNameText.setVisibility(View.VISIBLE);
        } else {
            contestNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entryPool.getCARDNAME())) {
            cardNameText.setText(entryPool.getCARDNAME());
            cardNameText.setVisibility(View.VISIBLE);
        } else {
            cardNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entryPool.getWINNERS())) {
            winnersDetailsText.setText(entryPool.getWINNERS());
            winnersDetailsText.setVisibility(View.VISIBLE);
        } else {
            winnersDetailsText.setVisibility(View.INVISIBLE);
        }
        // A free contest shows the cost unchanged with the bronze icon; BigDecimal removes
        // trailing zeros, so a cost of "10.00" shows as "10".
        if (entryPool.getiSCONTESTFREE().equals("1")) {
            silverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
            entryFeeDetailsText.setText(new BigDecimal(String.valueOf(entryPool.getCOST())).stripTrailingZeros().toPlainString());
        } else {
            // A paid contest shows twice the cost with the silver icon. A cost of "2.5" becomes
            // 5.0f, then "5.0", then "5". A non-numeric cost throws NumberFormatException from
            // Float.parseFloat.
            entryFeeDetailsText.setText(new BigDecimal(String.valueOf(Float.parseFloat(entryPool.getCOST()) * 2)).stripTrailingZeros().toPlainString());
            silverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        // The pool currency picks the prefix and icon: RUPEES gets the rupee symbol and the
        // earning-pool icon, BRONZE and SILVER get their coin icons. Any other currency leaves the
        // text and icon as they already were.
        if (entryPool.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
            winningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + entryPool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bronzeIcon.setVisibility(View.VISIBLE);
            bronzeIcon.setImageResource(R.drawable.ic_earning_pool);
        } else if (entryPool.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")) {
            winningPoolDetailText.setText(entryPool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bronzeIcon.setVisibility(View.VISIBLE);
            bronzeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else if (entryPool.getEarningPoolCurrency().equalsIgnoreCase("SILVER")) {
            winningPoolDetailText.setText(entryPool.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bronzeIcon.setVisibility(View.VISIBLE);
            bronzeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        contestIdText.setText("Contest ID : " + entryPool.getContestNameId());
        contestIdText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        // Status flags are checked in a fixed order: WINNER, then NOT ATTEMPTED, then NOT
        // COMPLETED, then CANCELLED. A pool with several flags shows only the first match, and
        // with none the label is hidden but keeps its space.
        if (entryPool.getISWINNER() == 1) {
            statusText.setText("WINNER");
            statusText.setBackgroundColor(Color.parseColor("#019443"));
        } else if (entryPool.getNOTATTEMPTED() == 1) {
            statusText.setText("NOT ATTEMPTED");
            statusText.setBackgroundColor(Color.parseColor("#7999ff"));
        }else if (entryPool.getNOTCOMPLETED() == 1) {
            statusText.setText("NOT COMPLETED");
            statusText.setBackgroundColor(Color.parseColor("#7999ff"));
        }else if (entryPool.getCANCELLED() == 1){
            // A cancelled pool first gets the red background. A full refund or a refund in
            // progress then sets the label and a darker red; with neither flag, only the
            // background is set here.
            statusText.setBackgroundColor(Color.parseColor("#AB0000"));
            if (entryPool.getFULLREFUNDGIVEN() == 1){
                statusText.setText("REFUND");
                statusText.setBackgroundColor(Color.parseColor("#91140f"));

            }else if (entryPool.getREFUNDINPROGRESS() == 1){
                statusText.setText("In Process");
                statusText.setBackgroundColor(Color.parseColor("#91140f"));
            }
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
        // Transaction history takes priority over the leaderboard for the same button. If neither
        // flag is 1, the button is removed from the layout.
        leaderboardCard.setVisibility(View.VISIBLE);
        if (entryPool.getVIEWTRANSACTIONHISTORY() == 1) {
            leaderboardText.setText(ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        } else if(entryPool.getVIEWLEADERBOARD() == 1){
            leaderboardText.setText(ButtonLabel.VIEW_LEADERBOARD.label);
        }else {
            leaderboardCard.setVisibility(View.GONE);
        }
        // When not offered, My Earnings is made INVISIBLE rather than GONE, so the other buttons
        // keep their positions.
        if(entryPool.getMYEARNING() == 1){
            myEarningsCard.setVisibility(View.VISIBLE);
            myEarningsText.setText(ButtonLabel.MY_EARNING.label);
        }else {
            myEarningsCard.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Captures one instant-earn row's widgets into the shared past-row fields. bindInstantEarnItem
     * must run after this for the same row.
     */
    void bindPastViews(ViewHolder viewHolder) {
        pastContestCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest_past_ie);
        pastTopLayout = (RelativeLayout) viewHolder.findViewById(R.id.relative_top_past_ie);
        pastContestNameText = (TextView) viewHolder.findViewById(R.id.tv_contest_name_past_ie);
        pastContestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id_past_ie);
        pastClaimNewCard = (CardView) viewHolder.findViewById(R.id.card_button_claim_new_past_ie);
        pastClaimNewText = (TextView) viewHolder.findViewById(R.id.tv_claim_new_button_past_ie);
        pastStatusText = (TextView) viewHolder.findViewById(R.id.tv_contest_status_past_ie);
        pastCenterLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center_past_ie);
        pastWinningPoolText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_past_ie);
        pastWinningPoolIcon = (ImageView) viewHolder.findViewById(R.id.iv_winning_pool_past_ie);
        pastContestFreeIcon = (ImageView) viewHolder.findViewById(R.id.iv_contest_free_past_ie);
        pastWinningPoolDetailText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail_past_ie);
        pastDividerOne = viewHolder.findViewById(R.id.view_vertical_one_past_ie);
        pastWinnersText = (TextView) viewHolder.findViewById(R.id.tv_winners_past_ie);
        pastWinningsIcon = (ImageView) viewHolder.findViewById(R.id.iv_winnings_past_ie);
        pastWinnersDetailsText = (TextView) viewHolder.findViewById(R.id.tv_winners_details_past_ie);
        pastDividerTwo = viewHolder.findViewById(R.id.view_vertical_two_past_ie);
        pastEntryFeeText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_past_ie);
        pastEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_past_ie);
        pastEntryFeeDetailsText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_past_ie);
        pastCenterParentLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center_parent_past_ie);
        pastBottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom_past_ie);
        pastDeclareOnText = (TextView) viewHolder.findViewById(R.id.textview_result_declare_on_past_ie);
        pastClaimCard = (CardView) viewHolder.findViewById(R.id.card_button_claim_past_ie);
        pastClaimText = (TextView) viewHolder.findViewById(R.id.tv_claim_button_past_ie);
        pastMyEarningsCard = (CardView) viewHolder.findViewById(R.id.card_button_my_earnings_past_ie);
        pastMyEarningsText = (TextView) viewHolder.findViewById(R.id.tv_my_earning_button_past_ie);
        pastLeaderboardCard = (CardView) viewHolder.findViewById(R.id.card_button_view_leaderboard_past_ie);
        pastLeaderboardText = (TextView) viewHolder.findViewById(R.id.tv_view_leaderboard_past_ie);
        pastBottomMessageText = (TextView) viewHolder.findViewById(R.id.tv_bottom_message_past_ie);

    }

    final void showInstantEarn() {
        // An empty list changes nothing on screen; the list was already cleared when the results
        // request started.
        if (instantEarnContests.getData().size() > 0) {
            showInstantEarnList(instantEarnContests.getData());
        }
    }

    GenericListAdapter<PojoMyContestInstantEarn.Data> instantEarnAdapter;

    /**
     * Uses the instant-earn past-contest row layout and shows it through showAdapter.
     */
    private void showInstantEarnList(List<PojoMyContestInstantEarn.Data> datum) {
        instantEarnAdapter = new ResultGenericAdapter(this, this, datum, R.layout.row_item_my_instant_earn_contest_past);
        showAdapter(instantEarnAdapter);
        instantEarnAdapter.notifyDataSetChanged();
    }

    /**
     * The same visibility changes as showPoolAdapter, applied for instant-earn results.
     */
    private void showAdapter(GenericListAdapter<PojoMyContestInstantEarn.Data> mAdapter) {
        resultsList.setAdapter(mAdapter);
        resultsList.setVisibility(View.VISIBLE);
        dateContainer.setVisibility(View.VISIBLE);
        resultFrame.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Fills the row captured by bindPastViews from one instant-earn contest. The result date line,
     * contest name and bottom message are hidden when their value is empty.
     */
    void bindInstantEarnItem(final PojoMyContestInstantEarn.Data data) {
        pastEntryFeeIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getResultDate())) {
            pastDeclareOnText.setVisibility(View.VISIBLE);
            pastDeclareOnText.setText(getResources().getString(R.string.text_result_date_ie) + data.getResultDate());
        } else {
            pastDeclareOnText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getContestName())) {
            pastContestNameText.setText(data.getContestName());
            pastContestNameText.setVisibility(View.VISIBLE);
        } else {
            pastContestNameText.setVisibility(View.GONE);
        }
        // The currency ID is compared with the PrizeTier codes. Rupee rewards get the symbol
        // prefix and no icon; bronze and silver show their icon. An empty reward leaves the
        // earlier text in place.
        if (!TextUtils.isEmpty(data.getCurrencyId())) {
            if (data.getCurrencyId().equals(PrizeTier.RUPEE.code)) {
                if (!TextUtils.isEmpty(data.getRewardValue())) {
                    pastWinnersDetailsText.setText(getString(R.string.rupee_symbol) + data.getRewardValue());
                }
                pastWinningsIcon.setVisibility(View.GONE);
            } else if (data.getCurrencyId().equals(PrizeTier.BRONZE.code)) {
                if (!TextUtils.isEmpty(data.getRewardValue())) {
                    pastWinnersDetailsText.setText(data.getRewardValue());
                }
                pastWinningsIcon.setVisibility(View.VISIBLE);
                pastWinningsIcon.setImageResource(R.drawable.ic_bronze_icon);
            } else if (data.getCurrencyId().equals(PrizeTier.SILVER.code)) {
                if (!TextUtils.isEmpty(data.getRewardValue())) {
                    pastWinnersDetailsText.setText(data.getRewardValue());
                }
                pastWinningsIcon.setVisibility(View.VISIBLE);
                pastWinningsIcon.setImageResource(R.drawable.ic_silver_icon);
            }
        } else {
            // With no currency, the reward column shows "-" and no icon.
            pastWinningsIcon.setVisibility(View.GONE);
            pastWinnersDetailsText.setText("-");
        }
        // The fee rule matches the quiz rows: free contests show the cost, paid ones twice the
        // cost. For example, "1.50" becomes "1.5", or "3" when doubled. An empty cost leaves the
        // fee text unset.
        if(!TextUtils.isEmpty(data.getCost())){
            if(data.getIsContestFree().equalsIgnoreCase("1")){
                pastEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
                pastEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(Float.parseFloat(data.getCost()))).stripTrailingZeros().toPlainString());
            }else {
                pastEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
                pastEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(Float.parseFloat(data.getCost()) * 2)).stripTrailingZeros().toPlainString());
            }
        }
        pastContestIdText.setText("Contest ID : " + data.getContestId());
        pastClaimNewCard.setVisibility(View.GONE);
        // The status comes from the reward value. A value above zero, such as "12.5", shows
        // WINNER; "0" hides the label but keeps its space; an empty value shows NOT ATTEMPTED. A
        // non-numeric reward throws NumberFormatException.
        if(!TextUtils.isEmpty(data.getRewardValue())){
            if(Float.parseFloat(data.getRewardValue()) > 0){
                pastStatusText.setText("WINNER");
                pastStatusText.setBackgroundColor(Color.parseColor("#00A345"));
                pastStatusText.setVisibility(View.VISIBLE);
            }else {
                pastStatusText.setVisibility(View.INVISIBLE);
            }
        } else {
            pastStatusText.setVisibility(View.VISIBLE);
            pastStatusText.setText("NOT ATTEMPTED");
            pastStatusText.setBackgroundColor(getResources().getColor(R.color.not_attempted_color_code));
        }

        if (!TextUtils.isEmpty(data.getMessage())) {
            pastBottomMessageText.setText(data.getMessage());
            pastBottomMessageText.setVisibility(View.VISIBLE);
        } else {
            pastBottomMessageText.setVisibility(View.GONE);
        }

    }

    /**
     * Bottom message label of the most recently bound instant-earn row.
     */
    private TextView pastBottomMessageText;

    /**
     * Instant-earn response model read by showInstantEarn.
     */
    PojoMyContestInstantEarn instantEarnContests;


    final void showUserDeals() {
        // As with instant earn, an empty list leaves the screen unchanged.
        if (perUserDeals.getData().size() > 0) {
            showBidDeals(perUserDeals.getData());
        }
    }

    /**
     * Per-user bid deal response model read by showUserDeals.
     */
    PojoResultsPerUserDeal perUserDeals;

    /**
     * Requests the user's bids for contestPoolId. Network availability is checked through
     * NetworkUtils here rather than appController.
     */
    final void fetchMyBids() {
        if (NetworkUtils.isNetworkAvailable(ActivityResultGeneric.this)) {
            appController.showLoader();
            JsonObject local = new JsonObject();
            local.addProperty("CONTEST_POOL_ID", contestPoolId);
            CryptoHelper helper = new CryptoHelper();
            String cypherText = "";
            if (!TextUtils.isEmpty(local.toString())) {
                try {
                    // A failed encryption leaves an empty string, which passes the null check
                    // below and is still sent.
                    cypherText = helper.encrypt(local.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cypherText != null) {
                try {
                    // Credentials are read through fresh AppPreferences instances rather than the
                    // preferences field, from the same stored values.
                    PostApiRequest.configure("/deal/mybids?requestParams=" + cypherText, null, new AppPreferences(ActivityResultGeneric.this).getAuthorizationKeyNew(), new AppPreferences(ActivityResultGeneric.this).getUserIdNew(), new AppPreferences(ActivityResultGeneric.this).getSecurityHashNew(), new AppPreferences(ActivityResultGeneric.this).getUuidNew())
                            .send().setListener(new ActiveBidsResponseCallback(ActivityResultGeneric.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityResultGeneric.this);
        }
    }

    /**
     * Captures one bid row's widgets into the shared bid fields and hides the winning-pool icon.
     * bindBidItem must follow for the same row.
     */
    void bindBidViews(ViewHolder viewHolder) {
        bidCardContainer = (CardView) viewHolder.findViewById(R.id.bid_cardview_container_contest);
        bidTopLayout = (RelativeLayout) viewHolder.findViewById(R.id.bid_relative_top);
        bidCardNameText = (TextView) viewHolder.findViewById(R.id.bid_tv_card_name);
        bidContestNameText = (TextView) viewHolder.findViewById(R.id.bid_tv_contest_name);
        bidContestIdText = (TextView) viewHolder.findViewById(R.id.bid_text_contest_id);
        bidStatusText = (TextView) viewHolder.findViewById(R.id.bid_tv_contest_status);
        bidCenterLayout = (LinearLayout) viewHolder.findViewById(R.id.bid_linear_center);
        bidWinningPoolText = (TextView) viewHolder.findViewById(R.id.bid_tv_winning_pool);
        bidWinningPoolIcon = (ImageView) viewHolder.findViewById(R.id.bid_iv_winning_pool);
        bidWinningPoolIcon.setVisibility(View.GONE);
        bidBronzeIcon = (ImageView) viewHolder.findViewById(R.id.bid_iv_bronze);
        bidWinningPoolDetailText = (TextView) viewHolder.findViewById(R.id.bid_tv_winning_pool_detail);
        bidDividerOne = viewHolder.findViewById(R.id.bid_view_vertical_one);
        bidWinnersText = (TextView) viewHolder.findViewById(R.id.bid_tv_winners);
        bidWinnersDetailsText = (TextView) viewHolder.findViewById(R.id.bid_tv_winners_details);
        bidDividerTwo = viewHolder.findViewById(R.id.bid_view_vertical_two);
        bidEntryFeeText = (TextView) viewHolder.findViewById(R.id.bid_tv_entry_fee);
        bidEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.bid_imageview_entry_fee);
        bidSilverEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.bid_image_silver_entry_fee);
        bidEntryFeeDetailsText = (TextView) viewHolder.findViewById(R.id.bid_tv_entry_fee_details);
        bidEntryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.bid_linear_entry_fee_website);
        bidEntryFeeWebsiteIcon = (ImageView) viewHolder.findViewById(R.id.bid_image_silver_entry_fee_website);
        bidEntryFeeSilverText = (TextView) viewHolder.findViewById(R.id.bid_tv_entry_fee_details_in_silver);
        bidBottomLayout = (LinearLayout) viewHolder.findViewById(R.id.bid_linear_bottom);
        bidClaimCard = (CardView) viewHolder.findViewById(R.id.bid_card_button_claim);
        bidClaimText = (TextView) viewHolder.findViewById(R.id.bid_tv_claim_button);
        bidMyEarningsCard = (CardView) viewHolder.findViewById(R.id.bid_card_button_my_earnings);
        bidMyEarningsText = (TextView) viewHolder.findViewById(R.id.bid_tv_my_earning_button);
        bidLeaderboardCard = (CardView) viewHolder.findViewById(R.id.bid_card_button_view_leaderboard);
        bidLeaderboardText = (TextView) viewHolder.findViewById(R.id.bid_tv_view_leaderboard);
    }

    GenericListAdapter<PojoResultsPerUserDeal.Datum> bidDealAdapter;

    private void showBidDeals(List<PojoResultsPerUserDeal.Datum> datum) {
        // Uses the bid contest row layout and shows it through showBidAdapter.
        bidDealAdapter = new ResultsAdapter(this, this, datum, R.layout.row_item_results_bid_contest);
        showBidAdapter(bidDealAdapter);
        bidDealAdapter.notifyDataSetChanged();
    }

    public void showBidAdapter(GenericListAdapter<PojoResultsPerUserDeal.Datum> mAdapter) {
        resultsList.setAdapter(mAdapter);
        resultsList.setVisibility(View.VISIBLE);
        dateContainer.setVisibility(View.VISIBLE);
        resultFrame.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Mirrors bindQuizItem for a bid deal. Here the winner and leaderboard flags are compared as
     * strings, COST is a number rather than a string, and a claim button labelled "My Bids" is
     * added.
     */
    void bindBidItem(final PojoResultsPerUserDeal.Datum purchaseDeal) {
        bidSilverEntryFeeIcon.setVisibility(View.VISIBLE);
        bidEntryFeeIcon.setVisibility(View.GONE);
        bidEntryFeeWebsiteLayout.setVisibility(View.GONE);
        if (purchaseDeal.getISCONTESTFREE().equalsIgnoreCase("1")) {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        if (!TextUtils.isEmpty(purchaseDeal.getCONTESTNAME())) {
            bidContestNameText.setText("(" + purchaseDeal.getCONTESTNAME() + ")");
            bidContestNameText.setVisibility(View.VISIBLE);
        } else {
            bidContestNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseDeal.getCARDNAME())) {
            bidCardNameText.setText(purchaseDeal.getCARDNAME());
            bidCardNameText.setVisibility(View.VISIBLE);
        } else {
            bidCardNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseDeal.getWINNERS())) {
            bidWinnersDetailsText.setText(purchaseDeal.getWINNERS());
            bidWinnersDetailsText.setVisibility(View.VISIBLE);
        } else {
            bidWinnersDetailsText.setVisibility(View.INVISIBLE);
        }
        if (purchaseDeal.getISCONTESTFREE().equals("1")) {
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_bronze_icon);
            // A free deal shows the numeric cost with trailing zeros removed, so 10.0 shows as
            // "10".
            bidEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(purchaseDeal.getCOST())).stripTrailingZeros().toPlainString());
        } else {
            // A paid deal doubles the numeric cost before formatting, so 2.5 becomes 5.0, shown as
            // "5".
            bidEntryFeeDetailsText.setText(new BigDecimal(String.valueOf(purchaseDeal.getCOST() * 2)).stripTrailingZeros().toPlainString());
            bidSilverEntryFeeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        bidContestIdText.setText("Contest ID : " + purchaseDeal.getCONTESTNAMEID());
        bidContestIdText.setVisibility(View.VISIBLE);
        // Same currency mapping as the quiz rows; an unknown currency leaves the earlier text and
        // icon.
        if (purchaseDeal.getEarningPoolCurrency().equalsIgnoreCase("RUPEES")) {
            bidWinningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + purchaseDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_earning_pool);
        } else if (purchaseDeal.getEarningPoolCurrency().equalsIgnoreCase("BRONZE")) {
            bidWinningPoolDetailText.setText(purchaseDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_bronze_icon);
        } else if (purchaseDeal.getEarningPoolCurrency().equalsIgnoreCase("SILVER")) {
            bidWinningPoolDetailText.setText(purchaseDeal.getWINNINGPOOL() + getString(R.string.astric_symbol));
            bidBronzeIcon.setVisibility(View.VISIBLE);
            bidBronzeIcon.setImageResource(R.drawable.ic_silver_icon);
        }
        bidStatusText.setVisibility(View.VISIBLE);
        // The same status order as the quiz rows: WINNER, NOT ATTEMPTED, NOT COMPLETED, then
        // CANCELLED with its refund sub-states.
        if (purchaseDeal.getISWINNER().equalsIgnoreCase("1")) {
            bidStatusText.setText("WINNER");
            bidStatusText.setBackgroundColor(Color.parseColor("#019443"));
        } else if (purchaseDeal.getNOTATTEMPTED() == 1) {
            bidStatusText.setText("NOT ATTEMPTED");
            bidStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        }else if (purchaseDeal.getNOTCOMPLETED() == 1) {
            bidStatusText.setText("NOT COMPLETED");
            bidStatusText.setBackgroundColor(Color.parseColor("#7999ff"));
        }else if (purchaseDeal.getCANCELLED() == 1){
            bidStatusText.setBackgroundColor(Color.parseColor("#AB0000"));
            if (purchaseDeal.getFULLREFUNDGIVEN() == 1){
                bidStatusText.setText("REFUND");
                bidStatusText.setBackgroundColor(Color.parseColor("#91140f"));

            }else if (purchaseDeal.getREFUNDINPROGRESS() == 1){
                bidStatusText.setText("In Process");
                bidStatusText.setBackgroundColor(Color.parseColor("#91140f"));
            }
        } else {
            bidStatusText.setVisibility(View.INVISIBLE);
        }
        bidLeaderboardCard.setVisibility(View.VISIBLE);
        // Transaction history wins over the leaderboard; the leaderboard flag is compared as the
        // string "1".
        if (purchaseDeal.getVIEWTRANSACTIONHISTORY() == 1) {
            bidLeaderboardText.setText(ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        } else if(purchaseDeal.getVIEWLEADERBOARD().equalsIgnoreCase("1")){
            bidLeaderboardText.setText(ButtonLabel.VIEW_LEADERBOARD.label);
        }else {
            bidLeaderboardCard.setVisibility(View.GONE);
        }
        if(purchaseDeal.getMYEARNING() == 1){
            bidMyEarningsCard.setVisibility(View.VISIBLE);
            bidMyEarningsText.setText(ButtonLabel.MY_EARNING.label);
        }else {
            bidMyEarningsCard.setVisibility(View.INVISIBLE);
        }
        // The claim button is removed for cancelled or not-attempted deals; otherwise it shows "My
        // Bids" with the green button background.
        if (purchaseDeal.getCANCELLED() == 1 || purchaseDeal.getNOTATTEMPTED() == 1) {
            bidClaimCard.setVisibility(View.GONE);
        } else{
            bidClaimCard.setVisibility(View.VISIBLE);
            bidClaimText.setText("My Bids");
            bidClaimText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        }

    }

    final void showError() {
        // The message is anchored to the header so it appears on this screen, and the loader is
        // hidden so a failed request does not leave it spinning.
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
