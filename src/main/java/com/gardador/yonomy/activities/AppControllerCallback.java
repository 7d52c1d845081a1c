package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Runs after the security hash is validated and loads the filtered learning cards again.
 */
class AppControllerCallback implements AppController.ResultListener {
    final AppHolder holder;

    AppControllerCallback(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.activity.loadLearningCards();
    }
}
