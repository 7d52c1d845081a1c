/*
 * Shows the user's shipping addresses from the server and finishes a reward flow against the
 * address whose isDefault flag is "1". onCreate applies the stored language, inflates the layout,
 * reads the launch extras and requests the address list. The Place Order button then goes down one
 * of two paths. When addressMode is 102, it checks the balance, shows a confirmation dialog and
 * calls redeemReward; otherwise it calls setDefaultShippingAddress. Every request encrypts a small
 * JSON payload with CryptoHelper and sends it with the session's authorization values. Results
 * come back through listener objects built with this activity, and local broadcasts link this
 * screen to the add-address and redemption screens.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoGenerateTransaction;
import com.gardador.yonomy.pojo.PojoSetShippingDetails;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeleteApiRequest;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.ui.GenericListAdapter;
import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/********************************************************************
 * This activity is related to Voucher Delivery Address.
 * This activity list the shipping address of the user,
 * Allow user to add or remove an address. Also
 * Deliver the Voucher to particular address.
 *********************************************************************/
public class ActivityAddressForVouchersDelivery extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by a new AddressVouchersAdapter on every successful list response, always wrapping
     * the same addresses list instance.
     */
    GenericListAdapter<PojoShippingAddressList.ShippingDetail> addressAdapter;
    AppPreferences userSession;
    AppController appController;
    /**
     * One shared list that is cleared and refilled in place, never reassigned, so the adapter and
     * every selection helper see the same entries. The helpers find the chosen address by scanning
     * for isDefault "1", not by the ListView's checked position.
     */
    List<PojoShippingAddressList.ShippingDetail> addresses = new ArrayList<>();
    private String languageCode;
    Locale locale;
    Configuration configuration;
    /**
     * Read from the launch extras and sent as param_one by redeemReward; it stays "" only when the
     * intent has no extras at all.
     */
    String rewardId = "";
    /**
     * Read by handleSetDefaultResponse for its broadcast extra. The selection helpers declare
     * locals with the same name, so their loops never write this field.
     */
    String shippingId = "";
    private RelativeLayout rootLayout;
    private RelativeLayout mainLayout;
    private ImageView backButton;
    private TextView headerText;
    private LinearLayout buttonsLayout;
    private TextView addAddressButton;
    private TextView editAddressButton;
    private TextView removeAddressButton;
    private ListView addressListView;
    private TextView placeOrderButton;
    /**
     * Written by validateYupeeBalance and read by showRedeemConfirmation. A yupeeType other than
     * Silver or Bronze leaves it at its previous value, false at first.
     */
    private boolean balanceValidated = false;
    /**
     * Read from the launch extras. The value 102 selects the redeem path and its button text, and
     * the value 101 makes onBackPressed check for a remaining default address; any other value
     * takes the deliver path.
     */
    private int addressMode;
    /**
     * Kept as a string and parsed with Integer.parseInt wherever it is compared or subtracted, so
     * a non-numeric value raises NumberFormatException at those points.
     */
    private String requiredYupees = "";
    private String rewardMode;
    private String yupeeType;
    private String rewardName;
    /**
     * This field and the next two are filled from the redeem response before the success dialog is
     * built, so they are already set when that dialog's listener, which holds this activity, runs.
     */
    String redemptionMessage;
    String deepLinkUrl;
    String voucherCode;
    /**
     * Sent as an extra in handleSetDefaultResponse. AddressVouchersAdapter sets it, with
     * shippingId, when it binds the address marked default.
     */
    String defaultAddress = "";

    // Broadcast receiver to invoke finish() from Redeem confirmation
    private BroadcastReceiver redeemReceiver = new BroadcastReceiver() {
        // Registered in onCreate for the redeem broadcast action and removed in onDestroy.
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    // Broadcast Receiver for add address
    private BroadcastReceiver addAddressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches the whole list rather than inserting one entry, so isDefault flags and
            // ordering always come from the server.
            fetchShippingAddresses();
        }
    };

    /***************************************************************
     * Send a broadcast message when user navigates back
     * and no default shipping address is left.
     ***************************************************************/
    private void sendRemoveAddressUpdate() {
        // The loop does not stop at the first match, so the last entry flagged "1" wins. The
        // broadcast goes out only when no entry is flagged, including when the list is empty.
        String shippingId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingId = addresses.get(i).getSDID();
            }
        }
        if (TextUtils.isEmpty(shippingId)) {
            Intent intent = new Intent(getResources().getString(R.string.broadcast_remove_address_update));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /************************************************************************
     * Initialise views.
     ************************************************************************/
    private void initViews() {
        // Must run after setContentView, because every findViewById below depends on the inflated
        // layout.
        appController = (AppController) getApplicationContext();
        rootLayout = (RelativeLayout) findViewById(R.id.relative_address_for_vouchers_delivery);
        backButton = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_general_settings_header);
        buttonsLayout = (LinearLayout) findViewById(R.id.linear_buttons);
        addAddressButton = (TextView) findViewById(R.id.tv_add_new_address);
        editAddressButton = (TextView) findViewById(R.id.tv_edit_adderss);
        removeAddressButton = (TextView) findViewById(R.id.tv_remove_address);
        addressListView = (ListView) findViewById(R.id.list_view_address_for_vouchers);
        placeOrderButton = (TextView) findViewById(R.id.textview_place_order);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main_vouchers_address);
        // With no extras at all, rewardId stays "", addressMode stays 0, and neither setText below
        // runs, so the button keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rewardId = bundle.getString(getResources().getString(R.string.bundle_reward_id));
            addressMode = bundle.getInt(getResources().getString(R.string.bundle_address_for));
            // Only the redeem path reads the yupee and reward extras, so for other modes
            // requiredYupees stays "" and yupeeType, rewardMode and rewardName stay null.
            if (addressMode == 102) {
                // Set Place Order button text
                placeOrderButton.setText(getResources().getString(R.string.text_place_order));
                requiredYupees = bundle.getString(getResources().getString(R.string.bundle_required_silver_yupee));
                rewardMode = bundle.getString(getResources().getString(R.string.bundle_reward_mode));
                yupeeType = bundle.getString(getResources().getString(R.string.bundle_yupee_type));
                rewardName = bundle.getString(getResources().getString(R.string.bundle_product_name));
                MessageLogger.log("Required Yupee", "===" + requiredYupees);
            } else {
                // Set Place Order button text
                placeOrderButton.setText(getResources().getString(R.string.text_deliver_address));
            }
        }
    }

    /*****************************************************************
     * Apply Typeface to all text views.
     *****************************************************************/
    private void applyTypefaces() {
        // Apply typeface to text views
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        addAddressButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        editAddressButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        removeAddressButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        placeOrderButton.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /**********************************************************
     * Set click listeners for all buttons & image views.
     **********************************************************/
    private void setClickListeners() {
        addAddressButton.setOnClickListener(this);
        editAddressButton.setOnClickListener(this);
        removeAddressButton.setOnClickListener(this);
        placeOrderButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /*****************************************************
     * Registering flurry event.
     ******************************************************/
    final void logRedemptionEvent() {
        // Matching is case-insensitive, so "voucher" and "VOUCHER" both log the voucher event. A
        // mode outside these three logs nothing.
        if (rewardMode.equalsIgnoreCase("Coupon") || rewardMode.equalsIgnoreCase("Voucher") || rewardMode.equalsIgnoreCase("Product")) {
            if (rewardMode.equalsIgnoreCase("Coupon")) {
                try {
                    // Each branch catches only Resources.NotFoundException for its event-name
                    // lookup, so a missing string resource skips that event without stopping the
                    // flow.
                    logFlurryEvent(getResources().getString(R.string.flurry_event_atr_coupon_redeemed));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else if (rewardMode.equalsIgnoreCase("Voucher")) {
                try {
                    logFlurryEvent(getResources().getString(R.string.flurry_event_voucher_redeemed));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else if (rewardMode.equalsIgnoreCase("Product")) {
                try {
                    logFlurryEvent(getResources().getString(R.string.flurry_event_atr_products_redeemed));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*****************************************************
     * Validate the Yupee balance and popup a dialog box
     * to confirm the redemption of the reward.
     ******************************************************/
    private void showRedeemConfirmation() {
        // Any exception from the balance check ends the flow here with the generic snackbar. This
        // includes a null yupeeType and a non-numeric yupee count, which would raise
        // NullPointerException or NumberFormatException.
        try {
            validateYupeeBalance();
        } catch (Exception e) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.msg_something_wrong));
            e.printStackTrace();
            return;
        }
        // Reads the field, not the return value, of validateYupeeBalance; both hold the same
        // result.
        if (balanceValidated) {
            final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dailog_transaction_confirmation);
            // The dialog ignores outside touches and the back key, so it closes only through the
            // cancel or redeem handlers set below.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayout earningLayout = (LinearLayout) dialog.findViewById(R.id.linear_earning_time_up);
            LinearLayout worthLayout = (LinearLayout) dialog.findViewById(R.id.ll_reward_worth);
            TextView earningInfo = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
            TextView redeemButton = (TextView) dialog.findViewById(R.id.textview_redeem);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.textview_cancle);
            TextView worthText = (TextView) dialog.findViewById(R.id.textview_reward_worth);
            TextView worthTextRs = (TextView) dialog.findViewById(R.id.textview_reward_worth_rs);
            ImageView yupeeImage = (ImageView) dialog.findViewById(R.id.iv_yupee_type);
            earningInfo.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            redeemButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            cancelButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            worthText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));

            // The cancel handler gets both this activity and the dialog, so it can act on either.
            cancelButton.setOnClickListener(new AddressDeliveryDialogListener(this,dialog));

            // Example: requiredYupees "0" hides the worth row, "250" shows " 250" beside a silver
            // or bronze icon, and "abc" only prints the stack trace and leaves the row visible.
            // The texts are set in every non-empty case, even after the row is hidden.
            if (!TextUtils.isEmpty(requiredYupees)) {
                try {
                    if (Integer.parseInt(requiredYupees) == 0) {
                        worthLayout.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                worthText.setText("This Reward is worth ");
                worthTextRs.setText(" " + requiredYupees);
                if (!TextUtils.isEmpty(yupeeType)) {
                    // Matching here is case-sensitive, unlike the rewardMode check, so "silver"
                    // keeps the layout's default image.
                    if (yupeeType.equals("Silver")) {
                        yupeeImage.setImageResource(R.drawable.ic_yupee_silver_large);
                    } else if (yupeeType.equals("Bronze")) {
                        yupeeImage.setImageResource(R.drawable.ic_bronze_icon);
                    }
                }
            } else {
                try {
                    worthLayout.setVisibility(View.GONE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The confirm handler is attached last, after the worth section is filled, and gets
            // the same activity and dialog pair as the cancel handler.
            redeemButton.setOnClickListener(new AddressDeliveryClickListener(this,dialog));
            dialog.show();
        }
    }

    /******************************************************************************
     * This method will be called when user click remove button.
     * Deletes the address marked as default.
     ******************************************************************************/
    private void deleteSelectedAddress() {
        // Each entry flagged "1" gets its own delete request as the loop finds it. The snackbar
        // appears only when no entry is flagged, and the list is refreshed from the server.
        String shippingId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingId = addresses.get(i).getSDID();
                deleteShippingAddress(shippingId);
            }
        }
        if (TextUtils.isEmpty(shippingId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

    /******************************************************************************************
     * This method finds the shipping detail whose 'isDefault' value is 1 and calls the api
     * to set it as the default shipping address.
     ******************************************************************************************/
    private void deliverToDefaultAddress() {
        // Each flagged entry starts its own set-default request. Only when none is flagged does
        // the user see the selection-required snackbar and no request is made.
        String shippingId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingId = addresses.get(i).getSDID();
                // Api call to set this address as default
                setDefaultShippingAddress(shippingId);
            }
        }
        if (TextUtils.isEmpty(shippingId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

    /*******************************************************************************************************
     * This method finds the shipping detail whose 'isDefault' value is 1 and shows the redeem
     * confirmation dialog for it.
     ******************************************************************************************************/
    private void confirmRedeemWithYupees() {
        // The address id is used here only to detect that a selection exists. Each flagged entry
        // opens its own confirmation dialog, and the id itself is not passed on.
        String shippingId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingId = addresses.get(i).getSDID();
                showRedeemConfirmation();
            }
        }
        if (TextUtils.isEmpty(shippingId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

    /*********************************************************************************************************
     * This method finds the shipping detail whose 'isDefault' value is 1 and calls the place order
     * api for redemption of reward.
     *********************************************************************************************************/
    final void redeemSelectedAddress() {
        // Package-visible, so code elsewhere in this package can start the redeem request once the
        // user confirms. It applies the same flag scan as the other helpers.
        String shippingId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingId = addresses.get(i).getSDID();
                // Api call to redeem reward with yupees
                redeemReward(shippingId);
            }
        }
        if (TextUtils.isEmpty(shippingId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

    /*********************************************************
     * This function is used to validate Yupees balance.
     *********************************************************/
    private boolean validateYupeeBalance() {
        // Example: requiredYupees "50" against a silver balance of "40" fails (50 > 40) and shows
        // the silver snackbar. A balance of exactly "50" passes, because only a strictly greater
        // requirement fails.
        if (yupeeType.equals("Silver")) {
            MessageLogger.log("silver yupees", "=======" + Integer.parseInt(userSession.getSilverYupees()));
            MessageLogger.log("required  yupees", "=======" + Integer.parseInt(requiredYupees));
            if (Integer.parseInt(requiredYupees) > Integer.parseInt(userSession.getSilverYupees())) {
                MessageLogger.log("required  yupees==,", "=======" + Integer.parseInt(requiredYupees));
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_validate_silver_yupee));
                balanceValidated = false;
            } else {
                balanceValidated = true;
            }
        } else if (yupeeType.equals("Bronze")) {
            // Same comparison as the silver branch, against the bronze balance and with the bronze
            // snackbar.
            if (Integer.parseInt(requiredYupees) > Integer.parseInt(userSession.getBronzeYupees())) {
                AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_validate_bronze_yupee));
                balanceValidated = false;
            } else {
                balanceValidated = true;
            }
        }
        return balanceValidated;
    }

    /********************************************************************************
     * Unregister broadcast receiver.
     ********************************************************************************/
    @Override
    protected void onDestroy() {
        // LocalBroadcastManager keeps strong references to registered receivers, and both
        // receivers are inner objects holding this activity. Without unregistering, the destroyed
        // activity would stay reachable and still react to broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addAddressReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(redeemReceiver);
        super.onDestroy();
    }

    /**************************************************************
     * Handle click events on back button.
     **************************************************************/
    @Override
    public void onBackPressed() {
        // The activity is already finishing when the broadcast is sent, but the addresses list is
        // still in memory, so the scan still works.
        super.onBackPressed();
        if (addressMode == 101) {
            sendRemoveAddressUpdate();
        }
    }

    /********************************************************************************************************************
     * Handle click events on add address, remove address and place order button. And send request for API
     * calls on remove address, set default address, and placeOrder button click.
     *********************************************************************************************************************/
    @Override
    public void onClick(View v) {
        // Views are compared by identity against the fields set in initViews.
        if (v == addAddressButton) {
            // Call activity for add address
            Intent intent = new Intent(ActivityAddressForVouchersDelivery.this, ActivityAddAddressForShopping.class);
            startActivity(intent);
        } else if (v == editAddressButton) {
            // Edit address has no action on this screen
        } else if (v == removeAddressButton) {
            deleteSelectedAddress();
        } else if (v == placeOrderButton) {
            // In redeem mode the flow goes through the balance check and confirmation dialog, and
            // the server call happens only after confirmation. Every other mode calls the
            // set-default API directly.
            if (addressMode == 102) {
                confirmRedeemWithYupees();
            } else {
                deliverToDefaultAddress();
            }
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language types 1, 2 and 3 map to "en", "hi" and "pt". Locale.setDefault changes the
        // process-wide default, and updateConfiguration changes the base context's resources.
        // setContentView comes after the update inside each branch, so the layout inflates with
        // that locale's strings.
        super.onCreate(savedInstanceState);
        userSession = new AppPreferences(ActivityAddressForVouchersDelivery.this);
        // Determine current language from user session
        if (userSession.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        } else if (userSession.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        } else if (userSession.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        }
        // Set up view.
        initViews();
        // Order matters: initViews assigns the views and appController that the typeface and
        // listener setup dereference.
        applyTypefaces();
        setClickListeners();
        // Api call to get details
        fetchShippingAddresses();
        // Registers broadcast receiver to refresh the address list when an address is added.
        LocalBroadcastManager.getInstance(this).registerReceiver(addAddressReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_add_address)));

        // Registers broadcast receiver to close this screen after redemption.
        LocalBroadcastManager.getInstance(this).registerReceiver(redeemReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_redeem_redeption)));

    }

    /*********************************************
     * This function is used to
     * log flurry on every event.
     *********************************************/

    private void logFlurryEvent(String eventName) {
        // Six keys are always sent; reward name, yupee type and reward value are added only when
        // non-empty, so events from the deliver path carry none of them.
        Map<String, String> flurryParams = new HashMap<>();
        flurryParams.put(getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        flurryParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(ActivityAddressForVouchersDelivery.this));
        flurryParams.put(getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        flurryParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        flurryParams.put(getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        flurryParams.put(getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        if (!TextUtils.isEmpty(rewardName)) {
            flurryParams.put(getResources().getString(R.string.flurry_key_reward_name_small), rewardName);
        }
        if (!TextUtils.isEmpty(yupeeType)) {
            flurryParams.put(getResources().getString(R.string.flurry_key_yupee_type), yupeeType);
        }
        if (!TextUtils.isEmpty(requiredYupees)) {
            flurryParams.put(getResources().getString(R.string.flurry_key_reward_value), requiredYupees);
        }
        MessageLogger.log("flurry  params", "===" + flurryParams.toString());
        FlurryAgent.logEvent(eventName, flurryParams);
    }


    // *****************************************************************************************************************
    // -----------------------------------------GET SHIPPING ADDRESS LIST----------------------------------------------
    // *****************************************************************************************************************
    /*****************************************************************************************************
     * This function is used to call the api to
     * get the user's shipping addresses from server.
     *****************************************************************************************************/

    final void fetchShippingAddresses() {
        // Check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(ActivityAddressForVouchersDelivery.this)) {
            // The loader is created and shown before the request. The response handlers hide it on
            // the error paths and through showGenericError.
            appController.createLoader(ActivityAddressForVouchersDelivery.this);
            appController.showLoader();
            JsonObject object = new JsonObject();
            // The payload holds only the user id; for this endpoint the encrypted string travels
            // in the URL query, and no form body is sent.
            object.addProperty("user_id", userSession.getUserIdNew());
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encoded = "";
            // A Gson object always serialises to at least "{}", so this check always passes and
            // encryption always runs.
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encoded = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If encrypt throws, encoded stays the empty string and the request is still sent.
            // Only a null returned by encrypt skips the request.
            if (encoded != null) {
                try {
                    PostApiRequest.configure(
                            "/ycart/getshippingdetails" + "?requestParams=" + encoded,
                            null,
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send().setListener(new AddressListResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline, no loader is shown and no request is made; only the internet dialog
            // appears.
            appController.showInternetDialog(ActivityAddressForVouchersDelivery.this);
        }

    }

    /**********************************************************************************************************************
     * This method calls the api to set the given shipping address as the default one.
     **********************************************************************************************************************/
    final void setDefaultShippingAddress(final String shippingId) {
        // Check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(ActivityAddressForVouchersDelivery.this)) {
            appController.createLoader(ActivityAddressForVouchersDelivery.this);
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUserIdNew());
            // Unlike the list fetch, this request carries the encrypted payload in a form field
            // named requestParams.
            object.addProperty("param_two", shippingId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encoded = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encoded = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encoded != null) {
                try {
                    PostApiRequest.configure(
                            "/ycart/setdefaultshippingdetails",
                            new FormBody.Builder()
                                    .add("requestParams", encoded)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send().setListener(new VoucherAddressCallback(this,shippingId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityAddressForVouchersDelivery.this);
        }
    }

    /**********************************************************************************************************************
     * This method calls the api to delete the given shipping address.
     **********************************************************************************************************************/
    final void deleteShippingAddress(final String shippingId) {
        // Check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(ActivityAddressForVouchersDelivery.this)) {
            appController.createLoader(ActivityAddressForVouchersDelivery.this);
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUserIdNew());
            object.addProperty("param_two", shippingId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encoded = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encoded = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encoded != null) {
                try {
                    // The delete goes through DeleteApiRequest but uses the same form-body payload
                    // and session values as the POST calls.
                    DeleteApiRequest.configure(
                            "/ycart/deleteshippingdetail",
                            new FormBody.Builder()
                                    .add("requestParams", encoded)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send().setListener(new ShippingAddressResponseListener(this, shippingId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityAddressForVouchersDelivery.this);
        }
    }

    /**********************************************************************************************************************
     * This method calls the api to redeem the reward and deliver it to the given shipping address.
     **********************************************************************************************************************/
    final void redeemReward(final String shippingId) {
        // Check if internet connection is available
        if (NetworkUtils.isNetworkAvailable(ActivityAddressForVouchersDelivery.this)) {
            appController.createLoader(ActivityAddressForVouchersDelivery.this);
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userSession.getUserIdNew());
            // The reward id from the extras, the chosen address id, a fixed "1", and
            // requiredYupees in both param_four and param_five make up the redeem payload.
            object.addProperty("param_one", rewardId);
            object.addProperty("param_two", shippingId);
            object.addProperty("param_three", "1");
            object.addProperty("param_four", requiredYupees);
            object.addProperty("param_five", requiredYupees);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encoded = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    encoded = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encoded != null) {
                try {
                    PostApiRequest.configure(
                            "/ycart/redeemedreward",
                            new FormBody.Builder()
                                    .add("requestParams", encoded)
                                    .build(),
                            userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(),
                            userSession.getSecurityHashNew(),
                            userSession.getUuidNew()
                    ).send().setListener(new VoucherDeliveryResultCallback(this, shippingId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(ActivityAddressForVouchersDelivery.this);
        }
    }

    /**
     * Shared fallback for responses that fail with no error message: it hides the loader before
     * showing the generic snackbar.
     */
    final void showGenericError() {
        appController.hideLoader();
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }

    /***********************************************************************************************
     * This method will show transaction successful dialog when reward is redeemed successfully.
     ***********************************************************************************************/
    private void showTransactionSuccessDialog() {
        // Deducts locally rather than refetching. For example, a silver balance of "120" and a
        // required "50" store "70". The broadcast then tells other screens to refresh their yupee
        // display.
        if (yupeeType.equals("Silver")) {
            userSession.setSilverYupees(String.valueOf(Integer.parseInt(userSession.getSilverYupees()) - Integer.parseInt(requiredYupees)));
        } else if (yupeeType.equals("Bronze")) {
            userSession.setBronzeYupees(String.valueOf(Integer.parseInt(userSession.getBronzeYupees()) - Integer.parseInt(requiredYupees)));
        }
        Intent updateYupee = new Intent(getResources().getString(R.string.broadcast_update_silver_yupees_on_purchase));
        LocalBroadcastManager.getInstance(ActivityAddressForVouchersDelivery.this).sendBroadcast(updateYupee);
        // Neither outside touches nor the back key close this dialog, so the ok button's listener
        // is its only way out. The local mainLayout below belongs to the dialog and hides the
        // activity's field of the same name.
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_transaction_successful);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout mainLayout = (RelativeLayout) dialog.findViewById(R.id.rl_confirm_linking);
        TextView linkingTV = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        TextView contentTV = (TextView) dialog.findViewById(R.id.tv_description);
        ImageButton okButton = (ImageButton) dialog.findViewById(R.id.ib_ok);
        contentTV.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        linkingTV.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        okButton.setOnClickListener(new VouchersDeliveryClickListener(this,dialog));
        dialog.show();
    }


    // *****************************************************************************************************************
    // --------------------------------------------RESPONSE HANDLING---------------------------------------------------
    // *****************************************************************************************************************
    /*****************************************************************************************************
     * This function is used to
     * parse the JSON received from the api, containing the shipping addresses, and list the same.
     *****************************************************************************************************/
    void handleAddressList(PojoShippingAddressList response) {
        // On success the list is refilled in place and a fresh adapter is attached with
        // single-choice mode. Failures fall back to the server message, or to the generic error
        // when the message is empty.
        if (response.isResultFlag()) {
            addresses.clear();
            addresses.addAll(response.getShippingDetails());
            addressAdapter = new AddressVouchersAdapter(this,this,addresses, R.layout.item_layout_vouchers_address);
            addressListView.setAdapter(addressAdapter);
            addressListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
            AppUtils.showSnackbar(mainLayout, response.getErrorMessage());
            appController.hideLoader();
        } else {
            showGenericError();
        }
    }

    /*****************************************************************************************************
     * This function is used to
     * handle the redeem reward response.
     *****************************************************************************************************/
    void handleTransactionResponse(PojoGenerateTransaction response) {
        // The three reward fields are stored before the success dialog opens; the local balance
        // deduction happens inside showTransactionSuccessDialog.
        if (response.isResultFlag()) {
            redemptionMessage = response.getRewardetails().getRewardRedemptionMessage();
            deepLinkUrl = response.getRewardetails().getDeepLinkUrl();
            voucherCode = response.getRewardetails().getVoucherCode();
            showTransactionSuccessDialog();
        } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
            AppUtils.showSnackbar(mainLayout, response.getErrorMessage());
            appController.hideLoader();
        } else {
            showGenericError();
        }
    }

    /*****************************************************************************************************
     * This function is used to
     * handle the set default address response.
     *****************************************************************************************************/
    void handleSetDefaultResponse(PojoSetShippingDetails response) {
        // On success the user sees the server message if present, a set-default broadcast goes
        // out, and the screen stays up for the 2000 ms delay.
        if (response.isResultFlag()) {
            if (!TextUtils.isEmpty(response.getSuccessMessage())) {
                AppUtils.showSnackbar(mainLayout, response.getSuccessMessage());
            }
            // The extras read the fields defaultAddress and shippingId, which AddressVouchersAdapter
            // sets when it binds the address marked default. The selection loops above use locals.
            Intent intent = new Intent(getResources().getString(R.string.broadcast_set_defult_address));
            // These extras carry the fields, not the id passed to setDefaultShippingAddress, so
            // they hold what the adapter last stored.
            intent.putExtra(getResources().getString(R.string.bundle_default_address), defaultAddress);
            intent.putExtra(getResources().getString(R.string.bundle_shipping_id),shippingId );
            LocalBroadcastManager.getInstance(ActivityAddressForVouchersDelivery.this).sendBroadcast(intent);
            // The new Handler binds to the looper of the thread running this method, and a
            // FinishActivityRunnable built with this activity is posted on it to run after 2000
            // ms.
            new Handler().postDelayed(new FinishActivityRunnable(this), 2000);
        } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
            AppUtils.showSnackbar(mainLayout, response.getErrorMessage());
            appController.hideLoader();
        } else {
            showGenericError();
        }
    }
}
