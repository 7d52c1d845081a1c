/*
 * Fetches the first page of the user's active connections and shows them in a list. The request is
 * a JSON object of user id and page, encrypted and sent as the requestParams query value of a
 * POST, with the session's auth values beside it. The reply is parsed with Gson and appended to
 * the list that the adapter shares, and the empty-state text is switched to match. Loading starts
 * once, from onCreate, after the adapter is attached.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoConnectionActive;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;
import app.ui.ActiveConnectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by a "link user" notification: lists the user's connections (first page of
 * /Registration/activeconnection); a tap opens that connection's profile, where the link is asked.
 */
public class ActivitySelectConnectionForLink extends AppCompatActivity {
    /**
     * The same list instance is handed to the adapter, so rows appended here are drawn after
     * notifyDataSetChanged without passing a new list.
     */
    private final List<PojoConnectionActive.ActiveConnection> connections = new ArrayList<>();
    private ActiveConnectionAdapter adapter;
    private TextView noRecordText;
    private AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_connection_for_link);
        appController = (AppController) getApplicationContext();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setTitle(getString(R.string.showcase_friends_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noRecordText = (TextView) findViewById(R.id.tv_no_record);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_connections);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActiveConnectionAdapter(this, connections);
        list.setAdapter(adapter);
        // Runs after the adapter is attached, so the reply always has an adapter to notify.
        fetchConnections();
    }

    private void fetchConnections() {
        // Without a network the dialog is shown and no request is sent, so the no-record text
        // keeps its layout visibility.
        if (!appController.isNetworkAvailable()) {
            appController.showInternetDialog(this);
            return;
        }
        AppPreferences session = new AppPreferences(this);
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserId());
        // Only page 1 is ever asked for; later pages are not requested.
        object.addProperty("page", 1);
        try {
            // Any exception from encryption or request setup is caught below and only printed,
            // leaving the list empty.
            String enc = new CryptoHelper().encrypt(object.toString());
            appController.createLoader(this);
            appController.showLoader();
            PostApiRequest.configure("/Registration/activeconnection?requestParams=" + enc, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new PostApiRequest.ResponseCallback() {
                @Override
                public void onResult(boolean success, String response) {
                    appController.hideLoader();
                    // A failed request yields null, which skips the append but still reaches the
                    // empty-state check.
                    PojoConnectionActive active = success ? new Gson().fromJson(response, PojoConnectionActive.class) : null;
                    if (active != null && active.isResultFlag() && active.getActiveConnection() != null) {
                        // Appends rather than replaces; the list starts empty because this is the
                        // only fetch.
                        connections.addAll(active.getActiveConnection());
                        adapter.notifyDataSetChanged();
                    }
                    // Shown on failure, on an unflagged reply and on a flagged reply with no rows.
                    noRecordText.setVisibility(connections.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
