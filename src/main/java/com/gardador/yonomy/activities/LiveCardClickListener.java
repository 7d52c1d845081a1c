/*
 * Opens ActivityMyContestLive for the tapped card, passing the card's id and name as extras. The
 * adapter supplies the activity that starts it.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

/**
 * Opens the live contest screen for one live card of my contests.
 */
class LiveCardClickListener implements View.OnClickListener {

    final LiveCardsAdapter owner;
    final PojoMyContestLiveCards.Card card;

    LiveCardClickListener(LiveCardsAdapter owner, PojoMyContestLiveCards.Card card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // A null or empty card id makes the tap do nothing, so the live screen never opens without
        // a "card_id" extra. The name is passed as it is, even when empty.
        if (!TextUtils.isEmpty(card.getCARDID())) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityMyContestLive.class)
                    .putExtra("card_id", card.getCARDID())
                    .putExtra("card_name", card.getCARDNAME()));
        }
    }
}
