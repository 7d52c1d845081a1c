/*
 * Receives the yupee transaction reply for the contest details screen, logs the body and passes it
 * to the screen's handler. The unauthorized code hides the loader, revalidates the security hash
 * and registers with the app controller a callback that wraps this listener. Other failures show a
 * generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestDetailsResponseListener2 implements PostApiRequest.ResponseCallback {
  final ActivityContestDetails details;

  ContestDetailsResponseListener2(ActivityContestDetails details) {
    this.details = details;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      MessageLogger.log("transaction resposne=",
        "===" + response);
      details.handleYupeeTransactionResponse(response);

    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        details.appController.hideLoader();
        details.appController.validateSecurityHash();
        details.appController
          .setListener(new VoucherRefreshCallback(this));
      } else {
        details.showGenericError();
      }
    }
  }
}
