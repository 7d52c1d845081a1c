/*
 * Click handler that closes the dialog given at construction. It does nothing when that dialog is
 * null or not showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    private final SponsorListAdapter owner;

    private final Dialog dialog;

    DialogDismissListener(SponsorListAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
