/*
 * Dialog button listener for BannerPagerAdapter4. It dismisses the dialog and, for request codes
 * 30, 33 or 34, asks for write-external-storage permission from the owner's activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionDialogClickListener3 implements DialogInterface.OnClickListener {

    final BannerPagerAdapter4 owner;
    final int requestCode;

    PermissionDialogClickListener3(BannerPagerAdapter4 owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (requestCode == 30 || requestCode == 33 || requestCode == 34) {
            // All three codes request under code 30, so the permission result arrives as 30.
            ActivityCompat.requestPermissions(owner.activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }
}
