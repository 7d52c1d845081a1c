package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry listener for wallet details; it calls loadRupeesAndYupees on the page held by
 * WalletDetailsResultCallback.
 */
class RefreshCallback2 implements ResultListener {
    final WalletDetailsResultCallback holder;

    RefreshCallback2(WalletDetailsResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.page.loadRupeesAndYupees();
    }
}
