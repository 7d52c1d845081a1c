/*
 * Text watcher on the confirm-password field of the reset-PIN screen; it restores the field's
 * bordered background and lock icon as soon as the field holds any text.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardador.yonomy.R;

class ConfirmPasswordWatcher implements TextWatcher {

    final ActivityResetYPinForgotYPin activity;

    ConfirmPasswordWatcher(ActivityResetYPinForgotYPin activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text resets the style; clearing the field leaves its current background
        // and icon as they are.
        if (s.toString().length() > 0) {
            this.activity.et_confirm_password.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);
            this.activity.et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
