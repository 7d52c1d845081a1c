/*
 * Click handler that acts only while its dialog is showing: it closes the dialog, broadcasts a
 * clear of the earn-deal back stack, opens the bid-and-earn home page with redirection 2 and
 * finishes this list.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.utils.BroadcastHelper;

class UpcomingDealClickListener implements View.OnClickListener {
    final ActivityMyDealUpcomingList list;
    final Dialog dialog;

    UpcomingDealClickListener(ActivityMyDealUpcomingList list, Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap after the dialog is gone does nothing, so the navigation cannot run twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
            new BroadcastHelper().sendClearBackStackEarnDealHome(list);
            list.startActivity(
                    new Intent(list, ActivityBidAndEarnHomePage.class)
                            .putExtra("redirection", "2"));
            list.finish();
        }
    }
}
