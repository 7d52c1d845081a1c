/*
 * Opens a follow-up screen for a tapped contest row, choosing it from the contest's flags.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class ContestClickListener implements View.OnClickListener {

  final ContestListAdapter holder;
  final PojoMyActivePools.Contest contest;

  ContestClickListener(ContestListAdapter holder, PojoMyActivePools.Contest contest) {
    this.holder = holder;
    this.contest = contest;
  }

  @Override
  public void onClick(View v) {
    // Transaction history wins when both flags are 1, and if neither is 1 the tap does nothing.
    // Both target screens receive the pool id and the contest name.
    if (contest.getVIEWTRANSACTIONHISTORY() == 1) {
      holder.activity.startActivity(new Intent(holder.activity, ActivityTransactionHistory.class)
        .putExtra("contest_pool_id", contest.getcONTESTPOOLID())
        .putExtra("contest_name", contest.getCONTESTNAME()));
    } else if (contest.getVIEWLEADERBOARD() == 1) {
      // Only the leaderboard path logs a promo click event, and it does so before the screen
      // opens.
      AppUtils.logPromoClickEvent(holder.activity, "Play leaderboard clicked", "my contest");
      holder.activity.startActivity(new Intent(holder.activity, ActivityLeaderBoardDetailConfusedColor.class)
        .putExtra("contest_pool_id", contest.getcONTESTPOOLID())
        .putExtra("contest_name", contest.getCONTESTNAME()));
    }
  }
}
