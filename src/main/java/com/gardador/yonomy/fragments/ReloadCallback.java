/*
 * When AppController reports a result, calls fetchNotificationCounts on the owner of the wrapped
 * AreaResponseCallback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReloadCallback implements AppController.ResultListener{
    final AreaResponseCallback holder;

    ReloadCallback(AreaResponseCallback holder){
        this.holder=holder;
    }
    @Override
    public void onResult() {
        this.holder.owner.fetchNotificationCounts();
    }
}
