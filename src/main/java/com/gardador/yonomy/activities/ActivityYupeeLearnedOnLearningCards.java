/*
 * Lists the yupee transactions earned in one area of a channel, fetched once when the activity is
 * created. onCreate applies the saved locale and layout. setupViews then reads the channel, area,
 * yupee type and title from the intent, and loadTransactions encrypts those values into a
 * requestParams query and posts it, with a LearnedCardsResponseHandler bound to this activity as
 * the listener. parseTransactions maps a JSON reply onto PojoBonusTransactionDetails and fills the
 * RecyclerView through YupeeLearnedAdapter. showError shows a snackbar and hides the shared
 * loader.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.gardador.yonomy.pojo.PojoBonusTransactionDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.YupeeLearnedAdapter;

import java.util.Locale;

public class ActivityYupeeLearnedOnLearningCards extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private AppPreferences prefManager;
    private RecyclerView transactionList;
    private TextView headerText;
    private Activity activity;
    AppController appController;
    private String placeholder = "";
    /**
     * These defaults are used only when the intent has no extras at all. If extras exist but a key
     * is missing, Bundle.getString overwrites the default with null.
     */
    private String areaId = "0";
    private String channelId = "0";
    private String yupeeType = "Bronze";
    private String level = "0";

    /**
     * A false result flag shows the error unless the message equals the localized no-data text, so
     * an empty history stays silent. A true flag with a null or empty transaction list leaves the
     * list as it was. A null result, which Gson returns for empty input, is ignored.
     */
    final void parseTransactions(String response) {
        PojoBonusTransactionDetails pojoBonusTransactionDetails = new Gson().fromJson(response, PojoBonusTransactionDetails.class);
        if (pojoBonusTransactionDetails != null) {
            if (!pojoBonusTransactionDetails.isResultFlag()) {
                if (!pojoBonusTransactionDetails.getErrorMessage().equals(getString(R.string.text_no_data_available))) {
                    showError();
                }
            } else if (pojoBonusTransactionDetails.getYupeeTransaction() != null && pojoBonusTransactionDetails.getYupeeTransaction().size() > 0) {
                transactionList.setAdapter(new YupeeLearnedAdapter(activity, pojoBonusTransactionDetails.getYupeeTransaction(), yupeeType));
            }
        }
    }

    /**
     * This assigns activity and appController, which applyFont and loadTransactions use later, so
     * it has to run before both.
     */
    private void setupViews() {
        activity = this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        backButton = (ImageView) findViewById(R.id.imageview_yupees_learned);
        transactionList = (RecyclerView) findViewById(R.id.rv_on_learning_cards);
        headerText = (TextView) findViewById(R.id.textview_yupees_learned_header);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // The key for the yupee type is the text of the text_yupee_type string resource,
                // not a fixed literal.
                yupeeType = extras.getString(getResources().getString(R.string.text_yupee_type));
                channelId = extras.getString("c_id");
                areaId = extras.getString("a_id");
                String title = extras.getString("earned");
                // The header is a fixed English prefix followed by the earned extra.
                headerText.setText("Yupees Earned in " + title);

            } catch (Exception e) {
                // Any failure while reading the extras reports the generic error, but the request
                // is still sent later with whatever values were read.
                e.printStackTrace();
                showError();
            }
        }
    }

    /**
     * Builds a body such as {"ChannelID":"0","AreaID":"0","yupee_type":"Bronze"} when no extras
     * were passed, encrypts it, and appends it as the requestParams query value.
     */
    final void loadTransactions() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ChannelID", channelId);
            jsonObject.addProperty("AreaID", areaId);
            jsonObject.addProperty("yupee_type", yupeeType);

            String requestParamString = "";

            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestBaseUrl = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, the value becomes empty and the request still goes out
                    // with an empty requestParams.
                    requestParamString = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParamString = "";
                }
            }
            if (requestParamString != null) {
                requestBaseUrl = "/Registration/innerlearneryupeetransaction" + "?requestParams=" + requestParamString;
                try {
                    // The POST body is null. The authorization key, user id, security hash and
                    // uuid all come from prefManager, so prefManager must be set before this runs.
                    PostApiRequest.configure(requestBaseUrl, null, prefManager.getAuthorizationKeyNew(), prefManager.getUserIdNew(), prefManager.getSecurityHashNew(), prefManager.getUuidNew()).send().setListener(new LearnedCardsResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a network the loader is never shown, and only the shared internet dialog
            // appears.
            appController.showInternetDialog(this);
        }
    }

    private void applyFont() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",activity));

    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageview_yupees_learned) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        if(prefs.getLanguageType()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_learned_on_learning_cards);

        }else if(prefs.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_learned_on_learning_cards);

        }
        else if(prefs.getLanguageType()==3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_learned_on_learning_cards);

        }
        // Must be set before loadTransactions, which reads the credentials from it.
        prefManager = new AppPreferences(this);
        setupViews();
        bindListeners();
        applyFont();
        // The layout manager is set here, but the adapter arrives only later, in
        // parseTransactions, once a reply with data is parsed.
        transactionList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        transactionList.setItemAnimator(new DefaultItemAnimator());
        loadTransactions();
    }

    final void showError() {
        // The snackbar is anchored on the back button view, so it needs setupViews to have run
        // first.
        AppUtils.showSnackbar(backButton, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


}
