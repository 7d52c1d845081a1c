/*
 * Runnable that decides from the launching intent whether to show the share popup: never when the
 * lucky charm extra is present, otherwise when isToShare is absent or equals "0", ignoring case.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.R;

class RedemptionIntentChecker implements Runnable {

    final ActivityRewardRedeemption redemption;

    RedemptionIntentChecker(ActivityRewardRedeemption redemption){
        this.redemption = redemption;
    }

    @Override
    public void run() {
        try {
            if (!redemption.getIntent().hasExtra(redemption.getResources().getString(R.string.bundle_lucky_charm))) {
                if (redemption.getIntent().hasExtra("isToShare")) {
                    // Any exception, such as isToShare holding no string value, is caught and
                    // printed, and no popup is shown.
                    if (redemption.getIntent().getStringExtra("isToShare").equalsIgnoreCase("0")) {
                        redemption.showSharePopup();
                    }
                } else {
                    redemption.showSharePopup();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
