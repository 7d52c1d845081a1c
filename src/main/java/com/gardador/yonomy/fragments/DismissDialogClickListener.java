/*
 * Click listener that closes the given dialog only if it is still showing, so a repeated click
 * does nothing.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final Dialog dialog;
    DismissDialogClickListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (dialog.isShowing()) {

            dialog.dismiss();
        }

    }
}
