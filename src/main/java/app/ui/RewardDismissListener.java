/*
 * Click listener for a CardTopicsAdapter2 dialog that dismisses the dialog on click. It then
 * dismisses it again only if it is non-null and still showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class RewardDismissListener implements View.OnClickListener {
    private final CardTopicsAdapter2 owner;
    private final Dialog dialog;

    RewardDismissListener(CardTopicsAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
