/*
 * Controller result listener that resends the setting change, reusing the setting type and status
 * kept by the parent SettingsResponseCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContributionRefreshCallback implements AppController.ResultListener {

    final SettingsResponseCallback parent;

    ContributionRefreshCallback(SettingsResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {

        parent.settings.saveSetting(parent.settingType, parent.settingStatus);
    }
}
