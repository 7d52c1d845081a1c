package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Claim button of the welcome bonus dialog: closes it and sends the names typed in it.
 */
class InviteDialogClickListener implements View.OnClickListener {
    final ActivityHomePage page;
    final Dialog dialog;

    InviteDialogClickListener(ActivityHomePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        page.updateProfileBonus(page.firstNameEditText.getText().toString(), page.lastNameEditText.getText().toString());
    }
}
