/*
 * Click handler that closes the learning ad dialog if it is open and then refreshes the ranking.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class LearningAdClickListener implements View.OnClickListener {
    final ActivityLearningAd ad;
    final Dialog dialog;

    LearningAdClickListener(ActivityLearningAd ad, Dialog dialog) {
        this.ad = ad;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Runs whether or not the dialog was showing, so refreshRanking is called on every click.
        ad.refreshRanking();
    }
}
