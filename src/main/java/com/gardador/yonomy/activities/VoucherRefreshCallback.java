/*
 * When the app controller reports a result, this starts the learner transaction again through the
 * contest details screen held by the wrapped listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class VoucherRefreshCallback implements AppController.ResultListener {
    @Override
    public void onResult() {
        holder.details.startLearnerYupeeTransaction();
    }

    final ContestDetailsResponseListener2 holder;
    VoucherRefreshCallback(ContestDetailsResponseListener2 listener) {
        holder = listener;
    }
}
