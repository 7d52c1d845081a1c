/*
 * On click, dismisses the end-pause dialog of ActivityGameModeCashTrivia if it is showing. A
 * dialog that is already closed is left alone.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class TriviaDismissClickListener implements View.OnClickListener {

    final ActivityGameModeCashTrivia trivia;

    TriviaDismissClickListener(ActivityGameModeCashTrivia trivia) {
        this.trivia = trivia;
    }

    @Override
    public void onClick(View v) {
        trivia.continueEarningText.getVisibility();
        if (trivia.endPauseDialog.isShowing()) {
            trivia.endPauseDialog.dismiss();
        }
    }
}
