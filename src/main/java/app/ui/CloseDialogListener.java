/*
 * Dismisses the given dialog when its view is clicked, but only when the dialog is non-null and
 * still showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final LearnTopicAdapter presenter;
    final Dialog dialog;

    CloseDialogListener(LearnTopicAdapter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
