/*
 * Click listener that closes the game mode selection: it dismisses the dialog when it is present
 * and showing, then always finishes the activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class SelectModeDismissClickListener implements View.OnClickListener {
    final ActivityGameSelectMode owner;
    final Dialog dialog;

    SelectModeDismissClickListener(ActivityGameSelectMode owner,
                                   Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        if(null != dialog && dialog.isShowing())
            dialog.dismiss();
        // finish runs even with a null dialog, so any tap on this view leaves the screen.
        owner.finish();
    }
}
