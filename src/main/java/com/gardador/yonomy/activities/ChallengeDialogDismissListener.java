/*
 * Click handler that closes the held challenge dialog. A null dialog or one already closed is
 * ignored, and the held activity is never read.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ChallengeDialogDismissListener implements View.OnClickListener {
    final ActivityChallengeNotification challengeNotification;
    final Dialog dialog;

    ChallengeDialogDismissListener(ActivityChallengeNotification challengeNotification, Dialog dialog) {
        this.challengeNotification = challengeNotification;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
