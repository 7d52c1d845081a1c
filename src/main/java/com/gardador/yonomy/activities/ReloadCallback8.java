/*
 * When the app controller reports its result, retries login by calling loginWithCredentials on the
 * login activity held by the login callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback8 implements AppController.ResultListener {

    final ActivityLoginCallback holder;

    ReloadCallback8(ActivityLoginCallback login_callbackholder) {
        holder = login_callbackholder;
    }

    @Override
    public void onResult() {
        holder.login.loginWithCredentials();
    }
}
