/*
 * Controller result listener that, when notified, refetches content on the activity owned by the
 * given terms listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class TickCallback implements AppController.ResultListener {
    final TermsResponseListener holder;

    TickCallback(TermsResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.fetchContent();
    }
}
