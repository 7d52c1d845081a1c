/*
 * Collects a shipping address (flat, colony, optional landmark, pincode, city, state and a default
 * flag) and posts it to the server. onCreate applies the stored language, inflates the layout,
 * binds views, sets fonts and listeners, then requests the city list, which reaches the
 * autocomplete through forwardLocations and populateLocations. A submit tap runs all five
 * validators; only if every one passes does submitAddress turn the fields into JSON, encrypt it
 * and post it. The reply arrives through forwardAddressResponse at handleAddressResponse, which on
 * success shows a message, broadcasts the address locally and posts a delayed runnable. The loader
 * held by appController is shown before each request and hidden on the error paths.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAddAddressForVouchers;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Also serves as the click listener for the submit, back and cancel views; onClick tells them
 * apart by comparing references with the bound fields.
 */
public class ActivityAddAddressForShopping extends AppCompatActivity implements View.OnClickListener {
    Locale locale;
    Configuration configuration;
    private String languageCode;
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private CheckBox defaultCheckBox;
    private EditText flatInput;
    private EditText colonyInput;
    private EditText landmarkInput;
    private EditText pincodeInput;
    private EditText stateInput;
    private TextView cityError;
    private TextView submitButton;
    private TextView colonyError;
    private TextView flatError;
    private TextView landmarkError;
    private TextView pincodeError;
    private TextView stateError;
    private AutoCompleteTextView locationInput;
    private FrameLayout mainFrame;
    private TextView updateAddressMessage;
    LinearLayout updateAddressLayout;
    ImageView cancelImage;
    AppController appController;
    /**
     * Starts as an empty string and is overwritten from the launching intent's extras in initViews
     * when extras exist; Bundle.getString gives null if that key is absent.
     */
    String rewardId = "";
    /**
     * Created first in onCreate, because the language choice, the user id and the request header
     * values all come from it.
     */
    private AppPreferences appPreferences;


