/*
 * Debounced ButterKnife click handler that calls btn_verify_mobile on the ActivityOtp screen,
 * ignoring rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OtpVerifyClickListener extends DebouncingOnClickListener
{
    final ActivityOtp otp;

    OtpVerifyClickListener(ActivityOtp otp)
    {
        this.otp = otp;
    }

    @Override
    public void doClick (View v)
    {
        otp.btn_verify_mobile();
    }
}
