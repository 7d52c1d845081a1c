/*
 * Click handler that closes the contact-detail activity's dialog when the dialog exists and is
 * showing; otherwise the click does nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ChangeEmailCancelListener implements View.OnClickListener {
    final ActivityContactDetail activity;

    ChangeEmailCancelListener(ActivityContactDetail activityContactDetail) {
        this.activity = activityContactDetail;
    }

    @Override
    public void onClick(View view) {
        if (activity.dialog != null && activity.dialog.isShowing())
            activity.dialog.dismiss();
    }
}
