/*
 * On click, logs a password event and then opens ActivityForgotYPin for a result with request code
 * 0. A failure while logging is printed and does not stop the screen from opening.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class ForgotPinClickListener3 implements View.OnClickListener {

    final ActivityProfile profile;

    ForgotPinClickListener3(ActivityProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        try {
            profile.logPasswordEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        profile.startActivityForResult(new Intent(profile, ActivityForgotYPin.class), 0);
    }
}
