/*
 * Click listener that dismisses its dialog when clicked, tolerating both a null dialog and one
 * that is already hidden, so repeated clicks do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener10 implements View.OnClickListener {
    final TopicListAdapter owner;
    
    final Dialog dialog;
    
    DialogDismissListener10(final TopicListAdapter owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    public void onClick(final View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
