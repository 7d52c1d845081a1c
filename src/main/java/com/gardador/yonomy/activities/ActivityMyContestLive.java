/*
 * Shows the user's live contests for one card. A horizontal strip of contest templates sits on
 * top, and below it are the contest pools of whichever template is selected. onCreate applies the
 * stored language, inflates the layout, reads the card id and name from the launching intent,
 * registers two local broadcast receivers and requests the card's live templates. Once
 * activeTemplates is filled, setupTemplates picks the first template, and onTemplateSelected marks
 * it active and requests its pools. showContestPools puts those pools into a list, whose row views
 * are captured by bindContestCard and then filled by populateContest. Starting a contest posts to
 * the server, and handleStartContestResponse either opens the contest summary or reports the
 * error.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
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

import app.ui.ContestTemplateAdapter;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import app.config.ContestConstants;
import app.session.AppPreferences;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as its own template-selection listener and click listener, so template taps arrive in
 * onTemplateSelected and back-arrow taps in onClick.
 */
public class ActivityMyContestLive extends AppCompatActivity implements ContestTemplateAdapter.TemplateSelectListener, View.OnClickListener {

    private LinearLayout mainLayout;
    private RelativeLayout settingsHeader;
    private ImageView backImage;
    private TextView headerText;
    private LinearLayout templateContainer;
    private RecyclerView contestRecycler;
    private ListView contestListView;
    /**
     * Application object, cast from getApplicationContext in initViews; it owns the loader, the
     * internet dialog and the last start-contest response.
     */
    AppController appController;
    /**
     * Preference store that supplies the four auth values in startContest; the two list requests
     * build fresh AppPreferences instances instead.
     */
    private AppPreferences apiHelper;
    /**
     * Card whose contests are listed, taken from the "card_id" extra; it stays null if the intent
     * has no extras, and Gson then writes CARD_ID as a JSON null.
     */
    private String cardId = null;
    String cardName = null;
    private ContestTemplateAdapter templateAdapter;
    /**
     * Server response holding the live templates; it must be set before setupTemplates or
     * onTemplateSelected run, because both read its data list. Its DEFAULTACTIVE flags mark the
     * selected template.
     */
    PojoMyActiveTemplates activeTemplates;
    /**
     * Name of the template last matched in onTemplateSelected; it stays empty until an id matches.
     */
    String templateName ="";
    GenericListAdapter <PojoMyActivePools.Contest> contestAdapter;
    /**
     * From here down to silverEntryFeeDetailsText, the fields point at the views of the row most
     * recently passed to bindContestCard, and populateContest writes into those views. For each
     * row the two calls must run in that order, or populateContest fills the previous row's views
     * or reads null fields.
     */
    private CardView cardContainer;
    private RelativeLayout topLayout;
    private TextView questionText;
    private TextView contestIdLabel;
    private TextView cancelTagText;
    private LinearLayout centerLayout;
    TextView winningPoolText;
    private TextView winnersText;
    private TextView entryFeeText;
    private LinearLayout bottomLayout;
    private ProgressBar entriesProgress;
    private TextView questionCountText;
    private TextView winningPoolDetail;
    private TextView winnersDetail;
    private TextView entryFeeDetail;
    private CardView joiningButtonCard;

    TextView joiningButtonText;
    private TextView joiningLabelText;
    private TextView joiningDateText;
    private TextView joiningTimeText;
    private LinearLayout labelLayout;
    private ImageView silverEntryFeeImage;
    private ImageView entryFeeImage;

    private TextView entriesLeftText;
    private TextView totalEntriesText;
    TextView bottomMessageText;
    private LinearLayout entryFeeWebsiteLayout;
    private ImageView silverEntryFeeWebsiteImage;
    private TextView silverEntryFeeDetailsText;


    /**
     * Registered in onCreate and unregistered in onDestroy, so they only receive "show_my_contest"
     * and "refresh_contest_list" while this activity exists.
     */
    private BroadcastReceiver refreshReceiver = new RefreshContestReceiver(this);
    private BroadcastReceiver showContestReceiver = new ShowContestReceiver(this);

