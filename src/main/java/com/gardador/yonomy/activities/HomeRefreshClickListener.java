package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Any click on the attached view asks the contest client to install the downloaded update.
 */
class HomeRefreshClickListener implements View.OnClickListener {
    final ActivityHomePage activity;

    HomeRefreshClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateManager.completeUpdate();
    }
}
