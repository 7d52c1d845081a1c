/*
 * Click handler on the help screen that calls lEarn; the butterknife base class filters out rapid
 * repeat clicks first.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HelpLearnClickListener extends DebouncingOnClickListener {
    final ActivityHelp help;

    HelpLearnClickListener(ActivityHelp help) {
        this.help = help;
    }

    @Override
    public void doClick(View v) {
        help.lEarn();
    }
}
