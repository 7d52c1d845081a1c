/*
 * Dismisses the dialog on a tap only while it is showing. A tap that arrives after the dialog has
 * closed does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener{

    final TopicListAdapter owner;
    final Dialog dialog;

    DialogDismissClickListener3(TopicListAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
