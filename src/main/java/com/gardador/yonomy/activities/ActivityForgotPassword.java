/*
 * Offers three account-recovery options and a back button, all served by one shared click
 * listener. Separate methods record a Flurry event for each kind of recovery, and the screen
 * closes itself when an activity launched with request code 0 returns result code 123.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;

public class ActivityForgotPassword extends AppCompatActivity {

    ImageView backButton;   //  back button image view
    TextView ypinText, yidText, yidYpinText;    //  text views to indicate options

    /**
     * Created when the field initializes, before onCreate, and it holds this activity; it is
     * attached to views only in bindClickListeners.
     */
    View.OnClickListener clickListener = new ForgotPasswordClickListener(ActivityForgotPassword.this);     //  common click listener for all views

    //  to bind views with click listener
    private void bindClickListeners() {
        // The views must already be found, so this runs after initViews in onCreate.
        backButton.setOnClickListener(clickListener);
        ypinText.setOnClickListener(clickListener);
        yidText.setOnClickListener(clickListener);
        yidYpinText.setOnClickListener(clickListener);
    }

    /**
     * Each of these three methods logs one Flurry event, whose name comes from a string resource.
     */
    final void logBothForgot() {    //  to log flurry event forgot both
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_forgot_both));
    }

    final void logPasswordForgot() {    //  to log flurry event forgot password
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_password));
    }

    final void logUsernameForgot() {    //  to log flurry event forgot username
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_event_forgot_username));
    }


    //  to initialize views
    private void initViews() {

        backButton = (ImageView) findViewById(R.id.imageview_forgot_pass_back);
        ypinText = (TextView) findViewById(R.id.textview_forgot_pass_ypin);
        yidText = (TextView) findViewById(R.id.textview_forgot_pass_yid);
        yidYpinText = (TextView) findViewById(R.id.textview_forgot_pass_yid_ypin);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves this screen open.
        if(requestCode == 0){
            if(resultCode == 123){
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        initViews();
        bindClickListeners();
    }
}
