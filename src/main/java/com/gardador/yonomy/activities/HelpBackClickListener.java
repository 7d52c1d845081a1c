/*
 * Runs the help activity's back() on click; DebouncingOnClickListener drops clicks that arrive too
 * soon after the previous one.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpBackClickListener extends DebouncingOnClickListener {
    final ActivityHelp help;

    HelpBackClickListener(ActivityHelp help) {
        this.help = help;
    }

    @Override
    public void doClick(View view) {
        help.back();
    }
}
