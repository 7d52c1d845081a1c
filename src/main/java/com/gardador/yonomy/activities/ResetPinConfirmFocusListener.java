/*
 * Debounced click listener that moves focus to the confirm-password field of the reset-PIN screen
 * and ignores taps that come too quickly after a handled one.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ResetPinConfirmFocusListener extends DebouncingOnClickListener {
  final ActivityResetYPinForgotYPin target;

  ResetPinConfirmFocusListener(ActivityResetYPinForgotYPin target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.requestFocusEdtConfirmPassword();
  }
}
