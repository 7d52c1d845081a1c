package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback2 implements AppController.ResultListener {
    final InviteFriendsCloseClickListener owner;

    ResumeCallback2(InviteFriendsCloseClickListener inviteFriendsCloseClickListener){
        owner = inviteFriendsCloseClickListener;
    }

    /**
     * Continues the owner's activity past the invite step when notified.
     */
    @Override
    public void onResult() {
        owner.activity.proceedAfterInvite();
    }
}
