package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

/**
 * Failure listener whose a(...) ignores the exception.
 */
class OtpFailureListener implements b.e.b.a.g.d_2 {
   final ActivityLoginWithOtp otp;

   OtpFailureListener(ActivityLoginWithOtp otp) {
      this.otp = otp;
   }

   @Override
   public void a(@NonNull Exception exception) {
   }
}
