/*
 * Click handler for TopicListAdapter dialogs. It closes the given dialog only when it is non-null
 * and currently showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class HcDialogDismissListener implements View.OnClickListener {

    private final TopicListAdapter owner;

    private final Dialog dialog;

    HcDialogDismissListener(TopicListAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
