/*
 * Click handler for a bid center dialog. If the dialog is still showing, it asks the activity to
 * refetch the deal module, switches the activity to the open-bidding view and then closes the
 * dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class BidCenterDismissListener2 implements View.OnClickListener {
    private final ActivityBidCenter center;
    private final Dialog dialog;

    BidCenterDismissListener2(ActivityBidCenter center, Dialog dialog) {
        this.center = center;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (dialog.isShowing()) {
            try {
                // A failed refetch is only logged, so the bidding view still opens and the dialog
                // still closes.
                center.fetchDealModule();
            } catch (Exception e) {
                e.printStackTrace();
            }
            center.showBiddingOpen();
            dialog.dismiss();
        }
    }
}
