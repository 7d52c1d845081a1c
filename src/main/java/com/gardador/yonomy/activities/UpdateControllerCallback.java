/*
 * Controller listener that, when called back, makes the level activity held by the wrapped prep
 * area callback fetch its area levels again.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class UpdateControllerCallback implements AppController.ResultListener {
    private final PrepAreaLevelCallback activity;

    UpdateControllerCallback(PrepAreaLevelCallback prepAreaLevelCallback) {
        activity = prepAreaLevelCallback;
    }

    public void onResult() {
        activity.levelActivity.fetchAreaLevels();
    }
}
