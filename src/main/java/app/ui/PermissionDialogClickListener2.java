/*
 * A dialog button listener. It dismisses the dialog and, for request codes 30, 33 or 34, asks the
 * owner's activity for write-external-storage permission.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * Listener to handle permissions.
 */
class PermissionDialogClickListener2 implements DialogInterface.OnClickListener {
    final int requestCode;
    final AdBannerPagerAdapter2 owner;

    PermissionDialogClickListener2(AdBannerPagerAdapter2 owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // All three codes request under code 30, so the activity's permission result sees 30
        // whichever of them started this. Any other code only dismisses.
        if (requestCode == 30 || requestCode == 33 || requestCode == 34) {
            ActivityCompat.requestPermissions(owner.activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }
}
