/*
 * Waits three seconds, then opens ActivityLearningAd with no transition animation and finishes the
 * bonus round splash activity. Thread.sleep blocks whichever thread runs this for the full delay.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class SplashRunnable implements Runnable {
    SplashRunnable(ActivityBonusRoundSplash activityBonusRoundSplash) {
        activity = activityBonusRoundSplash;
    }
    final ActivityBonusRoundSplash activity;
    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            // An interrupt only logs and cuts the wait short, and navigation still happens.
            MessageLogger.log((new StringBuilder()).append(SplashRunnable.class.getSimpleName()).append(" splashThread").toString(), e.toString());
        }
        activity.startActivity(new Intent(activity.context, ActivityLearningAd.class));
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
