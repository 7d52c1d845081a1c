/*
 * A click listener that dismisses the given dialog; it does nothing when the dialog is null or no
 * longer showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener5 implements View.OnClickListener {

    final EncouragedByAdapter owner;
    final Dialog dialog;

    DialogDismissListener5(EncouragedByAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
