/*
 * Shows the fair-play guarantee screen from the activity_fair_play_guarantee_playstore layout. Two
 * tabs, "our role" and "your role", switch between their containers, and four text items are drawn
 * underlined. onCreate sets the locale from the saved language and inflates the layout. It then
 * runs initViews, which finds the views and shows "our role" first, and then setListeners, which
 * routes clicks on the back button and both tabs to onClick. The tab state lives only in the
 * our-role container's visibility, and redirectToFeedBack starts ActivityFeedbackCard.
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

public class ActivityFairPlayGuaranteePlaystore extends AppCompatActivity implements View.OnClickListener {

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
     * Depends on setContentView having run in onCreate so these ids resolve. It assigns the
     * session field, which differs from the local variable of the same name in onCreate.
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
        // The underline flag is OR-ed into the current flags, so flags the view already had are
        // kept.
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
     * Reads the our-role container's visibility to decide the direction. The shown tab gets the
     * filled background, white text and a visible container, while the other gets the disabled
     * background, black text and a gone container. A tap on either tab lands here, so tapping the
     * tab already shown also switches away from it.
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
        // Dispatch compares the clicked view with the stored fields by reference. Any other view
        // does nothing.
        if (view == backButton)
            onBackPressed();
        else if (view == ourRoleTab || view == yourRoleTab)
            toggleTabs();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppPreferences session = new AppPreferences(ActivityFairPlayGuaranteePlaystore.this);
        // Language type 2 gives Hindi, 1 English and 3 Portuguese. The configuration is applied to
        // the base resources before setContentView so inflation uses the localized strings.
        if (session.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee_playstore);
        } else if (session.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee_playstore);
        } else if (session.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_fair_play_guarantee_playstore);
        }
        // setListeners relies on the views initViews looks up, so this order is required.
        initViews();
        setListeners();
    }

    /**
     * The public method with a View parameter has the form that an android:onClick attribute in
     * the layout can call.
     */
    public void redirectToFeedBack(View v) {

        startActivity(new Intent(this, ActivityFeedbackCard.class));
    }

}
