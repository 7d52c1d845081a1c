/*
 * Routes a tap on a deal contest row. Locked, invite or full contests open the reward breakup page
 * with the pool and set ids, other contests open deal details, and when there is no network an
 * internet dialog is shown.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.NetworkUtils;

class JoinClickListener implements View.OnClickListener {

  final DealContestsAdapter owner;
  final PojoDealContests.Data data;

  JoinClickListener(DealContestsAdapter adapter, PojoDealContests.Data data) {
    this.owner = adapter;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    // A locked contest opens the breakup page before the button text or the network is checked, so
    // this path works offline.
    if (data.getIS_LOCK() == 1) {
      owner.activity.startActivity(new Intent(owner.activity, ActivityRewardBreakUpPageDeal.class)
        .putExtra("contest_id", data.getJOIN_CONTEST_POOL_ID())
        .putExtra("contest_set_id", data.getCONTEST_SET_ID()));
    } else {
      // A null or empty button text makes the tap do nothing.
      if (!TextUtils.isEmpty(data.getJOINING_BUTTON_TEXT())) {
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
          if (data.getJOINING_BUTTON_TEXT().equals("INVITE")) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityRewardBreakUpPageDeal.class)
              .putExtra("contest_id", data.getJOIN_CONTEST_POOL_ID())
              .putExtra("contest_set_id", data.getCONTEST_SET_ID()));
          } else if (data.getJOINING_BUTTON_TEXT().equals("CONTEST_FULL")) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityRewardBreakUpPageDeal.class)
              .putExtra("contest_id", data.getJOIN_CONTEST_POOL_ID())
              .putExtra("contest_set_id", data.getCONTEST_SET_ID()));
          } else if (data.getIS_LOCK() == 1) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityRewardBreakUpPageDeal.class)
              .putExtra("contest_id", data.getJOIN_CONTEST_POOL_ID())
              .putExtra("contest_set_id", data.getCONTEST_SET_ID()));
          } else {
            // Deal details opens only when a pool id is present. The card name and id come from
            // the activity's fields rather than from its intent.
            if (!TextUtils.isEmpty(data.getJOIN_CONTEST_POOL_ID())) {
              Intent intent = new Intent(owner.activity, ActivityDealDetails.class);
              intent.putExtra("card_name", owner.activity.cardName);
              intent.putExtra("card_id", owner.activity.cardId);
              intent.putExtra("contest_pool_id", data.getJOIN_CONTEST_POOL_ID());
              intent.putExtra("clicked_from", "Deal List");
              owner.activity.startActivity(intent);
            }
          }
        } else {
          owner.activity.appController.showInternetDialog(owner.activity);
        }
      }
    }
  }
}
