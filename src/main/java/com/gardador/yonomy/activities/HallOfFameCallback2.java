package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Response callback for the hall-of-fame card details: success hands the body to handleResponse,
 * an unauthorized code revalidates the security hash and registers a refresh listener, and any
 * other failure shows the error.
 */
class HallOfFameCallback2 implements PostApiRequest.ResponseCallback {
  final ActivityCardDetailsHallOfFame activity;

  HallOfFameCallback2(ActivityCardDetailsHallOfFame activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean isSuccess, String data) {
    if (isSuccess) {
      activity.handleResponse(data);
    } else {
      // The failure body must be non-null for this check.
      if (data.equals(ContestConstants.unauthorizedCode)) {
        activity.appController.hideLoader();
        activity.appController.validateSecurityHash();
        activity.appController.setListener(new ActivityRefreshCallback2(this));
      } else {
        activity.showError();
      }
    }
  }
}
