package com.gardador.yonomy.temproryintro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears that the device token is registered and resumes a social login that waited for it.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final IntroductionActivity activity;

    ConnectivityReceiver(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.pendingLoginType.equals("social")) {
            activity.pendingLoginType = "";
            activity.submitSocialLogin();
        }
    }
}
