/*
 * Result listener tied to a contest tab response listener. Its onResult body is empty, so a
 * reported result triggers nothing here.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class SilentAppCallback implements AppController.ResultListener {

    final ContestTabResponseListener appCallbackOwner;

    SilentAppCallback(ContestTabResponseListener appCallbackOwner) {
        this.appCallbackOwner = appCallbackOwner;
    }

    @Override
    public void onResult() {
    }
}
