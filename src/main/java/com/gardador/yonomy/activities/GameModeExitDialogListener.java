/*
 * Dialog button listener that dismisses the dialog, when one is given, and then finishes the
 * game-mode activity whichever button was pressed.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class GameModeExitDialogListener implements DialogInterface.OnClickListener {
    final ActivityGameMode owner;

    GameModeExitDialogListener(ActivityGameMode owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
        owner.finish();
    }
}
