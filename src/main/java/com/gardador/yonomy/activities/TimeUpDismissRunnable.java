/*
 * Runnable that hides the time-up layout and, if the time-up dialog is showing, dismisses it and
 * leaves the round in its timed-out state with the options locked.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class TimeUpDismissRunnable implements Runnable {
    private final ActivityGameModeCashTrivia trivia;

    TimeUpDismissRunnable(ActivityGameModeCashTrivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void run() {
        trivia.timeUpLayout.setVisibility(View.GONE);
        try {
            if (null != trivia.timeUpDialog && trivia.timeUpDialog.isShowing()) {
                trivia.timeUpDialog.dismiss();
                trivia.setTimeOutVisible(true);
                trivia.setOptionsClickable(false);
                trivia.continueEarningText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        } finally {
            // The dialog reference is cleared on every run, even when the dialog was not showing
            // or dismissal threw.
            trivia.timeUpDialog = null;
        }
    }
}
