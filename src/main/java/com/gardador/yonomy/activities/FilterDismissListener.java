/*
 * Click handler that closes a filter dialog on the home page filter screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class FilterDismissListener implements View.OnClickListener {
    final ActivityHomePageFilter filter;
    final Dialog dialog;

    FilterDismissListener(ActivityHomePageFilter filter, Dialog dialog) {
        this.filter = filter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The null and showing checks make a click on a missing or already closed dialog do
        // nothing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
