/*
 * Click listener that rotates the image in the crop view it was built with by 90 degrees on each
 * tap, using the crop library's rotateImage call.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateImageClickListener implements View.OnClickListener {
        final ActivitySelfProfile profile;
        final CropImageView cropView;

        RotateImageClickListener(ActivitySelfProfile profile, CropImageView cropView) {
            this.profile = profile;
            this.cropView = cropView;
        }

        @Override
        public void onClick(View v) {
            cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        }
    }
