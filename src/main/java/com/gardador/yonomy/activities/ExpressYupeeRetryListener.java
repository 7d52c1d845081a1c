/*
 * When AppController reports a result, reloads express cards on the host's parent using the
 * request name kept by the wrapped ExpressYupeeHomeCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ExpressYupeeRetryListener implements AppController.ResultListener {
    final ExpressYupeeHomeCallback host;

    ExpressYupeeRetryListener(ExpressYupeeHomeCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.parent.loadExpressCards(host.requestName);
    }
}
