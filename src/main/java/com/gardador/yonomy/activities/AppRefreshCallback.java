/*
 * When the app controller reports its result, calls submitEmailChange on the activity held by the
 * wrapped NewEmailCallback, which resumes the email change.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppRefreshCallback implements AppController.ResultListener {
    /**
     * Target action wrapper.
     */
    final NewEmailCallback owner;

    /**
     * Bind to handler.
     */
    AppRefreshCallback(NewEmailCallback invoker) {
        this.owner = invoker;
    }

    @Override
    public void onResult() {
        owner.activity.submitEmailChange();
    }
}
