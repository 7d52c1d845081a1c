/*
 * Handles the reply to a connect request from the add-profile screen. On a success flag the button
 * reads sent, the loader hides and the server message appears in a snackbar.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoChallengeNotificationStatus;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class NotificationCallback implements PostApiRequest.ResponseCallback {

  final ActivityUserProfileAdd activity;

  NotificationCallback(ActivityUserProfileAdd activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      PojoChallengeNotificationStatus pojoChallengeNotificationStatus;
      try {
        // Only JsonSyntaxException is caught around the parse and the flag check.
        pojoChallengeNotificationStatus = new Gson().fromJson(response, PojoChallengeNotificationStatus.class);
        // A failed request, a false flag or malformed JSON all end in showError.
        if (pojoChallengeNotificationStatus.isResultFlag()) {
          activity.connectButton.setText(activity.getString(R.string.text_sent));
          activity.appController.hideLoader();
          AppUtils.showSnackbar(activity.connectButton, pojoChallengeNotificationStatus.getSuccessMessage());
        } else {
          activity.showError();
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
        activity.showError();
      }
    } else {
      activity.showError();
    }
  }
}
