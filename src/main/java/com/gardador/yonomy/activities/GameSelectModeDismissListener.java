/*
 * Click handler that only dismisses its dialog, when non-null and showing; the held game select
 * mode activity is not used.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class GameSelectModeDismissListener implements View.OnClickListener {
    final ActivityGameSelectMode mode;
    final Dialog dialog;

    GameSelectModeDismissListener(ActivityGameSelectMode mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
