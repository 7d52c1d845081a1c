/*
 * Fills the result date list of the earn-rupee home page from a server reply. The list is made
 * visible before parsing. It is hidden again, with the empty state shown, when the parsed object
 * is null or its result flag is false. Otherwise the page's manipulateDates runs on the stored
 * resultDates.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultDate;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Parses the result dates reply. An unauthorized reply revalidates the hash and registers a reload
 * that reuses the contestTypeId.
 */
class EarnRupeeResponseListener2 implements PostApiRequest.ResponseCallback {
  final ActivityEarnRupeeHomePage page;
  final String contestTypeId;

  EarnRupeeResponseListener2(ActivityEarnRupeeHomePage page, String contestTypeId) {
    this.page = page;
    this.contestTypeId = contestTypeId;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      page.appController.hideLoader();
      try {
        // Because VISIBLE is set first, a JsonSyntaxException leaves the list visible with
        // whatever it showed before.
        page.resultDateList.setVisibility(View.VISIBLE);
        page.resultDates = new Gson()
          .fromJson(response, PojoResultDate.class);
        // page.resultDates is assigned before this check, so a false flag still replaces the
        // page's previous dates.
        if (
          page.resultDates == null ||
            !page.resultDates.isResultFlag()
        ) {
          page.resultDateList.setVisibility(View.GONE);
          page.showEmptyResults();
          return;
        }

        try {
          page.manipulateDates();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    } else {
      if (
        response.equals(ContestConstants.unauthorizedCode)
      ) {
        page.appController.hideLoader();
        page.appController.validateSecurityHash();
        page.appController.setListener(new ReloadActionListener(this));
      } else {
        // Failures other than authorization reuse the empty-results view instead of a separate
        // error.
        page.showEmptyResults();
      }
    }
  }
}
