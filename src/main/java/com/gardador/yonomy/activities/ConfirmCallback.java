/*
 * When the controller reports its result, reloads the ranking dashboard using the card id and name
 * kept on the owning callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ConfirmCallback implements AppController.ResultListener {

  final LoginResultCallback owner;

  ConfirmCallback(LoginResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.fetchRankingDashboard(owner.cardId, owner.cardName);
  }
}
