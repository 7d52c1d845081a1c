/*
 * Handles a click on a dialog button. It closes the dialog if it is open, then asks the owning
 * address activity to redeem the selected address.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class AddressDeliveryClickListener implements View.OnClickListener {
    final ActivityAddressForVouchersDelivery delivery;
    final Dialog dialog;

    AddressDeliveryClickListener(ActivityAddressForVouchersDelivery delivery,
                                        Dialog dialog) {
        this.delivery = delivery;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A NumberFormatException raised during redemption is printed and otherwise ignored, and
        // the dialog stays closed.
        try {
            delivery.redeemSelectedAddress();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
