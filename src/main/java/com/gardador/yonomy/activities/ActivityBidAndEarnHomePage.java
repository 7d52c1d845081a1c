/*
 * onCreate wires the tab views, registers both receivers, reads the redirection extras into
 * selectedTab and areaId, and then sends two independent requests: the wallet balances and the
 * booked cards. Each request gets a listener built with this activity, and the update and show
 * methods here take the parsed replies. selectedTab is written before the network check, so it
 * always holds the last tab asked for, while dealListType changes only when a deal list arrives.
 * onDestroy undoes both receiver registrations.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
import com.gardador.yonomy.pojo.PojoMyDealCards;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.List;

import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The Bid & Earn home: the user's deal cards of one area, past ("1"), live ("2") or upcoming ("3"),
 * from /contest/bookedcards for the bid contest type. A card opens the past, active or upcoming
 * deal list of that card. Extras: "redirection" "2" with "tab" opens that tab, "4" (results) the
 * past tab; "redirection_bid" PARTICULAR_AREA with "area_id" picks the area. The
 * "clear_back_stack_earn_deal_home" broadcast closes it. It shows the bronze balance from
 * /registration/rupeesandyupees and the bonus bid count that the bid center's "refresh_bonus_bid"
 * broadcast sends.
 */
public class ActivityBidAndEarnHomePage extends AppCompatActivity implements View.OnClickListener {

    AppController appController;
    /**
     * Sent as CONTEST_TYPE_ID with every booked-cards request and never reassigned, so every
     * request asks for the bid type.
     */
    String contestType = ContestConstants.ContestType.BID_CONTESTS.code;
    /**
     * Starts on the live tab ("2"); onCreate may override it from the extras, and every
     * showContests call overwrites it.
     */
    String selectedTab = "2";
    /**
     * Lags selectedTab: it copies it only in showDeals, so it names the tab of the list on screen
     * and not the tab most recently requested.
     */
    String dealListType = "2";
    /**
     * The empty string stands for no chosen area and is sent as-is in AREA_ID.
     */
    String areaId = "";
    LinearLayout dealsContainer;
    GenericListAdapter<PojoMyDealCards.Data> dealCardsAdapter;
    private ListView dealsList;
    TextView errorMessageText, bonusBidText;
    private TextView pastTab, liveTab, upcomingTab, dealCardName, dealSpotsText, bronzeBalanceText;
    /**
     * Built with this activity; registered with the local broadcast manager in onCreate and
     * unregistered in onDestroy.
     */
    BroadcastReceiver bonusBidReceiver = new BidBonusReceiver(this);

    /**
     * Finishes on any intent it receives and never reads the intent's contents.
     */
    public BroadcastReceiver clearBackStackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper has to be applied here, before onCreate inflates the layout, so
        // that the inflated views go through it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_and_earn_home_page);
        appController = (AppController) getApplicationContext();
        // The loader is created before either request below calls showLoader.
        appController.createLoader(this);
        new BroadcastHelper().registerClearBackStackEarnDealHomeReceiver(this);

        dealsContainer = (LinearLayout) findViewById(R.id.linear_deals_container);
        dealsList = (ListView) findViewById(R.id.listview_deals);
        pastTab = (TextView) findViewById(R.id.textview_past_deals);
        liveTab = (TextView) findViewById(R.id.textview_live_deals);
        upcomingTab = (TextView) findViewById(R.id.textview_upcoming_deals);
        errorMessageText = (TextView) findViewById(R.id.textview_error_message);
        bonusBidText = (TextView) findViewById(R.id.textview_bonus_bid);
        bronzeBalanceText = (TextView) findViewById(R.id.textview_bronze_balance);
        LocalBroadcastManager.getInstance(this).registerReceiver(bonusBidReceiver, new IntentFilter("refresh_bonus_bid"));
        pastTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        upcomingTab.setOnClickListener(this);

