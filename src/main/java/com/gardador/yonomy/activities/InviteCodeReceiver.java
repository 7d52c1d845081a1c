/*
 * Broadcast receiver for the invite code screen, which ignores broadcasts while the social token
 * is empty. Once a token is present and the network is up, it makes sure a device token exists,
 * then disables the buttons, shows a loader and checks whether the social account exists. When
 * offline, it shows the internet dialog instead.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class InviteCodeReceiver extends BroadcastReceiver {
    final ActivityInviteCode activity;

    InviteCodeReceiver(ActivityInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!TextUtils.isEmpty(activity.socialToken)) {
            if (activity.appController.isNetworkAvailable()) {
                if (activity.ensureDeviceToken()) {
                    activity.setButtonsClickable(false);
                    activity.appController.createLoader(activity);
                    activity.appController.showLoader();
                    activity.checkSocialExist();
                }
            } else {
                activity.appController.showInternetDialog(activity);
            }
        }
    }
}
