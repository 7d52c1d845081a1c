/*
 * Runnable that closes the address-entry screen it was built with, so posting it delays the finish
 * until the runnable runs.
 */
package com.gardador.yonomy.activities;

class AddAddressFinishRunnable implements Runnable {
    final ActivityAddAddressForShopping shopping;

    AddAddressFinishRunnable(ActivityAddAddressForShopping shopping) {
        this.shopping = shopping;
    }

    @Override
    public void run() {
        shopping.finish();
    }
}
