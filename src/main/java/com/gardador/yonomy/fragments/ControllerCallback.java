/*
 * Calls reportQuestion on the fragment held by the wrapped RegistrationCallback once the app
 * controller reports a result; RegistrationCallback registers it after an unauthorized reply.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ControllerCallback implements AppController.ResultListener {
    ControllerCallback(RegistrationCallback callback){
        this.callback = callback;
    }
    @Override
    public void onResult() {
        callback.fragment.reportQuestion();
    }

    final RegistrationCallback callback;
}
