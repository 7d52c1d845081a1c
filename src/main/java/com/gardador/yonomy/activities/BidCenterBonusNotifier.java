/*
 * Runnable that shows the bid center's bonus-information text in a message dialog, then sets
 * bonusDialogShown to true on the same activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.R;

class BidCenterBonusNotifier implements Runnable {
    final ActivityBidCenter center;

    BidCenterBonusNotifier(ActivityBidCenter center) {
        this.center = center;
    }

    @Override
    public void run() {
        center.showMessageDialog(center.getString(R.string.text_you_are_using_bonus_information));
        center.bonusDialogShown = true;
    }
}
