/*
 * Controller result listener that submits a claim using the mobile number and OTP typed into the
 * activity's inputs.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConfirmPaytmClickCallback implements AppController.ResultListener {
  final PaytmAccountResponseCallback holder;

  ConfirmPaytmClickCallback(PaytmAccountResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    // Both texts are read when onResult runs, so edits made after this listener was created are
    // included.
    holder.activity.submitClaim(
      holder.activity.mobileNumberInput.getText().toString(),
      holder.activity.otpInput.getText().toString());
  }
}
