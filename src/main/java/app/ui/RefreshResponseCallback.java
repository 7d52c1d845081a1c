/*
 * Handles the reply to a CardTopicsAdapter request sent for a stored path. Success goes to
 * handleLearningStatusResponse and other failures show an error. An unauthorized code hides the
 * loader, revalidates the security hash and registers RefreshCallback3, which reruns
 * buildCardRequest with the same path.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class RefreshResponseCallback implements PostApiRequest.ResponseCallback {
  final CardTopicsAdapter owner;
  final String path;

  RefreshResponseCallback(CardTopicsAdapter owner, String path) {
    this.owner = owner;
    this.path = path;
  }

  @Override public void onResult(boolean success, String response) {
    if (success) {
      owner.handleLearningStatusResponse(response);
    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        owner.appController.hideLoader();
        owner.appController.validateSecurityHash();
        owner.appController.setListener(new RefreshCallback3(this));
      } else {
        owner.showSomethingWrongError();
      }
    }
  }
}
