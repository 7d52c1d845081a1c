/*
 * Closes the captured dialog on tap, then calls dismiss again only if the dialog is non-null and
 * still reports itself as showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final TopicListAdapter owner;
    final Dialog dialog;

    DismissDialogClickListener2(TopicListAdapter ref, Dialog dlg) {
        owner = ref;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
