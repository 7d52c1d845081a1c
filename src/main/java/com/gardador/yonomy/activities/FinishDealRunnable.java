/*
 * Runnable whose only action, when it runs, is finishing the deal transaction activity.
 */
package com.gardador.yonomy.activities;

class FinishDealRunnable implements Runnable {
    private final ActivityDealTransaction transaction;

    FinishDealRunnable(ActivityDealTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        transaction.finish();
    }
}
