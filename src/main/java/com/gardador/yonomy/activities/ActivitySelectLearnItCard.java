/*
 * Lets the user choose learning cards on two tabs and send the choice to the server. onCreate
 * applies the stored locale, binds views and clears two tooltip preference files. It then requests
 * the filtered card list, encrypting a {"user_id": …} payload into the requestParams query value.
 * loadFilteredCards parses such a reply into the shared AppController and only then attaches the
 * pager, so the tabs appear once the cards exist. onClick reads AppController.selectedCardCount
 * and selectedCardIds and sends them through submitLearnItCards. handleSubmitResponse then either
 * clears the task and opens the home page or shows an error.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.pojo.PojoFilteredCards;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

public class ActivitySelectLearnItCard extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in initViews but attached to viewPager only in loadFilteredCards, so the pager shows
     * no pages until a card list has been parsed.
     */
    private LearnItPagerAdapter pagerAdapter;
    Activity activity;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Button proceedButton;
    /**
     * Index of the last page reported by the page-change listener in onCreate; onClick uses it to
     * pick which snackbar hint to show.
     */
    int selectedTab = 0;
    /**
     * Overwritten on every getItem call, so it holds whichever page the adapter built most
     * recently, not necessarily the one on screen.
     */
    private Fragment currentFragment;
    AppController appController;
    /**
     * Set to true when submitLearnItCards starts a request and back to false when
     * handleSubmitResponse handles the reply.
     */
    private Boolean submitting = false;
    TextView headerText;
    /**
     * Assigned in clearTooltipPreferences, which runs on every onCreate.
     */
    SharedPreferences tooltipPreferences, tooltipNewPreferences;
    SharedPreferences.Editor tooltipEditor, tooltipNewEditor;
    private AppPreferences sessionPrefs;


    /**
     * The home arrow enabled here is routed through onOptionsItemSelected to onBackPressed, so it
     * opens the same exit dialog as the hardware back key.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerText = (TextView) toolbar.findViewById(R.id.textview_header);
        headerText.setText(getString(R.string.header_select_earnit_cards));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Steps run in this order: parse the reply into appController.filteredCards, hide the loader
     * shown by fetchFilteredCards, then attach the adapter and tabs. This way the cards are stored
     * before the adapter starts creating pages.
     */
    final void loadFilteredCards(String json) {
        appController.filteredCards = new Gson().fromJson(json, PojoFilteredCards.class);
        appController.hideLoader();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // Opens on page 1, the discover tab (titles[1]), rather than the user's own cards.
        viewPager.setCurrentItem(1);
    }


    /**
     * Two-page adapter. The length of titles fixes getCount at 2, so getItem and getPageTitle only
     * ever see positions 0 and 1. Each getItem call creates a new fragment, which
     * FragmentStatePagerAdapter may destroy and request again as pages move off screen.
     */
    private class LearnItPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * getString runs when the adapter is constructed, which happens in initViews after the
         * locale has been applied, so the titles use the chosen language.
         */
        private String[] titles = {getString(R.string.text_my_cards), getString(R.string.text_discover)};

        public LearnItPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The user's own cards: CategoryFragment of the "my cards" type.
                    currentFragment = new CategoryFragment();
                    Bundle myCards = new Bundle();
                    // The key and the value both come from string resources. CategoryFragment
                    // receives text_my_cards under bundleLearnItType as its card type.
                    myCards.putString(getString(R.string.bundleLearnItType), getString(R.string.text_my_cards));
                    currentFragment.setArguments(myCards);

                    break;

                case 1:
                    // Position 1 is the discover tab; its fragment gets no arguments.
                    currentFragment = new InitialSelectionFragment();
                    break;

            }
            return currentFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The loader is hidden and submitting cleared before the reply is inspected, so both happen on
     * every outcome. A null parse, which Gson returns for empty input, falls to showErrorMessage.
     * A true result flag with a non-empty success message opens the home page. A true flag with an
     * empty success message does nothing further. A false flag toasts the server's error message
     * or, if that is empty, the generic msg_something_wrong text.
     */
    final void handleSubmitResponse(String json) {
        PojoChallengeNotificationStatus status = new Gson().fromJson(json, PojoChallengeNotificationStatus.class);
        appController.hideLoader();
        submitting = false;
        if (status != null) {
            if (status.isResultFlag()) {
                if (!TextUtils.isEmpty(status.getSuccessMessage())) {
                    Intent homeIntent = new Intent(this, ActivityHomePage.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task before the home
                    // page starts, so back cannot return here; finish() also closes this activity.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                    finish();
                }
            } else {
                if (!TextUtils.isEmpty(status.getErrorMessage())) {
                    AppUtils.showToast(ActivitySelectLearnItCard.this, status.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivitySelectLearnItCard.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorMessage();
        }

    }

    /**
     * Without a network connection, only the internet dialog is shown and no request is made.
     * Otherwise the loader is shown, and either loadFilteredCards or showErrorMessage hides it
     * again.
     */
    final void fetchFilteredCards() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            appController.showLoader();
            String jsonString = "", encJsonString = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // buildUserIdJson is called twice, once for the emptiness check and once for
            // encryption; each call reads the user id from the session again.
            if (!TextUtils.isEmpty(buildUserIdJson()))
                try {
                    // If encryption throws, encJsonString keeps its initial "" value and the
                    // request below is still sent with that value.
                    encJsonString = cryptoHelper.encrypt(buildUserIdJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            jsonString = encJsonString;
            if (jsonString != null) {
                try {

                    // The encrypted text goes into the query string. The session's authorization
                    // key, user id, security hash and uuid go as separate arguments to
                    // PostApiRequest.configure.
                    PostApiRequest.configure("/Trivia/getfilteredlearingcards?requestParams=" + jsonString,
                            null, sessionPrefs.getAuthorizationKeyNew(),
                            sessionPrefs.getUserIdNew(), sessionPrefs.getSecurityHashNew(), sessionPrefs.getUuidNew()).send()
                            .setListener(new LearnItCardResponseCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(activity);
        }
    }

    /**
     * Back never closes this screen directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // The dialog cannot be cancelled by touching outside it or by pressing back, so only its
        // two buttons close it.
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the linking-confirmation layout: the heading text is hidden and the description
        // is replaced with the end-of-selection question.
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView hashtagText = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.tv_description);
        hashtagText.setVisibility(View.GONE);
        descriptionText.setText(getString(R.string.text_initial_end_confirm));
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ib_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes this activity when an ActivityHomePage instance already sits
                // below it in the task; the dialog itself is not dismissed here.
                Intent intentSelectCard = new Intent(activity, ActivityHomePage.class);
                intentSelectCard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentSelectCard.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intentSelectCard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentSelectCard);

            }
        });
        dialog.show();
    }


    /**
     * Empties both tooltip preference files and sets the showcase flag to true each time this
     * screen is created. apply() writes the changes to disk asynchronously.
     */
    private void clearTooltipPreferences() {
        tooltipPreferences = getSharedPreferences(getString(R.string.pref_file_tooltip), Context.MODE_PRIVATE);
        tooltipNewPreferences = getSharedPreferences(getString(R.string.pref_file_tooltip_new), Context.MODE_PRIVATE);
        tooltipEditor = tooltipPreferences.edit();
        tooltipNewEditor = tooltipPreferences.edit();
        tooltipPreferences.edit().clear().apply();
        tooltipNewPreferences.edit().clear().apply();
        sessionPrefs.setShowYupeeBarShowcase(true);

    }

    /**
     * Builds a single-field object from the session's user id; for a user id U the result is
     * {"user_id":U}.
     */
    private String buildUserIdJson() {
        JsonObject userIdJsonObject = new JsonObject();

        userIdJsonObject.addProperty("user_id", sessionPrefs.getUserIdNew());
        return userIdJsonObject.toString();
    }

    /**
     * Must run after setContentView because of the findViewById calls. It sets activity,
     * sessionPrefs and appController, which every later method uses. createLoader binds the
     * app-wide loader to this activity before fetchFilteredCards shows it.
     */
    private void initViews() {
        activity = this;
        sessionPrefs = new AppPreferences(this);
        appController = (AppController) getApplicationContext();
        appController.createLoader(activity);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        pagerAdapter = new LearnItPagerAdapter(getSupportFragmentManager());
        proceedButton = (Button) findViewById(R.id.button_proceed);
        setupToolbar();
    }

    private void applyFont() {
        // The typeface is fetched through the app config by file name, using this activity as
        // context.
        proceedButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    }

    private void registerListeners() {
        proceedButton.setOnClickListener(this);
    }

    /**
     * Only the proceed button is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_proceed:
                // The count gates the submit, but the JSON array is built from selectedCardIds.
                // For example, ids 4, 9 and 12 become
                // [{"learningcard_id":4},{"learningcard_id":9},{"learningcard_id":12}].
                if (appController.selectedCardCount >= 3) {
                    if (((AppController) getApplicationContext()).isNetworkAvailable()) {
                        JsonObject rootJsonObject = new JsonObject();
                        JsonArray cardsJsonArray = new JsonArray();
                        for (int i = 0; i < appController.selectedCardIds.size(); i++) {
                            JsonObject childJsonObject = new JsonObject();
                            try {
                                childJsonObject.addProperty("learningcard_id", appController.selectedCardIds.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            cardsJsonArray.add(childJsonObject);
                        }
                        try {
                            rootJsonObject.addProperty("user_id", sessionPrefs.getUserIdNew());
                            rootJsonObject.add("UserLearningCards", cardsJsonArray);
                            rootJsonObject.addProperty("action", "UserLearningCards");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only the card array is passed on; submitLearnItCards wraps it with the
                        // user id through buildSubmitJson.
                        submitLearnItCards(cardsJsonArray);

                    } else {
                        appController.showInternetDialog(activity);
                    }
                } else {
                    // With fewer than three cards, tab 0 shows a hint that points the user to the
                    // discover tab; any other tab shows the plain minimum-cards message.
                    if (selectedTab == 0)
                        AppUtils.showSnackbar(proceedButton, getString(R.string.text_minimum_one_cards_from_discover_tab));
                    else
                        AppUtils.showSnackbar(proceedButton, getString(R.string.text_minimum_one_cards));
                }
                break;
            default:
                break;
        }

    }

    /**
     * The locale is applied before setContentView so the layout inflates with strings for the
     * chosen language. initViews must come before registerListeners and applyFont because both use
     * proceedButton. fetchFilteredCards comes after them, once the loader and session exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(this);
        // Language type 2 loads "hi", 1 loads "en" and 3 loads "pt". setContentView is called
        // inside each branch, so only these three values inflate the layout.
        if (appPreferences.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Locale.setDefault also changes the process-wide default locale, not just this
            // activity's resources.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_learn_it_card);
        } else if (appPreferences.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_learn_it_card);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_select_learn_it_card);
        }
        initViews();
        registerListeners();
        applyFont();
        clearTooltipPreferences();
        fetchFilteredCards();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the proceed button is removed from the layout, so submitting is only
                // possible from the other tab.
                selectedTab = position;
                if (position == 0) {
                    proceedButton.setVisibility(View.GONE);
                } else {
                    proceedButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home arrow goes through onBackPressed and shows the exit dialog; the click then
            // still falls through to super.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The loader is created again for this activity before it is shown. The request goes to the
     * user-learning-cards endpoint, and the response handler receives both this activity and the
     * submitted array.
     */
    final void submitLearnItCards(JsonArray cardsJsonArray) {
        appController.createLoader(activity);
        appController.showLoader();
        submitting = true;
        String jsonString = "", encJsonString = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        // As in fetchFilteredCards, if encryption fails the request still goes out with an empty
        // requestParams value.
        if (!TextUtils.isEmpty(buildSubmitJson(cardsJsonArray)))
            try {
                encJsonString = cryptoHelper.encrypt(buildSubmitJson(cardsJsonArray));
            } catch (Exception e) {
                e.printStackTrace();
            }
        jsonString = encJsonString;
        if (jsonString != null) {
            try {

                PostApiRequest.configure("/Registration/userlearningcards?requestParams=" + jsonString,
                        null, sessionPrefs.getAuthorizationKeyNew(),
                        sessionPrefs.getUserIdNew(), sessionPrefs.getSecurityHashNew(), sessionPrefs.getUuidNew()).send()
                        .setListener(new LearnItCardResponseHandler(this, cardsJsonArray));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared failure path. The snackbar is anchored to the proceed button, and the loader left by
     * either request is hidden.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(proceedButton, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * For a user id U and cards A and B the result is
     * {"user_id":U,"UserLearningCards":[{"learningcard_id":A},{"learningcard_id":B}]}.
     */
    private String buildSubmitJson(JsonArray cardsJsonArray) {
        JsonObject childJsonObject = new JsonObject();
        childJsonObject.addProperty("user_id", sessionPrefs.getUserIdNew());
        childJsonObject.add("UserLearningCards", cardsJsonArray);

        return childJsonObject.toString();
    }
}
