/*
 * Handles the POST response on the home page: success data goes to
 * handleTransactionEnablerResponse, and any other failure shows the error message.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class HomePageResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityHomePage page;

    HomePageResultCallback(ActivityHomePage page){
        this.page = page;
    }

    @Override
    public void onResult(boolean result, String data) {
            if (result) {
                page.handleTransactionEnablerResponse(data);
            } else {
                // On failure, data is the error code; the unauthorized code hides the loader,
                // revalidates the security hash and registers a RefreshCallbackAdapter wrapping
                // this callback.
                if (data.equals(ContestConstants.unauthorizedCode)) {
                    page.appController.hideLoader();
                    page.appController.validateSecurityHash();
                    page.appController.setListener(new RefreshCallbackAdapter(this));
                } else {
                    page.showErrorMessage();
                }
            }
    }
}
