/*
 * On click, asks the owning my-deal invite activity to show its share dialog.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class InviteClickListener implements View.OnClickListener {

  final ActivityContestInviteFriendsMyDeal deal;

  InviteClickListener(ActivityContestInviteFriendsMyDeal deal) {
    this.deal = deal;
  }

  @Override
  public void onClick(View view) {
    deal.showShareDialog();
  }
}
