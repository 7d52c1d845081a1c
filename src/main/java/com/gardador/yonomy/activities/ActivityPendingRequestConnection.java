/*
 * Shows the pending connection requests from the extra in a vertical RecyclerView under a toolbar
 * titled Pending Requests, with an up arrow that closes the screen.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.gardador.yonomy.R;

import app.ui.PendingRequestsAdapter;

import java.util.ArrayList;

/**
 * Lists every pending connection request that ActivityConnection passes in the
 * "al_pending_requests_list" extra, each with accept and ignore buttons (PendingRequestsAdapter).
 */
public class ActivityPendingRequestConnection extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_request_connection);
        // The extra is read as a raw ArrayList and passed to the adapter unchanged.
        ArrayList al_pending_requests_list = (ArrayList) getIntent().getSerializableExtra("al_pending_requests_list");
        Toolbar toolbar = (Toolbar) findViewById(R.id.header_connection);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pending Requests");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView rv_pending_requests = (RecyclerView) findViewById(R.id.rv_pending_requests);
        rv_pending_requests.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_pending_requests.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives this activity, an empty int array and the list.
        rv_pending_requests.setAdapter(new PendingRequestsAdapter(this, new int[0], al_pending_requests_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and it just finishes this screen.
        // Any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
