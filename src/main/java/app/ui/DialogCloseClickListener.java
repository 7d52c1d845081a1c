/*
 * Dialog button listener for HelpDialogHost that dismisses the dialog it was clicked in and does
 * nothing else.
 */
package app.ui;

import android.content.DialogInterface;

class DialogCloseClickListener implements DialogInterface.OnClickListener {

    final HelpDialogHost owner;

    DialogCloseClickListener(HelpDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
