/*
 * Click handler that dismisses the dialog it was built with, leaving the popup activity open.
 * AdminControlPopUp attaches it to the OK button of its image dialog.
 */
package com.gardador.yonomy.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss dialog when clicked
 */

class DismissDialogClickListener implements View.OnClickListener {
    final AdminControlPopUp popUp;
    final Dialog dialog;

    DismissDialogClickListener(AdminControlPopUp popUp, Dialog dialog) {
        this.popUp = popUp;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike DismissIfShowingClickListener, this dismisses without checking for null or for
        // whether the dialog is showing.
        dialog.dismiss();
    }
}
