package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the contest list from its first page when "show_contest_list_page" is broadcast, on the
 * way back from a contest's details or its transaction.
 */
class RefreshReceiver extends BroadcastReceiver {

    final ActivityContests contests;

    RefreshReceiver(ActivityContests contests) {
        this.contests = contests;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        contests.onTemplateSelected(contests.templateId);
    }
}
