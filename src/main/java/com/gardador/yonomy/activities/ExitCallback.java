/*
 * When the app controller reports a result, reloads user earnings on the activity held by the
 * parent EarningCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ExitCallback implements AppController.ResultListener {
    final EarningCallback parent;

    ExitCallback(EarningCallback earningCallback) {
        parent = earningCallback;
    }

    @Override
    public void onResult() {
        parent.activity.loadUserEarning();
    }
}
