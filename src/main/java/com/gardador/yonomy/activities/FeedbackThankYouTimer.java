/*
 * Delay timer for the feedback screen: ticks do nothing, and when time runs out it opens the
 * thank-you screen and finishes the feedback activity so back does not return to it.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.CountDownTimer;

class FeedbackThankYouTimer extends CountDownTimer {
    private final ActivityFeedbackTellUs activity;

    FeedbackThankYouTimer(ActivityFeedbackTellUs activity, long time, long interval) {
        super(time, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Intent thankYouIntent = new Intent(activity,
                ActivityFeedbackThankYou.class);
        activity.startActivity(thankYouIntent);
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
