/*
 * Click listener that opens the share dialog on the contest invite-friends screen.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ContestInviteFriendsClickListener implements View.OnClickListener {
    final ActivityContestInviteFriends friends;

    ContestInviteFriendsClickListener(ActivityContestInviteFriends friends) {
        this.friends = friends;
    }

    @Override
    public void onClick(View v) {

        friends.showShareDialog();
    }
}
