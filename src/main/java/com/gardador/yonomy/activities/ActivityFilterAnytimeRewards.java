/*
 * Screen where the user narrows the anytime rewards list by reward tier (bronze, silver), by two
 * numeric yupee ranges, and by excluding sold-out rewards. onCreate sets the locale and layout,
 * then initViews binds the widgets, restores any filters passed in the launching intent's extras,
 * and attaches listeners. Selections live in the checkboxes and text inputs, mirrored by string
 * flags of "1" or "0" that restoreFilters and resetFilters copy into the widgets. Apply validates
 * the ranges, sends every choice as string extras in a local broadcast and closes the screen,
 * while cancel or back closes it and broadcasts "start_timer_atr" instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;

import app.session.AppPreferences;

import java.util.Locale;

/**
 * <h>ActivityFilterAnytimeRewards</h> class is used to filter anytime
 * rewards based on reward type, yupee range and sold out status
 * <p/>
 */
public class ActivityFilterAnytimeRewards extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application object cast from the application context in initViews; used only for its shared
     * typeface lookup.
     */
    private AppController appController;
    private LinearLayout topBar;
    private RelativeLayout mainLayout;
    private TextView headerText;
    private TextView applyFiltersText;
    private TextView clearFiltersText;
    private LinearLayout bronzeYupeeLayout;
    CheckBox bronzeRewardCheckBox;
    private TextView bronzeRewardText;
    private LinearLayout silverRewardLayout;
    CheckBox silverRewardCheckBox;
    private TextView silverRewardText;
    CheckBox priceRangeCheckBox;
    LinearLayout priceRangeLayout;
    EditText startRangeInput;
    EditText endRangeInput;
    private View rewardsDivider;
    private CheckBox soldOutCheckBox;
    private ImageView cancelIcon;
    /**
     * Flags mirror the widgets as "1" (on) or "0" (off). soldOutIncludedValue is inverted against
     * its checkbox: "1" means sold-out rewards are included, shown as an unchecked box. The range
     * values hold the typed bounds as raw text.
     */
    String bronzeSelectedValue="1", silverSelectedValue="1", priceRangeSelectedValue="0", soldOutIncludedValue="1", startRangeValue="0", endRangeValue= "0", filterAppliedValue="0";
    private AppPreferences languageSettings;
    /**Bronze yupee range filter related variables*/
    CheckBox bronzePriceRangeCheckBox;
    LinearLayout bronzePriceRangeLayout;
    EditText bronzeStartRangeInput;
    EditText bronzeEndRangeInput;
    /**
     * Separate state for the bronze yupee range, kept apart from the general price range that
     * onClick ties to the silver tier.
     */
    String bronzePriceRangeSelectedValue="0", bronzeStartRangeValue="0", bronzeEndRangeValue="0";

    /**
     * Returns the widgets to the no-filter state: both tiers checked, both ranges unchecked with
     * inputs emptied and layouts hidden, and sold-out unchecked so sold-out rewards are included.
     * Nothing is broadcast, so the previous filter stays in effect until Apply is tapped. The
     * checkbox listeners are already attached when this runs, so its setChecked calls reach them.
     */
    private void resetFilters() {
        bronzeSelectedValue= "1";
        silverSelectedValue="1";
        priceRangeSelectedValue="0";
        bronzePriceRangeSelectedValue="0";
        soldOutIncludedValue="1";
        startRangeValue="0";
        endRangeValue="0";
        bronzeStartRangeValue="0";
        bronzeEndRangeValue="0";
        // Each flag was just set above, so each of these branches always takes its default path
        // here; they follow the same pattern as restoreFilters.
        if (bronzeSelectedValue.equals("1")) {
            bronzeRewardCheckBox.setChecked(true);
        } else {
            bronzeRewardCheckBox.setChecked(false);
        }

        if (silverSelectedValue.equals("1")) {
            silverRewardCheckBox.setChecked(true);
        } else {
            silverRewardCheckBox.setChecked(false);
        }

        if (priceRangeSelectedValue.equals("1")) {
            priceRangeCheckBox.setChecked(true);
            startRangeInput.setText(startRangeValue);
            endRangeInput.setText(endRangeValue);
            priceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            priceRangeCheckBox.setChecked(false);
            priceRangeLayout.setVisibility(View.GONE);
            // Range inputs are emptied rather than set to "0", so a later Apply with the range box
            // re-checked fails the empty-start check until the user types bounds.
            startRangeInput.setText("");
            endRangeInput.setText("");
        }

        if (bronzePriceRangeSelectedValue.equals("1")) {
            bronzePriceRangeCheckBox.setChecked(true);
            bronzeStartRangeInput.setText(bronzeStartRangeValue);
            bronzeEndRangeInput.setText(bronzeEndRangeValue);
            bronzePriceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            bronzePriceRangeCheckBox.setChecked(false);
            bronzePriceRangeLayout.setVisibility(View.GONE);
            bronzeStartRangeInput.setText("");
            bronzeEndRangeInput.setText("");

        }

        // The inversion applies here: included ("1") means the exclude-sold-out box is unchecked.
        if (soldOutIncludedValue.equals("1")) {
            soldOutCheckBox.setChecked(false);
        } else {
            soldOutCheckBox.setChecked(true);
        }

        // "0" matches the default state that applyFilters also reports as "0".
        filterAppliedValue="0";
    }

    /**
     * this method is used to initialize the views and variable declarations
     */
    private void initViews() {

        // findViewById calls below need the layout inflated by onCreate first.
        appController = (AppController) getApplicationContext();
        languageSettings = new AppPreferences(this);
        topBar = (LinearLayout) findViewById(R.id.linear_filter_top_bar);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_atr_filter_main);
        headerText = (TextView) findViewById(R.id.tv_header);
        applyFiltersText = (TextView) findViewById(R.id.tv_apply_filters);
        clearFiltersText = (TextView) findViewById(R.id.tv_clear_filters);
        bronzeYupeeLayout = (LinearLayout) findViewById(R.id.linear_bronze_yupee);
        bronzeRewardCheckBox = (CheckBox) findViewById(R.id.checkbox_bronze_reward);
        bronzeRewardText = (TextView) findViewById(R.id.textview_bronze_reward);
        silverRewardLayout = (LinearLayout) findViewById(R.id.linear_silver_reward);
        silverRewardCheckBox = (CheckBox) findViewById(R.id.checkbox_silver_reward);
        silverRewardText = (TextView) findViewById(R.id.textview_silver_reward);
        priceRangeCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_price_range);
        priceRangeLayout = (LinearLayout) findViewById(R.id.linear_filter_price_range);
        startRangeInput = (EditText) findViewById(R.id.edittext_start_range);
        endRangeInput = (EditText) findViewById(R.id.edittext_end_range);
        rewardsDivider = (View) findViewById(R.id.view_above_reward_boxes);
        soldOutCheckBox = (CheckBox) findViewById(R.id.checkbox_soldour_rewards);
        cancelIcon = (ImageView) findViewById(R.id.iv_cancle);

        bronzePriceRangeCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_price_range_bronze);
        bronzePriceRangeLayout = (LinearLayout) findViewById(R.id.linear_filter_price_range_bronze);
        bronzeStartRangeInput = (EditText) findViewById(R.id.edittext_start_range_bronze);
        bronzeEndRangeInput = (EditText) findViewById(R.id.edittext_end_range_bronze);

