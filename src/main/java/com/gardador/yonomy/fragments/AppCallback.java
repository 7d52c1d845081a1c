package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

/**
 * Loads the owner's YCart mode again when the AppController listener fires.
 */
class AppCallback implements AppController.ResultListener {
    final YcartResponseCallback outer;

    AppCallback(YcartResponseCallback responseCallback) {
        this.outer = responseCallback;
    }

    @Override
    public void onResult() {
        this.outer.owner.loadYCartMode();
    }
}
