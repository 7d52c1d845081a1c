/*
 * Click handler with an empty body; clicks on a view it is set on trigger no action.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final ContestLiveAdapter holder;

    NoOpClickListener3(ContestLiveAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
