/*
 * Opens a follow-up screen for a tapped results pool, with the target set by the page's current
 * contest type and the pool's flags.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultContest;
import com.gardador.yonomy.utils.AppUtils;

import app.config.ContestConstants;

class PoolClickListener implements View.OnClickListener {

  final EarnRupeeContestAdapter owner;
  final PojoResultContest.TEMPLATE.POOL pool;

  PoolClickListener(EarnRupeeContestAdapter owner, PojoResultContest.TEMPLATE.POOL pool) {
    this.owner = owner;
    this.pool = pool;
  }

  @Override
  public void onClick(View v) {

    String contestPoolId = pool.getCONTESTPOOLID();

    // Quiz contests log a contest event and open the standard leaderboard, while play-and-earn
    // contests log a promo click and open the confused-color leaderboard. Any other type does
    // nothing.
    if (owner.page.currentContestTypeId.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {

      // The leaderboard takes precedence when both flags are 1. The leaderboard screens get the
      // pool id and name, and the history screen gets no extras.
      if (pool.getVIEWLEADERBOARD() == 1) {
        AppUtils.logContestEvent(owner.page, "view leaderboard", pool.getCONTESTNAME(),
          pool.getCARDNAME(), pool.templateName, pool.getCOST(), "Results page");
        owner.page.startActivity(new Intent(owner.page, ActivityLeaderBoardDetail.class)
          .putExtra("contest_pool_id", contestPoolId)
          .putExtra("contest_name", pool.getCONTESTNAME()));
      } else if (pool.getVIEWTRANSACTIONHISTORY() == 1) {
        owner.page.startActivity(new Intent(owner.page, ActivityTransactionHistory.class));
      }

    } else if (owner.page.currentContestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {

      if (pool.getVIEWLEADERBOARD() == 1) {
        AppUtils.logPromoClickEvent(owner.page, "Play leaderboard clicked", "Result Section");

        owner.page.startActivity(new Intent(owner.page, ActivityLeaderBoardDetailConfusedColor.class)
          .putExtra("contest_pool_id", contestPoolId)
          .putExtra("contest_name", pool.getCONTESTNAME()));
      } else if (pool.getVIEWTRANSACTIONHISTORY() == 1) {
        owner.page.startActivity(new Intent(owner.page, ActivityTransactionHistory.class));
      }
    }
  }
}
