/*
 * Shows the user's upcoming contests for one card. The card id and name come from the launching
 * intent, and the activity then fetches that card's templates. setupTemplates expects the
 * templates field to already hold the fetched list; it builds the horizontal template strip and
 * selects the first entry. onTemplateSelected marks the chosen template and calls loadPools, and
 * showPools then fills the vertical contest list. Both network calls encrypt a small JSON object
 * into the query string and pass the reply to a callback object. bindCardViews and bindContest
 * fill one row at a time through shared view fields.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;
import app.ui.ContestTemplateAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * It implements the adapter's TemplateSelectListener so template taps come back to
 * onTemplateSelected, and View.OnClickListener so one onClick can serve the toolbar.
 */
public class ActivityMyContestUpcoming extends AppCompatActivity implements ContestTemplateAdapter.TemplateSelectListener, View.OnClickListener {

    // Toolbar views
    private ImageView backButton;
    private TextView headerText;

    // Layout elements
    private LinearLayout mainLayout;
    private RelativeLayout headerLayout;
    private ListView contestListView;
    private CardView contestCard;
    private RelativeLayout topLayout;
    /**
     * These row-level fields, along with the text and image fields below, are overwritten by every
     * bindCardViews call. At any moment they refer to the views of the most recently bound row
     * only.
     */
    private LinearLayout templateContainer, centerLayout, bottomLayout, labelLayout, entryFeeWebsiteLayout;
    private ProgressBar entriesProgress;
    private RecyclerView contestRecycler;

    // Text & content labels
    TextView joiningButton, bottomMessage, winningPool;
    private TextView questionDetails, contestIdText;
    private TextView winningPoolDetail, winnersDetail, entryFeeDetail;
    private TextView questText, entriesLeft, totalEntries;
    private TextView joiningLabel, joiningDate, joiningTime, minToStartText;
    private TextView winnersText, entryFeeText;
    private TextView silverEntryFeeDetailsText;

    // Image views
    private ImageView silverEntryFeeIcon, entryFeeIcon, silverEntryFeeDetails;

    // Join button container
    private CardView joiningButtonCard;

    // Logic
    private ContestTemplateAdapter templateAdapter;
    /**
     * It is rebuilt by each showPools call, so it always wraps the pools of the latest template
     * request.
     */
    GenericListAdapter<PojoMyActivePools.Contest> contestAdapter;

    /**
     * It holds the template list used by setupTemplates and onTemplateSelected. It must be
     * non-null before either runs, or their calls on getData() throw.
     */
    PojoMyActiveTemplates templates;
    AppController appController;
    private AppPreferences prefs;

    // Intent extras and selected template
    String cardId = null;

    /**
     * Both this and cardId stay null when the intent carries no extras. A null cardId still goes
     * into the request JSON, where Gson writes it as a JSON null.
     */
    String cardName = null;
    /**
     * These stay empty until onTemplateSelected finds a template whose id matches the one it was
     * given.
     */
    String selectedTemplateId = "";
    String selectedTemplateName = "";

    /**
     * It listens for the local "show_contest_list_page" broadcast once initViews registers it, and
     * onDestroy unregisters it.
     */
    public BroadcastReceiver contestListReceiver = new ContestListReceiver(this);