/**hiding the range filter layouts up front*/
        priceRangeLayout.setVisibility(View.GONE);
        bronzePriceRangeLayout.setVisibility(View.GONE);
        // Extras are present only when the caller passes the current filter, so a fresh launch
        // keeps the field defaults and the layout's own checkbox states.
        Bundle filters = getIntent().getExtras();
        if (filters != null) {
            restoreFilters(filters);
        }
        // Listeners are attached after restoreFilters, so the checks it sets are not routed
        // through them.
        cancelIcon.setOnClickListener(this);
        applyFiltersText.setOnClickListener(this);
        clearFiltersText.setOnClickListener(this);
        // Tier labels are clickable so tapping the text toggles the matching checkbox (see
        // onClick).
        bronzeRewardText.setOnClickListener(this);
        silverRewardText.setOnClickListener(this);
        priceRangeCheckBox.setOnCheckedChangeListener(new FilterCheckedListener2(ActivityFilterAnytimeRewards.this));
        bronzePriceRangeCheckBox.setOnCheckedChangeListener(new AnytimeRewardsFilterCheckedListener(this));
        bronzeRewardCheckBox.setOnCheckedChangeListener(new FilterCheckedChangeListener(ActivityFilterAnytimeRewards.this));
        silverRewardCheckBox.setOnCheckedChangeListener(new FilterAnytimeRewardsCheckListener(ActivityFilterAnytimeRewards.this));
    }

    /**
     * this method is used to apply the filter on rewards
     */
    private void applyFilters() {
        // Keyboard is hidden first so the snackbar or closing screen is not covered by it.
        AppUtils.hideKeyboard(this);
        if (priceRangeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(startRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.erroe_yupee_start_rangge));
                return;
            }

            if (TextUtils.isEmpty(endRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.error_yupee_end_range));
                return;
            }

            // Example: start "10", end "50" passes; "50" and "50" fails because the end must be
            // strictly greater; "abc" fails as non-numeric.
            if (!isValidRange(startRangeInput.getText().toString(), endRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.error_yupee_range_deduction));
                return;
            }
        }

        if (bronzePriceRangeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(bronzeStartRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.erroe_yupee_start_rangge));
                return;
            }

            if (TextUtils.isEmpty(bronzeEndRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.error_yupee_end_range));
                return;
            }

            if (!isValidRange(bronzeStartRangeInput.getText().toString(), bronzeEndRangeInput.getText().toString())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.error_yupee_range_deduction));
                return;
            }
        }

        /**checking filter applied or not*/
        if (bronzeRewardCheckBox.isChecked() && silverRewardCheckBox.isChecked() && !priceRangeCheckBox.isChecked() && !bronzePriceRangeCheckBox.isChecked() && !soldOutCheckBox.isChecked()) {
            filterAppliedValue = "0";
        } else {
            filterAppliedValue = "1";
        }

        /**sending filter options through a local broadcast*/
        Intent filterIntent = new Intent(getResources().getString(R.string.broadcast_atr_filter));
        if (bronzeRewardCheckBox.isChecked()) {
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_selected), "1");
        } else {
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_selected), "0");
        }

        if (silverRewardCheckBox.isChecked()) {
            filterIntent.putExtra(getResources().getString(R.string.bundle_silver_selected), "1");
        } else {
            filterIntent.putExtra(getResources().getString(R.string.bundle_silver_selected), "0");
        }

        // When a range is off, its bounds are sent as "0" so the receiver always finds all three
        // keys.
        if (priceRangeCheckBox.isChecked()) {
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_range_selected), "1");
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_start_range), startRangeInput.getText().toString());
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_end_range), endRangeInput.getText().toString());
        } else {
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_range_selected), "0");
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_start_range), "0");
            filterIntent.putExtra(getResources().getString(R.string.bundle_yupee_end_range), "0");
        }

        if (bronzePriceRangeCheckBox.isChecked()) {
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), "1");
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), bronzeStartRangeInput.getText().toString());
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), bronzeEndRangeInput.getText().toString());
        } else {
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), "0");
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), "0");
            filterIntent.putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), "0");
        }

        // Inverted again: a checked box means sold-out rewards are excluded, sent as include =
        // "0".
        if (soldOutCheckBox.isChecked()) {
            filterIntent.putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), "0");
        } else {
            filterIntent.putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), "1");
        }

        filterIntent.putExtra(getResources().getString(R.string.bundle_filter_applied), filterAppliedValue);
        // Broadcast is sent before finish so the listening screen gets the filter as this one
        // closes. This path does not send the "start_timer_atr" broadcast that onBackPressed
        // sends.
        LocalBroadcastManager.getInstance(this).sendBroadcast(filterIntent);
        finish();
    }

    /**
     * Returns true when both bounds are numbers and the end is strictly greater than the start.
     */
    private boolean isValidRange(String start, String end) {
        // Double.parseDouble accepts decimals, signs and exponents, so "1.5" and "1e3" are both
        // usable bounds. Any text it rejects, including whitespace-only input that slipped past
        // the empty check, lands in the catch and counts as invalid.
        try {
            return Double.parseDouble(end) > Double.parseDouble(start);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * this method is used to apply the fonts to each view
     */
    private void applyTypefaces() {
        // Bold and regular fonts are fetched through the application's typeface lookup, each by
        // its own asset path string.
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        applyFiltersText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        bronzeRewardText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        silverRewardText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        priceRangeCheckBox.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        soldOutCheckBox.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        clearFiltersText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
    }

    @Override
    public void onBackPressed() {
        // super closes the activity before the broadcast; the broadcast still goes out because the
        // local broadcast manager is app-wide, not tied to this activity.
        super.onBackPressed();
        /**resuming the timer receiver when user press back in the filter view*/
        Intent intent = new Intent("start_timer_atr");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in initViews, so each clickable
        // view must be one of those exact instances.
        if (v == cancelIcon) {
            onBackPressed();
        } else if (v == applyFiltersText) {
            applyFilters();
        } else if (v == clearFiltersText) {
            resetFilters();
        } else if (v == bronzeRewardText) {
            // Unchecking the bronze tier also unchecks the bronze range, so a range cannot stay
            // selected for a tier that is turned off. Checking the tier again does not restore the
            // range.
            if (bronzeRewardCheckBox.isChecked()) {
                bronzeRewardCheckBox.setChecked(false);
                bronzePriceRangeCheckBox.setChecked(false);
            } else {
                bronzeRewardCheckBox.setChecked(true);
            }
        } else if (v == silverRewardText) {
            // Same coupling for silver: turning it off also clears the general price range
            // checkbox.
            if (silverRewardCheckBox.isChecked()) {
                silverRewardCheckBox.setChecked(false);
                priceRangeCheckBox.setChecked(false);
            } else {
                silverRewardCheckBox.setChecked(true);
            }
        }
    }

    /**
     * this method is used to set content view as per language changed in the app settings
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale must be set before setContentView so the inflated layout resolves strings in the
        // chosen language.
        super.onCreate(savedInstanceState);

        AppPreferences lang = new AppPreferences(ActivityFilterAnytimeRewards.this);

        /**Hindi*/
        if (lang.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_anytime_rewards_filter);
        } else if (lang.getLanguageType() == 1) {
            /**English*/

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_anytime_rewards_filter);

        } else if (lang.getLanguageType() == 3) {
            /**Portuguese*/
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_anytime_rewards_filter);

        }

        // initViews must run after the layout is inflated, and applyTypefaces after initViews
        // because it uses the bound views.
        initViews();
        applyTypefaces();
    }

    /**
     * This method is used to set the previous applied filter values
     */
    private void restoreFilters(Bundle filters) {
        bronzeSelectedValue = filters.getString(getResources().getString(R.string.bundle_bronze_selected));
        silverSelectedValue = filters.getString(getResources().getString(R.string.bundle_silver_selected));
        priceRangeSelectedValue = filters.getString(getResources().getString(R.string.bundle_yupee_range_selected));
        startRangeValue = filters.getString(getResources().getString(R.string.bundle_yupee_start_range));
        endRangeValue = filters.getString(getResources().getString(R.string.bundle_yupee_end_range));
        bronzePriceRangeSelectedValue = filters.getString(getResources().getString(R.string.bundle_bronze_yupee_range_selected));
        bronzeStartRangeValue = filters.getString(getResources().getString(R.string.bundle_bronze_yupee_start_range));
        bronzeEndRangeValue = filters.getString(getResources().getString(R.string.bundle_bronze_yupee_end_range));
        soldOutIncludedValue = filters.getString(getResources().getString(R.string.bundle_include_sold_out_reward));

        if (bronzeSelectedValue.equals("1")) {
            bronzeRewardCheckBox.setChecked(true);
        } else {
            bronzeRewardCheckBox.setChecked(false);
        }

        if (silverSelectedValue.equals("1")) {
            silverRewardCheckBox.setChecked(true);
        } else {
            silverRewardCheckBox.setChecked(false);
        }

        // A selected range shows its layout and fills both inputs with the stored bounds, e.g.
        // "10" and "50".
        if (priceRangeSelectedValue.equals("1")) {
            priceRangeCheckBox.setChecked(true);
            startRangeInput.setText(startRangeValue);
            endRangeInput.setText(endRangeValue);
            priceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            priceRangeCheckBox.setChecked(false);
            priceRangeLayout.setVisibility(View.GONE);
        }

        if (bronzePriceRangeSelectedValue.equals("1")) {
            bronzePriceRangeCheckBox.setChecked(true);
            bronzeStartRangeInput.setText(bronzeStartRangeValue);
            bronzeEndRangeInput.setText(bronzeEndRangeValue);
            bronzePriceRangeLayout.setVisibility(View.VISIBLE);
        } else {
            bronzePriceRangeCheckBox.setChecked(false);
            bronzePriceRangeLayout.setVisibility(View.GONE);
        }

        // Same inversion as in resetFilters: included ("1") leaves the exclude box unchecked.
        if (soldOutIncludedValue.equals("1")) {
            soldOutCheckBox.setChecked(false);
        } else {
            soldOutCheckBox.setChecked(true);
        }

        // The applied flag is taken as received rather than recomputed; applyFilters recomputes it
        // from the widgets on the next Apply.
        filterAppliedValue = filters.getString(getResources().getString(R.string.bundle_filter_applied));
    }
}
