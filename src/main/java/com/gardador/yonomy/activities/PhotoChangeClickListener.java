/*
 * Applies a cropped photo as the home page profile picture. It compresses the crop, shows it,
 * closes the dialog, sets the photo action to changePhoto and then starts the profile picture
 * upload.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.BitmapUtils;

class PhotoChangeClickListener implements View.OnClickListener {

    final CropImageView cropView;
    final ActivityHomePage page;
    final Dialog dialog;

    PhotoChangeClickListener(ActivityHomePage page, CropImageView cropView, Dialog dialog) {
        this.page = page;
        this.cropView = cropView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // When the crop view yields no bitmap, the bundled no_image drawable is compressed and
        // shown instead.
        Bitmap imgBitmap = (cropView.getCroppedBitmap() != null) ?
                BitmapUtils.compressBitmap(cropView.getCroppedBitmap()) :
                BitmapUtils.compressBitmap(BitmapFactory.decodeResource(
                        page.getResources(),
                        R.drawable.no_image));

        page.profileImage.setImageBitmap(imgBitmap);
        if(dialog != null && dialog.isShowing())dialog.dismiss();
        // Set before uploadProfilePicture is called, so the value is in place when that call runs.
        page.photoAction = "changePhoto";
        page.uploadProfilePicture();
    }
}
