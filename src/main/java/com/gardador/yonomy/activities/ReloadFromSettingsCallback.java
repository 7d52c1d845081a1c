/*
 * Retry hook for SelfProfileResponseCallback. When AppController reports its result, it calls
 * uploadProfilePicture again on the profile activity, repeating the refused upload.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadFromSettingsCallback implements AppController.ResultListener {

    final SelfProfileResponseCallback parent;

    ReloadFromSettingsCallback(SelfProfileResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.profile.uploadProfilePicture();
    }
}
