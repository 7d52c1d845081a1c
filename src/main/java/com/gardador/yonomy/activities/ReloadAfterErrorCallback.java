/*
 * Result hook that makes the parent HomeTransactionListener's page submit the yupee transaction
 * when onResult fires.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadAfterErrorCallback implements AppController.ResultListener {

    final HomeTransactionListener parent;

    ReloadAfterErrorCallback(HomeTransactionListener parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.page.submitYupeeTransaction();
    }
}
