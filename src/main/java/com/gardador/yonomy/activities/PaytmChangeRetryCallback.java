/*
 * Retry hook that calls claimContest with the current text of the activity's mobile number and OTP
 * fields, read when the retry runs rather than when the hook was created.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PaytmChangeRetryCallback implements AppController.ResultListener {
    final PaytmChangeResponseHandler handler;

    PaytmChangeRetryCallback(PaytmChangeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult() {
        this.handler.activity.claimContest(this.handler.activity.getMobileNumberField().getText().toString(), this.handler.activity.getOtpField().getText().toString());
    }
}
