/*
 * Click handler that dismisses the stored dialog after checking that it is non-null and still
 * showing, so late clicks are no-ops.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogExitListener implements View.OnClickListener {
    final CardTopicsAdapter2 owner;
    final Dialog dialog;

    DialogExitListener(CardTopicsAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
