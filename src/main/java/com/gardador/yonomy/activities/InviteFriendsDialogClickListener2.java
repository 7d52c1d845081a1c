/*
 * On click, dismisses the invite-friends dialog and closes the my-deal screen behind it; if the
 * dialog is already hidden, the click does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class InviteFriendsDialogClickListener2 implements View.OnClickListener {

    final ActivityContestInviteFriendsMyDeal deal;
    final Dialog dialog;

    InviteFriendsDialogClickListener2(ActivityContestInviteFriendsMyDeal deal, Dialog dialog) {
        this.deal = deal;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            deal.finish();
        }
    }
}
