/*
 * Shows the signed-in user's shipping addresses and lets them add one, delete the default one, or
 * claim a deal for delivery to the default one. onCreate applies the saved language, wires the
 * views and starts an encrypted POST that fetches the address list; the reply is handed to a
 * listener built with this activity, and showAddresses fills the list. The addresses list is
 * shared state: the delete, claim and back-navigation paths all scan it for the entry whose
 * default flag is "1". Two local broadcast receivers are registered in onCreate and must be
 * unregistered in onDestroy.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoShippingAddressList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.DeleteApiRequest;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Implements View.OnClickListener itself, so a single onClick serves every button and tells them
 * apart by comparing the clicked view with the stored view fields.
 */
public class ActivityAddressForProductDelivery extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout addressLayout, mainLayout;
    String dealId = "", contestId = "", fromVoucher = "";
    private ImageView backImage;
    private TextView headerText, editAddressText, removeAddressText, placeOrderText;
    TextView addAddressText;
    private LinearLayout buttonsLayout;
    /**
     * Registered in onCreate for the redeem broadcast action and unregistered in onDestroy.
     */
    private BroadcastReceiver redeemReceiver = new FinishOnBroadcastReceiver(this);
    private ListView addressList;
    /**
     * Only compared against 101 in onBackPressed to decide whether the remove-address broadcast is
     * sent.
     */
    private int requestCode;
    GenericListAdapter<PojoShippingAddressList.ShippingDetail> adapter;
    String unusedText2 = "", unusedText3 = "";
    /**
     * Filled by showAddresses and scanned by the claim, delete and back-press paths; the list
     * adapter is built over this same object.
     */
    List<PojoShippingAddressList.ShippingDetail> addresses = new ArrayList<>();
    private String dialogMessage = "", languageCode;
    private boolean fromDetail=false;
    private AppPreferences session;
    private BroadcastReceiver addAddressReceiver = new ShippingAddressReceiver(this);
    AppController appController;
    Locale locale;
    Configuration configuration;

    /**
     * Must run after initViews, because before that every view field is null and
     * setOnClickListener would throw.
     */
    private void bindClickListeners() {
        addAddressText.setOnClickListener(this);
        editAddressText.setOnClickListener(this);
        removeAddressText.setOnClickListener(this);
        placeOrderText.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    private void initViews() {
        // The application object supplies the loader, the internet dialog and typefaces; the
        // loader is created for this activity here so later showLoader calls have something to
        // show.
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);
        addressLayout = (RelativeLayout) findViewById(R.id.relative_address_for_vouchers_delivery);
        backImage = (ImageView) findViewById(R.id.imageview_back);
        headerText = (TextView) findViewById(R.id.textview_general_settings_header);
        buttonsLayout = (LinearLayout) findViewById(R.id.linear_buttons);
        addAddressText = (TextView) findViewById(R.id.tv_add_new_address);
        editAddressText = (TextView) findViewById(R.id.tv_edit_adderss);
        removeAddressText = (TextView) findViewById(R.id.tv_remove_address);
        addressList = (ListView) findViewById(R.id.list_view_address_for_vouchers);
        placeOrderText = (TextView) findViewById(R.id.textview_place_order);
        mainLayout = (RelativeLayout) findViewById(R.id.relative_main_vouchers_address);
    }

    /**
     * Fetches the address list when a network is available; otherwise only the internet dialog is
     * shown and no loader is started.
     */
    final void loadAddresses() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject requestObject = new JsonObject();
            // The request payload carries only the user id.
            requestObject.addProperty("user_id", session.getUserIdNew());
            String encryptedRequest = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString())) {
                try {
                    // If encryption throws, the stack trace is printed and the request still goes
                    // out with the empty initial value.
                    encryptedRequest = cryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            /* Execute the request */
            if (encryptedRequest != null) {
                try {
                    // Unlike the claim and delete calls, the encrypted payload travels in the
                    // query string with no body; the four session credentials go with it, and the
                    // reply goes to a listener that holds this activity.
                    PostApiRequest.configure("/ycart/getshippingdetails?requestParams=" + encryptedRequest,
                            null,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()).send().setListener(new AddressListResponseListener2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(this);
        }
    }

    private void setTypefaces() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        addAddressText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        editAddressText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        removeAddressText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        placeOrderText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /**
     * Looks for the default address and broadcasts the remove-address update only when none is
     * found.
     */
    private void sendRemoveAddressBroadcast() {
        String shippingAddress = "";
        for (int i = 0; i < addresses.size(); i++)
            if (addresses.get(i).getIsDefault().equals("1")) {
                shippingAddress = addresses.get(i).getSDID();
            }
        // Example: flags "0" and "0" leave shippingAddress empty, so the broadcast is sent; if any
        // entry has "1", nothing is sent.
        if (TextUtils.isEmpty(shippingAddress)) {
            Intent removeAddressUpdateIntent = new Intent(getResources().getString(R.string.broadcast_remove_address_update));
            LocalBroadcastManager.getInstance(this).sendBroadcast(removeAddressUpdateIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the broadcast check then runs while the
        // activity is already finishing.
        super.onBackPressed();
        if (requestCode == 101) {
            sendRemoveAddressBroadcast();
        }
    }

    @Override
    public void onClick(View inView) {
        // The branches compare object identity, so each one matches only the exact view instance
        // stored in initViews.
        if (inView == addAddressText) {
            startActivity(new Intent(this, ActivityAddAddressForShopping.class));
        } else if (inView == editAddressText) {

        } else if (inView == removeAddressText) {
            deleteDefaultAddress();
        } else if (inView == placeOrderText) {
            claimDefaultAddress();
        } else if (inView == backImage) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(this);
        // Language type 2 selects "hi", 1 selects "en" and 3 selects "pt"; each branch sets the
        // default locale before the layout is inflated.
        if (session.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            // Updating the base context's resources before setContentView makes the layout's
            // strings resolve in the chosen locale.
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        } else if (session.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_address_for_vouchers_delivery);
        }
        // The views must exist before typefaces, listeners and the request's loader are touched,
        // so this order is required.
        initViews();
        setTypefaces();
        bindClickListeners();
        loadAddresses();
        // Both receivers are registered only after the first load has been started; each is keyed
        // by an action string taken from resources.
        LocalBroadcastManager.getInstance(this).registerReceiver(addAddressReceiver,
                new IntentFilter(getResources().getString(R.string.broadcast_add_address)));
        LocalBroadcastManager.getInstance(this).registerReceiver(redeemReceiver, new IntentFilter(
                getResources().getString(R.string.broadcast_redeem_redeption)));

    }

    @Override
    protected void onDestroy() {
        // Unregistering both receivers here releases the LocalBroadcastManager's references to
        // this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addAddressReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(redeemReceiver);
        super.onDestroy();
    }

    /**
     * Hides the loader before showing the generic error, so it can be used as the fallback when no
     * server message is available.
     */
    final void showSomethingWrongMessage() {
        appController.hideLoader();
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
    }

    /**
     * This function calls the webservice to claim the deal, in order to receive the items as a result of deal.
     * @param contestPoolId Specifies the contest pool id.
     * @param shipmentAddress Specifies the shipment address.
     */
    final void claimDeal(String contestPoolId, String shipmentAddress) {
        // The contest pool id and the shipment id go in the encrypted JSON under the keys
        // CONTEST_POOL_ID and SHIPEMENT_ID.
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("CONTEST_POOL_ID", contestPoolId);
            requestObject.addProperty("SHIPEMENT_ID", shipmentAddress);
            String encryptedRequest = "";
            CryptoHelper mCryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString()))
                try {
                    encryptedRequest = mCryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // The encrypted string is sent as the requestParams form field, so an encryption
            // failure sends an empty field.
            FormBody requestBody = new FormBody.Builder().add("requestParams", encryptedRequest).build();
            try {
                /* Execute the request */
                PostApiRequest.configure("/deal/claimthedeal", requestBody,
                        new AppPreferences(this).getAuthorizationKeyNew(),
                        new AppPreferences(this).getUserIdNew(),
                        new AppPreferences(this).getSecurityHashNew(),
                        new AppPreferences(this).getUuidNew()).send().setListener(new AddressDeliveryCallback(
                        this,
                        contestPoolId,
                        shipmentAddress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * This function is being called in the callback of webservice, the addresses received from the webservice are displayed in the list of addresses.
     * @param addressListResponse Specifies the response holding the shipping addresses.
     */
    final void showAddresses(PojoShippingAddressList addressListResponse) {
        if (addressListResponse.isResultFlag()) {
            // Clearing and refilling the existing list, rather than replacing it, keeps the object
            // that the default-address scans read.
            addresses.clear();
            addresses.addAll(addressListResponse.getShippingDetails());
            adapter = new AddressListAdapter(this, this, addresses,
                    R.layout.item_layout_vouchers_address);
            addressList.setAdapter(adapter);
            // Single choice mode lets the list mark at most one row as checked.
            addressList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            // A server-supplied error message is shown as is and the loader is hidden; an empty
            // message falls back to the generic error.
            if (!TextUtils.isEmpty(addressListResponse.getErrorMessage())) {
                AppUtils.showSnackbar(mainLayout, addressListResponse.getErrorMessage());
                appController.hideLoader();
            } else
                showSomethingWrongMessage();
        }
    }

    /**
     * This function determines the default address from the list of addresses and then calls the
     * webservice to claim the deal by passing all the required params.
     */
    private void claimDefaultAddress() {
        String shipmentId = "";
        // The loop does not stop at the first match: with flags "0", "1", "1", claimDeal runs
        // twice, and shipmentId ends up holding the last match.
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shipmentId = addresses.get(i).getSDID();
                // The contest pool id is read from the "contest_pool_id" extra of the intent that
                // started this activity.
                claimDeal(getIntent().getStringExtra("contest_pool_id"), shipmentId);
            }
        }
        // An empty id means no entry was flagged "1", so the user is asked to select an address
        // and no request is made.
        if (TextUtils.isEmpty(shipmentId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

    /**
     * This function calls the webservice to delete the given address by passing all the required params.
     */
    final void deleteAddress(String addressId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is created again for this activity before it is shown, as is done in
            // initViews.
            appController.createLoader(this);
            appController.showLoader();
            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("user_id", session.getUserIdNew());
            // The id of the address to delete is sent under the key param_two, next to the user
            // id.
            requestObject.addProperty("param_two", addressId);
            String encryptedRequest = "";
            CryptoHelper mCryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestObject.toString()))
                try {
                    encryptedRequest = mCryptoHelper.encrypt(requestObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (encryptedRequest != null)
                try {
                    // Sends the encrypted form body through the delete request helper; the
                    // callback gets the deleted address id together with the activity.
                    DeleteApiRequest.configure("/ycart/deleteshippingdetail",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedRequest).build(),
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()).send().setListener(
                            new AddressListCallback(this, addressId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else appController.showInternetDialog(this);
    }

    /**
     * Mirrors claimDefaultAddress: every entry flagged "1" triggers a delete request, and with no
     * default the user is only asked to select an address.
     */
    private void deleteDefaultAddress() {
        String shipmentId = "";
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getIsDefault().equals("1")) {
                shipmentId = addresses.get(i).getSDID();
                deleteAddress(shipmentId);
            }
        }
        if (TextUtils.isEmpty(shipmentId)) {
            AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.text_address_selection_validation));
        }
    }

}
