/*
 * Controller result listener, run after revalidation, that reloads the deal cards on the page held
 * by its parent callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestListRefreshCallback implements AppController.ResultListener{

    final BidAndEarnResponseCallback parent;

    ContestListRefreshCallback(BidAndEarnResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.page.loadDealCards();
    }
}
