/*
 * Dialog button handler on the self-profile screen that dismisses the dialog and then requests the
 * runtime permissions tied to its request code. The same code is passed on to requestPermissions,
 * so the permission result can be matched back to it.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestClickListener implements DialogInterface.OnClickListener{
    final ActivitySelfProfile owner;
    final int requestCode;

    PermissionRequestClickListener(ActivitySelfProfile profile, int request) {
        owner=profile;
        requestCode=request;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The code-to-permission mapping is 31 for camera, 30 for write storage, and 32 for both.
        // Any other code only dismisses the dialog.
        if (requestCode == 31) {
            ActivityCompat.requestPermissions(
                    owner,
                    new String[]{Manifest.permission.CAMERA},
                    31
            );
        } else if (requestCode == 30) {
            ActivityCompat.requestPermissions(
                    owner,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    30
            );
        } else if (requestCode == 32) {
            ActivityCompat.requestPermissions(
                    owner,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    32
            );
        }
    }
}
