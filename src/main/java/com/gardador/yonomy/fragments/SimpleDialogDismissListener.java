/*
 * Click handler from a HomeFragment that dismisses its dialog only while it is showing.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.view.View;

class SimpleDialogDismissListener implements View.OnClickListener {

    final Dialog dialog;
    final HomeFragment owner;

    SimpleDialogDismissListener(HomeFragment owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog must be non-null, because isShowing is called on it directly.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
