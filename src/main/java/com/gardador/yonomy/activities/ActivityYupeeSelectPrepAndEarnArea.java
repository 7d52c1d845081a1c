/*
 * Shows a grid of earning categories for one channel area, and lets the user drill into sub-areas
 * by opening another copy of itself. onCreate applies the locale, then setupViews reads the area,
 * channel and title extras and registers a local receiver for "clear_back_stack". loadAreas posts
 * an encrypted request with YupeeAreaResultCallback as its listener, and parseLandingPage binds
 * the categories it is given to the grid. Every stacked copy shares the prep-area level stored in
 * AppPreferences: setupViews raises 1 to 2, while back presses and decrementBackStackCount lower
 * it by one while it is above 0. broadcastSelection publishes a chosen category, and openSubArea
 * pushes a deeper screen.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollGridView;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityYupeeSelectPrepAndEarnArea extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout headerLayout;
    private RelativeLayout mainLayout;
    private ImageView settingsButton;
    private FrameLayout frameContainer;
    private NonScrollGridView areaGrid;
    private Context context;
    AppController appController;
    TextView headerText;
    AppPreferences prefManager;
    ImageView decorationImage;
    View placeholderView;
    TextView subtitleText;
    GenericListAdapter<PojoNewEarningBasedOnChannel.LandingPageDatum> areaAdapter;
    /**
     * Parsed rows are appended here and the list is never cleared, so a second successful reply
     * adds its rows after the first.
     */
    List<PojoNewEarningBasedOnChannel.LandingPageDatum> landingPageData = new ArrayList<>();
    private String channelId = "0";
    private String areaId = "0";

    /**
     * A null reply or a null or empty landing list leaves the grid untouched. Otherwise the rows
     * are appended and the grid is rebound.
     */
    final void parseLandingPage(String response) {
        PojoNewEarningBasedOnChannel pojoNewEarningBasedOnChannel = new Gson().fromJson(response, PojoNewEarningBasedOnChannel.class);
        if (pojoNewEarningBasedOnChannel != null && pojoNewEarningBasedOnChannel.getLandingPageData() != null && pojoNewEarningBasedOnChannel.getLandingPageData().size() > 0) {
            landingPageData.addAll(pojoNewEarningBasedOnChannel.getLandingPageData());
            bindGrid();
        }
    }

    /**
     * Acts only while the level is above 0. For example, level 2 becomes 1 and one
     * "clear_back_stack" broadcast is sent, while at 0 nothing happens.
     */
    final void decrementBackStackCount() {
        if (prefManager.getPrepAreaLevel() > 0) {
            prefManager.setPrepAreaLevel(prefManager.getPrepAreaLevel() - 1);
            Intent intent = new Intent("clear_back_stack");
            // Send the broadcast
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Created when the field is initialized and holds this activity. It is registered in
     * setupViews and unregistered in onDestroy, so the two calls must stay paired.
     */
    private BroadcastReceiver clearStackReceiver = new YupeeAreaCloseReceiver(this);

    private void setupViews() {

        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        context = this;
        prefManager = new AppPreferences(this);
        // Only a level of exactly 1 is raised to 2; 0 and values of 2 or more are left as they
        // are.
        if (prefManager.getPrepAreaLevel() == 1) {
            prefManager.setPrepAreaLevel(2);
        }
        headerLayout = (RelativeLayout) findViewById(R.id.relative_settings_header);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main);
        settingsButton = (ImageView) findViewById(R.id.imageview_settings);
        headerText = (TextView) findViewById(R.id.textview_prep_earn_header);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        areaGrid = (NonScrollGridView) findViewById(R.id.gridview_area);
        settingsButton.setOnClickListener(this);
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",context));
        // Every open copy of this screen registers, so a "clear_back_stack" broadcast reaches all
        // of them, including the copy that sent it.
        LocalBroadcastManager.getInstance(this).registerReceiver(clearStackReceiver,new IntentFilter("clear_back_stack"));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString returns null for a missing key, replacing the "0" defaults.
            areaId = extras.getString("area_id");
            channelId = extras.getString("channel_id");
            String title = extras.getString("title");
            headerText.setText(title);
        }
    }

    /**
     * With channel_id "5" and area_id "12" this yields
     * {"cards":"0","ChannelID":"5","ChannelIdentifier":"1","AreaID":"12"}. The cards and
     * ChannelIdentifier values are fixed.
     */
    private String buildRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cards", "0");
        jsonObject.addProperty("ChannelID", channelId);
        jsonObject.addProperty("ChannelIdentifier", "1");
        jsonObject.addProperty("AreaID", areaId);
        return jsonObject.toString();
    }

    final void loadAreas() {
        if (NetworkUtils.isNetworkAvailable(context)) {

            appController.showLoader();

            CryptoHelper cryptoHelper = new CryptoHelper();
            String requestParamString = "";
            String requestBaseUrl = "";
            if (!TextUtils.isEmpty(buildRequestBody())) {
                try {
                    // The body is rebuilt rather than reused, but from the same fields, so the
                    // encrypted text matches the string that was checked.
                    requestParamString = cryptoHelper.encrypt(buildRequestBody());
                } catch (Exception e) {
                    e.printStackTrace();
                    requestParamString = "";
                }
            }
            if (requestParamString != null) {
                // If encryption threw, requestParams is sent empty, in the same way as in the
                // other request screens.
                requestBaseUrl = "/Registration/newgetearningbasedonchannel" + "?requestParams=" + requestParamString;
                try {
                    PostApiRequest.configure(requestBaseUrl, null, prefManager.getAuthorizationKeyNew(), prefManager.getUserIdNew(), prefManager.getSecurityHashNew(), prefManager.getUuidNew()).send().setListener(new YupeeAreaResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    private void bindGrid() {
        // A new adapter over the shared list is created on each bind, so the grid always shows
        // every row received so far.
        areaAdapter = new AreaListAdapter(this, this, landingPageData, R.layout.grid_item_area_selection);
        areaGrid.setAdapter(areaAdapter);
    }

    @Override
    public void onBackPressed() {
        // Like decrementBackStackCount, this lowers the level only while it is above 0.
        if (prefManager.getPrepAreaLevel() > 0) {
            prefManager.setPrepAreaLevel(prefManager.getPrepAreaLevel() - 1);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The settings image acts as a back button, so it lowers the shared level exactly as the
        // system back key does.
        if (view == settingsButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        if(prefs.getLanguageType()==2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);

        }else if(prefs.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);

        }
        else if(prefs.getLanguageType()==3)
        {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_prep_and_earrn_area_level);

        }
        setupViews();
        loadAreas();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearStackReceiver);
        super.onDestroy();
    }

    /**
     * Sends this screen's areaId together with the chosen category's id as cat_id to any local
     * receiver of "select_pre_and_earn_area". This screen stays open.
     */
    final void broadcastSelection(PojoNewEarningBasedOnChannel.LandingPageDatum landingPageDatum) {
        Intent intent = new Intent("select_pre_and_earn_area");
        // Adds data to the Intent
        intent.putExtra("area_id", areaId);
        intent.putExtra("cat_id", landingPageDatum.getCategoryID());
        // Send the broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The chosen category becomes the next screen's area_id and title while the channel carries
     * over, so each deeper copy requests the categories one level down.
     */
    final void openSubArea(PojoNewEarningBasedOnChannel.LandingPageDatum landingPageDatum) {
        Intent intent = new Intent(this, ActivityYupeeSelectPrepAndEarnArea.class);
        intent.putExtra("title", landingPageDatum.getCategoryTitle());
        intent.putExtra("area_id", landingPageDatum.getCategoryID());
        intent.putExtra("channel_id", channelId);
        startActivity(intent);
    }

    final void showError() {
        appController.hideLoader();
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }
}
