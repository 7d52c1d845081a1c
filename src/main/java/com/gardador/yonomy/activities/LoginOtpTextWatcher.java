/*
 * Text watcher on the OTP login field that hides the tap-to-get-OTP prompt and the OTP error once
 * a code is entered, and shows the prompt again when the field is empty and the timer text is not
 * shown.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

 class LoginOtpTextWatcher implements TextWatcher {

    final ActivityLoginWithOtp otp;

    LoginOtpTextWatcher(ActivityLoginWithOtp otp){
        this.otp = otp;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The field is reread and trimmed rather than using the editable, so input of only spaces
        // counts as empty.
        String otpNumber = otp.otpInput.getText().toString().trim();
        if (!TextUtils.isEmpty(otpNumber)) {
            otp.tapToGetOtp.setVisibility(View.GONE);
            otp.otpError.setVisibility(View.GONE);
        } else {
            if (!otp.timeText.isShown()) {
                otp.tapToGetOtp.setVisibility(View.VISIBLE);
            }
        }
    }
}
