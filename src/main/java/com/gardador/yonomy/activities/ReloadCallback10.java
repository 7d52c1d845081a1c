/*
 * When the app controller reports a result, asks the activity held by the change-mobile-number
 * response listener to send the OTP.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback10 implements AppController.ResultListener {

    final ChangeMobileNoResponseListener reloadHolder;

    ReloadCallback10(ChangeMobileNoResponseListener reloadHolder) {
        this.reloadHolder = reloadHolder;
    }

    @Override
    public void onResult() {
        reloadHolder.activity.sendOtp();
    }
}
