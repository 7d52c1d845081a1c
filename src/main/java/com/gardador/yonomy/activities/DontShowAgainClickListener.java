/*
 * Closes the home page's update dialog. If the checkbox is ticked, it first stores in the session
 * that the update dialog should not show again. An unticked box leaves the setting unchanged.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CheckBox;

class DontShowAgainClickListener implements View.OnClickListener {
    final ActivityHomePage activity;
    final CheckBox checkBox;

    DontShowAgainClickListener(ActivityHomePage activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            this.activity.session.setShowUpdateDialog(false);
        }
        this.activity.updateDialog.dismiss();
    }
}
