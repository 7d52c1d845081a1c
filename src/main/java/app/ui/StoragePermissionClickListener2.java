/*
 * Dismisses the dialog, and for request codes 30, 33 or 34 only, requests external storage write
 * permission from the host's activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionClickListener2 implements DialogInterface.OnClickListener {
    final HelpDialogHost host;
    final int requestCode;

    StoragePermissionClickListener2(final HelpDialogHost dialog,final int requsetCode){
        this.host=dialog;
        this.requestCode=requsetCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (this.requestCode == 30 || this.requestCode == 33||this.requestCode==34) {
            // The permission result comes back under code 30 for any of the three accepted codes.
            ActivityCompat.requestPermissions(this.host.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 30);
        }
    }
}
