/*
 * Dismisses the dialog on a tap. A second, guarded dismiss runs only if the dialog still reports
 * that it is showing after the first one.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener9 implements View.OnClickListener{

    final CardTopicsAdapter owner;
    final Dialog dialog;

    DialogDismissListener9(CardTopicsAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
