/*
 * Closes the given dialog when the view is clicked, and checks first that it exists and is
 * showing, so a repeated tap does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
    final SponsorAdapter5 owner;
    final Dialog dialog;

    DialogDismissListener3(SponsorAdapter5 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

            if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
