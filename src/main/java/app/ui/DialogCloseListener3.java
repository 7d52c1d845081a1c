/*
 * Click listener that dismisses the dialog it was built with, but only while that dialog is
 * showing, so repeated clicks are harmless.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener3 implements View.OnClickListener {
    final TopicAdapter owner;
    final Dialog dialog;

    DialogCloseListener3(TopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
