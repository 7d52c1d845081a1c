/*
 * Handles the button on the promo-code result dialog. When the dialog is showing, it dismisses the
 * dialog and then either hands the redeemed voucher cards back to the home page or restarts the
 * home page. In both cases it then finishes the promo-code activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoCardFromRedeemVouchers;

class PromoCodeDialogClickListener implements View.OnClickListener {

    final ActivityPromoCode activity;
    final Dialog dialog;
    final PojoCardFromRedeemVouchers cards;

    PromoCodeDialogClickListener(ActivityPromoCode activity, Dialog dialog, PojoCardFromRedeemVouchers cards) {
        this.activity = activity;
        this.dialog = dialog;
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (activity.getIntent().hasExtra("isFromHomepage")) {

                // The cards are stored on the app controller before the broadcast is sent, so they
                // are already there when a receiver gets it.
                activity.appController.voucherOffers = cards.getCards();

                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(activity.getResources().getString(R.string.broadcast_redeem_voucher_card)));
            } else {
                Intent i = new Intent(activity, ActivityHomePage.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TASK with NEW_TASK starts the home page in a fresh task, removing the
                // screens that were on the stack.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
            }
            activity.finish();
        }
    }
}
