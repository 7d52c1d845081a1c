/*
 * Failure listener for a Play services task started on the OTP login screen; it holds a reference
 * to that screen.
 */
package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

/**
 * Failure listener whose onFailure(...) ignores the exception.
 */
class OtpFailureListener implements com.google.android.gms.tasks.OnFailureListener {
   final ActivityLoginWithOtp otp;

   OtpFailureListener(ActivityLoginWithOtp otp) {
      this.otp = otp;
   }

   @Override
   public void onFailure(@NonNull Exception exception) {
   }
}
