/*
 * Routes a POST result for BannerPagerAdapter4. Success sends the message to
 * handleRegistrationResponse, an unauthorized code starts a security-hash revalidation with a
 * ReloadCallbackB, and any other failure shows an error.
 */
package app.ui;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class LoginResultCallback2 implements PostApiRequest.ResponseCallback {
    final BannerPagerAdapter4 adapter;

    LoginResultCallback2(final BannerPagerAdapter4 adapter){
        this.adapter=adapter;
    }

    @Override
    public void onResult(boolean status, String message) {
        if(status) {
            this.adapter.handleRegistrationResponse(message);
            return;
        }
        // On failure the message must be non-null, since equals is called on it.
        if(message.equals(ContestConstants.unauthorizedCode)) {
            this.adapter.appController.hideLoader();
            this.adapter.appController.validateSecurityHash();
            this.adapter.appController.setListener(new ReloadCallbackB(this));
            return;
        }
        this.adapter.showErrorMessage();
    }
}
