package com.gardador.yonomy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * The request button of AppUtils.showRequestDialog: asks for write and read storage under the
 * given request code.
 */
class RequestClickListener implements DialogInterface.OnClickListener {
    private final int requestCode;
    private final Activity activity;

    RequestClickListener(int requestCode, Activity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }
}
