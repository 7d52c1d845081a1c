/*
 * Dialog button listener for the tax-contribution congrats screen; any button press finishes the
 * activity, whatever its which value.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class CongratsDismissListener implements DialogInterface.OnClickListener {

    final ActivityYtaxContributionCongrats activity;

    CongratsDismissListener(ActivityYtaxContributionCongrats activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
