/*
 * Shows a payment error screen whose texts come from its layout and lets the user resend a contest
 * claim or go change the payout account number. onCreate sets the locale from the stored language
 * type and inflates the layout. initViews then finds the views and creates the loader, and
 * setClickListeners attaches this activity as the click handler. Unlike the sibling error screen,
 * it reads no intent extras and has a single mode, so every Claim click calls claimContest. Both
 * button clicks are logged through AppUtils.logEvent before acting.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityPaytmTransactionErrorrClaim extends AppCompatActivity implements View.OnClickListener {

    /**
     * Calligraphy wraps the base context so its fonts apply to the views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    LinearLayout parentLayout;
    private LinearLayout headerLayout;
    private ImageView backButton;
    private TextView headerText;
    private ImageView errorImage;
    private TextView followingErrorText;
    private TextView paytmErrorText;
    private TextView rectificationText;
    private TextView claimLaterText;
    private LinearLayout bottomBar;
    private TextView claimText;
    private TextView changePaytmNoText;
    private String transactionErrorMsg = "";
    private String user_transaction_id = "";
    private String user_contest_pool_id = "";
    private AppPreferences session;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityPaytmTransactionErrorrClaim.this);

        // Switches the default locale and base resources before setContentView, so the layout's
        // strings come out in the chosen language (2 Hindi, 1 English, 3 Portuguese). The lookups
        // in initViews depend on one of these branches having set the layout.
        if(session.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr_claim);
        } else if(session.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr_claim);
        } else if(session.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr_claim);
        }

        // The views must be found before listeners are attached to them.
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        claimText.setOnClickListener(this);
        changePaytmNoText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        // The loader belongs to the application controller and is created for this activity before
        // claimContest can show it.
        appController.createLoader(this);
        session = new AppPreferences(ActivityPaytmTransactionErrorrClaim.this);
        parentLayout = (LinearLayout) findViewById(R.id.linear_parent_main);
        headerLayout = (LinearLayout) findViewById(R.id.relative_settings_header);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_header);
        errorImage = (ImageView) findViewById(R.id.imageview_error);
        followingErrorText = (TextView) findViewById(R.id.textview_following_error);
        paytmErrorText = (TextView) findViewById(R.id.textview_paytm_error_html);
        rectificationText = (TextView) findViewById(R.id.textview_paytm_rectification);
        claimLaterText = (TextView) findViewById(R.id.textview_claim_later);
        bottomBar = (LinearLayout) findViewById(R.id.liear_bottom_bar);
        claimText = (TextView) findViewById(R.id.textview_claim);
        changePaytmNoText = (TextView) findViewById(R.id.textview_change_paytm_no);

    }

    @Override
    public void onClick(View v) {
        // Logs the event, opens the account confirmation screen with both ids, and finishes so
        // this screen does not remain behind it.
        if(v == changePaytmNoText) {
            AppUtils.logEvent(ActivityPaytmTransactionErrorrClaim.this, "Change paytm number clicked from paytm error screen");
            startActivity(new Intent(ActivityPaytmTransactionErrorrClaim.this, ActivityConfirmPaytmAccount.class)
                    .putExtra("user_contest_pool_id", user_contest_pool_id)
                    .putExtra("user_contest_transaction_id", user_transaction_id));
            finish();
        } else if(v == backButton) {
            finish();
        } else if(v == claimText) {
            // No label check happens here, so each Claim click logs an event and sends a new
            // request.
            AppUtils.logEvent(ActivityPaytmTransactionErrorrClaim.this, "Claim clicked on paytm error screen");
            claimContest();
        }
    }

    /**
     * Serializes the two ids as JSON, encrypts the string with CryptoHelper, and posts it as
     * requestParams to /cash/contestclaimrequest with the session's authorization key, user id,
     * security hash and uuid. The reply goes to a PaytmClaimCallback that holds this activity. The
     * loader is shown before the request and hidden by showError; when offline, only the internet
     * dialog is shown.
     */
    final void claimContest() {
        String encryptedURL = "";
        if (NetworkUtils.isNetworkAvailable(ActivityPaytmTransactionErrorrClaim.this)) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("USER_TRANSACTION_ID", user_transaction_id);
            jsonObject.addProperty("USER_CONTEST_POOL_ID", user_contest_pool_id);
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedURL = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedURL != null) {
                try {
                    PostApiRequest.configure("/cash/contestclaimrequest",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedURL)
                                    .build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new PaytmClaimCallback(ActivityPaytmTransactionErrorrClaim.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(ActivityPaytmTransactionErrorrClaim.this);
        }
    }

    /**
     * Shows the generic failure snackbar on the root layout and hides the loader that claimContest
     * showed.
     */
    public void showError() {
        AppUtils.showSnackbar(parentLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
