/*
 * Closes the solo result dialog if it is present and showing, then always calls
 * onLeaderboardFetch. The fetch therefore runs even when the dialog was already closed or null.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class SoloResultDismissListener2 implements View.OnClickListener {

    final Dialog dialog;
    final ActivityGameModeSoloResult result;

    SoloResultDismissListener2(ActivityGameModeSoloResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        result.onLeaderboardFetch();
    }
}
