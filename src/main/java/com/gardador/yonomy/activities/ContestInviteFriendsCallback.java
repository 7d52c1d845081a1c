/*
 * When the app reports a result, calls sendInvitation on the owner's activity, passing the array
 * held by the owning ContestInviteCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestInviteFriendsCallback implements AppController.ResultListener {

    final ContestInviteCallback owner;

    ContestInviteFriendsCallback(ContestInviteCallback inviteCallback) {
        this.owner = inviteCallback;
    }

    @Override
    public void onResult() {
        owner.activity.sendInvitation(owner.array);
    }
}
