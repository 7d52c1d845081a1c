/*
 * Dismisses the given dialog when the view it is attached to is clicked; the host adapter
 * reference is stored but the click does not use it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final TopicCardAdapter host;

    DialogDismissClickListener(TopicCardAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
