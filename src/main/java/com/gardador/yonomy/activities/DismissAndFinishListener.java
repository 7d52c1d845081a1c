/*
 * Click listener that dismisses the given dialog if it is showing and then finishes the activity
 * held by the owning timer.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

    DismissAndFinishListener(CardCountdownTimer2 countdownTimer, Dialog toDismiss) {
        dialog = toDismiss;
        owner = countdownTimer;
    }

    final Dialog dialog;
    final CardCountdownTimer2 owner;

    @Override
    public void onClick(View view) {

        // The dialog may be null or already hidden. The activity is finished in every case.
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
        owner.activity.finish();
    }
}
