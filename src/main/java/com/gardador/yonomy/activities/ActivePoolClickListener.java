/*
 * Handles a tap on one of the user's active contest rows: when the row has a contest id, it logs a
 * detail-view event, opens the contest details screen and then logs a second, strip-tap event.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class ActivePoolClickListener implements View.OnClickListener {
        final UpcomingContestsAdapter parent;
        final PojoMyActivePools.Contest contest;

        ActivePoolClickListener(UpcomingContestsAdapter parent, PojoMyActivePools.Contest contest) {
            this.parent = parent;
            this.contest = contest;
        }

        @Override
        public void onClick(View v) {
            // A row without a contest id does nothing at all: no event is logged and no screen
            // opens.
            if (TextUtils.isEmpty(contest.getCONTESTID())) return;
            AppUtils.logDetailedEvent(parent.upcoming, "Contest Detail page viewed", contest.getCONTESTNAME(),parent.upcoming.cardName, parent.upcoming.cardId, contest.getCOST(),"my contest","","","");
            // The extra is keyed "contest_id" but carries the row's join-plus pool id.
            parent.upcoming.startActivity(new Intent(parent.upcoming, ActivityContestDetails.class)
                    .putExtra("contest_id", contest.getJOINPLUSPOOLID()));
            AppUtils.logDetailedEvent(parent.upcoming, "join another contest strip tapped in my contest", contest.getCONTESTNAME(),"",parent.upcoming.cardId, contest.getCOST(),"","","","");
        }
    }
