/*
 * Button callback for the rating dialog library; onClickButton receives the clicked button value
 * and takes no action with it.
 */
package com.gardador.yonomy.activities;

class ContestSummaryListener implements hotchemi.android.rate.OnClickButtonListener {
    final ActivityContestSummry activity;

    ContestSummaryListener(ActivityContestSummry activity) {
        this.activity = activity;
    }

    @Override
    public void onClickButton(int value) {

    }
}
