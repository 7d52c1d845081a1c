/*
 * Shows the user's live deals for one card in a list, loaded from the server through an encrypted
 * request. onCreate applies the saved language before inflating the layout, then registers a local
 * broadcast receiver, and initViews wires the views and starts loadActivePools. That method
 * encrypts a JSON object holding the card id and the LIVE tab, sends it as a query parameter along
 * with the stored session credentials, and passes the parsed response to showDeals, or calls
 * showErrorMessage on failure. Each "refresh_contest_list_live" broadcast received while the
 * activity lives repeats the fetch, and onDestroy unregisters the receiver.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * The activity is its own click listener, which bindListeners uses for the back button.
 */
public class ActivityMyDealActiveList extends AppCompatActivity implements View.OnClickListener {

    // The view objects
    private TextView headerText;
    private ImageView backButton;
    private RelativeLayout mainLayout, headerLayout;
    /**
     * Assigned in initViews; the loader, font and internet-dialog calls all go through it, so
     * nothing that uses it may run before initViews.
     */
    AppController appController;
    private AppPreferences sessionHelper;
    private TextView dealStatusText;
    private ListView dealsList;
    private TextView noteText;


    /**
     * Replaced with a new adapter on every successful load rather than refilled.
     */
    GenericListAdapter<PojoMyDealActiveList.Datum> dealsAdapter;
    /**
     * Filled only by loadActiveTemplates; it stays null until that request returns, and is null
     * again if the response parses to nothing.
     */
    PojoMyActiveTemplates activeTemplates;
    /**
     * Registered in onCreate for the "refresh_contest_list_live" action; each broadcast triggers a
     * full network reload of the list.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadActivePools();
        }
    };


    // Shows a dialog with the given message and an OK button
    final void showQuitChallengeDialog(String message) {
        // Neither a touch outside nor the back key closes this dialog, so the OK button is the
        // only way out.
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final TextView quitChallengeText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        final TextView okButton = (TextView) dialog.findViewById(R.id.textview_ok);

        // Setting the fonts
        quitChallengeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        okButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        quitChallengeText.setText(message);

        // Set the functionality for the buttons, etc.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Showing a dialog on a finishing activity fails with a bad window token, and the
        // isShowing check avoids showing it twice.
        if (!ActivityMyDealActiveList.this.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }




    // Init all the varaibles in this method
    private void initViews() {
        // Must come first because createLoader and loadActivePools both use appController.
        appController = (AppController) getApplicationContext();
        sessionHelper = new AppPreferences(this);
        appController.createLoader(this);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        dealStatusText = (TextView) findViewById(R.id.textview_deal_status);
        dealsList = (ListView) findViewById(R.id.lv_deals);
        noteText = (TextView) findViewById(R.id.tv_note);
        // Without a "card_name" extra the header keeps the text set in the layout.
        if (getIntent().hasExtra("card_name")) {
            headerText.setText(getIntent().getStringExtra("card_name"));
        }
        dealStatusText.setText(getResources().getString(R.string.text_active));


        // Called last so every view field is set before a response can reach showDeals.
        loadActivePools();
    }

    final void loadActivePools() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject obj = new JsonObject();
            // When the intent has no "card_id" extra, the string "0" is sent as the card id.
            obj.addProperty("CARD_ID", getIntent().hasExtra("card_id") ? getIntent().getStringExtra("card_id") : "0");
            obj.addProperty("ACTIVE_TAB", "LIVE");
            CryptoHelper crypto = new CryptoHelper();
            String encryptedStr = "";
            if (!TextUtils.isEmpty(obj.toString())) {
                try {
                    // If encryption throws, encryptedStr is reset to "" and the request is still
                    // built with that value.
                    encryptedStr = crypto.encrypt(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedStr = "";
                }
            }
            String URL = "";
            if (encryptedStr != null) {
                try {
                    // The request body is null; the encrypted parameters travel only in the query
                    // string.
                    URL = "/deal/myactivepools?requestParams=" + encryptedStr;

                    // The authorization key, user id, security hash and uuid are each read from
                    // their own new AppPreferences instance and sent with the request.
                    PostApiRequest.configure(URL, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new PostApiRequest.Listener() {

                        @Override
                        public void onResponse(String response) {
                            Type favListType = new TypeToken<PojoMyDealActiveList>() {
                            }.getType();
                            // Gson returns null for an empty response, which the null check below
                            // sends to showErrorMessage.
                            PojoMyDealActiveList activePools = new Gson().fromJson(response, favListType);
                            if (activePools != null) {
                                showDeals(activePools);
                            }
                            if (activePools == null) {
                                showErrorMessage();
                            }
                            // The loader is hidden on both branches, success and failure.
                            appController.hideLoader();
                        }

                        @Override
                        public void onError(Exception error) {
                            showErrorMessage();
                            appController.hideLoader();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Uses the same request steps as loadActivePools but against the templates endpoint, and
     * stores the result in activeTemplates without touching the list.
     */
    final void loadActiveTemplates() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject obj = new JsonObject();
            obj.addProperty("ACTIVE_TAB", "LIVE");
            obj.addProperty("CARD_ID", getIntent().hasExtra("card_id") ? getIntent().getStringExtra("card_id") : "0");
            CryptoHelper crypto = new CryptoHelper();
            String encryptedStr = "";
            if (!TextUtils.isEmpty(obj.toString())) {
                try {
                    encryptedStr = crypto.encrypt(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedStr = "";
                }
            }
            String URL = "";
            if (encryptedStr != null) {
                try {
                    URL = "/deal/myactivetemplates?requestParams=" + encryptedStr;

                    PostApiRequest.configure(URL, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new PostApiRequest.Listener() {

                        @Override
                        public void onResponse(String response) {
                            Type favListType = new TypeToken<PojoMyActiveTemplates>() {
                            }.getType();
                            // The field is overwritten even when parsing gives null, so a failed
                            // response clears any earlier templates.
                            activeTemplates = new Gson().fromJson(response, favListType);
                            if (activeTemplates == null) {
                                showErrorMessage();
                            }
                            appController.hideLoader();
                        }

                        @Override
                        public void onError(Exception error) {
                            showErrorMessage();
                            appController.hideLoader();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    // Bind the listeners in this method
    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    // Handle the onClick events for views here
    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the exact back ImageView from initViews
        // matches.
        if (v == backButton) {
            onBackPressed();
        }
    }

    // Handle all creation related tasks in this method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPreferences = new AppPreferences(this);
        // Language types 1, 2 and 3 select English, Hindi and Portuguese; any other value leaves
        // the current locale. This must happen before setContentView so the layout and strings
        // resolve in the chosen language, and Locale.setDefault also changes the default for the
        // whole process.
        if(appPreferences.getLanguageType()==2)
        {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        else if (appPreferences.getLanguageType()==1)
        {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        else if(appPreferences.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }



        setContentView(R.layout.activity_my_deal_active_past_upcoming_list);
        // Registered before initViews starts the first load and paired with the unregister in
        // onDestroy, so a refresh can arrive at any point between them.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_contest_list_live"));
        initViews();
        bindListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases the receiver, which would otherwise keep this destroyed activity
        // reachable from LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * It hides the loader itself, so it also clears the spinner when a caller does not hide it
     * afterwards.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    final void showDeals(PojoMyDealActiveList pollList) {
        // The adapter gets the response's data list as returned, along with the row layout for
        // each deal.
        dealsAdapter = new ActiveDealListAdapter(this, this, pollList.getData(), R.layout.row_layout_upcoming_active_deals_contests);
        dealsList.setAdapter(dealsAdapter);
        // The list is made visible only once deal data has arrived.
        dealsList.setVisibility(View.VISIBLE);
        dealsAdapter.notifyDataSetChanged();
    }

}
