/*
 * Hides the given dialog on click when it exists and is showing; a tap on an already-closed dialog
 * leaves everything unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogHideListener implements View.OnClickListener {
    final SponsorAdapter6 owner;
    final Dialog dialog;

    DialogHideListener(SponsorAdapter6 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
