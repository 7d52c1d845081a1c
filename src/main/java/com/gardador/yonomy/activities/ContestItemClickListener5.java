/*
 * Routes a tap on a play-and-earn contest card to one of two screens, started from the adapter's
 * page. The reward break-up page gets the join pool id as contest_id plus the contest set id. The
 * confused-colors game details page gets only the pool id as contest_pool_id. The lock flag and
 * the joining button text choose the screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;

class ContestItemClickListener5 implements View.OnClickListener {

    final PlayEarnContestsAdapter contestOwner;
    final PojoContestsList.Datum.CONTEST contest;

    ContestItemClickListener5(PlayEarnContestsAdapter contestOwner, PojoContestsList.Datum.CONTEST contest) {
        this.contestOwner = contestOwner;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // A locked contest goes to the break-up page before the button text is read, so a null
        // text never matters here; otherwise a null text makes equalsIgnoreCase throw.
        if (contest.getISLOCK() == 1) {
            contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityRewardBreakUpPage.class)
                    .putExtra("contest_id", contest.getJOINCONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));
        } else if (!contest.getJOININGBUTTONTEXT().equalsIgnoreCase("Ended")) {
            // These are exact, case-sensitive matches. "INVITE" opens details and "CONTEST_FULL"
            // opens break-up. Any other text with a non-empty pool id opens details, so text
            // "JOIN" with pool id "" starts nothing.
            if (contest.getJOININGBUTTONTEXT().equals("INVITE"))
                contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityGameConfusedColorsDetails.class).putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID()));
            else if (contest.getJOININGBUTTONTEXT().equals("CONTEST_FULL"))
                contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityRewardBreakUpPage.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));
            else if (contest.getISLOCK() == 1)
                contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityRewardBreakUpPage.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));
            else if (!TextUtils.isEmpty(contest.getJOINCONTESTPOOLID()))
                contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityGameConfusedColorsDetails.class).putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID()));
        } else
            contestOwner.page.startActivity(new Intent(contestOwner.page, ActivityRewardBreakUpPage.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));

    }
}
