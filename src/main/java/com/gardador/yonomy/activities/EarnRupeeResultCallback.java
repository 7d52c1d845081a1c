/*
 * Parses the card-list response for the earn-rupee home page and shows it in the matching section.
 * The page's contest type picks the model: bid contests map to deal cards, and quiz contests map
 * to past, live or upcoming cards according to the selected filter "1", "2" or "3". Any other type
 * or filter leaves the page unchanged. An unauthorized failure revalidates the security hash and
 * registers a listener that repeats the fetch.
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

/**
 * Handles the card response for the earn-rupee home page; areaId and activeTab are kept so the request
 * can be repeated after revalidation.
 */
class EarnRupeeResultCallback implements PostApiRequest.ResponseCallback {
  final ActivityEarnRupeeHomePage page;

  final String areaId;

  final String activeTab;

  EarnRupeeResultCallback(ActivityEarnRupeeHomePage page, String areaId,
      String activeTab) {
    this.page = page;
    this.areaId = areaId;
    this.activeTab = activeTab;
  }

  @Override
  public void onResult(boolean isSuccess, String data) {
    if (isSuccess) {
      // The loader is hidden before parsing, so it is gone even when the body fails to parse or
      // holds no cards.
      page.appController.hideLoader();
      if (page.contestTypeId.equals(
          ContestConstants.ContestType.BID_CONTESTS.code)) {
        try {
          final PojoMyDealCards pojoMyDealCards =
            new Gson().fromJson(data, PojoMyDealCards.class);
          // Gson returns null for empty input; in that case the method returns with nothing shown.
          if (null == pojoMyDealCards) return;
          final boolean resultFlag = pojoMyDealCards.getResultFlag();
          // This inner catch covers errors thrown by the show calls, while the outer one covers
          // only malformed JSON.
          try {
            // Cards are shown only when the flag is set and the list is non-empty; an empty list
            // leaves the deals layout as it was.
            if (resultFlag &&
                pojoMyDealCards.getData() != null &&
                pojoMyDealCards.getData().size() > 0) {
              page.showMyDealCards(pojoMyDealCards.getData());
              page.showMyDealsLayout();
              page.myDealsList.setVisibility(View.VISIBLE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        }
      } else if (page.contestTypeId.equals(
          ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
        // The filter is compared ignoring case; a value other than "1", "2" or "3" shows nothing.
        if (page.selectedFilter.equalsIgnoreCase("1")) {
          try {
            final PojoMyContestPastCards pojoMyContestPastCards =
              new Gson().fromJson(data, PojoMyContestPastCards.class);
            if (null == pojoMyContestPastCards) return;
            if (pojoMyContestPastCards.isResultFlag()) {
              try {
                page.showPastCards(pojoMyContestPastCards.getData());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          }
        } else if (page.selectedFilter.equalsIgnoreCase("2")) {
          try {
            final PojoMyContestLiveCards pojoMyContestLiveCards =
              new Gson().fromJson(data, PojoMyContestLiveCards.class);
            if (null == pojoMyContestLiveCards) return;
            if (pojoMyContestLiveCards.isResultFlag()) {
              try {
                page.showLiveCards(pojoMyContestLiveCards.getData());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          }
        } else if (page.selectedFilter.equalsIgnoreCase("3")) {
          try {
            final PojoMyContestUpcomingCards
              pojoMyContestUpcomingCards =
              new Gson().fromJson(data, PojoMyContestUpcomingCards.class);
            if (null == pojoMyContestUpcomingCards) return;
            if (pojoMyContestUpcomingCards.isResultFlag()) {
              try {
                page.showUpcomingCards(pojoMyContestUpcomingCards.getData());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          }
        }
      }
    } else {
      // Only the unauthorized code is handled here; data must be non-null on failure, and other
      // failure codes take no action.
      if (data.equals(ContestConstants.unauthorizedCode)) {
        page.appController.hideLoader();
        page.appController.validateSecurityHash();
        // The listener keeps this callback, so the retry reuses the same areaId and activeTab.
        page.appController.setListener(new EarnRupeeHomeRefreshListener(this));
      }
    }
  }
}
