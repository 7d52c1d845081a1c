/*
 * Finishes the earn-rupee home activity when its clear-back-stack broadcast arrives.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the quiz-and-earn home when "clear_back_stack_earn_rupee_home" is broadcast (BroadcastHelper).
 */
class ClearBackStackEarnRupeeHomeReceiver extends BroadcastReceiver {

    final ActivityEarnRupeeHomePage page;

    ClearBackStackEarnRupeeHomeReceiver(ActivityEarnRupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent carries nothing that is used; any delivery finishes the page.
        page.finish();
    }
}
