/*
 * Click handler on the force update screen that calls completeUpdate on the update manager to
 * finish an update.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {

    final ActivityForceUpdate update;

    ForceUpdateClickListener(ActivityForceUpdate update){
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        update.updateManager.completeUpdate();
    }
}
