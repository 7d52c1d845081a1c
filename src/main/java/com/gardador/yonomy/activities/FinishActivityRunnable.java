/*
 * Runnable that finishes the wrapped ActivityAddressForVouchersDelivery on whatever thread runs
 * it.
 */
package com.gardador.yonomy.activities;

class FinishActivityRunnable implements Runnable {
    /**
     * Target action wrapper.
     */
    final ActivityAddressForVouchersDelivery activity;

    /**
     * Bind to handler.
     */
    FinishActivityRunnable(ActivityAddressForVouchersDelivery invoker) {
        this.activity = invoker;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
