/*
 * Any broadcast it receives finishes the wallet screen. The intent is not inspected, so only the
 * receiver's registration decides which broadcast closes the screen.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the wallet screen when "clear_back_stack_activity_yupee_transaction" is broadcast
 * (BroadcastHelper).
 */
class YupeeBroadcastReceiver extends BroadcastReceiver {
    final ActivityYupeeTransaction activity;

    YupeeBroadcastReceiver(ActivityYupeeTransaction activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
