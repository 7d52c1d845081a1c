/*
 * Result hook that passes the parent listener's page and email to
 * ActivityBidAndEarnHomePage.applyEmail when onResult fires.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

 class BidAndEarnRetryCallback implements AppController.ResultListener {

    final EarnDealCategoriesResultListener parent;

     BidAndEarnRetryCallback(EarnDealCategoriesResultListener parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        ActivityBidAndEarnHomePage.applyEmail(parent.page, parent.email);
    }
}
