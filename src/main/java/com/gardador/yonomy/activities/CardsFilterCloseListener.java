/*
 * Finishes the card-filtered offer list when clicked.
 */
package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Closes the offers of a card.
 */
class CardsFilterCloseListener implements View.OnClickListener {
    final ActivityOfferListFilteredByCards activity;

    CardsFilterCloseListener(ActivityOfferListFilteredByCards activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
