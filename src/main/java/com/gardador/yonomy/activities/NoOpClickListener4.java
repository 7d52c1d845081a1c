/*
 * Click listener tied to a ContestPoolAdapter that ignores clicks, because onClick has no body.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {

    final ContestPoolAdapter owner;

    NoOpClickListener4(ContestPoolAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
