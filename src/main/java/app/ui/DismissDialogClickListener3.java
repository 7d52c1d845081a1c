/*
 * Closes the given dialog on click when it is showing. A null dialog would throw, since isShowing
 * is called on it without a check.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
    final TopicCardAdapter controller;
    final Dialog dialog;

    DismissDialogClickListener3(final TopicCardAdapter controller,final Dialog dialog){
        this.controller=controller;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
