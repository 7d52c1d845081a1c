package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry listener that calls claimContest again with the mobile number and OTP read from the
 * activity's fields at retry time, not values saved earlier.
 */
class PaytmSubmitCallback implements ResultListener {
    final ChangePaytmOtpResultCallback holder;

    PaytmSubmitCallback(ChangePaytmOtpResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.claimContest(
                this.holder.activity.getMobileNumberField().getText().toString(),
                this.holder.activity.getOtpField().getText().toString());
    }
}
