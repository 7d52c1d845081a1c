package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the message that the live contests could not be listed: closes the dialog and the screen.
 */
class MyContestLiveDialogListener implements View.OnClickListener {

    final ActivityMyContestLive live;
    final Dialog dialog;

    MyContestLiveDialogListener(ActivityMyContestLive live, Dialog dialog) {
        this.live = live;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        live.finish();
    }
}
