/*
 * Controller result listener that, when notified, refetches the state list on the activity owned
 * by the given self-profile state listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallback5 implements AppController.ResultListener {
    final SelfProfileStateResponseListener holder;

    RefreshCallback5(SelfProfileStateResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.fetchStateList();
    }
}
