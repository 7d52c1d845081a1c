/*
 * Click handler for a past card row that opens ActivityMyContestPast with the card's id and name.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestPastCards;

/**
 * Holds the row's card so the click opens that card's past contest details.
 */
class PastCardClickListener implements View.OnClickListener {
    final EarnRupeePastCardsAdapter owner;
    final PojoMyContestPastCards.Card card;

    PastCardClickListener(EarnRupeePastCardsAdapter owner, PojoMyContestPastCards.Card card){
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // A card with a null or empty id ignores the click; the name is passed even if it is null.
        if(!TextUtils.isEmpty(card.getCARDID())) {
            owner.owner.startActivity(new Intent(owner.owner, ActivityMyContestPast.class)
                    .putExtra("card_id", card.getCARDID())
                    .putExtra("card_name", card.getCARDNAME()));
        }
    }
}
