/*
 * Shows a list of rejected bids passed in as JSON in the "pojoInvalidBid" intent extra, with the
 * bid value shown above the list. onCreate first applies the saved language and inflates the
 * layout inside applyLanguage, then initViews finds the views and calls loadInvalidBids, which
 * parses the JSON with Gson and binds its data list to an InvalidBidAdapter. The back icon is the
 * only listener and simply acts as the back key. applyLanguage must run before initViews, because
 * the views only exist after setContentView.
 */
package com.gardador.yonomy.activities;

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

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoInvalidBid;

import java.util.Locale;

import app.session.AppPreferences;
import app.ui.InvalidBidAdapter;

/**
 * The {@link ActivityInvalidBid} is used to show the invalid bids passed in the intent.
 */

public class ActivityInvalidBid extends AppCompatActivity implements View.OnClickListener{

    //Declaring Views defined in the R.layout.layout_invalid_bid layout file
    private LinearLayout summaryLayout;
    private RelativeLayout headerLayout;
    private ImageView backIcon;
    private TextView headerText,bidValueText;
    private RecyclerView myBidsRecyclerView;
    /**
     * Parsed payload; stays null if the extra is missing.
     */
    private PojoInvalidBid invalidBid;


    //******************************************************************
    //                      INITIALIZATION METHODS
    //******************************************************************

    /**
     * This method is used to initialize Views
     */
    private void initViews() {
        summaryLayout =  findViewById(R.id.linear_contest_summry_main);
        headerLayout =  findViewById(R.id.relative_header);
        backIcon = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        bidValueText = findViewById(R.id.tv_bid_value);
        myBidsRecyclerView = findViewById(R.id.rv_my_bids);
        // The RecyclerView gets a linear layout manager here, before any adapter is set in
        // loadInvalidBids.
        myBidsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Called last, so bidValueText and the RecyclerView are already found when it fills them.
        loadInvalidBids();
    }

    /**
     * This method is used to set the language used by the app
     */
    private void applyLanguage() {
        Configuration configuration;
        AppPreferences sessionManager = new AppPreferences(ActivityInvalidBid.this);
        // Stored language 2 selects Hindi, 1 English and 3 Portuguese; any other value leaves the
        // current locale as it is.
        if (sessionManager.getLanguage() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            // The base resources are updated before setContentView below, so the inflated layout
            // uses the chosen locale's strings.
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } else if (sessionManager.getLanguage() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } else if (sessionManager.getLanguage() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }
        // The layout is inflated here rather than in onCreate, so initViews depends on this method
        // running first.
        setContentView(R.layout.layout_invalid_bid);
    }

    /**
     * This method is used to load invalid Bids on Invalid Bids screen
     */
    private void loadInvalidBids() {
        // Without the extra nothing is shown: the list stays empty and the bid value text keeps
        // its layout default.
        if(getIntent().hasExtra("pojoInvalidBid")) {
            String bids = getIntent().getStringExtra("pojoInvalidBid");
            invalidBid = new Gson().fromJson(bids, PojoInvalidBid.class);
            // A null payload, null data or an empty list also leaves the screen empty, bid value
            // included.
            if(invalidBid != null && invalidBid.getData() != null && invalidBid.getData().size() > 0) {
                // The bid value comes from a separate "bidValue" string extra, not from the parsed
                // JSON.
                bidValueText.setText(getIntent().getStringExtra("bidValue"));
                // The header layout is passed to the adapter along with the bid rows.
                RecyclerView.Adapter adapter = new InvalidBidAdapter(ActivityInvalidBid.this,invalidBid.getData(),headerLayout);
                myBidsRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * This method is used to set listeners to corresponding views
     */
    private void setListeners() {
        backIcon.setOnClickListener(ActivityInvalidBid.this);
    }

    //******************************************************************
    //                      ACTIVITY LIFECYCLE METHODS
    //******************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language first, then views, then listeners; setListeners needs backIcon, which initViews
        // sets.
        applyLanguage();
        initViews();
        setListeners();
    }

    //******************************************************************
    //                      LISTENERS METHODS
    //******************************************************************
    @Override
    public void onClick(View v) {
        // The back icon goes through onBackPressed, so it behaves like the system back key.
        if(v==backIcon)
            onBackPressed();
    }

}
