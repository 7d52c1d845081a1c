/*
 * Debounced click listener that calls verifyMobile on the forgot-PIN OTP screen; ButterKnife's
 * base class drops a second click that comes in quick succession.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifyMobileClickListener extends DebouncingOnClickListener {
   final ActivityVerifyWithOTPForgotYPin verifyPage;

   VerifyMobileClickListener(ActivityVerifyWithOTPForgotYPin verifyPage) {
      this.verifyPage = verifyPage;
   }

   @Override
   public void doClick(View view) {
      this.verifyPage.verifyMobile();
   }
}
