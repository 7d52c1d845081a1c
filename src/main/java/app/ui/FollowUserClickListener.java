/*
 * Opens the profile search for the leaderboard entry at a fixed position, skipping the search when
 * that entry is the signed-in user.
 */
package app.ui;

import android.view.View;

class FollowUserClickListener implements View.OnClickListener {
    final LeaderboardAdapter3 owner;
    final int position;

    FollowUserClickListener(LeaderboardAdapter3 ref, int pos) {
        owner = ref;
        position = pos;
    }

    @Override
    public void onClick(View v) {
            if (owner.controller.isNetworkAvailable()) {
                // Compares the stored user id with the entry's id, so tapping your own row does
                // nothing; without a network the internet dialog is shown instead.
                if (!owner.helper.getUserIdNew().equals(owner.others.get(position).getUserId())) {
                    owner.controller.searchUser(owner.activity, owner.others.get(position).getUserId(), false);
                }
            } else {
                owner.controller.showInternetDialog(owner.activity);
            }
    }
}
