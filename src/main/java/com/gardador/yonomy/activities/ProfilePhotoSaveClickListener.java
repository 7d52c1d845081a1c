/*
 * Saves the cropped profile photo from the crop dialog. The compressed bitmap is shown in the
 * profile image, and the dialog is closed if it is open. The photo action is then set to
 * changePhoto and the upload is started.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.BitmapUtils;

class ProfilePhotoSaveClickListener implements View.OnClickListener {

    final ActivitySelfProfile activity;
    final CropImageView cropView;
    final Dialog dialog;

    ProfilePhotoSaveClickListener(ActivitySelfProfile selfProfile, CropImageView imageView, Dialog photoDialog) {
        activity = selfProfile;
        cropView = imageView;
        dialog = photoDialog;
    }

    @Override
    public void onClick(View v) {
        // With no crop result, the no_image drawable is compressed instead, so compressBitmap always
        // gets a bitmap.
        Bitmap photoBitmap = cropView.getCroppedBitmap() != null ? BitmapUtils.compressBitmap(cropView.getCroppedBitmap()) : BitmapUtils.compressBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_image));

        activity.profilePhoto.setImageBitmap(photoBitmap);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // photoAction is assigned before the upload call, so that call already sees changePhoto.
        activity.photoAction = "changePhoto";
        activity.uploadProfilePicture();
    }
}
