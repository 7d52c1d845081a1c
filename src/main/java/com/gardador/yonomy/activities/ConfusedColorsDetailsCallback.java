/*
 * Result listener that, when the app controller reports back, repeats the payment confirmation on
 * the source callback's activity with the secondary id and contest id that callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConfusedColorsDetailsCallback implements AppController.ResultListener {
    final PaymentConfirmCallback source;

    ConfusedColorsDetailsCallback(PaymentConfirmCallback source) {
        this.source = source;
    }

    @Override
    public void onResult() {
        source.activity.confirmPayment(
                source.secondaryId,
                source.contestId
        );
    }
}
