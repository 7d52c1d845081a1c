/*
 * Listens for a broadcast and, when the reveal-vouchers activity's reward details hold a non-empty
 * affiliate success message, shows that message as a snackbar on the activity's main layout.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardador.yonomy.utils.AppUtils;

class AffiliateSuccessReceiver extends BroadcastReceiver {

    final ActivityRevealOnlineCodeVouchers activity;

    AffiliateSuccessReceiver(ActivityRevealOnlineCodeVouchers revealOnlineCodeVouchers) {
        this.activity = revealOnlineCodeVouchers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An exception from the nested getter chain, such as a null link, is only printed, and
        // then no snackbar appears.
        try {
            if (!TextUtils.isEmpty(activity.rewardDetails.getRewardetails().getAffiliateSuccess()))
                AppUtils.showSnackbar(activity.linearMain, activity.rewardDetails.getRewardetails().getAffiliateSuccess());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
