package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final DialogOwner host;
    final Dialog dialog;

    DialogCancelListener(DialogOwner host, Dialog dialog) {
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // Dismisses only when the dialog exists and is showing, so extra clicks are ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
