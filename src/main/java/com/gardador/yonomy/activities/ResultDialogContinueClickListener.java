/*
 * Continue-button listener on the challenge result dialog; it closes the dialog when it is present
 * and showing, then opens the share dialog in either case.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ResultDialogContinueClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ActivityGameModeChallengeResult result;

    ResultDialogContinueClickListener(ActivityGameModeChallengeResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.result.showShareDialog();
    }
}
