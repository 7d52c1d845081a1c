/*
 * Dialog button handler that only dismisses its dialog, whichever button index was pressed.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class HomeDialogDismissListener implements DialogInterface.OnClickListener {
    private final ActivityHomePage activity;

    HomeDialogDismissListener(ActivityHomePage activityHomePage) {
        activity = activityHomePage;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
