/*
 * Result listener that fetches the filtered cards again on its host callback's activity once the
 * controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallback6 implements AppController.ResultListener {

    final SelectCategoryCallback host;

    ReloadCallback6(SelectCategoryCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.fetchFilteredCards();
    }
}
