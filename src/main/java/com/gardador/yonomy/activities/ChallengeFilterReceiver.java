/*
 * Broadcast receiver for the challenge-through-profile filter screen. It updates the owning
 * activity's filter icon and, when a filter is applied, its card list. Only two action strings,
 * both read from string resources, are acted on. Any other action, or a null action, is ignored.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.R;

class ChallengeFilterReceiver extends BroadcastReceiver {

    final ActivityChallengeThroughProfile owner;

    ChallengeFilterReceiver(ActivityChallengeThroughProfile activityChallengeThroughProfile) {
        owner=activityChallengeThroughProfile;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String notification = intent.getAction();
        // Backing out of the filter screen always resets the icon to the plain filter, without
        // touching the card list.
        if (notification != null && notification.equals(owner.getString(R.string.bundleBackPressedFromCTPFilter))) {

            owner.filterButton.setImageResource(R.drawable.ic_filter);
        }
        else if(notification != null && notification.equals(owner.getString(R.string.bundleFilterAppliedFromCTPFilter))){

            // Replaces the activity's card list with the list sent in the broadcast, so later
            // reads of owner.cards see the filtered selection.
            owner.cards = intent.getParcelableArrayListExtra(owner.context.getResources().getString(R.string.bundle_card_list));

            // Despite its name, this flag becomes true when at least one card is not selected. For
            // example, three cards with one deselected give the tick icon, while all selected or
            // an empty list give the plain icon.
            boolean isSelected = false;
            for(int i = 0; i < owner.cards.size(); i++){
                if(!owner.cards.get(i).isCardSelected())
                    isSelected = true;
            }
            if(isSelected)
                owner.filterButton.setImageResource(R.drawable.ic_filter_tick);
            else
                owner.filterButton.setImageResource(R.drawable.ic_filter);

            // Runs after the icon update and passes the same list just stored on the activity.
            owner.showSelectedCards(owner.cards);
        }
    }
}
