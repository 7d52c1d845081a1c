/*
 * Closes the given dialog when a view in ActivityContestInviteFriendsMyDeal is clicked. The null
 * check and the isShowing check make a repeat click, or a missing dialog, do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDealDialogClickListener implements View.OnClickListener {
    final ActivityContestInviteFriendsMyDeal deal;
    final Dialog dialog;

    DismissDealDialogClickListener(ActivityContestInviteFriendsMyDeal contestInviteFriendsMyDeal, Dialog dialog) {
        this.deal = contestInviteFriendsMyDeal;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
