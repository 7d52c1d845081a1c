/*
 * Runs a delayed load for the host's center activity. It sets timersRunning first, then calls
 * fetchDealModule unless the activity is finishing, and prints any exception that call throws.
 */
package com.gardador.yonomy.activities;

class DelayedLoadRunnable implements Runnable {
    final DelayedLoadHost parent;

    DelayedLoadRunnable(DelayedLoadHost delayedLoadHost) {
        parent = delayedLoadHost;
    }

    @Override
    public void run() {
        parent.center.timersRunning = true;
        if (!parent.center.isFinishing())
            try {
                parent.center.fetchDealModule();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
    }
}
