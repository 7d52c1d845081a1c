/*
 * Lets the user type a support query and send it encrypted to the server. onCreate sets the locale
 * and layout, then ButterKnife.inject binds the field, the send button, the root layout and the
 * two click methods; setupToolbar adds a back arrow that finishes the activity. sendQuery rejects
 * an empty field, and postQuery encrypts the user id and message and posts them.
 * handleQueryResponse parses a reply and shows success or the server's error in a snackbar.
 */
package com.gardador.yonomy.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import okhttp3.FormBody;

public class ActivityPostQuery extends AppCompatActivity{

    @InjectView(R.id.edittext_enter_question)
    EditText mEditTextQue;

    @InjectView(R.id.relative_post_query)
    RelativeLayout relative_post_query;

    @InjectView(R.id.button_send_query)
    Button button_send_query;

    AppController appController;
    private AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AppPreferences(ActivityPostQuery.this);

        // The locale must change before setContentView so the inflated strings use it (2 Hindi, 1
        // English, 3 Portuguese); ButterKnife.inject below needs the layout set by one of these
        // branches.
        if(session.getLanguageType() == 2) {
            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_post_query);
        } else if(session.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_post_query);
        } else if(session.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_post_query);
        }

        appController = (AppController) getApplicationContext();
        // Must run after setContentView, since injection looks the bound views up in the inflated
        // layout.
        ButterKnife.inject(this);
        appController.createLoader(this);
        // Sets the field's padding in pixels. A background change can replace it with the
        // drawable's own padding, so the same 20, 15, 20, 15 is reapplied after every
        // setBackgroundResource.
        mEditTextQue.setPadding(20, 15, 20, 15);
        setupToolbar();
    }

    /**
     * Parses the JSON reply into PojoPostQuery and hides the loader before reacting. On success it
     * confirms in a snackbar and starts a PostQueryTimer with this activity, 3000 and 1000. On
     * failure it shows the server's error message, or the generic message when that is null or
     * empty.
     */
    final void handleQueryResponse(String response) {
        PojoPostQuery pojoPostQuery = new Gson().fromJson(response, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery.getResultFlag()) {
            AppUtils.showSnackbar(relative_post_query, "Posted query");
            new PostQueryTimer(ActivityPostQuery.this, 3000, 1000).start();
        } else {
            if (!TextUtils.isEmpty(pojoPostQuery.getErrorMessage())) {
                AppUtils.showSnackbar(relative_post_query, pojoPostQuery.getErrorMessage());
            } else {
                AppUtils.showSnackbar(relative_post_query, getString(R.string.msg_something_wrong));
            }
        }
    }

    /**
     * Uses the layout's Toolbar as the action bar with a fixed title and a white back arrow, whose
     * clicks arrive as android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Post Query");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.edittext_enter_question)
    public void requestFocusEdtPostQuery() {
        focusQueryField(mEditTextQue);
    }

    @OnClick(R.id.button_send_query)
    public void sendQuery() {
        // Only an exactly empty field is rejected; whitespace passes here and is trimmed later in
        // postQuery. The error background is followed by the padding reset, for the same reason as
        // in onCreate.
        if (mEditTextQue.getText().toString().equals("")) {
            mEditTextQue.setError("Please write Query to post");
            mEditTextQue.setBackgroundResource(R.drawable.drawable_edittext_post_query_error);
            mEditTextQue.setPadding(20, 15, 20, 15);
        } else {
            postQuery();
        }
    }

    /**
     * Puts the session user id and the trimmed message into JSON, encrypts it with CryptoHelper,
     * and posts it as requestParams to /User_setting/userquery with the session credentials. The
     * reply goes to a PostQueryResultCallback that holds this activity. When offline, only a
     * connection snackbar appears and the loader is never shown.
     */
    final void postQuery() {
        String encryptedParams = "";
        if (NetworkUtils.isNetworkAvailable(ActivityPostQuery.this)) {
            appController.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("message", mEditTextQue.getText().toString().trim());
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    PostApiRequest.configure("/User_setting/userquery",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedParams)
                                    .build(), session.getAuthorizationKeyNew(),
                            session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send().setListener(new PostQueryResultCallback(ActivityPostQuery.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            AppUtils.showSnackbar(relative_post_query, getString(R.string.msg_connection));
        }
    }

    /**
     * Shows the generic failure snackbar and hides the loader that postQuery showed.
     */
    final void showError() {
        AppUtils.showSnackbar(relative_post_query, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    // method to request focus to Query edit text with the soft keyboard always visible
    private void focusQueryField(EditText editText) {
        // Acts only when the field takes focus. It forces the keyboard visible, restores the
        // normal border, clears the error that sendQuery set, and reapplies the padding after the
        // background change.
        if (editText.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setBackgroundResource(R.drawable.drawable_bordered_edittext_post_query);
            editText.setError(null);
            editText.setPadding(20, 15, 20, 15);
        }
    }
}
