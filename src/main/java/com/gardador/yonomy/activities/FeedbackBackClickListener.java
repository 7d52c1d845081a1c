/*
 * Debounced click handler for the feedback card's back control. ButterKnife's
 * DebouncingOnClickListener drops taps that come too close together, and doClick calls
 * feedBackBack.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackBackClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackCard card;

    FeedbackBackClickListener(ActivityFeedbackCard card) {
        this.card = card;
    }

    @Override
    public void doClick(View v) {
        card.feedBackBack();
    }
}
