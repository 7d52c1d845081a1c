/*
 * Opens a leaderboard user's profile search on tap, but not for the current user's own entry. When
 * the network is down it shows the internet dialog instead.
 */
package app.ui;

import android.view.View;

class LeaderboardItemClickListener implements View.OnClickListener {
    private final int position;
    final LeaderboardAdapter adapter;

    LeaderboardItemClickListener(LeaderboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.app.isNetworkAvailable()) {
            // Here position is a list index the adapter has already offset by three, not a row
            // number.
            if (!adapter.session.getUserIdNew().equals(adapter.leaderboard.get(position).getUserID())) {

                adapter.app.searchUser(adapter.activity, adapter.leaderboard.get(position).getUserID(), false);
            }
        } else {
            adapter.app.showInternetDialog(adapter.activity);
        }
    }
}
