/*
 * When the app controller reports a result, this loads the ranking dashboard again through the
 * card details screen held by the wrapped listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RedirectClickListener implements AppController.ResultListener {

    @Override
    public void onResult() {
        holder.details.loadRankingDashboard();
    }

    final CardDetailsResponseListener2 holder;

    RedirectClickListener(CardDetailsResponseListener2 listener) {
        holder = listener;
    }
}
