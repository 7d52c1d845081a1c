package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When the result listener fires, saveSocialSetting reruns with the three arguments held by the
 * settings callback.
 */
class ReloadCallbackAdapter implements AppController.ResultListener {
    final SettingsResultCallback callback;

    ReloadCallbackAdapter(SettingsResultCallback settingsCallback) {
        this.callback = settingsCallback;
    }

    @Override
    public void onResult() {
        callback.settings.saveSocialSetting(callback.settingType, callback.settingStatus, callback.socialId);
    }
}
