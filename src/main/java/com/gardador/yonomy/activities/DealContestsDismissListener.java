/*
 * Click handler that, if the dialog is still showing, dismisses it and finishes the deal contests
 * screen; a tap on a closed dialog does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DealContestsDismissListener implements View.OnClickListener {

    final ActivityDealContests contests;
    final Dialog dialog;

    DealContestsDismissListener(ActivityDealContests contests, Dialog dialog){
        this.contests = contests;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            contests.finish();
        }
    }
}
