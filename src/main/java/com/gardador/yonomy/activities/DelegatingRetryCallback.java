package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Repeats the parent's updateSetting call with the same setting name and value.
 */
class DelegatingRetryCallback implements AppController.ResultListener {
    final RetryHost parent;

    DelegatingRetryCallback(RetryHost retryHost) {
        parent = retryHost;
    }

    @Override
    public void onResult() {
        parent.settings.updateSetting(parent.settingName, parent.settingValue);
    }
}
