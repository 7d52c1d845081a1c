/*
 * Closes its dialog on click, but only when the dialog is not null and is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener8 implements View.OnClickListener {
    final Dialog dialog;
    final TopicCardAdapter owner;

    DismissClickListener8(TopicCardAdapter owner, Dialog dialog) {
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
