/*
 * Click handler for the back control of the user profile link screen; it calls back after the
 * butterknife base class drops repeated clicks.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UserProfileBackClickListener extends DebouncingOnClickListener {
    final ActivityUserProfileLink activity;

    UserProfileBackClickListener(ActivityUserProfileLink activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.back();
    }
}
