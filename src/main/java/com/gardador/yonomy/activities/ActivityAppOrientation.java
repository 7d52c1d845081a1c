/*
 * Reads the video link and the button label from the launching intent in onCreate, and hides the
 * watch button when there is no link. Both buttons share one onClick, which tells them apart by
 * comparing the clicked view with the stored button fields.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.gardador.yonomy.R;

/**
 * The app orientation: opens the orientation video given in "app_orientation_video". Opened from
 * home ("is_from_home" = "1") it closes on continue; after sign-up it goes on to the home page
 * with the welcome bonus. "button_name" relabels the continue button.
 */
public class ActivityAppOrientation extends AppCompatActivity implements View.OnClickListener {
    private Button watchButton;
    private Button continueButton;
    private String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_orientation);
        video = getIntent().getStringExtra("app_orientation_video");
        watchButton = (Button) findViewById(R.id.btn_watch_orientation);
        continueButton = (Button) findViewById(R.id.btn_continue_orientation);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("button_name"))) {
            continueButton.setText(getIntent().getStringExtra("button_name"));
        }
        // GONE also frees the button's space, and hiding it for a null or empty link keeps onClick
        // from ever parsing such a value.
        watchButton.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
        watchButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == watchButton) {
            // Hands the parsed link to whatever app handles ACTION_VIEW, and this activity stays
            // open behind it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video)));
        } else if (view == continueButton) {
            // A missing extra gives null, so equals is false and the post-sign-up path runs; only
            // the exact string "1" skips the home page.
            if (!"1".equals(getIntent().getStringExtra("is_from_home"))) {
                Intent homePage = new Intent(this, ActivityHomePage.class);
                homePage.putExtra("show_welcome_bonus", "1");
                // These three flags together start the home page as the root of a fresh task and
                // clear every screen beneath it.
                homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                homePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homePage);
            }
            // Runs on both paths, so when opened from home the continue button only returns to the
            // caller.
            finish();
        }
    }
}
