/*
 * Debounced click listener that asks the post-query activity to focus its query input through
 * requestFocusEdtPostQuery.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PostQueryFocusClickListener extends DebouncingOnClickListener {
    final ActivityPostQuery activity;

    PostQueryFocusClickListener(ActivityPostQuery activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.requestFocusEdtPostQuery();
    }
}
