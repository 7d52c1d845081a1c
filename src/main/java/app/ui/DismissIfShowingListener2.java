/*
 * Dismisses the dialog on a tap, but only when the dialog is non-null and currently showing.
 * Otherwise the tap does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissIfShowingListener2 implements View.OnClickListener{
    final TopicCardAdapter owner;
    final Dialog dialog;

    DismissIfShowingListener2(TopicCardAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
