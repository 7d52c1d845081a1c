/*
 * Triggers the send-link action of the new email address screen on a debounced click, so
 * ButterKnife's base class drops rapid repeat taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SendLinkClickListener extends DebouncingOnClickListener {
    final ActivityNewEmailAddress activity;

    SendLinkClickListener(ActivityNewEmailAddress activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.btn_send_link();
    }
}
