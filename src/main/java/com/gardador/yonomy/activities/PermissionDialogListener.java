package com.gardador.yonomy.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * "Request" button of the home page's permission rationale dialog: asks again for the permissions
 * of the code (30 storage, 31 camera, 32 both), under the same code.
 */
class PermissionDialogListener implements DialogInterface.OnClickListener {
    final ActivityHomePage page;
    final int requestCode;

    PermissionDialogListener(ActivityHomePage page, int requestCode) {
        this.page = page;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (requestCode == 31) {
            ActivityCompat.requestPermissions(page, new String[]{Manifest.permission.CAMERA}, 31);
        } else if (requestCode == 30) {
            ActivityCompat.requestPermissions(page, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        } else if (requestCode == 32) {
            ActivityCompat.requestPermissions(page, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 32);
        }
    }
}
