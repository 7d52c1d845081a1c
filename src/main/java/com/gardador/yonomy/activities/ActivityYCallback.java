package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Requests the OTP for the mobile update again on the owner's step once the app reports a result.
 */
class ActivityYCallback implements AppController.ResultListener {

    final ChangeMobileStep2Callback owner;

    ActivityYCallback(ChangeMobileStep2Callback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.step.requestOtpForMobileUpdate();
    }
}
