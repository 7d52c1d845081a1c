/*
 * Routes a POST result back to the owning AdBannerPagerAdapter2. Success goes to its
 * learning-response handler. An unauthorized code hides the loader, revalidates the security hash
 * and registers a RefreshListener. Any other failure shows a generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ActionResponseCallback implements PostApiRequest.ResponseCallback {
    final AdBannerPagerAdapter2 owner;

    ActionResponseCallback(AdBannerPagerAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            owner.handleLearningResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new RefreshListener(this));
        } else {
            owner.showGenericError();
        }
    }
}
