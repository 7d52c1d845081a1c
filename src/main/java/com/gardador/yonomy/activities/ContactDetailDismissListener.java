/*
 * Dismisses the contact detail screen's dialog on click, doing nothing when the dialog is null or
 * already hidden.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ContactDetailDismissListener implements View.OnClickListener {

    final ActivityContactDetail detail;

    ContactDetailDismissListener(ActivityContactDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (detail.dialog != null && detail.dialog.isShowing()) {
            detail.dialog.dismiss();
        }
    }
}
