/*
 * Click handler for ActivityGameModeCashTrivia that closes its pauseDialog; the isShowing check
 * makes a click on a dialog that is already closed do nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class  TriviaDialogDismissListener2 implements View.OnClickListener{
    TriviaDialogDismissListener2(ActivityGameModeCashTrivia activityGameModeCashTrivia) {
        this.owner = activityGameModeCashTrivia;
    }

    final ActivityGameModeCashTrivia owner;

    @Override
    public void onClick(View v) {
        // Result unused; the dialog is dismissed either way.
        owner.continueEarningText.getVisibility();
        if(owner.pauseDialog.isShowing()){
            owner.pauseDialog.dismiss();
        }

    }
}
