/*
 * Retry listener that resends the product wishlist request using the product and token held by its
 * ProductLikeCallback.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ProductRetryTask implements AppController.ResultListener {
    final ProductLikeCallback parent;
    ProductRetryTask(ProductLikeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.fragment.addProductToWishlist(parent.product, parent.token);
    }
}
