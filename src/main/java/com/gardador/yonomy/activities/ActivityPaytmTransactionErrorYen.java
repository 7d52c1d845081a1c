/*
 * Shows a transaction error screen that renders the message from the intent as HTML. It offers a
 * way back or a switch to the change-number screen. `onCreate` applies the saved language and
 * inflates the layout. `initViews` then finds the views and reads the extras, and `setListeners`
 * attaches the click handlers. The change option forwards the pool id and transaction id it
 * received, then finishes this screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

import java.util.Locale;

public class ActivityPaytmTransactionErrorYen extends AppCompatActivity implements View.OnClickListener {

    private ImageView backIcon, errorIcon;
    private TextView headerText, followingErrorText, paytmErrorHtml, correctErrorText, retryPaymentText, contactPaytmText, gotItText, changePaytmText;
    private LinearLayout bottomBar, headerLayout, parentLayout;
    private AppPreferences session;
    private AppController appController;
    /**
     * Each defaults to "" and is replaced from the extras. `Bundle.getString` returns null for an
     * absent key, so any of them can end up null.
     */
    private String errorMessage = "", transactionId = "", poolId = "";

    /**
     * This method will initialize Click listeners for the screen
     */
    private void setListeners() {
        // Only these three views react to taps. The other texts are display-only.
        backIcon.setOnClickListener(this);
        gotItText.setOnClickListener(this);
        changePaytmText.setOnClickListener(this);
    }

    /**
     * This method will initialize all the views on the screen
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        session = new AppPreferences(this);
        parentLayout = (LinearLayout) findViewById(R.id.linear_parent_main);
        headerLayout = (LinearLayout) findViewById(R.id.relative_settings_header);
        backIcon = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);

        errorIcon = (ImageView) findViewById(R.id.imageview_error);
        followingErrorText = (TextView) findViewById(R.id.textview_following_error);
        paytmErrorHtml = (TextView) findViewById(R.id.textview_paytm_error_html);
        correctErrorText = (TextView) findViewById(R.id.textview_correct_error);
        retryPaymentText = (TextView) findViewById(R.id.textview_retry_payment);
        contactPaytmText = (TextView) findViewById(R.id.textview_contact_paytm);
        bottomBar = (LinearLayout) findViewById(R.id.liear_bottom_bar);
        gotItText = (TextView) findViewById(R.id.textview_got_it);
        changePaytmText = (TextView) findViewById(R.id.textview_change_paytm_no);


        // The message is shown only when the extra exists and is non-empty, and any HTML markup in
        // it is rendered. Without the extra, the view keeps the visibility set by the layout.
        if (getIntent().hasExtra("transaction_error_msg")) {
            errorMessage = getIntent().getExtras().getString("transaction_error_msg");
            if (!TextUtils.isEmpty(errorMessage)) {
                paytmErrorHtml.setVisibility(View.VISIBLE);
                paytmErrorHtml.setText(Html.fromHtml(errorMessage));
            } else {
                paytmErrorHtml.setVisibility(View.GONE);
            }
        }
        Bundle extras = getIntent().getExtras();
        // Both ids are read only when extras exist, and they are forwarded unchanged if the user
        // chooses to change the number.
        if (extras != null) {
            poolId = extras.getString("user_contest_pool_id");
            transactionId = extras.getString("user_contest_transaction_id");

        }
    }

    @Override
    public void onClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        } else if (v == gotItText) {
            onBackPressed();
        } else if (v == changePaytmText) {
            Intent changePaytm = new Intent(ActivityPaytmTransactionErrorYen.this, ActivityChangePaytmNoForYen.class).putExtra("user_contest_pool_id", poolId)
                    .putExtra("user_contest_transaction_id", transactionId);
            startActivity(changePaytm);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences session = new AppPreferences(ActivityPaytmTransactionErrorYen.this);
        if (session.getLanguageType() == 2) {
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_paytm_transaction_error_yen);
        } else if (session.getLanguageType() == 1) {
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_paytm_transaction_error_yen);
        } else if (session.getLanguageType() == 3) {
            String languageToLoad = "pt";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_paytm_transaction_error_yen);
        }
        initViews();
        setListeners();
    }
}
