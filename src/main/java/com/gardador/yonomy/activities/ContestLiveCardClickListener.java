/*
 * Opens the live my-contest screen for a tapped card from the bid card adapter, passing the card's
 * id and name. A card whose id is null or empty is ignored, because TextUtils.isEmpty treats both
 * cases alike.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

class ContestLiveCardClickListener implements View.OnClickListener {

    final BidCardAdapter holder;
    final PojoMyContestLiveCards.Card card;

    ContestLiveCardClickListener(BidCardAdapter bidCardAdapter, PojoMyContestLiveCards.Card item) {
        holder = bidCardAdapter;
        card = item;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(card.getCARDID()))
            holder.page.startActivity(new Intent(holder.page,
                    ActivityMyContestLive.class)
                    .putExtra("card_id", card.getCARDID())
                    .putExtra("card_name", card.getCARDNAME()));
    }
}
