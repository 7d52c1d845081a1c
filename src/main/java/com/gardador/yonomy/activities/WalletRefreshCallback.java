/*
 * Controller result listener that makes the transaction screen, reached through its parent
 * callback, fetch its transactions again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class WalletRefreshCallback implements AppController.ResultListener{

    final TransactionResponseCallback parent;

    WalletRefreshCallback(TransactionResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.transaction.fetchTransactions();
    }
}
