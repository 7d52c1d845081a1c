/*
 * Click listener that closes the given dialog when a view is tapped, and does nothing if the
 * dialog is null or already hidden.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Listener to dismiss the dialog.
 */
class CloseDialogListener2 implements View.OnClickListener {
    final Dialog dialog;
    final CardTopicsAdapter2 owner;

    CloseDialogListener2(CardTopicsAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
