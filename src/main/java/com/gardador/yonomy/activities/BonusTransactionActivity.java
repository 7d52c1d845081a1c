/*
 * Shows the bonus transactions of one yupee type, loaded from the server. onCreate applies the
 * saved language before inflating the layout, initViews wires the views and reads the type from
 * the launch extras, and fetchTransactions posts an encrypted request whose reply goes to a
 * TransactionResponseCallback. handleResponse parses a reply body, appends its rows to the shared
 * transactions list and builds a BonusTransactionAdapter over it. bindTransaction writes into the
 * row views that bindViewHolder stores in fields, so bindViewHolder must run first for each row.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoBonusTransaction;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BonusTransactionActivity extends AppCompatActivity {

    private ImageView settingsIcon;
    private TextView headerTitle;
    GenericListAdapter<PojoBonusTransaction.YupeeTransaction> transactionAdapter;
    private NonScrollListView offersList;
    AppController appController;
    private RelativeLayout header;
    AppPreferences session;
    private Context context;
    /**
     * Rows only accumulate here: handleResponse appends and nothing in this class clears the list,
     * so a second successful reply adds to the rows already shown.
     */
    List<PojoBonusTransaction.YupeeTransaction> transactions = new ArrayList<>();
    private ImageView cardIcon;
    private TextView cardName;
    private TextView totalYupees;
    private ImageView arrowIcon;

    /**
     * Stays Bronze unless the launch extras supply a type. It is sent as yupee_type and also picks
     * the card icon in bindTransaction.
     */
    String yupeeType = "Bronze";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppPreferences sessionManager = new AppPreferences(this);

        // Language types 2, 1 and 3 select the Hindi, English and Portuguese locales. Each branch
        // sets the default locale and updates the base resources' configuration before
        // setContentView, so the layout's strings resolve in that language.
        if (sessionManager.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bonus_transaction);
        } else if (sessionManager.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bonus_transaction);
        } else if (sessionManager.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bonus_transaction);
        }

        // initViews must run first, because fetchTransactions uses the appController and session
        // fields that it assigns.
        initViews();
        fetchTransactions();
    }

    private void initViews() {
        // applyTypeface reads this field when it loads the font.
        context = this;
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        // The loader is created here so that fetchTransactions can show it.
        appController.createLoader(this);
        header = (RelativeLayout) findViewById(R.id.relative_settings_header);
        settingsIcon = (ImageView) findViewById(R.id.imageview_settings);
        headerTitle = (TextView) findViewById(R.id.textview_settings_header);
        offersList = (NonScrollListView) findViewById(R.id.listview_offers);
        Bundle bundle = getIntent().getExtras();
        // When extras are present, the value stored under the text_yupee_type string key replaces
        // the Bronze default.
        if (bundle != null) {
            yupeeType = bundle.getString(getResources().getString(R.string.text_yupee_type));
        }
        settingsIcon.setOnClickListener(new BonusTransactionCloseListener(this));
    }

    final void fetchTransactions() {
        // Without a network connection, only the internet dialog is shown and no request is sent.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            // The body carries the user id and the type, for example
            // {"user_id":"42","yupee_type":"Silver"}.
            JsonObject object = new JsonObject();
            object.addProperty("user_id", session.getUserIdNew());
            object.addProperty("yupee_type", yupeeType);


            // Request parameters are sent encrypted
            CryptoHelper encryptor = new CryptoHelper();
            // If encryption throws, the exception is logged and cipherText stays empty. The
            // request then still goes out with an empty requestParams value.
            String cipherText = "";
            if (!TextUtils.isEmpty(object.toString()))
                try {
                    cipherText = encryptor.encrypt(object.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (cipherText != null) {
                try {
                    // The session credentials go along with the encrypted parameters. The response
                    // arrives through TransactionResponseCallback.
                    PostApiRequest.configure("/Registration/bonuslearneryupeetransaction" + "?requestParams=" + cipherText,
                            null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new TransactionResponseCallback(this));
                } catch (Exception e) {
                    // A failure while building or sending the request is only logged. The loader
                    // shown above is not hidden here.
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Gson gives null for an empty body. A null result, or a false result flag, leaves the list
     * and the adapter untouched. Rows are added only when the reply holds at least one. A fresh
     * adapter is then built over the whole accumulated list.
     */
    final void handleResponse(String response) {
        PojoBonusTransaction pojoBonusTransaction;
        pojoBonusTransaction = new Gson().fromJson(response, PojoBonusTransaction.class);
        if (pojoBonusTransaction != null && pojoBonusTransaction.isResultFlag()) {
            try {
                if (pojoBonusTransaction.getYupeeTransaction() != null && pojoBonusTransaction.getYupeeTransaction().size() > 0) {
                    transactions.addAll(pojoBonusTransaction.getYupeeTransaction());
                    setupAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets Lato-Bold on the current row's name and total views. bindViewHolder must have run
     * first, or these fields are still unset.
     */
    final void applyTypeface() {
        cardName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        totalYupees.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    private void setupAdapter() {
        // The same row layout is used for every yupee type. Only the icon chosen in
        // bindTransaction differs between types.
        transactionAdapter = new BonusTransactionAdapter(this, this, transactions, R.layout.item_layout_bronze_yupee_transaction);
        offersList.setAdapter(transactionAdapter);
    }

    /**
     * A null or empty name or earned amount shows as blank text. A details flag of "1" shows the
     * arrow; any other value makes it invisible while keeping its space. The icon is the silver
     * one for "Silver" in any letter case, and the gold one otherwise, including for the Bronze
     * default.
     */
    void bindTransaction(PojoBonusTransaction.YupeeTransaction transaction) {
        if (!TextUtils.isEmpty(transaction.getBonusName())) {
            cardName.setText(transaction.getBonusName());
        } else
            cardName.setText("");
        if (!TextUtils.isEmpty(transaction.getYupeesEarned())) {
            totalYupees.setText(transaction.getYupeesEarned());
        } else
            totalYupees.setText("");
        if (transaction.getHasYupeeDetails().equals("1")) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else
            arrowIcon.setVisibility(View.INVISIBLE);

        if (yupeeType.equalsIgnoreCase("Silver")) {
            cardIcon.setImageResource(R.drawable.ic_silver_icon);
        } else
            cardIcon.setImageResource(R.drawable.ic_gold_icon_bottom);

    }

    /**
     * The four row views are cached in activity fields, which are overwritten for each row, so
     * they always point at the most recently bound row.
     */
    void bindViewHolder(ViewHolder viewHolder) {
        cardName = (TextView) viewHolder.findViewById(R.id.tv_cards_item);
        cardIcon = (ImageView) viewHolder.findViewById(R.id.iv_cards_item);
        totalYupees = (TextView) viewHolder.findViewById(R.id.tv_total_yupee_cards_item);
        arrowIcon = (ImageView) viewHolder.findViewById(R.id.iv_arrow_yupee_cards_item);
    }

    /**
     * Shows the generic error message on the header and hides the loader.
     */
    final void showError() {
        AppUtils.showSnackbar(header, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
