/*
 * On click, dismisses the stored dialog if it is non-null and showing. The TopicAdapter reference
 * is kept but not read here.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {

    final TopicAdapter host;
    final Dialog dialog;

    DialogDismissListener2(TopicAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
