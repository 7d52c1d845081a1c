/*
 * Click handler for the filter dialog's reset action: it dismisses the dialog first, then resets
 * the home page filters.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class FilterResetClickListener implements View.OnClickListener {

    final ActivityHomePageFilter filter;
    final Dialog dialog;

    FilterResetClickListener(ActivityHomePageFilter filter, Dialog dialog){
        this.filter = filter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        filter.resetFilters();
    }
}
