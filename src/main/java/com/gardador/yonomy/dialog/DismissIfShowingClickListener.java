/*
 * Click handler that dismisses its dialog only when it is non-null and currently showing, so
 * repeated taps do nothing. ConfirmLinkingDialog uses it for its cancel button.
 */
package com.gardador.yonomy.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss the dialog if showing
 */

final class DismissIfShowingClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissIfShowingClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
