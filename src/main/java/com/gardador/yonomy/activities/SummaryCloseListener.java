/*
 * On click, sets the app controller's isRunning flag to true and finishes the challenge summary
 * screen.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SummaryCloseListener implements View.OnClickListener {

    SummaryCloseListener(ActivityGameChallengeSummary activity) {
        summaryActivity = activity;
    }

    final ActivityGameChallengeSummary summaryActivity;

    @Override
    public void onClick(View v) {
        // The flag is set before finishing, so it is already true when the summary screen closes.
        summaryActivity.appController.isRunning = true;
        summaryActivity.finish();

    }
}
