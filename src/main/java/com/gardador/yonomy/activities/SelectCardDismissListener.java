/*
 * Click handler for the learn-it card selection screen that dismisses the held dialog when it
 * exists and is showing. The held activity reference is never read.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class SelectCardDismissListener implements View.OnClickListener {
    final ActivitySelectLearnItCard activitySelectLearnItCard;
    final Dialog dialog;

    SelectCardDismissListener(ActivitySelectLearnItCard activitySelectLearnItCard, Dialog dialog) {
        this.activitySelectLearnItCard = activitySelectLearnItCard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
