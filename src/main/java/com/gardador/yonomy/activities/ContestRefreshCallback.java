/*
 * Controller result listener that refreshes the ranking on the ad screen, reached through its
 * parent LearningAdResponseCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback implements AppController.ResultListener {

    final LearningAdResponseCallback parent;

    ContestRefreshCallback(LearningAdResponseCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.ad.refreshRanking();
    }
}
