/*
 * Once the app controller reports a result, asks the activity held by the captured contribution
 * listener to request user categories for that listener's stored category id.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class AddressMethodCallback implements AppController.ResultListener {

    final YtaxContributionResponseListener contributionListener;

    AddressMethodCallback(YtaxContributionResponseListener contributionListener) {
        this.contributionListener = contributionListener;
    }

    @Override
    public void onResult() {
        contributionListener.activity.requestUserCategories(contributionListener.categoryId);
    }
}
