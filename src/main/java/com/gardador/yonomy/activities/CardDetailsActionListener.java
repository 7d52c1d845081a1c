/*
 * Runs when the app controller reports a result, and adds the owner's rewards and type to the
 * wishlist through the owner's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class CardDetailsActionListener implements AppController.ResultListener {
  final WishListLikeCallback owner;

  CardDetailsActionListener(WishListLikeCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.activity.addToWishlist(owner.rewards, owner.type);
  }
}
