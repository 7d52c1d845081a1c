/*
 * Handles the lucky charm detail reply. On success it hides the loader and hands the raw reply to
 * parseDetail. Unauthorized replies lead to security hash validation, and other failures show the
 * page's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LuckyCharmResponseCallback implements PostApiRequest.ResponseCallback {

    LuckyCharmResponseCallback(ActivityLuckyCharmDetailPage luckyCharmDetailPage) {
        page = luckyCharmDetailPage;
    }

    final ActivityLuckyCharmDetailPage page;

    @Override
    public void onResult(boolean isSuccess, String response) {

        if(isSuccess){
            page.appController.hideLoader();
            try {
                // Any exception while parsing is printed and swallowed. The loader has already
                // been hidden.
                page.parseDetail(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(response.equals(ContestConstants.unauthorizedCode)){
            page.appController.hideLoader();
            page.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            page.appController.setListener(new ReloadControllerCallback(this));
                    }
                    else {
                page.showError();
                    }
    }
}
