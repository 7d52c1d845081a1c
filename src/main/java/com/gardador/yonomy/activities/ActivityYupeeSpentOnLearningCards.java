/*
 * Screen that lists the learning cards on which the user spent yupees of one type, taken from the
 * "yupeeType" intent extra. onCreate applies the saved language, binds the RecyclerView and, when
 * a network is available, calls fetchCards. fetchCards encrypts a JSON body holding the yupee type
 * and user id and posts it to the spent-on-learning-cards endpoint, with a YupeeCardsCallback as
 * listener. handleCardsResponse turns a JSON reply into SpentOnLearningCards rows in the shared
 * learningCards list and attaches an adapter for them. The AppController loader is shown when the
 * request starts, and both handleCardsResponse and showError hide it.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import app.ui.SpentOnLearningCardsAdapter;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.SpentOnLearningCards;
import com.gardador.yonomy.pojo.PojoSpentOnLearningCard;
import app.session.AppPreferences;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.NoInternetToast;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityYupeeSpentOnLearningCards extends AppCompatActivity {

    @InjectView(R.id.rv_on_learning_cards)
    RecyclerView rv_on_learning_cards;
    /**
     * Read from the launching intent in onCreate; sent as yupees_type and handed to the adapter.
     */
    String yupeeType;
    AppController appController;
    /**
     * Cleared in onCreate before the fetch; handleCardsResponse only appends, so rows from an
     * earlier reply would stay in the list.
     */
    private ArrayList<SpentOnLearningCards> learningCards = new ArrayList<>();

    /**
     * A null parse shows the generic error; a false result flag shows the server's message, or the
     * generic one when that message is empty; a true flag with a null or empty card list leaves
     * the screen unchanged.
     */
    final void handleCardsResponse(String json) {
        // Gson returns null for an empty string, which leads to showError.
        PojoSpentOnLearningCard response = new Gson().fromJson(json, PojoSpentOnLearningCard.class);
        // Hidden before any branch, so every outcome, including an empty list, clears the loader.
        appController.hideLoader();

        if (response != null) {
            if (response.isResultFlag()) {

                if (response.getSpentONLearningCards() != null && response.getSpentONLearningCards().size() > 0) {

                    for (int i = 0; i < response.getSpentONLearningCards().size(); i++) {
                        String cardName = response.getSpentONLearningCards().get(i).getCardName();
                        String imageUrl = response.getSpentONLearningCards().get(i).getCardImage();
                        String yupees = response.getSpentONLearningCards().get(i).getTotalSpentYupees();
                        SpentOnLearningCards learningCard = new SpentOnLearningCards(cardName, imageUrl, yupees);
                        learningCards.add(learningCard);
                        rv_on_learning_cards.setAdapter(new SpentOnLearningCardsAdapter(this, learningCards, yupeeType));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    AppUtils.showToast(this, response.getErrorMessage());
                } else {
                    AppUtils.showToast(this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showError();
        }
    }

    /**
     * With yupeeType "Silver" this gives {"yupees_type":"Silver","user_id":...} holding the stored
     * user id.
     */
    private String buildRequestJson() {
        JsonObject request = new JsonObject();
        request.addProperty("yupees_type", yupeeType);
        request.addProperty("user_id", new AppPreferences(this).getUserIdNew());
        return request.toString();
    }

    /**
     * Shows the loader, then sends the encrypted request as the requestParams query value, passing
     * the stored authorization key, user id, security hash and UUID to configure.
     */
    final void fetchCards() {
        appController.showLoader();
        String encryptedParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildRequestJson())) {
            try {
                encryptedParams = cryptoHelper.encrypt(buildRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (encryptedParams != null) {
            try {
                PostApiRequest.configure("/Registration/spentonlearningcards?requestParams=" + encryptedParams,
                        null, new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew())
                        .send().setListener(new YupeeCardsCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The back arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
     * screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Yupees spent on lEARNit cards");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Type 2 selects Hindi, 1 English and 3 Portuguese; the locale is changed before
        // setContentView so the layout inflates with that language's strings.
        if (appPreferences.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_spent_on_learning_cards);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_spent_on_learning_cards);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_yupee_spent_on_learning_cards);
        }
        // Must follow setContentView, since it looks the RecyclerView up in the inflated layout.
        ButterKnife.inject(this);
        setupToolbar();
        // Owns the loader created here and used by fetchCards, handleCardsResponse and showError.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        rv_on_learning_cards.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_on_learning_cards.setItemAnimator(new DefaultItemAnimator());
        // Read before fetchCards, because buildRequestJson sends it.
        yupeeType = getIntent().getStringExtra("yupeeType");

        // Without a network no request is made, so the list stays empty.
        if (((AppController) getApplicationContext()).isNetworkAvailable()) {
            learningCards.clear();
            fetchCards();
        } else {
            NoInternetToast.show(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    final void showError() {
        AppUtils.showToast(this, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
