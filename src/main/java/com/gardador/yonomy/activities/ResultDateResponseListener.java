/*
 * Shows the generic result screen's date list from a server reply. A successful body is parsed
 * into the screen's resultDates field. The list stays visible and setupDates runs only when
 * parsing yields an object whose result flag is true. The unauthorized code hides the loader,
 * revalidates the security hash and registers a retry that wraps this listener; other failures
 * show the empty state.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultDate;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ResultDateResponseListener implements PostApiRequest.ResponseCallback {
  final ActivityResultGeneric generic;
  final String token;

  ResultDateResponseListener(ActivityResultGeneric generic, String token) {
    this.generic = generic;
    this.token = token;
  }

  @Override
  public void onResult(boolean result, String responseCallback) {
    if (result) {
      generic.appController.hideLoader();
      try {
        generic.dateList.setVisibility(View.VISIBLE);
        generic.resultDates = new Gson()
          .fromJson(responseCallback, PojoResultDate.class);
        // Gson yields null for an empty body, so that case hides the list and shows the empty
        // state, just as a false flag does.
        if (
          generic.resultDates == null ||
            !generic.resultDates.isResultFlag()
        ) {
          generic.dateList.setVisibility(View.GONE);
          generic.showEmptyState();
          return;
        }

        try {
          generic.setupDates();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    } else {
      if (
        responseCallback.equals(ContestConstants.unauthorizedCode)
      ) {
        generic.appController.hideLoader();
        generic.appController.validateSecurityHash();
        generic.appController
          .setListener(new RetryLoadCallback(this));
      } else {
        generic.showEmptyState();
      }
    }
  }
}
