/*
 * Reloads the result dates on the earn-rupee page, reusing the contest type id stored on the
 * response listener that created it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadActionListener implements AppController.ResultListener {
  final EarnRupeeResponseListener2 owner;

  ReloadActionListener(EarnRupeeResponseListener2 owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.page.loadResultDates(owner.contestTypeId);
  }
}
