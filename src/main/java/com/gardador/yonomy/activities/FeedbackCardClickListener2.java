/*
 * Debounced click handler for ActivityFeedbackCard that calls the activity's two method.
 * DebouncingOnClickListener filters out rapid repeat clicks before doClick is called.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackCardClickListener2 extends DebouncingOnClickListener {
    final ActivityFeedbackCard activity;

    FeedbackCardClickListener2(ActivityFeedbackCard activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.two();
    }
}
