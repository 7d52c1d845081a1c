/*
 * AppController result listener that resends the invite by calling sendInviteRequest on the
 * activity held by the outer callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityReloadCallbackV implements AppController.ResultListener {
    final GoFirstResponseCallback outer;

    ActivityReloadCallbackV(GoFirstResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult() {
        outer.activity.sendInviteRequest();
    }
}
