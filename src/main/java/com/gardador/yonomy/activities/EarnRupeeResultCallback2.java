/*
 * Reacts to a contest type chosen on the earn home page. When the selected tab is 1, it logs a
 * results-viewed promo event and passes the type on to result handling. Otherwise it logs a
 * my-contest event and either opens the generic my-contest screen on tab 2 or passes the type to
 * selectMyContestType.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.AppUtils;

import app.config.ContestConstants;
import app.ui.ContestTypeAdapter;

class EarnRupeeResultCallback2 implements ContestTypeAdapter.ContestTypeSelectionCallback {

    final ActivityEarnRupeeHomePage activity;

    EarnRupeeResultCallback2(ActivityEarnRupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onContestTypeSelected(PojoResultsGenericContestType.Data contestType) {
        if (activity.selectedTab.equals("1")) {
            AppUtils.logPromoClickEvent(activity, "Results Viewed", contestType.getChannelName());
            activity.handleResultType(contestType);
        } else {
            AppUtils.logPromoClickEvent(activity, "My Contest viewed", contestType.getChannelName());
            // Play-earn and instant-earn types both save their type id in preferences before the
            // generic screen opens, because that screen is given only the tab extra. Every other
            // type is handled by the activity.
            if (contestType.getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                activity.preferences.setContestTypeId(contestType.getContestTypeId());
                activity.startActivity(new Intent(activity, ActivityMyContestGeneric.class).putExtra("tab", "2"));
            } else if (contestType.getContestTypeId().equals(ContestConstants.ContestType.INSTANT_EARN.code)) {
                activity.preferences.setContestTypeId(contestType.getContestTypeId());
                activity.startActivity(new Intent(activity, ActivityMyContestGeneric.class).putExtra("tab", "2"));
            } else {
                activity.selectMyContestType(contestType);
            }
        }
    }

}
