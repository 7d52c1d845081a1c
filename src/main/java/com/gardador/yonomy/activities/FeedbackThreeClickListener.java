/*
 * Debounced click listener from ButterKnife's internal package that forwards each accepted click
 * to the feedback card's three() method.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackThreeClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackCard card;

    FeedbackThreeClickListener(ActivityFeedbackCard card){
        this.card = card;
    }

    @Override
    public void doClick(View view) {
        card.three();
    }
}
