/*
 * Closes the given dialog on click, but only while it is still showing, so a repeated tap does not
 * dismiss it twice. The dialog must be non-null.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener8 implements View.OnClickListener {
    final TopicCardAdapter adapter;
    final Dialog dialog;

    DialogDismissListener8(TopicCardAdapter topicCardAdapter, Dialog dialog) {
        this.adapter = topicCardAdapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
