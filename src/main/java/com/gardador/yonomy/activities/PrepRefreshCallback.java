/*
 * When the app controller reports a result, this fetches the user's earnings again through the
 * board held by the wrapped earning board listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PrepRefreshCallback implements AppController.ResultListener {

    PrepRefreshCallback(EarningBoardResponseListener earningCallback) {
        holder = earningCallback;
    }

    @Override
    public void onResult() {
        holder.board.fetchUserEarnings();
    }

    final EarningBoardResponseListener holder;
}
