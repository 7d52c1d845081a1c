/*
 * Butter Knife click handler that calls resetYPin on its activity. DebouncingOnClickListener drops
 * a repeat click that comes in quick succession, so a double tap starts only one reset.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResetYPinClickListener2 extends DebouncingOnClickListener {
    /**
     * Target action wrapper.
     */
    final ActivityResetYPinForgotYPin activity;

    /**
     * Bind to handler.
     */
    ResetYPinClickListener2(ActivityResetYPinForgotYPin activityResetYPinForgotYPin) {
        this.activity = activityResetYPinForgotYPin;
    }

    @Override
    public void doClick(View v) {
        this.activity.resetYPin();
    }
}
