/*
 * Countdown timer that does nothing on each tick and finishes the post query activity when time
 * runs out, so its only effect is a delayed close.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;

class PostQueryTimer extends CountDownTimer {
    private final ActivityPostQuery activity;

    PostQueryTimer(ActivityPostQuery activityPostQuery, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = activityPostQuery;
    }

    public void onTick(long millisUntilFinished) {

    }

    public void onFinish() {
        activity.finish();
    }
}
