/*
 * Closes the dialog captured at construction when the bound view is tapped; the owner reference is
 * only stored.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final HelpDialogHost owner;
    final Dialog dialog;

    CloseDialogClickListener(HelpDialogHost ref, Dialog dlg) {
        owner = ref;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
