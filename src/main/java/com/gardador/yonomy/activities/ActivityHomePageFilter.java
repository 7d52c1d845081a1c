/*
 * Lets the user choose which learning cards the home page shows, then reports the choice back to
 * the home page as a local broadcast and closes. Filter state lives in two forms: "0"/"1" string
 * fields read from the launching intent's extras, and the checkboxes that restoreFilterState sets
 * from them. updateFilterApplied turns the checkboxes and selectedCardIds into cardIds and
 * filterApplied, and applyFilters, onBackPressed and the clear button each call it before deciding
 * anything. On create, the views are found, the earlier filters are restored, and then the card
 * list is requested, so the restored card ids are ready to mark cards when they arrive in
 * addLearningCards. The popular-cards and show-all-cards filters exclude each other: turning one
 * on dims and disables the other filters through setFiltersEnabled or setPopularFiltersEnabled,
 * and each of those does nothing while the opposite flag is "1".
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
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
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The {@link ActivityHomePageFilter} lets the user choose the filters for the learning cards shown on the home page.
 */

public class ActivityHomePageFilter extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Application object, cast in initViews; it supplies the loader, the typefaces for the message
     * dialog and the no-internet dialog.
     */
    AppController appController;
    private AppPreferences sessionManager;

    //Views defined in the R.layout.activity_home_page_filter layout file
    LinearLayout filterMainLayout;
    private LinearLayout topBarLayout, filterByYupeesLayout, showAllCardsLayout,
            filterByRupeesLayout;
    private TextView headerText, learntCardsText, selectedCardsText, paidByText, clearFiltersText,
            applyFiltersText;
    private View aboveRewardBoxesView;
    private ListView brandListView;
    private CheckBox freeCardCheckBox, rewardOnlyCheckBox, newCardCheckBox, popularCardsCheckBox,
            filterByYupeesCheckBox, showAllCardsCheckBox, filterByRupeesCheckBox;
    private ImageView closeIcon;

    /**
     * Stays null until the first non-empty card list arrives, which is why resetFilters checks it
     * before notifying.
     */
    GenericListAdapter<PojoFilterLearningCard.LearningCard> cardAdapter;
    /**
     * Cleared at the start of each fetch and filled by addLearningCards, so a second fetch does
     * not duplicate cards.
     */
    List<PojoFilterLearningCard.LearningCard> learningCards = new ArrayList<>();
    /**
     * Card ids kept as strings: restoreFilterState splits the comma-joined extra into this list,
     * and updateFilterApplied joins it back, so ["12","40"] travels as "12,40".
     */
    List<String> selectedCardIds = new ArrayList<>();
    /**
     * Set only in addLearningCards, from the number of restored ids; updateSelectedCount works
     * from its own argument, not this field.
     */
    int selectedCount = 0;

    //String filters, "1" when the filter is selected and "0" otherwise
    private String rewardOnlyFilter = "0", newCardFilter = "0", freeCardFilter = "0",
            paidByYupeesFilter = "0", paidByRupeesFilter = "0", cardIds = "0", filterApplied = "0",
            noDataFilter = "0";

    //Popular cards and show all cards filters
    String popularCardsFilter = "0", showAllCardsFilter = "0";


    /* ******************************************************************
                        INITIALIZATION FUNCTIONS
       ******************************************************************/


    /**
     * This method initializes views of activity
     */
    private void initViews()
    {
        // Requires the application class to be AppController, or the cast throws.
        appController = (AppController) getApplicationContext();
        sessionManager = new AppPreferences(ActivityHomePageFilter.this);

        filterMainLayout = (LinearLayout) findViewById(R.id.linear_filter_main);
        topBarLayout = (LinearLayout) findViewById(R.id.linear_filter_top_bar);
        headerText = (TextView) findViewById(R.id.tv_header);
        closeIcon = (ImageView) findViewById(R.id.iv_cancle);

        learntCardsText = (TextView) findViewById(R.id.textview_learnt_cards);
        selectedCardsText = (TextView) findViewById(R.id.textview_selected_cards);

        brandListView = (ListView) findViewById(R.id.listview_filter_brand_name);

        rewardOnlyCheckBox = (CheckBox) findViewById(R.id.checkbox_reward_only_cards);
        newCardCheckBox = (CheckBox) findViewById(R.id.checkbox_new_card);
        popularCardsCheckBox = (CheckBox) findViewById(R.id.checkbox_popular_cards);
        aboveRewardBoxesView = (View) findViewById(R.id.view_above_reward_boxes);
        freeCardCheckBox = (CheckBox) findViewById(R.id.checkbox_free_card);

        paidByText = (TextView) findViewById(R.id.textview_paid_by);

        filterByYupeesLayout = (LinearLayout) findViewById(R.id.linear_filter_by_yupees);
        showAllCardsLayout = (LinearLayout) findViewById(R.id.linear_filter_show_all_cards);
        filterByYupeesCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_by_yupees);
        filterByRupeesLayout = (LinearLayout) findViewById(R.id.linear_filter_by_rupees);
        filterByRupeesCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_by_rupees);
        showAllCardsCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_show_all_cards);

        clearFiltersText = (TextView) findViewById(R.id.tv_clear_filters);
        applyFiltersText = (TextView) findViewById(R.id.tv_apply_filters);

        // ORs the underline flag into the existing paint flags, so flags already set on the label
        // are kept.
        paidByText.setPaintFlags(paidByText.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);

        // The rupee and yupee rows, the show-all row and the two action texts are routed to
        // onClick; a row tap flips its checkbox rather than the user hitting the box itself.
        filterByRupeesLayout.setOnClickListener(this);
        filterByYupeesLayout.setOnClickListener(this);
        showAllCardsLayout.setOnClickListener(this);
        applyFiltersText.setOnClickListener(this);
        clearFiltersText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // The popular-cards checkbox reacts through its own change listener, not through onClick.
        popularCardsCheckBox.setOnCheckedChangeListener(new FilterToggleListener(ActivityHomePageFilter.this));

        //Getting String filter values from Bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras every filter keeps its "0" default and all checkboxes stay unchecked.
        if (bundle != null)
        {
            // Runs after every findViewById above, because it sets checkboxes and enables or
            // disables views.
            restoreFilterState(bundle);
        }
    }


    /* ******************************************************************
                        ACTIVITY LIFECYCLE FUNCTIONS
       ******************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_filter);
        // initViews must run before fetchLearningCards: it restores selectedCardIds and creates
        // appController, both of which the fetch and its result need.
        initViews();
        fetchLearningCards();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed()
    {
        // Refreshes filterApplied from the current checkboxes before the decision below.
        updateFilterApplied();

        // With show-all on, back closes at once. Otherwise it asks for confirmation when any
        // filter is chosen, and closes without a broadcast when none is.
        if (showAllCardsFilter.equalsIgnoreCase("0"))
        {
            if (filterApplied.equalsIgnoreCase("1"))
                showApplyFilterDialog();
            else
                super.onBackPressed();
        }
        else super.onBackPressed();
    }


    /* ******************************************************************
                        LISTENER FUNCTIONS
       ****************************************************************** */

    @Override
    public void onClick(View view)
    {
        if (view == filterByRupeesLayout)
        {
            if (filterByRupeesCheckBox.isChecked())
                filterByRupeesCheckBox.setChecked(false);
            else filterByRupeesCheckBox.setChecked(true);
        }
        else if (view == filterByYupeesLayout)
        {
            if (filterByYupeesCheckBox.isChecked())
                filterByYupeesCheckBox.setChecked(false);
            else filterByYupeesCheckBox.setChecked(true);
        }
        else if (view == applyFiltersText)
        {
            applyFilters();
        }
        else if (view == clearFiltersText)
        {
            // The confirmation dialog appears only when something is set; with nothing selected
            // the tap does nothing.
            updateFilterApplied();
            if (filterApplied.equalsIgnoreCase("1"))
                showClearFilterDialog();
        }
        else if (view == closeIcon)
        {
            //Tells the home page that the filter screen was closed without applying filters
            Intent intent = new Intent("bundleBackPressedFromHomePageFilter");
            // Sent only from the close icon; leaving through the back key sends no broadcast.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        }
        else if (view == showAllCardsLayout)
        {
            // Keeps the field and the checkbox in step, and disables the other filters while
            // show-all is on. setPopularFiltersEnabled skips this while popular cards is on, and
            // in that state this row is itself disabled by setFiltersEnabled.
            if (showAllCardsCheckBox.isChecked())
            {
                showAllCardsCheckBox.setChecked(false);
                showAllCardsFilter = "0";
                setPopularFiltersEnabled(true);
            }
            else
            {
                showAllCardsCheckBox.setChecked(true);
                showAllCardsFilter = "1";
                setPopularFiltersEnabled(false);
            }
        }
    }


    /* ******************************************************************
                        HELPER FUNCTIONS
       ****************************************************************** */

    /**
     * This method sets the brand adapter on fetching all cards
     */
    private void setupBrandAdapter()
    {
        // A new adapter is built on every call; the activity is passed both as the context and as
        // the second argument.
        cardAdapter = new FilterBrandAdapter(ActivityHomePageFilter.this, ActivityHomePageFilter.this, learningCards, R.layout.row_item_filter_brands);
        brandListView.setAdapter(cardAdapter);
    }


    /**
     * This method is used to show a message dialog with a single OK button
     */
    private void showTimeUpDialog(String msg)
    {
        // Weight 0 with wrap-content keeps the OK button at its own size inside its LinearLayout
        // parent once the second button is hidden.
        LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        matchParams.weight = 0;

        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView textViewTimeUp = (TextView) dialog.findViewById(R.id.textview_earning_time_up), textViewUnderstand = (TextView) dialog.findViewById(R.id.textview_cool), textViewNotNow = (TextView) dialog.findViewById(R.id.textview_not_now);

        textViewTimeUp.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityHomePageFilter.this));
        textViewUnderstand.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityHomePageFilter.this));
        textViewNotNow.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityHomePageFilter.this));

        textViewTimeUp.setText(msg);
        textViewTimeUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewUnderstand.setText(getResources().getString(R.string.ok));
        // Hiding the second button turns the two-button layout into a single-OK message box.
        textViewNotNow.setVisibility(View.GONE);
        textViewUnderstand.setLayoutParams(matchParams);

        // The OK button's listener is given the dialog so that it can act on it.
        textViewUnderstand.setOnClickListener(new FilterDialogDismissListener(ActivityHomePageFilter.this,dialog));

        // Shows the dialog only if it is not already on screen.
        if (!dialog.isShowing()) dialog.show();
    }


    /**
     * This method is used to show dialog to confirm whether to clear filters or not
     */
    private void showClearFilterDialog()
    {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        // Not cancelable by outside touch or back, so the dialog closes only through its cancel or
        // OK button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView textViewTitle = (TextView) dialog.findViewById(R.id.tv_confirm_linking), textViewMsg = (TextView) dialog.findViewById(R.id.tv_description);

        textViewTitle.setVisibility(View.GONE);
        textViewMsg.setText(getResources().getString(R.string.text_sure_clear_filter));

        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new FilterDismissListener(ActivityHomePageFilter.this, dialog));
        // OK is handed to the reset listener together with the dialog; resetFilters is
        // package-visible, so code in this package can call it.
        dialog.findViewById(R.id.ib_ok).setOnClickListener(new FilterResetClickListener(ActivityHomePageFilter.this, dialog));

        dialog.show();
    }


    /**
     * This method is used to show dialog to confirm whether to apply filters or not
     */
    private void showApplyFilterDialog()
    {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView textViewTitle = (TextView) dialog.findViewById(R.id.tv_confirm_linking), textViewMsg = (TextView) dialog.findViewById(R.id.tv_description);

        textViewTitle.setVisibility(View.GONE);
        textViewMsg.setText(getResources().getString(R.string.text_sure_want_to_apply_filter));

        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new FilterDismissListener(ActivityHomePageFilter.this, dialog));
        // OK on the apply-confirmation dialog goes to its own listener with the dialog.
        dialog.findViewById(R.id.ib_ok).setOnClickListener(new FilterDialogClickListener(ActivityHomePageFilter.this, dialog));

        dialog.show();
    }


    /**
     * This method is used to reset all the filters to default values
     */
    final void resetFilters()
    {
        // Every flag is set to "0" first, so in each if below the "0" branch runs and every
        // checkbox ends unchecked.
        filterApplied = "0";
        cardIds = "0";
        rewardOnlyFilter = "0";
        newCardFilter = "0";
        popularCardsFilter = "0";
        freeCardFilter = "0";
        paidByYupeesFilter = "0";
        paidByRupeesFilter = "0";
        showAllCardsFilter = "0";
        selectedCardIds.clear();
        // Hides the "N Selected" label because the id list was just emptied.
        selectedCardsText.setVisibility(View.INVISIBLE);

        if (rewardOnlyFilter.equalsIgnoreCase("0")) rewardOnlyCheckBox.setChecked(false);
        else rewardOnlyCheckBox.setChecked(true);
        if (newCardFilter.equalsIgnoreCase("0")) newCardCheckBox.setChecked(false);
        else newCardCheckBox.setChecked(true);
        if (popularCardsFilter.equalsIgnoreCase("0"))
        {
            popularCardsCheckBox.setChecked(false);
            // Because showAllCardsFilter is already "0", the guard in setFiltersEnabled passes and
            // the other filters are enabled again.
            setFiltersEnabled(true);
        }
        else
        {
            popularCardsCheckBox.setChecked(true);
            setFiltersEnabled(false);
        }
        if (freeCardFilter.equalsIgnoreCase("0")) freeCardCheckBox.setChecked(false);
        else freeCardCheckBox.setChecked(true);
        if (paidByYupeesFilter.equalsIgnoreCase("0")) filterByYupeesCheckBox.setChecked(false);
        else filterByYupeesCheckBox.setChecked(true);
        if (paidByRupeesFilter.equalsIgnoreCase("0")) filterByRupeesCheckBox.setChecked(false);
        else filterByRupeesCheckBox.setChecked(true);
        if (showAllCardsFilter.equalsIgnoreCase("0"))
        {
            showAllCardsCheckBox.setChecked(false);
            // popularCardsFilter is already "0" here too, so setPopularFiltersEnabled also runs
            // and re-enables the popular-cards checkbox.
            setPopularFiltersEnabled(true);
        }
        else
        {
            showAllCardsCheckBox.setChecked(true);
            setPopularFiltersEnabled(false);
        }
        // Clears the selected flag on every loaded card so the list matches the emptied
        // selectedCardIds.
        if (learningCards != null && learningCards.size() > 0)
        {
            for (int i = 0; i < learningCards.size(); i++)
            {
                learningCards.get(i).setCardSelected(false);
            }
        }
        // The list is redrawn only if cards have arrived and an adapter exists.
        if(cardAdapter != null) cardAdapter.notifyDataSetChanged();
    }


    /**
     * This method is used to enable/disable all the filters other than popular cards filter,
     * as long as show all cards filter is not set<br/>
     *     <b>enabled:</b> true if method is called to enable the filters, otherwise false
     */
    void setFiltersEnabled(boolean enabled)
    {
        // Does nothing while show-all is on, so toggling popular cards cannot re-enable filters
        // that show-all disabled.
        if (showAllCardsFilter.equalsIgnoreCase("0"))
        {
            rewardOnlyCheckBox.setClickable(enabled);
            newCardCheckBox.setClickable(enabled);
            // The show-all row is included, so show-all cannot be tapped while popular cards is
            // on.
            showAllCardsLayout.setClickable(enabled);
            freeCardCheckBox.setClickable(enabled);
            filterByRupeesLayout.setClickable(enabled);
            filterByYupeesLayout.setClickable(enabled);

            rewardOnlyCheckBox.setEnabled(enabled);
            newCardCheckBox.setEnabled(enabled);
            showAllCardsLayout.setEnabled(enabled);
            freeCardCheckBox.setEnabled(enabled);
            filterByRupeesLayout.setEnabled(enabled);
            filterByYupeesLayout.setEnabled(enabled);

            if (enabled)
            {
                rewardOnlyCheckBox.setAlpha((float) 1);
                newCardCheckBox.setAlpha((float) 1);
                showAllCardsLayout.setAlpha((float) 1);
                freeCardCheckBox.setAlpha((float) 1);
                filterByRupeesLayout.setAlpha((float) 1);
                filterByYupeesLayout.setAlpha((float) 1);
                // The brand list is only dimmed to 0.5 alpha; nothing here disables it.
                brandListView.setAlpha((float) 1);
            }
            else
            {
                rewardOnlyCheckBox.setAlpha((float) .5);
                newCardCheckBox.setAlpha((float) .5);
                showAllCardsLayout.setAlpha((float) .5);
                freeCardCheckBox.setAlpha((float) .5);
                filterByRupeesLayout.setAlpha((float) .5);
                filterByYupeesLayout.setAlpha((float) .5);
                brandListView.setAlpha((float) .5);
            }
        }
    }


    /**
     * This method is used to enable/disable all the filters other than show all cards filter,
     * as long as popular cards filter is not set<br/>
     *     <b>enabled:</b> true if method is called to enable the filters, otherwise false
     */
    private void setPopularFiltersEnabled(boolean enabled)
    {
        // Mirror of setFiltersEnabled: skipped while popular cards is on, and it covers the
        // popular-cards checkbox in place of the show-all row.
        if (popularCardsFilter.equalsIgnoreCase("0"))
        {
            rewardOnlyCheckBox.setClickable(enabled);
            newCardCheckBox.setClickable(enabled);
            popularCardsCheckBox.setClickable(enabled);
            freeCardCheckBox.setClickable(enabled);
            filterByRupeesLayout.setClickable(enabled);
            filterByYupeesLayout.setClickable(enabled);

            rewardOnlyCheckBox.setEnabled(enabled);
            newCardCheckBox.setEnabled(enabled);
            popularCardsCheckBox.setEnabled(enabled);
            freeCardCheckBox.setEnabled(enabled);
            filterByRupeesLayout.setEnabled(enabled);
            filterByYupeesLayout.setEnabled(enabled);

            if (enabled)
            {
                rewardOnlyCheckBox.setAlpha((float) 1);
                newCardCheckBox.setAlpha((float) 1);
                popularCardsCheckBox.setAlpha((float) 1);
                freeCardCheckBox.setAlpha((float) 1);
                filterByRupeesLayout.setAlpha((float) 1);
                filterByYupeesLayout.setAlpha((float) 1);
                brandListView.setAlpha((float) 1);
            }
            else
            {
                rewardOnlyCheckBox.setAlpha((float) .5);
                newCardCheckBox.setAlpha((float) .5);
                popularCardsCheckBox.setAlpha((float) .5);
                freeCardCheckBox.setAlpha((float) .5);
                filterByRupeesLayout.setAlpha((float) .5);
                filterByYupeesLayout.setAlpha((float) .5);
                brandListView.setAlpha((float) .5);
            }
        }
    }


    /**
     * This method is used to update the selected count of the cards selected by user in UI
     */
    final void updateSelectedCount(int selectedCount)
    {
        // Zero or a negative count hides the label; the view stays invisible but still takes its
        // space.
        if (selectedCount > 0)
        {
            selectedCardsText.setVisibility(View.VISIBLE);
            selectedCardsText.setText(selectedCount + " Selected");
        }
        else
        {
            selectedCardsText.setVisibility(View.INVISIBLE);
        }
    }


    //Lets the listener classes of this package reach the private methods below
    static void enableFilters(ActivityHomePageFilter activity, boolean enabled)
    {
        // Static wrappers that take the activity explicitly and forward to its instance methods.
        activity.setFiltersEnabled(enabled);
    }

    static void showLearningCards(ActivityHomePageFilter activity, PojoFilterLearningCard pojoLearningCard)
    {
        activity.addLearningCards(pojoLearningCard);
    }


    /**
     * This method is used to add fetched cards to Listview
     */
    void addLearningCards(PojoFilterLearningCard pojoLearningCard)
    {
        // A null or empty card list changes nothing: no cards are added, no adapter is set and the
        // label is left as it was.
        if (pojoLearningCard.getLearningCards()!=null&&pojoLearningCard.getLearningCards().size()>0)
        {
            // Appends to the list that fetchLearningCards cleared before its request.
            learningCards.addAll(pojoLearningCard.getLearningCards());

            // The label counts every restored id, including ids that match no fetched card.
            if (selectedCardIds != null && selectedCardIds.size() > 0)
            {
                selectedCardsText.setVisibility(View.VISIBLE);
                selectedCardsText.setText(selectedCardIds.size() + " Selected");
                selectedCount=selectedCardIds.size();
                // Compares each restored id with each card id by string equality. Example: ids
                // "12","40" against cards 12, 33 and 40 mark two cards and show "2 Selected".
                for (int k = 0; k < selectedCardIds.size(); k++)
                {
                    for (int i = 0; i < learningCards.size(); i++)
                    {
                        if (selectedCardIds.get(k).equals(learningCards.get(i).getCardID()))
                            learningCards.get(i).setCardSelected(true);
                    }
                }
            }
            else
            {
                selectedCardsText.setVisibility(View.INVISIBLE);
            }

            // Binds the list only after the selection flags are set, so the first draw already
            // shows them.
            setupBrandAdapter();
        }
    }


    /**
     * This method is used to update the value of filterApplied String based on the filters selected by customer
     */
    private void updateFilterApplied()
    {
        // Example: ["12","40"] gives "12,40"; an empty list gives "0", the value that means no
        // cards.
        if (selectedCardIds != null && selectedCardIds.size() > 0) cardIds = TextUtils.join(",", selectedCardIds);
        else cardIds = "0";

        // Any one of the six checked boxes or any chosen card id sets filterApplied to "1". The
        // show-all checkbox is not part of this test.
        if (!rewardOnlyCheckBox.isChecked() && !freeCardCheckBox.isChecked() && !popularCardsCheckBox.isChecked() && !newCardCheckBox.isChecked() && !filterByYupeesCheckBox.isChecked() && !filterByRupeesCheckBox.isChecked() && cardIds.equalsIgnoreCase("0"))
            filterApplied = "0";
        else filterApplied = "1";
    }


    /**
     * This method shows error while loading learning cards
     */
    final void showLoadError()
    {
        // Reports the failure in a snackbar over the main layout and removes the loader that
        // fetchLearningCards showed.
        AppUtils.showSnackbar(filterMainLayout, getResources().getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }


    /**
     * This method sends the broadcast for applying all the selected filters
     */
    final void applyFilters()
    {
        // Refreshes cardIds and filterApplied first, since both are copied into the intent below.
        updateFilterApplied();
        Intent intent = new Intent(getResources().getString(R.string.broadcast_homepage_filter));
        // Each flag is put as an explicit "1" or "0", so the receiver gets every key whatever was
        // chosen.
        if (rewardOnlyCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_reward_only_cards), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_reward_only_cards), "0");
        if (freeCardCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_free_cards), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_free_cards), "0");
        if (popularCardsCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_most_popular_cards), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_most_popular_cards), "0");
        if (newCardCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_new_cards), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_new_cards), "0");
        if (filterByYupeesCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_paid_cards_by_yupees), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_paid_cards_by_yupees), "0");
        if (filterByRupeesCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_paid_cards_by_rupees), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_paid_cards_by_rupees), "0");
        if (showAllCardsCheckBox.isChecked()) intent.putExtra(getResources().getString(R.string.bundle_show_all_cards), "1");
        else intent.putExtra(getResources().getString(R.string.bundle_show_all_cards), "0");

        intent.putExtra(getResources().getString(R.string.bundle_card_ids), cardIds);
        intent.putExtra(getResources().getString(R.string.bundle_filter_applied), filterApplied);
        // The my-cards filter flag is always sent as "0" from this screen.
        intent.putExtra(getResources().getString(R.string.bundle_my_card_filter_applied), "0");

        // Broadcasts and closes when any filter is chosen, or when only show-all is on. With
        // nothing selected it shows a message and stays open.
        if (filterApplied.equalsIgnoreCase("1"))
        {
            LocalBroadcastManager.getInstance(ActivityHomePageFilter.this).sendBroadcast(intent);
            finish();
        }
        else
        {
            if (showAllCardsFilter.equalsIgnoreCase("0"))
                showTimeUpDialog(getResources().getString(R.string.text_select_atleast_one_filter_criteria));
            else
            {
                LocalBroadcastManager.getInstance(ActivityHomePageFilter.this).sendBroadcast(intent);
                finish();
            }
        }
    }


    /**
     * This method is used set filters selected previously by customer on reopening the Filter activity
     */
    private void restoreFilterState(Bundle bundle)
    {
        // Bundle.getString gives null for a missing key, and the equalsIgnoreCase calls below
        // would then throw, so the caller must supply every one of these keys.
        filterApplied = bundle.getString(getResources().getString(R.string.bundle_filter_applied));
        cardIds = bundle.getString(getResources().getString(R.string.bundle_card_ids));
        rewardOnlyFilter = bundle.getString(getResources().getString(R.string.bundle_reward_only_cards));
        newCardFilter = bundle.getString(getResources().getString(R.string.bundle_new_cards));
        popularCardsFilter = bundle.getString(getResources().getString(R.string.bundle_most_popular_cards));
        freeCardFilter = bundle.getString(getResources().getString(R.string.bundle_free_cards));
        paidByYupeesFilter = bundle.getString(getResources().getString(R.string.bundle_paid_cards_by_yupees));
        paidByRupeesFilter = bundle.getString(getResources().getString(R.string.bundle_paid_cards_by_rupees));
        noDataFilter = bundle.getString(getResources().getString(R.string.bundle_no_filtered_data));
        showAllCardsFilter = bundle.getString(getResources().getString(R.string.bundle_show_all_cards));

        if (rewardOnlyFilter.equalsIgnoreCase("0")) rewardOnlyCheckBox.setChecked(false);
        else rewardOnlyCheckBox.setChecked(true);
        if (newCardFilter.equalsIgnoreCase("0")) newCardCheckBox.setChecked(false);
        else newCardCheckBox.setChecked(true);
        // Popular cards on greys out the other filters; this runs before showAllCardsFilter is
        // handled at the end of the method.
        if (popularCardsFilter.equalsIgnoreCase("0"))
        {
            popularCardsCheckBox.setChecked(false);
            setFiltersEnabled(true);
        }
        else
        {
            popularCardsCheckBox.setChecked(true);
            setFiltersEnabled(false);
        }
        if (freeCardFilter.equalsIgnoreCase("0")) freeCardCheckBox.setChecked(false);
        else freeCardCheckBox.setChecked(true);
        if (paidByYupeesFilter.equalsIgnoreCase("0")) filterByYupeesCheckBox.setChecked(false);
        else filterByYupeesCheckBox.setChecked(true);
        if (paidByRupeesFilter.equalsIgnoreCase("0")) filterByRupeesCheckBox.setChecked(false);
        else filterByRupeesCheckBox.setChecked(true);

        // "0" or an empty string means no cards were chosen; otherwise "12,40" is split into a
        // mutable list, so selectedCardIds.clear() later works.
        if (!cardIds.equals("0") && !TextUtils.isEmpty(cardIds))
        {
            String[] idList = cardIds.split(",");
            selectedCardIds = new ArrayList<>(Arrays.asList(idList));
        }
        // A "1" means the previous filter matched nothing, so the user is told when the screen
        // opens.
        if (noDataFilter.equalsIgnoreCase("1"))
            showTimeUpDialog(getResources().getString(R.string.text_no_data_match_with_your_filter));

        // Show-all is applied last; with popular cards on, setPopularFiltersEnabled changes
        // nothing.
        if (showAllCardsFilter.equalsIgnoreCase("1"))
        {
            showAllCardsCheckBox.setChecked(true);
            setPopularFiltersEnabled(false);
        }
        else
        {
            showAllCardsCheckBox.setChecked(false);
            setPopularFiltersEnabled(true);
        }
    }


    /**
     * This method is used to fetch the learning cards for users
     */
    final void fetchLearningCards()
    {
        // With no connection the list is not cleared and no request is made; only the internet
        // dialog appears.
        if (NetworkUtils.isNetworkAvailable(ActivityHomePageFilter.this))
        {
            // Clears before the request so a repeated fetch does not add the same cards twice.
            learningCards.clear();
            appController.createLoader(ActivityHomePageFilter.this);
            appController.showLoader();

            JsonObject jsonObjectParams = new JsonObject();
            jsonObjectParams.addProperty("user_id", sessionManager.getUserId());

            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParams = "";
            // If encryption throws, the trace is printed and requestParams stays "", and the
            // request below is still sent with that empty value.
            if (!TextUtils.isEmpty(jsonObjectParams.toString()))
            {
                try
                {
                    requestParams = cryptoHelper.encrypt(jsonObjectParams.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (requestParams != null)
            {
                try
                {
                    // Sends the encrypted user id as a query parameter, with the session's stored
                    // auth values passed to configure. Order matters: configure, then send, then
                    // attach the listener that gets this activity.
                    PostApiRequest.configure("/Registration/getfilterlearninghomecards?requestParams=" + requestParams, null, sessionManager.getAuthorizationKeyNew(), sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(), sessionManager.getUuidNew())
                            .send()
                            .setListener(new LearningCardsResponseListener(ActivityHomePageFilter.this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // Offline case; the loader is never shown on this path.
            appController.showInternetDialog(ActivityHomePageFilter.this);
        }
    }
}
