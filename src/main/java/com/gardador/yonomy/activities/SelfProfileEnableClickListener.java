/*
 * On click, makes the self profile's state field clickable, enabled and focusable so it can be
 * edited.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SelfProfileEnableClickListener implements View.OnClickListener {

    final ActivitySelfProfile profile;

    SelfProfileEnableClickListener(ActivitySelfProfile activity) {
        this.profile = activity;
    }

    @Override
    public void onClick(View view) {
        profile.acStateField.setClickable(true);
        profile.acStateField.setEnabled(true);
        profile.acStateField.setFocusable(true);
    }
}
