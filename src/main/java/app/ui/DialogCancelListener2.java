/*
 * Dismisses the given dialog only when it exists and is still showing, so a repeated tap after it
 * has closed does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener {
    final LearnTopicAdapter owner;
    final Dialog dialog;

    DialogCancelListener2(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
