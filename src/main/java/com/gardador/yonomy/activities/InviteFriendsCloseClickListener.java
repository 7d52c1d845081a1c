/*
 * Click listener that finishes the invite-friends activity it was built with, which returns to the
 * screen below it in the task.
 */
package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Closes the invite-friends screen of a deal.
 */
class InviteFriendsCloseClickListener implements View.OnClickListener {

    final ActivityContestInviteFriendsMyDeal activity;

    InviteFriendsCloseClickListener(ActivityContestInviteFriendsMyDeal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
