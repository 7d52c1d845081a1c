/*
 * On a broadcast, ends the current game through onGameTimeUp and, 5000 milliseconds later, runs
 * GameTimeUpBroadcaster.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class DelayedRefreshReceiver extends BroadcastReceiver {
    DelayedRefreshReceiver(TextMatchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
         fragment.onGameTimeUp();
         // The Handler is created inside onReceive, so it binds to the looper of the thread that
         // delivers the broadcast, and the delayed task runs there.
         new Handler().postDelayed(new GameTimeUpBroadcaster(DelayedRefreshReceiver.this),5000);

    }

    final TextMatchFragment fragment;
}
