/*
 * Shows the outcome of a silver purchase from the intent extras. The "details" extra holds JSON
 * that Gson parses into a PojoUpdateSilverBalance, and the presence of "show_sucess_page" chooses
 * between the success and failure views. onCreate applies the saved language; initViews then binds
 * the views, registers the loader and fills the views, and setListeners wires up the history and
 * back buttons. Back after a success clears the task and opens the home page, while back after a
 * failure returns to the previous screen.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoUpdateSilverBalance;

import app.session.AppPreferences;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityBuyingSilverTransactionStatus extends AppCompatActivity implements View.OnClickListener {

    private Context context;

    private RelativeLayout mainLayout;
    private ImageView statusImage, silverIcon, backButton;
    private LinearLayout silverLayout, walletBalanceLayout, historyLayout;
    private TextView amountText, addedSuccessText, walletText, timeText, orderIdText, updatedBalanceLabel, updatedBalanceText, failureReasonText, worthText, headerText;
    private View separatorView;

    private AppController appController;
    /**
     * Read only for the current silver balance, which both outcomes show as the updated balance.
     */
    private AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buying_silver_transaction_status);
        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buying_silver_transaction_status);
        } else  if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buying_silver_transaction_status);
        }
        initViews();
        setListeners();
    }

    private void setListeners() {
        historyLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


    private void initViews() {
        context = ActivityBuyingSilverTransactionStatus.this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityBuyingSilverTransactionStatus.this);
        session = new AppPreferences(context);

        mainLayout = findViewById(R.id.relative_main_transaction_status);
        statusImage = findViewById(R.id.iv_transaction_status_image);
        silverLayout = findViewById(R.id.lienar_silver_yupee);
        silverIcon = findViewById(R.id.iv_silver_icon);
        amountText = findViewById(R.id.tv_amount_user_adding);
        addedSuccessText = findViewById(R.id.textview_adding_successfully);
        walletText = findViewById(R.id.textview_yonomy_wallet);
        separatorView = findViewById(R.id.view_sepration);
        timeText = findViewById(R.id.tv_time);
        orderIdText = findViewById(R.id.tv_order_id);
        walletBalanceLayout = findViewById(R.id.liear_wallet_balance);
        updatedBalanceLabel = findViewById(R.id.textview_updated_balance);
        updatedBalanceText = findViewById(R.id.tv_updated_silver_balance);
        failureReasonText = findViewById(R.id.tv_fuiler_reason);
        worthText = findViewById(R.id.tv_worth_rupee);
        historyLayout = findViewById(R.id.ll_view_transaction_history);
        backButton = findViewById(R.id.iv_back);
        headerText = findViewById(R.id.tv_header);

        // Both views start hidden, and only showSuccess or showFailure makes them visible. With no
        // extras at all, they stay hidden and the other views keep their layout values.
        failureReasonText.setVisibility(View.GONE);
        worthText.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only whether the key is present matters; its value "1" is never read.
            if (getIntent().hasExtra("show_sucess_page")) {
                showSuccess(extras);
            } else {
                showFailure(extras);
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font settings apply to the views
        // inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("show_sucess_page")) {
            // NEW_TASK together with CLEAR_TASK empties the back stack, so after a success the
            // user cannot go back to the purchase or status screens. The home page also receives
            // home_manual_click set to true.
            startActivity(new Intent(ActivityBuyingSilverTransactionStatus.this, ActivityHomePage.class).putExtra("home_manual_click", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        // These are two separate checks, but a view can match at most one of them.
        if (view == historyLayout) {
            startActivity(new Intent(ActivityBuyingSilverTransactionStatus.this, ActivityTransactionHistory.class));
        }

        if (view == backButton) {
            onBackPressed();
        }
    }

    private void showSuccess(Bundle extras) {
        Gson gson = new Gson();
        // Gson returns null for a missing or empty details string, and then every update below is
        // skipped.
        PojoUpdateSilverBalance transactionDetails = gson.fromJson(extras.getString("details"), PojoUpdateSilverBalance.class);

        if (transactionDetails != null) {
            amountText.setText(transactionDetails.getData().getSilverYupee());
            addedSuccessText.setVisibility(View.VISIBLE);
            walletText.setVisibility(View.VISIBLE);
            timeText.setText(transactionDetails.getData().getTransactionDate());
            orderIdText.setText("Bank Txn Id: " + transactionDetails.getData().getOrderId());
            // The updated balance comes from the stored session value, not from the response.
            updatedBalanceText.setText(session.getSilverYupees());
            failureReasonText.setVisibility(View.GONE);

            statusImage.setImageResource(R.drawable.ic_silver_transaction_success_image);
            worthText.setVisibility(View.VISIBLE);
            // The worth is the silver amount halved. For example, "150" parses to 150.0 and
            // becomes 75.0, so the view reads "Worth " followed by the rupee_symbol string and
            // "75.0". A non-numeric amount makes parseFloat throw.
            String rupee = getString(R.string.rupee_symbol) + String.valueOf((Float.parseFloat(transactionDetails.getData().getSilverYupee()) / 2));
            worthText.setText("Worth " + rupee);
        }
    }


    private void showFailure(Bundle extras) {
        Gson gson = new Gson();
        PojoUpdateSilverBalance transactionDetails = gson.fromJson(extras.getString("details"), PojoUpdateSilverBalance.class);

        if (transactionDetails != null) {
            // For example, "150" is shown as "150 Addition Failed". Unlike on success, the order
            // id here is labelled "Order Id:".
            amountText.setText(transactionDetails.getData().getSilverYupee() + " Addition Failed");
            addedSuccessText.setVisibility(View.GONE);
            walletText.setVisibility(View.GONE);
            timeText.setText(transactionDetails.getData().getTransactionDate());
            orderIdText.setText("Order Id: " + transactionDetails.getData().getOrderId());
            updatedBalanceText.setText(session.getSilverYupees());
            failureReasonText.setVisibility(View.VISIBLE);
            // The reason view is made visible first and hidden again when there is no message. A
            // message is rendered as HTML.
            if (!TextUtils.isEmpty(transactionDetails.getErrorMessage())) {
                failureReasonText.setText(Html.fromHtml(transactionDetails.getErrorMessage()));
            } else {
                failureReasonText.setVisibility(View.GONE);
            }
            statusImage.setImageResource(R.drawable.ic_silver_transaction_failure_image);
            worthText.setVisibility(View.GONE);
        }
    }
}
