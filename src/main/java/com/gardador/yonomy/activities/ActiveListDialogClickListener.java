/*
 * When the dialog from the active-deals list is tapped while still showing, it closes the dialog,
 * unregisters that activity's back-stack-clearing receiver, opens the bid-and-earn home page with
 * a redirection extra of "2", and finishes the list activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.utils.BroadcastHelper;

class ActiveListDialogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ActivityMyDealActiveList activityMyDealActiveList;

    ActiveListDialogClickListener(ActivityMyDealActiveList activityMyDealActiveList, Dialog dialog) {
        this.activityMyDealActiveList = activityMyDealActiveList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The isShowing guard means a tap after the dialog has closed does nothing, so the home
        // page is not launched twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
            new BroadcastHelper().unregisterClearBackStackActiveDealReceiver(activityMyDealActiveList);
            activityMyDealActiveList.startActivity(new Intent(activityMyDealActiveList, ActivityBidAndEarnHomePage.class).putExtra("redirection", "2"));
            activityMyDealActiveList.finish();
        }
    }
}
