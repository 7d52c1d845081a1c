/*
 * Click handler for CardTopicsAdapter dialogs. It closes the given dialog when it is showing, and
 * it assumes the dialog is non-null.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class RaDialogDismissListener implements View.OnClickListener {

    private final CardTopicsAdapter owner;

    private final Dialog dialog;

    RaDialogDismissListener(CardTopicsAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
