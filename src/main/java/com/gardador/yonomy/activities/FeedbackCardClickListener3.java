/*
 * Debounced click listener that passes a click on the feedback card screen to the activity's four
 * method; the base class filters rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackCardClickListener3 extends DebouncingOnClickListener {
    final ActivityFeedbackCard owner;

    FeedbackCardClickListener3(ActivityFeedbackCard owner) {
        this.owner = owner;
    }

    @Override
    public void doClick(View v) {
        owner.four();
    }
}
