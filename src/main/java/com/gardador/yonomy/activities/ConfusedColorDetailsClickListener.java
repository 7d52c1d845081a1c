/*
 * Click listener that joins a contest on the confused-colors details activity, using the contest
 * data captured at construction.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoContestDetails;

class ConfusedColorDetailsClickListener implements View.OnClickListener {
  final ActivityGameConfusedColorsDetails owner;

  final PojoContestDetails.Data data;

  ConfusedColorDetailsClickListener(ActivityGameConfusedColorsDetails owner,
      PojoContestDetails.Data data) {
    this.owner = owner;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    // The data is fixed per listener, so each view needs its own instance to join a different
    // contest.
    owner.joinDeal(data, "");
  }
}
