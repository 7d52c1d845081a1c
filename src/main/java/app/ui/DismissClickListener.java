/*
 * Closes the given dialog on click, and does nothing if it is null or already hidden.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CardTopicsAdapter owner;

    final Dialog dialog;

    DismissClickListener(CardTopicsAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
