/*
 * Dismisses the given dialog on any tap, whether or not the dialog is currently showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener2 implements View.OnClickListener{

    final AdBannerAdapter owner;
    final Dialog dialog;

    DialogCloseClickListener2(AdBannerAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
