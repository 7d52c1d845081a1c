/*
 * Shows a static help list built from the localized string array R.array.Help, with a back icon
 * and a header row that returns to the home page. onCreate applies the stored language, inflates
 * the layout, logs a Flurry help-visit event, binds views with ButterKnife, and attaches a
 * HelpAdapter to the RecyclerView. The click handlers back() and lEarn() are wired by the view
 * binding rather than set in this class.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.session.AppPreferences;
import app.ui.HelpAdapter;

public class ActivityHelp extends AppCompatActivity {

    AppPreferences session;
    @InjectView(R.id.relative_help_header)
    RelativeLayout relative_help_header;

    @InjectView(R.id.imageview_help)
    ImageView imageview_help;

    @InjectView(R.id.textview_help_header)
    TextView textview_help_header;

    @InjectView(R.id.linear_help_header)
    LinearLayout linear_help_header;

    @InjectView(R.id.recyclerview_help)
    RecyclerView recyclerview_help;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);

        // Apply the user's chosen language (2 = Hindi, 1 = English, 3 = Portuguese) before inflating
        if (session.getLanguageType() == 2) {
            // The locale is updated before setContentView and before the help array is read, so
            // both the layout and the list use this language.
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_help);

        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_help);

        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_help);

        }

        // Logging needs only session data and resources, so it can run before the views are bound.
        logVisitEvent();
        // Binding has to follow setContentView, and recyclerview_help is used right after it.
        ButterKnife.inject(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview_help.setLayoutManager(linearLayoutManager);
        recyclerview_help.setItemAnimator(new DefaultItemAnimator());
        // Each entry of the string array becomes one list row, so changing the help content means
        // editing that array resource.
        HelpAdapter helpAdapter = new HelpAdapter(this,getResources().getStringArray(R.array.Help));
        recyclerview_help.setAdapter(helpAdapter);
    }

    private void logVisitEvent() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_help_visit), params);
    }

    @OnClick(R.id.imageview_help)
    public void back(){
        finish();
    }

    @OnClick(R.id.linear_help_header)
    public void lEarn(){

        // CLEAR_TASK together with NEW_TASK empties the current task, so the home page becomes the
        // only activity in it and back will not return to help.
        Intent homeIntent = new Intent(this, ActivityHomePage.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        finish();
    }
}
