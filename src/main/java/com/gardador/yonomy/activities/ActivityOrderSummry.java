/*
 * Shows the order summary for redeeming a reward and starts its payment. onCreate picks the locale
 * and layout, binds the views, then reads the launching intent's extras to fill in the product,
 * the shipping address, the quantity and the price fields. From those fields it shows either plain
 * totals or discounted totals. The plus and minus buttons change the quantity within the allowed
 * maximum and recompute the totals from the stored per-unit values. Pay sends an encrypted redeem
 * request, whose result comes back through handleTransactionResult and opens the payment mode
 * screen. Three local broadcast receivers are registered at the end of onCreate and unregistered
 * in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.util.TimeFormatter;
import app.session.AppPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Acts as the single click listener for back, address, pay, plus and minus; onClick tells them
 * apart by comparing view identity.
 */
public class ActivityOrderSummry extends AppCompatActivity implements View.OnClickListener {

    /**
     * The detail text views hold the amounts shown to the user; redeemReward and
     * handleTransactionResult read the payable and earned values back from them, so their text
     * must stay in step with the numeric fields.
     */
    private TextView paymentDetails, silverYupeeEarnedDetails, summaryTerms, payButton, totalPayableDetails,
            totalSavingDetails, totalAmountDetails, totalPayable, totalSaving, yupeesEarned, headerText, offerDescription;
    private ImageView backButton, productImage;
    private LinearLayout paymentDetailsContainer, totalAmountContainer, totalSavingContainer, totalPayableContainer,
            totalEarnedContainer;
    private TextView quantityText;
    private RelativeLayout mainLayout, headerLayout;
    private CardView productContainer;
    /**
     * Shown only when an address is required, shipping is available and the intent carries address
     * text; clicking it opens the address screen.
     */
    CardView addressContainer;
    private ImageView minusButton, plusButton;
    /**
     * Obtained by casting the application context in bindViews; it supplies typefaces, the
     * progress loader and the no-internet dialog.
     */
    AppController appController;
    private AppPreferences userSession;
    private View divider;
    TextView summaryAddress;
    /**
     * Lower bound for the quantity: decreaseQuantity never goes below 1, and it is overwritten
     * only when the intent carries a quantity string.
     */
    int quantity = 1;
    /**
     * Only discounted gets an initial value; addressRequired and shippingAvailable are assigned in
     * readShippingInfo, which runs only when the intent has extras, and onClick unboxes
     * addressRequired when pay is pressed.
     */
    Boolean addressRequired, shippingAvailable, discounted = false;
    /**
     * shippingId starts as the four-letter text "null", which TextUtils.isEmpty treats as
     * non-empty; it is replaced only when an address is required and shipping is available.
     */
    String shippingId = "null", rewardId;
    private TextView totalAmount;
    /**
     * The regular path uses unitPrice and orderTotal; the discounted path uses actualPrice,
     * discountPerUnit, totalPrice and totalSavingValue. yupeesRate is a percentage of the payable
     * amount.
     */
    double totalPrice, totalSavingValue, unitPrice, orderTotal, yupeesEarnedValue, savingPercent, yupeesRate, actualPrice, discountPerUnit;
    /**
     * With the default of 0 the plus button refuses every increase unless the intent supplies a
     * larger allowed quantity.
     */
    int maxQuantity = 0;

    /*
    * Broadcast receivers for address updates and transaction results
    * */

    private BroadcastReceiver defaultAddressReceiver = new OrderSummaryAddressReceiver(this);
    /**
     * Each receiver gets this activity so it can act on it; all three are registered in
     * registerReceivers and removed in onDestroy.
     */
    private BroadcastReceiver removeAddressReceiver = new OrderSummaryResetReceiver(this);
    private BroadcastReceiver transactionDoneReceiver = new OrderSummaryFinishReceiver(this);

