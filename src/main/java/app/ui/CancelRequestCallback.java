/*
 * Routes the result of a BannerPagerAdapter2 POST request. A success body goes to
 * handleLearningResponse, and an unauthorized failure hides the loader, revalidates the security
 * hash and registers a ReloadCallback2 built from this callback. Any other failure shows a generic
 * error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class CancelRequestCallback implements PostApiRequest.ResponseCallback {
  final BannerPagerAdapter2 owner;

  CancelRequestCallback(BannerPagerAdapter2 owner) {
    this.owner = owner;
  }

  @Override public void onResult(boolean success, String response) {
    if (success) {
      owner.handleLearningResponse(response);
    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        owner.appController.hideLoader();
        owner.appController.validateSecurityHash();
        owner.appController.setListener(new ReloadCallback2(this));
      } else {
        owner.showGenericError();
      }
    }
  }
}
