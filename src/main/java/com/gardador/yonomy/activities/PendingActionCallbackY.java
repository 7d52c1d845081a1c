/*
 * On the app controller's result, submits the profile through the holder's profile activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackY implements AppController.ResultListener {

    final ProfileUpdateCallback2 holder;

    PendingActionCallbackY(ProfileUpdateCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.profileActivity.submitProfile();
    }
}
