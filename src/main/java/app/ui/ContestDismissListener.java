/*
 * Click listener for a LearnTopicAdapter dialog that dismisses the dialog on click. It then
 * dismisses it again only if it is non-null and still showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class ContestDismissListener implements View.OnClickListener {
    private final LearnTopicAdapter owner;
    private final Dialog dialog;

    ContestDismissListener(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
