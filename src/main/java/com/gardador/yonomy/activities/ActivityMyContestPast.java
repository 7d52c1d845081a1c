/*
 * Shows a user's past contests for one card as a horizontal strip of templates above a paged list
 * of contest cards. On creation it applies the saved language, finds its views, reads the card id
 * and name from the launching intent, and requests the card's templates with an encrypted query.
 * Once templates are set, the first one is selected, which clears the list and requests page 1 of
 * that template's pools. Later pages are requested through the Paginate callbacks, and each
 * response is appended to the shared contests list. Rows are drawn by first caching one row's
 * views in fields (bindContestViews) and then filling them (bindContest).
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.ContestTemplateAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the template strip's selection listener, the back button's click listener and the list's
 * pagination callbacks, so all three feed the same template and paging state.
 */
public class ActivityMyContestPast extends AppCompatActivity implements ContestTemplateAdapter.TemplateSelectListener,View.OnClickListener, com.paginate.Paginate.Callbacks {

    String templateName = "";
    private String cardId = null;
    String cardName = null;
    /**
     * Backing list shared with contestAdapter: onTemplateSelected clears it and onPoolsLoaded
     * appends to it, so the adapter must be notified after each change.
     */
    private List<PojoMyActivePools.Contest> contests = new ArrayList<>();

    /**
     * Delay in milliseconds before pageLoader runs after a load-more request, so 2000 waits two
     * seconds.
     */
    protected long pollDelay = 2000;
    /**
     * Stays 0 until a pools response sets it, so hasLoadedAllItems reports true (1 >= 0) before
     * the first page arrives.
     */
    protected int maxPages = 0;
    /**
     * One-based page number; onTemplateSelected resets it to 1 for every new template.
     */
    int pageIndex = 1;
    boolean loading = false;
    /**
     * Null until a template is chosen, and fetchPools does nothing while it is null.
     */
    private String selectedTemplateId = null;

    private Handler handler = new Handler();
    /**
     * Runnable bound to this activity and posted by onLoadMore after pollDelay; it is removed in
     * setupContestList and onDestroy so it cannot run against a replaced list or a destroyed
     * screen.
     */
    private Runnable pageLoader = new MyContestPageLoader(this);
    private BroadcastHelper broadcastHelper;
    private com.paginate.Paginate scrollHelper;

    /**
     * Receiver bound to this activity; registration and unregistration go through broadcastHelper
     * in setupViews and onDestroy.
     */
    public BroadcastReceiver refreshReceiver = new RefreshPastContestsReceiver(this);

    private LinearLayout mainLayout;
    private RelativeLayout settingsHeader;

    private ImageView backImage;
    private TextView headerText;
    private LinearLayout templateContainer;
    private RecyclerView contestRecycler;
    private ListView contestListView;

    AppController appController;
    AppPreferences prefs;

    // template adapther
    private ContestTemplateAdapter templateAdapter;

    //List of templates
    PojoMyActiveTemplates templates;

