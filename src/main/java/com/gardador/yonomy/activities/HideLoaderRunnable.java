/*
 * When posted and run, this runnable hides the loader of the home page's app controller.
 */
package com.gardador.yonomy.activities;

class HideLoaderRunnable implements Runnable {

    final ActivityHomePage homePage;

    HideLoaderRunnable(ActivityHomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void run() {
        homePage.appController.hideLoader();
    }
}
