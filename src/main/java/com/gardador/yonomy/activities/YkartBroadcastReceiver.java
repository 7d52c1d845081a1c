/*
 * On any broadcast it sets the session's openYkart flag, then calls performClick on the home
 * page's ll_ykart view, so that view's own click handler runs.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class YkartBroadcastReceiver extends BroadcastReceiver {
  final ActivityHomePage page;

  YkartBroadcastReceiver(ActivityHomePage page) {
    super();
    this.page = page;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    page.session.setOpenYkart(true);
    page.ll_ykart.performClick();
  }
}
