/*
 * Registered by FaqsResponseListener after an unauthorized reply, it calls fetchFaqs again once
 * AppController reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class FaqRetryCallback implements AppController.ResultListener {
    final FaqsResponseListener outer;

    FaqRetryCallback(FaqsResponseListener listener) {
        outer = listener;
    }

    @Override
    public void onResult() {
        outer.faqs.fetchFaqs();
    }
}
