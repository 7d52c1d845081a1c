package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Retry after security hash revalidation: asks the OTP screen to resend the OTP again.
 */
class ContestRefreshCallback5 implements AppController.ResultListener {
    final OtpCallback owner;

    ContestRefreshCallback5(OtpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.resendOtp();
    }
}
