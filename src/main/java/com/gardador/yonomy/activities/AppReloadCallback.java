/*
 * Controller result listener that fetches product details again on the activity held by its
 * product details response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AppReloadCallback implements AppController.ResultListener {
  final ProductDetailsResponseCallback holder;

  AppReloadCallback(ProductDetailsResponseCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onResult() {
    holder.activity.fetchProductDetails();
  }
}
