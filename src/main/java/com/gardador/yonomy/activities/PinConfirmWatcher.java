/*
 * Only onTextChanged does any work, since the other two TextWatcher hooks are empty, and the style
 * is applied again on each change while text is present.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardador.yonomy.R;

/**
 * Gives the OTP field its normal bordered style and lock icon again once text is entered.
 */
class PinConfirmWatcher implements TextWatcher {

    final ActivityResetYPinForgotYPin activity;

    PinConfirmWatcher(ActivityResetYPinForgotYPin activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is left as it is, so deleting the last character keeps the current
        // background and icon.
        if (s.toString().length() > 0) {
            this.activity.otpField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            this.activity.otpField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
