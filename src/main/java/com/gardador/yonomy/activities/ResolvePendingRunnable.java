/*
 * Runnable that starts the Play Core in-app update flow through the home page's update manager,
 * using values captured at construction.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Deferred call into the home page's updateManager with the captured update info, update type and
 * activity.
 */
class ResolvePendingRunnable implements Runnable {
    final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
    final int appUpdateType;
    /**
     * Activity that hosts the update flow; its onActivityResult receives the outcome under the
     * request code passed below.
     */
    final Activity activity;
    final ActivityHomePage homePage;

    ResolvePendingRunnable(ActivityHomePage homePage, com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity) {
        this.homePage = homePage;
        this.appUpdateInfo = appUpdateInfo;
        this.appUpdateType = appUpdateType;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A SendIntentException from starting the flow is caught and printed, so it does not
            // escape run.
            this.homePage.updateManager.startUpdateFlowForResult(this.appUpdateInfo, this.appUpdateType, this.activity, 1234);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
