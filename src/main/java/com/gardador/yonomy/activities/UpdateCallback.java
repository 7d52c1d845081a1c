package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry after security hash revalidation. Repeats the preset silver options request.
 */
class UpdateCallback implements ResultListener {
    final BuySilverResultCallback holder;

    UpdateCallback(BuySilverResultCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.loadPresetOptions();
    }
}
