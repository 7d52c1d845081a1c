/*
 * Handles the reply to joining a deal. On success the loader is hidden, the body is parsed with
 * Gson into a join response and unusedFlag on the activity is cleared. The response is then handed
 * to the activity with the deal data and key this listener was built with. The unauthorized code
 * revalidates the security hash and registers a retry that wraps this listener; any other failure
 * shows the load error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.pojo.PojoDealDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DealJoinResponseListener implements PostApiRequest.ResponseCallback {
  final ActivityDealDetails details;
  final PojoDealDetails.Data data;
  final String dealKey;

  DealJoinResponseListener(
    ActivityDealDetails details,
    PojoDealDetails.Data data,
    String dealKey
  ) {
    this.details = details;
    this.data = data;
    this.dealKey = dealKey;
  }

  @Override
  public void onResult(boolean result, String responseBody) {
    if (result) {
      details.appController.hideLoader();
      try {
        PojoContestJoinResponse response;
        response = new Gson()
          .fromJson(responseBody, PojoContestJoinResponse.class);

        // Gson returns null for an empty body, so that case shows the load error instead of
        // reaching the handler.
        if (response == null) {
          details.showLoadError();
          return;
        }

        details.unusedFlag = false;

        try {
          details.handleJoinResponse(response, data, dealKey);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    } else {
      if (
        responseBody.equals(ContestConstants.unauthorizedCode)
      ) {
        details.appController.hideLoader();
        details.appController.validateSecurityHash();
        details.appController
          .setListener(new TransactionHeaderClickListener(this));
      } else {
        details.showLoadError();
      }
    }
  }
}
