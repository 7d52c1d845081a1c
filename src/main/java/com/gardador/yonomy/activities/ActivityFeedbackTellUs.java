/*
 * Shows a "Tell us!" screen that collects written feedback tied to a rating id taken from the
 * launching intent and sends it to the server. onCreate applies the stored language, inflates the
 * layout, lets ButterKnife bind the annotated views and click methods, reads the rating id and
 * sets up the toolbar. A send click with an empty field marks an error; otherwise postFeedback
 * encrypts a JSON body and sends it with a ResumeHost listener. handleResponse reports the reply
 * in a snackbar and, on success, starts a FeedbackThankYouTimer. The toolbar's skip item goes
 * straight to ActivityFeedbackThankYou.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.session.AppPreferences;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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

public class ActivityFeedbackTellUs extends AppCompatActivity {
    /**
     * These three fields are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    @InjectView(R.id.imageview_send)
    ImageView imageview_send;
    @InjectView(R.id.edittext_enter_feedback)
    EditText mEditTextFeedback;
    @InjectView(R.id.relative_feedback_tell_us)
    RelativeLayout relative_feedback_tell_us;

    AppController appController;
    /**
     * Assigned in onCreate; postFeedback reads the request's credentials from it.
     */
    private AppPreferences appPreferences;

    /**
     * Replaced in onCreate by the intent extra, which is null when the launching intent does not
     * carry it.
     */
    private String ratingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local shadows the field, which is assigned only at the line after the branches.
        // postFeedback uses that field.
        AppPreferences appPreferences = new AppPreferences(ActivityFeedbackTellUs.this);
        // Type 2 selects "hi", 1 selects "en" and 3 selects "pt". Each branch updates the default
        // locale and the base resources before inflating, so the layout uses that language.
        if (appPreferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_tell_us);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_tell_us);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_feedback_tell_us);
        }
        this.appPreferences = new AppPreferences(this);

        // Must follow setContentView, since the injector looks the views up in the activity's
        // layout.
        ButterKnife.inject(this);

        appController = (AppController) getApplicationContext();
        appController.createLoader(ActivityFeedbackTellUs.this);

        // The extra's key is a string resource, so the launching code must store the rating id
        // under that same key.
        ratingId = getIntent().getStringExtra(getString(R.string.bundleRatingId));

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the skip item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_skip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar closes the screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_skip:
                // Skipping sends nothing, opens the thank-you screen and finishes this one, so
                // back does not return here.
                startActivity(new Intent(ActivityFeedbackTellUs.this, ActivityFeedbackThankYou.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.edittext_enter_feedback)
    public void requestFocusEdtPostQuery() {
        focusEditText(mEditTextFeedback);
    }

    @OnClick(R.id.imageview_send)
    public void sendFeedback() {
        if (mEditTextFeedback.getText().toString().equals("")) {
            mEditTextFeedback.setError("Please give feedback first");
            mEditTextFeedback.setBackgroundResource(R.drawable.drawable_edittext_post_query_error);
            mEditTextFeedback.setPadding(20, 15, 20, 15);
        } else {
            postFeedback();
        }
    }

    /**
     * Acts only if the field takes focus. It forces the keyboard visible, swaps the error border
     * back to the normal one, clears the error text and reapplies the 20 by 15 pixel padding.
     */
    private void focusEditText(EditText editText) {
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setBackgroundResource(R.drawable.drawable_bordered_edittext_post_query);
            editText.setError(null);
            editText.setPadding(20, 15, 20, 15);
        }
    }

    /**
     * Example: feedback " nice " gives a JSON object with user_id, feedback "nice" and RatingID
     * set to the intent's rating id. Its encrypted text goes out as requestParams. The credentials
     * come from the appPreferences field set in onCreate, while user_id in the body comes from a
     * new AppPreferences.
     */
    final void postFeedback() {
        String requestParams = "";

        if (NetworkUtils.isNetworkAvailable(ActivityFeedbackTellUs.this)) {
            ((AppController) getApplicationContext()).showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", new AppPreferences(this).getUserIdNew());
            params.addProperty("feedback", mEditTextFeedback.getText().toString().trim());
            params.addProperty("RatingID", ratingId);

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
                    PutApiRequest.configure("/User_setting/feedback", new FormBody.Builder().add("requestParams", requestParams).build(),
                            appPreferences.getAuthorizationKeyNew(),
                            appPreferences.getUserIdNew(),
                            appPreferences.getSecurityHashNew(),
                            appPreferences.getUuidNew())
                            .send()
                            .setListener(new ResumeHost(ActivityFeedbackTellUs.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(ActivityFeedbackTellUs.this);
        }
    }

    /**
     * Gson yields null for an empty response, which leads to the generic error. On success the
     * field is emptied and the timer starts. Otherwise the server's message is shown, or the
     * generic message when that is null or empty.
     */
    final void handleResponse(String response) {
        PojoPostQuery postQuery = new Gson().fromJson(response, PojoPostQuery.class);
        ((AppController) getApplicationContext()).hideLoader();
        if (postQuery != null) {
            if (postQuery.getResultFlag()) {
                AppUtils.showSnackbar(relative_feedback_tell_us, "Posted Feedback");
                mEditTextFeedback.setText("");
                // Moves on after a short delay once the feedback is posted
                FeedbackThankYouTimer timer = new FeedbackThankYouTimer(ActivityFeedbackTellUs.this, 3000L, 1000L);
                timer.start();
            } else if (!TextUtils.isEmpty(postQuery.getErrorMessage())) {
                AppUtils.showSnackbar(relative_feedback_tell_us, postQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_feedback_tell_us, getString(R.string.msg_something_wrong));
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Shows the generic message and hides the loader that postFeedback showed.
     */
    final void showGenericError() {
        AppUtils.showSnackbar(relative_feedback_tell_us, getString(R.string.msg_something_wrong));
        ((AppController) getApplicationContext()).hideLoader();
    }

    /**
     * Needs the toolbar from the inflated layout. getSupportActionBar returns the toolbar only
     * after setSupportActionBar, so the calls must stay in this order.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Tell us!");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
