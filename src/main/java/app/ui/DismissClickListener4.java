/*
 * Click listener that closes the dialog it was given, doing nothing when that dialog is null or
 * already hidden; the host adapter is stored but not read.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final CardTopicsAdapter2 host;
    final Dialog dialog;

    DismissClickListener4(CardTopicsAdapter2 host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
