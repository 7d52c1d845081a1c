/*
 * Click listener used with a SponsorAdapter2 dialog. A click dismisses the dialog only when it is
 * non-null and still showing; otherwise nothing happens.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class LearningDismissListener implements View.OnClickListener {
    private final SponsorAdapter2 owner;
    private final Dialog dialog;

    LearningDismissListener(SponsorAdapter2 owner, Dialog dialog) {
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
