/*
 * Click handler on the trivia screen. It stops a running question timer, then submits an answer of
 * 0, 0 when online, or shows the no-internet dialog.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class CashTriviaClickListener implements View.OnClickListener {
    final ActivityGameModeCashTrivia trivia;

    CashTriviaClickListener(ActivityGameModeCashTrivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void onClick(View view) {
        // The timer is cancelled before the network check, so it stops even when the device is
        // offline.
        if(trivia.questionTimer != null) {
            if (trivia.questionTimer.isRunning()) {
                trivia.questionTimer.cancel();
            }
        }

        if (trivia.appController.isNetworkAvailable()) {
            // The pause dialog is closed before the answer is sent.
            if (trivia.endPauseDialog.isShowing()) {
                trivia.endPauseDialog.dismiss();
            }
            trivia.sendAnswer(0, 0);
        } else {
            trivia.appController.showInternetDialog(trivia);
        }
    }
}
