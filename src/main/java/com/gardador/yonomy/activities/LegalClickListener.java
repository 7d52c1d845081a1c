/*
 * Debounced ButterKnife click handler that calls lEarn on the legal screen, ignoring rapid repeat
 * taps.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LegalClickListener extends DebouncingOnClickListener
{
    final ActivityLegal legal;

    LegalClickListener(ActivityLegal legal)
    {
        this.legal = legal;
    }

    @Override
    public void doClick (View v)
    {
        legal.lEarn();
    }
}
