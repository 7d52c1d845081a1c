/*
 * Click handler that dismisses its dialog when it is showing; unlike the handlers that null-check
 * first, this one needs a non-null dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
    private final Dialog dialog;
    private final TransactionHistoryAdapter2 owner;

    DismissDialogListener3(TransactionHistoryAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
