/*
 * Result hook that calls buySilver on the parent listener's activity, using the email that
 * listener holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

 class ReloadRetryCallback implements AppController.ResultListener {

    final BuySilverResultListener parent;

    ReloadRetryCallback(BuySilverResultListener parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.activity.buySilver(parent.email);
    }
}
