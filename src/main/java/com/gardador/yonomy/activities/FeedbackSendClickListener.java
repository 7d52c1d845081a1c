/*
 * Butter Knife debounced click handler that forwards a send tap to
 * ActivityFeedbackTellUs.sendFeedback; the base class drops rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackSendClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackTellUs owner;

    FeedbackSendClickListener(ActivityFeedbackTellUs activityFeedbackTellUs) {
        this.owner = activityFeedbackTellUs;
    }

    @Override
    public void doClick(View view) {

        this.owner.sendFeedback();
    }
}
