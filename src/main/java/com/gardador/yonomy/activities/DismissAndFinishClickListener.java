/*
 * On click, dismisses the given dialog if it is non-null and showing, then asks
 * ActivityGameModeSoloResult to fetch the ranking. The fetch runs even when there is no dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
    final ActivityGameModeSoloResult result;
    final Dialog dialog;

    DismissAndFinishClickListener(ActivityGameModeSoloResult resultActivity, Dialog dialogToDismiss) {
        this.result = resultActivity;
        this.dialog = dialogToDismiss;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        result.fetchRanking();
    }
}
