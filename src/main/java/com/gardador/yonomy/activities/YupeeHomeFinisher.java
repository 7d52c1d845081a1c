/*
 * Runnable that hides the loader and then finishes the earn yupee home screen.
 */
package com.gardador.yonomy.activities;

class YupeeHomeFinisher implements Runnable {

    final ActivityEarnYupeeHomePage page;

    YupeeHomeFinisher(ActivityEarnYupeeHomePage page){
        this.page = page;
    }

    @Override
    public void run() {
        page.appController.hideLoader();
        page.finish();
    }
}
