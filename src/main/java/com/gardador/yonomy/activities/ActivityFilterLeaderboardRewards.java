/*
 * Builds a filter screen for leaderboard rewards and hands the chosen filters back to the calling
 * screen as a local broadcast. The filters are bronze and silver reward toggles, a general price
 * range, a separate bronze price range, a sold-out switch and a list of learning cards fetched
 * from the server. onCreate sets the locale, binds views and restores earlier choices from the
 * launching intent, then loadLearningCards posts an encrypted request. handleLearningCards fills
 * the list and re-marks previously chosen cards. Every flag is kept as the string "1" or "0", both
 * in fields and in intent extras, and applyFilters validates the ranges, broadcasts every flag and
 * closes the screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoFilterLearningCard;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ActivityFilterLeaderboardRewards extends AppCompatActivity implements View.OnClickListener {

    /**
     * Also the anchor view for every snackbar shown by applyFilters and showError.
     */
    LinearLayout filterMainLayout;                              // parent layout
    private LinearLayout filterTopBarLayout;                    // top bar layout
    private TextView headerText;                                // header text
    private TextView applyFiltersText;                          // apply filters text
    private TextView clearFiltersText;                          // clear filters text
    private TextView learntCardsText;                           // learnt cards text
    private TextView selectedCardsText;                         // selected cards text
    private ListView brandListView;                             // list view to show brand name
    private LinearLayout bronzeRewardLayout;                    // bronze reward layout
    CheckBox bronzeRewardCheckBox;                            // checkbox for bronze reward
    private TextView bronzeRewardText;                          // text to show bronze reward
    private LinearLayout silverRewardLayout;                    // silver reward layout
    CheckBox silverRewardCheckBox;                            // checkbox for silver reward
    private TextView silverRewardText;                         // text to show silver reward
    /**
     * Tapping the silver reward label to uncheck silver also unchecks this box, so this general
     * range goes with the silver tier.
     */
    CheckBox priceRangeCheckBox;                              // chechbox for price range
    LinearLayout priceRangeLayout;                              // price range layout visibility
    EditText startRangeEdit;                               // start range edit text
    EditText endRangeEdit;                                 // end range edit text
    private View aboveRewardBoxesView;                         // view above reward boxes
    /**
     * Inverted against includeSoldOut: checked means "1" is not sent, so sold-out rewards are
     * excluded.
     */
    private CheckBox soldRewardCheckBox;                       // checkbox for sold out rewards
    private ImageView cancelIcon;                               // cancel icon image view
    private AppPreferences prefs;
    AppController appController;
    /**
     * Stays null until setupAdapter runs after a successful card load, so resetFilters wraps its
     * notify call in a catch.
     */
    GenericListAdapter<PojoFilterLearningCard.LearningCard> cardsAdapter;

    /**
     * Puts every filter back to its default: both tiers on, both ranges off, sold-out rewards
     * included and no cards selected. It then pushes those values onto the widgets. Nothing is
     * broadcast; the calling screen sees the reset only when the user taps apply.
     */
    private void resetFilters() {
        bronzeSelected = "1";
        silverSelected = "1";
        priceRangeSelected = "0";
        bronzePriceRangeSelected = "0";
        includeSoldOut = "1";
        startRange = "0";
        endRange = "0";
        bronzeStartRange = "0";
        bronzeEndRange = "0";
        selectedCount = 0;
        cardIds = "0";

        // No cards are selected after a reset, so the "N Selected" label is hidden.
        selectedCardsText.setVisibility(View.INVISIBLE);

        if (bronzeSelected.equals("1"))
            bronzeRewardCheckBox.setChecked(true);
        else
            bronzeRewardCheckBox.setChecked(false);

        if (silverSelected.equals("1"))
            silverRewardCheckBox.setChecked(true);
        else
            silverRewardCheckBox.setChecked(false);

        if (priceRangeSelected.equals("1")) {
            priceRangeCheckBox.setChecked(true);
            startRangeEdit.setText(startRange);
            endRangeEdit.setText(endRange);
            priceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            priceRangeCheckBox.setChecked(false);
            priceRangeLayout.setVisibility(View.GONE);
            // Clearing the fields means that, if the range is switched on again, it starts empty
            // rather than with stale numbers.
            startRangeEdit.setText("");
            endRangeEdit.setText("");
        }

        if (bronzePriceRangeSelected.equals("1")) {
            bronzePriceRangeCheckBox.setChecked(true);
            bronzeStartRangeEdit.setText(bronzeStartRange);
            bronzeEndRangeEdit.setText(bronzeEndRange);
            bronzePriceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            bronzePriceRangeCheckBox.setChecked(false);
            bronzePriceRangeLayout.setVisibility(View.GONE);
            bronzeStartRangeEdit.setText("");
            bronzeEndRangeEdit.setText("");
        }

        // includeSoldOut "1" leaves the sold-out box unchecked, because a checked box means
        // exclude sold-out rewards.
        if (includeSoldOut.equals("1"))
            soldRewardCheckBox.setChecked(false);
        else
            soldRewardCheckBox.setChecked(true);

        MessageLogger.log("card id", "==" + cardIds);
        // A fresh empty list replaces the old one, so the restored or picked ids are dropped and
        // applyFilters will send "0" for cards.
        selectedCardIds = new ArrayList<>();
        filterApplied = "0";

        // Unmarks every loaded card so the list rows no longer show a selection.
        for (int i = 0; i < learningCards.size(); i++) {
            learningCards.get(i).setCardSelected(false);
        }
        // cardsAdapter is null if the cards never loaded, and the catch absorbs that case.
        try {
            cardsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. Views must be found before restoreState, because restoreState sets their
     * checked states and texts. The checked-change listeners are attached only after restoreState,
     * so restoring the saved state does not fire them.
     */
    private void initViews() {  // initialize views

        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(this);

        filterMainLayout = findViewById(R.id.linear_filter_main);
        filterTopBarLayout = findViewById(R.id.linear_filter_top_bar);
        headerText = findViewById(R.id.tv_header);
        applyFiltersText = findViewById(R.id.tv_apply_filters);
        clearFiltersText = findViewById(R.id.tv_clear_filters);
        learntCardsText = findViewById(R.id.textview_learnt_cards);
        selectedCardsText = findViewById(R.id.textview_selected_cards);
        brandListView = findViewById(R.id.listview_filter_brand_name);
        bronzeRewardLayout = findViewById(R.id.linear_bronze_reward);
        bronzeRewardCheckBox = findViewById(R.id.checkbox_bronze_reward);
        bronzeRewardText = findViewById(R.id.textview_bronze_reward);
        silverRewardLayout = findViewById(R.id.linear_silver_reward);
        silverRewardCheckBox = findViewById(R.id.checkbox_silver_reward);
        silverRewardText = findViewById(R.id.textview_silver_reward);
        priceRangeCheckBox = findViewById(R.id.checkbox_filter_price_range);
        priceRangeLayout = findViewById(R.id.linear_filter_price_range);
        startRangeEdit = findViewById(R.id.edittext_start_range);
        endRangeEdit = findViewById(R.id.edittext_end_range);
        aboveRewardBoxesView = findViewById(R.id.view_above_reward_boxes);
        soldRewardCheckBox = findViewById(R.id.checkbox_sold_reward);
        cancelIcon = findViewById(R.id.iv_cancle);
        bronzePriceRangeCheckBox = findViewById(R.id.checkbox_filter_price_range_bronze);
        bronzePriceRangeLayout = findViewById(R.id.linear_filter_price_range_bronze);
        bronzeStartRangeEdit = findViewById(R.id.edittext_start_range_bronze);
        bronzeEndRangeEdit = findViewById(R.id.edittext_end_range_bronze);


        // All five clickable views share this activity's onClick, which tells them apart by
        // reference comparison.
        cancelIcon.setOnClickListener(ActivityFilterLeaderboardRewards.this);
        applyFiltersText.setOnClickListener(ActivityFilterLeaderboardRewards.this);
        clearFiltersText.setOnClickListener(ActivityFilterLeaderboardRewards.this);
        bronzeRewardText.setOnClickListener(ActivityFilterLeaderboardRewards.this);
        silverRewardText.setOnClickListener(ActivityFilterLeaderboardRewards.this);

        // Hidden by default; restoreState shows it again when the restored price range flag is
        // "1".
        priceRangeLayout.setVisibility(View.GONE);      //  initial state is hidden

        // With no extras, the field defaults are kept: both tiers on, no ranges, sold-out rewards
        // included.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            restoreState(b);
        }

        //  checkbox checked listener to view the edittext values and maintain ux
        priceRangeCheckBox.setOnCheckedChangeListener(new FilterCheckedListener(this));
        bronzePriceRangeCheckBox.setOnCheckedChangeListener(new FilterRewardsCheckListener(this));
        bronzeRewardCheckBox.setOnCheckedChangeListener(new RewardsCheckedListener(this));
        silverRewardCheckBox.setOnCheckedChangeListener(new LeaderboardRewardsCheckedListener(this));
    }

    /**
     * Each enabled range must have both bounds filled and an end strictly greater than its start;
     * any failure shows a snackbar and returns without broadcasting. For example, start 100 with
     * end 100 is rejected, while start 50 with end 200 passes. The general range is checked before
     * the bronze range.
     */
    private void applyFilters() {   //  to apply selected filters
        AppUtils.hideKeyboard(this);
        if (priceRangeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(startRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.erroe_yupee_start_rangge));
                return;
            }
            if (TextUtils.isEmpty(endRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.error_yupee_end_range));
                return;
            }
            if (Double.parseDouble(endRangeEdit.getText().toString()) <= Double.parseDouble(startRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.error_yupee_range_deduction));
                return;
            }
        }

        if (bronzePriceRangeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(bronzeStartRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.erroe_yupee_start_rangge));
                return;
            }
            if (TextUtils.isEmpty(bronzeEndRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.error_yupee_end_range));
                return;
            }
            if (Double.parseDouble(bronzeEndRangeEdit.getText().toString()) <= Double.parseDouble(bronzeStartRangeEdit.getText().toString())) {
                AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.error_yupee_range_deduction));
                return;
            }
        }

        // Joins the selected ids with commas, so ["12","40"] becomes "12,40"; an empty list joins
        // to "" and is replaced by the "0" sentinel.
        cardIds = TextUtils.join(",", selectedCardIds);
        if (TextUtils.isEmpty(cardIds))
            cardIds = "0";
        // filterApplied stays "0" only when every control matches the reset defaults: both tiers
        // checked, both ranges off, the sold-out box unchecked and no cards chosen. Any difference
        // reports "1".
        if (bronzeRewardCheckBox.isChecked() && silverRewardCheckBox.isChecked() && !priceRangeCheckBox.isChecked() && !bronzePriceRangeCheckBox.isChecked() && !soldRewardCheckBox.isChecked() && selectedCount == 0 && cardIds.equals("0"))
            filterApplied = "0";
        else
            filterApplied = "1";

        // The action name comes from a string resource, so the receiving screen must register for
        // the same resource value.
        Intent intent = new Intent(getResources().getString(R.string.broadcast_leaderboard_filter));

        if (bronzeRewardCheckBox.isChecked())
            intent.putExtra(getResources().getString(R.string.bundle_bronze_selected), "1");
        else
            intent.putExtra(getResources().getString(R.string.bundle_bronze_selected), "0");

        if (silverRewardCheckBox.isChecked())
            intent.putExtra(getResources().getString(R.string.bundle_silver_selected), "1");
        else
            intent.putExtra(getResources().getString(R.string.bundle_silver_selected), "0");

        // When a range is off, both of its bounds are sent as "0" rather than the text left in the
        // fields.
        if (priceRangeCheckBox.isChecked()) {
            intent.putExtra(getResources().getString(R.string.bundle_yupee_range_selected), "1");
            intent.putExtra(getResources().getString(R.string.bundle_yupee_start_range), startRangeEdit.getText().toString());
            intent.putExtra(getResources().getString(R.string.bundle_yupee_end_range), endRangeEdit.getText().toString());
        } else {
            intent.putExtra(getResources().getString(R.string.bundle_yupee_range_selected), "0");
            intent.putExtra(getResources().getString(R.string.bundle_yupee_start_range), "0");
            intent.putExtra(getResources().getString(R.string.bundle_yupee_end_range), "0");
        }

        if (bronzePriceRangeCheckBox.isChecked()) {
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), "1");
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), bronzeStartRangeEdit.getText().toString());
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), bronzeEndRangeEdit.getText().toString());
        } else {
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), "0");
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), "0");
            intent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), "0");
        }

        // Inverted mapping: a checked sold-out box sends "0" for include-sold-out.
        if (soldRewardCheckBox.isChecked())
            intent.putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), "0");
        else
            intent.putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), "1");

        intent.putExtra(getResources().getString(R.string.bundle_card_ids), cardIds);
        intent.putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied);
        // Results travel only through this local broadcast, not through setResult. finish() runs
        // right after sending.
        LocalBroadcastManager.getInstance(ActivityFilterLeaderboardRewards.this).sendBroadcast(intent);
        finish();
    }

    /**
     * Needs appController, which is set in initViews, so this runs after it.
     */
    private void applyTypefaces() { // to apply custom typefaces

        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        applyFiltersText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        clearFiltersText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        learntCardsText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        selectedCardsText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        bronzeRewardText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        silverRewardText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /**
     * Cleared at the start of each load and appended to by handleLearningCards; this same list is
     * passed to the adapter.
     */
    List<PojoFilterLearningCard.LearningCard> learningCards = new ArrayList<>();

    /**
     * Defaults here match those set by resetFilters; restoreState overwrites them from the intent
     * extras.
     */
    String bronzeSelected = "1";
    String silverSelected = "1";
    String priceRangeSelected = "0";
    String bronzePriceRangeSelected = "0";
    String includeSoldOut = "1";
    String startRange = "0";
    String endRange = "0";
    String bronzeStartRange = "0";
    String bronzeEndRange = "0";

    /**
     * Bronze-range widgets; the bronze label's click unchecks bronzePriceRangeCheckBox together
     * with the bronze tier.
     */
    CheckBox bronzePriceRangeCheckBox;
    LinearLayout bronzePriceRangeLayout;
    EditText bronzeStartRangeEdit;
    EditText bronzeEndRangeEdit;

    /**
     * Builds a new adapter over learningCards on every successful load and replaces the list
     * view's adapter.
     */
    private void setupAdapter() {   //  set up adapter for brand names list

        MessageLogger.log("filter list size", "====" + learningCards.size());

        cardsAdapter = new LearningCardAdapter(this, ActivityFilterLeaderboardRewards.this, learningCards, R.layout.row_item_filter_brands);

        brandListView.setAdapter(cardsAdapter);
    }

    /**
     * The cancel icon also routes here, so leaving without applying sends a "start_timer" local
     * broadcast after finishing. The apply path does not send it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
       Intent intent = new Intent("start_timer");
       LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Tapping a tier label toggles that tier's checkbox. Unchecking a tier also unchecks its price
     * range: the bronze range for bronze, and the general range for silver.
     */
    @Override
    public void onClick(View v) {   //  view clicks
        if (v == cancelIcon)
            onBackPressed();
        else if (v == applyFiltersText)
            applyFilters();
        else if (v == clearFiltersText) {
            resetFilters();
        } else if (v == bronzeRewardText) {
            if (bronzeRewardCheckBox.isChecked()) {
                bronzeRewardCheckBox.setChecked(false);
                bronzePriceRangeCheckBox.setChecked(false);
            } else
                bronzeRewardCheckBox.setChecked(true);
        } else if (v == silverRewardText) {
            if (silverRewardCheckBox.isChecked()) {
                silverRewardCheckBox.setChecked(false);
                priceRangeCheckBox.setChecked(false);
            } else
                silverRewardCheckBox.setChecked(true);
        }
    }


    /**
     * The locale is set before setContentView so the layout inflates with strings for the stored
     * language: 1 maps to "en", 2 to "hi" and 3 to "pt".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences languagePrefs = new AppPreferences(this);

        if (languagePrefs.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_filter_leaderboard_rewards);
        }else if (languagePrefs.getLanguageType() == 1){
            Locale locale = new Locale("en" );
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_filter_leaderboard_rewards);
        }else if (languagePrefs.getLanguageType() == 3){
            Locale locale = new Locale("pt" );
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_filter_leaderboard_rewards);
        }

        // initViews must come first, because applyTypefaces and loadLearningCards use
        // appController and prefs, which it assigns.
        initViews();
        applyTypefaces();

        loadLearningCards();
    }

    /**
     * Comma-separated selected card ids, or "0" when none are selected.
     */
    String cardIds = "0";
    String filterApplied = "0";

    /**
     * Without a network connection, this only shows the internet dialog and leaves the list as it
     * was. Otherwise it clears the list, shows the loader and wraps the user id in a JSON object.
     * It encrypts that JSON and posts it as the requestParams query value, along with the stored
     * authorization key, user id, security hash and uuid. The response is delivered to an
     * AppHolder bound to this activity.
     */
    final void loadLearningCards() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            learningCards.clear();
            appController.createLoader(this);
            appController.showLoader();


            JsonObject requestJsonParams = new JsonObject();
            requestJsonParams.addProperty("user_id", prefs.getUserIdNew());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedRequestParam = "";

            if (!TextUtils.isEmpty(requestJsonParams.toString())) {
                try {
                    // If encryption throws, the exception is only printed and
                    // encryptedRequestParam keeps its initial value.
                    encryptedRequestParam = cryptoHelper.encrypt(requestJsonParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (encryptedRequestParam != null) {
                    PostApiRequest.configure("/ycart/getfilterlearningcards?requestParams=" + encryptedRequestParam, null, prefs.getAuthorizationKeyNew(), prefs.getUserIdNew(), prefs.getSecurityHashNew(), prefs.getUuidNew()).send().setListener(new AppHolder(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Set from the restored id count in handleLearningCards and zeroed by resetFilters;
     * applyFilters reads it when deciding filterApplied.
     */
    int selectedCount = 0;

    /**
     * Only updates the label, for example 3 gives "3 Selected", and 0 or less hides it; it does
     * not write selectedCount.
     */
    final void updateSelectedCount(int selected) {  // to update number of selected brands
        if (selected > 0) {
            selectedCardsText.setVisibility(View.VISIBLE);
            selectedCardsText.setText(selected + " Selected");
        } else
            selectedCardsText.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the generic failure snackbar and dismisses the loader started in loadLearningCards.
     */
    final void showError() {   //  on error
        AppUtils.showSnackbar(filterMainLayout,getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Filled by restoreState from the comma-separated extra, replaced with an empty list by
     * resetFilters, and joined by applyFilters.
     */
    List<String> selectedCardIds = new ArrayList<>();

    /**
     * A null or empty card list leaves the screen unchanged and sets no adapter. Otherwise every
     * restored id is compared with every loaded card id. For example, ids ["12","40"] against
     * cards 12, 33 and 40 mark two cards and show "2 Selected". The label and selectedCount use
     * the number of ids, even if some ids match no loaded card.
     */
    void handleLearningCards(PojoFilterLearningCard pojo) {
        MessageLogger.log("parse pojo learning card", "===");
        if (pojo.getLearningCards() != null && pojo.getLearningCards().size() > 0) {
            learningCards.addAll(pojo.getLearningCards());
            if(selectedCardIds != null && selectedCardIds.size()>0) {
                selectedCardsText.setVisibility(View.VISIBLE);
                selectedCardsText.setText(selectedCardIds.size() + " Selected");
                selectedCount = selectedCardIds.size();

                for (int i=0; i < selectedCardIds.size() ; i++){
                    for (int j=0; j < learningCards.size() ; j++){
                        if (selectedCardIds.get(i).equals(learningCards.get(j).getCardID())){
                            learningCards.get(j).setCardSelected(true);
                        }
                    }
                }
            }
            else
                selectedCardsText.setVisibility(View.INVISIBLE);
            setupAdapter();
        }
    }

    /**
     * Copies each flag from the launch extras into the fields and onto the widgets. A range's
     * bound fields are filled only when that range's flag is "1". A card-id value of "0" or empty
     * leaves selectedCardIds as it was; otherwise "12,40" splits into ["12","40"]. The cards
     * themselves are marked later, in handleLearningCards.
     */
    private void restoreState(Bundle bundle) {  //  restore filter state from intent extras
        bronzeSelected = bundle.getString(getResources().getString(R.string.bundle_bronze_selected));
        silverSelected = bundle.getString(getResources().getString(R.string.bundle_silver_selected));
        priceRangeSelected = bundle.getString(getResources().getString(R.string.bundle_yupee_range_selected));
        startRange = bundle.getString(getResources().getString(R.string.bundle_yupee_start_range)); // `starting range`
        endRange = bundle.getString(getResources().getString(R.string.bundle_yupee_end_range)); // `ending range`
        bronzePriceRangeSelected = bundle.getString(getResources().getString(R.string.bundle_bronze_yupee_range_selected));
        bronzeStartRange = bundle.getString(getResources().getString(R.string.bundle_bronze_yupee_start_range));
        bronzeEndRange = bundle.getString(getResources().getString(R.string.bundle_bronze_yupee_end_range));
        includeSoldOut = bundle.getString(getResources().getString(R.string.bundle_include_sold_out_reward));


        if (bronzeSelected.equals("1"))
            bronzeRewardCheckBox.setChecked(true);
        else
            bronzeRewardCheckBox.setChecked(false);
        if (silverSelected.equals("1"))
            silverRewardCheckBox.setChecked(true);
        else
            silverRewardCheckBox.setChecked(false);

        if (priceRangeSelected.equals("1")) {
            priceRangeCheckBox.setChecked(true);
            startRangeEdit.setText(startRange);
            endRangeEdit.setText(endRange);
            priceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            priceRangeCheckBox.setChecked(false);
            priceRangeLayout.setVisibility(View.GONE);
        }

        if (bronzePriceRangeSelected.equals("1")) {
            bronzePriceRangeCheckBox.setChecked(true);
            bronzeStartRangeEdit.setText(bronzeStartRange);
            bronzeEndRangeEdit.setText(bronzeEndRange);
            bronzePriceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            bronzePriceRangeCheckBox.setChecked(false);
            bronzePriceRangeLayout.setVisibility(View.GONE);
        }

        if (includeSoldOut.equals("1"))
            soldRewardCheckBox.setChecked(false);
        else
            soldRewardCheckBox.setChecked(true);

        cardIds = bundle.getString(getResources().getString(R.string.bundle_selected_card_ids));
        MessageLogger.log("card id", "==" + cardIds);
        if (!cardIds.equals("0") && !TextUtils.isEmpty(cardIds)) {
            selectedCardIds = new ArrayList<String>(Arrays.asList(cardIds.split(",")));
        }
        filterApplied = bundle.getString(getResources().getString(R.string.bundle_filter_applied));
    }

}
