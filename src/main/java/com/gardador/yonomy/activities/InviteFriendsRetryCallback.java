/*
 * Result listener for AppController that refetches the friend list through the invite-friends
 * activity held by the wrapped callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class InviteFriendsRetryCallback implements AppController.ResultListener {
    private final InviteFriendsCallback callback;

    InviteFriendsRetryCallback(InviteFriendsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.activityContestInviteFriends.fetchFriendList();
    }
}
