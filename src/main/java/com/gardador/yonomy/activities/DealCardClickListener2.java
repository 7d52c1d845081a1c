/*
 * Opens the deal list for one card from the page of BidAndEarnHomeAdapter, passing the card's id
 * and name as the "card_id" and "card_name" extras. The page's dealListType picks the screen: "1"
 * opens the past list, "2" the active list and "3" the upcoming list.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealCards;

class DealCardClickListener2 implements View.OnClickListener {

    final BidAndEarnHomeAdapter adapter;
    final PojoMyDealCards.Data data;

    DealCardClickListener2(BidAndEarnHomeAdapter adapter, PojoMyDealCards.Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // A card with an empty id does nothing. The type comparison ignores case, and any
        // dealListType other than the three values also does nothing. dealListType must be
        // non-null.
        if (!TextUtils.isEmpty(data.getCARD_ID())) {
            if (adapter.page.dealListType.equalsIgnoreCase("1"))

                adapter.page.startActivity(new Intent(adapter.page, ActivityMyDealPastList.class)
                        .putExtra("card_id", data.getCARD_ID())
                        .putExtra("card_name", data.getCARD_NAME()));

            else if (adapter.page.dealListType.equalsIgnoreCase("2"))

                adapter.page.startActivity(new Intent(adapter.page, ActivityMyDealActiveList.class)
                        .putExtra("card_id", data.getCARD_ID())
                        .putExtra("card_name", data.getCARD_NAME()));

            else if (adapter.page.dealListType.equalsIgnoreCase("3"))

                adapter.page.startActivity(new Intent(adapter.page, ActivityMyDealUpcomingList.class)
                        .putExtra("card_id", data.getCARD_ID())
                        .putExtra("card_name", data.getCARD_NAME()));
        }
    }
}
