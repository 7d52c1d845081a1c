/*
 * Click handler built by a TopEarnersFragment around one of its dialogs.
 */
package com.gardador.yonomy.fragments;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog on click if it is currently showing
class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;
    final TopEarnersFragment owner;

    DialogDismissListener(TopEarnersFragment owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The null check lets a listener built with no dialog ignore the click instead of
        // throwing.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
