/*
 * Controller listener that, when its result arrives, has the product details handler's owner call
 * fetchProductDetails.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class HomeRefreshCallback4 implements AppController.ResultListener {
    private final ProductDetailsResponseHandler host;

    HomeRefreshCallback4(ProductDetailsResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.owner.fetchProductDetails();
    }
}
