/*
 * Click handler that, when the dialog is showing, dismisses it, shows the rate dialog and then
 * fetches referral earnings; a failure in showRateDialog is printed and does not stop the fetch.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

 class YenEarningDismissListener implements View.OnClickListener {

    final ActivityMyYenEarning earning;
    final Dialog dialog;

    YenEarningDismissListener(ActivityMyYenEarning earning, Dialog dialog){
        this.earning = earning;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            try {
                earning.showRateDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            earning.fetchReferralEarning();
        }
    }
}
