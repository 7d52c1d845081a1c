/*
 * Click listener for a result row that opens the reward break-up page for that row's contest pool.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

class ContestPrizeClickListener implements View.OnClickListener {
  final ResultsAdapter holder;

  final PojoResultsPerUserDeal.Datum datum;

  ContestPrizeClickListener(ResultsAdapter holder,
    PojoResultsPerUserDeal.Datum datum) {
    this.holder = holder;
    this.datum = datum;
  }

  @Override
  public void onClick(View view) {
    // The pool ID goes in the contest_pool_id extra; a null or empty ID is sent as "0", so ""
    // becomes "0" while "42" is passed unchanged.
    holder.activity.startActivity(new Intent(holder.activity,
      ActivityActualRewardBreakUpPageDeal.class).putExtra("contest_pool_id",
        !TextUtils.isEmpty(datum.getCONTESTPOOLID()) ? datum.getCONTESTPOOLID()
          : "0"));
  }
}
