/*
 * Handles a tap on a leaderboard row in LeaderboardAdapter2 by calling app.searchUser for that
 * row's user, or by showing the internet dialog when offline.
 */
package app.ui;

import android.view.View;

class FriendItemClickListener implements View.OnClickListener {
    final int position;
    final LeaderboardAdapter2 adapter;

    FriendItemClickListener(LeaderboardAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.app.isNetworkAvailable()) {
            // Nothing happens when the row's user id equals helper.getUserIdNew(), so tapping
            // one's own row does nothing.
            if (!adapter.helper.getUserIdNew().equals(adapter.users.get(position).getUSERID()))
                adapter.app.searchUser(adapter.activity, adapter.users.get(position).getUSERID(), false);
        } else {
            adapter.app.showInternetDialog(adapter.activity);
        }
    }
}
