/*
 * Click listener for the profile photo chooser that closes the chooser dialog and then asks the
 * profile activity for camera access.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SelfProfileDismissClickListener implements View.OnClickListener {
    final ActivitySelfProfile owner;

    SelfProfileDismissClickListener(ActivitySelfProfile owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.photoChooserDialog.dismiss();
        owner.requestCameraAccess();
    }
}
