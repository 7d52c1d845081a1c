/*
 * Click handler for a dialog on the invite code screen that dismisses it only while it is showing,
 * so taps after it closes do nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

 class InviteCodeDialogDismissListener implements View.OnClickListener {

    final ActivityPostInviteCode code;
    final Dialog dialog;

    InviteCodeDialogDismissListener(ActivityPostInviteCode code, Dialog dialog){
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
