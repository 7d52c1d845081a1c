/*
 * Calls startFeatureRotation on the AnyTimeRewardsFragment each time the broadcast arrives; no
 * data is read from the intent.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver2 extends BroadcastReceiver {
    RefreshReceiver2(AnyTimeRewardsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        fragment.startFeatureRotation();
    }

    final AnyTimeRewardsFragment fragment;
}
