/*
 * Click listener that closes the given dialog when it exists and is showing. A null or already
 * hidden dialog makes the click do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class BannerDismissListener implements View.OnClickListener {
    private final CardTopicsAdapter owner;
    private final Dialog dialog;

    BannerDismissListener(CardTopicsAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
