/*
 * Click handler that dismisses the dialog passed in at construction, but only when a dialog was
 * given and it is still on screen.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener5 implements View.OnClickListener {
    final LearnTopicAdapter host;
    final Dialog dialog;

    DismissClickListener5(LearnTopicAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a click on an already closed dialog do nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
