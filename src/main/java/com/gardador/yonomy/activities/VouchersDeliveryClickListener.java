/*
 * On click, handles the voucher delivery dialog. When the dialog is showing, it logs the
 * redemption, dismisses the dialog and opens the redemption screen with the voucher's details.
 * Otherwise the click does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class VouchersDeliveryClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        // A null or hidden dialog skips every step, including the navigation.
        if (dialog != null && dialog.isShowing()) {

            try {
                // A failure while logging is printed and swallowed, so the user still reaches the
                // redemption screen.
                deliveryActivity.logRedemptionEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
            // The message, coupon code, reward id and share URL are sent under keys taken from
            // string resources. The receiving screen must read the same resource keys. This screen
            // is not finished, so back returns to it.
            deliveryActivity.startActivity(new Intent(deliveryActivity, ActivityRewardRedeemption.class)
                    .putExtra(deliveryActivity.getResources().getString(R.string.bundle_redeemption_msg), deliveryActivity.redemptionMessage)
                    .putExtra(deliveryActivity.getResources().getString(R.string.bundle_coupon_code), deliveryActivity.voucherCode)
                    .putExtra(deliveryActivity.getResources().getString(R.string.bundle_reward_id),deliveryActivity.rewardId)
                    .putExtra(deliveryActivity.getResources().getString(R.string.bundle_share_url),deliveryActivity.deepLinkUrl));
        }

    }

    VouchersDeliveryClickListener(ActivityAddressForVouchersDelivery activity, Dialog toDismiss) {
        deliveryActivity = activity;
        dialog = toDismiss;
    }

    final ActivityAddressForVouchersDelivery deliveryActivity;
    final Dialog dialog;
}
