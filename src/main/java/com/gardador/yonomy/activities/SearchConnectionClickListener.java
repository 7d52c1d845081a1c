package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Tapping the attached view reruns the search through retrySearch.
 */
class SearchConnectionClickListener implements View.OnClickListener {
    private final ActivitySearchResultConnection connection;

    SearchConnectionClickListener(ActivitySearchResultConnection activitySearchResultConnection) {
        connection = activitySearchResultConnection;
    }

    public void onClick(View view) {
        connection.retrySearch();
    }
}
