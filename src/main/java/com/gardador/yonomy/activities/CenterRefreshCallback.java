/*
 * When the app controller reports a result, this resubmits the registration through the screen
 * held by the wrapped profile response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class CenterRefreshCallback implements AppController.ResultListener {
    @Override
    public void onResult() {
        holder.screen.submitRegistration();
    }

    final CompleteProfileResponseListener holder;

    CenterRefreshCallback(CompleteProfileResponseListener listener) {
        holder = listener;
    }
}
