/*
 * When the app controller reports a result, reloads contests for the holder's card id and page
 * through its contests screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackF implements AppController.ResultListener {

    final DealListResponseHandler holder;

    PendingActionCallbackF(DealListResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.contests.loadContests(holder.cardId, holder.page);
    }
}
