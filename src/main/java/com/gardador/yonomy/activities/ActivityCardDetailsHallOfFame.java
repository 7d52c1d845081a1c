/*
 * Shows the badges on one hall-of-fame card as a four-column grid. onCreate applies the saved
 * language; setupViews then binds the header, back button and RecyclerView, and fetchBadges sends
 * the user id and the "cardId" extra, encrypted, in the query string of
 * /Registration/badgesoncard. The request's listener receives this activity. handleResponse parses
 * the JSON reply, hides the loader, and then shows either the first card's badges or a snackbar
 * message.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCardDetailHallOfFame;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.ui.HallOfFameBadgeAdapter;
import app.session.AppPreferences;

import java.util.List;
import java.util.Locale;

public class ActivityCardDetailsHallOfFame extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in setupViews and used as the context for the controller, the loader
     * and the internet dialog.
     */
    private Activity activity;
    private RelativeLayout mainLayout;
    private RecyclerView badgesRecycler;
    private ImageView backButton;
    private TextView headerText;

    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences loginPreferencesnew = new AppPreferences(this);
        if (loginPreferencesnew.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_card_details_hall_of_fame);
        } else if (loginPreferencesnew.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_card_details_hall_of_fame);
        } else  if (loginPreferencesnew.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_card_details_hall_of_fame);
        }

        setupViews();
        fetchBadges();
    }


    private void setupViews() {
        activity = ActivityCardDetailsHallOfFame.this;
        appController = (AppController) activity.getApplicationContext();
        backButton = findViewById(R.id.imageview_back_card_details_header);
        headerText = findViewById(R.id.textview_card_details_header);
        badgesRecycler = findViewById(R.id.recyclerview_badges);
        mainLayout = findViewById(R.id.relative_card_details);

        // The grid places four badges per row and scrolls vertically. For example, ten badges fill
        // rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        badgesRecycler.setLayoutManager(layoutManager);
        badgesRecycler.setItemAnimator(new DefaultItemAnimator());

        backButton.setOnClickListener(this);
    }


    final void fetchBadges() {
        // Offline, only the internet dialog appears, and the loader is not created or shown.
        if (appController.isNetworkAvailable()) {
            // Registered as the current activity before showLoader; the progress is hidden again
            // in handleResponse or showError.
            appController.createLoader(activity);
            appController.showLoader();

            JsonObject json = new JsonObject();
            json.addProperty("user_id", new AppPreferences(ActivityCardDetailsHallOfFame.this).getUserIdNew());
            json.addProperty("card_id", getIntent().getStringExtra("cardId"));

            CryptoHelper cryptoHelper = new CryptoHelper();
            // When encryption throws, the query value falls back to an empty string and the
            // request is still sent.
            String encryptedParam = "";
            if (!TextUtils.isEmpty(json.toString())) {
                try {
                    String request = json.toString();
                    encryptedParam = cryptoHelper.encrypt(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedParam = "";
                }
            }

            if (encryptedParam != null) {
                try {
                    // The encrypted JSON goes in the URL, so no body is passed. The credentials
                    // come from new AppPreferences instances.
                    PostApiRequest.configure("/Registration/badgesoncard?requestParams=" + encryptedParam,
                            null,
                            new AppPreferences(ActivityCardDetailsHallOfFame.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityCardDetailsHallOfFame.this).getUserIdNew(),
                            new AppPreferences(ActivityCardDetailsHallOfFame.this).getSecurityHashNew(),
                            new AppPreferences(ActivityCardDetailsHallOfFame.this).getUuidNew())
                            .send().setListener(new HallOfFameCallback2(ActivityCardDetailsHallOfFame.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    @Override
    public void onClick(View view) {
        // The match is by view id rather than by reference to backButton.
        if (view.getId() == R.id.imageview_back_card_details_header) {
            onBackPressed();
        }
    }


    /**
     * Gson returns null for an empty reply, which leads to showError. The loader is hidden before
     * any branch, so every outcome ends it.
     */
    final void handleResponse(String response) {
        Gson gson = new Gson();
        PojoCardDetailHallOfFame cardDetailsHallOfFame = gson.fromJson(response, PojoCardDetailHallOfFame.class);

        appController.hideLoader();

        if (cardDetailsHallOfFame != null) {
            // Badges are shown only when the result flag is true and the list is present.
            // Otherwise the server's error message is shown if there is one, and a generic message
            // if not.
            if (cardDetailsHallOfFame.getResultFlag() && cardDetailsHallOfFame.getBadgesOnCard() != null) {
                showBadges(cardDetailsHallOfFame);
            } else if (!TextUtils.isEmpty(cardDetailsHallOfFame.getErrorMessage())) {
                AppUtils.showSnackbar(mainLayout, cardDetailsHallOfFame.getErrorMessage());
            } else {
                AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
            }
        } else {
            showError();
        }
    }


    private void showBadges(PojoCardDetailHallOfFame cardDetailsHallOfFame) {
        List<PojoCardDetailHallOfFame.BadgesOnCard> onCardList = cardDetailsHallOfFame.getBadgesOnCard();

        // Only the first card in the list is used. Its name becomes the header and its badges feed
        // the adapter. An empty list, or a first card with no badges, leaves both the header and
        // the grid unchanged.
        if (cardDetailsHallOfFame.getBadgesOnCard() != null && !onCardList.isEmpty() && onCardList.get(0).getBadges().size() > 0) {
            headerText.setText(onCardList.get(0).getCardName());
            HallOfFameBadgeAdapter badgeAdapter = new HallOfFameBadgeAdapter(ActivityCardDetailsHallOfFame.this, onCardList.get(0).getBadges());
            badgesRecycler.setAdapter(badgeAdapter);
        }
    }


    final void showError() {
        // Shows the generic error and hides the loader. After handleResponse has already hidden
        // it, the second hide is a repeat.
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