    /*
    * Method to set typefaces dynamically
    * */
    private void setTypefaces() {
        // Applies the bold face to the header and the pay button and the regular face to every
        // other text view; it needs bindViews to have run first.
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        payButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        offerDescription.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        paymentDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        silverYupeeEarnedDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        summaryTerms.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalSaving.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalAmount.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalAmountDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalPayable.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalPayableDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        totalSavingDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        yupeesEarned.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        quantityText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        summaryAddress.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /*
    * Method read intent
    * */
    private void readIntentExtras() {
        // read intent extras
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read, and every price, quantity and flag keeps its field
        // default. The order matters: shipping, price and quantity must be stored before the
        // totals below are computed from them.
        if (bundle != null) {
            // read reward id
            rewardId = bundle.getString(getResources().getString(R.string.bundle_reward_id));
            // load product details read from intent
            loadProductDetails(bundle);
            // read shipping address
            readShippingInfo(bundle);
            // read price per unit
            unitPrice = parsePrice(bundle);
            // read quantity from intent
            quantity = readQuantity(bundle);
            // read max quantity
            maxQuantity = bundle.getInt(getResources().getString(R.string.bundle_allow_qty));
            // read whether offer is discounted or not
            discounted = bundle.getBoolean(getResources().getString(R.string.bundle_discounted_offer));
            // The rate string is a percentage; a value that does not parse as a number falls back
            // to 0, and with a rate of 0 the earned row is hidden.
            try {
                // read silver yupee rate
                yupeesRate = Double.parseDouble(bundle.getString(getResources().getString(R.string.bundle_yupees_earned)));

            } catch (NumberFormatException e) {
                e.printStackTrace();
                yupeesRate = 0;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                yupeesRate = 0;
            }
            // is offer is not discount hide discount TVs
            if (!discounted) {
                // Regular offers hide the total-amount and saving rows, leaving only the payable
                // and earned rows.
                setSavingsVisible(false);
                orderTotal = unitPrice * quantity;
                // Earned yupees are rounded up; for example a unit price of 199, quantity 1 and
                // rate 5 give 199 * 5 / 100 = 9.95, which becomes 10.
                yupeesEarnedValue = Math.ceil((orderTotal * yupeesRate) / 100);
                showTotals(String.valueOf(AppUtils.formatDecimal(orderTotal)), String.valueOf(AppUtils.formatDecimal(yupeesEarnedValue)));

            } else {

                // For discounted offers the per-unit discount is the actual price minus the
                // special price, and unitPrice is replaced by the actual price. That pre-discount
                // value is what redeemReward sends as the price per unit.
                setSavingsVisible(true);

                // read special price
                String specialPrice = bundle.getString(getResources().getString(R.string.bundle_special_price));
                // convert to double
                actualPrice = Double.parseDouble(bundle.getString(getResources().getString(R.string.bundle_actual_price)));
                // discount per unit
                discountPerUnit = actualPrice - Double.parseDouble(specialPrice);
                // multiply the actual price with quantity
                unitPrice = actualPrice;
                // Example: actual 500, special 400 and quantity 2 give a discount of 100 per unit,
                // a total of 1000, a saving of 200 and 800 payable; a rate of 5 earns ceil(800 * 5
                // / 100) = 40.
                totalPrice = unitPrice * quantity;
                // read the discount percentage
                String saving = bundle.getString(getResources().getString(R.string.bundle_saving));
                // The label shows the saving percentage exactly as the intent gives it; the
                // amounts themselves come from the per-unit discount, not from this percentage.
                totalSaving.setText(getResources().getString(R.string.text_total_saving) + "(" + saving + "%)");
                // saving percentage
                savingPercent = Double.parseDouble(saving);
                totalSavingValue = discountPerUnit * quantity;
                // calculate total yupees
                yupeesEarnedValue = Math.ceil((((totalPrice - totalSavingValue) * yupeesRate) / 100));

                // A price or saving string here that fails to parse throws out of
                // readIntentExtras, and onCreate turns that into the generic error snackbar.
                showDiscountedTotals(String.valueOf(AppUtils.formatDecimal(totalPrice)), String.valueOf(AppUtils.formatDecimal(totalSavingValue)),
                        String.valueOf(AppUtils.formatDecimal(totalPrice - totalSavingValue)), String.valueOf(AppUtils.formatDecimal(yupeesEarnedValue)));
            }
        }
    }

    /**
     * Shown by onCreate when reading the intent extras throws.
     */
    private void showError() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }

