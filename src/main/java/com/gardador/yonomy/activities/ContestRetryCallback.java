/*
 * Controller result listener that repeats the payment confirmation, passing the parent callback's
 * stored extra and pool id back to its details screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRetryCallback implements AppController.ResultListener{

    final ContestPaymentResponseCallback parent;

    ContestRetryCallback(ContestPaymentResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.details.confirmPayment(parent.extra, parent.poolId);
    }
}
