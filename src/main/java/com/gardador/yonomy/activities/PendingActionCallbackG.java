/*
 * On the app controller's result, handles the holder's contest type response again on its page,
 * using the stored extra.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackG implements AppController.ResultListener {

    final EarnRupeeHomeResponseListener holder;

    PendingActionCallbackG(EarnRupeeHomeResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.page.handleContestTypeResponse(holder.extra, holder.contestType);
    }
}
