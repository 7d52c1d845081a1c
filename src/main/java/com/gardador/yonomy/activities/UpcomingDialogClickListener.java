/*
 * Dialog button handler on the upcoming-contests screen that leaves for the earn-rupee home page
 * with "redirection" set to "2".
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.utils.BroadcastHelper;

class UpcomingDialogClickListener implements View.OnClickListener{
    final ActivityMyContestUpcoming owner;
    final Dialog dialog;

    UpcomingDialogClickListener(ActivityMyContestUpcoming upcomingTab, Dialog dialog) {
        owner = upcomingTab;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // A click after the dialog is gone does nothing. Otherwise, the receiver is unregistered
        // before the new screen starts and this activity finishes.
        if (dialog.isShowing()) {
            dialog.dismiss();
            new BroadcastHelper().unregisterUpcomingReceiver(owner);
            owner.startActivity(new Intent(owner, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2"));
            owner.finish();
        }
    }
}
