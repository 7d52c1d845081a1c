/*
 * Parses one page reply into the activity's contestDetails, which each successful call overwrites,
 * then derives totalPages, shows or hides the help overlay and asks the activity to bind the
 * header and rows. A false result flag shows the server's error message in the quit dialog when
 * there is one, and the generic error when there is not. An unauthorized failure revalidates the
 * security hash and registers PendingActionCallbackF built around this handler, which keeps cardId
 * and page with it.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Handles one page of a card's deal contests (/deal/deallist): the paging counts, the card header,
 * the help overlay and the rows, which page 1 starts afresh and later pages append.
 */
class DealListResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityDealContests contests;
    final String cardId;
    final int page;

    DealListResponseHandler(ActivityDealContests contests, String cardId, int page) {
        this.contests = contests;
        this.cardId = cardId;
        this.page = page;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            contests.appController.hideLoader();
            try {
                contests.contestDetails = new Gson().fromJson(response, PojoDealContests.class);
                if (contests.contestDetails != null && contests.contestDetails.getResultFlag()) {
                    try {
                        // Ceiling division. A total of 45 with an interval of 20 gives 45 / 20 =
                        // 2, and the remainder of 5 adds one page, making 3. A zero interval
                        // throws ArithmeticException, and the catch below swallows it.
                        contests.totalPages = Integer.parseInt(contests.contestDetails.getTotalCount()) / Integer.parseInt(contests.contestDetails.getPageInterval());
                        if (Integer.parseInt(contests.contestDetails.getTotalCount()) % Integer.parseInt(contests.contestDetails.getPageInterval()) > 0) {
                            contests.totalPages = 1 + contests.totalPages;
                        }
                    } catch (Exception e) {
                        // Malformed paging counts keep the previous page count.
                    }
                    try {
                        // The help image loads before the flag is read, so it is requested even
                        // when the flag turns out to be null or the frame stays hidden.
                        contests.loadHelpImage(contests.contestDetails.getBidAndEarnHelpImage());
                        // A null flag throws here, and the catch then leaves the frame's
                        // visibility as it was.
                        if (contests.contestDetails.getBidAndEarnHelpImageShow().equals("0")) {
                            contests.helpShown = true;
                            contests.helpFrame.setVisibility(View.VISIBLE);
                        } else {
                            contests.helpFrame.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These two calls run even when the paging or help steps failed, so the header
                    // and rows still bind.
                    contests.bindContestHeader();
                    contests.applyContestDetails();
                } else if (contests.contestDetails != null && !TextUtils.isEmpty(contests.contestDetails.getErrorMessage())) {
                    contests.showQuitDialog(contests.contestDetails.getErrorMessage());
                } else {
                    contests.showGenericError();
                }
            } catch (JsonSyntaxException e) {
                // A malformed body shows the generic error, while a well-formed body with a false
                // flag goes through the branches above.
                e.printStackTrace();
                contests.showGenericError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            contests.appController.hideLoader();
            contests.appController.validateSecurityHash();
            // The loader was hidden just above, before revalidation starts.
            contests.appController.setListener(new PendingActionCallbackF(this));
        } else {
            contests.showGenericError();
        }
    }
}
