/*
 * On any broadcast, copies the silver and gold balances from the session into the home page's two
 * balance views. The intent is not read, so the values always come from the session.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeBalanceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The session is read at receive time, so the views show whatever balance was stored most
        // recently.
        homePage.tv_silver_icon.setText(homePage.session.getSilverBalance());
        homePage.tv_gold_icon.setText(homePage.session.getGoldBalance());
    }

    HomeBalanceReceiver(ActivityHomePage homeActivity) {
        super();
        homePage = homeActivity;
    }

    final ActivityHomePage homePage;
}
