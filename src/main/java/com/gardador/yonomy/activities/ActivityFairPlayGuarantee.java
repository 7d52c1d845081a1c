/*
 * Shows the fair-play guarantee screen with two tabs, "our role" and "your role", each revealing
 * its own container, plus four underlined text items. onCreate applies the saved language and
 * inflates the layout. It then calls initViews, which looks up the views and sets the default tab,
 * and then setListeners, which makes this activity their click handler. The order matters because
 * the listeners go onto views found in initViews. The active tab is read from the our-role
 * container's visibility rather than kept in a field, and redirectToFeedBack opens
 * ActivityFeedbackCard.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import app.session.AppPreferences;

import java.util.Locale;

public class ActivityFairPlayGuarantee extends AppCompatActivity implements View.OnClickListener {

    private AppController appController;
    private AppPreferences session;

    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private TextView ourRoleTab;
    private TextView yourRoleTab;
    private LinearLayout ourRoleContainer;
    private LinearLayout yourRoleContainer;

    private TextView guaranteeTab;
    private TextView earningTab;
    private TextView responsibilityTab;
    private TextView commitmentTab;

    /**
     * Runs after setContentView so findViewById can see these ids. It also sets the session field,
     * which the local session in onCreate shadows.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        // Creates the app-wide loader bound to this activity.
        appController.createLoader(this);

        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerTitle = (TextView) findViewById(R.id.textview_header);

        ourRoleTab = (TextView) findViewById(R.id.textview_fair_play_our_role);
        yourRoleTab = (TextView) findViewById(R.id.textview_fair_play_your_role);
        ourRoleContainer = (LinearLayout) findViewById(R.id.tab_container_our_role);
        yourRoleContainer = (LinearLayout) findViewById(R.id.tab_container_your_role);

        //by default, the "our role" tab is active
        ourRoleContainer.setVisibility(View.VISIBLE);
        ourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
        ourRoleTab.setTextColor(Color.parseColor("#ffffff"));

        yourRoleContainer.setVisibility(View.GONE);
        yourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
        yourRoleTab.setTextColor(Color.parseColor("#000000"));

        guaranteeTab = (TextView) findViewById(R.id.textview_fair_play_guarantee);
        // OR-ing in the underline flag keeps any paint flags already set on the view.
        guaranteeTab.setPaintFlags(guaranteeTab.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);

        earningTab = (TextView) findViewById(R.id.textview_fair_play_earning);
        earningTab.setPaintFlags(earningTab.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);

        responsibilityTab = (TextView) findViewById(R.id.textview_fair_play_responsibility);
        responsibilityTab.setPaintFlags(responsibilityTab.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);

        commitmentTab = (TextView) findViewById(R.id.textview_fair_play_commitment);
        commitmentTab.setPaintFlags(commitmentTab.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        ourRoleTab.setOnClickListener(this);
        yourRoleTab.setOnClickListener(this);
    }

    /**
     * An active tab gets the filled roundshape background, white text and a visible container. An
     * inactive tab gets the disabled background, black text and a gone container. Both tabs call
     * this method, so a tap on either one flips the state, including a tap on the tab already
     * active.
     */
    private void toggleTabs() {
        if (ourRoleContainer.getVisibility() == View.VISIBLE) {
            ourRoleContainer.setVisibility(View.GONE);
            ourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
            ourRoleTab.setTextColor(Color.parseColor("#000000"));

            yourRoleContainer.setVisibility(View.VISIBLE);
            yourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
            yourRoleTab.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ourRoleContainer.setVisibility(View.VISIBLE);
            ourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard);
            ourRoleTab.setTextColor(Color.parseColor("#ffffff"));

            yourRoleContainer.setVisibility(View.GONE);
            yourRoleTab.setBackgroundResource(R.drawable.roundshape_bg_leaderboard_disabled);
            yourRoleTab.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the stored fields, and clicks from any other view
        // are ignored.
        if (view == backButton)
            onBackPressed();
        else if (view == ourRoleTab || view == yourRoleTab)
            toggleTabs();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppPreferences session = new AppPreferences(ActivityFairPlayGuarantee.this);
        // Type 2 selects Hindi, 1 English and 3 Portuguese. Updating the base context's resources
        // before setContentView makes the layout inflate with that language's strings.
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee);
        }
        // initViews must finish before setListeners, which attaches to the views it finds.
        initViews();
        setListeners();
    }

    /**
     * Public and taking a View, which is the signature an android:onClick layout attribute needs
     * to reach it.
     */
    public void redirectToFeedBack(View v) {

        startActivity(new Intent(this, ActivityFeedbackCard.class));
    }

}
