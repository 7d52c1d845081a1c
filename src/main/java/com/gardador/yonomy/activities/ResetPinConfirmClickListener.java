/*
 * Click handler on the reset PIN screen that moves focus to the confirm password field; the
 * butterknife base class drops rapid repeat clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResetPinConfirmClickListener extends DebouncingOnClickListener {
    final ActivityResetYPinForgotYId_YPin activity;

    ResetPinConfirmClickListener(ActivityResetYPinForgotYId_YPin activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.requestFocusEdtConfirmPassword();
    }
}
