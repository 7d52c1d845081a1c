/*
 * Opens a bid-and-earn deal card when its item is tapped, logging an analytics event first.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoEarnDealCategories;
import com.gardador.yonomy.utils.AppUtils;

class DealCardClickListener implements View.OnClickListener {
    final BidAndEarnCardsAdapter owner;
    final PojoEarnDealCategories.Data.Cards val;

    DealCardClickListener(BidAndEarnCardsAdapter owner, PojoEarnDealCategories.Data.Cards daraItem) {
        this.owner = owner;
        this.val = daraItem;
    }

    @Override
    public void onClick(View v) {
        // Any exception from logging or opening the card is printed and swallowed, so a failing
        // tap ends silently.
        try {
            AppUtils.logEvent(this.owner.activity, "Deal Card Clicked");
            this.owner.activity.openDealCard(this.val);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
