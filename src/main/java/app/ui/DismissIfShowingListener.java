/*
 * Click listener for a SponsorAdapter3 dialog. It dismisses the dialog only when it exists and is
 * still showing, so repeated taps are harmless.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissIfShowingListener implements View.OnClickListener {
    final SponsorAdapter3 owner;
    final Dialog dialog;

    DismissIfShowingListener(SponsorAdapter3 sponsorAdapter3, Dialog dialog) {
        owner = sponsorAdapter3;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
