/*
 * Handles the remove-photo choice. It closes the home page's dialog, sets photoAction to
 * "removePhoto" and then calls uploadProfilePicture, in that order.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class RemovePhotoClickListener implements View.OnClickListener {

    final ActivityHomePage activityHomePage;

    RemovePhotoClickListener(ActivityHomePage activityHomePage) {
        this.activityHomePage = activityHomePage;
    }

    @Override
    public void onClick(View view) {
        activityHomePage.dialog.dismiss();
        activityHomePage.photoAction = "removePhoto";
        activityHomePage.uploadProfilePicture();
    }
}
