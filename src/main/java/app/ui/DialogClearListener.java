/*
 * On click, closes the given dialog only if it is non-null and currently showing; once it is
 * closed, further clicks do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogClearListener implements View.OnClickListener {
    final CardClickListener owner;
    final Dialog dialog;

    DialogClearListener(CardClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
