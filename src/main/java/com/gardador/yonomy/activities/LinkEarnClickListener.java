/*
 * Calls the profile-link activity's lEarn() on click, with DebouncingOnClickListener dropping
 * repeat clicks that come too quickly.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LinkEarnClickListener extends DebouncingOnClickListener {
    final ActivityUserProfileLink activity;

    LinkEarnClickListener(ActivityUserProfileLink activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.lEarn();
    }
}
