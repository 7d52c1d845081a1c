/*
 * Click listener for a voucher offer already bought up to its limit; it only shows a snackbar on
 * the activity's main layout pointing to My Offers.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.utils.AppUtils;

class MaxQuantityClickListener implements View.OnClickListener {

    final ActivityRevealOnlineCodeVouchers activity;

    MaxQuantityClickListener(ActivityRevealOnlineCodeVouchers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showSnackbar(activity.linearMain, "You have already bought the maximum quantity" +
                " allowed for this offer. You can find purchased offers in My Offers section.");
    }
}
