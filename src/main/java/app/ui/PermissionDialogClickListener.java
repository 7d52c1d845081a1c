/*
 * Dialog button handler that closes the dialog and, for request codes 30, 33 and 34, asks the
 * owner's activity for permission to write to external storage.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionDialogClickListener implements DialogInterface.OnClickListener
{
    final BannerPagerAdapter2 owner;

    final int requestCode;

    PermissionDialogClickListener(BannerPagerAdapter2 owner, int requestCode)
    {
        this.owner = owner;

        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

        if (requestCode == 30 || requestCode == 33 || requestCode == 34)
        {
            // All three codes are requested under code 30, so the permission result always reports
            // 30.
            ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }
}
