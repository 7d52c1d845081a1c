package com.gardador.yonomy.utils;

import android.content.DialogInterface;

/**
 * The OK button of AppUtils.showAlertDialog: closes the dialog.
 */
class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
