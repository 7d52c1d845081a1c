/*
 * Closes the cash trivia dialog and opens the summary with true. The null and isShowing checks
 * make a click after dismissal do nothing, so the summary opens once per showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class TriviaDialogDismissListener implements View.OnClickListener {
    final ActivityGameModeCashTrivia trivia;
    final Dialog dialog;

    TriviaDialogDismissListener(ActivityGameModeCashTrivia trivia, Dialog dialog) {
        this.trivia = trivia;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
            trivia.openSummary(true);
        }
    }
}
