package com.gardador.yonomy.temproryintro;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityLoginWithOtp;

/**
 * "Already have an account": opens the log-in with mobile number and OTP.
 */
class OpenLoginClickListener implements View.OnClickListener {
    final IntroductionActivity activity;

    OpenLoginClickListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityLoginWithOtp.class));
    }
}
