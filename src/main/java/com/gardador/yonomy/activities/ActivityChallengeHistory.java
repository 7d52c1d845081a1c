/*
 * Shows the signed-in user's face-off record against each connection. onCreate applies the stored
 * language locale and layout. Then initViews binds the views and session objects that the later
 * steps read, logRecordPageVisit sends a Flurry page-visit event, and fetchChallengeSummary posts
 * an encrypted user id to the challenge-summary endpoint with a ChallengeHistoryResponseCallback
 * as listener. onSummaryLoaded parses the JSON reply with Gson and either fills the list through
 * showChallengeSummary or shows the empty-state text, while showError shows a snackbar; both are
 * package-private rather than private, and each hides the loader that fetchChallengeSummary shows.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeSummury;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.ChallengeHistoryAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityChallengeHistory extends AppCompatActivity implements ChallengeHistoryAdapter.OnChallengeClickListener {

    /**
     * Set to this activity in initViews; used as the context for the adapter and for the session
     * read in fetchChallengeSummary.
     */
    private Activity activity;
    /**
     * Session store for profile and auth values; null until initViews runs, so logRecordPageVisit
     * and fetchChallengeSummary must be called after it.
     */
    AppPreferences userSession;
    AppController appController;
    RelativeLayout challengeHistoryLayout;
    /**
     * Rows handed to the adapter: the connection list from the parsed response, plus one appended
     * aggregate row when the response has an other block.
     */
    List<PojoChallengeSummury.ConnectionChallenge> connectionChallenges;
    RecyclerView challengeHistoryList;
    private TextView noRecordText;
    private LinearLayout winTieLostLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language type picks the locale: 2 gives "hi", 1 gives "en" and 3 gives "pt".
        // The default locale and the base resources are updated before setContentView so the
        // layout inflates with strings from that locale.
        AppPreferences session = new AppPreferences(this);
        if (session.getLanguageType() == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_challenge_history);
        }else if (session.getLanguageType() ==1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_challenge_history);
        }  else if (session.getLanguageType() ==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_challenge_history);
        }

        // Order matters: initViews sets userSession, appController and activity, which both the
        // analytics event and the network request dereference.
        initViews();
        logRecordPageVisit();
        fetchChallengeSummary();

    }

    private void logRecordPageVisit() {
        // Each parameter name is read from a string resource; the user name value is the first and
        // last name joined by one space.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(getResources().getString(R.string.flurry_key_bronze_yupee_count), userSession.getBronzeYupees());
        eventMap.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        eventMap.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ActivityChallengeHistory.this));
        eventMap.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        eventMap.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        eventMap.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName()+" "+userSession.getLastName());
        eventMap.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_cha_record_page_visit), eventMap);
    }

    private void initViews(){
        activity = ActivityChallengeHistory.this;
        userSession = new AppPreferences(ActivityChallengeHistory.this);
        // The cast requires the running Application to be an AppController, which supplies the
        // network check, loader, dialog and snackbar host used below.
        appController = (AppController)getApplicationContext();
        setupToolbar();
        challengeHistoryList = (RecyclerView) findViewById(R.id.rv_challenge_history);
        noRecordText = (TextView) findViewById(R.id.textview_challenge_history_norecord);
        winTieLostLayout = (LinearLayout) findViewById(R.id.ll_win_tie_lost);
        // A layout manager must be set before showChallengeSummary attaches the adapter, or the
        // RecyclerView lays out no rows; LinearLayoutManager defaults to a vertical list.
        challengeHistoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        challengeHistoryList.setItemAnimator(new DefaultItemAnimator());
        challengeHistoryLayout = (RelativeLayout)findViewById(R.id.relative_challenge_history);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; every item
        // still falls through to the superclass.
        if(item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_dashboard);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.your_challenge_dashboard));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    final void fetchChallengeSummary(){
        // Without connectivity no loader is created and only the internet dialog appears.
        if(appController.isNetworkAvailable()) {
            appController.createLoader(this);
            appController.showLoader();
            // The payload is a JSON object holding only user_id; it is encrypted and carried in
            // the requestParams query parameter of the URL.
            JsonObject jsonCoreObject = new JsonObject();
            jsonCoreObject.addProperty("user_id", new AppPreferences(activity).getUserIdNew());
            String encryptedData = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if(!TextUtils.isEmpty(jsonCoreObject.toString())) {
                try {
                    encryptedData = cryptoHelper.encrypt(jsonCoreObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedData = "";
                }
            }
            if(encryptedData != null){
                try {
                    // The session's authorization key, user id, security hash and UUID are passed
                    // along with the URL, and the reply goes to a ChallengeHistoryResponseCallback
                    // built with this activity.
                    PostApiRequest.configure("/Registration/challengesummary?requestParams="+encryptedData, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send().setListener(new ChallengeHistoryResponseCallback(ActivityChallengeHistory.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            appController.showInternetDialog(this);
        }
    }

    final void showError(){
        // Generic error snackbar anchored on the root layout, followed by removing the loader.
        AppUtils.showSnackbar(challengeHistoryLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    final void onSummaryLoaded(String response){
        // Gson returns null for an empty response string, which leads to showError; the loader is
        // hidden before any branch so the success and empty paths both remove it.
        PojoChallengeSummury challengeSummury = new Gson().fromJson(response, PojoChallengeSummury.class);
        appController.hideLoader();
        if(challengeSummury != null){
            // A false result flag, a missing summary and an empty connection list are treated alike:
            // the empty-state message replaces the win/tie/lost header.
            if(challengeSummury.getResultFlag() && challengeSummury.getChalleneSummary() !=null
                    && challengeSummury.getChalleneSummary().getConnectionChallenge() != null
                    && challengeSummury.getChalleneSummary().getConnectionChallenge().size()>0){
                // The empty-state text is hidden before the list is bound, and the win/tie/lost
                // header is shown after it.
                noRecordText.setVisibility(View.GONE);
                showChallengeSummary(challengeSummury);
                winTieLostLayout.setVisibility(View.VISIBLE);
            }else {
                noRecordText.setVisibility(View.VISIBLE);
                winTieLostLayout.setVisibility(View.GONE);
                noRecordText.setText("You have not earned in any Face-off.\nYnot face-off now to start your winning streak?");
            }

        }else {
            showError();
        }
    }

    private void showChallengeSummary(PojoChallengeSummury challengeSummury){
        // Repeats the caller's non-empty check, so nothing happens when there are no connection
        // rows.
        if(challengeSummury.getChalleneSummary().getConnectionChallenge() != null && challengeSummury.getChalleneSummary().getConnectionChallenge().size()>0) {
            connectionChallenges = challengeSummury.getChalleneSummary().getConnectionChallenge();
            if (challengeSummury.getChalleneSummary().getOther() != null) {
                // Aggregate all remaining opponents into a single "other" row
                PojoChallengeSummury.Other other = challengeSummury.getChalleneSummary().getOther();
                // ConnectionChallenge is an inner class, so an outer PojoChallengeSummury instance
                // is created only to construct it.
                PojoChallengeSummury dummy = new PojoChallengeSummury();
                PojoChallengeSummury.ConnectionChallenge challenge = dummy.new ConnectionChallenge();
                challenge.setLose(other.getLose());
                challenge.setWin(other.getWin());
                challenge.setTie(other.getTie());
                challenge.setOpponent(getString(R.string.text_other));
                // Empty picture value, since the aggregate row stands for several opponents rather
                // than one.
                challenge.setPorfilePic("");

                // Appends to the list held by the parsed response: with three connections and an
                // other block the adapter receives four rows, the last labelled with the
                // text_other string.
                connectionChallenges.add(challenge);
            }
            if(connectionChallenges != null && connectionChallenges.size()>0) {
                noRecordText.setVisibility(View.GONE);
                // A new adapter is built for each load, with this activity as its click listener.
                ChallengeHistoryAdapter historyAdapter = new ChallengeHistoryAdapter(activity, connectionChallenges);
                historyAdapter.setListener(ActivityChallengeHistory.this);
                challengeHistoryList.setAdapter(historyAdapter);
            }else {
                noRecordText.setVisibility(View.VISIBLE);
                winTieLostLayout.setVisibility(View.GONE);
                noRecordText.setText("You have not earned in any Face-off.\nYnot face-off now to start your winning streak?");
            }

        }
    }

    @Override
    public void onChallengeClick(PojoChallengeSummury.ConnectionChallenge challenge) {

    }
}
