/*
 * When the app controller reports a result, this fetches the result dates again, using the wrapped
 * listener's screen and token.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryLoadCallback implements AppController.ResultListener {

    @Override
    public void onResult() {
        holder.generic.fetchResultDates(holder.token);
    }

    final ResultDateResponseListener holder;

    RetryLoadCallback(ResultDateResponseListener listener) {
        holder = listener;
    }
}