    /**
     * appController and headerLayout are assigned before the extras are read. The catch block
     * calls showGenericError, which uses both of them.
     */
    private void initViews() {

        appController = (AppController) getApplicationContext();
        prefs = new AppPreferences(this);
        appController.createLoader(this);

        mainLayout = findViewById(R.id.linear_main);
        headerLayout = findViewById(R.id.relative_settings_header);
        backButton = findViewById(R.id.imageview_back);
        headerText = findViewById(R.id.textview_header);
        templateContainer = findViewById(R.id.ll_horizontal_templete_container);


        contestRecycler = findViewById(R.id.recyclerview_contest);
        contestRecycler.setItemAnimator(new DefaultItemAnimator());
        // The template strip scrolls horizontally, while contestListView below holds the vertical
        // list of contests.
        contestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contestListView = findViewById(R.id.list_view_contest_cards);

        try {
            Bundle bundleIntent = getIntent().getExtras();
            if (bundleIntent != null) {

                cardId = bundleIntent.getString("card_id");
                cardName = bundleIntent.getString("card_name");

            }
        } catch (Exception e) {
            e.printStackTrace();
            showGenericError();
        }

        // The header keeps its layout text unless the intent supplies a non-empty card name.
        if (!TextUtils.isEmpty(cardName))
            headerText.setText(cardName);

        // This registration is paired with the unregister in onDestroy. Skipping that unregister
        // would leave the receiver holding this activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                contestListReceiver, new IntentFilter("show_contest_list_page")
        );
    }

    /**
     * The adapter receives the same list object that onTemplateSelected later edits in place, so
     * notifyDataSetChanged is enough to redraw the selection. An empty list selects nothing, and
     * in that case no pools request is made.
     */
    final void setupTemplates() {
        templateAdapter = new ContestTemplateAdapter(this, templates.getData());
        templateAdapter.setTemplateSelectListener(this);
        contestRecycler.setAdapter(templateAdapter);

        if (templates.getData().size() > 0) {
            String templateId = templates.getData().get(0).getTEMPLATEID();
            // Passing the first template's id through the same method a tap uses marks it active
            // and starts its pool load straight away.
            onTemplateSelected(templateId);
        }
    }

    /**
     * It runs only when NetworkUtils reports a connection; otherwise the app-wide internet dialog
     * is shown and nothing is sent. The loader shown here is not hidden in this method.
     */
    final void loadTemplates() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            JsonObject params = new JsonObject();
            // The parameters are ACTIVE_TAB "UPCOMING" and the card id. loadPools sends the same
            // two and adds TEMPLATE_ID.
            params.addProperty("ACTIVE_TAB", "UPCOMING");
            params.addProperty("CARD_ID", this.cardId);

            String encryptedParams = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    // If encryption throws, encryptedParams falls back to "", and the request
                    // below is still built with an empty requestParams value.
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedParams = "";
                }
            }
            if (encryptedParams != null) {

                try {
                    // The encrypted text is appended to the path as the requestParams query value.
                    // The stored authorization key, user id, security hash and uuid are passed
                    // along with it.
                    PostApiRequest apiRequest = PostApiRequest.configure("/cash/myactivetemplates?requestParams=" + encryptedParams, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew());
                    // The reply is handled by the callback object, which receives this activity.
                    // This method returns before any response arrives.
                    apiRequest.send().setListener(new MyContestUpcomingTemplatesCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Only the back button gets a listener here, so onClick handles only that view. It must run
     * after initViews, because backButton is null before then.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    /**
     * The stored language type picks a locale: 2 gives "hi", 1 gives "en" and 3 gives "pt". Each
     * branch sets it as the default and pushes it into the resources before setContentView, so the
     * layout inflates with that language's strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);
        if (appPreferences.getLanguageType() == 2) {
            String languageToConvert = "hi";
            Locale locale = new Locale(languageToConvert);
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            // All three branches inflate the same layout and differ only in the locale applied
            // before it.
            setContentView(R.layout.activity_my_contest_upcomiing);
        } else if (appPreferences.getLanguageType() == 1) {
            String languageToConvert = "en";
            Locale locale = new Locale(languageToConvert);
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_upcomiing);
        } else if (appPreferences.getLanguageType() == 3) {
            String languageToConvert = "pt";
            Locale locale = new Locale(languageToConvert);
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_my_contest_upcomiing);
        }

        // The call order matters. initViews finds the views and reads cardId, setListeners needs
        // backButton, and loadTemplates needs both appController and cardId.
        initViews();
        setListeners();

        loadTemplates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(contestListReceiver);
    }

    /**
     * It mirrors loadTemplates but adds TEMPLATE_ID and calls the active-pools path, with
     * MyContestUpcomingResponseCallback handling the reply. It also shows the internet dialog when
     * offline.
     */
    final void loadPools(String templateId) {
        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            JsonObject params = new JsonObject();
            params.addProperty("ACTIVE_TAB", "UPCOMING");
            params.addProperty("CARD_ID", this.cardId);
            params.addProperty("TEMPLATE_ID", templateId);

            String encryptedParams = "";
            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedParams = "";
                }
            }

            if (encryptedParams != null) {

                try {
                    PostApiRequest apiRequest = PostApiRequest.configure("/cash/myactivepools?requestParams=" + encryptedParams, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew());
                    apiRequest.send().setListener(new MyContestUpcomingResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * The dialog can be closed only through its ok button, since both touch-outside and
     * back-button cancelling are turned off. The ok listener receives the dialog so it can act on
     * it.
     */
    final void showQuitDialog(String message) {

        Dialog dialog = new Dialog(ActivityMyContestUpcoming.this, R.style.appCompatDialogWithoutTitle);
        // hide dialog title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView quitChallenge = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView ok = (TextView) dialog.findViewById(R.id.textview_ok);

        quitChallenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        quitChallenge.setText(message);

        ok.setOnClickListener(new UpcomingDialogClickListener(this, dialog));

        // The isFinishing check keeps the dialog from being attached to an activity that is
        // closing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * The snackbar is anchored to headerLayout. The loader is hidden too, so an error after
     * loadTemplates or loadPools does not leave it spinning.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(headerLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * The template matching templateId gets DEFAULTACTIVE 1 and every other one gets 0, and the
     * matching id and name are stored. With templates A and B, selecting B leaves A at 0 and B at
     * 1.
     */
    @Override
    public void onTemplateSelected(String templateId) {
        try {
            for (int i = 0; i < templates.getData().size(); i++) {

                if (templates.getData().get(i).getTEMPLATEID().equals(templateId)) {
                    templates.getData().get(i).setDEFAULTACTIVE(1);
                    selectedTemplateId = templates.getData().get(i).getTEMPLATEID();
                    selectedTemplateName = templates.getData().get(i).getTEMPLATENAME();
                } else {
                    templates.getData().get(i).setDEFAULTACTIVE(0);
                }
            }

            templateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try block, so pools are requested even if marking fails or no
        // template matches the id.
        loadPools(templateId);
    }

    void showPools(PojoMyActivePools pools) {
        // Each call builds a new adapter, which replaces the previous template's contests instead
        // of appending to them.
        contestAdapter = new UpcomingContestsAdapter(this, this, pools.getData(), R.layout.row_layout_my_contests_upcoming);
        contestListView.setAdapter(contestAdapter);
        contestListView.setVisibility(View.VISIBLE);
        contestAdapter.notifyDataSetChanged();
    }

    /**
     * It stores the row's views in activity fields, and bindContest then writes through those
     * fields. For each row it must be called right before bindContest, or the data lands in
     * another row's views.
     */
    void bindCardViews(ViewHolder viewHolder) {
        contestCard = (CardView) viewHolder.findViewById(R.id.cardview_container_contest);
        topLayout = (RelativeLayout) viewHolder.findViewById(R.id.relative_top);
        questionDetails = (TextView) viewHolder.findViewById(R.id.tv_question_details);
        contestIdText = (TextView) viewHolder.findViewById(R.id.text_contest_id);
        centerLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_center);
        winningPool = (TextView) viewHolder.findViewById(R.id.tv_winning_pool);
        winnersText = (TextView) viewHolder.findViewById(R.id.tv_winners);
        entryFeeText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee);
        bottomLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bottom);
        entriesProgress = (ProgressBar) viewHolder.findViewById(R.id.progress_bar_entries);
        questText = (TextView) viewHolder.findViewById(R.id.text_quest);
        winningPoolDetail = (TextView) viewHolder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetail = (TextView) viewHolder.findViewById(R.id.tv_winners_details);
        entryFeeDetail = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details);
        joiningButtonCard = (CardView) viewHolder.findViewById(R.id.card_joining_button);
        joiningButton = (TextView) viewHolder.findViewById(R.id.tv_joining_button);
        joiningLabel = (TextView) viewHolder.findViewById(R.id.tv_joining_lable_text);
        joiningDate = (TextView) viewHolder.findViewById(R.id.tv_joining_date);
        joiningTime = (TextView) viewHolder.findViewById(R.id.tv_joining_time);
        labelLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_label_text);
        minToStartText = (TextView) viewHolder.findViewById(R.id.tv_min_to_start);
        silverEntryFeeIcon = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee);
        entryFeeIcon = (ImageView) viewHolder.findViewById(R.id.imageview_entry_fee);
        entryFeeWebsiteLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeDetails = (ImageView) viewHolder.findViewById(R.id.image_silver_entry_fee_website);
        silverEntryFeeDetailsText = (TextView) viewHolder.findViewById(R.id.tv_entry_fee_details_in_silver);
        entriesLeft = (TextView) viewHolder.findViewById(R.id.tv_entry_left);
        totalEntries = (TextView) viewHolder.findViewById(R.id.tv_total_entries);
        bottomMessage = (TextView) viewHolder.findViewById(R.id.tv_bottom_message);
    }

    /**
     * Each view is first set back to its shown state and then hidden when its value is empty.
     * Because the fields are reused for every row, a view hidden for one contest would otherwise
     * stay hidden for the next.
     */
    void bindContest(PojoMyActivePools.Contest pool) {

        silverEntryFeeIcon.setVisibility(View.VISIBLE);
        entryFeeIcon.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);

        questText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getNUMBEROFQUESTIONS()))
            questText.setText(pool.getNUMBEROFQUESTIONS() + " Questions");
        else
            questText.setVisibility(View.GONE);

        questionDetails.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getCONTESTNAME()))
            questionDetails.setText(pool.getCONTESTNAME());
        else
            questionDetails.setVisibility(View.GONE);

        contestIdText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getCONTESTID())) {
            // The presence check uses getCONTESTID, but the text shown comes from
            // getContestNameId.
            contestIdText.setText("Contest ID : " + pool.getContestNameId());
        } else {
            contestIdText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pool.getWINNERS()))
            winnersDetail.setText(pool.getWINNERS());
        else
            winnersDetail.setText("");

        if (!TextUtils.isEmpty(pool.getCOST())) {
            // The cost is doubled and then trailing zeros are removed. "12.5" becomes 25.0, then
            // "25.0", and is shown as "25"; "0.75" is shown as "1.5". A non-numeric cost throws
            // NumberFormatException here.
            BigDecimal amt = new BigDecimal(String.valueOf(Float.parseFloat(pool.getCOST()) * 2)).stripTrailingZeros();
            entryFeeDetail.setText(amt.toPlainString());
        } else {
            entryFeeDetail.setText("");
        }

        if (!TextUtils.isEmpty(pool.getWINNINGPOOL()))
            winningPoolDetail.setText(getResources().getString(R.string.rupee_symbol) + " " + pool.getWINNINGPOOL() + getString(R.string.astric_symbol));
        else
            winningPoolDetail.setText("");

        joiningLabel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getJOININGLABELTEXT())) {
            joiningLabel.setText(pool.getJOININGLABELTEXT());

            // Any label containing "End" turns the strip red, so "Ends on" is red and "Starts at"
            // is green. The equalsIgnoreCase checks also catch lowercase "ends at".
            if (pool.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") || pool.getJOININGLABELTEXT().equalsIgnoreCase("Ends on") || pool.getJOININGLABELTEXT().contains("End") || pool.getJOININGLABELTEXT().contains("Ends")) {
                labelLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.random_red));
            } else {
                labelLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.green_new));
            }

        } else
            joiningLabel.setVisibility(View.INVISIBLE);

        joiningDate.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getjOININGLABELDATE()))
            joiningDate.setText(pool.getjOININGLABELDATE());
        else
            joiningDate.setVisibility(View.INVISIBLE);

        joiningTime.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getjOININGLABELTIME()))
            joiningTime.setText(pool.getjOININGLABELTIME());
        else
            joiningTime.setVisibility(View.INVISIBLE);

        // Like the fields above, this one is set back to VISIBLE when it has a value.
        if (!TextUtils.isEmpty(pool.getmINIMUMSPOTS())) {
            minToStartText.setText("Min " + pool.getmINIMUMSPOTS() + " required");
            minToStartText.setVisibility(View.VISIBLE);
        } else {
            minToStartText.setVisibility(View.GONE);
        }

        // The button shows the server text on the green selector. Only the exact text "CONTEST
        // FULL" switches it to a gray "Full" label, and an empty text hides it.
        joiningButton.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(pool.getBUTTONTEXT())) {

            if (!pool.getBUTTONTEXT().equals("CONTEST FULL")) {
                joiningButton.setText(pool.getBUTTONTEXT());
                joiningButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                // Undoes the "Full" branch's setWidth and setHeight; the view keeps the layout's minimums.
                joiningButton.setMinWidth(joiningButton.getMinimumWidth());
                joiningButton.setMaxWidth(Integer.MAX_VALUE);
                joiningButton.setMinHeight(joiningButton.getMinimumHeight());
                joiningButton.setMaxHeight(Integer.MAX_VALUE);
                joiningButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            } else {
                joiningButton.setText("Full");
                joiningButton.setBackgroundResource(0);
                joiningButton.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                joiningButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGray));
                // These set the size in pixels, 160 wide and 80 high. They stay on the row view
                // until the other branch resets them.
                joiningButton.setWidth(160);
                joiningButton.setHeight(80);

            }
        } else {
            joiningButton.setVisibility(View.INVISIBLE);
        }

        totalEntries.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pool.getNUMBEROFSPOTS()))
            totalEntries.setText("Max " + pool.getNUMBEROFSPOTS());
        else
            totalEntries.setVisibility(View.INVISIBLE);

        // Unlike the joining fields, an empty message uses GONE, so the message takes no space
        // instead of leaving a blank gap.
        if (!TextUtils.isEmpty(pool.getMESSAGE())) {
            bottomMessage.setVisibility(View.VISIBLE);
            bottomMessage.setText(pool.getMESSAGE());
        } else {
            bottomMessage.setVisibility(View.GONE);
        }

        // Both counts must be present before they are parsed as integers. With joined "30" and max
        // "50", the text reads "30 Joined" and the bar is filled 30 out of 50. A non-integer count
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(pool.getNUMBEROFSPOTSJOIN()) && !TextUtils.isEmpty(pool.getNUMBEROFSPOTS())) {
            entriesProgress.setVisibility(View.VISIBLE);
            entriesLeft.setVisibility(View.VISIBLE);
            int joined = Integer.parseInt(pool.getNUMBEROFSPOTSJOIN());
            int max = Integer.parseInt(pool.getNUMBEROFSPOTS());
            entriesLeft.setText(joined + " Joined");
            entriesProgress.setMax(max);
            entriesProgress.setProgress(joined);

            // The touch listener receives this activity and is attached to the progress bar every
            // time a row with both counts is bound.
            entriesProgress.setOnTouchListener(new MyContestUpcomingTouchBlocker(this));
        } else {
            entriesProgress.setVisibility(View.INVISIBLE);
            entriesLeft.setVisibility(View.INVISIBLE);
        }
    }
}
