/*
 * Result hook that asks the parent listener's home page to request the learner transaction when
 * onResult fires.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeRefreshCallback2 implements AppController.ResultListener {

    final EarnHomeTransactionListener parent;

    HomeRefreshCallback2(EarnHomeTransactionListener parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.page.requestLearnerTransaction();
    }
}
