/*
 * Handles the start-contest response for one trivia question. A successful body is parsed and
 * handed to the activity with the stored position, and a failure shows an error or, if
 * unauthorized, restarts the security check.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestStartCallback implements PostApiRequest.ResponseCallback {

  final ActivityGameModeCashTrivia trivia;
  final String answerId;
  final int position;

  ContestStartCallback(ActivityGameModeCashTrivia trivia, String answerId, int position) {
    this.trivia = trivia;
    this.answerId = answerId;
    this.position = position;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      // Gson returns null for an empty body, and that case is routed to showError.
      PojoStartContest pojoStartContest = new Gson().fromJson(response, PojoStartContest.class);
      if (pojoStartContest != null) {
        // Answer id "0" passes true to onContestLoaded; any other value passes false.
        if (answerId.equals("0")) {
          trivia.onContestLoaded(pojoStartContest, position, true);
        } else {
          trivia.onContestLoaded(pojoStartContest, position, false);
        }
      } else
        trivia.showError();
    } else {
      // An unauthorized reply hides the loader, revalidates the security hash and sets a
      // CashTriviaCallback wrapping this callback as the controller's listener. Any other failure
      // shows an error.
      if (response.equals(ContestConstants.unauthorizedCode)) {
        trivia.appController.hideDetailsLoader();
        trivia.appController.validateSecurityHash();
        trivia.appController.setListener(new CashTriviaCallback(this));
      } else {
        trivia.showError();
      }
    }
  }
}
