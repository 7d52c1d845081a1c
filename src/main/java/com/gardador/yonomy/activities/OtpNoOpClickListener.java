/*
 * A click listener for ActivityLoginWithOtp whose onClick is empty, so clicks reach it and have no
 * effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class OtpNoOpClickListener implements View.OnClickListener {
    final ActivityLoginWithOtp activity;

    OtpNoOpClickListener(ActivityLoginWithOtp loginWithOtp) {
        this.activity = loginWithOtp;
    }

    @Override
    public void onClick(View v) {

    }
}
