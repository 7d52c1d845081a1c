/*
 * Closes the dialog handed in by ActivityLeaderboardRewardsDetails when a view is clicked.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class LeaderboardDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityLeaderboardRewardsDetails owner;

    LeaderboardDialogDismissListener(ActivityLeaderboardRewardsDetails activityLeaderboardRewardsDetails, Dialog dialog) {
        this.owner = activityLeaderboardRewardsDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a click after the dialog is gone do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
