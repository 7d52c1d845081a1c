/*
 * Click handler for ActivityContestDetails that calls updateUserState only when isStateValid
 * returns true. Any exception from the update is logged and swallowed, so the click then has no
 * further effect.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ContestDetailsClickListener2 implements View.OnClickListener {
    final ActivityContestDetails activity;

    ContestDetailsClickListener2(ActivityContestDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isStateValid()) {
            try {
                activity.updateUserState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