    /**
     * Recomputes everything from the per-unit values times the current quantity rather than
     * adjusting the previous totals, so repeated plus and minus clicks cannot drift.
     */
    private void updateTotalsDiscounted() {
        totalPrice = actualPrice * quantity;
        totalSavingValue = discountPerUnit * quantity;
        yupeesEarnedValue = Math.ceil((((totalPrice - totalSavingValue) * yupeesRate) / 100));
        showDiscountedTotals(String.valueOf(AppUtils.formatDecimal(totalPrice)), String.valueOf(AppUtils.formatDecimal(totalSavingValue)),
                String.valueOf(AppUtils.formatDecimal(totalPrice - totalSavingValue)), String.valueOf(AppUtils.formatDecimal(yupeesEarnedValue)));
    }

    /**
     * Same approach for regular offers: the total is the unit price times the quantity, and the
     * earned yupees are rounded up from the rate.
     */
    private void updateTotalsRegular() {
        orderTotal = unitPrice * quantity;
        yupeesEarnedValue = Math.ceil((orderTotal * yupeesRate) / 100);
        showTotals(String.valueOf(AppUtils.formatDecimal(orderTotal)), String.valueOf(AppUtils.formatDecimal(yupeesEarnedValue)));
    }

    /*
    * Method to bind listeners for view clicks,
    * Bind events on clicks
    * */
    private void bindClickListeners() {
        addressContainer.setOnClickListener(this);
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    /**
     * Does nothing at quantity 1, silently. Otherwise it updates the counter text and then the
     * totals on the path that matches the discounted flag.
     */
    private void decreaseQuantity() {
        // check if quantity is more than one
        if (quantity > 1) {
            // decrement quantity
            quantity--;
            // update tv with decreased quantity
            quantityText.setText(String.valueOf(quantity));
            if (discounted) {
                updateTotalsDiscounted();
            } else {
                updateTotalsRegular();
            }
        }
    }

    /*
    * Bind views of layouts
    * */
    private void bindViews() {
        // Must run before setTypefaces, bindClickListeners and readIntentExtras, since all of them
        // use the views and the controller assigned here.
        appController = (AppController) getApplicationContext();
        // get user session preferences
        userSession = new AppPreferences(this);
        mainLayout = findViewById(R.id.relative_order_summary_main);
        headerLayout = findViewById(R.id.relative_order_summry_header);
        backButton = findViewById(R.id.imageview_back);
        headerText = findViewById(R.id.textview_header);
        productContainer = findViewById(R.id.cardview_product_container);
        addressContainer = findViewById(R.id.cardview_address_container);
        offerDescription = findViewById(R.id.textview_order_summry_offer);
        minusButton = findViewById(R.id.tv_minus);
        quantityText = findViewById(R.id.tv_qty);
        plusButton = findViewById(R.id.tv_plus);
        productImage = findViewById(R.id.imageview_order_summry_offer);
        paymentDetails = findViewById(R.id.textview_order_summry_payment_details);
        divider = findViewById(R.id.view_liner);
        paymentDetailsContainer = findViewById(R.id.linear_payment_details_container);
        totalAmountContainer = findViewById(R.id.linear_total_amount);
        totalAmount = findViewById(R.id.textview_total_amount);
        totalAmountDetails = findViewById(R.id.textview_total_amount_details);
        totalSavingContainer = findViewById(R.id.lieanr_total_saving);
        totalSaving = findViewById(R.id.textview_total_saving);
        totalSavingDetails = findViewById(R.id.textview_total_saving_details);
        totalPayableContainer = findViewById(R.id.linear_total_payable);
        totalPayable = findViewById(R.id.textview_total_payable);
        totalPayableDetails = findViewById(R.id.textview_total_payable_details);
        totalEarnedContainer = findViewById(R.id.linear_total_earned);
        yupeesEarned = findViewById(R.id.textview_yupees_earned);
        silverYupeeEarnedDetails = findViewById(R.id.textview_silver_yupee_earned_details);
        summaryTerms = findViewById(R.id.textview_summry_terms);
        payButton = findViewById(R.id.textview_pay);
        summaryAddress = findViewById(R.id.textview_summry_address);
    }

    /**
     * Builds the analytics parameters from the user session and sends one event when the redeem
     * request succeeds.
     */
    private void logRedeemEvent() {
        // event params
        Map<String, String> valueParams = new HashMap<>();
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_user_id), userSession.getUserId());

