/*
 * Click handler for TopicAdapter dialogs. It closes the given dialog only when it is non-null and
 * currently showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class JgDialogDismissListener implements View.OnClickListener {

    private final TopicAdapter owner;

    private final Dialog dialog;

    JgDialogDismissListener(TopicAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
