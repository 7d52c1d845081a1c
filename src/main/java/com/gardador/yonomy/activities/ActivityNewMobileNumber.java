/*
 * Lets the user enter a new mobile number, checks it, sends it encrypted to the server, and opens
 * the OTP screen with the reply. btn_update_number checks the network and the input.
 * submitNumberChange then builds the JSON body with buildRequestBody, encrypts it and sends a PUT
 * whose listener is a ServerResponseHandler for this activity. handleResponse turns the parsed
 * reply into a toast or a launch of ActivityOtp. onCreate must inflate the layout, inject the
 * views, create the loader and open the session before any click, because the submit path uses all
 * of them.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.session.AppPreferences;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PutApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityNewMobileNumber extends AppCompatActivity {

    Toolbar toolbar;

    @InjectView(R.id.et_new_mobile_number)
    EditText et_new_mobile_number;

    @InjectView(R.id.btn_update_number)
    Button btn_update_number;

    @InjectView(R.id.relative_mobile_number)
    RelativeLayout mRelativeMain;

    AppPreferences session;
    AppController app;

    String key = "";


    /**
     * Must run after ButterKnife.inject because it pads the injected number field; it also opens
     * the preferences session that supplies the user id and the request headers.
     */
    private void initSession()
    {
        session = new AppPreferences(this);

        et_new_mobile_number.setPadding(20,15,20,15);

    }

    /**
     * Gson returns null for a null or empty reply, and that leads to showError; the loader is
     * hidden first in every case.
     */
    final void handleResponse(String responseObject) {

        Gson gson = new Gson();
        PojoChallengeNotificationStatus pojoDownloadImage = gson.fromJson(responseObject, PojoChallengeNotificationStatus.class);


        app.hideLoader();

        if (pojoDownloadImage != null) {
            if (pojoDownloadImage.isResultFlag()) {
                // If resultFlag is true but the success message is empty, the method ends here
                // with no feedback.
                if (!TextUtils.isEmpty(pojoDownloadImage.getSuccessMessage())) {

                    // The server text "Already Exist Mobile Number" is shown as the reworded toast
                    // "Mobile Number Already Exist"; any other success message becomes the "otp"
                    // extra, e.g. "4821".
                    if(pojoDownloadImage.getSuccessMessage().equals("Already Exist Mobile Number"))
                    {
                        AppUtils.showToast(ActivityNewMobileNumber.this,"Mobile Number Already Exist");
                    }
                    else {
                        Bundle bundle = new Bundle();

                        Intent intent = new Intent(ActivityNewMobileNumber.this, ActivityOtp.class);

                        bundle.putString("key", key);
                        bundle.putString("mobileNo", et_new_mobile_number.getText().toString());
                        bundle.putString("otp", pojoDownloadImage.getSuccessMessage());
                        intent.putExtras(bundle);

                        // This screen is not finished, so going back from ActivityOtp returns to
                        // the form with the number still filled in.
                        startActivity(intent);
                    }

                }
            } else {

                if (!TextUtils.isEmpty(pojoDownloadImage.getErrorMessage())) {
                    AppUtils.showToast(ActivityNewMobileNumber.this, pojoDownloadImage.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivityNewMobileNumber.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }

        } else {
            showError();
        }

    }

    /**
     * Builds {"mobile_number": ..., "user_id": ...} from the raw field text and the session's user
     * id.
     */
    private String buildRequestBody() {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("mobile_number",et_new_mobile_number.getText().toString());
        jsonObject.addProperty("user_id", session.getUserIdNew());

        return jsonObject.toString();
    }

    /**
     * Relies on the loader created in onCreate. Sends the encrypted body as the form field
     * requestParams in a PUT to the same /Registration/changeemailmobile endpoint the email flow
     * uses, with headers from session.
     */
    final void submitNumberChange() {

        app.showLoader();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParams = "";
        // The JSON text is never empty, so encryption always runs, on a second, freshly built copy
        // of the body.
        if (!TextUtils.isEmpty(buildRequestBody())) {
            try {
                requestParams = cryptoHelper.encrypt(buildRequestBody());

            } catch (Exception e) {
                // If encryption throws, requestParams stays the empty string and is still sent.
                e.printStackTrace();
            }
        }

        if (requestParams != null) {
            try {

                FormBody requestBody = new FormBody.Builder().add("requestParams", requestParams).build();
                PutApiRequest.configure("/Registration/changeemailmobile", requestBody, session.getAuthorizationKeyNew()
                        ,session.getUserIdNew()
                        ,session.getSecurityHashNew()
                        ,session.getUuidNew()).send().setListener(new ServerResponseHandler(this));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Shows the generic error toast and hides the loader; handleResponse uses it when the reply
     * cannot be parsed.
     */
    final void showError() {
        AppUtils.showToast(ActivityNewMobileNumber.this, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    private void setupToolbar() {
        // Kept in a field because onCreate attaches its navigation click listener after this
        // method runs.
        toolbar = (Toolbar) findViewById(R.id.header_new_number);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Enter New Number");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(ActivityNewMobileNumber.this);

        // Apply the saved language before inflating the layout
        if(prefs.getLanguageType() == 2) {

            // Type 2 selects Hindi, 1 English and 3 Portuguese; the default locale and the base
            // context resources are both switched before the layout is inflated.
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_mobile_number);
        }
        else if(prefs.getLanguageType() == 1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_mobile_number);
        }
        else if(prefs.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_mobile_number);
        }


        // The views exist only if one of the three branches above inflated the layout; inject
        // binds them to the @InjectView fields and wires up the update button's click.
        ButterKnife.inject(this);
        app = (AppController) getApplicationContext();

        // The loader is created once here, so every later showLoader and hideLoader works on a
        // loader tied to this activity.
        app.createLoader(this);

        // The launching intent must carry an extras bundle, because getExtras returns null
        // otherwise.
        key = getIntent().getExtras().getString("key");

        setupToolbar();

        initSession();

        // toolbar is assigned in setupToolbar, so this line must come after that call; the
        // listener is given this activity.
        toolbar.setNavigationOnClickListener(new NewMobileNumberClickListener(this));




    }
    @OnClick(R.id.btn_update_number)
    public void btn_update_number()
    {
        // The network is checked before the input; only non-empty text of at most 10 characters is
        // submitted.
        if (((AppController) getApplicationContext()).isNetworkAvailable()) {

            if (et_new_mobile_number.getText().toString().equalsIgnoreCase(""))
            {
                et_new_mobile_number.setError("Enter mobile number");
            }
            else if (et_new_mobile_number.getText().toString().length() > 10) {
                et_new_mobile_number.setError("Enter Proper mobile number");
            } else {
                et_new_mobile_number.setError(null);
                submitNumberChange();
            }
        } else {
            AppUtils.showToast(ActivityNewMobileNumber.this, getResources().getString(R.string.internet_not_connected));
        }

    }
}
