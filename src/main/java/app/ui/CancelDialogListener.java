/*
 * Click handler that dismisses its dialog only when the dialog is non-null and still showing, so a
 * repeated tap does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    private final LearnTopicAdapter owner;

    CancelDialogListener(LearnTopicAdapter owner, Dialog dialog) {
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
