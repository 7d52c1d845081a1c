/*
 * Runnable that only hides the home page's app controller loader when it runs.
 */
package com.gardador.yonomy.activities;

class HomePageRefreshRunnable implements Runnable {
    final ActivityHomePage page;

    HomePageRefreshRunnable(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.appController.hideLoader();
    }
}
