/*
 * When the app controller reports a result, it fetches the contest details again through the
 * details screen held by the owning callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshActionListener implements AppController.ResultListener {
  final ConfusedColorsUpdateCallback owner;

  RefreshActionListener(ConfusedColorsUpdateCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.details.fetchContestDetails();
  }
}
