/*
 * Registered by WalletDetailsCallback2 after an unauthorized reply, its onResult asks the earnings
 * screen to fetch the rupee and yupee balances again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class MyEarningRetryListener implements AppController.ResultListener {
        final WalletDetailsCallback2 callback;

        MyEarningRetryListener(WalletDetailsCallback2 callback) {
            this.callback = callback;
        }

        @Override
        public void onResult() {
            callback.earning.fetchRupeesAndYupees();
        }
    }
