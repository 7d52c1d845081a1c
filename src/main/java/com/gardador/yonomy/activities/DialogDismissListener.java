/*
 * Click listener that dismisses the Dialog passed at construction, so clicking any view it is set
 * on closes that dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final WinBannerHomeController controller;
    final Dialog dialog;

    DialogDismissListener(WinBannerHomeController winBannerHomeController, Dialog dialog) {
        this.controller = winBannerHomeController;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
