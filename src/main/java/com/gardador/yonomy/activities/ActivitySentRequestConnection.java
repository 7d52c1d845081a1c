/*
 * Shows a list of sent requests handed over by the launching intent. onCreate inflates the layout
 * and lets ButterKnife.inject fill rv_sent_requests, which needs the layout already set. It then
 * reads the "al_sent_requests_list" extra as a raw ArrayList and gives it to SentRequestsAdapter
 * in a vertical LinearLayoutManager. The toolbar's home arrow simply finishes the activity.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gardador.yonomy.R;

import app.ui.SentRequestsAdapter;

import java.util.ArrayList;

public class ActivitySentRequestConnection extends AppCompatActivity {
    /**
     * Not private, because the injector writes target.rv_sent_requests directly.
     */
    @InjectView(R.id.rv_sent_requests)RecyclerView rv_sent_requests;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_request_connection);
        ButterKnife.inject(this);
        // getSerializableExtra returns null when the intent carries no such extra, and that null
        // is then passed to the adapter.
        ArrayList al_sent_requests_list = (ArrayList) getIntent().getSerializableExtra("al_sent_requests_list");
        setupToolbar();
        rv_sent_requests.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_sent_requests.setItemAnimator(new DefaultItemAnimator());
        rv_sent_requests.setAdapter(new SentRequestsAdapter(this,al_sent_requests_list));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            // Returning true consumes the home click, so super is not called for it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_connection);
        setSupportActionBar(toolbar);
        // The title is a fixed English string rather than a string resource.
        getSupportActionBar().setTitle("Sent Requests");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
