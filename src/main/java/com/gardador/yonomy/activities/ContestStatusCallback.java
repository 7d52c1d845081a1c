/*
 * On AppController's result, requests an OTP again through the activity held by the wrapped
 * invite-code response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestStatusCallback implements AppController.ResultListener {
    final PostInviteCodeResponseListener owner;

    ContestStatusCallback(PostInviteCodeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.activity.requestOtp();
    }
}
