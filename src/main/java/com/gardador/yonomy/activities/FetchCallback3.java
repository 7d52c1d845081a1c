/*
 * Controller result listener that, once notified, starts a social friends sync on the activity
 * owned by the given login listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class FetchCallback3 implements AppController.ResultListener {
    final LoginResponseListener holder;

    FetchCallback3(LoginResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.syncSocialFriends();
    }
}
