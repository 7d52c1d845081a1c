/*
 * On a debounced click, asks the reset activity to move focus to its password field through
 * requestFocusEdtPassword().
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PasswordFocusClickListener extends DebouncingOnClickListener {
    final ActivityResetYPinForgotYId_YPin activity;

    PasswordFocusClickListener(ActivityResetYPinForgotYId_YPin activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.requestFocusEdtPassword();
    }
}
