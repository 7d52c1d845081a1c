/*
 * Its onClick does nothing, so a view given this listener reacts to clicks without any effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final ContestListAdapter owner;

    NoOpClickListener(ContestListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
