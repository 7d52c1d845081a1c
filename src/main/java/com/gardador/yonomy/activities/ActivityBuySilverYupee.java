/*
 * Lets the user choose or type an amount of silver yupees and pay for it through the Paytm payment
 * SDK. onCreate applies the saved language, binds the views, registers listeners and requests the
 * preset amounts; applyPresetOptions then fills the three preset buttons and the offer banner from
 * a result object. buySilver posts the encrypted amount to /cash/buysilver, startPayment and
 * launchPaytm start a payment from the order data in a join response, and updateSilverBalance
 * posts a transaction id to /cash/updatesilver. showTransactionStatus opens the status screen with
 * the details JSON. Each request hands this activity to its listener and shows the shared loader
 * first; showError hides that loader again.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.pojo.PojoPresetSilverOptions;
import com.gardador.yonomy.pojo.PojoUpdateSilverBalance;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.FormBody;

public class ActivityBuySilverYupee extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in initViews and used as the context for the session and for Glide.
     */
    private Context context;

    RelativeLayout mainLayout;
    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView headerText, availableBalanceText, availableBalanceDecimal, availableSilverText;
    TextView amountToPayText, amountToPayDecimal, buyButton;
    private ImageView silverIcon, bannerImage;
    AppCompatEditText amountInput;
    private LinearLayout presetLayout, presetOneLayout, presetTwoLayout, presetThreeLayout;
    LinearLayout amountLayout;
    private TextView presetOneText, presetTwoText, presetThreeText;

    PojoPresetSilverOptions presetOptions;
    DecimalFormat decimalFormat;
    AppController appController;
    /**
     * Built once in initViews. It supplies the authorization key, user id, security hash and uuid
     * sent with the preset and update requests, and the stored silver balance.
     */
    AppPreferences session;
    /**
     * Holds the last amount passed to buySilver. It is stored just before that request is sent and
     * starts as an empty string.
     */
    String pendingAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        // Each of the three language codes sets the default locale and updates the base resources
        // before inflating the layout, so the layout's strings resolve in that language.
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buy_silver_yupee);
        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buy_silver_yupee);
        } else  if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_buy_silver_yupee);
        }

        // initViews must run first, because setListeners and loadPresetOptions use the views,
        // appController and session that it assigns.
        initViews();
        setListeners();
        loadPresetOptions();
    }


    private void setListeners() {
        buyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        presetOneLayout.setOnClickListener(this);
        presetTwoLayout.setOnClickListener(this);
        presetThreeLayout.setOnClickListener(this);
        amountInput.addTextChangedListener(new YupeeAmountWatcher(this));
    }


    private void initViews() {
        context = ActivityBuySilverYupee.this;
        appController = (AppController) getApplicationContext();
        // Registers this activity with the application-wide loader, so later showLoader and
        // hideLoader calls act on this screen.
        appController.createLoader(ActivityBuySilverYupee.this);
        session = new AppPreferences(context);
        decimalFormat = new DecimalFormat("0.00");

        mainLayout = findViewById(R.id.relative_main_buy_silver);
        topBar = findViewById(R.id.relative_top_bar);
        backButton = findViewById(R.id.iv_back);
        headerText = findViewById(R.id.tv_header);
        availableSilverText = findViewById(R.id.textview_ava_sil_yupee);
        silverIcon = findViewById(R.id.iv_silver_icon_entry_fee);
        availableBalanceText = findViewById(R.id.tv_ava_silver_balance);
        availableBalanceDecimal = findViewById(R.id.tv_ava_silver_balance_decimal);
        amountInput = findViewById(R.id.et_buy_silver_yupee);
        presetOneLayout = findViewById(R.id.ll_predefine_yupees_one);
        presetOneText = findViewById(R.id.textview_predefine_yupees_one);
        presetTwoLayout = findViewById(R.id.ll_predefine_yupees_two);
        presetTwoText = findViewById(R.id.textview_predefine_yupees_two);
        presetThreeLayout = findViewById(R.id.ll_predefine_yupees_three);
        presetThreeText = findViewById(R.id.textview_predefine_yupees_three);
        amountToPayText = findViewById(R.id.tv_amount_to_be_paid);
        amountToPayDecimal = findViewById(R.id.tv_amount_to_be_paid_decimal);
        buyButton = findViewById(R.id.tv_buy);
        amountLayout = findViewById(R.id.linear_amount_to_paid);
        presetLayout = findViewById(R.id.ll_preset_value);
        // The preset row stays hidden until applyPresetOptions receives three non-empty options.
        presetLayout.setVisibility(View.GONE);
        bannerImage = findViewById(R.id.iv_banner);

        // Buy starts dark-styled, disabled and not clickable, and the amount-to-pay row is hidden.
        // A tap on Buy is not delivered to onClick while it stays disabled.
        buyButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        buyButton.setTextColor(getResources().getColor(android.R.color.black));
        buyButton.setClickable(false);
        buyButton.setEnabled(false);
        amountLayout.setVisibility(View.GONE);
        decimalFormat.setMaximumFractionDigits(2);

        updateBalanceDisplay();
    }


    final void loadPresetOptions() {
        // Offline, only the internet dialog is shown, and the loader is never started.
        if (NetworkUtils.isNetworkAvailable(ActivityBuySilverYupee.this)) {
            appController.showLoader();
            // No form body is sent for the preset options. Only the session credentials go with
            // the request.
            PostApiRequest.configure(
                    "/cash/presetsilveroptions",
                    null,
                    session.getAuthorizationKeyNew(),
                    session.getUserIdNew(),
                    session.getSecurityHashNew(),
                    session.getUuidNew()).send().setListener(new BuySilverResultCallback(ActivityBuySilverYupee.this));
        } else {
            appController.showInternetDialog(this);
        }
    }

    final void updateBalanceDisplay() {
        // Parses the stored balance as a BigDecimal, so the rounding below works on the exact
        // decimal value rather than a float.
        BigDecimal balance = new BigDecimal(session.getSilverYupees());
        // Fixed locale so the decimal separator is always a point
        String formatted = String.format(Locale.US, "%.2f", balance);
        // Example: a stored "125.5" formats as "125.50" and splits into "125" and ".50". A stored
        // "7.005" rounds half-up to "7.01".
        String[] parts = formatted.split("\\.");

        availableBalanceText.setText(parts[0]);
        availableBalanceDecimal.setText("." + parts[1]);
    }


    @Override
    public void onBackPressed() {
        // When the caller passed a "screen" extra, back asks the controller to fetch learner
        // transactions for "Silver" instead of doing the default back action, and this activity is
        // not finished here.
        if (getIntent().hasExtra("screen")) {
            appController.fetchLearnerTransaction(ActivityBuySilverYupee.this, "Silver");
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == buyButton) {
            // An empty field is ignored. Otherwise the raw text is passed on as the amount, with
            // no further parsing here.
            if (!TextUtils.isEmpty(amountInput.getText().toString())) {
                AppUtils.logEvent(ActivityBuySilverYupee.this, "Buy clicked from add silver screen");
                buySilver(amountInput.getText().toString());
            }
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == presetOneLayout) {
            // Each preset tap copies that button's text into the input, which also fires the text
            // watcher registered in setListeners.
            amountInput.setText(presetOneText.getText().toString());
        } else if (view == presetTwoLayout) {
            amountInput.setText(presetTwoText.getText().toString());
        } else if (view == presetThreeLayout) {
            amountInput.setText(presetThreeText.getText().toString());
        }
    }


    final void buySilver(String totalAmount) {
        if (NetworkUtils.isNetworkAvailable(ActivityBuySilverYupee.this)) {
            appController.showLoader();
            // The amount is recorded before the request is built, so it holds the latest attempt
            // even if sending fails.
            pendingAmount = totalAmount;

            JsonObject request = new JsonObject();
            // For an input of "100" the plain request is {"SILVER_YUPEE":"100","BUY_FOR":"0"}, and
            // it is sent only in encrypted form.
            request.addProperty("SILVER_YUPEE", totalAmount);
            request.addProperty("BUY_FOR", "0");

            CryptoHelper crypto = new CryptoHelper();
            String encrypted = "";
            if (!TextUtils.isEmpty(request.toString())) {
                try {
                    String reqParams = request.toString();
                    encrypted = crypto.encrypt(reqParams);
                } catch (Exception e) {
                    // When encryption throws, the payload falls back to an empty string and the
                    // request below is still sent.
                    e.printStackTrace();
                    encrypted = "";
                }
            }

            try {
                String payload = encrypted;
                // The whole encrypted JSON travels as the single form field requestParams.
                FormBody body = new FormBody.Builder()
                        .add("requestParams", payload)
                        .build();

                // Credentials here are read through new AppPreferences instances rather than the
                // session field. The listener also receives the amount that was sent.
                PostApiRequest.configure(
                        "/cash/buysilver",
                        body,
                        new AppPreferences(ActivityBuySilverYupee.this).getAuthorizationKeyNew(),
                        new AppPreferences(ActivityBuySilverYupee.this).getUserIdNew(),
                        new AppPreferences(ActivityBuySilverYupee.this).getSecurityHashNew(),
                        new AppPreferences(ActivityBuySilverYupee.this).getUuidNew())
                        .send().setListener(new BuySilverResultListener(ActivityBuySilverYupee.this, totalAmount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppController controller = (AppController) getApplicationContext();
            controller.showInternetDialog(this);
        }
    }


    final void updateSilverBalance(String transactionId) {
        // Unlike buySilver, this runs straight to the loader and request. It posts
        // {"TRANSACTION_GUID": id}, encrypted, as requestParams, and its listener receives the
        // same id.
        appController.showLoader();
        JsonObject body = new JsonObject();
        body.addProperty("TRANSACTION_GUID", transactionId);

        CryptoHelper crypto = new CryptoHelper();
        String encrypted = "";
        if (!TextUtils.isEmpty(body.toString())) {
            try {
                String data = body.toString();
                encrypted = crypto.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
                encrypted = "";
            }
        }

        if (encrypted != null) {
            try {
                FormBody paramBody = new FormBody.Builder()
                        .add("requestParams", encrypted)
                        .build();

                PostApiRequest.configure(
                        "/cash/updatesilver",
                        paramBody,
                        session.getAuthorizationKeyNew(),
                        session.getUserIdNew(),
                        session.getSecurityHashNew(),
                        session.getUuidNew())
                        .send().setListener(new BuySilverBalanceCallback(ActivityBuySilverYupee.this, transactionId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    void startPayment(PojoContestJoinResponse response) {
        try {
            // Any exception from a missing data object or from the payment setup is caught and
            // printed here, so the screen stays as it is with no message.
            launchPaytm(response.getData().getCHECKSUM(), response.getData().getTXNAMOUNT(), response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void showTransactionStatus(PojoUpdateSilverBalance balance, boolean success, String details) {
        // Both outcomes clear the input and open the status screen with the details JSON. Only
        // success adds show_sucess_page and finishes this activity; on that screen back then goes
        // home. After a failure, this screen stays under the status screen, so back returns here.
        if (success) {
            amountInput.setText("");
            startActivity(new Intent(ActivityBuySilverYupee.this, ActivityBuyingSilverTransactionStatus.class)
                    .putExtra("show_sucess_page", "1").putExtra("details", details));
            finish();
        } else {
            amountInput.setText("");
            startActivity(new Intent(ActivityBuySilverYupee.this, ActivityBuyingSilverTransactionStatus.class)
                    .putExtra("details", details));
        }
    }


    public void launchPaytm(String checksum, String amount, PojoContestJoinResponse response) {
        PaytmPGService paytmService;
        // A null flag throws here and is caught in startPayment; any value other than "0" takes
        // the getProductionService() branch.
        if (response.getData().getPAYTMPAYMENTSERVER().equals("0")) {
            paytmService = PaytmPGService.getStagingService();
        } else {
            paytmService = PaytmPGService.getProductionService();
        }

        // The merchant, website, channel, order, industry and callback values come from the
        // response. CUST_ID comes from the local session, and TXN_AMOUNT and CHECKSUMHASH come
        // from the arguments, which startPayment takes from the same response.
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", response.getData().getMID());
        params.put("WEBSITE", response.getData().getWEBSITE());
        params.put("CHANNEL_ID", response.getData().getCHANNELID());
        params.put("ORDER_ID", response.getData().getORDERID());
        params.put("CUST_ID", session.getUserIdNew());
        params.put("INDUSTRY_TYPE_ID", response.getData().getINDUSTRYTYPEID());
        params.put("TXN_AMOUNT", amount);
        params.put("CALLBACK_URL", response.getData().getCALLBACKURL());
        params.put("CHECKSUMHASH", checksum);

        MessageLogger.log("okhttp: paytm param==", "" + params.toString());

        PaytmOrder order = new PaytmOrder(params);
        paytmService.initialize(order, null);
        // The transaction listener is given the full join response as well as this activity.
        PaytmTransactionListener listener = new PaytmTransactionListener(ActivityBuySilverYupee.this, response);
        paytmService.startPaymentTransaction(ActivityBuySilverYupee.this, true, true, listener);
    }


    /**
     * Each non-empty option replaces its button's text, while an empty one leaves the layout text
     * in place. The row is shown only when all three options are non-empty. For example, options
     * "50", "100" and "" update two buttons but keep the row hidden.
     */
    void applyPresetOptions(PojoPresetSilverOptions presetOptions) {
        if (!TextUtils.isEmpty(presetOptions.getData().getAddSilverOption1())) {
            presetOneText.setText(presetOptions.getData().getAddSilverOption1());
        }
        if (!TextUtils.isEmpty(presetOptions.getData().getAddSilverOption2())) {
            presetTwoText.setText(presetOptions.getData().getAddSilverOption2());
        }
        if (!TextUtils.isEmpty(presetOptions.getData().getAddSilverOption3())) {
            presetThreeText.setText(presetOptions.getData().getAddSilverOption3());
        }
        if (TextUtils.isEmpty(presetOptions.getData().getAddSilverOption1())
                || TextUtils.isEmpty(presetOptions.getData().getAddSilverOption2())
                || TextUtils.isEmpty(presetOptions.getData().getAddSilverOption3())) {
            presetLayout.setVisibility(View.GONE);
        } else {
            presetLayout.setVisibility(View.VISIBLE);
        }
        // An empty banner URL leaves the image untouched. Otherwise Glide shows no_image while
        // loading and also when the load fails.
        if (!TextUtils.isEmpty(presetOptions.getData().getBuySilverOfferBanner())) {
            DrawableTypeRequest imageRequest = Glide.with(context).load(presetOptions.getData().getBuySilverOfferBanner());
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(bannerImage);

        }
    }


    /**
     * Also hides progress, so any flow that began with showLoader ends here on error.
     */
    final void showError() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
