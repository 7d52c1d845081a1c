/*
 * Debounced click handler that moves focus to the OTP entry on the forgot-yPin verification screen
 * via requestFocusEdtOTP; the base class filters rapid repeats.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OtpFocusClickListener extends DebouncingOnClickListener {

    final ActivityVerifyWithOTPForgotYPin activity;

    OtpFocusClickListener(ActivityVerifyWithOTPForgotYPin activity){
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.requestFocusEdtOTP();
    }
}
