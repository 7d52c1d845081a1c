/*
 * Called back by the app controller, it fetches the rupee and yupee totals again through the board
 * held by the owning callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class EarningBoardRefreshListener implements AppController.ResultListener {
  final EarningBoardCallback owner;

  EarningBoardRefreshListener(EarningBoardCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.board.fetchRupeesAndYupees();
  }
}
