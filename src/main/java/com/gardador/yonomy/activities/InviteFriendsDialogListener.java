/*
 * Closes the dialog when it exists and is showing, then finishes ActivityContestInviteFriends. The
 * finish still runs when the dialog is null or already hidden.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class InviteFriendsDialogListener implements android.view.View.OnClickListener {
    final ActivityContestInviteFriends activity;
    final Dialog dialog;

    InviteFriendsDialogListener(ActivityContestInviteFriends inviteFriends, Dialog dialog) {
        activity = inviteFriends;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        activity.finish();
    }
}
