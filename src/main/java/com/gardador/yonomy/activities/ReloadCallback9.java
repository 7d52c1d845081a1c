/*
 * Controller result listener that, once notified, reloads the areas on the activity owned by the
 * given play-and-earn listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback9 implements AppController.ResultListener {
    final PlayEarnResponseListener holder;

    ReloadCallback9(PlayEarnResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.owner.loadAreas();
    }
}
