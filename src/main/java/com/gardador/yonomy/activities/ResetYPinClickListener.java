/*
 * Debounced click handler that calls resetYPin on the forgot yId and yPin reset screen; the base
 * class ignores rapid repeat clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResetYPinClickListener extends DebouncingOnClickListener {

    final ActivityResetYPinForgotYId_YPin activity;

    ResetYPinClickListener(ActivityResetYPinForgotYId_YPin activity){

        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.resetYPin();
    }
}
