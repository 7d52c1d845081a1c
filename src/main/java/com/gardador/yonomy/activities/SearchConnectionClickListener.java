/*
 * Forwards every click to the search result screen's openInviteAndEarn method, whichever view sent
 * it.
 */
package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Tapping the attached view opens the invite screen.
 */
class SearchConnectionClickListener implements View.OnClickListener {
    private final ActivitySearchResultConnection connection;

    SearchConnectionClickListener(ActivitySearchResultConnection activitySearchResultConnection) {
        connection = activitySearchResultConnection;
    }

    public void onClick(View view) {
        connection.openInviteAndEarn();
    }
}
