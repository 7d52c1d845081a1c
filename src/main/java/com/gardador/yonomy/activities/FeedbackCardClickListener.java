/*
 * Click handler built on Butter Knife's debouncing listener, which drops rapid repeat taps. Each
 * accepted tap calls the activity's one method.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackCardClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackCard activity;

    FeedbackCardClickListener(ActivityFeedbackCard activity) {
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.one();
    }
}
