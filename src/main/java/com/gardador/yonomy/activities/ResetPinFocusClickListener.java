/*
 * Moves focus to the password field of the reset-PIN screen on a debounced click, where
 * ButterKnife's base class drops rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResetPinFocusClickListener extends DebouncingOnClickListener {
    final ActivityResetYPinForgotYPin activity;

    ResetPinFocusClickListener(ActivityResetYPinForgotYPin activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.requestFocusEdtPassword();
    }
}
