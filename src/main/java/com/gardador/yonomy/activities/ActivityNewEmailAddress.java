/*
 * Lets the user enter a new email address, checks it, sends it encrypted to the server, and passes
 * the server's reply on to an OTP screen. A tap on the send button runs btn_send_link, which
 * checks the network and the input. submitEmailChange then builds the JSON body with
 * buildRequestBody, encrypts it and sends a PUT whose listener is a NewEmailCallback holding this
 * activity. handleResponse parses the reply and either shows a message or opens ActivityOtp with
 * the key, the email and the returned message, then closes this screen.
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
import android.widget.Toast;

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

public class ActivityNewEmailAddress extends AppCompatActivity{

    @InjectView(R.id.et_email_address)
    EditText et_email_address;

    @InjectView(R.id.btn_send_link)
    Button btn_send_link;


    AppPreferences session;
    AppController app;

    String key ="";

    /**
     * Set to true when a request starts and set back to false only in handleResponse.
     */
    Boolean loading = false;

    /**
     * Gson returns null for a null or empty reply, and that leads to showError; the loader is
     * hidden before any branch runs.
     */
    final void handleResponse(String responseObject) {

        Gson gson = new Gson();
        PojoChallengeNotificationStatus pojoDownloadImage = gson.fromJson(responseObject, PojoChallengeNotificationStatus.class);


        app.hideLoader();
        loading = false;

        if (pojoDownloadImage != null) {

            // If resultFlag is true but the success message is empty, nothing is shown and the
            // screen stays open.
            if (pojoDownloadImage.isResultFlag()) {
                if (!TextUtils.isEmpty(pojoDownloadImage.getSuccessMessage())) {

                    // The exact text "Already Exist Email" means the address is taken and is shown
                    // as it is; any other success message is treated as the OTP, e.g. a reply
                    // message "4821" becomes the "otp" extra.
                    if(pojoDownloadImage.getSuccessMessage().equals("Already Exist Email"))
                    {
                        AppUtils.showToast(ActivityNewEmailAddress.this,pojoDownloadImage.getSuccessMessage());
                    }
                    else {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(ActivityNewEmailAddress.this, ActivityOtp.class);

                        bundle.putString("key", key);
                        // Carries the untrimmed field text, the same text buildRequestBody sent to
                        // the server.
                        bundle.putString("emailId", et_email_address.getText().toString());
                        bundle.putString("otp", pojoDownloadImage.getSuccessMessage());

                        intent.putExtras(bundle);

                        startActivity(intent);
                        // finish removes this form, so going back from ActivityOtp skips it.
                        finish();
                    }


                }
            } else {

                // The server's error text is shown when present; the generic string resource is
                // used when it is empty.
                if (!TextUtils.isEmpty(pojoDownloadImage.getErrorMessage())) {
                    AppUtils.showToast(ActivityNewEmailAddress.this, pojoDownloadImage.getErrorMessage());
                } else {
                    AppUtils.showToast(ActivityNewEmailAddress.this, getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                }
            }

        } else {
            showError();
        }

    }

    /**
     * Builds the plain JSON {"email": ..., "user_id": ...} from the raw field text and the stored
     * user id, reading both again on each call.
     */
    private String buildRequestBody() {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("email",et_email_address.getText().toString());
        jsonObject.addProperty("user_id", session.getUserIdNew());

        return jsonObject.toString();
    }

    private void initSession()
    {
        session = new AppPreferences(this);
    }

    /**
     * Sends the encrypted body as the single form field requestParams in a PUT to
     * /Registration/changeemailmobile, with the authorization key, user id, security hash and UUID
     * from preferences.
     */
    final void submitEmailChange() {

        app.createLoader(this);
        app.showLoader();
        loading = true;
        CryptoHelper cryptoHelper = new CryptoHelper();
        String requestParams = "";
        // The JSON text always contains at least its braces, so this check passes and
        // buildRequestBody runs a second time to build the value that gets encrypted.
        if (!TextUtils.isEmpty(buildRequestBody())) {
            try {
                requestParams = cryptoHelper.encrypt(buildRequestBody());

            } catch (Exception e) {
                // If encrypt throws, only the stack trace is printed and requestParams keeps its
                // empty string, which is still sent.
                e.printStackTrace();
            }
        }

        if (requestParams != null) {
            try {

                FormBody requestBody = new FormBody.Builder().add("requestParams", requestParams).build();
                // Header values are read through new AppPreferences instances, not the session
                // field; the reply goes to a NewEmailCallback built with this activity.
                PutApiRequest.configure("/Registration/changeemailmobile", requestBody, new AppPreferences(this).getAuthorizationKeyNew()
                        ,new AppPreferences(this).getUserIdNew()
                        ,new AppPreferences(this).getSecurityHashNew()
                        ,new AppPreferences(this).getUuidNew()).send().setListener(new NewEmailCallback(this));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Shows the generic error toast and hides the loader; it does not change loading.
     */
    final void showError() {
        AppUtils.showToast(ActivityNewEmailAddress.this, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Must run after setContentView, because the toolbar is looked up by id in the inflated
     * layout.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.header_new_email_address);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Enter New Email Address");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(ActivityNewEmailAddress.this);

        // Apply the saved language before inflating the layout
        if(prefs.getLanguageType() == 2) {

            // Type 2 selects Hindi, 1 English and 3 Portuguese; both the default locale and the
            // base context resources are switched so string resources resolve in that language.
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_email_address);
        }
        else if(prefs.getLanguageType() == 1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_email_address);
        }
        else if(prefs.getLanguageType() == 3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_new_email_address);
        }

        // setContentView is called only inside the three language branches above, so inject finds
        // the views only when the type is 1, 2 or 3.
        ButterKnife.inject(this);
        app = (AppController) getApplicationContext();

        et_email_address.setPadding(20,15,20,15);

        // getExtras returns null when the launching intent has no extras, so this screen must be
        // started with a bundle that holds "key".
        key = getIntent().getExtras().getString("key");

        System.out.println("!!!!!!!!!keyEmail====="+key);

        setupToolbar();

        // session must be set before any click reaches buildRequestBody, which reads the user id
        // from it.
        initSession();


    }
    @OnClick(R.id.btn_send_link)
    public void btn_send_link()
    {
        // Checks run in order: network, then empty text, then email format; only input that passes
        // all three is submitted.
        if (((AppController) getApplicationContext()).isNetworkAvailable()) {

            // The empty check tests the raw text and the format check tests the trimmed text; the
            // untrimmed text is what gets sent.
            if (et_email_address.getText().toString().equalsIgnoreCase("")) {
                et_email_address.setError("Enter Email Address");
            } else if (AppUtils.isInvalidEmail(et_email_address.getText().toString().trim())) {
                et_email_address.setError("Invalid email");
            } else {
                et_email_address.setError(null);
                submitEmailChange();
            }

        } else {
            Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes the form and returns to the screen below it in the back stack.
        finish();
        return false;
    }
}
