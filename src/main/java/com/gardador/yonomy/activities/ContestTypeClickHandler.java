/*
 * Routes a tap on a contest type in the generic my-contest screen. Quiz and bid types open their
 * own home pages with redirection "2". Play-and-earn and instant-earn stay on this screen and
 * switch it to the chosen type. Any other type id is ignored.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import app.config.ContestConstants;
import app.ui.ContestTypeAdapter;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;

class ContestTypeClickHandler implements ContestTypeAdapter.ContestTypeSelectionCallback {
    final ActivityMyContestGeneric activity;

    ContestTypeClickHandler(ActivityMyContestGeneric activity) {
        this.activity = activity;
    }

    @Override
    public void onContestTypeSelected(PojoResultsGenericContestType.Data contestType) {
        if (contestType.getContestTypeId().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
            activity.startActivity(new Intent(activity, ActivityEarnRupeeHomePage.class).putExtra("redirection", "2"));
        } else if (contestType.getContestTypeId().equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
            activity.startActivity(new Intent(activity, ActivityBidAndEarnHomePage.class).putExtra("redirection", "2"));
        } else if (contestType.getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
            // currentPage is set to 1 before selectContestType is called, so it already holds 1
            // when the new type is selected.
            activity.currentPage = 1;
            activity.selectContestType(contestType);
        } else if (contestType.getContestTypeId().equals(ContestConstants.ContestType.INSTANT_EARN.code)) {
            activity.currentPage = 1;
            activity.selectContestType(contestType);
        }
    }
}
