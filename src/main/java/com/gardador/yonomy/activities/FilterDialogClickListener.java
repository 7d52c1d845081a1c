/*
 * Closes the filter dialog and then applies the chosen filters on the home page filter activity,
 * so the dialog is gone before applyFilters runs.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class FilterDialogClickListener implements View.OnClickListener {
    final ActivityHomePageFilter filter;
    final Dialog dialog;

    FilterDialogClickListener(ActivityHomePageFilter filter, Dialog dialog) {
        this.filter = filter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        filter.applyFilters();
    }
}