    /**
     * Trims before testing, so a flat number of only spaces fails. Both branches set the error
     * text, background and icon, so a field fixed between two submit taps goes back to its normal
     * look.
     */
    private boolean isValidFlatNo() {

        if (!TextUtils.isEmpty(flatInput.getText().toString().trim())) {

            flatError.setVisibility(View.GONE);
            flatInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            flatInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, 0, 0);
            return true;

        } else {

            flatError.setVisibility(View.VISIBLE);
            flatInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            flatInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, 0, 0);
            return false;
        }
    }

    /**
     * Passes only when the trimmed text is exactly 6 characters long, e.g. " 110001 " passes and
     * "11001" fails; this method checks length only, not whether the characters are digits.
     */
    private boolean isValidPinCode() {

        if (!TextUtils.isEmpty(pincodeInput.getText().toString().trim()) && (pincodeInput.getText().toString().trim().length() == 6)) {

            pincodeError.setVisibility(View.GONE);
            pincodeInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            pincodeInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, 0, 0);
            return true;

        } else {

            pincodeError.setVisibility(View.VISIBLE);
            pincodeInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            pincodeInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, 0, 0);

            return false;
        }

    }

    /**
     * Same trimmed non-empty rule as the flat number, with the same two-way toggling of error
     * text, background and left icon.
     */
    private boolean isValidState() {

        if (!TextUtils.isEmpty(stateInput.getText().toString().trim())) {

            stateError.setVisibility(View.GONE);
            stateInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            stateInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, 0, 0);
            return true;

        } else {

            stateError.setVisibility(View.VISIBLE);
            stateInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            stateInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, 0, 0);
            return false;
        }

    }

    /**
     * setOnClickListener replaces any earlier listener, so registering back and cancel again after
     * initViews still leaves one listener per view.
     */
    private void setListeners() {

        submitButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    /**
     * Must run after setContentView, since every findViewById here looks up the inflated layout;
     * it also takes appController from the application context, which fetchLocations and
     * applyFonts rely on.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();

        headerLayout = (RelativeLayout) findViewById(R.id.relative_settings_header);

        backButton = (ImageView) findViewById(R.id.imageview_back);

        headerTitle = (TextView) findViewById(R.id.textview_general_settings_header);

        flatInput = (EditText) findViewById(R.id.et_flat);

        flatError = (TextView) findViewById(R.id.tv_error_flat);

        colonyInput = (EditText) findViewById(R.id.et_colony);

        colonyError = (TextView) findViewById(R.id.tv_error_colony);

        landmarkInput = (EditText) findViewById(R.id.et_landmark);

        landmarkError = (TextView) findViewById(R.id.tv_error_landmark);

        pincodeInput = (EditText) findViewById(R.id.et_pincode);

        pincodeError = (TextView) findViewById(R.id.tv_error_pincode);

        locationInput = (AutoCompleteTextView) findViewById(R.id.act_location);

        cityError = (TextView) findViewById(R.id.tv_error_city);

        stateInput = (EditText) findViewById(R.id.et_state);

        stateError = (TextView) findViewById(R.id.tv_error_state);

        submitButton = (TextView) findViewById(R.id.textview_login);

        updateAddressLayout = (LinearLayout) findViewById(R.id.ll_update_address_msg);

        updateAddressMessage = (TextView) findViewById(R.id.tv_update_address_msg);

        cancelImage = (ImageView) findViewById(R.id.iv_cancle);

        mainFrame = (FrameLayout) findViewById(R.id.frame_main);

        defaultCheckBox = (CheckBox) findViewById(R.id.checkbox_address_default);

        // The update-address banner and its cancel icon start hidden; a tap on the cancel icon
        // hides both again.
        updateAddressLayout.setVisibility(View.GONE);
        cancelImage.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);


        Bundle bundle = getIntent().getExtras();

        if(bundle!=null){
            // The extras key is read from a string resource, so the launching screen must use the
            // same resource for the reward id to arrive.
            rewardId = bundle.getString(getResources().getString(R.string.bundle_reward_id));
        }


    }

    /**
     * Requests the city list with a null body, sending the same four header values from
     * appPreferences as submitAddress. Unlike submitAddress it does not call createLoader before
     * showLoader.
     */
    final void fetchLocations() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            try {

                PostApiRequest.configure("/Registration/getlocationlist", null, appPreferences.getAuthorizationKeyNew(), appPreferences.getUserIdNew(), appPreferences.getSecurityHashNew(), appPreferences.getUuidNew()).send().setListener(new AddressLocationResponseHandler(this));

            } catch (Exception e) {

                // A failure while configuring or sending is only printed, so no response handler
                // is reached for this request.
                e.printStackTrace();
            }

        } else {

            // When offline, no request is made and the city field keeps no suggestions; the field
            // can still be typed into freely.
            appController.showInternetDialog(this);
        }


    }

    /**
     * Called only from onClick after all five validators pass. Serializes the form into JSON,
     * encrypts the whole string with CryptoHelper and sends it as the single form field
     * requestParams.
     */
    final void submitAddress() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.createLoader(this);

            appController.showLoader();

            // The landmark is optional and never validated; it is sent as an empty string when the
            // field is empty. The emptiness test is not trimmed, so spaces are sent as typed.
            String locationName = "";

            if (!TextUtils.isEmpty(landmarkInput.getText().toString())) {

                locationName = landmarkInput.getText().toString();

            }


            JsonObject jsonObject = new JsonObject();

            // These property names are the keys the add-shipping endpoint receives; renaming any
            // of them changes the payload the server reads.
            jsonObject.addProperty("user_id", appPreferences.getUserIdNew());
            jsonObject.addProperty("FlatNumber", flatInput.getText().toString());
            jsonObject.addProperty("Appartment", colonyInput.getText().toString());
            jsonObject.addProperty("Landmark", locationName);
            jsonObject.addProperty("Pincode", pincodeInput.getText().toString());
            jsonObject.addProperty("City", locationInput.getText().toString());
            jsonObject.addProperty("State", stateInput.getText().toString());
            // The default flag is sent as the string "1" or "0", not as a JSON boolean.
            jsonObject.addProperty("IsDefault", defaultCheckBox.isChecked() ? "1" : "0");

            String encodedValues = "";

            CryptoHelper cryptoHelper = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // If encryption throws, the error is printed and encodedValues keeps its
                    // initial empty string.
                    encodedValues = cryptoHelper.encrypt(jsonObject.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encodedValues != null) {
                try {
                    // The encrypted text is the only form field; the user id also travels inside
                    // the JSON and in the header arguments.
                    RequestBody formBody = new FormBody.Builder().add("requestParams", encodedValues).build();

                    // AddAddressResponseCallback receives this activity; forwardAddressResponse is
                    // the static entry that hands its parsed reply to handleAddressResponse.
                    PostApiRequest.configure("/ycart/addshippingdetails", formBody, appPreferences.getAuthorizationKeyNew(), appPreferences.getUserIdNew(), appPreferences.getSecurityHashNew(), appPreferences.getUuidNew()).send().setListener(new AddAddressResponseCallback(this));

                } catch (Exception e) {

                    e.printStackTrace();

                }


            }

        } else {

            appController.showInternetDialog(this);

        }
    }

    /**
     * Every call fetches the typeface through appController's config. The header uses a bold face
     * and all other inputs, error labels, the banner text and the checkbox use the regular face.
     */
    private void applyFonts() {

        headerTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        flatInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        colonyInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        landmarkInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        pincodeInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        stateInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        cityError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        colonyError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        flatError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        landmarkError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        pincodeError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        locationInput.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        stateError.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        updateAddressMessage.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        defaultCheckBox.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }


    /**
     * Accepts any non-empty trimmed text, including a city that is not among the fetched
     * suggestions. Unlike the other fields, it also swaps the right-hand drop-down arrow between
     * its normal and error drawables.
     */
    private boolean isValidCity() {

        if (!TextUtils.isEmpty(locationInput.getText().toString().trim())) {

            cityError.setVisibility(View.GONE);
            locationInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            locationInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, R.drawable.ic_drop_down_arrow, 0);
            return true;

        } else {

            cityError.setVisibility(View.VISIBLE);
            locationInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            locationInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, R.drawable.ic_drop_down_arrow_error, 0);
            return false;
        }

    }

    /**
     * Same trimmed non-empty rule as the flat number, applied to the colony or apartment field.
     */
    private boolean isValidColony() {

        if (!TextUtils.isEmpty(colonyInput.getText().toString().trim())) {

            colonyError.setVisibility(View.GONE);
            colonyInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            colonyInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location, 0, 0, 0);
            return true;

        } else {

            colonyError.setVisibility(View.VISIBLE);
            colonyInput.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
            colonyInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invite_location_error, 0, 0, 0);
            return false;
        }

    }

    /**
     * Views are matched by reference, so a view not bound in initViews and registered here falls
     * through with no action.
     */
    @Override
    public void onClick(View v) {

        if (v == cancelImage) {

            updateAddressLayout.setVisibility(View.GONE);

            cancelImage.setVisibility(View.GONE);

        } else if (v == submitButton) {

            // Each validator is called into its own variable rather than inside one && chain, so
            // every invalid field shows its error on the same tap; a short-circuit chain would
            // stop at the first failure and leave later fields unmarked.
            boolean isElementValid;

            isElementValid = isValidFlatNo();

            boolean isColonyValid;

            isColonyValid = isValidColony();

            boolean isPincodeValid;

            isPincodeValid = isValidPinCode();

            boolean isCityValid;

            isCityValid = isValidCity();

            boolean isStateValid;

            isStateValid = isValidState();

            if (isElementValid && isColonyValid && isPincodeValid && isCityValid && isStateValid) {

                submitAddress();

            } else {

                // On any failed field nothing is sent; the error states set by the validators stay
                // visible until the next tap.
                return;
            }

        } else if (v == backButton) {

            onBackPressed();

        }
    }

    /**
     * Language type 2 maps to Hindi ("hi"), 1 to English ("en") and 3 to Portuguese ("pt"). The
     * base context's resource configuration is updated before setContentView, so the layout
     * inflates with that locale's strings; Locale.setDefault changes the default for the whole
     * process.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appPreferences = new AppPreferences(this);

        if (appPreferences.getLanguageType() == 2) {

            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;

            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_add_address_for_shopping);

        } else if (appPreferences.getLanguageType() == 1) {

            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;

            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_add_address_for_shopping);

        } else if (appPreferences.getLanguageType() == 3) {

            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;

            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_add_address_for_shopping);
        }

        // The order matters: views must be bound before fonts and listeners are applied, and
        // fetchLocations needs both appController and the autocomplete view set.
        initViews();

        applyFonts();

        setListeners();

        fetchLocations();

    }

    /**
     * Static bridge that lets the response callback reach handleAddressResponse.
     */
    static void forwardAddressResponse(ActivityAddAddressForShopping shopping, PojoAddAddressForVouchers vouchers) {
        shopping.handleAddressResponse(vouchers);
    }

    /**
     * Reads the field values again from the views, so the broadcast carries what is on screen when
     * the reply arrives. Every extra is a string, e.g. a shipping id of 42 is sent as "42".
     * LocalBroadcastManager delivers only to receivers registered in this app's process.
     */
    private void sendAddressBroadcast(int shippingId) {

        Intent intent = new Intent(getResources().getString(R.string.broadcast_add_address));

        intent.putExtra(getResources().getString(R.string.bundle_flat_no), flatInput.getText().toString());

        intent.putExtra(getResources().getString(R.string.bundle_colony), colonyInput.getText().toString());

        String landmark = "";

        // Same optional-landmark rule as submitAddress, so receivers get an empty string rather
        // than a missing extra.
        if (!TextUtils.isEmpty(landmarkInput.getText().toString())) {

            landmark = landmarkInput.getText().toString();

        } else {

            landmark = "";
        }

        intent.putExtra(getResources().getString(R.string.bundle_land_mark), landmark);

        intent.putExtra(getResources().getString(R.string.bundle_city), locationInput.getText().toString());

        intent.putExtra(getResources().getString(R.string.bundle_state), stateInput.getText().toString());

        intent.putExtra(getResources().getString(R.string.bundle_default), defaultCheckBox.isChecked()?"1":"0");

        intent.putExtra(getResources().getString(R.string.bundle_pin_code), pincodeInput.getText().toString());

        intent.putExtra(getResources().getString(R.string.bundle_shipping_id), String.valueOf(shippingId));

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    /**
     * Static bridge that lets the location response handler reach populateLocations.
     */
    static void forwardLocations(ActivityAddAddressForShopping shopping, PojoLocation location) {
        shopping.populateLocations(location);
    }

      /**
       * On success the loader is not hidden here. On a failure it is hidden, either with the
       * server's message or through showGenericError. A null response also goes through showGenericError.
       */
      void handleAddressResponse(PojoAddAddressForVouchers pojoAddAddressForVouchers) {

        if (pojoAddAddressForVouchers != null) {

            if (pojoAddAddressForVouchers.isResultFlag()) {

                // If the server sends no success message, an empty string is passed to the
                // snackbar instead of a fallback text.
                AppUtils.showSnackbar(mainFrame, !TextUtils.isEmpty(pojoAddAddressForVouchers.getSuccessMessage()) ? pojoAddAddressForVouchers.getSuccessMessage() : "");

                // The broadcast goes out before the delayed runnable is posted, while this
                // activity's views still hold the submitted values.
                sendAddressBroadcast(pojoAddAddressForVouchers.getShippingID());

                // The 2000 ms delay leaves the success snackbar on screen before
                // AddAddressFinishRunnable runs with this activity.
                new Handler().postDelayed(new AddAddressFinishRunnable(this), 2000L);

            } else {

                // A failure with a server message shows that message; an empty one falls back to
                // the generic text.
                if (!TextUtils.isEmpty(pojoAddAddressForVouchers.getErrorMessage())) {

                    AppUtils.showSnackbar(mainFrame, pojoAddAddressForVouchers.getErrorMessage());

                    appController.hideLoader();
                } else {
                  showGenericError();

                }
            }
        } else {

            showGenericError();
        }
    }

    /**
     * Shared failure path for a null address reply, an address error without a message and a null
     * location reply; the loader is hidden first, then the generic text is shown.
     */
    final void showGenericError() {

        appController.hideLoader();

        AppUtils.showSnackbar(mainFrame, getString(R.string.msg_something_wrong));
    }

    /**
     * Copies each entry's location name, in list order, into a plain string list for the
     * autocomplete adapter. A null or empty content list leaves the field without suggestions and
     * shows no error; only a null reply takes the generic error path.
     */
    void populateLocations(PojoLocation pojoLocation) {

        if (pojoLocation != null) {

            List<PojoLocation.Content> locationList = pojoLocation.getContent();

            List<String> locations = new ArrayList<>();

            if (locationList != null && locationList.size() > 0) {


                for (int i = 0; i < locationList.size(); i++) {

                    locations.add(locationList.get(i).getLocationName());

                }

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, locations);

                locationInput.setAdapter(spinnerArrayAdapter);

                // A threshold of 1 makes the suggestion list appear after the first typed
                // character.
                locationInput.setThreshold(1);

            }

        } else {

            showGenericError();

        }


    }

}
