package app.ui;

import android.content.DialogInterface;

/**
 * Dismisses the permission dialog without requesting anything.
 */
class SimpleDismissListener implements DialogInterface.OnClickListener {

    final PermissionDialogHost owner;

    SimpleDismissListener(PermissionDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
