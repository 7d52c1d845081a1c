/*
 * Shows a searchable list of FAQs fetched from the server. onCreate applies the saved language
 * before inflating the layout, logs a visit to Flurry, binds the views, creates the loader and
 * starts fetchFaqs. fetchFaqs encrypts a category request, posts it with the session credentials
 * and hands the reply to a FaqsResponseListener. handleFaqResponse parses a reply, hides the
 * loader and then either installs a new adapter through showFaqs or shows a snackbar.
 * onQueryTextChange filters the faqs list set there on each keystroke, and onRestart repeats the
 * fetch.
 */
package com.gardador.yonomy.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFaqLegal;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;
import app.ui.FaqAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityFAQs extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Holds the full, unfiltered list from the last successful response. Every search filters from
     * this list, so a narrower query never builds on an earlier result.
     */
    List<PojoFaqLegal.FAQ> faqs;
    /**
     * Rebuilt by showFaqs on each successful response and null until then. A search typed before
     * that throws inside onQueryTextChange and is caught there.
     */
    public FaqAdapter adapter;
    AppPreferences session;
    @InjectView(R.id.relative_faq)
    RelativeLayout relative_faq;
    @InjectView(R.id.recyclerview_faq)
    RecyclerView recyclerview_faq;
    @InjectView(R.id.frame_message)
    FrameLayout frame_message;
    @InjectView(R.id.image_button_message)
    ImageButton image_button_message;
    /**
     * Application object that owns the loader and the internet dialog used by this screen.
     */
    AppController appController;

    /**
     * Opens ActivityPostQuery so the user can send a question.
     */
    @OnClick(R.id.image_button_message)
    public void message() {
        startActivity(new Intent(this, ActivityPostQuery.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = null;
        session = new AppPreferences(ActivityFAQs.this);
        // Language type 2 maps to Hindi, 1 to English and 3 to Portuguese. The locale is pushed
        // into the base resources before setContentView so the inflated layout picks up that
        // language's strings.
        if (session.getLanguageType() == 2) {
            locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_faqs);
        } else if (session.getLanguageType() == 1) {
            locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_faqs);
        } else if (session.getLanguageType() == 3) {
            locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_faqs);
        }
        session = new AppPreferences(this);
        appController = (AppController) getApplicationContext();
        // Needs session, which is set just above, for the visit event's user fields.
        logFaqVisit();
        // Must come before any use of the bound views, such as recyclerview_faq below.
        ButterKnife.inject(this);
        // The loader must exist before fetchFaqs calls showLoader on it.
        appController.createLoader(this);
        setupToolbar();
        // Only starts the request. The list is filled later by showFaqs, once a response has been
        // handled.
        fetchFaqs();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview_faq.setLayoutManager(mLayoutManager);
        recyclerview_faq.setItemAnimator(new DefaultItemAnimator());
        recyclerview_faq.smoothScrollToPosition(0);

        // single-element arrays so the scroll listener can update the counters
        final boolean[] loading = {true};
        int[] pastVisiblesItems = new int[1];
        int[] visibleItemCount = new int[1];
        int[] totalItemCount = new int[1];
        recyclerview_faq.addOnScrollListener(new FaqsScrollListener(this, pastVisiblesItems, mLayoutManager, visibleItemCount, totalItemCount, loading));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search_toolbar, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        // If the menu has no search item, searchView stays null and the searchable setup below is
        // skipped.
        if (item != null) {
            searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(this);
        }

        if (searchView != null) {
            // Links the SearchView to this activity's searchable configuration through
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(this);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                ActivityFAQs.this.finish();
                return true;

            // The click is consumed here and only logged. Filtering comes from typing in the
            // search view, through onQueryTextChange.
            case R.id.action_search:
                MessageLogger.log("serach====", "=======");
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            List<PojoFaqLegal.FAQ> filteredItems = filterFaqs(faqs, newText);
            adapter.setFaqs(filteredItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        logSearchEvent();
        return false;
    }

    @Override
    protected void onRestart() {
        // Refetches each time the activity returns from being stopped, for example after
        // ActivityPostQuery. This installs a fresh adapter, so no filter is shown afterwards.
        super.onRestart();
        fetchFaqs();
    }

    final void fetchFaqs() {
        // When offline, no loader is shown and the internet dialog appears instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            // Names the help category to fetch. The JSON is encrypted and sent as the
            // requestParams query value.
            jsonObject.addProperty("FCategoryName", "FAQ");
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
                    // The encrypted parameters go in the path's query string. The session's
                    // authorization key, user id, security hash and uuid are passed as separate
                    // arguments to PostApiRequest.
                    PostApiRequest.configure("/User_setting/userhelp?requestParams=" + encryptedParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new FaqsResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Generic failure path: it shows a snackbar on the root layout and hides the loader that
     * fetchFaqs showed.
     */
    final void showError() {
        AppUtils.showSnackbar(relative_faq, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void showFaqs(PojoFaqLegal pojo) {
        // Replaces both the list and the adapter instead of updating them, so any current search
        // text is no longer applied to what is shown.
        faqs = pojo.getFAQ();
        adapter = new FaqAdapter(ActivityFAQs.this, faqs);
        recyclerview_faq.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("FAQ");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    final void handleFaqResponse(String response) {

        // Gson returns null for an empty body, and that case falls through to showError. The
        // loader is hidden here first, so each parsed branch below also clears it.
        PojoFaqLegal pojo = new Gson().fromJson(response, PojoFaqLegal.class);
        appController.hideLoader();

        if (pojo != null) {

            // Success needs both a true result flag and a non-null FAQ list. Otherwise the
            // server's error message is shown if it is non-empty, else the generic message.
            if (pojo.getResultFlag() && pojo.getFAQ() != null) {
                showFaqs(pojo);
            } else if (!TextUtils.isEmpty(pojo.getErrorMessage())) {
                AppUtils.showSnackbar(relative_faq, pojo.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_faq, getString(R.string.msg_something_wrong));
            }

        } else {
            showError();
        }
    }

    /**
     * Case-insensitive substring match on each FAQ's answer text. For example, "Pay" matches an
     * answer containing "payment". An empty query matches every item, so clearing the search
     * restores the full list. A null answer is treated as empty text. A null list throws inside
     * the try, and an empty list is returned.
     */
    private List<PojoFaqLegal.FAQ> filterFaqs(List<PojoFaqLegal.FAQ> faqs, String query) {

        // Lowercased with the default locale, which onCreate set from the language preference.
        query = query.toLowerCase();
        List<PojoFaqLegal.FAQ> filteredFaqList = new ArrayList<>();
        try {
            for (PojoFaqLegal.FAQ faq : faqs) {
                String text = faq.getFAnswer() == null ? "" : faq.getFAnswer().toLowerCase();
                String text1 = text;
                if (text.contains(query) || text1.contains(query)) {
                    filteredFaqList.add(faq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredFaqList;
    }

    /**
     * Sent on search submit. It carries the same user fields as logFaqVisit plus the bronze yupee
     * count, and each key is read from a string resource.
     */
    private void logSearchEvent() {
        Map articleParams = new HashMap<>();

        articleParams.put(getResources().getString(R.string.flurry_key_bronze_yupee_count), session.getBronzeYupees());
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_faq_search), articleParams);
        MessageLogger.log("flurry event search click", "====");

    }

    /**
     * Sent once per onCreate. The date comes from TimeFormatter.currentDate, and the user name is
     * the first and last name joined by a space.
     */
    private void logFaqVisit() {
        Map articleParams = new HashMap<>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());

        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_faq_visit), articleParams);
    }
}
