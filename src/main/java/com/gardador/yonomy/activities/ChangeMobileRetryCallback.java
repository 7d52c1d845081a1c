/*
 * Retry listener registered after a security-hash revalidation; when the controller reports back,
 * it requests a fresh OTP for the mobile update on the original step screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ChangeMobileRetryCallback implements AppController.ResultListener {

    final ChangeMobileNoResponseCallback parent;

    ChangeMobileRetryCallback(ChangeMobileNoResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.step.requestOtpForMobileUpdate();
    }
}
