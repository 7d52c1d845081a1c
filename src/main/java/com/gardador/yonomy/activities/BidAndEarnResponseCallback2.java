/*
 * Handles the bid-and-earn post response. On success the page processes the body with the bid
 * amount and shows a text view. An unauthorized reply revalidates the security hash and registers
 * a reload listener that wraps this callback, and any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class BidAndEarnResponseCallback2 implements PostApiRequest.ResponseCallback {
    final ActivityBidAndEarnHomePage page;
    final String bidAmount;

    BidAndEarnResponseCallback2(ActivityBidAndEarnHomePage page, String bidAmount) {
        this.page = page;
        this.bidAmount = bidAmount;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            page.appController.hideLoader();

            // Both branches pass the same arguments, so the contest type label does not change the
            // outcome here.
            if (page.day3TapLabel.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                page.handleBidResponse(message, bidAmount);
            } else {
                page.handleBidResponse(message, bidAmount);
            }
            page.daySevenFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            // An unauthorized reply is the only failure that leads to revalidation instead of an
            // error message.
            if (message.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new ReloadListener(this));
            } else {
                page.showErrorMessage();
            }
        }

    }
}
