/*
 * On click, dismisses the stored dialog if it is non-null and showing. The SponsorAdapter
 * reference is kept but not read here.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final SponsorAdapter host;
    final Dialog dialog;

    DialogCancelListener(SponsorAdapter host, Dialog dialog) {
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
