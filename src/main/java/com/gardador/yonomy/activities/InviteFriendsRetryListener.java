/*
 * Retry hook created by InviteFriendsResponseListener: onResult calls sendInvitations on the same
 * screen with the contact array that the listener stored.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class InviteFriendsRetryListener implements AppController.ResultListener {
    final InviteFriendsResponseListener owner;

    InviteFriendsRetryListener(InviteFriendsResponseListener inviteFriendsResponseListener) {
        this.owner = inviteFriendsResponseListener;
    }

    @Override
    public void onResult() {

        this.owner.friendsScreen.sendInvitations(this.owner.contacts);
    }
}
