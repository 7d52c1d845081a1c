/*
 * Handles a tapped notification without staying on screen: it reports the notification as viewed,
 * acts on the notification_type extra, and closes itself. GAME_MODE stores the topic id in
 * preferences and asks AppController to fetch topics. YTAX_LEADERBOARD opens ActivityYtax.
 * YXP_LEADERBOARD requests the ranking dashboard, and handleLeaderboardResponse fills
 * AppController's three shared leaderboard lists before opening ActivityMonthlyRanking. Every
 * other type finishes in onCreate; YXP_LEADERBOARD finishes when its reply is handled, or stays
 * open behind the connection dialog when offline.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

public class ActivityNewTopicLaunch extends AppCompatActivity {

    private AppPreferences session;

    AppController app;

    /**
     * Filled from the topic_id, notification_type and common_name extras in onCreate; a missing
     * extra becomes null and replaces the empty default.
     */
    private String topicId = "", notificationType = "", commonName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences prefs = new AppPreferences(ActivityNewTopicLaunch.this);

        // Apply the saved language before inflating the layout
        if(prefs.getLanguageType() == 2) {

            // Type 2 selects Hindi, 1 English and 3 Portuguese; the choice is applied to the
            // default locale and the base resources before inflation.
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.layout_new_topic_launch);
        }
        else if(prefs.getLanguageType() == 1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.layout_new_topic_launch);
        }
        else if(prefs.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.layout_new_topic_launch);
        }

        session = new AppPreferences(ActivityNewTopicLaunch.this);

        app = (AppController) getApplicationContext();

        topicId = getIntent().getStringExtra("topic_id");

        commonName = getIntent().getStringExtra("common_name");

        notificationType = getIntent().getStringExtra("notification_type");

        // The isFromGcm extra takes priority; bundleNotificationId is read only when it is absent,
        // and with neither extra no view is reported.
        if (getIntent().hasExtra("isFromGcm")) {
            app.fetchNotificationView(getIntent().getStringExtra("isFromGcm"));

        } else if (getIntent().hasExtra(getResources().getString(R.string.bundleNotificationId))) {
            app.fetchNotificationView(getIntent().getStringExtra(getResources().getString(R.string.bundleNotificationId)));
        }


        // notification_type must be present, because equalsIgnoreCase is called on it; matching
        // ignores case, so "game_mode" also selects this branch.
        if (notificationType.equalsIgnoreCase("GAME_MODE")) {
            session.setTopicId(topicId);
            app.fetchTopics(this, topicId);


        } else if (notificationType.equalsIgnoreCase("YXP_LEADERBOARD")) {

            // Returns before finish so the activity stays alive until the ranking reply arrives.
            fetchRankingIfConnected();
            return;

        } else if (notificationType.equalsIgnoreCase("YTAX_LEADERBOARD")) {

            openYtax();
        }
        // Reached for GAME_MODE, YTAX_LEADERBOARD and any unknown type; for YTAX, the new activity
        // starts before this one closes.
        finish();

    }

    /**
     * When offline, the internet dialog is shown and the activity stays open, because onCreate has
     * already returned without calling finish.
     */
    private void fetchRankingIfConnected() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            fetchRanking();

        } else {
            app.showInternetDialog(this);
        }
    }

    /**
     * Plain JSON {"user_id": ..., "card_id": ...}, where card_id carries the notification's topic
     * id.
     */
    private String buildRequestBody() {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("user_id", session.getUserIdNew());
        jsonObject.addProperty("card_id", topicId);
        return jsonObject.toString();
    }

    /**
     * Clears the three AppController leaderboard lists before sending, so the reply's entries
     * replace earlier data instead of adding to it. The encrypted body goes in the requestParams
     * query parameter of a POST with no body, and the reply goes to a NewTopicLaunchCallback
     * holding this activity.
     */
    void fetchRanking() {

        app.createLoader(this);

        app.showLoader();
        app.connectionsLeaderboard.clear();
        app.localLeaderboard.clear();
        app.globalLeaderboard.clear();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParams = "";

        // The JSON text always has content, so encryption always runs on a second built copy; if
        // encryption throws, the empty string is sent.
        if (!TextUtils.isEmpty(buildRequestBody())) {
            try {
                requestParams = cryptoHelper.encrypt(buildRequestBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestParams != null) {
            try {
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + requestParams, null
                        , session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew() , session.getUuidNew()).send().setListener(new NewTopicLaunchCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openYtax() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            startActivity(new Intent(ActivityNewTopicLaunch.this, ActivityYtax.class));

        } else {
            app.showInternetDialog(this);
        }
    }

    /**
     * Hides the loader, then copies each non-null, non-empty list from the YTAX contribution into
     * the matching shared list; a missing or empty list leaves that shared list as fetchRanking
     * cleared it.
     */
    final void handleLeaderboardResponse(String responseObject) {

        Gson gson = new Gson();
        PojoLeaderboard pojoLeaderboard = gson.fromJson(responseObject, PojoLeaderboard.class);

        app.hideLoader();

        if (pojoLeaderboard != null && pojoLeaderboard.isResultFlag()) {

            if (pojoLeaderboard.getYtaxContribution() != null) {

                if (pojoLeaderboard.getYtaxContribution().getConnections() != null && pojoLeaderboard.getYtaxContribution().getConnections().size() > 0) {
                    app.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
                }

                if (pojoLeaderboard.getYtaxContribution().getLocal() != null && pojoLeaderboard.getYtaxContribution().getLocal().size() > 0) {
                    app.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
                }

                if (pojoLeaderboard.getYtaxContribution().getGlobal() != null && pojoLeaderboard.getYtaxContribution().getGlobal().size() > 0) {
                    app.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
                }

                // The extras carry commonName as the card name, the success message as the
                // leaderboard name, the leaderboard message, and the visibility flag.
                startActivity(new Intent(ActivityNewTopicLaunch.this, ActivityMonthlyRanking.class)
                        .putExtra(getString(R.string.bundleCardName), commonName)
                        .putExtra(getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage())
                        .putExtra(getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage())
                        .putExtra(getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
            }
        }
        // Runs on every path, so a false resultFlag, a null reply or a missing contribution closes
        // the screen without showing anything.
        finish();
    }

}
