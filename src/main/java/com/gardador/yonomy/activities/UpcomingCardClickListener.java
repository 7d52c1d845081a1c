/*
 * Opens the upcoming contest screen when a card in the earn-rupee card list is tapped, passing the
 * card's id and name.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;

class UpcomingCardClickListener implements View.OnClickListener {
    final EarnRupeeCardAdapter owner;
    final PojoMyContestUpcomingCards.Card card;

    UpcomingCardClickListener(EarnRupeeCardAdapter earnRupeeCardAdapter, PojoMyContestUpcomingCards.Card card) {
        this.owner = earnRupeeCardAdapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // A card with an empty id ignores the tap, so the upcoming screen never receives an empty
        // card_id.
        if (!TextUtils.isEmpty(card.getCARDID())) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityMyContestUpcoming.class).putExtra("card_id", card.getCARDID())
                    .putExtra("card_name", card.getCARDNAME()));

        }
    }
}
