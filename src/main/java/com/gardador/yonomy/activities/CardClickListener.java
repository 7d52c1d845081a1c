/*
 * Click listener bound to one upcoming card. A click opens the my-contest-upcoming screen from the
 * adapter's page and passes the card's id and name as extras.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;

class CardClickListener implements View.OnClickListener {

    final BidAndEarnCardsAdapter2 holder;
    final PojoMyContestUpcomingCards.Card card;

    CardClickListener(BidAndEarnCardsAdapter2 bidAndEarnCardsAdapter, PojoMyContestUpcomingCards.Card card) {
        this.holder = bidAndEarnCardsAdapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {

        // A card with a null or empty id does nothing on click, so the next screen is never
        // started without a card_id extra.
        if (!TextUtils.isEmpty(card.getCARDID())) {
            holder.page.startActivity(new Intent(holder.page, ActivityMyContestUpcoming.class).putExtra("card_id", card.getCARDID()).
                    putExtra("card_name", card.getCARDNAME()));
        }
    }
}
