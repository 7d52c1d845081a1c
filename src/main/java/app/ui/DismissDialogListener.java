/*
 * Click listener that closes the given dialog only when it is non-null and currently showing, so a
 * tap after it has closed does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final CardTopicsAdapter owner;
    final Dialog dialog;

    DismissDialogListener(CardTopicsAdapter cardTopicsAdapter, Dialog dialog) {
        this.owner = cardTopicsAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
