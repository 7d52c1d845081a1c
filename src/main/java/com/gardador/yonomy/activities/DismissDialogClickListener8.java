/*
 * Click handler that only dismisses its dialog; a null or already hidden dialog is left alone, so
 * repeated taps do nothing more.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener8 implements View.OnClickListener {
    final ActivityPrepAndEarnAreaLevel level;
    final Dialog dialog;

    DismissDialogClickListener8(ActivityPrepAndEarnAreaLevel level, Dialog dialog) {
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
