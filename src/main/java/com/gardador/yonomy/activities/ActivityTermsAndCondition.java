/*
 * Shows either the terms and conditions or the contact details, chosen by an intent extra, and
 * fills the body text from the server. onCreate localizes resources, then initViews sets
 * contentType and the header. fetchContent then sends the encrypted contentType with the stored
 * credentials to the custom-content endpoint. The response listener is given this activity;
 * showContent and showError, which are package-private, update the screen. The loader is shown in
 * fetchContent and hidden in showError.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoTermsAndCondition;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;

import app.session.AppPreferences;

import java.util.Locale;

/*
 * This activity display the terms and condition and contacts for the app
 *
 *
 *
 * */
public class ActivityTermsAndCondition extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private ImageView imageBack;
    private TextView headerText, contentText, okText;
    private Context context;
    AppController app;
    /**
     * Holds the last rendered body as plain text, empty until a valid response arrives.
     */
    String content = "";
    /**
     * Server key for the requested content; it is set in initViews and must be set before
     * fetchContent builds the request.
     */
    private String contentType = "";
    AppPreferences appPrefs;

    final void showContent(String response) {

        // Parses the raw JSON into PojoTermsAndCondition and changes the text only when the result
        // flag is true and the content is non-empty, so a failed response leaves the view as it
        // was.
        PojoTermsAndCondition source = new Gson().fromJson(response, PojoTermsAndCondition.class);
        if (source.isResultFlag() && !TextUtils.isEmpty(source.getContent())) {
            // The flag overload exists from API 24; older devices use the one-argument form.
            // toString drops the HTML styling, so only the text is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                content = Html.fromHtml(source.getContent(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                content = Html.fromHtml(source.getContent()).toString();
            }
            contentText.setText(content);
        }
    }
    /*
    * Binds all the views and initialise them
    * */

    private void initViews() {
        app = (AppController) getApplicationContext();
        context = this;
        imageBack = (ImageView) findViewById(R.id.imageview_back_terms_and_condition);
        headerText = (TextView) findViewById(R.id.textview_terms_and_condition_header);
        contentText = (TextView) findViewById(R.id.textview_terms_and_condition);
        okText = (TextView) findViewById(R.id.textview_ok);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_terms_and_condition);

        // Any extra value other than the terms string selects contacts, so contacts is the
        // fallback case.
        if (getIntent().getStringExtra(getString(R.string.bundleContent)).equals(getString(R.string.text_terms))) {
            contentType = getString(R.string.text_terms);
            headerText.setText(getString(R.string.header_terms_and_condition));
        } else {
            contentType = getString(R.string.text_contacts);
            headerText.setText(getString(R.string.header_contact_us));

        }

    }
    /*
    * Fetches string content from server
    * */

    final void fetchContent() {
        // Without a network it shows the app's internet dialog and returns before any loader is
        // shown, so there is none left to hide.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            app.showInternetDialog(this);
            return;
        }
        app.createLoader(this);
        app.showLoader();
        JsonObject jsonObject = new JsonObject();
        // The request body is the single property content set to contentType, serialized and then
        // encrypted by CryptoHelper.
        jsonObject.addProperty("content", contentType);
        CryptoHelper cryptoHelper = new CryptoHelper();
        String valueToEnc;
        String eValue = "";
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            try {
                valueToEnc = jsonObject.toString();
                // eValue starts empty and is replaced only if encryption succeeds; the result is
                // put in the URL as requestParams.
                eValue = cryptoHelper.encrypt(valueToEnc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (eValue != null) {
            try {
                // TermsResponseListener receives the response. Each AppPreferences here reads the
                // same stored credentials.
                com.gardador.yonomy.utils.PostApiRequest.configure("/Registration/getcustomcontent?requestParams=" + eValue,null, new AppPreferences(ActivityTermsAndCondition.this).getAuthorizationKeyNew(),new AppPreferences(ActivityTermsAndCondition.this).getUserIdNew(),new AppPreferences(ActivityTermsAndCondition.this).getSecurityHashNew(),new AppPreferences(ActivityTermsAndCondition.this).getUuidNew()).send().setListener(new TermsResponseListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    final void showError() {
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        // Hides the loader shown by fetchContent once the error message is up.
        app.hideLoader();
    }

    /*
   * Apply the custom fonts
   * */

    private void applyTypefaces() {
        headerText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        contentText.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        okText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
    }

    private void setListeners() {
        imageBack.setOnClickListener(this);
        okText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and OK close the screen, returning to the previous activity.
        switch (v.getId()) {
            case R.id.imageview_back_terms_and_condition:
                finish();
                break;
            case R.id.textview_ok:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appPrefs = new AppPreferences(this);

        if (appPrefs.getLanguageType()==2){

            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.layout_terms_and_condition);

        }else if (appPrefs.getLanguageType()==1){

            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_terms_and_condition);


        }else if (appPrefs.getLanguageType()==3){
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.layout_terms_and_condition);

        }



        // The order matters: initViews sets app and contentType, which applyTypefaces and
        // fetchContent then read.
        initViews();
        setListeners();
        applyTypefaces();
        fetchContent();
    }
}
