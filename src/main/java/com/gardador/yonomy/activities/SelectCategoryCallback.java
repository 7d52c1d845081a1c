package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Response callback for category selection: success applies the filtered cards from the body, an
 * unauthorized code revalidates the security hash and registers a reload listener, and other
 * failures show the error.
 */
class SelectCategoryCallback implements PostApiRequest.ResponseCallback {
  final ActivitySelectCategory activity;

  SelectCategoryCallback(ActivitySelectCategory activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean isSuccess, String data) {
    if (isSuccess) {
      activity.applyFilteredCards(data);
    } else {
      // The failure body must be non-null for this check.
      if (data.equals(ContestConstants.unauthorizedCode)) {
        activity.appController.hideLoader();
        activity.appController.validateSecurityHash();
        activity.appController.setListener(new ReloadCallback6(this));
      } else {
        activity.showError();
      }
    }
  }
}
