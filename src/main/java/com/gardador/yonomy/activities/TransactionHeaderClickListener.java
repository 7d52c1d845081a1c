/*
 * When the app controller reports a result, this joins the deal again, using the data and deal key
 * held by the wrapped deal join listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class TransactionHeaderClickListener implements AppController.ResultListener {

    @Override
    public void onResult() {
        holder.details.joinDeal(holder.data,holder.dealKey);
    }

    final DealJoinResponseListener holder;

    TransactionHeaderClickListener(DealJoinResponseListener listener) {
        holder = listener;
    }
}
