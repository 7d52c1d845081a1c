/*
 * Handles the confirm tap in the reward dialog of ActivityLeaderboardRewardsDetails. It closes the
 * dialog, logs the redemption event and opens ActivityRewardRedeemption with the redemption
 * message, voucher code, reward id, share URL and share flag taken from the activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class RewardRedeemClickListener implements View.OnClickListener {
    final ActivityLeaderboardRewardsDetails activity;
    final Dialog dialog;

    RewardRedeemClickListener(ActivityLeaderboardRewardsDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Taps while the dialog is not showing do nothing, so navigation happens only once per
        // showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            try {
                // A failure to log the event is only printed and does not stop the navigation.
                activity.logRewardRedeemedEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.isLuckyCharm) {
                // Only lucky-charm rewards carry the lucky-charm extra; other rewards leave it out
                // rather than sending false. Every extra key comes from string resources except
                // "isToShare".
                activity.startActivity(new Intent(activity, ActivityRewardRedeemption.class).putExtra(activity.getResources().getString(R.string.bundle_redeemption_msg), activity.redemptionMessage).putExtra(activity.getResources().getString(R.string.bundle_coupon_code), activity.voucherCode).putExtra(activity.getResources().getString(R.string.bundle_reward_id), activity.rewardId).putExtra(activity.getResources().getString(R.string.bundle_share_url), activity.deepLinkUrl).putExtra(activity.getResources().getString(R.string.bundle_lucky_charm), activity.isLuckyCharm).putExtra("isToShare", activity.toShare));
            } else {
                activity.startActivity(new Intent(activity, ActivityRewardRedeemption.class).putExtra(activity.getResources().getString(R.string.bundle_redeemption_msg), activity.redemptionMessage).putExtra(activity.getResources().getString(R.string.bundle_coupon_code), activity.voucherCode).putExtra(activity.getResources().getString(R.string.bundle_reward_id), activity.rewardId).putExtra(activity.getResources().getString(R.string.bundle_share_url), activity.deepLinkUrl).putExtra("isToShare", activity.toShare));
            }

        }
    }
}
