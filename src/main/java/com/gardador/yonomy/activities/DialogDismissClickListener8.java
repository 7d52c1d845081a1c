/*
 * Click listener that closes the dialog it was given. It first checks that the dialog exists and
 * is showing, so a repeat click, or a dialog that is already gone, does nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener8 implements android.view.View.OnClickListener
{
    final ActivityContests activity;
    final Dialog dialog;

    @Override
    public void onClick(View view)
    {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    DialogDismissClickListener8(ActivityContests contestsActivity, Dialog shownDialog)
    {
        super();
        activity = contestsActivity;
        dialog = shownDialog;
    }
}
