/*
 * When AppController reports a result, asks the activity held by the wrapped
 * YenEarningResponseCallback to run fetchReferralEarning.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppCallbackForwarder implements AppController.ResultListener {
    final YenEarningResponseCallback host;

    AppCallbackForwarder(YenEarningResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.fetchReferralEarning();
    }
}
