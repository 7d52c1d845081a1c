/*
 * Click listener that dismisses the dialog it was built with. A null dialog, or one that is not
 * showing, is left alone.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ConnectionDismissClickListener implements View.OnClickListener {
    final ActivityConnection connection;
    final Dialog dialog;

    ConnectionDismissClickListener(ActivityConnection connection, Dialog dialog) {
        this.connection = connection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null)

        {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
