/*
 * Requests a new challenge through the owning callback's activity each time the app controller
 * reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryActionListener implements AppController.ResultListener {
  final ChallengeResultCallback6 owner;

  RetryActionListener(ChallengeResultCallback6 owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.requestNewChallenge();
  }
}
