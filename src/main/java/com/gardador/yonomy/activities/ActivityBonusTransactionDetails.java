/*
 * Loads and lists what each relation earned for one bonus. fetchTransactions sends the user id,
 * the yupee type and the bonus identifier from the extras as one encrypted JSON query parameter,
 * and the reply goes to BonusTransactionCallback. onTransactionsLoaded parses a reply and hands
 * its rows to TransactionDetailsAdapter. The row methods share three view fields:
 * init_TransactionView points them at one row, and applyTypeface and setData then act on that same
 * row, so each row needs init_TransactionView first. showError shows a snackbar on the header and
 * hides the loader.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoBonusTransactionDetailsNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.ViewHolder;

/**
 * One bonus of a yupee statement, opened from a BonusTransactionActivity row with the extras
 * b_type (the bonus identifier), y_type and name: what each relation earned for it.
 */
public class ActivityBonusTransactionDetails extends AppCompatActivity {

    AppController appController;
    private AppPreferences session;
    private RelativeLayout header;
    private NonScrollListView transactionList;
    private String bonusType;
    private String yupeeType;
    /**
     * These point at the views of the row being bound, and they change with every
     * init_TransactionView call.
     */
    private TextView relationName;
    private TextView relationEarning;
    private ImageView relationImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_transaction);
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        // The loader is created once here; fetchTransactions only shows it.
        appController.createLoader(this);
        header = (RelativeLayout) findViewById(R.id.relative_settings_header);
        transactionList = (NonScrollListView) findViewById(R.id.listview_offers);
        ((TextView) findViewById(R.id.textview_settings_header)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.imageview_settings).setOnClickListener(new BackClickListener(this));
        bonusType = getIntent().getStringExtra("b_type");
        yupeeType = getIntent().getStringExtra("y_type");
        // Runs after the extras are read because the request body uses bonusType and yupeeType.
        fetchTransactions();
    }

    final void fetchTransactions() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", session.getUserIdNew());
            object.addProperty("yupee_type", yupeeType);
            object.addProperty("bonus_identifier", bonusType);
            // Starts empty so that if encryption throws, the request still goes out with an empty
            // requestParams value.
            String cipherText = "";
            try {
                cipherText = new CryptoHelper().encrypt(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The encrypted JSON travels in the query string with a null body, and the session's
            // key, user id, hash and UUID go with it.
            PostApiRequest.configure("/Registration/innerbonuslearneryupeetransaction" + "?requestParams=" + cipherText,
                    null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                    .send()
                    .setListener(new BonusTransactionCallback(this));
        } else {
            // When offline, no loader is shown and nothing is sent.
            appController.showInternetDialog(this);
        }
    }

    final void onTransactionsLoaded(String response) {
        PojoBonusTransactionDetailsNew details = new Gson().fromJson(response, PojoBonusTransactionDetailsNew.class);
        // The list is filled only when the result flag is true and the transaction list is
        // non-null; otherwise it stays as it was.
        if (details != null && details.isResultFlag() && details.getYupeeTransaction() != null) {
            transactionList.setAdapter(new TransactionDetailsAdapter(this, this, details.getYupeeTransaction(), R.layout.item_layout_bronze_yupee_transaction));
        }
    }

    /**
     * Points the row fields at one holder's views; setData writes into them.
     */
    final void init_TransactionView(ViewHolder holder) {
        relationName = (TextView) holder.findViewById(R.id.tv_cards_item);
        relationImage = (ImageView) holder.findViewById(R.id.iv_cards_item);
        relationEarning = (TextView) holder.findViewById(R.id.tv_total_yupee_cards_item);
    }

    final void applyTypeface() {
        relationName.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        relationEarning.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    final void setData(PojoBonusTransactionDetailsNew.YupeeTransaction transaction) {
        relationName.setText(transaction.getRelationName());
        relationEarning.setText(transaction.getRelationEarning());
        // An empty image URL skips Glide, and Glide.with(this) ties the load to this activity's
        // lifecycle.
        if (!TextUtils.isEmpty(transaction.getRelationImage())) {
            Glide.with(this).load(transaction.getRelationImage()).into(relationImage);
        }
    }

    final void showError() {
        AppUtils.showSnackbar(header, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
