/*
 * Click handler for a dialog on the live contest screen that dismisses it while it is showing and
 * leaves the screen itself open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

 class LiveDialogDismissListener implements View.OnClickListener {

    final ActivityMyContestLive live;
    final Dialog dialog;

    LiveDialogDismissListener(ActivityMyContestLive live, Dialog dialog){
        this.live = live;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
