/*
 * Resends the OTP through ActivityVerifyWithOTPForgotYPin on click. ButterKnife's
 * DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
 * resends once.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResendOtpClickListener extends DebouncingOnClickListener {
    final ActivityVerifyWithOTPForgotYPin activity;

    ResendOtpClickListener(ActivityVerifyWithOTPForgotYPin activityVerifyWithOTPForgotYPin) {
        this.activity=activityVerifyWithOTPForgotYPin;
    }

    @Override
    public void doClick(View v) {
        activity.resendOtp();
    }
}
