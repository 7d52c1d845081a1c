/*
 * Reacts to an earning board reply by status alone. Success only hides the loader and ignores the
 * body. The unauthorized code revalidates the security hash and registers a refresh that wraps
 * this listener. Other failures show the load error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class EarningBoardResponseListener implements PostApiRequest.ResponseCallback {
  final ActivityEarningBoard board;

  EarningBoardResponseListener(ActivityEarningBoard board) {
    this.board = board;
  }

  @Override
  public void onResult(boolean result, String responseCallback) {
    if (result) {
      board.appController.hideLoader();
    } else {
      if (responseCallback.equals(ContestConstants.unauthorizedCode)) {
        board.appController.hideLoader();
        board.appController.validateSecurityHash();
        board.appController
          .setListener(new PrepRefreshCallback(this));
      } else {
        board.showLoadError();
      }
    }
  }
}
