/*
 * Handles the reply to the contest-list request of the bid-and-earn home page and pushes the
 * parsed cards back into that activity. On success it hides the loader and reads the owner's
 * contestType: bid contests parse as deal cards, and quiz contests parse as past, live or upcoming
 * cards according to the owner's selectedTab. On an unauthorized reply it hides the loader, asks
 * the app controller to validate the security hash and registers a listener built from this
 * callback.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyContestLiveCards;
import com.gardador.yonomy.pojo.PojoMyContestPastCards;
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
import com.gardador.yonomy.pojo.PojoMyDealCards;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class BidAndEarnHomeContestsCallback implements PostApiRequest.ResponseCallback {
    /**
     * Activity whose contestType, selectedTab, views and show methods decide every branch; these
     * are read when the reply arrives, not when the request was sent.
     */
    final ActivityBidAndEarnHomePage owner;
    final String area;
    final String tab;

    BidAndEarnHomeContestsCallback(ActivityBidAndEarnHomePage owner, String area, String tab) {
        this.owner = owner;
        this.area = area;
        this.tab = tab;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            // Hidden before parsing, so the loader goes away even when the body is null, flagged
            // as failed or malformed.
            owner.appController.hideLoader();
            if (owner.contestType.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                try {
                    PojoMyDealCards pojo = new Gson().fromJson(responseData, PojoMyDealCards.class);
                    // A null pojo (Gson returns null for an empty body) or a false result flag
                    // ends handling silently and leaves the current list as it is.
                    if (pojo == null)
                        return;
                    if (!pojo.getResultFlag())
                        return;
                    // Errors while filling the views are logged here so one bad card cannot crash
                    // the callback; JSON errors are caught separately by the outer try.
                    try {
                        // The deals list and its container are shown only for a non-empty list; an
                        // empty list leaves the container's visibility unchanged.
                        if (pojo.getData() != null && pojo.getData().size() > 0) {
                            owner.showDeals(pojo.getData());
                            owner.showMyDealsList();
                            owner.dealsContainer.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (JsonSyntaxException jsonEx) {
                    jsonEx.printStackTrace();
                }
            } else if (owner.contestType.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                // Tab values are compared case-insensitively as the strings "1", "2" and "3"; any
                // other value leaves the reply unused.
                if (owner.selectedTab.equalsIgnoreCase("1")) {
                    //*PAST CARDS*//
                    try {
                        PojoMyContestPastCards pastCards = new Gson().fromJson(responseData, PojoMyContestPastCards.class);
                        if (pastCards == null)
                            return;
                        if (!pastCards.isResultFlag())
                            return;
                        try {
                            owner.showPastCards(pastCards.getData());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (JsonSyntaxException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                } else if (owner.selectedTab.equalsIgnoreCase("2")) {
                    //*Live CARDS*//
                    try {
                        PojoMyContestLiveCards liveCards = new Gson().fromJson(responseData, PojoMyContestLiveCards.class);
                        if (liveCards == null)
                            return;
                        if (!liveCards.isResultFlag())
                            return;
                        try {

                            owner.showLiveCards(liveCards.getData());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (JsonSyntaxException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                } else if (owner.selectedTab.equalsIgnoreCase("3")) {
                    //*Upcoming CARDS*//
                    try {
                        PojoMyContestUpcomingCards upcomingCards = new Gson().fromJson(responseData, PojoMyContestUpcomingCards.class);
                        if (upcomingCards == null)
                            return;
                        if (!upcomingCards.isResultFlag())
                            return;
                        try {

                            owner.showUpcomingCards(upcomingCards.getData());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (JsonSyntaxException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                }
            }
        } else {
            // Only the unauthorized code is acted on; any other failure leaves the screen and
            // loader unchanged, with no message.
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new BidHomeTaskCallback(this));
            }
        }
    }
}
