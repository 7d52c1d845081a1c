/*
 * AppController result listener that reloads the FAQs by calling loadFaqs on the legal screen held
 * by its outer listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityReloadCallback2 implements AppController.ResultListener {
    final LegalFaqResponseListener outer;

    ActivityReloadCallback2(LegalFaqResponseListener callback) {
        this.outer = callback;
    }

    @Override
    public void onResult() {
        outer.legal.loadFaqs();
    }
}
