package com.gardador.yonomy.activities;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Each tap turns the crop image by 90 degrees, so four taps bring back the starting orientation.
 */
class RotateClickListener implements View.OnClickListener {

  final ActivityHomePage homePage;
  final CropImageView mCropView;

  RotateClickListener(ActivityHomePage homePage, CropImageView mCropView) {
    this.homePage = homePage;
    this.mCropView = mCropView;
  }

  @Override
  public void onClick(View v) {
    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
  }
}
