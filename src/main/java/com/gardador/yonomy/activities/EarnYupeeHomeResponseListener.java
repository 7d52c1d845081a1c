package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the like / unlike of a learn card on the earn home page; after a security-hash
 * revalidation it sends the change again.
 */
class EarnYupeeHomeResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityEarnYupeeHomePage page;
    final int index;

    EarnYupeeHomeResponseListener(ActivityEarnYupeeHomePage page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            page.handleLikeResponse(response, index);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            page.appController.hideLoader();
            page.appController.validateSecurityHash();
            page.appController.setListener(new PendingActionCallbackH(this));
        } else {
            page.showError();
        }
    }
}
