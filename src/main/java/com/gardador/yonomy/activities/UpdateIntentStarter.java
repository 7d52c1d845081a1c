/*
 * Runnable that starts the in-app update flow on the force update screen, passing the stored
 * update info, update type and activity to the update manager.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.IntentSender;

class UpdateIntentStarter implements Runnable {

    final ActivityForceUpdate update;
    final com.google.android.play.core.appupdate.AppUpdateInfo updateInfo;
    final int appUpdateType;
    final Activity activity;

    UpdateIntentStarter(ActivityForceUpdate update, com.google.android.play.core.appupdate.AppUpdateInfo updateInfo, int
            appUpdateType, Activity activity){
        this.update = update;
        this.updateInfo = updateInfo;
        this.appUpdateType = appUpdateType;
        this.activity = activity;
    }


    @Override
    public void run() {
        try{
            // 1234 is the request code that onActivityResult receives when the flow returns; a
            // SendIntentException from starting the flow is only printed.
            update.updateManager.startUpdateFlowForResult(updateInfo, appUpdateType, activity, 1234);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
