package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Deferred call into the home page's contestClient with the captured request, request code and
 * activity.
 */
class ResolvePendingRunnable implements Runnable {
    final com.google.android.play.core.appupdate.AppUpdateInfo request;
    final int requestCode;
    final Activity activity;
    final ActivityHomePage homePage;

    ResolvePendingRunnable(ActivityHomePage homePage, com.google.android.play.core.appupdate.AppUpdateInfo request, int requestCode, Activity activity) {
        this.homePage = homePage;
        this.request = request;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.homePage.contestClient.startUpdateFlowForResult(this.request, this.requestCode, this.activity, 1234);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
