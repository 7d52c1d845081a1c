package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshRewardsCallback implements AppController.ResultListener {
    final OtpResponseCallback owner;

    RefreshRewardsCallback(OtpResponseCallback otpResponseCallback) {
        this.owner = otpResponseCallback;
    }

    @Override
    public void onResult() {
        // Runs verifyOtp again on the owning callback's otp screen when notified.
        owner.activity.verifyOtp();
    }
}
