/*
 * Closes the dialog and finishes the filter activity together, but only when the dialog exists and
 * is showing; otherwise a click does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class FilterDialogDismissListener implements View.OnClickListener {

    final ActivityHomePageFilter filter;
    final Dialog dialog;

    FilterDialogDismissListener(ActivityHomePageFilter filter, Dialog dialog) {
        this.filter = filter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                filter.finish();
            }
        }
    }
}
