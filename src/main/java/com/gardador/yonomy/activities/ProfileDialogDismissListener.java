/*
 * On tap, dismisses the profile activity's dialog field as read at click time, and skips it when
 * the field is null or not showing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ProfileDialogDismissListener implements android.view.View.OnClickListener
{

    final ActivityProfile activity;

    ProfileDialogDismissListener(ActivityProfile profile)
    {
        activity = profile;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.dialog != null && activity.dialog.isShowing())
        {
            activity.dialog.dismiss();
        }
    }
}