    // Contest Adaptor
    GenericListAdapter<PojoMyActivePools.Contest> contestAdapter;
    /**
     * The row views below are reassigned by bindContestViews for whichever row is being bound, so
     * they only describe that row until the next bind.
     */
    private CardView containerCard;
    private RelativeLayout topRelative;
    private LinearLayout centerLayout;
    TextView winningPoolText;
    private TextView winnersText;
    private TextView entryFeeText;
    private LinearLayout bottomLayout;
    private TextView winningPoolDetailText;
    private TextView winnersDetails;
    private TextView entryFeeDetails;
    TextView viewLeaderboardButtonText;
    private CardView leaderboardCard;
    private CardView myEarningsCard;
    private TextView contestStatusText;
    private TextView contestIdText;
    private TextView contestNameText;
    private TextView bottomMessageText;
    private TextView resultDeclaredOnText;
    private CardView claimCard;
    TextView claimButtonText;
    private ImageView silverEntryFeeImage,entryFeeImage,silverEntryFeeWebsiteImage;
    private LinearLayout entryFeeWebsiteLayout;
    private TextView entryFeeDetailsInSilverText;
    TextView myEarningButtonText;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that inflated text views pick up the
        // library's custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so any other view is ignored.
        if (view == backImage) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale must be changed before setContentView so that the layout inflates with
        // strings for the chosen language: 1 gives English, 2 Hindi and 3 Portuguese.
        AppPreferences appPreferences = new AppPreferences(ActivityMyContestPast.this);
        if (appPreferences.getLanguage()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_past);
        } else if (appPreferences.getLanguage()==1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_past);
        } else if (appPreferences.getLanguage()==3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_past);
        }

        // Order matters: setupViews finds the list view and reads cardId, setupContestList needs
        // that list view, and fetchTemplates sends cardId and uses the appController loader.
        setupViews();
        setupContestList();
        setupBackButton();

        fetchTemplates();

    }

    private void setupViews() {
        // Creates the shared loader for this screen before any request calls showLoader.
        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(this);
        appController.createLoader(this);

        broadcastHelper = new BroadcastHelper();
        mainLayout = (LinearLayout) findViewById(R.id.linear_main);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        templateContainer = (LinearLayout) findViewById(R.id.ll_horizontal_templete_container);
        contestRecycler = (RecyclerView) findViewById(R.id.recyclerview_contest);
        contestListView = (ListView) findViewById(R.id.list_view_contest_cards);

        // Registers the refresh receiver here; onDestroy unregisters it through the same helper.
        broadcastHelper.registerRefreshPastContestsReceiver(this);
        contestRecycler.setItemAnimator(new DefaultItemAnimator());
        // Templates scroll horizontally in the recycler, and contests are listed vertically in the
        // separate ListView.
        contestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        try {
            Bundle bundle = getIntent().getExtras();
            // Extras are optional; without them cardId and cardName stay null, the header keeps
            // its layout text and a null CARD_ID is sent.
            if(bundle != null){
                cardId = bundle.getString("card_id");
                cardName = bundle.getString("card_name");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            showErrorMessage();
        }
        if(!TextUtils.isEmpty(cardName)){
            headerText.setText(cardName);
        }
    }

    /**
     * Expects templates to have been assigned first, since it reads templates.getData() directly.
     * A non-empty list auto-selects its first entry, which in turn loads that template's pools; an
     * empty list leaves the contest list untouched.
     */
    final void setupTemplates() {
        templateAdapter = new ContestTemplateAdapter(this, templates.getData());
        templateAdapter.setTemplateSelectListener(this);
        contestRecycler.setAdapter(templateAdapter);

        if (templates.getData().size() > 0) {
            onTemplateSelected(templates.getData().get(0).getTEMPLATEID());
        }
    }

    /**
     * Builds {"ACTIVE_TAB":"PAST","CARD_ID":cardId}, encrypts it and sends it as the requestParams
     * query value of the templates endpoint, with the stored authorization key, user id, security
     * hash and UUID. The response goes to MyContestPastResponseListener for this activity. Without
     * a network it shows the internet dialog and sends nothing.
     */
    final void fetchTemplates() {
        if (NetworkUtils.isNetworkAvailable(ActivityMyContestPast.this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ACTIVE_TAB", "PAST");
            jsonObject.addProperty("CARD_ID", cardId);
            String encryptedParams = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, encryptedParams keeps its empty-string value and the
                    // request below is still sent with an empty requestParams.
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedParams != null) {
                try {
                    PostApiRequest.configure("/cash/myactivetemplates?requestParams=" + encryptedParams,
                            null,
                            new AppPreferences(ActivityMyContestPast.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityMyContestPast.this).getUserIdNew(),
                            new AppPreferences(ActivityMyContestPast.this).getSecurityHashNew(),
                            new AppPreferences(ActivityMyContestPast.this).getUuidNew())
                            .send()
                            .setListener(new MyContestPastResponseListener(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(ActivityMyContestPast.this);
        }
    }

    private void setupBackButton() {
        backImage.setOnClickListener(this);
    }

    /**
     * Rebuilds the list from scratch: it unbinds any earlier paginator and drops a pending
     * pageLoader so that a stale load cannot fire, then attaches a fresh adapter over the shared
     * contests list.
     */
    private void setupContestList() {
        if (scrollHelper != null) {
            scrollHelper.unbind();
        }
        handler.removeCallbacks(pageLoader);
        contestAdapter = new PastContestAdapter(this, this, contests, com.gardador.yonomy.R.layout.row_item_my_contest_past);
        contestListView.setAdapter(contestAdapter);

        // Clears the loading flag, because isLoading reports this value and a stale true would
        // keep the new paginator from asking for more.
        loading = false;
        com.paginate.abslistview.AbsListViewPaginate.Builder scrollBuilder = com.paginate.Paginate.with(contestListView, this);
        // With a threshold of 1, Paginate asks for more once the list is scrolled to within one
        // item of its end; the loading row uses the library's default view because the creator is
        // null.
        scrollBuilder.setLoadingTriggerThreshold(1);
        scrollBuilder.addLoadingListItem(true);
        scrollBuilder.setLoadingListItemCreator(null);
        scrollHelper = scrollBuilder.build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending page load so pageLoader does not run after the activity is destroyed,
        // then releases the paginator and the receiver registered in setupViews.
        handler.removeCallbacks(pageLoader);
        if (scrollHelper != null) {
            scrollHelper.unbind();
        }
        broadcastHelper.unregisterRefreshPastContestsReceiver(this);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Requests one page of past pools for the selected template. The body matches fetchTemplates
     * plus TEMPLATE_ID and a "PAGE" key holding the page number as a string, for example "2". The
     * response goes to ContestPastCallback for this activity.
     */
    final void fetchPools(int page) {

        if (selectedTemplateId == null) {
            return;
        }

        // 1. check network.
        // 2. make json string
        // 3. encrypt the json
        // 4. make the api call.

        if (NetworkUtils.isNetworkAvailable(ActivityMyContestPast.this)) {
            // Only the first page shows the full-screen loader; later pages rely on the list's own
            // loading row.
            if(page == 1)
                appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ACTIVE_TAB", "PAST");
            jsonObject.addProperty("CARD_ID", cardId);
            jsonObject.addProperty("TEMPLATE_ID", selectedTemplateId);
            jsonObject.addProperty("page".toUpperCase(), String.valueOf(page));

            String encryptedParams = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedParams != null) {
                try {
                    PostApiRequest.configure("/cash/myactivepools?requestParams=" + encryptedParams,
                            null,
                            new AppPreferences(ActivityMyContestPast.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityMyContestPast.this).getUserIdNew(),
                            new AppPreferences(ActivityMyContestPast.this).getSecurityHashNew(),
                            new AppPreferences(ActivityMyContestPast.this).getUuidNew())
                            .send()
                            .setListener(new ContestPastCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        } else {
            appController.showInternetDialog(ActivityMyContestPast.this);
        }
    }

    @Override
    public synchronized void onLoadMore() {
        loading = true;
        handler.postDelayed(pageLoader, pollDelay);
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, with maxPages 5, paging stops once pageIndex reaches 5; with maxPages still
        // 0 it stops at once.
        return pageIndex >= maxPages;
    }

    final void showErrorMessage() {
        // Anchors the snackbar to the header and also hides the loader, so a failed step does not
        // leave it spinning.
        AppUtils.showSnackbar(settingsHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    @Override
    public void onTemplateSelected(String id) {

        selectedTemplateId = id;

        // update the selected states
        try {
            // Any exception here, such as templates not yet set, is only logged, and the pool
            // loading below still runs.
            for (int i = 0; i < templates.getData().size(); i++) {
                if (templates.getData().get(i).getTEMPLATEID().equals(id)) {
                    templates.getData().get(i).setDEFAULTACTIVE(1);
                    templateName = templates.getData().get(i).getTEMPLATENAME();
                } else {
                    templates.getData().get(i).setDEFAULTACTIVE(0);
                }
            }
            templateAdapter.notifyDataSetChanged();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // now load the pools for this template
        try {

            // Resetting the page and clearing the list before fetching keeps the previous
            // template's contests from mixing with the new ones.
            pageIndex = 1;
            contests.clear();
            contestAdapter.notifyDataSetChanged();

            if (NetworkUtils.isNetworkAvailable(ActivityMyContestPast.this)) {
                fetchPools(pageIndex);
            } else {
                appController.showInternetDialog(ActivityMyContestPast.this);
            }
        }
        catch (Exception e) {
            // Hides the loader on failure, since fetchPools may already have shown it for page 1.
            appController.hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Appends a page of contests and derives the page count from the first item's totalCount and
     * pageInterval by ceiling division: totalCount 45 with pageInterval 10 gives 45 / 10 = 4 and a
     * remainder of 5, so maxPages becomes 5.
     */
    void onPoolsLoaded(PojoMyActivePools pojoMyActivePool) {

        MessageLogger.log("okhttp==", "=======pojoMyActivePool");
        // An empty page leaves maxPages unchanged, but the list is still shown and refreshed
        // below.
        if (pojoMyActivePool.getData().size() > 0) {
            try {
                int noOfPages = Integer.parseInt(pojoMyActivePool.getData().get(0).getTotalCount()) / Integer.parseInt(pojoMyActivePool.getData().get(0).getPageInterval());
                this.maxPages = noOfPages;
                int remainder = Integer.parseInt(pojoMyActivePool.getData().get(0).getTotalCount()) % Integer.parseInt(pojoMyActivePool.getData().get(0).getPageInterval());
                if (remainder > 0) {
                    this.maxPages = this.maxPages + 1;
                }
            } catch (Exception e) {
            }
        }

        contests.addAll(pojoMyActivePool.getData());
        contestListView.setVisibility(View.VISIBLE);
        contestAdapter.notifyDataSetChanged();

    }

    /**
     * Caches one row's views in the activity's fields. bindContest writes through those fields, so
     * it must be called straight after this method for the same row holder. The result-date view
     * starts hidden until bindContest decides.
     */
    void bindContestViews(ViewHolder viewHolder) {

        containerCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest);
        topRelative = (RelativeLayout) viewHolder.findViewById(R.id.relative_top);
        centerLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center);
        winningPoolText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool);
        winnersText = (TextView) viewHolder.findViewById(R.id.tv_winners);
        entryFeeText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee);
        bottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom);
        winningPoolDetailText = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetails = (TextView) viewHolder.findViewById(R.id.tv_winners_details);
        entryFeeDetails = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details);
        leaderboardCard = (CardView) viewHolder.findViewById(R.id.card_button_view_leaderboard);
        viewLeaderboardButtonText = (TextView) viewHolder.findViewById(R.id.tv_view_leaderboard);
        myEarningsCard = (CardView) viewHolder.findViewById(R.id.card_button_my_earnings);
        myEarningButtonText = (TextView) viewHolder.findViewById(R.id.tv_my_earning_button);
        contestStatusText = (TextView) viewHolder.findViewById(R.id.tv_contest_status);
        contestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id);
        contestNameText = (TextView) viewHolder.findViewById(R.id.tv_contest_name);
        bottomMessageText = (TextView) viewHolder.findViewById(R.id.tv_bottom_message);
        resultDeclaredOnText = (TextView) viewHolder.findViewById(R.id.textview_result_declare_on);
        resultDeclaredOnText.setVisibility(View.GONE);
        claimCard = (CardView) viewHolder.findViewById(R.id.card_button_claim);
        claimButtonText = (TextView) viewHolder.findViewById(R.id.tv_claim_button);
        silverEntryFeeImage = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee);
        entryFeeImage = (ImageView) viewHolder.findViewById(R.id.imageview_entry_fee);
        entryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteImage = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_website);
        entryFeeDetailsInSilverText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_in_silver);

    }

    /**
     * Fills the row last cached by bindContestViews from one contest, resetting every view it
     * touches on both branches so that a recycled row shows nothing from its previous contest.
     */
    void bindContest(PojoMyActivePools.Contest contest) {

        // Entry fees are always shown with the silver icon in this list; the plain fee icon and
        // the website fee layout stay hidden.
        silverEntryFeeImage.setVisibility(View.VISIBLE);
        entryFeeImage.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(contest.getRESULTDECLAREON())) {
            resultDeclaredOnText.setVisibility(View.VISIBLE);
            resultDeclaredOnText.setText(contest.getRESULTDECLAREON());
        } else {
            resultDeclaredOnText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contest.getCONTESTNAME())) {
            contestNameText.setText(contest.getCONTESTNAME());
            contestNameText.setVisibility(View.VISIBLE);
        } else {
            contestNameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contest.getWINNERS())) {
            winnersDetails.setText(contest.getWINNERS());
        } else {
            winnersDetails.setText("");
        }



        if (!TextUtils.isEmpty(contest.getCOST())) {
            // The displayed fee is twice the cost, with trailing zeros removed: a cost of "12.5"
            // gives 25.0 and displays as "25". Going through String.valueOf keeps the float's
            // short decimal form instead of its exact binary value.
            Float myEntryFee = Float.parseFloat(contest.getCOST()) * 2;
            BigDecimal bigDecimalEntryFee = new BigDecimal(String.valueOf(myEntryFee));
            entryFeeDetails.setText(bigDecimalEntryFee.stripTrailingZeros().toPlainString());
        } else {
            entryFeeDetails.setText("");
        }

        if (!TextUtils.isEmpty(contest.getWINNINGPOOL())) {
            winningPoolDetailText.setText(getResources().getString(R.string.rupee_symbol) + " " + contest.getWINNINGPOOL() + getString(R.string.astric_symbol));
        } else {
            winningPoolDetailText.setText("");
        }

        // The id line is always set, even when getContestNameId returns null.
        contestIdText.setText("Contest ID : " + contest.getContestNameId() );

        if (!TextUtils.isEmpty(contest.getMESSAGE())) {
            bottomMessageText.setVisibility(View.VISIBLE);
            bottomMessageText.setText(contest.getMESSAGE());
        } else {
            bottomMessageText.setVisibility(View.GONE);
        }

        leaderboardCard.setVisibility(View.VISIBLE);

        // The transaction-history label takes priority over the leaderboard label; if neither flag
        // is 1, the whole button card is hidden.
        if (contest.getVIEWTRANSACTIONHISTORY() == 1) {
            viewLeaderboardButtonText.setText(ContestConstants.ButtonLabel.VIEW_TRANSACTION_HISTORY.label);
        }
        else if (contest.getVIEWLEADERBOARD() == 1) {
            viewLeaderboardButtonText.setText(ContestConstants.ButtonLabel.VIEW_LEADERBOARD.label);
        }
        else {
            leaderboardCard.setVisibility(View.GONE);
        }


        // The claim text is made visible again here because the cancellation branch below may have
        // hidden it for this row before.
        claimButtonText.setVisibility(View.VISIBLE);
        // Claim card state when not cancelled: it is hidden unless the user won; a winner with
        // transfer flag 0 gets a grey-styled "in process" label, flag 2 gets the green claim
        // button, and flag 1 or any other value hides it. The cancellation block below overrides
        // this for cancelled contests.
        if (contest.getCANCELLED() == 0 && contest.getISWINNER() == 0) {
            claimCard.setVisibility(View.GONE);
        }
        else if (contest.getISMONEYTRANSFER() == 0) {
            claimCard.setVisibility(View.VISIBLE);
            claimButtonText.setText(ContestConstants.ButtonLabel.INPROCESS.label);
            claimButtonText.setBackgroundResource(0);
            claimButtonText.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
        }
        else if (contest.getISMONEYTRANSFER() == 1) {
            claimCard.setVisibility(View.GONE);
        }
        else if (contest.getISMONEYTRANSFER() == 2) {
            claimCard.setVisibility(View.VISIBLE);
            claimButtonText.setText(ContestConstants.ButtonLabel.CLAIM.label);
            claimButtonText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        }
        else {
            claimCard.setVisibility(View.GONE);
        }

        contestStatusText.setVisibility(View.VISIBLE);
        // Winner takes priority for the status label, then cancellation, then not-attempted;
        // otherwise the label is made invisible but keeps its space. getNotAttempted is parsed as
        // an integer, so a non-numeric value throws here.
        if (contest.getISWINNER() == 1) {
            contestStatusText.setText("WINNER");
            contestStatusText.setBackgroundColor(Color.parseColor("#00A345"));
        } else if (contest.getCANCELLED() == 1) {
            contestStatusText.setBackgroundColor(Color.parseColor("#AB0000"));
            if (contest.getFULLREFUNDGIVEN() == 1) {
                contestStatusText.setText("REFUND");
            }
            else if (contest.getREFUNDINPROGRESS() == 1) {
                contestStatusText.setText("In Process");
            }
        } else if (Integer.parseInt(contest.getNotAttempted()) == 1) {
            contestStatusText.setVisibility(View.VISIBLE);
            contestStatusText.setText("NOT ATTEMPTED");
            contestStatusText.setBackgroundColor(this.getResources().getColor(R.color.not_attempted_color_code));

        } else {
            contestStatusText.setVisibility(View.INVISIBLE);
        }

        // Every cancelled contest ends up labelled CANCELLED, including one also flagged as a
        // winner, and its claim card is shown. Transfer flag 2 offers the claim button and any
        // other value shows "In Process".
        if (contest.getCANCELLED() == 1) {
            contestStatusText.setText("CANCELLED");
            contestStatusText.setBackgroundColor(Color.parseColor("#C4623A"));
            claimCard.setVisibility(View.VISIBLE);
            if (contest.getISMONEYTRANSFER() == 2) {
                claimButtonText.setText(ContestConstants.ButtonLabel.CLAIM.label);
                claimButtonText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            }
            else {
                claimButtonText.setText("In Process");
                claimButtonText.setBackgroundResource(0);
                claimButtonText.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
            }
            // The label text is hidden only when no refund is in progress and the label is not the
            // claim label. For example, transfer flag 1 with refund flag 0 keeps the card visible
            // but hides its "In Process" text.
            if (contest.getREFUNDINPROGRESS() == 0 && !claimButtonText.getText().toString().equalsIgnoreCase(ContestConstants.ButtonLabel.CLAIM.label)) {
                claimButtonText.setVisibility(View.GONE);
            } else {
                claimButtonText.setVisibility(View.VISIBLE);
            }
        }

        // The earnings button appears only when the contest's earning flag is exactly 1.
        if (contest.getMYEARNING() == 1) {
            myEarningsCard.setVisibility(View.VISIBLE);
            myEarningButtonText.setText(ContestConstants.ButtonLabel.MY_EARNING.label);
        } else {
            myEarningsCard.setVisibility(View.GONE);
        }
    }




}
