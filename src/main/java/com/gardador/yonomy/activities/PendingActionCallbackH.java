/*
 * On the app controller's result, changes the learn card status at the holder's stored index on
 * its page.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackH implements AppController.ResultListener {

    final EarnYupeeHomeResponseListener holder;

    PendingActionCallbackH(EarnYupeeHomeResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.page.changeLearnCardStatus(holder.index);
    }
}
