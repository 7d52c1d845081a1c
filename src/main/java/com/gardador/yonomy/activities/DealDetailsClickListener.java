/*
 * Click handler on ActivityDealDetails that calls updateUserState only when validateState returns
 * true; exceptions thrown by that call are printed rather than propagated.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class DealDetailsClickListener implements View.OnClickListener {
    final ActivityDealDetails activity;

    DealDetailsClickListener(ActivityDealDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateState()) {
            try {
                this.activity.updateUserState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
