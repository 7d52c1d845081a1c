/*
 * Lets the user choose the app language and saves the choice to the server. onCreate reads the
 * stored language type, applies the matching locale, inflates the layout and pre-checks the radio
 * button for that type. Pressing save encrypts a small JSON naming the chosen language and sends
 * it as a PUT. handleSaveResponse stores the new type locally and restarts at the home page with a
 * cleared task, so screens are rebuilt under the new locale; showError covers a failed request.
 * Both of these methods are package-visible and are not called within this class.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PutApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityLanguageSelection extends AppCompatActivity implements View.OnClickListener {

    AppController appController;
    private AppPreferences userPrefs;
    private Context context;
    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView headerText;
    private RadioGroup languageGroup;
    private RadioButton englishRadio;
    private RadioButton gujaratiRadio;
    private RadioButton hindiRadio;
    private Button saveButton;
    private String language;

    Locale locale;

    Configuration configuration;

    /**
     * Relies on userPrefs, which onCreate creates before calling this method. The pre-check maps
     * type 1 to englishRadio, 2 to hindiRadio and 3 to gujaratiRadio; any other stored type leaves
     * all three as the layout defines them.
     */
    private void initViews() {
        context = ActivityLanguageSelection.this;
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        topBar = (RelativeLayout) findViewById(R.id.relative_top_bar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        headerText = (TextView) findViewById(R.id.tv_header);

        languageGroup = (RadioGroup) findViewById(R.id.rg_radio);
        englishRadio = (RadioButton) findViewById(R.id.rb_english);
        gujaratiRadio = (RadioButton) findViewById(R.id.rb_gujrati);
        hindiRadio = (RadioButton) findViewById(R.id.rb_hindi);

        saveButton = (Button) findViewById(R.id.btn_save_changes);

        if (userPrefs.getLanguageType() == 1) {
            englishRadio.setChecked(true);
            hindiRadio.setChecked(false);
            gujaratiRadio.setChecked(false);
        } else if (userPrefs.getLanguageType() == 2) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(true);
            gujaratiRadio.setChecked(false);
        } else if (userPrefs.getLanguageType() == 3) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            gujaratiRadio.setChecked(true);
        }
    }

    /**
     * An empty response or a null parse result does nothing. On success the stored type becomes 1
     * for English or 2 for Hindi, the language is marked as set once, and the home page opens in a
     * new task.
     */
    final void handleSaveResponse(String response) {

        if (!TextUtils.isEmpty(response)) {
            PojoCommonNew pojoCommonNew = new Gson().fromJson(response, PojoCommonNew.class);
            if (pojoCommonNew != null) {
                if (pojoCommonNew.isResultFlag()) {
                    if (englishRadio.isChecked()) {
                        userPrefs.setLanguageType(1);
                    } else if (hindiRadio.isChecked()) {
                        userPrefs.setLanguageType(2);
                    }

                    Toast.makeText(context, pojoCommonNew.getSuccessMessage(), Toast.LENGTH_SHORT).show();
                    userPrefs.setLanguageSetOnce(true);


                    // NEW_TASK combined with CLEAR_TASK removes every activity in the current
                    // task, so screens inflated in the old language are not returned to; finish()
                    // then ends this one.
                    startActivity(new Intent(ActivityLanguageSelection.this, ActivityHomePage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();

                } else {
                    // The server's error message is preferred, and the generic error text is used
                    // when that message is blank.
                    if (!TextUtils.isEmpty(pojoCommonNew.getErrorMessage())) {
                        AppUtils.showToast(context, pojoCommonNew.getErrorMessage());
                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.msg_something_wrong));
                    }
                }
            }
        }
    }

    private void setListeners() {
        // The checked-change listener is given this activity; save and back clicks go through
        // onClick.
        languageGroup.setOnCheckedChangeListener(new LanguageCheckedListener(ActivityLanguageSelection.this));
        saveButton.setOnClickListener(ActivityLanguageSelection.this);
    }

    /**
     * Shows the loader, then encrypts the language JSON with CryptoHelper and sends it as the
     * requestParams form field of a PUT to the language update path. The request is authenticated
     * with the stored key, user id, security hash and uuid.
     */
    final void saveLanguage() {
        appController.showLoader();

        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedLanguageJson = "";
        if (!TextUtils.isEmpty(buildLanguageJson())) {
            try {
                // If encryption throws, encryptedLanguageJson stays empty and the request is still sent.
                encryptedLanguageJson = cryptoHelper.encrypt(buildLanguageJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (encryptedLanguageJson != null) {
            try {
                RequestBody requestBody = new FormBody.Builder().add("requestParams", encryptedLanguageJson).build();

                PutApiRequest.configure("/registration/updateuserslanguage", requestBody, userPrefs.getAuthorizationKeyNew(), userPrefs.getUserIdNew(), userPrefs.getSecurityHashNew(), userPrefs.getUuidNew()).send().setListener(new LanguageSelectionCallback(ActivityLanguageSelection.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * English checked yields {"user_default_lan_id":"1"} and Hindi yields
     * {"user_default_lan_id":"2"}; the id is a string because of String.valueOf. With neither
     * checked the object is empty and serializes to {}. Each call builds a fresh object, so the
     * two calls in saveLanguage produce the same text.
     */
    private String buildLanguageJson() {
        JsonObject jsonObject = new JsonObject();
        if (englishRadio.isChecked()) {
            jsonObject.addProperty("user_default_lan_id", String.valueOf(1));
        } else if (hindiRadio.isChecked()) {
            jsonObject.addProperty("user_default_lan_id", String.valueOf(2));
        }
        return jsonObject.toString();
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            saveLanguage();
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPreferences(ActivityLanguageSelection.this);

        // 2 maps to "hi", 1 to "en" and 3 to "pt". The locale and configuration are kept in
        // fields, and each branch updates the resources before inflating so the layout's strings
        // load in that language.
        if (userPrefs.getLanguageType() == 2) {
            language = "hi";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_language_selection);

        } else if (userPrefs.getLanguageType() == 1) {

            language = "en";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_language_selection);
        } else if (userPrefs.getLanguageType() == 3) {
            language = "pt";
            locale = new Locale(language);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_language_selection);
        }
        // initViews must follow inflation, because it looks up views and checks radio buttons;
        // setListeners needs the views that initViews found.
        initViews();
        setListeners();
    }

    /**
     * Shows a generic error toast and hides the loader that saveLanguage showed.
     */
    final void showError() {
        AppUtils.showToast(context, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}
