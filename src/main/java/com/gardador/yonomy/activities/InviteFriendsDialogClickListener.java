/*
 * On tap, closes the invite-friends dialog and finishes its activity. Once the dialog is no longer
 * showing, further taps do nothing, so the activity is not finished a second time.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class InviteFriendsDialogClickListener implements View.OnClickListener {

    final ActivityContestInviteFriends activity;
    final Dialog dialog;

    InviteFriendsDialogClickListener(ActivityContestInviteFriends activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
