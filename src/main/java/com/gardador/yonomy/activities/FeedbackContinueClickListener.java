/*
 * Continues learning from the feedback thank-you screen when its button is tapped. Butterknife's
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackContinueClickListener extends DebouncingOnClickListener {

    final ActivityFeedbackThankYou feedback;

    FeedbackContinueClickListener(ActivityFeedbackThankYou feedback) {
        this.feedback = feedback;
    }

    @Override
    public void doClick(View v) {
        feedback.countinueLearning();
    }
}
