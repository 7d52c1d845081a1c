/*
 * Response callback for the lucky charm winners list: success hides the loader and parses the
 * body, an unauthorized code revalidates and registers a retry listener, and other failures show a
 * load error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LuckyCharmWinnersCallback implements PostApiRequest.ResponseCallback {
  final ActivityLuckyCharmWinners activity;

  final int requestCode;

  LuckyCharmWinnersCallback(
    ActivityLuckyCharmWinners activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onResult(boolean isSuccess, String data) {
    if (isSuccess) {
      activity.appController.hideLoader();
      // Parse errors are caught and printed, so the loader stays hidden and no error view appears.
      try {
        activity.parseWinners(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // The failure body must be non-null for this check.
      if (data.equals(ContestConstants.unauthorizedCode)) {
        activity.appController.hideLoader();
        activity.appController.validateSecurityHash();
        activity.appController.setListener(new ContestRefreshCallback4(this));
      } else {
        activity.showLoadError();
      }
    }
  }
}
