/*
 * ResultListener created with a GbResultCallback; its onResult takes no action, so the result
 * triggers no follow-up.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class NoOpBackCallback implements AppController.ResultListener {

    final GbResultCallback holder;

    NoOpBackCallback(GbResultCallback backPressResultCallback) {
        holder = backPressResultCallback;
    }

    @Override
    public void onResult() {
        // No-op
    }
}
