/*
 * Controller result listener that, when notified, reloads the deal module on the activity owned by
 * the given bid-center listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class FetchResponseCallback implements AppController.ResultListener {
    final BidCenterResponseListener holder;

    FetchResponseCallback(BidCenterResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.fetchDealModule();
    }
}
