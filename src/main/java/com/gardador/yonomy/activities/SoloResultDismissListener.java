/*
 * Click handler on the solo result screen that closes a dialog and then continues after the ad.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class SoloResultDismissListener implements View.OnClickListener {
    final ActivityGameModeSoloResult result;
    final Dialog dialog;

    SoloResultDismissListener(ActivityGameModeSoloResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss is wrapped in a catch, so proceedAfterAd still runs even if dismissing
        // throws, a null dialog included.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.proceedAfterAd();
    }
}
