/*
 * Click listener that dismisses the dialog it holds when that dialog exists and is showing; in any
 * other case the tap has no effect.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class YtaxContributionDismissClickListener implements View.OnClickListener {
    final ActivityYtaxContribution contribution;
    final Dialog dialog;

    YtaxContributionDismissClickListener(ActivityYtaxContribution contribution, Dialog dialog) {
        this.contribution = contribution;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null)

        {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
