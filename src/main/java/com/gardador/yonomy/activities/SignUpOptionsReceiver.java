/*
 * Broadcast receiver for the sign-up options screen that continues a social login once a payload
 * is present. With a network and a device token, it disables the login buttons, shows a loader and
 * checks the social account. Without a token, it only records "social" as the login source. When
 * offline, it shows the internet dialog. An empty payload does nothing.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardador.yonomy.utils.NetworkUtils;

class SignUpOptionsReceiver extends BroadcastReceiver {
    private final ActivitySignUpOptions activity;

    SignUpOptionsReceiver(ActivitySignUpOptions activitySignUpOptions) {
        activity = activitySignUpOptions;
    }

    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(activity.socialPayload)) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (activity.ensureDeviceToken()) {
                    activity.setLoginButtonsEnabled(false);
                    activity.appController.createLoader(activity);
                    activity.appController.showLoader();
                    activity.checkSocialAccount();
                    return;
                }
                activity.loginSource = "social";
                return;
            }
            activity.appController.showInternetDialog(activity);
        }
    }
}
