/*
 * Presents three category tabs (my cards, featured, discover) in a ViewPager after a
 * filtered-cards request is made. onCreate applies the stored language and inflates the layout. It
 * then prepares preferences, the loader, the pager and the toolbar, and sends an encrypted request
 * carrying the user id. The pager adapter is attached only in applyFilteredCards, which first
 * stores the parsed result in AppController.filteredCards. Each tab page is a CategoryFragment
 * whose arguments name its tab, and showError shows a snackbar and hides the loader.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;

import app.session.AppPreferences;

import java.util.HashMap;
import java.util.Locale;

public class ActivitySelectCategory extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CategoryPagerAdapter pagerAdapter;
    private Activity activity;
    private AppPreferences preferences;
    AppController appController;
    TextView headerText;

    /**
     * Sends the event to Flurry with the user's location, age, gender, current date, full name and
     * id, each under a key read from string resources. The same map is written to the local logger
     * first.
     */
    final void logFeaturedParams(String event) {
        HashMap params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_location_small), preferences.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(getResources().getString(R.string.flurry_key_gender), preferences.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), preferences.getFirstName() + " " + preferences.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), preferences.getUserIdNew());
        MessageLogger.log("flurry featured params", "===" + params.toString());
        FlurryAgent.logEvent(event, params);
    }

    /**
     * Attaching the adapter only after filteredCards is set means no tab page is created before
     * the parsed data exists. An offscreen limit of 3 keeps all three pages alive, and the pager
     * opens on tab 2, Discover.
     */
    final void applyFilteredCards(String jsonString) {
        //convert json to json_model using Gson
        appController.filteredCards = new Gson().fromJson(jsonString, PojoFilteredCards.class);
        appController.hideLoader();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(2);
    }

    /**
     * Without a network connection, only the internet dialog is shown and no request is made.
     */
    final void fetchFilteredCards() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            CryptoHelper cryptoHelper = new CryptoHelper();
            // If encryption throws, encrypted stays empty and the request is still sent with an
            // empty requestParams value.
            String encrypted = "";
            if (!TextUtils.isEmpty(buildUserIdJson())) {
                try {
                    encrypted = cryptoHelper.encrypt(buildUserIdJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrypted != null) {
                try {
                    // The encrypted JSON travels in the query string, while the authorization key,
                    // user id, security hash and uuid from preferences are passed as separate
                    // arguments. The response goes to a SelectCategoryCallback holding this
                    // activity.
                    PostApiRequest.configure("/Trivia/getfilteredlearingcards?requestParams=" + encrypted, null, preferences.getAuthorizationKeyNew(),
                            preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew())
                            .send().setListener(new SelectCategoryCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Returns a one-property object such as {"user_id":"42"}. It is never empty, since even an
     * empty JsonObject prints as {}.
     */
    private String buildUserIdJson() {
        String userIdRequest = "";
        JsonObject userIdRequestJson = new JsonObject();
        userIdRequestJson.addProperty("user_id", preferences.getUserIdNew());
        userIdRequest = userIdRequestJson.toString();
        return userIdRequest;
    }

    private void initState() {
        activity = this;
        preferences = new AppPreferences(this);
        appController = (AppController) getApplicationContext();
        // The loader is created here, before fetchFilteredCards shows it.
        appController.createLoader(this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        setupToolbar();
        // When the activity is opened with an isFromGcm extra, that extra's value is passed to
        // appController.fetchNotificationView.
        if (getIntent().hasExtra("isFromGcm")) {
            appController.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));
        }
    }

    private void setupToolbar() {
        Toolbar top_toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(top_toolbar);
        headerText = (TextView) top_toolbar.findViewById(R.id.textview_header);
        headerText.setText(getString(R.string.header_select_earnit_cards));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // As in the other screens, the locale is set before setContentView so the layout and later
        // strings load in the chosen language.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi"); //sets Locale to Hindi
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_category);

        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_category);

        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_category);

        }

        // initState needs the inflated layout for its view lookups. It must run before
        // fetchFilteredCards, which uses the preferences, appController and pager fields that
        // initState sets.
        initState();
        fetchFilteredCards();
        viewPager.addOnPageChangeListener(new SelectCategoryPageListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Anchors the snackbar on the header text view and hides the loader that fetchFilteredCards
     * showed.
     */
    final void showError() {
        AppUtils.showSnackbar(headerText, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are read when the adapter is built in initState, after the locale is applied, so
         * they are localized; getCount returns 3 from this array.
         */
        private String tabTitles[] = new String[]{getString(R.string.text_my_cards), getString(R.string.text_featured), getString(R.string.text_discover)};

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment on each call, whose bundle maps the bundleLearnItType key to
            // the matching tab title. The fragment's argument is therefore the localized title
            // text. Positions past 2 leave the bundle empty, but getCount never allows them.
            CategoryFragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putString(ActivitySelectCategory.this.getString(R.string.bundleLearnItType), ActivitySelectCategory.this.getString(R.string.text_my_cards));
                    break;
                case 1:
                    bundle.putString(ActivitySelectCategory.this.getString(R.string.bundleLearnItType), ActivitySelectCategory.this.getString(R.string.text_featured));
                    break;
                case 2:
                    bundle.putString(ActivitySelectCategory.this.getString(R.string.bundleLearnItType), ActivitySelectCategory.this.getString(R.string.text_discover));
                    break;
                default:
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
