/*
 * Receiver on the profile screen that logs in again with the activity's stored YID and password
 * whenever it receives a broadcast, whatever the intent's action.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileUpdateReceiver extends BroadcastReceiver {
    final ActivityProfile owner;

    ProfileUpdateReceiver(ActivityProfile profile) {
        owner=profile;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.login(owner.loginYid, owner.loginPassword);
    }
}
