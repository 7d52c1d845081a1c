/*
 * Click handler that finishes the monthly ranking activity, but only while its dialog is non-null
 * and showing; otherwise the click is ignored.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class MonthlyRankingDismissListener implements View.OnClickListener {
    final ActivityMonthlyRanking ranking;
    final Dialog dialog;

    MonthlyRankingDismissListener(ActivityMonthlyRanking ranking, Dialog dialog) {
        this.ranking = ranking;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            ranking.finish();
        }
    }
}