        // Redirection "2" changes the tab only when a "tab" extra is also present; redirection "4"
        // always picks the past tab "1".
        if ("2".equals(getIntent().getStringExtra("redirection")) && getIntent().hasExtra("tab")) {
            selectedTab = getIntent().getStringExtra("tab");
        } else if ("4".equals(getIntent().getStringExtra("redirection"))) {
            selectedTab = "1";
        }
        // area_id is read only for PARTICULAR_AREA; any other value keeps the empty default.
        if ("PARTICULAR_AREA".equals(getIntent().getStringExtra("redirection_bid"))) {
            areaId = getIntent().getStringExtra("area_id");
        }
        // The two requests go out back to back, each showing the loader, and their replies may
        // arrive in either order.
        requestWalletDetails();
        showContests(areaId, selectedTab);
    }

    void requestWalletDetails() {
        // When offline, only the internet dialog appears, so the bronze balance keeps whatever
        // text the layout gave it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            appController.showInternetDialog(this);
            return;
        }
        appController.showLoader();
        AppPreferences preferences = new AppPreferences(this);
        PostApiRequest.configure("/registration/rupeesandyupees", null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                .send().setListener(new WalletDetailsResponseHandler(this));
    }

    /** Stores the balances and shows the bronze one, which buys bonus bids. */
    void updateWalletView(PojoWalletDetails details) {
        AppPreferences preferences = new AppPreferences(this);
        // The balances are saved first, and the bronze text shown is then read back from
        // preferences rather than taken from details.
        preferences.setRupeeBalance(details.getData().getRupeeWinning());
        preferences.setSilverBalance(details.getData().getSilverBalance());
        preferences.setBronzeBalance(details.getData().getBonzeBalance());
        bronzeBalanceText.setText(preferences.getBronzeBalance());
    }

    @Override
    public void onClick(View v) {
        // Every tab reuses areaId, so switching tabs keeps the area that was chosen at launch.
        if (v == pastTab) {
            showContests(areaId, "1");
        } else if (v == liveTab) {
            showContests(areaId, "2");
        } else if (v == upcomingTab) {
            showContests(areaId, "3");
        }
    }

    /** Fetches the user's deal cards of an area for a tab: "1" past, "2" live, "3" upcoming. */
    void showContests(String area, String tab) {
        // Set before the network check, so tapping a tab while offline still changes selectedTab
        // even though no request is sent.
        selectedTab = tab;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            appController.showInternetDialog(this);
            return;
        }
        appController.showLoader();
        // For example, on the live tab with no area this builds AREA_ID "", ACTIVE_TAB "2" and
        // CONTEST_TYPE_ID set to the bid type code.
        JsonObject params = new JsonObject();
        params.addProperty("AREA_ID", area);
        params.addProperty("ACTIVE_TAB", tab);
        params.addProperty("CONTEST_TYPE_ID", contestType);
        String encryptReq = "";
        // If encryption throws, the stack trace is printed and encryptReq stays "", so the request
        // still goes out with an empty requestParams.
        try {
            encryptReq = new CryptoHelper().encrypt(params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppPreferences preferences = new AppPreferences(this);
        // The encrypted parameters travel in the query string and the body is null; the callback
        // also gets area and tab, so it knows which request it is answering.
        PostApiRequest.configure("/contest/bookedcards?requestParams=" + encryptReq, null, preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                .send().setListener(new BidAndEarnHomeContestsCallback(this, area, tab));
    }

    void showDeals(List<PojoMyDealCards.Data> deals) {
        dealListType = selectedTab;
        // Hides any error left over from an earlier failed load before the new list appears.
        errorMessageText.setVisibility(View.GONE);
        // A new adapter is built on every load and replaces the previous list outright.
        dealCardsAdapter = new BidAndEarnHomeAdapter(this, this, deals, R.layout.row_item_my_deal);
        dealsList.setAdapter(dealCardsAdapter);
    }

    void showMyDealsList() {
        dealsList.setVisibility(View.VISIBLE);
    }

    void bindDealCardRow(ViewHolder holder) {
        // Stores the row's views in activity fields, which hold only the most recently bound row,
        // so bindDealCard must follow this call for the same row.
        dealCardName = (TextView) holder.findViewById(R.id.tv_my_deal_card_name);
        dealSpotsText = (TextView) holder.findViewById(R.id.tv_my_deal_total_deals);
    }

    void bindDealCard(PojoMyDealCards.Data deal, ViewHolder holder) {
        // An empty name or spots text skips setText, so the text view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(deal.getCARD_NAME())) {
            dealCardName.setText(deal.getCARD_NAME());
        }
        if (!TextUtils.isEmpty(deal.getNUMBER_OF_SPOTS_TEXT())) {
            dealSpotsText.setText(deal.getNUMBER_OF_SPOTS_TEXT());
        }
    }

    // Quiz contest cards come only for the quiz contest type; this home's contestType is the bid type.
    void showPastCards(List<PojoMyContestPastCards.Card> cards) {
    }

    void showLiveCards(List<PojoMyContestLiveCards.Card> cards) {
    }

    void showUpcomingCards(List<PojoMyContestUpcomingCards.Card> cards) {
    }

    void showError() {
        // Only the message is shown; the list keeps its current adapter and visibility.
        errorMessageText.setText(R.string.msg_something_wrong);
        errorMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the BroadcastHelper registration in onCreate; the local bonus-bid receiver is
        // removed separately just below.
        new BroadcastHelper().unregisterClearBackStackEarnDealHomeReceiver(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bonusBidReceiver);
        super.onDestroy();
    }
}
