/*
 * On AppController's result, loads the active templates again through the activity held by the
 * wrapped live-contest callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ProfileRefreshCallback implements AppController.ResultListener {
    final MyContestLiveCallback owner;

    ProfileRefreshCallback(MyContestLiveCallback activityMyContestLive) {
        this.owner = activityMyContestLive;
    }

    @Override
    public void onResult() {
        this.owner.activity.loadActiveTemplates();
    }
}