    /**
     * Shows an untitled dialog that can't be cancelled by back or outside taps, with the message
     * and an OK action. It does nothing for a null or empty message and skips showing when the
     * activity is finishing.
     */
    private void showMessageDialog(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView messageText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
            messageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",this));
            tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",this));
            messageText.setText(msg);
            tvOk.setOnClickListener(new LiveDialogDismissListener(this, dialog));
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Builds the same dialog as showMessageDialog, but it has no empty-message check and uses
     * MyContestLiveDialogListener on OK in place of LiveDialogDismissListener.
     */
    final void showMessageDialogAlways(String msg) {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView tvOk = (TextView) dialog.findViewById(R.id.textview_ok);
        messageText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",this));
        tvOk.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",this));
        messageText.setText(msg);
        tvOk.setOnClickListener(new MyContestLiveDialogListener(this, dialog));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Wires up views and shared helpers; it must run after setContentView, because every
     * findViewById here searches the inflated layout.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        apiHelper = new AppPreferences(this);
        // The loader is created against this activity here, so the showLoader calls in the request
        // methods have one to show.
        appController.createLoader(this);
        mainLayout = (LinearLayout) findViewById(R.id.linear_main);
        settingsHeader = (RelativeLayout) findViewById(R.id.relative_settings_header);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        templateContainer = (LinearLayout) findViewById(R.id.ll_horizontal_templete_container);
        contestRecycler = (RecyclerView) findViewById(R.id.recyclerview_contest);
        contestListView = (ListView) findViewById(R.id.list_view_contest_cards);
        // Templates scroll sideways in the RecyclerView, while contest pools go into the vertical
        // ListView.
        contestRecycler.setItemAnimator(new DefaultItemAnimator());
        contestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // If reading the extras throws, showError runs; it uses settingsHeader and appController,
        // which is why both are assigned above this block.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                cardId = bundle.getString("card_id");
                cardName = bundle.getString("card_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }

        // When no card name was passed, the header keeps the text from the layout.
        if (!TextUtils.isEmpty(cardName)) {
            headerText.setText(cardName);
        }
    }

    /**
     * Binds the template strip and auto-selects the first template, which triggers that template's
     * pool request. With an empty list nothing is selected and no pools are loaded. Example:
     * templates [A, B] selects A and fetches A's pools.
     */
    final void setupTemplates() {
        templateAdapter = new ContestTemplateAdapter(this, activeTemplates.getData());
        templateAdapter.setTemplateSelectListener(this);
        contestRecycler.setAdapter(templateAdapter);
        if(activeTemplates.getData().size()>0){
            onTemplateSelected(activeTemplates.getData().get(0).getTEMPLATEID());
        }
    }

    /**
     * Requests the card's live templates. The JSON {ACTIVE_TAB: LIVE, CARD_ID} is encrypted with
     * CryptoHelper and sent as the requestParams query value, with a null body argument plus the
     * authorization key, user id, security hash and UUID from preferences. The reply goes to
     * ActiveTemplatesCallback. Without a network, only the internet dialog is shown.
     */
    final void loadActiveTemplates() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ACTIVE_TAB", "LIVE");
            jsonObject.addProperty("CARD_ID", cardId);

            String encryptedData = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if(!TextUtils.isEmpty(jsonObject.toString())){
                try{
                    encryptedData = cryptoHelper.encrypt(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(encryptedData!=null){
                try{
                            PostApiRequest.configure("/cash/myactivetemplates?requestParams=" + encryptedData
                                , null
                                , new AppPreferences(this).getAuthorizationKeyNew()
                                , new AppPreferences(this).getUserIdNew()
                                , new AppPreferences(this).getSecurityHashNew()
                                , new AppPreferences(this).getUuidNew())
                                .send().setListener(new ActiveTemplatesCallback(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Both receivers use LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach them.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(showContestReceiver, new IntentFilter("show_my_contest"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_contest_list"));
    }

    private void setListeners() {
        backImage.setOnClickListener(this);
    }



    /**
     * Wraps the base context with Calligraphy, so fonts declared in layouts and styles are applied
     * as views inflate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }


    /**
     * setListeners registers only the back arrow, so any other view passes through without action.
     */
    @Override
    public void onClick(View v) {
        if (v == backImage) {
            onBackPressed();
        }
    }


    /**
     * The locale is set before setContentView so layout strings resolve in the chosen language.
     * The layout must be inflated before initViews looks up views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences=new AppPreferences(ActivityMyContestLive.this);

        // Language types 1, 2 and 3 select English, Hindi and Portuguese. Each branch replaces the
        // default locale and the base resources' configuration, then inflates the layout.
        // setContentView is only reached through these three branches.
        if(appPreferences.getLanguageType()==2){
            // Set Hindi Language
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_my_contest_live);

        }else
        if(appPreferences.getLanguageType()==1){
            //Set English languge
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_my_contest_live);

        }else
        if(appPreferences.getLanguageType()==3){
            //Set Portuguis language
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_my_contest_live);
        }

        initViews();
        registerReceivers();
        setListeners();
        loadActiveTemplates();
    }


    /**
     * super.onDestroy runs first, and then both receivers are removed, matching the two
     * registrations in registerReceivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showContestReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }


    /**
     * Fetches the pools of one template using the same encryption and query-string scheme as
     * loadActiveTemplates, with TEMPLATE_ID added to the JSON. The reply goes to
     * MyContestLiveCallback.
     */
    private void loadActivePools(String templateId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ACTIVE_TAB", "LIVE");
            jsonObject.addProperty("CARD_ID", cardId);
            jsonObject.addProperty("TEMPLATE_ID", templateId);
            String encryptedData = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if(!TextUtils.isEmpty(jsonObject.toString())){
                try{
                    encryptedData = cryptoHelper.encrypt(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(encryptedData!=null){
                try {
                    PostApiRequest.configure("/cash/myactivepools?requestParams=" + encryptedData
                            , null
                            , new AppPreferences(this).getAuthorizationKeyNew()
                            , new AppPreferences(this).getUserIdNew()
                            , new AppPreferences(this).getSecurityHashNew()
                            , new AppPreferences(this).getUuidNew())
                            .send().setListener(new MyContestLiveCallback(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }

    }




    /**
     * Fills the current row's views from one contest and assumes bindContestCard has just captured
     * those views. It first makes every view it may hide visible again and swaps the entry-fee
     * icons, so a row bound again for another contest keeps no visibility left over from the
     * previous one. Each field below then shows its text, or hides or blanks its view when the
     * value is empty.
     */
    final void populateContest(PojoMyActivePools.Contest data) {

        silverEntryFeeImage.setVisibility(View.VISIBLE);
        entryFeeImage.setVisibility(View.GONE);
        entryFeeWebsiteLayout.setVisibility(View.GONE);
        questionCountText.setVisibility(View.VISIBLE);
        questionText.setVisibility(View.VISIBLE);
        contestIdLabel.setVisibility(View.VISIBLE);
        joiningLabelText.setVisibility(View.VISIBLE);
        labelLayout.setVisibility(View.VISIBLE);
        joiningDateText.setVisibility(View.VISIBLE);
        joiningTimeText.setVisibility(View.VISIBLE);
        totalEntriesText.setVisibility(View.VISIBLE);
        entriesProgress.setVisibility(View.VISIBLE);
        entriesLeftText.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(data.getNUMBEROFQUESTIONS())){
            // Example: NUMBEROFQUESTIONS "10" shows "10 Questions".
            questionCountText.setText(data.getNUMBEROFQUESTIONS()+" Questions");
        }else {
            questionCountText.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.getCONTESTNAME())){
            questionText.setText(data.getCONTESTNAME());
        }else {
            questionText.setVisibility(View.GONE);
        }
        // Whether the label shows depends on CONTESTID, but its text comes from getContestNameId.
        if(!TextUtils.isEmpty(data.getCONTESTID())){
            contestIdLabel.setText("Contest ID : "+data.getContestNameId());
        }else {
            contestIdLabel.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.getWINNERS())){
            winnersDetail.setText(data.getWINNERS());
        }else {
            winnersDetail.setText("");
        }
        if(!TextUtils.isEmpty(data.getCOST())){
            // The entry fee shown is COST times two, formatted as a Float: COST "25" shows "50.0"
            // and "12.5" shows "25.0". A non-numeric COST throws NumberFormatException out of this
            // method.
            entryFeeDetail.setText(String.valueOf(Float.parseFloat(data.getCOST())*2f));
        }else {
            entryFeeDetail.setText("");
        }
        if(!TextUtils.isEmpty(data.getWINNINGPOOL())){
            // Example: WINNINGPOOL "1000" shows the rupee symbol, a space, 1000 and then the
            // asterisk string.
            winningPoolDetail.setText(getResources().getString(R.string.rupee_symbol)+" "+data.getWINNINGPOOL()+getString(R.string.astric_symbol));
        }else {
            winningPoolDetail.setText("");
        }
        if(!TextUtils.isEmpty(data.getJOININGLABELTEXT())){
            joiningLabelText.setText(data.getJOININGLABELTEXT());

            // The strip turns red for "Ends at" or "Ends on" in any letter case, or for any label
            // that contains "End" with that exact capitalization. Anything else, such as "Starts
            // at", turns green.
            if(data.getJOININGLABELTEXT().equalsIgnoreCase("Ends at") || data.getJOININGLABELTEXT().equalsIgnoreCase("Ends on")
                    || data.getJOININGLABELTEXT().contains("End") || data.getJOININGLABELTEXT().contains("Ends")){
                labelLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.random_red));
            }else {
                labelLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.green_new));
            }
        }else {
            // With no label text, the whole label strip is removed, not just the text.
            joiningLabelText.setVisibility(View.INVISIBLE);
            labelLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.getjOININGLABELDATE())){
            joiningDateText.setText(data.getjOININGLABELDATE());
        }else {
            joiningDateText.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(data.getjOININGLABELTIME())){
            joiningTimeText.setText(data.getjOININGLABELTIME());
        }else {
            joiningTimeText.setVisibility(View.INVISIBLE);
        }
        joiningButtonText.setVisibility(View.VISIBLE);

        // Only one button label shows, with the flags checked in priority order: start, then
        // awaiting results, then resume. Example: START_EARNING 1 together with AWAITING_RESULTS 1
        // shows the start label. With none of the flags set, the button text is hidden.
        if(data.getSTARTEARNING()==1){
            joiningButtonText.setText(ContestConstants.ButtonLabel.START_EARNING.label);
        }else if (data.getAWAITINGRESULTS()==1){
            joiningButtonText.setText(ContestConstants.ButtonLabel.AWAITING_RESULTS.label);
        }else if(data.getRESUMEEARNING()==1){
            joiningButtonText.setText(ContestConstants.ButtonLabel.RESUME_EARNING.label);
        }else {
            joiningButtonText.setVisibility(View.GONE);
        }

        // A cancelled contest overrides the label chosen above. Refund in progress shows its label
        // on a plain primary-colour background, with the drawable cleared first. A full refund
        // shows its label, and otherwise the button is hidden.
        if(data.getCANCELLED()==1){
            cancelTagText.setVisibility(View.VISIBLE);
            cancelTagText.setText("CANCELLED");
            if(data.getREFUNDINPROGRESS()==1){
                joiningButtonText.setText(ContestConstants.ButtonLabel.REFUND_IN_PROGRESS.label);
                joiningButtonText.setVisibility(View.VISIBLE);
                joiningButtonText.setBackgroundResource(0);
                joiningButtonText.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLogin));
            }else if(data.getFULLREFUNDGIVEN()==1){
                joiningButtonText.setText(ContestConstants.ButtonLabel.FULL_REFUND_GIVEN.label);
                joiningButtonText.setVisibility(View.VISIBLE);
            }else {
                joiningButtonText.setVisibility(View.GONE);
            }
        }else {
            cancelTagText.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getNUMBEROFSPOTS())){
            totalEntriesText.setText("Max "+data.getNUMBEROFSPOTS());
        }else {
            totalEntriesText.setVisibility(View.INVISIBLE);
        }

        // The colour check is case-sensitive: "Contest cancelled" gets a white background with
        // black text, while "Cancelled" or any other message gets the dark background with white
        // text.
        if(!TextUtils.isEmpty(data.getMESSAGE())){
            bottomMessageText.setVisibility(View.VISIBLE);
            bottomMessageText.setText(data.getMESSAGE());
            if(data.getMESSAGE().contains("cancelled")){
                bottomMessageText.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                bottomMessageText.setTextColor(getResources().getColor(android.R.color.black));
            }else {
                bottomMessageText.setBackgroundColor(getResources().getColor(R.color.primaryDark));
                bottomMessageText.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }else {
            bottomMessageText.setVisibility(View.GONE);
        }

        // The progress bar needs both counts. Example: joined "30" of spots "100" shows "30
        // Joined" with the bar at 30 of 100. Non-numeric counts throw NumberFormatException, and
        // an empty count hides both the bar and the text.
        if (!TextUtils.isEmpty(data.getNUMBEROFSPOTSJOIN()) && !TextUtils.isEmpty(data.getNUMBEROFSPOTS())) {
            int entriesJoined = Integer.parseInt(data.getNUMBEROFSPOTSJOIN());
            int totalEntries = Integer.parseInt(data.getNUMBEROFSPOTS());
            entriesLeftText.setText(entriesJoined+" Joined");
            entriesProgress.setMax(totalEntries);
            entriesProgress.setProgress(entriesJoined);
            entriesProgress.setOnTouchListener(new LiveTouchBlocker(this));
        }else {
            entriesProgress.setVisibility(View.INVISIBLE);
            entriesLeftText.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Posts the start request for one pool. JSON with CONTEST_ID, CONTEST_POOL_ID and
     * IS_FROM_SUMMARY "0" is encrypted and sent as the requestParams form field, unlike the two
     * list requests, which put it in the URL. ContestLiveResponseListener receives the reply
     * together with the contest.
     */
    void startContest(PojoMyActivePools.Contest contestData) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            //Encrypt the json object
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CONTEST_ID", contestData.getCONTESTID());
            jsonObject.addProperty("CONTEST_POOL_ID", contestData.getcONTESTPOOLID());
            jsonObject.addProperty("IS_FROM_SUMMARY", "0");
            String encryptedData = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if(!TextUtils.isEmpty(jsonObject.toString())){
                try{
                    encryptedData = cryptoHelper.encrypt(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(encryptedData!=null){
                try {
                    String api = "/cash/startcontestmodule";
                    RequestBody postData = new FormBody.Builder()
                            .add("requestParams", encryptedData)
                            .build();
                    // These auth values come from the shared apiHelper, not from new
                    // AppPreferences instances as in the list requests.
                    PostApiRequest.configure(api, postData, apiHelper.getAuthorizationKeyNew()
                            , apiHelper.getUserIdNew()
                            , apiHelper.getSecurityHashNew()
                            , apiHelper.getUuidNew())
                            .send().setListener(new ContestLiveResponseListener(this, contestData));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Stores the response on appController.startContest before any branch, so it is kept even on
     * failure. On success, the summary screen opens with the pool and contest ids unless SHOWSUM
     * is "0". If the data object or SHOWSUM is null, the caught exception is printed and nothing
     * opens.
     */
    final void handleStartContestResponse(PojoStartContest data, String contestPoolId, String contestId) {
        appController.startContest = data;
        if(data.isResultFlag()){
            try {
                if(!data.getData().getSHOWSUM().equals("0")){
                    Intent contestSummary = new Intent(this, ActivityContestSummry.class);
                    contestSummary.putExtra("contest_pool_id", contestPoolId);
                    contestSummary.putExtra("contest_id", contestId);
                    startActivity(contestSummary);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            // An error message with isTimeOver "1" gets the blocking dialog, any other or missing
            // isTimeOver gets a snackbar, and no message at all gets the generic error.
            try {
                if(!TextUtils.isEmpty(data.getErrorMessage())){
                    if(!TextUtils.isEmpty(data.getIsTimeOver())){
                        if(data.getIsTimeOver().equals("1")){
                            showMessageDialog(data.getErrorMessage());
                        }else {
                            AppUtils.showSnackbar(contestRecycler, data.getErrorMessage());
                        }
                    }else {
                        AppUtils.showSnackbar(contestRecycler, data.getErrorMessage());
                    }
                }else {
                    showError();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Common failure path: shows the something-went-wrong snackbar on the header and hides the
     * loader.
     */
    final void showError(){
        AppUtils.showSnackbar(settingsHeader, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }





    /**
     * Marks every template whose id matches as active and all others as inactive, records the
     * matched name, redraws the strip and then requests that template's pools. If ids repeat, all
     * matches are marked and the last one's name is kept. The pool request sits outside the try,
     * so it still runs when the loop throws, for example while activeTemplates is null.
     */
    @Override
    public void onTemplateSelected(String templateId) {
        try{
            for(int pos=0;pos<activeTemplates.getData().size();pos++){
                if(activeTemplates.getData().get(pos).getTEMPLATEID().equals(templateId)){
                    activeTemplates.getData().get(pos).setDEFAULTACTIVE(1);
                    templateName=activeTemplates.getData().get(pos).getTEMPLATENAME();
                }else {
                    activeTemplates.getData().get(pos).setDEFAULTACTIVE(0);
                }
            }
            templateAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        loadActivePools(templateId);
    }

    /**
     * Builds a new adapter over the pools on each call instead of updating the old one. It passes
     * this activity for two constructor arguments and makes the list visible.
     */
    void showContestPools(PojoMyActivePools data) {
        contestAdapter = new ContestLiveAdapter(this, this, data.getData(), R.layout.row_item_my_contest_live);
        contestListView.setAdapter(contestAdapter);
        contestListView.setVisibility(View.VISIBLE);
        contestAdapter.notifyDataSetChanged();
    }
    /**
     * Looks up every row view from the holder into the activity fields, overwriting those of the
     * previous row. The cancel tag starts hidden, and populateContest decides whether to show it.
     */
    void bindContestCard(ViewHolder holder) {
        cardContainer = (CardView) holder.findViewById(R.id.cardview_container_contest);
        topLayout = (RelativeLayout) holder.findViewById(R.id.relative_top);
        questionText = (TextView) holder.findViewById(R.id.tv_question_details);
        contestIdLabel = (TextView) holder.findViewById(R.id.text_contest_id);
        cancelTagText = (TextView) holder.findViewById(R.id.textview_cancle_tag);
        cancelTagText.setVisibility(View.GONE);
        centerLayout = (LinearLayout) holder.findViewById(R.id.linear_center);
        winningPoolText = (TextView) holder.findViewById(R.id.tv_winning_pool);
        winnersText = (TextView) holder.findViewById(R.id.tv_winners);
        entryFeeText = (TextView) holder.findViewById(R.id.tv_entry_fee);
        bottomLayout = (LinearLayout) holder.findViewById(R.id.linear_bottom);

        entriesProgress = (ProgressBar) holder.findViewById(R.id.progress_bar_entries);
        questionCountText =(TextView) holder.findViewById(R.id.text_quest);

        winningPoolDetail = (TextView) holder.findViewById(R.id.tv_winning_pool_detail);
        winnersDetail = (TextView) holder.findViewById(R.id.tv_winners_details);
        entryFeeDetail = (TextView) holder.findViewById(R.id.tv_entry_fee_details);

        joiningButtonCard = (CardView) holder.findViewById(R.id.card_joining_button);
        joiningButtonText = (TextView) holder.findViewById(R.id.tv_joining_button);
        joiningLabelText = (TextView) holder.findViewById(R.id.tv_joining_lable_text);
        joiningDateText = (TextView) holder.findViewById(R.id.tv_joining_date);
        joiningTimeText = (TextView) holder.findViewById(R.id.tv_joining_time);
        labelLayout = (LinearLayout) holder.findViewById(R.id.linear_label_text);

        silverEntryFeeImage = (ImageView) holder.findViewById(R.id.image_silver_entry_fee);
        entryFeeImage = (ImageView) holder.findViewById(R.id.imageview_entry_fee);

        entriesLeftText = (TextView) holder.findViewById(R.id.tv_entry_left);
        totalEntriesText = (TextView)  holder.findViewById(R.id.tv_total_entries);
        bottomMessageText = (TextView) holder.findViewById(R.id.tv_bottom_message);

        entryFeeWebsiteLayout=(LinearLayout)holder.findViewById(R.id.linear_entry_fee_website);
        silverEntryFeeWebsiteImage=(ImageView)holder.findViewById(R.id.image_silver_entry_fee_website);
        silverEntryFeeDetailsText=(TextView)holder.findViewById(R.id.tv_entry_fee_details_in_silver);


    }
}
