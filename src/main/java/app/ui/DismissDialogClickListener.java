/*
 * Click listener that closes the given dialog, calling dismiss only while it is still showing, so
 * a repeated tap does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final CardTopicsAdapter2 owner;
    final Dialog dialog;

    DismissDialogClickListener(CardTopicsAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
