/*
 * Shows the user's transaction history in a vertical list, with a fallback empty view that can
 * link to the earn-rupee home page. onCreate localizes resources, then initViews binds views,
 * creates the loader and reads preferences. loadHistory posts to the transaction-history endpoint
 * with the stored credentials and hands this activity to TransactionHistoryCallback. The screen
 * starts with the data container visible; showEmptyState swaps in the empty container.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.BroadcastHelper;

import app.session.AppPreferences;

import java.util.Locale;

/*This activity helps in showing users transaction history detailed. */

public class ActivityTransactionHistory extends AppCompatActivity implements View.OnClickListener{


    AppController app;
    /**
     * Set in initViews; the AppPreferences built inside onCreate is a separate local.
     */
    AppPreferences appPrefs;

    /**
     * Package-private, so code in this package, such as the response callback, can reach it.
     */
    RecyclerView recyclerView;

    private RelativeLayout headerLayout;
    private ImageView backImage;

    private LinearLayout emptyContainer, dataContainer;

    private TextView emptyText, exploreText;



    private String emptyMessage = "";
    /**
     * Starts at zero for each new activity instance.
     */
    private int transactionCount = 0;




    /*This method initialise all views at once when called. */
    private void initViews() {

        app = (AppController)getApplicationContext();
        appPrefs = new AppPreferences(this);
        // The loader is created here so that loadHistory can show it straight away.
        app.createLoader(this);
        headerLayout = (RelativeLayout)findViewById(R.id.relative_header);
        backImage = (ImageView)findViewById(R.id.imageview_back);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview_txn_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        emptyContainer = (LinearLayout)findViewById(R.id.lienar_empty_container);
        dataContainer = (LinearLayout)findViewById(R.id.linear_parent_data_container);

        emptyText = (TextView)findViewById(R.id.textview_transaction_emptyView);
        exploreText =(TextView)findViewById(R.id.textview_explore);

        // The data view is visible by default until showEmptyState replaces it.
        emptyContainer.setVisibility(View.GONE);
        dataContainer.setVisibility(View.VISIBLE);

        exploreText.setOnClickListener(this);

        // The switch-off flag decides the explore link: "0" shows it and "1" hides it; any other
        // value leaves the layout's own visibility.
        if (appPrefs.getSwitchOffRupeeTab().equals("0")) {

            exploreText.setVisibility(View.VISIBLE);

        } else if (appPrefs.getSwitchOffRupeeTab().equals("1")) {
            exploreText.setVisibility(View.GONE);

        }

    }

    /*Requests the user's transaction history from the server */
    final void loadHistory() {
        // Without a network only the internet dialog appears and no request is sent.
        if (!app.isNetworkAvailable()) {
            ((AppController)getApplicationContext()).showInternetDialog(this);
        } else {
            app.showLoader();
            com.gardador.yonomy.utils.PostApiRequest.configure("/cash/usertransactionhistory",null, appPrefs.getAuthorizationKeyNew(),appPrefs.getUserIdNew(),appPrefs.getSecurityHashNew(),appPrefs.getUuidNew()).send().setListener(new TransactionHistoryCallback(this));
        }
    }




    private void setListeners() {
        backImage.setOnClickListener(this);
    }





    /**
     * Package-private so the response callback in this package can switch to the empty view.
     */
    final void showEmptyState() {
        emptyContainer.setVisibility(View.VISIBLE);
        dataContainer.setVisibility(View.GONE);
    }

    public void backPressed(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == backImage) {
            backPressed(backImage);
        } else if (view == exploreText) {
            // Opens the earn-rupee home page, sends a broadcast to clear the transaction back
            // stack, and then closes this screen.
            startActivity(new Intent(this,ActivityEarnRupeeHomePage.class));
            new BroadcastHelper().sendClearBackStackYupeeTransaction(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences appPrefs = new AppPreferences(this);

        if (appPrefs.getLanguageType()==2){

            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_transaction_history);

        }else if (appPrefs.getLanguageType()==1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_transaction_history);


        }else if (appPrefs.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_transaction_history);

        }
        // initViews must run first, because loadHistory uses app, appPrefs and the loader it sets
        // up.
        initViews();
        setListeners();
        loadHistory();
    }
}
