/*
 * View click listener that dismisses a TopicListAdapter dialog if it is still showing. The dialog
 * must be non-null, since it is used without a check.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener {

    final TopicListAdapter owner;
    final Dialog dialog;

    DialogDismissClickListener2(TopicListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
