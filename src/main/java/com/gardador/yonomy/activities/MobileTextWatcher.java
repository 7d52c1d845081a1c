/*
 * Text watcher for the OTP field on the mobile sign-up screen. After each edit, it hides the
 * tap-for-OTP prompt and the error text while the field has content, and shows the prompt again
 * when the field is empty.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class MobileTextWatcher implements TextWatcher {
    final ActivitySignUpWithMobile activity;

    MobileTextWatcher(ActivitySignUpWithMobile activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {

        // The text is read from otpInput, not from the Editable passed in, and is trimmed, so
        // whitespace alone counts as empty.
        String inputOTP = activity.otpInput.getText().toString().trim();

        // The error text is only hidden here; it is not shown again when the field is cleared.
        if(!TextUtils.isEmpty(inputOTP)){
            activity.tapForOtpText.setVisibility(View.GONE);
            activity.otpErrorText.setVisibility(View.GONE);
        }

        else{
            // show the OTP prompt again only while the timer text is not displayed
            boolean isShown = activity.timerText.isShown();
            if(!isShown) {
                activity.tapForOtpText.setVisibility(View.VISIBLE);
            }
        }
    }
}
