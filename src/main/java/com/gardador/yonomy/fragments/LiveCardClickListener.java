/*
 * Opens the live contest screen for the card a row was bound to, passing the card id and card name
 * as extras. A card with a null or empty id does nothing on click.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityMyContestLive;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;

class LiveCardClickListener implements View.OnClickListener
{
    final LiveCardAdapter adapter;
    final PojoMyContestLiveCards.Card card;

    LiveCardClickListener(LiveCardAdapter adapter, PojoMyContestLiveCards.Card card)
    {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View view)
    {
        if (!TextUtils.isEmpty(card.getCARDID()))
        {
            // The adapter's fragment supplies both the context and the startActivity call, so the
            // screen opens from the fragment that owns the list.
            Intent intent = new Intent(adapter.fragment.getActivity(), ActivityMyContestLive.class);

            intent.putExtra("card_id", card.getCARDID());
            intent.putExtra("card_name", card.getCARDNAME());

            adapter.fragment.startActivity(intent);
        }
    }
}
