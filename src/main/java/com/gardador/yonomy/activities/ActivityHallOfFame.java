/*
 * Shows the hall of fame cards in a vertical list and opens a card's details when one is tapped.
 * onCreate applies the stored language, inflates the layout, binds views with ButterKnife, creates
 * the loader, configures the RecyclerView, then starts the fetch, sets up the toolbar and logs a
 * Flurry visit event. fetchHallOfFame encrypts the user id into the query string of
 * /Registration/hofdashboard, and HallOfFameCallback receives the reply. onHallOfFameLoaded parses
 * it with Gson and either builds the adapter or shows an error snackbar. The adapter reports taps
 * back through onCardSelected.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHallOfFame;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.session.AppPreferences;
import app.ui.HallOfFameAdapter;

public class ActivityHallOfFame extends AppCompatActivity implements HallOfFameAdapter.HeaderClickListener {

    @InjectView(R.id.rv_hall_of_frame)
    RecyclerView rv_hall_of_frame;

    @InjectView(R.id.relative_hall_of_fame)
    RelativeLayout relative_hall_of_fame;

    AppController appController;

    AppPreferences session;
    private HallOfFameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
        // Apply the user's chosen language (2 = Hindi, 1 = English, 3 = Portuguese) before inflating
        if (session.getLanguageType() == 2) {
            // The locale is set before setContentView so the inflated layout uses strings for this
            // language.
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_hall_of_fame);

        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_hall_of_fame);

        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_hall_of_fame);

        }

        appController = (AppController) getApplicationContext();
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.inject(this);

        // The loader is created before fetchHallOfFame calls showLoader.
        appController.createLoader(this);

        rv_hall_of_frame.setItemAnimator(new DefaultItemAnimator());
        rv_hall_of_frame.setLayoutManager(new LinearLayoutManager(this));

        fetchHallOfFame();
        setupToolbar();
        logVisitEvent();
    }

    private void logVisitEvent() {
        Map<String, String> params = new HashMap<String, String>();
        // Each Flurry parameter key is a string resource, and the values come from the stored
        // profile. The user name is "first last" joined by one space.
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_badges_details_page), params);
    }

    final void fetchHallOfFame() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            //show yupee progress
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            // The user id is sent both inside the encrypted payload and as a separate credential
            // argument.
            jsonObject.addProperty("user_id", new AppPreferences(this).getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();

            String userParams = "";
            try {
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    userParams = cryptoHelper.encrypt(jsonObject.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // userParams starts as the empty string, so it is null here only if encrypt itself
            // returns null.
            if (userParams != null) {
                try {
                    // The encrypted payload is appended to the path as the requestParams query
                    // value, and the body argument is null.
                    String url = "/Registration/hofdashboard" + "?requestParams=" + userParams;

                    PostApiRequest.configure(url,
                            null,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew())
                            .send().setListener(new HallOfFameCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.header_dashboard));
        getSupportActionBar().setTitle("Hall of Fame");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    final void onHallOfFameLoaded(String response) {
        Gson gson = new Gson();
        // Gson returns null for empty input, and that case is handled by the null check below.
        PojoHallOfFame pojoHallOfFame = gson.fromJson(response, PojoHallOfFame.class);

        // The loader is hidden before the checks, so it goes away even when nothing is displayed.
        appController.hideLoader();
        if (pojoHallOfFame != null) {
            try {
                if (pojoHallOfFame.getHollOfFame() != null) {
                    // The list is shown only when the result flag is true and cards are present.
                    // Otherwise the server's error message is shown if it is non-empty, and a
                    // generic message if not. A null hall of fame object shows nothing.
                    if (pojoHallOfFame.getResultFlag() && pojoHallOfFame.getHollOfFame().getCard() != null) {

                        setupAdapter(pojoHallOfFame);

                    } else if (!TextUtils.isEmpty(pojoHallOfFame.getErrorMessage())) {
                        AppUtils.showSnackbar(relative_hall_of_fame, pojoHallOfFame.getErrorMessage());
                    } else {
                        AppUtils.showSnackbar(relative_hall_of_fame, getString(R.string.msg_something_wrong));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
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
                // The toolbar's up arrow closes this screen and returns to whatever started it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The loader is hidden here as well, so a failed request does not leave the progress indicator
     * showing.
     */
    final void showError() {
        AppUtils.showSnackbar(relative_hall_of_fame, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void setupAdapter(PojoHallOfFame pojoHallOfFame) {
        // A new adapter replaces any earlier one on each successful load.
        adapter = new HallOfFameAdapter(this, pojoHallOfFame.getHollOfFame().getCard());
        rv_hall_of_frame.setAdapter(adapter);
        adapter.setHeaderClickListener(this);
    }

    @Override
    public void onCardSelected(String cardId) {
        // The card id from the adapter is passed on under the "cardId" extra.
        Intent intent = new Intent(this,ActivityCardDetailsHallOfFame.class);
        intent.putExtra("cardId",cardId);
        startActivity(intent);
    }

}
