/*
 * Shows a feedback screen where the user types free text and sends it to the server with a PUT
 * request. onCreate applies the stored language before inflating the layout, then finds views,
 * binds their clicks to the single onClick switch and styles the header. Pressing send either
 * marks the field as an error when it holds only whitespace or runs sendFeedback. sendFeedback
 * shows the loader, builds a JSON body, encrypts it and hands a FeedbackCallback to the request.
 * handleResponse and showGenericError hide that loader and report the outcome in a snackbar; no
 * method in this class calls them.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PutApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

/**
 * The activity is the click listener for all four clickable views, so a new clickable view needs
 * both a setOnClickListener call in bindListeners and a case in onClick.
 */
public class ActivityFeedback extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in initViews, where createLoader is called on it; sendFeedback can call showLoader only
     * after that.
     */
    AppController appController;
    private EditText editFeedback;
    private TextView headerText;
    private Button letsDoItButton;
    private ImageView backView;
    private ImageView sendView;
    private RelativeLayout feedbackLayout;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityFeedback.this);
        backView = (ImageView) findViewById(R.id.imageview_back_feedback);
        headerText = (TextView) findViewById(R.id.textview_feedback_header);
        letsDoItButton = (Button) findViewById(R.id.button_lets_do_it);
        feedbackLayout = (RelativeLayout) findViewById(R.id.relative_feedback);
        sendView = (ImageView) findViewById(R.id.imageview_send);
        editFeedback = (EditText) findViewById(R.id.edittext_enter_feedback);
    }

    /**
     * The text field gets a click listener too, so tapping it after a failed send goes through
     * focusEditText and clears the error style.
     */
    private void bindListeners() {
        backView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        letsDoItButton.setOnClickListener(this);
        editFeedback.setOnClickListener(this);
    }

    /**
     * Reads appController and headerText, so it must run after initViews.
     */
    private void applyTypeface() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityFeedback.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_back_feedback:
                this.finish();
                break;
            case R.id.imageview_send:
                // The blank check uses the trimmed text, the same text that sendFeedback sends.
                // Padding is set again after the background change because a new background
                // drawable can replace the view's padding.
                if (editFeedback.getText().toString().trim().equals("")) {
                    editFeedback.setError("Please give feedback first");
                    editFeedback.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);
                    editFeedback.setPadding(20, 15, 20, 15);
                } else {
                    sendFeedback();
                }
                break;
            case R.id.button_lets_do_it:
                // This activity is not finished here, so pressing back from the card screen
                // returns to it.
                Intent intent = new Intent(ActivityFeedback.this,ActivityFeedbackCard.class);
                startActivity(intent);
                break;
            case R.id.edittext_enter_feedback:
                focusEditText(editFeedback);
                break;
        }
    }

    /**
     * Acts only if the field actually takes focus. It forces the keyboard visible and undoes the
     * error state set by the send case: the normal border replaces the error border, the error
     * text is cleared, and the same 20 by 15 pixel padding is applied again.
     */
    private void focusEditText(EditText editText) {
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            editText.setError(null);
            editText.setPadding(20, 15, 20, 15);
        }
    }

    /**
     * Example: typing "  great app " gives a JSON object with user_id and feedback "great app".
     * Its text is encrypted and sent as the single form field requestParams to
     * /User_setting/feedback. The authorization key, user id, security hash and uuid from
     * AppPreferences are passed as further arguments.
     */
    final void sendFeedback() {
        String requestParams = "";

        // Without a network connection no loader is shown; only the internet dialog appears.
        if (NetworkUtils.isNetworkAvailable(ActivityFeedback.this)) {
            ((AppController) getApplicationContext()).showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", new AppPreferences(this).getUserIdNew());
            params.addProperty("feedback", editFeedback.getText().toString().trim());
            CryptoHelper cryptoHelper = new CryptoHelper();

            // The request body is sent encrypted
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    requestParams = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParams != null) {
                try {
                    // The request is configured, sent, and then given a listener built with this
                    // activity.
                    PutApiRequest.configure("/User_setting/feedback", new FormBody.Builder().add("requestParams", requestParams).build(),
                            new AppPreferences(ActivityFeedback.this).getAuthorizationKeyNew(),
                            new AppPreferences(ActivityFeedback.this).getUserIdNew(),
                            new AppPreferences(ActivityFeedback.this).getSecurityHashNew(),
                            new AppPreferences(ActivityFeedback.this).getUuidNew())
                            .send()
                            .setListener(new FeedbackCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityFeedback.this);
        }
    }

    /**
     * Gson yields null for an empty response, which leads to the generic error. A parsed reply
     * reports success through getResultFlag: success shows a confirmation and empties the field.
     * Failure shows the server's message or, when that message is null or empty, the generic
     * message.
     */
    final void handleResponse(String response) {
        PojoPostQuery postQuery = new Gson().fromJson(response, PojoPostQuery.class);
        ((AppController) getApplicationContext()).hideLoader();
        if (postQuery != null) {
            if (postQuery.getResultFlag()) {
                AppUtils.showSnackbar(feedbackLayout, "Posted Feedback");
                editFeedback.setText("");
            } else if (!TextUtils.isEmpty(postQuery.getErrorMessage())) {
                AppUtils.showSnackbar(feedbackLayout, postQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(feedbackLayout, getString(R.string.msg_something_wrong));
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Shows the generic message and hides the loader, ending the loading state that sendFeedback
     * started.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(feedbackLayout, getString(R.string.msg_something_wrong));
        ((AppController) getApplicationContext()).hideLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(ActivityFeedback.this);
        // Language type 2 selects "hi", 1 selects "en" and 3 selects "pt". Each branch sets the
        // JVM default locale and updates the base context's resources before setContentView, so
        // the layout is inflated with that language's strings.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback);
        }
        // These calls must follow setContentView and keep this order, because applyTypeface uses
        // values that initViews sets.
        initViews();
        bindListeners();
        applyTypeface();
    }
}
