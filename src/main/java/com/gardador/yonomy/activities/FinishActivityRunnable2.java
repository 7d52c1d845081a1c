/*
 * Runnable that, when run, finishes the activity held by the given response handler.
 */
package com.gardador.yonomy.activities;

class FinishActivityRunnable2 implements Runnable {
    final PaytmChangeResponseHandler handler;

    FinishActivityRunnable2(PaytmChangeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.finish();
    }
}
