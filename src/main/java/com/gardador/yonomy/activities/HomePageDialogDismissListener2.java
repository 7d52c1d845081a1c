/*
 * Closes the given dialog on tap and only then runs checkFirstLaunch. A tap while the dialog is
 * hidden skips the check as well.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class HomePageDialogDismissListener2 implements android.view.View.OnClickListener
{

    final Dialog dialog;
    final ActivityHomePage activity;

    HomePageDialogDismissListener2(ActivityHomePage homePage, Dialog dialog)
    {
        activity = homePage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (dialog.isShowing())
        {
            dialog.dismiss();
            activity.checkFirstLaunch();
        }
    }
}
