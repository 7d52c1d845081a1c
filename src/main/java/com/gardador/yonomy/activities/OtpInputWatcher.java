/*
 * Text watcher for the OTP field that hides the get-OTP prompt and the error once text is entered,
 * and brings the prompt back on empty input unless the timer text is shown.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class OtpInputWatcher implements TextWatcher {
    private final ActivityChangeMobileNoStep1 step;

    OtpInputWatcher(ActivityChangeMobileNoStep1 step) {
        this.step = step;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input such as "  " count as empty.
        if (!TextUtils.isEmpty(step.otpInput.getText().toString()
                .trim())) {
            step.tapToGetOtpText.setVisibility(View.GONE);
            step.otpErrorText.setVisibility(View.GONE);
        } else {
            if (!step.timerText.isShown()) {
                step.tapToGetOtpText.setVisibility(View.VISIBLE);
            }
        }
    }
}
