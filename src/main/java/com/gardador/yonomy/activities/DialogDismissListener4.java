/*
 * Click listener that closes the dialog it was built with.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener4 implements View.OnClickListener {

    final Dialog dialog;
    final ActivityContestInviteFriends friendsActivity;

    DialogDismissListener4(ActivityContestInviteFriends friendsActivity, Dialog dialog) {
        this.friendsActivity = friendsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null dialog, or one that is no longer showing, makes the tap do nothing, so repeated
        // taps never call dismiss on a hidden dialog.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
