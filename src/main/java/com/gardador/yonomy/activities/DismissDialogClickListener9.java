/*
 * Closes the given dialog when tapped. The null and isShowing checks make a tap with no dialog, or
 * after it has already closed, do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener9 implements View.OnClickListener {

    final ActivityLeaderboardRewardsDetails activityLeaderboardRewardsDetails;
    final Dialog dialog;

    DismissDialogClickListener9(ActivityLeaderboardRewardsDetails activityLeaderboardRewardsDetails, Dialog dialog) {
        this.activityLeaderboardRewardsDetails = activityLeaderboardRewardsDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
