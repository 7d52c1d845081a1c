/*
 * Click handler that closes the dialog it was built with, guarding against a null dialog and
 * against one that is already closed.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

 class AddressDeliveryDialogListener implements View.OnClickListener {

    final ActivityAddressForVouchersDelivery delivery;
    final Dialog dialog;

    AddressDeliveryDialogListener(ActivityAddressForVouchersDelivery delivery, Dialog dialog){
        this.delivery = delivery;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks turn a repeated tap, or a dialog dismissed elsewhere, into
        // a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
