/*
 * Debounced click listener that moves focus to the feedback query field. ButterKnife's base class
 * drops repeated taps that arrive in quick succession.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackFocusClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackTellUs feedback;

    FeedbackFocusClickListener(ActivityFeedbackTellUs feedback) {
        this.feedback = feedback;
    }

    @Override
    public void doClick(View view) {
        feedback.requestFocusEdtPostQuery();
    }
}
