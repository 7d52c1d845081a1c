/*
 * Opens contest details for a tapped contest in the upcoming contests adapter, but only when the
 * contest has a non-empty pool id. It first logs a detail-page view event with the contest's name,
 * the activity's card and template names, the cost, and my contest as the source. It then starts
 * the details screen with purpose display_details.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class MyActivePoolsContestClickListener implements View.OnClickListener {

    final UpcomingContestsAdapter activity;
    final PojoMyActivePools.Contest contest;

    MyActivePoolsContestClickListener(UpcomingContestsAdapter adapter, PojoMyActivePools.Contest item) {
        this.activity = adapter;
        this.contest = item;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(contest.getcONTESTPOOLID())) {
            AppUtils.logDetailedEvent(activity.upcoming, "Contest Detail page viewed", contest.getCONTESTNAME(), activity.upcoming.cardName, activity.upcoming.selectedTemplateName, contest.getCOST(), "my contest", "", "", "");

            activity.upcoming.startActivity(new Intent(activity.upcoming,
                    ActivityContestDetails.class)
                    .putExtra("contest_id", contest.getcONTESTPOOLID())
                    .putExtra("purpose", "display_details"));
        }
    }
}
