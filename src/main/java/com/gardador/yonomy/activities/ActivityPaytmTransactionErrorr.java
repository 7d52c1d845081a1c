/*
 * Shows a payment error screen for a contest payout and lets the user dismiss it, go change the
 * payout account number, or resend the claim. onCreate picks the locale from the stored language
 * type and inflates the layout. initViews then reads the intent extras and chooses one of two
 * modes: the "user_from" extra selects the transaction-error texts with a "Got it" button, and
 * otherwise the claim-winnings texts with a "Claim" button are used. onClick reads that button
 * label to decide between closing and calling claimContest, which encrypts the pool and
 * transaction ids, posts them, and hands the reply to a response handler built on this activity.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class ActivityPaytmTransactionErrorr extends AppCompatActivity implements View.OnClickListener {

    /**
     * Wraps the base context with Calligraphy so the library can apply its fonts to the views this
     * activity inflates.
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
    /**
     * The three fields start as empty strings; initViews overwrites the two ids with whatever the
     * extras hold, which may be null.
     */
    private String transactionErrorMsg = "";
    private String user_transaction_id = "";
    private String user_contest_pool_id = "";
    private AppPreferences session;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityPaytmTransactionErrorr.this);

        // Each branch switches the process default locale and the base resources before
        // setContentView, so the layout inflates with strings for that language (2 Hindi, 1
        // English, 3 Portuguese). The views looked up in initViews exist only after one of these
        // branches has set the layout.
        if(session.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr);
        } else if(session.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr);
        } else if(session.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_paytm_transaction_errorr);
        }

        // initViews must run before setClickListeners, because it assigns the views that receive
        // the listeners.
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        claimText.setOnClickListener(this);
        changePaytmNoText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initViews() {
        // The loader is created here for this activity, before claimContest shows it or showError
        // hides it.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        session = new AppPreferences(ActivityPaytmTransactionErrorr.this);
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

        // Sets the highlighted default text; in claim mode setClaimWinningsTexts later replaces it
        // with plain red text.
        claimLaterText.setText(buildClaimLaterSpan());

        // The message arrives as HTML and is rendered with Html.fromHtml. An empty value hides the
        // view, and when the extra is absent the view keeps the visibility set in the layout.
        if(getIntent().hasExtra("transaction_error_msg")) {
            transactionErrorMsg = getIntent().getExtras().getString("transaction_error_msg");
            if(!TextUtils.isEmpty(transactionErrorMsg)) {
                paytmErrorText.setVisibility(View.VISIBLE);
                paytmErrorText.setText(Html.fromHtml(transactionErrorMsg));
            } else {
                paytmErrorText.setVisibility(View.GONE);
            }
        }
        // Bundle.getString returns null for a missing key, so either id can become null here even
        // though the fields start empty.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            user_contest_pool_id = extras.getString("user_contest_pool_id");
            user_transaction_id = extras.getString("user_contest_transaction_id");
        }

        // Only the presence of "user_from" selects the mode; its value is never read.
        if(getIntent().hasExtra("user_from")) {
            setTransactionErrorTexts();
        } else {
            setClaimWinningsTexts();
        }
    }

    /**
     * Colors the fixed phrase "My Contest - Past" red, where 17 is its length. If the phrase
     * starts at index 20, the span covers 20 to 37. setSpan rejects a negative start, so every
     * translation of text_claim_later must contain the phrase unchanged.
     */
    private SpannableString buildClaimLaterSpan() {
        String text = getString(R.string.text_claim_later);
        int redFrom = text.indexOf("My Contest - Past");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light)), redFrom, redFrom + 17, 0);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        if(v == changePaytmNoText) {
            // Forwards both ids to the account confirmation screen, then finishes so this screen
            // is not left behind it.
            startActivity(new Intent(ActivityPaytmTransactionErrorr.this, ActivityConfirmPaytmAccount.class)
            .putExtra("user_contest_pool_id", user_contest_pool_id)
            .putExtra("user_contest_transaction_id", user_transaction_id));
            finish();
        } else if(v == backButton) {
            finish();
        } else if(v == claimText) {
            // The button label acts as the mode flag: only setTransactionErrorTexts sets "Got it",
            // so this closes the screen in that mode and sends the claim otherwise. Changing the
            // label in either setter changes this decision.
            if(claimText.getText().toString().equals("Got it")) {
                finish();
            } else {
                claimContest();
            }
        }
    }

    /**
     * Builds {"USER_TRANSACTION_ID": ..., "USER_CONTEST_POOL_ID": ...} from the fields and
     * encrypts the JSON string with CryptoHelper. It posts the ciphertext as the form field
     * requestParams to /cash/contestclaimrequest, together with the session's authorization key,
     * user id, security hash and uuid. The loader is shown first and showError hides it; with no
     * network, only the internet dialog appears and no request is made.
     */
    final void claimContest() {
        String encryptedURL = "";
        if (NetworkUtils.isNetworkAvailable(ActivityPaytmTransactionErrorr.this)) {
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
                    // The reply goes to a PaytmTransactionResponseHandler that holds this
                    // activity.
                    PostApiRequest.configure("/cash/contestclaimrequest",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedURL)
                                    .build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new PaytmTransactionResponseHandler(ActivityPaytmTransactionErrorr.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(ActivityPaytmTransactionErrorr.this);
        }
    }

    /**
     * Claim mode: replaces the highlighted span with plain red text and labels the button "Claim",
     * which onClick treats as a request to send the claim.
     */
    public void setClaimWinningsTexts() {
        headerText.setText("Claim My Winnings");
        claimLaterText.setText("Ignore if already rectified");
        claimLaterText.setTextColor(getResources().getColor(R.color.red_new));
        claimText.setText("Claim");
        followingErrorText.setText("Paytm Error!\nWe faced the following error from Paytm while transferring your payment.");
        rectificationText.setText("Correct the Error and Claim again.\nIn case if error continues, please contact Paytm.");
    }

    /**
     * Error mode: the "Got it" label set here makes onClick close the screen instead of claiming;
     * the claim-later span is rebuilt in case a caller changed it.
     */
    public void setTransactionErrorTexts() {
        headerText.setText("PayTM Transaction Error");
        claimText.setText("Got it");
        claimLaterText.setText(buildClaimLaterSpan());
        followingErrorText.setText("Paytm Error!\nWe faced the following error from Paytm while transferring your payment.");
        rectificationText.setText("Correct the Error and Claim again.\nIn case if error continues, please contact Paytm.");
    }

    /**
     * Reports a generic failure in a snackbar on the root layout and hides the loader that
     * claimContest showed.
     */
    public void showError(){
        AppUtils.showSnackbar(parentLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
