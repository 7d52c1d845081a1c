/*
 * Click listener in the profile screen's photo chooser dialog that closes the dialog before
 * requesting gallery access.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ProfileDismissListener implements View.OnClickListener {
    final ActivitySelfProfile profile;

    ProfileDismissListener(ActivitySelfProfile activitySelfProfile) {
        profile = activitySelfProfile;
    }

    @Override
    public void onClick(View view) {
        profile.photoChooserDialog.dismiss();
        profile.requestGalleryAccess();
    }
}
