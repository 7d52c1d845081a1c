/*
 * On the controller's result event, asks the owning callback's rewards screen to fetch its ycart
 * mode.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallback implements AppController.ResultListener {

  final MyRewardsCallback owner;

  RefreshCallback(MyRewardsCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.rewards.fetchYcartMode();
  }
}
