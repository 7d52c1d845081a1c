/*
 * Routes the result of a BannerAdapter request. Success goes to handleRegistrationResponse. The
 * unauthorized code hides the loader, revalidates the security hash and sets a RefreshCallback2
 * built from this callback as the controller's listener. Any other failure shows a generic error.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ProfileResponseCallback implements PostApiRequest.ResponseCallback {
    final BannerAdapter owner;

    ProfileResponseCallback(BannerAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onResult(boolean success, String value) {
        if (success) {
            owner.handleRegistrationResponse(value);
        } else if (value.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new RefreshCallback2(this));
        } else {
            owner.showSomethingWrongError();
        }
    }
}
