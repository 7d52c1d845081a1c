/*
 * Finishes the contest list whenever its clear-back-stack broadcast arrives.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the contest list when "clear_back_stack_contest_screen" is broadcast (BroadcastHelper).
 */
class ContestReceiver extends BroadcastReceiver {

    final ActivityContests contests;

    ContestReceiver(ActivityContests contests) {
        this.contests = contests;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; any delivery finishes the contest list.
        contests.finish();
    }
}
