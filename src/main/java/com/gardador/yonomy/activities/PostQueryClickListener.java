/*
 * Debounced click listener on ActivityPostQuery; ButterKnife's base class filters rapid repeat
 * clicks and calls doClick, which runs sendQuery.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PostQueryClickListener extends DebouncingOnClickListener {
    final ActivityPostQuery activity;

    PostQueryClickListener(ActivityPostQuery activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.sendQuery();
    }
}
