/*
 * Click handler for a past-contest card that opens the past-contest screen for that card, passing
 * its id and name as "card_id" and "card_name".
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestPastCards;

class PastCardClickListener2 implements View.OnClickListener {
    final MyContestPastCardsAdapter owner;
    final PojoMyContestPastCards.Card card;

    PastCardClickListener2(MyContestPastCardsAdapter adapter, PojoMyContestPastCards.Card card_) {
        owner=adapter;
        card=card_;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty covers both null and empty ids, and in either case the click does
        // nothing.
        if(!TextUtils.isEmpty(card.getCARDID())) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityMyContestPast.class)
                    .putExtra("card_id", card.getCARDID())
                    .putExtra("card_name", card.getCARDNAME()));
        }
    }
}
