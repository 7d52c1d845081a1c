/*
 * Broadcast receiver that continues a login on the login screen. With loginType simple, it logs in
 * with credentials. Otherwise, when social login parameters exist, it needs a network and a
 * registered device token before it disables the buttons, shows the loader and checks the social
 * account.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardador.yonomy.utils.NetworkUtils;

class LoginReceiver extends BroadcastReceiver {

    final ActivityLogin login;

    LoginReceiver(ActivityLogin login) {
        super();
        this.login = login;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (login.loginType.equals("simple")) {
            login.loginWithCredentials();
        } else if (!TextUtils.isEmpty(login.socialLoginParams)) {
            if (NetworkUtils.isNetworkAvailable(login.context)) {
                // Without a registered device token, loginType is only set to social and no
                // request is sent here.
                if (login.ensureDeviceTokenRegistered()) {
                    login.setButtonsEnabled(false);
                    login.appController.showLoader();
                    login.checkSocialAccount();
                } else
                    login.loginType = "social";
            } else {
                login.appController.showInternetDialog(login);
            }
        }
    }
}
