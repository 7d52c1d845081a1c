/*
 * Shows the offers that apply to one card, whose id arrives as an intent extra. onCreate applies
 * the saved language, inflates the layout, then finds the views, sets fonts, wires the back button
 * and starts the request. loadOffers sends the card id encrypted, with session credentials,
 * through PostApiRequest and hands the reply to an OfferFilterCallback holding this activity.
 * handleOffersResponse turns a JSON reply into the offer list, an empty-state message or a
 * snackbar, and tapping an offer opens the voucher screen.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoOfferListing;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.OffersAdapter;

import java.util.Locale;

public class ActivityOfferListFilteredByCards extends AppCompatActivity implements OffersAdapter.OfferClickListener {
    AppController appController;
    private AppPreferences session;
    private ConstraintLayout mainLayout;
    private ImageView backButton;
    private TextView headerText;
    private TextView labelText;
    private TextView noOffersText;
    private RecyclerView offerList;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the saved language before inflating the layout
        AppPreferences appPreferences = new AppPreferences(this);
        // Codes 2, 1 and 3 select Hindi, English and Portuguese; the locale is set before
        // setContentView so the inflated layout picks up strings for that language.
        if (appPreferences.getLanguageCode() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_offer_list_filtered_by_cards);
        } else if (appPreferences.getLanguageCode() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_offer_list_filtered_by_cards);
        } else if (appPreferences.getLanguageCode() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_offer_list_filtered_by_cards);
        }

        // Order matters: initViews sets context and appController, which applyFonts and loadOffers
        // both read.
        initViews();
        applyFonts();
        bindListeners();
        // Any exception from building or sending the request is only logged, so the screen still
        // opens, just without offers.
        try {
            loadOffers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        context= ActivityOfferListFilteredByCards.this;
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        mainLayout = (ConstraintLayout) findViewById(R.id.constraints_offer_list_main);
        backButton = (ImageView) findViewById(R.id.imageview_offer_list_back);
        headerText = (TextView) findViewById(R.id.textview_offer_list_header);
        labelText = (TextView) findViewById(R.id.textview_offer_list_label);
        noOffersText = (TextView) findViewById(R.id.textview_no_offers);
        offerList =  (RecyclerView) findViewById(R.id.recyclerview_offer_list);
        offerList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reads the card id from the extras under the key in R.string.bundleCard_Id and wraps it with
     * Gson; for an id of "42" this returns {"card_id":"42"}.
     */
    private String buildCardIdJson() {
        JsonObject inputJson = new JsonObject();
        String cardId = getIntent().getExtras().getString(getResources().getString(R.string.bundleCard_Id));
        inputJson.addProperty("card_id", cardId);
        return inputJson.toString();
    }
    /**
     * The loader is created and shown only when the network is available; otherwise the internet
     * dialog is shown and no request is made.
     */
    final void loadOffers() {
        if(NetworkUtils.isNetworkAvailable(context)){
            appController.createLoader(this);
            appController.showLoader();
            CryptoHelper cryptoHelper = new CryptoHelper();
            // Request params are sent encrypted
            String requestString="";
            // Gson's JSON text always includes its braces, so this check passes; buildCardIdJson
            // is called again below, reading the extras a second time.
            if(!TextUtils.isEmpty(buildCardIdJson())) {
                try {
                    requestString=cryptoHelper.encrypt(buildCardIdJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(requestString!=null) {
                try {
                    // The encrypted string is appended directly to the query; the authorization
                    // key, user id, security hash and UUID all come from the saved session.
                    PostApiRequest.configure("/ycart/getoffersfilteredbycard?requestParams=" + requestString, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new OfferFilterCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            appController.showInternetDialog(this);
        }
    }

    private void applyFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        noOffersText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        labelText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
    }

    private void bindListeners() {
        // CardsFilterCloseListener receives this activity so the back button can act on it.
        backButton.setOnClickListener(new CardsFilterCloseListener(this));
    }

    /**
     * Hides the loader right after parsing; an empty reply makes Gson return null, in which case
     * nothing else changes on screen.
     */
    final void handleOffersResponse(String response) {
        PojoOfferListing pojoOfferListing = new Gson().fromJson(response, PojoOfferListing.class);
        appController.hideLoader();
        if (pojoOfferListing != null) {
            if (pojoOfferListing.isResultFlag()) {
                // A null or empty offer list shows the no-offers message instead of an adapter.
                if (pojoOfferListing.getYOffers() != null && pojoOfferListing.getYOffers().size() > 0) {
                    noOffersText.setVisibility(View.GONE);
                    OffersAdapter offerListAdapter = new OffersAdapter(this, pojoOfferListing.getYOffers());
                    // Registering this activity routes taps on any offer row to onOfferClick.
                    offerListAdapter.setOfferClickListener(this);
                    offerList.setAdapter(offerListAdapter);
                } else {
                    noOffersText.setVisibility(View.VISIBLE);
                }
            } else {
                // The server's own error text is preferred; only a blank one falls back to the
                // generic message.
                if (!TextUtils.isEmpty(pojoOfferListing.getErrorMessage())) {
                    AppUtils.showSnackbar(mainLayout, pojoOfferListing.getErrorMessage());
                } else {
                    showGenericError();
                }
            }
        }
    }

    @Override
    public void onOfferClick(String rewardId) {
        // The reward id is passed under the key in R.string.bundle_reward_id, which the voucher
        // screen reads back.
        startActivity(new Intent(this, ActivityRevealOnlineCodeVouchers.class).putExtra(getResources().getString(R.string.bundle_reward_id), rewardId));
    }

    /**
     * Also hides the loader, so a single call both reports the failure and ends the progress
     * display.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
