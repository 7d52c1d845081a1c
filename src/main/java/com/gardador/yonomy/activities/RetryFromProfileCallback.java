/*
 * Retry hook for MyEarningResponseCallback. When AppController reports its result, it calls
 * fetchYupeeTransaction again on the earning activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryFromProfileCallback implements AppController.ResultListener {

    final MyEarningResponseCallback parent;

    RetryFromProfileCallback(MyEarningResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.earning.fetchYupeeTransaction();
    }
}
