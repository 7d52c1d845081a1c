/*
 * Watches the password field on the reset PIN screen and, once it holds text, sets its bordered
 * login background and lock icon.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardador.yonomy.R;

class PasswordTextWatcher implements TextWatcher {
    final ActivityResetYPinForgotYPin activity;

    PasswordTextWatcher(ActivityResetYPinForgotYPin activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public
    void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only non-empty text triggers the restyle; clearing the field leaves the current styling,
        // and the before and after hooks do nothing.
        if (charSequence.toString().length() > 0) {
            this.activity.et_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            this.activity.et_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        }
    }
}
