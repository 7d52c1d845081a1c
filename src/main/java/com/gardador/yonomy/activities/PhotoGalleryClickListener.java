/*
 * Click handler that dismisses the home page's current dialog before opening the photo gallery.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class PhotoGalleryClickListener implements View.OnClickListener {
    private final ActivityHomePage page;

    PhotoGalleryClickListener(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.dialog.dismiss();
        page.openPhotoGallery();
    }
}
