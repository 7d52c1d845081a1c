/*
 * Forwards the feedback-card done button to the activity, with rapid repeated taps filtered by
 * Butter Knife's debouncing base class before doClick runs.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackDoneClickListener extends DebouncingOnClickListener {
    final ActivityFeedbackCard owner;

    FeedbackDoneClickListener(ActivityFeedbackCard activity) {
        owner=activity;
    }

    @Override
    public void doClick(View view) {
        owner.feedBackDone();
    }
}
