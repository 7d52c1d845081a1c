/*
 * Click handler that closes its dialog if it is showing, then returns to the home page and
 * finishes the ad activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DismissAndGoHomeListener implements View.OnClickListener {
    final ActivityLearningAd ad;
    final Dialog dialog;

    DismissAndGoHomeListener(ActivityLearningAd ad, Dialog dialog) {
        this.ad = ad;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(ad, ActivityHomePage.class);
        // Together with clear-task, this starts the home page on a fresh task, so pressing back
        // does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ad.startActivity(intent);
        ad.finish();

    }
}
