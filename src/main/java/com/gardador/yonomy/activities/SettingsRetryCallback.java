package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retry hook that calls requestResendOtp on the parent's activity again.
 */
class SettingsRetryCallback implements AppController.ResultListener {

    final ForgotPinResultListener parent;

    SettingsRetryCallback(ForgotPinResultListener parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.activity.requestResendOtp();
    }
}
