/*
 * Closes the dialog it was built with when the view is clicked, doing nothing if that dialog is
 * null or no longer showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener4 implements View.OnClickListener {
    final Dialog dialog;
    final TopicAdapter owner;

    DialogDismissClickListener4(final TopicAdapter owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
