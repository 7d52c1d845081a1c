/*
 * Closes the dialog it was built with whenever the view it is attached to is tapped.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final BannerAdapter owner;

    DismissClickListener2(BannerAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
