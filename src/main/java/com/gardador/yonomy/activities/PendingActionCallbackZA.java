/*
 * On the app controller's result, requests the categories on the holder's contribution screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackZA implements AppController.ResultListener {

    final YtaxContributionCallback holder;

    PendingActionCallbackZA(YtaxContributionCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.contribution.requestCategories();
    }
}
