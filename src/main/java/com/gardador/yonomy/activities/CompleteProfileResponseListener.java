/*
 * Handles the complete-profile reply. Success passes the body to the login handler, then fetches
 * logged-in settings. A settings failure is only printed, but a login-handler failure also shows
 * the error. The unauthorized code revalidates the security hash and registers a retry that wraps
 * this listener; other failures show a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class CompleteProfileResponseListener
  implements PostApiRequest.ResponseCallback {
  final ActivityCompleteProfileScreen screen;

  CompleteProfileResponseListener(ActivityCompleteProfileScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      try {
        screen.onLoginResponse(response);
        try {
          screen.fetchLoggedInSettings();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
        screen.showError();
      }
    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        screen.appController.hideLoader();
        screen.appController.validateSecurityHash();
        screen.appController.setListener(new CenterRefreshCallback(this));
      } else {
        screen.showGenericError();
      }
    }
  }
}
