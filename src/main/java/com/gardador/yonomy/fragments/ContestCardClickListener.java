/*
 * Opens the contest screen for a tapped contest card and passes the card's ID and name as extras.
 * The click is always logged first with the card name. The screen opens only when the card ID is
 * non-empty, so a card with a null or empty ID is logged and nothing else happens.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.pojo.ContestCard;
import com.gardador.yonomy.utils.AppUtils;

class ContestCardClickListener implements View.OnClickListener {
    final ContestCardsAdapter adapter;
    final ContestCard card;

    ContestCardClickListener(ContestCardsAdapter adapter, ContestCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logDetailedEvent(adapter.fragment.getActivity(), "card clicked from card list page", "",
                card.getCardName(), "", "", "", "", "", "");

        if (!TextUtils.isEmpty(card.getCardID())) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityContests.class).putExtra("card_id", card.getCardID()).putExtra("card_name", card.getCardName()));
        }

    }
}
