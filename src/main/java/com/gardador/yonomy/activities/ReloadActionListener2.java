/*
 * Runs fetchResult again on the page held by the owning lucky charm callback whenever the app
 * controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadActionListener2 implements AppController.ResultListener {
  final LuckyCharmResultCallback owner;

  ReloadActionListener2(LuckyCharmResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.page.fetchResult();
  }
}
