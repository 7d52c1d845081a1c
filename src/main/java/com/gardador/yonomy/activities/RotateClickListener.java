/*
 * Rotates the crop view's image a further 90 degrees on each click, so four clicks bring it back
 * to where it started.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateClickListener implements View.OnClickListener {

  final ActivityHomePage homePage;
  final CropImageView cropView;

  RotateClickListener(ActivityHomePage homePage, CropImageView cropView) {
    this.homePage = homePage;
    this.cropView = cropView;
  }

  @Override
  public void onClick(View v) {
    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
  }
}
