/*
 * On the app controller's result, shows the no internet dialog for the holder's request tag on its
 * result screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackM implements AppController.ResultListener {

    final SoloResultResponseListener2 holder;

    PendingActionCallbackM(SoloResultResponseListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.result.showNoInternetDialog(holder.requestTag);
    }
}
