/*
 * Keeps the OTP hint text in step with the OTP input after each edit.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

  final ActivityChangeMobileNoStep2 step;

  SearchTextWatcher(ActivityChangeMobileNoStep2 step) {
    this.step = step;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads the input field rather than s and trims it, so whitespace counts as empty. Non-empty
    // input hides the hint and the error, and empty input shows the hint only while the timer text
    // is not shown.
    if (!TextUtils.isEmpty(step.otpInput.getText().toString().trim())) {
      step.tapToGetOtpText.setVisibility(View.GONE);
      step.otpErrorText.setVisibility(View.GONE);
    } else {
      if (!step.timerText.isShown()) {
        step.tapToGetOtpText.setVisibility(View.VISIBLE);
      }
    }
  }
}