        // The text of a double is never empty, so the offer value is always added, for example the
        // rupee_symbol string followed by 250.0.
        if (!TextUtils.isEmpty(String.valueOf(unitPrice))) {
            valueParams.put(ActivityOrderSummry.this.getResources().getString(R.string.flurry_key_offer_value), getResources().getString(R.string.rupee_symbol) + String.valueOf(unitPrice));
        }

        MessageLogger.log("flurry  params", "===" + valueParams.toString());
        // Log an flurry event
        FlurryAgent.logEvent(ActivityOrderSummry.this.getResources().getString(R.string.flurry_event_yoffer_summary_reedem_click), valueParams);
    }

    /**
     * Allows an increase only while the quantity is below maxQuantity. At the limit, for example
     * quantity 3 with a maximum of 3, it shows the max-quantity text followed by 3 instead.
     */
    private void increaseQuantity() {
        // check if quantity can be increased
        if (maxQuantity > quantity) {
            // increment quantity
            quantity++;
            // update tv with new quantity
            quantityText.setText(String.valueOf(quantity));
            // check if order is discounted
            if (discounted) {
                updateTotalsDiscounted();
            } else {
                updateTotalsRegular();
            }
        } else {
            AppUtils.showSnackbar(mainLayout, getString(R.string.text_max_qty) + maxQuantity);
        }
    }

    /*
    * Method to redeem reward for logged in user
    * */
    final void redeemReward() {
        // check network connectivity
        if (NetworkUtils.isNetworkAvailable(this)) {
            // gets payable total
            String amountStr = totalPayableDetails.getText().toString();
            // The payable amount is taken from the displayed text, which showTotals or
            // showDiscountedTotals set, by removing the rupee symbol prefix; what remains is
            // whatever AppUtils.formatDecimal produced.
            String rupeeSymbol = getResources().getString(R.string.rupee_symbol);
            amountStr = amountStr.replace(rupeeSymbol, "");
            // show progress loader
            appController.createLoader(this);
            // The loader is hidden only in the error branches of handleTransactionResult and in
            // showGenericError.
            appController.showLoader();
            // build request params
            JsonObject object = new JsonObject();
            // The request is built as JSON with the user id, shipping id, reward id, quantity,
            // unit price and payable total; the whole object is then encrypted into one form
            // field.
            object.addProperty("user_id", userSession.getUserId());
            object.addProperty("param_two", shippingId);
            object.addProperty("param_one", rewardId);
            // The quantity comes from the counter text, which readQuantity, increaseQuantity and
            // decreaseQuantity update together with the quantity field.
            object.addProperty("param_three", quantityText.getText().toString());//qty
            object.addProperty("param_four", String.valueOf(unitPrice));//price per unit
            object.addProperty("param_five", amountStr);//total value
            // encrypt param
            String requestParams = "";
            // get instance CryptoHelper class
            CryptoHelper cryptoHelper = new CryptoHelper();
            // requestParams starts empty; if encryption throws, that empty value stays in place.
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(object.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The encrypted text goes in a form body under requestParams, and the session's
            // authorization key, user id, security hash and uuid are passed along with the path.
            if (requestParams != null) {
                try {
                    // request parameters
                    RequestBody body = new FormBody.Builder()
                            .add("requestParams", requestParams)
                            .build();

                    /*
                    * make api call
                    *
                    * path:    Redeem  reward api
                    * */
                    PostApiRequest apiRequest = PostApiRequest.configure("/ycart/redeemedreward"
                            , body
                            , userSession.getAuthorizationKeyNew()
                            , userSession.getUserIdNew()
                            , userSession.getSecurityHashNew()
                            , userSession.getUuidNew());
                    // OrderSummaryCallback receives the response along with this activity. Any
                    // exception while building or sending the request is only printed, and the
                    // loader stays shown.
                    apiRequest.send().setListener(new OrderSummaryCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // With no network, no loader is shown and no request is made; only the no-internet
            // dialog appears.
            appController.showInternetDialog(this);
        }
    }

    /*
    * Register listeners of receivers
    * */
    private void registerReceivers() {
        /*
        * The receiver will return intent on the following situation
        *
        * Receiver will return intent if
        * Intent action is equal to broadcast_set_defult_address
        * */
        LocalBroadcastManager.getInstance(this).registerReceiver(defaultAddressReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_set_defult_address)));

        /*
        * The receiver will return intent on the following situation
        *
        * Receiver will return intent if
        * Intent action is equal to broadcast_transaction_done
        * */
        LocalBroadcastManager.getInstance(this).registerReceiver(transactionDoneReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_transaction_done)));

        /*
       * The receiver will return intent on the following situation
       *
       * Receiver will return intent if
       * Intent action is equal to broadcast_remove_address_update
       * */
        LocalBroadcastManager.getInstance(this).registerReceiver(removeAddressReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_remove_address_update)));
    }

    @Override
    public void onClick(View v) {

        // check if back is clicked
        if (v == backButton) {
            onBackPressed();
        }

        // check if address is clicked
        else if (v == addressContainer) {

            // check if rewardId is not empty
            if (!TextUtils.isEmpty(rewardId)) {
                // Opens the address screen with the reward id, the address-for value 101 and an
                // empty required-yupee extra; nothing happens when rewardId is empty.
                Intent addressIntent = new Intent(this, ActivityAddressForVouchersDelivery.class);
                addressIntent.putExtra(getResources().getString(R.string.bundle_reward_id), rewardId);
                addressIntent.putExtra(getResources().getString(R.string.bundle_address_for), 101);
                addressIntent.putExtra(getResources().getString(R.string.bundle_required_silver_yupee), "");
                startActivity(addressIntent);
            }
        } else if (v == payButton) {
            // check for shipping address
            if (addressRequired) {

                // check if shipping address is available
                if (shippingAvailable && !TextUtils.isEmpty(shippingId)) {
                    // When an address is required, redeeming goes ahead only if shipping is
                    // available and a non-empty shipping id was read. Otherwise the address screen
                    // is opened with just the reward id.
                    redeemReward();
                } else {

                    //Fire address intent
                    Intent addressIntent = new Intent(this, ActivityAddressForVouchersDelivery.class);
                    addressIntent.putExtra(getResources().getString(R.string.bundle_reward_id), rewardId);
                    startActivity(addressIntent);
                }

            } else {
                // Offers that need no address redeem directly; the shipping id sent is whatever
                // the field holds.
                redeemReward();
            }
        } else if (v == plusButton) {
            increaseQuantity();
        } else if (v == minusButton) {
            decreaseQuantity();
        }
    }

    /*
    * Callbacks
    * */

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language type picks the locale: 1 gives en, 2 gives hi and 3 gives pt. The
        // locale is set as default and pushed into the base context's resources before
        // setContentView, so the layout inflates with localized strings.
        super.onCreate(savedInstanceState);
        AppPreferences sessionManager = new AppPreferences(this);
        if (sessionManager.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_order_summry);
        } else if (sessionManager.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_order_summry);
        } else if (sessionManager.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_order_summry);
        }

        // bind views of the layout
        bindViews();
        // set typefaces
        setTypefaces();
        // bind on views clicks
        bindClickListeners();

        // Any exception while reading the extras, such as a quantity or price that does not parse,
        // is reported with the generic snackbar. onCreate then carries on and still registers the
        // receivers.
        try {
            // read details of product to be redeemed
            readIntentExtras();

        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
        // register listeners of receivers
        registerReceivers();
    }

    /**
     * Unregisters the same three receivers that registerReceivers added, before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        // un-register default address receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(defaultAddressReceiver);

        // un-register remove address receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(removeAddressReceiver);

        // un-register transaction done receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transactionDoneReceiver);
        super.onDestroy();
    }

    /**
     * Sets the unitPrice field as well as returning it; a missing or empty price gives 0.
     * Otherwise the rupee symbol is removed and the rest parsed, so rupee_symbol followed by 250
     * gives 250.0.
     */
    private double parsePrice(Bundle bundle) {
        // load price per unit reward
        unitPrice = 0;
        if (!TextUtils.isEmpty(bundle.getString(getResources().getString(R.string.bundle_price)))) {
            unitPrice = Double.parseDouble(bundle.getString(getResources().getString(R.string.bundle_price))
                    .replace(getResources().getString(R.string.rupee_symbol), ""));
        }
        return unitPrice;
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so both flags end up non-null here. The
     * shipping id is read whenever an address is required and shipping is available, even if the
     * address text is empty and the container is then hidden.
     */
    private void readShippingInfo(Bundle bundle) {
        // read whether shipping is required
        addressRequired = bundle.getBoolean(getResources().getString(R.string.bundle_shipping_requried));

        // Load shipping information
        shippingAvailable = bundle.getBoolean(getResources().getString(R.string.bundle_shipping_available));

        // check if address is required
        if (addressRequired != null && addressRequired) {
            // check if shipping option is available
            if (shippingAvailable) {
                addressContainer.setVisibility(View.VISIBLE);
                shippingId = bundle.getString(getResources().getString(R.string.bundle_shipping_id));
                // check if address is not empty
                if (!TextUtils.isEmpty(bundle.getString(getResources().getString(R.string.bundle_address)))) {
                    summaryAddress.setText(bundle.getString(getResources().getString(R.string.bundle_address)));
                } else {
                    addressContainer.setVisibility(View.GONE);
                }
            } else {
                addressContainer.setVisibility(View.GONE);
            }
        } else {
            addressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image only when the intent gives a non-empty image string, with no_image as both
     * placeholder and error drawable. The description is shown as spanned text through
     * AppUtils.toSpanned.
     */
    private void loadProductDetails(Bundle bundle) {
        // check if image is not empty
        if (!TextUtils.isEmpty(bundle.getString(getResources().getString(R.string.bundle_product_image)))) {
            com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(bundle.getString(getResources().getString(R.string.bundle_product_image)));
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.error(R.drawable.no_image);
            imageRequest.into(productImage);

        }

        // check if description is not empty
        if (!TextUtils.isEmpty(bundle.getString(getResources().getString(R.string.bundle_product_description)))) {
            offerDescription.setText(AppUtils.toSpanned(bundle.getString(getResources().getString(R.string.bundle_product_description))));
        }
    }

    /**
     * A missing or empty quantity leaves the current value, 1 by default, and the counter text as
     * laid out. A non-numeric quantity throws NumberFormatException up to onCreate.
     */
    private int readQuantity(Bundle bundle) {
        // read quantity from intent
        if (!TextUtils.isEmpty(bundle.getString(getResources().getString(R.string.bundle_qty)))) {
            quantityText.setText(bundle.getString(getResources().getString(R.string.bundle_qty)));
            quantity = Integer.parseInt(bundle.getString(getResources().getString(R.string.bundle_qty)));
        }
        return quantity;
    }

    /**
     * Toggles only the total-amount and saving rows; the payable row is visible for both regular
     * and discounted offers.
     */
    private void setSavingsVisible(boolean isVisible) {
        if (isVisible) {
            totalSavingContainer.setVisibility(View.VISIBLE);
            totalAmountContainer.setVisibility(View.VISIBLE);
        } else {
            totalSavingContainer.setVisibility(View.GONE);
            totalAmountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the payable amount behind the rupee symbol, and shows the earned row only when the
     * earned value parses to more than 0.
     */
    private void showTotals(String total, String earned) {
        totalPayableDetails.setText(getResources().getString(R.string.rupee_symbol) + total);
        if (Double.parseDouble(earned) > 0) {
            silverYupeeEarnedDetails.setText(earned);
            totalEarnedContainer.setVisibility(View.VISIBLE);
        } else {
            totalEarnedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the total, saving and payable rows for discounted offers. The earned row follows the
     * same greater-than-zero rule as showTotals.
     */
    private void showDiscountedTotals(String total, String saving, String payable, String earned) {
        totalAmountDetails.setText(getResources().getString(R.string.rupee_symbol) + total);
        totalSavingDetails.setText(getResources().getString(R.string.rupee_symbol) + saving);
        totalPayableDetails.setText(getResources().getString(R.string.rupee_symbol) + payable);
        if (Double.parseDouble(earned) > 0) {
            silverYupeeEarnedDetails.setText(earned);
            totalEarnedContainer.setVisibility(View.VISIBLE);
        } else {
            totalEarnedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the redeem response. On success with reward details it logs the analytics event
     * and opens the payment mode screen; on success without details nothing is done. On failure it
     * shows the server message or the generic error, hiding the loader in both cases.
     */
    void handleTransactionResult(PojoGenerateTransaction response) {
        String amountStr = totalPayableDetails.getText().toString();
        String rupeeSymbol = getResources().getString(R.string.rupee_symbol);
        amountStr = amountStr.replace(rupeeSymbol, "");

        if (response.isResultFlag()) {
            if (response.getRewardetails() != null) {
                // A failure while logging the analytics event is only printed, so it cannot stop
                // the move to payment.
                try {
                    // Log an flurry event
                    logRedeemEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The earned yupees passed on are whatever the earned text view currently shows.
                String silverYupees = silverYupeeEarnedDetails.getText().toString();

                /*
                * Make simplified payment option here
                * */
                Intent payIntent = new Intent(this, ActivitySelectPaymentMode.class);
                // The payment screen receives the server's transaction id, product name, redirect
                // url, api key, salt, email and first name, plus the payable amount read from the
                // display.
                payIntent.putExtra(getResources().getString(R.string.bundle_transaction_id), response.getRewardetails().getTransactionId());
                payIntent.putExtra(getResources().getString(R.string.bundle_product_name), response.getRewardetails().getProductName());
                payIntent.putExtra(getResources().getString(R.string.bundle_redirection_url), response.getRewardetails().getRedirectUrl());
                payIntent.putExtra(getResources().getString(R.string.bundle_api_key), response.getRewardetails().getApiKey());
                payIntent.putExtra(getResources().getString(R.string.bundle_salt), response.getRewardetails().getSalt());
                payIntent.putExtra(getResources().getString(R.string.bundle_email_id), response.getRewardetails().getEmailId());
                payIntent.putExtra(getResources().getString(R.string.bundle_first_name), response.getRewardetails().getFirstName());
                payIntent.putExtra(getString(R.string.bundle_amount), amountStr);
                payIntent.putExtra(getString(R.string.bundle_silver_yupees_earned), silverYupees);
                startActivity(payIntent);
            }
        } else {
            // check if error message is not empty
            if (!TextUtils.isEmpty(response.getErrorMessage())) {
                AppUtils.showSnackbar(mainLayout, response.getErrorMessage());
                appController.hideLoader();
            } else {
                showGenericError();
            }
        }
    }

    /**
     * Hides the loader and shows the generic failure snackbar; unlike showError, it also clears
     * the loader started by redeemReward.
     */
    final void showGenericError() {
        appController.hideLoader();
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }
}
