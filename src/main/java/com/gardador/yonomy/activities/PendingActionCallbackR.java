package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackR implements AppController.ResultListener {

    final LoginWithOtpResponseListener holder;

    PendingActionCallbackR(LoginWithOtpResponseListener holder) {
        this.holder = holder;
    }

    /**
     * Syncs the social friends again through the holder's otp screen.
     */
    @Override
    public void onResult() {
        holder.otp.syncSocialFriends();
    }
}
