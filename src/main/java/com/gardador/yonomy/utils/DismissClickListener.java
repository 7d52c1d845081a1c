package com.gardador.yonomy.utils;

import android.content.DialogInterface;

/**
 * The cancel button of AppUtils.showPermissionDialog: closes the dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
