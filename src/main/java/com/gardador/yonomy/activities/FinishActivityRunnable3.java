/*
 * When run, finishes the claim activity reached through the given PaytmClaimCallback's claim
 * field.
 */
package com.gardador.yonomy.activities;

class FinishActivityRunnable3 implements Runnable {

    final PaytmClaimCallback holder;

    FinishActivityRunnable3(PaytmClaimCallback paytmClaimCallback) {
        holder = paytmClaimCallback;
    }

    @Override
    public void run() {
        holder.claim.finish();
    }
}
