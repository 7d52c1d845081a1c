/*
 * Debounced click binding that calls tv_resend_otp on the OTP activity; DebouncingOnClickListener
 * filters out rapid repeat clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OtpResendClickListener extends DebouncingOnClickListener {
    final ActivityOtp otp;

    OtpResendClickListener(ActivityOtp activityOtp) {
        super();
        this.otp = activityOtp;
    }

    @Override
    public void doClick(View v) {
        this.otp.tv_resend_otp();
    }
}
