/*
 * Handles a tap on one row of DiscoverCardsAdapter. It logs the card's name through the adapter,
 * then opens ActivityCardDetails with the card id and an "isFrom" marker. Only the logging sits in
 * the try, so an exception there is printed and the detail screen still opens.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.pojo.PojoFilteredCards;

class CardItemClickListener implements View.OnClickListener {
	final DiscoverCardsAdapter adapter;
	final int position;

	CardItemClickListener(DiscoverCardsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		try {
			adapter.logCardIconClick(((PojoFilteredCards.Card.DiscoveredCards) adapter.cards.get(position)).getCardName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both the start and the cast element come from the adapter, and the element at the stored
		// position must be a DiscoveredCards.
		Intent intent = new Intent(adapter.activity, ActivityCardDetails.class);
		intent.putExtra("card_id", ((PojoFilteredCards.Card.DiscoveredCards) adapter.cards.get(position)).getCardID());
		intent.putExtra("isFrom", "SelectLearnitCards");
		adapter.activity.startActivity(intent);
	}
}
