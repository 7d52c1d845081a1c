/*
 * Handles the request button of the storage rationale dialog built by AdBannerPagerAdapter.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {

    private final AdBannerPagerAdapter owner;

    private final int requestCode;

    StoragePermissionClickListener(AdBannerPagerAdapter owner, int requestCode) {
        this.owner   = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Whichever of the codes 30, 33 or 34 opened the dialog, only write storage is requested,
        // always under code 30. Any other code just dismisses the dialog.
        if (requestCode == 30 || requestCode == 33 || requestCode == 34) {
            ActivityCompat.requestPermissions(owner.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        }
    }
}
