/*
 * Click handler that dismisses the dialog if it is present and showing, then finishes the
 * invite-friends deal activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final ActivityContestInviteFriendsMyDeal deal;
    final Dialog dialog;

    DismissDialogClickListener(ActivityContestInviteFriendsMyDeal deal, Dialog dialog){
        this.deal = deal;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (dialog!=null)
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        // Runs even when the dialog is null or already hidden, so every click leaves the screen.
        deal.finish();
    }
}
