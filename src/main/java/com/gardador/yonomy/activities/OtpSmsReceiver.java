/*
 * Continues login when the activity's broadcast arrives, by OTP for simple logins or by a social
 * account check when social parameters exist.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardador.yonomy.utils.NetworkUtils;

class OtpSmsReceiver extends BroadcastReceiver {
    final ActivityLoginWithOtp activity;

    OtpSmsReceiver(ActivityLoginWithOtp activityLoginWithOtp) {
        this.activity = activityLoginWithOtp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // loginType must be non-null here; a type other than simple with empty social parameters
        // does nothing.
        if (this.activity.loginType.equals("simple")) {
            this.activity.loginWithOtp();
        } else if (!TextUtils.isEmpty(this.activity.socialLoginParams)) {
            if (NetworkUtils.isNetworkAvailable(this.activity.context)) {
                if (this.activity.ensureRegistrationToken()) {
                    this.activity.setInputsEnabled(false);
                    this.activity.appController.showLoader();
                    this.activity.checkSocialAccount();
                } else {
                    // Without a registration token the social check is not started, and the login
                    // type is set to social instead.
                    this.activity.loginType = "social";
                }
            } else {
                this.activity.appController.showInternetDialog(this.activity);
            }
        }
    }
}
